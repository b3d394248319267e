/*
 * Fills the room share poster from a UserShare: the title and first subtitle as text, the medium
 * photo loaded by Glide, and a QR code of the share link. The layout is inflated once in the
 * constructor, and bindShare can be called again to refill it.
 */
package im.zuber.app.controller.views.promotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import app.contract.QrCodeUtil;
import app.util.DensityUtil;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.app.databinding.ViewSharePosterRoomBinding;

/**
 * 房源的分享海报：标题、副标题、房源图片和分享链接的二维码
 */
public class PromotionRoomView extends FrameLayout {
    public ViewSharePosterRoomBinding binding;

    public PromotionRoomView(Context context) {
        this(context, null);
    }

    public PromotionRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSharePosterRoomBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindShare(UserShare share) {
        if (share == null) {
            return;
        }
        // Set even when null, which TextView shows as empty text.
        binding.title.setText(share.title);
        binding.subTitle.setText(share.subTitle1);
        // Without a photo, the image keeps what it had. With one, Glide loads it in the
        // background, so the image may appear after bindShare returns.
        if (share.photo != null) {
            Glide.with(getContext()).load(share.photo.medium).into(binding.viewSharePosterRoomImg);
        }
        // The QR code is drawn only for a non-empty link, 100dp square. A failure is printed and
        // leaves the image unset.
        if (!TextUtils.isEmpty(share.url)) {
            try {
                int size = DensityUtil.dp2px(getContext(), 100);
                Bitmap qr = QrCodeUtil.createQrCode(share.url, size, size);
                binding.viewSharePosterRoomQr.setImageBitmap(qr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
