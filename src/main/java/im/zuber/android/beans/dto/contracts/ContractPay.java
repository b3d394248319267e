/*
 * Represents one rent bill of a contract, filled by Gson from JSON and moved through Parcels
 * either on its own or nested in Contract. getAheadDate picks the date to show from two of its
 * strings, and overdueDay feeds the reminder that Contract builds. Besides the server data it
 * carries a select flag that starts as true, and that flag is written to the Parcel too, so it
 * survives a trip between components.
 */
package im.zuber.android.beans.dto.contracts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class ContractPay implements Parcelable {

    public long id;
    public String uid;

    @SerializedName("owner_uid")
    public String ownerUid;

    public String type;

    @SerializedName("contract_order_id")
    public int contractOrderId;

    @SerializedName("order_no")
    public String orderNo;
    public double amount;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    public String remark;

    @SerializedName("ahead_date")
    public String aheadDate;

    @SerializedName("phase_number")
    public int phaseNumber;

    @SerializedName("pay_time")
    public String payTime;

    @SerializedName("create_time")
    public String createTime;

    public int status;

    @SerializedName("is_owner")
    public boolean isOwner;

    @SerializedName("can_apply_pay")
    public boolean canApplyPay;

    @SerializedName("overdue_day")
    public int overdueDay;
    @SerializedName("full_remark")
    public String fullRemark;
    @SerializedName("debit_user")
    public User debitUser;
    @SerializedName("credit_user")
    public User creditUser;
    @SerializedName("owner_apply")
    public boolean ownerApply;

    /**
     * Gson builds objects through the no-argument constructor when one exists, so this stays true
     * unless the JSON has a select key; a Parcel copy keeps whatever value was written.
     */
    public boolean select = true;

    public ContractPay() {
    }

    /**
     * Falls back to startTime when aheadDate is null or empty; for example an empty aheadDate and
     * a startTime of S returns S. The result can still be null if both are missing.
     */
    public String getAheadDate() {
        if (TextUtils.isEmpty(aheadDate)) {
            return startTime;
        } else {
            return aheadDate;
        }
    }

    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: select is written before ownerApply and the constructor reads them in
        // that same order; swapping either side silently swaps the two flags, because both are
        // single bytes.
        dest.writeLong(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.ownerUid);
        dest.writeString(this.type);
        dest.writeInt(this.contractOrderId);
        dest.writeString(this.orderNo);
        dest.writeDouble(this.amount);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.remark);
        dest.writeString(this.aheadDate);
        dest.writeInt(this.phaseNumber);
        dest.writeString(this.payTime);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canApplyPay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overdueDay);
        dest.writeString(this.fullRemark);
        dest.writeParcelable(this.debitUser, flags);
        dest.writeParcelable(this.creditUser, flags);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ownerApply ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field, and any byte other than 0 reads as true.
     */
    public ContractPay(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readString();
        this.ownerUid = in.readString();
        this.type = in.readString();
        this.contractOrderId = in.readInt();
        this.orderNo = in.readString();
        this.amount = in.readDouble();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.remark = in.readString();
        this.aheadDate = in.readString();
        this.phaseNumber = in.readInt();
        this.payTime = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.isOwner = in.readByte() != 0;
        this.canApplyPay = in.readByte() != 0;
        this.overdueDay = in.readInt();
        this.fullRemark = in.readString();
        // Both users are read with User's class loader, matching the two writeParcelable calls.
        this.debitUser = in.readParcelable(User.class.getClassLoader());
        this.creditUser = in.readParcelable(User.class.getClassLoader());
        this.select = in.readByte() != 0;
        this.ownerApply = in.readByte() != 0;
    }

    public static final Creator<ContractPay> CREATOR = new Creator<ContractPay>() {
        @Override
        public ContractPay createFromParcel(Parcel source) {
            return new ContractPay(source);
        }

        @Override
        public ContractPay[] newArray(int size) {
            return new ContractPay[size];
        }
    };
}
