/*
 * Holds the filter settings for a sale-listing search: price and area bounds, five room-count
 * flags, feature flags, a state and a sort key. Screens read it to build short labels and counts,
 * and to get the chosen room counts as a comma-joined string. The methods reset it in three
 * separate groups: general filters, room counts, and sort. It can be cloned into a field-by-field
 * copy. It can be passed through an Android Parcel, and writeToParcel, the Parcel constructor and
 * readFromParcel must all use the same field order.
 */
package im.zuber.android.beans.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSaleCondition implements Cloneable, Parcelable {
    public String state;
    /**
     * Cleared only by resetSort, so a sort choice survives reset() and resetForType().
     */
    public String sort;

    /**
     * Price bounds, where null means unset. The labels also treat zero or negative values as
     * unset, while getFilterNum counts any bound that is not null.
     */
    public Long min;
    public Long max;
    public Long minSquareMeter;
    public Long maxSquareMeter;
    /**
     * Written to the parcel and cleared by reset, but no method here reads it.
     */
    public boolean isPriceFromInput;
    public boolean isShowFilterShield;

    /**
     * Nullable, so it has three states. Only true counts as an active filter; null and false are
     * both treated as off.
     */
    public Boolean hasVideo;
    public Boolean hasPhoto;
    public boolean elevator;

    /**
     * One flag per room-count option. houseType5 covers five rooms or more in the labels.
     */
    public boolean houseType1;
    public boolean houseType2;
    public boolean houseType3;
    public boolean houseType4;
    public boolean houseType5;

    public SearchSaleCondition() {
    }

    /**
     * Clears price, area and feature filters, but leaves the room-count flags and sort untouched.
     * Callers that want a full clear must also call resetForType and resetSort.
     */
    public void reset() {
        state = null;
        elevator = false;

        min = null;
        max = null;
        minSquareMeter = null;
        maxSquareMeter = null;
        isPriceFromInput = false;


        hasPhoto = null;
        hasVideo = null;

        isShowFilterShield = false;
    }

    public void resetForType() {
        houseType1 = false;
        houseType2 = false;
        houseType3 = false;
        houseType4 = false;
        houseType5 = false;
    }

    public void resetSort() {
        sort = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side without
     * the other shifts every later field.
     */
    public SearchSaleCondition(Parcel in) {
        state = in.readString();
        sort = in.readString();
        min = (Long) in.readValue(Long.class.getClassLoader());
        max = (Long) in.readValue(Long.class.getClassLoader());
        minSquareMeter = (Long) in.readValue(Long.class.getClassLoader());
        maxSquareMeter = (Long) in.readValue(Long.class.getClassLoader());
        isPriceFromInput = in.readByte() != 0;

        isShowFilterShield = in.readByte() != 0;

        hasVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasPhoto = (Boolean) in.readValue(Boolean.class.getClassLoader());

        elevator = in.readByte() != 0;

        houseType1 = in.readByte() != 0;
        houseType2 = in.readByte() != 0;
        houseType3 = in.readByte() != 0;
        houseType4 = in.readByte() != 0;
        houseType5 = in.readByte() != 0;
    }

    /**
     * Refills an existing instance from a parcel, using the same order as the Parcel constructor
     * and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        state = in.readString();
        sort = in.readString();
        min = (Long) in.readValue(Long.class.getClassLoader());
        max = (Long) in.readValue(Long.class.getClassLoader());
        minSquareMeter = (Long) in.readValue(Long.class.getClassLoader());
        maxSquareMeter = (Long) in.readValue(Long.class.getClassLoader());
        isPriceFromInput = in.readByte() != 0;

        isShowFilterShield = in.readByte() != 0;

        hasVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasPhoto = (Boolean) in.readValue(Boolean.class.getClassLoader());

        elevator = in.readByte() != 0;

        houseType1 = in.readByte() != 0;
        houseType2 = in.readByte() != 0;
        houseType3 = in.readByte() != 0;
        houseType4 = in.readByte() != 0;
        houseType5 = in.readByte() != 0;
    }

    @Override
    public SearchSaleCondition clone() {
        SearchSaleCondition condition = null;
        try {
            // The class implements Cloneable, so Object.clone returns a shallow field copy. All
            // fields are primitives, Strings or boxed values, so changing a field on the copy does
            // not touch the original.
            condition = (SearchSaleCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return condition;
    }

    /**
     * Builds the room-count button label from getRentTypeFilterNum only. For example, houseType1
     * and houseType3 set gives "2项条件".
     */
    public String getFilterName() {
        StringBuilder stringBuilder = new StringBuilder("");
        int rentTypeFilterNum = getRentTypeFilterNum();
        if (rentTypeFilterNum > 0) {
            stringBuilder.append(rentTypeFilterNum);
            stringBuilder.append("项条件");
        }
        // With no room count chosen, the label falls back to "户型".
        if (stringBuilder.length() == 0) stringBuilder.append("户型");
        return stringBuilder.toString();
    }

    /**
     * Joins every active filter into one comma-separated label, adding a comma only when text is
     * already present. For example, houseType2, min 200 and elevator give "2室,200万以上,有电梯". state,
     * sort and hasPhoto never appear.
     */
    public String getFilterNameForIndex() {
        StringBuilder stringBuilder = new StringBuilder();
        if (houseType1) stringBuilder.append("1室");
        if (houseType2) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("2室");
        }
        if (houseType3) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("3室");
        }
        if (houseType4) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("4室");
        }
        if (houseType5) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("5室及以上");
        }

        // Both price bounds positive gives a range such as "200万~500万". Otherwise each positive
        // bound is written on its own, with "以上" for the minimum and "以下" for the maximum.
        if (min != null && min > 0 && max != null && max > 0) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append(formatNum(min));
            stringBuilder.append("~");
            stringBuilder.append(formatNum(max));
        } else {
            if (min != null && min > 0) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(formatNum(min));
                stringBuilder.append("以上");
            }
            if (max != null && max > 0) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(formatNum(max));
                stringBuilder.append("以下");
            }
        }

        // Area bounds follow the same rules as price, with "㎡" as the suffix; for example 50 and
        // 90 give "50㎡~90㎡".
        if (minSquareMeter != null && minSquareMeter > 0 && maxSquareMeter != null && maxSquareMeter > 0) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append(formatSquareNum(minSquareMeter));
            stringBuilder.append("~");
            stringBuilder.append(formatSquareNum(maxSquareMeter));
        } else {
            if (minSquareMeter != null && minSquareMeter > 0) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(formatSquareNum(minSquareMeter));
                stringBuilder.append("以上");
            }
            if (maxSquareMeter != null && maxSquareMeter > 0) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(formatSquareNum(maxSquareMeter));
                stringBuilder.append("以下");
            }
        }
        if (elevator) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("有电梯");
        }
        // The null check comes first so that unboxing a null hasVideo cannot throw.
        if (hasVideo != null && hasVideo) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("有视频");
        }
        if (isShowFilterShield) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append("展示已屏蔽房源");
        }
        return stringBuilder.toString();
    }

    private String formatNum(Long num) {
        // String concatenation of the Long; callers only pass non-null, positive values.
        return String.valueOf(num + "万");
    }

    private String formatSquareNum(Long num) {
        return String.valueOf(num + "㎡");
    }

    /**
     * Counts the non-room filters, up to five. Room counts are counted separately by
     * getRentTypeFilterNum.
     */
    public int getFilterNum() {
        int num = 0;
        if (hasVideo != null && hasVideo) num++;
        if (elevator) num++;
        // Counts the price filter as soon as either bound is non-null, zero included, unlike
        // getFilterNameForIndex.
        if (min != null || max != null) num++;
        if (minSquareMeter != null || maxSquareMeter != null) num++;
        if (isShowFilterShield) num++;
        return num;
    }

    /**
     * Returns 0 to 5, one for each room-count flag that is set.
     */
    public int getRentTypeFilterNum() {
        int num = 0;
        if (houseType1) num++;
        if (houseType2) num++;
        if (houseType3) num++;
        if (houseType4) num++;
        if (houseType5) num++;
        return num;
    }

    /**
     * Returns the chosen room counts joined by commas, for example "1,3" for houseType1 and
     * houseType3. It returns an empty string when none are set.
     */
    public String getSelectTypeStr() {
        StringBuilder stringBuilder = new StringBuilder("");
        if (houseType1) {
            stringBuilder.append("1");
            stringBuilder.append(",");
        }
        if (houseType2) {
            stringBuilder.append("2");
            stringBuilder.append(",");
        }
        if (houseType3) {
            stringBuilder.append("3");
            stringBuilder.append(",");
        }
        if (houseType4) {
            stringBuilder.append("4");
            stringBuilder.append(",");
        }
        if (houseType5) {
            stringBuilder.append("5");
            stringBuilder.append(",");
        }
        // Each number was followed by a comma, so the last character is cut off.
        if (stringBuilder.length() > 0) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            return stringBuilder.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract shared with the Parcel constructor and readFromParcel.
        dest.writeString(state);
        dest.writeString(sort);
        // Nullable Long and Boolean fields go through writeValue so null survives the round trip;
        // primitive booleans are written as single bytes.
        dest.writeValue(min);
        dest.writeValue(max);
        dest.writeValue(minSquareMeter);
        dest.writeValue(maxSquareMeter);
        dest.writeByte(isPriceFromInput ? (byte) 1 : (byte) 0);

        dest.writeByte(isShowFilterShield ? (byte) 1 : (byte) 0);

        dest.writeValue(hasVideo);
        dest.writeValue(hasPhoto);

        dest.writeByte(elevator ? (byte) 1 : (byte) 0);

        dest.writeByte(houseType1 ? (byte) 1 : (byte) 0);
        dest.writeByte(houseType2 ? (byte) 1 : (byte) 0);
        dest.writeByte(houseType3 ? (byte) 1 : (byte) 0);
        dest.writeByte(houseType4 ? (byte) 1 : (byte) 0);
        dest.writeByte(houseType5 ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<SearchSaleCondition> CREATOR = new Parcelable.Creator<SearchSaleCondition>() {
        @Override
        public SearchSaleCondition createFromParcel(Parcel in) {
            return new SearchSaleCondition(in);
        }

        @Override
        public SearchSaleCondition[] newArray(int size) {
            return new SearchSaleCondition[size];
        }
    };

}
