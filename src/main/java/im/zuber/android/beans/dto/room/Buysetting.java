/*
 * Plain holder of a price and its document text.
 */
package im.zuber.android.beans.dto.room;


/**
 * What putting a listing on the shelf costs, and the text shown with it.
 */
public class Buysetting {
    public double price;
    public String doc;
}
