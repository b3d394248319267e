/*
 * Image view that shows round avatars loaded through Glide and tracks whether the last URL load
 * succeeded. loadUrl registers the view as its own RequestListener, so onResourceReady and
 * onLoadFailed set loaded. setAvatar(String) routes null to reset. Loads from a Uri or a resource
 * id bypass the listener and leave url and loaded unchanged.
 */
package im.zuber.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import im.zuber.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import image.AvatarTransform;

public class AvatarView extends AppCompatImageView implements RequestListener<Drawable> {
    /**
     * Arbitrary object stored by setOnClickListener(Object, OnClickListener) and returned by
     * getClickTag.
     */
    public Object tag;
    /**
     * Changed only by the URL load callbacks and reset; volatile, so other threads see the latest
     * value.
     */
    public volatile boolean loaded = false;
    public String url;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void loadUrl(String url) {
        this.url = url;
        Glide.with(getContext()).load(this.url)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .circleCrop()
                .listener(this)
                .into(this);
    }

    /**
     * Shows avatar_default directly, without going through Glide.
     */
    public void reset() {
        this.url = null;
        loaded = false;
        setImageResource(R.drawable.avatar_default);
    }

    public void setAvatar(String url) {
        if (url == null) {
            reset();
        } else {
            loadUrl(url);
        }
    }

    public void setAvatarURI(Uri uri) {
        Glide.with(getContext()).load(uri)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .transform(new AvatarTransform())
                .into(this);
    }

    /**
     * Loads the resource with circleCrop but no placeholder or error image.
     */
    public void setAvatar(int resId) {
        Glide.with(getContext()).load(resId).circleCrop().into(this);
    }

    public void setOnClickListener(Object tag, View.OnClickListener l) {
        this.tag = tag;
        this.setOnClickListener(l);
    }

    public Object getClickTag() {
        return tag;
    }

    /**
     * Returning false lets Glide go on to show the loaded drawable; the callback only records
     * success.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        loaded = true;
        return false;
    }

    /**
     * Likewise returns false, so the avatar_default error image is still shown.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        loaded = false;
        return false;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
