package api.service;

import im.zuber.android.api.ext.VisitPageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.user.VisitContact;
import im.zuber.android.beans.dto.user.VisitContactParam;

import bg.z_2;

/**
 * 访客相关
 */

public interface VisitApi {

    /**
     * 访客统计信息
     */
    @wm.GET("visitors/%s/count")
    z_2<Response<VisitPageResult>> getVisitCount();


    /**
     * 获取访客联系方式
     */
    @wm.GET("visitors/%s/contact")
    z_2<Response<VisitContact>> getVisitorContact(@wm.Query("visitor_uid") String visitorUid, @wm.Query("bed_id") String bedId);


    /**
     * 提交本人联系方式
     */
    @wm.POST("visitors/%s/contact")
    z_2<Response<Object>> submitVisitContact(@wm.Body VisitContactParam param);

    /**
     * 获取最新的访问列表
     */
    @wm.GET("v3/visitors/%s/latest")
    z_2<Response<VisitPageResult>> getLatestVisits(@wm.Query("sequence") String sequence);
}
