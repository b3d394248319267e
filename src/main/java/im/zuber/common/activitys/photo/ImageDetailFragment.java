/*
 * Shows one image full screen on a pager page, choosing a viewer from the url argument. GIF and
 * BMP urls, and every fallback, go through Glide into a zoomable PhotoView via loadImage. Other
 * local paths go straight to a SubsamplingScaleImageView, and other remote urls are first
 * downloaded by Glide to a file that is then handed to the same scale view. The progress bar is
 * shown on entry and hidden by whichever viewer reports its image ready. onCreate must set the url
 * before onCreateView reads it to choose the viewer.
 */
package im.zuber.common.activitys.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.zuber.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.util.DensityUtil;
import app.util.Logger;
import app.util.ToastUtil;

import lifecycle.ActivityUtil;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import java.io.File;

public class ImageDetailFragment extends RxFragment {
    public static final boolean DEBUG = false;
    public final String logTag = ImageDetailFragment.class.getSimpleName();
    public static final String ARG_URL = "url";
    @Nullable
    public String url;
    public PhotoView photoView;
    public RequestManager glideManager;
    public LoadingDialog loader;
    public ProgressBar progressBar;
    public SubsamplingScaleImageView scaleImageView;
    public CustomTarget<Bitmap> bitmapTarget;
    /**
     * Hides the progress bar once the scale view has decoded its image; both scale-view branches
     * of onCreateView attach it.
     */
    public SubsamplingScaleImageView.DefaultOnImageEventListener imageEventListener = new SubsamplingScaleImageView.DefaultOnImageEventListener() {
        @Override
        public void onImageLoaded() {
            progressBar.setVisibility(View.GONE);
        }
    };
    /**
     * Shared by both viewers; returning true marks each long press as consumed.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    /**
     * The url goes into the argument bundle so the framework can restore it when it recreates the
     * fragment; onCreate reads it back.
     */
    @NonNull
    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        f.setArguments(args);

        return f;
    }


    /**
     * Glide path into the PhotoView, which needs onCreateView to have set the views and
     * glideManager first. A remote url loads at full size when the flag is true. Otherwise it goes
     * through override(screenWidth), which gives Glide a square box of that side, for example 1080
     * by 1080 on a 1080-pixel-wide screen, and the bitmap is sized for that box.
     */
    public final void loadImage(boolean isFitCenterOrCenterCrop, View.OnLongClickListener longClickListener) {
        //通用逻辑
        //加载图片中..
        progressBar.setVisibility(View.VISIBLE);
        //设置图片不可见
        scaleImageView.setVisibility(View.GONE);
        photoView.setOnLongClickListener(longClickListener);

        RequestBuilder requestBuilder = null;
        // Any url without the substring "http" is taken as a local file path and loaded through a
        // file Uri.
        if (!url.contains("http")) {
            requestBuilder = glideManager.load(Uri.fromFile(new File(url)));
        } else {
            if (isFitCenterOrCenterCrop) {
                requestBuilder = glideManager.load(url);
            } else {
                int screenWidth = DensityUtil.getScreenWidth(getContext());
                requestBuilder = glideManager.load(url).override(screenWidth);
            }
        }

        // Both callbacks return false, so Glide still does its default handling: it sets the
        // resource into the PhotoView on success and runs its error handling on failure. On
        // failure the url goes to ApiClient's trace log and the progress bar stays visible.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e,
                                        Object model,
                                        Target target,
                                        boolean isFirstResource) {
                ApiClient.getInstance().logTrace("图片查看加载失败:ImageActivity.onException(行号:77)" + url);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model,
                                           Target target,
                                           DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(photoView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments gets a null url, which onCreateView reports with a
        // toast instead of loading.
        url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_common_image_preview, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        // Stays visible until a load callback or the null-url branch hides it.
        progressBar.setVisibility(View.VISIBLE);
        scaleImageView = (SubsamplingScaleImageView) v.findViewById(R.id.image_single_view);
        // A set tile size lets the view decode its first tiles once the file is read; left to its
        // own choice it waits for a first draw to learn the canvas's limit, and until then is black.
        scaleImageView.setMaxTileSize(2048);
        photoView = (PhotoView) v.findViewById(R.id.image);
        // Binds Glide requests to this fragment's lifecycle.
        glideManager = Glide.with(this);
        final Context context = container.getContext();
        // Nothing is loaded once the host context is no longer alive, but the inflated view is
        // still returned.
        if (ActivityUtil.isAlive(context)) {
            if (url != null) {
                // GIF and BMP urls, in any letter case, always take the Glide path.
                if (url.toLowerCase().contains(".gif") || url.toLowerCase().contains(".bmp")) {
                    loadImage(false, longClickListener);
                } else {
                    if (!url.contains("http")) {
                        // Local files feed the scale view directly; if setting it up throws, the
                        // Glide path is tried instead.
                        try {
                            photoView.setVisibility(View.GONE);
                            scaleImageView.setVisibility(View.VISIBLE);
                            scaleImageView.setImage(ImageSource.uri(Uri.fromFile(new File(url))));
                            scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF); // 图片根据exif信息自动调整方向
                            scaleImageView.setOnLongClickListener(longClickListener);
                            scaleImageView.setOnImageEventListener(imageEventListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadImage(false, longClickListener);
                        }
                    } else {
                        // Downloads the remote image to a file so the scale view can read it
                        // through a file Uri, as with local paths.
                        glideManager.download(url).into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // The download can finish after the host has gone, so the views
                                // are only touched while the context is alive.
                                if (ActivityUtil.isAlive(context)) {
                                    Logger.log(DEBUG, logTag, "【ImageDetailFragment.onResourceReady(ScaleImageView加载完成)】【getAbsolutePath=】" + resource.getAbsolutePath());
                                    photoView.setVisibility(View.GONE);
                                    scaleImageView.setVisibility(View.VISIBLE);
                                    scaleImageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                    scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF); // 图片根据exif信息自动调整方向
                                    scaleImageView.setOnLongClickListener(longClickListener);
                                    scaleImageView.setOnImageEventListener(imageEventListener);


                                } else {
                                    Logger.log(DEBUG, logTag, "【ImageDetailFragment.onResourceReady(ScaleImageView页面已经销毁,无需加载)】【start】");
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // When Glide clears this target, the scale view releases its
                                // resources; any exception from that is printed and ignored.
                                try {
                                    scaleImageView.recycle();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Logger.logError(DEBUG, logTag, "【ImageDetailFragment.onLoadFailed(加载失败)】【end】");
                                // Falls back to the Glide path into the PhotoView, but only while
                                // the host is alive.
                                if (ActivityUtil.isAlive(context)) {
                                    loadImage(false, longClickListener);
                                } else {
                                    Logger.log(DEBUG, logTag, "【ImageDetailFragment.onResourceReady(ScaleImageView页面已经销毁,无需加载)】【start】");
                                }


                            }
                        });
                    }

                }

            } else {
                // Without a url the progress bar is hidden, so the page does not keep showing it.
                ToastUtil.show(getContext(), getResources().getString(R.string.tupianbucunzai));
                progressBar.setVisibility(View.GONE);
            }

        }
        return v;
    }


}
