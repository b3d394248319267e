/*
 * Shows one insurance policy. It binds the item from the intent extra straight away, then fetches
 * the same policy by id and binds again with the server copy. bindItemViews puts identity,
 * product, address and dates onto the views and uses expiry and status to choose the toolbar
 * buttons and their labels. The preview button downloads the policy PDF into the app's external
 * files directory and passes it to PrintUtils. The create button opens InsuranceCreateActivity
 * with the current item. The title bar's right text dials customer service.
 */
package im.zuber.app.controller.activitys.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import download.DownloadManager2;
import download.DownloadObserver;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;

import app.util.AlertUtils;
import app.util.PrintUtils;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.select.LoadingDialog;

import navigation.IntentBuilder;

import com.klinker.android.link_builder.LinkBuilder;

import highlight.HighlightColorUtil;

import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserIdentity;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;

public class InsuranceDetailActivity extends ZuberActivity {
    private TextView statusView;
    private TextView productNameView;
    private TextView addressView;
    private TextView detailView;
    private View toolbarView;
    private TextView createButton;
    private TextView previewButton;
    private TextView insuredView;
    private TextView applicantInfoView;
    private TextView identityTypeView;
    private TextView dateView;

    /**
     * Holds the intent copy at first and is replaced by the server response. Click handlers read
     * this field when tapped, so they use the newest copy.
     */
    private InsuranceItem item;

