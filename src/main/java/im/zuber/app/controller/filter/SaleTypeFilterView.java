/*
 * Shows a sale house-type filter with five toggle views, each tied to one houseType flag on a
 * shared SearchSaleCondition. Tapping a view flips its selection and copies the new state into the
 * condition. Enter passes the condition to the listener and then dismisses. Reset clears only the
 * type flags through resetForType and deselects the views. setSearchCondition swaps in the
 * caller's condition and repaints the toggles from it.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.bo.SearchSaleCondition;
import im.zuber.app.R;
import im.zuber.common.widget.FilterLayout;

public class SaleTypeFilterView extends FilterLayout {

    /**
     * Gets onSubmit and onDismiss; while it is null, enter does nothing and dismissals are not
     * forwarded.
     */
    public TypeFilterListener typeFilterListener;
    /**
     * Edited in place by typeClickListener; after setSearchCondition this is the caller's own
     * instance.
     */
    public SearchSaleCondition condition = new SearchSaleCondition();
    public TextView typeView1;
    public TextView typeView2;
    public TextView typeView3;
    public TextView typeView4;
    public TextView typeView5;

    /**
     * Clears only the type part of the condition, so price, area and other filters on a shared
     * condition survive.
     */
    public OnClickListener resetClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            condition.resetForType();
            unselectAll();
        }
    };

    /**
     * Submits and then dismisses, in that order, so the listener sees the condition before it
     * closes the panel.
     */
    public OnClickListener enterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (typeFilterListener!= null) {
                typeFilterListener.onSubmit(condition);
                typeFilterListener.onDismiss();
            }
        }
    };

    /**
     * The types are independent toggles, so several can be selected at once. Each writes the
     * view's new selected state into its flag; an unknown id changes nothing.
     */
    public View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            switch (v.getId()) {
                case R.id.view_type_filter_sale_1:
                    condition.houseType1 = v.isSelected();
                    break;
                case R.id.view_type_filter_sale_2:
                    condition.houseType2 = v.isSelected();
                    break;
                case R.id.view_type_filter_sale_3:
                    condition.houseType3 = v.isSelected();
                    break;
                case R.id.view_type_filter_sale_4:
                    condition.houseType4 = v.isSelected();
                    break;
                case R.id.view_type_filter_sale_5:
                    condition.houseType5 = v.isSelected();
                    break;
            }
        }
    };

    public SaleTypeFilterView(Context context) {
        super(context);
        initView();
    }

    public SaleTypeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SaleTypeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleTypeFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Inflates the layout into this view and binds the five type views to one shared click
     * listener.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sale_type_filter, this, true);

        typeView1 = findViewById(R.id.view_type_filter_sale_1);
        typeView1.setOnClickListener(typeClickListener);
        typeView2 = findViewById(R.id.view_type_filter_sale_2);
        typeView2.setOnClickListener(typeClickListener);
        typeView3 = findViewById(R.id.view_type_filter_sale_3);
        typeView3.setOnClickListener(typeClickListener);
        typeView4 = findViewById(R.id.view_type_filter_sale_4);
        typeView4.setOnClickListener(typeClickListener);
        typeView5 = findViewById(R.id.view_type_filter_sale_5);
        typeView5.setOnClickListener(typeClickListener);

        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);

        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == View.GONE && typeFilterListener != null) {
                    typeFilterListener.onDismiss();
                }
            }
        });
    }

    /**
     * Passes the dismissal on to the registered listener after FilterLayout's own handling.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        OnFilterDismissListener listener = typeFilterListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Clears only the visual state; the condition flags are reset separately by
     * resetClickListener.
     */
    public final void unselectAll() {
        typeView1.setSelected(false);
        typeView2.setSelected(false);
        typeView3.setSelected(false);
        typeView4.setSelected(false);
        typeView5.setSelected(false);
    }

    /**
     * Adopts the caller's condition and sets each toggle from its matching flag, so later taps
     * edit that same object.
     */
    public void setSearchCondition(SearchSaleCondition condition) {
        this.condition = condition;

        typeView1.setSelected(condition.houseType1);
        typeView2.setSelected(condition.houseType2);
        typeView3.setSelected(condition.houseType3);
        typeView4.setSelected(condition.houseType4);
        typeView5.setSelected(condition.houseType5);
    }

    public void setOnTypeFilterListener(TypeFilterListener listener) {
        this.typeFilterListener = listener;
    }

    public interface TypeFilterListener extends OnFilterDismissListener {
        void onSubmit(SearchSaleCondition condition);
    }
}
