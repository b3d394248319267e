/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): renter's insurance. The
 * plan (name, yearly price) comes from the "insurance" key of catalogue.json; a house
 * address is the caller's record (city code, road, street); a policy is bought for one of the
 * caller's addresses and paid from the wallet at once (the balance goes down with a "-" statement),
 * so it is submitted (status 1), names its holder with the holder's identity and starts the next
 * day; a policy of the same address that is still running is the old order that a renewal continues.
 */
package stubserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Insurance {

    private final StubServer s;

    private Insurance(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s, Map<String, StubServer.Handler> handlers) {
        Insurance i = new Insurance(s);
        for (String t : List.of("POST insurance/%s/address", "POST insurance/%s/createaddress")) handlers.put(t, i::createAddress);
        for (String t : List.of("GET insurance/%s/address", "GET insurance/%s/addresslist", "GET insurance/%s/searchaddress")) handlers.put(t, i::addresses);
        handlers.put("GET insurance/%s/setting", i::setting);
        handlers.put("POST insurance/%s", i::create);
        handlers.put("GET insurance/%s", (c, r) -> Screens.paged(i.own("insurance", c.user()), c));
        handlers.put("GET insurance/%s/detail", (c, r) -> i.policy(c.user(), c.p("id")));
    }

    private List<Map<String, Object>> own(String table, String uid) {
        return s.store.find(table, x -> uid.equals(Store.str(x.get("uid"))));
    }

    private Object createAddress(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        String road = c.p("road"), street = c.p("street");
        if (road == null || road.isEmpty() || street == null || street.isEmpty()) throw new StubServer.ApiError(400, "请填写房屋地址");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("type", "address");
        f.put("city_code", c.p("city_code"));
        f.put("address", road + street);
        return s.store.insert("insurance/address", f);
    }

    /** The caller's addresses, those holding the keyword when one is sent, as a page. */
    private Object addresses(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String kw = c.p("keyword");
        List<Map<String, Object>> out = s.store.find("insurance/address", x -> {
            try {
                return c.user().equals(Store.str(x.get("uid"))) && (kw == null || Store.str(x.get("address")).contains(kw));
            } catch (StubServer.ApiError e) {
                return false;
            }
        });
        return Screens.paged(out, c);
    }

    private Map<String, Object> address(String uid, String id) throws StubServer.ApiError {
        Map<String, Object> a = s.store.get("insurance/address", id);
        if (a == null || !uid.equals(Store.str(a.get("uid")))) throw new StubServer.ApiError(404, "地址不存在");
        return a;
    }

    /** The caller's running policy of an address (the one a renewal continues), or null. */
    private Map<String, Object> running(String uid, String addressId) {
        String today = LocalDate.now().toString();
        for (Map<String, Object> p : own("insurance", uid)) {
            if (Store.str(p.get("address_id")).equals(addressId) && Store.str(p.get("end_time")).compareTo(today) >= 0) return p;
        }
        return null;
    }

    private Object setting(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> plan = Wallet.catalogue("insurance");
        Map<String, Object> out = new LinkedHashMap<>(plan);
        if (c.p("address_id") != null) {
            address(uid, c.p("address_id"));
            out.put("old_order", running(uid, c.p("address_id")));
        }
        return out;
    }

    /** A policy for period months from the day after today (or after the old order ends), paid from the wallet. */
    private Object create(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> a = address(uid, c.p("address_id"));
        Map<String, Object> plan = Wallet.catalogue("insurance");
        double price = Wallet.number(plan.get("price"));
        if (Wallet.number(s.user(uid).get("wallet_balance")) < price) throw new StubServer.ApiError(400, "余额不足");
        Map<String, Object> old = running(uid, Store.str(a.get("id")));
        LocalDate start = old == null ? LocalDate.now().plusDays(1) : LocalDate.parse(Store.str(old.get("end_time"))).plusDays(1);
        int months = c.p("period") == null ? 12 : Integer.parseInt(c.p("period"));
        Wallet.pay(uid, "保险", price, plan.get("product_name") + "：" + a.get("address"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("product_name", plan.get("product_name"));
        f.put("title", a.get("address"));
        f.put("address_id", a.get("id"));
        f.put("address_type", a.get("type"));
        f.put("start_time", start.toString());
        f.put("end_time", start.plusMonths(months).minusDays(1).toString());
        f.put("expire", false);
        f.put("status", 1);
        f.put("submit", true);
        f.put("plan_url", plan.get("plan_url"));
        Map<String, Object> insured = Screens.publicUser(s, uid);
        insured.put("identity", s.user(uid).get("identity"));
        f.put("user", insured);
        return s.store.insert("insurance", f);
    }

    private Object policy(String uid, String id) throws StubServer.ApiError {
        Map<String, Object> p = s.store.get("insurance", id);
        if (p == null || !uid.equals(Store.str(p.get("uid")))) throw new StubServer.ApiError(404, "保单不存在");
        return p;
    }
}