    /**
     * The item must be non-null, because onCreate reads item.id right after binding it.
     */
    public static Intent intentForItem(Context context, InsuranceItem item) {
        Intent intent = new Intent(context, InsuranceDetailActivity.class);
        intent.putExtra("EXTRA_DATA", item);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_insurance_detail);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The right-hand title text calls the service number through AlertUtils.
        titleBar.setRightText(R.string.kefu4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.callPhone(InsuranceDetailActivity.this, "4000-000-000");
            }
        });
        titleBar.setRightTextSize(16.0F);
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.app_text_color));

        statusView = findViewById(R.id.insurance_detail_status);
        toolbarView = findViewById(R.id.insurance_detail_toolbar_ll);
        createButton = findViewById(R.id.insurance_detail_create);
        productNameView = findViewById(R.id.contract_insurance_detail_name);
        previewButton = findViewById(R.id.insurance_detail_preview);
        insuredView = findViewById(R.id.contract_the_insured);
        identityTypeView = findViewById(R.id.contract_identify_type);
        applicantInfoView = findViewById(R.id.contract_insurance_applicant_information);
        addressView = findViewById(R.id.contract_insurance_create_palce);
        dateView = findViewById(R.id.insurance_detail_date);
        detailView = findViewById(R.id.contract_insurance_detail);

        // Opens the plan page from the current item's planUrl; does nothing while item is null.
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示详情
                if (item != null) {
                    IntentBuilder.from(context)
                            .setTargetClass(WebViewActivity.class)
                            .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.detail))
                            .putStringExtra("EXTRA", item.planUrl).startActivity();
                }

            }
        });
        // Each tap downloads the PDF again into a new file. An empty docUrl shows the failure
        // toast and starts no download.
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览pdf
                final String pdfUrl = item.docUrl;
                if (!TextUtils.isEmpty(pdfUrl)) {
                    // Cancelable lets the user dismiss the dialog, but the download keeps running
                    // until the activity's DESTROY binding ends it.
                    progressDialog = new LoadingDialog(context, getString(R.string.qingshaohou));
                    progressDialog.showDialog();
                    progressDialog.setCancelable(true);
                    //获得外部文件目录
                    final File cacheDir = context.getExternalFilesDir("sampleapp");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    //保存cacheFile
                    final File cacheFile = new File(cacheDir, "sampleapp_insurance_" + System.currentTimeMillis() + ".pdf");
                    DownloadManager2.download(pdfUrl, cacheFile.getAbsolutePath())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new DownloadObserver() {
                                @Override
                                public void onProgress(int progress) {
                                    super.onProgress(progress);
                                    // Each progress update replaces the dialog text with the
                                    // current percentage.
                                    progressDialog.setMessageText("已下载" + progress + "%");
                                }

                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    progressDialog.dismissDialog();
                                    //预览pdf
                                    PrintUtils.printPdf(InsuranceDetailActivity.this, cacheFile.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtil.show(InsuranceDetailActivity.this, "加载失败");
                                    progressDialog.dismissDialog();
                                }
                            });
                } else {
                    ToastUtil.show(InsuranceDetailActivity.this, "加载失败");
                }

            }
        });

        //客服电话高亮
        LinkBuilder.on((TextView) findViewById(R.id.claims_process_hint))
                .addLink(HighlightColorUtil.highlight(this, "4000-000-000"))
                .addLink(HighlightColorUtil.highlight(this, "95590")).build();
        // Binding the intent copy first fills the screen before the request returns. The fetched
        // copy then replaces both the field and the views.
        item = getIntent().getParcelableExtra("EXTRA_DATA");
        bindItemViews(item);
        ApiClient.getInstance()
                .getTagService()
                .getInsuranceDetail(item.id)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<InsuranceItem>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.show(InsuranceDetailActivity.this, message);
                    }

                    @Override
                    public void onData(InsuranceItem data) {
                        item = data;
                        bindItemViews(data);
                    }
                });
    }

    /**
     * Runs up to twice per open. Identity views change only when both user and identity exist;
     * otherwise they keep their earlier text.
     */
    private void bindItemViews(final InsuranceItem data) {
        final User user = data.user;
        if (user != null && user.identity != null) {
            final UserIdentity identity = user.identity;
            identityTypeView.setText(getIdentityTypeName(identity.identityCardType));//证件类型
            insuredView.setText(identity.identityUsername);
            applicantInfoView.setText(identity.identityNumber);
        }
        productNameView.setText(data.productName);
        addressView.setText(data.getTitle());
        // Shows the range as start～end; statuses 1 and 4 and unknown values overwrite it with a
        // slash.
        dateView.setText(String.format("%s～%s", data.startTime, data.endTime));
        // Re-enabled on every bind, so status 2 is the only case that leaves the preview button
        // disabled.
        previewButton.setEnabled(true);
        //根据状态显示
        if (data.expire) {
            statusView.setText("已过期");
            toolbarView.setVisibility(View.VISIBLE);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.gray_999));
            createButton.setText("重新投保");
            previewButton.setText("查看保单");
        } else {
            // Status 1 is in progress with no toolbar. Status 2 is active while the policy
            // document is still being generated, with preview disabled. Status 3 is active with
            // the policy viewable. Status 4 is failed. Any other value is shown as unknown.
            switch (data.status) {
                case 1:
                    statusView.setText("投保中");
                    toolbarView.setVisibility(View.GONE);
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.dark_yellow_color_for_text));
                    dateView.setText("/");
                    break;
                case 2:
                    toolbarView.setVisibility(View.VISIBLE);
                    createButton.setText("续保");
                    previewButton.setText("保单生成中");
                    previewButton.setEnabled(false);
                    previewButton.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
                    previewButton.setBackgroundResource(R.drawable.button_gray_noboder_light4);
                    statusView.setText("保障中");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.app_text_color));
                    break;
                case 3:
                    toolbarView.setVisibility(View.VISIBLE);
                    createButton.setText("续保");
                    previewButton.setText("查看保单");
                    statusView.setText("保障中");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.app_text_color));

                    break;
                case 4:
                    toolbarView.setVisibility(View.GONE);
                    statusView.setText("投保失败");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.price_color));
                    dateView.setText("/");
                    break;
                default:
                    toolbarView.setVisibility(View.GONE);
                    statusView.setText("未知");
                    dateView.setText("/");
                    statusView.setTextColor(ContextCompat.getColor(this, R.color.dark_yellow_color_for_text));
                    break;
            }
        }
        // The listener reads the item field at tap time, so the create screen gets the newest copy
        // through its item entry.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //续保
                startActivity(InsuranceCreateActivity.intentForItem(InsuranceDetailActivity.this, item));
            }
        });
    }

    private LoadingDialog progressDialog;

    /**
     * Maps card types 1 to 4 to localized names. Any other value falls back to the same name as
     * type 1.
     */
    private String getIdentityTypeName(int identityCardType) {
        switch (identityCardType) {
            case 1:
                return getResources().getString(R.string.shenfenzheng);
            case 2:
                return getResources().getString(R.string.huzhao);
            case 3:
                return getResources().getString(R.string.gangaojuminlaiwangneiditongxin);
            case 4:
                return getResources().getString(R.string.taiwanjuminlaiwangneiditongxin);
            default:
                return getResources().getString(R.string.shenfenzheng);
        }
    }


}
