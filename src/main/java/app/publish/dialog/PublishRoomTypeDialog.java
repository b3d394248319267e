/*
 * Edits a room layout as four wheel counts (rooms, halls, kitchens and bathrooms) and reports them
 * through onRoomTypeConfirmed. Room and bathroom counts are one above their wheel positions, so
 * the first entry stands for 1, while hall and kitchen counts equal their positions.
 * setSelectedIndexes converts stored counts to positions and onConfirm converts them back. The
 * positions are applied in posted runnables after the wheels receive their data.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;
import app.dialog.BaseDialog2;

import java.util.Arrays;

/**
 * 房源类型
 */

public abstract class PublishRoomTypeDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public DialogConfirmTitleBar titleBar;
    public WheelPicker roomWheel;
    public WheelPicker hallWheel;
    public WheelPicker kitchenWheel;
    public WheelPicker bathroomWheel;
    public String[] roomOptions;
    public String[] hallOptions;
    public String[] kitchenOptions;
    public String[] bathroomOptions;
    /**
     * These hold wheel positions, not counts, and are set through setSelectedIndexes before the
     * dialog is shown.
     */
    public int roomIndex = 0;
    public int hallIndex = 0;
    public int kitchenIndex = 0;
    public int bathroomIndex = 0;

    public PublishRoomTypeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_room_type);

        titleBar = findViewById(R.id.dialog_confirm_title_bar);
        roomWheel = findViewById(R.id.dialog_publish_room_type_room);
        hallWheel = findViewById(R.id.dialog_publish_room_type_hall);
        kitchenWheel = findViewById(R.id.dialog_publish_room_type_kitchen);
        bathroomWheel = findViewById(R.id.dialog_publish_room_type_bathroom);
        roomOptions = getContext().getResources().getStringArray(R.array.publish_room_type_room);
        hallOptions = getContext().getResources().getStringArray(R.array.publish_room_type_hall);
        kitchenOptions = getContext().getResources().getStringArray(R.array.publish_room_type_kitchen);
        bathroomOptions = getContext().getResources().getStringArray(R.array.publish_room_type_bathroom);

        titleBar.setOnConfirmClickListener(this);
        roomWheel.setData(Arrays.asList(roomOptions));
        hallWheel.setData(Arrays.asList(hallOptions));
        kitchenWheel.setData(Arrays.asList(kitchenOptions));
        bathroomWheel.setData(Arrays.asList(bathroomOptions));

        // Each wheel gets its stored position from its own posted runnable, which runs after
        // onCreate has filled its data.
        roomWheel.post(new Runnable() {
            @Override
            public void run() {
                roomWheel.setSelectedItemPosition(roomIndex);
            }
        });
        hallWheel.post(new Runnable() {
            @Override
            public void run() {
                hallWheel.setSelectedItemPosition(hallIndex);
            }
        });
        kitchenWheel.post(new Runnable() {
            @Override
            public void run() {
                kitchenWheel.setSelectedItemPosition(kitchenIndex);
            }
        });
        bathroomWheel.post(new Runnable() {
            @Override
            public void run() {
                bathroomWheel.setSelectedItemPosition(bathroomIndex);
            }
        });
    }

    public abstract void onRoomTypeConfirmed(int room, int hall, int kitchen, int bathroom);

    @Override
    public void onConfirm() {
        dismiss();
        // Example: positions 1, 1, 0, 0 report 2 rooms, 1 hall, 0 kitchens and 1 bathroom.
        onRoomTypeConfirmed(roomWheel.getCurrentItemPosition() + 1, hallWheel.getCurrentItemPosition(), kitchenWheel.getCurrentItemPosition(), bathroomWheel.getCurrentItemPosition() + 1);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Reverses onConfirm: room 2, hall 1, kitchen 1 and bathroom 1 become positions 1, 1, 1, 0. A
     * room or bathroom count of 0 maps to position 0, which confirms back as 1. Returns this for
     * chaining.
     */
    public PublishRoomTypeDialog setSelectedIndexes(int room, int hall, int kitchen, int bathroom) {
        this.roomIndex = room > 0 ? room - 1 : room;
        this.hallIndex = hall;
        this.kitchenIndex = kitchen;
        this.bathroomIndex = bathroom > 0 ? bathroom - 1 : bathroom;
        return this;
    }
}
