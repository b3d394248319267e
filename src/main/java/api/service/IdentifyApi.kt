package api.service

import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.identify.IdentifyInfo
import im.zuber.android.beans.dto.identify.IdentifyVerifyInfo

// 实名认证
interface IdentifyApi {

    /**
     * 验证身份信息
     */
    @wm.o_2("identity/%s/verify")
    fun verifyIdentity(@wm.a_2 params: IdentifyVerifyInfo): bg.z_2<Response<Boolean>>

    /**
     * 获取认证码
     */
    @wm.f_2("identity/%s/authcode")
    fun getAuthCode(@wm.t_2("identity_username") username: String,
                    @wm.t_2("identity_number") identifyNumber: String): bg.z_2<Response<IdentifyInfo>>
}
