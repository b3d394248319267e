/*
 * Shows two side-by-side wheels for picking a province and then one of its cities. loadCityData
 * fetches a province-to-cities map on an io thread and fills both wheels on the main thread. It
 * can then preselect a named city. Picking a province swaps the city wheel's data for that
 * province's list. cityMap and provinces stay null until the first onNext, and the province
 * listener, getSelectedCity and setSelectCity all read them. The subscription is kept in
 * disposable and disposed when the view leaves the window.
 */
package im.zuber.app.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;

import io.reactivex.disposables.Disposable;

import im.zuber.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import app.common.ProvinceRepository;

import io.reactivex.schedulers.Schedulers;

public class CitySelectWheelView extends LinearLayout {

    public WheelPicker provincePicker;
    public WheelPicker cityPicker;
    public List<String> provinces;
    public Map<String, List<String>> cityMap;
    public Disposable disposable;

    public CitySelectWheelView(Context context) {
        super(context);
        initView();
    }

    public CitySelectWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CitySelectWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CitySelectWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Each picker gets weight 1 so the two wheels split the width evenly; both start with empty
     * lists so nothing shows before loadCityData delivers.
     */
    public final void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        provincePicker = createWheelPicker();
        provincePicker.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        addView(provincePicker);

        cityPicker = createWheelPicker();
        cityPicker.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker);

        provincePicker.setData(new ArrayList<>(0));
        cityPicker.setData(new ArrayList<>(0));
        provincePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // position indexes provinces, the same list handed to provincePicker, so the index
                // maps back to the key shown on the wheel.
                cityPicker.setData((List) cityMap.get(provinces.get(position)));
                //设置默认选择
                cityPicker.setSelectedItemPosition(0);
            }
        });
    }

    /**
     * Builds a flat, non-cyclic wheel showing three rows, with a 2px indicator line; item spacing
     * and text size come from dimension resources.
     */
    public WheelPicker createWheelPicker() {
        WheelPicker wheelPicker = new WheelPicker(getContext());
        wheelPicker.setDebug(false);
        wheelPicker.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        //选项数量
        wheelPicker.setVisibleItemCount(3);
        wheelPicker.setCurved(false);
        wheelPicker.setCurtain(false);
        wheelPicker.setCyclic(false);
        wheelPicker.setAtmospheric(false);
        wheelPicker.setItemSpace(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50));
        wheelPicker.setItemTextColor(ContextCompat.getColor(getContext(), R.color.gray_ddd));
        wheelPicker.setItemTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_title_subhead));
        wheelPicker.setSelectedItemTextColor(R.color.app_text_color);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.gray_eee));
        wheelPicker.setIndicatorSize(2);
        return wheelPicker;
    }

    public String getSelectedCity() {
        // Before data loads this returns an empty string; afterwards it reads the city wheel's
        // current list at its selected position.
        if (cityMap == null) {
            return "";
        }
        return cityPicker.getData().get(cityPicker.getSelectedItemPosition()).toString();
    }

    public void loadCityData(String cityName) {
        // subscribeOn moves the repository load to the io scheduler, and observeOn brings results
        // back to the main thread, where picker updates must run.
        ProvinceRepository.getProvinces(getContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, List<String>>>(){

            @Override
            public void onError(Throwable throwable) {
                // Failures are only printed, so the wheels keep whatever data they had, empty on a
                // first load.
                throwable.printStackTrace();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDetachedFromWindow can cancel a load still in flight.
                CitySelectWheelView.this.disposable = d;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Map<String, List<String>> surgestData) {
                CitySelectWheelView.this.cityMap = surgestData;
                // Wheel order follows the map's key iteration order; provinces must stay in that
                // order because the province listener looks it up by position.
                CitySelectWheelView.this.provinces = new ArrayList<>(surgestData.keySet());
                CitySelectWheelView.this.provincePicker.setData(CitySelectWheelView.this.provinces);

                // The city wheel starts on the first province's cities, matching the province
                // wheel's initial position.
                CitySelectWheelView.this.cityPicker.setData(surgestData.get(CitySelectWheelView.this.provinces.get(0)));

                // Preselection is skipped for an empty name or one equal to the R.string.weizhi
                // text.
                if (!TextUtils.isEmpty(cityName) && !getResources().getString(R.string.weizhi).equals(cityName)) {
                    CitySelectWheelView.this.setSelectCity(cityName);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops a late onNext from updating a view that is no longer attached.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Scans every province's list for a city equal to cityName, or to cityName followed by the
     * R.string.shi text. A null list is skipped. The loop never breaks, so if several entries
     * match, the last one found sets both wheels.
     */
    public void setSelectCity(String cityName) {
        for (int i = 0; i < this.provinces.size(); i++) {
            List<String> list = this.cityMap.get(this.provinces.get(i));

            if (list != null) {
                for (int c = 0; c < list.size(); c++) {
                    String city = list.get(c);
                    if (cityName.equals(city) || (cityName + getResources().getString(R.string.shi)).equals(city)) {
                        this.provincePicker.setSelectedItemPosition(i);
                        this.cityPicker.setData(list);
                        this.cityPicker.setSelectedItemPosition(c);
                    }
                }
            }
        }
    }
}
