/*
 * Listens to the download of one voice message's audio file. On the success event it writes the
 * local path into the message's JSON content, saves the message if it already has a database row,
 * and has the chat adapter redraw it. Other events and completion are ignored, and a failure is
 * only logged with the path.
 */
package observer;

import android.util.Log;

import com.google.gson.Gson;

import app.database.DbHelper;

import download.DownloadEvent;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Download of a voice message's file: once it is there, the message keeps the local path (stored)
 * and its row is drawn again.
 */
public class VoiceDownloadObserver implements Observer<DownloadEvent> {

    private static final String TAG = "VoiceDownloadObserver";

    private final IMChatAdapter adapter;
    private final IMMessage message;
    private final String filePath;

    public VoiceDownloadObserver(IMChatAdapter adapter, IMMessage message, String filePath) {
        this.adapter = adapter;
        this.message = message;
        this.filePath = filePath;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadEvent event) {
        // Progress and any other action leave the message untouched; only the success action
        // changes it.
        if (!DownloadEvent.ACTION_ON_SUCCESS.equals(event.action)) {
            return;
        }
        Gson gson = new Gson();
        // The content is the message's JSON body. If it parses to null, nothing is saved or
        // redrawn.
        VoiceMessage voice = gson.fromJson(message.getContent(), VoiceMessage.class);
        if (voice == null) {
            return;
        }
        voice.localPath = filePath;
        message.setContent(gson.toJson(voice));
        // A message without an id has no row yet, so only the in-memory copy and its list row
        // change.
        if (message.getId() != null) {
            DbHelper.getInstance().getSession().getMessageDao().update(message);
        }
        adapter.updateMessage(message);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "语音下载失败: " + filePath, e);
    }

    @Override
    public void onComplete() {
    }
}
