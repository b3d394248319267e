/*
 * Crop screen built on uCrop. onCreate loads the image from the intent's data Uri into the crop
 * view, with the EXTRA_IMAGE_PATH file as the output target. It fixes the crop aspect ratio and
 * the maximum output size from EXTRA_IMAGE_WIDTH and EXTRA_IMAGE_HEIGHT and styles the overlay.
 * Confirming in the title bar shows a loading dialog and starts cropAndSaveImage with this
 * activity as the callback. uCrop then calls onBitmapCropped, which returns the result Uri, or
 * onCropFailure, which cancels and finishes; both dismiss the dialog first.
 */
package im.zuber.common.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import app.util.ToastUtil;

import im.zuber.common.CommonActivity;
import im.zuber.common.activitys.ucrop.ZuberUCropView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;

import app.dialog.select.LoadingDialog;

/**
 * @Desc 裁剪页面
 */


public class UCropImageActivity extends CommonActivity implements BitmapCropCallback {

    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    public static final String EXTRA_IMAGE_WIDTH = "EXTRA_IMAGE_WIDTH";
    public static final String EXTRA_IMAGE_HEIGHT = "EXTRA_IMAGE_HEIGHT";

    public static final int COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public ZuberUCropView cropView;

    public Uri sourceUri;

    public LoadingDialog loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        //图片路径
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
        // The path extra is required; if it is missing, new File(null) throws before the crop view
        // is set up.
        sourceUri = Uri.fromFile(new File(imagePath));

        // Both limits default to 100, so with no size extras the crop is square and at most
        // 100x100. With 800 and 600 the ratio is 800/600 ≈ 1.333; the float cast keeps it from
        // becoming 1 through integer division.
        int maxWidth = getIntent().getIntExtra(EXTRA_IMAGE_WIDTH, 100);
        int maxHeight = getIntent().getIntExtra(EXTRA_IMAGE_HEIGHT, 100);

        try {
            cropView = findViewById(R.id.ucrop_view);
            // In uCrop's setImageUri the first Uri is the image to load and the second is where
            // the result is written. So the image comes from the intent's data, and the cropped
            // JPEG is saved to the EXTRA_IMAGE_PATH file.
            cropView.getCropImageView().setImageUri(intent.getData(), sourceUri);
            cropView.getCropImageView().setTargetAspectRatio((float) maxWidth / maxHeight);

            cropView.getCropImageView().setMaxResultImageSizeX(maxWidth);
            cropView.getCropImageView().setMaxResultImageSizeY(maxHeight);
            //控件的设置
            cropView.getOverlayView().setShowCropFrame(true);
            cropView.getOverlayView().setShowCropGrid(true);
            cropView.getOverlayView().setCropGridColumnCount(0);
            cropView.getOverlayView().setCropGridRowCount(0);

            cropView.getOverlayView().setCropGridStrokeWidth(1);
            cropView.getOverlayView().setCropFrameStrokeWidth(1);

            cropView.getOverlayView().setCropGridColor(Color.parseColor("#80ffffff"));
            cropView.getOverlayView().setDimmedColor(Color.parseColor("#8c000000"));
            cropView.getOverlayView().setCropFrameColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } catch (Exception e) {
            ToastUtil.show(context, getString(R.string.not_fit_your_phone));
        }

        ((TitleBar) findViewById(R.id.title_bar)).setRightText(R.string.enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                // Encodes JPEG at quality 90; the result or the failure arrives in one of the two
                // callbacks below.
                cropView.getCropImageView().cropAndSaveImage(COMPRESS_FORMAT, COMPRESS_QUALITY, UCropImageActivity.this);
            }
        });
    }


    @Override
    public void onCropFailure(@NonNull Throwable t) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On failure the screen exits only through cancelAndFinish, so the caller receives no Uri.
        cancelAndFinish();
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setData(resultUri);
        // The cropped image Uri travels as the result intent's data, not as an extra, so callers
        // read it with getData().
        finishOkWithResult(intent);
    }


}
