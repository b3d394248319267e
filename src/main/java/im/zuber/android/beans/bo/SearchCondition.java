/*
 * Holds the filter state for a rental-listing search: a nullable price range, selection flags and
 * two coded strings. Callers set the public fields directly, and the reset methods clear them in
 * groups. The counting methods return badge numbers, and the string builders return display labels
 * and comma-joined codes from the same flags. The state moves between Android components through a
 * Parcel, where writeToParcel and the Parcel constructor must write and read fields in exactly the
 * same order, and clone gives a field-by-field copy.
 */
package im.zuber.android.beans.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCondition implements Cloneable, Parcelable {
    /**
     * A null min or max means that side of the price range is unbounded.
     */
    public Long min;
    public Long max;
    /**
     * Unlike the fields around it, hasPhoto starts true in both constructors and is not cleared by
     * reset or counted by getFilterNum.
     */
    public boolean hasVideo;
    public boolean hasPhoto;
    /**
     * Parceled and cleared by reset, but not counted by getFilterNum or shown in any label.
     */
    public boolean isPriceFromInput;
    public boolean hasBathroom;
    public boolean hasVeranda;
    public boolean elevator;
    public boolean payType;//月付
    public boolean petLimit;//允许带宠物
    public boolean tenancy;//可短租
    public boolean showHiddenHouse;
    public String sex; //m,f
    public String free; //1-现房，2-预租

    public boolean roomType;//中介
    public boolean roomType0;//优选直租
    public boolean roomType1;//室友合租
    public boolean roomType2;//转租
    public boolean roomType3;//业主
    public boolean roomType4;//代理
    public boolean roomType5;//未知


    //整租
    public boolean houseTypeEntire0;//不限
    public boolean houseTypeEntire1;
    public boolean houseTypeEntire2;
    public boolean houseTypeEntire3;
    //分租
    public boolean singleRoom;
    public boolean singleHouse;
    public boolean houseTypejoint2;
    public boolean houseTypejoint3;
    public boolean houseTypejoint4;

    /**
     * The apartmentType flags are not written to the Parcel, so a copy made through the Parcel has
     * them false, while clone keeps them.
     */
    public boolean apartmentType1;
    public boolean apartmentType2;
    public boolean apartmentType3;
    public boolean apartmentType4;
    public boolean apartmentType5;

    public SearchCondition() {
        hasPhoto = true;
    }

    /**
     * Shortens only exact thousands: 3000 gives "3k", 2500 gives "2500" and 800 gives "800". num
     * must be non-null, because comparing a null Long unboxes it and throws NullPointerException.
     */
    private String formatNum(Long num) {
        if (num < 1000) {
            return String.valueOf(num);
        }
        if (num % 1000 == 0) {
            return (num / 1000) + "k";
        }
        return String.valueOf(num);
    }

    /**
     * Counts the four houseTypeEntire flags plus singleRoom and singleHouse, so the result is 0 to
     * 6. The houseTypejoint flags add nothing here. For example, singleRoom and houseTypejoint2
     * together give 1.
     */
    public int getRentTypeFilterNum() {
        int count = 0;
        if (houseTypeEntire0) {
            count++;
        }
        if (houseTypeEntire1) {
            count++;
        }
        if (houseTypeEntire2) {
            count++;
        }
        if (houseTypeEntire3) {
            count++;
        }
        if (singleRoom) {
            count++;
        }
        if (singleHouse) {
            count++;
        }
        return count;
    }

    /**
     * Clears the price range and the tag and source filters. It leaves hasPhoto, the rent-type
     * flags and the apartmentType flags as they are; those have their own reset methods.
     */
    public void reset() {
        sex = null;
        free = null;
        hasVideo = false;
        roomType = false;
        roomType0 = false;
        roomType1 = false;
        roomType2 = false;
        roomType3 = false;
        roomType4 = false;
        roomType5 = false;
        //个性标签
        elevator = false;
        payType = false;
        tenancy = false;
        petLimit = false;
        min = null;
        max = null;
        isPriceFromInput = false;
        hasVeranda = false;
        hasBathroom = false;
        showHiddenHouse = false;
    }

    public void resetApartmentType() {
        apartmentType1 = false;
        apartmentType2 = false;
        apartmentType3 = false;
        apartmentType4 = false;
        apartmentType5 = false;
    }
    /**
     * Clears singleHouse together with the houseTypeEntire flags, while resetJoint clears the
     * other split-rent flags.
     */
    public void resetEntir() {
        houseTypeEntire0 = false;
        singleHouse = false;
        houseTypeEntire1 = false;
        houseTypeEntire2 = false;
        houseTypeEntire3 = false;
    }
    /**
     * The two calls together clear all nine rent-type flags.
     */
    public void resetForType() {
        resetEntir();
        resetJoint();
    }

    /**
     * Returns 0 to 5, one for each apartmentType flag that is set.
     */
    public int getApartmentTypeFilterNum() {

        int count = 0;
        if (apartmentType1) {
            count++;
        }
        if (apartmentType2) {
            count++;
        }
        if (apartmentType3) {
            count++;
        }
        if (apartmentType4) {
            count++;
        }
        if (apartmentType5) {
            count++;
        }
        return count;
    }
    public void resetJoint() { // 分租
        singleRoom = false;
        houseTypejoint2 = false;
        houseTypejoint3 = false;
        houseTypejoint4 =  false;
    }

    /**
     * Each filter adds one. The price range adds only one even when both bounds are set, so the
     * result is 0 to 17. A bound that is non-null but zero still counts, although
     * getFilterNameForIndex leaves it out of the label: min = 0 with max = null gives 1 here and
     * no price text there.
     */
    public int getFilterNum() {
        int count = 0;
        if (sex != null) {
            count++;
        }
        if (hasBathroom) {
            count++;
        }
        if (free != null) {
            count++;
        }
        if (hasVideo) {
            count++;
        }
        if (elevator) {
            count++;
        }
        if (payType) {
            count++;
        }
        //允许短租,带宠物
        if (tenancy) {
            count++;
        }
        if (petLimit) {
            count++;
        }
        //价格
        if (min != null || max != null) {
            count++;
        }
        //房源类型
        if (roomType) {
            count++;
        }
        if (roomType0) {
            count++;
        }
        if (roomType1) {
            count++;
        }
        if (roomType2) {
            count++;
        }
        if (roomType3) {
            count++;
        }
        if (roomType4) {
            count++;
        }
        if (roomType5) {
            count++;
        }
        if (showHiddenHouse) {
            count++;
        }
        return count;
    }

    /**
     * Joins the labels of the active filters in a fixed order: rent type, price, sex, tags,
     * availability, source type, then hidden houses. A comma goes in only when the builder already
     * holds text, so the result never starts with a comma, and nothing selected gives "".
     * houseTypeEntire0 and houseTypejoint2 to 4 add no label.
     */
    public String getFilterNameForIndex() {
        StringBuilder s = new StringBuilder();
        if (houseTypeEntire1) {
            s.append("整租1室");
        }
        if (houseTypeEntire2) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("整租2室");
        }
        if (houseTypeEntire3) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("整租3+室");
        }
        if (singleRoom) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("单间");
        }
        if (singleHouse) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("屋内独套");
        }
        // Only positive bounds are shown. With both set, min = 2000 and max = 3500 give "2k~3500".
        // With one set, the single-sided suffix forms below are used.
        if ((min != null && min > 0) && (max != null && max > 0)) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append(formatNum(min)).append("~").append(formatNum(max));
        } else {
            if (min != null && min > 0) {
                if (s.length() > 0) {
                    s.append(",");
                }
                s.append(formatNum(min)).append("以上");
            }
            if (max != null && max > 0) {
                if (s.length() > 0) {
                    s.append(",");
                }
                s.append(formatNum(max)).append("以下");
            }
        }

        // sex is compared with "f" and "m" only; any other non-null value adds no label, though
        // getFilterNum still counts it.
        if ("f".equals(sex)) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("允许女生");
        }

        if ("m".equals(sex)) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("允许男生");
        }

        if (hasBathroom) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("独卫");
        }
        if (tenancy) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("可短租");
        }
        if (elevator) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("有电梯");
        }
        if (payType) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("月付");
        }
        if (hasVideo) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("有视频");
        }
        if (petLimit) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("允许带宠物");
        }
        // Only the codes "1" and "2" give a label; any other value of free adds nothing here.
        if ("1".equals(free)) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("现房");
        }

        if ("2".equals(free)) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("预租");
        }

        if (roomType) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("中介代理");
        }
        if (roomType0) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("优选直租");
        }
        if (roomType1) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("室友合租");
        }
        if (roomType2) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("转租房源");
        }
        if (roomType3) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("业主出租");
        }
        if (roomType4) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("代理经营");
        }
        if (roomType5) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("未知类型");
        }
        if (showHiddenHouse) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append("展示已屏蔽房源");
        }
        return s.toString();
    }

    /**
     * When any entire or split-rent flag is set, this returns the getRentTypeFilterNum count
     * followed by the unit text. Otherwise it falls back to the default placeholder.
     */
    public String getFilterName() {
        StringBuilder s = new StringBuilder("");
        // 有选择整租或者分租时
        if (isSelectEntired() || (isSelectJointed())) {
            s.append(getRentTypeFilterNum()).append("项条件");
        }
        // Reached with an empty builder only when the branch above did not run, because that
        // branch always appends.
        if (s.length() == 0) {
            s.append("整租/分租");
        }
        return s.toString();
    }

    /**
     * True if any of the four houseTypeEntire flags is set.
     */
    public boolean isSelectEntired() {
          return  (houseTypeEntire0 || houseTypeEntire1 || houseTypeEntire2 || houseTypeEntire3);
    }

    /**
     * True if singleHouse, singleRoom or any houseTypejoint flag is set.
     */
    public boolean isSelectJointed() {
        return (singleHouse || singleRoom || houseTypejoint2 || houseTypejoint3 || houseTypejoint4 );
    }
    /**
     * Builds a comma-joined list of codes for entire rentals. houseTypeEntire0 wins and gives just
     * "0". Otherwise flags 1 and 3 give "1,3".
     */
    public String getSelectEntiredStr() {
        StringBuilder s = new StringBuilder("");
        if (houseTypeEntire0) {
            s.append("0");
            s.append(",");

        } else {
            if (houseTypeEntire1) {
                s.append("1");
                s.append(",");
            }
            if (houseTypeEntire2) {
                s.append("2");
                s.append(",");
            }
            if (houseTypeEntire3) {
                s.append("3");
                s.append(",");
            }
        }
        // Each code is followed by a comma, so the last character is cut off. An empty builder is
        // returned as "" without trimming.
        if (s.length() > 0) {
            return s.substring(0, s.length() - 1);
        }
        return s.toString();
    }

    /**
     * singleRoom maps to "0" and hides the houseTypejoint codes. Otherwise houseTypejoint2 and
     * houseTypejoint4 give "2,4". singleHouse adds no code.
     */
    public String getSelectJointedStr() {
        StringBuilder s = new StringBuilder("");
        if (singleRoom) {
            s.append("0");
            s.append(",");

        } else {
            if (houseTypejoint2) {
                s.append("2");
                s.append(",");
            }
            if (houseTypejoint3) {
                s.append("3");
                s.append(",");
            }
            if (houseTypejoint4) {
                s.append("4");
                s.append(",");
            }
        }
        if (s.length() > 0) {
            return s.substring(0, s.length() - 1);
        }
        return s.toString();
    }

    @Override
    public String toString() {
        // Prints only part of the state. The rent-type flags, roomType, roomType0, roomType5,
        // hasPhoto and the price-input flag are not included.
        return ("SearchCondition{min=" + min
                + ", max=" + max
                + ", hasVideo=" + hasVideo
                + ", hasBathroom=" + hasBathroom
                + ", hasVeranda=" + hasVeranda
                + ", elevator=" + elevator
                + ", payType=" + payType
                + ", sex='" + sex + '\''
                + ", free='" + free + '\''
                + ", roomType1=" + roomType1
                + ", roomType2=" + roomType2
                + ", roomType3=" + roomType3
                + ", roomType4=" + roomType4
                + '}');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so a null min or max is read back as null
        // rather than as 0.
        dest.writeValue(this.min);
        dest.writeValue(this.max);
        // Each boolean is stored as one byte, 1 or 0. Adding, removing or reordering a write here
        // breaks every later read in the Parcel constructor unless that constructor is changed the
        // same way.
        dest.writeByte(this.isPriceFromInput ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPhoto ? (byte) 1 : (byte) 0);
        dest.writeByte(this.elevator ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.petLimit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tenancy ? (byte) 1 : (byte) 0);
        dest.writeString(this.sex);
        dest.writeString(this.free);
        dest.writeByte(this.hasBathroom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showHiddenHouse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVeranda ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypeEntire0 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypeEntire1 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypeEntire2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypeEntire3 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.singleRoom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.singleHouse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypejoint2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypejoint3 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.houseTypejoint4 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType0 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType1 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType3 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType4 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roomType5 ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object and arrays of it from a
     * Parcel.
     */
    public static final Parcelable.Creator<SearchCondition> CREATOR = new Parcelable.Creator<SearchCondition>() {
        @Override
        public SearchCondition createFromParcel(Parcel source) {
            return new SearchCondition(source);
        }

        @Override
        public SearchCondition[] newArray(int size) {
            return new SearchCondition[size];
        }
    };

    @Override
    public SearchCondition clone() {
        try {
            return (SearchCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The hasPhoto default set first
     * is overwritten by the value read from the Parcel, and the apartmentType flags, which are
     * never written, stay false.
     */
    public SearchCondition(Parcel in) {
        this.hasPhoto = true;
        // readValue returns the boxed Long or null that writeValue recorded, so the cast keeps an
        // unbounded side as null.
        this.min = (Long) in.readValue(Long.class.getClassLoader());
        this.max = (Long) in.readValue(Long.class.getClassLoader());
        this.isPriceFromInput = in.readByte() != 0;
        this.hasVideo = in.readByte() != 0;
        this.hasPhoto = in.readByte() != 0;
        this.elevator = in.readByte() != 0;
        this.payType = in.readByte() != 0;
        this.petLimit = in.readByte() != 0;
        this.tenancy = in.readByte() != 0;
        this.sex = in.readString();
        this.free = in.readString();
        this.hasBathroom = in.readByte() != 0;
        this.showHiddenHouse = in.readByte() != 0;
        this.hasVeranda = in.readByte() != 0;
        this.houseTypeEntire0 = in.readByte() != 0;
        this.houseTypeEntire1 = in.readByte() != 0;
        this.houseTypeEntire2 = in.readByte() != 0;
        this.houseTypeEntire3 = in.readByte() != 0;
        this.singleRoom = in.readByte() != 0;
        this.singleHouse = in.readByte() != 0;
        this.houseTypejoint2 = in.readByte() != 0;
        this.houseTypejoint3 = in.readByte() != 0;
        this.houseTypejoint4 = in.readByte() != 0;
        this.roomType = in.readByte() != 0;
        this.roomType0 = in.readByte() != 0;
        this.roomType1 = in.readByte() != 0;
        this.roomType2 = in.readByte() != 0;
        this.roomType3 = in.readByte() != 0;
        this.roomType4 = in.readByte() != 0;
        this.roomType5 = in.readByte() != 0;
    }
}
