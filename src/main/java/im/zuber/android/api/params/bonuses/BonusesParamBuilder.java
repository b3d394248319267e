/*
 * Holds a single type value for a bonuses request, with no other fields.
 */
package im.zuber.android.api.params.bonuses;

public class BonusesParamBuilder {
    public String type;
}
