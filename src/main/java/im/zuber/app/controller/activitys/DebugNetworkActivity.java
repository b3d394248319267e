/*
 * Debug screen that checks whether the API server, the live websocket server and a hand-typed
 * address and port can be reached, and that saves or clears a websocket address override in
 * AppPrefs. onCreate binds the views, wires four buttons and runs detectNetwork once straight
 * away. detectNetwork reads the API host and port from the ApiClient singleton and the URI of the
 * current websocket, and starts one NetworkChecker check for each. Each callback posts its text
 * update through runOnUiThread. The websocket result is also recorded through ApiClient.logError.
 */
package im.zuber.app.controller.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neovisionaries.ws.client.WebSocket;

import app.util.AlertUtils;
import app.util.ToastUtil;

import api.ApiClient;
import app.config5.AppPrefs;
import net.prilatia.NetworkChecker;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.imlib.websocket.IMWebSocketClient;
import im.zuber.android.imlib.websocket.IMWebSocketManager;
import im.zuber.app.R;

import java.net.URI;

public class DebugNetworkActivity extends Activity {
    /**
     * These views are public and stay null until onCreate binds them, so detectNetwork and every
     * click handler depend on onCreate having run first.
     */
    public Button connectButton;
    public Button connectAgainButton;
    public TextView apiResultText;
    public TextView socketResultText;
    public EditText ipAddressInput;
    public EditText websocketAddressInput;
    public EditText portInput;
    public TextView connectResultText;

