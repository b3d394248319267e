/*
 * Binds the contract view layout to seven final fields: the LinearLayout root and six children
 * looked up by id. The children are a LinearLayout named bottomButton, a BottomButton named
 * btnEnter, image and PDF buttons, a title bar and a RelativeLayout named webView. Both inflate
 * paths inflate the layout resource and pass the resulting root to bind. bind checks the children
 * one by one in declaration order, returning a new binding when all are found; otherwise it
 * throws, with a message built from the resource name of the missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * View binding for R.layout.activity_contract_view.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityContractViewBinding binding = ActivityContractViewBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityContractViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The LinearLayout carrying id bottom_button, typed as a layout rather than the BottomButton
     * widget, which is btnEnter.
     */
    @NonNull
    public final LinearLayout bottomButton;
    @NonNull
    public final BottomButton btnEnter;
    @NonNull
    public final Button contentViewBtnImage;
    @NonNull
    public final Button contentViewBtnPdf;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Holds the RelativeLayout with id web_view, a container rather than a WebView.
     */
    @NonNull
    public final RelativeLayout webView;

    public ActivityContractViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomButton, @NonNull BottomButton btnEnter,
            @NonNull Button contentViewBtnImage, @NonNull Button contentViewBtnPdf,
            @NonNull TitleBar titleBar, @NonNull RelativeLayout webView) {
        this.root = rootView;
        this.bottomButton = bottomButton;
        this.btnEnter = btnEnter;
        this.contentViewBtnImage = contentViewBtnImage;
        this.contentViewBtnPdf = contentViewBtnPdf;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityContractViewBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the
        // throw, with id still holding the lookup that returned null; for example, title_bar when
        // only the title bar is absent.
        missingId:
        {
            id = R.id.bottom_button;
            LinearLayout bottomButton = ViewBindings.findChildViewById(view, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            BottomButton btnEnter = ViewBindings.findChildViewById(view, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.content_view_btn_image;
            Button contentViewBtnImage = ViewBindings.findChildViewById(view, id);
            if (contentViewBtnImage == null) {
                break missingId;
            }

            id = R.id.content_view_btn_pdf;
            Button contentViewBtnPdf = ViewBindings.findChildViewById(view, id);
            if (contentViewBtnPdf == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            RelativeLayout webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout here, after the six lookups, so a wrong root
            // type is reported by ClassCastException instead of a missing id.
            return new ActivityContractViewBinding((LinearLayout)view, bottomButton, btnEnter,
                    contentViewBtnImage, contentViewBtnPdf, titleBar, webView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityContractViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation and inflate returns the new root rather than
        // parent, so bind searches inside the new layout only.
        View root = inflater.inflate(R.layout.activity_contract_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityContractViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller has to add getRoot to a container itself.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
