/*
 * Wraps one message posted by the web page: a type string plus a PackageItem payload, decoded by
 * Gson and parcelable together with its payload.
 */
package im.zuber.app.controller.activitys.room.refresh.webinterface;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Keepable;

public class PackageMessage implements Keepable, Parcelable {
    /**
     * Marks a package purchase request; WebInterfaceService acts only on messages whose type
     * equals this value.
     */
    public static final String PACKAGE = "package";

    public String type;
    public PackageItem msg;

    public static final Creator<PackageMessage> CREATOR = new Creator<PackageMessage>() {
        @Override
        public PackageMessage createFromParcel(Parcel in) {
            return new PackageMessage(in);
        }

        @Override
        public PackageMessage[] newArray(int size) {
            return new PackageMessage[size];
        }
    };

    public PackageMessage() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.msg, flags);
    }

    public PackageMessage(Parcel in) {
        this.type = in.readString();
        // The nested item is read with PackageItem's class loader, so the framework can rebuild it
        // from the class name that writeParcelable stored.
        this.msg = in.readParcelable(PackageItem.class.getClassLoader());
    }
}
