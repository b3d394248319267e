/*
 * Binds the deal manager list layout: a LinearLayout root containing an AppViewPager, a
 * MagicIndicator tab strip, a title bar and a LinearLayout header. inflate goes through
 * inflateWithParent to inflate the layout resource. bind then pulls the four children out by id in
 * a fixed order and builds the binding only when none is missing. A missing child stops the
 * lookups and raises a NullPointerException naming its resource id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for R.layout.activity_deal_manager_list.
 * <pre>
 *  LayoutInflater inflater = LayoutInflater.from(mContext);
 *  ActivityDealManagerListBinding binding = ActivityDealManagerListBinding.inflate(inflater);
 * </pre>
 */
public final class ActivityDealManagerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from the id activity_appointment_stickylayout_viewpager, so the field name and the
     * layout id differ; search the layout by that id, not by the field name.
     */
    @NonNull
    public final AppViewPager viewPager;
    /**
     * A MagicIndicator from stickylayout_tab_layout; the field name follows the id, not the type.
     */
    @NonNull
    public final MagicIndicator stickylayoutTabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final LinearLayout userHomeTitleLl;

    public ActivityDealManagerListBinding(@NonNull LinearLayout rootView,
            @NonNull AppViewPager viewPager, @NonNull MagicIndicator stickylayoutTabLayout,
            @NonNull TitleBar titleBar, @NonNull LinearLayout userHomeTitleLl) {
        this.root = rootView;
        this.viewPager = viewPager;
        this.stickylayoutTabLayout = stickylayoutTabLayout;
        this.titleBar = titleBar;
        this.userHomeTitleLl = userHomeTitleLl;
    }

    @NonNull
    public static ActivityDealManagerListBinding bind(@NonNull View view) {
        int id;
        // The view pager is looked up first, so when it and any later child are both absent, the
        // error names activity_appointment_stickylayout_viewpager.
        missingId:
        {
            id = R.id.activity_appointment_stickylayout_viewpager;
            AppViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.stickylayout_tab_layout;
            MagicIndicator stickylayoutTabLayout = ViewBindings.findChildViewById(view, id);
            if (stickylayoutTabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_home_title_ll;
            LinearLayout userHomeTitleLl = ViewBindings.findChildViewById(view, id);
            if (userHomeTitleLl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four lookups have returned non-null
            // views.
            return new ActivityDealManagerListBinding((LinearLayout)view, viewPager,
                    stickylayoutTabLayout, titleBar, userHomeTitleLl);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to {@code parent} if {@code attachToParent} is set.
     */
    @NonNull
    public static ActivityDealManagerListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params of parent's
        // type; the addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_deal_manager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ActivityDealManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not turned into params of any
        // container type.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
