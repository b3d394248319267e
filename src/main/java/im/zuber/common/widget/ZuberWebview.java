/*
 * Hosts a WebView and a progress bar inflated from a layout, and sets up JavaScript, DOM storage,
 * caching and mixed-content rules. On each page start and commit it writes the key/value pairs
 * from the PageLoadListener into the page's localStorage. After each page finishes it reads
 * "zuber-uid" back and reloads while that value differs from the cached user id. Links with a tel:
 * scheme open outside the view; other links go first to the OverrideUrlCallback. JavaScript alert
 * and confirm are shown as ConfirmDialogs, and a view loaded without cache tears its WebView down
 * when it is detached.
 */
package im.zuber.common.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import org.json.JSONObject;

import app.util.ToastUtil;

import account.UserCache;

import app.dialog.ConfirmDialog;

import im.zuber.app.R;

import java.util.HashMap;
import java.util.Set;

public class ZuberWebview extends LinearLayout {
    /**
     * Returning true stops the WebView from loading the request; false hands it to the default
     * WebViewClient handling.
     */
    public interface OverrideUrlCallback {
        boolean shouldOverrideUrl(WebView view, WebResourceRequest request);
    }

    /**
     * getParams is called on every page start and commit, so it may run several times per load; a
     * null map means nothing is injected.
     */
    public interface PageLoadListener {
        void onTitleReceived(String title);
        HashMap<String,String> getParams();
    }

    public WebView webView;
    public OverrideUrlCallback overrideUrlCallback;
    public PageLoadListener loadCompleteListener;
    /**
     * Set by loadUrl; when false, onDetachedFromWindow destroys and nulls webView, so the view
     * cannot load pages again after being detached.
     */
    public boolean cacheEnabled =true;
    public ProgressBar progressBar;
    /**
     * Counts uid-mismatch reloads; nothing in this class resets it, so the limit of three covers
     * every load made through this view.
     */
    public int reloadCount = 0;

    public ZuberWebview(Context context) {
        super(context);
        initView(context);
    }

