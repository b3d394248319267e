/*
 * Base for URI filters that recognise links to this app by prefix. A URL matches when it starts
 * with one of the hard-coded base prefixes followed by the subclass's @FilterModel value. execute
 * stores the URL in currentUrl, resolves the matching prefix through getBaseUrl and then calls the
 * subclass's onMatched. getBaseUrl and getRelativePath read currentUrl, so execute or
 * checkIsRentalUrl has to set it before either of them is called.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilter implements UriFilter {
    public static final String TAG = "a";
    public static final boolean DEBUG = false;
    public String currentUrl;
    public Context context;

    public BaseFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean execute(Uri uri) {
        // currentUrl is instance state that persists after this call, so onMatched can call
        // getRelativePath to get the rest of this same URL.
        currentUrl = uri.toString();
        String model = getModel();
        String baseUrl = getBaseUrl();
        String url = currentUrl;
        // getBaseUrl returns null when no prefix matches, and that null makes this condition
        // false.
        if (url != null && baseUrl != null && url.startsWith(baseUrl + model)) {
            Logger.info(DEBUG, TAG, "【BaseFilter.execute()】" + "【model=" + model + ",wholePath=" + currentUrl + "】");
            onMatched();
            return true;
        }
        Logger.debug(DEBUG, TAG, "【BaseFilter.execute()】" + "【model=" + model + ",wholePath=" + currentUrl + "】");
        return false;
    }

    @Override
    public String getPlaceHolder() {
        // Without the annotation the placeholder is empty, and FilterChain.getPlaceHolder skips
        // empty placeholders.
        if (this.getClass().isAnnotationPresent(FilterModel.class)) {
            FilterModel m = this.getClass()
                    .getAnnotation(FilterModel.class);
            return m.placeHolder();
        }
        return "";
    }

    @Override
    public boolean checkIsRentalUrl(String wholePath) {
        currentUrl = wholePath;
        List<String> baseUrls = getBaseUrls();
        int size = baseUrls.size();
        for (int i = 0; i < size; ++i) {
            String baseUrl = baseUrls.get(i);
            Logger.verbose(DEBUG, TAG, "【BaseFilter.checkIsRentalUrl()】" + "【baseUrl=" + baseUrl + ",getModel=" + getModel() + "】");
            // Unlike execute, this tests each prefix directly instead of going through getBaseUrl,
            // although it still sets currentUrl.
            if (wholePath.startsWith(baseUrl + getModel())) {
                return true;
            }
        }
        return false;
    }

    public abstract void onMatched();

    public String getBaseUrl() {
        String baseUrl = null;
        List<String> baseUrls = getBaseUrls();
        int size = baseUrls.size();
        for (int i = 0; i < size; ++i) {
            String url = baseUrls.get(i);
            // Prefixes are tried in list order, and the first match wins.
            if (currentUrl.startsWith(url + getModel())) {
                baseUrl = url;
                break;
            }
        }
        return baseUrl;
    }

    // 获取FilterModel的value，作为过滤的识别条件
    public String getModel() {
        if (this.getClass().isAnnotationPresent(FilterModel.class)) {
            FilterModel m = this.getClass()
                    .getAnnotation(FilterModel.class);
            return m.value();
        }

        // An empty model makes any URL that starts with a base prefix match.
        return "";
    }

    public String getRelativePath() {
        StringBuilder sb = new StringBuilder();

        List<String> baseUrls = getBaseUrls();
        int size = baseUrls.size();
        for (int i = 0; i < size; ++i) {
            String url = baseUrls.get(i);
            if (currentUrl.startsWith(url + getModel())) {
                // Example: with model "room/" and currentUrl set to the first prefix plus
                // "room/42", this appends "42".
                sb.append(currentUrl.substring((url + getModel()).length()));
            }
        }
        return sb.toString();
    }

    public List<String> getBaseUrls() {
        // A new list is built on every call. It holds eleven prefixes, and the last one is a
        // custom scheme, so links using that scheme match as well.
        List<String> allBaseUrls = new ArrayList();

        allBaseUrls.add("https://mobile.rental.example/");
        allBaseUrls.add("http://mobile.rental.example/");
        allBaseUrls.add("https://newmobile.rental.example/");
        allBaseUrls.add("https://mobile.lodging.example/");
        allBaseUrls.add("http://mobile.lodging.example/");
        allBaseUrls.add("http://www.rental.example/");
        allBaseUrls.add("https://www.rental.example/");
        allBaseUrls.add("http://m.lodging.example/");
        allBaseUrls.add("http://beta.homestay.example/");
        allBaseUrls.add("https://m.homestay.example/");
        allBaseUrls.add("rental://");

        return allBaseUrls;
    }

}
