package image;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Avatars: the picture cropped to a circle around its centre.
 */
public class AvatarTransform extends CircleCrop {
}
