/*
 * Binds the debug screen layout, a LinearLayout root with twenty-three children: sixteen Buttons,
 * five TextViews, one EditText and a title bar. inflate reaches bind through inflateWithParent.
 * bind fetches each child by id in the order the fields are declared and passes all of them, root
 * first, to the constructor. If any id is absent, the remaining lookups are skipped and a
 * NullPointerException names that id, so a single missing view makes the whole binding fail rather
 * than yielding a partial one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * View binding for R.layout.activity_debug.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityDebugBinding binding = ActivityDebugBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A Button from R.id.button_set; unlike the other children, its id has no debug prefix.
     */
    @NonNull
    public final Button buttonSet;
    /**
     * The only EditText among the children, so it is the one field here whose text the user can
     * edit.
     */
    @NonNull
    public final EditText debugBaseUrl;
    @NonNull
    public final Button debugBtnAlipay;
    @NonNull
    public final Button debugBtnChangeOffline;
    /**
     * Typed as TextView although named like a button, so only TextView methods are available on
     * it; the same holds for debugBtnClearIdentifycount, debugBtnDeneyIdentify and
     * debugBtnPassIdentify.
     */
    @NonNull
    public final TextView debugBtnClearIdentify;
    @NonNull
    public final TextView debugBtnClearIdentifycount;
    @NonNull
    public final TextView debugBtnDeneyIdentify;
    @NonNull
    public final Button debugBtnJumpscheme;
    @NonNull
    public final Button debugBtnNetwork;
    @NonNull
    public final TextView debugBtnPassIdentify;
    @NonNull
    public final Button debugBtnPermitAlipay;
    @NonNull
    public final Button debugBtnRegisterid;
    @NonNull
    public final Button debugBtnUnregister;
    @NonNull
    public final Button debugBtnUserlogin;
    @NonNull
    public final Button debugBtnWebview;
    @NonNull
    public final Button debugBtnWeixin;
    @NonNull
    public final Button debugBtnYizhifualipay;
    @NonNull
    public final Button debugBtnYizhifuweixin;
    @NonNull
    public final Button debugDownloadApk;
    @NonNull
    public final Button debugLetterRecover;
    /**
     * A TextView from debug_txt_version, the fifth TextView child.
     */
    @NonNull
    public final TextView debugTxtVersion;
    @NonNull
    public final Button debugWelcome;
    /**
     * Filled from title_bar, the last of the twenty-three lookups in bind.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Takes the root plus twenty-three children in field order and stores them without checks. A
     * direct caller must pass them in this exact order: swapping two arguments of the same type,
     * such as two Buttons, still compiles but points the fields at the wrong views.
     */
    public ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSet,
            @NonNull EditText debugBaseUrl, @NonNull Button debugBtnAlipay,
            @NonNull Button debugBtnChangeOffline, @NonNull TextView debugBtnClearIdentify,
            @NonNull TextView debugBtnClearIdentifycount, @NonNull TextView debugBtnDeneyIdentify,
            @NonNull Button debugBtnJumpscheme, @NonNull Button debugBtnNetwork,
            @NonNull TextView debugBtnPassIdentify, @NonNull Button debugBtnPermitAlipay,
            @NonNull Button debugBtnRegisterid, @NonNull Button debugBtnUnregister,
            @NonNull Button debugBtnUserlogin, @NonNull Button debugBtnWebview,
            @NonNull Button debugBtnWeixin, @NonNull Button debugBtnYizhifualipay,
            @NonNull Button debugBtnYizhifuweixin, @NonNull Button debugDownloadApk,
            @NonNull Button debugLetterRecover, @NonNull TextView debugTxtVersion,
            @NonNull Button debugWelcome, @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.buttonSet = buttonSet;
        this.debugBaseUrl = debugBaseUrl;
        this.debugBtnAlipay = debugBtnAlipay;
        this.debugBtnChangeOffline = debugBtnChangeOffline;
        this.debugBtnClearIdentify = debugBtnClearIdentify;
        this.debugBtnClearIdentifycount = debugBtnClearIdentifycount;
        this.debugBtnDeneyIdentify = debugBtnDeneyIdentify;
        this.debugBtnJumpscheme = debugBtnJumpscheme;
        this.debugBtnNetwork = debugBtnNetwork;
        this.debugBtnPassIdentify = debugBtnPassIdentify;
        this.debugBtnPermitAlipay = debugBtnPermitAlipay;
        this.debugBtnRegisterid = debugBtnRegisterid;
        this.debugBtnUnregister = debugBtnUnregister;
        this.debugBtnUserlogin = debugBtnUserlogin;
        this.debugBtnWebview = debugBtnWebview;
        this.debugBtnWeixin = debugBtnWeixin;
        this.debugBtnYizhifualipay = debugBtnYizhifualipay;
        this.debugBtnYizhifuweixin = debugBtnYizhifuweixin;
        this.debugDownloadApk = debugDownloadApk;
        this.debugLetterRecover = debugLetterRecover;
        this.debugTxtVersion = debugTxtVersion;
        this.debugWelcome = debugWelcome;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View view) {
        int id;
        // With twenty-three lookups, id records how far bind got. For example, if only
        // debug_btn_network is missing, the first eight lookups succeed, the ninth breaks out, and
        // the fourteen after it are never tried.
        missingId:
        {
            id = R.id.button_set;
            // findChildViewById is generic, so the declared type of each local sets the cast; a
            // view under this id that is not a Button throws ClassCastException here rather than
            // the missing-id error.
            Button buttonSet = ViewBindings.findChildViewById(view, id);
            if (buttonSet == null) {
                break missingId;
            }

            id = R.id.debug_base_url;
            EditText debugBaseUrl = ViewBindings.findChildViewById(view, id);
            if (debugBaseUrl == null) {
                break missingId;
            }

            id = R.id.debug_btn_alipay;
            Button debugBtnAlipay = ViewBindings.findChildViewById(view, id);
            if (debugBtnAlipay == null) {
                break missingId;
            }

            id = R.id.debug_btn_change_offline;
            Button debugBtnChangeOffline = ViewBindings.findChildViewById(view, id);
            if (debugBtnChangeOffline == null) {
                break missingId;
            }

            id = R.id.debug_btn_clear_identify;
            // From here the TextView-typed lookups accept a Button too, since Button extends
            // TextView; a view that is not a TextView fails the cast.
            TextView debugBtnClearIdentify = ViewBindings.findChildViewById(view, id);
            if (debugBtnClearIdentify == null) {
                break missingId;
            }

            id = R.id.debug_btn_clear_identifycount;
            TextView debugBtnClearIdentifycount = ViewBindings.findChildViewById(view, id);
            if (debugBtnClearIdentifycount == null) {
                break missingId;
            }

            id = R.id.debug_btn_deney_identify;
            TextView debugBtnDeneyIdentify = ViewBindings.findChildViewById(view, id);
            if (debugBtnDeneyIdentify == null) {
                break missingId;
            }

            id = R.id.debug_btn_jumpscheme;
            Button debugBtnJumpscheme = ViewBindings.findChildViewById(view, id);
            if (debugBtnJumpscheme == null) {
                break missingId;
            }

            id = R.id.debug_btn_network;
            Button debugBtnNetwork = ViewBindings.findChildViewById(view, id);
            if (debugBtnNetwork == null) {
                break missingId;
            }

            id = R.id.debug_btn_pass_identify;
            TextView debugBtnPassIdentify = ViewBindings.findChildViewById(view, id);
            if (debugBtnPassIdentify == null) {
                break missingId;
            }

            id = R.id.debug_btn_permit_alipay;
            Button debugBtnPermitAlipay = ViewBindings.findChildViewById(view, id);
            if (debugBtnPermitAlipay == null) {
                break missingId;
            }

            id = R.id.debug_btn_registerid;
            Button debugBtnRegisterid = ViewBindings.findChildViewById(view, id);
            if (debugBtnRegisterid == null) {
                break missingId;
            }

            id = R.id.debug_btn_unregister;
            Button debugBtnUnregister = ViewBindings.findChildViewById(view, id);
            if (debugBtnUnregister == null) {
                break missingId;
            }

            id = R.id.debug_btn_userlogin;
            Button debugBtnUserlogin = ViewBindings.findChildViewById(view, id);
            if (debugBtnUserlogin == null) {
                break missingId;
            }

            id = R.id.debug_btn_webview;
            Button debugBtnWebview = ViewBindings.findChildViewById(view, id);
            if (debugBtnWebview == null) {
                break missingId;
            }

            id = R.id.debug_btn_weixin;
            Button debugBtnWeixin = ViewBindings.findChildViewById(view, id);
            if (debugBtnWeixin == null) {
                break missingId;
            }

            id = R.id.debug_btn_yizhifualipay;
            Button debugBtnYizhifualipay = ViewBindings.findChildViewById(view, id);
            if (debugBtnYizhifualipay == null) {
                break missingId;
            }

            id = R.id.debug_btn_yizhifuweixin;
            Button debugBtnYizhifuweixin = ViewBindings.findChildViewById(view, id);
            if (debugBtnYizhifuweixin == null) {
                break missingId;
            }

            id = R.id.debug_download_apk;
            Button debugDownloadApk = ViewBindings.findChildViewById(view, id);
            if (debugDownloadApk == null) {
                break missingId;
            }

            id = R.id.debug_letter_recover;
            Button debugLetterRecover = ViewBindings.findChildViewById(view, id);
            if (debugLetterRecover == null) {
                break missingId;
            }

            id = R.id.debug_txt_version;
            TextView debugTxtVersion = ViewBindings.findChildViewById(view, id);
            if (debugTxtVersion == null) {
                break missingId;
            }

            id = R.id.debug_welcome;
            Button debugWelcome = ViewBindings.findChildViewById(view, id);
            if (debugWelcome == null) {
                break missingId;
            }

            // Checked last, so a missing title_bar is reported only when all twenty-two earlier
            // children were found.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned views; the root is cast to
            // LinearLayout only at this point.
            return new ActivityDebugBinding((LinearLayout)view, buttonSet, debugBaseUrl,
                    debugBtnAlipay, debugBtnChangeOffline, debugBtnClearIdentify,
                    debugBtnClearIdentifycount, debugBtnDeneyIdentify, debugBtnJumpscheme,
                    debugBtnNetwork, debugBtnPassIdentify, debugBtnPermitAlipay,
                    debugBtnRegisterid, debugBtnUnregister, debugBtnUserlogin, debugBtnWebview,
                    debugBtnWeixin, debugBtnYizhifualipay, debugBtnYizhifuweixin, debugDownloadApk,
                    debugLetterRecover, debugTxtVersion, debugWelcome, titleBar);
        }
        // getResourceName gives the id in its package:type/entry form, which keeps the message
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityDebugBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root's layout params match parent's
        // type; the addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not resolved against any container
        // type.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received, typed narrowly so callers need no
        // cast.
        return root;
    }
}
