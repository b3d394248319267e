/*
 * Builds the app-promotion share poster. The layout is inflated once in the constructor, then
 * bindShare draws a QR code of the share link into it. Everything else on the poster comes from
 * the layout itself.
 */
package im.zuber.app.controller.views.promotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.contract.QrCodeUtil;
import app.util.DensityUtil;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.app.databinding.ViewSharePosterAppBinding;

/**
 * 推广App的分享海报：App图片加分享链接的二维码
 */
public class PromotionAppView extends FrameLayout {
    public ViewSharePosterAppBinding binding;

    public PromotionAppView(Context context) {
        this(context, null);
    }

    public PromotionAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSharePosterAppBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindShare(UserShare share) {
        // A null share or an empty link leaves the QR image as it was.
        if (share == null || TextUtils.isEmpty(share.url)) {
            return;
        }
        try {
            // 100dp is converted to pixels for the bitmap's width and height, so the code keeps
            // the same size on screens of any density.
            int size = DensityUtil.dp2px(getContext(), 100);
            Bitmap qr = QrCodeUtil.createQrCode(share.url, size, size);
            binding.viewSharePosterAppQr.setImageBitmap(qr);
        } catch (Exception e) {
            // A failed QR build is only printed, and the poster then has no code.
            e.printStackTrace();
        }
    }
}
