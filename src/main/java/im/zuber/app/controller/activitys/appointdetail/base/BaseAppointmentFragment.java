/*
 * Base for appointment sub-page fragments: once the fragment's view exists, onViewCreated calls
 * the subclass's initData, so views can be looked up there; EXTRA_APPOINT is a shared key name.
 */
package im.zuber.app.controller.activitys.appointdetail.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import im.zuber.common.BaseFragment;

/**
 * 预约
 * 子页面基类
 */
public abstract class BaseAppointmentFragment extends BaseFragment {

    public static final String EXTRA_APPOINT = "EXTRA_APPOINT";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();
}
