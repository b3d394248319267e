/*
 * Retrofit endpoints for accounts, binding, identity checks, evaluations, subscriptions,
 * recommendations and reports. Most methods return an RxJava Observable of Response, while
 * getAccountCall, getUserInfoCall and fetchUser return a Retrofit Call instead. Body parameters
 * are builder objects serialized by the Retrofit instance's converter, and query values go into
 * the URL. Every path except users/oauth contains a literal %s, which is not a Retrofit {name}
 * placeholder, so no method argument fills it. Several methods share a builder type, or even the
 * same verb and path, so changing one declaration leaves its twin as it was.
 */
package api.service;

import im.zuber.android.api.params.user.EditUserInfoParamBuilder;
import im.zuber.android.api.params.user.FacecheckParamBuilder;
import im.zuber.android.api.params.user.IdentifyParamBuilder;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.api.params.user.RecommendRoomParamBuilder;
import im.zuber.android.api.params.user.UserAccuseParamBuilder;
import im.zuber.android.api.params.user.UserBindParamBuilder;
import im.zuber.android.api.params.user.UserCaptchaParamBuilder;
import im.zuber.android.api.params.user.UserSettingParamBuilder;
import im.zuber.android.api.params.user.UserSubscribeParamBuilder;
import im.zuber.android.api.params.user.UsersDemandParamBuilder;
import im.zuber.android.api.params.user.UsersEvaluateParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.accuse.PunishedRecord;
import im.zuber.android.beans.dto.evaluate.Evaluate;
import im.zuber.android.beans.dto.identify.IdentifyFieldResult;
import im.zuber.android.beans.dto.identify.IdentifyResult;
import im.zuber.android.beans.dto.room.RoomRecomend;
import im.zuber.android.beans.dto.room.RoomSubscribe;
import im.zuber.android.beans.dto.topic.TopicBean;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserCode;
import im.zuber.android.beans.dto.user.Validate;
import im.zuber.android.beans.dto.user.ViewUser;
import im.zuber.android.beans.dto.user.WebankTicket;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;

/**
 * 用户相关
 */

public interface UserApi {

    /**
     * 账号绑定
     */
    @retrofit2.http.POST("users/%s/bind")
    Observable<Response<Boolean>> bindAccount(@retrofit2.http.Body UserBindParamBuilder builder);

    /**
     * Sends no body or query and answers with a Boolean inside Response.
     */
    @retrofit2.http.POST("users/%s/logout")
    Observable<Response<Boolean>> logout();

    /**
     * This is the only path in this interface without a %s segment. Compare login below, which
     * posts the same builder type to users/%s/login.
     */
    @retrofit2.http.POST("users/oauth")
    Observable<Response<UserLogin>> loginOauth(@retrofit2.http.Body LoginParamBuilder builder);

    /**
     * 绑定微信账号
     */
    @retrofit2.http.PUT("users/%s/bindwechat")
    Observable<Response<Boolean>> bindWechat(@retrofit2.http.Body UserBindParamBuilder builder);

    /**
     * 用户信息
     */
    @retrofit2.http.GET("commons/%s/account")
    Observable<Response<User>> getAccount(@retrofit2.http.Query("object_uid") String object);

    /**
     * Uses the "v2/commons" path and returns Observable. getUserInfoCall below uses the unversioned
     * "commons" path, so changing one does not change the other.
     */
    @retrofit2.http.GET("v2/commons/%s/user")
    Observable<Response<UserInfo>> getUserInfo();

    /**
     * Same path and "object_uid" query as getAccount, but returns Call instead of Observable, for callers
     * that need that call type.
     */
    @retrofit2.http.GET("commons/%s/account")
    Call<Response<User>> getAccountCall(@retrofit2.http.Query("object_uid") String object);

    /**
     * Unversioned counterpart of getUserInfo, returning Call. The two point at different path
     * versions and may not answer alike.
     */
    @retrofit2.http.GET("commons/%s/user")
    Call<Response<UserInfo>> getUserInfoCall();


    /**
     * A single "ids" query string is sent, and the answer is a list of User.
     */
    @retrofit2.http.GET("users/%s/info")
    Observable<Response<List<User>>> getUsersInfo(@retrofit2.http.Query("ids") String id);

    /**
     * 提交人脸识别
     */
    @retrofit2.http.POST("identity/%s/facecheck")
    Observable<Response<Boolean>> checkFace(@retrofit2.http.Body FacecheckParamBuilder build);

    /**
     * 获取用户详情
     */
    @retrofit2.http.GET("v2/views/%s/user")
    Observable<Response<ViewUser>> getViewUser(@retrofit2.http.Query("object_uid") String objectUid);

    /**
     * 提交需求
     */
    @retrofit2.http.POST("users/%s/demand")
    Observable<Response<TopicBean>> submitDemand(@retrofit2.http.Body UsersDemandParamBuilder builder);

