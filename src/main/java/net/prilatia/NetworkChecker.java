/*
 * Checks whether a host accepts TCP connections on a background thread. It tries port 80 first and
 * then the given port, and reports through a callback that runs on that thread. The reachable flag
 * passed to onCheckError shows whether port 80 had connected before the failure.
 */
package net.prilatia;

import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkChecker {
    /**
     * Connect timeout in milliseconds, applied to each of the two attempts.
     */
    public static final int CONNECT_TIMEOUT = 3000;

    public static void checkConnectivity(final String host, final int port, final CheckCallback callback) {
        // A new thread is started for every call, so the checks never block the caller.
        new Thread() {
            public boolean reachable = false;

            @Override
            public void run() {
                // Stays false until port 80 connects, so it tells the callback which step failed.
                reachable = false;
                try {
                    // 先对80端口进行检测
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(host, 80), CONNECT_TIMEOUT);
                    // Set as soon as port 80 answers. For example, if port 443 then times out,
                    // onCheckError receives true.
                    reachable = true;
                    s.close();

                    // 对特定的端口进行检测
                    if (port != 80) {
                        s = new Socket();
                        s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                        s.close();
                    }

                    if (callback != null) {
                        callback.onReachable();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callback != null) {
                        // Any exception, such as an unresolved host, refused connection or
                        // timeout, ends up here.
                        callback.onCheckError(reachable, ex);
                    }
                }
            }

        }.start();
    }

    public interface CheckCallback {
        void onReachable();

        void onCheckError(boolean reachable, Exception exception);
    }
}
