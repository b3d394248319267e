/*
 * Floor picker with a wheel of 100 entries. Position 0 holds a special label that stands for floor
 * -1, and positions 1 to 99 read as the number followed by a suffix. setSelectedFloor, called
 * before show, turns a floor into a wheel position. onCreate applies that position after a post,
 * and onConfirm turns the chosen position back into a floor for onFloorSelected.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;

import com.aigestudio.wheelpicker.WheelPicker;

import app.dialog.BaseDialog2;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class FloorDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {
    public DialogConfirmTitleBar titleBar;
    public WheelPicker floorPicker;
    /**
     * A wheel position, not a floor number. The default 3 selects the entry for floor 3.
     */
    public int selectedFloor = 3;
    public List<String> floorItems = new ArrayList();

    public abstract void onFloorSelected(int floor);

    public FloorDialog(Context context) {
        super(context);
    }

    public void onConfirm() {
        dismiss();
        int index = floorPicker.getCurrentItemPosition();
        // The first item stands for floor -1
        if (index == 0) {
            onFloorSelected(-1);
        } else {
            // For positions 1 to 99 the position is the floor itself, e.g. position 12 reports
            // floor 12.
            onFloorSelected(index);
        }
    }

    public void onCancel() {
        dismiss();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_floor);
        titleBar = (DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);
        floorPicker = (WheelPicker) findViewById(R.id.dialog_publish_floor);
        // Builds entries 0 to 99; for example i = 5 produces "5" followed by the suffix string.
        for (int i = 0; i < 100; i++) {
            if (i == 0) {
                this.floorItems.add(getContext().getResources().getString(R.string.lou3));
            } else {
                this.floorItems.add(i + getContext().getResources().getString(R.string.lou1));
            }
        }
        floorPicker.setData(this.floorItems);
        // Posted so the selection is applied after onCreate has finished and the data is set.
        floorPicker.post(new Runnable() {
            public void run() {
                floorPicker.setSelectedItemPosition(selectedFloor, false);
            }
        });
    }

    public void setSelectedFloor(int selectedFloor) {
        // Floor -1 maps to position 0. Any other value is used as the position directly, e.g.
        // floor 7 selects position 7.
        if (selectedFloor == -1) {
            this.selectedFloor = 0;
        } else {
            this.selectedFloor = selectedFloor;
        }
    }
}
