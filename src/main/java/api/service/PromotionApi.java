package api.service;

import im.zuber.android.api.params.promotion.PromotionPageResult;
import im.zuber.android.api.params.promotion.PromotionPayfee;
import im.zuber.android.api.params.promotion.PromotionPrepare;
import im.zuber.android.api.params.promotion.PromotionUser;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface PromotionApi {
    /**
     * The workbench, user, click and fee-order reads carry "v2/", while participatePromotion has
     * no prefix and no arguments.
     */
    @wm.f_2("v2/promotion/%s/workbench")
    bg.z_2<Response<PromotionPrepare>> getPromotionWorkbench();

    /**
     * Returns PromotionPageResult rather than the PageResult used by the click and fee-order
     * lists.
     */
    @wm.f_2("v2/promotion/%s/user")
    bg.z_2<Response<PromotionPageResult>> getPromotionUsers(
            @wm.t_2("page") int i
    );

    @wm.o_2("promotion/%s/participate")
    bg.z_2<Response<Boolean>> participatePromotion();

    @wm.f_2("v2/promotion/%s/click")
    bg.z_2<Response<PageResult<PromotionUser>>> getPromotionClicks(
            @wm.t_2("page") int i
    );

    @wm.f_2("v2/promotion/%s/feeorder")
    bg.z_2<Response<PageResult<PromotionPayfee>>> getPromotionFeeOrders(
            @wm.t_2("page") int i
    );
}
