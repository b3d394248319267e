/*
 * Withdrawal settings from the server. Every value is kept as a String, including counts, fees and
 * the switch, so callers must parse them before use. The six strings are parcelled in declaration
 * order and read back in that same order.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 提现相关配置
 */
public class BankSetting implements Parcelable {

	/**
	 * 每月免费提现次数
	 */
	@SerializedName("withdraw_free_times_every_month")
	public String withdrawFreeTimesEveryMonth;

	/**
	 * 提现手续费
	 */
	@SerializedName("withdraw_fee")
	public String withdrawFee;

	/**
	 * 每次最大提现
	 */
	@SerializedName("withdraw_max_limit_once")
	public String withdrawMaxLimitOnce;

	/**
	 * 提现说明文档地址
	 */
	@SerializedName("withdraw_doc")
	public String withdrawDoc;

	/**
	 * 提现开关
	 */
	@SerializedName("env_dev_withdraw_switch")
	public String envDevWithdrawSwitch;

	/**
	 * 支付超时时长
	 */
	@SerializedName("yzf_pay_timeout")
	public String yzfPayTimeout;


	public static final Creator<BankSetting> CREATOR = new Creator<BankSetting>() {
		@Override
		public BankSetting createFromParcel(Parcel parcel) {
			return new BankSetting(parcel);
		}

		@Override
		public BankSetting[] newArray(int i) {
			return new BankSetting[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null, so settings missing from the response come back as null after
		// the round trip.
		dest.writeString(this.withdrawFreeTimesEveryMonth);
		dest.writeString(this.withdrawFee);
		dest.writeString(this.withdrawMaxLimitOnce);
		dest.writeString(this.withdrawDoc);
		dest.writeString(this.envDevWithdrawSwitch);
		dest.writeString(this.yzfPayTimeout);
	}

	public BankSetting() {
	}

	public BankSetting(Parcel in) {
		this.withdrawFreeTimesEveryMonth = in.readString();
		this.withdrawFee = in.readString();
		this.withdrawMaxLimitOnce = in.readString();
		this.withdrawDoc = in.readString();
		this.envDevWithdrawSwitch = in.readString();
		this.yzfPayTimeout = in.readString();
	}
}
