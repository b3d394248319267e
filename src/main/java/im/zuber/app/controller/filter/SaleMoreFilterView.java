/*
 * Shows a "more filters" panel for sale listings and keeps one shared SearchSaleCondition in step
 * with its controls. There are seven price presets, two price text boxes, seven area presets, two
 * feature toggles, a checkbox, and enter and reset buttons. Click listeners and text watchers
 * write straight into `condition`. setSearchCondition swaps in a caller's condition and repaints
 * the controls from it, and enter hands that same object to the listener. The listener fields are
 * built by instance initializers, which run before the constructor body calls initView. So every
 * listener exists before initView attaches it.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.ListUtils;

import im.zuber.android.beans.bo.SearchSaleCondition;
import im.zuber.app.R;
import im.zuber.common.widget.FilterLayout;

public class SaleMoreFilterView extends FilterLayout {

    /**
     * Receives onSubmit from the enter button and onDismiss from this view's onDismiss; either
     * call is skipped while it is null.
     */
    public SearchConditionListener searchConditionListener;
    /**
     * Every control edits this object in place; after setSearchCondition it is the caller's own
     * instance, so edits reach the caller before enter is pressed.
     */
    public SearchSaleCondition condition = new SearchSaleCondition();

    /**
     * Filled in initView in button order 1 to 7, which is the index order selectPriceButton relies
     * on; squareButtons below follows the same rule.
     */
    public Button[] priceButtons;
    public Button[] squareButtons;
    public Button[] featureButtons;
    public Button[] tagButtons;
    public Button[] moreButtons;

    public EditText minPriceEdit;
    public EditText maxPriceEdit;
    public CheckBox filterShieldCheckBox;

    /**
     * Typing a minimum price overrides any preset: it clears the preset highlight and stores the
     * typed value, e.g. "350" becomes condition.min = 350L.
     */
    public TextWatcher minPriceWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 去除所有的价格选项选中状态
            ListUtils.setSelected(priceButtons, false);
            if (condition != null) {
                // An emptied box removes the lower bound instead of storing zero.
                if (!TextUtils.isEmpty(s.toString())) {
                    condition.min = Long.parseLong(s.toString());
                } else {
                    condition.min = null;
                }
                // Marks the price as typed, so selectPriceButton refills the text boxes rather
                // than choosing a preset.
                condition.isPriceFromInput = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Mirrors minPriceWatcher for the upper bound, writing condition.max.
     */
    public TextWatcher maxPriceWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 去除所有的价格选项选中状态
            ListUtils.setSelected(priceButtons, false);
            if (condition != null) {
                if (!TextUtils.isEmpty(s.toString())) {
                    condition.max = Long.parseLong(s.toString());
                } else {
                    condition.max = null;
                }
                condition.isPriceFromInput = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Makes the price presets act as radio buttons that can also be switched off; a preset and
     * typed prices never stay active together.
     */
    public OnClickListener priceClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read before the loop below clears every button, or a second tap on the active preset
            // could not be told apart from a first tap.
            boolean isSelected = v.isSelected();

            // 去除所有的价格选项选中状态
            ListUtils.setSelected(priceButtons, false);

            // The watchers are detached while the boxes are cleared; otherwise the clear would
            // fire onTextChanged and set isPriceFromInput back to true.
            setTextWithoutWatcher(minPriceEdit, null, minPriceWatcher);
            setTextWithoutWatcher(maxPriceEdit, null, maxPriceWatcher);

            // A second tap on the active preset leaves both bounds open; isPriceFromInput is left
            // as it was.
            if (isSelected) {
                condition.min = null;
                condition.max = null;
            } else {
                condition.isPriceFromInput = false;
                v.setSelected(true);
                // A null bound means open-ended, so preset 1 is up to 200 and preset 7 is 1000 and
                // above; an unknown id changes no bound.
                switch (v.getId()) {
                    case R.id.search_condition_btn_price_1:
                        condition.min = null;
                        condition.max = 200L;
                        break;
                    case R.id.search_condition_btn_price_2:
                        condition.min = 200L;
                        condition.max = 300L;
                        break;
                    case R.id.search_condition_btn_price_3:
                        condition.min = 300L;
                        condition.max = 400L;
                        break;
                    case R.id.search_condition_btn_price_4:
                        condition.min = 400L;
                        condition.max = 500L;
                        break;
                    case R.id.search_condition_btn_price_5:
                        condition.min = 500L;
                        condition.max = 800L;
                        break;
                    case R.id.search_condition_btn_price_6:
                        condition.min = 800L;
                        condition.max = 1000L;
                        break;
                    case R.id.search_condition_btn_price_7:
                        condition.min = 1000L;
                        condition.max = null;
                        break;
                }
            }
        }
    };

    /**
     * Works like priceClickListener for area, e.g. square_4 gives 90 to 110, but there are no text
     * boxes to clear.
     */
    public OnClickListener squareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taken before the reset below, for the same reason as in the price listener.
            boolean isSelected = v.isSelected();

            ListUtils.setSelected(squareButtons, false);

            if (isSelected) {
                condition.minSquareMeter = null;
                condition.maxSquareMeter = null;
            } else {
                v.setSelected(true);
                switch (v.getId()) {
                    case R.id.search_condition_btn_square_1:
                        condition.minSquareMeter = null;
                        condition.maxSquareMeter = 50L;
                        break;
                    case R.id.search_condition_btn_square_2:
                        condition.minSquareMeter = 50L;
                        condition.maxSquareMeter = 70L;
                        break;
                    case R.id.search_condition_btn_square_3:
                        condition.minSquareMeter = 70L;
                        condition.maxSquareMeter = 90L;
                        break;
                    case R.id.search_condition_btn_square_4:
                        condition.minSquareMeter = 90L;
                        condition.maxSquareMeter = 110L;
                        break;
                    case R.id.search_condition_btn_square_5:
                        condition.minSquareMeter = 110L;
                        condition.maxSquareMeter = 130L;
                        break;
                    case R.id.search_condition_btn_square_6:
                        condition.minSquareMeter = 130L;
                        condition.maxSquareMeter = 150L;
                        break;
                    case R.id.search_condition_btn_square_7:
                        condition.minSquareMeter = 150L;
                        condition.maxSquareMeter = null;
                        break;
                }
            }
        }
    };

    /**
     * Only submits; unlike the type panel, it does not also call onDismiss.
     */
    public OnClickListener enterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (searchConditionListener != null) {
                searchConditionListener.onSubmit(condition);
            }
        }
    };

    /**
     * Feature buttons toggle on their own, not as a radio group, and each writes its new state to
     * the matching flag.
     */
    public OnClickListener featureClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            switch (v.getId()) {
                case R.id.search_condition_elevator:
                    condition.elevator = v.isSelected();
                    break;
                case R.id.search_condition_video:
                    condition.hasVideo = v.isSelected();
                    break;
            }
        }
    };

    /**
     * Clears the condition and then every control. The text boxes are cleared without their
     * watchers so isPriceFromInput is not set again after reset.
     */
    public OnClickListener resetClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            condition.reset();
            ListUtils.setSelected(featureButtons, false);
            ListUtils.setSelected(tagButtons, false);
            ListUtils.setSelected(moreButtons, false);

            ListUtils.setSelected(priceButtons, false);
            ListUtils.setSelected(squareButtons, false);

            setTextWithoutWatcher(minPriceEdit, null, minPriceWatcher);
            setTextWithoutWatcher(maxPriceEdit, null, maxPriceWatcher);

            // Through the checkbox listener, this also sets condition.isShowFilterShield to false.
            filterShieldCheckBox.setChecked(false);
        }
    };

    public View asView() {
        return this;
    }

    public SaleMoreFilterView(Context context) {
        super(context);
        initView();
    }

    public SaleMoreFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SaleMoreFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleMoreFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates the layout into this view itself, so the findViewById calls below search this
     * panel's children.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sale_more_filter, this, true);

        this.setFocusable(false);
        this.setFocusableInTouchMode(false);

        // Array order here gives featureButtons[0] = elevator and [1] = video, which
        // setSearchCondition depends on.
        Button elevatorBtn = findViewById(R.id.search_condition_elevator);
        elevatorBtn.setOnClickListener(featureClickListener);

        Button videoBtn = findViewById(R.id.search_condition_video);
        videoBtn.setOnClickListener(featureClickListener);

        featureButtons = new Button[]{
                elevatorBtn,
                videoBtn};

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

        Button squareBtn1 = findViewById(R.id.search_condition_btn_square_1);
        squareBtn1.setOnClickListener(squareClickListener);

        Button squareBtn2 = findViewById(R.id.search_condition_btn_square_2);
        squareBtn2.setOnClickListener(squareClickListener);

        Button squareBtn3 = findViewById(R.id.search_condition_btn_square_3);
        squareBtn3.setOnClickListener(squareClickListener);

        Button squareBtn4 = findViewById(R.id.search_condition_btn_square_4);
        squareBtn4.setOnClickListener(squareClickListener);

        Button squareBtn5 = findViewById(R.id.search_condition_btn_square_5);
        squareBtn5.setOnClickListener(squareClickListener);

        Button squareBtn6 = findViewById(R.id.search_condition_btn_square_6);
        squareBtn6.setOnClickListener(squareClickListener);

        Button squareBtn7 = findViewById(R.id.search_condition_btn_square_7);
        squareBtn7.setOnClickListener(squareClickListener);

        // The watchers stay attached for the life of the view; setTextWithoutWatcher only detaches
        // them briefly.
        minPriceEdit = findViewById(R.id.search_condition_btn_price_min);
        minPriceEdit.addTextChangedListener(minPriceWatcher);

        maxPriceEdit = findViewById(R.id.search_condition_btn_price_max);
        maxPriceEdit.addTextChangedListener(maxPriceWatcher);

        priceButtons = new Button[]{priceBtn1, priceBtn2, priceBtn3, priceBtn4, priceBtn5, priceBtn6, priceBtn7};
        squareButtons = new Button[]{squareBtn1, squareBtn2, squareBtn3, squareBtn4, squareBtn5, squareBtn6, squareBtn7};
        filterShieldCheckBox = findViewById(R.id.other_select_hint);
        // Mirrors the checkbox into the condition whenever it changes, including the programmatic
        // changes made by reset and setSearchCondition.
        filterShieldCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                condition.isShowFilterShield = isChecked;
            }
        });
        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);
    }

    /**
     * Passes the dismissal on to the registered listener after FilterLayout's own handling.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        OnFilterDismissListener listener = searchConditionListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Repaints the price controls from the given condition. Typed prices go back into the boxes.
     * Otherwise the boxes are emptied and the preset whose exact bounds match is highlighted, e.g.
     * min 500 with max 800 selects index 4. A range that matches no preset leaves every button
     * unselected.
     */
    public final void selectPriceButton(SearchSaleCondition condition) {
        ListUtils.setSelected(priceButtons, false);
        if (condition.isPriceFromInput) {
            setTextWithoutWatcher(minPriceEdit, condition.min, minPriceWatcher);
            setTextWithoutWatcher(maxPriceEdit, condition.max, maxPriceWatcher);
        } else {
            setTextWithoutWatcher(minPriceEdit, null, minPriceWatcher);
            setTextWithoutWatcher(maxPriceEdit, null, maxPriceWatcher);

            if (condition.min != null) {
                if (condition.max != null) {
                    // Each Long is unboxed against an int literal, so these are numeric
                    // comparisons, not reference comparisons.
                    if (condition.min == 200 && condition.max == 300) {
                        priceButtons[1].setSelected(true);
                    } else if (condition.min == 300 && condition.max == 400) {
                        priceButtons[2].setSelected(true);
                    } else if (condition.min == 400 && condition.max == 500) {
                        priceButtons[3].setSelected(true);
                    } else if (condition.min == 500 && condition.max == 800) {
                        priceButtons[4].setSelected(true);
                    } else if (condition.min == 800 && condition.max == 1000) {
                        priceButtons[5].setSelected(true);
                    }
                } else {
                    if (condition.min == 1000) {
                        priceButtons[6].setSelected(true);
                    }
                }
            } else {
                // Only an upper bound of exactly 200 with no lower bound maps to the first preset.
                if (condition.max != null && condition.max == 200) {
                    priceButtons[0].setSelected(true);
                }
            }
        }
    }

    /**
     * Same mapping as selectPriceButton for area, e.g. 110 to 130 selects index 4; there is no
     * typed-input branch.
     */
    public final void selectSquareButton(SearchSaleCondition condition) {
        ListUtils.setSelected(squareButtons, false);

        if (condition.minSquareMeter != null) {
            if (condition.maxSquareMeter != null) {
                if (condition.minSquareMeter == 50 && condition.maxSquareMeter == 70) {
                    squareButtons[1].setSelected(true);
                } else if (condition.minSquareMeter == 70 && condition.maxSquareMeter == 90) {
                    squareButtons[2].setSelected(true);
                } else if (condition.minSquareMeter == 90 && condition.maxSquareMeter == 110) {
                    squareButtons[3].setSelected(true);
                } else if (condition.minSquareMeter == 110 && condition.maxSquareMeter == 130) {
                    squareButtons[4].setSelected(true);
                } else if (condition.minSquareMeter == 130 && condition.maxSquareMeter == 150) {
                    squareButtons[5].setSelected(true);
                }
            } else {
                if (condition.minSquareMeter == 150) {
                    squareButtons[6].setSelected(true);
                }
            }
        } else {
            if (condition.maxSquareMeter != null && condition.maxSquareMeter == 50) {
                squareButtons[0].setSelected(true);
            }
        }
    }

    // Sets the text while the watcher is detached, so it does not fire
    public void setTextWithoutWatcher(TextView textView, Long number, TextWatcher watcher) {
        // A null number empties the box and any other value is written in decimal, e.g. 800L
        // becomes "800". Focus is also cleared, so the box is no longer in edit mode.
        textView.removeTextChangedListener(watcher);
        if (number == null) {
            textView.setText("");
        } else {
            textView.setText(number + "");
        }
        textView.clearFocus();
        textView.addTextChangedListener(watcher);
    }

    /**
     * Adopts the caller's condition object and repaints the price, area, feature and checkbox
     * controls from it.
     */
    public void setSearchCondition(SearchSaleCondition condition) {
        this.condition = condition;

        selectPriceButton(condition);
        selectSquareButton(condition);

        featureButtons[0].setSelected(condition.elevator);

        // A null hasVideo leaves the video button as it was.
        if (condition.hasVideo != null) {
            featureButtons[1].setSelected(condition.hasVideo);
        }
        // Only ever checks the box; a false value leaves the previous check state. Checking it
        // rewrites isShowFilterShield through the checkbox listener.
        if (this.condition.isShowFilterShield) {
            this.filterShieldCheckBox.setChecked(true);
        }
    }

    public void setOnSearchConditionViewListener(SearchConditionListener listener) {
        this.searchConditionListener = listener;
    }

    /**
     * Adds onSubmit to the dismiss callback, so one object handles both the enter button and panel
     * dismissal.
     */
    public interface SearchConditionListener extends OnFilterDismissListener {
        void onSubmit(SearchSaleCondition condition);
    }
}
