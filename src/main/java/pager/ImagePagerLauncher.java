package pager;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import im.zuber.common.activitys.photo.ImagePagerActivity;

/**
 * Opens the full-screen picture pager on a list of pictures.
 */
public final class ImagePagerLauncher {

    private static final ImagePagerLauncher INSTANCE = new ImagePagerLauncher();

    private ImagePagerLauncher() {
    }

    public static ImagePagerLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the pictures at the given addresses or paths, starting at index.
     */
    public void open(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
