/*
 * Lets the user edit a Bed's occupancy limits (sex, number of people, babies and pets) as groups
 * of toggle buttons, then writes the choices back into that same Bed. The caller must call setBed
 * before the dialog is shown, because onCreate reads the bed to build the rows and preselect
 * buttons. onConfirm later changes that Bed in place and passes it to the subclass through
 * onLimitConfirmed. One shared click listener keeps each group's selection state. For bed types 3
 * and 4 the people row is hidden and personLimit is left unchanged.
 */
package app.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;
import app.dialog.BaseDialog2;

/**
 * 入住限制
 */

public abstract class PublishLimitDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    /**
     * Set by setBed, read in onCreate and overwritten field by field in onConfirm, so the caller's
     * own object receives the new limits.
     */
    public Bed bed;
    /**
     * Index order matters: onCreate and onConfirm map index 1 to sex 2, index 2 to sex 1 and index
     * 0 to sex 0.
     */
    public Button[] sexButtons;
    /**
     * Stays null for bed types 3 and 4, where onCreate does not build it; every use is guarded by
     * the same type check.
     */
    public Button[] peopleNumberButtons;
    /**
     * Unlike the sex and people groups, the baby and pet groups may end with no button selected,
     * which onConfirm stores as 0.
     */
    public Button[] babyButtons;
    public Button[] petButtons;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finds the group the clicked button belongs to; an id outside the four groups throws
            // IllegalArgumentException.
            int viewId = view.getId();
            Button[] buttons;
            if (viewId == R.id.dialog_publish_limit_sex_0 || viewId == R.id.dialog_publish_limit_sex_1 || viewId == R.id.dialog_publish_limit_sex_2) {
                buttons = sexButtons;
            } else if (viewId == R.id.dialog_publish_limit_people_number_0 || viewId == R.id.dialog_publish_limit_people_number_1 || viewId == R.id.dialog_publish_limit_people_number_2) {
                buttons = peopleNumberButtons;
            } else if (viewId == R.id.dialog_publish_limit_baby_1 || viewId == R.id.dialog_publish_limit_baby_2) {
                buttons = babyButtons;
                // Clicking an already selected baby button clears it and stops, so this group is
                // an optional choice; clicking an unselected one falls through to the exclusive
                // selection below.
                if (view.isSelected()) {
                    view.setSelected(false);
                    return;
                }
            } else if (viewId == R.id.dialog_publish_limit_pet_1 || viewId == R.id.dialog_publish_limit_pet_2) {
                buttons = petButtons;
                if (view.isSelected()) {
                    view.setSelected(false);
                    return;
                }
            } else {
                throw new IllegalArgumentException("PublishLimitDialog click listener id fail.");
            }
            // Clearing the whole group before selecting the clicked view keeps at most one button
            // selected per group; in the sex and people groups a click on the selected button
            // selects it again, so one always stays on.
            for (Button button : buttons) {
                button.setSelected(false);
            }
            view.setSelected(true);
        }
    };

    public PublishLimitDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_limit);
        DialogConfirmTitleBar titleBar = findViewById(R.id.dialog_confirm_title_bar);
        // The dialog itself receives confirm and cancel from the title bar.
        titleBar.setOnConfirmClickListener(this);

        Button sexButton0 = findViewById(R.id.dialog_publish_limit_sex_0);
        sexButton0.setOnClickListener(clickListener);
        Button sexButton1 = findViewById(R.id.dialog_publish_limit_sex_1);
        sexButton1.setOnClickListener(clickListener);
        Button sexButton2 = findViewById(R.id.dialog_publish_limit_sex_2);
        sexButton2.setOnClickListener(clickListener);
        sexButtons = new Button[]{sexButton0, sexButton1, sexButton2};

        // Types 3 and 4 get no people-number row, so those buttons get no listener and the array
        // is left unset.
        if (bed.type == 3 || bed.type == 4) {
            findViewById(R.id.dialog_publish_limit_people_number_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_publish_limit_people_number_layout).setVisibility(View.VISIBLE);

            Button peopleNumberButton0 = findViewById(R.id.dialog_publish_limit_people_number_0);
            peopleNumberButton0.setOnClickListener(clickListener);
            Button peopleNumberButton1 = findViewById(R.id.dialog_publish_limit_people_number_1);
            peopleNumberButton1.setOnClickListener(clickListener);
            Button peopleNumberButton2 = findViewById(R.id.dialog_publish_limit_people_number_2);
            peopleNumberButton2.setOnClickListener(clickListener);
            peopleNumberButtons = new Button[]{peopleNumberButton0, peopleNumberButton1, peopleNumberButton2};
        }

        Button babyButton1 = findViewById(R.id.dialog_publish_limit_baby_1);
        babyButton1.setOnClickListener(clickListener);
        Button babyButton2 = findViewById(R.id.dialog_publish_limit_baby_2);
        babyButton2.setOnClickListener(clickListener);
        babyButtons = new Button[]{babyButton1, babyButton2};

        Button petButton1 = findViewById(R.id.dialog_publish_limit_pet_1);
        petButton1.setOnClickListener(clickListener);
        Button petButton2 = findViewById(R.id.dialog_publish_limit_pet_2);
        petButton2.setOnClickListener(clickListener);
        petButtons = new Button[]{petButton1, petButton2};

        // Maps the stored sex code to a button: sex 2 selects sexButton1, sex 1 selects
        // sexButton2, and any other value selects the first button.
        if (bed.sex == 2) {
            sexButton1.setSelected(true);
        } else if (bed.sex == 1) {
            sexButton2.setSelected(true);
        } else {
            sexButton0.setSelected(true);
        }
        if (bed.type != 3 && bed.type != 4) {
            // personLimit 1 or 2 selects the button at that index; anything else, including 0,
            // selects index 0.
            if (bed.personLimit == 1) {
                peopleNumberButtons[1].setSelected(true);
            } else if (bed.personLimit == 2) {
                peopleNumberButtons[2].setSelected(true);
            } else {
                peopleNumberButtons[0].setSelected(true);
            }
        }
        // A babyLimit or petLimit other than 1 or 2 leaves both buttons unselected, which matches
        // the 0 that onConfirm writes back when nothing is selected.
        if (bed.babyLimit == 1) {
            babyButton1.setSelected(true);
        } else if (bed.babyLimit == 2) {
            babyButton2.setSelected(true);
        }
        if (bed.petLimit == 1) {
            petButton1.setSelected(true);
        } else if (bed.petLimit == 2) {
            petButton2.setSelected(true);
        }
    }

    /**
     * Receives the same Bed instance that was passed to setBed, after its limit fields have been
     * updated.
     */
    public abstract void onLimitConfirmed(Bed bed);

    @Override
    public void onConfirm() {
        dismiss();

        // 性别限制
        if (sexButtons[1].isSelected()) {
            bed.sex = 2;
        } else if (sexButtons[2].isSelected()) {
            bed.sex = 1;
        } else {
            bed.sex = 0;
        }
        // For types 3 and 4 personLimit keeps its old value, since peopleNumberButtons is unset
        // for them.
        if (bed.type != 3 && bed.type != 4) {
            // 人数限制
            if (peopleNumberButtons[1].isSelected()) {
                bed.personLimit = 1;
            } else if (peopleNumberButtons[2].isSelected()) {
                bed.personLimit = 2;
            } else {
                bed.personLimit = 0;
            }
        }
        // 小孩限制
        if (babyButtons[0].isSelected()) {
            bed.babyLimit = 1;
        } else if (babyButtons[1].isSelected()) {
            bed.babyLimit = 2;
        } else {
            bed.babyLimit = 0;
        }
        // 宠物限制
        if (petButtons[0].isSelected()) {
            bed.petLimit = 1;
        } else if (petButtons[1].isSelected()) {
            bed.petLimit = 2;
        } else {
            bed.petLimit = 0;
        }

        onLimitConfirmed(bed);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Returns this so the call can be chained; it must come before show, since the first show runs
     * onCreate.
     */
    public PublishLimitDialog setBed(Bed bed) {
        this.bed = bed;
        return this;
    }
}
