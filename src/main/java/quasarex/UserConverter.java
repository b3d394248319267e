/*
 * Builds IMUser records from a User, from a NettyUser, or from raw fields, filling name, avatar
 * and identity status the same way in all three.
 */
package quasarex;

import app.chat2.AppConfigHolder;

import im.zuber.android.beans.dto.letter.NettyUser;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imlib.database.pojo.IMUser;

public class UserConverter {

    public static IMUser fromUser(User user) {
        IMUser imUser = new IMUser(user.id);
        imUser.setUserName(user.username);
        // Unlike the other two builders, the avatar comes from a nested object, so user.avatar
        // must be non-null here.
        imUser.setAvatar(user.avatar.getAvatarUrl());
        imUser.setIsIdentityValidate(user.identityValidateStatus);
        // isCustomUser is 1 only when the id equals the current account's uid, otherwise 0;
        // updateTime is the moment of building, in epoch milliseconds.
        imUser.setIsCustomUser(AppConfigHolder.getInstance().account.getUid().equals(user.id) ? 1 : 0);
        imUser.setUpdateTime(System.currentTimeMillis());
        return imUser;
    }

    public static IMUser fromNettyUser(NettyUser nettyUser) {
        IMUser imUser = new IMUser(nettyUser.uid);
        imUser.setUserName(nettyUser.userName);
        imUser.setAvatar(nettyUser.avatar);
        imUser.setIsIdentityValidate(nettyUser.identityValidate);
        imUser.setIsCustomUser(AppConfigHolder.getInstance().account.getUid().equals(nettyUser.uid) ? 1 : 0);
        imUser.setUpdateTime(System.currentTimeMillis());
        return imUser;
    }

    public static IMUser create(String userId, String username, String avatar, int identityValidate) {
        IMUser user = new IMUser(userId);
        user.setUserName(username);
        user.setAvatar(avatar);
        user.setIsIdentityValidate(identityValidate);
        user.setIsCustomUser(AppConfigHolder.getInstance().account.getUid().equals(userId) ? 1 : 0);
        user.setUpdateTime(System.currentTimeMillis());
        return user;
    }
}
