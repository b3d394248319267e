package download;

import android.util.Log;

import bg.b0_2;
import bg.c0_2;

import fl.g0_2;
import fl.g_2;
import fl.h_2;
import fl.i0_2;
import fl.k0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jg.f_2;

public class FileDownloader implements c0_2<DownloadEvent>, h_2 {
    public g_2 call;
    public b0_2 emitter;
    public i0_2 request;
    public String path;

    public FileDownloader(i0_2 requestBase, String path) {
        this.request = requestBase;
        this.path = path;
    }

    /**
     * Runs once per subscription and starts one new call for the stored request.
     */
    @Override
    public void a(b0_2<DownloadEvent> emitter) throws Exception {
        this.emitter = emitter;
        // Cancel the HTTP call when the subscriber goes away
        emitter.c(new f_2() {
            @Override
            public void cancel() throws Exception {
                cancelCall();
            }
        });
        call = new g0_2().a(request);
        call.I(this);
    }

    public void cancelCall() {
        if (call != null && !call.G()) {
            call.cancel();
        }
    }

    @Override
    public void onFailure(g_2 call, IOException e) {
        // Keep the failed call so cancelCall acts on it.
        this.call = call;
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
        cancelCall();
    }

    @Override
    public void onResponse(g_2 call, k0_2 response) throws IOException {
        this.call = call;
        InputStream is = null;
        // One progress event is emitted per read of up to 2048 bytes.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.e().e();
            long total = response.e().r();
            File file = new File(path);
            // Overwrites any existing file at path from the start.
            fos = new FileOutputStream(file);
            long current = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                current += len;
                // Percentage of the body written so far
                int progress = (int) (current * 1.0F / total * 100);
                if (!emitter.isDisposed()) {
                    emitter.onNext(new DownloadEvent(DownloadEvent.ACTION_ON_PROGRESS, progress));
                }
            }
            // Success is signalled only after all bytes are written and flushed.
            fos.flush();
            if (!emitter.isDisposed()) {
                emitter.onNext(new DownloadEvent(DownloadEvent.ACTION_ON_SUCCESS));
            }
        } catch (Exception e) {
            Log.e(DownloadManager2.TAG, e.getMessage());
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        } finally {
            // Streams are closed before onComplete, so the file is finished when the subscriber is
            // told.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                Log.e(DownloadManager2.TAG, "\u8f93\u5165\u8f93\u51fa\u6d41\u5173\u95ed\u5f02\u5e38," + e.getMessage());
                cancelCall();
            }

            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }
}
