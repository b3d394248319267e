/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the wallet. The balance is
 * the user record's wallet_balance; a deposit (withdrawal to the bank card) deducts it and records
 * a statement (table "bankcheck", money_flow "-"). Recharges (QR, Alipay) and checkout orders
 * ("pays/%s/estimateorder": points, on-shelf, refresh packages, bookings) are created unpaid: no
 * answer marks one paid by an outside channel (a balance payment pays it from the balance); only a
 * test's own call to Wallet.markPaid does, which credits the wallet (statement "+") or the points.
 * Catalogues a real server holds (payment methods and their fees,
 * bank names, points packages, order prices, withdrawal and QR settings, the recharge account)
 * come from the "wallet" key of stubs/stubserver/catalogue.json, read at start.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * register builds one Wallet, keeps it in the static current field and binds each route template
 * to a handler, so the static pay and markPaid work only after register has run, and they act on
 * the last registered server. Most handlers keep only the store rows whose uid matches the
 * caller's. Balance changes go through statement, which moves wallet_balance and adds a bankcheck
 * row; deposit, pay and a paid recharge all use it. Amounts pass through number, which gives 0 for
 * null or unparseable values, and round, which keeps two decimals.
 */
final class Wallet {

    private static Wallet current;
    private final StubServer s;
    private final Map<String, Object> catalogue;

    private Wallet(StubServer s) {
        this.s = s;
        this.catalogue = catalogue("wallet");
    }

    /** The top-level key of the replacement's data file (catalogue.json, read at start). */
    static Map<String, Object> catalogue(String key) {
        Object v = StubServer.normalize(StubServer.GSON.fromJson(StubServer.GSON.toJson(StubServer.catalogueFile().get(key)), Object.class));
        return v instanceof Map ? StubServer.cast(v) : new LinkedHashMap<>();
    }

    static void register(StubServer s, Map<String, StubServer.Handler> handlers) {
        Wallet w = new Wallet(s);
        current = w;
        for (String t : List.of("GET wallet/%s/wallet", "GET wallet/%s/bankwallet", "GET wallet/%s/checksecurity")) handlers.put(t, w::wallet);
        handlers.put("GET wallet/%s/banksetting", (c, r) -> w.catalogue.get("bank_setting"));
        handlers.put("GET wallet/%s/banknames", (c, r) -> w.catalogue.getOrDefault("bank_names", List.of()));
        handlers.put("GET wallet/%s/bonusbuyitems", (c, r) -> w.catalogue.getOrDefault("points_packages", List.of()));
        handlers.put("GET wallet/%s/estimaterecharge", w::estimateRecharge);
        handlers.put("GET pays/%s/estimateorder", w::estimateOrder);
        handlers.put("POST wallet/%s/rechargebyyizhifu", w::qrRecharge);
        handlers.put("POST wallet/%s/alipayrecharge", w::alipayRecharge);
        for (String t : List.of("GET wallet/%s/rechargeresult", "GET wallet/%s/checkrecharge")) handlers.put(t, w::rechargeResult);
        for (String t : List.of("GET wallet/%s/rechargeaccount", "GET wallet/%s/bankaccount")) handlers.put(t, w::rechargeAccount);
        handlers.put("POST wallet/%s/addbankcard", w::addBankCard);
        handlers.put("GET wallet/%s/defaultbankcard", (c, r) -> {
            List<Map<String, Object>> cards = w.cards(c.user());
            return cards.isEmpty() ? new LinkedHashMap<>() : cards.get(0);
        });
        handlers.put("DELETE wallet/%s/deletebankcard", (c, r) -> {
            boolean any = false;
            for (Map<String, Object> card : w.cards(c.user())) any |= s.store.delete("bankcard", card.get("id"));
            return any;
        });
        for (String t : List.of("POST pays/%s/bookpay", "POST pays/%s/payinfo", "GET pays/%s/checkpay")) handlers.put(t, w::payOrder);
        handlers.put("GET wallet/%s/bonuses", (c, r) -> {
            String uid = c.user();
            return Screens.paged(s.store.find("bonuses", x -> uid.equals(Store.str(x.get("uid")))), c);
        });
        handlers.put("GET wallet/%s/depositinfo", w::depositInfo);
        handlers.put("POST wallet/%s/deposit", w::deposit);
        handlers.put("GET wallet/%s/depositlist", (c, r) -> w.own("deposit", c));
        handlers.put("GET wallet/%s/depositdetail", (c, r) -> w.one("deposit", c, c.p("deposit_id"), "order_sn", c.p("order_sn")));
        handlers.put("GET wallet/%s/bankchecklist", (c, r) -> w.own("bankcheck", c));
        handlers.put("GET wallet/%s/bankcheck", (c, r) -> w.one("bankcheck", c, null, "internal_sn", c.p("trade_number")));
    }

