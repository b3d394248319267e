/*
 * Shows a contract in a WebView and lets the user save it as a gallery image or download it as a
 * PDF to print or share. onCreate builds the WebView and then either fetches a ContractView by id
 * and loads its HTML, or loads a URL passed in the intent. The image button captures the WebView
 * and saves it off the main thread. The PDF button runs SavePdfListener, which picks the PDF URL,
 * downloads it, and passes the file through DownloadCallback to dialogs whose buttons print, share
 * or retry. The nested listeners reach the activity through a chain of references and share its
 * contractView, pdfUrl, webView and downloadDialog fields.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.BitmapUtil;
import app.util.Logger;
import app.util.ScreenUtil;
import app.util.PrintUtils;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.contracts.ContractView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

import rx.RxSchedulers;
import download.DownloadManager2;
import download.DownloadObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Relies on the context field and bindUntilEvent from ZuberActivity, so each Rx chain here is
 * disposed when the activity reaches DESTROY.
 */
public class ContractViewActivity extends ZuberActivity {

    public static final String EXTRA_CONTRACT_ID = "EXTRA_CONTRACT_ID";
    public static final String EXTRA_TITLE_NAME = "EXTRA_TITLE_NAME";
    public static final String EXTRA = "EXTRA";
    public static final String EXTRA_PDF_URL = "EXTRA_PDF_URL";
    public static final String EXTRA_IS_CONTRACT_CHECKOUT = "EXTRA_IS_CONTRACT_CHECKOUT";
    public static final String TAG = ContractViewActivity.class.getSimpleName();
    public static final boolean DEBUG = true;

    public TitleBar titleBar;
    public RelativeLayout webContainer;
    public WebView webView;
    public String url;
    /**
     * In URL mode this comes from EXTRA_PDF_URL. Once a contract has been fetched, each PDF click
     * overwrites it from contractView. An empty value sends the user to the print dialog instead
     * of a download.
     */
    public String pdfUrl;
    /**
     * Chooses the checkout HTML and checkoutDocUrl when true, and the earnest/contract HTML and
     * docUrl when false.
     */
    public boolean isContractCheckout = false;
    /**
     * Stays null until getContractView succeeds, and always stays null in URL mode, so
     * SavePdfListener then keeps the intent's pdfUrl.
     */
    public ContractView contractView;

    public BroadcastReceiver receiver;
    /**
     * Recreated on every PDF click; DownloadCallback dismisses whichever instance was created
     * last.
     */
    public LoadingDialog downloadDialog;

    /**
     * Created lazily on the first image save and reused for later saves.
     */
    public LoadingDialog saveDialog;

