/*
 * Wallet and promotion balances held as primitive doubles, so values missing from the JSON become
 * 0.0. They are parcelled as two doubles.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 银行，钱包、余额
 */
public class BankWallet implements Parcelable {

	@SerializedName("wallet_balance")
	public double walletBalance;

	/**
	 * 推广余额
	 */
	@SerializedName("promotion_balance")
	public double promotionBalance;

	public static final Creator<BankWallet> CREATOR = new Creator<BankWallet>() {
		@Override
		public BankWallet createFromParcel(Parcel parcel) {
			return new BankWallet(parcel);
		}

		@Override
		public BankWallet[] newArray(int i) {
			return new BankWallet[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the constructor: the wallet balance first, then the promotion
		// balance.
		dest.writeDouble(this.walletBalance);
		dest.writeDouble(this.promotionBalance);
	}

	public BankWallet() {
	}

	public BankWallet(Parcel in) {
		this.walletBalance = in.readDouble();
		this.promotionBalance = in.readDouble();
	}
}
