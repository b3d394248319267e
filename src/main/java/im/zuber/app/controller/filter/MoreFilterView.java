/*
 * Shows a filter panel whose buttons, price fields and checkbox edit one shared SearchCondition in
 * place, and reports that condition to a listener when the enter button is pressed.
 * setSearchCondition or a state restore installs the condition, and applySearchCondition then
 * paints the buttons and fields from it. After that, each click or text change writes straight
 * into the condition's fields. Price comes from either the preset buttons or the two text fields,
 * and isPriceFromInput records which one. setPriceTextSilently changes the fields without firing
 * their watchers. The condition is saved into a Bundle next to the parent's state, so it survives
 * recreation.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import app.util.KeyboardUtil;
import app.util.ListUtils;

import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.RoomTypeActivity;
import im.zuber.common.widget.FilterLayout;
import navigation.IntentBuilder;

/**
 * 更多筛选弹窗
 */
public class MoreFilterView extends im.zuber.common.widget.FilterLayout {
    /**
     * Called with the condition when enter is pressed, and through onDismiss when the panel
     * closes.
     */
    public OnSearchConditionViewListener searchConditionListener;
    /**
     * Two mutually exclusive buttons: index 0 stands for free "1" and index 1 for free "2".
     */
    public Button[] freeButtons;
    /**
     * Eight preset ranges in fixed order. updatePriceSelection selects a button by its index, so
     * this order must match the ranges set in priceClickListener.
     */
    public Button[] priceButtons;
    /**
     * Index order is fixed by initViews: 0 to 6 are roomType to roomType5, then 7 is video, 8 is
     * elevator and 9 is payment method. applySearchCondition relies on these indexes.
     */
    public Button[] roomTypeButtons;
    public View roomTypeView;
    public EditText minPriceEdit;
    public EditText maxPriceEdit;
    /**
     * The listeners write into this object directly, so it must be set before the user interacts
     * with the panel.
     */
    public SearchCondition searchCondition;
    public AppCompatCheckBox otherSelectHintCheckBox;
    public int budgetMax;

    /**
     * When true, reset also calls resetForType before reset.
     */
    public boolean resetForTypeEnabled = true;
    /**
     * 是否仅显示有图房源
     */
    public boolean photoOnly = true;


    /**
     * Every constructor calls initViews after super, so the child views exist as soon as
     * construction ends.
     */
    public MoreFilterView(Context context) {
        super(context);
        initViews();
    }

    public MoreFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MoreFilterView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MoreFilterView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the layout, finds each control, attaches its listener and fills the button arrays
     * in the order the rest of the class indexes them.
     */
    private void initViews() {
        // Passing attachToRoot true adds the layout's children to this view, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_more_filter, this, true);

        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        budgetMax = getResources().getInteger(R.integer.demand_search_budget_max);
        otherSelectHintCheckBox = findViewById(R.id.other_select_hint);
        // Writes the checkbox state straight into showHiddenHouse. applySearchCondition's
        // setChecked also fires this, which writes back the same value.
        otherSelectHintCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> searchCondition.showHiddenHouse = isChecked);

        roomTypeView = findViewById(R.id.view_more_filter_room_type);

        Button freeBtn1 = findViewById(R.id.search_condition_free_1);
        freeBtn1.setOnClickListener(freeClickListener);
        Button freeBtn2 = findViewById(R.id.search_condition_free_2);
        freeBtn2.setOnClickListener(freeClickListener);
        freeButtons = new Button[]{
                freeBtn1,
                freeBtn2
        };

