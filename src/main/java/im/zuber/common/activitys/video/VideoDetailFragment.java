/*
 * Plays one video URL with ExoPlayer inside a pager page, covering the video with a placeholder
 * until it is really playing. onCreate reads the URL from the arguments. onCreateView shows the
 * placeholder, then plays non-https paths as local files at once and sends https URLs through a
 * network check first. startPlayback builds the player lazily, restoring the window and position
 * that releasePlayer saved, and reads https sources through the VideoCacheManager cache while a
 * background thread preloads them. The lifecycle callbacks and the visibility hint pause and
 * resume the same player, and onDestroy releases it.
 */
package im.zuber.common.activitys.video;

import com.google.android.exoplayer2.util.Util;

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
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.trello.rxlifecycle3.components.support.RxFragment;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import im.zuber.app.R;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import app.util.AlertUtils;
import app.util.Logger;
import app.util.ToastUtil;

import videocache.VideoCacheManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public class VideoDetailFragment extends RxFragment {
    /**
     * Passed with DEBUG_LOG to Logger.log, which onCreateView calls to trace the source URL.
     */
    public final String TAG = VideoDetailFragment.class.getSimpleName();
    public static final boolean DEBUG_LOG = true;

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    public static final String ARG_URL = "url";

    public String url = null;

    /**
     * Visible from onCreateView until the listener sees playback ready with playWhenReady set.
     */
    public View placeholderView;
    /**
     * Replaced on every startPlayback call with a source for the newest URL.
     */
    public ProgressiveMediaSource mediaSource;
    public PlayerView playerView;
    public CustomTarget<Bitmap> thumbnailTarget;


    /**
     * The URL goes into the arguments Bundle rather than a field, so a fragment the framework
     * recreates can still read it in onCreate.
     */
    @NonNull
    public static VideoDetailFragment newInstance(String url) {
        VideoDetailFragment videoFrag = new VideoDetailFragment();
        Bundle transformArgs = new Bundle();

        transformArgs.putString(ARG_URL, url);
        videoFrag.setArguments(transformArgs);

        return videoFrag;
    }

    /**
     * With any connection it plays, only warning first when isWifiConnected is false; with none it
     * just shows a toast, so no player is built and the placeholder stays.
     */
    public final void playWithNetworkCheck(String url) {
        if (AlertUtils.isNetworkConnected(getActivity())) {
            if (!isWifiConnected()) {
                ToastUtil.showToast(getActivity(), R.string.nowifi_warning);
            }
            startPlayback(url);
        } else {
            ToastUtil.showToast(getActivity(), R.string.check_network);
        }
    }

    /**
     * Shows a toast and finishes the host activity, so it must run while the fragment is attached.
     */
    public final void showNoVideoInfoAndFinish(String url) {
        ToastUtil.showToast(getActivity(), R.string.no_video_info);
        getActivity().finish();
    }

    public final boolean isWifiConnected() {
        // True only when AlertUtils.getNetworkType returns 1; playWithNetworkCheck shows its
        // warning on false.
        return 1 == AlertUtils.getNetworkType(getActivity());
    }

    /**
     * Null until the first startPlayback and again after releasePlayer, which makes pause and
     * resume no-ops in those gaps.
     */
    public SimpleExoPlayer player;
    /**
     * playbackPosition and windowIndex are saved by releasePlayer and applied by seekTo when the
     * next player is built; before any release both are 0.
     */
    public long playbackPosition;
    public int windowIndex;

    public void startPlayback(String url) {
        playerView.requestFocus();

        // A player that already exists is reused; only the media source is replaced below.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getActivity(), new DefaultRenderersFactory(getActivity()));
            builder.setBandwidthMeter(new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(getActivity()).build());
            builder.setTrackSelector(new DefaultTrackSelector(getActivity(), new AdaptiveTrackSelection.Factory()));

            player = builder.build();
            playerView.setPlayer(player);
            // Plays at once only if the page is visible, so an off-screen pager page prepares its
            // video but stays paused.
            player.setPlayWhenReady(getUserVisibleHint());
            // For example, a player released at 12500 ms in window 0 is rebuilt and sought to
            // window 0 at 12500 ms.
            player.seekTo(windowIndex, this.playbackPosition);


        }

        Uri src = Uri.parse(url);

        // The user agent for HTTP requests is built from the app's package name.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                Util.getUserAgent(getActivity(), getActivity().getPackageName()));

        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource.Factory mediaSourceFactory = null;

        // An https URL is read through a cache data source, so bytes the player fetches land in
        // the VideoCacheManager cache.
        if (this.url.startsWith("https://")) {
            Cache simpleCache = VideoCacheManager.getCache(getActivity());
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory);
            mediaSourceFactory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory);

            //Video will be Cached in advance
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on its own thread, with the plain upstream factory and the same Uri the
                    // player reads.
                    VideoCacheManager.preload(src, dataSourceFactory);
                }
            }).start();
        } else {
            mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        }
        mediaSource = mediaSourceFactory.createMediaSource(src);

        // Preparing with the new source replaces any media the reused player held before.
        player.prepare(mediaSource);
        // The listener is what later hides the placeholder and reports errors.
        player.addListener(playerListener);
    }

    /**
     * Stops playback but keeps the player and its buffer, so resumePlayer can continue from the
     * same point.
     */
    public final void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Saves the position and window before release so the next startPlayback resumes there;
     * clearing player makes later pause and resume calls no-ops.
     */
    public final void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            player.removeListener(playerListener);

            player.release();
            player = null;
        }
    }

    /**
     * Does nothing before a player exists, for example while the network check has not let
     * playback start.
     */
    public final void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL stays null when the fragment has no arguments.
        url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_common_video_preview, container, false);
        placeholderView = rootView.findViewById(R.id.placeholder);
        placeholderView.setVisibility(View.VISIBLE);

        playerView = (PlayerView) rootView.findViewById(R.id.video_view);
        placeholderView = rootView.findViewById(R.id.placeholder);

        Logger.log(DEBUG_LOG, TAG, "【VideoExoActivity.onCreate()】" + "【bed.video.src=" + url + "】");
        if (!url.startsWith("https://")) {
            url = "file://" + url;
            Logger.log(DEBUG_LOG, TAG, "【VideoActivity.onCreate()】" + "【bed.video.src=" + url + "】");
            startPlayback(url);
        } else {
            // Remote videos start only after the network check passes.
            playWithNetworkCheck(url);
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release happens in onDestroy, after the position has been saved for any later rebuild.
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
        // Resumes only when the page is the visible one, so hidden pager pages stay paused after
        // the activity returns.
        if (getUserVisibleHint()) {
            resumePlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    }

    /**
     * Only onPlayerError and onPlayerStateChanged act; the other callbacks are empty.
     */
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onRepeatModeChanged(int value) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Any playback error only shows a toast; the placeholder stays visible.
            ToastUtil.showToast(getActivity(), R.string.play_error);
        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Both conditions are needed: a player that is ready but paused, such as an off-screen
            // page, keeps its placeholder.
            if (playWhenReady && playbackState == Player.STATE_READY) {
                // media actually playing
                //hide placeholder.
                getPlaceholderView(VideoDetailFragment.this).setVisibility(View.GONE);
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
        public void onLoadingChanged(boolean flag) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean flag) {

        }

        @Override
        public void onPositionDiscontinuity(int value) {

        }
    };

    /**
     * @return Placeholder view shown until playback is ready.
     */
    public static View getPlaceholderView(VideoDetailFragment videoSlidePageFragment) {
        // Static accessor the listener uses to reach the outer fragment's placeholder.
        return videoSlidePageFragment.placeholderView;
    }
}
