/*
 * Lets the user pick one of two rent types with a pair of checked text views and, for the joint
 * type only, enter a bed title. Click handlers on the two buttons uncheck the other button, show
 * or hide the bed title row and notify the optional listener. The setters go through performClick,
 * so choices made in code take the same path as taps. The edit box's original KeyListener is saved
 * once in initView so setCanEdit can remove typing and later restore it.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;

/**
 * <P>出租类型
 *
 */
public class ContractRentTypeView extends RadioGroup {

    /**
     * 整租
     */
    public static final int RENT_TYPE_ENTIRE = 1;
    /**
     * 合租
     */
    public static final int RENT_TYPE_JOINT = 2;

    /**
     * 整租按钮
     */
    public AppCompatCheckedTextView entireRentView;
    /**
     * 合租按钮
     */
    public AppCompatCheckedTextView joinedRentView;
    /**
     * 床位标题编辑框
     */
    public EditText bedTitleEdit;
    /**
     * 床位标题布局
     */
    public View bedTitleLayout;

    /**
     * Optional; each click handler reads it through getRentTypeListener and skips the callback
     * while it is null.
     */
    public OnRentTypeChangeListener listener;

    /**
     * The bed title box's own key listener, kept so setCanEdit(true) can put it back after it has
     * been replaced with null.
     */
    public android.text.method.KeyListener keyListener;


    public ContractRentTypeView(Context context) {
        super(context);
        initView();
    }

    public ContractRentTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setmOnContractRentTypeChangeListener(OnRentTypeChangeListener c) {
        listener = c;
    }

    /**
     * Scrolls by this view's on-screen Y minus the given view's bottom plus twice the horizontal
     * margin dimension; for example Y 900, bottom 500 and a 16 px margin give 900 - 532, a scroll
     * of 368 px, and a negative result scrolls up.
     */
    public void scrollToView(View view, ScrollView scrollView) {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        int scrollHeight = location[1] - (view.getBottom() + view.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2);
        scrollView.scrollBy(0, scrollHeight);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_contract_renttype, this, true);
        entireRentView = findViewById(R.id.contract_renttype_view_entired);
        joinedRentView = findViewById(R.id.contract_renttype_view_joined);
        bedTitleEdit = findViewById(R.id.contract_lease_earnest_bed_title);
        bedTitleLayout = findViewById(R.id.contract_lease_earnest_bed_title_titlelayout);
        bedTitleLayout.setVisibility(View.GONE);
        // These are not RadioButtons, so each handler unchecks the other button itself to keep the
        // pair exclusive.
        entireRentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                joinedRentView.setChecked(false);
                entireRentView.setChecked(true);
                bedTitleLayout.setVisibility(View.GONE);
                if (getRentTypeListener(ContractRentTypeView.this) != null) {
                    getRentTypeListener(ContractRentTypeView.this).onRentTypeChanged(RENT_TYPE_ENTIRE);
                }
            }
        });
        joinedRentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                entireRentView.setChecked(false);
                bedTitleLayout.setVisibility(View.VISIBLE);
                joinedRentView.setChecked(true);
                if (getRentTypeListener(ContractRentTypeView.this) != null) {
                    getRentTypeListener(ContractRentTypeView.this).onRentTypeChanged(RENT_TYPE_JOINT);
                }
            }
        });
        // Captured here, before any call to setCanEdit(false) can replace it with null.
        keyListener = bedTitleEdit.getKeyListener();
    }

    public String getBedTitle() {
        return bedTitleEdit.getText().toString();
    }

    /**
     * Joint is tested first; -1 means neither button is checked, which is the state until a click
     * or setRentType.
     */
    public int getRentType() {
        if (joinedRentView.isChecked()) {
            return RENT_TYPE_JOINT;
        } else if (entireRentView.isChecked()) {
            return RENT_TYPE_ENTIRE;
        }
        return -1;
    }

    /**
     * Null or empty titles are ignored, so the previous text stays.
     */
    public void setBedTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            bedTitleEdit.setText(title);
        }
    }

    /**
     * With a null KeyListener the box cannot be typed into; passing true restores the saved
     * listener.
     */
    public void setCanEdit(boolean canSelect) {
        entireRentView.setEnabled(canSelect);
        joinedRentView.setEnabled(canSelect);
        bedTitleEdit.setEnabled(canSelect);
        bedTitleEdit.setFocusable(canSelect);
        bedTitleEdit.setFocusableInTouchMode(canSelect);
        if (canSelect) {
            bedTitleEdit.setKeyListener(keyListener);
        } else {
            bedTitleEdit.setKeyListener(null);
        }
    }

    /**
     * performClick runs the click handlers, so the bed title row and the listener update as for a
     * tap; values other than 1 and 2 change nothing.
     */
    public void setRentType(int rentType) {
        if (rentType == RENT_TYPE_JOINT) {
            joinedRentView.performClick();
        } else if (rentType == RENT_TYPE_ENTIRE) {
            entireRentView.performClick();
        }
    }

    /**
     * A null contract is ignored; the bed title is filled before the type is applied.
     */
    public void setRentTypeByContract(Contract contract) {
        if (contract != null) {
            setBedTitle(contract.bedTitle);
            setRentType(contract.rentType);
        }
    }

    public boolean hasRentType() {
        return joinedRentView.isChecked() || entireRentView.isChecked();
    }

    public static ContractRentTypeView.OnRentTypeChangeListener getRentTypeListener(ContractRentTypeView view) {
        return view.listener;
    }

    /**
     * 出租类型改变监听
     */
    public interface OnRentTypeChangeListener {
        void onRentTypeChanged(int type);
    }

}
