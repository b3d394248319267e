/*
 * Keeps a process-wide list of areas and falls back to a built-in hot-city list, parsed from an
 * embedded JSON string, when nothing has been cached yet. Once setCachedAreas has filled the list,
 * getCachedAreas returns that shared list itself; until then it parses a new hot-city list on
 * every call.
 */
package account;

import im.zuber.android.beans.pojo.Area;

import java.util.ArrayList;
import java.util.List;

public class AreaCache {

    /**
     * Shared mutable state: getCachedAreas hands out this same instance, so a caller that edits
     * the returned list edits the cache.
     */
    public static List<Area> cachedAreas = new ArrayList<>();

    /**
     * The top-level key "hot_city" must match the serialized name on HotCityResponse.hotCities, or
     * parsing yields a null list.
     */
    public static final String HOT_CITY_JSON = "{\"hot_city\":[{\"id\":310100,\"parent_id\":310000,\"name\":\"上海\",\"level\":2,\"group_name\":\"S\",\"pinyin\":\"shanghaishi\",\"hot\":true,\"hot_sort_order\":1},{\"id\":110100,\"parent_id\":110000,\"name\":\"北京\",\"level\":2,\"group_name\":\"B\",\"pinyin\":\"beijingshi\",\"hot\":true,\"hot_sort_order\":2},{\"id\":440300,\"parent_id\":440000,\"name\":\"深圳\",\"level\":2,\"group_name\":\"S\",\"pinyin\":\"shenzhenshi\",\"hot\":true,\"hot_sort_order\":3},{\"id\":440100,\"parent_id\":440000,\"name\":\"广州\",\"level\":2,\"group_name\":\"G\",\"pinyin\":\"guangzhoushi\",\"hot\":true,\"hot_sort_order\":4},{\"id\":330100,\"parent_id\":330000,\"name\":\"杭州\",\"level\":2,\"group_name\":\"H\",\"pinyin\":\"hangzhoushi\",\"hot\":true,\"hot_sort_order\":5},{\"id\":320100,\"parent_id\":320000,\"name\":\"南京\",\"level\":2,\"group_name\":\"N\",\"pinyin\":\"nanjingshi\",\"hot\":true,\"hot_sort_order\":6},{\"id\":320500,\"parent_id\":320000,\"name\":\"苏州\",\"level\":2,\"group_name\":\"S\",\"pinyin\":\"suzhoushi\",\"hot\":true,\"hot_sort_order\":7},{\"id\":510100,\"parent_id\":510000,\"name\":\"成都\",\"level\":2,\"group_name\":\"C\",\"pinyin\":\"chengdushi\",\"hot\":true,\"hot_sort_order\":8},{\"id\":420100,\"parent_id\":420000,\"name\":\"武汉\",\"level\":2,\"group_name\":\"W\",\"pinyin\":\"wuhanshi\",\"hot\":true,\"hot_sort_order\":9}]}";

    /**
     * 解析内置的热门城市列表
     */

    public static List<Area> loadHotCities() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // Nothing is memoized here, so each call builds a new Gson and a new list from the string.
        HotCityResponse result = builder.disableHtmlEscaping().create().fromJson(HOT_CITY_JSON, HotCityResponse.class);
        return result.hotCities;
    }
    public static List<Area> getCachedAreas() {
        return cachedAreas.isEmpty() ? loadHotCities() : cachedAreas;
    }

    public static void setCachedAreas(List<Area> areas) {
        // Null or empty input is ignored, so an area list that is already stored is never wiped by
        // an empty update.
        if (areas == null || areas.isEmpty()) {
            return;
        }
        cachedAreas.clear();
        cachedAreas.addAll(areas);
    }

    public class HotCityResponse {
        @com.google.gson.annotations.SerializedName("hot_city")
        public List<Area> hotCities;
    }

}
