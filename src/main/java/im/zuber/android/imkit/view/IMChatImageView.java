/*
 * Shows a chat image loaded with Glide as a square of IMAGE_SIZE_DP, cut to the shape of a bubble
 * drawable that depends on the message direction. The two constructors that take attributes read
 * that direction from XML before init runs; the one-argument constructor keeps the default of 1.
 * loadImage uses the send bubble as the mask when the direction is 1 and the receive bubble for
 * any other value.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import im.zuber.app.R;

import jp.wasabeef.glide.transformations.MaskTransformation;

/**
 * Image view in chat layout
 */
public class IMChatImageView extends AppCompatImageView {

    public static final int IMAGE_SIZE_DP = 100;

    /**
     * 1 selects the send-bubble mask and any other value the receive-bubble mask; it stays 1 when
     * the XML attribute is missing.
     */
    public int messageDirect = 1;

    public IMChatImageView(Context context) {
        super(context);
        init();
    }

    public IMChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(attrs);
        init();
    }

    public IMChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        init();
    }

    public final void init() {
    }

    public final void loadAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IMChatImageView);
        messageDirect = a.getInt(R.styleable.IMChatImageView_im_messageDirect, 1);
        // The TypedArray must be recycled after reading so the framework can reuse it.
        a.recycle();
    }

    public void loadImage(String imageUrl) {
        // The same drawable serves as placeholder and error image. The target is forced to a
        // square of getImageSize pixels, and dontAnimate turns off Glide's fade so the masked
        // bitmap appears at once.
        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.drawable.im_image_loading)
                .error(R.drawable.im_image_loading)
                .transform(createTransformation(messageDirect == 1 ? R.drawable.im_chat_send_message_bg : R.drawable.im_chat_receive_message_bg))
                .override(getImageSize(), getImageSize())
                .dontAnimate()
                .into(this);
    }


    public MaskTransformation createTransformation(@DrawableRes int resId) {
        return new MaskTransformation(resId);
    }

    public int getImageSize() {
        // Converts dp to pixels with the screen density and truncates. For example, a density of
        // 2.0 gives 200 px and 1.5 gives 150 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, IMAGE_SIZE_DP, getResources().getDisplayMetrics());
    }
}