    public ZuberWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZuberWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Runs from initView after webView has been found, since every call here uses it.
     */
    public final void initWebSettings(){
        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.supportZoom();
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //支持https  https里面加载http图片
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Per navigation: onPageStarted injects, onPageCommitVisible injects again, then
        // onPageFinished reads the uid back asynchronously.
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 比较localStorage中的zuber-uid与当前用户的uid
             * uid不一致或不存在的时候，只尝试刷新三次
             */
            private void checkUidAndReload(String uid){
                // evaluateJavascript returns a JSON-encoded result, so a stored string arrives
                // quoted, e.g. "\"123\"" becomes "123"; a missing item arrives as the text null,
                // which fails the equals check below.
                if(uid!=null){
                    uid = uid.replace("\"","");
                }
                String userId = UserCache.getInstance().getUid();
                // With no cached uid there is nothing to compare, so the page is never reloaded.
                if(userId!=null){
                    if(uid==null|| !uid.equals(userId)){
                        // With reloadCount at 3, a further mismatch leaves the page as it is.
                        if(reloadCount<3){
                            webView.reload();
                            reloadCount++;
                        }
                    }
                }

                // Runs whether or not a reload was issued, so the bar is hidden even while a
                // reload is starting.
                progressBar.setVisibility(GONE);
                scrollToTop();
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                injectLocalStorage(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // checkUidAndReload runs in the callback once the script result is available, not
                // before onPageFinished returns.
                webView.evaluateJavascript("window.localStorage.getItem(\"zuber-uid\");",(val)->{
                    checkUidAndReload(val);
                });

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                injectLocalStorage(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is also called for failed subresources, so a single broken image
                // hides the bar and shows the toast.
                progressBar.setVisibility(GONE);
                ToastUtil.show(getContext(),"onReceivedError");
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // The dialer intent is started from this view's context and true is returned, so
                // the WebView never tries to load the tel: URL.
                if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    //返回true以后表示此url不在当前webview中加载
                    return true;
                }
                //部分网页通过跳转url来进行一些操作
                if (overrideUrlCallback != null) {
                    // The callback sees only non-tel: requests; a false result falls through to
                    // the default handling.
                    boolean shouldOverride = overrideUrlCallback.shouldOverrideUrl(view, request);
                    if (shouldOverride) {
                        return true;
                    } else {//如果为false，执行父类操作
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; there is no path that proceeds past
                // one.
                handler.cancel();
            }
        });

        // Both dialogs return true, which tells WebView the dialog is handled here; page script
        // waits until confirm or cancel is called on the JsResult.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert only has a positive button, which confirms the result.
                new ConfirmDialog.Builder(getContext())
                        .setContent(message)
                        .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                result.confirm();
                            }
                        })
                        .create()
                        .show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // OK confirms (the page's confirm() gets true) and Cancel cancels it (false).
                new ConfirmDialog.Builder(getContext())
                        .setContent(message)
                        .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                result.cancel();
                            }
                        })
                        .create()
                        .show();
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and a scroll to top is scheduled; below 100 the bar
                // shows the percentage.
                if (newProgress >= 100) {
                    scrollToTop();
                    progressBar.setVisibility(GONE);
                } else {
                    // Makes the bar reappear for a new load after it was hidden at 100.
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title goes to the listener before the superclass handles it; with no
                // listener it is dropped.
                if(loadCompleteListener!=null){
                    loadCompleteListener.onTitleReceived(title);
                }
                super.onReceivedTitle(view, title);
                TextUtils.isEmpty(title);
            }

        });
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so
     * findViewById below can find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_zuber_webview, this, true);
        progressBar = findViewById(R.id.zuber_webview_progress);
        webView = findViewById(R.id.webview);
        initWebSettings();
    }

    /**
     * Always loads with cache off, so the WebView is also destroyed when this view is detached.
     */
    public void loadUrlWithListener(String url,PageLoadListener listener){
        setOnloadComple(listener);
        loadUrl(false,url,listener);
    }


    /**
     * With isUseCache false the disk cache is cleared and the mode set to LOAD_NO_CACHE; the true
     * branch leaves the mode untouched, so an earlier LOAD_NO_CACHE stays in effect.
     */
    public void loadUrl(boolean isUseCache,String url,PageLoadListener listener) {
        setOnloadComple(listener);
        cacheEnabled = isUseCache;
        if (!isUseCache) {
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    public void evaluateScript(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * WebStorage.deleteAllData clears web storage for every origin in the app, not only this page;
     * the view is removed from its parent before destroy, which assumes a ViewGroup parent.
     */
    public void destroyWebView() {
        if (webView != null) {
            WebStorage.getInstance().deleteAllData();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public final void scrollToTop() {
        if (webView != null) {
            // Delayed 300 ms and re-checks webView because destroyWebView may null it first; it
            // scrolls only when canGoBack is true, so the first page in the history is left where
            // it is.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && webView.canGoBack()) {
                        webView.scrollTo(0, 0);
                    }
                }
            }, 300);
        }
    }

    /**
     * JSONObject.quote turns each key and value into an escaped JS string literal, e.g. key uid,
     * value 42 gives window.localStorage.setItem("uid","42"); a null value becomes the string
     * "null".
     */
    public void injectLocalStorage(WebView view) {
         if (loadCompleteListener != null) {
            HashMap<String, String> params = loadCompleteListener.getParams();
            if(params!=null){
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    String value = params.get(key);
                    view.evaluateJavascript( "window.localStorage.setItem(" + JSONObject.quote(String.valueOf(key)) + "," + JSONObject.quote(String.valueOf(value)) + ");", null);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only views loaded with cache off free their WebView here; cached ones keep it across
        // detach and attach.
        if (!cacheEnabled) {
            destroyWebView();
        }
        super.onDetachedFromWindow();
    }

    public WebView getWebView() {
        return webView;
    }

    public void setOnOverideloadCallback(OverrideUrlCallback callback) {
        overrideUrlCallback = callback;
    }

    /**
     * loadUrl also calls this, so the listener passed there replaces this one.
     */
    public void setOnloadComple(PageLoadListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

}
