/*
 * Shows a cascading province, city and district picker: up to three WheelPicker columns side by
 * side, each filled from AreaRepository with the child areas of the item chosen in the column to
 * its left. setColumnCount builds the columns and must run before any load or read, since initView
 * adds none. Choosing a province refills the city column and, through the city listener, the
 * district column, moving each lower column to its first entry. selectArea instead walks an area's
 * parent chain and queues one handler message per level, so the columns are positioned from the
 * top down after the call returns.
 */
package im.zuber.common.dialog.city;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import com.aigestudio.wheelpicker.WheelPicker;

import app.util.ArrayUtils;

import app.area.AreaRepository;

import im.zuber.android.beans.pojo.Area;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityDistrictWheelView extends LinearLayout
{
    public static final int MSG_PROVINCE = 1;
    public static final int MSG_CITY = 2;
    public static final int MSG_DISTRICT = 3;
    /**
     * Number of columns last asked for; getSelectedArea reads from the column at this depth. It
     * keeps the value passed to setColumnCount even when that is below 1, in which case
     * getSelectedArea returns null although one column is shown.
     */
    public int level = 3;
    public WheelPicker provincePicker;
    public WheelPicker cityPicker;
    public WheelPicker districtPicker;
    /**
     * Bound to the Looper of the thread that creates the view, so messages from selectArea run in
     * the order sent, after selectArea has returned. Each sets a position without animation and,
     * for province and city, runs the listener so the next column is reloaded before the next
     * message sets its position.
     */
    public final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROVINCE:
                    provincePicker.setSelectedItemPosition(msg.arg1, false);
                    provinceListener.onItemSelected(provincePicker, msg.obj, msg.arg1);
                    break;
                case MSG_CITY:
                    cityPicker.setSelectedItemPosition(msg.arg1, false);
                    cityListener.onItemSelected(cityPicker, msg.obj, msg.arg1);
                    break;
                case MSG_DISTRICT:
                    // No listener follows for districts, as no column depends on them.
                    districtPicker.setSelectedItemPosition(msg.arg1, false);
                    break;
            }
        }
    };
    public final WheelPicker.OnItemSelectedListener provinceListener = new WheelPicker.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            // Returns early when only one column exists, since there is no city column to fill.
            if (cityPicker == null) {
                return;
            }
            Area province = (Area) o;

            // Loads the cities of the chosen province and moves to the first; it expects at least
            // one city, as the entry at index 0 is read and passed on so districts load too.
            List<Area> cities = AreaRepository.getChildAreas(province.getId());
            cityPicker.setData(cities);
            cityPicker.setSelectedItemPosition(0, false);
            cityListener.onItemSelected(cityPicker, cityPicker.getData().get(0), 0
            );
        }
    };
    public final WheelPicker.OnItemSelectedListener cityListener = new WheelPicker.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            // Returns early when fewer than three columns exist.
            if (districtPicker == null) {
                return;
            }
            Area city = (Area) o;

            // Reloads the districts of the chosen city and moves to the first without notifying
            // anything further.
            List<Area> districts = AreaRepository.getChildAreas(city.getId());
            districtPicker.setData(districts);
            districtPicker.setSelectedItemPosition(0, false);
        }
    };

    public ProvinceCityDistrictWheelView(Context context)
    {
        super(context);
        initView();
    }

    public ProvinceCityDistrictWheelView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public ProvinceCityDistrictWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProvinceCityDistrictWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Builds one column; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so with equal
     * weights the columns split the row width evenly.
     */
    public WheelPicker createWheelPicker(int weight)
    {
        WheelPicker wheelPicker = new WheelPicker(getContext());
        wheelPicker.setDebug(false);
        wheelPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, weight));
        wheelPicker.setVisibleItemCount(3);
        wheelPicker.setCurved(false);
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(false);
        wheelPicker.setSameWidth(false);
        wheelPicker.setItemSpace(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50));
        wheelPicker.setItemTextColor(ContextCompat.getColor(getContext(), R.color.gray_ddd));
        wheelPicker.setItemTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_title_subhead));
        wheelPicker.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color));
        wheelPicker.setIndicator(true);
        wheelPicker.setItemAlign(1);
        wheelPicker.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.gray_eee));
        wheelPicker.setIndicatorSize(2);
        return wheelPicker;
    }

    /**
     * 获取当前所选区域
     */
    public Area getSelectedArea()
    {
        // Reads the item under each picker's indicator. At depth 3 a city with no districts falls
        // back to the city itself, so the result is the deepest area that has data.
        switch (level) {
            case 3:
                Area area;
                if (ArrayUtils.isEmpty(districtPicker.getData())) {
                    area = (Area) cityPicker.getData().get(cityPicker.getCurrentItemPosition());
                } else {
                    area = (Area) districtPicker.getData().get(districtPicker.getCurrentItemPosition());
                }
                return area;
            case 2:
                area = (Area) cityPicker.getData().get(cityPicker.getCurrentItemPosition());
                return area;
            case 1:
                area = (Area) provincePicker.getData().get(provincePicker.getCurrentItemPosition());
                return area;
            default:
                return null;
        }
    }

    public final void initView()
    {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void selectFirstProvince()
    {
        // Parent id 0 marks top-level areas, the same test selectArea uses to stop walking up.
        List<Area> provinces = AreaRepository.getChildAreas(0L);
        provincePicker.setData(provinces);
        provincePicker.setSelectedItemPosition(0, false);
        // Invoking the listener by hand fills the city and district columns from the first
        // province.
        provinceListener.onItemSelected(provincePicker, provincePicker.getData().get(0), 0);
    }

    /**
     * Recurses to the top-level ancestor first, so ancestors' columns are filled and their
     * messages queued before this area's. Example: for district D in city C of province P, calls
     * go D to C to P; P fills the province column and queues MSG_PROVINCE, C fills the city column
     * with P's children and queues MSG_CITY, D fills districts and queues MSG_DISTRICT, and the
     * handler applies them in that order.
     */
    public void selectArea(long areaId)
    {
        Area selectedArea = AreaRepository.getAreaById(areaId);
        if (selectedArea.getParentId() != 0) {
            selectArea(selectedArea.getParentId());
        }

        if (selectedArea.getLevel() == 1) {
            List<Area> provinces = AreaRepository.getChildAreas(0L);
            provincePicker.setData(provinces);
            for (int i = 0; i < provinces.size(); i++) {
                Area area = provinces.get(i);
                // An id not found in its level's list queues no message for that level.
                if (areaId == area.getId()) {
                    handler.sendMessage(handler.obtainMessage(MSG_PROVINCE, i, 0, area));
                    break;
                }
            }

        } else if (selectedArea.getLevel() == 2) {
            List<Area> cities = AreaRepository.getChildAreas(selectedArea.getParentId());
            cityPicker.setData(cities);
            for (int i = 0; i < cities.size(); i++) {
                Area area = cities.get(i);
                if (areaId == area.getId()) {
                    handler.sendMessage(handler.obtainMessage(MSG_CITY, i, 0, area));
                    break;
                }
            }

        } else if (selectedArea.getLevel() == 3) {
            List<Area> districts = AreaRepository.getChildAreas(selectedArea.getParentId());
            districtPicker.setData(districts);
            for (int i = 0; i < districts.size(); i++) {
                Area area = districts.get(i);
                if (areaId == area.getId()) {
                    handler.sendMessage(handler.obtainMessage(MSG_DISTRICT, i, 0));
                    break;
                }
            }

        }

    }

    /**
     * Rebuilds the columns from scratch: existing pickers are removed and new empty ones added, so
     * earlier data and selection are lost and a load call is needed again. Values below 1 still
     * build the province column.
     */
    public void setColumnCount(int i)
    {
        this.level = i;

        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (i < 1) {
            i = 1;
        }
        if (i > 0) {
            provincePicker = createWheelPicker(1);
            addView(provincePicker);
            provincePicker.setData(new ArrayList<>(0));
            provincePicker.setOnItemSelectedListener(provinceListener);
        }

        if (i > 1) {
            cityPicker = createWheelPicker(1);
            addView(cityPicker);
            cityPicker.setData(new ArrayList<>(0));
            cityPicker.setOnItemSelectedListener(cityListener);
        }

        // The district column gets no listener, since nothing depends on it.
        if (i > 2) {
            districtPicker = createWheelPicker(1);
            addView(districtPicker);
            districtPicker.setData(new ArrayList<>(0));
        }
    }

    /**
     * Rebuilds the same number of columns, clearing all loaded areas.
     */
    public void refreshViews() {
        setColumnCount(level);
    }
}
