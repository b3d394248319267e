/*
 * Avatar ImageView with three Glide loaders. loadAvatar and loadAvatarWithPlaceholder use
 * GlideTransforms sized by the view_radius_size dimension in pixels, and they differ only in which
 * drawable is shown while loading and on failure. loadBorderedAvatar crops the image to a circle
 * with a thin border.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import im.zuber.app.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import image.GlideTransforms;

import app.util.DensityUtil;

public class IMAvatar extends AppCompatImageView {

  public IMAvatar(Context context) {
    super(context);
  }

  public IMAvatar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IMAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void loadAvatar(String uri) {
    Glide.with(getContext()).load(uri)
      .placeholder(R.drawable.im_avatar_default)
      .error(R.drawable.im_avatar_default)
      .transforms(GlideTransforms.create(getContext(), getContext().getResources().getDimensionPixelSize(R.dimen.view_radius_size)))
      .into(this);
  }

  /**
   * 加载头像
   */
  public void loadAvatarWithPlaceholder(String uri, @DrawableRes int placeholder) {
    // The same resource serves as both placeholder and error image, so a failed load leaves that
    // drawable in place.
    Glide.with(getContext()).load(uri)
      .placeholder(placeholder)
      .error(placeholder)
      .transforms(GlideTransforms.create(getContext(), getContext().getResources().getDimensionPixelSize(R.dimen.view_radius_size)))
      .into(this);
  }

  // 需要加边框
  public void loadBorderedAvatar(String uri) {
    int borderColor = getResources().getColor(R.color.gray_999);
    // The border is 1 dp, converted to pixels by DensityUtil, in the gray_999 color. transform
    // applies the border step first and then CropCircleTransformation.
    CropCircleWithBorderTransformation border = new CropCircleWithBorderTransformation(DensityUtil.dpToPx(1), borderColor);
    Glide.with(getContext()).load(uri)
      .placeholder(R.drawable.im_avatar_default)
      .error(R.drawable.im_avatar_default)
      .transform(border, new CropCircleTransformation())
      .into(this);
  }
}
