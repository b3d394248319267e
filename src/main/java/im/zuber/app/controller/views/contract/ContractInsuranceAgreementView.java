/*
 * Shows a yes/no choice for the insurance agreement of an electronic contract. The two checked
 * text views are kept mutually exclusive by hand in their click handlers. Each choice is reported
 * to an optional listener, and callers can query the state through isYesChecked and isAnswered. It
 * also offers helpers that scroll an outer ScrollView relative to another view's screen position.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import im.zuber.app.R;

/**
 * 电子合同，保险协议选择部分
 */
public class ContractInsuranceAgreementView extends RadioGroup {


    private OnContractSignatoryChangeListener signatoryListener;

    private AppCompatCheckedTextView yesCheckedView;
    private AppCompatCheckedTextView noCheckedView;

    public ContractInsuranceAgreementView(Context context) {
        super(context);
        initView();
    }

    public ContractInsuranceAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_contract_insurance, this, true);
        yesCheckedView = findViewById(R.id.view_signatory_view_insurance_yes);
        noCheckedView = findViewById(R.id.view_signatory_view_insurance_no);

        // Each click checks its own option and unchecks the other before notifying, so at most one
        // option is checked once the user has answered.
        yesCheckedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                yesCheckedView.setChecked(true);
                noCheckedView.setChecked(false);
                if (signatoryListener != null) {
                    signatoryListener.onInsuranceAccepted();
                }
            }
        });
        noCheckedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                yesCheckedView.setChecked(false);
                noCheckedView.setChecked(true);
                if (signatoryListener != null) {
                    signatoryListener.onInsuranceRejected();
                }
            }
        });
    }

    public boolean isYesChecked() {
        return yesCheckedView.isChecked();
    }

    /**
     * False until the user taps an option, unless the layout checks one initially. Use it to tell
     * "no" apart from "not answered yet".
     */
    public boolean isAnswered() {
        return yesCheckedView.isChecked() || noCheckedView.isChecked();
    }

    public void setOnContractSignatoryChangeListener(OnContractSignatoryChangeListener listener) {
        this.signatoryListener = listener;
    }

    /**
     * Returns this view's screen top minus the bottom edge of view, with both paddings and a dp_15
     * margin added. For example, this view at y=1000 and the other view at y=200, height 100,
     * paddings totalling 20 and a margin of 45 px give 1000-(200+100+20+45)=635.
     */
    public int getScrollDistance(@NonNull View view){
        int height = view.getResources().getDimensionPixelSize(R.dimen.dp_15);
        int[] listLocations=new int[2];
        int[] viewLocations=new int[2];
        getLocationOnScreen(listLocations);
        view.getLocationOnScreen(viewLocations);
        return (listLocations[1]-(viewLocations[1]+view.getHeight()+view.getPaddingBottom()+view.getPaddingTop()+height));
    }

    /**
     * Scrolls by the amount from getScrollDistance. A positive result moves the content further
     * along; a negative one moves it back.
     */
    public void scrollToView(View v, ScrollView scrollView){
        scrollView.scrollBy(0,getScrollDistance(v));
    }

    public interface OnContractSignatoryChangeListener {
        void onInsuranceAccepted();

        void onInsuranceRejected();
    }
}
