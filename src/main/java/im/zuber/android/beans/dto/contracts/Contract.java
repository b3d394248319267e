/*
 * Models a rental contract as received from the server through Gson and as passed between Android
 * components as a Parcelable, and derives display values from its fields. The status helpers all
 * read negotiationStatus, getContractTitle joins the address parts, and getOverdueDayStr reads the
 * nested latestPayOrder to build a colored payment reminder. Parcel transfer depends on
 * writeToParcel and the Parcel constructor handling every field, nested objects included, in the
 * same order, so adding a field means touching both at the same position.
 */
package im.zuber.android.beans.dto.contracts;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.util.TextHelper;

import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;

import com.google.gson.annotations.SerializedName;

public class Contract implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("category")
    public int category;

    @SerializedName("order_no")
    public String orderNo;

    @SerializedName("road")
    public String road;

    @SerializedName("street")
    public String street;

    @SerializedName("city")
    public String city;

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("bed_id")
    public int bedId;

    @SerializedName("number")
    public String number;

    @SerializedName("bed_title")
    public String bedTitle;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("negotiation_status")
    public int negotiationStatus;

    @SerializedName("remark")
    public String remark;

    @SerializedName("rent_price")
    public String rentPrice;

    @SerializedName("rent_pay_type")
    public int rentPayType;

    @SerializedName("earnest_money")
    public int earnestMoney;
    @SerializedName("rent_deposit")
    public double rentDeposit;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("owner_apply")
    public boolean ownerApply;
    @SerializedName("update_apply")
    public boolean updateApply;       // 是否需要修改租约
    @SerializedName("is_owner")
    public boolean isOwner;           // 是否房东视角
    @SerializedName("is_self")
    public boolean isSelf;
    @SerializedName("invite")
    public boolean invite;
    @SerializedName("type")
    public String type;
    @SerializedName("expire_time_unix")
    public long expireTimeUnix;
    @SerializedName("user")
    public User user;
    @SerializedName("owner_user")
    public User ownerUser;
    @SerializedName("response")
    public ContractResponse response;
    @SerializedName("share")
    public UserShare share;
    @SerializedName("object_user")
    public User objectUser;
    @SerializedName("self_user")
    public User selfUser;
    @SerializedName("checkout")
    public ContractCheckout checkout;
    @SerializedName("city_code")
    public long cityCode;
    @SerializedName("region")
    public String region;
    @SerializedName("rent_type")
    public int rentType;
    @SerializedName("ahead_pay_day")
    public int aheadPayDay;

    @SerializedName("latest_pay_order")
    public ContractPay latestPayOrder;
    @SerializedName("insurance")
    public int insurance;
    /**
     * Unlike most fields here it has no SerializedName annotation, so Gson matches it by its Java
     * field name under whatever naming policy the Gson instance uses; it is still carried through
     * the Parcel.
     */
    public ContractPay latestPayOrderDespoit;

    /**
     * 账单总数
     */
    @SerializedName("total_pay_order_count")
    public int totalPayOrderCount;
    @SerializedName("payed_order_count")
    public int payedOrderCount;
    @SerializedName("unpay_order_count")
    public int unpayOrderCount;

    @SerializedName("support_pay")
    public boolean supportPay;
    /**
     * Like latestPayOrderDespoit it has no SerializedName annotation; it is the last value written
     * to and read from the Parcel.
     */
    public Revoke revoke;

    public Contract() {
    }

    /**
     * Concatenates city, region, road and street with no separator, then adds the number after a
     * dash and the bed title after a middle dot, skipping any part that is null or empty. With
     * city A, region B, road C, street D, number 12 and bed title Bed 1 the result is ABCD-12 ·
     * Bed 1; with every part empty it is an empty string, never null.
     */
    public String getContractTitle() {
        String title = "";
        title += (!TextUtils.isEmpty(this.city) ? this.city : "");
        title += (!TextUtils.isEmpty(this.region) ? this.region : "");
        title += (!TextUtils.isEmpty(this.road) ? this.road : "");
        title += (!TextUtils.isEmpty(this.street) ? this.street : "");
        title += (!TextUtils.isEmpty(this.number) ? "-" + this.number : "");
        title += (!TextUtils.isEmpty(this.bedTitle) ? " · " + this.bedTitle : "");
        return title;
    }

    public String getRentDeposit() {
        // Formats the double deposit through TextHelper.flexibleFormat instead of returning the
        // raw number, so callers get display text.
        return TextHelper.flexibleFormat.format(this.rentDeposit);
    }

    public boolean hasBindRoom() {
        // Either a non-empty roomId or a non-zero bedId counts as bound; bedId is a primitive int,
        // so 0 is also what an absent JSON key leaves behind.
        return (!TextUtils.isEmpty(this.roomId) || this.bedId != 0);
    }

    public boolean hasRegion() {
        // A cityCode of 0, which is also the default when the key is absent, means no region.
        if (cityCode != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isWithout() {
        // True for status 3, 4, 5 or 9; 3, 4 and 5 are the values tested by isCheckoutCreate,
        // isCheckoutSigned and isCheckoutRejected.
        return this.negotiationStatus == 3 || this.negotiationStatus == 4 || this.negotiationStatus == 5 || this.negotiationStatus == 9;
    }

    public boolean isWithoutCreateOrOk() {
        // Narrower than isWithout: status 3 or 4 only, so 5 and 9 are excluded.
        return negotiationStatus == 3 || negotiationStatus == 4;
    }

    public boolean isCheckoutCreate() {
        return this.negotiationStatus == 3;
    }

    public boolean isCheckoutRejected() {
        return this.negotiationStatus == 5;
    }

    public boolean isCheckoutSigned() {
        return this.negotiationStatus == 4;
    }

    public boolean isSigned() {
        // Status 1 or any status isWithout accepts, so contracts with statuses 3, 4, 5 and 9 also
        // count as signed.
        return this.negotiationStatus == 1 || isWithout();
    }


    /**
     * Builds the rent reminder from latestPayOrder.overdueDay. Without a latest pay order it
     * returns an empty string. A value of 0 gives a reminder to pay rent today and a negative
     * value a note to pay on or before the due date, both in the same fixed color. A positive
     * value gives a text with no color span that starts with the day count: for 3 it is
     * 逾期3天：请尽快支付, urging payment soon, and from 7 on the second part instead warns that the
     * landlord may terminate the contract and take back the room.
     */
    public SpannableString getOverdueDayStr() {
        // The span over this empty text covers the range 0 to 0, and each branch below replaces
        // this object, so it is returned only when there is no pay order.
        SpannableString spannableString = new SpannableString("");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB686B")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (latestPayOrder != null) {

            int overdueDay = latestPayOrder.overdueDay;
            if (overdueDay == 0) {
                spannableString = new SpannableString("请在今日支付租金");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC992B")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (overdueDay < 0) {
                spannableString = new SpannableString("注：请在应付款日当天或之前支付房租");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC992B")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String overdue = String.format("逾期%d天：", overdueDay);
                // The threshold is inclusive: 6 overdue days still get the milder wording, while 7
                // get the warning.
                String isHaha = this.latestPayOrder.overdueDay >= 7 ? "可被房东强制解除合同收回房屋 ，请立即支付" : "请尽快支付";
                String content = overdue + isHaha;
                spannableString = new SpannableString(content);

            }
        }

        return spannableString;
    }

    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, which also records null, so each comes back
        // either as the same type or as null; booleans become a byte of 1 or 0.
        dest.writeLong(this.id);
        dest.writeInt(this.category);
        dest.writeString(this.orderNo);
        dest.writeString(this.road);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.roomId);
        dest.writeInt(this.bedId);
        dest.writeString(this.number);
        dest.writeString(this.bedTitle);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.negotiationStatus);
        dest.writeString(this.remark);
        dest.writeString(this.rentPrice);
        dest.writeInt(this.rentPayType);
        dest.writeInt(this.earnestMoney);
        dest.writeDouble(this.rentDeposit);
        dest.writeString(this.createTime);
        dest.writeByte(this.ownerApply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateApply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.invite ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeLong(this.expireTimeUnix);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.ownerUser, flags);
        dest.writeParcelable(this.response, flags);
        dest.writeParcelable(this.share, flags);
        dest.writeParcelable(this.objectUser, flags);
        dest.writeParcelable(this.selfUser, flags);
        dest.writeParcelable(this.checkout, flags);
        dest.writeLong(this.cityCode);
        dest.writeString(this.region);
        dest.writeInt(this.rentType);
        dest.writeInt(this.aheadPayDay);
        dest.writeParcelable(this.latestPayOrder, flags);
        dest.writeInt(this.insurance);
        dest.writeParcelable(this.latestPayOrderDespoit, flags);
        dest.writeInt(this.totalPayOrderCount);
        dest.writeInt(this.payedOrderCount);
        dest.writeInt(this.unpayOrderCount);
        dest.writeByte(this.supportPay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.revoke, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, using each nested type's class loader so
     * readParcelable can find its CREATOR.
     */
    public Contract(Parcel in) {
        this.id = in.readLong();
        this.category = in.readInt();
        this.orderNo = in.readString();
        this.road = in.readString();
        this.street = in.readString();
        this.city = in.readString();
        this.roomId = in.readString();
        this.bedId = in.readInt();
        this.number = in.readString();
        this.bedTitle = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.negotiationStatus = in.readInt();
        this.remark = in.readString();
        this.rentPrice = in.readString();
        this.rentPayType = in.readInt();
        this.earnestMoney = in.readInt();
        this.rentDeposit = in.readDouble();
        this.createTime = in.readString();
        this.ownerApply = in.readByte() != 0;
        this.updateApply = in.readByte() != 0;
        this.isOwner = in.readByte() != 0;
        this.isSelf = in.readByte() != 0;
        this.invite = in.readByte() != 0;
        this.type = in.readString();
        this.expireTimeUnix = in.readLong();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.ownerUser = in.readParcelable(User.class.getClassLoader());
        this.response = in.readParcelable(ContractResponse.class.getClassLoader());
        this.share = in.readParcelable(UserShare.class.getClassLoader());
        this.objectUser = in.readParcelable(User.class.getClassLoader());
        this.selfUser = in.readParcelable(User.class.getClassLoader());
        this.checkout = in.readParcelable(ContractCheckout.class.getClassLoader());
        this.cityCode = in.readLong();
        this.region = in.readString();
        this.rentType = in.readInt();
        this.aheadPayDay = in.readInt();
        this.latestPayOrder = in.readParcelable(ContractPay.class.getClassLoader());
        this.insurance = in.readInt();
        this.latestPayOrderDespoit = in.readParcelable(ContractPay.class.getClassLoader());
        this.totalPayOrderCount = in.readInt();
        this.payedOrderCount = in.readInt();
        this.unpayOrderCount = in.readInt();
        this.supportPay = in.readByte() != 0;
        this.revoke = in.readParcelable(Revoke.class.getClassLoader());
    }

    public static final Creator<Contract> CREATOR = new Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel source) {
            return new Contract(source);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };
}
