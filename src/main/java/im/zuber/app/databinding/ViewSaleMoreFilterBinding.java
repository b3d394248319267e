/*
 * Binds the view_sale_more_filter layout by resolving 23 required descendants: two action buttons,
 * a LinearLayout and a ScrollView section, a CheckBox, seven price buttons, two EditText fields,
 * seven square buttons and two further buttons. The inflate overloads create the tree and delegate
 * to bind. bind performs the lookups in declaration order and either constructs the binding or
 * throws an exception naming the first missing id. The binding holds nothing beyond these final
 * references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewSaleMoreFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * btn_enter, btn_reset and filter_bottom are the same id names used by the sale type filter
     * binding, so R.id.btn_enter is the same constant in both layouts; code that handles clicks by
     * id cannot tell the two filters apart from the id alone.
     */
    @NonNull
    public final Button btnEnter;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final LinearLayout filterBottom;

    @NonNull
    public final ScrollView filterContent;

    /**
     * Declared as CheckBox, so if the layout ever declares a plain Button under this id, bind
     * throws ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final CheckBox otherSelectHint;

    /**
     * The seven price buttons are separate fields rather than an array, so code that treats them
     * as a group must list all seven itself.
     */
    @NonNull
    public final Button searchConditionBtnPrice1;

    @NonNull
    public final Button searchConditionBtnPrice2;

    @NonNull
    public final Button searchConditionBtnPrice3;

    @NonNull
    public final Button searchConditionBtnPrice4;

    @NonNull
    public final Button searchConditionBtnPrice5;

    @NonNull
    public final Button searchConditionBtnPrice6;

    @NonNull
    public final Button searchConditionBtnPrice7;

    /**
     * Max and min are EditText fields even though their names contain Btn like the price buttons;
     * code reading them gets editable text. In the constructor and in bind, max comes before min.
     */
    @NonNull
    public final EditText searchConditionBtnPriceMax;

    @NonNull
    public final EditText searchConditionBtnPriceMin;

    /**
     * Square buttons follow the same pattern as the price buttons: seven individually named fields
     * with ids search_condition_btn_square_1 to _7.
     */
    @NonNull
    public final Button searchConditionBtnSquare1;

    @NonNull
    public final Button searchConditionBtnSquare2;

    @NonNull
    public final Button searchConditionBtnSquare3;

    @NonNull
    public final Button searchConditionBtnSquare4;

    @NonNull
    public final Button searchConditionBtnSquare5;

    @NonNull
    public final Button searchConditionBtnSquare6;

    @NonNull
    public final Button searchConditionBtnSquare7;

    @NonNull
    public final Button searchConditionElevator;

    @NonNull
    public final Button searchConditionVideo;

    /**
     * Parameter order must match the argument order in bind exactly; with 24 arguments of mostly
     * the same Button type, swapping two positions still compiles and binds the wrong view to a
     * field.
     */
    public ViewSaleMoreFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
                                     @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
                                     @NonNull ScrollView filterContent, @NonNull CheckBox otherSelectHint,
                                     @NonNull Button searchConditionBtnPrice1,
                                     @NonNull Button searchConditionBtnPrice2,
                                     @NonNull Button searchConditionBtnPrice3,
                                     @NonNull Button searchConditionBtnPrice4,
                                     @NonNull Button searchConditionBtnPrice5,
                                     @NonNull Button searchConditionBtnPrice6,
                                     @NonNull Button searchConditionBtnPrice7,
                                     @NonNull EditText searchConditionBtnPriceMax,
                                     @NonNull EditText searchConditionBtnPriceMin,
                                     @NonNull Button searchConditionBtnSquare1,
                                     @NonNull Button searchConditionBtnSquare2,
                                     @NonNull Button searchConditionBtnSquare3,
                                     @NonNull Button searchConditionBtnSquare4,
                                     @NonNull Button searchConditionBtnSquare5,
                                     @NonNull Button searchConditionBtnSquare6,
                                     @NonNull Button searchConditionBtnSquare7,
                                     @NonNull Button searchConditionElevator,
                                     @NonNull Button searchConditionVideo) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnReset = btnReset;
        this.filterBottom = filterBottom;
        this.filterContent = filterContent;
        this.otherSelectHint = otherSelectHint;
        this.searchConditionBtnPrice1 = searchConditionBtnPrice1;
        this.searchConditionBtnPrice2 = searchConditionBtnPrice2;
        this.searchConditionBtnPrice3 = searchConditionBtnPrice3;
        this.searchConditionBtnPrice4 = searchConditionBtnPrice4;
        this.searchConditionBtnPrice5 = searchConditionBtnPrice5;
        this.searchConditionBtnPrice6 = searchConditionBtnPrice6;
        this.searchConditionBtnPrice7 = searchConditionBtnPrice7;
        this.searchConditionBtnPriceMax = searchConditionBtnPriceMax;
        this.searchConditionBtnPriceMin = searchConditionBtnPriceMin;
        this.searchConditionBtnSquare1 = searchConditionBtnSquare1;
        this.searchConditionBtnSquare2 = searchConditionBtnSquare2;
        this.searchConditionBtnSquare3 = searchConditionBtnSquare3;
        this.searchConditionBtnSquare4 = searchConditionBtnSquare4;
        this.searchConditionBtnSquare5 = searchConditionBtnSquare5;
        this.searchConditionBtnSquare6 = searchConditionBtnSquare6;
        this.searchConditionBtnSquare7 = searchConditionBtnSquare7;
        this.searchConditionElevator = searchConditionElevator;
        this.searchConditionVideo = searchConditionVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout passed to the constructor, the object a caller places in
        // its view hierarchy.
        return rootView;
    }

    @NonNull
    public static ViewSaleMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container applies the root's layout attributes;
        // the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSaleMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false so the inflater returns the layout root itself; attaching
        // through the inflater would return the parent instead, and bind would then search and
        // cast the parent.
        View root = inflater.inflate(R.layout.view_sale_more_filter, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSaleMoreFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With 23 lookups, the order here decides which id is reported when several are missing: a
        // layout lacking both btn_reset and search_condition_video reports only btn_reset.
        missingId:
        {
            id = R.id.btn_enter;
            // findChildViewById searches below the root; a view with the right id but an
            // incompatible class throws ClassCastException at this assignment instead of taking
            // the missing-id path.
            Button btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.filter_bottom;
            LinearLayout filterBottom = ViewBindings.findChildViewById(rootView, id);
            if (filterBottom == null) {
                break missingId;
            }

            // Typed ScrollView, so callers get its scrolling methods from the field without
            // casting.
            id = R.id.filter_content;
            ScrollView filterContent = ViewBindings.findChildViewById(rootView, id);
            if (filterContent == null) {
                break missingId;
            }

            id = R.id.other_select_hint;
            CheckBox otherSelectHint = ViewBindings.findChildViewById(rootView, id);
            if (otherSelectHint == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_1;
            Button searchConditionBtnPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice1 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_2;
            Button searchConditionBtnPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice2 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_3;
            Button searchConditionBtnPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice3 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_4;
            Button searchConditionBtnPrice4 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice4 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_5;
            Button searchConditionBtnPrice5 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice5 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_6;
            Button searchConditionBtnPrice6 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice6 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_7;
            Button searchConditionBtnPrice7 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPrice7 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_max;
            EditText searchConditionBtnPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPriceMax == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_price_min;
            EditText searchConditionBtnPriceMin = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnPriceMin == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_1;
            Button searchConditionBtnSquare1 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare1 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_2;
            Button searchConditionBtnSquare2 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare2 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_3;
            Button searchConditionBtnSquare3 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare3 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_4;
            Button searchConditionBtnSquare4 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare4 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_5;
            Button searchConditionBtnSquare5 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare5 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_6;
            Button searchConditionBtnSquare6 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare6 == null) {
                break missingId;
            }

            id = R.id.search_condition_btn_square_7;
            Button searchConditionBtnSquare7 = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionBtnSquare7 == null) {
                break missingId;
            }

            // Elevator and video are the last two lookups; if one of them is missing, all 21
            // earlier views were already found, yet the whole bind still fails.
            id = R.id.search_condition_elevator;
            Button searchConditionElevator = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionElevator == null) {
                break missingId;
            }

            id = R.id.search_condition_video;
            Button searchConditionVideo = ViewBindings.findChildViewById(rootView, id);
            if (searchConditionVideo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast to LinearLayout, so a
            // different root type in the layout throws ClassCastException here after all lookups
            // pass.
            return new ViewSaleMoreFilterBinding((LinearLayout) rootView, btnEnter, btnReset, filterBottom,
                    filterContent, otherSelectHint, searchConditionBtnPrice1, searchConditionBtnPrice2,
                    searchConditionBtnPrice3, searchConditionBtnPrice4, searchConditionBtnPrice5,
                    searchConditionBtnPrice6, searchConditionBtnPrice7, searchConditionBtnPriceMax,
                    searchConditionBtnPriceMin, searchConditionBtnSquare1, searchConditionBtnSquare2,
                    searchConditionBtnSquare3, searchConditionBtnSquare4, searchConditionBtnSquare5,
                    searchConditionBtnSquare6, searchConditionBtnSquare7, searchConditionElevator,
                    searchConditionVideo);
        }
        // id still holds the value assigned just before the failing break, so getResourceName
        // reports that view, for example package:id/search_condition_btn_square_4 when only that
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
