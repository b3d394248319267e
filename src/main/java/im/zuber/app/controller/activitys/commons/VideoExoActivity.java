package im.zuber.app.controller.activitys.commons;

import a5.r0_2;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import bg.z_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.o_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.c_2;
import com.google.android.exoplayer2.upstream.cache.g_2;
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

import threading.Schedulers;

import u4.h_2;

import app.util.AlertUtils;
import app.util.Logger;
import app.util.ToastUtil;

import videocache.VideoCacheManager;

import y2.d1_2;
import y2.e1_2;
import y2.q0_2;
import y2.s0_2;

public class VideoExoActivity extends ZuberActivity {
    public static final String CAN_DELETE_KEY = "canDelete";
    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";
    public static final String FROM_KEY = "FROM";
    public static final String MEDIA_FILE_KEY = "MEDIAFILE";
    public static final String ROOM_ID_KEY = "ROOMID";
    public static final String TAG = "VideoExoActivity";
    public static final boolean AUTO_PLAY = true;
    public View closeButton;
    public long elapsedTime;
    public View moreButton;
    public d1_2 player;
    public View placeholderView;
    public PlayerView playerView;
    public o_2 mediaSource;

    /**
     * Both are saved by releasePlayer and handed to a newly built player in preparePlayer. Both
     * start at 0.
     */
    public int resumeWindowIndex;
    public long resumePosition;
    public String roomId = null;
    public String source = null;
    public String bedId = null;
    public Integer videoId = null;
    public MediaFile mediaFile = null;
    public String videoUrl = null;
    public View deleteButton;

    public String videoUid = null;

    /**
     * Added in preparePlayer and removed in releasePlayer. On an error it shows a toast and writes
     * the error, uid and URL to the server trace.
     */
    public s0_2.d_2 playerListener = new s0_2.d_2() {
        @Override
        public void C(ExoPlaybackException error) {
            ToastUtil.showTextRes(VideoExoActivity.this, R.string.play_error);
            ApiClient.getInstance().logTrace("VideoExoActivity.onError(lineNumber:176) MediaPlayer=>errcode:" + error + "【VideoActivity.onError()】【uid=" + videoUid + ",url=" + videoUrl + "】");
        }

        @Override
        public void A(int value) {
        }

        @Override
        public void E() {
        }

        @Override
        public void K(boolean playWhenReady, int playbackState) {
            // The placeholder is hidden only when playWhenReady is set and the state equals 3.
            // Every other state leaves it showing.
            if (playWhenReady && playbackState == 3) {
                placeholderView.setVisibility(View.GONE);
            }
        }

        @Override
        public void O(e1_2 timeline, @Nullable Object manifest, int reason) {
        }

        @Override
        public void S(TrackGroupArray trackGroups, h_2 trackSelections) {
        }

        @Override
        public void c(q0_2 playbackParameters) {
        }

        @Override
        public void f(boolean enabled) {
        }

        @Override
        public void m(boolean enabled) {
        }

        @Override
        public void t(int value) {
        }
    };

    /**
     * Position and window are read before the player is released and nulled. After that,
     * preparePlayer builds a new player and onPause skips it.
     */
    public final void releasePlayer() {
        if (player != null) {
            resumePosition = player.getCurrentPosition();
            resumeWindowIndex = player.z();
            player.o0(playerListener);
            player.release();
            player = null;
        }
    }