    // ---------------------------------------------------------------- balance and statements

    private Object wallet(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        Map<String, Object> u = s.user(c.user());
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("wallet_balance", number(u.get("wallet_balance")));
        w.put("promotion_balance", number(u.get("promotion_balance")));
        return w;
    }

    /** Moves the user's balance by amount (negative = out) and records the statement with its sign. */
    private Map<String, Object> statement(String uid, String type, String label, double amount, String summary, String orderSn) throws StubServer.ApiError {
        Map<String, Object> u = s.user(uid);
        u.put("wallet_balance", round(number(u.get("wallet_balance")) + amount));
        String now = Store.now();
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("type", type);
        f.put("type_label", label);
        f.put("amount", round(Math.abs(amount)));
        f.put("money_flow", amount < 0 ? "-" : "+");
        f.put("summary", summary);
        f.put("trade_time", now);
        f.put("trade_date", now.substring(0, 10));
        f.put("withdraw_order_sn", "withdraw".equals(type) ? orderSn : null);
        Map<String, Object> rec = s.store.insert("bankcheck", f);
        rec.put("internal_sn", "LS" + now.substring(0, 10).replace("-", "") + rec.get("id"));
        return rec;
    }

    /** A payment from the user's balance for something bought (insurance): a "-" statement. */
    static Map<String, Object> pay(String uid, String label, double amount, String summary) throws StubServer.ApiError {
        return current.statement(uid, "pay", label, -amount, summary, null);
    }

