package download;

import android.text.TextUtils;

import io.reactivex.Observable;

import okhttp3.Request;

import java.util.concurrent.TimeUnit;

public class DownloadManager2 {
    public static final String TAG = "d";

    public static Observable<DownloadEvent> download(String url, String filePath) {
        // With an empty url or file path no request is built and Observable.empty() is returned instead.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            Request request = new Request.Builder().url(url).build();
            // Each subscription builds its own FileDownloader.
            return Observable.create(new FileDownloader(request, filePath))
                    .timeout(30, TimeUnit.SECONDS)
                    .retry(3)
                    .share();
        }
        return Observable.empty();
    }
}