    /**
     * The no-title and full-screen window settings must come before super.onCreate and
     * setContentView, because window features cannot be requested once content has been added.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exo);

        playerView = findViewById(R.id.video_view);
        placeholderView = findViewById(R.id.placeholder);
        closeButton = findViewById(R.id.close_btn);
        moreButton = findViewById(R.id.more_playtx);

        Intent intent = getIntent();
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
        mediaFile = in.getParcelableExtra(MEDIA_FILE_KEY);
        // A MediaFile extra takes priority. The Bed path below runs only when it is absent.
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

            // Delete is shown when the extra is missing. Confirming posts event 4149 carrying this
            // MediaFile, then closes the screen.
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
                                        EventBusManager.getInstance().postWithData(4149, mediaFile);
                                        finish();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null).show3();
                        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.button_blue));
                        dialog.getNegativeButton().setTextColor(getResources().getColor(R.color.button_black));
                    }
                });
            }
            // Returns here so that local media skips the Bed path, the report button and the
            // view-count call.
            return;
        }

        Parcelable parcelableExtra = in.getParcelableExtra(EXTRA_DATA_KEY);
        if (parcelableExtra != null) {
            z_2 obv = null;
            // Only a Bed yields a video. Any other Parcelable leaves obv null and ends in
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
            // Must run after videoUid is set, because the owner check compares against it.
            setupAccuseButton();
            // 等待接口返回，接口返回失败：关闭Activity，接口返回成功：获得最新Video对象
            if (obv != null) {
                // Playback waits for the server's Video. An API error shows the message with an
                // exit-only button, and a null Video closes the screen through showNoVideoInfo.
                obv.r0(Q(ActivityEvent.DESTROY)).r0(Schedulers.ioToMain()).b(new DataDialogObserver<Video>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        new ConfirmDialog.Builder(VideoExoActivity.this)
                                .setTitle(R.string.hint)
                                .setContent(msg)
                                .setPositiveButton(R.string.exit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show3();
                    }

                    @Override
                    public void onData(Video video) {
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
     * With no network, nothing is prepared and only a toast is shown. Off Wi-Fi, a warning is
     * shown but playback still starts.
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
        return AlertUtils.getNetworkType(this) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Always shows the fixed no-video toast and closes the screen.
     */
    public final void showNoVideoInfo(String errMsg) {
        ToastUtil.showTextRes(this, R.string.no_video_info);
        finish();
    }

    /**
     * The report button appears only for a room video not owned by the current user. It opens
     * UserOrRoomAccuseAct with a Room that holds only the id, plus a "video" flag.
     */
    public final void setupAccuseButton() {
        if (roomId != null) {
            if (UserCache.getInstance().isCurrentUserId(videoUid)) {
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(VideoExoActivity.this, UserOrRoomAccuseAct.class);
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
        // The player is kept across a pause and released only in onDestroy.
        if (player != null) {
            player.B(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releasePlayer();
    }

    public void preparePlayer(String url) {
        playerView.requestFocus();

        // The player is built only on the first call. Later calls reuse it and only set a new
        // media source.
        if (player == null) {
            d1_2.b_2 builder = new d1_2.b_2(this,
                    new y2.n_2(this));
            builder.c(new x4.n_2.b_2(this).a());
            builder.g(new DefaultTrackSelector(this, new com.google.android.exoplayer2.trackselection.a_2.d_2()));
            player = builder.a();
            playerView.setPlayer(player);
            player.B(AUTO_PLAY);
            player.c0(resumeWindowIndex, resumePosition);
        }

        Uri uri = Uri.parse(url);

        com.google.android.exoplayer2.upstream.a_2.a_3 dataSourceFactory =
                new c_2(this, r0_2.n0(this, getApplicationContext().getPackageName()));
        f3.f_2 extractorFactory = new f3.f_2();
        o_2.a_2 factory = null;
        // This checks the videoUrl field, not the url argument. The two are equal at every call
        // site shown.
        if(videoUrl.startsWith("https://")) {
            com.google.android.exoplayer2.upstream.cache.b_2 cdsf = null;
            // https sources read through the shared cache from VideoCacheManager. Everything else
            // uses the plain data source.
            g_2 videoCache = VideoCacheManager.getCache(getApplicationContext());
            cdsf = new com.google.android.exoplayer2.upstream.cache.b_2(videoCache, dataSourceFactory);
            factory = new o_2.a_2(cdsf, extractorFactory);

            // 后台预加载视频到缓存
            new Thread(new Runnable(){
                @Override
                public void run(){
                    VideoCacheManager.preload(uri, dataSourceFactory);
                }
            }).start();
        }else{
            factory = new o_2.a_2(dataSourceFactory, extractorFactory);
        }
        // The source is built from the url argument.
        mediaSource = factory.c(uri);
        player.K(mediaSource);

        player.p0(playerListener);
    }
}
