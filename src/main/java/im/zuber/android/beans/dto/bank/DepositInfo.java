/*
 * The state before a withdrawal: balance, fee, limit, a doc string and a pending count. It also
 * derives two values from them. getBalanceExplain builds the display text, and getRealityBalance
 * computes how much can be withdrawn; both read only the stored fields.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

/**
 * 提现信息，在提现窗口，提现前的信息
 */
public class DepositInfo implements Parcelable {

	@SerializedName("pending_count")
	public Integer pendingCount;

	@SerializedName("wallet_balance")
	public double walletBalance;

	@SerializedName("fee")
	public double fee;

	@SerializedName("doc")
	public String doc;

	/**
	 * 实际最大提现额度
	 */
	@SerializedName("maximum_limit")
	public double maximumLimit;

	/**
	 * 提现额外说明
	 * 1. 本次提现手续费
	 * 2. 当前余额
	 */
	public String getBalanceExplain() {
		// The fee line appears only when fee is positive, and it ends in a newline so the balance
		// line starts below it. Both numbers go through TextHelper.twoPlacesFormat. With fee 0,
		// only the balance line is returned.
		StringBuffer balanceExplain = new StringBuffer();
		if (fee > 0) {
			balanceExplain.append("本次提现手续费");
			balanceExplain.append(TextHelper.twoPlacesFormat.format(fee)).append("元\n");
		}
		balanceExplain.append("当前余额").append(TextHelper.twoPlacesFormat.format(walletBalance)).append("元");
		return balanceExplain.toString();
	}

	/**
	 * 可提现金额
	 */
	public double getRealityBalance() {
		// Balance minus fee, capped at maximumLimit. Example: balance 500, fee 2 and limit 300
		// give 300, while balance 100, fee 2 and limit 300 give 98. No lower bound is applied, so
		// a fee above the balance gives a negative result.
		double balance = this.walletBalance - fee;
		if (balance > maximumLimit) {
			balance = maximumLimit;
		}
		return balance;
	}

	public static final Creator<DepositInfo> CREATOR = new Creator<DepositInfo>() {
		@Override
		public DepositInfo createFromParcel(Parcel parcel) {
			return new DepositInfo(parcel);
		}

		@Override
		public DepositInfo[] newArray(int i) {
			return new DepositInfo[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// pendingCount is boxed and goes through writeValue so that null survives; the other
		// fields are primitives or a string, read back in the same order.
		dest.writeValue(this.pendingCount);
		dest.writeDouble(this.walletBalance);
		dest.writeDouble(this.fee);
		dest.writeString(this.doc);
		dest.writeDouble(this.maximumLimit);
	}

	public DepositInfo() {
	}

	public DepositInfo(Parcel in) {
		this.pendingCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.walletBalance = in.readDouble();
		this.fee = in.readDouble();
		this.doc = in.readString();
		this.maximumLimit = in.readDouble();
	}
}