    /**
     * Starts two independent checks, and nothing fixes the order in which their callbacks arrive.
     * The API check is always started. The websocket check is skipped silently when the client,
     * socket or URI is missing, and then socketResultText keeps whatever text it already had, such
     * as the text the retry button puts there.
     */
    public final void detectNetwork() {
        final String ipAddress = ApiClient.getInstance().getHost();
        final int port = ApiClient.getInstance().getPort();
        NetworkChecker.checkConnectivity(ipAddress, port, new NetworkChecker.CheckCallback() {
            @Override
            public void onReachable() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        apiResultText.setText(getString(R.string.lianjie) + ipAddress + getString(R.string.chenggong));
                        connectAgainButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onCheckError(final boolean reached, final Exception error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result reads as host:port, then a line chosen by the reached flag,
                        // then the exception's string form. String concatenation prints a null
                        // error as "null".
                        apiResultText.setText(ipAddress + ":" + port + "\n" + (reached ? getString(R.string.duankoulianjiezhengchang) : getString(R.string.duankoulianjieshibai)) + "\n" + error);
                        connectAgainButton.setEnabled(true);
                    }
                });
            }
        });


        // Nothing about the websocket is known until it is fetched from the IMWebSocketManager
        // singleton, so each missing link in the chain ends the method here.
        IMWebSocketClient webSocketClient = IMWebSocketManager.getInstance().getWebSocketClient();
        if (webSocketClient == null) return;
        WebSocket webSocket = webSocketClient.getWebSocket();
        if (webSocket == null) return;
        URI uri = webSocket.getURI();
        if (uri == null) return;
        final String host = uri.getHost(); // 获取主机名
        final int socketPort = uri.getPort() == -1 ? 80 : uri.getPort(); // 获取端口号，-1 表示默认端口
        NetworkChecker.checkConnectivity(host, socketPort, new NetworkChecker.CheckCallback() {
            @Override
            public void onReachable() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socketResultText.setText(host + ":" + socketPort + getString(R.string.lianjiechenggong));
                        connectAgainButton.setEnabled(true);
                    }
                });
                // Success is logged too, under the same category as failures, so every websocket
                // check leaves a log entry whatever its outcome.
                ApiClient.getInstance().logError(
                        CommonsLogParamBuilder.ErrorCategory.TEST_FOR_WEBSOCKET_ERROR,
                        host + ":" + socketPort + "访问正常",
                        null);
            }

            @Override
            public void onCheckError(final boolean reached, final Exception error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socketResultText.setText(host + ":" + socketPort + getString(R.string.duankoulianjieshibai) + (reached ? getString(R.string.duankoulianjiezhengchang) : getString(R.string.duankoulianjieshibai)) + "\n" + error);
                        connectAgainButton.setEnabled(true);
                    }
                });
                // The failure message is built from the host, a string chosen by the reached flag
                // and the port, and the exception is passed along with it.
                ApiClient.getInstance().logError(
                        CommonsLogParamBuilder.ErrorCategory.TEST_FOR_WEBSOCKET_ERROR,
                        host + ":" + (reached ? getString(R.string.duankoufangwenzhengchang) : getString(R.string.duankoufangwenshibai)) + socketPort + getString(R.string.duankoufangwenshibai),
                        error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        this.setContentView(R.layout.activity_debug_networkdetected);
        websocketAddressInput = (EditText) this.findViewById(R.id.editText_ipaddress_websokect);
        ipAddressInput = (EditText) this.findViewById(R.id.editText_ipaddress);
        portInput = (EditText) this.findViewById(R.id.editText_port);
        connectResultText = (TextView) this.findViewById(R.id.connect_result);
        apiResultText = (TextView) this.findViewById(R.id.connect_api_result);
        socketResultText = (TextView) this.findViewById(R.id.connect_soket_result);
        TextView iswifi_proxy_tx = (TextView) this.findViewById(R.id.iswifi_proxy_tx);
        // Appends the boolean from AlertUtils.isWifiProxy as text, so the label ends in "true" or
        // "false".
        iswifi_proxy_tx.setText(getString(R.string.shifoukaiqidaili) + AlertUtils.isWifiProxy(this));
        connectButton = (Button) this.findViewById(R.id.button_connect);
        connectAgainButton = (Button) this.findViewById(R.id.button_connect_again);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectResultText.setText(getString(R.string.duankoulianjiezhong));
                // Disabled so a second manual check cannot start until the callback or the parse
                // failure below turns it back on.
                connectButton.setEnabled(false);
                // Empty fields become "0", so a blank port is checked as port 0. Text that is not
                // a number is reported as a failure before any check starts.
                String ipAddress = zeroIfEmpty(ipAddressInput.getText().toString());
                String port = zeroIfEmpty(portInput.getText().toString());
                int portNumber;
                try {
                    // parseInt accepts values such as "-5" or "70000" without error, and they go
                    // to the checker unchanged.
                    portNumber = Integer.parseInt(port);
                } catch (NumberFormatException e) {
                    connectResultText.setText(port + getString(R.string.duankoulianjieshibai) + "\n" + e);
                    connectButton.setEnabled(true);
                    return;
                }
                NetworkChecker.checkConnectivity(ipAddress, portNumber, new NetworkChecker.CheckCallback() {
                    @Override
                    public void onReachable() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                connectResultText.setText(getString(R.string.duankoulianjiechenggong));
                                connectButton.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onCheckError(final boolean reached, final Exception error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This shows the raw field text, not the parsed number, so a blank
                                // port field shows nothing before the status even though port 0
                                // was checked.
                                connectResultText.setText(portInput.getText().toString() + (reached ? getString(R.string.duankoulianjiezhengchang) : getString(R.string.duankoulianjieshibai)) + "\n" + error);
                                connectButton.setEnabled(true);
                            }
                        });
                    }
                });
            }
        });

        // Looks up the same button again by id. It resets both result texts before rerunning
        // detectNetwork, and any exception thrown while the checks start is only printed, not
        // shown on screen.
        this.findViewById(R.id.button_connect_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiResultText.setText(getString(R.string.lianjiezhong));
                socketResultText.setText(getString(R.string.lianjiezhong));
                try {
                    detectNetwork();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs the checks once when the screen opens, so results appear without a tap.
        try {
            detectNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.findViewById(R.id.button_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats only zero-length text as empty, so an address made only
                // of spaces is still saved.
                if (!TextUtils.isEmpty(websocketAddressInput.getText())) {
                    // Stored under the same key that the clear button removes.
                    AppPrefs.putString("websokect_debug_url", websocketAddressInput.getText().toString());
                    ToastUtil.showSuccess(DebugNetworkActivity.this, "设置成功");
                } else {
                    ToastUtil.showWarning(DebugNetworkActivity.this, "请填写地址");
                }
            }
        });

        this.findViewById(R.id.button_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the key whether or not it was set, and always shows the success toast.
                AppPrefs.remove("websokect_debug_url");
                ToastUtil.showSuccess(DebugNetworkActivity.this, "清除成功");
            }
        });
    }

    /**
     * Only the exact empty string becomes "0". For example, "" gives "0", "8080" stays "8080" and
     * " " stays " ". A null argument would throw NullPointerException from equals.
     */
    public final String zeroIfEmpty(String value) {
        return value.equals("") ? "0" : value;
    }

}
