/*
 * A drop-down filter that lets the user pick a tenancy of 1, 3 or 6, or clear it, and reports the
 * pick to a TenancySelectListener. Each constructor inflates the layout and wires all four buttons
 * to one shared click handler. That handler hides the panel, maps the button id to a number and
 * calls onSelect, then onDismiss. setTenancy only redraws the selected state, and dismiss adds an
 * onDismiss callback to the base class behaviour.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.common.widget.FilterLayout;

public class TenancyFilterView extends FilterLayout {
    public TenancySelectListener listener;
    /**
     * This is a field initializer, so it runs after super() returns and before initView, and it
     * already exists when the buttons are wired. The panel is hidden with setVisibility rather
     * than this class's dismiss override, which would make its own onDismiss call.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setVisibility(View.GONE);

            // -1 means no tenancy limit (the clear button)
            int tenancy = -1;
            switch (v.getId()) {
                case R.id.view_filter_tenancy_1:
                    tenancy = 1;
                    break;

                case R.id.view_filter_tenancy_3:
                    tenancy = 3;
                    break;

                case R.id.view_filter_tenancy_6:
                    tenancy = 6;
                    break;

                default:
                    break;

            }
            // With no listener, a click only hides the panel; with one, onSelect always runs
            // before onDismiss.
            if (listener != null) {
                listener.onSelect(tenancy);
                listener.onDismiss();
            }
        }
    };

    public TenancyFilterView(Context context) {
        super(context);
        initView();
    }

    public TenancyFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TenancyFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TenancyFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_tenancy, this, true);

        findViewById(R.id.view_filter_tenancy_1).setOnClickListener(clickListener);
        findViewById(R.id.view_filter_tenancy_3).setOnClickListener(clickListener);
        findViewById(R.id.view_filter_tenancy_6).setOnClickListener(clickListener);
        findViewById(R.id.view_filter_tenancy_clear).setOnClickListener(clickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Redraws the selection only and fires no callback. For example, 3 selects just the 3 button,
     * while -1 or any value other than 1, 3 or 6 leaves every button unselected, the clear button
     * included.
     */
    public void setTenancy(int tenancy) {
        findViewById(R.id.view_filter_tenancy_1).setSelected(tenancy == 1);
        findViewById(R.id.view_filter_tenancy_3).setSelected(tenancy == 3);
        findViewById(R.id.view_filter_tenancy_6).setSelected(tenancy == 6);
        findViewById(R.id.view_filter_tenancy_clear).setSelected(false);

    }

    /**
     * Returns this, so construction and listener setup can be chained.
     */
    public TenancyFilterView setListener(TenancySelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TenancySelectListener extends OnFilterDismissListener {
        void onSelect(int tenancy);
    }
}
