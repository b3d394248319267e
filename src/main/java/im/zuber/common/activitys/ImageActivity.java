/*
 * Full-screen viewer for an image given as a path or URL string in EXTRA_IMAGE_PATH. Glide
 * downloads the source to a file, which is then given to SubsamplingScaleImageView so large images
 * can be zoomed, with EXIF orientation applied. A tap on either the root layout or the image
 * finishes with the shared-element transition. The progress bar is hidden only once the file is
 * ready.
 */
package im.zuber.common.activitys;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;

import im.zuber.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.util.ToastUtil;

import im.zuber.common.CommonActivity;

import java.io.File;
import java.util.List;

import api.ApiClient;

/**
 * @desc 显示图片页面
 */
public class ImageActivity extends CommonActivity {

    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    public static final String TRANSITION_IMAGE_VIEW = "transition_image_view";
    public SubsamplingScaleImageView imageView;


    public ProgressBar loadingBar;

    public RelativeLayout rootLayout;


    /**
     * Turns the root background black when onSharedElementEnd fires; it reads rootLayout, which is
     * assigned in onCreate.
     */
    public final SharedElementCallback sharedElementCallback = new SharedElementCallback() {
        @Override
        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
            rootLayout.setBackgroundColor(Color.BLACK);
        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finishAfterTransition();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so both window calls come
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);
        //初始化变量
        rootLayout = findViewById(R.id.root_view);
        rootLayout.setOnClickListener(clickListener);
        imageView = findViewById(R.id.image_single_view);
        imageView.setOnClickListener(clickListener);
        loadingBar = findViewById(R.id.loading);

        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);

        // downloadOnly fetches the original data into a File instead of a decoded bitmap, so the
        // tiling view can read it from disk at full resolution.
        Glide.with(this).load(imagePath).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                //自动适配屏幕方向
                imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the progress bar stays visible, and the user gets a toast while the
                // path is sent through logTrace.
                ToastUtil.show(context, getString(R.string.tupianjiazaishibai));
                ApiClient.getInstance().logTrace("图片查看加载失败:ImageActivity.onException(行号:88)"+imagePath);

            }
        });


    }


}
