/*
 * Edits the same occupancy limits as its sibling dialog, but ties the people-number row to bed
 * type 1 only. For that type the row is made visible, wired and preselected, and personLimit is
 * written back. For every other type its buttons are never wired and personLimit is left
 * untouched. setBed must run before the dialog is created, and onConfirm overwrites the sex, baby
 * and pet limits on that same object before handing it to onLimitConfirmed.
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

public abstract class PublishLimitSingleTypeDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    /**
     * Shared between onCreate, which preselects from it, and onConfirm, which writes the chosen
     * codes back into it.
     */
    public Bed bed;
    public Button[] sexButtons;
    /**
     * Built only when bed.type is 1 and null otherwise; the code that reads it checks the same
     * condition.
     */
    public Button[] peopleNumberButtons;
    public Button[] babyButtons;
    public Button[] petButtons;

    /**
     * In the sex and people groups one button always stays selected; in the baby and pet groups a
     * second click turns the selected button off, which can leave the group empty.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            Button[] buttons;
            if (viewId == R.id.dialog_publish_limit_sex_0 || viewId == R.id.dialog_publish_limit_sex_1 || viewId == R.id.dialog_publish_limit_sex_2) {
                buttons = sexButtons;
            } else if (viewId == R.id.dialog_publish_limit_people_number_0 || viewId == R.id.dialog_publish_limit_people_number_1 || viewId == R.id.dialog_publish_limit_people_number_2) {
                buttons = peopleNumberButtons;
            } else if (viewId == R.id.dialog_publish_limit_baby_1 || viewId == R.id.dialog_publish_limit_baby_2) {
                buttons = babyButtons;
                // A second click on the selected baby button deselects it and returns before the
                // group loop, so nothing is selected again.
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
                // Thrown only if this listener is attached to a view outside the four groups.
                throw new IllegalArgumentException("PublishLimitDialog click listener id fail.");
            }
            // Example: with sex button 0 selected, clicking sex button 2 clears all three and
            // selects button 2, which onConfirm turns into sex 1.
            for (Button button : buttons) {
                button.setSelected(false);
            }
            view.setSelected(true);
        }
    };

    public PublishLimitSingleTypeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_limit);
        DialogConfirmTitleBar titleBar = findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);
        // Only type 1 forces the row visible here; for other types the row keeps whatever
        // visibility the layout gives it.
        if(bed.type == 1) {
            findViewById(R.id.dialog_publish_limit_people_number_layout).setVisibility(View.VISIBLE);
        }
        
        Button sexButton0 = findViewById(R.id.dialog_publish_limit_sex_0);
        sexButton0.setOnClickListener(clickListener);
        Button sexButton1 = findViewById(R.id.dialog_publish_limit_sex_1);
        sexButton1.setOnClickListener(clickListener);
        Button sexButton2 = findViewById(R.id.dialog_publish_limit_sex_2);
        sexButton2.setOnClickListener(clickListener);
        sexButtons = new Button[]{sexButton0, sexButton1, sexButton2};
        
        // Listeners are attached only here, so people-number clicks can reach the listener only
        // when peopleNumberButtons has been built.
        if (bed.type == 1) {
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

        // Sex codes map to buttons crosswise: 2 selects the second button, 1 the third, and
        // anything else the first.
        if (bed.sex == 2) {
            sexButton1.setSelected(true);
        } else if (bed.sex == 1) {
            sexButton2.setSelected(true);
        } else {
            sexButton0.setSelected(true);
        }
        // personLimit 1 or 2 picks the button at that index and other values fall back to index 0,
        // so for type 1 one people button is always selected.
        if (bed.type == 1) {
            if (bed.personLimit == 1) {
                peopleNumberButtons[1].setSelected(true);
            } else if (bed.personLimit == 2) {
                peopleNumberButtons[2].setSelected(true);
            } else {
                peopleNumberButtons[0].setSelected(true);
            }
        }
        // A limit of 0, or any code other than 1 or 2, preselects no baby or pet button.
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
        // Bed types other than 1 keep their existing personLimit.
        if (bed.type == 1) {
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

        // Called last, after every field is updated, with the object passed to setBed.
        onLimitConfirmed(bed);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Chainable setter; the bed must be supplied before show, because onCreate dereferences it.
     */
    public PublishLimitSingleTypeDialog setBed(Bed bed) {
        this.bed = bed;
        return this;
    }
}
