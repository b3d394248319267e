/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the contract records,
 * leases (category 1) and earnest agreements (2). One record per contract (table "contract"):
 * created from its form by one party (owner_apply 1 = the landlord, 0 = the tenant) with the
 * identity given on it; the other party is the object_uid named, or whoever opens the share link
 * and answers. The answer (sign or reject) moves negotiation_status (0 waits on the other party,
 * 1 signed, 2 rejected, 8 revoked); a signed lease gets its pay orders (table "contractpay"), all
 * unpaid. Each contract is answered as the viewer sees it: both parties as users with their
 * identity, the share link, the pay order counts. Lists hold the caller's own contracts (less
 * those it deleted) with the filters of the contract screens; previews are HTML computed from the
 * contract's fields.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Contracts {

    private static final int PAGE_SIZE = 20;
    private static final List<Integer> PENDING = List.of(0, 3);
    private static final List<Integer> SIGNED = List.of(1, 3, 4, 5, 9);
    private static final List<Integer> UNAVAILABLE = List.of(2, 4, 7, 8);

    private final StubServer s;

    private Contracts(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s, Map<String, StubServer.Handler> handlers) {
        Contracts c = new Contracts(s);
        for (String t : List.of("POST contracts/%s/createleasecontract", "POST v4/contracts/%s", "POST contracts/%s/createcontract",
                "POST contracts/%s/earnest")) handlers.put(t, c::create);
        for (String t : List.of("GET contracts/%s/contract", "GET contracts/%s/detail")) handlers.put(t, c::read);
        for (String t : List.of("POST contracts/%s/responselease", "POST contracts/%s/responseleasewithpay",
                "POST contracts/%s/response", "POST v4/contracts/%s/response", "POST contracts/%s/responseearnest",
                "POST contracts/%s/earnestresponse")) handlers.put(t, c::respond);
        handlers.put("DELETE contracts/%s", c::delete);
        handlers.put("POST contracts/%s/revoke", c::revoke);
        for (String t : List.of("GET contracts/%s/allcontracts", "GET contracts/%s/pending")) {
            handlers.put(t, (call, r) -> c.mine(call, x -> PENDING.contains(status(x))));
        }
        for (String t : List.of("GET contracts/%s/contractpage", "GET contracts/%s/searchcontracts")) handlers.put(t, c::page);
        handlers.put("GET contracts/%s", (call, r) -> c.paged(call, c.mine(call, x -> true)));
        handlers.put("GET contracts/%s/contractlist", (call, r) -> c.mine(call, x -> SIGNED.contains(status(x))));
        handlers.put("GET contracts/%s/signed", c::signed);
        handlers.put("GET contracts/%s/dialog", (call, r) -> {
            String other = call.p("object_uid");
            return c.mine(call, x -> other != null && (other.equals(Store.str(x.get("owner_uid"))) || other.equals(Store.str(x.get("tenant_uid")))));
        });
        for (String t : List.of("GET contracts/%s/preview", "GET v2/contracts/%s/preview")) handlers.put(t, c::preview);
        handlers.put("GET contracts/%s/checkoutpreview", c::checkoutPreview);
        // Whether a user may start a contract: a setting of the server (catalogue key "contracts").
        boolean enabled = !Boolean.FALSE.equals(Wallet.catalogue("contracts").get("enabled"));
        for (String t : List.of("GET contracts/%s/checkcontractenabled", "GET v2/contracts/%s/cancreate")) handlers.put(t, (call, r) -> enabled);
        for (String t : List.of("GET contracts/%s/contractview", "GET contracts/%s/text")) {
            handlers.put(t, (call, r) -> Map.of("contract_text", c.preview(call, r)));
        }
        handlers.put("GET wallet/%s/contractpays", (call, r) -> c.pays(call, "0".equals(call.p("type"))));
        handlers.put("GET contracts/%s/contractpayprogress", (call, r) -> c.pays(call, false));
        handlers.put("GET contracts/%s/contractpayhistory", (call, r) -> c.pays(call, false));
    }

    static int status(Map<String, Object> x) {
        Long v = Store.asId(x.get("negotiation_status"));
        return v == null ? 0 : v.intValue();
    }

    // ---------------------------------------------------------------- create, read, answer

    /** Creates a lease (category 1) or an earnest agreement (2) from its form: the caller is the landlord (owner_apply 1) or the tenant. */
    private Object create(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        int category = r.template.contains("lease") || r.template.startsWith("v4/") ? 1 : 2;
        if (category == 1 && (c.p("start_time") == null || c.p("end_time") == null || c.p("rent_price") == null)) throw new StubServer.ApiError(400, "请填写租期和租金");
        if (category == 2 && c.p("earnest_money") == null) throw new StubServer.ApiError(400, "请填写定金");
        String other = c.p("object_uid");
        if (other != null && s.store.get("user", other) == null) throw new StubServer.ApiError(404, "用户不存在");
        if (uid.equals(other)) throw new StubServer.ApiError(400, "不能与自己签订合同");
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        Map<String, Object> bed = s.store.get("bed", c.p("bed_id"));
        Map<String, Object> room = s.store.get("room", c.p("room_id"));
        if (room == null && bed != null) room = s.store.get("room", bed.get("room_id"));
        if (c.p("room_id") != null && room == null) throw new StubServer.ApiError(404, "房源不存在");
        if (room != null) {
            f.put("room_id", Store.str(room.get("id")));
            for (String k : List.of("city", "region", "city_code", "road", "street", "number")) {
                if (room.get(k) != null && f.get(k) == null) f.put(k, room.get(k));
            }
        }
        boolean ownerApply = "1".equals(c.p("owner_apply")) || "true".equals(c.p("owner_apply"));
        f.put("owner_apply", ownerApply);
        f.put("category", category);
        f.put("support_pay", category == 1);
        f.put("negotiation_status", 0);
        f.put("uid", uid);
        f.put(ownerApply ? "owner_uid" : "tenant_uid", uid);
        f.put(ownerApply ? "tenant_uid" : "owner_uid", other);
        f.put(ownerApply ? "owner_identity" : "tenant_identity", identity(c));
        f.put(ownerApply ? "owner_phone" : "tenant_phone", c.p("phone"));
        for (String k : List.of("identity_username", "identity_number", "identity_card_type", "identity_validate",
                "identity_validate_position", "phone", "object_uid", "source", "old_id", "earnest_id", "id")) f.remove(k);
        Map<String, Object> rec = s.store.insert("contract", f);
        rec.put("order_no", "HT" + Store.now().substring(0, 10).replace("-", "") + rec.get("id"));
        return view(rec, uid);
    }

    /** A contract as a party sees it; one whose other party is still open is shown to anyone with its link. */
    private Object read(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        return view(readable(find(c), uid), uid);
    }

    private Map<String, Object> find(StubServer.Call c) throws StubServer.ApiError {
        Map<String, Object> rec = s.store.get("contract", c.p("contract_id", "id"));
        if (rec == null) throw new StubServer.ApiError(404, "合同不存在");
        return rec;
    }

    private static Map<String, Object> readable(Map<String, Object> rec, String uid) throws StubServer.ApiError {
        if (!uid.equals(Store.str(rec.get("owner_uid"))) && !uid.equals(Store.str(rec.get("tenant_uid")))
                && rec.get("owner_uid") != null && rec.get("tenant_uid") != null) throw new StubServer.ApiError(403, "无权查看该合同");
        return rec;
    }

    /** The other party's answer: sign (with the identity given) or reject (with reason and remark). */
    private Object respond(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> rec = readable(find(c), uid);
        boolean ownerApply = Boolean.TRUE.equals(rec.get("owner_apply"));
        String side = ownerApply ? "tenant" : "owner";
        if (uid.equals(Store.str(rec.get(ownerApply ? "owner_uid" : "tenant_uid")))) throw new StubServer.ApiError(403, "请等待对方签订");
        if (status(rec) != 0) throw new StubServer.ApiError(400, "合同状态已变更");
        boolean reject = "true".equals(c.p("reject")) || "1".equals(c.p("reject"));
        if (!reject && (c.p("identity_username") == null || c.p("identity_number") == null)) throw new StubServer.ApiError(400, "请填写证件信息");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("time", Store.now());
        response.put("uid", uid);
        response.put("reason", c.p("reason"));
        response.put("remark", c.p("remark"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put(side + "_uid", uid);
        f.put("response", response);
        f.put("negotiation_status", reject ? 2 : 1);
        if (!reject) {
            f.put(side + "_identity", identity(c));
            f.put(side + "_phone", c.p("phone"));
        }
        s.store.update(rec, f);
        if (!reject && status(rec, "category") == 1) payOrders(rec);
        return view(rec, uid);
    }

    /** The initiator withdraws a contract that still waits on the other party. */
    private Object revoke(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> rec = find(c);
        if (!uid.equals(Store.str(rec.get("uid")))) throw new StubServer.ApiError(403, "只有发起方可以撤销");
        if (status(rec) != 0) throw new StubServer.ApiError(400, "合同状态已变更");
        Map<String, Object> revoke = new LinkedHashMap<>();
        revoke.put("time", Store.now());
        revoke.put("uid", uid);
        revoke.put("reason", c.p("reason"));
        s.store.update(rec, Map.of("negotiation_status", 8, "revoke", revoke));
        return view(rec, uid);
    }

    /** A party removes a contract from its own lists; the other party keeps it. */
    private Object delete(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> rec = find(c);
        if (!uid.equals(Store.str(rec.get("owner_uid"))) && !uid.equals(Store.str(rec.get("tenant_uid")))) throw new StubServer.ApiError(403, "无权操作该合同");
        List<Object> by = new ArrayList<>(rec.get("deleted_by") instanceof List ? (List<?>) rec.get("deleted_by") : List.of());
        by.add(uid);
        s.store.update(rec, Map.of("deleted_by", by));
        return true;
    }

    private static Map<String, Object> identity(StubServer.Call c) {
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("identity_username", c.p("identity_username"));
        id.put("identity_number", c.p("identity_number"));
        id.put("identity_card_type", c.p("identity_card_type") == null ? 1 : Store.asId(c.p("identity_card_type")));
        String photo = c.p("identity_validate");
        if (photo != null) id.put("identity_validate", Map.of("src", photo, "small", photo, "medium", photo, "large", photo));
        return id;
    }

    // ---------------------------------------------------------------- how a viewer sees a contract

    Map<String, Object> view(Map<String, Object> rec, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        String owner = Store.str(rec.get("owner_uid"));
        String tenant = Store.str(rec.get("tenant_uid"));
        // The open party of a contract read through its link is the one reading it.
        if (owner == null && !viewer.equals(tenant)) owner = viewer;
        if (tenant == null && !viewer.equals(owner)) tenant = viewer;
        Map<String, Object> ownerUser = party(owner, rec.get("owner_identity"), rec.get("owner_phone"));
        Map<String, Object> user = party(tenant, rec.get("tenant_identity"), rec.get("tenant_phone"));
        v.put("owner_user", ownerUser);
        v.put("user", user);
        boolean isOwner = viewer.equals(owner);
        v.put("is_owner", isOwner);
        v.put("is_self", viewer.equals(Store.str(rec.get("uid"))));
        // A lease pays through the app once signed (and while it waits on a signature, as the signing screens require); a rejected, void or revoked one does not.
        v.put("support_pay", Boolean.TRUE.equals(rec.get("support_pay")) && (status(rec) == 0 || SIGNED.contains(status(rec))));
        v.put("self_user", isOwner ? ownerUser : user);
        v.put("object_user", isOwner ? user : ownerUser);
        // A party still open (no one has the link opened) reads as a user without an id.
        if (ownerUser == null) v.put("owner_user", Map.of("identity", Map.of()));
        if (user == null) v.put("user", Map.of("identity", Map.of()));
        String id = Store.str(rec.get("id"));
        String title = String.join("", List.of(s(rec.get("city")), s(rec.get("region")), s(rec.get("road")), s(rec.get("street"))));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("url", "https://mobile.rental.example/app/contract_detail/" + id);
        share.put("user", Store.str(rec.get("uid")));
        share.put("title", "租赁合同：" + title);
        share.put("new_weixin_miniapp", "pages/contract/detail?id=" + id);
        v.put("share", share);
        if (rec.get("response") instanceof Map) {
            Map<String, Object> response = new LinkedHashMap<>(StubServer.cast(rec.get("response")));
            response.put("user", s.store.get("user", response.get("uid")));
            v.put("response", response);
        }
        List<Map<String, Object>> pays = orders(rec);
        pays.removeIf(p -> !"phase_pay".equals(p.get("type"))); // the list's 共N期/已付N期 count rent periods, not the deposit
        long paid = pays.stream().filter(p -> status(p, "status") != 0).count();
        v.put("total_pay_order_count", pays.size());
        v.put("payed_order_count", paid);
        v.put("unpay_order_count", pays.size() - paid);
        for (Map<String, Object> p : pays) {
            if ("phase_pay".equals(p.get("type")) && status(p, "status") == 0) {
                v.put("latest_pay_order", payView(p, rec, viewer));
                break;
            }
        }
        for (String k : List.of("owner_identity", "tenant_identity", "owner_phone", "tenant_phone", "deleted_by")) v.remove(k);
        return v;
    }

    private Map<String, Object> party(String uid, Object identity, Object phone) {
        Map<String, Object> u = uid == null ? null : s.store.get("user", uid);
        if (u == null) return null;
        Map<String, Object> p = new LinkedHashMap<>(u);
        p.put("identity", identity instanceof Map ? identity : new LinkedHashMap<>());
        if (phone != null) p.put("phone", phone);
        return p;
    }

    private static String s(Object v) {
        return v == null ? "" : Store.str(v);
    }

    private static int status(Map<String, Object> x, String key) {
        Long v = Store.asId(x.get(key));
        return v == null ? 0 : v.intValue();
    }

    // ---------------------------------------------------------------- lists

    private List<Map<String, Object>> mine(StubServer.Call c, Predicate<Map<String, Object>> p) throws StubServer.ApiError {
        String uid = c.user();
        String kw = c.p("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.store.find("contract", x -> uid.equals(Store.str(x.get("owner_uid"))) || uid.equals(Store.str(x.get("tenant_uid"))))) {
            if (!p.test(x) || (x.get("deleted_by") instanceof List && ((List<?>) x.get("deleted_by")).contains(uid))) continue;
            Map<String, Object> v = view(x, uid);
            if (kw != null && !StubServer.GSON.toJson(v).toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT))) continue;
            out.add(v);
        }
        return out;
    }

    private static boolean outdated(Map<String, Object> x) {
        String end = Store.str(x.get("end_time"));
        return end != null && end.length() >= 10 && end.substring(0, 10).compareTo(LocalDate.now().toString()) < 0;
    }

    /** The contract screen's list: contracts past signing, without the ended and void ones unless asked for. */
    private Object page(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        boolean unavailable = "1".equals(c.p("unavailable"));
        boolean outdate = "1".equals(c.p("outdate"));
        return paged(c, mine(c, x -> !PENDING.contains(status(x)) && (unavailable || !UNAVAILABLE.contains(status(x))) && (outdate || !outdated(x))));
    }

    private Object signed(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        boolean skipCheckout = "1".equals(c.p("skip_checkout"));
        boolean skipExpire = "1".equals(c.p("skip_expire"));
        return paged(c, mine(c, x -> SIGNED.contains(status(x)) && !(skipCheckout && status(x) != 1) && !(skipExpire && outdated(x))));
    }

    /** One page (page or next_page, from 1) of the items, with the page counts that PageResult reads. */
    Map<String, Object> paged(StubServer.Call c, List<Map<String, Object>> all) {
        String n = c.p("page", "next_page");
        int page = n == null ? 1 : Math.max(1, Store.asId(n).intValue());
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        List<Map<String, Object>> items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        Map<String, Object> p = Shaper.page(items);
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        p.put("count", all.size());
        p.put("total_count", all.size());
        p.put("total_page", pages);
        p.put("has_next_page", page < pages);
        return p;
    }

    // ---------------------------------------------------------------- pay orders (all unpaid until paid)

    /** The signed contract's orders: its deposit, then one rent order per period of rent_pay_type months. */
    private void payOrders(Map<String, Object> rec) {
        LocalDate start = date(rec.get("start_time"));
        LocalDate end = date(rec.get("end_time"));
        double rent = number(rec.get("rent_price"));
        int months = Math.max(1, (int) number(rec.get("rent_pay_type")));
        int ahead = (int) number(rec.get("ahead_pay_day"));
        double deposit = number(rec.get("rent_deposit"));
        if (deposit > 0) s.store.insert("contractpay", order(rec, "deposit", deposit, start, end, start, 0));
        // The first rent falls due on the start day (on the signing day for a lease signed after its start), later ones ahead_pay_day days before their period.
        LocalDate first = start == null || start.isAfter(LocalDate.now()) ? start : LocalDate.now();
        int phase = 1;
        for (LocalDate from = start; start != null && end != null && from.isBefore(end); from = from.plusMonths(months), phase++) {
            LocalDate to = from.plusMonths(months).minusDays(1);
            s.store.insert("contractpay", order(rec, "phase_pay", rent * months, from, to.isAfter(end) ? end : to, phase == 1 ? first : from.minusDays(ahead), phase));
        }
    }

    private static Map<String, Object> order(Map<String, Object> rec, String type, double amount, LocalDate from, LocalDate to, LocalDate due, int phase) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("contract_id", rec.get("id"));
        o.put("type", type);
        o.put("amount", amount);
        o.put("uid", rec.get("tenant_uid"));
        o.put("owner_uid", rec.get("owner_uid"));
        o.put("start_time", from == null ? null : from.toString());
        o.put("end_time", to == null ? null : to.toString());
        o.put("ahead_date", due == null ? null : due.toString());
        o.put("phase_number", phase);
        o.put("order_no", "ZD" + rec.get("id") + "-" + type + "-" + phase);
        o.put("status", 0);
        o.put("remark", "deposit".equals(type) ? "押金" : "第" + phase + "期房租");
        return o;
    }

    private List<Map<String, Object>> orders(Map<String, Object> rec) {
        List<Map<String, Object>> out = s.store.find("contractpay", p -> Store.str(rec.get("id")).equals(Store.str(p.get("contract_id"))));
        out.sort((a, b) -> Long.compare(Store.asId(a.get("id")), Store.asId(b.get("id"))));
        return out;
    }

    /** A contract's orders: with current=true the deposit and the first unpaid rent order, else every order. */
    private Object pays(StubServer.Call c, boolean current) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> rec = find(c);
        if (!uid.equals(Store.str(rec.get("owner_uid"))) && !uid.equals(Store.str(rec.get("tenant_uid")))) throw new StubServer.ApiError(403, "无权查看该合同");
        List<Map<String, Object>> items = new ArrayList<>();
        boolean rentTaken = false;
        for (Map<String, Object> p : orders(rec)) {
            boolean rent = "phase_pay".equals(p.get("type"));
            if (current && rent && (rentTaken || status(p, "status") != 0)) continue;
            rentTaken |= rent;
            items.add(payView(p, rec, uid));
        }
        return Map.of("items", items);
    }

    private Map<String, Object> payView(Map<String, Object> p, Map<String, Object> rec, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("is_owner", viewer.equals(Store.str(rec.get("owner_uid"))));
        v.put("owner_apply", rec.get("owner_apply"));
        v.put("debit_user", s.store.get("user", p.get("uid")));
        v.put("credit_user", s.store.get("user", p.get("owner_uid")));
        LocalDate due = date(p.get("ahead_date"));
        v.put("overdue_day", due == null || status(p, "status") != 0 ? 0 : (int) (LocalDate.now().toEpochDay() - due.toEpochDay()));
        return v;
    }

    private static LocalDate date(Object v) {
        String t = Store.str(v);
        try {
            return t == null || t.length() < 10 ? null : LocalDate.parse(t.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(Store.str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- previews

    /** The lease as HTML: from the stored contract (id) with the request's fields over it, or from the form alone. */
    private Object preview(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> f = new LinkedHashMap<>();
        Map<String, Object> owner;
        Map<String, Object> tenant;
        if (c.p("id", "contract_id") != null) {
            Map<String, Object> v = view(readable(find(c), uid), uid);
            f.putAll(v);
            owner = StubServer.cast(v.get("owner_user"));
            tenant = StubServer.cast(v.get("user"));
            // The reader's own identity as typed on the signing screen.
            Map<String, Object> me = uid.equals(owner == null ? null : Store.str(owner.get("id"))) ? owner : tenant;
            if (me != null && c.p("identity_username") != null) {
                me.put("identity", identity(c));
                if (c.p("phone") != null) me.put("phone", c.p("phone"));
            }
        } else {
            f.putAll(c.params);
            Map<String, Object> me = new LinkedHashMap<>(s.user(uid));
            me.put("identity", identity(c));
            if (c.p("phone") != null) me.put("phone", c.p("phone"));
            boolean ownerApply = "1".equals(c.p("owner_apply"));
            owner = ownerApply ? me : null;
            tenant = ownerApply ? null : me;
        }
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>房屋租赁合同</h3>");
        if (f.get("order_no") != null) h.append(p("合同编号", f.get("order_no")));
        h.append(p("出租方（甲方）", who(owner))).append(p("承租方（乙方）", who(tenant)));
        h.append(p("房屋地址", s(f.get("city")) + s(f.get("region")) + s(f.get("road")) + s(f.get("street"))
                + (f.get("number") == null ? "" : "-" + f.get("number")) + (f.get("bed_title") == null ? "" : " " + f.get("bed_title"))));
        h.append(p("租期", s(f.get("start_time")) + " 至 " + s(f.get("end_time"))));
        h.append(p("租金", "每月 " + s(f.get("rent_price")) + " 元，每 " + s(f.get("rent_pay_type")) + " 个月支付一次"
                + (number(f.get("ahead_pay_day")) > 0 ? "，每期提前 " + s(f.get("ahead_pay_day")) + " 天交租" : "")));
        h.append(p("押金", s(f.get("rent_deposit")) + " 元"));
        h.append(p("备注", f.get("remark") == null ? "/" : f.get("remark")));
        return h.append("</body></html>").toString();
    }

    /** The checkout agreement of a contract as HTML: its parties, the leave date and the remark asked for. */
    private Object checkoutPreview(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> rec = find(c);
        if (!uid.equals(Store.str(rec.get("owner_uid"))) && !uid.equals(Store.str(rec.get("tenant_uid")))) throw new StubServer.ApiError(403, "无权查看该合同");
        if (!SIGNED.contains(status(rec))) throw new StubServer.ApiError(400, "合同未签订，不能解约");
        Map<String, Object> v = view(rec, uid);
        String leave = c.p("leave_time") == null ? LocalDate.now().toString() : c.p("leave_time");
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>解约协议</h3>");
        h.append(p("原合同编号", rec.get("order_no")));
        h.append(p("出租方（甲方）", who(StubServer.cast(v.get("owner_user"))))).append(p("承租方（乙方）", who(StubServer.cast(v.get("user")))));
        h.append(p("房屋地址", s(rec.get("city")) + s(rec.get("region")) + s(rec.get("road")) + s(rec.get("street"))));
        h.append(p("原租期", s(rec.get("start_time")) + " 至 " + s(rec.get("end_time"))));
        h.append(p("退租日期", leave));
        h.append(p("押金", s(rec.get("rent_deposit")) + " 元"));
        h.append(p("说明", c.p("remark") == null ? "/" : c.p("remark")));
        return h.append("</body></html>").toString();
    }

    private static String who(Map<String, Object> u) {
        if (u == null) return "（待对方签订）";
        Map<String, Object> id = u.get("identity") instanceof Map ? StubServer.cast(u.get("identity")) : Map.of();
        return s(id.get("identity_username") != null ? id.get("identity_username") : u.get("username")) + "  证件号：" + s(id.get("identity_number")) + "  电话：" + s(u.get("phone"));
    }

    private static String p(String label, Object value) {
        String t = s(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<p>" + label + "：" + t + "</p>";
    }
}
