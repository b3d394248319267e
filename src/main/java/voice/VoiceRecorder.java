/*
 * Records one voice note as AAC in the app's files/voice folder. startRecording prepares
 * MediaRecorder and posts ticker, which runs again every 100 ms while recording. At MAX_SECONDS
 * the ticker stops the recording itself and hands the file to the control listener. stopRecording
 * and discardRecording both clear recording and remove the ticker before touching the recorder.
 */
package voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import im.zuber.android.imkit.view.IMInputMessageControl;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message with MediaRecorder while the talk button is held. It tells the
 * recorder overlay through its handler: what 1 = level frame (0..5), what 2 = seconds left in the
 * last ten, what 3 = time is up (the recording is then stopped and sent).
 */
public class VoiceRecorder {

    /** Longest recording, in seconds. */
    public static final int MAX_SECONDS = 60;

    private static final int FRAME_COUNT = 6;
    private static final long TICK_MS = 100;

    private final Handler handler;
    private IMInputMessageControl.ControlListener controlListener;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    /**
     * True from start until stop or discard. A second stop therefore returns 0 and leaves the
     * recorder alone.
     */
    private boolean recording;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Whole seconds since the start, taken from elapsedRealtime so that changes to the
            // wall clock do not affect it.
            long elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000;
            if (elapsed >= MAX_SECONDS) {
                int length = stopRecording();
                handler.sendMessage(Message.obtain(handler, 3));
                if (length > 0 && controlListener != null) {
                    controlListener.onVoiceSend(getVoiceFilePath(), length);
                }
                return;
            }
            // From 50 seconds on, the level frames give way to the countdown: at 52 seconds the
            // message carries 8.
            if (elapsed >= MAX_SECONDS - 10) {
                handler.sendMessage(Message.obtain(handler, 2, (int) (MAX_SECONDS - elapsed)));
            } else {
                int amplitude = 0;
                try {
                    amplitude = recorder.getMaxAmplitude();
                } catch (Exception ignored) {
                }
                // The amplitude is at most 32767, so amplitude * 6 / 32768 stays between 0 and 5.
                // For example, 16000 gives 96000 / 32768 = 2.
                int frame = Math.min(FRAME_COUNT - 1, amplitude * FRAME_COUNT / 32768);
                handler.sendMessage(Message.obtain(handler, 1, frame));
            }
            // Reposted only after a frame or countdown message; the time-up branch returned above
            // and ends the loop.
            handler.postDelayed(this, TICK_MS);
        }
    };

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public void setControlListener(IMInputMessageControl.ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void startRecording(Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "voice");
        // If the folder is missing and cannot be made, nothing is started and the caller gets the
        // IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建语音目录 " + dir);
        }
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(16000);
        recorder.setOutputFile(voiceFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        handler.post(ticker);
    }

    /**
     * Stops and keeps the recording.
     *
     * @return its length in whole seconds, 0 when nothing was recorded
     */
    public int stopRecording() {
        if (!recording) {
            return 0;
        }
        recording = false;
        handler.removeCallbacks(ticker);
        // Truncated to whole seconds, so 2.9 s gives 2. Anything under one second gives 0, and the
        // file is then deleted below.
        int length = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: no audio was written.
            length = 0;
        } finally {
            // Releasing in finally frees the recorder even when stop throws.
            recorder.release();
            recorder = null;
        }
        if (length <= 0 && voiceFile != null) {
            voiceFile.delete();
        }
        // Capped at MAX_SECONDS in case the stop comes slightly after the limit.
        return Math.min(length, MAX_SECONDS);
    }

    /**
     * Stops and throws the recording away.
     */
    public void discardRecording(boolean delete) {
        if (recording) {
            recording = false;
            handler.removeCallbacks(ticker);
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            } finally {
                recorder.release();
                recorder = null;
            }
        }
        // The file is removed only when asked; otherwise it stays at getVoiceFilePath.
        if (delete && voiceFile != null) {
            voiceFile.delete();
        }
    }

    public String getVoiceFilePath() {
        return voiceFile != null ? voiceFile.getAbsolutePath() : null;
    }
}
