/*
 * Turns one OkHttp request into an RxJava observable whose events come from the HTTP callbacks.
 * Subscribing stores the emitter, ties cancellation to the call and enqueues the request on a new
 * client. A successful body is streamed to the file at path with a progress event per chunk, then
 * a success event and completion; failures become onError. The call and emitter fields are
 * overwritten on every subscription.
 */
package download;

import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.functions.Cancellable;

public class FileDownloader implements ObservableOnSubscribe<DownloadEvent>, Callback {
    public Call call;
    public ObservableEmitter emitter;
    public Request request;
    public String path;

    public FileDownloader(Request requestBase, String path) {
        this.request = requestBase;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<DownloadEvent> emitter) throws Exception {
        this.emitter = emitter;
        // Cancel the HTTP call when the subscriber goes away
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                cancelCall();
            }
        });
        call = new OkHttpClient().newCall(request);
        // The request runs asynchronously, so subscribe returns at once and events arrive later
        // through onFailure or onResponse.
        call.enqueue(this);
    }

    /**
     * The null and canceled checks let this run from the cancellable and the callbacks in any
     * order.
     */
    public void cancelCall() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.call = call;
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
        cancelCall();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.call = call;
        // Held locally: on an error, a retry resubscribes and replaces the field before finally runs.
        ObservableEmitter emitter = this.emitter;
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // The status is checked after the body stream is opened, so the finally block closes
            // that stream as well.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            File file = new File(path);
            // Opening the stream creates or truncates the file, so a retry restarts the download
            // from byte zero.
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
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                Log.e(DownloadManager2.TAG, "\u8f93\u5165\u8f93\u51fa\u6d41\u5173\u95ed\u5f02\u5e38," + e.getMessage());
                cancelCall();
            }

            // After onError the emitter reports itself disposed, so completion is skipped on the
            // failure path; on success it ends the stream.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }
}
