/*
 * Plays one video full screen with ExoPlayer. onCreate takes one of three inputs. A MediaFile
 * extra plays directly, local or https, with an optional delete button. A Bed extra first calls
 * the viewVideo API and then plays the src it returns. Anything else shows a no-video toast and
 * closes. preparePlayer builds the player once and plays https sources through the video cache,
 * with a background preload. onPause pauses, and onDestroy releases the player after saving its
 * position.
 */
package im.zuber.app.controller.activitys.commons;

import com.google.android.exoplayer2.util.Util;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.trello.rxlifecycle3.android.ActivityEvent;

import account.UserCache;

import api.ApiClient;

import app.dialog.ConfirmDialog;

import app.event.message.EventBusManager;

import im.zuber.android.api.params.ViewVideoParamBuilder;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.cloudup.model.MediaFile;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import app.util.AlertUtils;
import app.util.Logger;
import app.util.ToastUtil;

import videocache.VideoCacheManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public class VideoExoActivity extends ZuberActivity {
    public static final String CAN_DELETE_KEY = "canDelete";
    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";
    public static final String FROM_KEY = "FROM";
    public static final String MEDIA_FILE_KEY = "MEDIAFILE";
    public static final String ROOM_ID_KEY = "ROOMID";
    public static final String TAG = "VideoExoActivity";
    /**
     * Passed to setPlayWhenReady when the player is built, so playback starts as soon as it is
     * ready.
     */
    public static final boolean AUTO_PLAY = true;
    public View closeButton;
    public long elapsedTime;
    public View moreButton;
    public SimpleExoPlayer player;
    public View placeholderView;
    public PlayerView playerView;
    public com.google.android.exoplayer2.source.MediaSource mediaSource;

    /**
     * Saved by releasePlayer and passed to seekTo when preparePlayer builds a player. On the first
     * build both are zero, so playback starts at the beginning.
     */
    public int resumeWindowIndex;
    public long resumePosition;
    /**
     * A non-null roomId is what makes setupAccuseButton show the report button.
     */
    public String roomId = null;
    public String source = null;
    public String bedId = null;
    public Integer videoId = null;
    public MediaFile mediaFile = null;
    public String videoUrl = null;
    public View deleteButton;

    /**
     * Uploader uid from the Bed path, used for the ownership check and in error traces. It stays
     * null on the MediaFile path.
     */
    public String videoUid = null;

    /**
     * Added to the player in preparePlayer and removed in releasePlayer; only the error and state
     * callbacks do anything.
     */
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            ToastUtil.showTextRes(VideoExoActivity.this, R.string.play_error);
            // The trace carries the error plus videoUid and videoUrl. The screen stays open after
            // a playback error.
            ApiClient.getInstance().logTrace("VideoExoActivity.onError(lineNumber:176) MediaPlayer=>errcode:" + error + "【VideoActivity.onError()】【uid=" + videoUid + ",url=" + videoUrl + "】");
        }

        @Override
        public void onRepeatModeChanged(int value) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The placeholder is hidden only when playWhenReady is set and the state is
            // STATE_READY. Every other state leaves it showing.
            if (playWhenReady && playbackState == Player.STATE_READY) {
                placeholderView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onLoadingChanged(boolean enabled) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean enabled) {
        }

        @Override
        public void onPositionDiscontinuity(int value) {
        }
    };

    /**
     * Does nothing when no player was built, for example when the screen closed for lack of a
     * video. Nulling player lets the null checks in onPause and preparePlayer treat it as gone.
     */
    public final void releasePlayer() {
        if (player != null) {
            resumePosition = player.getCurrentPosition();
            resumeWindowIndex = player.getCurrentWindowIndex();
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and fullscreen flags come before super.onCreate and setContentView,
        // since Android accepts requestWindowFeature only before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exo);

        playerView = findViewById(R.id.video_view);
        placeholderView = findViewById(R.id.placeholder);
        closeButton = findViewById(R.id.close_btn);
        moreButton = findViewById(R.id.more_playtx);

        Intent intent = getIntent();
        // roomId decides later whether the report button appears.
        roomId = intent.getStringExtra(ROOM_ID_KEY);
        source = intent.getStringExtra(FROM_KEY);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Activity界面
                finish();
            }
        });

        Intent in = getIntent();
        // The MediaFile extra takes priority; when it is present, the EXTRA_DATA branch below is
        // never reached.
        mediaFile = in.getParcelableExtra(MEDIA_FILE_KEY);
        if (mediaFile != null) {
            // 获取视频资源链接
            videoUrl = mediaFile.getVideoPath();
            Logger.log(true, TAG,"【VideoExoActivity.onCreate()】【bed.video.src="+videoUrl+"】");
            if(!videoUrl.startsWith("https://")){
                videoUrl = "file://"+videoUrl;
                Logger.log(true, TAG,"【VideoActivity.onCreate()】【bed.video.src="+videoUrl+"】");
                preparePlayer(videoUrl);
            }else{
                checkNetworkAndPlay(videoUrl);
            }

            // canDelete defaults to true when the extra is absent, so the delete footer shows
            // unless the caller passes false.
            boolean canDelete = in.getBooleanExtra(CAN_DELETE_KEY, true);
            if (canDelete) {
                deleteButton = findViewById(R.id.footer_delete_rl);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog.Builder(VideoExoActivity.this)
                                .setTitle(R.string.hint)
                                .setContent(R.string.confirm_delete)
                                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Posts the MediaFile on the event bus under code 4149 and
                                        // closes; this screen deletes nothing itself.
                                        EventBusManager.getInstance().postWithData(4149, mediaFile);
                                        finish();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null).show();
                        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.button_blue));
                        dialog.getNegativeButton().setTextColor(getResources().getColor(R.color.button_black));
                    }
                });
            }
            // Returning here means the report button is never set up on the MediaFile path.
            return;
        }

        Parcelable parcelableExtra = in.getParcelableExtra(EXTRA_DATA_KEY);
        if (parcelableExtra != null) {
            Observable obv = null;
            // Only a Bed produces a request. Any other Parcelable leaves obv null and ends in
            // showNoVideoInfo.
            if (parcelableExtra instanceof Bed) {
                Bed bed = (Bed) parcelableExtra;
                // 获取视频资源链接
                Video video = bed.video;
                videoUrl = video.src;
                videoUid = video.uid;
                Logger.log(true, TAG,"【VideoActivity.onCreate()】【bed.video.src="+bed.video.src+"】");
                // 更新该Bed的视频浏览数，并返回最新视频链接
                bedId = "" + bed.id;
                videoId = bed.video.id;
                obv = ApiClient.getInstance().getLogService().viewVideo(new ViewVideoParamBuilder(bedId).buildMap());
            }
            // Runs after videoUid is assigned, so the ownership check sees the uploader's uid. For
            // a non-Bed parcelable, videoUid is still null.
            setupAccuseButton();
            // 等待接口返回，接口返回失败：关闭Activity，接口返回成功：获得最新Video对象
            if (obv != null) {
                obv.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(new DataDialogObserver<Video>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        // The error dialog's only button closes the screen, so a failed viewVideo
                        // call never plays the Bed's original src.
                        new ConfirmDialog.Builder(VideoExoActivity.this)
                                .setTitle(R.string.hint)
                                .setContent(msg)
                                .setPositiveButton(R.string.exit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void onData(Video video) {
                        // The src from the response replaces the one taken from the Bed. A null
                        // Video closes the screen.
                        if (video != null) {
                            videoUrl = video.src;
                            checkNetworkAndPlay(videoUrl);
                        } else {
                            showNoVideoInfo("");
                        }
                    }
                });
            } else {
                showNoVideoInfo("");
            }
        } else {
            showNoVideoInfo("");
        }
    }

    /**
     * Without a network, only a toast appears, nothing is prepared, and the screen stays open. On
     * a non-Wi-Fi network, the warning toast shows but playback still starts.
     */
    public final void checkNetworkAndPlay(String videoUrl) {
        boolean network = AlertUtils.isNetworkAvailable(this);
        if (network) {
            if (!isWifiConnected()) {
                ToastUtil.showTextRes(this, R.string.nowifi_warning);
            }
            preparePlayer(videoUrl);
        } else {
            ToastUtil.showTextRes(this, R.string.check_network);
        }
    }

    public final boolean isWifiConnected() {
        // Any network type other than TYPE_WIFI, including mobile data, counts as not Wi-Fi here.
        return AlertUtils.getNetworkType(this) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The toast text is fixed and the activity finishes; every caller here passes an empty errMsg.
     */
    public final void showNoVideoInfo(String errMsg) {
        ToastUtil.showTextRes(this, R.string.no_video_info);
        finish();
    }

    public final void setupAccuseButton() {
        // Without a roomId the report button keeps its layout default. When the current user
        // uploaded the video, the button is hidden.
        if (roomId != null) {
            if (UserCache.getInstance().isCurrentUserId(videoUid)) {
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(VideoExoActivity.this, UserOrRoomAccuseAct.class);
                        // The Room carries only its id. The video flag tells the accuse screen the
                        // report comes from a video.
                        Room room = new Room();
                        room.id = roomId;
                        intent.putExtra("accuseObject", room);
                        intent.putExtra("video", true);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so position and buffers are kept. onResume only calls super
        // and does not restart playback.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. It saves position and detaches the listener before release.
        releasePlayer();
    }

    public void preparePlayer(String url) {
        playerView.requestFocus();

        // The player is built only on the first call; later calls reuse it and just prepare a new
        // source.
        if (player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this,
                    new com.google.android.exoplayer2.DefaultRenderersFactory(this));
            builder.setBandwidthMeter(new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(this).build());
            builder.setTrackSelector(new DefaultTrackSelector(this, new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory()));
            player = builder.build();
            playerView.setPlayer(player);
            player.setPlayWhenReady(AUTO_PLAY);
            // Seeks to the saved window and position, which are both zero unless releasePlayer ran
            // before.
            player.seekTo(resumeWindowIndex, resumePosition);
        }

        Uri uri = Uri.parse(url);

        com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getApplicationContext().getPackageName()));
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        ProgressiveMediaSource.Factory factory = null;
        // The branch tests the videoUrl field, not the url parameter. Every caller here passes
        // videoUrl, so the two match.
        if(videoUrl.startsWith("https://")) {
            com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory cdsf = null;
            Cache videoCache = VideoCacheManager.getCache(getApplicationContext());
            // Wraps the upstream factory so https reads go through VideoCacheManager's cache.
            cdsf = new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(videoCache, dataSourceFactory);
            factory = new ProgressiveMediaSource.Factory(cdsf, extractorFactory);

            // 后台预加载视频到缓存
            new Thread(new Runnable(){
                @Override
                public void run(){
                    // Preloads the same uri on its own thread. Playback does not wait for it.
                    VideoCacheManager.preload(uri, dataSourceFactory);
                }
            }).start();
        }else{
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory);
        }
        mediaSource = factory.createMediaSource(uri);
        player.prepare(mediaSource);

        player.addListener(playerListener);
    }
}
