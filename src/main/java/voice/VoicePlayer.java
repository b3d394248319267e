/*
 * One shared player for voice messages. play parses the message content into a VoiceMessage with
 * Gson, picks the local file if it exists or else the remote address, and prepares a MediaPlayer
 * asynchronously. The callback gets onCreate at once, onStart once prepared, then onComplete or
 * onStop. Every state change runs under the instance lock, and release clears the player, callback
 * and id together.
 */
package voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import java.io.File;

/**
 * Plays voice messages, one at a time: the local recording when it is there, else the remote
 * file. Clicking the message that is playing stops it.
 */
public class VoicePlayer {

    private static final String TAG = "VoicePlayer";

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    /**
     * Told how the playing of one message goes.
     */
    public interface PlayCallback {
        void onCreate();

        void onStart();

        void onComplete();

        void onStop();
    }

    private MediaPlayer mediaPlayer;
    private PlayCallback callback;
    /**
     * Id of the message now playing, compared in play to spot a second click on the same message.
     */
    private Long playingId;

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized void play(Context context, IMMessage message, PlayCallback playCallback) {
        Long id = message.getId();
        // Worked out before stop, because stop clears playingId. A click on the message already
        // playing only stops it. Any other message that is playing is stopped first, and its
        // callback gets onStop.
        boolean same = isPlaying() && id != null && id.equals(playingId);
        stop();
        if (same) {
            return;
        }
        VoiceMessage voice = new Gson().fromJson(message.getContent(), VoiceMessage.class);
        if (voice == null) {
            return;
        }
        // A local path counts only while its file still exists; otherwise remoteURL is used.
        String source = !TextUtils.isEmpty(voice.localPath) && new File(voice.localPath).exists()
                ? voice.localPath : voice.remoteURL;
        if (TextUtils.isEmpty(source)) {
            Log.w(TAG, "语音消息没有可播放的地址");
            return;
        }
        callback = playCallback;
        playingId = id;
        callback.onCreate();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(source);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // stop may have cleared the callback meanwhile, and a null one is skipped.
                    PlayCallback c = callback;
                    if (c != null) {
                        c.onStart();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayCallback c;
                    // The callback is read and cleared under the lock, but onComplete is called
                    // after leaving the lock.
                    synchronized (VoicePlayer.this) {
                        c = callback;
                        release();
                    }
                    if (c != null) {
                        c.onComplete();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "播放失败 " + what + "/" + extra);
                    // Returning true marks the error as handled, so MediaPlayer sends no
                    // completion afterwards; stop has already released the player and reported
                    // onStop.
                    stop();
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "播放失败", e);
            stop();
        }
    }

    public synchronized void stop() {
        // Read before release clears it, so the listener of the stopped message still gets onStop.
        PlayCallback c = callback;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
        }
        release();
        if (c != null) {
            c.onStop();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        callback = null;
        playingId = null;
    }
}
