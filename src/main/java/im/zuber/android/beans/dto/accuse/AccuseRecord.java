/*
 * Holds one date string, with no JSON key mapping or parcel support.
 */
package im.zuber.android.beans.dto.accuse;

public class AccuseRecord {
	public String date;
}
