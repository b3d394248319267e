/*
 * Wheel dialog listing the floors as text, "1" up to "99". On confirm the chosen text is parsed
 * back to an int and passed to the subclass.
 */
package lc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dialog.select.WheelPickerDialog;

/**
 * Picks the floor a room is on, from 1 to MAX_FLOOR. Subclasses get the picked floor in
 * onFloorSelected.
 */
public abstract class FloorPicker extends WheelPickerDialog {
    public static final int MAX_FLOOR = 99;

    /**
     * Null means no preset, so the wheel opens on its default item.
     */
    public Integer selectedFloor;

    public FloorPicker(Context context) {
        super(context, buildFloors());
    }

    /**
     * Builds MAX_FLOOR strings, so floor n sits at index n - 1: "1" at 0 up to "99" at 98.
     */
    public static List<String> buildFloors() {
        List<String> floors = new ArrayList<>();
        for (int floor = 1; floor <= MAX_FLOOR; floor++) {
            floors.add(String.valueOf(floor));
        }
        return floors;
    }

    /**
     * The floor the wheel opens on; applied when the dialog is shown.
     */
    public void setSelectedFloor(int floor) {
        selectedFloor = floor;
    }

    @Override
    public void show() {
        super.show();
        if (selectedFloor != null) {
            selectItem(String.valueOf(selectedFloor));
        }
    }

    @Override
    public void onItemConfirmed(int position, String item) {
        // Every item came from buildFloors, so it is always a decimal string that parseInt
        // accepts.
        onFloorSelected(Integer.parseInt(item));
    }

    public abstract void onFloorSelected(int floor);
}
