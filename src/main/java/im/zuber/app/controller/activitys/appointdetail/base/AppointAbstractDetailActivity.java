/*
 * Base for appointment detail screens: onCreate runs the base setup, then calls the subclass's
 * initView, and only after that applies the gray status bar colour.
 */
package im.zuber.app.controller.activitys.appointdetail.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.common.CommonActivity;

/**
 * 预约二级页面抽象父类
 */
public abstract class AppointAbstractDetailActivity extends CommonActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setStatusBarColor(this,R.color.gray_fa);
    }

    /**
     * 初始化视图
     */
    public abstract void initView();
}
