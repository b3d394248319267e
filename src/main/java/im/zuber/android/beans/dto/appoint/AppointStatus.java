/*
 * Integer codes for appointment states, which are implicitly public static final constants.
 */
package im.zuber.android.beans.dto.appoint;

public interface AppointStatus {
	/**
	 * 未知状态
	 */
	int UNKOWN = 0;
	/**
	 * 已确认，未取消
	 */
	int CONFIRMED = 1;
	/**
	 * 已取消
	 */
	int CANCEL = 2;
	/**
	 * 已完成
	 */
	int COMPLETED = 3;

}
