/*
 * Fetches a user by uid from the room service API, converts the result to an AppUser and saves it
 * to UserRepository. The conversion also records the user as a chat contact.
 */
package app.cache;

import api.ApiClient;

import io.reactivex.Observable;

import app.chat2.ContactManager;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.pojo.AppUser;

import quasarex.UserConverter;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.area.UserRepository;

/**
 * 加载用户信息
 */

public class UserLoader {
  public static Observable<AppUser> loadUser(String uid) {
    return ApiClient.getInstance()
        .getRoomService()
        .getUsers(uid) // 获取用户列表
        .map(new Function<Response<List<User>>, User>() {
          @Override public User apply(Response<List<User>> listResponse) throws Exception {
            // Only the first user in the result is used; an empty list throws
            // IndexOutOfBoundsException, which reaches the subscriber as onError.
            return listResponse.result.get(0);
          }
        })
        .map(userMapper)
        .doOnNext(new Consumer<AppUser>() {
              // Runs before downstream observers receive the AppUser, so the repository is updated
              // first.
              @Override public void accept(AppUser appUser) throws Exception {
                // 同时缓存到本地
                UserRepository.saveUser(appUser);
              }
            });
  }

  public static final Function<User, AppUser> userMapper = new Function<User, AppUser>() {
    @Override public AppUser apply(User user) throws Exception {
      // Booleans become ints: identity auth and isBiz each map to 1 when true, otherwise 0.
      AppUser appUser = new AppUser(user.id, user.username, user.avatar.getAvatarUrl(), user.phone,
          user.gender, user.isIdentityAuth() ? 1 : 0, user.userType, user.isBiz ? 1 : 0,
          user.showAgentFlag, user.lastLoginTime);
      ContactManager.saveContact(UserConverter.create(appUser.getUid(), appUser.getName(), appUser.getAvatar(),
          appUser.getIsIdentityValidate()));
      return new AppUser(user.id, user.username, user.avatar.getAvatarUrl(), user.phone, user.gender,
          user.isIdentityAuth() ? 1 : 0, user.userType, user.isBiz ? 1 : 0, user.showAgentFlag,
          user.lastLoginTime);
    }
  };
}
