/*
 * Shows a confirm dialog with the terms title and content, and wires its agree and reject buttons
 * to the caller's two listeners. It then turns four bracketed document titles in the content text
 * into clickable links. Two of those links first load an InitSetting through InitManager and open
 * WebViewActivity with an address read from it. The other two open WebViewActivity with fixed
 * addresses.
 */
package app.contract;

import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.auth.LoginActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import account.InitManager;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.Link;
import app.dialog.ConfirmDialog;
import io.reactivex.functions.Consumer;
import api.observer.ErrorConsumer;
import rx.RxSchedulers;
import highlight.HighlightColorUtil;

/**
 * 用户协议对话框
 */
public final class UserAgreementDialog {

    /**
     * 显示用户协议
     */
    public static void showUserAgreementDialog(final RxAppCompatActivity activity, View.OnClickListener onOkClickListener, View.OnClickListener onCancelListener) {
        // LinkBuilder works on the confirm dialog's content text. Each addLink turns one bracketed
        // phrase in the content into a highlighted clickable span that runs its own listener.
        LinkBuilder.on(new ConfirmDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_start_user_protocol_title))
                .setContent(activity.getString(R.string.dialog_start_user_protocol_content))
                .setPositiveButton("同意", onOkClickListener)
                .setNegativeButton("拒绝", onCancelListener)
                .show()
                .getContentText())
                .addLink(HighlightColorUtil.createLink(activity, "《用户协议》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull String text) {
                        // The settings load runs only when the link is clicked. bindToLifecycle
                        // ties the subscription to the activity, and the RxSchedulers.io()
                        // transformer is applied after it. Any failure is passed to an
                        // ErrorConsumer built with LoginActivity.class, and no page opens in that
                        // case.
                        InitManager
                                .loadInitSetting()
                                .compose(activity.bindToLifecycle())
                                .compose(RxSchedulers.io())
                                .subscribe(new Consumer<InitSetting>() {
                                    @Override
                                    public void accept(InitSetting setting) throws Exception {
                                        // The page title is the yonghuxieyi string resource. The
                                        // address is the userDoc field of the loaded settings.
                                        activity.startActivity(WebViewActivity.createIntent(activity,
                                                activity.getString(R.string.yonghuxieyi), setting.setting.userDoc));
                                    }
                                }, new ErrorConsumer<>(LoginActivity.class));

                    }
                }))
                .addLink(HighlightColorUtil.createLink(activity, "《隐私政策》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull String text) {
                        // This address is fixed in code rather than read from InitSetting, so no
                        // load happens before the page opens.
                        activity.startActivity(WebViewActivity.createIntent(activity,
                                activity.getString(R.string.yingsizhengce), "http://clause.rental.example/privacy"));
                    }
                }))
                .addLink(HighlightColorUtil.createLink(activity, "《儿童隐私保护声明》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull String text) {
                        // The children's statement reuses the yingsizhengce title resource of the
                        // privacy link. Only the fixed address differs.
                        activity.startActivity(WebViewActivity.createIntent(activity,
                                activity.getString(R.string.yingsizhengce), "https://clause.rental.example/children/privacy"));

                    }
                }))
                .addLink(HighlightColorUtil.createLink(activity, "《免责声明》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull String text) {
                        // This is the same lifecycle-bound load and error handling as the user
                        // agreement link. Here the address comes from contractStatement and the
                        // title from the mianzeshengming resource.
                        InitManager
                                .loadInitSetting()
                                .compose(activity.bindToLifecycle())
                                .compose(RxSchedulers.io())
                                .subscribe(new Consumer<InitSetting>() {
                                    @Override
                                    public void accept(InitSetting setting) throws Exception {
                                        activity.startActivity(WebViewActivity.createIntent(activity,
                                                activity.getString(R.string.mianzeshengming), setting.setting.contractStatement));
                                    }
                                }, new ErrorConsumer<>(LoginActivity.class));
                    }
                }))
                .build();
    }
}
