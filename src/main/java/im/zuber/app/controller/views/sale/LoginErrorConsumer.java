/*
 * Handles a failed login started from the sale detail button: accept writes the throwable's text
 * to the API client's trace log and leaves the button's state unchanged.
 */
package im.zuber.app.controller.views.sale;

import io.reactivex.functions.Consumer;

import api.ApiClient;

public class LoginErrorConsumer implements Consumer<Throwable> {
    public final SaleDetailBottomButtonView buttonView;

    public LoginErrorConsumer(SaleDetailBottomButtonView buttonView) {
        this.buttonView = buttonView;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(!IMClient.isLogin())" + throwable.toString());
    }
}
