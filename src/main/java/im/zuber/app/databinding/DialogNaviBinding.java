/*
 * Wraps the dialog_navi layout, a LinearLayout root holding a cancel TextView and two option
 * TextViews, in an object with one final field per view. Both inflate overloads end in bind. bind
 * resolves every child by id and constructs the binding only once all three exist. Code that
 * already holds an inflated root can call bind on it directly and skip inflation.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogNaviBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView baiduText;

    @NonNull
    public final TextView gaodeText;

    public DialogNaviBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView baiduText,
            @NonNull TextView gaodeText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.baiduText = baiduText;
        this.gaodeText = gaodeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, because attaching
        // inside inflate would make it return the parent instead of the layout root that bind
        // needs. The root is added by hand afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_navi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNaviBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.dialog_navi_baidu;
            TextView baiduText = ViewBindings.findChildViewById(rootView, id);
            if (baiduText == null) {
                break missingId;
            }

            id = R.id.dialog_navi_gaode;
            TextView gaodeText = ViewBindings.findChildViewById(rootView, id);
            if (gaodeText == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view whose root is not a LinearLayout
            // throws ClassCastException instead of the missing-view error below.
            return new DialogNaviBinding((LinearLayout) rootView, cancelText, baiduText, gaodeText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
