/*
 * Describes the real-name identity endpoints as Retrofit requests: verifying details, fetching an
 * auth code for a name and id number, refreshing, and submitting. Each returns an RxJava 2
 * Observable of the shared Response envelope.
 */
package api.service

import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.identify.IdentifyInfo
import im.zuber.android.beans.dto.identify.IdentifyVerifyInfo

// 实名认证
interface IdentifyApi {

    /**
     * 验证身份信息
     */
    @retrofit2.http.POST("identity/%s/verify")
    fun verifyIdentity(@retrofit2.http.Body params: IdentifyVerifyInfo): io.reactivex.Observable<Response<Boolean>>

    /**
     * 获取认证码
     */
    @retrofit2.http.GET("identity/%s/authcode")
    fun getAuthCode(@retrofit2.http.Query("identity_username") username: String,
                    @retrofit2.http.Query("identity_number") identifyNumber: String): io.reactivex.Observable<Response<IdentifyInfo>>

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body.
     */
    @retrofit2.http.POST("identity/%s/refresh")
    fun refresh(): io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>>

    /**
     * verifyIdentity takes a non-null body type, but this method accepts a nullable builder.
     * Retrofit still refuses a null body at call time.
     */
    @retrofit2.http.POST("identity/%s/submit")
    fun submit(@retrofit2.http.Body identifyParamBuilder: im.zuber.android.api.params.user.IdentifyParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>>
}
