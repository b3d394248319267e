/*
 * A filter panel of house-type toggle buttons that edits a SearchCondition in place and hands it
 * to a SearchConditionListener on confirm. Each toggle flips its own selected state and copies it
 * into the matching condition flag. Reset clears both the type flags and the buttons, and enter
 * reports the condition followed by onDismiss. setSearchCondition swaps in a caller's object and
 * redraws the buttons from it, so buttons and flags stay in step as long as changes go through
 * these handlers.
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

public class TypeFilterView extends FilterLayout {

    public SearchConditionListener listener;

    /**
     * Starts as a fresh condition and is replaced, not copied, by setSearchCondition, so later
     * toggles write into the caller's object.
     */
    public SearchCondition searchCondition = new SearchCondition();

    public TextView roomNumber1View, roomNumber2View, roomNumber3View;
    public TextView jointRoomNumber0View, singleHouseView;

    /**
     * Example: tapping the unselected room-2 button selects it and sets houseTypeEntire2 to true,
     * and tapping again clears both. Any tap also sets houseTypeEntire0 to false, even for the
     * single room and single house buttons.
     */
    public OnClickListener roomTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            searchCondition.houseTypeEntire0 = false;
            v.setSelected(!v.isSelected());
            switch (v.getId()) {
                case R.id.search_condition_btn_room_number_1:
                    searchCondition.houseTypeEntire1 = v.isSelected();
                    break;

                case R.id.search_condition_btn_room_number_2:
                    searchCondition.houseTypeEntire2 = v.isSelected();
                    break;

                case R.id.search_condition_btn_room_number_3:
                    searchCondition.houseTypeEntire3 = v.isSelected();
                    break;

                case R.id.view_type_filter_joint_room_number_0:
                    searchCondition.singleRoom = v.isSelected();
                    break;

                case R.id.view_type_filter_joint_room_single_house:
                    searchCondition.singleHouse = v.isSelected();
                    break;

                default:
                    break;
            }
        }
    };

    public TypeFilterView(Context context) {
        super(context);
        initView();
    }

    public TypeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TypeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TypeFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The click listeners declared lower in the class are field initializers, which run before
     * initView, so enterClickListener and resetClickListener are not null when they are attached
     * here.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_type_filter, this, true);

        roomNumber1View = findViewById(R.id.search_condition_btn_room_number_1);
        roomNumber1View.setOnClickListener(roomTypeClickListener);
        roomNumber2View = findViewById(R.id.search_condition_btn_room_number_2);
        roomNumber2View.setOnClickListener(roomTypeClickListener);
        roomNumber3View = findViewById(R.id.search_condition_btn_room_number_3);
        roomNumber3View.setOnClickListener(roomTypeClickListener);

        jointRoomNumber0View = findViewById(R.id.view_type_filter_joint_room_number_0);
        jointRoomNumber0View.setOnClickListener(roomTypeClickListener);

        singleHouseView = findViewById(R.id.view_type_filter_joint_room_single_house);
        singleHouseView.setOnClickListener(roomTypeClickListener);

        findViewById(R.id.btn_enter).setOnClickListener(enterClickListener);
        findViewById(R.id.btn_reset).setOnClickListener(resetClickListener);

        // Calls onDismiss when the reported system UI visibility value equals View.GONE.
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == View.GONE) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Only resets the button states and leaves the condition flags as they are, which is why the
     * reset handler pairs this with resetForType.
     */
    public final void clearSelection() {
        roomNumber1View.setSelected(false);
        roomNumber2View.setSelected(false);
        roomNumber3View.setSelected(false);

        jointRoomNumber0View.setSelected(false);
        singleHouseView.setSelected(false);
    }

    public void setOnTypeFilterListener(SearchConditionListener listener) {
        this.listener = listener;
    }

    /**
     * The argument must not be null, since its flags are read right away; the five buttons then
     * mirror its values.
     */
    public void setSearchCondition(SearchCondition searchCondition) {
        this.searchCondition = searchCondition;

        roomNumber1View.setSelected(searchCondition.houseTypeEntire1);
        roomNumber2View.setSelected(searchCondition.houseTypeEntire2);
        roomNumber3View.setSelected(searchCondition.houseTypeEntire3);
        jointRoomNumber0View.setSelected(searchCondition.singleRoom);
        singleHouseView.setSelected(searchCondition.singleHouse);
    }

    /**
     * Acts on the shared condition object right away, before any confirm, then clears all five
     * buttons.
     */
    public OnClickListener resetClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            searchCondition.resetForType();
            clearSelection();
        }
    };

    /**
     * Does not hide the panel itself; with no listener, a tap does nothing.
     */
    public OnClickListener enterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSearchConditionChanged(searchCondition);
                listener.onDismiss();
            }
        }
    };

    /**
     * onSearchConditionChanged receives the same object this view keeps editing.
     */
    public interface SearchConditionListener extends OnFilterDismissListener {
        void onSearchConditionChanged(SearchCondition SearchCondition);
    }
}
