/*
 * Three display strings, each starting as an empty string rather than null.
 */
package im.zuber.android.beans.dto.bed;

public class PaymentDesc {
    public String primary = "";
    public String secondary = "";
    public String tertiary = "";
}