        Button priceBtn1 = findViewById(R.id.search_condition_btn_price_1);
        priceBtn1.setOnClickListener(priceClickListener);
        Button priceBtn2 = findViewById(R.id.search_condition_btn_price_2);
        priceBtn2.setOnClickListener(priceClickListener);
        Button priceBtn3 = findViewById(R.id.search_condition_btn_price_3);
        priceBtn3.setOnClickListener(priceClickListener);
        Button priceBtn4 = findViewById(R.id.search_condition_btn_price_4);
        priceBtn4.setOnClickListener(priceClickListener);
        Button priceBtn5 = findViewById(R.id.search_condition_btn_price_5);
        priceBtn5.setOnClickListener(priceClickListener);
        Button priceBtn6 = findViewById(R.id.search_condition_btn_price_6);
        priceBtn6.setOnClickListener(priceClickListener);
        Button priceBtn7 = findViewById(R.id.search_condition_btn_price_7);
        priceBtn7.setOnClickListener(priceClickListener);
        Button priceBtn8 = findViewById(R.id.search_condition_btn_price_8);
        priceBtn8.setOnClickListener(priceClickListener);

        minPriceEdit = findViewById(R.id.search_condition_btn_price_min);
        minPriceEdit.addTextChangedListener(minPriceWatcher);
        maxPriceEdit = findViewById(R.id.search_condition_btn_price_max);
        maxPriceEdit.addTextChangedListener(maxPriceWatcher);
        priceButtons = new Button[]{
                priceBtn1,
                priceBtn2,
                priceBtn3,
                priceBtn4,
                priceBtn5,
                priceBtn6,
                priceBtn7,
                priceBtn8,
        };
        // These nine toggle-style buttons all share roomTypeClickListener, which tells them apart
        // by view id.
        Button roomTypeBtn = findViewById(R.id.search_condition_btn_room_type);
        roomTypeBtn.setOnClickListener(roomTypeClickListener);
        Button roomType0Btn = findViewById(R.id.search_condition_btn_room_type_0);
        roomType0Btn.setOnClickListener(roomTypeClickListener);
        Button roomType1Btn = findViewById(R.id.search_condition_btn_room_type_1);
        roomType1Btn.setOnClickListener(roomTypeClickListener);
        Button roomType2Btn = findViewById(R.id.search_condition_btn_room_type_2);
        roomType2Btn.setOnClickListener(roomTypeClickListener);
        Button roomType3Btn = findViewById(R.id.search_condition_btn_room_type_3);
        roomType3Btn.setOnClickListener(roomTypeClickListener);
        Button roomType4Btn = findViewById(R.id.search_condition_btn_room_type_4);
        roomType4Btn.setOnClickListener(roomTypeClickListener);
        Button roomType5Btn = findViewById(R.id.search_condition_btn_room_type_5);
        roomType5Btn.setOnClickListener(roomTypeClickListener);
        Button videoBtn = findViewById(R.id.search_condition_btn_video);
        videoBtn.setOnClickListener(roomTypeClickListener);
        Button elevatorBtn = findViewById(R.id.search_condition_btn_elevator_room);
        elevatorBtn.setOnClickListener(roomTypeClickListener);

        Button payTypeBtn = findViewById(R.id.search_condition_btn_paymethod_room);
        payTypeBtn.setOnClickListener(roomTypeClickListener);

