/*
 * Receives the lease creation result for the preview screen. An error shows its message as a tip.
 * On success it posts event 4126 and opens ContractLeaseActivity with the new contract and
 * EXTRA_CONTRACT_CREATE set to true. It then shares the contract link if no counterpart uid was
 * given, and finally sets RESULT_OK and finishes the preview activity.
 */
package im.zuber.app.controller.activitys.contract;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import api.observer.DataDialogObserver;

import app.event.message.EventBusManager;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.user.UserShare;
import im.zuber.app.R;

import navigation.IntentBuilder;

public class SignResultCallback extends DataDialogObserver<Contract> {

    public final SignClickListener signClickListener;

    public SignResultCallback(SignClickListener signClickListener, Dialog dialog) {
        super(dialog);
        this.signClickListener = signClickListener;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        ToastUtil.showTip(ContractPreViewActivity.getToastContext(this.signClickListener.signConfirmListener.activity), message);
    }

    @Override
    public void onData(Contract data) {

        EventBusManager.getInstance().post(4126);
        // 跳转到房屋租赁合同的详情页
        IntentBuilder.from(ContractPreViewActivity.getNavigationContext(this.signClickListener.signConfirmListener.activity))
                .setTargetClass(ContractLeaseActivity.class)
                .putParcelableExtra("EXTRA_CONTRACT", data)
                .putBooleanExtra("EXTRA_CONTRACT_CREATE", true)
                .start();

        // 未指定签约对方时, 将合同分享到微信
        if (TextUtils.isEmpty(this.signClickListener.signConfirmListener.builder.objectUid)) {

            // Reached only when objectUid is empty, the same test that chose the button text in
            // ContractPreViewActivity; the share reads url and weixinMiniApp from data.share, so
            // the response must carry it on this path.
            UserShare userShare = data.share;

            this.signClickListener.signConfirmListener.activity.shareLink(userShare.url,
                    R.drawable.share_for_miniwechat_contract,
                    this.signClickListener.signConfirmListener.activity.getString(R.string.liuliuzhizuwochuangjianlezulin),
                    this.signClickListener.signConfirmListener.activity.getString(R.string.zulindizhi) + data.getContractTitle(),
                    userShare.weixinMiniApp);
        }


        // 当前页面finish
        this.signClickListener.signConfirmListener.activity.setResult(Activity.RESULT_OK);
        // Finishing comes last, after the detail screen has been started and the share requested.
        this.signClickListener.signConfirmListener.activity.finish();
    }
}
