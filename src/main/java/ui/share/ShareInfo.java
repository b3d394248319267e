/*
 * Builds share contents through static factories. Each starts from createDefault, which puts in
 * the app icon as thumbnail, and then lays the server's share data over it. The room, apartment,
 * sale and topic factories only choose the item's share field and pass it to createShare.
 * createUser adds the user's name and avatar where the share data lacks them. All fields are
 * public and can be changed in place after creation.
 */
package ui.share;

import android.content.ContentResolver;
import android.text.TextUtils;

import im.zuber.android.beans.dto.apartment.ViewApartmentBean;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.app.R;

/**
 * What one share sends (ShareDialog): title, description, the link, the thumbnail (a remote image
 * URL, or a bundled image in imageRes) and, for a WeChat mini-program share, the mini-program page
 * in miniAppId. The share dialogs overwrite url/miniAppId per channel.
 */
public class ShareInfo {

    public String title;
    public String description;
    public String url;
    public String imageUrl;
    /**
     * A bundled thumbnail; 0 when there is none.
     */
    public int imageRes;
    public String miniAppId;

    public boolean hasImageRes() {
        // Zero is never a valid resource id, so it marks the absence of a bundled image.
        return imageRes != 0;
    }

    /**
     * The app icon as a URI that image loaders read like a remote image.
     */
    static String launcherIconUrl() {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + R.class.getPackage().getName()
                + "/" + R.drawable.ic_launcher;
    }

    /**
     * Nothing to share but the app: no link, the app icon as thumbnail.
     */
    public static ShareInfo createDefault() {
        ShareInfo info = new ShareInfo();
        // title, description, url and miniAppId stay null, and imageRes stays 0.
        info.imageUrl = launcherIconUrl();
        return info;
    }

    /**
     * A plain link, with the app icon as thumbnail.
     */
    public static ShareInfo createLink(String title, String description, String url) {
        ShareInfo info = createDefault();
        info.title = title;
        info.description = description;
        info.url = url;
        return info;
    }

    /**
     * From the share data the server gives an item: its title, first sub-title, link and photo.
     * A null share gives only the app icon.
     */
    public static ShareInfo createShare(UserShare share) {
        ShareInfo info = createDefault();
        if (share == null) {
            return info;
        }
        info.title = share.title;
        info.description = share.subTitle1;
        info.url = share.url;
        // The server photo replaces the icon only when it has a medium-size URL; otherwise the
        // icon stays.
        if (share.photo != null && !TextUtils.isEmpty(share.photo.medium)) {
            info.imageUrl = share.photo.medium;
        }
        return info;
    }

    public static ShareInfo createRoom(Room room) {
        // room must be non-null. A room whose share is null gives the default info.
        return createShare(room.share);
    }

    public static ShareInfo createApartment(ViewApartmentBean apartment) {
        return createShare(apartment.share);
    }

    public static ShareInfo createSale(BedSaleItem item) {
        return createShare(item.share);
    }

    public static ShareInfo createTopic(UserShare share) {
        return createShare(share);
    }

    /**
     * A user's page: the share data when there is one, else the user's name and avatar.
     */
    public static ShareInfo createUser(User user) {
        ShareInfo info = createShare(user.share);
        // An empty share title, or no share at all, falls back to the username.
        if (TextUtils.isEmpty(info.title)) {
            info.title = user.username;
        }
        // The avatar is used only when the share has no photo object. For example, a share whose
        // photo has an empty medium URL keeps the app icon, while a null share together with an
        // avatar URL uses the avatar.
        if (user.avatar != null && (user.share == null || user.share.photo == null)
                && !TextUtils.isEmpty(user.avatar.getAvatarUrl())) {
            info.imageUrl = user.avatar.getAvatarUrl();
        }
        return info;
    }
}