    /**
     * 注销用户
     */
    @retrofit2.http.POST("users/%s/cancel")
    Observable<Response<Boolean>> cancelAccount();

    /**
     * 提交评价
     */
    @retrofit2.http.POST("users/%s/evaluate")
    Observable<Response<Evaluate>> submitEvaluate(@retrofit2.http.Body UsersEvaluateParamBuilder builder);

    /**
     * 获取评价列表
     */
    @retrofit2.http.GET("users/%s/evaluate")
    Observable<Response<PageResult<Evaluate>>> getEvaluates(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("object_uid") String object);

    /**
     * 发送手机短信 验证码
     */
    @retrofit2.http.POST("users/%s/captcha")
    Observable<Response<Boolean>> submitCaptcha(@retrofit2.http.Body UserCaptchaParamBuilder builder);

    /**
     * 提交手机号 验证码 手机号校验
     */
    @retrofit2.http.POST("identity/%s/mobilecheck")
    Observable<Response<IdentifyResult>> checkMobile(@retrofit2.http.Body IdentifyParamBuilder builder);

    /**
     * 更新实名验证信息
     */
    @retrofit2.http.PUT("users/%s/validate")
    Observable<Response<Boolean>> updateValidate(@retrofit2.http.Body IdentifyParamBuilder builder);

    /**
     * 提交实名验证
     */
    @retrofit2.http.POST("users/%s/idmatch")
    Observable<Response<Boolean>> matchIdentity();

    /**
     * GET counterpart of updateValidate, which PUTs to the same users/%s/validate path.
     */
    @retrofit2.http.GET("users/%s/validate")
    Observable<Response<Validate>> getValidate();


    @retrofit2.http.GET("identity/%s/fieldcheck")
    Observable<Response<IdentifyFieldResult>> checkIdentityField(@retrofit2.http.Query("identity_username") String username, @retrofit2.http.Query("identity_number") String identityNumber);

    /**
     * 获取微众的ticket
     */
    @retrofit2.http.GET("identity/%s/nonceticket")
    Observable<Response<WebankTicket>> getWebankTicket(@retrofit2.http.Query("identity_username") String username, @retrofit2.http.Query("identity_number") String identityNumber);

    /**
     * Takes no arguments; the server decides which user's code comes back.
     */
    @retrofit2.http.GET("users/%s/code")
    Observable<Response<UserCode>> getUserCode();

    /**
     * 修改用户设置
     */
    @retrofit2.http.PUT("users/%s/setting")
    Observable<Response<Boolean>> updateUserSetting(@retrofit2.http.Body UserSettingParamBuilder builder);

    /**
     * 修改用户资料
     */
    @retrofit2.http.PUT("v3/users/%s")
    Observable<Response<User>> updateUserInfo(@retrofit2.http.Body EditUserInfoParamBuilder builder);

    /**
     * 关闭房源订阅通知
     */
    @retrofit2.http.DELETE("users/%s/subscribe")
    Observable<Response<Boolean>> unsubscribeRoom(@retrofit2.http.Query("reason") String reason, @retrofit2.http.Query("subscribe_id") String subscribeId);

    /**
     * 添加订阅房源信息
     */
    @retrofit2.http.POST("users/%s/subscribe")
    Observable<Response<RoomSubscribe>> subscribeRoom(@retrofit2.http.Body UserSubscribeParamBuilder builder);

    /**
     * 修改订阅房源信息
     */
    @retrofit2.http.PUT("users/%s/subscribe")
    Observable<Response<RoomSubscribe>> updateSubscribe(@retrofit2.http.Body UserSubscribeParamBuilder builder);

    /**
     * 获取推荐房源列表
     */
    @retrofit2.http.GET("users/%s/recommend")
    Observable<Response<PageResult<RoomRecomend>>> getRecommendRooms(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("subscribe_id") String subscribeId);

    /**
     * 修改推荐房源实时计数
     */
    @retrofit2.http.PUT("users/%s/recommend")
    Observable<Response<Boolean>> updateRecommendRooms(@retrofit2.http.Body RecommendRoomParamBuilder builder);

    /**
     * 举报用户
     */
    @retrofit2.http.POST("users/%s/accuse")
    Observable<Response<Boolean>> submitAccuse(@retrofit2.http.Body UserAccuseParamBuilder builder);


    /**
     * 用户违章记录
     */
    @retrofit2.http.GET("views/%s/illegalrecord")
    Observable<Response<PageResult<PunishedRecord>>> getPunishedRecords(@retrofit2.http.Query("page") int page);

    /**
     * Same verb, path and body type as submitAccuse, so there are two declarations for one
     * endpoint and editing one path does not move the other.
     */
    @retrofit2.http.POST("users/%s/accuse")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> accuse(@retrofit2.http.Body im.zuber.android.api.params.user.UserAccuseParamBuilder userAccuseParamBuilder);

