package api.service;

import im.zuber.android.api.params.book.BookPayParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.book.BookPay;
import im.zuber.android.beans.dto.book.OrderEstimateWraper;

public interface PaymentApi {
    /**
     * Seven String arguments appear in a row, so a swapped id still compiles. bonus_amount is the
     * only int.
     */
    @wm.f_2("payment/%s/estimate")
    bg.z_2<Response<OrderEstimateWraper>> getPaymentEstimate(
            @wm.t_2("type") String type,
            @wm.t_2("id") String id,
            @wm.t_2("pay_id") String payId,
            @wm.t_2("room_id") String roomId,
            @wm.t_2("package_name") String packageName,
            @wm.t_2("bonus_amount") int bonusAmount,
            @wm.t_2("bed_id") String bedId,
            @wm.t_2("sale_id") String saleId);

    @wm.o_2("payment/%s/pay")
    bg.z_2<Response<BookPay>> payBook(
            @wm.a_2 BookPayParamBuilder param);

    @wm.f_2("payment/%s/payresult")
    bg.z_2<Response<BookPay>> getPayResult(
            @wm.t_2("pay_order_no") String payOrderNo);
}