    /** A points statement (积分明细): bought ("buy", +) or spent ("consume", -). */
    static void bonusRecord(StubServer s, String uid, long bonus, String operation) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("bonus_type", bonus < 0 ? "consume" : "buy");
        f.put("bonus", Math.abs(bonus));
        f.put("bonus_desc", (bonus < 0 ? "-" : "+") + Math.abs(bonus));
        f.put("bonus_operation_desc", operation);
        f.put("format_create_time", Store.now().substring(0, 16));
        s.store.insert("bonuses", f);
    }

    /** The caller's records of a table, newest first, as a page. */
    private Object own(String table, StubServer.Call c) throws StubServer.ApiError {
        String uid = c.user();
        return s.store.find(table, x -> uid.equals(Store.str(x.get("uid"))));
    }

    /** One of the caller's records, by id or by its number. */
    private Object one(String table, StubServer.Call c, String id, String key, String number) throws StubServer.ApiError {
        String uid = c.user();
        for (Map<String, Object> x : s.store.find(table, x -> uid.equals(Store.str(x.get("uid"))))) {
            if (id != null && id.equals(Store.str(x.get("id")))) return x;
            if (number != null && (number.equals(x.get(key)) || number.equals(x.get("withdraw_order_sn")))) return x;
        }
        throw new StubServer.ApiError(404, "记录不存在");
    }

    // ---------------------------------------------------------------- bank cards and deposits

    private List<Map<String, Object>> cards(String uid) {
        return s.store.find("bankcard", x -> uid.equals(Store.str(x.get("uid"))));
    }

    /** Sets the caller's card (one a user; a new one replaces the old): a bank of the list and a card number. */
    private Object addBankCard(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        String bank = c.p("bank_name");
        String number = c.p("card_number") == null ? "" : c.p("card_number").replace(" ", "");
        if (bank == null || !((List<?>) catalogue.getOrDefault("bank_names", List.of())).contains(bank)) throw new StubServer.ApiError(23212, "请选择开户银行");
        if (!number.matches("\\d{12,19}")) throw new StubServer.ApiError(200303, "银行卡号格式不正确");
        for (Map<String, Object> old : cards(uid)) s.store.delete("bankcard", old.get("id"));
        Map<String, Object> u = s.user(uid);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("zuber_uid", uid);
        f.put("card_name", u.get("identity_username") != null ? u.get("identity_username") : u.get("username"));
        f.put("card_number", number);
        f.put("encode_card_number", "**** **** **** " + number.substring(number.length() - 4));
        f.put("bank_name", bank);
        f.put("card_type", "储蓄卡");
        return s.store.insert("bankcard", f);
    }

    private Map<String, Object> setting() {
        Object v = catalogue.get("bank_setting");
        return v instanceof Map ? StubServer.cast(v) : new LinkedHashMap<>();
    }

    private Object depositInfo(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("pending_count", s.store.find("deposit", x -> uid.equals(Store.str(x.get("uid"))) && "0".equals(Store.str(x.get("status")))).size());
        info.put("wallet_balance", number(s.user(uid).get("wallet_balance")));
        info.put("fee", number(setting().get("withdraw_fee")));
        info.put("doc", setting().get("withdraw_doc"));
        info.put("maximum_limit", number(setting().get("withdraw_max_limit_once")));
        return info;
    }

    /** A withdrawal to the caller's card: the amount and the fee leave the balance now; the bank pays out later (status 0). */
    private Object deposit(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> card = s.store.get("bankcard", c.p("bank_card_id"));
        if (card == null || !uid.equals(Store.str(card.get("uid")))) throw new StubServer.ApiError(404, "银行卡不存在");
        double amount = number(c.p("amount"));
        double fee = number(setting().get("withdraw_fee"));
        double balance = number(s.user(uid).get("wallet_balance"));
        if (amount <= 0) throw new StubServer.ApiError(400, "请输入提现金额");
        if (amount > number(setting().get("withdraw_max_limit_once"))) throw new StubServer.ApiError(400, "超过单次提现限额");
        if (amount + fee > balance) throw new StubServer.ApiError(400, "余额不足");
        String number = Store.str(card.get("card_number"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("zuber_uid", uid);
        f.put("total_amount", round(amount + fee));
        f.put("fee", fee);
        f.put("actual_amount", amount);
        f.put("status", 0);
        f.put("remark", "处理中");
        f.put("bank_card_id", card.get("id"));
        f.put("bank_card_number", card.get("encode_card_number"));
        f.put("bank_card_name", card.get("bank_name"));
        f.put("resubmit", false);
        Map<String, Object> d = s.store.insert("deposit", f);
        d.put("order_sn", "TX" + Store.now().substring(0, 10).replace("-", "") + d.get("id"));
        statement(uid, "withdraw", "提现", -(amount + fee), "提现到" + card.get("bank_name") + "(" + number.substring(number.length() - 4) + ")", Store.str(d.get("order_sn")));
        return d;
    }

    // ---------------------------------------------------------------- recharges and orders (unpaid)

    private List<Map<String, Object>> methods(String key) {
        Object v = catalogue.get(key);
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) for (Object m : (List<?>) v) if (m instanceof Map) out.add(StubServer.cast(m));
        return out;
    }

    /** Each payment method with its fee on the amount (fee_rate of the catalogue). */
    private List<Map<String, Object>> estimate(String key, double amount, boolean buyerPaysFee) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : methods(key)) {
            double fee = buyerPaysFee ? round(amount * number(m.get("fee_rate"))) : 0;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("type", m.get("type"));
            e.put("channel", m.get("channel"));
            e.put("channel_fee", fee);
            e.put("total_amount", round(amount + fee));
            e.put("is_support_refund_fee", Boolean.TRUE.equals(m.get("support_refund_fee")));
            out.add(e);
        }
        return out;
    }

    private Object estimateRecharge(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        c.user();
        double amount = number(c.p("amount"));
        if (amount <= 0) throw new StubServer.ApiError(400, "请输入充值金额");
        return estimate("recharge_methods", amount, true);
    }

    /**
     * The checkout's order for what recharge_type names (points by bonus_amount, a bed or sale put
     * on the shelf, a refresh package, a booking): one unpaid order per caller and subject, its
     * amount from the catalogue's prices (or the booking), with each payment method's total.
     */
    private Object estimateOrder(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        String type = c.p("recharge_type");
        Map<String, Object> prices = catalogue.get("order_prices") instanceof Map ? StubServer.cast(catalogue.get("order_prices")) : Map.of();
        String subject;
        double amount;
        String title;
        if ("point".equals(type)) {
            Map<String, Object> item = null;
            for (Map<String, Object> m : methods("points_packages")) if (Store.str(m.get("bonus")).equals(c.p("bonus_amount"))) item = m;
            if (item == null) throw new StubServer.ApiError(404, "积分套餐不存在");
            subject = c.p("bonus_amount");
            amount = number(item.get("price"));
            title = "购买" + subject + "积分";
        } else if ("bed_state_put_on_buy".equals(type) || "sale_state_put_on_buy".equals(type)) {
            boolean bed = type.startsWith("bed");
            subject = c.p(bed ? "bed_id" : "sale_id");
            Map<String, Object> rec = s.store.get(bed ? "bed" : "sale", subject);
            if (rec == null || !uid.equals(Store.str(rec.get("uid")))) throw new StubServer.ApiError(404, "房源不存在");
            amount = number(prices.get(type));
            title = "房源上架";
        } else if ("refresh_package".equals(type)) {
            subject = c.p("package_name");
            if (s.store.get("room", c.p("room_id")) == null || prices.get("refresh_package:" + subject) == null) throw new StubServer.ApiError(404, "套餐不存在");
            amount = number(prices.get("refresh_package:" + subject));
            title = "刷新套餐";
        } else if ("book".equals(type)) {
            subject = c.p("book_id");
            Map<String, Object> book = s.store.get("book", subject);
            if (book == null) throw new StubServer.ApiError(404, "预定不存在");
            amount = number(book.get("money") != null ? book.get("money") : book.get("amount"));
            title = "预定金";
        } else {
            throw new StubServer.ApiError(400, "不支持的订单类型");
        }
        final String key = type + ":" + subject;
        List<Map<String, Object>> open = s.store.find("payorder", x -> uid.equals(Store.str(x.get("uid"))) && key.equals(x.get("subject_key")) && "0".equals(Store.str(x.get("payment_status"))));
        Map<String, Object> order = open.isEmpty() ? null : open.get(0);
        if (order == null) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("uid", uid);
            f.put("subject_key", key);
            f.put("recharge_type", type);
            f.put("subject", title);
            f.put("payment_amount", amount);
            f.put("payment_status", 0);
            f.put("is_buyer_pay_fee", true);
            order = s.store.insert("payorder", f);
            order.put("pay_order_no", "ZF" + Store.now().substring(0, 10).replace("-", "") + order.get("id"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("common_order", order);
        out.put("estimate", estimate("order_methods", amount, true));
        return out;
    }

    /**
     * A checkout order's payment by the channel sent (bookpay, payinfo) or its state (checkpay): the
     * order with the channel's fee; a QR channel gets its code, Alipay its order string. It stays
     * unpaid (payment false) until the test's own Wallet.markPaid. The balance channel pays it from the
     * balance ("-" statement) and marks it paid; too little balance is refused.
     */
    private Object payOrder(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        String no = c.p("pay_order_no");
        List<Map<String, Object>> found = s.store.find("payorder", x -> uid.equals(Store.str(x.get("uid"))) && Store.str(x.get("pay_order_no")).equals(no));
        if (found.isEmpty()) throw new StubServer.ApiError(404, "订单不存在");
        Map<String, Object> o = found.get(0);
        double amount = number(o.get("payment_amount"));
        String channel = c.p("channel");
        double fee = 0;
        for (Map<String, Object> e : estimate("order_methods", amount, true)) if (channel != null && channel.equals(e.get("channel"))) fee = number(e.get("channel_fee"));
        if ("balance".equals(channel) && "0".equals(Store.str(o.get("payment_status")))) {
            if (number(s.user(uid).get("wallet_balance")) < amount + fee) throw new StubServer.ApiError(400, "余额不足");
            pay(uid, Store.str(o.get("subject")), amount + fee, Store.str(o.get("subject")));
            markPaid(no);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", o.get("id"));
        order.put("order_no", no);
        order.put("base_amount", amount);
        order.put("fee", fee);
        order.put("actual_amount", round(amount + fee));
        order.put("is_buyer_pay_fee", true);
        order.put("create_time", o.get("create_time"));
        order.put("payment_status", o.get("payment_status"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("payment", "1".equals(Store.str(o.get("payment_status"))));
        out.put("order", order);
        if ("yzf".equals(channel)) {
            String payload = "yzfpay://pay?order_no=" + no + "&amount=" + Store.str(order.get("actual_amount"));
            s.files.put("qr-" + no, qrPng(payload));
            out.put("yzf_data", Map.of("url", payload, "qr", s.baseUrl + "upload/file/qr-" + no));
        } else if ("alipay".equals(channel)) {
            out.put("alipay_data", "out_trade_no=" + no + "&total_amount=" + Store.str(order.get("actual_amount")) + "&subject=" + o.get("subject"));
        }
        return out;
    }

    private Map<String, Object> rechargeOrder(String uid, String method, double amount, String channel) throws StubServer.ApiError {
        if (amount <= 0) throw new StubServer.ApiError(400, "请输入充值金额");
        double fee = 0;
        for (Map<String, Object> e : estimate("recharge_methods", amount, true)) {
            if (method.equals(e.get("type")) || (channel != null && channel.equals(e.get("channel")))) fee = number(e.get("channel_fee"));
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", uid);
        f.put("zuber_uid", uid);
        f.put("method", method);
        f.put("channel", channel);
        f.put("subject", "余额充值");
        f.put("total_amount", round(amount + fee));
        f.put("actual_amount", amount);
        f.put("channel_fee", fee);
        f.put("payment_status", 0);
        f.put("status", 0);
        Map<String, Object> o = s.store.insert("recharge", f);
        o.put("order_no", "CZ" + Store.now().substring(0, 10).replace("-", "") + o.get("id"));
        return o;
    }

    /** A QR recharge: the unpaid order, the payload its code carries and the code as an image. */
    private Object qrRecharge(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> order = rechargeOrder(uid, "yzf", number(c.p("amount")), c.p("channel"));
        String payload = "yzfpay://pay?order_no=" + order.get("order_no") + "&amount=" + Store.str(order.get("total_amount"));
        String key = "qr-" + order.get("order_no");
        s.files.put(key, qrPng(payload));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", payload);
        data.put("qr", s.baseUrl + "upload/file/" + key);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        out.put("order", order);
        return out;
    }

    /** An Alipay recharge: the unpaid order and the order string the payment SDK takes. */
    private Object alipayRecharge(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> order = rechargeOrder(uid, "alipay", number(c.p("amount")), c.p("channel"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", "out_trade_no=" + order.get("order_no") + "&total_amount=" + Store.str(order.get("total_amount")) + "&subject=余额充值");
        out.put("order", order);
        return out;
    }

    private Object rechargeResult(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> order = s.store.get("recharge", c.p("id"));
        if (order == null || !uid.equals(Store.str(order.get("uid")))) throw new StubServer.ApiError(404, "订单不存在");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order", order);
        out.put("wallet", wallet(c, r));
        return out;
    }

    /** The account a user transfers to for a recharge: the catalogue's collection account, numbered for the user. */
    private Object rechargeAccount(StubServer.Call c, Routes.Route r) throws StubServer.ApiError {
        String uid = c.user();
        Map<String, Object> a = catalogue.get("recharge_account") instanceof Map ? new LinkedHashMap<>(StubServer.cast(catalogue.get("recharge_account"))) : new LinkedHashMap<>();
        a.put("bank_number", Store.str(a.getOrDefault("account_prefix", "")) + String.format("%08d", Store.asId(uid)));
        a.put("account_no", a.get("bank_number"));
        a.put("account_name", s.user(uid).get("username"));
        return a;
    }

    /**
     * The payment provider's notice that an order was paid (a recharge, a checkout order), a test's
     * own call; payOrder's balance channel uses it too.
     * A recharge credits the wallet with a "+" statement; a points order adds the points; a 上架
     * order puts its listing on the shelf.
     */
    static synchronized boolean markPaid(String orderNo) throws StubServer.ApiError {
        Wallet w = current;
        for (String table : List.of("recharge", "payorder")) {
            for (Map<String, Object> o : w.s.store.find(table, x -> orderNo.equals(x.get("order_no")) || orderNo.equals(x.get("pay_order_no")))) {
                if (!"0".equals(Store.str(o.get("payment_status")))) return false;
                w.s.store.update(o, Map.of("payment_status", 1, "status", 1, "payment_time", Store.now()));
                String uid = Store.str(o.get("uid"));
                if (table.equals("recharge")) {
                    w.statement(uid, "recharge", "充值", number(o.get("actual_amount")), "余额充值", null);
                } else if ("point".equals(o.get("recharge_type"))) {
                    Map<String, Object> u = w.s.user(uid);
                    u.put("bonus", (long) number(u.get("bonus")) + Long.parseLong(Store.str(o.get("subject_key")).substring(6)));
                    bonusRecord(w.s, uid, Long.parseLong(Store.str(o.get("subject_key")).substring(6)), "购买积分");
                } else if (Store.str(o.get("recharge_type")).endsWith("_state_put_on_buy")) {
                    // A paid 上架 order puts its bed or sale on the shelf.
                    String[] key = Store.str(o.get("subject_key")).split(":");
                    Map<String, Object> listing = w.s.store.get(key[0].startsWith("bed") ? "bed" : "sale", key[1]);
                    if (listing != null) w.s.store.update(listing, Map.of("state", 1));
                }
                return true;
            }
        }
        return false;
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(Store.str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
