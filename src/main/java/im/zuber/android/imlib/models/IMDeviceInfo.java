/*
 * Value holder describing one device connection: the connect URL, a connection thread string, a
 * time value, a device string and whether the app is in the background.
 */
package im.zuber.android.imlib.models;

public class IMDeviceInfo {
    public String connectURL;
    public String connectThread;
    public long time;
    public String device;
    public boolean isBackground;

    public IMDeviceInfo(String connectURL, String connectThread, long time, String device, boolean isBackground) {
        this.connectURL = connectURL;
        this.connectThread = connectThread;
        this.time = time;
        this.device = device;
        this.isBackground = isBackground;
    }

    @Override
    public String toString() {
        // Joins the fields as semicolon-separated key=value pairs, for example
        // connectURL=u;connectThread=t;time=5;device=d;isBackground=false.
        return "connectURL=" + connectURL
                + ";connectThread=" + connectThread
                + ";time=" + time
                + ";device=" + device
                + ";isBackground=" + isBackground;
    }
}
