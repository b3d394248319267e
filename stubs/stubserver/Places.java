/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): places near a point
 * (commons/%s/nearbypois, CommonApi.getNearbyPois), for the chat's location screen. The server
 * holds no map data, so the places are computed from the point and from what it stores: first the
 * point itself (named by its coordinates), then every stored room or sale listing that carries
 * coordinates within RADIUS metres, nearest first, named by its title (else road and street), with
 * its distance.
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
            lat = Double.parseDouble(c.p("lat"));
            lng = Double.parseDouble(c.p("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new StubServer.ApiError(400, "缺少参数");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(poi(String.format(Locale.ROOT, "%.6f, %.6f", lat, lng), "", lat, lng, 0));
        List<Map<String, Object>> near = new ArrayList<>();
        for (String table : new String[]{"room", "sale"}) {
            for (Map<String, Object> rec : store.find(table, x -> x.get("latitude") != null && x.get("longitude") != null)) {
                double pLat = Double.parseDouble(Store.str(rec.get("latitude")));
                double pLng = Double.parseDouble(Store.str(rec.get("longitude")));
                double d = distance(lat, lng, pLat, pLng);
                if (d > RADIUS) continue;
                String road = (Store.str(rec.getOrDefault("road", "")) + Store.str(rec.getOrDefault("street", ""))).trim();
                String title = Store.str(rec.getOrDefault("title", ""));
                near.add(poi(title.isEmpty() ? road : title, road, pLat, pLng, d));
            }
        }
        near.sort((a, b) -> Double.compare((Double) a.get("meters"), (Double) b.get("meters")));
        out.addAll(near);
        return out;
    }

    private static Map<String, Object> poi(String name, String address, double lat, double lng, double meters) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("address", address);
        p.put("location", Map.of("lat", lat, "lng", lng));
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
