/*
 * Holds the card refresh text from a promotion settings payload.
 */
package im.zuber.android.beans.dto.promotion;

import com.google.gson.annotations.SerializedName;

public class Setting {
    @SerializedName("card_refresh_doc")
    public String cardRefreshDoc;
}
