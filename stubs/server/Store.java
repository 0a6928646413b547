/*
 * Stand-in for the company's back end (not the real server): the in-memory state of the
 * stand-in server, seeded from data.json beside this file, and the rules that every answer is
 * computed by (SMS codes and tokens, users, car search and pricing, orders, wallet, cards).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Store {
    /** Base URL of the running server; "{base}" in data.json is replaced by it. */
    String base = StandInServer.DEFAULT_BASE;
    final JsonObject data;
    final Map<String, String> smsCodes = new HashMap<>();
    volatile String lastSmsCode;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> mallOrders = new LinkedHashMap<>();
    /** Pay methods (payMethodCode) with no online channel set up: the channel query answers 404 for them. */
    public final Set<String> payMethodsWithoutChannel = java.util.Collections.synchronizedSet(new LinkedHashSet<>());
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** Reads data.json: the file named by -Dmapleleaftrip.serverData, the class path, or stubs/server/. */
    static Store load() throws IOException {
        String named = System.getProperty("mapleleaftrip.serverData");
        if (named != null && !named.isEmpty()) return new Store(parse(Files.newInputStream(Paths.get(named))));
        InputStream in = Store.class.getResourceAsStream("/server/data.json");
        if (in == null) in = Store.class.getResourceAsStream("data.json");
        if (in == null) {
            for (Path p : new Path[]{Paths.get("stubs/server/data.json"), Paths.get("../stubs/server/data.json"), Paths.get("data.json")}) {
                if (Files.exists(p)) {
                    in = Files.newInputStream(p);
                    break;
                }
            }
        }
        if (in == null) throw new IOException("data.json of the stand-in server not found");
        return new Store(parse(in));
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- data access ------------------------------------------------------------------------

    JsonArray arr(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject byId(String name, String id) {
        for (JsonObject o : list(name)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    /** A data.json address ("img/x.png", "page/x") as a full URL on this server. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    JsonObject city(String nameOrId) {
        for (JsonObject c : list("cities")) {
            if (s(c, "id").equals(nameOrId) || s(c, "name").equals(nameOrId)
                    || (!nameOrId.isEmpty() && (nameOrId.startsWith(s(c, "name")) || s(c, "name").startsWith(nameOrId.replace("市", ""))))) return c;
        }
        return null;
    }

    List<JsonObject> stores(String cityNameOrId, String type) {
        JsonObject c = city(cityNameOrId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : list("stores")) {
            if ((c == null && cityNameOrId.isEmpty() || c != null && s(st, "cityId").equals(s(c, "id")))
                    && (type == null || s(st, "type").equals(type))) out.add(st);
        }
        return out;
    }

    JsonObject store(String idOrName) {
        for (JsonObject st : list("stores")) if (s(st, "id").equals(idOrName) || s(st, "name").equals(idOrName)) return st;
        return null;
    }

    JsonObject car(String id) {
        JsonObject c = byId("cars", id);
        if (c == null) throw new StandInServer.Fail("1002", "车辆不存在");
        return c;
    }

    String brandName(JsonObject car) {
        JsonObject b = byId("brands", s(car, "brandId"));
        return b == null ? "" : s(b, "name");
    }

    String page(String name) {
        String title = s(obj("pageTitles"), name);
        if (title.isEmpty()) title = name;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>本页由替身服务器提供（不是正式服务器）。</p></body></html>";
    }

    /** A 1x1 PNG for every image address: the stand-in has no real pictures. */
    static byte[] png(String path) {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---- SMS codes, users, tokens -----------------------------------------------------------

    /**
     * The phone a request names. The app sends the login phone AES-encrypted ("aes_mobile"); a
     * plain number is used as it is, Base64 text that decodes to a number is decoded, and, when
     * otherwise the value is decrypted with the key of the app's AESUtils (AES/ECB/PKCS5, Base64
     * text; the setting mapleleaftrip.aes.key, cut or padded with zeros to 16 bytes). Otherwise the encrypted value itself stands for the phone: the same
     * phone always encrypts to the same text, so code and login still meet.
     */
    static String phoneOf(String sent) {
        if (sent == null) return "";
        String v = sent.trim();
        if (v.matches("\\+?\\d{5,15}")) return v;
        try {
            String plain = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8).trim();
            if (plain.matches("\\+?\\d{5,15}")) return plain;
        } catch (IllegalArgumentException ignored) {
            // not Base64 of a number
        }
        byte[] key = Arrays.copyOf(System.getProperty("mapleleaftrip.aes.key", "mapleleaf-aeskey").getBytes(StandardCharsets.UTF_8), 16);
        {
            try {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                String plain = new String(c.doFinal(Base64.getDecoder().decode(v)), StandardCharsets.UTF_8).trim();
                if (plain.matches("\\+?\\d{5,15}")) return plain;
            } catch (Exception ignored) {
                // wrong key or not encrypted this way: keep the sent value
            }
        }
        return v;
    }

    /** Any text the app sends AES-encrypted (AESUtils.getAES), decrypted; text that is not so encrypted as it is. */
    static String plainOf(String sent) {
        if (sent == null) return "";
        byte[] key = Arrays.copyOf(System.getProperty("mapleleaftrip.aes.key", "mapleleaf-aeskey").getBytes(StandardCharsets.UTF_8), 16);
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(sent.trim())), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return sent.trim();
        }
    }

    /** Sends (stores and logs) a fresh 6-digit code for the phone. */
    String sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        lastSmsCode = code;
        StandInServer.LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    String smsCode(String phone) {
        String c = smsCodes.get(phone);
        return c != null ? c : smsCodes.get(phoneOf(phone));
    }

    /** Checks and uses up the code; a wrong or missing code is an error answer. */
    void checkSms(String phone, String code, String failCode) {
        String want = smsCodes.get(phone);
        if (want == null || !want.equals(code)) throw new StandInServer.Fail(failCode, "验证码错误");
        smsCodes.remove(phone);
    }

    /** The user of that phone once logged in, or null (tests read what a job stored for them). */
    public User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    /** The user of that phone, made on first login from the seed (wallet, coupons, red packets). */
    User userForPhone(String phone) {
        User u = usersByPhone.get(phone);
        if (u != null) return u;
        u = new User();
        u.id = String.valueOf(10000 + usersByPhone.size() + 1);
        u.phone = phone;
        JsonObject w = obj("wallet");
        u.balance = d(w, "balance");
        u.give = d(w, "give");
        for (JsonObject c : list("coupons")) u.coupons.add(grant(c, "coupon"));
        for (JsonObject r : list("redPackets")) u.reds.add(grant(r, "red"));
        for (JsonObject m : list("messages")) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String k : m.keySet()) copy.put(k, s(m, k));
            copy.put("read", "0");
            u.messages.add(copy);
        }
        JsonObject card = obj("mapleCardAccount");
        u.cardBalance = d(card, "balance");
        usersByPhone.put(phone, u);
        usersById.put(u.id, u);
        return u;
    }

    Map<String, Object> grant(JsonObject seed, String kind) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", kind.charAt(0) + nextId());
        c.put("seedId", s(seed, "id"));
        c.put("name", s(seed, "name"));
        c.put("money", d(seed, "money"));
        c.put("minAmount", d(seed, "minAmount"));
        c.put("discount", d(seed, "discount"));
        c.put("start", fmtDay(new Date()));
        c.put("end", fmtDay(addDays(new Date(), Math.max(1, i(seed, "days")))));
        c.put("status", 0); // 0 usable, 1 used, 2 expired
        c.put("remark", s(seed, "remark"));
        return c;
    }

    String issueToken(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return u.token;
    }

    /** The caller: user id parameter, else the token header (with or without "Bearer "). */
    User user(StandInServer.Req r) {
        String id = r.p("user_id", "userId", "UserId", "uid", "us_id", "Uid", "user_Id");
        User u = usersById.get(id);
        if (u == null) {
            for (String h : new String[]{"user_token", "authorization", "token", "signtoken"}) {
                String t = r.header(h).replace("Bearer ", "").trim();
                if (!t.isEmpty() && usersByToken.containsKey(t)) {
                    u = usersByToken.get(t);
                    break;
                }
            }
        }
        if (u == null) {
            String t = r.p("token", "user_token", "signToken", "TokenId").replace("Bearer ", "");
            u = usersByToken.get(t);
        }
        if (u == null) throw new StandInServer.Fail("993", "登录已失效，请重新登录");
        return u;
    }

    /** The caller if known, else null (for answers that differ only in detail when logged in). */
    User userOrNull(StandInServer.Req r) {
        try {
            return user(r);
        } catch (StandInServer.Fail f) {
            return null;
        }
    }

    // ---- dates and prices ---------------------------------------------------------------------

    static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "MM-dd HH:mm"};

    static Date parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String v = s.trim();
        if (v.matches("\\d{10,13}")) return new Date(v.length() == 10 ? Long.parseLong(v) * 1000 : Long.parseLong(v));
        for (String f : DATE_FORMATS) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.ROOT);
                df.setLenient(false);
                Date d = df.parse(v);
                if (f.startsWith("MM")) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    c.setTime(d);
                    c.set(Calendar.YEAR, year);
                    return c.getTime();
                }
                return d;
            } catch (java.text.ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    static Date needDate(String s, String what) {
        Date d = parseDate(s);
        if (d == null) throw new StandInServer.Fail("1001", what + "格式不正确");
        return d;
    }

    static String fmt(Date d) {
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(d);
    }

    static String fmtSec(Date d) {
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    static String fmtDay(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    static Date addDays(Date d, int n) {
        return new Date(d.getTime() + n * 86_400_000L);
    }

    /** Rental days as the app counts them (DateFormatUtils.dateDiff): started 24-hour periods, at least one. */
    static int days(Date start, Date end) {
        long ms = end.getTime() - start.getTime();
        if (ms <= 0) throw new StandInServer.Fail("1003", "还车时间须晚于取车时间");
        return (int) Math.max(1, (ms + 86_400_000L - 1) / 86_400_000L);
    }

    boolean isHoliday(Date day) {
        String ds = fmtDay(day);
        for (JsonObject h : list("holidays")) if (s(h, "date").equals(ds)) return true;
        return false;
    }

    /** Rent of one day: the car's daily price, raised on weekends and holidays (data.json factors). */
    double dayPrice(JsonObject car, Date day) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        JsonObject f = obj("pricing");
        double factor = isHoliday(day) ? d(f, "holidayFactor") : (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) ? d(f, "weekendFactor") : 1;
        return round(d(car, "price") * (factor <= 0 ? 1 : factor));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        double r = round(v);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /** The price of renting a car for the dates, before discounts. */
    Quote quote(JsonObject car, Date start, Date end, int enjoyType) {
        Quote q = new Quote();
        q.days = days(start, end);
        for (int k = 0; k < q.days; k++) {
            Date day = addDays(start, k);
            double p = dayPrice(car, day);
            q.daily.add(new Object[]{fmtDay(day), p});
            q.carMoney += p;
        }
        q.carMoney = round(q.carMoney);
        q.serviceMoney = round(d(car, "service") * q.days);
        for (JsonObject e : list("enjoyments")) {
            if (i(e, "type") == enjoyType) q.enjoyMoney = round(d(e, "money") * q.days);
        }
        JsonObject f = obj("pricing");
        q.nightMoney = (night(start) ? d(f, "nightFee") : 0) + (night(end) ? d(f, "nightFee") : 0);
        q.deposit = d(car, "deposit");
        q.violationDeposit = d(car, "violationDeposit");
        q.total = round(q.carMoney + q.serviceMoney + q.enjoyMoney + q.nightMoney);
        return q;
    }

    /** A pick-up or return in the night window the confirm screen charges for: 21:00 on, before 08:00, or 08:00 sharp. */
    /**
     * The price of keeping the car from the order's end to a later one, as the renewal dialogs add it up: days
     * counted as the app does (whole days, and the rest as a full day over 7 hours, else half a day), the rent of
     * those days, service and protection per day times the days, and the night fee of the new return.
     */
    Quote reletQuote(JsonObject car, Date from, Date end, int enjoyType) {
        long ms = end.getTime() - from.getTime();
        if (ms <= 0) throw new StandInServer.Fail("1017", "续租时间须晚于原还车时间");
        long whole = ms / 86_400_000L, rest = ms % 86_400_000L;
        double extra = rest > 7 * 3_600_000L ? 1 : rest > 0 ? 0.5 : 0;
        Quote q = new Quote();
        q.dayCount = whole + extra;
        q.days = (int) Math.ceil(q.dayCount);
        for (int k = 0; k < whole; k++) q.carMoney += dayPrice(car, addDays(from, k));
        q.carMoney = round(q.carMoney + extra * dayPrice(car, addDays(from, (int) whole)));
        JsonObject e = enjoyment(enjoyType);
        q.servicePerDay = d(car, "service") + (e == null ? 0 : d(e, "money"));
        q.enjoyMoney = round(new java.math.BigDecimal(Double.toString(q.servicePerDay)).multiply(new java.math.BigDecimal(Double.toString(q.dayCount))).doubleValue());
        q.nightMoney = night(end) ? d(obj("pricing"), "nightFee") : 0;
        q.deposit = d(car, "deposit");
        q.violationDeposit = d(car, "violationDeposit");
        q.total = round(q.carMoney + q.enjoyMoney + q.nightMoney);
        return q;
    }

    /** The renewal of an order to a new return time. */
    Quote quote(Order o, Date end) {
        return reletQuote(car(o.productId), o.end, end, o.enjoyType);
    }

    boolean night(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int h = c.get(Calendar.HOUR_OF_DAY);
        return h > 20 || h < 8 || h == 8 && c.get(Calendar.MINUTE) == 0;
    }

    /** The protection that comes with a car's package (the fullest cover), or null for a car without a package. */
    JsonObject cover(JsonObject car) {
        if (i(car, "packageId") == 0) return null;
        JsonObject cover = null;
        for (JsonObject e : list("enjoyments")) if (cover == null || d(e, "money") > d(cover, "money")) cover = e;
        return cover;
    }

    JsonObject enjoyment(int type) {
        for (JsonObject e : list("enjoyments")) if (i(e, "type") == type) return e;
        return null;
    }

    /** The protection type an order of the car carries: its package's cover, else the basic one (type 1). */
    int coverType(JsonObject car) {
        JsonObject c = cover(car);
        return c == null ? 1 : i(c, "type");
    }

    /** Coupon value for an amount: fixed money, or a discount rate (0.9 = 10 % off); 0 if below its minimum. */
    static double couponValue(Map<String, Object> c, double amount) {
        if (c == null || ((Number) c.get("status")).intValue() != 0) return 0;
        if (amount < ((Number) c.get("minAmount")).doubleValue()) return 0;
        double rate = ((Number) c.get("discount")).doubleValue();
        double v = rate > 0 && rate < 1 ? amount * (1 - rate) : ((Number) c.get("money")).doubleValue();
        return round(Math.min(v, amount));
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> m : l) if (String.valueOf(m.get("id")).equals(id)) return m;
        return null;
    }

    /** The usable coupon worth most for the amount, or null. */
    static Map<String, Object> bestCoupon(User u, double amount) {
        Map<String, Object> best = null;
        for (Map<String, Object> c : u.coupons) if (couponValue(c, amount) > couponValue(best, amount)) best = c;
        return best;
    }

    /**
     * The stored shop order (maple card, ride pass, tailwind reservation) with this id or number, or
     * null: "status" 0 unpaid, 1 paid, 4 cancelled, 6 refunded (tests read what a job changed).
     */
    public synchronized Map<String, Object> mallOrder(String idOrNumber) {
        Map<String, Object> mo = mallOrders.get(idOrNumber);
        if (mo == null) for (Map<String, Object> x : mallOrders.values()) if (idOrNumber.equals(x.get("orderNumber")) || idOrNumber.equals(x.get("id"))) mo = x;
        return mo;
    }

    /** The user's shop and wallet-recharge orders, oldest first (tests read what a job stored). */
    public synchronized List<Map<String, Object>> mallOrdersOf(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : mallOrders.values()) if (String.valueOf(userId).equals(String.valueOf(x.get("userId")))) out.add(x);
        return out;
    }

    /** The stored order with this id, number or renewal id (tests read what a job changed). */
    public Order order(String idOrNumber) {
        if (idOrNumber == null || idOrNumber.isEmpty()) throw new StandInServer.Fail("1001", "缺少订单号");
        Order o = orders.get(idOrNumber);
        if (o == null) {
            for (Order x : orders.values()) if (x.number.equals(idOrNumber) || idOrNumber.equals(x.payNumber)) o = x;
            for (Order x : orders.values()) for (Relet rl : x.relets) if (rl.id.equals(idOrNumber) || rl.number.equals(idOrNumber)) o = x;
            if (o == null) throw new StandInServer.Fail("1004", "订单不存在");
        }
        return tick(o);
    }

    /**
     * Records a traffic violation of the car of an order, as the store's staff enter it from the
     * police notice: pending (state 0), no way of handling chosen yet (mode 0). Returns its id.
     */
    public synchronized String addViolation(String orderIdOrNumber, String plate, String time, String city, String place, String action,
                                            String code, int points, double fine) {
        Order o = order(orderIdOrNumber);
        User u = usersById.get(o.userId);
        JsonObject car = car(o.productId);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", nextId());
        v.put("orderNumber", o.number);
        v.put("orderDate", fmt(o.start) + " 至 " + fmt(o.end));
        v.put("productName", s(car, "name"));
        v.put("plate", plate);
        v.put("time", time);
        v.put("city", city);
        v.put("place", place);
        v.put("action", action);
        v.put("code", code);
        v.put("points", points);
        v.put("fine", fine);
        v.put("state", 0);
        v.put("mode", 0);
        v.put("photos", new ArrayList<String>());
        u.violations.add(0, v);
        return String.valueOf(v.get("id"));
    }

    /** A paid order moves on with the clock: in use from pick-up time, done at return time. */
    static Order tick(Order o) {
        if (!"1".equals(o.isPay)) return o;
        long now = System.currentTimeMillis();
        if (("0".equals(o.status) || "1".equals(o.status) || "2".equals(o.status) || "3".equals(o.status)) && now >= o.end.getTime()) o.status = "99";
        else if (("0".equals(o.status) || "1".equals(o.status) || "2".equals(o.status)) && now >= o.start.getTime()) o.status = "3";
        return o;
    }

    /** Records money moving on the user's wallet (positive in, negative out). */
    void walletLog(User u, String title, double amount, String kind) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId());
        m.put("title", title);
        m.put("money", round(amount));
        m.put("kind", kind);
        m.put("time", fmtSec(new Date()));
        m.put("balance", round(u.balance + u.give));
        u.walletLog.add(0, m);
    }

    /** Pays an amount from the wallet: recharged money first, then given money. */
    void spendWallet(User u, double amount, String title) {
        if (amount > u.balance + u.give + 1e-6) throw new StandInServer.Fail("2001", "钱包余额不足");
        double fromBalance = Math.min(u.balance, amount);
        u.balance = round(u.balance - fromBalance);
        u.give = round(u.give - (amount - fromBalance));
        walletLog(u, title, -amount, "spend");
    }

    // ---- state types ----------------------------------------------------------------------------

    public static final class User {
        public String id;
        public String phone;
        public String token;
        public double balance;
        public double give;
        public double cardBalance;
        public String name = "";
        public String email = "";
        public String idCard = "";
        public String driverLicence = "";
        /** The rest of the papers as typed in: idCardDate, idFront, idBack, driverDate, fileNumber, driverType, driverPhoto. */
        public final Map<String, String> papers = new LinkedHashMap<>();
        public Map<String, String> contact = new LinkedHashMap<>();
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        public final List<Map<String, Object>> reds = new ArrayList<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public final List<Map<String, Object>> walletLog = new ArrayList<>();
        public final List<Map<String, Object>> cardLog = new ArrayList<>();
        public final List<Map<String, Object>> invoiceHeads = new ArrayList<>();
        public final List<Map<String, Object>> invoices = new ArrayList<>();
        public final Set<String> favourites = new LinkedHashSet<>();
        public final List<Map<String, Object>> violations = new ArrayList<>();
    }

    public static final class Quote {
        public int days;
        /** A renewal's days as the app counts them (halves possible), and its service with protection per day. */
        public double dayCount;
        public double servicePerDay;
        public final List<Object[]> daily = new ArrayList<>();
        public double carMoney;
        public double serviceMoney;
        public double enjoyMoney;
        public double nightMoney;
        public double deposit;
        public double violationDeposit;
        public double total;
    }

    public static final class Relet {
        public String id;
        public String number;
        public Date oldEnd;
        public Date newEnd;
        public double days;
        public double money;
        public String isPay = "0";
        public String cancelled = "0";
        public Date created = new Date();
    }

    public static final class Order {
        public String id;
        public String number;
        public String payNumber;
        public String userId;
        public String productId;
        public String pickupCity = "";
        public String pickupPlace = "";
        public String returnCity = "";
        public String returnPlace = "";
        public Date start;
        public Date end;
        public Date created = new Date();
        public Date paidAt;
        public Quote quote;
        public int enjoyType;
        public String enjoyName = "";
        public String couponId = "";
        public String couponName = "";
        public double couponMoney;
        /** Paid from the user's maple cards (the confirm screen's card discount, fyCardMoney). */
        public double cardMoney;
        /** The wallet's part of an order paid partly from the wallet and the rest online; taken when the online part is paid. */
        public double walletPart;
        public List<String> redIds = new ArrayList<>();
        public double redMoney;
        public double total;
        /** "0" unpaid, "1" paid, "2" refunded/cancelled after paying, "3" cancelled unpaid. */
        public String isPay = "0";
        /** "0" booked, "1" confirmed, "2" car on the way, "3" in use, "5" violation check, "99" done. */
        public String status = "0";
        public String cancelReason = "";
        public boolean deleted;
        public boolean evaluated;
        public int score;
        public String comment = "";
        /** The trip survey's answer as sent (submitType "0" when declined); null until the user answers or declines it. */
        public Map<String, String> survey;
        public boolean invoiced;
        public final List<Relet> relets = new ArrayList<>();
        public final List<Map<String, Object>> payments = new ArrayList<>();
        public final List<Map<String, Object>> changes = new ArrayList<>();
        public String gift = "";
    }
}
