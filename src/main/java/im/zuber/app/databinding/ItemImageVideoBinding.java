/*
 * Holds typed references to the views of the item_image_video layout so callers skip repeated id
 * lookups. Both inflate overloads create the view tree and hand it to bind. bind resolves each
 * required child by id and throws if one is absent, naming the first missing id. The root
 * RelativeLayout is stored twice, as rootView and as containerLayout, so both fields point to the
 * same object.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemImageVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ImageView uploadManagerImage;

    @NonNull
    public final ImageView videoImage;

    public ItemImageVideoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView uploadManagerImage,
            @NonNull RelativeLayout containerLayout,
            @NonNull ImageView videoImage) {
        this.rootView = rootView;
        this.uploadManagerImage = uploadManagerImage;
        this.containerLayout = containerLayout;
        this.videoImage = videoImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's LayoutParams apply to the
        // root while this method decides attachment itself. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_image_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVideoBinding bind(@NonNull View rootView) {
        int id;
        // A break out of missingId skips the return and falls to the throw with id still holding
        // the lookup that failed. For example, a missing video image leaves id as
        // R.id.view_media_video_img, so the message ends with that id's package:type/entry name.
        missingId:
        {
            id = R.id.item_image_upload_manager_image;
            ImageView uploadManagerImage = ViewBindings.findChildViewById(rootView, id);
            if (uploadManagerImage == null) {
                break missingId;
            }
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.view_media_video_img;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            return new ItemImageVideoBinding((RelativeLayout) rootView, uploadManagerImage,
                    containerLayout, videoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
