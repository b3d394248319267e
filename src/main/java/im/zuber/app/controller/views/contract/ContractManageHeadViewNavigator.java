/*
 * Filter bar of the contract list header. It exposes two public check boxes for the two contract
 * filters and a search entry view. setOnCheckListioner wires both boxes to one callback that
 * always receives both current states. isAboveView compares positions against another view to
 * decide whether this bar sits above it.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class ContractManageHeadViewNavigator extends RelativeLayout {

    //未生效
    public CheckBox unavailableCheckBox;
    //已失效
    public CheckBox outdateCheckBox;
    //搜索入口
    public View searchView;

    public ContractManageHeadViewNavigator(Context context) {
        super(context);
        initView(context);
    }

    public ContractManageHeadViewNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContractManageHeadViewNavigator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractManageHeadViewNavigator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_contract_header_navigator, this, true);
        outdateCheckBox = root.findViewById(R.id.contract_list_outdate_ck);
        unavailableCheckBox = root.findViewById(R.id.contract_list_unavaliable_ck);
        searchView = root.findViewById(R.id.item_contract_header_search);
    }

    /**
     * Does nothing; callers may invoke it on scroll without any effect.
     */
    public void onScrollChanged(View child, ListView listView) {
    }

    //判断是否在一个view的上方
    public boolean isAboveView(View view) {
        int height = view.getResources().getDimensionPixelSize(R.dimen.border_big_line_height);
        int[] listLocations = new int[2];
        getLocationOnScreen(listLocations);
        return (listLocations[1] - (view.getBottom() + getHeight() + height) <= 0);
    }

    public interface OnCheckListener {
        void onCheckChanged(boolean unavailableCheck, boolean outdateCheck);
    }

    //设置监听
    public void setOnCheckListioner(OnCheckListener listioner) {
        if (listioner != null) {
            unavailableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    listioner.onCheckChanged(b, outdateCheckBox.isChecked());
                }
            });
            outdateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    listioner.onCheckChanged(unavailableCheckBox.isChecked(), b);
                }
            });
        }
    }
}