        roomTypeButtons = new Button[]{
                roomTypeBtn,
                roomType0Btn,
                roomType1Btn,
                roomType2Btn,
                roomType3Btn,
                roomType4Btn,
                roomType5Btn,

                videoBtn,
                elevatorBtn,
                payTypeBtn,
        };
        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        // Opens the room type screen. No result is read back here.
        findViewById(R.id.house_type_btn).setOnClickListener(houseTypeClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);
        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);
    }

    /**
     * 跳转到房型选择界面
     */
    public View.OnClickListener houseTypeClickListener = v ->
            IntentBuilder.from(getContext())
                    .setTargetClass(RoomTypeActivity.class)
                    .startActivity();

    @Override
    public void dismiss() {
        super.dismiss();

        if (searchConditionListener != null) {
            searchConditionListener.onDismiss();
        }
    }

    /**
     * Copies a condition into the UI only and does not store it; null is ignored. A free value
     * other than "1" or "2", including null, leaves both free buttons unselected.
     */
    public final void applySearchCondition(SearchCondition data) {
        if (data != null) {
            if ("1".equals(data.free)) {
                freeButtons[0].setSelected(true);
                freeButtons[1].setSelected(false);
            } else if ("2".equals(data.free)) {
                freeButtons[0].setSelected(false);
                freeButtons[1].setSelected(true);
            } else {
                freeButtons[0].setSelected(false);
                freeButtons[1].setSelected(false);
            }
            // Each boolean flag maps to the roomTypeButtons index fixed in initViews.
            roomTypeButtons[0].setSelected(data.roomType);
            roomTypeButtons[1].setSelected(data.roomType0);
            roomTypeButtons[2].setSelected(data.roomType1);
            roomTypeButtons[3].setSelected(data.roomType2);
            roomTypeButtons[4].setSelected(data.roomType3);
            roomTypeButtons[5].setSelected(data.roomType4);
            roomTypeButtons[6].setSelected(data.roomType5);

            roomTypeButtons[7].setSelected(data.hasVideo);
            roomTypeButtons[8].setSelected(data.elevator);
            roomTypeButtons[9].setSelected(data.payType);

            otherSelectHintCheckBox.setChecked(data.showHiddenHouse);
            // Price is handled on its own because it is shown either in the text fields or as a
            // preset button, depending on isPriceFromInput.
            updatePriceSelection(data);
        }
    }

    /**
     * Any edit clears the preset button selection. Text is parsed into min, and empty text gives
     * null. isPriceFromInput is set so the value is later restored into the field, not matched to
     * a button. Nothing is written while the condition is null.
     */
    public TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ListUtils.setSelected(priceButtons, false);
            if (searchCondition != null) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    searchCondition.min = Long.parseLong(charSequence.toString());
                } else {
                    searchCondition.min = null;
                }
                searchCondition.isPriceFromInput = true;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Mirrors minPriceWatcher for the upper bound, writing max.
     */
    public TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ListUtils.setSelected(priceButtons, false);
            if (searchCondition != null) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    searchCondition.max = Long.parseLong(charSequence.toString());
                } else {
                    searchCondition.max = null;
                }
                searchCondition.isPriceFromInput = true;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Normalizes the range before reporting it. If both bounds are set and min is greater than
     * max, they are swapped; for example 5000 and 3000 become min 3000 and max 5000. Each bound is
     * then capped at 1000000, so 2500000 becomes 1000000. The keyboard is hidden whether or not a
     * listener is set.
     */
    public View.OnClickListener enterClickListener = v -> {
        if (searchCondition.min != null && searchCondition.max != null && searchCondition.min > searchCondition.max) {
            long t = searchCondition.min;
            searchCondition.min = searchCondition.max;
            searchCondition.max = t;
        }

        if (searchCondition.min != null) {
            searchCondition.min = searchCondition.min > 1000000L ? 1000000L : searchCondition.min;
        }
        if (searchCondition.max != null) {
            searchCondition.max = searchCondition.max > 1000000L ? 1000000L : searchCondition.max;
        }
        KeyboardUtil.hideKeyboard(MoreFilterView.this);
        if (searchConditionListener != null) {
            searchCondition.hasPhoto = photoOnly;
            searchConditionListener.onSearchConditionChanged(searchCondition);
        }
    };

    /**
     * Clicking the selected button clears free to null. Clicking the other button selects it alone
     * and stores "1" or "2" by its id.
     */
    public View.OnClickListener freeClickListener = v -> {
        // Read before the buttons are cleared, because clearing would make every button look
        // unselected.
        boolean isSelected = v.isSelected();

        ListUtils.setSelected(freeButtons, false);
        if (isSelected) {
            searchCondition.free = null;
        } else {
            v.setSelected(true);
            switch (v.getId()) {
                case R.id.search_condition_free_1:
                    searchCondition.free = "1";
                    break;
                case R.id.search_condition_free_2:
                    searchCondition.free = "2";
                    break;
            }
        }
    };

    /**
     * Each button toggles on its own. Its new selected state is copied into the matching flag, so
     * several can be on at once.
     */
    public View.OnClickListener roomTypeClickListener = v -> {
        v.setSelected(!v.isSelected());
        switch (v.getId()) {
            case R.id.search_condition_btn_room_type:
                searchCondition.roomType = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_0:
                searchCondition.roomType0 = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_1:
                searchCondition.roomType1 = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_2:
                searchCondition.roomType2 = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_3:
                searchCondition.roomType3 = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_4:
                searchCondition.roomType4 = v.isSelected();
                break;
            case R.id.search_condition_btn_room_type_5:
                searchCondition.roomType5 = v.isSelected();
                break;
            case R.id.search_condition_btn_video:
                searchCondition.hasVideo = v.isSelected();
                break;
            case R.id.search_condition_btn_elevator_room:
                searchCondition.elevator = v.isSelected();
                break;
            case R.id.search_condition_btn_paymethod_room:
                searchCondition.payType = v.isSelected();
                break;
        }
    };

    /**
     * Clicking the selected preset again clears both bounds. Clicking another preset selects only
     * that button and sets its range; for example price_3 gives min 3000 and max 5000. price_1 has
     * no lower bound and price_8 has no upper bound.
     */
    public View.OnClickListener priceClickListener = v -> {
        // Captured before all buttons are unselected on the next line.
        boolean isSelected = v.isSelected();
        ListUtils.setSelected(priceButtons, false);
        // Cleared silently so the watchers do not set isPriceFromInput back to true or change min
        // and max.
        setPriceTextSilently(minPriceEdit, null, minPriceWatcher);
        setPriceTextSilently(maxPriceEdit, null, maxPriceWatcher);
        if (isSelected) {
            searchCondition.min = null;
            searchCondition.max = null;
        } else {
            searchCondition.isPriceFromInput = false;
            v.setSelected(true);
            switch (v.getId()) {
                case R.id.search_condition_btn_price_1:
                    searchCondition.min = null;
                    searchCondition.max = 2000L;
                    break;
                case R.id.search_condition_btn_price_2:
                    searchCondition.min = 2000L;
                    searchCondition.max = 3000L;
                    break;
                case R.id.search_condition_btn_price_3:
                    searchCondition.min = 3000L;
                    searchCondition.max = 5000L;
                    break;
                case R.id.search_condition_btn_price_4:
                    searchCondition.min = 5000L;
                    searchCondition.max = 8000L;
                    break;
                case R.id.search_condition_btn_price_5:
                    searchCondition.min = 8000L;
                    searchCondition.max = 12000L;
                    break;
                case R.id.search_condition_btn_price_6:
                    searchCondition.min = 12000L;
                    searchCondition.max = 20000L;
                    break;
                case R.id.search_condition_btn_price_7:
                    searchCondition.min = 20000L;
                    searchCondition.max = 30000L;
                    break;
                case R.id.search_condition_btn_price_8:
                    searchCondition.min = 30000L;
                    searchCondition.max = null;
                    break;
                default:
                    break;
            }
        }
    };

    // 静默设置textView修改触发的汇报
    public void setPriceTextSilently(TextView textView, Long value, TextWatcher textWatcher) {
        textView.removeTextChangedListener(textWatcher);
        if (value == null) {
            textView.setText("");
        } else {
            textView.setText(value + "");
        }
        textView.clearFocus();
        textView.addTextChangedListener(textWatcher);
    }

    /**
     * Resets the condition (with resetForType first when enabled), then clears every control.
     * setChecked(false) also fires the checkbox listener, writing showHiddenHouse false again.
     */
    public View.OnClickListener resetClickListener = v -> {
        if (resetForTypeEnabled) {
            searchCondition.resetForType();
        }
        searchCondition.reset();
        otherSelectHintCheckBox.setChecked(false);
        ListUtils.setSelected(freeButtons, false);
        ListUtils.setSelected(roomTypeButtons, false);
        ListUtils.setSelected(priceButtons, false);

        // Silent so the cleared fields do not mark the price as typed input.
        setPriceTextSilently(minPriceEdit, null, minPriceWatcher);
        setPriceTextSilently(maxPriceEdit, null, maxPriceWatcher);
    };

    /**
     * Typed prices go back into the text fields. Otherwise the fields are cleared and a button is
     * selected only for an exact preset pair. For example min 8000 and max 12000 select index 4,
     * max 2000 with no min selects index 0, and min 30000 with no max selects index 7. A pair such
     * as 2500 and 4000 selects nothing.
     */
    public final void updatePriceSelection(SearchCondition data) {
        ListUtils.setSelected(priceButtons, false);
        // Reading this flag on a condition whose bounds are boxed: the comparisons below unbox
        // only after the null checks.
        if (data.isPriceFromInput) {
            setPriceTextSilently(minPriceEdit, data.min, minPriceWatcher);
            setPriceTextSilently(maxPriceEdit, data.max, maxPriceWatcher);
        } else {
            setPriceTextSilently(minPriceEdit, null, minPriceWatcher);
            setPriceTextSilently(maxPriceEdit, null, maxPriceWatcher);
            if (data.min != null) {
                if (data.max != null) {
                    if (data.min == 2000L && data.max == 3000L) {
                        priceButtons[1].setSelected(true);
                    } else if (data.min == 3000L && data.max == 5000L) {
                        priceButtons[2].setSelected(true);
                    } else if (data.min == 5000L && data.max == 8000L) {
                        priceButtons[3].setSelected(true);
                    } else if (data.min == 8000L && data.max == 12000L) {
                        priceButtons[4].setSelected(true);
                    } else if (data.min == 12000L && data.max == 20000L) {
                        priceButtons[5].setSelected(true);
                    } else if (data.min == 20000L && data.max == 30000L) {
                        priceButtons[6].setSelected(true);
                    }
                } else if (data.min == 30000L) {
                    priceButtons[7].setSelected(true);
                }
            } else if (data.max != null) {
                if (data.max == 2000L) {
                    priceButtons[0].setSelected(true);
                }
            }
        }
    }

    /**
     * Bundle key for the parent view's saved state.
     */
    public String superStateKey = "PARENT_STATE";

    @Override
    public void onRestoreInstanceState(Parcelable p) {
        try {
            Bundle b = (Bundle) p;
            Parcelable state = b.getParcelable(superStateKey);
            super.onRestoreInstanceState(state);
            searchCondition = b.getParcelable("mSearchCondition");
            if (searchCondition == null) {
                searchCondition = new SearchCondition();
            }
            applySearchCondition(searchCondition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        Parcelable state = super.onSaveInstanceState();
        b.putParcelable(superStateKey, state);
        if (searchCondition == null) {
            searchCondition = new SearchCondition();
        }
        b.putParcelable("mSearchCondition", searchCondition);
        return b;
    }

    /**
     * This and the other static helpers below return the given view's field as it is.
     */
    public static OnSearchConditionViewListener getSearchConditionViewListener(MoreFilterView view) {
        return view.searchConditionListener;
    }

    public void setOnSearchConditionViewListener(OnSearchConditionViewListener searchConditionListener) {
        this.searchConditionListener = searchConditionListener;
    }

    public static SearchCondition getSearchCondition(MoreFilterView view) {

        return view.searchCondition;
    }

    public static EditText getMaxPriceEdit(MoreFilterView view) {

        return view.maxPriceEdit;
    }

    public static EditText getMinPriceEdit(MoreFilterView view) {

        return view.minPriceEdit;
    }

    public static boolean hasPhotoOnly(MoreFilterView view) {

        return view.photoOnly;
    }

    /**
     * Adds the enter callback to the dismiss callback it inherits. getFragmentManager is not
     * called in this class.
     */
    public interface OnSearchConditionViewListener extends OnFilterDismissListener {
        void onSearchConditionChanged(SearchCondition data);

        FragmentManager getFragmentManager();
    }

    /**
     * Stores the caller's object itself, so later clicks change that same object. It then paints
     * the UI from it.
     */
    public void setSearchCondition(SearchCondition searchCondition) {
        this.searchCondition = searchCondition;
        applySearchCondition(searchCondition);
    }
}
