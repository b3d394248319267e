/*
 * Draws a three-step booking track and a collapsible status row for closed or completed orders. It
 * does this inside a LinearLayout that inflates view_appoint_progress. The constructor caches
 * every child view through initViews, then reads a step number from styled attributes, which
 * onFinishInflate displays. bindInfo chooses between the status row and the track from a BookInfo.
 * showStep turns a step number into labels, enabled states and colored lines through setSteps. The
 * public view fields are filled only by initViews, so it must run before bindInfo or showStep.
 */
package im.zuber.app.controller.views.appointment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.app.R;

public class AppointProgressBar extends LinearLayout {
    public TextView hintText;
    public final int step;

    public AppointProgressBar(Context context) {
        this(context, null, R.attr.styleProgressLayout);
    }

    public AppointProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleProgressLayout);
    }

    public AppointProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation runs before the attribute read so the child view fields exist before any later
        // showStep call touches them.
        initViews();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BookProgressBar,
                defStyleAttr, R.style.BookProgressBar_DefaultStyle);
        // Index 0 is the first attribute of the BookProgressBar styleable; if XML, the theme style
        // and BookProgressBar_DefaultStyle all leave it unset, step is 0.
        step = a.getInt(0, 0);
        a.recycle();
    }

    public View normalView;
    public View closeView;

    public ImageView statusImage;
    public ImageView arrowImage;
    public TextView hintView;
    public TextView hintSubview;

    /**
     * Flipped on every status-row click and never reset; here it only picks the up or down arrow
     * icon.
     */
    public boolean expanded;


    /**
     * Closed and completed orders show the status row and hide the track; other orders show the
     * track. A null info only shows step 0, leaving visibility and listeners as they were.
     */
    public void bindInfo(BookInfo info, View.OnClickListener onClickListener) {
        if (info != null) {
            OnClickListener onCli = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    arrowImage.setImageResource(expanded ? R.drawable.icon_up : R.drawable.icon_down);
                    // The caller's listener may be null and runs after the local arrow toggle.
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            };
            if (info.isClosed()) {
                closeView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);

                statusImage.setImageResource(R.drawable.book_orderdetail_closed);
                hintView.setText("订单关闭");
                hintSubview.setText(String.format(" (%s)", info.getNegotiationStatusStr(true)));
                closeView.setOnClickListener(onCli);

            } else if (info.isCompeleted()) {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(onCli);
                normalView.setVisibility(View.GONE);

                statusImage.setImageResource(R.drawable.book_orderdetail_successed);
                hintView.setText("订房成功");

            } else {

                closeView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);

                //预定流程，进度控制
                if (info.isForPay()) {
                    // Only orders awaiting payment move the track here; any other open order keeps
                    // the step already shown, such as the one read from the attribute.
                    showStep(1);
                }
            }

        } else {
            showStep(0);
        }
    }


    public TextView step1Text;
    public TextView step2Text;
    public TextView step3Text;
    public View step1RightLine;
    public ImageView step1Image;
    public View step2LeftLine;
    public View step2RightLine;
    public ImageView step2Image;
    public View step3LeftLine;
    public View step3RightLine;
    public ImageView step3Image;

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_appoint_progress, this, true);

        hintText = findViewById(R.id.view_book_progress_hint);

        normalView = findViewById(R.id.view_book_progress_normal_view);
        closeView = findViewById(R.id.view_book_progress_close_view);

        statusImage = findViewById(R.id.view_book_progress_status_view);
        arrowImage = findViewById(R.id.view_book_progress_arrow_view);
        hintView = findViewById(R.id.view_book_progress_hint_view);
        hintSubview = findViewById(R.id.view_book_progress_hint_subview);

        // step 1
        step1Text = findViewById(R.id.orderdetail_step1_tx);
        step1RightLine = findViewById(R.id.orderdetail_step1_right_line);
        step1Image = findViewById(R.id.orderdetail_step1_img);

        // step 2
        step2Text = findViewById(R.id.orderdetail_step2_tx);
        step2LeftLine = findViewById(R.id.orderdetail_step2_left_line);
        step2RightLine = findViewById(R.id.orderdetail_step2_right_line);
        step2Image = findViewById(R.id.orderdetail_step2_img);

        // step 3
        step3LeftLine = findViewById(R.id.orderdetail_step3_left_line);
        step3Text = findViewById(R.id.orderdetail_step3_tx);
        step3RightLine = findViewById(R.id.orderdetail_step3_right_line);
        step3Image = findViewById(R.id.orderdetail_step3_img);
    }

    /**
     * Step 1's label is always enabled; each true flag enables a later label and paints its
     * joining lines colorPrimary. A false flag only disables the label, while lines and dot images
     * keep what the layout or an earlier call set.
     */
    public final void setSteps(String step1, String step2, String step3, boolean success2, boolean success3) {
        step1Text.setText(step1);
        step2Text.setText(step2);
        step3Text.setText(step3);
        step1Text.setEnabled(true);
        step2Text.setEnabled(success2);
        step3Text.setEnabled(success3);
        if (success2) {
            step1RightLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            step2LeftLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            step1Image.setImageResource(R.drawable.orderdetail_step_hover);
            step2Image.setImageResource(R.drawable.orderdetail_step_active);
            step3Image.setImageResource(R.drawable.orderdetail_step_default);
        }

        // With both flags true this runs after the block above, so step 2's dot goes from active
        // to hover and step 3's from default to hover: all three dots end in hover.
        if (success3) {
            step2RightLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            step3LeftLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            step1Image.setImageResource(R.drawable.orderdetail_step_hover);
            step2Image.setImageResource(R.drawable.orderdetail_step_hover);
            step3Image.setImageResource(R.drawable.orderdetail_step_hover);
        }
    }

    /**
     * 0, 1 and 2 mean no, the second, or both later steps reached; the hint is hidden for any
     * value, but values outside 0 to 2 change nothing else. The parameter hides the step field.
     */
    public void showStep(int step) {
        hintText.setVisibility(View.GONE);

        switch (step) {
            case 2:
                setSteps("创建订单", "待房客付款", "订房成功", true, true);
                break;
            case 1:
                setSteps("创建订单", "待房客付款", "订房成功", true, false);
                break;
            case 0:
                setSteps("创建订单", "待房客付款", "订房成功", false, false);
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This callback runs only when the bar itself is inflated from XML, so a bar built in code
        // shows no step until showStep or bindInfo is called.
        showStep(step);
    }
}
