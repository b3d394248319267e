/*
 * Opens VideoPagerActivity on the given image URLs, starting at position, which are passed as the
 * "image_urls" and "image_index" extras.
 */
package app.route2;

import android.content.Context;

import im.zuber.app.controller.activitys.commons.VideoPagerActivity;

import java.util.ArrayList;

import navigation.IntentBuilder;

import gallery.ImageGalleryNavigator;

public class ImageGalleryRouter implements ImageGalleryNavigator {
    @Override
    public void openGallery(Context context, ArrayList<String> urls, int position) {
        IntentBuilder.from(context)
                .putStringListExtra("image_urls", urls)
                .putIntExtra("image_index", position)
                .setTargetClass(VideoPagerActivity.class)
                .startActivity();
    }
}
