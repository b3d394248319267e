/*
 * Shows five toggleable apartment-type options that write into a SearchCondition and hand it to a
 * listener when confirmed. Each option click flips the view's selected state and copies it into
 * the matching boolean. Reset clears the condition's apartment types and the highlights, and
 * confirm calls onApply and then onDismiss. setSearchCondition stores the caller's object itself,
 * so later toggles change that object directly. onDismiss can also be reached through dismiss()
 * and through the system UI visibility callback.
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

import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.app.R;
import im.zuber.common.widget.FilterLayout;

/**
 * 公寓类型筛选视图
 */
public class ApartmentTypeFilterView extends FilterLayout {

    /**
     * onApply receives the same SearchCondition object this view edits, not a copy.
     */
    public interface ApartmentTypeFilterListener extends OnFilterDismissListener {
        void onApply(SearchCondition searchCondition);
    }

    /**
     * Used until setSearchCondition replaces it.
     */
    public SearchCondition searchCondition = new SearchCondition();
    public TextView apartmentTypeView1, apartmentTypeView2;
    public TextView apartmentTypeView3, apartmentTypeView4, apartmentTypeView5;
    /**
     * May stay null; every call through it is guarded.
     */
    public ApartmentTypeFilterListener typeFilterListener;

    public ApartmentTypeFilterView(Context context) {
        super(context);
        initViews();
    }

    public ApartmentTypeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ApartmentTypeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ApartmentTypeFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Shared by all four constructors. Inflating with attachToRoot true places the layout's views
     * directly inside this view, so findViewById can reach them.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_type_apartment_filter, this, true);
        apartmentTypeView1 = findViewById(R.id.view_type_filter_type1);
        apartmentTypeView1.setOnClickListener(typeClickListener);
        apartmentTypeView2 = findViewById(R.id.view_type_filter_type2);
        apartmentTypeView2.setOnClickListener(typeClickListener);
        apartmentTypeView3 = findViewById(R.id.view_type_filter_type3);
        apartmentTypeView3.setOnClickListener(typeClickListener);
        apartmentTypeView4 = findViewById(R.id.view_type_filter_type4);
        apartmentTypeView4.setOnClickListener(typeClickListener);
        apartmentTypeView5 = findViewById(R.id.view_type_filter_type5);
        apartmentTypeView5.setOnClickListener(typeClickListener);

        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);

        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Dismissal is reported only when the reported value equals GONE; other values are
                // ignored.
                if (visibility == GONE) {
                    if (typeFilterListener != null) {
                        typeFilterListener.onDismiss();
                    }
                }
            }
        });
    }

    public View.OnClickListener typeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onTypeClick(v);
        }
    };

    /**
     * Reset changes only local state; nothing is sent to the listener until the enter button is
     * pressed.
     */
    public OnClickListener resetClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            searchCondition.resetApartmentType();
            clearSelection();
        }
    };

    public OnClickListener enterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener the click does nothing, and in neither case is the view hidden
            // here.
            if (typeFilterListener != null) {
                typeFilterListener.onApply(searchCondition);
                typeFilterListener.onDismiss();
            }
        }
    };

    private void onTypeClick(View v) {
        // Selection is flipped before the switch so each case stores the new state; for example, a
        // second tap on type 3 sets apartmentType3 back to false.
        v.setSelected(!v.isSelected());
        switch (v.getId()) {
            case R.id.view_type_filter_type1:
                searchCondition.apartmentType1 = v.isSelected();
                break;
            case R.id.view_type_filter_type2:
                searchCondition.apartmentType2 = v.isSelected();
                break;
            case R.id.view_type_filter_type3:
                searchCondition.apartmentType3 = v.isSelected();
                break;
            case R.id.view_type_filter_type4:
                searchCondition.apartmentType4 = v.isSelected();
                break;
            case R.id.view_type_filter_type5:
                searchCondition.apartmentType5 = v.isSelected();
                break;
        }
    }

    public void setOnTypeFilterListener(ApartmentTypeFilterListener listener) {
        this.typeFilterListener = listener;
    }

    /**
     * The listener is told only after the parent's dismiss has run.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (typeFilterListener != null) {
            typeFilterListener.onDismiss();
        }
    }

    /**
     * Only the highlights are cleared and the condition's flags are left alone; resetClickListener
     * clears those separately.
     */
    public final void clearSelection() {
        apartmentTypeView1.setSelected(false);
        apartmentTypeView2.setSelected(false);
        apartmentTypeView3.setSelected(false);
        apartmentTypeView4.setSelected(false);
        apartmentTypeView5.setSelected(false);
    }

    public void setSearchCondition(SearchCondition source) {
        // The reference is kept, not copied, and the five views are set from its flags; a source
        // with only apartmentType2 true leaves just the second option selected.
        this.searchCondition = source;
        apartmentTypeView1.setSelected(source.apartmentType1);
        apartmentTypeView2.setSelected(source.apartmentType2);
        apartmentTypeView3.setSelected(source.apartmentType3);
        apartmentTypeView4.setSelected(source.apartmentType4);
        apartmentTypeView5.setSelected(source.apartmentType5);
    }
}
