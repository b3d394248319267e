/*
 * Lets the user pick a house layout with four wheel pickers, filled from string arrays: rooms,
 * living rooms, kitchens and toilets. setSelection turns the caller's counts into picker
 * positions, and onCreate applies those positions through posted runnables. onConfirm reads the
 * current positions and reports the room value shifted back up by one, while the other three are
 * reported as raw positions. The kitchen picker can be hidden, but its position is still reported.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import app.dialog.BaseDialog2;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.Arrays;

public abstract class HouseTypeDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {
    public DialogConfirmTitleBar titleBar;
    public WheelPicker livingPicker;
    public WheelPicker kitchenPicker;
    public WheelPicker roomPicker;
    public WheelPicker toiletPicker;
    public String[] roomOptions;
    public String[] livingOptions;
    public String[] kitchenOptions;
    public String[] toiletOptions;
    /**
     * All four default to position 1 until setSelection changes them.
     */
    public int roomIndex = 1;
    public int livingIndex = 1;
    public int kitchenIndex = 1;
    public int toiletIndex = 1;
    public boolean showKitchen = true;

    public abstract void onHouseTypeConfirmed(int roomIndex, int livingIndex, int kitchenIndex, int toiletIndex);

    public HouseTypeDialog(Context context) {
        super(context);
    }

    public HouseTypeDialog(Context context, boolean showKitchen) {
        super(context);
        this.showKitchen = showKitchen;
    }

    public void onConfirm() {
        dismiss();
        // The room position is shifted back to a count, e.g. position 2 becomes 3; living, kitchen
        // and toilet go out as raw positions.
        onHouseTypeConfirmed(roomPicker.getCurrentItemPosition() + 1, livingPicker.getCurrentItemPosition(), kitchenPicker.getCurrentItemPosition(), toiletPicker.getCurrentItemPosition());
    }

    public void onCancel() {
        dismiss();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_house_type);
        titleBar = (DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar);
        roomPicker = (WheelPicker) findViewById(R.id.dialog_publish_house_type_room);
        kitchenPicker = (WheelPicker) findViewById(R.id.dialog_publish_house_type_kitchen);
        livingPicker = (WheelPicker) findViewById(R.id.dialog_publish_house_type_living);
        toiletPicker = (WheelPicker) findViewById(R.id.dialog_publish_house_type_toilet);
        roomOptions = getContext().getResources().getStringArray(R.array.publish_house_type_room);
        livingOptions = getContext().getResources().getStringArray(R.array.publish_house_type_living);
        kitchenOptions = getContext().getResources().getStringArray(R.array.publish_house_type_kitchen);
        toiletOptions = getContext().getResources().getStringArray(R.array.publish_house_type_toilet);
        titleBar.setOnConfirmClickListener(this);
        roomPicker.setData(Arrays.asList(roomOptions));
        livingPicker.setData(Arrays.asList(livingOptions));
        kitchenPicker.setData(Arrays.asList(kitchenOptions));
        toiletPicker.setData(Arrays.asList(toiletOptions));
        // Each selection is posted so it is applied after onCreate has set the picker data.
        roomPicker.post(new Runnable() {
            public void run() {
                roomPicker.setSelectedItemPosition(roomIndex);
            }
        });
        livingPicker.post(new Runnable() {
            public void run() {
                livingPicker.setSelectedItemPosition(livingIndex);
            }
        });
        kitchenPicker.post(new Runnable() {
            public void run() {
                kitchenPicker.setSelectedItemPosition(kitchenIndex);
            }
        });
        toiletPicker.post(new Runnable() {
            public void run() {
                toiletPicker.setSelectedItemPosition(toiletIndex);
            }
        });
        // A hidden kitchen picker is still read in onConfirm, so the callback gets the position
        // set here from kitchenIndex.
        if (showKitchen) {
            kitchenPicker.setVisibility(View.VISIBLE);
        } else {
            kitchenPicker.setVisibility(View.GONE);
        }
    }

    // Room count is 1-based, the picker position 0-based
    public HouseTypeDialog setSelection(int roomIndex, int livingIndex, int kitchenIndex, int toiletIndex) {
        // A count of 3 becomes position 2. Zero or a negative count falls back to position 0.
        if (roomIndex > 0) {
            this.roomIndex = roomIndex - 1;
        } else {
            this.roomIndex = 0;
        }
        this.livingIndex = livingIndex;
        // A negative kitchen value falls back to position 1. The living and toilet values are
        // stored without any check.
        if (kitchenIndex < 0) {
            this.kitchenIndex = 1;
        } else {
            this.kitchenIndex = kitchenIndex;
        }
        this.toiletIndex = toiletIndex;
        return this;
    }

    /**
     * Returns picker positions, so the room entry is one less than the room count given to
     * setSelection.
     */
    public int[] getSelection() {
        return new int[]{roomIndex, livingIndex, kitchenIndex, toiletIndex};
    }
}
