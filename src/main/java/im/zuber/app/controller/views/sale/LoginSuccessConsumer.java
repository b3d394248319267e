/*
 * Resumes the sale detail button's contact flow after login; accept ignores the emitted value and
 * calls startContact on the held view.
 */
package im.zuber.app.controller.views.sale;

import io.reactivex.functions.Consumer;

public class LoginSuccessConsumer implements Consumer<Boolean> {
    public final SaleDetailBottomButtonView buttonView;

    public LoginSuccessConsumer(SaleDetailBottomButtonView buttonView) {
        this.buttonView = buttonView;
    }

    @Override
    public void accept(Boolean loginSuccess) throws Exception {
        SaleDetailBottomButtonView.startContact(buttonView);
    }
}
