/*
 * Plain public fields: the package's id and name, bonus as a whole count, and price as a double.
 */
package im.zuber.android.beans.dto.user;


/**
 * A points package that can be bought.
 */
public class BonusBuyItem {
    public String id;
    public String name;
    public int bonus;
    public double price;
}
