/*
 * A bottom dialog that picks a province, city and district on three wheels. Its view is built in
 * code when the dialog is created. The options (start area, location row, listener) are set
 * through chained setters before show, which applies them each time. Confirm and the location row
 * both dismiss the dialog first and then call the listener.
 */
package citypicker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.BaseDialog2;
import im.zuber.android.beans.pojo.Area;
import im.zuber.common.dialog.city.ProvinceCityDistrictWheelView;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

/**
 * Bottom dialog picking a province, city and district. Confirm reports the picked area; with
 * showLocation a row above the wheels asks the caller for the current location instead.
 */
public class CityPicker extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {
    public DialogConfirmTitleBar titleBar;
    public TextView locationView;
    public ProvinceCityDistrictWheelView wheelView;
    /**
     * Null means the wheels open on the first province.
     */
    public Long cityCode;
    /**
     * On by default; setShowLocation(false) hides the location row on the next show.
     */
    public boolean showLocation = true;
    public OnAreaSelectListener listener;

    public CityPicker(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new DialogConfirmTitleBar(getContext());
        titleBar.setOnConfirmClickListener(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        locationView = new TextView(getContext());
        locationView.setText("定位当前城市");
        locationView.setGravity(Gravity.CENTER);
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the caller starts looking up the location.
                dismiss();
                if (listener != null) {
                    listener.getMyLocation();
                }
            }
        });
        root.addView(locationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelView = new ProvinceCityDistrictWheelView(getContext());
        // Three columns: province, city and district.
        wheelView.setColumnCount(3);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Full width and pinned to the bottom of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        // Done after super.show, because the first show runs onCreate, which makes the views;
        // changes to the options take effect on each later show.
        locationView.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        if (cityCode != null) {
            wheelView.selectArea(cityCode);
        } else {
            wheelView.selectFirstProvince();
        }
    }

    /**
     * The area the wheels open on.
     */
    public CityPicker setCityCode(Long cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public CityPicker setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
        return this;
    }

    public CityPicker setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onConfirm() {
        dismiss();
        if (listener != null) {
            // The area is read after dismiss, from the wheels' current selection, and may be null.
            listener.onAreaSelected(wheelView.getSelectedArea());
        }
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * onAreaSelected gets the confirmed area; getMyLocation is called instead when the location
     * row is tapped.
     */
    public interface OnAreaSelectListener {
        void onAreaSelected(@Nullable Area area);

        void getMyLocation();
    }
}
