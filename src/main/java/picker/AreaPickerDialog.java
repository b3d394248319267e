/*
 * Extends the city picker dialog with a chosen number of wheel columns and a location row whose
 * text and enabled state follow a locating request. A tap on the row asks the listener for the
 * current location while the dialog stays open. startLocating disables the row while a request
 * runs. stopLocating, showLocationFailed and selectArea enable it again, each with a message for
 * its outcome, and selectArea also turns the wheels to the found area. Setters return this so they
 * can be chained.
 */
package picker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import citypicker.CityPicker;
import im.zuber.android.beans.pojo.Area;

/**
 * The area picker of the contract and insurance forms: the province/city/district wheels of
 * {@link CityPicker}, with a location row that stays in the dialog and shows how locating goes
 * (started, failed, found an area).
 */
public class AreaPickerDialog extends CityPicker {

    public interface AreaSelectListener extends OnAreaSelectListener {
    }

    /**
     * Read again in onCreate, so a level set before the dialog is created still reaches the
     * wheels. The default of 3 shows all three wheels.
     */
    public int level = 3;

    public AreaPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the parent's onCreate, so a level given before creation is applied once the
        // wheels exist.
        wheelView.setColumnCount(level);
        // Locating is asked for without closing the dialog; the result comes back through
        // selectArea or showLocationFailed.
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.getMyLocation();
                }
            }
        });
    }

    /**
     * How many wheels: 1 province, 2 with city, 3 with district.
     */
    public AreaPickerDialog setLevel(int level) {
        this.level = level;
        // Before onCreate there are no wheels yet, and only the stored level changes. onCreate
        // applies it later.
        if (wheelView != null) {
            wheelView.setColumnCount(level);
        }
        return this;
    }

    /**
     * The area the wheels open on.
     */
    public AreaPickerDialog setSelectedAreaId(long areaId) {
        // The area id goes to the parent's setCityCode unchanged.
        setCityCode(areaId);
        return this;
    }

    @Override
    public CityPicker setShowLocation(boolean showLocation) {
        super.setShowLocation(showLocation);
        // The parent keeps the flag. The row's visibility can only be changed here once the row
        // exists.
        if (locationView != null) {
            locationView.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public void startLocating() {
        if (locationView != null) {
            // Disabled so the row cannot be tapped again while a request is running.
            locationView.setEnabled(false);
            locationView.setText("正在定位…");
        }
    }

    /**
     * Locating was not allowed.
     */
    public void stopLocating() {
        if (locationView != null) {
            locationView.setEnabled(true);
            locationView.setText("无法定位，请允许定位权限");
        }
    }

    public void showLocationFailed() {
        if (locationView != null) {
            locationView.setEnabled(true);
            locationView.setText("定位失败，点击重试");
        }
    }

    /**
     * The located area: named in the location row and selected on the wheels.
     */
    public void selectArea(Area area) {
        if (locationView != null) {
            locationView.setEnabled(true);
            // area must be non-null. Its name goes into the row and its id turns the wheels.
            locationView.setText("当前定位：" + area.getName());
        }
        if (wheelView != null) {
            wheelView.selectArea(area.getId());
        }
    }
}
