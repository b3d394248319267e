/*
 * Records one purchase of a refresh package: order number, package, room, daily refresh count,
 * bonus, validity dates, payment details and status, with Gson mapping the snake_case JSON keys.
 * It is Parcelable so records can move between Android components. The Parcel constructor and
 * writeToParcel must handle the same sixteen fields in the same order and with the same types.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PakageBuyRecord implements Parcelable {

    /**
     * Reads sixteen values in writing order: ints for id, timesEveryday, bonus and the two status
     * codes, a double for the payment amount, and strings for the rest. A type or order mismatch
     * corrupts every later field.
     */
    public PakageBuyRecord(Parcel in) {
        id = in.readInt();
        uid = in.readString();
        orderNo = in.readString();
        packageName = in.readString();
        roomId = in.readString();
        timesEveryday = in.readInt();
        bonus = in.readInt();
        title = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // paymentAmount is parcelled as a double, so an amount of 12.5 written here comes back as
        // 12.5 with no rounding.
        paymentAmount = in.readDouble();
        paymentTime = in.readString();
        paymentStatus = in.readInt();
        remark = in.readString();
        status = in.readInt();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(uid);
        parcel.writeString(orderNo);
        parcel.writeString(packageName);
        parcel.writeString(roomId);
        parcel.writeInt(timesEveryday);
        parcel.writeInt(bonus);
        parcel.writeString(title);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeDouble(paymentAmount);
        parcel.writeString(paymentTime);
        parcel.writeInt(paymentStatus);
        parcel.writeString(remark);
        parcel.writeInt(status);
        parcel.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PakageBuyRecord> CREATOR = new Creator<PakageBuyRecord>() {
        @Override
        public PakageBuyRecord createFromParcel(Parcel source) {
            return new PakageBuyRecord(source);
        }

        @Override
        public PakageBuyRecord[] newArray(int size) {
            return new PakageBuyRecord[size];
        }
    };

    /**
     * id is an int, while uid, orderNo and roomId are strings kept exactly as received from JSON.
     */
    public int id;

    public PakageBuyRecord() {
        //do nothing
    }

    /**
     * 用户Id
     */
    public String uid;

    @SerializedName("order_no")
    public String orderNo;

    /**
     * 套餐名称
     */
    @SerializedName("package_name")
    public String packageName;

    /**
     * 房间编号
     */
    @SerializedName("room_id")
    public String roomId;

    /**
     * 每天刷新次数
     */
    @SerializedName("times_everyday")
    public int timesEveryday;

    public int bonus;

    public String title;

    /**
     * 开始日期
     */
    @SerializedName("start_date")
    public String startDate;

    /**
     * 结束日期
     */
    @SerializedName("end_date")
    public String endDate;

    /**
     * 支付金额
     */
    @SerializedName("payment_amount")
    public double paymentAmount;

    /**
     * 支付时间
     */
    @SerializedName("payment_time")
    public String paymentTime;

    /**
     * 支付状态
     */
    @SerializedName("payment_status")
    public int paymentStatus;

    /**
     * 订单备注
     */
    public String remark;

    public int status;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;
}
