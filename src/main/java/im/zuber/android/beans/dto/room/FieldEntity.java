/*
 * Carries one name and value pair of strings between Android components as a Parcelable.
 * writeToParcel writes name then value, and the Parcel constructor reads them back in that same
 * order, so the two must always change together.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房源详情的一行字段：名称和值
 */
public class FieldEntity implements Parcelable {
    /**
     * 字段名称
     */
    public String name;
    /**
     * 字段值
     */
    public String value;

    public FieldEntity() {
    }

    /**
     * Only name has a setter; value is assigned through the public field.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected FieldEntity(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<FieldEntity> CREATOR = new Creator<FieldEntity>() {
        @Override
        public FieldEntity createFromParcel(Parcel source) {
            return new FieldEntity(source);
        }

        @Override
        public FieldEntity[] newArray(int size) {
            return new FieldEntity[size];
        }
    };
}
