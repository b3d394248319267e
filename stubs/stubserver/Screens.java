/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the handlers that compute
 * what the screens read from the stored records and the request, each in the shape of the result
 * type the Retrofit method declares: profile and other users' pages, identity, notices and help
 * documents (from catalogue.json), place search, my listings, refresh, visitors, apartments,
 * sales, appointments and favourites. A list applies the request's filters and paging; an unknown
 * id answers an error code with a message.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class Screens {

    private static final int PAGE_SIZE = 20;
    /** User fields that only the user sees. */
    private static final List<String> PRIVATE_USER = List.of("phone", "wallet_balance", "available_balance", "frozen_balance",
            "bonus", "identity", "setting");

    private final StubServer s;
    private final Store store;

    private Screens(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer server) {
        Screens x = new Screens(server);
        Map<String, StubServer.Handler> h = server.handlers;
        // profile, other users, identity
        for (String n : List.of("getUserInfo", "getUserInfoCall")) h.put(n, x::userInfo);
        for (String n : List.of("editUserInfo", "updateUser", "updateUserInfo")) h.put(n, x::editUser);
        h.put("getViewUser", x::viewUser);
        h.put("GET users/%s/users", x::usersByUid);
        for (String n : List.of("evaluate", "submitEvaluate")) h.put(n, x::evaluate);
        h.put("getEvaluateList", x::evaluations);
        h.put("POST rooms/%s/feedback", x::feedback);
        h.put("POST rooms/%s/feedbacklist", x::feedbacks);
        h.put("bindPhone", x::bindPhone);
        h.put("bindUser", x::bindWechat);
        h.put("getAuthCode", x::authCode);
        h.put("verifyIdentity", x::verifyIdentity);
        // notices and help documents
        for (String n : List.of("docItems", "docs", "getDocItems", "getDocs")) h.put(n, x::docs);
        // place search
        for (String t : List.of("GET commons/%s/searchpoi", "GET sales/%s/searchpoi", "GET map/%s/searchpoi",
                "GET v2/maps/%s/inputtips", "GET commons/%s/searchroomaddress")) h.put(t, x::places);
        // my listings, on-shelf price, refresh, contact
        h.put("getMyRooms", x::myRooms);
        for (String n : List.of("getBuySetting", "getBuysetting", "getSaleBuysetting")) h.put(n, x::buySetting);
        for (String n : List.of("getBedRefreshCost", "getCostBeforeRefresh", "getRefreshCost", "getSaleRefresh")) h.put(n, x::refreshCost);
        for (String n : List.of("refreshBed", "refreshSale")) h.put(n, x::refresh);
        for (String n : List.of("saveRefreshSetting", "setRefreshSetting", "updateRefreshSetting")) h.put(n, x::refreshSetting);
        for (String n : List.of("getBedRefreshRecords", "getRefreshRecords", "getRefreshSaleRecords")) h.put(n, x::refreshRecords);
        for (String n : List.of("getBedContact", "getSaleContact")) h.put(n, x::contact);
        // visitors
        for (String n : List.of("getVisitCount", "getVisitorCount")) h.put(n, x::visitCount);
        for (String n : List.of("getVisits", "getLatestVisits", "getLatestVisitor")) h.put(n, x::visits);
        for (String t : List.of("GET visitors/%s/contact", "GET sales/%s/checkvisitcontact")) h.put(t, x::visitContact);
        for (String t : List.of("POST visitors/%s/contact", "POST sales/%s/contactvisitor")) h.put(t, x::contactVisitor);
        // rental listing cards (the chat's and the lease form's 房源 picker)
        h.put("GET beds/%s/snapshotbeds", x::bedSnapshots);
        h.put("POST rooms/%s/snapshotbed", x::bedSnapshot);
        // apartments
        for (String n : List.of("getViewApartment", "getViewLayout")) h.put(n, x::viewApartment);
        h.put("clickPhone", x::clickPhone);
        // sales
        for (String n : List.of("createSale", "updateSale", "editSale")) h.put(n, x::saveSale);
        h.put("getMySales", x::mySales);
        h.put("getSnapshotBeds", x::saleSnapshots);
        h.put("POST snapshot/%s/sale", x::saleSnapshot);
        h.put("getViewUserSale", x::viewSale);
        for (String n : List.of("searchSale", "getSaleResults")) h.put(n, x::searchSales);
        for (String n : List.of("updateSaleState", "setSaleState")) h.put(n, x::saleState);
        h.put("POST sales/%s/feedback", x::saleFeedback);
        h.put("GET feedbacks/%s/sale", (c, r) -> paged(x.store.find("sale/feedback", f -> Store.str(f.get("sale_id")).equals(c.p("sale_id"))), c));
        // appointments
        h.put("createAppoint", x::createAppoint);
        for (String n : List.of("list", "getAppointList", "listByAppointId")) h.put(n, x::appointments);
        h.put("cancel", x::cancelAppoint);
        for (String n : List.of("getRoomSimple", "getRoomSimpleItem")) h.put(n, x::roomSimple);
        h.put("getRoomSeeList", x::roomSees);
        // topics and the messages about a listing or topic
        for (String n : List.of("createTopic", "updateTopic", "saveTopic")) h.put(n, x::saveTopic);
        for (String n : List.of("getTopicDetail", "getTopic")) h.put(n, x::topic);
        for (String n : List.of("searchTopicsByCity", "searchTopic", "searchTopicsByTag", "searchTopicsByUid", "getTopicsByTag",
                "getTopicsByUid", "getMyTopics")) h.put(n, x::topics);
        h.put("deleteTopic", x::deleteTopic);
        h.put("searchTags", x::tags);
        h.put("getAskContact", x::askContact);
        h.put("postTopicComment", x::comment);
        h.put("getTopicComments", x::comments);
        h.put("getMyLikedTopics", x::likesToMe);
        h.put("getMyCommentedTopics", x::commentsToMe);
        h.put("deleteTopicComment", x::deleteComment);
        h.put("sendMessage", x::sendMessage);
        h.put("getMessageDetail", x::messageDetail);
    }

    // ---------------------------------------------------------------- shared helpers

    /** A user as others see it: without phone, balances and identity. */
    static Map<String, Object> publicUser(StubServer s, Object uid) {
        Map<String, Object> u = s.store.get("user", uid);
        if (u == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(u);
        for (String k : PRIVATE_USER) out.remove(k);
        return out;
    }

    /** One page of the items: "page"/"next_page" (from 1) or an offset in "sequence"/"cursor". */
    static Map<String, Object> paged(List<?> items, Call c) {
        int from = 0;
        String page = c.p("page", "next_page");
        String seq = c.p("sequence", "cursor");
        if (seq != null && seq.matches("\\d+")) from = Integer.parseInt(seq);
        else if (page != null && page.matches("\\d+")) from = Math.max(0, Integer.parseInt(page) - 1) * PAGE_SIZE;
        int to = Math.min(items.size(), from + PAGE_SIZE);
        Map<String, Object> p = Shaper.page(new ArrayList<>(items.subList(Math.min(from, to), to)));
        p.put("count", items.size());
        p.put("total_count", items.size());
        p.put("total_page", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        p.put("has_next_page", to < items.size());
        p.put("sequence", to < items.size() ? Integer.toString(to) : "");
        return p;
    }

    /** The price labels as the listing items show them: a rent per month, a sale's total price. */
    static void moneyLabels(Map<String, Object> f, String money, String unit) {
        String label = money + unit;
        f.put("money_label", label);
        f.put("money_label_2", label);
        f.put("detail_money_label", label);
    }

    /** The uploaded files that file_ids names (ids or keys, comma separated), as photos numbered 1..total. */
    static List<Map<String, Object>> photos(StubServer s, Object fileIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (fileIds == null) return out;
        for (String id : Store.str(fileIds).split(",")) {
            String k = id.trim();
            if (k.isEmpty()) continue;
            Map<String, Object> f = k.matches("\\d+") ? s.store.get("file", k) : null;
            if (f == null) {
                List<Map<String, Object>> byKey = s.store.find("file", x -> k.equals(x.get("key")));
                f = byKey.isEmpty() ? null : byKey.get(0);
            }
            if (f == null) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            for (String key : List.of("id", "name", "src", "small", "medium", "large")) p.put(key, f.get(key));
            out.add(p);
        }
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("offset", i + 1);
            out.get(i).put("total", out.size());
        }
        return out;
    }

    static Map<String, Object> share(StubServer s, String kind, String id, String title) {
        String url = s.baseUrl + s.catalogue.get("share_url") + kind + "/" + id;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url);
        m.put("weixin", url);
        m.put("weibo", title + " " + url);
        m.put("title", title);
        m.put("sub_title_1", title);
        return m;
    }

    /** The conversation about a listing between the caller (if signed in) and its owner. */
    static Map<String, Object> messageInfo(StubServer s, String from, String to, String kind, String id, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", kind);
        m.put("target_id", id);
        m.put("title", title);
        m.put("from_user", from == null ? null : publicUser(s, from));
        m.put("to_user", publicUser(s, to));
        m.put("message", "你好，请问" + title + "还在吗？");
        return m;
    }

    /** Whether a record lies within the request's distance (km) of its latitude and longitude; true without them. */
    static boolean near(Call c, Map<String, Object> rec) {
        String lat = c.p("latitude"), lng = c.p("longitude"), dist = c.p("distance");
        if (lat == null || lng == null || dist == null) return true;
        if (rec.get("latitude") == null || rec.get("longitude") == null) return false;
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(Double.parseDouble(Store.str(rec.get("latitude"))));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(Store.str(rec.get("longitude"))) - Double.parseDouble(lng));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= Double.parseDouble(dist);
    }

    /** A visit of a listing (key bed_id or sale_id) by a signed-in user, one record per visitor and listing. */
    static void recordVisit(StubServer s, String visitor, String owner, String key, String id, String desc) {
        List<Map<String, Object>> seen = s.store.find("visit", v -> owner.equals(v.get("uid")) && visitor.equals(v.get("visitor_uid"))
                && id.equals(Store.str(v.get(key))));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("visit_time", Store.now());
        f.put("format_visit_time", Store.now().substring(5, 16));
        if (!seen.isEmpty()) {
            f.put("visit_count", Store.asId(seen.get(0).get("visit_count")) + 1);
            s.store.update(seen.get(0), f);
            return;
        }
        f.put("uid", owner);
        f.put("visitor_uid", visitor);
        f.put(key, id);
        f.put(key.equals("bed_id") ? "bed_desc" : "sale_desc", desc);
        f.put("visit_count", 1);
        f.put("can_click", true);
        s.store.insert("visit", f);
    }

    /** A favourite as the favourites list shows it (SnapshotBed): the bed or sale it names. */
    static Map<String, Object> snapshot(StubServer s, String kind, Map<String, Object> item, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> photos = photos(s, item.get("file_ids"));
        boolean online = "1".equals(Store.str(item.get("state")));
        m.put("target_action", kind);
        m.put("target_param", Store.str(item.get("id")));
        m.put("title", item.getOrDefault("full_title", item.get("title")));
        m.put("photo", photos.isEmpty() ? null : photos.get(0).get("src"));
        m.put("sub_title_1", String.join(" ", Store.str(item.getOrDefault("region", "")), Store.str(item.getOrDefault("road", ""))).trim());
        m.put("sub_title_2", item.get("money_label"));
        m.put("source_uid", item.get("uid"));
        m.put("state_value", online ? 1 : 0);
        m.put("state_label", online ? (kind.equals("sale") ? "在售" : "在租") : "已下架");
        m.put("state_color", online ? "#1BB394" : "#999999");
        m.put("has_video", item.get("video_file_ids") != null && !Store.str(item.get("video_file_ids")).isEmpty());
        m.put("viewed", false);
        m.put("is_myself", uid.equals(item.get("uid")));
        m.put("create_time_format", Store.str(item.get("create_time")).substring(0, 10));
        return m;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private Map<String, Object> own(String table, String id, String uid, String missing) throws ApiError {
        Map<String, Object> rec = store.get(table, id);
        if (rec == null) throw new ApiError(404, missing);
        if (!uid.equals(Store.str(rec.get("uid")))) throw new ApiError(403, "没有权限");
        return rec;
    }

    // ---------------------------------------------------------------- profile, other users, identity

    /** v2/commons/%s/user: the caller wrapped as UserInfo (user, room_count). */
    private Object userInfo(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user", s.user(uid));
        out.put("room_count", store.find("room", x -> uid.equals(x.get("uid"))).size());
        return out;
    }

    /** Stores the profile fields sent on the caller's own record (not its phone, balances or identity). */
    private Object editUser(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> u = s.user(c.user());
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        f.remove("id");
        f.remove("uid");
        f.remove("identity_validate_status");
        for (String k : PRIVATE_USER) f.remove(k);
        String avatar = c.p("avatar_id", "avatar_file_id", "file_id");
        if (avatar != null && !photos(s, avatar).isEmpty()) f.put("avatar", Map.of("src", photos(s, avatar).get(0).get("src")));
        return store.update(u, f);
    }

    /** v2/views/%s/user: a user's page (ViewUser): the user (all of it for the caller), topic and evaluation counts. */
    private Object viewUser(Call c, Routes.Route r) throws ApiError {
        String uid = c.p("object_uid", "uid") != null ? c.p("object_uid", "uid") : c.user();
        Map<String, Object> u = s.user(uid);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user", uid.equals(c.uid) ? u : publicUser(s, uid));
        out.put("topic_label", store.find("topic", x -> uid.equals(Store.str(x.get("uid")))).size() + "条动态");
        out.put("evaluate_label", store.find("user/evaluate", x -> uid.equals(Store.str(x.get("object_uid")))).size() + "条评价");
        return out;
    }

    /** users/%s/users?uid=a,b: the users named that exist. */
    private Object usersByUid(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        String ids = c.p("uid", "uids", "ids");
        if (ids == null) throw new ApiError(400, "缺少参数");
        for (String id : ids.split(",")) {
            Map<String, Object> u = publicUser(s, id.trim());
            if (u != null) out.add(u);
        }
        return out;
    }

    /** An evaluation of another user (object_uid) by the caller. */
    private Object evaluate(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String target = c.p("object_uid");
        if (target == null || store.get("user", target) == null) throw new ApiError(404, "用户不存在");
        if (c.p("content") == null) throw new ApiError(400, "请填写评价内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("object_uid", target);
        f.put("content", c.p("content"));
        f.put("create_time_format", today());
        return store.insert("user/evaluate", f);
    }

    /** users/%s/evaluatelist: the evaluations of the user that "data" names (else the caller's), as a page. */
    private Object evaluations(Call c, Routes.Route r) throws ApiError {
        String uid = c.p("data", "object_uid") != null ? c.p("data", "object_uid") : c.user();
        s.user(uid);
        return paged(store.find("user/evaluate", x -> uid.equals(Store.str(x.get("object_uid")))), c);
    }

    /** rooms/%s/feedback: the caller's note on a bed (bed_id), shown to all with its date. */
    private Object feedback(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (store.get("bed", c.p("bed_id")) == null) throw new ApiError(404, "房源不存在");
        if (c.p("content") == null) throw new ApiError(400, "请输入反馈内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("bed_id", c.p("bed_id"));
        f.put("content", c.p("content"));
        f.put("create_time_format", today());
        return store.insert("room/feedback", f);
    }

    /** rooms/%s/feedbacklist: the notes on the bed that extra_data names, as a page. */
    private Object feedbacks(Call c, Routes.Route r) {
        String bed = c.p("extra_data", "bed_id");
        return paged(store.find("room/feedback", x -> Store.str(x.get("bed_id")).equals(bed)), c);
    }

    /** users/%s/bindphone: the code sent to the new phone must match; the caller's phone becomes it. */
    private Object bindPhone(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String phone = c.p("phone");
        String code = c.p("captcha", "code");
        if (phone == null || code == null || !code.equals(s.codes.get(phone))) throw new ApiError(400, "验证码错误");
        if (!store.find("user", u -> phone.equals(u.get("phone")) && !uid.equals(Store.str(u.get("id")))).isEmpty()) {
            throw new ApiError(400, "该手机号已绑定其他账号");
        }
        s.codes.remove(phone);
        store.update(s.user(uid), Map.of("phone", phone));
        return true;
    }

    /** users/%s/binduser: the WeChat id sent becomes the caller's (the user record's "wechat"). */
    private Object bindWechat(Call c, Routes.Route r) throws ApiError {
        String wechat = c.p("wechat");
        if (wechat == null) throw new ApiError(400, "请输入微信号");
        store.update(s.user(c.user()), Map.of("wechat", wechat));
        return true;
    }

    /** identity/%s/authcode: a verification of the name and number sent, and the string the auth SDK takes. */
    private Object authCode(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String name = c.p("identity_username");
        String number = c.p("identity_number");
        if (name == null || number == null) throw new ApiError(400, "请填写姓名和身份证号");
        String verifyId = StubServer.randomHex(8);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("verify_id", verifyId);
        f.put("identity_username", name);
        f.put("identity_number", number);
        store.insert("identity/verify", f);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("verify_id", verifyId);
        out.put("info_str", "apiname=identity.verify&verify_id=" + verifyId + "&target_id=" + uid);
        return out;
    }

    /** identity/%s/verify: with an authorization for the caller's verification, the caller's identity passes. */
    private Object verifyIdentity(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String verifyId = c.p("verify_id");
        List<Map<String, Object>> found = store.find("identity/verify", x -> uid.equals(x.get("uid")) && Store.str(x.get("verify_id")).equals(verifyId));
        if (found.isEmpty()) throw new ApiError(404, "认证记录不存在");
        if (c.p("authorization_code") == null) return false;
        Map<String, Object> identity = new LinkedHashMap<>();
        identity.put("identity_username", found.get(0).get("identity_username"));
        identity.put("identity_number", found.get(0).get("identity_number"));
        identity.put("identity_card_type", 1);
        store.update(s.user(uid), Map.of("identity_validate_status", 1, "identity", identity));
        return true;
    }

    // ---------------------------------------------------------------- notices, places

    /** commons/%s/docitems and docs: the catalogue's documents whose name starts with the key (or one of several). */
    private Object docs(Call c, Routes.Route r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String key = c.p("key");
        for (Object o : (List<?>) s.cat("docs")) {
            Map<String, Object> d = StubServer.cast(o);
            String name = Store.str(d.get("name"));
            if (key == null || Arrays.stream(key.split(",")).anyMatch(k -> name.startsWith(k.trim()))) out.add(d);
        }
        return out;
    }

    /**
     * Place search (search, publish, sale, topics): the catalogue's places and the stored rooms'
     * and sales' addresses whose name, road or region holds the text, in the city named.
     */
    private Object places(Call c, Routes.Route r) {
        String text = c.p("text", "query", "keywords", "keyword", "poi_name", "room_address");
        String city = c.p("city", "name");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : (List<?>) s.cat("places")) all.add(StubServer.cast(o));
        for (String t : List.of("room", "sale")) {
            for (Map<String, Object> x : store.find(t, x -> x.get("road") != null)) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("poi_name", String.join(" ", Store.str(x.get("road")), Store.str(x.getOrDefault("street", ""))).trim());
                for (String k : List.of("city", "region", "road", "latitude", "longitude")) p.put(k, x.get(k));
                all.add(p);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> p : all) {
            String hay = (p.get("poi_name") + " " + p.get("road") + " " + p.get("region")).toLowerCase(Locale.ROOT);
            String pc = Store.str(p.get("city"));
            if (text != null && !hay.contains(text.toLowerCase(Locale.ROOT))) continue;
            if (city != null && pc != null && !city.matches("\\d+") && !city.contains(pc) && !pc.contains(city)) continue;
            if (seen.contains(hay)) continue;
            seen.add(hay);
            p.put("poi_id", "poi" + seen.size());
            p.put("name", p.get("poi_name"));
            p.put("district", p.get("region"));
            p.put("address", String.join("", Store.str(p.getOrDefault("region", "")), Store.str(p.getOrDefault("road", ""))));
            p.put("addr", p.get("address"));
            if (p.get("latitude") != null) p.put("location", Map.of("lat", p.get("latitude"), "lng", p.get("longitude")));
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- my listings, on-shelf price, refresh

    /** v4/rooms/%s/my: one MyRoom per bed of the caller's rooms: the room holding that bed, its state and refresh labels. */
    private Object myRooms(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> room : store.find("room", x -> uid.equals(x.get("uid")))) {
            for (Map<String, Object> bed : store.find("bed", b -> Store.str(room.get("id")).equals(Store.str(b.get("room_id"))))) {
                Map<String, Object> withBed = new LinkedHashMap<>(room);
                Map<String, Object> b = new LinkedHashMap<>(bed);
                b.put("photos", photos(s, bed.get("file_ids")));
                withBed.put("bed", b);
                boolean online = "1".equals(Store.str(bed.get("state")));
                String id = Store.str(bed.get("id"));
                boolean refreshed = !store.find("refresh", x -> id.equals(x.get("target_id")) && today().equals(x.get("date"))).isEmpty();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("room", withBed);
                m.put("status_label", online ? "出租中" : "已下架");
                m.put("status_label_color", online ? "#66D4C3" : "#999999");
                m.put("bottom_label", bed.get("refresh_time") == null ? "未刷新" : "最近刷新：" + bed.get("refresh_time"));
                m.put("can_refresh", online);
                m.put("today_refresh", refreshed);
                out.add(m);
            }
        }
        return out;
    }

    private Object buySetting(Call c, Routes.Route r) {
        return s.cat("buysetting");
    }

    private static String kind(Routes.Route r) {
        return r.template.contains("sale") ? "sale" : "bed";
    }

    /** The caller's bed (sent as bed_id, as room_id by RefreshAct, as extra_data by RoomSetOnlineAct) or sale that a refresh call names. */
    private Map<String, Object> listing(Call c, Routes.Route r, String uid) throws ApiError {
        String id = c.p(kind(r) + "_id", "room_id", "id", "extra_data");
        if (id == null) throw new ApiError(400, "缺少参数");
        return own(kind(r), id, uid, "房源不存在");
    }

    private boolean freeToday(String uid) {
        long done = store.find("refresh", x -> uid.equals(x.get("uid")) && today().equals(x.get("date"))).size();
        return done < Store.asId(StubServer.cast(s.cat("refresh")).get("daily_free"));
    }

    /** The cost of the next refresh (the day's first ones are free), the caller's points and the listing's setting. */
    private Object refreshCost(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> rec = listing(c, r, uid);
        String id = Store.str(rec.get("id"));
        Map<String, Object> cfg = StubServer.cast(s.cat("refresh"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("doc", cfg.get("doc"));
        out.put("consume_bonus", freeToday(uid) ? 0 : cfg.get("consume_bonus"));
        out.put("user_bonus", s.user(uid).getOrDefault("bonus", 0));
        out.put("left_package_count", 0);
        out.put("last_refresh_time", rec.get("refresh_time"));
        out.put("first", store.find("refresh", x -> id.equals(x.get("target_id"))).isEmpty());
        out.put("refresh_setting", Map.of("speed", rec.getOrDefault("refresh_speed", 0)));
        out.put("has_appoint", false);
        return out;
    }

    /** Refreshes the caller's listing: pays its points (32606 when too few), stamps it and records the refresh. */
    private Object refresh(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> rec = listing(c, r, uid);
        Map<String, Object> user = s.user(uid);
        long cost = freeToday(uid) ? 0 : Store.asId(StubServer.cast(s.cat("refresh")).get("consume_bonus"));
        long bonus = Store.asId(user.getOrDefault("bonus", 0));
        if (bonus < cost) throw new ApiError(32606, "积分不足，本次刷新需要" + cost + "积分");
        store.update(user, Map.of("bonus", bonus - cost));
        store.update(rec, Map.of("refresh_time", Store.now()));
        if (cost > 0) Wallet.bonusRecord(s, uid, -cost, "刷新房源");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("kind", kind(r));
        f.put("target_id", Store.str(rec.get("id")));
        f.put("date", today());
        f.put("format_create_time", Store.now());
        f.put("label", cost == 0 ? "免费刷新" : "消耗" + cost + "积分");
        f.put("user", publicUser(s, uid));
        f.put("is_substitute", false);
        f.put("is_speed", false);
        store.insert("refresh", f);
        return true;
    }

    private Object refreshSetting(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String id = c.p("id", "bed_id", "room_id");
        Map<String, Object> rec = own("bed", id, uid, "房源不存在");
        store.update(rec, Map.of("refresh_speed", Store.asId(c.p("refresh_speed", "speed") == null ? "0" : c.p("refresh_speed", "speed"))));
        return true;
    }

    /** The refreshes of the listing named (else the caller's), newest first, as a page. */
    private Object refreshRecords(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String id = c.p("bed_id", "sale_id", "id", "room_data");
        return paged(store.find("refresh", x -> id == null ? uid.equals(x.get("uid")) : id.equals(x.get("target_id"))), c);
    }

    /** A listing's contact: what the owner wrote as contact, else the owner's phone. */
    private Object contact(Call c, Routes.Route r) throws ApiError {
        c.user();
        Map<String, Object> rec = store.get(kind(r), c.p(kind(r) + "_id", "id", "room_id"));
        if (rec == null) throw new ApiError(404, "房源不存在");
        if (rec.get("contact") != null) return rec.get("contact");
        return s.user(Store.str(rec.get("uid"))).get("phone");
    }

    // ---------------------------------------------------------------- visitors

    private List<Map<String, Object>> myVisits(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        boolean sales = r.template.startsWith("sale");
        return store.find("visit", v -> uid.equals(v.get("uid")) && sales == (v.get("sale_id") != null));
    }

    private Object visitCount(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> all = myVisits(c, r);
        Map<String, Object> out = paged(List.of(), c);
        out.put("count", all.size());
        out.put("total_count", all.size());
        out.put("today_count", all.stream().filter(v -> Store.str(v.get("visit_time")).startsWith(today())).count());
        return out;
    }

    /** The visitors of the caller's listings (one item per visitor and listing), as a page. */
    private Object visits(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> v : myVisits(c, r)) {
            Map<String, Object> item = new LinkedHashMap<>(v);
            item.put("user", publicUser(s, v.get("visitor_uid")));
            items.add(item);
        }
        Map<String, Object> out = paged(items, c);
        out.put("today_count", items.stream().filter(v -> Store.str(v.get("visit_time")).startsWith(today())).count());
        return out;
    }

    /** The caller's visit record of the visitor (visitor_uid, or id for a sale) at the listing its bed_id or sale_id names. */
    private Map<String, Object> visitOf(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String visitor = c.p("visitor_uid", "id");
        String key = r.template.startsWith("sale") ? "sale_id" : "bed_id";
        String id = c.p(key);
        List<Map<String, Object>> found = store.find("visit", v -> uid.equals(v.get("uid")) && Store.str(v.get("visitor_uid")).equals(visitor)
                && id != null && id.equals(Store.str(v.get(key))));
        if (found.isEmpty()) throw new ApiError(404, "访客不存在");
        return found.get(0);
    }

    /** visitors/%s/contact, sales/%s/checkvisitcontact (VisitContact): whether the caller has contacted this visitor. */
    private Object visitContact(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> visit = visitOf(c, r);
        boolean done = Boolean.TRUE.equals(visit.get("has_contacted"));
        Map<String, Object> visitor = publicUser(s, visit.get("visitor_uid"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("has_contacted", done);
        out.put("message", done ? "" : "确定私信访客" + (visitor == null ? "" : Store.str(visitor.get("username"))) + "吗？");
        return out;
    }

    /** POST visitors/%s/contact, sales/%s/contactvisitor: records that the caller contacted this visitor. */
    private Object contactVisitor(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("has_contacted", true);
        f.put("contact_time", Store.now());
        store.update(visitOf(c, r), f);
        return true;
    }

    // ---------------------------------------------------------------- rental listing cards

    /** A bed as a listing card (SnapshotBed), with its room's address fields. */
    private Map<String, Object> bedCard(Map<String, Object> bed, String uid) {
        Map<String, Object> room = store.get("room", bed.get("room_id"));
        Map<String, Object> item = room == null ? new LinkedHashMap<>() : new LinkedHashMap<>(room);
        item.putAll(bed);
        return snapshot(s, "bed", item, uid);
    }

    /** beds/%s/snapshotbeds: the caller's beds as listing cards, to send in a chat or to pick for a lease. */
    private Object bedSnapshots(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> bed : store.find("bed", x -> uid.equals(x.get("uid")))) out.add(bedCard(bed, uid));
        return out;
    }

    /** rooms/%s/snapshotbed: a stored card of the bed its id names (SnapshotBedResult), as a listing message carries it. */
    private Object bedSnapshot(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> bed = store.get("bed", c.p("id", "bed_id"));
        if (bed == null) throw new ApiError(404, "房源不存在");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("bed_id", Store.str(bed.get("id")));
        f.put("room_id", Store.str(bed.get("room_id")));
        f.put("snapshot", bedCard(bed, c.user()));
        return store.insert("snapshot", f);
    }

    // ---------------------------------------------------------------- apartments

    /** views/%s/apartment and views/%s/layout: the apartment (with the layout asked for) and its contact user. */
    private Object viewApartment(Call c, Routes.Route r) throws ApiError {
        String layoutId = c.p("layout_id");
        Map<String, Object> apartment = c.p("apartment_id") == null ? null : store.get("apartment", c.p("apartment_id"));
        Map<String, Object> layout = null;
        for (Map<String, Object> a : layoutId == null ? List.<Map<String, Object>>of() : store.find("apartment", a -> a.get("layouts") instanceof List)) {
            for (Object l : (List<?>) a.get("layouts")) {
                if (layoutId.equals(Store.str(StubServer.cast(l).get("id")))) {
                    apartment = a;
                    layout = new LinkedHashMap<>(StubServer.cast(l));
                }
            }
        }
        if (apartment == null) throw new ApiError(404, layoutId == null ? "公寓不存在" : "户型不存在");
        Map<String, Object> a = new LinkedHashMap<>(apartment);
        a.put("photos", photos(s, apartment.get("file_ids")));
        a.put("has_contact_phone", apartment.get("contact_phone") != null);
        if (apartment.get("layouts") instanceof List) {
            List<Map<String, Object>> layouts = new ArrayList<>();
            for (Object l : (List<?>) apartment.get("layouts")) layouts.add(layoutLabels(new LinkedHashMap<>(StubServer.cast(l))));
            a.put("layouts", layouts);
        }
        if (layout != null) {
            layout.put("photos", photos(s, layout.get("file_ids")));
            a.put("layout", layoutLabels(layout));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("apartment", a);
        out.put("contact_user", publicUser(s, apartment.get("uid")));
        out.put("share", share(s, "apartment", Store.str(apartment.get("id")), Store.str(apartment.get("title"))));
        // What 咨询 (EnquiryDialog) enquires about, sent back with consults/submitconsult; asked before when the caller sent it.
        String sign = "apartment:" + Store.str(apartment.get("id")) + (layout == null ? "" : ":layout:" + layoutId);
        out.put("is_enquiry_ever", c.uid != null && !store.find("consult", x -> c.uid.equals(x.get("uid")) && sign.equals(x.get("enquiry_sign"))).isEmpty());
        out.put("enquiry_sign", sign);
        return out;
    }

    /** A layout's labels as its rows show them (RoomBean): the square metres and rent from its bounds, the rooms left. */
    private static Map<String, Object> layoutLabels(Map<String, Object> l) {
        l.put("square_meter_label", range(l.get("min_square_meter"), l.get("max_square_meter"), "㎡"));
        l.put("money_label", range(l.get("min_money"), l.get("max_money"), "元/月"));
        String left = Store.str(l.get("left_number"));
        if (left != null && !left.isEmpty()) l.put("left_number_label", "0".equals(left) ? "已满" : "剩余" + left + "间");
        return l;
    }

    /** "20-30" + unit, one value when both bounds are the same or only one is stored; null without either. */
    private static String range(Object min, Object max, String unit) {
        if (min == null && max == null) return null;
        String a = Store.str(min == null ? max : min), b = Store.str(max == null ? min : max);
        return (a.equals(b) ? a : a + "-" + b) + unit;
    }

    /** views/%s/clickphone: the contact phone of the apartment named, which the app dials. */
    private Object clickPhone(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> apartment = store.get("apartment", c.p("apartment_id"));
        if (apartment == null) throw new ApiError(404, "公寓不存在");
        if (apartment.get("contact_phone") == null) throw new ApiError(404, "暂无联系电话");
        return apartment.get("contact_phone");
    }

    // ---------------------------------------------------------------- sales

    private Map<String, Object> saleView(Map<String, Object> sale) {
        Map<String, Object> out = new LinkedHashMap<>(sale);
        out.put("photos", photos(s, sale.get("file_ids")));
        StringBuilder address = new StringBuilder();
        for (String k : List.of("region", "department", "street")) if (sale.get(k) != null) address.append(Store.str(sale.get(k)));
        out.put("format_address_title", address.toString());
        out.put("format_feature_title", saleFields(sale).stream().map(x -> Store.str(x.get("value"))).collect(java.util.stream.Collectors.joining(" | ")));
        return out;
    }

    /** A sale's layout and floor area as the detail page's field list (FieldEntity: name, value). */
    private static List<Map<String, Object>> saleFields(Map<String, Object> sale) {
        List<Map<String, Object>> out = new ArrayList<>();
        long rooms = (long) Wallet.number(sale.get("bed_count"));
        if (rooms > 0) out.add(Map.of("name", "户型", "value", rooms + "室" + (long) Wallet.number(sale.get("hall_count")) + "厅" + (long) Wallet.number(sale.get("bathroom_count")) + "卫"));
        if (sale.get("square_meter") != null && !Store.str(sale.get("square_meter")).isEmpty()) out.add(Map.of("name", "面积", "value", sale.get("square_meter") + "㎡"));
        return out;
    }

    /**
     * Creates the caller's sale (state 0, off the shelf until its 上架 fee is paid) or edits the
     * caller's sale its id names; title, serial and labels follow. A form without its price, or a
     * new sale without its road (department) or its 位置 (region), is refused and nothing is stored.
     */
    private Object saveSale(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (c.p("money") == null) throw new ApiError(400, "请输入售价");
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        moneyLabels(f, c.p("money"), "万元");
        f.remove("uid");
        String id = c.p("id", "sale_id");
        if (id != null && !c.verb.equals("POST") || r.name.equals("editSale")) {
            Map<String, Object> sale = own("sale", id, uid, "房源不存在");
            f.remove("id");
            return saleView(store.update(sale, f));
        }
        f.remove("id");
        if (c.p("department") == null) throw new ApiError(400, "请输入路名");
        if (c.p("region") == null) throw new ApiError(400, "请选择位置");
        String title = String.join(" ", Store.str(f.getOrDefault("region", "")),
                Store.str(f.getOrDefault("department", f.getOrDefault("street", "")))).trim();
        f.put("uid", uid);
        f.put("title", title);
        f.put("full_title", title);
        f.put("state", 0);
        blankAddress(f);
        Map<String, Object> sale = store.insert("sale", f);
        sale.put("sale_id", Store.str(sale.get("id")));
        sale.put("serial_no", "S" + sale.get("id"));
        return saleView(sale);
    }

    /** The address parts a form left out, as empty text, as a real server's record holds them (the app's beans join them as they come). */
    static void blankAddress(Map<String, Object> f) {
        for (String k : List.of("city", "region", "road", "street", "department")) f.putIfAbsent(k, "");
    }

    /** sales/%s/snapshotbeds: the caller's sales as listing cards (SnapshotBed), to send in a chat. */
    private Object saleSnapshots(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sale : store.find("sale", x -> uid.equals(x.get("uid")))) out.add(snapshot(s, "sale", sale, uid));
        return out;
    }

    /** snapshot/%s/sale: a stored card of one sale (SnapshotBedResult), as a sale message carries it. */
    private Object saleSnapshot(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> sale = store.get("sale", c.p("sale_id"));
        if (sale == null) throw new ApiError(404, "房源不存在");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("sale_id", Store.str(sale.get("id")));
        f.put("snapshot", snapshot(s, "sale", sale, c.user()));
        return store.insert("snapshot", f);
    }

    /** sale/%s/my: the caller's sales, each wrapped as MySale with its state labels. */
    private Object mySales(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sale : store.find("sale", x -> uid.equals(x.get("uid")))) {
            boolean online = "1".equals(Store.str(sale.get("state")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sale", saleView(sale));
            m.put("status_label", online ? "出售中" : "已下架");
            m.put("status_label_color", online ? "#66D4C3" : "#999999");
            m.put("bottom_label", sale.get("refresh_time") == null ? "未刷新" : "最近刷新：" + sale.get("refresh_time"));
            m.put("can_refresh", online);
            out.add(m);
        }
        return out;
    }

    /** v3/views/%s/sale: the sale page (ViewUserSale reads the sale as "sale"), its owner and buttons; a visit is recorded. */
    private Object viewSale(Call c, Routes.Route r) throws ApiError {
        String id = c.p("sale_id", "id");
        Map<String, Object> sale = store.get("sale", id);
        if (sale == null) throw new ApiError(404, "房源不存在");
        String owner = Store.str(sale.get("uid"));
        boolean mine = owner.equals(c.uid);
        String title = Store.str(sale.get("title"));
        Map<String, Object> view = saleView(sale);
        view.put("share", share(s, "sale", id, title));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sale", view);
        out.put("contact_user", publicUser(s, owner));
        out.put("is_myself", mine);
        out.put("push_button_list", StubServer.cast(s.cat("push_buttons")).get(mine ? "sale_owner" : "sale_visitor"));
        out.put("conversation_type", "sale");
        out.put("message_info", messageInfo(s, c.uid, owner, "sale", id, title));
        out.put("is_enquiry_ever", c.uid != null && !store.find("consult/recordenquiry", x -> c.uid.equals(x.get("uid")) && id.equals(Store.str(x.get("sale_id")))).isEmpty());
        out.put("is_follow", c.uid != null && !store.find("follow/sale", x -> c.uid.equals(x.get("uid")) && id.equals(Store.str(x.get("target_id")))).isEmpty());
        out.put("total_sale_count", store.find("sale", x -> owner.equals(x.get("uid"))).size());
        out.put("text_map", saleFields(sale));
        out.put("total_feedback_count", store.find("sale/feedback", f -> id.equals(Store.str(f.get("sale_id")))).size());
        if (c.uid != null && !mine) recordVisit(s, c.uid, owner, "sale_id", id, title);
        return out;
    }

    /** search/%s/sale: the sales on sale (state 1) that match the filters and distance, as a page of SaleResultItem. */
    private Object searchSales(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sale : s.list("sale", c, false)) {
            if (!"1".equals(Store.str(sale.get("state"))) || !near(c, sale)) continue;
            Map<String, Object> item = saleView(sale);
            List<?> photos = (List<?>) item.get("photos");
            item.put("saleId", Store.str(sale.get("id")));
            item.put("photo", photos.isEmpty() ? null : StubServer.cast(photos.get(0)).get("src"));
            item.put("subTitle", String.join(" ", Store.str(sale.getOrDefault("region", "")), Store.str(sale.getOrDefault("street", ""))).trim());
            out.add(item);
        }
        return paged(out, c);
    }

    /** A visitor's feedback on a sale (写反馈), read by the sale's feedback list and counted on its page. */
    private Object saleFeedback(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (store.get("sale", c.p("sale_id")) == null) throw new ApiError(404, "房源不存在");
        if (c.p("content") == null || c.p("content").trim().isEmpty()) throw new ApiError(400, "请输入反馈内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("sale_id", c.p("sale_id"));
        f.put("content", c.p("content"));
        f.put("create_time_format", Store.now().substring(0, 16));
        return store.insert("sale/feedback", f);
    }

    /** Puts the caller's sale on (1) or off the shelf. */
    private Object saleState(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> sale = own("sale", c.p("id", "sale_id"), uid, "房源不存在");
        if (c.p("state") == null) throw new ApiError(400, "缺少参数");
        store.update(sale, Map.of("state", Store.asId(c.p("state"))));
        return true;
    }

    // ---------------------------------------------------------------- appointments

    /** An appointment to view a bed (status 0, waiting), by the caller with the bed's owner. */
    private Object createAppoint(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> bed = store.get("bed", c.p("bed_id"));
        if (bed == null) throw new ApiError(404, "房源不存在");
        if (uid.equals(bed.get("uid"))) throw new ApiError(400, "不能预约自己的房源");
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        f.put("uid", uid);
        f.put("owner_uid", bed.get("uid"));
        f.put("room_id", bed.get("room_id"));
        f.put("status", 0);
        return store.insert("appoint", f);
    }

    /** The caller's appointments as tenant or owner, with the status (comma list) and appoint_id asked, wrapped as AppointWraper. */
    private Object appointments(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String status = c.p("status");
        String only = c.p("appoint_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.find("appoint", x -> uid.equals(x.get("uid")) || uid.equals(x.get("owner_uid")))) {
            if (status != null && !Arrays.asList(status.split(",")).contains(Store.str(a.get("status")))) continue;
            if (only != null && !only.equals(Store.str(a.get("id")))) continue;
            Map<String, Object> room = store.get("room", a.get("room_id"));
            Map<String, Object> withBed = room == null ? null : new LinkedHashMap<>(room);
            if (withBed != null) withBed.put("bed", store.get("bed", a.get("bed_id")));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("appointment", a);
            w.put("room", withBed);
            w.put("contact_user", publicUser(s, uid.equals(a.get("uid")) ? a.get("owner_uid") : a.get("uid")));
            out.add(w);
        }
        return paged(out, c);
    }

    /** Cancels one of the caller's appointments (status 2) with the reason given. */
    private Object cancelAppoint(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> a = store.get("appoint", c.p("id", "appoint_id"));
        if (a == null || !(uid.equals(a.get("uid")) || uid.equals(a.get("owner_uid")))) throw new ApiError(404, "预约不存在");
        store.update(a, Map.of("status", 2, "cancel_reason", c.p("reason") == null ? "" : c.p("reason")));
        return true;
    }

    /** rooms/%s/roomsimple: the room (or the bed's room) with its bed, and how many follow its beds. */
    private Object roomSimple(Call c, Routes.Route r) throws ApiError {
        String id = c.p("room_id", "bed_id", "id");
        Map<String, Object> bed = store.get("bed", c.p("bed_id"));
        Map<String, Object> room = store.get("room", bed != null ? bed.get("room_id") : id);
        if (room == null) throw new ApiError(404, "房源不存在");
        String rid = Store.str(room.get("id"));
        List<Map<String, Object>> beds = store.find("bed", b -> rid.equals(Store.str(b.get("room_id"))));
        Map<String, Object> full = new LinkedHashMap<>(room);
        if (bed == null && !beds.isEmpty()) bed = beds.get(0);
        full.put("bed", bed);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("room", full);
        out.put("follow_count", store.find("follow/bed", f -> beds.stream().anyMatch(b -> Store.str(b.get("id")).equals(f.get("target_id")))).size());
        return out;
    }

    /** roomsee/%s/roomseelist: the caller's room-viewing records of the tab asked (status is their see_status; all without it), as a page. */
    private Object roomSees(Call c, Routes.Route r) throws ApiError {
        Object status = c.params.remove("status");
        if (status != null) c.params.put("see_status", status);
        return paged(s.list("roomsee", c, true), c);
    }

    // ---------------------------------------------------------------- topics

    /** A topic as the feed and detail read it: its author, photos, date, comment count, share and message_info. */
    private Map<String, Object> topicView(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        String id = Store.str(t.get("id"));
        List<Map<String, Object>> photos = photos(s, t.get("file_ids"));
        String title = Store.str(t.getOrDefault("content", ""));
        title = title.length() > 20 ? title.substring(0, 20) : title;
        out.put("user", publicUser(s, t.get("uid")));
        out.put("photos", photos);
        out.put("photo", photos.isEmpty() ? null : photos.get(0));
        out.put("format_create_time", Store.str(t.get("create_time")).substring(0, 16));
        out.put("comment_count", store.find("topic/comment", x -> id.equals(Store.str(x.get("topic_id")))).size());
        out.put("share", share(s, "topic", id, title));
        out.put("message_info", messageInfo(s, null, Store.str(t.get("uid")), "topic", id, title));
        return out;
    }

    /** Creates the caller's topic, or edits the caller's topic its id names; the city is the place's. */
    private Object saveTopic(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        f.remove("uid");
        Object poi = c.params.get("poi_info");
        if (poi instanceof Map && StubServer.cast(poi).get("city") != null) f.put("city", StubServer.cast(poi).get("city"));
        if (c.p("content") == null && c.p("id") == null) throw new ApiError(400, "请填写内容");
        if (c.p("id") != null) {
            Map<String, Object> t = own("topic", c.p("id"), uid, "话题不存在");
            f.remove("id");
            return topicView(store.update(t, f));
        }
        f.put("uid", uid);
        return topicView(store.insert("topic", f));
    }

    private Object topic(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> t = store.get("topic", c.p("id", "topic_id"));
        if (t == null) throw new ApiError(404, "话题不存在");
        return topicView(t);
    }

    /**
     * The topic feeds as pages: of a city (name or city, a topic without a place shows in every
     * city), with a keyword, a tag, an author (object_uid or uid), or the caller's own (topic/%s/my).
     */
    private Object topics(Call c, Routes.Route r) throws ApiError {
        String author = r.template.endsWith("/my") ? c.user() : c.p("object_uid", "uid");
        String city = c.p("name", "city");
        String word = c.p("keyword", "query");
        String tag = c.p("tag");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.find("topic", x -> true)) {
            if (author != null && !author.equals(Store.str(t.get("uid")))) continue;
            String tc = Store.str(t.get("city"));
            if (city != null && tc != null && !city.contains(tc) && !tc.contains(city)) continue;
            if (word != null && !Store.str(t.getOrDefault("content", "")).contains(word)) continue;
            if (tag != null && !(t.get("tag_list") instanceof List && ((List<?>) t.get("tag_list")).contains(tag))) continue;
            out.add(topicView(t));
        }
        return paged(out, c);
    }

    private Object deleteTopic(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> t = own("topic", c.p("id"), c.user(), "话题不存在");
        return store.delete("topic", t.get("id"));
    }

    /** The catalogue's tags and those the topics carry, with their use counts, that hold the keyword; a new keyword is a new tag. */
    private Object tags(Call c, Routes.Route r) {
        String word = c.p("keyword");
        Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
        for (Object o : (List<?>) s.cat("tags")) byName.put(Store.str(StubServer.cast(o).get("name")), StubServer.cast(o));
        for (Map<String, Object> t : store.find("topic", x -> x.get("tag_list") instanceof List)) {
            for (Object n : (List<?>) t.get("tag_list")) {
                Map<String, Object> tag = byName.computeIfAbsent(Store.str(n), k -> new LinkedHashMap<>(Map.of("id", k, "name", k)));
                tag.put("count", Store.asId(tag.getOrDefault("count", 0)) + 1);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tag : byName.values()) if (word == null || Store.str(tag.get("name")).contains(word)) out.add(tag);
        if (word != null && !byName.containsKey(word)) out.add(0, new LinkedHashMap<>(Map.of("id", word, "name", word, "count", 0)));
        return out;
    }

    /** A topic's contact for a signed-in reader: what the author wrote, else the author's phone. */
    private Object askContact(Call c, Routes.Route r) throws ApiError {
        c.user();
        Map<String, Object> t = store.get("topic", c.p("topic_id", "id"));
        if (t == null) throw new ApiError(404, "话题不存在");
        if (t.get("contact") != null && !Store.str(t.get("contact")).isEmpty()) return t.get("contact");
        return s.user(Store.str(t.get("uid"))).get("phone");
    }

    private Object comment(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (store.get("topic", c.p("topic_id")) == null) throw new ApiError(404, "话题不存在");
        if (c.p("content") == null) throw new ApiError(400, "请填写评论内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("topic_id", c.p("topic_id"));
        f.put("reply_id", c.p("reply_id"));
        f.put("content", c.p("content"));
        f.put("format_create_time", Store.now().substring(0, 16));
        return store.insert("topic/comment", f);
    }

    /** A topic's comments, oldest first, each with its author, the comment it answers and whether the caller may delete it. */
    private Object comments(Call c, Routes.Route r) throws ApiError {
        String id = c.p("topic_id");
        Map<String, Object> t = store.get("topic", id);
        if (t == null) throw new ApiError(404, "话题不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : store.find("topic/comment", x -> id.equals(Store.str(x.get("topic_id"))))) out.add(0, commentView(x, t, c));
        return paged(out, c);
    }

    /** A comment with its author, the comment it answers, its likes (the caller's among them) and whether the caller may delete it. */
    private Map<String, Object> commentView(Map<String, Object> x, Map<String, Object> t, Call c) {
        Map<String, Object> m = new LinkedHashMap<>(x);
        m.put("user", publicUser(s, x.get("uid")));
        m.put("is_owner", Store.str(t.get("uid")).equals(Store.str(x.get("uid"))));
        m.put("can_delete", c.uid != null && (c.uid.equals(x.get("uid")) || c.uid.equals(t.get("uid"))));
        Map<String, Object> reply = x.get("reply_id") == null ? null : store.get("topic/comment", x.get("reply_id"));
        if (reply != null) {
            m.put("reply_comment", reply);
            m.put("reply_content", reply.get("content"));
        }
        String id = Store.str(x.get("id"));
        List<Map<String, Object>> likes = store.find("topic/like", l -> id.equals(Store.str(l.get("comment_id"))));
        m.put("like_count", likes.size());
        m.put("is_like", c.uid != null && likes.stream().anyMatch(l -> c.uid.equals(Store.str(l.get("uid")))));
        return m;
    }

    /** topic/%s/mylike: the likes others gave the caller's topics and comments, newest first, with who, the kind, the topic and the text liked. */
    private Object likesToMe(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> like : store.find("topic/like", l -> !uid.equals(Store.str(l.get("uid"))))) {
            Map<String, Object> comment = like.get("comment_id") == null ? null : store.get("topic/comment", like.get("comment_id"));
            Map<String, Object> t = store.get("topic", comment != null ? comment.get("topic_id") : like.get("topic_id"));
            if (t == null || !uid.equals(Store.str((comment != null ? comment : t).get("uid")))) continue;
            Map<String, Object> m = new LinkedHashMap<>(like);
            m.put("topic_id", Store.str(t.get("id")));
            m.put("type", comment != null ? "comment" : "topic");
            m.put("raw_content", (comment != null ? comment : t).get("content"));
            m.put("format_create_time", Store.str(like.get("create_time")).substring(0, 16));
            m.put("comment", comment);
            m.put("topic", topicView(t));
            m.put("user", publicUser(s, like.get("uid")));
            out.add(m);
        }
        return paged(out, c);
    }

    /** topic/%s/mycomment: the comments others made on the caller's topics or in answer to the caller's comments, newest first. */
    private Object commentsToMe(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : store.find("topic/comment", x -> !uid.equals(Store.str(x.get("uid"))))) {
            Map<String, Object> t = store.get("topic", x.get("topic_id"));
            Map<String, Object> reply = x.get("reply_id") == null ? null : store.get("topic/comment", x.get("reply_id"));
            if (t == null || !(uid.equals(Store.str(t.get("uid"))) || reply != null && uid.equals(Store.str(reply.get("uid"))))) continue;
            Map<String, Object> m = commentView(x, t, c);
            m.put("topic", topicView(t));
            out.add(m);
        }
        return paged(out, c);
    }

    private Object deleteComment(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> x = store.get("topic/comment", c.p("comment_id", "id"));
        if (x == null) throw new ApiError(404, "评论不存在");
        Map<String, Object> t = store.get("topic", x.get("topic_id"));
        if (!uid.equals(x.get("uid")) && (t == null || !uid.equals(t.get("uid")))) throw new ApiError(403, "没有权限");
        return store.delete("topic/comment", x.get("id"));
    }

    // ---------------------------------------------------------------- messages about a listing or topic

    /** commons/%s/sendmessage: the caller's message to the owner of the bed, sale or topic named (MiniAppChatAct). */
    private Object sendMessage(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String type = c.p("type") == null ? "bed" : c.p("type");
        Map<String, Object> target = store.get(type, c.p("target_id"));
        if (target == null) throw new ApiError(404, "对象不存在");
        if (c.p("message") == null) throw new ApiError(400, "请填写内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("object_uid", target.get("uid"));
        f.put("type", type);
        f.put("target_id", c.p("target_id"));
        f.put("title", target.getOrDefault("title", ""));
        f.put("message", c.p("message"));
        f.put("from_user", publicUser(s, uid));
        f.put("to_user", publicUser(s, target.get("uid")));
        f.put("format_create_time", Store.now().substring(0, 16));
        return store.insert("message", f);
    }

    /** commons/%s/messagedetail: a message the caller sent or received, and the answer to it if any. */
    private Object messageDetail(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> m = store.get("message", c.p("id"));
        if (m == null || !(uid.equals(m.get("uid")) || uid.equals(m.get("object_uid")))) throw new ApiError(404, "消息不存在");
        String id = Store.str(m.get("id"));
        List<Map<String, Object>> answers = store.find("message", x -> id.equals(Store.str(x.get("reply_id"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message_info", m);
        out.put("send", m);
        out.put("receive", answers.isEmpty() ? null : answers.get(0));
        return out;
    }
}
