/*
 * Offers a choice between two external map apps, named by package in GAODE_PACKAGE and
 * BAIDU_PACKAGE. On creation each option view is bound to an abstract callback that the subclass
 * implements, and any option whose app is not installed is hidden. hasMapApp reports whether at
 * least one option would stay visible. Clicking an option does not dismiss the dialog; only cancel
 * does.
 */
package app.dialog2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import im.zuber.app.R;

import java.io.File;

import app.dialog.BaseDialog2;

public abstract class NaviDialog extends BaseDialog2 {

    public TextView gaodeView;
    public TextView baiduView;

    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public abstract void onGaode();

    public abstract void onBaidu();

    public NaviDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi);

        // dialog_navi_gaode
        gaodeView = findViewById(R.id.dialog_navi_gaode);
        baiduView = findViewById(R.id.dialog_navi_baidu);

        // Unlike cancel, these clicks leave the dialog open, so closing it is up to onGaode or
        // onBaidu.
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGaode();
            }
        });

        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBaidu();
            }
        });


        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // If neither app is installed, both options are hidden and only the cancel button remains.
        if (!isAppInstalled(GAODE_PACKAGE)) {
            gaodeView.setVisibility(View.GONE);
        }

        if (!isAppInstalled(BAIDU_PACKAGE)) {
            baiduView.setVisibility(View.GONE);
        }

    }

    /*
    检查应用是否安装
     */
    public final boolean isAppInstalled(String packageName) {
        // An app counts as installed when the package manager knows its package.
        try {
            // Flags 0 asks for basic package info. The result is discarded; only whether the call
            // throws matters.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when at least one of the two options would stay visible after onCreate hides the
     * missing apps.
     */
    public boolean hasMapApp() {
        return isAppInstalled(GAODE_PACKAGE) ||
                isAppInstalled(BAIDU_PACKAGE);
    }
}
