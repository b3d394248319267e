package im.zuber.common.activitys.video;

import a5.r0_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.a_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.g_2;
import com.trello.rxlifecycle3.components.support.RxFragment;

import f3.f_2;

import res.ResourceIds;

import u4.h_2;

import app.util.AlertUtils;
import app.util.Logger;
import app.util.ToastUtil;

import videocache.CacheUtil;

import y2.d1_2;
import y2.e1_2;
import y2.n_2;
import y2.q0_2;
import y2.s0_2;

/**
 * Plays the single video URL passed in its arguments. The placeholder view stays visible until the
 * player reports it is ready and playing.
 */
public class VideoDetailFragment extends RxFragment {
    public final String TAG = VideoDetailFragment.class.getSimpleName();
    public static final boolean DEBUG_LOG = true;

    public static final String ARG_URL = "url";

    public String url = null;

    public View placeholderView;
    public ProgressiveMediaSource mediaSource;
    public PlayerView playerView;
    public CustomTarget<Bitmap> thumbnailTarget;


    @NonNull
    public static VideoDetailFragment newInstance(String url) {
        VideoDetailFragment videoFrag = new VideoDetailFragment();
        Bundle transformArgs = new Bundle();

        transformArgs.putString(ARG_URL, url);
        videoFrag.setArguments(transformArgs);

        return videoFrag;
    }

    /**
     * Plays on any connection and only warns when it is not Wi-Fi. With no connection it shows a
     * toast and does not start playback.
     */
    public final void playWithNetworkCheck(String url) {
        if (AlertUtils.isNetworkConnected(getActivity())) {
            if (!isWifiConnected()) {
                ToastUtil.showToast(getActivity(), ResourceIds.String.nowifi_warning);
            }
            startPlayback(url);
        } else {
            ToastUtil.showToast(getActivity(), ResourceIds.String.check_network);
        }
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    public final void showNoVideoInfoAndFinish(String url) {
        ToastUtil.showToast(getActivity(), ResourceIds.String.no_video_info);
        getActivity().finish();
    }

    public final boolean isWifiConnected() {
        return 1 == AlertUtils.getNetworkType(getActivity());
    }

    public d1_2 player;
    /**
     * Saved by releasePlayer and used to seek when a new player is built. Both start at 0, so a
     * first player starts at the beginning.
     */
    public long playbackPosition;
    public int windowIndex;

    public void startPlayback(String url) {
        playerView.requestFocus();

        // An existing player is reused, keeping its position. Only after releasePlayer does a new
        // one get built and seeked.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            d1_2.b_2 builder = new d1_2.b_2(getActivity(), new n_2(getActivity()));
            builder.c(new x4.n_2.b_2(getActivity()).a());
            builder.g(new DefaultTrackSelector(getActivity(), new a_2.d_2()));

            player = builder.a();
            playerView.setPlayer(player);
            player.B(true);
            player.c0(windowIndex, this.playbackPosition);


        }

        Uri src = Uri.parse(url);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                r0_2.n0(getActivity(), getActivity().getPackageName()));

        final f_2 extractorsFactory = new f_2();
        ProgressiveMediaSource.Factory mediaSourceFactory = null;

        if (this.url.startsWith("https://")) {
            g_2 simpleCache = CacheUtil.getSimpleCache(getActivity());
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory);
            mediaSourceFactory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory);

            //Video will be Cached in advance
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CacheUtil.preCache(src, dataSourceFactory);
                }
            }).start();
        } else {
            mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        }
        // A new media source is made on every call, even when the player is reused.
        mediaSource = mediaSourceFactory.createMediaSource(src);

        player.K(mediaSource);
        player.p0(playerListener);
    }

    public final void pausePlayer() {
        // Does nothing when no player exists, for example after releasePlayer.
        if (player != null) {
            player.B(false);
            player.d();
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // Position and window are read before release so the next startPlayback resumes where
            // this one stopped.
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.z();
            player.o0(playerListener);

            player.release();
            // Nulling the player makes pause and resume no-ops and makes the next startPlayback
            // build a fresh player.
            player = null;
        }
    }

    /**
     * Differs from pausePlayer only in the boolean passed.
     */
    public final void resumePlayer() {
        if (player != null) {
            player.B(true);
            player.d();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance sets the argument. Without it, url stays null.
        url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds.Layout2.fragment_common_video_preview, container, false);
        placeholderView = rootView.findViewById(ResourceIds.Id.placeholder);
        placeholderView.setVisibility(View.VISIBLE);

        playerView = (PlayerView) rootView.findViewById(ResourceIds.Id.video_view);
        placeholderView = rootView.findViewById(ResourceIds.Id.placeholder);

        Logger.log(DEBUG_LOG, TAG, "【VideoExoActivity.onCreate()】" + "【bed.video.src=" + url + "】");
        if (!url.startsWith("https://")) {
            url = "file://" + url;
            Logger.log(DEBUG_LOG, TAG, "【VideoActivity.onCreate()】" + "【bed.video.src=" + url + "】");
            startPlayback(url);
        } else {
            playWithNetworkCheck(url);
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player lives until onDestroy, not onDestroyView.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager, off-screen pages pause and the shown page resumes. This may run before the
        // view exists, when both calls are no-ops.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    }

    public s0_2.d_2 playerListener = new s0_2.d_2() {
        @Override
        public void A(int value) {

        }

        @Override
        public void C(ExoPlaybackException error) {
            // Errors only show a toast, and the placeholder stays visible.
            ToastUtil.showToast(getActivity(), ResourceIds.String.play_error);
        }

        @Override
        public void E() {

        }

        @Override
        public void K(boolean playWhenReady, int playbackState) {
            // playback state 3: ready
            if (playWhenReady && playbackState == 3) {
                // media actually playing
                //hide placeholder.
                getPlaceholderView(VideoDetailFragment.this).setVisibility(View.GONE);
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
        public void f(boolean flag) {

        }

        @Override
        public void m(boolean flag) {

        }

        @Override
        public void t(int value) {

        }
    };

    /**
     * @return Placeholder view shown until playback is ready.
     */
    public static View getPlaceholderView(VideoDetailFragment videoSlidePageFragment) {
        return videoSlidePageFragment.placeholderView;
    }
}
