/*
 * Stand-in for the company's back end (not the real server): the route table of the stand-in
 * server. Each path of ApiService, HttpApi and APIService that a job calls maps to a function of
 * (request, state) that computes its answer; the envelope follows what the app checks for that
 * bean: legacy beans code "0000" + message, the login/SMS beans code "200", the Java services
 * code 200 (int) + msg/message. An unknown user is code "993", a missing field "1001", an unknown
 * order "1004", a wrong SMS code "400".
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer.Fail;
import server.StandInServer.Req;
import server.Store.Order;
import server.Store.Quote;
import server.Store.Relet;
import server.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Store.d;
import static server.Store.fmt;
import static server.Store.fmtDay;
import static server.Store.fmtSec;
import static server.Store.i;
import static server.Store.money;
import static server.Store.round;
import static server.Store.s;

final class Routes {
    enum Style { LEGACY, LOGIN, JAVA, UPPER }

    interface Fn {
        Object handle(Req r);
    }

    static final class Route {
        final Style style;
        final Fn fn;

        Route(Style style, Fn fn) {
            this.style = style;
            this.fn = fn;
        }
    }

    private final Map<String, Route> table = new HashMap<>();
    private final Store st;

    Route find(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        Route r = table.get(p);
        if (r != null) return r;
        // paths with a trailing {id}: .../getRidePassDetail/{passId}, .../cancelOrderCallBack/{orderId}
        int i = p.lastIndexOf('/');
        return i > 0 ? table.get(p.substring(0, i) + "/{}") : null;
    }

    private void on(Style s, Fn fn, String... paths) {
        for (String p : paths) table.put(p.toLowerCase(Locale.ROOT), new Route(s, fn));
    }

    // ---- envelopes ----------------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = m("code", "0000", "message", "成功");
        m.putAll(m(kv));
        return m;
    }

    static Map<String, Object> okJava(Object data) {
        return m("code", 200, "msg", "成功", "message", "成功", "data", data);
    }

    static Map<String, Object> okLogin(Object... kv) {
        Map<String, Object> m = m("code", "200", "msg", "成功", "message", "成功");
        m.putAll(m(kv));
        return m;
    }

    static Object error(Style s, String code, String message) {
        switch (s) {
            case JAVA:
                int c;
                try {
                    c = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    c = 500;
                }
                return m("code", c == 200 ? 500 : c, "msg", message, "message", message, "data", null);
            case UPPER:
                return m("Code", code, "Message", message, "code", code, "message", message);
            default:
                return m("code", code, "message", message, "msg", message);
        }
    }

    // ---- the table ------------------------------------------------------------------------------

    Routes(Store st) {
        this.st = st;
        startAndHome();
        login();
        places();
        cars();
        orders();
        payAndDiscounts();
        afterBooking();
        walletAndCards();
        account();
        invoices();
        promotions();
        extras();
    }

    // start chain, update check, open-screen ad, holidays, static texts
    private void startAndHome() {
        on(Style.LEGACY, r -> {
            JsonObject v = st.obj("version");
            User u = st.usersById.get(r.p("user_id"));
            if (u != null) u.contact.put("registrationId", r.p("Registration_id"));
            return ok("data", m("bigversion", s(v, "bigversion"), "smallversion", s(v, "smallversion"), "isUpdate", i(v, "isUpdate"),
                    "versiontext", s(v, "versiontext"), "privacyversion", s(v, "privacyversion")), "URL", st.url(s(v, "URL")));
        }, "api/Often_Car/GetRegistrationid");
        on(Style.JAVA, r -> okJava(i(st.data, "preparationHours")), "api/Product/GetPreparationTime");
        on(Style.JAVA, r -> okJava(Collections.singletonList(m("type", "1", "version", s(st.obj("version"), "privacyversion") + ".0.0"))),
                "manage/fy-client-api/v1/staticVersionConfigure/listed");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("staticConfig")) {
                out.add(m("mapCode", s(c, "mapCode"), "content", s(c, "content"), "textColor", s(c, "textColor"), "textPellucid", i(c, "textPellucid")));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/staticTextConfigure/listed");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : st.list("openScreen")) {
                out.add(m("name", s(a, "name"), "imageUrl2", st.url(s(a, "image")), "APPUrl", st.url(s(a, "url"))));
            }
            return ok("data", out, "ossurl", "");
        }, "api/Banner/GetOpenScreenUrl");
        on(Style.JAVA, r -> {
            Date from = Store.parseDate(r.p("startDate"));
            String since = fmtDay(from == null ? new Date() : from);
            List<Object> out = new ArrayList<>();
            for (JsonObject h : st.list("holidays")) {
                if (s(h, "date").compareTo(since) >= 0) out.add(m("date", s(h, "date"), "name", s(h, "name"), "holidayDate", s(h, "date"), "holidayName", s(h, "name")));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/holiday/list");
        on(Style.LEGACY, r -> {
            User u = st.userOrNull(r);
            if (u != null) u.contact.put("lastOpen", fmtSec(new Date()));
            return ok();
        }, "api/OpenAppRecord/AddOpenAppRecord", "api/OpenAppRecord/OrderCancelRecord");
        on(Style.LEGACY, r -> ok("data", fmtSec(new Date()), "serverTime", fmtSec(new Date())), "api/ServerTime/GetServerTime");
        on(Style.JAVA, r -> {
            // the lines of the city asked for (a line without cityIds runs everywhere); the Home tab shows the first two
            List<Object> out = new ArrayList<>();
            JsonObject city = st.city(r.p("cityName", "city"));
            for (JsonObject p : st.list("productLines")) {
                if (!strings(p, "cityIds").isEmpty() && (city == null || !strings(p, "cityIds").contains(s(city, "id")))) continue;
                out.add(m("navigationId", s(p, "navigationId"), "navigationName", s(p, "name"), "name", s(p, "name"),
                        // a page path becomes an address; a Home fragment's name (HomeFragment picks its tab by it) goes as it is
                        "openUrl", s(p, "openUrl").contains("/") ? st.url(s(p, "openUrl")) : s(p, "openUrl"),
                        "candidateIconDisplayUrl", st.url(s(p, "icon")), "selectedIconDisplayUrl", st.url(s(p, "icon"))));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/productNavigation/listed");
        on(Style.LEGACY, r -> m("code", "200", "message", "成功", "data", m("url", st.url(s(st.obj("pages"), "subscribe")))),
                "manage/fy-client-api/v1/productNavigation/fixed");
        on(Style.LEGACY, r -> ok("isOpen", true, "listTips", "取车时请携带本人身份证和驾驶证", "detailTips",
                "押金在还车后原路退回；夜间（22:00-08:00）取还车每次加收" + money(d(st.obj("pricing"), "nightFee")) + "元"), "api/Product/FriendlyTips");
    }

    // SMS code, login, agreements, log out, account cancel
    private void login() {
        on(Style.LOGIN, r -> {
            String phone = Store.phoneOf(r.need("aes_mobile", "mobile", "phone", "tel"));
            st.sendSms(phone);
            return okLogin("sessionId", Integer.toHexString(phone.hashCode()));
        }, "manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/appSendingSmsNew");
        on(Style.LOGIN, r -> {
            String phone = Store.phoneOf(r.need("aes_mobile", "mobile", "phone"));
            String code = r.need("check_num", "code", "smsCode");
            String want = st.smsCodes.get(phone);
            if (want == null || !want.equals(code)) throw new Fail("400", "验证码错误");
            String inviter = r.p("invitationTel");
            if (!inviter.isEmpty() && !inviter.matches("1\\d{10}")) throw new Fail("443", "邀请人手机号不正确");
            st.smsCodes.remove(phone);
            return loginAnswer(st.userForPhone(phone));
        }, "manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/netUserLogin");
        on(Style.LOGIN, r -> {
            // one-key login: the carrier SDK is not here, so only a request that names the phone logs in
            String phone = Store.phoneOf(r.p("aes_mobile", "mobile", "phone"));
            if (phone.isEmpty()) throw new Fail("401", "一键登录不可用，请使用验证码登录");
            return loginAnswer(st.userForPhone(phone));
        }, "manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/netOneCheckLoginIntegration", "api/OneClickLogin/mobileQuery");
        on(Style.LEGACY, r -> {
            JsonObject a = st.obj("agreements");
            Map<String, Object> out = ok();
            for (String k : a.keySet()) out.put(k, st.url(s(a, k)));
            return out;
        }, "api/Login/Agreement");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            st.usersByToken.remove(u.token);
            u.token = null;
            return ok();
        }, "api/Login/ClearToken");
        // change phone: SMS to the old phone, check it, SMS to the new phone, bind it
        on(Style.LEGACY, r -> {
            String phone = Store.phoneOf(r.p("tel", "mobile", "phone", "Telphone", "newTel"));
            User u = st.userOrNull(r);
            if (phone.isEmpty() && u != null) phone = u.phone;
            if (phone.isEmpty()) throw new Fail("1001", "缺少手机号");
            st.sendSms(phone);
            return ok("msg", "发送成功", "sessionId", Integer.toHexString(phone.hashCode()));
        }, "api/Login/SendingPhone", "api/Login/SendingSMSPub", "manage/fy-client-api/v1/sms/verificationCode");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            st.checkSms(u.phone, r.need("check_num", "code", "checkNum", "yzm"), "400");
            u.contact.put("phoneVerified", "1");
            return ok();
        }, "api/Login/ChangePhoneYZ");
        // first step of the change: the phone shown as the current one must be the user's
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            if (!Store.phoneOf(r.need("mobile", "tel", "phone")).equals(u.phone)) throw new Fail("1011", "原手机号不正确");
            return ok();
        }, "api/Login/ReplacementVerification");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            if (!"1".equals(u.contact.get("phoneVerified"))) throw new Fail("1005", "请先验证原手机号");
            String phone = Store.phoneOf(r.need("tel", "mobile", "phone", "newTel", "Telphone"));
            st.checkSms(phone, r.need("check_num", "code", "checkNum", "yzm"), "400");
            if (st.usersByPhone.containsKey(phone)) throw new Fail("1006", "该手机号已注册");
            st.usersByPhone.remove(u.phone);
            u.phone = phone;
            st.usersByPhone.put(phone, u);
            u.contact.remove("phoneVerified");
            return ok();
        }, "api/Login/BindANewPhone");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            for (Order o : st.orders.values()) {
                if (o.userId.equals(u.id) && "1".equals(o.isPay) && !"99".equals(o.status)) throw new Fail("1007", "您有进行中的订单，暂不能注销");
            }
            if (u.balance > 0) throw new Fail("1008", "钱包仍有余额，请先提现");
            return ok();
        }, "api/Login/LogoutCheck");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String code = r.p("check_num", "code", "checkNum", "yzm");
            if (!code.isEmpty()) st.checkSms(u.phone, code, "400");
            st.usersByPhone.remove(u.phone);
            st.usersById.remove(u.id);
            st.usersByToken.remove(u.token);
            return ok();
        }, "api/Login/Logout");
        // LogoutInstructionsBean: message is the list of paragraphs, cancellation the notice page
        on(Style.LEGACY, r -> ok("message", Arrays.asList("注销后账户信息、优惠券和余额将无法找回。", "进行中的订单须先完成，钱包余额须先提现。"),
                "cancellation", st.url("page/logout")), "api/Login/LogoutInstructions");
    }

    private Map<String, Object> loginAnswer(User u) {
        String token = st.issueToken(u);
        return okLogin("data", m("user_id", u.id, "signToken", token, "loginToken", token, "mobile", u.phone), "user_id", u.id, "mobile", u.phone);
    }

    // cities, stores, delivery areas
    private void places() {
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("cities")) out.add(m("id", s(c, "id"), "cityName", s(c, "name"), "isDistantOpen", s(c, "isDistantOpen"), "letter", s(c, "letter")));
            return ok("data", out, "locationIsOpen", "1");
        }, "api/Citys/citysNew", "api/Citys/DifferentAreaCityListAll");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("cities")) out.add(m("id", s(c, "id"), "cityId", s(c, "id"), "cityName", s(c, "name"), "isDistantOpen", s(c, "isDistantOpen"),
                    "letter", s(c, "letter"), "latitude", d(c, "latitude"), "longitude", d(c, "longitude")));
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/city/list");
        on(Style.LEGACY, r -> {
            String city = cityParam(r);
            return ok("data", m("shopisAny", !st.stores(city, "shop").isEmpty(), "distributionisAny", !st.stores(city, "area").isEmpty()));
        }, "api/Citys/IsAnyShop_Distribution", "api/Citys/IsAnyShop");
        on(Style.LEGACY, r -> {
            JsonObject c = st.city(cityParam(r));
            if (c == null) throw new Fail("1009", "城市未开通");
            return ok("isDistantOpen", s(c, "isDistantOpen"));
        }, "api/ShopList/ByCityGetIsDistantOpen");
        on(Style.LEGACY, r -> {
            String key = r.p("keyword", "keyWord", "key", "shopName", "name");
            List<Object> out = new ArrayList<>();
            for (JsonObject s : st.stores(cityParam(r), "shop")) {
                if (!key.isEmpty() && !s(s, "name").contains(key) && !s(s, "address").contains(key)) continue;
                out.add(m("shopId", s(s, "id"), "shopName", s(s, "name"), "shopAdress", s(s, "address"), "latitude", d(s, "latitude"), "longitude", d(s, "longitude"),
                        "startBusiness", s(s, "open"), "endBusiness", s(s, "close"), "ckServicing", 1, "rkServicing", 1));
            }
            return ok("data", out);
        }, "api/ShopList/ShopLists");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject s : st.stores(cityParam(r), "area")) {
                out.add(m("placeId", s(s, "id"), "placeName", s(s, "name"), "placeAddress", s(s, "address"), "latitude", d(s, "latitude"), "longitude", d(s, "longitude"),
                        "startBusiness", s(s, "open"), "endBusiness", s(s, "close"), "ckServicing", 1, "rkServicing", 1, "carryMoney", money(d(s, "fee"))));
            }
            return ok("data", out);
        }, "api/ShopList/DistributionSites");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (String type : new String[]{"shop", "area"}) {
                List<Object> places = new ArrayList<>();
                for (JsonObject s : st.stores(cityParam(r), type)) {
                    places.add(m("type", type.equals("area"), "placeName", s(s, "name"), "placeId", s(s, "id"), "longitude", d(s, "longitude"), "latitude", d(s, "latitude")));
                }
                out.add(m("areaName", type.equals("shop") ? "门店" : "送车上门", "type", type.equals("shop") ? 1 : 2, "carryplaceList", places));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/product/popularAddress");
        on(Style.LEGACY, r -> {
            JsonObject c = st.city(cityParam(r));
            List<Object> out = new ArrayList<>();
            double lat = num(r.p("latitude", "lat")), lng = num(r.p("longitude", "lng"));
            for (JsonObject s : st.stores(cityParam(r), null)) {
                out.add(m("shopType", s(s, "type").equals("shop") ? "1" : "2", "name", s(s, "name"), "address", s(s, "address"), "latitude", s(s, "latitude"),
                        "longitude", s(s, "longitude"), "distance", lat == 0 ? "" : money(distanceKm(lat, lng, d(s, "latitude"), d(s, "longitude"))),
                        "startBusiness", s(s, "open"), "endBusiness", s(s, "close"), "id", s(s, "id")));
            }
            return ok("data", out, "isDistantOpen", c == null ? "0" : s(c, "isDistantOpen"));
        }, "api/ShopList/ShopByCity");
        on(Style.LEGACY, r -> {
            JsonObject s = st.store(r.need("shopId", "ShopId", "id", "shopName"));
            if (s == null) throw new Fail("1010", "门店不存在");
            return ok("ossurl", "", "data", Collections.singletonList(m("shopName", s(s, "name"), "shopAddress", s(s, "address"), "startBusiness", s(s, "open"),
                    "endBusiness", s(s, "close"), "mobile", s(s, "tel"), "latitude", s(s, "latitude"), "longitude", s(s, "longitude"),
                    "pickcarguide", "到店出示证件即可取车", "returncarguide", "还车时请将车辆停至门店指定车位")),
                    "shopimgdata", Collections.singletonList(m("imageType", 1, "imageUrl", st.url("img/shop-" + s(s, "id") + ".png"))));
        }, "api/ShopList/ShopByCityDetails");
        Fn circle = r -> {
            double lat = num(r.p("latitude", "lat", "pickupLatitude")), lng = num(r.p("longitude", "lng", "pickupLongitude"));
            // the search page sends the two the other way round: a latitude beyond 90 is the longitude
            if (Math.abs(lat) > 90) {
                double t = lat;
                lat = lng;
                lng = t;
            }
            JsonObject c = st.city(cityParam(r));
            List<Object> places = new ArrayList<>();
            boolean inside = false;
            for (JsonObject s : st.stores(cityParam(r), "area")) {
                double km = distanceKm(lat, lng, d(s, "latitude"), d(s, "longitude"));
                inside |= km <= 15;
                places.add(m("placeId", s(s, "id"), "placeName", s(s, "name"), "placeAddress", s(s, "address"), "latitude", s(s, "latitude"), "longitude", s(s, "longitude"),
                        "distance", money(km), "carryMoney", money(d(s, "fee")), "startBusiness", s(s, "open"), "endBusiness", s(s, "close"), "ckServicing", "1", "rkServicing", "1"));
            }
            return m("code", "0000", "message", "成功", "data", m("distribution", inside, "carryPlaceList", places, "distantOpen", c != null && "1".equals(s(c, "isDistantOpen")),
                    "startTime", "08:00", "endTime", "21:00"), "isDistribution", inside, "isDistantOpen", c != null && "1".equals(s(c, "isDistantOpen")));
        };
        on(Style.LEGACY, circle, "api/Product/IsDistributioncircle", "api/Product/IsDistributioncircleV3");
        on(Style.LEGACY, r -> {
            String city = cityParam(r);
            List<JsonObject> areas = st.stores(city, "area");
            JsonObject c = st.city(city);
            String cityName = c == null ? city : s(c, "name");
            String circle1 = areas.isEmpty() ? "" : s(areas.get(0), "id");
            return m("code", "200", "msg", "成功", "data", m("carId", r.p("carId", "productId"), "pickupCircleId", circle1, "pickupCityName", cityName,
                    "returnCircleId", circle1, "returnCityName", cityName));
        }, "api/Product/GetOptimalCircleV3");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement k : st.arr("keywords")) out.add(m("showWord", k.getAsString(), "searchWord", k.getAsString()));
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/keyword/listed");
        on(Style.JAVA, r -> {
            String key = r.p("keyword", "keyWord", "searchWord", "key");
            String city = cityParam(r);
            // with the booking dates: rent per day averaged over them (basicsPrice, shown) against the day price (oldPrice), stock left for them
            Date start = Store.parseDate(r.p("startTime", "get_time")), end = Store.parseDate(r.p("endTime", "back_time"));
            boolean dated = start != null && end != null && end.after(start);
            List<Object> cars = new ArrayList<>(), none = new ArrayList<>(), shops = new ArrayList<>(), places = new ArrayList<>();
            for (JsonObject car : carsIn(city)) {
                if (!key.isEmpty() && !(s(car, "name") + st.brandName(car) + s(car, "labels") + s(car, "seats")).contains(key)) continue;
                double day = dayRent(car, start, end);
                int left = dated ? available(car, start, end) : i(car, "stock");
                Map<String, Object> c = m("id", s(car, "id"), "productName", s(car, "name"), "brandId", s(car, "brandId"), "brandName", st.brandName(car),
                        "productImage", st.url(s(car, "image")), "seatNumber", s(car, "seats"), "labelName", String.join(" ", strings(car, "labels")),
                        "basePrice", money(day), "basicsPrice", money(day), "oldPrice", money(d(car, "price")), "serviceMoney", money(d(car, "service")),
                        "usableStock", String.valueOf(left), "canUseInventory", String.valueOf(left), "evaluationQty", String.valueOf(reviews(car).size()),
                        "energyType", i(car, "energyType"), "variableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement"),
                        "positiveReviewRate", i(car, "rating"), "numberOfEvaluations", reviews(car).size(), "radar", "倒车雷达", "safetyBag", "", "oneHundred", "");
                (left > 0 ? cars : none).add(c);
            }
            for (JsonObject s : st.stores(city, null)) {
                if (!key.isEmpty() && !(s(s, "name") + s(s, "address")).contains(key)) continue;
                if (s(s, "type").equals("area")) {
                    places.add(m("placeId", s(s, "id"), "placeName", s(s, "name"), "placeAddress", s(s, "address"), "longitude", d(s, "longitude"), "latitude", d(s, "latitude"),
                            "distance", "", "carryMoney", money(d(s, "fee")), "rkServicing", "1", "ckServicing", "1", "startBusiness", s(s, "open"), "endBusiness", s(s, "close")));
                    continue;
                }
                shops.add(m("shopId", s(s, "id"), "shopName", s(s, "name"), "shopAdress", s(s, "address"), "longitude", s(s, "longitude"), "latitude", s(s, "latitude"),
                        "rkServicing", "1", "ckServicing", "1", "startBusiness", s(s, "open"), "endBusiness", s(s, "close")));
            }
            return okJava(m("ossUrl", "", "rentData", cars, "notRentData", none, "shopDt", shops, "carryPlaceDt", places));
        }, "manage/fy-client-api/v1/netOpenApi/shop/listed");
    }

    // car list, detail, price calendar, favourites, comments
    private void cars() {
        on(Style.LEGACY, r -> {
            Search q = search(r);
            List<Object> rent = new ArrayList<>(), notRent = new ArrayList<>();
            for (JsonObject car : q.cars) {
                // totals as the confirm screen will price the car: with its package's protection
                Quote qt = st.quote(car, q.start, q.end, st.coverType(car));
                (available(car, q.start, q.end) > 0 ? rent : notRent).add(rentData(car, qt, q));
            }
            List<Object> brands = new ArrayList<>(), models = new ArrayList<>();
            for (JsonObject b : st.list("brands")) {
                int n = 0;
                for (JsonObject car : q.all) if (s(car, "brandId").equals(s(b, "id"))) n++;
                if (n > 0) brands.add(m("Id", s(b, "id"), "name", s(b, "name"), "num", n, "type", q.brands.contains(s(b, "id")), "BrandImage", st.url(s(b, "image"))));
            }
            for (JsonObject md : st.list("models")) models.add(m("Id", s(md, "id"), "carmodel", s(md, "name"), "type", q.models.contains(s(md, "id"))));
            List<Object> sorts = Arrays.asList(m("Id", "0", "name", "推荐排序", "type", q.sort == 0), m("Id", "1", "name", "价格从低到高", "type", q.sort == 1),
                    m("Id", "2", "name", "价格从高到低", "type", q.sort == 2));
            return ok("ossurl", "", "isSift", q.filtered ? 1 : 0, "rentData", rent, "notRentData", notRent, "brandData", brands, "packageBrandData", brands,
                    "carModelData", models, "rentSort", sorts, "tabData", labels(), "tabDataList", tabList(), "IsJYSFlg", 0);
        }, "api/Product/ProductListNew");
        Fn carList = r -> {
            Search q = search(r);
            List<Object> out = new ArrayList<>();
            for (JsonObject car : q.cars) {
                Quote qt = st.quote(car, q.start, q.end, 1);
                int left = available(car, q.start, q.end);
                out.add(m("productId", s(car, "id"), "productName", s(car, "name"), "productPrice", money(qt.carMoney / qt.days), "basicsPrice", money(qt.carMoney / qt.days),
                        "stock", left, "rentableDate", left > 0 ? null : "无可租车辆", "rentablePickUp", fmt(q.start), "rentableReturn", fmt(q.end),
                        "evaluationQty", String.valueOf(reviews(car).size()), "outputVolume", s(car, "displacement"), "seatNumber", s(car, "seats"),
                        "variableBox", s(car, "gearbox"), "packageId", i(car, "packageId"), "tabList", strings(car, "labels"), "activityList", new ArrayList<>(),
                        "gg_type", 0, "type", 0, "openUrl", "", "showAreaTitle", "", "imgUrl", st.url(s(car, "image")), "productImageV55", st.url(s(car, "image")),
                        "cpId", s(car, "id"), "carModle", modelName(car), "energyType", energyName(car), "companyType", 0, "isPorsche", false,
                        "totalPrice", money(qt.total), "rentDays", qt.days));
            }
            return okJava(m("productList", out, "total", out.size()));
        };
        on(Style.JAVA, carList, "api/Product/GetProductListForAppV3", "manage/fy-client-api/v1/netOpenApi/product/listPage");
        on(Style.LEGACY, r -> {
            Search q = search(r);
            List<Object> out = new ArrayList<>();
            for (JsonObject car : q.cars) out.add(productListItem(car, st.quote(car, q.start, q.end, st.coverType(car)), available(car, q.start, q.end)));
            return ok("ossurl", "", "data", page(out, r));
        }, "api/Product/ProductList", "api/Product/SimilarProduct");
        on(Style.LEGACY, r -> {
            // cars the order can change to: same city and dates, another car with stock
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id"));
            List<Object> out = new ArrayList<>();
            for (JsonObject car : carsIn(o.pickupCity)) {
                if (s(car, "id").equals(o.productId) || available(car, o.start, o.end) <= 0) continue;
                Quote qt = st.quote(car, o.start, o.end, o.enjoyType);
                // the car's price for the dates without the night fees (those stay with the times); the app takes the order's
                // CarMoney + EnjoyServiceMoney off it, which is the difference charged
                Map<String, Object> item = productListItem(car, qt, available(car, o.start, o.end));
                item.put("TotalProductPrice", money(qt.total - qt.nightMoney));
                item.put("DifferencePrice", money(qt.total - o.quote.total));
                out.add(item);
            }
            return ok("ossurl", "", "data", out);
        }, "api/Product/ProductListChangeNew");
        on(Style.LEGACY, r -> productDetail(r), "api/Product/ProductDetailsNew_q", "api/Product/ProductDetailsBlindbox_q");
        Fn legacyCalendar = r -> {
            JsonObject car = st.car(r.need("product_id", "productId", "Id", "id", "pid"));
            List<Object> months = new ArrayList<>();
            // The callers send months ("2024/11,2024/12") and read data[i] as the i-th of them, one entry per day.
            for (Object[] mo : r.p("months").isEmpty() ? calendar(car) : calendar(car, r.p("months"))) {
                List<Object> days = new ArrayList<>();
                for (Object[] day : (List<Object[]>) mo[2]) days.add(m("dayofmonth", day[0], "ishighlight", day[1], "rent", day[2]));
                months.add(m("year", mo[0], "month", mo[1], "p_calendar", days));
            }
            return ok("data", months);
        };
        on(Style.LEGACY, legacyCalendar, "api/Product/GetPriceCalendar", "api/Product/GetPriceCalendarNews");
        on(Style.JAVA, r -> {
            JsonObject car = st.car(r.need("productId", "product_id", "id", "pid"));
            List<Object> months = new ArrayList<>();
            for (Object[] mo : calendar(car)) {
                List<Object> days = new ArrayList<>();
                for (Object[] day : (List<Object[]>) mo[2]) days.add(m("dayofmonth", String.valueOf(day[0]), "ishighlight", String.valueOf(day[1]), "dailyRent", money((Double) day[2])));
                months.add(m("year", String.valueOf(mo[0]), "month", mo[1], "p_calendar", days));
            }
            return okJava(months);
        }, "manage/fy-client-api/v1/netOpenApi/productPriceCalendar/listed");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String id = s(st.car(r.need("product_id", "productId", "Id", "pid")), "id");
            String want = r.p("type", "isCollection", "isCollect", "status");
            boolean add = want.isEmpty() ? !u.favourites.contains(id) : want.equals("1");
            if (add) u.favourites.add(id);
            else u.favourites.remove(id);
            return ok("isCollection", add ? 1 : 0);
        }, "api/Product/DoProductForCollection");
        // favourites: those rentable in the chosen city (localData, with stock for the chosen dates) and the others (otherData)
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            JsonObject city = st.city(cityParam(r));
            Date start = Store.parseDate(r.p("startTime")), end = Store.parseDate(r.p("endTime"));
            List<Object> local = new ArrayList<>(), other = new ArrayList<>();
            for (String id : u.favourites) {
                JsonObject car = st.byId("cars", id);
                if (car == null) continue;
                boolean here = city != null && strings(car, "cityIds").contains(s(city, "id"));
                int stock = here && start != null && end != null && start.before(end) ? available(car, start, end) : 0;
                (here ? local : other).add(m("Id", id, "ProductId", id, "ProductName", s(car, "name"), "ProductImage", st.url(s(car, "image")), "BasePrice", d(car, "price"),
                        "BasicsPrice", dayRent(car, start, end), "SeatNumber", s(car, "seats"), "VariableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement"),
                        "LabelName", String.join(" ", strings(car, "labels")), "CityName", cityNames(car), "CarCityName", here ? s(city, "name") : cityNames(car),
                        "BrandName", st.brandName(car), "BrandId", s(car, "brandId"), "carModelId", s(car, "modelId"), "carModelName", modelName(car),
                        "CollectionType", true, "CanUseInventory", stock, "UsableStock", stock, "EvaluationQty", String.valueOf(reviews(car).size()),
                        "isUpDown", "1", "IsHasSkuPackage", i(car, "packageId")));
            }
            return ok("localData", local, "otherData", other, "ossurl", "");
        }, "api/Product/ProductCollectionList");
        on(Style.LEGACY, r -> {
            JsonObject car = st.car(r.need("product_id", "productId", "pid", "Id"));
            List<Object> list = reviews(car);
            float sum = 0;
            for (Object x : list) sum += (Float) ((Map<?, ?>) x).get("carPoint");
            return ok("average", list.isEmpty() ? (float) i(car, "rating") / 20f : sum / list.size(), "number", list.size(), "data", page(list, r));
        }, "api/OrderComment/OrderCommentList");
        on(Style.LEGACY, r -> {
            JsonObject car = st.car(r.need("product_id", "productId", "pid", "Id"));
            Date start = Store.parseDate(r.p("startTime", "YPickupCarTime", "start_time"));
            if (start == null) start = new Date();
            List<Object> cal = new ArrayList<>();
            String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            for (int k = 0; k < 7; k++) {
                Date day = Store.addDays(start, k);
                Calendar c = Calendar.getInstance();
                c.setTime(day);
                cal.add(m("ProductTime", fmtDay(day), "Price", (int) st.dayPrice(car, day), "DayOfWeek", week[c.get(Calendar.DAY_OF_WEEK) - 1]));
            }
            return ok("dateTime", fmtSec(new Date()), "wxQRCode", st.url("img/qr-wx-" + s(car, "id") + ".png"), "appQRCode", st.url("img/qr-app-" + s(car, "id") + ".png"),
                    "price", d(car, "price"), "Calendar", cal, "tabList", strings(car, "labels"));
        }, "api/Product/ProductShare");
        on(Style.LEGACY, r -> {
            JsonObject car = st.car(r.need("productId", "product_id", "id", "pid"));
            return m("code", "200", "message", "成功", "data", m("materialUrlList", Arrays.asList(st.url(s(car, "image")), st.url("img/car-" + s(car, "id") + "-inside.png"))));
        }, "manage/fy-client-api/v1/product/config/list");
        on(Style.JAVA, r -> {
            String city = cityParam(r);
            List<JsonObject> banners = st.list("banners");
            if (banners.isEmpty()) return okJava(null);
            JsonObject b = banners.get(Math.abs(city.hashCode()) % banners.size());
            return okJava(m("id", s(b, "id"), "placeType", 1, "showImgUrl", st.url(s(b, "image")), "showPlace", "3", "openType", "1", "openUrl", st.url(s(b, "url")),
                    "showAreaTitle", s(b, "name")));
        }, "manage/fy-client-api/v1/showArea/insertsList");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            out.add(m("type", true, "name", "全部车型", "sideBarName", "全部车型", "productType", 0, "promotionList", new ArrayList<>()));
            for (JsonObject b : st.list("brands")) {
                out.add(m("type", false, "name", s(b, "name"), "sideBarName", s(b, "name"), "productType", 1, "brandIds", s(b, "id"), "carModelIds", "", "energyTypeIds", "",
                        "productIds", "", "promotionList", new ArrayList<>()));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/sideBarManage/listed");
        on(Style.JAVA, r -> {
            JsonObject car = st.car(r.need("productId", "product_id", "id"));
            Date start = Store.needDate(r.p("pickupTime", "startTime", "pickupDateTime"), "取车时间");
            Date end = Store.needDate(r.p("returnTime", "endTime", "returnDateTime"), "还车时间");
            Quote q = st.quote(car, start, end, st.coverType(car));
            return okJava(m("pickupDate", fmtDay(start), "pickupTime", fmt(start).substring(11), "pickupWeek", week(start), "returnDate", fmtDay(end),
                    "returnTime", fmt(end).substring(11), "returnWeek", week(end), "rentDay", String.valueOf(q.days), "discountAmount", "0", "totalPrice", money(q.total),
                    "pickupDateTime", fmt(start), "returnDateTime", fmt(end), "reductionName", "", "limitingCondition", null, "startDate", fmtDay(start),
                    "endDate", fmtDay(end), "startTime", fmt(start).substring(11), "schStartDate", fmtDay(start), "schEndDate", fmtDay(end)));
        }, "manage/fy-client-api/v1/netOpenApi/productActivity/detail");
        on(Style.LEGACY, r -> {
            List<JsonObject> b = st.list("banners");
            List<Object> a = new ArrayList<>();
            for (JsonObject x : b) {
                a.add(m("Id", i(x, "id"), "platformtype", 1, "entrytype", 1, "IsUpdown", 1, "starttime", "", "endtime", "",
                        "bloginisshow", 1, "blogincardname", s(x, "name"), "bloginimgsrc", st.url(s(x, "image")), "bloginpagejumpoptions", 1, "bloginpagejumpsrc", st.url(s(x, "url")),
                        "aloginisshow", 1, "alogincardname", s(x, "name"), "aloginimgsrc", st.url(s(x, "image")), "aloginpagejumpoptions", 1, "aloginpagejumpsrc", st.url(s(x, "url"))));
            }
            return ok("ossurl", "", "data_a", a, "data_b", new ArrayList<>(), "data_c", new ArrayList<>(), "data_d", new ArrayList<>());
        }, "api/Banner/IndexActivityABCD");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : st.list("brands")) out.add(m("Id", s(b, "id"), "BrandName", s(b, "name"), "BrandImgUrl", st.url(s(b, "image")), "name", s(b, "name")));
            return ok("data", out, "ossurl", "");
        }, "api/Brand/GetBrandImgUrl", "api/Brand/getBrand");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject md : st.list("models")) out.add(m("Id", s(md, "id"), "CarModelName", s(md, "name"), "carmodel", s(md, "name")));
            return ok("data", out);
        }, "api/CarModel/GetCarModelName");
    }

    // order create, lists, detail, cancel, delete
    private void orders() {
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            JsonObject car = st.car(r.need("product_id", "productId", "carId"));
            Date start = Store.needDate(r.need("YPickupCarTime", "startTime"), "取车时间");
            Date end = Store.needDate(r.need("YReturnCarTime", "endTime"), "还车时间");
            // 414/415 are the app's identity-check answers; a refusal with a reason to show is 1001
            if (start.getTime() < System.currentTimeMillis() - 3_600_000L) throw new Fail("1001", "取车时间已过，请重新选择");
            if (available(car, start, end) <= 0) throw new Fail("1001", "该时段车辆已租完，请选择其他车型");
            Order o = new Order();
            o.id = st.nextId();
            o.number = "FY" + new java.text.SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + o.id;
            o.userId = u.id;
            o.productId = s(car, "id");
            o.pickupCity = r.p("PickupCity", "cityName");
            o.returnCity = r.p("ReturnCity", "PickupCity");
            o.pickupPlace = placeName(r.p("PickupPlace"), r.p("pcarryplaceId"));
            o.returnPlace = placeName(r.p("ReturnPlace"), r.p("rcarryplaceId"));
            o.start = start;
            o.end = end;
            // the protection chosen (the confirm screen sends its package's InsuranceId); none named: the package's, else the basic one
            o.enjoyType = (int) num(r.p("insuranceType", "enjoyType"));
            if (st.enjoyment(o.enjoyType) == null) o.enjoyType = st.coverType(car);
            o.quote = st.quote(car, start, end, o.enjoyType);
            for (JsonObject e : st.list("enjoyments")) if (i(e, "type") == o.enjoyType) o.enjoyName = s(e, "name");
            applyDiscounts(u, o, r.p("usercoupon_id", "couponId"), r.p("userhongbaoidlist", "redIds"));
            o.total = round(Math.max(0, o.quote.total - o.couponMoney - o.redMoney));
            // the maple cards pay the part the confirm screen took off with them; the spend is on the cards' records
            o.cardMoney = round(Math.min(Math.min(num(r.p("fyCardMoney")), u.cardBalance), o.total));
            if (o.cardMoney > 0) {
                u.cardBalance = round(u.cardBalance - o.cardMoney);
                o.total = round(o.total - o.cardMoney);
                u.cardLog.add(0, m("kind", "spend", "money", o.cardMoney, "time", fmtSec(new Date()), "orderId", o.id, "orderNumber", o.number,
                        "productName", s(car, "name")));
            }
            st.orders.put(o.id, o);
            return ok("orderId", o.id, "oId", o.id, "orderNumber", o.number, "subOrderID", o.id, "totalMoney", money(o.total),
                    "totalAccountMoney", money(u.balance + u.give), "giveMoneyMax", money(u.give), "xzId", "");
        }, "api/OrderList/CreateOrderNewestByWallet_q", "api/OrderList/CreateOrderBlindBox_q");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> data = new ArrayList<>(), unpaidRelets = new ArrayList<>();
            for (Order o : mine(u)) {
                if (o.deleted || !ongoing(o)) continue;
                data.add(listItem(o));
                for (Relet rl : o.relets) {
                    if ("0".equals(rl.isPay) && "0".equals(rl.cancelled)) {
                        JsonObject car = st.byId("cars", o.productId);
                        unpaidRelets.add(m("Id", rl.id, "OrderKeyId", o.id, "OrderNumber", rl.number, "ProductName", s(car, "name"), "ProductImage", st.url(s(car, "image")),
                                "YPickupCarTime", fmtSec(rl.oldEnd), "YReturnCarTime", fmtSec(rl.newEnd), "TotalMoney", money(rl.money), "useCarNum", money(rl.days),
                                "PickupPlace", o.pickupPlace, "ReturnPlace", o.returnPlace, "companyType", 0, "isLongTermLease", "0", "isGrayCity", "0",
                                "SeatNumber", s(car, "seats"), "VariableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement")));
                    }
                }
            }
            // one entry per order with charges left: their count and sum (one charge is paid from here, several open the list)
            List<Object> dai = new ArrayList<>();
            for (Order o : mine(u)) if (!dues(o).isEmpty()) dai.add(daiCount(o));
            return ok("ossurl", "", "SesameSeed", "0", "data", data, "DaiCount", dai, "PostPonedNoPay", unpaidRelets);
        }, "api/NewOrderList/OrderOngoingList");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> data = new ArrayList<>();
            for (Order o : mine(u)) if (!o.deleted && !ongoing(o)) data.add(listItem(o));
            return ok("ossurl", "", "count", data.size(), "data", data);
        }, "api/NewOrderList/OrderCompleteList");
        on(Style.LEGACY, r -> {
            // the MVP order list: every order of the user, newest first, paged
            User u = st.user(r);
            List<Object> data = new ArrayList<>();
            for (Order o : mine(u)) if (!o.deleted) data.add(listItem(o));
            return ok("data", page(data, r), "count", data.size());
        }, "api/OrderList/OrderList");
        on(Style.LEGACY, r -> detail(st.order(r.need("orderId", "OrderId", "order_id", "oid", "id", "OrderNumber"))),
                "api/NewOrderList/OrderNewDetails", "api/OrderList/OrderDetails_new");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "order_id", "oid", "id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : o.payments) {
                out.add(m("daiType", 0, "daiPayType", p.get("payType"), "dealTime", p.get("time"), "totalMoney", p.get("money"), "result2", p.get("title"), "slrPhotos", new ArrayList<>()));
            }
            return ok("ossurl", "", "data", out);
        }, "api/NewOrderList/OrderDailsPayInfoList");
        on(Style.LEGACY, r -> {
            // the detail's contract rows send the contract's number (SSQNo, the order number) and the renter's phone
            Order o = st.order(r.need("ssqNo", "SSQNo", "orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            String phone = r.p("Telphone", "telphone", "phone");
            if (!phone.isEmpty() && !phone.equals(phoneOf(o.userId))) throw new Fail("1004", "合同不存在");
            return ok("addressUrl", st.url("page/contract?order=" + o.number));
        }, "api/OrderList/GetContractAddr");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            JsonObject car = st.byId("cars", o.productId);
            return ok("data", m("ProductPicture", st.url(s(car, "image")), "ProductName", s(car, "name"), "OutputVolume", s(car, "displacement"), "VariableBox", s(car, "gearbox"),
                    "SeatNumber", s(car, "seats"), "YPickupCarTime", fmtSec(o.start), "YReturnCarTime", fmtSec(o.end), "UseCarNum", String.valueOf(o.quote.days),
                    "FreeCancellationTime", fmt(new Date(o.start.getTime() - 24 * 3_600_000L)), "DeductionCopy", cancelFee(o) == 0 ? "" : cancelFeeText(o), "FreeBenefits", cancelFee(o) == 0 ? 1 : 0),
                    "Content", m("cancelOrder", cancelRules(), "LoggedInCancelOrder", cancelRules()));
        }, "api/Cancelorder/CancelOrderRetention");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            int k = 1;
            for (JsonElement e : st.arr("cancelReasons")) out.add(m("Id", k++, "CancelReason", e.getAsString(), "content", e.getAsString(), "select", false));
            return ok("data", out);
        }, "api/Cancelorder/CancelReason");
        Fn cancel = r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            if (!"0".equals(o.status) && !"1".equals(o.status) && !"2".equals(o.status)) throw new Fail("1011", "当前订单状态不能取消");
            o.cancelReason = r.p("CancelReason", "reason", "cancelReason", "cancel_reason", "remark");
            boolean wasPaid = "1".equals(o.isPay);
            if (wasPaid) {
                double fee = cancelFee(o);
                double back = round(paid(o) - fee);
                u.balance = round(u.balance + back);
                st.walletLog(u, "订单取消退款 " + o.number, back, "refund");
                o.isPay = "2";
                o.status = "99";
            } else {
                o.isPay = "3";
                o.status = "99";
            }
            releaseDiscounts(u, o);
            if (o.cardMoney > 0) {
                u.cardBalance = round(u.cardBalance + o.cardMoney);
                u.cardLog.removeIf(l -> "spend".equals(l.get("kind")) && o.id.equals(l.get("orderId")));
            }
            return ok("iswallet", wasPaid ? "1" : "0");
        };
        on(Style.LEGACY, cancel, "api/Chancel/ChancelOrder", "api/OrderList/CancelUnpaidOrder", "api/Cancelorder/ReturnMoney");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            return ok("data", m("cancelMoney", money(cancelFee(o)), "returnMoney", money(paid(o) - cancelFee(o)), "message", cancelFeeText(o)));
        }, "api/Chancel/ChancelMessage");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            if (ongoing(o)) throw new Fail("1012", "进行中的订单不能删除");
            o.deleted = true;
            return ok();
        }, "api/OrderList/DelClientOrder");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            boolean timedOut = "0".equals(o.isPay) && System.currentTimeMillis() - o.created.getTime() > 30 * 60_000L;
            if (timedOut) {
                o.isPay = "3";
                o.status = "99";
            }
            // orstate true: the order timed out unpaid (the pay screen then says so and closes)
            return ok("orstate", timedOut || "3".equals(o.isPay));
        }, "api/OrderList/OrTimeout");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            return ok("oId", o.id, "pid", o.productId, "YPickupCarTime", fmtSec(o.start), "pickupPlace", o.pickupPlace, "pickupCity", o.pickupCity,
                    "returnCity", o.returnCity, "returnPlace", o.returnPlace, "cityName", o.pickupCity, "totalDeposit", money(o.quote.deposit + o.quote.violationDeposit),
                    "deductionOfDeposit", "0", "sesameSeed", "0", "orRemark", "",
                    "inevitablyCopywriting", m("reliefSuccessCopy", depositCopy(st.byId("cars", o.productId), "取车时支付", "取车时支付"),
                            "copywritingDetails", "押金在还车后原路退回"));
        }, "api/OrderList/OrderCompleteinformation");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Order o : mine(u)) if ("99".equals(o.status) && "1".equals(o.isPay) && o.survey == null) out.add(m("oid", o.id));
            return ok("data", out);
        }, "api/OrderEvaluate/GetOrderNotEvaluated");
        Fn rate = r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber", "OrderKeyId"));
            mineOrFail(u, o);
            if (o.evaluated) throw new Fail("1013", "订单已评价");
            o.score = (int) Math.max(1, Math.min(5, num(r.p("score", "carPoint", "Score", "star", "Star", "point", "servicePoint"))));
            o.comment = r.p("remarks", "Remarks", "content", "comment", "evaluate");
            o.evaluated = true;
            return ok();
        };
        on(Style.LEGACY, rate, "api/OrderList/OrderEvaluationNew", "api/OrderList/OrderEvaluation");
        // the trip survey (submitType 1 answered, 0 declined) is kept apart from the star rating, which stays open
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("oid"));
            mineOrFail(st.user(r), o);
            o.survey = new LinkedHashMap<>();
            for (String k : new String[]{"submitType", "appraiseGrade", "content", "commonPlatform", "remarks", "carScene", "sceneRemarks"}) o.survey.put(k, r.p(k));
            return ok();
        }, "api/OrderEvaluate/AddOrderEvaluated");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Order o : mine(u)) {
                if (!"1".equals(o.isPay) || !ongoing(o)) continue;
                JsonObject car = st.byId("cars", o.productId);
                out.add(m("bookingOrderId", o.id, "topBotType", 1, "pickupCarTime", fmtSec(o.start), "returnCarTime", fmtSec(o.end), "pickupPlace", o.pickupPlace,
                        "returnPlace", o.returnPlace, "pickupType", 1, "returnType", 1, "merchantType", 0, "orderMoney", money(o.total),
                        "productDetail", m("productPrice", money(d(car, "price")), "imgUrl", st.url(s(car, "image")), "productName", s(car, "name"), "carModel", modelName(car),
                                "seatNumber", s(car, "seats"), "energyType", energyName(car), "powerType", s(car, "displacement"),
                                "variableBox", s(car, "gearbox"), "tabList", strings(car, "labels"), "isUpDown", 1)));
            }
            return okJava(m("records", page(out, r), "total", out.size()));
        }, "manage/fy-client-api/v1/bookingOrder/travelPlanList");
        on(Style.JAVA, r -> {
            Order o = st.order(r.need("bookingOrderId", "orderId", "id"));
            return okJava(detail(o).get("data"));
        }, "manage/fy-client-api/v1/bookingOrder/bookingOrderDetail");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "orderNo", "id"));
            JsonObject s = st.store(o.pickupPlace);
            if (s == null) s = st.list("stores").get(0);
            return m("msg", "成功", "code", "0000", "result", m("locDesc", o.pickupPlace, "latitude", s(s, "latitude"), "longitude", s(s, "longitude")));
        }, "plat/openApi/getCarLocation");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            long toStart = o.start.getTime() - System.currentTimeMillis();
            boolean canChange = "1".equals(o.isPay) && ("0".equals(o.status) || "1".equals(o.status));
            return ok("is_quche", canChange && toStart > 0 ? 0 : 1, "is_huanche", "1".equals(o.isPay) && ongoing(o) ? 0 : 1);
        }, "api/OrderList/Is_Clickable");
        on(Style.LEGACY, r -> {
            // move pick-up or return time; the rent is worked out again for the new dates
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            Date start = Store.parseDate(r.p("ChangePickupCarTime", "PickupCarTime", "pickupTime", "YPickupCarTime", "startTime", "newPickupTime"));
            Date end = Store.parseDate(r.p("ChangeReturnCarTime", "ReturnCarTime", "returnTime", "YReturnCarTime", "endTime", "newReturnTime"));
            if (start == null && end == null) throw new Fail("1001", "缺少新的取还车时间");
            Date ns = start == null ? o.start : start, ne = end == null ? o.end : end;
            Quote q = st.quote(st.car(o.productId), ns, ne, o.enjoyType);
            Map<String, Object> change = m("type", "time", "oldStart", fmt(o.start), "oldEnd", fmt(o.end), "newStart", fmt(ns), "newEnd", fmt(ne),
                    "difference", money(q.total - o.quote.total), "time", fmtSec(new Date()));
            // extra rent for a longer trip is collected as an outstanding charge, as for a change of car
            double diff = round(q.total - o.quote.total);
            if ("1".equals(o.isPay) && diff > 0) o.changes.add(m("type", "due", "id", "D" + st.nextId(), "title", "修改取还车时间差价", "money", money(diff), "time", fmtSec(new Date())));
            else settleDifference(u, o, diff, "修改取还车时间");
            o.start = ns;
            o.end = ne;
            o.quote = q;
            o.total = round(Math.max(0, q.total - o.couponMoney - o.redMoney));
            o.changes.add(change);
            return ok();
        }, "api/TakeCarApply/TakeCarApplying");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            JsonObject car = st.car(r.need("product_id", "productId", "newProductId", "pid"));
            if (available(car, o.start, o.end) <= 0) throw new Fail("415", "该车型已租完");
            Quote q = st.quote(car, o.start, o.end, o.enjoyType);
            // a dearer car's difference is collected as an outstanding charge (the app says so); a cheaper one goes back to the wallet
            double diff = round(q.total - o.quote.total);
            if ("1".equals(o.isPay) && diff > 0) o.changes.add(m("type", "due", "id", "D" + st.nextId(), "title", "换车差价", "money", money(diff), "time", fmtSec(new Date())));
            else settleDifference(u, o, diff, "更换车型");
            o.changes.add(m("type", "car", "oldProductId", o.productId, "newProductId", s(car, "id"), "difference", money(q.total - o.quote.total), "time", fmtSec(new Date())));
            o.productId = s(car, "id");
            o.quote = q;
            o.total = round(Math.max(0, q.total - o.couponMoney - o.redMoney));
            return ok();
        }, "api/ChangeCar/UserChangeCar");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            JsonObject s = st.store(o.pickupPlace);
            List<Object> staff = new ArrayList<>();
            staff.add(m("id", "s" + o.id, "cnName", (s == null ? "门店" : s(s, "name")) + "管家"));
            return ok("data", staff);
        }, "api/OrderList/MapleLeafGift");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            o.gift = r.p("message", "Message", "content", "giftId", "id");
            if (o.gift.isEmpty()) throw new Fail("1001", "缺少礼物或留言");
            return ok();
        }, "api/OrderList/GiftMessage");
    }

    // discounts, paying, renewals, outstanding charges
    private void payAndDiscounts() {
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject e : st.list("enjoyments")) {
                out.add(m("type", i(e, "type"), "insuranceType", s(e, "type"), "insuranceName", s(e, "name"), "serviceMoney", d(e, "money"), "serviceExplain", s(e, "explain"),
                        "labelRemarks", ""));
            }
            JsonObject car = st.byId("cars", r.p("product_id", "productId", "pid"));
            Date start = Store.parseDate(r.p("YPickupCarTime", "startTime")), end = Store.parseDate(r.p("YReturnCarTime", "endTime"));
            Quote q = car != null && start != null && end != null ? st.quote(car, start, end, 1) : null;
            return ok("newDate", out, "data", null, "enjoyServiceMoney", "0", "insuranceName", out.isEmpty() ? "" : ((Map<?, ?>) out.get(0)).get("insuranceName"),
                    "fydiscountAmount", "0", "isBlackLabel", 0, "blackLabelMoney", "0", "totalDayMoney", q == null ? "0" : money(q.carMoney),
                    "nightService", q == null ? "0" : money(q.nightMoney), "depositList", depositCopy(car, "还车后原路退回", "还车30天后无违章退回"),
                    "partialReliefOK", m("reliefSuccessCopy", depositCopy(car, "信用减免", "取车时支付"), "copywritingDetails", "信用评估通过，违章押金仍需支付"),
                    "freeDepositSuccess", m("reliefSuccessCopy", depositCopy(car, "信用免收", "信用免收"), "copywritingDetails", "信用评估通过，车辆押金与违章押金均免收"),
                    "inevitablyCopywriting", m("reliefSuccessCopy", depositCopy(car, "取车时支付", "取车时支付"), "copywritingDetails", "押金在还车后原路退回"));
        }, "api/Enjoyment/EnjoymentList");
        on(Style.LEGACY, r -> {
            // the price dialog of a renewal: rent of the days, service with protection per day, the new return's night fee
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            Date end = Store.needDate(r.need("reletEndTime", "YReturnCarTime", "endTime", "ReturnCarTime", "reletTime"), "续租时间");
            Quote q = st.quote(o, end);
            return ok("data", Collections.singletonList(m("id", o.enjoyType, "serviceMoney", money(q.servicePerDay))), "nightService", money(q.nightMoney),
                    "newDate", new ArrayList<>(), "totalDayMoney", money(q.carMoney), "enjoyServiceMoney", money(q.servicePerDay), "insuranceName", o.enjoyName,
                    // what the user's maple cards can pay of it
                    "fydiscountAmount", money(Math.min(cardBalanceOf(o.userId), q.total)), "isBlackLabel", 0, "blackLabelMoney", "0");
        }, "api/Relet/NightService");
        on(Style.UPPER, r -> {
            User u = st.userOrNull(r);
            JsonObject car = st.car(r.need("product_id", "productId", "pid"));
            Date start = Store.needDate(r.need("YPickupCarTime", "startTime", "pickupTime"), "取车时间");
            Date end = Store.needDate(r.need("YReturnCarTime", "endTime", "returnTime"), "还车时间");
            Quote q = st.quote(car, start, end, 1);
            Map<String, Object> best = u == null ? null : Store.bestCoupon(u, q.carMoney);
            double cv = Store.couponValue(best, q.carMoney);
            double rv = 0;
            List<String> reds = new ArrayList<>();
            if (u != null) for (Map<String, Object> rp : u.reds) if (((Number) rp.get("status")).intValue() == 0) {
                rv += ((Number) rp.get("money")).doubleValue();
                reds.add(String.valueOf(rp.get("id")));
            }
            rv = Math.min(rv, q.carMoney - cv);
            // kind 3 is the coupon-and-red-packet row of the discount centre; coupon type 0 a fixed cut, 1 a rate in tenths (0.9 -> "9")
            boolean any = cv + rv > 0;
            boolean rate = best != null && ((Number) best.get("discount")).doubleValue() > 0;
            Map<String, Object> data = m("Best", m("Type", any ? 3 : 0, "DiscountAmount", round(cv + rv)),
                    "BestCoupon", !any ? null : m("Id", best == null ? "" : best.get("id"), "Name", best == null ? "" : best.get("name"), "DiscountAmount", cv,
                            "AmountAfterDiscount", money(q.carMoney - cv), "DiscountType", rate ? 1 : 0, "Discount", rate ? tenths(((Number) best.get("discount")).doubleValue()) : "0",
                            "CouponPrice", 0.0, "CouponLimits", 0, "IsCarProject", false, "CouponInsuranceName", "", "AllDiscountAmount", round(cv + rv),
                            "RedEnvelopeDiscountAmount", round(rv), "RedEnvelopeIds", StandInServer.GSON.toJson(reds)),
                    "BestPackage", null, "MemberEquity", m("CanUse", 0, "Name", "", "Discount", "1", "DiscountAmount", 0.0), "PromotionalActivities", null,
                    "FyCard", m("passed", u != null && u.cardBalance > 0, "cardName", "枫叶卡", "totalAmount", u == null ? 0 : u.cardBalance,
                            "discountAmount", u == null ? 0 : Math.min(u.cardBalance, q.carMoney - cv - rv), "deductionAccountDetailList", null), "TiktokCommodity", null);
            return m("Code", "0000", "Message", "成功", "code", "0000", "message", "成功", "Data", data);
        }, "api/Product/DiscountCenter");
        Fn couponNum = r -> {
            User u = st.user(r);
            double amount = num(r.p("money", "TotalMoney", "carMoney", "CarMoney", "totalMoney", "price"));
            int usable = 0, unusable = 0;
            for (Map<String, Object> c : u.coupons) {
                if (((Number) c.get("status")).intValue() != 0) continue;
                if (Store.couponValue(c, amount) > 0) usable++;
                else unusable++;
            }
            Map<String, Object> best = Store.bestCoupon(u, amount);
            return ok("data", m("unusedCount", usable, "pastdueCount", unusable), "defaultcoupon", best == null ? null : couponRow(best, amount));
        };
        on(Style.LEGACY, couponNum, "api/Coupon/SelectCouponNewNumEx");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            double amount = num(r.p("money", "TotalMoney", "carMoney", "CarMoney", "totalMoney", "price"));
            List<Object> usable = new ArrayList<>(), unusable = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) {
                if (((Number) c.get("status")).intValue() != 0) continue;
                (Store.couponValue(c, amount) > 0 ? usable : unusable).add(couponRow(c, amount));
            }
            return ok("data", m("unusedCount", usable.size(), "pastdueCount", unusable.size(), "unused", usable, "pastdue", unusable));
        }, "api/Coupon/SelectCouponNewEx");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            int n = 0;
            double sum = 0;
            for (Map<String, Object> rp : u.reds) if (((Number) rp.get("status")).intValue() == 0) {
                n++;
                sum += ((Number) rp.get("money")).doubleValue();
            }
            return ok("data", m("unusedCount", n, "redEnvelopeLimit", round(sum)));
        }, "api/Coupon/SelectRedEnvelopeNum");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            // status 0 asks for the packets usable now, 1 for the others (used or expired)
            boolean others = num(r.p("status")) == 1;
            List<Object> rows = new ArrayList<>();
            int past = 0;
            for (Map<String, Object> rp : u.reds) {
                boolean usable = ((Number) rp.get("status")).intValue() == 0;
                if (!usable) past++;
                if (usable == others) continue;
                rows.add(m("CouponId", Integer.parseInt(String.valueOf(rp.get("id")).substring(1)), "CouponName", rp.get("name"), "CutPrice", rp.get("money"),
                        "FullCouponPrice", rp.get("minAmount"), "Remarks", rp.get("remark"), "EndTime", rp.get("end"), "UseStartTime", rp.get("start"), "IsUse", usable ? 0 : 1,
                        "yz", false, "zk", false));
            }
            return ok("data", m("unusedCount", u.reds.size() - past, "pastdueCount", past, "unused", page(rows, r)));
        }, "api/Coupon/SelectRedEnvelope");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
            for (JsonObject k : st.list("countCards")) {
                Map<String, Object> row = m("cardCommodityId", s(k, "id"), "commodityId", s(k, "id"), "packetName", s(k, "name"), "PurchaseChannels", 1,
                        "remainingQuantity", String.valueOf(countCardLeft(u, s(k, "id"))), "useQuantity", "1", "reductionAmount", "0", "insuranceId", "", "insuranceName", "",
                        "paymentDays", "1", "noReason", "");
                if (countCardLeft(u, s(k, "id")) > 0) yes.add(row);
                else {
                    row.put("noReason", "次卡剩余次数不足");
                    no.add(row);
                }
            }
            return ok("carPackage", yes, "noCarPackage", no);
        }, "api/UserCardbag/UserDiscountCenterCarPackage");
        on(Style.LEGACY, r -> ok("resultUrl", st.url(s(st.obj("pages"), "purchaseNotes")), "HXresultUrl", st.url(s(st.obj("pages"), "purchaseNotes"))),
                "api/UserCardbag/GetPurchaseNotes");
        // paying an order: wallet pays at once; WeChat/Alipay get a pay request and stay unpaid until the pay provider answers
        Fn payOrder = r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            if (!"0".equals(o.isPay)) throw new Fail("1014", "订单已支付或已取消");
            if (System.currentTimeMillis() - o.created.getTime() > 30 * 60_000L) {
                o.isPay = "3";
                o.status = "99";
                throw new Fail("-2", "订单支付超时已自动取消");
            }
            String payType = r.p("payType", "PayType");
            // isWallet 1 with an online method: the wallet pays what it holds (the pay screen shows that part), the rest is asked online
            double fromWallet = "1".equals(r.p("isWallet")) ? Math.min(round(u.balance + u.give), o.total) : 0;
            boolean wallet = "5".equals(payType) || fromWallet >= o.total - 1e-6;
            o.payNumber = "P" + st.nextId();
            o.walletPart = wallet ? 0 : fromWallet;
            if (wallet) {
                st.spendWallet(u, o.total, "订单支付 " + o.number);
                markPaid(o, "钱包");
            }
            return payRequest(o.payNumber, round(o.total - o.walletPart), wallet ? "" : payType);
        };
        on(Style.LEGACY, payOrder, "api/OrderList/CreatePayByWalletZR", "api/OrderList/CreatePayBlindBoxZR");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            return ok("orderId", o.id, "oId", o.id, "orderNumber", o.number, "totalMoney", money(o.total), "totalAccountMoney", money(u.balance + u.give),
                    "giveMoneyMax", money(u.give), "subOrderID", o.id, "xzId", "");
        }, "api/WxPay/PrepayFormWallet");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            return ok("data", walletData(u), "IsWallet", 1, "AppPayImgUrl", "", "WalletHtml", st.url(s(st.obj("pages"), "recharge")),
                    "recharge_clause", st.url(s(st.obj("pages"), "recharge")), "RechargeData", rechargeOptions());
        }, "api/Wallet/MyWalletData", "api/Wallet/MyWalletDataDiscountRestrictions");
        on(Style.JAVA, r -> {
            String method = r.p("payMethodCode");
            if (st.payMethodsWithoutChannel.contains(method)) throw new Fail("404", "未配置支付渠道");
            return okJava(m("channelCode", method.isEmpty() ? "default" : method, "paymentScene", r.p("paymentScene")));
        }, "manage/finance/sysPayChannelConfig/queryOnlinePayChannel");
        on(Style.JAVA, r -> {
            Order o = st.order(r.need("orderId", "renewalId"));
            String rid = r.p("renewalId");
            String isPay = o.isPay;
            for (Relet rl : o.relets) if (rl.id.equals(rid) || rl.number.equals(rid)) isPay = rl.isPay;
            return m("code", 200, "msg", "成功", "data", m("payStatus", "1".equals(isPay) ? 1 : 0));
        }, "manage/fy-client-api/v1/orderCenter/getOrderPayStatus", "manage/fy-client-api/v1/orderCenterOpenApi/renewalOrder/getRenewalPayStatus");
        on(Style.JAVA, r -> {
            Order o = st.order(r.need("orderId"));
            // the added insurance offered after paying: its price per day for the order's days
            List<Object> offers = new ArrayList<>();
            for (JsonObject x : st.list("addedInsurances")) {
                offers.add(m("type", i(x, "type"), "insuranceConfigId", s(x, "id"), "productCode", s(x, "code"), "insuranceName", s(x, "name"),
                        "insuranceExplain", s(x, "explain"), "insurancePrice", money(d(x, "money") * o.quote.days)));
            }
            return okJava(m("insuranceOpenShow", "1".equals(o.isPay) && ongoing(o), "insuranceList", offers));
        }, "vendor-platform-app/v1/insurance/show");
        // deposit-free authorisation by credit: the credit SDK is a stand-in that never authorises, so it asks for an order string
        Fn depositFree = r -> {
            Order o = st.order(r.need("orderId", "OrderId", "OrderKey_Id", "oid", "order_id", "id"));
            return ok("data", "auth_order=" + o.number + "&amount=" + money(o.quote.deposit + o.quote.violationDeposit), "orderStr",
                    "auth_order=" + o.number, "isFree", "0");
        };
        on(Style.LEGACY, depositFree, "api/OrderList/UsesesamefreeCharge", "api/OrderList/UsesesamefreeChargeTwo", "api/OrderList/UsesesamefreeChargeThree",
                "api/OrderList/UsesesamefreeChargeBlindBox", "api/OrderList/UsesesamefreeChargeThreeBlindBox");
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            if (!"1".equals(o.isPay)) throw new Fail("1015", "订单未支付");
            return ok();
        }, "api/OrderList/DoubleFreeVerification");
        // outstanding charges after a trip (none unless a stored order has them)
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Order o : mine(u)) for (Map<String, Object> due : dues(o)) out.add(due);
            return ok("data", out);
        }, "api/NewOrderList/OrderDaiList");
        on(Style.LEGACY, r -> {
            // the charge named (daiId), else every charge of the order
            Order o = chargedOrder(r.p("daiId"));
            if (o == null) o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "daiId"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> due : dues(o, r.p("daiId"))) rows.add(m("DaiName", due.get("ProductName"), "DaiVal", money((Double) due.get("TotalMoney"))));
            User u = st.usersById.get(o.userId);
            return ok("ossurl", "", "data", Collections.singletonList(m("slrPhotos", new ArrayList<>(), "availableMoney", money(u == null ? 0 : u.balance + u.give), "result2", rows)));
        }, "api/NewOrderList/OrderDaiInfo");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            // the list's pay button names the charge (DaiPayNumber); the order is the one that carries it
            String charge = r.p("DaiPayNumber");
            Order o = chargedOrder(charge);
            boolean one = o != null;
            if (o == null) o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "daiId", "DaiPayNumber"));
            mineOrFail(u, o);
            if (dues(o).isEmpty()) throw new Fail("1016", "没有待支付费用");
            // the pay screen then pays that charge alone
            return ok("daiorderId", one ? charge : o.id, "totalAccountMoney", money(u.balance + u.give));
        }, "api/NewOrderList/PrepayDaiWallet");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String named = r.need("orderId", "OrderId", "oid", "order_id", "id", "daiorderId");
            Order o = chargedOrder(named);
            if (o == null) o = st.order(named);
            List<Map<String, Object>> ds = dues(o, named);
            if (ds.isEmpty()) throw new Fail("1016", "没有待支付费用");
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> due : ds) ids.add(due.get("DaiPayNumber"));
            double sum = 0;
            for (Map<String, Object> due : ds) sum += (Double) due.get("TotalMoney");
            String payType = r.p("payType", "PayType");
            String no = "D" + st.nextId();
            if ("5".equals(payType)) {
                st.spendWallet(u, sum, "待支付费用 " + o.number);
                o.payments.add(m("title", "待支付费用", "money", money(sum), "payType", "钱包", "time", fmtSec(new Date())));
                o.changes.removeIf(c -> "due".equals(c.get("type")) && ids.contains(c.get("id")));
            } else {
                // an online payment settles these charges once the pay provider answers (confirmPayment)
                for (Map<String, Object> c : o.changes) if ("due".equals(c.get("type")) && ids.contains(c.get("id"))) c.put("payNumber", no);
            }
            return payRequest(no, sum, "5".equals(payType) ? "" : payType);
        }, "api/NewOrderList/DaiWalletCreateOrderZR");
        // renewal
        on(Style.LEGACY, r -> {
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            JsonObject car = st.car(o.productId);
            // the car can be kept until the next order of the same car starts (stock allowing)
            Date latest = Store.addDays(o.end, 30);
            boolean free = available(car, o.end, Store.addDays(o.end, 1)) > 0 || st.byId("cars", o.productId) != null && i(car, "stock") > 1;
            return ok("IsRent", free, "DelayOrder", m("date", fmt(latest)));
        }, "api/VehicleScreening_V/DelayOrderScheduling");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            Date end = Store.needDate(r.need("reletEndTime", "YReturnCarTime", "endTime", "ReturnCarTime", "reletTime", "returnTime"), "续租时间");
            Quote q = st.quote(o, end);
            Map<String, Object> c = Store.find(u.coupons, r.p("usercoupon_id", "couponId"));
            double cv = Store.couponValue(c, q.carMoney);
            return ok("totalSum", money(q.total), "discountAmount", money(cv), "discountTotal", money(q.total - cv), "isDayDiscount", 0, "bindDayDiscount", "0");
        }, "api/Relet/ReletPriceCalculation");
        on(Style.LEGACY, r -> ok("data", new ArrayList<>()), "api/OrderList/ReletBindRuleList");
        Fn reletCreate = r -> {
            User u = st.user(r);
            Order o = st.order(r.need("orderId", "OrderId", "oid", "order_id", "id", "orderNo", "OrderNumber"));
            mineOrFail(u, o);
            if (!"1".equals(o.isPay) || !ongoing(o)) throw new Fail("1018", "当前订单不能续租");
            Date end = Store.needDate(r.need("reletEndTime", "YReturnCarTime", "endTime", "ReturnCarTime", "reletTime", "returnTime"), "续租时间");
            Date from = o.end;
            Quote q = st.quote(o, end);
            Relet rl = new Relet();
            rl.id = "X" + st.nextId();
            rl.number = o.number + "-" + (o.relets.size() + 1);
            rl.oldEnd = from;
            rl.newEnd = end;
            rl.days = q.dayCount;
            Map<String, Object> c = Store.find(u.coupons, r.p("usercoupon_id", "couponId"));
            double cv = Store.couponValue(c, q.carMoney);
            if (cv > 0) c.put("status", 1);
            rl.money = round(q.total - cv);
            // the maple cards pay what the price dialog took off with them; the spend is on the cards' records
            double card = round(Math.min(Math.min(num(r.p("fyCardMoney")), u.cardBalance), rl.money));
            if (card > 0) {
                u.cardBalance = round(u.cardBalance - card);
                rl.money = round(rl.money - card);
                u.cardLog.add(0, m("kind", "spend", "money", card, "time", fmtSec(new Date()), "orderId", o.id, "orderNumber", rl.number,
                        "productName", s(st.byId("cars", o.productId), "name")));
            }
            o.relets.add(rl);
            return ok("orderId", rl.id, "xzId", rl.id, "oId", o.id, "orderNumber", rl.number, "totalMoney", money(rl.money), "totalAccountMoney", money(u.balance + u.give),
                    "giveMoneyMax", money(u.give), "subOrderID", rl.id);
        };
        on(Style.LEGACY, reletCreate, "api/Relet/ReletOrderCreatetBindRuleByWallet", "api/Relet/ReletCreateOrderNewestByWallet", "api/Relet/ReletCreateOrderBlindBox");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String rid = r.need("xzId", "orderId", "OrderId", "id", "reletId", "suborder_id", "subOrderId", "orderNo");
            Order o = st.order(rid);
            Relet rl = relet(o, rid);
            return ok("orderId", rl == null ? o.id : rl.id, "xzId", rl == null ? "" : rl.id, "oId", o.id, "orderNumber", rl == null ? o.number : rl.number,
                    "totalMoney", money(rl == null ? o.total : rl.money), "totalAccountMoney", money(u.balance + u.give), "giveMoneyMax", money(u.give), "subOrderID", o.id);
        }, "api/WxPay/PrepayReletFormWallet");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String rid = r.need("xzId", "orderId", "OrderId", "id", "reletId", "suborder_id", "subOrderId", "orderNo");
            Order o = st.order(rid);
            Relet rl = relet(o, rid);
            if (rl == null) throw new Fail("1004", "续租单不存在");
            if (!"0".equals(rl.isPay) || "1".equals(rl.cancelled)) throw new Fail("1014", "续租单已支付或已取消");
            String payType = r.p("payType", "PayType");
            boolean wallet = "5".equals(payType);
            if (wallet) {
                st.spendWallet(u, rl.money, "续租支付 " + rl.number);
                markReletPaid(o, rl, "钱包");
            }
            return payRequest("R" + st.nextId(), rl.money, wallet ? "" : payType);
        }, "api/Relet/CreatePayByWalletZR");
        on(Style.LEGACY, r -> {
            String rid = r.need("xzId", "orderId", "OrderId", "id", "reletId", "suborder_id", "subOrderId", "orderNo");
            Order o = st.order(rid);
            Relet rl = relet(o, rid);
            if (rl == null || !"0".equals(rl.isPay)) throw new Fail("1011", "续租单不能取消");
            rl.cancelled = "1";
            return ok();
        }, "api/Relet/CancelUnpaidReletOrder");
        on(Style.LEGACY, r -> {
            String rid = r.need("order_number", "xzId", "orderId", "OrderId", "id", "reletId", "suborder_id", "subOrderId", "orderNo");
            Order o = st.order(rid);
            Relet rl = relet(o, rid);
            JsonObject car = st.byId("cars", o.productId);
            Quote q = rl == null ? o.quote : st.reletQuote(car, rl.oldEnd, rl.newEnd, o.enjoyType);
            Map<String, Object> d = m("Id", rl == null ? o.id : rl.id, "OrderKeyId", o.id, "OrderNumber", rl == null ? o.number : rl.number, "ProductName", s(car, "name"),
                    "ProductImage", st.url(s(car, "image")), "YPickupCarTime", fmtSec(rl == null ? o.start : rl.oldEnd), "YReturnCarTime", fmtSec(rl == null ? o.end : rl.newEnd),
                    "TotalMoney", money(rl == null ? o.total : rl.money), "useCarNum", rl == null ? String.valueOf(o.quote.days) : money(rl.days),
                    "IsPay", rl == null ? o.isPay : rl.isPay, "PickupPlace", o.pickupPlace, "ReturnPlace", o.returnPlace, "CreateTime", fmtSec(o.created),
                    // the bill as the renewal's price dialog showed it: rent, service with protection per day x days, night fee
                    "NewCarMoney", money(q.carMoney), "CarMoney", money(q.carMoney), "EnjoyServiceMoney", money(rl == null ? d(car, "service") : q.servicePerDay),
                    "UseCarNum", rl == null ? String.valueOf(o.quote.days) : money(rl.days), "NightMoney", q.nightMoney, "InsuranceName", o.enjoyName,
                    "TotalDiscountMoney", money(rl == null ? o.couponMoney + o.redMoney : q.total - rl.money), "DiscountMoney", rl == null ? o.couponMoney : round(q.total - rl.money),
                    "Actualpayment", money(rl == null ? o.total : rl.money), "IsHasSkuPackage", 0, "iscoupon", "1", "CouponName", "", "BindMoney", 0.0, "IsDiscount", 0,
                    "IsDiscountpackage", 0, "IsUseFYCard", "0", "FYCardMoney", "0", "FYCardName", "", "IsBlackLabel", 0, "BlackLabelMoney", "0", "GradeName", "普通会员",
                    "SeatNumber", s(car, "seats"), "VariableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement"), "product_id", o.productId, "companyType", 0,
                    "PickupCity", o.pickupCity, "ReturnCity", o.returnCity);
            long left = Math.max(0, (30 * 60_000L - (System.currentTimeMillis() - (rl == null ? o.created : rl.created).getTime())) / 1000);
            return ok("ossurl", "", "data", Collections.singletonList(d), "remainingtime", String.format(Locale.ROOT, "%d:%02d", left / 60, left % 60),
                    "Actualpayment", money(rl == null ? o.total : rl.money), "qhcShopStatus", "1");
        }, "api/NewOrderList/OrderNoPayDetails", "api/OrderList/OrderNoPayDetails");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String rid = r.need("xzId", "orderId", "OrderId", "id", "reletId", "suborder_id", "subOrderId", "orderNo");
            Order o = st.order(rid);
            Relet rl = relet(o, rid);
            return ok("orderId", rl == null ? o.id : rl.id, "totalMoney", money(rl == null ? o.total : rl.money), "totalAccountMoney", money(u.balance + u.give),
                    "giveMoneyMax", money(u.give), "orderNumber", rl == null ? o.number : rl.number);
        }, "api/WxPay/PrepayReletForm");
    }

    // leftovers after booking: violations
    private void afterBooking() {
        // Records as the list shows them: state 0 pending, 1 handled; mode 0 not chosen, 1 by the user, 2 by the company
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : u.violations) {
                out.add(m("cvID", v.get("id"), "CarNumber", v.get("plate"), "OrderNumber", v.get("orderNumber"), "ProductName", v.get("productName"),
                        "jh_date", v.get("time"), "usCarViolatstate", v.get("state"), "wz_process_mode", v.get("mode")));
            }
            return ok("data", page(out, r), "count", out.size());
        }, "api/UserCarViolation/UserCarViolation");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Map<String, Object> v = Store.find(u.violations, r.need("CarVio_id", "id", "carVioId"));
            if (v == null) throw new Fail("1019", "违章记录不存在");
            int mode = (Integer) v.get("mode");
            return ok("data", m("xq_date", v.get("time"), "xq_OrderNumber", v.get("orderNumber"), "xq_Orderdate", v.get("orderDate"),
                    "xq_ProductName", v.get("productName"), "xq_CarNumber", v.get("plate"), "xq_city", v.get("city"), "xq_area", v.get("place"),
                    "xq_action", v.get("action"), "xq_code", v.get("code"), "xq_fen", String.valueOf(v.get("points")), "xq_money", money((Double) v.get("fine")),
                    "xq_wzstate", Integer.valueOf(1).equals(v.get("state")) ? "已处理" : "待处理",
                    "xq_wzmode", mode == 1 ? "自行处理" : mode == 2 ? "枫叶代处理" : "未选择", "xq_CarVioPhoto", v.get("photos")));
        }, "api/UserCarViolation/CarViolationDetails");
        // choosing who handles it: only while pending and not yet chosen
        Fn choose = r -> {
            User u = st.user(r);
            Map<String, Object> v = Store.find(u.violations, r.need("CarVio_id", "id", "carVioId"));
            if (v == null) throw new Fail("1019", "违章记录不存在");
            if (!Integer.valueOf(0).equals(v.get("state")) || !Integer.valueOf(0).equals(v.get("mode"))) throw new Fail("1020", "该违章已选择处理方式");
            v.put("mode", r.path.toLowerCase(Locale.ROOT).endsWith("carviotoprocessed") ? 2 : 1);
            return ok();
        };
        on(Style.LEGACY, choose, "api/UserCarViolation/CarVioToprocessed", "api/UserCarViolation/CarVioProcessmode");
        // the user's proof of handling it: photo parts, then the record counts as handled
        // (the text parts come Gson-encoded, i.e. in JSON quotes)
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Map<String, Object> v = Store.find(u.violations, r.need("CarVio_id", "id", "carVioId").replace("\"", ""));
            if (v == null) throw new Fail("1019", "违章记录不存在");
            if (!Integer.valueOf(1).equals(v.get("mode"))) throw new Fail("1021", "该违章不是自行处理");
            @SuppressWarnings("unchecked")
            List<String> photos = (List<String>) v.get("photos");
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getValue().startsWith("file:")) photos.add(st.url("violation/" + v.get("id") + "/" + (photos.size() + 1) + ".jpg"));
            }
            if (photos.isEmpty()) throw new Fail("1001", "请上传违章处理凭证");
            v.put("state", 1);
            return ok();
        }, "api/UserCarViolation/GetCarViolationTicket");
    }

    // coupons, red packets, wallet, prepaid cards, count cards
    private void walletAndCards() {
        Fn count = r -> {
            User u = st.user(r);
            boolean red = r.path.toLowerCase(Locale.ROOT).contains("redenvelope");
            int[] n = new int[3];
            for (Map<String, Object> c : red ? u.reds : u.coupons) n[((Number) c.get("status")).intValue()]++;
            return ok("data", m("unused", n[0], "used", n[1], "pastdue", n[2]));
        };
        on(Style.LEGACY, count, "api/Coupon/MineCouponCount", "api/Coupon/RedEnvelopeCount");
        Fn mineList = r -> {
            User u = st.user(r);
            boolean red = r.path.toLowerCase(Locale.ROOT).contains("redenvelope");
            int status = (int) num(r.p("type", "status", "state", "IsUse"));
            if (status > 0) status = Math.min(2, status - (r.p("type").isEmpty() ? 0 : 0));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : red ? u.reds : u.coupons) {
                if (((Number) c.get("status")).intValue() != status) continue;
                // as the list reads them: type 0 money off (CutPrice), 1 a rate in tenths (0.9 -> "9" 折)
                double rate = ((Number) c.getOrDefault("discount", 0)).doubleValue();
                out.add(m("CouponId", c.get("id"), "CouponName", c.get("name"), "CouponType", rate > 0 ? "1" : "0",
                        "Discount", rate > 0 ? tenths(rate) : "0", "FullCouponPrice", money(((Number) c.get("minAmount")).doubleValue()), "Remarks", c.get("remark"),
                        "EndTime", c.get("end"), "CutPrice", c.get("money"), "CouponLimits", 0, "isB", false, "isC", false));
            }
            return ok("data", out);
        };
        on(Style.LEGACY, mineList, "api/Coupon/MineCouponNewest", "api/Coupon/MyRedEnvelope");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String code = r.need("cdkCode", "cdk", "CDK", "code", "Code", "cdkey").trim();
            for (JsonObject k : st.list("cdkeys")) {
                if (!s(k, "code").equalsIgnoreCase(code)) continue;
                String used = "cdk:" + s(k, "code");
                if (u.contact.containsKey(used)) throw new Fail("1020", "兑换码已使用");
                u.contact.put(used, "1");
                boolean red = "red".equals(s(k, "kind"));
                JsonObject seed = st.byId(red ? "redPackets" : "coupons", s(k, "seed"));
                (red ? u.reds : u.coupons).add(0, st.grant(seed, red ? "red" : "coupon"));
                return ok("message", red ? "兑换成功，红包已放入账户" : "兑换成功，优惠券已放入账户", "couponType", red ? "1" : "0");
            }
            throw new Fail("1021", "兑换码无效");
        }, "api/Coupon/CDK_Check");
        on(Style.LEGACY, r -> {
            // recharge: a pay request for the amount; the money arrives when the pay provider confirms (markRechargePaid)
            User u = st.user(r);
            String id = r.p("id", "rechargeId", "RechargeId", "TypeCode");
            double amount = num(r.p("money", "Money", "RechargeMoney", "rechargeMoney"));
            double give = 0;
            for (JsonElement e : st.obj("wallet").getAsJsonArray("recharge")) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "id").equals(id) || amount > 0 && d(o, "money") == amount) {
                    amount = d(o, "money");
                    give = d(o, "give");
                }
            }
            if (amount <= 0) throw new Fail("1001", "充值金额不正确");
            String no = "W" + st.nextId();
            st.mallOrders.put(no, m("id", no, "kind", "recharge", "userId", u.id, "money", amount, "gift", give, "name", "钱包充值", "status", "0", "time", fmtSec(new Date()),
                    "payType", "1".equals(r.p("payType", "PayType")) ? 1 : 3));
            return payRequest(no, amount, r.p("payType", "PayType"));
        }, "api/Wallet/WalletRechargeOrderZR", "api/Coupon/PleasedBuyRecordOrder");
        on(Style.LEGACY, r -> {
            // the whole recharged balance is paid out; the given (subsidy) money is forfeited with it
            User u = st.user(r);
            double amount = num(r.p("money", "Money", "WithdrawMoney", "price"));
            if (amount <= 0) amount = u.balance;
            if (amount <= 0 || amount > u.balance + 1e-6) throw new Fail("2001", "可提现余额不足");
            u.balance = round(u.balance - amount);
            double lost = u.give;
            u.give = 0;
            // paid out the way the money came in: the channel of the latest recharge (1 WeChat, 2 Alipay)
            Object channel = 1;
            for (Map<String, Object> w : u.walletLog) if ("recharge".equals(w.get("kind"))) {
                channel = w.getOrDefault("payType", 1);
                break;
            }
            st.walletLog(u, "提现", -amount, "withdraw");
            u.walletLog.get(0).put("gift", lost);
            u.walletLog.get(0).put("channel", channel);
            return ok("message", "提现申请已提交", "iswallet", "1");
        }, "api/Wallet/MyWithDrawRecord");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            // consumeType: 0 all, 1 WeChat, 2 Alipay, 3 wallet (recharge) payments, 4 stored-value cards
            String consume = r.p("consumeType").isEmpty() ? "0" : r.p("consumeType");
            List<Object> out = new ArrayList<>();
            Map<String, Object> dataCard;
            if ("4".equals(consume)) {
                // one card (cardId), or every card of the user
                String cardId = r.p("cardId");
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> c : valueCards(u)) if (cardId.isEmpty() || String.valueOf(c.get("Id")).equals(cardId)) cards.add(c);
                if (!cardId.isEmpty() && cards.isEmpty()) throw new Fail("404", "储值卡不存在");
                double spent = 0, left = 0, init = 0;
                for (Map<String, Object> card : cards) {
                    for (Object o : (List<?>) card.get("spends")) {
                        Map<?, ?> l = (Map<?, ?>) o;
                        double take = ((Number) l.get("take")).doubleValue();
                        out.add(flowRow(String.valueOf(l.get("time")), String.valueOf(l.get("orderNumber")), 1, 7, take, 0));
                    }
                    spent += ((Number) card.get("spent")).doubleValue();
                    left += num(String.valueOf(card.get("TotalAccountMoney")));
                    init += ((Number) card.get("InitTotalAccountMoney")).doubleValue();
                }
                Map<String, Object> one = cards.size() == 1 ? cards.get(0) : m("CardName", "储值卡", "CardNumber", u.id, "CloseCardTime", "");
                dataCard = m("cardName", one.get("CardName"), "cardNumber", one.get("CardNumber"), "closeCardTime", one.get("CloseCardTime"),
                        "consumptionMoney", round(spent), "overdueMoney", 0.0, "totalAccountMoney", round(left), "InitTotalAccountMoney", round(init));
            } else {
                for (Map<String, Object> w : u.walletLog) {
                    double amount = Math.abs(((Number) w.get("money")).doubleValue());
                    String kind = String.valueOf(w.get("kind")), time = String.valueOf(w.get("time"));
                    Map<String, Object> row;
                    if ("recharge".equals(kind)) {
                        double gift = ((Number) w.getOrDefault("gift", 0.0)).doubleValue();
                        row = flowRow(time, String.valueOf(w.get("id")), 3, ((Number) w.getOrDefault("payType", 1)).intValue(), round(amount - gift), gift);
                    } else if ("withdraw".equals(kind)) {
                        row = flowRow(time, String.valueOf(w.get("id")), 6, 5, amount, 0);
                        row.put("Data_WithDrawRecord", Collections.singletonList(m("Id", w.get("id"), "create_time", time, "apply_money", amount,
                                "apply_channel", w.getOrDefault("channel", 1), "apply_state", 1, "apply_result", 1)));
                    } else {
                        row = flowRow(time, String.valueOf(w.get("id")), "refund".equals(kind) ? 2 : 1, 5, amount, 0);
                    }
                    int pay = ((Number) row.get("PayType")).intValue();
                    boolean fits = "0".equals(consume) || "1".equals(consume) && (pay == 1 || pay == 2) || "2".equals(consume) && (pay == 3 || pay == 6)
                            || "3".equals(consume) && pay == 5;
                    if (fits) out.add(row);
                }
                dataCard = m("cardName", "钱包", "cardNumber", u.id, "closeCardTime", "", "consumptionMoney", 0.0, "overdueMoney", 0.0,
                        "totalAccountMoney", round(u.balance + u.give), "InitTotalAccountMoney", round(u.balance + u.give));
            }
            return ok("data", page(out, r), "dataCard", dataCard);
        }, "api/Wallet/MyWalletMoneyDetailed", "api/CapitalFlow/CapitalFlowList");
        on(Style.LEGACY, r -> ok("data", rechargeOptions()), "api/Wallet/WalletRechargeList");
        on(Style.LEGACY, r -> {
            // stored-value cards: the paid card orders; spending comes off the oldest card first
            User u = st.user(r);
            List<Object> ok = new ArrayList<>(), not = new ArrayList<>();
            double all = 0;
            for (Map<String, Object> c : valueCards(u)) {
                boolean valid = "0".equals(c.get("IsScrap")) && num(String.valueOf(c.get("TotalAccountMoney"))) > 0;
                if (valid) all += num(String.valueOf(c.get("TotalAccountMoney")));
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.remove("spends");
                (valid ? ok : not).add(row);
            }
            return ok("dataok", ok, "datanot", not, "AllTotalAccountMoney", money(all), "cardsrules", st.url(s(st.obj("pages"), "rules")));
        }, "api/Wallet/MyVipList");
        // prepaid (maple) cards
        on(Style.JAVA, r -> {
            User u = st.userOrNull(r);
            double bal = u == null ? 0 : u.cardBalance;
            double gifts = 0;
            // the gifts of the cards still held (a refunded card took its gift back)
            if (u != null) for (Map<String, Object> c : valueCards(u)) if ("0".equals(c.get("IsScrap"))) gifts += num(String.valueOf(c.get("GiveMoney")));
            return m("code", 200, "msg", "成功", "data", m("remainingTotalAmount", money(bal), "remainingTotalPrincipalAmount", money(Math.max(0, bal - gifts)),
                    "remainingTotalGiftsAmount", money(Math.min(bal, gifts))));
        }, "fy-wrap-api/wrap/api/card/account/v1/getAccountInfo");
        on(Style.JAVA, r -> {
            List<Object> cards = new ArrayList<>();
            for (JsonObject c : st.list("mapleCards")) cards.add(cardRow(c));
            List<Object> amounts = new ArrayList<>();
            for (JsonObject c : st.list("mapleCards")) amounts.add(m("money", money(d(c, "price")), "money_zs", money(d(c, "faceValue") - d(c, "price")), "type", 1, "status", false));
            return m("code", 200, "msg", "成功", "data", cards, "dataTwoBeanList", amounts);
        }, "fy-wrap-api/wrap/api/card/account/v1/getCardList");
        on(Style.JAVA, r -> {
            JsonObject c = st.byId("mapleCards", r.need("mallGoodsId", "id", "cardId"));
            if (c == null) throw new Fail("404", "卡不存在");
            Map<String, Object> row = cardRow(c);
            row.putAll(cardTerms());
            row.putAll(m("saleStartTime", "2025-01-01 00:00:00", "availableRange", "全部门店", "isProduct", 0,
                    "buyRule", "购卡后立即到账", "useRule", "租车时可抵扣租金", "refundRule", "未使用可退", "otherRule", "", "isBuy", "1", "restrictedProducts", new ArrayList<>()));
            return okJava(row);
        }, "fy-wrap-api/wrap/api/card/account/v1/getCardDetail");
        on(Style.JAVA, r -> {
            // buys a maple card or a ride pass; paid later through .../pay
            User u = st.user(r);
            String goods = r.need("mallGoodsId", "goodsId", "passId", "productId", "id");
            JsonObject card = st.byId("mapleCards", goods), pass = st.byId("ridePasses", goods), countCard = st.byId("countCards", goods);
            if (card == null && pass == null && countCard == null) throw new Fail("404", "商品不存在");
            if (pass == null && card == null) pass = countCard;
            double price = card != null ? d(card, "price") : d(pass, "price");
            double amount = num(r.p("amount", "payAmount", "principalAmount"));
            // the recharge page sends the principal in cents as "price"
            if (amount <= 0 && card != null && !r.p("price").isEmpty()) amount = num(r.p("price")) / 100;
            if (card != null && amount > 0) {
                if (amount + 1e-6 < d(card, "price") || amount - 1e-6 > d(card, "price")) throw new Fail("1001", "充值金额不在可选范围内");
                price = amount;
            }
            String no = "M" + st.nextId();
            st.mallOrders.put(no, m("id", no, "orderNumber", no, "kind", card != null ? "card" : countCard != null ? "count" : "pass", "goodsId", goods, "userId", u.id, "money", price,
                    "gift", card != null ? round(price * (d(card, "faceValue") - d(card, "price")) / d(card, "price")) : 0.0, "status", "0", "time", fmtSec(new Date()),
                    "name", card != null ? s(card, "name") : s(pass, "name")));
            return okJava(m("orderId", no, "orderNumber", no));
        }, "fy-wrap-api/wrap/api/mall/order/v1/create");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            Map<String, Object> mo = mall(r.need("orderId", "orderNumber", "id"));
            if (!"0".equals(mo.get("status"))) throw new Fail("409", "订单已支付或已取消");
            String payType = r.p("payType", "payMethodCode", "payChannel");
            double money = ((Number) mo.get("money")).doubleValue();
            if ("5".equals(payType) || "wallet".equalsIgnoreCase(payType)) {
                st.spendWallet(u, money, "购买 " + mo.get("name"));
                mo.put("paidBy", "wallet");
                markMallPaid(String.valueOf(mo.get("id")));
            }
            // app SDK channel ("1") for WeChat; Alipay goes through the web cashier ("3"), a page of this server
            boolean ali = payType.toLowerCase(Locale.ROOT).startsWith("ali");
            return okJava(m("payChannel", ali ? "3" : "1", "alipay", ali ? st.url("page/alipay?order=" + mo.get("id") + "&amount=" + money(money)) : "pay_order=" + mo.get("id") + "&amount=" + money(money),
                    "waChatMiniProgramInfo", m("timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", sign(mo.get("id")), "prepay_id", "wx" + mo.get("id"),
                            "mch_id", "standin", "appId", "standin", "nonceStr", sign(money), "packageStr", "prepay_id=wx" + mo.get("id"))));
        }, "fy-wrap-api/wrap/api/mall/order/v1/pay");
        on(Style.JAVA, r -> {
            String pathId = r.path.contains("cancelOrderCallBack/") ? r.path.substring(r.path.lastIndexOf('/') + 1) : "";
            Map<String, Object> mo = mall(pathId.isEmpty() ? r.need("orderId", "orderNumber", "id") : pathId);
            if (!"0".equals(mo.get("status"))) throw new Fail("409", "订单不能取消");
            mo.put("status", "4");
            return m("code", 200, "message", "成功", "msg", "成功");
        }, "fy-wrap-api/wrap/api/mall/order/v1/cancelOrderCallBack/{}", "fy-wrap-api/wrap/api/fyRidePassOrder/v1/cancelOrder");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            Map<String, Object> mo = mall(r.need("orderId", "orderNumber", "id", "fyCardAccountDetailId"));
            if (!"1".equals(mo.get("status"))) throw new Fail("409", "订单不能退款");
            double money = ((Number) mo.get("money")).doubleValue();
            if ("card".equals(mo.get("kind"))) {
                double total = money + ((Number) mo.get("gift")).doubleValue();
                if (u.cardBalance + 1e-6 < total) throw new Fail("409", "卡内余额已使用，不能退款");
                u.cardBalance = round(u.cardBalance - total);
            }
            if ("wallet".equals(mo.get("paidBy"))) {
                u.balance = round(u.balance + money);
                st.walletLog(u, "退款 " + mo.get("name"), money, "refund");
            }
            mo.put("status", "6");
            mo.put("refundTime", fmtSec(new Date()));
            return m("code", 200, "message", "成功", "msg", "成功");
        }, "fy-wrap-api/wrap/api/mall/order/v1/refund");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mo : st.mallOrders.values()) {
                if (!u.id.equals(mo.get("userId")) || !"card".equals(mo.get("kind"))) continue;
                out.add(m("id", mo.get("id"), "principalAmount", money(((Number) mo.get("money")).doubleValue()), "giftsAmount", money(((Number) mo.get("gift")).doubleValue()),
                        "createTime", mo.get("time"), "mallOrderId", mo.get("id"), "mallOrderNumber", mo.get("id"), "giftsAmountEndTime", giftsEnd(mo), "rechargeStatus", cardStatus(mo)));
            }
            int size = Math.max(1, (int) num(r.p("size").isEmpty() ? "10" : r.p("size"))), from = Math.max(0, ((int) num(r.p("current").isEmpty() ? "1" : r.p("current")) - 1) * size);
            return okJava(m("records", out.subList(Math.min(from, out.size()), Math.min(from + size, out.size())), "total", out.size()));
        }, "fy-wrap-api/wrap/api/card/account/v1/getMyCardRechargeList");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : u.cardLog) {
                if (!"spend".equals(l.get("kind"))) continue;
                out.add(m("carOrderId", l.get("orderId"), "carOrderNumber", l.get("orderNumber"), "createTime", l.get("time"), "operatorAmount", money(((Number) l.get("money")).doubleValue()),
                        "productName", l.get("productName")));
            }
            return m("code", 200, "msg", "成功", "data", m("records", out));
        }, "fy-wrap-api/wrap/api/card/account/v1/getMyCardConsumptionList");
        Fn cardOrder = r -> {
            Map<String, Object> mo = mall(r.need("fyCardOrderId", "orderId", "fyCardAccountDetailId", "id", "orderNumber"));
            JsonObject c = st.byId("mapleCards", String.valueOf(mo.get("goodsId")));
            Map<String, Object> row = c == null ? m() : cardRow(c);
            row.putAll(cardTerms());
            long left = Math.max(0, 30 * 60_000L - (System.currentTimeMillis() - Store.parseDate(String.valueOf(mo.get("time"))).getTime()));
            row.putAll(m("fyCardAccountDetailId", mo.get("id"), "fyCardOrderId", mo.get("id"), "fyCardOrderNumber", mo.get("id"), "createTime", mo.get("time"),
                    "telPhone", phoneOf(String.valueOf(mo.get("userId"))), "principalAmount", money(((Number) mo.get("money")).doubleValue()),
                    "giftsAmount", money(((Number) mo.get("gift")).doubleValue()), "giftsAmountEndTime", giftsEnd(mo), "rechargeStatus", cardStatus(mo),
                    "countdown", "0".equals(mo.get("status")) ? String.format(Locale.ROOT, "%02d:%02d", left / 60_000, left / 1000 % 60) : "",
                    "refundTime", mo.getOrDefault("refundTime", ""), "refundAmount", "6".equals(mo.get("status")) ? money(((Number) mo.get("money")).doubleValue()) : "0",
                    "refundableAmount", money(((Number) mo.get("money")).doubleValue()), "remainingPrincipalAmount", money(((Number) mo.get("money")).doubleValue()),
                    "remainingGiftsAmount", money(((Number) mo.get("gift")).doubleValue()), "giftsAmountExpenditure", "0"));
            return okJava(row);
        };
        on(Style.JAVA, cardOrder, "fy-wrap-api/wrap/api/card/account/v1/getFyCardOrderDetail", "fy-wrap-api/wrap/api/card/account/v1/getFyCardRefundDetail");
        on(Style.JAVA, r -> {
            Map<String, Object> mo = mall(r.need("orderId", "orderNumber", "id"));
            return m("code", 200, "message", "成功", "data", Integer.parseInt(passStatus(mo)));
        }, "fy-wrap-api/wrap/api/fyRidePassOrder/v1/getOrderPayStatus");
        // count cards: a paid shop order of a count card is a card in the user's card bag
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            boolean expired = "1".equals(r.p("IsUse", "isUse"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mo : st.mallOrders.values()) {
                if (!u.id.equals(mo.get("userId")) || !"count".equals(mo.get("kind")) || !"1".equals(mo.get("status"))) continue;
                JsonObject k = st.byId("countCards", String.valueOf(mo.get("goodsId")));
                Date end = countCardEnd(mo, k);
                if (expired != end.before(new Date())) continue;
                out.add(m("cardName", s(k, "name"), "secondarycardNum", String.valueOf(i(k, "times")), "initial_secondaryNum", String.valueOf(i(k, "times")),
                        "carmodelNum", String.valueOf(k.getAsJsonArray("carIds").size()), "cardtime", fmtDay(end), "shopNum", String.valueOf(countCardShops(k)),
                        "purchaseChannels", 1, "procardId", mo.get("id"), "cardId", s(k, "id")));
            }
            return ok("data", out);
        }, "api/UserCardbag/UserCardbagList");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String id = r.need("commodityid", "id", "cardId");
            Map<String, Object> mine = null;
            for (Map<String, Object> mo : st.mallOrders.values()) {
                if (u.id.equals(mo.get("userId")) && "count".equals(mo.get("kind")) && "1".equals(mo.get("status")) && id.equals(mo.get("goodsId"))) mine = mo;
            }
            if (mine == null) throw new Fail("1022", "您没有这张次卡");
            JsonObject k = st.byId("countCards", id);
            Date start = Store.parseDate(String.valueOf(mine.get("paidTime"))), end = countCardEnd(mine, k);
            long left = Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
            return ok("data", m("remainingSecond", String.valueOf(left), "startTime", fmt(start), "endTime", fmt(end), "remainingDay", String.valueOf((left + 86399) / 86400)));
        }, "api/UserCardbag/CardtimeRemaining");
        on(Style.LEGACY, r -> {
            JsonObject k = st.byId("countCards", r.need("commodityid", "id", "cardId"));
            if (k == null) throw new Fail("1022", "次卡不存在");
            String current = cityParam(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement c : k.getAsJsonArray("cityIds")) {
                JsonObject city = st.city(c.getAsString());
                List<String> ids = new ArrayList<>();
                for (JsonElement car : k.getAsJsonArray("carIds")) if (strings(st.byId("cars", car.getAsString()), "cityIds").contains(s(city, "id"))) ids.add(car.getAsString());
                out.add(m("cityName", s(city, "name"), "type", s(city, "name").equals(current), "productIds", String.join(",", ids),
                        "ckVerification", s(city, "name") + "可用车型" + ids.size() + "款"));
            }
            return ok("data", out);
        }, "api/UserCardbag/UserCardbacityList");
        on(Style.LEGACY, r -> {
            // the stores of the count card's cities (all cities when no card is named)
            String city = cityParam(r);
            JsonObject card = st.byId("countCards", r.p("commodityid"));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("cities")) {
                if (card != null && !strings(card, "cityIds").contains(s(c, "id"))) continue;
                List<Object> shops = new ArrayList<>();
                for (JsonObject s : st.stores(s(c, "id"), "shop")) {
                    shops.add(m("name", s(s, "name"), "address", s(s, "address"), "mobile", s(s, "tel"), "latitude", s(s, "latitude"), "longitude", s(s, "longitude"),
                            "startBusiness", s(s, "open"), "endBusiness", s(s, "close")));
                }
                out.add(m("cityName", s(c, "name"), "isCurrentcity", s(c, "name").equals(city) || s(c, "id").equals(city) ? 1 : 0, "shoplist", shops));
            }
            return ok("data", out);
        }, "api/Product/CardbagGetShopByCityList");
        on(Style.LEGACY, r -> {
            List<String> ids = new ArrayList<>();
            if (!r.p("productIds").isEmpty()) {
                ids.addAll(Arrays.asList(r.p("productIds").split(",")));
            } else {
                JsonObject k = st.byId("countCards", r.need("id", "Id", "cardId", "CardbagId"));
                if (k == null) throw new Fail("1022", "次卡不存在");
                for (JsonElement id : k.getAsJsonArray("carIds")) ids.add(id.getAsString());
            }
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                JsonObject car = st.byId("cars", id.trim());
                if (car == null) continue;
                out.add(m("Id", s(car, "id"), "ProductName", s(car, "name"), "ProductImage", st.url(s(car, "image")), "SeatNumber", s(car, "seats"),
                        "VariableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement"), "carModelName", modelName(car), "LabelName", String.join(",", strings(car, "labels")),
                        "energyType", energyName(car), "powerType", s(car, "displacement")));
            }
            return ok("data", out);
        }, "api/Product/CardbagGetproductList");
    }

    // account: profile, contact, e-mail, messages, service, personal data
    private void account() {
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            boolean id = !u.idCard.isEmpty(), drv = !u.driverLicence.isEmpty();
            JsonObject pages = st.obj("pages");
            return ok("data", m("CnName", u.name, "CreateTime", "", "Telphones", u.phone, "IdCardAccount", u.idCard, "DriverAccount", u.driverLicence,
                    "IDCardNumNew", id ? 2 : 0, "DrivericenseNumNew", drv ? 2 : 0, "IdCardYz", "0", "DrivericenseYz", "0",
                    "IdCardDate", u.papers.getOrDefault("idCardDate", ""), "IdCardPhotoFront", u.papers.getOrDefault("idFront", ""),
                    "IdCardPhotoBack", u.papers.getOrDefault("idBack", ""), "DriverDate", u.papers.getOrDefault("driverDate", ""),
                    "FileNumber", u.papers.getOrDefault("fileNumber", ""), "DriverPhoto", u.papers.getOrDefault("driverPhoto", ""),
                    "isIdCard", id ? "1" : "0", "isDriver", drv ? "1" : "0", "IDCardStatus", id ? "2" : "0", "DrivericenseStatus", drv ? "2" : "0",
                    "DriveApprovalStatus", drv ? "2" : "0", "IDCardNum", u.idCard, "DrivericenseNum", u.driverLicence, "cardexpired", false, "driverexpired", false,
                    "CertificatProgress", (id ? 50 : 0) + (drv ? 50 : 0), "mailbox", u.email, "headportrait", st.url("img/avatar.png"),
                    "WorryTel", u.contact.getOrDefault("worryTel", ""), "GradeName", "普通会员", "GradeIcon", st.url("img/grade-1.png"),
                    "totalAccountMoney", money(u.balance + u.give), "UserGrowthValue", String.valueOf(growth(u)), "growthValueMax", "1000",
                    "SumCutPrice", "0", "DriverType", "C1", "isMainlandIDCard", String.valueOf(notMainland(u)), "skipUrl", st.url(s(pages, "vip")), "skipUrlNew", st.url(s(pages, "vip")),
                    "ruleUrlNew", st.url(s(pages, "rules")), "customerServiceNew", st.url(s(pages, "customerService")), "AppPayImgUrl", "", "rechargeDiscountMsg", "",
                    "gradeInfo", m("gradeKey", "1", "gradeName", "普通会员", "discount", 1.0, "discountIsOpen", "0"),
                    "gradeList", m("reductionisOpen", "0", "violationIsopen", "0", "discountisOpen", "0", "discount", 1.0, "birthdaygift", "0", "mileageisOpen", "0"),
                    "customerserviceisFlg", m("id", "1", "selectKey", "customer", "isFlg", "1", "configuretext", "在线客服", "selectValue", st.url(s(pages, "customerService"))),
                    "idCardStatusList", Arrays.asList(m("identityType", 1, "idCardStatus", id ? 2 : 0, "idCardStatusName", id ? "已认证" : "未认证")),
                    "memberInfo", m("urlModel", m("userCenterUrl", st.url(s(pages, "vip")), "userRightUrl", st.url(s(pages, "vip"))),
                            "userGrade", m("nowGradeId", "1", "nowGradeName", "普通会员", "nowGradeValue", String.valueOf(growth(u)), "nowGradeLevel", 1,
                                    "nextGradeId", "2", "nextGradeName", "银卡会员", "nextGradeValue", "1000", "memberIntegral", String.valueOf(growth(u)),
                                    "isShowMembershipPoint", "0", "nowGradeImgUrl", st.url("img/grade-1.png"), "nowGradeUpgradeImgUrl", st.url("img/grade-2.png"),
                                    "showMembershipPointUrl", st.url(s(pages, "growth"))),
                            "nowGradeList", new ArrayList<>(), "nextGradeList", new ArrayList<>())));
        }, "api/User/UserMessage_new");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            return ok("data", m("worryName", u.contact.get("worryName"), "worryTel", u.contact.get("worryTel")));
        }, "api/User/UserEmergContact");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String tel = r.need("uWorryTel", "worryTel", "tel");
            if (!tel.matches("\\+?\\d{5,15}")) throw new Fail("1023", "联系人电话不正确");
            if (tel.equals(u.phone)) throw new Fail("1024", "紧急联系人不能是本人");
            u.contact.put("worryTel", tel);
            u.contact.put("worryName", r.need("uWorryName", "worryName", "name"));
            return ok();
        }, "api/User/UserEmerContModify");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String mail = r.need("uMailbox", "mailbox", "email");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("1025", "邮箱格式不正确");
            u.email = mail;
            return ok();
        }, "api/User/UserMailboxModify");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String mail = Store.plainOf(r.p("receiveAddress", "mailbox", "email", "Email"));
            if (mail.isEmpty()) mail = u.email;
            if (mail.isEmpty()) throw new Fail("1026", "请先绑定邮箱");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("1025", "邮箱格式不正确");
            StandInServer.LOG.info("personal information of user " + u.id + " sent to " + mail);
            u.contact.put("lastDownload", fmtSec(new Date()));
            u.contact.put("lastDownloadTo", mail);
            return ok();
        }, "api/UserSendEmail/UserMessageSendEmail");
        // papers typed in by the user (the OCR stand-in reads nothing): the ID card first, then a driving licence in the same name
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String name = r.p("CnName", "name", "cnName"), idNo = r.p("IdCardAccount", "idCard", "IDCardNum", "idNumber");
            boolean driver = r.path.toLowerCase(Locale.ROOT).contains("driver");
            if (!driver) {
                if (name.isEmpty() || idNo.isEmpty()) throw new Fail("1001", "缺少证件信息");
                if (!validIdNumber(idNo)) throw new Fail("1027", "身份证号格式不正确");
                u.idCard = idNo.toUpperCase(Locale.ROOT);
                u.name = name;
                paper(u, "idCardDate", r.p("idCardDate", "IdCardDate"));
                paper(u, "idFront", r.p("idCardPhotoFront").isEmpty() ? "" : st.url("papers/" + u.id + "/id-front.jpg"));
                paper(u, "idBack", r.p("idCardPhotoBack").isEmpty() ? "" : st.url("papers/" + u.id + "/id-back.jpg"));
                return ok("iswallet", "0");
            }
            String drv = r.p("DriverAccount", "driverLicence", "DrivericenseNum");
            if (drv.isEmpty()) throw new Fail("1001", "缺少证件信息");
            if (u.idCard.isEmpty()) throw new Fail("1029", "请您先进行身份认证");
            if (!name.isEmpty() && !name.equals(u.name)) throw new Fail("1030", "驾驶证姓名与身份证不一致");
            u.driverLicence = drv;
            paper(u, "driverDate", r.p("driverDate", "DriverDate"));
            paper(u, "fileNumber", r.p("fileNumber", "FileNumber"));
            paper(u, "driverType", r.p("driverType"));
            paper(u, "driverPhoto", r.p("driverPhoto", "electronicDriverPhoto").isEmpty() ? "" : st.url("papers/" + u.id + "/driver.jpg"));
            return ok("iswallet", "0");
        }, "api/UserMessage/IdcardMessage_new", "api/UserMessage/DriverMessage_new", "api/User/UserInfoSubmitForSsq", "api/User/ManualRequestDriverSave");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            boolean driver = r.path.toLowerCase(Locale.ROOT).contains("driver");
            return ok("data", m("CnName", u.name, "IdCardAccount", u.idCard, "DriverAccount", u.driverLicence, "isIdCard", u.idCard.isEmpty() ? "0" : "1",
                    "isDriver", u.driverLicence.isEmpty() ? "0" : "1", "number", driver ? u.driverLicence : u.idCard));
        }, "api/User/SearchUserIdCardInfoById", "api/User/SearchUserDriverCardInfoById");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String type = r.p("msgType", "type", "MsgType");
            if ("info".equals(type)) type = "4"; // system notices (e.g. the answer to feedback)
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> msg : u.messages) {
                if (!type.isEmpty() && !type.equals(msg.get("type"))) continue;
                out.add(m("newsId", msg.get("id"), "msgType", msg.get("type"), "title", msg.get("title"), "noticeTitle", msg.get("title"), "subTitle", msg.get("content"),
                        "sendTime", msg.get("time"), "createTime", msg.get("time"), "activeTime", msg.get("time"), "msgUrl", st.url(String.valueOf(msg.get("url"))),
                        "noticeURL", st.url(String.valueOf(msg.get("url"))), "imgUrl", st.url("img/msg-" + msg.get("id") + ".png"), "isEnd", 0, "isRead", msg.get("read")));
            }
            // a message is read once opened (MessageDetail); pages of 10 unless asked otherwise
            r.params.putIfAbsent("pageSize", "10");
            return ok("ossUrl", "", "data", page(out, r));
        }, "api/UserMessage/MessageList", "api/Message/MessageList");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Map<String, Object> counts = new LinkedHashMap<>();
            int unread = 0;
            for (Map<String, Object> msg : u.messages) {
                if ("0".equals(msg.get("read"))) {
                    unread++;
                    counts.merge("type" + msg.get("type"), 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
            return ok("data", counts, "isNew", unread > 0 ? 1 : 0, "count", unread);
        }, "api/UserMessage/UserMessageCenter", "api/UserMessage/HasUnReadMessage", "api/Message/NewMessage");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String type = r.p("msgType", "type");
            for (Map<String, Object> msg : u.messages) if (type.isEmpty() || type.equals(msg.get("type"))) msg.put("read", "1");
            return ok();
        }, "api/UserMessage/ClearUnRead");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            Map<String, Object> msg = Store.find(u.messages, r.need("newsId", "NewsId", "id", "msgId"));
            if (msg == null) throw new Fail("1028", "消息不存在");
            msg.put("read", "1");
            return ok("data", m("title", msg.get("title"), "content", msg.get("content"), "createTime", msg.get("time"), "url", st.url(String.valueOf(msg.get("url")))));
        }, "api/UserMessage/MessageDetail");
        on(Style.LEGACY, r -> {
            String url = st.url(s(st.obj("pages"), "customerService"));
            return ok("customerServiceNew", url, "serviceCenterUrl", url, "data", m("customerServiceNew", url, "serviceCenterUrl", url));
        }, "api/user/GetCustomerServiceUrl");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            String text = r.p("content", "Content", "feedback", "remarks");
            if (text.isEmpty()) throw new Fail("1001", "请填写反馈内容");
            u.messages.add(0, m("id", st.nextId(), "type", "4", "title", "意见反馈已收到", "content", text, "time", fmtSec(new Date()), "url", "page/service", "read", "0"));
            return ok();
        }, "api/User/Feedback");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            JsonObject pages = st.obj("pages");
            int g = growth(u), grade = 0;
            while (grade + 1 < GRADES.length && g >= GRADE_FROM[grade + 1]) grade++;
            int next = grade + 1 < GRADES.length ? GRADE_FROM[grade + 1] : GRADE_FROM[grade];
            Calendar yearEnd = Calendar.getInstance();
            yearEnd.set(yearEnd.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            List<Object> ongoing = new ArrayList<>();
            for (Order o : mine(u)) {
                if (o.deleted || !"1".equals(o.isPay) || "99".equals(o.status)) continue;
                JsonObject car = st.car(o.productId);
                ongoing.add(m("id", o.id, "productId", o.productId, "productName", s(car, "name"), "orderNumber", o.number, "pickupCity", o.pickupCity,
                        "pickupPlace", o.pickupPlace, "returnCity", o.returnCity, "returnPlace", o.returnPlace, "productImage", st.url(s(car, "image")),
                        "orderStatus", o.status, "ypickupCarTime", fmtSec(o.start), "yreturnCarTime", fmtSec(o.end)));
            }
            int coupons = 0, reds = 0;
            for (Map<String, Object> c : u.coupons) if (Integer.valueOf(0).equals(c.get("status"))) coupons++;
            for (Map<String, Object> c : u.reds) if (Integer.valueOf(0).equals(c.get("status"))) reds++;
            return okJava(m("userInfoVO", m("userId", u.id, "cnName", u.name, "telephones", u.phone, "userGradeInfoId", String.valueOf(grade + 1),
                            "gradeName", GRADES[grade], "growthValue", String.valueOf(g), "nextGrowthValue", String.valueOf(next), "score", String.valueOf(g),
                            "recalculateDate", fmtDay(yearEnd.getTime()), "credNo", u.idCard, "whetherVerifyCredNo", !u.idCard.isEmpty(),
                            "driverLicense", u.driverLicence, "whetherVerifyDriverLicense", !u.driverLicence.isEmpty(),
                            "totalAccountMoney", money(u.balance + u.give), "accountMoney", money(u.balance), "giveMoney", money(u.give),
                            "couponNum", String.valueOf(coupons), "redNum", String.valueOf(reds), "userRightNum", String.valueOf(grade + 2),
                            "userCenterUrl", st.url(s(pages, "vip")), "userRightUrl", st.url(s(pages, "vip")), "showMembershipPointUrl", st.url(s(pages, "growth"))),
                    "isMainlandIDCard", notMainland(u), "orderOngoingVO", ongoing, "fyCardAccountInfoDTO", m("remainingTotalAmount", money(u.cardBalance))));
        }, "manage/fy-client-api/v1/memberCenter/info/userInfo");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Order o : mine(u)) if ("1".equals(o.isPay)) out.add(m("orderId", o.id, "orderNumber", o.number, "growthValue", (int) o.total, "createTime", fmtSec(o.created)));
            return okJava(m("records", out, "total", growth(u)));
        }, "manage/fy-client-api/v1/memberCenter/info/order/integral");
        on(Style.LEGACY, r -> {
            User u = st.userOrNull(r);
            if (u != null) u.contact.put("activity:" + r.p("activityId", "type", "id"), fmtSec(new Date()));
            return ok();
        }, "api/setActivityBuried", "api/ErrorLog/ErrorLog");
    }

    // invoices: un-invoiced finished orders, invoice heads (isDefault "2" default, "1" not; type "1" company, "2" person),
    // applications (type "1" being issued, "2" issued, "3" voided by a red invoice)
    private void invoices() {
        on(Style.JAVA, r -> {
            User u = st.user(r);
            JsonObject cfg = st.obj("invoice");
            long since = System.currentTimeMillis() - Math.max(1, i(cfg, "days")) * 86_400_000L;
            List<Object> out = new ArrayList<>();
            // orderCarSign 0: the rental orders; the stand-in holds no orders of another sign
            if ("0".equals(r.p("orderCarSign").isEmpty() ? "0" : r.p("orderCarSign"))) {
                for (Order o : mine(u)) {
                    if (!"1".equals(o.isPay) || !"99".equals(o.status) || o.invoiced || o.end.getTime() < since) continue;
                    out.add(m("id", o.id, "orderNumber", o.number, "createTime", fmtSec(o.created), "kkpzje", paid(o), "merchantType", 1, "type", false, "topBotType", 0));
                }
            }
            return m("code", 200, "message", "成功", "other", m("top", i(cfg, "top")), "data", m("records", page(out, r), "total", out.size()));
        }, "invoice-management-app/invoiceorders/v2/unInvoiceList", "invoice-management-app/invoiceorders/uninvoiceList");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : u.invoiceHeads) if (!"0".equals(h.get("enable"))) out.add(h);
            return m("code", 200, "message", "成功", "data", page(out, r));
        }, "invoice-management-app/userCompany/getUserCompanyPage");
        Fn saveHead = r -> {
            User u = st.user(r);
            String id = r.p("id");
            Map<String, Object> h = id.isEmpty() ? null : Store.find(u.invoiceHeads, id);
            if (h == null && !id.isEmpty()) throw new Fail("404", "抬头不存在");
            String type = r.p("type").isEmpty() ? "1" : r.p("type");
            String name = r.need("gsmc", "companyName", "name", "title");
            if ("1".equals(type) && r.p("nsrsbh").isEmpty()) throw new Fail("1001", "请填写公司税号");
            if (h == null) {
                h = m("id", st.nextId(), "isDefault", "1", "enable", "1");
                u.invoiceHeads.add(h);
            }
            h.put("type", type);
            h.put("gsmc", name);
            for (String k : new String[]{"nsrsbh", "zcdh", "zcdz", "khyh", "yhzh", "bz"}) h.put(k, r.p(k));
            if ("2".equals(r.p("isDefault"))) {
                for (Map<String, Object> x : u.invoiceHeads) x.put("isDefault", "1");
                h.put("isDefault", "2");
            } else if (!r.p("isDefault").isEmpty()) {
                h.put("isDefault", "1");
            }
            return m("code", 200, "message", "保存成功", "data", String.valueOf(h.get("id")));
        };
        on(Style.JAVA, saveHead, "invoice-management-app/userCompany/addUserCompany", "invoice-management-app/userCompany/updateUserCompany");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            Map<String, Object> h = Store.find(u.invoiceHeads, r.need("id"));
            if (h == null || "0".equals(h.get("enable"))) throw new Fail("404", "抬头不存在");
            h.put("enable", "0");
            return m("code", 200, "message", "删除成功", "data", null);
        }, "invoice-management-app/userCompany/updateUserCompanyEnable");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            Map<String, Object> h = Store.find(u.invoiceHeads, r.need("id"));
            if (h == null || "0".equals(h.get("enable"))) throw new Fail("404", "抬头不存在");
            for (Map<String, Object> x : u.invoiceHeads) x.put("isDefault", "1");
            h.put("isDefault", "2");
            return m("code", 200, "message", "设置成功", "data", null);
        }, "invoice-management-app/userCompany/updateUserCompanyIsDefault");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            return m("code", 200, "message", "成功", "data", u.email);
        }, "invoice-management-app/blue/getUserEmail");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> rows = new ArrayList<>();
            double sum = 0;
            for (String id : ids(r.need("orderIds", "orderIdList", "order_id", "orderId", "ids"))) {
                Order o = st.order(id);
                mineOrFail(u, o);
                rows.add(invoiceLine(o));
                sum += paid(o);
            }
            return m("code", 200, "message", "成功", "data", m("orderList", rows, "hjkkpje", money(sum)));
        }, "invoice-management-app/invoiceorders/getOrderDetails");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            if (r.p("ticket").isEmpty()) throw new Fail("4001", "请先完成人机验证");
            List<Order> os = new ArrayList<>();
            double sum = 0;
            for (String id : ids(r.need("orderIdList", "orderIds", "order_id", "orderId", "ids"))) {
                Order o = st.order(id);
                mineOrFail(u, o);
                if (!"1".equals(o.isPay) || !"99".equals(o.status)) throw new Fail("4002", "订单" + o.number + "尚未完成，不能开票");
                if (o.invoiced) throw new Fail("409", "订单" + o.number + "已开票");
                os.add(o);
                sum += paid(o);
            }
            int top = i(st.obj("invoice"), "top");
            if (top > 0 && sum > top) throw new Fail("4003", "开票金额超过单张发票最高限额");
            Map<String, Object> inv = m("id", st.nextId(), "hjje", money(sum), "type", "1", "createTime", fmtSec(new Date()),
                    "issueAt", System.currentTimeMillis() + i(st.obj("invoice"), "issueSeconds") * 1000L);
            List<Object> lines = new ArrayList<>();
            List<String> orderIds = new ArrayList<>();
            for (Order o : os) {
                lines.add(invoiceLine(o));
                orderIds.add(o.id);
            }
            inv.put("orders_detail", lines);
            inv.put("order_id", orderIds);
            invoiceHead(inv, r);
            for (Order o : os) o.invoiced = true;
            if (u.email.isEmpty()) u.email = String.valueOf(inv.get("gmfdzyx"));
            u.invoices.add(0, inv);
            return m("code", 200, "message", "提交成功", "data", String.valueOf(inv.get("id")));
        }, "invoice-management-app/blue/submitApply");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> inv : u.invoices) out.add(issued(inv));
            return m("code", 200, "message", "成功", "data", m("records", page(out, r), "total", out.size()));
        }, "invoice-management-app/blue/invoicedList");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            Map<String, Object> inv = Store.find(u.invoices, r.need("id", "invoiceId"));
            if (inv == null) throw new Fail("404", "发票不存在");
            return m("code", 200, "message", "成功", "data", issued(inv));
        }, "invoice-management-app/blue/invoiceDetail");
        Fn invoiceAct = r -> {
            User u = st.user(r);
            Map<String, Object> inv = Store.find(u.invoices, r.need("id", "invoiceId"));
            if (inv == null) throw new Fail("404", "发票不存在");
            String type = String.valueOf(issued(inv).get("type"));
            String p = r.path.toLowerCase(Locale.ROOT);
            if (p.contains("red/")) {
                // a red invoice voids the issued one and frees its orders
                if (!"2".equals(type)) throw new Fail("4004", "发票尚未开具，不能红冲");
                inv.put("type", "3");
                for (Object id : (List<?>) inv.get("order_id")) st.order(String.valueOf(id)).invoiced = false;
            } else if (p.contains("againinvoicing")) {
                if (r.p("ticket").isEmpty()) throw new Fail("4001", "请先完成人机验证");
                if (!"3".equals(type)) throw new Fail("4005", "只有已红冲的发票可以重新开具");
                for (Object id : (List<?>) inv.get("order_id")) {
                    if (st.order(String.valueOf(id)).invoiced) throw new Fail("409", "订单" + st.order(String.valueOf(id)).number + "已开票");
                }
                for (Object id : (List<?>) inv.get("order_id")) st.order(String.valueOf(id)).invoiced = true;
                invoiceHead(inv, r);
                inv.put("type", "1");
                inv.put("issueAt", System.currentTimeMillis() + i(st.obj("invoice"), "issueSeconds") * 1000L);
            } else {
                if (!"2".equals(type)) throw new Fail("4006", "发票尚未开具");
                inv.put("sentTo", r.p("email", "gmfdzyx", "mailbox").isEmpty() ? inv.get("gmfdzyx") : r.p("email", "gmfdzyx", "mailbox"));
            }
            return m("code", 200, "message", "成功", "data", null);
        };
        on(Style.JAVA, invoiceAct, "invoice-management-app/common/resendEmail", "invoice-management-app/red/submitApply", "invoice-management-app/common/v2/againInvoicing",
                "api/v1/invoice/changeMessageApply", "api/v1/invoice/reselectOrderApply");
        on(Style.LEGACY, r -> ok("data", m("isOpen", "1")), "api/v1/invoice/getBillingSwitch");
    }

    /** A row of the money details: FlowType 1 spent, 2 refunded, 3 recharged, 6 withdrawn; PayType 1 WeChat, 3 Alipay, 5 wallet, 7 card. */
    static Map<String, Object> flowRow(String time, String number, int flow, int pay, double amount, double gift) {
        List<Object> parts = Collections.singletonList(m("Id", number, "CreateTime", time, "DealTime", time, "PayType", pay, "FlowPrice", amount));
        Map<String, Object> row = m("Id", number, "CreateTime", time, "DealTime", time, "FlowType", flow, "type", 0, "PayType", pay, "FlowPrice", amount,
                "GivePrice", gift, "Month", time.substring(0, 7), "sysOrderNum", number, "isDeal", "1", "isRefund", "0", "refundPrice", "0", "userPrice", money(amount));
        row.put(flow == 2 ? "Data_FlowmoneyRetreat" : "Data_Flowmoney", parts);
        return row;
    }

    /** The user's stored-value cards (paid card orders, oldest first) with what is left on each. */
    /** The terms of every maple card: usable on holidays, the gift money valid for CARD_GIFT_DAYS days from paying. */
    static final int CARD_GIFT_DAYS = 365;

    static Map<String, Object> cardTerms() {
        return m("isHoliday", 1, "giftsAmountValidityPeriod", CARD_GIFT_DAYS);
    }

    /** When a paid card order's gift money runs out; "" while unpaid. */
    static String giftsEnd(Map<String, Object> mo) {
        Date paid = Store.parseDate(String.valueOf(mo.getOrDefault("paidTime", "")));
        return paid == null ? "" : fmtSec(Store.addDays(paid, CARD_GIFT_DAYS));
    }

    List<Map<String, Object>> valueCards(User u) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> mo : st.mallOrders.values()) {
            if (!u.id.equals(mo.get("userId")) || !"card".equals(mo.get("kind"))) continue;
            String status = String.valueOf(mo.get("status"));
            if (!"1".equals(status) && !"6".equals(status)) continue;
            double init = ((Number) mo.get("money")).doubleValue() + ((Number) mo.get("gift")).doubleValue();
            Date bought = Store.parseDate(String.valueOf(mo.get("time")));
            cards.add(m("Id", mo.get("id"), "CardName", mo.get("name"), "CardNumber", mo.get("id"), "CardType", "1", "ChannelName", "线上购卡",
                    "IsScrap", "6".equals(status) ? "1" : "0", "ScrapTime", mo.getOrDefault("refundTime", ""), "StartTime", mo.get("time"), "CreateTime", mo.get("time"),
                    "OpenCardTime", mo.get("time"), "EndTime", fmtSec(Store.addDays(bought, 365)), "CloseCardTime", fmtDay(Store.addDays(bought, 365)),
                    "IsActived", "1", "IsOpenCard", "1", "EffectiveDay", "365", "Uid", u.id, "InitTotalAccountMoney", round(init),
                    "left", "6".equals(status) ? 0.0 : init, "spent", 0.0, "AccountMoney", money(((Number) mo.get("money")).doubleValue()),
                    "GiveMoney", money(((Number) mo.get("gift")).doubleValue()), "spends", new ArrayList<>()));
        }
        List<Map<String, Object>> log = new ArrayList<>(u.cardLog);
        Collections.reverse(log);
        for (Map<String, Object> l : log) {
            if (!"spend".equals(l.get("kind"))) continue;
            double amount = ((Number) l.get("money")).doubleValue();
            for (Map<String, Object> c : cards) {
                double left = ((Number) c.get("left")).doubleValue();
                if (amount <= 1e-6 || left <= 1e-6) continue;
                double take = Math.min(left, amount);
                c.put("left", round(left - take));
                c.put("spent", round(((Number) c.get("spent")).doubleValue() + take));
                Map<String, Object> part = new LinkedHashMap<>(l);
                part.put("take", take);
                ((List<Object>) c.get("spends")).add(0, part);
                amount -= take;
            }
        }
        for (Map<String, Object> c : cards) c.put("TotalAccountMoney", money(((Number) c.remove("left")).doubleValue()));
        return cards;
    }

    /** One order on an invoice: content, issuer and amount. */
    Map<String, Object> invoiceLine(Order o) {
        JsonObject cfg = st.obj("invoice");
        return m("orderId", o.id, "orderNumber", o.number, "fpnr", s(cfg, "content"), "kpf", s(cfg, "issuer"), "kkpzje", paid(o));
    }

    /** The buyer of an application: company (bodyType 1, name, tax number and email needed) or person (name and email). */
    static void invoiceHead(Map<String, Object> inv, Req r) {
        String body = r.p("bodyType", "bodytype").isEmpty() ? "1" : r.p("bodyType", "bodytype");
        String name = r.need("gmfmc");
        String mail = r.need("gmfdzyx", "email");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("1002", "电子邮箱格式不正确");
        if ("1".equals(body) && r.p("gmfnsrsbh").isEmpty()) throw new Fail("1001", "请填写公司税号");
        inv.put("bodytype", body);
        inv.put("gmfmc", name);
        inv.put("gmfdzyx", mail);
        inv.put("fplx", r.p("fplx").isEmpty() ? "32" : r.p("fplx"));
        for (String k : new String[]{"gmfnsrsbh", "gmfdz", "gmfdh", "gmfyhmc", "gmfyhzh", "bz"}) inv.put(k, "1".equals(body) ? r.p(k) : "");
    }

    /** An application is issued once its issue time has come (invoice.issueSeconds after it was made). */
    static Map<String, Object> issued(Map<String, Object> inv) {
        if ("1".equals(inv.get("type")) && System.currentTimeMillis() >= ((Number) inv.get("issueAt")).longValue()) inv.put("type", "2");
        return inv;
    }

    // ride passes, coupon grabbing, tailwind cars, banners
    private void promotions() {
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : st.list("ridePasses")) out.add(passRow(p));
            return okJava(out);
        }, "fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassList");
        on(Style.JAVA, r -> {
            JsonObject p = st.byId("ridePasses", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (p == null) throw new Fail("404", "通行证不存在");
            return okJava(passRow(p));
        }, "fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassDetail/{}");
        on(Style.JAVA, r -> {
            JsonObject p = st.byId("ridePasses", r.p("passId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("cities")) {
                if (p != null && !strings(p, "cityIds").contains(s(c, "id"))) continue;
                out.add(m("cityId", s(c, "id"), "cityName", s(c, "name"), "letter", s(c, "letter")));
            }
            return okJava(out);
        }, "fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassCityList");
        on(Style.JAVA, r -> {
            // the cities tailwind deals leave from, in the order of the deals
            List<Object> out = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject t : st.list("tailwindCars")) {
                JsonObject c = st.city(s(t, "fromCityId"));
                if (c != null && seen.add(s(c, "id"))) out.add(m("cityId", s(c, "id"), "cityName", s(c, "name"), "letter", s(c, "letter")));
            }
            return okJava(out);
        }, "fy-wrap-api/wrap/api/tailwindCarApi/v1/getTailwindCarCityList");
        on(Style.JAVA, r -> {
            JsonObject p = st.byId("ridePasses", r.need("passId"));
            if (p == null) throw new Fail("404", "通行证不存在");
            List<Object> out = new ArrayList<>();
            for (String id : strings(p, "carIds")) {
                JsonObject car = st.byId("cars", id);
                if (!r.p("cityId").isEmpty() && !strings(car, "cityIds").contains(r.p("cityId"))) continue;
                out.add(m("productId", id, "productName", s(car, "name"), "productImg", st.url(s(car, "image")), "seatNum", s(car, "seats"), "transmission", s(car, "gearbox"),
                        "displacement", s(car, "displacement"), "carModelName", s(car, "name"), "dailyPrice", money(d(car, "price")), "tagList", strings(car, "labels"),
                        "discount", "", "priceCalendarRent", passCalendar(p, car)));
            }
            return okJava(out);
        }, "fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassProductList");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mo : st.mallOrders.values()) if (u.id.equals(mo.get("userId")) && "pass".equals(mo.get("kind"))) out.add(0, passOrder(mo));
            int size = Math.max(1, (int) num(r.p("pageSize").isEmpty() ? "10" : r.p("pageSize"))), from = Math.max(0, ((int) num(r.p("pageNum").isEmpty() ? "1" : r.p("pageNum")) - 1) * size);
            return okJava(m("records", out.subList(Math.min(from, out.size()), Math.min(from + size, out.size())), "total", out.size()));
        }, "fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderList");
        on(Style.JAVA, r -> okJava(passOrder(mall(r.need("orderId")))), "fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderDetail");
        on(Style.JAVA, r -> {
            // today's sessions: each runs from its time to the next one's (the last to midnight)
            User u = st.userOrNull(r);
            List<JsonObject> sessions = st.list("grabSessions");
            List<Map<String, Object>> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            boolean chosen = false;
            for (int k = 0; k < sessions.size(); k++) {
                JsonObject g = sessions.get(k);
                JsonObject seed = st.byId("coupons", s(g, "seed"));
                long start = grabStart(s(g, "time")), end = k + 1 < sessions.size() ? grabStart(s(sessions.get(k + 1), "time")) : grabStart("24:00");
                String state = now < start ? "0" : now < end ? "1" : "2";
                boolean got = u != null && u.contact.containsKey("grab:" + s(g, "id"));
                boolean gone = grabbed(s(g, "id")) >= i(g, "stock");
                Map<String, Object> row = m("id", s(g, "id"), "executionTime", s(g, "time"), "state", state, "seconds", Math.max(0, ("0".equals(state) ? start : end) - now) / 1000,
                        "isDefault", 0, "couponType", d(seed, "discount") > 0 ? 1 : 0, "cutPrice", money(d(seed, "money")), "discount", money(d(seed, "discount")),
                        "fullCouponPrice", money(d(seed, "minAmount")), "couponName", s(seed, "name"), "isUseAvailableHoliday", "1",
                        "buttonStatus", got ? "1" : gone ? "2" : "0");
                if (!chosen && !"2".equals(state)) {
                    row.put("isDefault", 1);
                    chosen = true;
                }
                out.add(row);
            }
            return okJava(out);
        }, "fy-wrap-api/wrap/api/app/CardGrabbing/v1/selectCardGrabbing");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            JsonObject g = st.byId("grabSessions", r.need("id", "cardGrabbingId", "sessionId"));
            if (g == null) throw new Fail("404", "场次不存在");
            if (u.contact.containsKey("grab:" + s(g, "id"))) throw new Fail("409", "您已抢过本场");
            if (System.currentTimeMillis() < grabStart(s(g, "time"))) throw new Fail("409", "本场还未开始");
            if (grabbed(s(g, "id")) >= i(g, "stock")) throw new Fail("410", "已抢光");
            u.contact.put("grab:" + s(g, "id"), fmtSec(new Date()));
            u.coupons.add(0, st.grant(st.byId("coupons", s(g, "seed")), "coupon"));
            return m("code", 200, "message", "成功", "msg", "成功");
        }, "fy-wrap-api/wrap/api/app/CardGrabbing/v1/grabCard");
        on(Style.JAVA, r -> {
            // deals leaving from the city (id or name); a deal starts today and runs its days
            String city = cityParam(r);
            User u = st.userOrNull(r);
            List<Object> out = new ArrayList<>();
            for (JsonObject t : st.list("tailwindCars")) {
                JsonObject from = st.city(s(t, "fromCityId")), to = st.city(s(t, "toCityId"));
                if (!city.isEmpty() && !s(from, "name").equals(city) && !s(from, "id").equals(city)) continue;
                JsonObject car = st.byId("cars", s(t, "carId"));
                JsonObject shop = st.store(s(t, "shopId"));
                JsonObject back = st.stores(s(to, "id"), "shop").isEmpty() ? shop : st.stores(s(to, "id"), "shop").get(0);
                // a deal opens for booking "openInDays" after today at 10:00 and runs its days from then
                Calendar open = Calendar.getInstance();
                open.setTime(Store.addDays(new Date(), i(t, "openInDays")));
                open.set(Calendar.HOUR_OF_DAY, 10);
                open.set(Calendar.MINUTE, 0);
                open.set(Calendar.SECOND, 0);
                Date start = open.getTime(), end = Store.addDays(start, i(t, "days"));
                boolean reserved = u != null && st.mallOrders.containsKey("T" + s(t, "id") + ":" + u.id);
                out.add(m("id", s(t, "id"), "detailId", s(t, "id"), "productId", s(car, "id"), "productName", s(car, "name"), "coverUrl", st.url(s(car, "image")),
                        "dayNumber", String.valueOf(i(t, "days")), "rentType", 1, "distanceTime", 0, "rentStartTimeStr", fmtDay(start), "rentEndTimeStr", fmtDay(end),
                        "rentTimeStr", fmtDay(start) + "至" + fmtDay(end), "activePriceYuan", money(d(t, "price")), "discountPrice", money(Math.max(0, d(car, "price") * i(t, "days") - d(t, "price"))),
                        "activeOpenTimeStr", fmtSec(start), "isReserve", reserved ? 1 : 0, "isToDay", i(t, "openInDays") == 0 ? 1 : 0,
                        "isStartOpen", System.currentTimeMillis() >= start.getTime() ? 1 : 0, "isInsurance", 1, "isRenewal", 0,
                        "pickupCarShopName", s(shop, "name"), "pickupCarShopAddress", s(shop, "address"), "pickupCarShopLatitude", s(shop, "latitude"), "pickupCarShopLongitude", s(shop, "longitude"),
                        "returnCarShopName", s(back, "name"), "returnCarShopAddress", s(back, "address"), "returnCarShopLatitude", s(back, "latitude"), "returnCarShopLongitude", s(back, "longitude"),
                        "tags", Arrays.asList(s(from, "name") + "→" + s(to, "name"))));
            }
            return okJava(out);
        }, "fy-wrap-api/wrap/api/tailwindCarApi/v1/getTailwindCarClientPage");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            JsonObject t = st.byId("tailwindCars", r.need("activityDetailId", "id", "tailwindCarId"));
            if (t == null) throw new Fail("404", "顺风车不存在");
            if (st.mallOrders.containsKey("T" + s(t, "id") + ":" + u.id)) throw new Fail("409", "您已预约");
            if (i(t, "openInDays") == 0) throw new Fail("409", "今日已开抢，无需预约");
            st.mallOrders.put("T" + s(t, "id") + ":" + u.id, m("id", "T" + s(t, "id") + ":" + u.id, "kind", "tailwind", "goodsId", s(t, "id"), "userId", u.id, "status", "0",
                    "time", fmtSec(new Date()), "money", d(t, "price"), "gift", 0.0, "name", "顺风车预约"));
            return m("code", 200, "message", "成功", "msg", "成功");
        }, "fy-wrap-api/wrap/api/tailwindCarApi/v1/reserve");
        Fn banners = r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : st.list("banners")) {
                out.add(m("id", s(b, "id"), "bannerName", s(b, "name"), "name", s(b, "name"), "title", s(b, "name"), "imageUrl", st.url(s(b, "image")), "imgUrl", st.url(s(b, "image")),
                        "disPlayImageUrl", st.url(s(b, "image")), "openUrl", st.url(s(b, "url")), "jumpUrl", st.url(s(b, "url"))));
            }
            return okJava(out);
        };
        on(Style.JAVA, banners, "fy-wrap-api/wrap/api/app/Banner/v1/selectBannerForApp", "fy-wrap-api/wrap/api/app/FloatingLayer/v1/selectFloatingLayer",
                "manage/fy-client-api/v1/netOpenApi/banner/listed", "manage/fy-client-api/v3/hotActivity/hotActivityList", "mktapi/sell/act/effectiveActivity",
                "manage/fy-client-api/v1/showArea/subscribeBannerList");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : st.list("banners")) out.add(m("Id", s(b, "id"), "Name", s(b, "name"), "ImageUrl", st.url(s(b, "image")), "Url", st.url(s(b, "url"))));
            return ok("data", out, "ossurl", "");
        }, "api/Banner/GetImageUrl");
    }

    // holiday rule, share and invitation, home extras, device binding, OCR
    private void extras() {
        on(Style.LEGACY, r -> {
            Date start = Store.needDate(r.need("YPickupCarTime", "startTime", "get_time"), "取车时间");
            Date end = Store.needDate(r.need("YReturnCarTime", "endTime", "back_time"), "还车时间");
            int days = Store.days(start, end);
            if (start.getTime() < System.currentTimeMillis() - 3_600_000L) return ok("isusable", 0, "message", "取车时间已过，请重新选择");
            if (days > 90) return ok("isusable", 0, "message", "单次租期不能超过90天");
            int min = i(st.obj("pricing"), "holidayMinDays");
            boolean holiday = false;
            for (int k = 0; k < days; k++) holiday |= st.isHoliday(Store.addDays(start, k));
            if (holiday && days < min) return ok("isusable", 0, "message", "节假日期间最短租期为" + min + "天");
            return ok("isusable", 1, "message", "可用");
        }, "api/SetMeal/Is_SatisfyHoliday");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            int k = 1;
            for (JsonObject p : st.list("plans")) {
                out.add(m("Id", k++, "BindName", s(p, "name"), "BindType", i(p, "type"), "StartDayLength", i(p, "minDays"), "EndDayLength", i(p, "maxDays"),
                        "MoreDayLength", i(p, "minDays"), "DayDiscount", i(p, "discount"), "isCanCoupon", 1, "isUpDown", 1, "CreateTime", "", "startTime", "", "endTime", "",
                        "PickupCarStartWeek", 1, "PickupCarStartTime", "00:00", "PickupCarEndWeek", 7, "PickupCarEndTime", "23:59",
                        "ReturnCarStartWeek", 1, "ReturnCarStartTime", "00:00", "ReturnCarEndWeek", 7, "ReturnCarEndTime", "23:59"));
            }
            return ok("data", out);
        }, "api/SetMeal/GetSetMealList");
        on(Style.LEGACY, r -> {
            JsonObject pages = st.obj("pages");
            User u = st.userOrNull(r);
            String link = st.url(s(pages, "invite")) + (u == null ? "" : "?inviter=" + u.id);
            return ok("data", m("title", "邀请好友租车", "content", "好友下单后双方各得红包", "imgUrl", st.url("img/share.png"), "imgpath", st.url("img/qr-invite.png"),
                    "Invitationlink", link, "activityshareimg", st.url("img/share.png"), "commonshareimg", st.url("img/share.png"), "OrUser", u == null ? "0" : "1"));
        }, "api/Shareinvitation/ShareConfig", "api/Shareinvitation/CreateQRcode", "api/Shareinvitation/InvitationisOpen", "api/Shareinvitation/AppSharePage",
                "api/Banner/BannerShare");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (User x : st.usersById.values()) {
                if (u.id.equals(x.contact.get("inviter"))) out.add(m("Telphones", mask(x.phone), "telphones", mask(x.phone), "CreateTime", x.contact.getOrDefault("invitedAt", ""),
                        "time", x.contact.getOrDefault("invitedAt", ""), "couponName", "分享红包", "redSendPlace", "注册"));
            }
            return ok("data", out, "totalNum", String.valueOf(out.size()), "totalInvite", String.valueOf(out.size()), "totalPrice", out.size() * 10);
        }, "api/Shareinvitation/InvitedRecord", "api/Shareinvitation/InvitationNumber", "api/Shareinvitation/InvitedRecordNew");
        on(Style.LEGACY, r -> {
            User u = st.user(r);
            u.contact.put("shared", fmtSec(new Date()));
            return ok();
        }, "api/Often_Car/UserJoinCallBack");
        on(Style.LEGACY, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject car : carsIn(cityParam(r))) {
                List<String> l = strings(car, "labels");
                out.add(m("ID", s(car, "id"), "PRODUC_TNAME", s(car, "name"), "PRODUCT_IMAGE", st.url(s(car, "image")), "OUTPUT_VOLUME", s(car, "displacement"),
                        "SEAT_NUMBER", s(car, "seats"), "VARIABLE_BOX", s(car, "gearbox"), "LabelNameOne", l.size() > 0 ? l.get(0) : "", "LabelNameTwo", l.size() > 1 ? l.get(1) : "",
                        "PRODUCT_TYPE_NAME", modelName(car), "BasicsPrice", d(car, "price"), "OldPrice", d(car, "price"), "isOpenOldPrice", 0));
            }
            out.sort((a, b) -> 0);
            return ok("ossurl", "", "data", out);
        }, "api/Often_Car/HotVehiclesList");
        on(Style.LEGACY, r -> {
            List<JsonObject> b = st.list("banners");
            String url = b.isEmpty() ? "" : st.url(s(b.get(0), "url"));
            return ok("data", m("url", url, "ossurl", ""), "url", url, "ossurl", "");
        }, "api/Often_Car/ActivityIcon", "api/Banner/GetChezhubangUrl");
        on(Style.LEGACY, r -> {
            String id = r.p("id", "Id", "bannerId");
            boolean up = false;
            for (JsonObject b : st.list("banners")) up |= id.isEmpty() || s(b, "id").equals(id);
            return ok("isUpDown", up ? 1 : 0);
        }, "api/Banner/IsUpperShelf");
        on(Style.LEGACY, r -> {
            JsonObject pages = st.obj("pages");
            return m("one", st.url(s(pages, "activity")), "two", st.url(s(pages, "vip")), "four", st.url(s(pages, "invite")), "five", st.url(s(pages, "rules")));
        }, "FourAddress/GetFourAddress");
        on(Style.LEGACY, r -> productDetail(r), "api/Product/ProductDetails");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (String l : labels()) out.add(m("name", l, "status", false));
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/tab/listed");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : st.list("banners")) out.add(m("showImgUrl", st.url(s(b, "image")), "waitShowImgUrl", st.url(s(b, "image")), "showAreaTitle", s(b, "name"),
                    "showAreaDescription", s(b, "name"), "openUrl", st.url(s(b, "url"))));
            return okJava(out);
        }, "manage/fy-client-api/v1/showArea/middleList", "manage/fy-client-api/v1/showArea/porcelainList", "manage/fy-client-api/v1/showArea/windowList");
        on(Style.JAVA, r -> {
            String city = cityParam(r);
            List<Object> out = new ArrayList<>();
            Date start = Store.addDays(new Date(), 1), end = Store.addDays(new Date(), 3);
            for (JsonObject car : carsIn(city)) {
                out.add(m("productId", s(car, "id"), "productImageV55", st.url(s(car, "image")), "productName", s(car, "name"), "carModle", modelName(car),
                        "seatNumber", s(car, "seats"), "outputVolume", s(car, "displacement"), "variableBox", s(car, "gearbox"), "basicsPrice", money(d(car, "price")),
                        "productPrice", money(d(car, "price")), "tabList", strings(car, "labels"), "packageId", i(car, "packageId"), "companyType", 0,
                        "stock", String.valueOf(available(car, start, end)), "rentableDate", null));
            }
            return okJava(m("productList", out));
        }, "manage/fy-client-api/v1/netOpenApi/waterfallFlow/listPage", "api/Product/GetWaterfallFlowForAppV3");
        on(Style.JAVA, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject s : st.stores(cityParam(r), "shop")) {
                out.add(m("shopId", s(s, "id"), "shopName", s(s, "name"), "shopAdress", s(s, "address"), "latitude", s(s, "latitude"), "longitude", s(s, "longitude"),
                        "startBusiness", s(s, "open"), "endBusiness", s(s, "close"), "ckServicing", 1, "rkServicing", 1));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/shop/listForApp");
        on(Style.JAVA, r -> {
            JsonObject s = st.store(r.need("shopId", "id", "storeId"));
            return okJava(m("isShelves", s != null, "status", s == null ? 0 : 1));
        }, "manage/fy-client-api/v1/netOpenApi/store/shopIsShelves");
        on(Style.JAVA, r -> {
            User u = st.userOrNull(r);
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.list("coupons")) {
                boolean has = false;
                if (u != null) for (Map<String, Object> x : u.coupons) has |= s(c, "id").equals(x.get("seedId"));
                out.add(m("id", s(c, "id"), "couponName", s(c, "name"), "money", money(d(c, "money")), "minAmount", money(d(c, "minAmount")), "received", has));
            }
            return okJava(out);
        }, "manage/fy-client-api/v1/netOpenApi/coupon/listed", "fy-wrap-api/wrap/api/reach/getCouponInfo");
        on(Style.JAVA, r -> {
            User u = st.user(r);
            List<Object> out = new ArrayList<>();
            for (Order o : mine(u)) {
                String a = o.pickupPlace;
                if (!a.isEmpty() && !out.contains(a)) out.add(a);
            }
            List<Object> rows = new ArrayList<>();
            for (Object a : out) rows.add(m("address", a, "placeName", a));
            return okJava(rows);
        }, "manage/fy-client-api/v1/previouslyAddress/listed");
        Fn device = r -> {
            User u = st.userOrNull(r);
            if (u != null) {
                if (r.method.equalsIgnoreCase("DELETE")) u.contact.remove("device");
                else u.contact.put("device", r.p("identifie", "registrationId", "deviceId", "traceID"));
            }
            return m("code", 200, "msg", "成功");
        };
        on(Style.JAVA, device, "notice-api/device/bind", "notice-api/device/unbind");
        on(Style.JAVA, r -> m("code", 200, "msg", "成功", "message", "成功"), "manage/fy-client-bp/v1/burialPointData/insertData",
                "manage/fy-client-api/v1/burialPointData/save", "fy-wrap-api/wrap/api/reach/point");
        // OCR: the stand-in reads no pictures, so recognition always answers that it failed and the user types the data in
        Fn ocr = r -> {
            throw new Fail("5001", "证件识别失败，请手动填写");
        };
        on(Style.JAVA, ocr, "manage/fy-client-api/v1/OcrIdentify/ocr/idCardIdentify", "manage/fy-client-api/v1/OcrIdentify/ocr/certificate",
                "manage/fy-client-api/v1/OcrIdentify/ocr/drivingLicense", "api/predict/ocr_sdt", "rest/160601/ocr/ocr_driver_license.json", "rest/160601/ocr/ocr_idcard.json");
        on(Style.JAVA, r -> okJava(terms()), "manage/fy-client-api/v3/netOpenApi/subscribeBuyLeaseTermList", "manage/fy-client-api/v1/carSubscribe/product/createMonthsJson");
        // cars of the city for a term at their rent per month
        on(Style.JAVA, r -> {
            int days = (int) num(r.p("leaseTerm"));
            if (days <= 0) days = 30;
            List<Object> out = new ArrayList<>();
            for (JsonObject car : carsIn(cityParam(r))) {
                out.add(m("status", false, "videoUrl", "", "videoImageUrl", st.url(s(car, "image")), "productName", s(car, "name"),
                        "money", money(monthRent(car, days)), "labelList", strings(car, "labels")));
            }
            return okJava(out);
        }, "manage/fy-client-api/v3/netOpenApi/subscribeBuyRecommendProductList");
        // long-rental cars of the city free from the start for the term, a page of them: the rent per month of the chosen term
        // and of each term, beside a month of short rental from the start
        on(Style.JAVA, r -> {
            int days = (int) num(r.p("leaseTerm"));
            if (days <= 0) days = 30;
            Date start = Store.parseDate(r.p("startTime"));
            if (start == null) start = Store.addDays(new Date(), 1);
            List<Object> out = new ArrayList<>();
            for (JsonObject car : carsIn(cityParam(r))) {
                if (available(car, start, Store.addDays(start, days)) == 0) continue;
                double month = st.quote(car, start, Store.addDays(start, 30), 1).carMoney, chosen = monthRent(car, days);
                List<Object> rents = new ArrayList<>();
                for (Map<String, Object> t : terms()) {
                    double rent = monthRent(car, (int) num((String) t.get("value")));
                    rents.add(m("selected", t.get("value").equals(String.valueOf(days)), "leaseTermName", t.get("label"), "longTermLeaseRent", money(rent),
                            "shortTermLeaseRent", money(month), "priceDifference", money(month - rent)));
                }
                out.add(m("status", false, "videoUrl", "", "videoImageUrl", st.url(s(car, "image")), "productName", s(car, "name"), "carModel", modelName(car),
                        "seatNumber", s(car, "seats"), "energyType", energyName(car), "powerType", s(car, "displacement"),
                        "variableBox", s(car, "gearbox"), "positiveReviewRate", i(car, "rating"), "longTermLeaseRentList", rents,
                        "longTermLeaseRent", money(chosen), "shortTermLeaseRent", money(month), "priceDifference", money(month - chosen)));
            }
            return okJava(m("list", page(out, r)));
        }, "manage/fy-client-api/v1/carSubscribe/product/appLongTermLeaseWaterfallFlow");
        on(Style.JAVA, r -> {
            User u = st.usersByPhone.get(r.p("userTel"));
            return okJava(m("remind", false, "count", u == null ? 0 : 0));
        }, "manage/fy-client-api/v1/orderCenter/longLeas/pageRemind");
        on(Style.JAVA, r -> {
            // SMS the stand-in sent to a number (test aid and the app's "received messages" view)
            String phone = Store.phoneOf(r.need("receiver"));
            String code = st.smsCode(phone);
            List<Object> out = new ArrayList<>();
            if (code != null) out.add(m("receiver", phone, "content", "您的验证码是" + code, "sendTime", fmtSec(new Date())));
            return okJava(m("records", out, "total", out.size()));
        }, "manage/fy-client-api/v1/sms/getSmsMessage");
    }

    // ---- pages ------------------------------------------------------------------------------------

    /** An address under page/: the contract of the order named by its query, else the titled page of data.json. */
    String page(String name, Req r) {
        if ("contract".equals(name) && !r.p("order").isEmpty()) {
            Order o = st.order(r.p("order"));
            JsonObject car = st.byId("cars", o.productId);
            return html(s(st.obj("pageTitles"), "contract"), "<p>合同编号：" + esc(o.number) + "</p><p>承租人：" + esc(mask(phoneOf(o.userId))) + "</p><p>车辆："
                    + esc(s(car, "name")) + "</p><p>租期：" + fmt(o.start) + " 至 " + fmt(o.end) + "（" + o.quote.days + "天）</p><p>取车门店："
                    + esc(o.pickupPlace) + "</p><p>还车门店：" + esc(o.returnPlace) + "</p><p>租车费用：¥" + money(o.total) + "</p><p>车辆押金：¥"
                    + money(o.quote.deposit) + "，违章押金：¥" + money(o.quote.violationDeposit) + "</p>");
        }
        return st.page(name);
    }

    /**
     * The web pages of the app's "ds/" base, or null for an address this server has no page for: the web confirm
     * page of a car without a package, a message's detail, and the pages of data.json's webPages.
     */
    String web(String path, Req r) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.equals("h5/checkorder/index.html")) return checkOrderPage(r);
        if (p.equals("h5/longrent/index.html")) return longRentPage(r);
        if (p.equals("h5/news/detail.html")) {
            String id = r.p("NewsId", "newsId", "id");
            Map<String, Object> msg = null;
            for (JsonObject x : st.list("messages")) if (s(x, "id").equals(id)) msg = m("title", s(x, "title"), "content", s(x, "content"), "time", s(x, "time"));
            for (User u : st.usersById.values()) if (msg == null) msg = Store.find(u.messages, id);
            if (msg == null) return html("消息", "<p>消息不存在</p>");
            return html(String.valueOf(msg.get("title")), "<p>" + esc(String.valueOf(msg.get("time"))) + "</p><p>" + esc(String.valueOf(msg.get("content"))) + "</p>");
        }
        JsonObject pages = st.obj("webPages");
        for (Map.Entry<String, JsonElement> e : pages.entrySet()) {
            if (!e.getKey().equalsIgnoreCase(path)) continue;
            JsonObject pg = e.getValue().getAsJsonObject();
            StringBuilder body = new StringBuilder();
            for (String line : strings(pg, "content")) body.append("<p>").append(esc(line)).append("</p>");
            return html(s(pg, "title"), body.toString());
        }
        return null;
    }

    /** The long-rental page: the city, dates and term of its query, and the car it names at its rent per month for the term. */
    String longRentPage(Req r) {
        String days = r.p("leaseTerm"), term = days + "天", name = r.p("productName");
        for (Map<String, Object> t : terms()) if (t.get("value").equals(days)) term = t.get("label") + "（" + days + "天）";
        StringBuilder body = new StringBuilder("<p>城市：" + esc(r.p("cityName")) + "</p><p>租期：" + esc(r.p("startTime")) + " 至 " + esc(r.p("endTime"))
                + "，" + esc(term) + "</p>");
        JsonObject car = null;
        for (JsonObject c : carsIn(r.p("cityName"))) if (s(c, "name").equals(name)) car = c;
        if (!name.isEmpty()) body.append(car == null ? "<p>" + esc(name) + "：本城市暂无此车</p>" : "<p>车辆：" + esc(name) + "，月租 ¥" + money(monthRent(car, (int) num(days))) + "</p>");
        return html("长租", body.toString());
    }

    /**
     * The web confirm page: the car, dates and places of its query, priced as the order will be (the protection
     * chosen by insuranceType, none by default, a link switches it), and a submit that creates the order at this
     * server and hands it to the app (window.fy_welfarearea.toPay, CheckOrderWebActivity's interface).
     */
    String checkOrderPage(Req r) {
        JsonObject car = st.car(r.need("product_id", "carId", "productId"));
        Date start = Store.needDate(r.need("get_time", "startTime"), "取车时间"), end = Store.needDate(r.need("back_time", "endTime"), "还车时间");
        int type = (int) num(r.p("insuranceType"));
        if (st.enjoyment(type) == null) type = 1;
        Quote q = st.quote(car, start, end, type);
        JsonObject cover = null;
        for (JsonObject e : st.list("enjoyments")) if (cover == null || d(e, "money") > d(cover, "money")) cover = e;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().equals("insuranceType")) continue;
            query.append(query.length() == 0 ? "?" : "&").append(java.net.URLEncoder.encode(e.getKey(), java.nio.charset.StandardCharsets.UTF_8)).append('=')
                    .append(java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8));
        }
        String self = st.base + "ds/h5/checkOrder/index.html" + query;
        boolean covered = type != 1;
        String toggle = covered ? "<a id=\"protection\" href=\"" + esc(self) + "\">不选" + esc(s(cover, "name")) + "</a>"
                : "<a id=\"protection\" href=\"" + esc(self + (query.length() == 0 ? "?" : "&") + "insuranceType=" + s(cover, "type")) + "\">加选" + esc(s(cover, "name"))
                + "（¥" + money(d(cover, "money")) + "/天）</a>";
        Map<String, String> order = new LinkedHashMap<>();
        order.put("user_id", r.p("uid", "user_id"));
        order.put("product_id", s(car, "id"));
        order.put("PickupCity", r.p("get_city"));
        order.put("PickupPlace", r.p("get_address"));
        order.put("ReturnCity", r.p("back_city", "get_city"));
        order.put("ReturnPlace", r.p("back_address", "get_address"));
        order.put("YPickupCarTime", fmtSec(start));
        order.put("YReturnCarTime", fmtSec(end));
        order.put("useCarNum", String.valueOf(q.days));
        order.put("insuranceType", String.valueOf(type));
        order.put("pcarryplaceId", r.p("pcarryplaceId"));
        order.put("rcarryplaceId", r.p("rcarryplaceId"));
        order.put("channel", "1");
        StringBuilder form = new StringBuilder("<form id=\"order\" method=\"post\" action=\"" + esc(st.base + "ds/api/OrderList/CreateOrderNewestByWallet_q") + "\">");
        for (Map.Entry<String, String> e : order.entrySet()) form.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
        form.append("</form>");
        String body = "<p id=\"car\">" + esc(s(car, "name")) + "</p>"
                + "<p>取车：" + esc(r.p("get_city") + r.p("get_address")) + " " + fmt(start) + "</p>"
                + "<p>还车：" + esc(r.p("back_city", "get_city") + r.p("back_address", "get_address")) + " " + fmt(end) + "</p>"
                + "<p>租期：" + q.days + "天</p><p>车辆租金：¥" + money(q.carMoney) + "</p><p>服务费：¥" + money(q.serviceMoney) + "</p>"
                + (covered ? "<p>" + esc(s(cover, "name")) + "：¥" + money(q.enjoyMoney) + "</p>" : "") + "<p>" + toggle + "</p>"
                + (q.nightMoney > 0 ? "<p>夜间服务费：¥" + money(q.nightMoney) + "</p>" : "")
                + "<p>车辆押金：¥" + money(q.deposit) + "，违章押金：¥" + money(q.violationDeposit) + "</p>"
                + "<p>合计：¥<span id=\"total\">" + money(q.total) + "</span></p>" + form
                + "<button onclick=\"submitOrder()\">提交订单</button><p id=\"msg\"></p>"
                + "<script>function submitOrder(){var f=document.getElementById('order');var x=new XMLHttpRequest();x.open('POST',f.action);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var a=JSON.parse(x.responseText);"
                + "if(a.code=='0000'){window.fy_welfarearea.toPay(a.orderId,a.totalMoney);}else{document.getElementById('msg').textContent=a.message;}};"
                + "x.send(new URLSearchParams(new FormData(f)).toString());}</script>";
        return html("确认订单", body);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static List<String> ids(String v) {
        List<String> out = new ArrayList<>();
        for (String s : v.replaceAll("[\\[\\]\"]", "").split("[,;\\s]+")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static String mask(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    static String sign(Object o) {
        return Integer.toHexString(String.valueOf(o).hashCode() ^ 0x5f3759df);
    }

    static String week(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** An 18-digit ID number whose last character is the check digit of the first 17 (GB 11643). */
    static boolean validIdNumber(String no) {
        if (!no.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (no.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    /**
     * The app's isMainlandIDCard: 0 for papers of the mainland (an 18-digit ID number) or none yet, which may use
     * credit instead of a deposit; 1 for other papers, which pay the deposit.
     */
    static int notMainland(User u) {
        return u == null || u.idCard.isEmpty() || validIdNumber(u.idCard) ? 0 : 1;
    }

    static void paper(User u, String key, String value) {
        if (!value.isEmpty()) u.papers.put(key, value);
    }

    /** Member grades (gradeId = index + 1) and the growth value (money paid for rentals) each starts at. */
    static final String[] GRADES = {"银卡会员", "金卡会员", "白金会员", "钻石会员", "黑钻会员"};
    static final int[] GRADE_FROM = {0, 1000, 3000, 8000, 20000};

    static List<Object> page(List<Object> all, Req r) {
        int size = (int) num(r.p("pageSize", "size", "PageSize", "rows"));
        int no = (int) num(r.p("pageIndex", "page", "current", "PageIndex", "pageNum"));
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(1, no) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Lease terms: label, value = days of the term, status = the one offered first. */
    static List<Map<String, Object>> terms() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int mo : new int[]{1, 3, 6, 12}) out.add(m("label", mo + "个月", "value", String.valueOf(mo == 12 ? 365 : mo * 30), "status", mo == 1));
        return out;
    }

    /** A car's rent per month for a term of days: 5 % off under 180 days, 15 % off from 180 days. */
    static double monthRent(JsonObject car, int days) {
        return Math.round(d(car, "price") * 30 * (days >= 180 ? 0.85 : 0.95));
    }

    String cityParam(Req r) {
        return r.p("cname", "cityName", "CityName", "city", "City", "pickupCity", "PickupCity", "cityId", "CityId", "getCity", "name");
    }

    /** A car's reviews, newest first: those of data.json and those users left on their finished orders (count and list both come from here). */
    List<Object> reviews(JsonObject car) {
        List<Object> list = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (!o.productId.equals(s(car, "id")) || !o.evaluated) continue;
            User u = st.usersById.get(o.userId);
            list.add(0, m("telphones", u == null ? "" : mask(u.phone), "remarks", o.comment, "carPoint", (float) o.score, "createTime", fmtSec(o.created)));
        }
        for (JsonObject rv : st.list("reviews")) {
            if (s(rv, "carId").equals(s(car, "id"))) list.add(m("telphones", mask(s(rv, "phone")), "remarks", s(rv, "text"), "carPoint", (float) i(rv, "score"), "createTime", s(rv, "time")));
        }
        return list;
    }

    /** A car's energy as the car lists name it. */
    static String energyName(JsonObject car) {
        return i(car, "energyType") == 1 ? "纯电动" : "燃油";
    }

    String modelName(JsonObject car) {
        JsonObject md = st.byId("models", s(car, "modelId"));
        return md == null ? "" : s(md, "name");
    }

    String cityNames(JsonObject car) {
        return cityNamesOf(car);
    }

    String cityNamesOf(JsonObject o) {
        List<String> n = new ArrayList<>();
        for (String id : strings(o, "cityIds")) {
            JsonObject c = st.city(id);
            if (c != null) n.add(s(c, "name"));
        }
        return String.join(",", n);
    }

    String phoneOf(String userId) {
        User u = st.usersById.get(userId);
        return u == null ? "" : u.phone;
    }

    List<JsonObject> carsIn(String city) {
        JsonObject c = st.city(city);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : st.list("cars")) if (c == null && city.isEmpty() || c != null && strings(car, "cityIds").contains(s(c, "id"))) out.add(car);
        return out;
    }

    /** Cars of the car's stock not taken by a stored, live order overlapping the dates. */
    int available(JsonObject car, Date start, Date end) {
        int taken = 0;
        for (Order o : st.orders.values()) {
            if (!o.productId.equals(s(car, "id")) || "2".equals(o.isPay) || "3".equals(o.isPay) || "99".equals(o.status)) continue;
            if (o.start.before(end) && start.before(o.end)) taken++;
        }
        return Math.max(0, i(car, "stock") - taken);
    }

    static final class Search {
        Date start;
        Date end;
        List<JsonObject> all;
        List<JsonObject> cars = new ArrayList<>();
        List<String> brands = new ArrayList<>();
        List<String> models = new ArrayList<>();
        int sort;
        boolean filtered;
    }

    /** Car search: city, dates, brand, model, energy type, product ids, price range, labels and sort. */
    Search search(Req r) {
        Search q = new Search();
        q.start = Store.needDate(r.need("startTime", "YPickupCarTime", "start_time", "pickupTime", "get_time"), "取车时间");
        q.end = Store.needDate(r.need("endTime", "YReturnCarTime", "end_time", "returnTime", "back_time"), "还车时间");
        Store.days(q.start, q.end);
        String city = cityParam(r);
        if (city.isEmpty()) throw new Fail("1001", "缺少城市");
        if (st.city(city) == null) throw new Fail("1009", "城市未开通");
        q.all = carsIn(city);
        q.brands = ids(r.p("brandIdList", "BrandId", "brandIds", "brandId"));
        q.models = ids(r.p("CarModelId", "carModelIds", "carModelId"));
        List<String> energy = ids(r.p("energyTypeIds", "energyType"));
        List<String> products = ids(r.p("productIds"));
        List<String> tabs = ids(r.p("tabList", "tabData"));
        String range = r.p("priceRange", "price", "PriceRange");
        double min = num(r.p("minPrice", "MinPrice", "startPrice")), max = num(r.p("maxPrice", "MaxPrice", "endPrice"));
        if (range.contains("-")) {
            String[] p = range.split("-");
            min = num(p[0]);
            max = p.length > 1 ? num(p[1]) : 0;
        }
        q.sort = (int) num(r.p("rentSort", "rentSortType", "sort"));
        q.filtered = !q.brands.isEmpty() || !q.models.isEmpty() || !energy.isEmpty() || !products.isEmpty() || min > 0 || max > 0 || !tabs.isEmpty();
        for (JsonObject car : q.all) {
            if (!q.brands.isEmpty() && !q.brands.contains(s(car, "brandId"))) continue;
            if (!q.models.isEmpty() && !q.models.contains(s(car, "modelId"))) continue;
            if (!energy.isEmpty() && !energy.contains(s(car, "energyType"))) continue;
            if (!products.isEmpty() && !products.contains(s(car, "id"))) continue;
            if (!tabs.isEmpty() && Collections.disjoint(tabs, strings(car, "labels")) && !tabs.contains(s(car, "seats"))) continue;
            double avg = st.quote(car, q.start, q.end, 1).carMoney / Store.days(q.start, q.end);
            if (min > 0 && avg < min || max > 0 && avg > max) continue;
            q.cars.add(car);
        }
        if (q.sort == 1 || q.sort == 2) {
            q.cars.sort((a, b) -> Double.compare(d(a, "price"), d(b, "price")) * (q.sort == 1 ? 1 : -1));
        }
        return q;
    }

    List<String> labels() {
        List<String> out = new ArrayList<>();
        for (JsonObject car : st.list("cars")) for (String l : strings(car, "labels")) if (!out.contains(l)) out.add(l);
        return out;
    }

    List<Object> tabList() {
        List<Object> out = new ArrayList<>();
        for (String l : labels()) out.add(m("name", l, "status", false));
        return out;
    }

    /** A car's rent per day averaged over the dates (its day price without them), as the car lists show it. */
    double dayRent(JsonObject car, Date start, Date end) {
        return start != null && end != null && end.after(start) ? round(st.quote(car, start, end, 1).carMoney / Store.days(start, end)) : d(car, "price");
    }

    Map<String, Object> rentData(JsonObject car, Quote qt, Search q) {
        double avg = round(qt.carMoney / qt.days);
        return m("Id", s(car, "id"), "EnergyType", i(car, "energyType"), "carModelId", (int) num(s(car, "modelId")), "carModelName", modelName(car),
                "BrandId", (int) num(s(car, "brandId")), "BrandName", st.brandName(car), "ProductImage", st.url(s(car, "image")), "ProductName", s(car, "name"),
                "OldPrice", d(car, "price"), "BasePrice", avg, "ServiceMoney", d(car, "service"), "ProtectionMoney", 0.0, "BasicsPrice", avg,
                "WorryFreeMoney", 0.0, "CarAgeLabel", s(car, "carAge"), "FirstCarAgeLabel", s(car, "carAge"), "LabelName", String.join(" ", strings(car, "labels")),
                "isOpenOldPrice", avg != d(car, "price") ? 1 : 0, "PreferentialAmount", "0", "BasicsPriceFirst", st.dayPrice(car, q.start), "Offeremarks", "",
                "CarCityName", cityNames(car), "CanUseInventory", available(car, q.start, q.end), "UsableStock", available(car, q.start, q.end),
                "IsHasSkuPackage", i(car, "packageId"), "VariableBox", s(car, "gearbox"), "gasoline", i(car, "energyType") == 1 ? "纯电动" : "92号",
                "gasolineVolume", "", "outputVolume", s(car, "displacement"), "SafetyBag", "6个", "OneHundred", "", "SeatNumber", s(car, "seats"),
                "NumberOfEvaluations", reviews(car).size(), "PositiveReviewRate", i(car, "rating"), "EvaluationQty", String.valueOf(reviews(car).size()),
                "inlet", "", "radar", "倒车雷达", "IsBlackLabel", 0, "BlackLabelPrice", "0", "TotalMoney", money(qt.total), "RentDays", qt.days);
    }

    Map<String, Object> productListItem(JsonObject car, Quote qt, int left) {
        List<String> l = strings(car, "labels");
        return m("Id", s(car, "id"), "ProductName", s(car, "name"), "ProductImage", st.url(s(car, "image")), "gasoline", i(car, "energyType") == 1 ? "纯电动" : "92号",
                "BasicsPrice", round(qt.carMoney / qt.days), "RentMoney", money(qt.carMoney), "ProtectionMoney", "0", "WorryFreeMoney", "0", "ServiceMoney", money(d(car, "service")),
                "gasolineVolume", "", "SeatNumber", s(car, "seats"), "VariableBox", s(car, "gearbox"), "outputVolume", s(car, "displacement"),
                "CanUseInventory", String.valueOf(left), "DayProductPrice", money(qt.carMoney / qt.days), "HalfYearRent", "", "OldPrice", (int) d(car, "price"),
                "isOpenOldPrice", 0, "LabelName", String.join(" ", l), "LabelNameOne", l.size() > 0 ? l.get(0) : "", "LabelNameTwo", l.size() > 1 ? l.get(1) : "",
                "LabelNameThree", s(car, "carAge"), "LabelNameThreeisFlg", "1", "EvaluationQty", String.valueOf(reviews(car).size()), "TotalProductPrice", money(qt.total),
                "blindboxId", "", "type", 0, "packageId", String.valueOf(i(car, "packageId")), "carList", "", "IsPorsche", "0", "blindboxRulestitle", "",
                "SafetyBag", "6个", "OneHundred", "", "inlet", "", "radar", "倒车雷达", "mhShm", "");
    }

    private Map<String, Object> productDetail(Req r) {
        JsonObject car = st.car(r.need("product_id", "productId", "Id", "id", "pid"));
        User u = st.userOrNull(r);
        Date start = Store.parseDate(r.p("startTime", "YPickupCarTime", "start_time"));
        Date end = Store.parseDate(r.p("endTime", "YReturnCarTime", "end_time"));
        double rent = dayRent(car, start, end);
        if (start == null) start = Store.addDays(new Date(), 1);
        if (end == null || !end.after(start)) end = Store.addDays(start, 2);
        // the confirm screen adds rent + ServiceMoney + night fees once each: ServiceMoney is the trip's service
        // charge with the package's protection (both per day x days), as the order's quote is made
        Quote q = st.quote(car, start, end, st.coverType(car));
        List<String> l = strings(car, "labels");
        Map<String, Object> data = m("Id", s(car, "id"), "ProductName", s(car, "name"), "ProductNumber", s(car, "id"), "ProductImage", st.url(s(car, "image")),
                "price", d(car, "price"), "BasicsPrice", rent, "ServiceMoney", round(q.serviceMoney + q.enjoyMoney), "EnjoyServiceMoney", q.enjoyMoney, "CityId", String.join(",", strings(car, "cityIds")),
                "BrandId", s(car, "brandId"), "BrandName", st.brandName(car), "BrandUrl", st.url(s(st.byId("brands", s(car, "brandId")), "image")),
                "CarModelId", s(car, "modelId"), "VariableBox", s(car, "gearbox"), "gasoline", i(car, "energyType") == 1 ? "纯电动" : "92号", "gasolineVolume", "",
                "outputVolume", s(car, "displacement"), "SafetyBag", "6个", "OneHundred", "", "SeatNumber", s(car, "seats"), "inlet", "", "radar", "倒车雷达",
                "isHot", "0", "isUpDown", "1", "CarDeposit", q.deposit, "RegulationsDeposit", q.violationDeposit, "NightMoney", d(st.obj("pricing"), "nightFee"),
                "PickupMoney", 0.0, "ReturnMoney", 0.0, "ActivityIsUse", 1, "CouponIsUse", 1, "BindRuleIsUse", 0, "MemberIsUse", 0, "RedPacketIsUse", 1, "WalletIsUse", 1,
                "StartingPrice", d(car, "price"), "GradeCutCarDeposit", 0.0, "DiffPlaceMoney", "0", "DiffMiles", "0", "selectValue", "", "LabelNameOne", l.size() > 0 ? l.get(0) : "",
                "LabelNameTwo", l.size() > 1 ? l.get(1) : "", "FirstDayRent", st.dayPrice(car, start), "Kilometre", "不限", "SesameFreePass", 0, "FirstCarAgeLabel", s(car, "carAge"),
                "CarAgeLabel", s(car, "carAge"), "IsBlackLabel", "0", "BlackLabelPrice", "0", "BlackLabelUrl", "", "IsJYSFlg", 0, "airfiltration", "", "VehicleRental", q.carMoney,
                "CreateTime", "", "adminKeyId", "", "PickupTime", "", "date", fmtDay(start), "dDays", String.valueOf(q.days), "ProtectionMoney", "0", "WorryFreeMoney", "0",
                "isCollection", u != null && u.favourites.contains(s(car, "id")) ? 1 : 0);
        List<Object> calendar = new ArrayList<>(), rice = new ArrayList<>();
        for (Object[] day : q.daily) {
            calendar.add(m("ProductTime", day[0], "Price", day[1]));
            rice.add(m("date", day[0], "price", money((Double) day[1])));
        }
        List<Object> tabs = new ArrayList<>();
        for (String t : l) tabs.add(m("LabelName", t));
        Map<String, Object> deposits = m("OfflineDeposit", m("OfflineName", "线下押金", "OfflineInfo", Arrays.asList(
                        m("DepositName", "车辆押金", "Deposit", money(q.deposit), "DepositDes", "还车后原路退回"),
                        m("DepositName", "违章押金", "Deposit", money(q.violationDeposit), "DepositDes", "还车30天后无违章退回"))),
                "ZhimaDeposit", m("ZhimaName", "信用免押", "ZhimaContent", "信用良好可免押金", "ZhimaInfo", new ArrayList<>()));
        return ok("ossurl", "", "data", data, "ProductDetails", m("rentalDeposit", deposits, "cancelOrder", cancelRules(), "LoggedInCancelOrder", cancelRules(),
                        "NotLoggedInCancelOrder", cancelRules()), "Calendar", calendar, "Calendarnew", calendar, "rice_date", rice, "TabData", new ArrayList<>(), "tabArray", tabs,
                "LeaseCancellation", "取车前24小时免费取消", "SesameSeed", "0", "IsJYSFlg", 0,
                // no activity or coupon offer is kept per car: OfferType -1 tells the app to show none
                "OfferInformation", m("OfferType", -1, "CrossedPrice", money(d(car, "price"))), "PorscheDriveModel", packageModel(car, q));
    }

    /** A car with a package (packageId != 0) comes with the fullest protection and its labels; a car without one only with IsHasSkuPackage 0 (the app reads the flag unchecked). */
    Map<String, Object> packageModel(JsonObject car, Quote q) {
        JsonObject cover = st.cover(car);
        if (cover == null) return m("IsHasSkuPackage", 0, "PriceDifference", 0.0);
        double price = round(d(cover, "money") * q.days);
        List<Object> details = new ArrayList<>();
        details.add(m("SkuName", s(cover, "name"), "TypeName", "保障", "SkuImage", ""));
        for (String t : strings(car, "labels")) details.add(m("SkuName", t, "TypeName", "配置", "SkuImage", ""));
        List<Object> calendar = new ArrayList<>();
        for (Object[] day : q.daily) calendar.add(m("ProductTime", day[0], "Price", money((Double) day[1])));
        return m("IsHasSkuPackage", i(car, "packageId"), "IsSetMeal", "0", "PriceDifference", 0.0, "PackageTotalPrice", money(price),
                "PackageModel", m("PackageId", s(car, "packageId"), "PackageName", s(cover, "name") + "套餐", "PackagePrice", price, "PackageDetails", details),
                "InsuranceId", s(cover, "type"), "InsuranceName", s(cover, "name"), "InsurancePric", d(cover, "money"),
                "InsuranceDescribe", StandInServer.GSON.toJson(m("vehicledamage", s(cover, "explain"))), "PackagePhotos", Collections.singletonList(st.url(s(car, "image"))),
                "PriceCalendar", calendar);
    }

    /** Price calendar of the next 60 days by month: {year, month, [dayofmonth, ishighlight, rent]}. */
    List<Object[]> calendar(JsonObject car) {
        List<Object[]> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        Object[] cur = null;
        for (int k = 0; k < 60; k++) {
            Date day = c.getTime();
            int y = c.get(Calendar.YEAR), mo = c.get(Calendar.MONTH) + 1;
            if (cur == null || (Integer) cur[0] != y || (Integer) cur[1] != mo) {
                cur = new Object[]{y, mo, new ArrayList<Object[]>()};
                months.add(cur);
            }
            double p = st.dayPrice(car, day);
            ((List<Object[]>) cur[2]).add(new Object[]{c.get(Calendar.DAY_OF_MONTH), p > d(car, "price") ? 1 : 0, p});
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return months;
    }

    /** Price calendar of the named months ("yyyy/M,..."), every day of each. */
    List<Object[]> calendar(JsonObject car, String monthList) {
        List<Object[]> months = new ArrayList<>();
        for (String ym : monthList.split(",")) {
            String[] p = ym.trim().split("/");
            int y = Integer.parseInt(p[0].trim()), mo = Integer.parseInt(p[1].trim());
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(y, mo - 1, 1);
            List<Object[]> days = new ArrayList<>();
            for (int k = 1, n = c.getActualMaximum(Calendar.DAY_OF_MONTH); k <= n; k++) {
                c.set(Calendar.DAY_OF_MONTH, k);
                double price = st.dayPrice(car, c.getTime());
                days.add(new Object[]{k, price > d(car, "price") ? 1 : 0, price});
            }
            months.add(new Object[]{y, mo, days});
        }
        return months;
    }

    String placeName(String name, String id) {
        if (!name.isEmpty()) return name;
        JsonObject s = st.store(id);
        return s == null ? id : s(s, "name");
    }

    List<Order> mine(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.userId.equals(u.id)) out.add(0, Store.tick(o));
        return out;
    }

    static void mineOrFail(User u, Order o) {
        if (!o.userId.equals(u.id)) throw new Fail("1004", "订单不存在");
    }

    static boolean ongoing(Order o) {
        return !"99".equals(o.status) && !"2".equals(o.isPay) && !"3".equals(o.isPay);
    }

    static String statusText(Order o) {
        if ("3".equals(o.isPay)) return "已取消";
        if ("2".equals(o.isPay)) return "已退款";
        if ("0".equals(o.isPay)) return "待支付";
        switch (o.status) {
            case "2": return "管家送车";
            case "3": return "车使用中";
            case "4": return "管家接车";
            case "5": return "违章核查";
            case "88": return "退款中";
            case "99": return "订单完成";
            default: return "已支付";
        }
    }

    static double paid(Order o) {
        double sum = 0;
        for (Map<String, Object> p : o.payments) sum += num(String.valueOf(p.get("money")));
        return round(sum);
    }

    /** Cancelling is free until 24 h before pick-up, then one day's rent. */
    static double cancelFee(Order o) {
        if (!"1".equals(o.isPay)) return 0;
        long left = o.start.getTime() - System.currentTimeMillis();
        if (left >= 24 * 3_600_000L) return 0;
        return Math.min(paid(o), o.quote.daily.isEmpty() ? 0 : (Double) o.quote.daily.get(0)[1]);
    }

    static String cancelFeeText(Order o) {
        double f = cancelFee(o);
        return f == 0 ? "现在取消免收取消费" : "现在取消将扣除" + money(f) + "元";
    }

    static List<Object> cancelRules() {
        return Arrays.asList(m("LevelName", "取车前24小时以上", "LevelDes", "免费取消"), m("LevelName", "取车前24小时内", "LevelDes", "扣除首日租金"));
    }

    void applyDiscounts(User u, Order o, String couponId, String redIds) {
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            Map<String, Object> c = Store.find(u.coupons, couponId);
            if (c == null || ((Number) c.get("status")).intValue() != 0) throw new Fail("1001", "优惠券不可用");
            double v = Store.couponValue(c, o.quote.carMoney);
            if (v <= 0) throw new Fail("1001", "订单金额未达到优惠券使用条件");
            c.put("status", 1);
            o.couponId = couponId;
            o.couponName = String.valueOf(c.get("name"));
            o.couponMoney = v;
        }
        for (String id : ids(redIds)) {
            Map<String, Object> rp = Store.find(u.reds, id);
            if (rp == null) rp = Store.find(u.reds, "r" + id);
            if (rp == null || ((Number) rp.get("status")).intValue() != 0) throw new Fail("1001", "红包不可用");
            double v = Math.min(((Number) rp.get("money")).doubleValue(), o.quote.carMoney - o.couponMoney - o.redMoney);
            rp.put("status", 1);
            o.redIds.add(String.valueOf(rp.get("id")));
            o.redMoney = round(o.redMoney + v);
        }
    }

    static void releaseDiscounts(User u, Order o) {
        Map<String, Object> c = Store.find(u.coupons, o.couponId);
        if (c != null) c.put("status", 0);
        for (String id : o.redIds) {
            Map<String, Object> rp = Store.find(u.reds, id);
            if (rp != null) rp.put("status", 0);
        }
    }

    /** A price change on a paid order: more is taken from the wallet, less goes back to it. */
    void settleDifference(User u, Order o, double diff, String title) {
        diff = round(diff);
        if (!"1".equals(o.isPay) || diff == 0) return;
        if (diff > 0) {
            st.spendWallet(u, diff, title + " " + o.number);
        } else {
            u.balance = round(u.balance - diff);
            st.walletLog(u, title + "退差价 " + o.number, -diff, "refund");
        }
        o.payments.add(m("title", title, "money", money(diff), "payType", "钱包", "time", fmtSec(new Date())));
    }

    void markPaid(Order o, String how) {
        o.isPay = "1";
        o.status = "1";
        o.paidAt = new Date();
        double part = "钱包".equals(how) ? 0 : o.walletPart;
        if (part > 0) {
            st.spendWallet(st.usersById.get(o.userId), part, "订单支付 " + o.number);
            o.payments.add(m("title", "租车费用", "money", money(part), "payType", "钱包", "time", fmtSec(o.paidAt)));
        }
        o.payments.add(m("title", "租车费用", "money", money(o.total - part), "payType", how, "time", fmtSec(o.paidAt)));
    }

    void markReletPaid(Order o, Relet rl, String how) {
        rl.isPay = "1";
        o.end = rl.newEnd;
        o.quote = st.quote(st.car(o.productId), o.start, o.end, o.enjoyType);
        o.total = round(o.total + rl.money);
        o.payments.add(m("title", "续租费用", "money", money(rl.money), "payType", how, "time", fmtSec(new Date())));
    }

    /** Marks a card, pass or recharge order paid: the pay provider's answer. */
    void markMallPaid(String id) {
        Map<String, Object> mo = mall(id);
        if (!"0".equals(mo.get("status"))) return;
        mo.put("status", "1");
        mo.put("paidTime", fmtSec(new Date()));
        User u = st.usersById.get(String.valueOf(mo.get("userId")));
        double money = ((Number) mo.get("money")).doubleValue(), gift = ((Number) mo.get("gift")).doubleValue();
        if (u == null) return;
        if ("card".equals(mo.get("kind"))) {
            u.cardBalance = round(u.cardBalance + money + gift);
            u.cardLog.add(0, m("kind", "recharge", "money", money, "gift", gift, "time", fmtSec(new Date()), "orderId", mo.get("id")));
        } else if ("recharge".equals(mo.get("kind"))) {
            u.balance = round(u.balance + money);
            u.give = round(u.give + gift);
            st.walletLog(u, "钱包充值", money + gift, "recharge");
            u.walletLog.get(0).put("gift", gift);
            u.walletLog.get(0).put("payType", mo.getOrDefault("payType", 1));
        }
    }

    /** A charge found after the trip (fuel, damage ...), as the store's staff would add it. */
    void addCharge(String orderId, String title, double money) {
        Order o = st.order(orderId);
        o.changes.add(m("type", "due", "id", "D" + st.nextId(), "title", title, "money", money(money), "time", fmtSec(new Date())));
    }

    /** The pay provider's answer (see StandInServer.confirmPayment). */
    void confirmPayment(String id) {
        if (st.mallOrders.containsKey(id) || st.mallOrders.values().stream().anyMatch(x -> id.equals(x.get("orderNumber")))) {
            markMallPaid(id);
            return;
        }
        for (Order x : st.orders.values()) {
            double sum = 0;
            for (Map<String, Object> c : x.changes) if ("due".equals(c.get("type")) && id.equals(c.get("payNumber"))) sum += num(String.valueOf(c.get("money")));
            if (sum > 0) {
                x.payments.add(m("title", "待支付费用", "money", money(sum), "payType", "在线支付", "time", fmtSec(new Date())));
                x.changes.removeIf(c -> "due".equals(c.get("type")) && id.equals(c.get("payNumber")));
                return;
            }
        }
        Order o = st.order(id);
        Relet rl = null;
        for (Relet x : o.relets) if (x.id.equals(id) || x.number.equals(id)) rl = x;
        if (rl != null) {
            if ("0".equals(rl.isPay)) markReletPaid(o, rl, "在线支付");
        } else if ("0".equals(o.isPay)) {
            markPaid(o, "在线支付");
        }
    }

    Map<String, Object> mall(String id) {
        Map<String, Object> mo = st.mallOrders.get(id);
        if (mo == null) for (Map<String, Object> x : st.mallOrders.values()) if (id.equals(x.get("orderNumber")) || id.equals(x.get("id"))) mo = x;
        if (mo == null) throw new Fail("404", "订单不存在");
        return mo;
    }

    static Map<String, Object> payRequest(String no, double amount, String payType) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return ok("orderNumber", no, "alipay", payType.isEmpty() ? "" : "pay_order=" + no + "&amount=" + money(amount),
                "wxmodel", m("timestamp", ts, "sign", sign(no + ts), "prepay_id", "wx" + no, "mch_id", "standin", "appid", "standin", "nonce_str", sign(no), "package", "Sign=WXPay"));
    }

    Relet relet(Order o, String id) {
        for (Relet rl : o.relets) if (rl.id.equals(id) || rl.number.equals(id)) return rl;
        Relet last = null;
        for (Relet rl : o.relets) if ("0".equals(rl.isPay) && "0".equals(rl.cancelled)) last = rl;
        return last;
    }

    /** An order's charges left as one entry: their count and sum, and the first one's pay number (what a single charge is paid by). */
    Map<String, Object> daiCount(Order o) {
        List<Map<String, Object>> ds = dues(o);
        double sum = 0;
        for (Map<String, Object> due : ds) sum += (Double) due.get("TotalMoney");
        Map<String, Object> first = ds.isEmpty() ? m() : ds.get(0);
        return m("OrderKeyId", o.id, "OrderNumber", o.number, "ProductName", ds.size() == 1 ? first.get("ProductName") : s(st.byId("cars", o.productId), "name"),
                "DaiPayNumber", first.getOrDefault("DaiPayNumber", ""), "DaiMoney", money(sum), "DaiID", ds.size() == 1 ? first.get("Id") : o.id,
                "TotalNum", String.valueOf(ds.size()), "DaiType", "1");
    }

    /** The order that carries the charge with this id, or null. */
    Order chargedOrder(String chargeId) {
        if (chargeId == null || chargeId.isEmpty()) return null;
        for (Order x : st.orders.values()) for (Map<String, Object> c : x.changes) if ("due".equals(c.get("type")) && chargeId.equals(c.get("id"))) return x;
        return null;
    }

    /** The charge named, or every charge of the order when the id names none of them. */
    List<Map<String, Object>> dues(Order o, String chargeId) {
        List<Map<String, Object>> all = dues(o), one = new ArrayList<>();
        for (Map<String, Object> due : all) if (due.get("DaiPayNumber").equals(chargeId)) one.add(due);
        return one.isEmpty() ? all : one;
    }

    List<Map<String, Object>> dues(Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : o.changes) {
            if (!"due".equals(c.get("type"))) continue;
            JsonObject car = st.byId("cars", o.productId);
            out.add(m("Id", c.get("id"), "OId", o.id, "OrderNumber", o.number, "DaiPayNumber", c.get("id"), "ProductName", c.getOrDefault("title", s(car, "name")),
                    "YPickupCarTime", fmtSec(o.start), "YReturnCarTime", fmtSec(o.end), "ActualPickupCarTime", fmt(o.start), "ActualReturnCarTime", fmt(o.end),
                    "TotalMoney", num(String.valueOf(c.get("money"))), "DaiorderStatus", "待支付", "DaiType", 1));
        }
        return out;
    }

    Map<String, Object> walletData(User u) {
        int coupons = 0, reds = 0;
        for (Map<String, Object> c : u.coupons) if (((Number) c.get("status")).intValue() == 0) coupons++;
        for (Map<String, Object> c : u.reds) if (((Number) c.get("status")).intValue() == 0) reds++;
        return m("AccountMoney", money(u.balance), "FrozenMoney", "0", "GiveMoney", money(u.give), "CouponCount", String.valueOf(coupons),
                "TotalAccountMoney", money(u.balance + u.give), "RedEnvelopeNum", String.valueOf(reds), "showtext", "", "VipTotalAccountMoney", money(u.cardBalance), "ExpireMsg", "");
    }

    List<Object> rechargeOptions() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.obj("wallet").getAsJsonArray("recharge")) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("id", s(o, "id"), "TypeCode", s(o, "id"), "TypeName", s(o, "name"), "TypeMold", "1", "TypeMoldName", "充值", "RechargeMoney", money(d(o, "money")),
                    "GiveMoney", money(d(o, "give")), "GiveCopyWriting", "送" + money(d(o, "give")) + "元", "RechargeToAccount", money(d(o, "money") + d(o, "give")),
                    "TypeNameDetailed", s(o, "name"), "CreateTime", "", "type", false));
        }
        return out;
    }

    /** A coupon as the order's coupon list shows it: CouponType 0 a fixed cut, 1 a rate whose Discount is in tenths. */
    Map<String, Object> couponRow(Map<String, Object> c, double amount) {
        boolean rate = ((Number) c.get("discount")).doubleValue() > 0;
        return m("CouponId", c.get("id"), "CouponName", c.get("name"), "CouponType", rate ? 1 : 0, "CutPrice", rate ? Store.couponValue(c, amount) : c.get("money"),
                "Discount", rate ? tenths(((Number) c.get("discount")).doubleValue()) : "0", "FullCouponPrice", c.get("minAmount"), "Remarks", c.get("remark"), "EndTime", c.get("end"),
                "UseStartTime", c.get("start"), "IsUse", ((Number) c.get("status")).intValue(), "CouponLimits", 0, "CouponPrice", 0.0,
                "CouponInsuranceName", "", "IsCarProject", false, "isB", false, "isC", false);
    }

    /** The two deposits of a car (none for an unknown car), each with what happens to it. */
    List<Object> depositCopy(JsonObject car, String car1, String violation) {
        List<Object> out = new ArrayList<>();
        if (car == null) return out;
        out.add(m("title", "车辆押金 ¥" + money(d(car, "deposit")), "content", car1));
        out.add(m("title", "违章押金 ¥" + money(d(car, "violationDeposit")), "content", violation));
        return out;
    }

    /** A discount rate as the app reads it, in tenths: 0.9 -> "9", 0.85 -> "8.5". */
    static String tenths(double rate) {
        return java.math.BigDecimal.valueOf(rate * 10).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    Map<String, Object> cardRow(JsonObject c) {
        double gift = d(c, "faceValue") - d(c, "price");
        return m("id", s(c, "id"), "mallGoodsId", s(c, "id"), "cardName", s(c, "name"), "icon", st.url(s(c, "image")), "saleEndTime", "2099-12-31 23:59:59",
                "hours", "0", "adventTime", CARD_GIFT_DAYS + "天", "giftsRate", (int) Math.round(gift * 100 / Math.max(1, d(c, "price"))), "amountOptions1st", money(d(c, "price")),
                "gift1st", money(gift), "principalAmountStart", money(d(c, "price")), "principalAmountEnd", money(d(c, "price")), "stockType", "0",
                "isMainPush", "0", "isMember", 0, "isSellOut", 0, "salesRate", 0);
    }

    /** A card order's state under the names the card screens compare (WAIT_PAY, PAYED, CANCELLED, REFUNDED). */
    static String cardStatus(Map<String, Object> mo) {
        switch (String.valueOf(mo.get("status"))) {
            case "0": return "WAIT_PAY";
            case "1": return "PAYED";
            case "6": return "REFUNDED";
            default: return "CANCELLED";
        }
    }

    /** A count card runs for its "days" from the day it was paid. */
    static Date countCardEnd(Map<String, Object> mo, JsonObject k) {
        return Store.addDays(Store.parseDate(String.valueOf(mo.get("paidTime"))), i(k, "days"));
    }

    int countCardShops(JsonObject k) {
        int n = 0;
        for (JsonElement c : k.getAsJsonArray("cityIds")) n += st.stores(c.getAsString(), "shop").size();
        return n;
    }

    int countCardLeft(User u, String cardId) {
        if (u == null) return 0;
        JsonObject k = st.byId("countCards", cardId);
        if (k == null) return 0;
        int bought = 0;
        for (Map<String, Object> mo : st.mallOrders.values()) if (u.id.equals(mo.get("userId")) && cardId.equals(mo.get("goodsId")) && "1".equals(mo.get("status"))) bought++;
        return bought * i(k, "times");
    }

    /** Today's time of day "HH:mm" in epoch milliseconds. */
    static long grabStart(String hhmm) {
        Calendar c = Calendar.getInstance();
        String[] hm = hhmm.split(":");
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60_000L;
    }

    int grabbed(String sessionId) {
        int n = 0;
        for (User u : st.usersById.values()) if (u.contact.containsKey("grab:" + sessionId)) n++;
        return n;
    }

    int growth(User u) {
        int g = 0;
        for (Order o : mine(u)) if ("1".equals(o.isPay) || "2".equals(o.isPay)) g += (int) paid(o);
        return g;
    }

    Map<String, Object> passRow(JsonObject p) {
        double origin = 0;
        List<String> cars = strings(p, "carIds");
        for (String id : cars) origin += d(st.byId("cars", id), "price");
        origin = cars.isEmpty() ? d(p, "price") : round(origin / cars.size() * i(p, "days"));
        int sold = 0;
        for (Map<String, Object> mo : st.mallOrders.values()) if (s(p, "id").equals(mo.get("goodsId")) && "1".equals(mo.get("status"))) sold++;
        Date start = new Date();
        return m("id", s(p, "id"), "passId", s(p, "id"), "passGoodsId", s(p, "id"), "passName", s(p, "name"), "name", s(p, "name"), "price", money(d(p, "price")),
                "passPrice", money(d(p, "price")), "passOriginPrice", money(Math.max(origin, d(p, "price"))), "discountPrice", money(Math.max(0, origin - d(p, "price"))),
                "passCount", String.valueOf(i(p, "days")), "singlePassPrice", money(round(d(p, "price") / Math.max(1, i(p, "days")))), "saleNum", String.valueOf(sold),
                "days", i(p, "days"), "rentStartTime", fmtDay(start), "rentEndTime", fmtDay(Store.addDays(start, 30)), "insuranceName", "基础保障",
                "imgUrl", st.url(s(p, "image")), "passBgImg", st.url(s(p, "image")), "passBgImgList", Collections.singletonList(st.url(s(p, "image"))),
                "cityNames", cityNamesOf(p), "useTime", "购买后30天内使用，连续" + i(p, "days") + "天", "unUseTime", "", "isLimitHoliday", false, "isLimitWeek", "0",
                "takeBackType", "门店取还", "costInclude", "含车辆租金与基础保障", "refundTip", "未使用可退", "buyTip", "购买后立即生效", "reserveTip", "用车前一天预约",
                "sellingPoint", cityNamesOf(p) + "通用", "useTip", Arrays.asList("有效期内每天免租金用车", "超出天数按日租价计费"),
                "useRule", "有效期内每天免租金用车", "buyRule", "购买后立即生效");
    }

    /** The pass's days from today: the car's daily rent, all of it covered by the pass. */
    List<Object> passCalendar(JsonObject p, JsonObject car) {
        List<Object> out = new ArrayList<>();
        Date day = new Date();
        for (int k = 0; k < i(p, "days"); k++) {
            out.add(m("date", fmtDay(Store.addDays(day, k)), "rent", money(d(car, "price")), "discountAmount", money(d(car, "price"))));
        }
        return out;
    }

    /** A ride-pass order's state in the pass screens' codes: 1 unpaid, 2 paid (to use), 3 closed, 6 refunded. */
    static String passStatus(Map<String, Object> mo) {
        switch (String.valueOf(mo.get("status"))) {
            case "0": return "1";
            case "1": return "2";
            case "6": return "6";
            default: return "3";
        }
    }

    Map<String, Object> passOrder(Map<String, Object> mo) {
        JsonObject p = st.byId("ridePasses", String.valueOf(mo.get("goodsId")));
        Map<String, Object> row = p == null ? m() : passRow(p);
        String status = passStatus(mo);
        long left = Math.max(0, 30 * 60_000L - (System.currentTimeMillis() - Store.parseDate(String.valueOf(mo.get("time"))).getTime()));
        String[] names = {"", "待支付", "待使用", "已关闭", "", "已结束", "已退款"};
        row.putAll(m("orderId", mo.get("id"), "orderNumber", mo.get("id"), "packetId", mo.get("goodsId"), "tradeName", mo.get("name"), "passName", mo.get("name"),
                "orderStatus", status, "orderStatusName", names[Integer.parseInt(status)], "orderAmount", money(((Number) mo.get("money")).doubleValue()),
                "payAmount", money(((Number) mo.get("money")).doubleValue()), "createTime", mo.get("time"), "startTime", row.get("rentStartTime"), "endTime", row.get("rentEndTime"),
                "remainingPaymentTime", "1".equals(status) ? (int) (left / 1000) : 0, "buyAgain", !"1".equals(status) && !"2".equals(status),
                "refundTime", mo.getOrDefault("refundTime", "")));
        return row;
    }

    /** One order as the order lists read it (ongoing and finished lists share the names). */
    Map<String, Object> listItem(Order o) {
        JsonObject car = st.byId("cars", o.productId);
        return m("Id", o.id, "OrderKeyId", o.id, "subOrderId", o.id, "CreateTime", fmtSec(o.created), "ProductName", s(car, "name"), "ProductImage", st.url(s(car, "image")),
                "product_id", o.productId, "TotalMoney", money(o.total), "OrderNumber", o.number, "IsPay", o.isPay, "IsALMiniApp", "0", "orderStatus", o.status,
                "orderStatusTwo", statusText(o), "PickupCity", o.pickupCity, "PickupPlace", o.pickupPlace, "YPickupCarTime", fmtSec(o.start), "ReturnCity", o.returnCity,
                "ReturnPlace", o.returnPlace, "YReturnCarTime", fmtSec(o.end), "useCarNum", String.valueOf(o.quote.days), "TotalUseCarNum", String.valueOf(o.quote.days), "nightMoney", money(o.quote.nightMoney),
                "is_comment", o.evaluated ? "1" : "0", "outputVolume", s(car, "displacement"), "VariableBox", s(car, "gearbox"), "SeatNumber", s(car, "seats"),
                "ActualPickupCarTime", null, "Uid", o.userId, "CarDeposit", money(o.quote.deposit), "RegulationsDeposit", money(o.quote.violationDeposit),
                "CarCarDeposit", money(o.quote.deposit), "CarRegulationsDeposit", money(o.quote.violationDeposit), "qhcShopStatus", "1",
                "remainingtime", payLeft(o), "timeStrings", fmt(new Date()),
                "changeCarTime", String.valueOf(carChanges(o)), "chageShow", "1".equals(o.isPay) && o.start.getTime() > System.currentTimeMillis() ? 0 : 1, "repairCount", "0", "cpIsOpen", "0", "SesameFreePass", "0", "TotalMemberRelief", "0", "BasicsPrice", money(o.quote.carMoney / o.quote.days),
                "EnjoyServiceMoney", money(o.quote.serviceMoney + o.quote.enjoyMoney), "CarMoney", money(o.quote.carMoney), "isGrayCity", "0", "isNormal", true, "GradeName", "普通会员",
                "discountisopen", 0, "companyType", 0, "isFk", "0", "isMainlandIDCard", notMainland(st.usersById.get(o.userId)), "isLongTermLease", "0", "long_leas_pid", "", "blindboxkeyId", "",
                "qc_bx_jl", "", "qc_bx_sj", "", "qc_jc_jl", "", "qc_jc_sj", "", "hc_jc_jl", "", "hc_jc_sj", "", "IsDai", dues(o).isEmpty() ? "0" : "1",
                "DaiID", "", "TotalNum", "0", "DaiType", "", "DaiMoney", "0", "DaiPayNumber", "");
    }

    /** The renewals of an order (not cancelled), added up: the detail's renewal row. */
    static double reletTotal(Order o) {
        double sum = 0;
        for (Relet rl : o.relets) if (!"1".equals(rl.cancelled)) sum += rl.money;
        return round(sum);
    }

    double cardBalanceOf(String userId) {
        User u = st.usersById.get(userId);
        return u == null ? 0 : u.cardBalance;
    }

    /** How often the order's car was changed (the app offers one change). */
    static int carChanges(Order o) {
        int n = 0;
        for (Map<String, Object> c : o.changes) if ("car".equals(c.get("type"))) n++;
        return n;
    }

    /** Time left to pay an unpaid order, as the screens read it: "minutes:seconds", e.g. "29:05". */
    static String payLeft(Order o) {
        long left = Math.max(0, (30 * 60_000L - (System.currentTimeMillis() - o.created.getTime())) / 1000);
        return String.format(Locale.ROOT, "%d:%02d", left / 60, left % 60);
    }

    /** The order detail answer (OrderDetail): one data row plus the top-level flags the screen reads. */
    Map<String, Object> detail(Order o) {
        JsonObject car = st.byId("cars", o.productId);
        Map<String, Object> row = listItem(o);
        row.putAll(m("NewCarDeposit", money(o.quote.deposit), "NewRegulatDeposit", money(o.quote.violationDeposit), "CouponIsUse", 1, "ActivityIsUse", 0, "BindRuleIsUse", 0,
                "MemberIsUse", 0, "RedPacketIsUse", 1, "WalletIsUse", 1, "Methodpayment", o.payments.isEmpty() ? "" : String.valueOf(o.payments.get(0).get("payType")),
                "VehicleAllowance", "0", "Methodpaymentillegal", "", "OriginalOrderSkupackageId", 0, "SkupackageId", 0, "HBDiscountMoney", o.redMoney,
                "ActivityName", "", "CommodityName", "", "useCount", "0", "GradeName", "普通会员", "discount", "1", "iscoupon", o.couponId.isEmpty() ? 0 : 1,
                "adminTel", "", "BindName", "", "BindMoney", 0.0, "extraFee", 0.0, "isFoc", 0, "CutCarDeposit", 0.0, "DiffPlaceMoney", 0.0, "IsDaiPay", dues(o).isEmpty() ? "0" : "1",
                "TotalOrderMoney", money(o.quote.total), "TotalUseCarNum", String.valueOf(o.quote.days), "TotalDiscountMoney", money(o.couponMoney + o.redMoney),
                "TotalNewdeposit", money(o.quote.deposit + o.quote.violationDeposit), "ShowCarDeposit", money(o.quote.deposit), "TLCarDepositReduction", 0.0,
                "CouponName", o.couponName, "DiscountMoney", money(o.couponMoney), "carType", modelName(car), "HitCircleCity", o.pickupCity, "pickupMoney", "0",
                "AlipayTotalDiscountAmount", "0", "AlipaySubsidyAmount", "0", "IsDiscountpackage", 0, "IsDiscount", 0, "Discount", "0", "InsuranceName", o.enjoyName,
                "InsuranceType", o.enjoyType, "StartTime", fmt(o.start), "EndTime", fmt(o.end), "PaymentSuccessDate", o.paidAt == null ? "" : fmtSec(o.paidAt),
                "songcheName", "", "songcehTel", "", "qucheName", "", "qucheTel", "", "CancelReason", o.cancelReason, "Gift", o.gift));
        JsonObject shop = st.store(o.pickupPlace), back = st.store(o.returnPlace);
        List<Object> relets = new ArrayList<>();
        for (Relet rl : o.relets) {
            relets.add(m("Id", rl.id, "OrderNumber", rl.number, "YPickupCarTime", fmtSec(rl.oldEnd), "YReturnCarTime", fmtSec(rl.newEnd), "TotalMoney", money(rl.money),
                    "useCarNum", money(rl.days), "IsPay", rl.isPay, "IsCancel", rl.cancelled));
        }
        boolean paid = "1".equals(o.isPay);
        long toStart = o.start.getTime() - System.currentTimeMillis();
        return ok("ossurl", "", "data", Collections.singletonList(row), "Depositinstructions", "押金在还车后原路退回", "songcheName", "", "songcehTel", "",
                "qucheName", "", "qucheTel", "", "remainingtime", row.get("remainingtime"), "timeStrings", fmt(new Date()),
                "qucheServicing", servicing(shop), "huancheServicing", servicing(back), "SubOrderTotalamount", reletTotal(o), "DaiTotalMoney", 0.0, "Actualpayment", paid(o),
                "PostponedOrderData", relets, "ContractList", Collections.singletonList(m("ContractName", "车辆租赁合同", "addressUrl", st.url("page/contract?order=" + o.number),
                        "SSQNo", o.number, "Telphone", phoneOf(o.userId))),
                "DaiPaiList", new ArrayList<>(), "DaiCount", dues(o).isEmpty() ? new ArrayList<>() : Collections.singletonList(daiCount(o)), "alipreauthrecorresult", new ArrayList<>(), "BlackLabelMoney", "0", "IsBlackLabel", 0,
                "SesameSeed", "0", "TotalMemberRelief", "0", "CarDepositState", "0", "RegulationsDepositState", "0", "qhcShopStatus", "1", "usshow", "0",
                "cpIsOpen", "0", "chanceShow", paid && toStart > 0 ? "0" : "1", "chageShow", paid && toStart > 0 ? 0 : 1, "changeCarTime", carChanges(o),
                "xushow", paid && ongoing(o) ? "0" : "1", "repairCount", 0, "XReturnTime", fmt(o.end), "SesameFreePass", "0");
    }

    static Map<String, Object> servicing(JsonObject shop) {
        return m("ckServicing", 1, "rkServicing", 1, "startBusiness", shop == null ? "08:00" : s(shop, "open"), "endBusiness", shop == null ? "22:00" : s(shop, "close"));
    }
}
