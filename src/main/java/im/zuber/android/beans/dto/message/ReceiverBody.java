/*
 * Carries a single intent string across Android parcels, so it can travel inside bundles or
 * intents between components.
 */
package im.zuber.android.beans.dto.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverBody implements Parcelable {
    public String intent;

    public ReceiverBody() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intent);
    }

    /**
     * Reads back the one string that writeToParcel writes; any field added later must be written
     * and read in the same order.
     */
    public ReceiverBody(Parcel in) {
        this.intent = in.readString();
    }

    public static final Parcelable.Creator<ReceiverBody> CREATOR = new Parcelable.Creator<ReceiverBody>() {
        @Override
        public ReceiverBody createFromParcel(Parcel source) {
            return new ReceiverBody(source);
        }

        @Override
        public ReceiverBody[] newArray(int size) {
            return new ReceiverBody[size];
        }
    };
}
