/*
 * One account transaction entry: amounts, times, money direction, the counterpart user and labels.
 * Gson reads it and it is parcelable. The counterpart is a nested Parcelable, and the boxed id and
 * amount round-trip null through writeValue and readValue. writeToParcel and the Parcel
 * constructor share a fixed field order, so both must change together.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.IdentityNameUser;

import com.google.gson.annotations.SerializedName;

/**
 * 账户交易流水，收支 用户明细
 */
public class BankCheck implements Parcelable {

	public Long id;

	public String type;

	/**
	 * 交易编号
	 */
	@SerializedName("internal_sn")
	public String internalSn;

	/**
	 * 交易总金额
	 */
	public Double amount;


	/**
	 * 交易时间
	 */
	@SerializedName("trade_time")
	public String tradeTime;

	/**
	 * 交易日期
	 */
	@SerializedName("trade_date")
	public String tradeDate;

	/**
	 * 创建时间
	 */
	@SerializedName("create_time")
	public String createTime;

	/**
	 * 交易流向， income | payout
	 */
	@SerializedName("money_flow")
	public String moneyFlow;


	@SerializedName("object_uid")
	public String objectUid;

	@SerializedName("object_user")
	public IdentityNameUser objectUser;

	/**
	 * 交易类型
	 */
	@SerializedName("type_label")
	public String typeLabel;

	public String summary;

	/**
	 * 提现订单编号
	 */
	@SerializedName("withdraw_order_sn")
	public String withdrawOrderSn;


	public static final Creator<BankCheck> CREATOR = new Creator<BankCheck>() {
		@Override
		public BankCheck createFromParcel(Parcel parcel) {
			return new BankCheck(parcel);
		}

		@Override
		public BankCheck[] newArray(int i) {
			return new BankCheck[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeString(this.type);
		dest.writeString(this.internalSn);
		// amount is a boxed Double, so a missing JSON value stays null rather than becoming 0.0.
		dest.writeValue(this.amount);
		dest.writeString(this.tradeTime);
		dest.writeString(this.tradeDate);
		dest.writeString(this.createTime);
		dest.writeString(this.moneyFlow);
		dest.writeString(this.objectUid);
		// The nested user is written with its class name. The constructor reads it at the same
		// position with IdentityNameUser's class loader, and a null user comes back as null.
		dest.writeParcelable(this.objectUser, flags);
		dest.writeString(this.typeLabel);
		dest.writeString(this.summary);
		dest.writeString(this.withdrawOrderSn);
	}

	public BankCheck() {
	}

	public BankCheck(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.type = in.readString();
		this.internalSn = in.readString();
		this.amount = (Double) in.readValue(Double.class.getClassLoader());
		this.tradeTime = in.readString();
		this.tradeDate = in.readString();
		this.createTime = in.readString();
		this.moneyFlow = in.readString();
		this.objectUid = in.readString();
		this.objectUser = in.readParcelable(IdentityNameUser.class.getClassLoader());
		this.typeLabel = in.readString();
		this.summary = in.readString();
		this.withdrawOrderSn = in.readString();
	}
}