    /**
     * Uses the same UserBindParamBuilder as bindAccount, bindWechat and bindUser, each posting to
     * a different path.
     */
    @retrofit2.http.POST("users/%s/bindphone")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> bindPhone(@retrofit2.http.Body im.zuber.android.api.params.user.UserBindParamBuilder params);

    /**
     * Same builder type as bindPhone; only the path segment binduser differs.
     */
    @retrofit2.http.POST("users/%s/binduser")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> bindUser(@retrofit2.http.Body im.zuber.android.api.params.user.UserBindParamBuilder paramBuilder);

    /**
     * Three declarations take EditUserInfoParamBuilder and return User: this POST to edituserinfo,
     * updateUserInfo as a PUT to v3/users/%s, and updateUser as a POST to updateuser.
     */
    @retrofit2.http.POST("users/%s/edituserinfo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.User>> editUserInfo(@retrofit2.http.Body im.zuber.android.api.params.user.EditUserInfoParamBuilder infoParamBuilder);

    /**
     * The only method here that takes EntrustParamBuilder; the result is a Boolean.
     */
    @retrofit2.http.POST("users/%s/entrust")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> entrust(@retrofit2.http.Body im.zuber.android.api.params.user.EntrustParamBuilder builder);

    /**
     * Same verb, path and body type as submitEvaluate, which has identical behaviour under another
     * name.
     */
    @retrofit2.http.POST("users/%s/evaluate")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.evaluate.Evaluate>> evaluate(@retrofit2.http.Body im.zuber.android.api.params.user.UsersEvaluateParamBuilder builder);

    /**
     * Call form of getUser below, with the same path and "uid" query.
     */
    @retrofit2.http.GET("users/%s/user")
    retrofit2.Call<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.User>> fetchUser(@retrofit2.http.Query("uid") String uid);

    /**
     * nextPage is typed Object, so Retrofit turns whatever is passed into its string form for
     * next_page and drops it when null. This differs from getEvaluates, which pages with an int
     * and filters by object_uid.
     */
    @retrofit2.http.GET("users/%s/evaluatelist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.evaluate.Evaluate>>> getEvaluateList(@retrofit2.http.Query("next_page") Object nextPage, @retrofit2.http.Query("data") String data);

    /**
     * Returns a single Room selected by the room_id query.
     */
    @retrofit2.http.GET("users/%s/room")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> getRoom(@retrofit2.http.Query("room_id") String roomId);

    @retrofit2.http.GET("users/%s/user")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.User>> getUser(@retrofit2.http.Query("uid") String uid);

    /**
     * Same "uid" query name as getUser, but a different path and a list result.
     */
    @retrofit2.http.GET("users/%s/users")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.user.User>>> getUsers(@retrofit2.http.Query("uid") String uid);

    /**
     * POST login with the same builder type that loginOauth sends to users/oauth.
     */
    @retrofit2.http.POST("users/%s/login")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.UserLogin>> login(@retrofit2.http.Body im.zuber.android.api.params.user.LoginParamBuilder builder);

    /**
     * The search text travels in a one-letter query key "s".
     */
    @retrofit2.http.GET("users/%s/searchrooms")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.room.Room>>> searchRooms(@retrofit2.http.Query("s") String s);

    /**
     * Same builder type as submitCaptcha, but posts to sendcaptcha instead of captcha.
     */
    @retrofit2.http.POST("users/%s/sendcaptcha")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> sendCaptcha(@retrofit2.http.Body im.zuber.android.api.params.user.UserCaptchaParamBuilder userCaptchaParamBuilder);

    /**
     * No body; compare cancelAccount, which posts to users/%s/cancel.
     */
    @retrofit2.http.POST("users/%s/unregister")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> unregister();

    /**
     * POST to updatesetting, whereas updateUserSetting PUTs the same builder type to
     * users/%s/setting.
     */
    @retrofit2.http.POST("users/%s/updatesetting")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> updateSetting(@retrofit2.http.Body im.zuber.android.api.params.user.UserSettingParamBuilder builder);

    /**
     * Same builder type and result as editUserInfo and updateUserInfo, on its own path.
     */
    @retrofit2.http.POST("users/%s/updateuser")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.User>> updateUser(@retrofit2.http.Body im.zuber.android.api.params.user.EditUserInfoParamBuilder builder);

    /**
     * Unlike unsubscribeRoom, which sends subscribe_id, this sends the subscription as "id" and
     * returns an untyped Response<Object>.
     */
    @retrofit2.http.DELETE("users/%s/cancelsubscribe")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> cancelSubscribe(@retrofit2.http.Query("reason") String reason, @retrofit2.http.Query("id") String id);

    /**
     * POST to readrecommendroom with the builder that updateRecommendRooms PUTs to
     * users/%s/recommend; the answer is untyped.
     */
    @retrofit2.http.POST("users/%s/readrecommendroom")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> readRecommendRoom(@retrofit2.http.Body im.zuber.android.api.params.user.RecommendRoomParamBuilder recommendRoomParamBuilder);
}
