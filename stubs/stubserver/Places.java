/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): place lookups for the
 * location screens. The server holds no map data, so places are computed from the request and
 * from what it stores: the stored room and sale listings that carry coordinates, each named by its
 * title (else road and street).
 * - nearby (commons/%s/nearbypois, and nearbypoi for a topic's place): the point itself (named by its coordinates), then the places
 *   within RADIUS metres, nearest first, with their distance.
 * - geocode (map/%s/geocode): the first place whose name holds address_title, else an error.
 * Keyword place search is Screens.places.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Places {
    static final double RADIUS = 1000;
    private static final double EARTH_RADIUS = 6371008.8;
    private final Store store;

    Places(Store store) {
        this.store = store;
    }

    Object nearby(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        double lat, lng;
        try {
            lat = Double.parseDouble(c.p("lat", "latitude"));
            lng = Double.parseDouble(c.p("lng", "longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new StubServer.ApiError(400, "缺少参数");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(poi(String.format(Locale.ROOT, "%.6f, %.6f", lat, lng), "", lat, lng, 0));
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> place : stored()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> at = (Map<String, Object>) place.get("location");
            double d = distance(lat, lng, (Double) at.get("lat"), (Double) at.get("lng"));
            if (d > RADIUS) continue;
            place.put("meters", d);
            place.put("distance", Math.round(d) + "米");
            near.add(place);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("meters"), (Double) b.get("meters")));
        out.addAll(near);
        return out;
    }

    Object geocode(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String title = c.p("address_title");
        if (title != null) {
            for (Map<String, Object> place : stored()) {
                if (Store.str(place.get("name")).contains(title)) return place;
            }
        }
        throw new StubServer.ApiError(404, "未找到该地址");
    }

    /** Every stored listing with coordinates, as a place (Poi and PoiResult keys both). */
    private List<Map<String, Object>> stored() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String table : new String[]{"room", "sale"}) {
            for (Map<String, Object> rec : store.find(table, x -> x.get("latitude") != null && x.get("longitude") != null)) {
                double lat = Double.parseDouble(Store.str(rec.get("latitude")));
                double lng = Double.parseDouble(Store.str(rec.get("longitude")));
                String road = (Store.str(rec.getOrDefault("road", "")) + Store.str(rec.getOrDefault("street", ""))).trim();
                String title = Store.str(rec.getOrDefault("title", ""));
                Map<String, Object> p = poi(title.isEmpty() ? road : title, road, lat, lng, 0);
                p.put("poi_id", table + "-" + Store.str(rec.get("id")));
                p.put("city", Store.str(rec.getOrDefault("city", "")));
                out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> poi(String name, String address, double lat, double lng, double meters) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("poi_name", name);
        p.put("address", address);
        p.put("road", address);
        p.put("location", Map.of("lat", lat, "lng", lng));
        p.put("latitude", lat);
        p.put("longitude", lng);
        p.put("meters", meters);
        p.put("distance", Math.round(meters) + "米");
        return p;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
