/*
 * Bundles a room, an appointment and a contact user into one Parcelable, with each nested as its
 * own Parcelable.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class AppointWraper implements Parcelable {
	public Room room;

	public Appoint appointment;

	@SerializedName("contact_user")
	public User contactUser;

	/**
	 * Builds the text to send, which carries the appointment number. It throws
	 * NullPointerException when appointment is null, and prints null when its id is null.
	 */
	public String getSendText() {
		return "预约看房编号：" + appointment.id;
	}

	public static final Creator<AppointWraper> CREATOR = new Creator<AppointWraper>() {
		@Override
		public AppointWraper createFromParcel(Parcel parcel) {
			return new AppointWraper(parcel);
		}

		@Override
		public AppointWraper[] newArray(int i) {
			return new AppointWraper[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records each object's class name so the reader can recreate it. The
		// three reads must keep this order, and each must get a class loader that can find its
		// class.
		dest.writeParcelable(this.room, flags);
		dest.writeParcelable(this.appointment, flags);
		dest.writeParcelable(this.contactUser, flags);
	}

	public AppointWraper() {
	}

	public AppointWraper(Parcel in) {
		this.room = in.readParcelable(Room.class.getClassLoader());
		this.appointment = in.readParcelable(Appoint.class.getClassLoader());
		this.contactUser = in.readParcelable(User.class.getClassLoader());
	}
}
