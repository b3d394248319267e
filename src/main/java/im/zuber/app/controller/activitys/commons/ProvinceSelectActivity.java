/*
 * Runs a two-level list in one ListView. While selectedProvince is null, provinces are shown;
 * otherwise the cities of that province are shown. shownAreas always holds the areas behind the
 * current rows, so a click position maps back to an Area.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.area.AreaRepository;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Picks a home town: first a province from the area table, then one of its cities. The names go
 * back under RESULT_PROVINCE_SELECTED and RESULT_DISTRICT_SELECTED. A province without cities is
 * returned at once, with its own name as the city. Back on the city list returns to the provinces.
 */
public class ProvinceSelectActivity extends ZuberActivity {

    public static final String RESULT_PROVINCE_EXTRA = "RESULT_PROVINCE_SELECTED";
    public static final String RESULT_DISTRICT_EXTRA = "RESULT_DISTRICT_SELECTED";

    /** 省份的级别 */
    public static final int LEVEL_PROVINCE = 1;

    public TitleBar titleBar;
    public ListView listView;
    /**
     * Loaded once in onCreate and kept, so going back to the provinces does not query
     * AreaRepository again.
     */
    public List<Area> provinces = new ArrayList<>();
    /**
     * Row i of the list is shownAreas.get(i); showAreas replaces the data and the adapter
     * together.
     */
    public List<Area> shownAreas = new ArrayList<>();
    /** 已选的省份，选城市时不为空 */
    public Area selectedProvince;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commons_list_view);

        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_view);

        provinces = AreaRepository.getAreasByLevel(LEVEL_PROVINCE);
        showAreas(provinces);
        titleBar.setTitle("选择省份");

        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            Area area = shownAreas.get(position);
            if (selectedProvince == null) {
                // A province without an id cannot be looked up, so it is treated like one with no
                // cities.
                List<Area> cities = area.id == null ? null : AreaRepository.getChildAreas(area.id);
                if (cities == null || cities.isEmpty()) {
                    finishWithArea(area, area);
                    return;
                }
                // Set before showAreas so that the next click is read as a city choice.
                selectedProvince = area;
                titleBar.setTitle(area.name);
                showAreas(cities);
            } else {
                // The result pairs the remembered province with the tapped city.
                finishWithArea(selectedProvince, area);
            }
        });
    }

    public final void showAreas(List<Area> areas) {
        // A null list becomes an empty one, so the loop and later clicks never see null.
        shownAreas = areas != null ? areas : new ArrayList<Area>();
        List<String> names = new ArrayList<>();
        for (Area area : shownAreas) {
            names.add(area.name);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public final void finishWithArea(Area province, Area city) {
        Intent data = new Intent();
        // Only the area names are returned; the ids are not.
        data.putExtra(RESULT_PROVINCE_EXTRA, province.name);
        data.putExtra(RESULT_DISTRICT_EXTRA, city.name);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the city list clears the choice and restores the province list and title
        // instead of closing; from the province list it closes with no result.
        if (selectedProvince != null) {
            selectedProvince = null;
            titleBar.setTitle("选择省份");
            showAreas(provinces);
            return;
        }
        super.onBackPressed();
    }
}
