/*
 * Dialog of tag buttons that describe a bed. It has two mutually exclusive chamber tags, three
 * independent facility tags and three mutually exclusive subtype tags. onCreate builds the button
 * groups, shows one of two layouts depending on bed.type, and preselects buttons from the bed's
 * numeric fields. Each selected button's text is recorded in selectedTitles. The click handlers
 * keep the button states and that set in step. Confirm needs at least one title in the set, writes
 * the button states back onto the same Bed instance, and passes it to onBedTitleConfirmed.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.dialog.BaseDialog2;
import app.util.ListUtils;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BedTitleDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {
    /**
     * Both layouts are hidden in onCreate; only layouts[0] is then shown for bed type 1, and only
     * layouts[1] for any other type.
     */
    public LinearLayout[] layouts;
    public List<Button> chamberButtons;
    public List<Button> facilityButtons;
    public List<Button> subTypeButtons;
    /**
     * Loaded from string resources and used only to seed selectedTitles during prefill. The toggle
     * methods remove entries by button text, so a prefilled title is removed on deselect only if
     * this string equals the button's label.
     */
    public String chamberOneTitle;
    public String chamberTwoTitle;
    public String bathroomTitle;
    public String verandaTitle;
    public String kitchenTitle;
    public String subTypeOneTitle;
    public String subTypeTwoTitle;
    public String subTypeThreeTitle;
    /**
     * Insertion-ordered and without duplicates. onConfirm looks only at its size; the bed fields
     * are read from the buttons themselves.
     */
    public Set<String> selectedTitles = new LinkedHashSet();
    public Bed bed;

    public abstract void onBedTitleConfirmed(Bed bed);

    public BedTitleDialog(Context context, Bed bed) {
        super(context);
        this.bed = bed;
    }

    public void onConfirm() {
        // With nothing selected, a toast is shown and the dialog stays open.
        if (selectedTitles.size() < 1) {
            ToastUtil.showRes(getContext(), R.string.publish_bed_title_select);
            return;
        }
        dismiss();
        // The chamber maps to 1 or 2 by which button is selected, and to 0 when neither is.
        if (chamberButtons.get(0).isSelected()) {
            bed.chamber = 1;
        } else if (chamberButtons.get(1).isSelected()) {
            bed.chamber = 2;
        } else {
            bed.chamber = 0;
        }
        // Unlike bathroom and veranda, which fall back to 0, an unselected kitchen tag is written
        // as 2.
        if (facilityButtons.get(2).isSelected()) {
            bed.privateKitchen = 1;
        } else {
            bed.privateKitchen = 2;
        }
        if (facilityButtons.get(0).isSelected()) {
            bed.privateBathroom = 1;
        } else {
            bed.privateBathroom = 0;
        }
        if (facilityButtons.get(1).isSelected()) {
            bed.veranda = 1;
        } else {
            bed.veranda = 0;
        }
        // The subtype maps to 1, 2 or 3 by button position, and to 0 when none is selected.
        if (subTypeButtons.get(0).isSelected()) {
            bed.subType = 1;
        } else if (subTypeButtons.get(1).isSelected()) {
            bed.subType = 2;
        } else if (subTypeButtons.get(2).isSelected()) {
            bed.subType = 3;
        } else {
            bed.subType = 0;
        }
        // The Bed passed to the constructor is changed in place, so the caller's reference already
        // holds these values.
        onBedTitleConfirmed(bed);
    }

    public void onCancel() {
        dismiss();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_bed_title);
        ((DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar)).setOnConfirmClickListener(this);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.dialog_publish_bed_title_layout_1);
        // Hidden here so that only the layout chosen by bed.type further down becomes visible.
        layout1.setVisibility(View.GONE);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.dialog_publish_bed_title_layout_2);
        layout2.setVisibility(View.GONE);
        layouts = new LinearLayout[]{layout1, layout2};
        View.OnClickListener chamberOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExclusiveTag((Button) v, chamberButtons);
            }
        };
        Button btn1 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_1_1);
        btn1.setOnClickListener(chamberOnClickListener);
        Button btn2 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_1_2);
        btn2.setOnClickListener(chamberOnClickListener);
        // List order matters. onConfirm and the prefill read the buttons by index, so reordering
        // the adds changes which bed field each button drives.
        chamberButtons = new ArrayList(2);
        chamberButtons.add(btn1);
        chamberButtons.add(btn2);


        View.OnClickListener facilityOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTag((Button) v);
            }
        };
        btn1 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_5_1);
        btn1.setOnClickListener(facilityOnClickListener);
        btn2 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_5_2);
        btn2.setOnClickListener(facilityOnClickListener);
        Button btn3 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_5_3);
        btn3.setOnClickListener(facilityOnClickListener);
        // Index 0 drives privateBathroom, index 1 drives veranda and index 2 drives
        // privateKitchen, both in the prefill and in onConfirm.
        facilityButtons = new ArrayList(3);
        facilityButtons.add(btn1);
        facilityButtons.add(btn2);
        facilityButtons.add(btn3);


        View.OnClickListener subTypeOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExclusiveTag((Button) v, subTypeButtons);
            }
        };
        btn1 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_9_1);
        btn1.setOnClickListener(subTypeOnClickListener);
        btn2 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_9_2);
        btn2.setOnClickListener(subTypeOnClickListener);
        btn3 = (Button) findViewById(R.id.dialog_publish_bed_title_tag_9_3);
        btn3.setOnClickListener(subTypeOnClickListener);

        subTypeButtons = new ArrayList(3);
        subTypeButtons.add(btn1);
        subTypeButtons.add(btn2);
        subTypeButtons.add(btn3);

        chamberOneTitle = getContext().getString(R.string.publish_bed_title_1_1);
        chamberTwoTitle = getContext().getString(R.string.publish_bed_title_1_2);
        bathroomTitle = getContext().getString(R.string.publish_bed_title_5_1);
        verandaTitle = getContext().getString(R.string.publish_bed_title_5_2);
        kitchenTitle = getContext().getString(R.string.publish_bed_title_5_3);
        subTypeOneTitle = getContext().getString(R.string.publish_bed_title_9_1);
        subTypeTwoTitle = getContext().getString(R.string.publish_bed_title_9_2);
        subTypeThreeTitle = getContext().getString(R.string.publish_bed_title_9_3);


        if (bed.type == 1) {
            layouts[0].setVisibility(View.VISIBLE);
        } else {
            layouts[1].setVisibility(View.VISIBLE);
        }
        // The prefill selects a button only for the exact values 1, 2 or 3. Any other chamber or
        // subtype value leaves its group unselected.
        if (bed.chamber == 1) {
            chamberButtons.get(0).setSelected(true);
            selectedTitles.add(chamberOneTitle);
        }
        if (bed.chamber == 2) {
            chamberButtons.get(1).setSelected(true);
            selectedTitles.add(chamberTwoTitle);
        }
        // Only 1 preselects the kitchen tag, so the value 2 that onConfirm writes for "no kitchen"
        // shows the tag unselected.
        if (bed.privateKitchen == 1) {
            facilityButtons.get(2).setSelected(true);
            selectedTitles.add(kitchenTitle);
        }
        if (bed.privateBathroom == 1) {
            facilityButtons.get(0).setSelected(true);
            selectedTitles.add(bathroomTitle);
        }
        if (bed.veranda == 1) {
            facilityButtons.get(1).setSelected(true);
            selectedTitles.add(verandaTitle);
        }
        if (bed.subType == 1) {
            subTypeButtons.get(0).setSelected(true);
            selectedTitles.add(subTypeOneTitle);
        }
        if (bed.subType == 2) {
            subTypeButtons.get(1).setSelected(true);
            selectedTitles.add(subTypeTwoTitle);
        }
        if (bed.subType == 3) {
            subTypeButtons.get(2).setSelected(true);
            selectedTitles.add(subTypeThreeTitle);
        }
    }

    /**
     * Flips one independent tag and adds or removes its current text in selectedTitles to match.
     */
    public final void toggleTag(Button btn) {
        String title;
        if (btn.isSelected()) {
            btn.setSelected(false);
            title = btn.getText().toString();
            selectedTitles.remove(title);
            return;
        }
        btn.setSelected(true);
        title = btn.getText().toString();
        selectedTitles.add(title);
    }

    // Selects one button of the group and deselects the others
    public final void toggleExclusiveTag(Button btn, List<Button> btns) {
        // Tapping the already selected button clears it, so a group can end with no selection,
        // which onConfirm maps to 0.
        if (btn.isSelected()) {
            btn.setSelected(false);
            selectedTitles.remove(btn.getText().toString());
            return;
        }
        ListUtils.setSelected(btns, false);
        btn.setSelected(true);
        // Removes every title in the group before adding the new one, so at most one title per
        // group stays in the set. For example, with chamber 1 selected, tapping chamber 2 drops
        // chamber 1's text and adds chamber 2's.
        for (Button button : btns) {
            selectedTitles.remove(button.getText().toString());
        }
        selectedTitles.add(btn.getText().toString());
    }
}
