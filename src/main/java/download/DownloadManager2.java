package download;

import android.text.TextUtils;

import bg.z_2;

import fl.i0_2;

import java.util.concurrent.TimeUnit;

public class DownloadManager2 {
    public static final String TAG = "d";

    public static z_2<DownloadEvent> download(String url, String filePath) {
        // With an empty url or file path no request is built and z_2.d2() is returned instead.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            i0_2 request = new i0_2.a_2().r(url).b();
            // Each subscription builds its own FileDownloader.
            return z_2.q1(new FileDownloader(request, filePath))
                    .E6(30, TimeUnit.SECONDS)
                    .L4()
                    .h5();
        }
        return z_2.d2();
    }
}
