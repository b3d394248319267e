/*
 * Shows a local image file, whose path comes in EXTRA_IMAGE_PATH as set by createIntent, full
 * screen for inspection. Glide loads the file into a zoomable PhotoView sized to the screen. On
 * success it hides the progress bar; on failure it shows a toast and sends a trace log. The three
 * clickable views end the screen in different ways: tapping the image finishes with the
 * transition, the retake button finishes through finishOk, and the close button calls plain
 * finish.
 */
package im.zuber.common.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import im.zuber.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import app.util.DensityUtil;
import app.util.ToastUtil;

import im.zuber.common.CommonActivity;

import java.io.File;

import api.ApiClient;

public class IdentyImageActivity extends CommonActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    public PhotoView photoView;
    public ProgressBar loadingBar;
    public Button rePhotoButton;


    public static Intent createIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, IdentyImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        return intent;
    }

    @Override

    public void onClick(View v) {
        // One listener serves the image, the retake button and the close button, so clicks are
        // told apart by view id.
        if (v.getId() == R.id.image_single_view) {
            //点击图片直接关闭
            finishAfterTransition();
        } else if (v.getId() == R.id.re_photo_btn) {
            // Only retake exits through finishOk; close uses finish, so the two buttons take
            // different exit paths.
            finishOk();
        } else if (v.getId() == R.id.close_btn) {
            //点击关闭按钮
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_identify);

        photoView = findViewById(R.id.image_single_view);
        photoView.setOnClickListener(this);

        loadingBar = findViewById(R.id.loading);

        rePhotoButton=findViewById(R.id.re_photo_btn);
        rePhotoButton.setOnClickListener(this);

        View closedView=findViewById(R.id.close_btn);
        closedView.setOnClickListener(this);
        // If the extra is missing this is null, and new File(null) throws NullPointerException, so
        // the screen must be launched with a path as createIntent does.
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);

        // override caps decoding at screen size (for example 1080x1920), so larger photos are
        // downsampled before display.
        Glide.with(this).load(Uri.fromFile(new File(imagePath)))
                .override(DensityUtil.getScreenWidth(this),DensityUtil.getScreenHeight(this))
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ToastUtil.show(IdentyImageActivity.this, getString(R.string.jiazaishibai)+imagePath);
                ApiClient.getInstance().logTrace("本地图片查看加载失败:IdentyImageActivity.onException(行号:77)"+imagePath);
                // Returning false lets Glide go on with its normal failure handling for the
                // target; the loading bar stays visible after a failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable on the PhotoView as usual.
                return false;
            }
        }).into(photoView);


    }
}
