/*
 * Turns the area database into a province-to-cities map on subscription, with the level 1 areas as
 * provinces and each one's child areas as its cities.
 */
package app.common;

import android.content.Context;

import app.area.AreaRepository;
import app.database.AppInitializer;

import im.zuber.android.beans.pojo.Area;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Provinces and their cities from the area database, by name: province name -> city names, in the
 * order the database gives them.
 */
public class ProvinceRepository {

    public static Observable<Map<String, List<String>>> getProvinces(final Context context) {
        return Observable.fromCallable(new Callable<Map<String, List<String>>>() {
            @Override
            public Map<String, List<String>> call() {
                // Opening is a no-op once the session exists, so this only matters when
                // AppInitializer.init has not run yet.
                AppInitializer.getInstance().open(context);
                Map<String, List<String>> provinces = new LinkedHashMap<>();
                for (Area province : AreaRepository.getAreasByLevel(1)) {
                    List<String> cities = new ArrayList<>();
                    for (Area city : AreaRepository.getChildAreas(province.getId())) {
                        cities.add(city.getName());
                    }
                    // A province with no cities maps to an empty list; a repeated province name
                    // replaces the earlier cities but keeps its first position in the
                    // LinkedHashMap.
                    provinces.put(province.getName(), cities);
                }
                return provinces;
            }
        });
    }
}
