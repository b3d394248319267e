/*
 * Carries a room id and a package name, serialized as room_id and package_name; the only
 * constructor sets both, so there is no no-argument form.
 */
package im.zuber.android.api.params.wallet;

import com.google.gson.annotations.SerializedName;

public class PackageZhifuParamBuilder {

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("package_name")
    public String packageName;

    public PackageZhifuParamBuilder(String roomId, String packageName) {
        this.roomId = roomId;
        this.packageName = packageName;
    }
}
