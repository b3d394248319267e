/*
 * Singleton wrapper around the cloud SDK's upload manager. sdk() lazily builds that manager from
 * ApiClient's current base URL and rebuilds it whenever the URL differs from the one it was built
 * for, so every upload method goes through sdk() first. upload runs in the background with a
 * handler, uploadFile and uploadBytes block the caller, and uploadBytes fetches its own token from
 * the house service.
 */
package app.upload;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import im.zuber.android.beans.Response;

/**
 * Uploads files to the cloud store with the cloud SDK. The store answers at the app server's
 * address (the client URL setting), over plain http, and each upload carries a token that the
 * app server handed out.
 */
public final class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    private com.qiniu.android.storage.UploadManager sdk;
    private String sdkBaseUrl;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK's manager for the current server; made again when the client URL has changed.
     */
    private synchronized com.qiniu.android.storage.UploadManager sdk() {
        String baseUrl = ApiClient.getInstance().getBaseUrl();
        // Runs under the object's lock, so concurrent callers see one rebuild rather than racing
        // to replace sdk.
        if (sdk == null || baseUrl == null || !baseUrl.equals(sdkBaseUrl)) {
            Uri uri = Uri.parse(baseUrl);
            String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps("https".equals(uri.getScheme()))
                    .build();
            sdk = new com.qiniu.android.storage.UploadManager(configuration);
            sdkBaseUrl = baseUrl;
        }
        return sdk;
    }

    /**
     * Uploads in the background; the handler hears the progress and the end, and may cancel.
     */
    public void upload(File file, String token, BaseQiniuHandler handler) {
        // The handler serves as both the progress listener and the cancel signal in the options,
        // and as the completion handler in put; the key passed is null.
        UploadOptions options = new UploadOptions(new HashMap<String, String>(), null, false, handler, handler);
        sdk().put(file, null, token, handler, options);
    }

    /**
     * Uploads on the calling thread and answers the store's reply.
     */
    public ResponseInfo uploadFile(File file, String token) {
        return sdk().syncPut(file, null, token, null);
    }

    /**
     * Uploads the bytes under the given name on the calling thread, with a token of the "log"
     * category asked from the app server first.
     */
    public ResponseInfo uploadBytes(String fileName, byte[] bytes) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", "log");
        Response<List<String>> response = ApiClient.getInstance().getHouseService().getToken(params).blockingFirst();
        // An empty or missing token list leaves the token null, and the upload still goes ahead
        // with it.
        String token = response.result == null || response.result.isEmpty() ? null : response.result.get(0);
        return sdk().syncPut(bytes, fileName, token, null);
    }
}
