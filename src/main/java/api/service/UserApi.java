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

import bg.z_2;
import tm.b_2;

/**
 * 用户相关
 */

public interface UserApi {

    /**
     * 账号绑定
     */
    @wm.POST("users/%s/bind")
    z_2<Response<Boolean>> bindAccount(@wm.Body UserBindParamBuilder builder);

    /**
     * Takes no arguments; the request carries only the path, with no body.
     */
    @wm.POST("users/%s/logout")
    z_2<Response<Boolean>> logout();

    /**
     * Posts the login builder and returns a UserLogin. Unlike the other "users/" paths, this one
     * has no %s segment.
     */
    @wm.POST("users/oauth")
    z_2<Response<UserLogin>> loginOauth(@wm.Body LoginParamBuilder builder);

    /**
     * 绑定微信账号
     */
    @wm.PUT("users/%s/bindwechat")
    z_2<Response<Boolean>> bindWechat(@wm.Body UserBindParamBuilder builder);

    /**
     * 用户信息
     */
    @wm.GET("commons/%s/account")
    z_2<Response<User>> getAccount(@wm.Query("object_uid") String object);

    /**
     * Uses the "v2/commons" path and returns z_2. getUserInfoCall below uses the unversioned
     * "commons" path, so changing one does not change the other.
     */
    @wm.GET("v2/commons/%s/user")
    z_2<Response<UserInfo>> getUserInfo();

    /**
     * Same path and "object_uid" query as getAccount, but returns b_2 instead of z_2, for callers
     * that need that call type.
     */
    @wm.GET("commons/%s/account")
    b_2<Response<User>> getAccountCall(@wm.Query("object_uid") String object);

    /**
     * Unversioned counterpart of getUserInfo, returning b_2. The two point at different path
     * versions and may not answer alike.
     */
    @wm.GET("commons/%s/user")
    b_2<Response<UserInfo>> getUserInfoCall();


    /**
     * "ids" is a single string, so callers asking for several users must combine them into it. The
     * result is always a list, even for one id.
     */
    @wm.GET("users/%s/info")
    z_2<Response<List<User>>> getUsersInfo(@wm.Query("ids") String id);

    /**
     * 提交人脸识别
     */
    @wm.POST("identity/%s/facecheck")
    z_2<Response<Boolean>> checkFace(@wm.Body FacecheckParamBuilder build);

    /**
     * 获取用户详情
     */
    @wm.GET("v2/views/%s/user")
    z_2<Response<ViewUser>> getViewUser(@wm.Query("object_uid") String objectUid);

    /**
     * 提交需求
     */
    @wm.POST("users/%s/demand")
    z_2<Response<TopicBean>> submitDemand(@wm.Body UsersDemandParamBuilder builder);

    /**
     * 注销用户
     */
    @wm.POST("users/%s/cancel")
    z_2<Response<Boolean>> cancelAccount();

    /**
     * 提交评价
     */
    @wm.POST("users/%s/evaluate")
    z_2<Response<Evaluate>> submitEvaluate(@wm.Body UsersEvaluateParamBuilder builder);

    /**
     * 获取评价列表
     */
    @wm.GET("users/%s/evaluate")
    z_2<Response<PageResult<Evaluate>>> getEvaluates(@wm.Query("page") int page, @wm.Query("object_uid") String object);

    /**
     * 发送手机短信 验证码
     */
    @wm.POST("users/%s/captcha")
    z_2<Response<Boolean>> submitCaptcha(@wm.Body UserCaptchaParamBuilder builder);

    /**
     * 提交手机号 验证码 手机号校验
     */
    @wm.POST("identity/%s/mobilecheck")
    z_2<Response<IdentifyResult>> checkMobile(@wm.Body IdentifyParamBuilder builder);

    /**
     * 更新实名验证信息
     */
    @wm.PUT("users/%s/validate")
    z_2<Response<Boolean>> updateValidate(@wm.Body IdentifyParamBuilder builder);

    /**
     * 提交实名验证
     */
    @wm.POST("users/%s/idmatch")
    z_2<Response<Boolean>> matchIdentity();

    /**
     * Reads the record that updateValidate writes with PUT on the same "users/%s/validate" path.
     */
    @wm.GET("users/%s/validate")
    z_2<Response<Validate>> getValidate();


    /**
     * Takes the same name and number pair as getWebankTicket, but checks the fields and returns
     * IdentifyFieldResult.
     */
    @wm.GET("identity/%s/fieldcheck")
    z_2<Response<IdentifyFieldResult>> checkIdentityField(@wm.Query("identity_username") String username, @wm.Query("identity_number") String identityNumber);

    /**
     * 获取微众的ticket
     */
    @wm.GET("identity/%s/nonceticket")
    z_2<Response<WebankTicket>> getWebankTicket(@wm.Query("identity_username") String username, @wm.Query("identity_number") String identityNumber);

    /**
     * Takes no parameters; the user is identified only through the path.
     */
    @wm.GET("users/%s/code")
    z_2<Response<UserCode>> getUserCode();

    /**
     * 修改用户设置
     */
    @wm.PUT("users/%s/setting")
    z_2<Response<Boolean>> updateUserSetting(@wm.Body UserSettingParamBuilder builder);

    /**
     * 修改用户资料
     */
    @wm.PUT("v3/users/%s")
    z_2<Response<User>> updateUserInfo(@wm.Body EditUserInfoParamBuilder builder);

    /**
     * 关闭房源订阅通知
     */
    @wm.DELETE("users/%s/subscribe")
    z_2<Response<Boolean>> unsubscribeRoom(@wm.Query("reason") String reason, @wm.Query(" subscribe_id") String subscribeId);

    /**
     * 添加订阅房源信息
     */
    @wm.POST("users/%s/subscribe")
    z_2<Response<RoomSubscribe>> subscribeRoom(@wm.Body UserSubscribeParamBuilder builder);

    /**
     * 修改订阅房源信息
     */
    @wm.PUT("users/%s/subscribe")
    z_2<Response<RoomSubscribe>> updateSubscribe(@wm.Body UserSubscribeParamBuilder builder);

    /**
     * 获取推荐房源列表
     */
    @wm.GET("users/%s/recommend")
    z_2<Response<PageResult<RoomRecomend>>> getRecommendRooms(@wm.Query("page") int page, @wm.Query("subscribe_id") String subscribeId);

    /**
     * 修改推荐房源实时计数
     */
    @wm.PUT("users/%s/recommend")
    z_2<Response<Boolean>> updateRecommendRooms(@wm.Body RecommendRoomParamBuilder builder);

    /**
     * 举报用户
     */
    @wm.POST("users/%s/accuse")
    z_2<Response<Boolean>> submitAccuse(@wm.Body UserAccuseParamBuilder builder);


    /**
     * 用户违章记录
     */
    @wm.GET("views/%s/illegalrecord")
    z_2<Response<PageResult<PunishedRecord>>> getPunishedRecords(@wm.Query("page") int page);

}
