/*
 * Holds one message category as read from JSON: its type, mini-app link and count.
 */
package im.zuber.android.beans.dto.message;

import com.google.gson.annotations.SerializedName;

public class Category {
    public String type;
    @SerializedName("miniapp_url")
    public String miniappUrl;
    public int count;
}
