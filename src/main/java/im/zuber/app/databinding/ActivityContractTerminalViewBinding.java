/*
 * Binds the contract terminal view layout: a LinearLayout root with a title bar, a RelativeLayout
 * held as webView, two plain buttons, and a LinearLayout held as bottomButton next to a
 * BottomButton held as btnEnter. inflate or inflateWithParent inflates the layout and passes its
 * root to bind. bind fetches the six children by id in field order and constructs the binding, or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once in the constructor, so a binding keeps the views it was built with for its whole
 * lifetime.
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
 * View binding for R.layout.activity_contract_terminal_view.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityContractTerminalViewBinding binding = ActivityContractTerminalViewBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityContractTerminalViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the LinearLayout with id bottom_button; the BottomButton widget itself is btnEnter.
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
     * A RelativeLayout from R.id.web_view, not a WebView, so callers get only the container.
     */
    @NonNull
    public final RelativeLayout webView;

    public ActivityContractTerminalViewBinding(@NonNull LinearLayout rootView,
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
    public static ActivityContractTerminalViewBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before every lookup so it names the child being searched; a break
        // leaves it on the first missing one. For example, if content_view_btn_image is absent,
        // the lookups for the pdf button, the title bar and web_view never run.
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

            // The root is cast only once all six children are present; a root of another type
            // throws ClassCastException.
            return new ActivityContractTerminalViewBinding((LinearLayout)view, bottomButton,
                    btnEnter, contentViewBtnImage, contentViewBtnPdf, titleBar, webView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityContractTerminalViewBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root's layout params match parent's
        // type; attachToParent then calls addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_contract_terminal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityContractTerminalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, the same view that bind received.
        return root;
    }
}