    /**
     * Captures the whole WebView as a bitmap, writes it to the gallery, then reports success or
     * failure in a dialog.
     */
    public View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (saveDialog == null) {
                saveDialog = new LoadingDialog(context, getString(R.string.zhengzaibaocun));
            }
            saveDialog.show();
            // The first subscribeOn (main thread) wins because it is nearest the source, so the
            // capture runs on the UI thread as view drawing requires. Only the map step moves to
            // io, and the result returns to the main thread for the dialogs.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    Bitmap bitmap = ScreenUtil.captureWebView(webView);
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                }
            }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                    .map(new Function<Bitmap, Bitmap>() {
                        @Override
                        public Bitmap apply(Bitmap bitmap) throws Exception {
                            BitmapUtil.saveToGallery(ContractViewActivity.this, bitmap);
                            return bitmap;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {

                            // The bitmap is no longer needed once the gallery write has finished,
                            // so its pixel memory is released here.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            saveDialog.dismiss();

                            new ConfirmDialog.Builder(context)
                                    .setContent(getString(R.string.yijingbaocunzhixiangce))
                                    .setPositiveButton(getString(R.string.zhidaole), null)
                                    .show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                            saveDialog.dismiss();

                            new ConfirmDialog.Builder(context)
                                    .setContent(getString(R.string.baocunshibai))
                                    .setPositiveButton(getString(R.string.zhidaole), null)
                                    .show();

                            // Besides the local dialog, the failure is sent to the server through
                            // the shared ApiClient.
                            ApiClient.getInstance().reportError("合同保存至相册失败: ContractViewActivity.accept(行号:201)");

                            throwable.printStackTrace();
                        }
                    });
        }
    };
    public View.OnClickListener pdfClickListener = new SavePdfListener(this);


    /**
     * Puts only the id and title in the intent. Callers that need checkout mode or URL mode must
     * add EXTRA_IS_CONTRACT_CHECKOUT, or EXTRA and EXTRA_PDF_URL, themselves. An id of 0 selects
     * URL mode in onCreate.
     */
    public static Intent newIntent(Context context, long contractId, String titleName) {
        Intent intent = new Intent(context, ContractViewActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        return intent;
    }

    /**
     * 根据文件路径获取mime类型，获取失败时返回通配类型
     *
     * @param filePath 文件路径
     * @return mime类型
     */
    public final String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        // Release sits in its own try so that a failure while freeing the retriever cannot hide
        // the MIME result already obtained.
        try {
            mmr.release();
        } catch (Exception e) {
        }
        return mime;
    }


    public final void disableFileUriExposure() {
        // Installs a VM policy with no detections enabled, replacing any policy that is already
        // active for the process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        vmPolicyBuilder.detectFileUriExposure();
    }

    public void shareFile(Context context, File file) {
        // A missing file gives only a toast; no chooser is shown.
        if (file == null || !file.exists()) {
            ToastUtil.show(this, getString(R.string.fenxiangwenjianbucunzai));
        } else {
            // 分享文件代码
            Intent shareIntent = new Intent("android.intent.action.SEND");
            // The authority must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws. The content URI, together with FLAG_GRANT_READ_URI_PERMISSION,
            // lets the receiving app read the file.
            Uri fileUri = FileProvider.getUriForFile(context, "im.zuber.app.fileprovider", file);
            shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
            shareIntent.setType(getMimeType(file.getAbsolutePath()));
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, getString(R.string.fenxiangwenjian)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_view);

        titleBar = findViewById(R.id.title_bar);
        webContainer = findViewById(R.id.web_view);
        View pdfSaveView = findViewById(R.id.content_view_btn_pdf);
        pdfSaveView.setOnClickListener(pdfClickListener);
        View imageSaveView = findViewById(R.id.content_view_btn_image);
        imageSaveView.setOnClickListener(imageClickListener);

        disableFileUriExposure();

        // getLongExtra defaults to 0, which the branch further down treats as "no contract id" and
        // uses to switch to URL mode.
        long contractId = getIntent().getLongExtra(EXTRA_CONTRACT_ID, 0L);
        isContractCheckout = getIntent().getBooleanExtra(EXTRA_IS_CONTRACT_CHECKOUT, false);
        if (getIntent().hasExtra(EXTRA_TITLE_NAME)) {
            titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE_NAME));
        }


        // 允许绘制整个页面，截图保存时需要
        WebView.enableSlowWholeDocumentDraw();

        // The WebView is created in code after enableSlowWholeDocumentDraw, which only affects
        // WebViews created after that call. It is added at index 0 so it is drawn beneath any
        // other children of the container.
        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView(webView, 0);
        // Wide viewport with overview mode fits the page width to the screen, and zoom lets the
        // user enlarge the contract text.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on after a page finishes, in case it was turned off.
                // With the setting made a few lines earlier it is already true.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });

        // With an id, the HTML is fetched from the contract API while a loading dialog is shown.
        // Without one, the page URL and PDF URL come from the intent.
        if (contractId != 0) {
            ApiClient.getInstance().contractApi().getContractView(contractId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<ContractView>(new LoadingDialog(context)) {
                        @Override
                        public void onData(ContractView contractView) {
                            ContractViewActivity.this.contractView = contractView;
                            // In checkout mode only contractCheckOutText is shown; an empty text
                            // leaves the WebView blank.
                            if (isContractCheckout) { //合同退租
                                if (!TextUtils.isEmpty(contractView.contractCheckOutText)) {
                                    // When the HTML lacks the kuaisuliulan text, the default font
                                    // size is set from text_size_body. getDimension returns
                                    // pixels, which are scaled to CSS pixels and truncated to int here.
                                    if ((!contractView.contractCheckOutText.contains(getString(R.string.kuaisuliulan)))) {
                                        // Worked example: if text_size_body resolves to 42 px at
                                        // density 3.0, the WebView default font size becomes 14.
                                        int standardFontSize = (int) (getResources().getDimension(R.dimen.text_size_body) / getResources().getDisplayMetrics().density);
                                        settings.setDefaultFontSize(standardFontSize);
                                    }
                                    webView.loadDataWithBaseURL(null, contractView.contractCheckOutText, "text/html", "utf-8", null);
                                }
                            } else { //合同签约
                                if (!TextUtils.isEmpty(contractView.earnestText)) {
                                    if ((!contractView.earnestText.contains(getString(R.string.kuaisuliulan)))) {
                                        int standardFontSize = (int) (getResources().getDimension(R.dimen.text_size_body) / getResources().getDisplayMetrics().density);
                                        settings.setDefaultFontSize(standardFontSize);
                                    }
                                    webView.loadDataWithBaseURL(null, contractView.earnestText, "text/html", "utf-8", null);

                                }

                                // Each loadDataWithBaseURL replaces the current page, so when
                                // earnestText and contractText are both present, contractText is
                                // what stays on screen.
                                if (!TextUtils.isEmpty(contractView.contractText)) {
                                    if ((!contractView.contractText.contains(getString(R.string.kuaisuliulan)))) {
                                        int standardFontSize = (int) (getResources().getDimension(R.dimen.text_size_body) / getResources().getDisplayMetrics().density);
                                        settings.setDefaultFontSize(standardFontSize);
                                    }
                                    webView.loadDataWithBaseURL(null, contractView.contractText, "text/html", "utf-8", null);
                                }
                            }

                        }

                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);
                        }
                    });
        } else {
            // URL mode: the page is loaded directly, and pdfUrl stays as given because
            // contractView remains null.
            url = getIntent().getStringExtra(EXTRA);
            pdfUrl = getIntent().getStringExtra(EXTRA_PDF_URL);
            webView.loadUrl(url);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy(), and the field is nulled so
        // that onPause and onResume, which check for null, skip it afterwards.
        if (webView != null) {
            webView.clearCache(true);
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView can pause and resume its own processing together
        // with the activity.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    public AssetManager getAssets() {
        // Returns the assets from the current Resources object rather than relying on the default
        // lookup.
        return getResources().getAssets();
    }

    public static class SavePdfListener implements View.OnClickListener {
        private final ContractViewActivity activity;

        public SavePdfListener(ContractViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The URL is chosen fresh on every click, so a retry picks up whatever contractView
            // currently holds.
            if(activity.contractView != null) {
                activity.pdfUrl = activity.isContractCheckout ? activity.contractView.checkoutDocUrl : activity.contractView.docUrl;
            }

            Logger.log(true, TAG, "【ContractViewActivity." + "onSavePdfView()" + "】" + "【extraPdfUrl=" + activity.pdfUrl + "】");
            // With no PDF URL, the dialog's positive button prints the displayed WebView through
            // PrintListener instead.
            if (TextUtils.isEmpty(activity.pdfUrl)) {
                new ConfirmDialog.Builder(activity.context)
                        .setContent(activity.getString(R.string.pdfweishengchengchangshibendis))
                        .setPositiveButton(activity.getString(R.string.zhidaole), new PrintListener(this))
                        .show();
                return;
            }

            // Downloads go into the app-specific external "zuber" folder, which is created if it
            // does not exist yet.
            File parentFile = activity.context.getExternalFilesDir("zuber");
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            activity.downloadDialog = new LoadingDialog(activity.context, activity.getString(R.string.qingshaohou));
            activity.downloadDialog.showLoading();
            activity.downloadDialog.setCancelable(true);

            // The millisecond timestamp gives each download, retries included, its own file name.
            File file = new File(parentFile, "zuber" + System.currentTimeMillis() + ".pdf");

            // Binding to DESTROY stops the download callbacks once the activity is destroyed;
            // applySchedulers sets the threads the download runs and reports on.
            DownloadManager2.download(activity.pdfUrl, file.getAbsolutePath())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DownloadCallback(this, file));
        }

    }

    public static class PrintListener implements View.OnClickListener {
        private final SavePdfListener savePdfListener;

        public PrintListener(SavePdfListener savePdfListener) {
            this.savePdfListener = savePdfListener;
        }

        @Override
        public void onClick(View v) {
            // Prints the WebView content currently on screen, reached through the listener's
            // activity reference.
            PrintUtils.printWebView(savePdfListener.activity, savePdfListener.activity.webView);
        }
    }

    public static class DownloadCallback extends DownloadObserver {

        private final SavePdfListener savePdfListener;

        public DownloadCallback(SavePdfListener savePdfListener, File file) {
            this.savePdfListener = savePdfListener;
            this.file = file;
        }

        private final File file;

        @Override
        public void onProgress(int progress) {
            super.onProgress(progress);
            Logger.log(true, TAG, "【ContractViewActivity." + "onProgress()" + "】" + "【progress=" + progress + "】");
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // Stops the loading indicator, then offers two actions for the downloaded file: the
            // positive button prints it and the negative button shares it.
            savePdfListener.activity.downloadDialog.dismissLoading();

            new ConfirmDialog.Builder(savePdfListener.activity.context)
                    .setContent(savePdfListener.activity.getString(R.string.baocunchenggong))
                    .setPositiveButton(savePdfListener.activity.getString(R.string.dayin), new OpenFileListener(this))
                    .setNegativeButton(savePdfListener.activity.getString(R.string.fenxiang), new ShareFileListener(this))
                    .show();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // After a failure, the only offered action reruns the whole PDF click flow through
            // RetryListener.
            savePdfListener.activity.downloadDialog.dismissLoading();

            new ConfirmDialog.Builder(savePdfListener.activity.context)
                    .setContent(savePdfListener.activity.getString(R.string.xiazaishibai))
                    .setPositiveButton(savePdfListener.activity.getString(R.string.zhongxinxiazai), new RetryListener(this))
                    .show();
        }
    }

    public static class RetryListener implements View.OnClickListener {
        private final DownloadCallback downloadCallback;

        public RetryListener(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onClick(View v) {
            // Calls onClick with a null view, which is safe here because SavePdfListener never
            // reads its view. This repeats URL selection and creates a new dialog and a new target
            // file.
            downloadCallback.savePdfListener.activity.pdfClickListener.onClick(null);
        }
    }

    public static class ShareFileListener implements View.OnClickListener {

        private final DownloadCallback downloadCallback;

        public ShareFileListener(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onClick(View v) {
            // Shares the exact file this download wrote, passing the activity both as the context
            // for the FileProvider and as the one that starts the chooser.
            downloadCallback.savePdfListener.activity.shareFile(downloadCallback.savePdfListener.activity, downloadCallback.file);

        }
    }

    public static class OpenFileListener implements View.OnClickListener {
        private final DownloadCallback downloadCallback;

        public OpenFileListener(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onClick(View v) {
            // Prints the downloaded PDF from its absolute path.
            PrintUtils.printPdf(downloadCallback.savePdfListener.activity,downloadCallback.file.getAbsolutePath());
        }

    }
}
