/*
 * Binds the contract-remark layout, a LinearLayout root holding an edit text, a hint text view and
 * a title bar, to typed final fields. inflate delegates to inflateWithParent with no parent, which
 * inflates the layout and passes the root to bind. bind resolves the three children in the order
 * edit text, hint, title bar, and stops at the first one that is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for R.layout.activity_contract_remark.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityContractRemarkBinding binding = ActivityContractRemarkBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityContractRemarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText contractRemarkEditText;
    @NonNull
    public final TextView contractRemarkHint;
    @NonNull
    public final TitleBar titleBar;

    public ActivityContractRemarkBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contractRemarkEditText, @NonNull TextView contractRemarkHint,
            @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.contractRemarkEditText = contractRemarkEditText;
        this.contractRemarkHint = contractRemarkHint;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityContractRemarkBinding bind(@NonNull View view) {
        int id;
        // id keeps the last id tried; breaking out at any null lookup leaves it naming that child,
        // and the code after the block turns it into the exception message.
        missingId:
        {
            id = R.id.contract_remark_edit_text;
            EditText contractRemarkEditText = ViewBindings.findChildViewById(view, id);
            if (contractRemarkEditText == null) {
                break missingId;
            }

            id = R.id.contract_remark_hint;
            TextView contractRemarkHint = ViewBindings.findChildViewById(view, id);
            if (contractRemarkHint == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast comes last, after every child lookup has succeeded.
            return new ActivityContractRemarkBinding((LinearLayout)view,
                    contractRemarkEditText, contractRemarkHint, titleBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityContractRemarkBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root gets layout params of parent's
        // type; the addView step then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contract_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityContractRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to build the root's layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding.getRoot to LinearLayout so callers need no cast.
        return root;
    }
}
