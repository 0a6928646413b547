/*
 * Drives the app's order and payment screens end to end under Robolectric, against the StandIn
 * server, whose Store the tests read and change directly. Each test logs in a fresh user with its
 * own trip window. It finds a car through the daily service's product list and places orders,
 * either through a screen or straight through createOrder. It then builds activities from intents
 * shaped like the ones the app's screens send, presses views, and idles the main looper until
 * asynchronous answers land. Assertions compare what the screens show with the Store's orders,
 * payments, balances and charges. Some tests hold the Store's monitor so that server answers
 * arrive only after their taps.
 */
package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xgr.wechatpay.wxpay.WXPay;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.CheckOrderPorscheActivity;
import com.zentetec.mapleleaftrip.activity.CheckOrderWebActivity;
import com.zentetec.mapleleaftrip.activity.CheckoutSuccessNewUserActivity;
import com.zentetec.mapleleaftrip.activity.DaiZhiFuXPayActivity;
import com.zentetec.mapleleaftrip.activity.DiscountCenterActivity;
import com.zentetec.mapleleaftrip.activity.MyOrderToDaiPayListActivity;
import com.zentetec.mapleleaftrip.activity.PayActivity;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.model.SelectCouponsBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Store;

/** Confirm an order, waive the deposit, choose discounts, pay, pay outstanding charges. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {
    /**
     * Static, so the whole run shares it: each setUp takes the next value, so every test gets its
     * own phone, user and trip dates.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Context app;
    private String userId;
    /**
     * The login phone for this test, kept so tests can look up or change the user in the Store.
     */
    private String phone;
    /**
     * Pickup and return times as "yyyy-MM-dd HH:mm". placeAnOrderOnTheConfirmScreen rewrites the
     * time part between orders.
     */
    private String start;
    private String end;

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        // One value drives both the phone suffix and the day offset below.
        int n = PHONES.incrementAndGet();
        // A six-digit prefix plus the counter padded to five digits gives eleven digits, for
        // example suffix "00007" when n is 7.
        phone = "136070" + String.format(Locale.ROOT, "%05d", n);
        // The returned id goes into every request map and is what stored orders are checked
        // against.
        userId = StandIn.logIn(phone);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        // The window starts 2 + 4n days ahead and lasts 3 days. n = 1 covers days 6 to 9 and n = 2
        // covers days 10 to 13, so no two tests in one run share a rental day.
        c.add(Calendar.DAY_OF_MONTH, 2 + 4 * n);
        // Seconds are left as they are, but the pattern has no seconds, so the strings show
        // exactly 10:00.
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        start = f.format(c.getTime());
        // The same hour three days later, which is what the confirm screen's "3" day count and the
        // pay intent's "days" extra expect.
        c.add(Calendar.DAY_OF_MONTH, 3);
        end = f.format(c.getTime());
    }

    /** A car of Beijing's list for the trip's dates, with (or without) a package, as the car list shows it. */
    private FilterCriteriaBean.RentDataBean carToBook(boolean withPackage) {
        // Beijing matches the city, store and place id that confirmIntent and book use by default.
        return carToBook("北京", withPackage);
    }

    /**
     * Asks the same product list the car list uses and returns the first car, in list order, whose
     * package flag matches.
     */
    private FilterCriteriaBean.RentDataBean carToBook(String city, boolean withPackage) {
        Map<String, String> map = new HashMap<>();
        map.put("cname", city);
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("userId", userId);
        // toBlocking().first() waits on the test thread for the first answer, so the list is
        // complete before it is scanned.
        FilterCriteriaBean list = ApiManager.getInstence().getDailyService(app).newProductList(map).toBlocking().first();
        for (FilterCriteriaBean.RentDataBean car : list.getRentData()) {
            // A nonzero getIsHasSkuPackage counts as having a package. Comparing the two booleans
            // picks either kind with one test.
            if ((car.getIsHasSkuPackage() != 0) == withPackage) return car;
        }
        // Reached when no car in the list has the wanted kind of package.
        throw new AssertionError("no car to book in the stand-in's list");
    }

    /** The extras NewCarListActivity puts when it opens the confirm screen of a car with a package. */
    private Intent confirmIntent(Class<?> screen, String productId) {
        // Pickup and return are the same store, with the same place id and coordinates. The circle
        // fields are present but empty.
        Intent intent = new Intent(app, screen);
        intent.putExtra("product_id", productId);
        intent.putExtra("carId", productId);
        intent.putExtra("module_ownership", "车辆列表");
        intent.putExtra("order", "1");
        intent.putExtra("get_time", start);
        intent.putExtra("back_time", end);
        intent.putExtra("get_city", "北京");
        intent.putExtra("back_city", "北京");
        intent.putExtra("get_address", "北京首都机场店");
        intent.putExtra("back_address", "北京首都机场店");
        intent.putExtra("isGet", false);
        intent.putExtra("isBack", false);
        intent.putExtra("pcarryplaceId", "101");
        intent.putExtra("rcarryplaceId", "101");
        intent.putExtra("start_latitude", 40.0799);
        intent.putExtra("start_longitude", 116.6031);
        intent.putExtra("end_latitude", 40.0799);
        intent.putExtra("end_longitude", 116.6031);
        intent.putExtra("getCircleStrategyId", "");
        intent.putExtra("backCircleStrategyId", "");
        intent.putExtra("getCircleId", "");
        intent.putExtra("backCircleId", "");
        intent.putExtra("getCircleCity", "");
        intent.putExtra("backCircleCity", "");
        return intent;
    }

    /** Books a car as the confirm screen does (no discount chosen) and returns the server's answer. */
    private CreatOrderBean book(String productId) {
        // Uses the Beijing store that confirmIntent also uses, so orders booked here and orders
        // placed through the screen compete for the same stock.
        return book(productId, "北京", "北京首都机场店");
    }

    /**
     * Builds the createOrder request directly, with the user, the car, the trip window and empty
     * coupon and red-packet lists. Each call places one more order for the same window.
     */
    private CreatOrderBean book(String productId, String city, String store) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("product_id", productId);
        map.put("carId", productId);
        map.put("PickupCity", city);
        map.put("PickupPlace", store);
        map.put("ReturnCity", city);
        map.put("ReturnPlace", store);
        map.put("YPickupCarTime", start);
        map.put("YReturnCarTime", end);
        map.put("useCarNum", "3");
        // Empty coupon and red-packet ids mean that no discount is applied to the order.
        map.put("usercoupon_id", "");
        map.put("userhongbaoidlist", "");
        map.put("insuranceType", "1");
        map.put("channel", "1");
        // A blocking call, so the order exists in the Store when this returns.
        CreatOrderBean bean = ApiManager.getInstence().getDailyService(app).createOrder(map).toBlocking().first();
        // The server's message is the failure text, so a refusal shows its reason. "0000" is the
        // only accepted code.
        assertEquals(bean.getMessage(), "0000", bean.getCode());
        return bean;
    }

    /** The extras CheckOrderPorscheActivity puts when its order is created. */
    /** The success page of a paid order (yJXzType 1), as the pay screen opens it. */
    private Intent successIntent(CreatOrderBean order) {
        // Opens the success page directly, as the pay screen would after a paid order.
        Intent intent = new Intent(app, CheckoutSuccessNewUserActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("yJXzType", 1);
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("orderNumber", order.getOrderNumber());
        return intent;
    }

    /**
     * The pay screen as the confirm screen opens it. The wallet money, the total and GiveMoneyMax
     * come from the created order, and depositMode goes into yJXzType. Every caller passes 0.
     */
    private Intent payIntent(CreatOrderBean order, int depositMode) {
        Intent intent = new Intent(app, PayActivity.class);
        intent.putExtra("total_money", order.getTotalMoney());
        // The cast selects the CharSequence overload of putExtra, so this extra is stored as a
        // CharSequence rather than as a String.
        intent.putExtra("car_name", (CharSequence) "大众朗逸");
        intent.putExtra("car_info", "1.5L | 自动挡 | 5座");
        intent.putExtra("start_time", start);
        intent.putExtra("end_time", end);
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("money", order.getTotalAccountMoney());
        intent.putExtra("type", 0);
        // Matches the three-day window that setUp builds.
        intent.putExtra("days", "3");
        intent.putExtra("carType", 1);
        intent.putExtra("yJXzType", depositMode);
        intent.putExtra("productImage", "");
        intent.putExtra("GiveMoneyMax", order.getGiveMoneyMax());
        return intent;
    }

    /** Whether the latest dialog shown is one whose title reads so (the loading dialog has none). */
    private static boolean dialogTitled(String title) {
        // Returns false while no dialog exists, while the latest one is hidden, or while it has no
        // tv_title view, such as the loading dialog. idleUntil therefore keeps waiting past the
        // loading dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_title) != null && title.equals(dialogText(R.id.tv_title));
    }

    private static String dialogText(int id) {
        // Expects the latest dialog to exist and to hold a TextView with this id. Call it only
        // after dialogTitled has succeeded.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Presses a view and lets the main looper run what the press posted (ButterKnife re-enables clicks there). */
    private static void click(Activity a, int id) {
        // performClick runs the listener at once. Anything it posted to the main looper runs only
        // during the idle that follows.
        a.findViewById(id).performClick();
        // Without this idle, tasks posted by the press, including the click re-enabling, would
        // still be waiting when the next line runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the current text of a TextView on the activity. A view of another type fails with
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The confirm screen prices the car with its package's protection, asks for the contract, and the order
     * it places opens the pay screen; the figure shown there is the one stored and the one the wallet pays.
     * 08:00 sharp is a night end (a night fee each), 22:30 one, 20:30 not.
     */
    @Test
    public void placeAnOrderOnTheConfirmScreen() throws Exception {
        // A balance large enough for both orders below, so the wallet alone can pay each one.
        StandIn.server().store().userByPhone(phone).balance = 20000;
        FilterCriteriaBean.RentDataBean car = carToBook(true);
        // Each row holds the start time, the end time and the night-service fee the screen should
        // show: "100.0" for two night ends and "50.0" for one.
        String[][] trips = {{"08:00", "08:00", "100.0"}, {"22:30", "20:30", "50.0"}};
        for (String[] trip : trips) {
            // substring(0, 11) keeps the date and the space that follows it, then the row's time
            // replaces the old one. This works on both passes because the date part never changes.
            start = start.substring(0, 11) + trip[0];
            end = end.substring(0, 11) + trip[1];
            // A fresh confirm screen for each row, so the second trip's prices come from its own
            // request.
            CheckOrderPorscheActivity a = Robolectric.buildActivity(CheckOrderPorscheActivity.class,
                    confirmIntent(CheckOrderPorscheActivity.class, car.getId())).setup().get();
            // The price fields below are read only after this view turns INVISIBLE.
            StandIn.idleUntil(() -> a.findViewById(R.id.ll_money_zw).getVisibility() == View.INVISIBLE);
            assertEquals(car.getProductName(), text(a, R.id.tv_carname));
            assertEquals("3", text(a, R.id.tv_day));
            assertEquals(trip[2], text(a, R.id.tv_night_service));

            // The first press comes before ll_yue has been tapped. It must only toast and start
            // nothing.
            click(a, R.id.rl_to_pay);
            assertEquals("请阅读并同意云杉租车汽车租赁合同", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(a).peekNextStartedActivity());

            // Tapping ll_yue is what lets the second press through.
            click(a, R.id.ll_yue);
            click(a, R.id.rl_to_pay);
            // The order is created asynchronously. The pay screen starts only when the answer
            // comes back.
            StandIn.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            // getNextStartedActivity removes the intent from the queue, unlike the peek used to
            // wait.
            Intent payIntent = shadowOf(a).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
            Store.Order o = StandIn.server().store().order(payIntent.getStringExtra("orderId"));
            assertEquals(userId, o.userId);
            assertEquals(car.getId(), o.productId);
            // "0" is an unpaid order. The same field is "1" once paid, checked below.
            assertEquals("0", o.isPay);
            assertTrue(o.quote.enjoyMoney > 0);
            String shown = text(a, R.id.tv_pay_money);
            // The figure on the confirm screen, the extra handed to the pay screen and the stored
            // total must all agree, the last within 0.001.
            assertEquals(shown, payIntent.getStringExtra("total_money"));
            assertEquals(Double.parseDouble(shown), o.total, 0.001);

            PayActivity pay = walletShown(Robolectric.buildActivity(PayActivity.class, payIntent).setup().get());
            assertEquals(shown, text(pay, R.id.tv_money));
            // Read just before paying, so the drop can be compared with the price alone.
            double before = StandIn.server().store().userByPhone(phone).balance;
            // Selects the wallet option, then pays.
            click(pay, R.id.balance_rl);
            click(pay, R.id.ll_pay_btn);
            // The pay screen finishes once payment succeeds, so this waits for the wallet
            // payment's answer.
            StandIn.idleUntil(pay::isFinishing);
            assertEquals(CheckoutSuccessNewUserActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
            assertEquals("1", o.isPay);
            // The wallet drops by exactly the price shown. For example, a total of 1234.5 takes
            // the balance from 20000 to 18765.5.
            assertEquals(Double.parseDouble(shown), before - StandIn.server().store().userByPhone(phone).balance, 0.001);
        }
    }

    /** WeChat Pay cancelled keeps the order unpaid and asks to leave; a paid answer opens the success page. */
    @Test
    public void payAnOrderAndSeeTheSuccessPage() throws Exception {
        // An order booked directly, with no discount, so the pay screen shows the server's total
        // unchanged.
        CreatOrderBean order = book(carToBook(true).getId());
        Store.User user = StandIn.server().store().userByPhone(phone);
        // 100 is below the order's total, so the wallet covers only part and WeChat is left with
        // the rest.
        user.balance = 100;
        PayActivity pay = walletShown(Robolectric.buildActivity(PayActivity.class, payIntent(order, 0)).setup().get());
        assertEquals(order.getTotalMoney(), text(pay, R.id.tv_money));

        // the wallet's 100 and the rest by WeChat
        click(pay, R.id.wx_rl);
        // With WeChat already chosen, adding the wallet splits the payment. The total must be
        // above 100 for the remainder check.
        click(pay, R.id.balance_rl);
        double total = Double.parseDouble(order.getTotalMoney());
        // The remainder label's first character is dropped before parsing. For a total of 350 it
        // must read 250.
        assertEquals(total - 100, Double.parseDouble(text(pay, R.id.tv_money_surplus).substring(1)), 0.001);
        // This press has no answer set for WeChat. Per the test's heading, that payment ends
        // cancelled and the leave prompt appears.
        click(pay, R.id.ll_pay_btn);
        StandIn.idleUntil(() -> dialogTitled("确认要离开吗？"));
        assertEquals("0", StandIn.server().store().order(order.getOrderId()).isPay);
        // Dismissed so that later dialog checks do not find this prompt again.
        ShadowDialog.getLatestDialog().dismiss();

        // The next WeChat answer is a paid one, so the second press goes on to the success page.
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        click(pay, R.id.ll_pay_btn);
        StandIn.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The success page opens before the server knows about the payment. Confirming by the
        // order's payNumber is what settles it.
        StandIn.server().confirmPayment(StandIn.server().store().order(order.getOrderId()).payNumber);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(CheckoutSuccessNewUserActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(order.getOrderId(), success.getStringExtra("orderId"));
        Store.Order paid = StandIn.server().store().order(order.getOrderId());
        assertEquals("1", paid.isPay);
        // The wallet's 100 is used up by this split payment.
        assertEquals(0.0, user.balance, 0.001);
        // Payments are stored in order: the wallet part first, as the string "100", then the
        // WeChat remainder. String.valueOf reads the second entry whatever its type.
        assertEquals("100", paid.payments.get(0).get("money"));
        assertEquals(total - 100, Double.parseDouble(String.valueOf(paid.payments.get(1).get("money"))), 0.001);

        CheckoutSuccessNewUserActivity done = Robolectric.buildActivity(CheckoutSuccessNewUserActivity.class, success).setup().get();
        // The page fills its fields from an asynchronous answer. An empty date means it has not
        // arrived yet.
        StandIn.idleUntil(() -> !text(done, R.id.tv_date).isEmpty());
        Store.Order stored = StandIn.server().store().order(order.getOrderId());
        assertEquals("北京首都机场店", text(done, R.id.tv_address));
        // The date text begins with the pickup time, in the same format as start.
        assertTrue(text(done, R.id.tv_date).startsWith(start));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_xx_wm).getVisibility());
        assertEquals("1", stored.isPay);
        // the added insurance offered is priced for the order's days
        RecyclerView offers = done.findViewById(R.id.rv_bx);
        // The offers list fills asynchronously. Exactly one offer is expected.
        StandIn.idleUntil(() -> offers.getAdapter().getItemCount() == 1);
        // Without a measure and layout, the RecyclerView has no row views and findViewByPosition
        // returns null.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1080, 1920);
        // For the three-day trip, the one offer reads ¥30.
        assertEquals("¥30", ((TextView) offers.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_right)).getText().toString());
    }

    /** Asking to waive the deposit reaches the credit SDK, which cannot authorise here: the deposit stays and the user is told. */
    @Test
    public void waiveTheDepositWithCredit() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        // Marks the order paid before the success page opens, as after a real payment.
        StandIn.server().confirmPayment(order.getOrderId());
        // yJXzType 1, set by successIntent, is the deposit mode this page handles.
        Intent intent = successIntent(order);
        CheckoutSuccessNewUserActivity a = Robolectric.buildActivity(CheckoutSuccessNewUserActivity.class, intent).setup().get();
        // the credit SDK answers without authorising (no credit app can be reached here)
        StandIn.idleUntil(() -> dialogTitled("免押未通过"));
        // The ll_xx_wm section stays visible after the credit check fails.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_xx_wm).getVisibility());
        // The dialog tells the user the deposit is refunded after the car is returned.
        assertEquals("押金在还车后原路退回", dialogText(R.id.tv_text));
    }

    /**
     * Two charges added after the trip show on the Trips tab as one order's count and sum; its pay bar opens the
     * pending list, a row opens the pay screen of that charge, and the online payment settles that charge alone.
     */
    @Test
    public void payOutstandingChargesAfterATrip() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        // The order must be paid before charges can be added and owed after the trip.
        StandIn.server().confirmPayment(order.getOrderId());
        // The two charges add up to the sum checked below: 88 + 45.5 = 133.5.
        StandIn.server().addCharge(order.getOrderId(), "加油费", 88);
        StandIn.server().addCharge(order.getOrderId(), "车辆清洁费", 45.5);
        // A bare host activity, so the Trips fragment can be tested on its own.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.zentetec.mapleleaftrip.fragment.OrderFragment tab = new com.zentetec.mapleleaftrip.fragment.OrderFragment();
        // commitNow attaches the fragment and creates its view before the next line looks it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView num = tab.getView().findViewById(R.id.tv_order_dzf_num);
        // The pending-charge count is filled asynchronously. The sum is read only once the count
        // shows "2".
        StandIn.idleUntil(() -> "2".equals(num.getText().toString()));
        assertEquals("¥133.5", ((TextView) tab.getView().findViewById(R.id.tv_order_dzf_money)).getText().toString());
        // Drains every activity already started, so the intent read after the tap is the one from
        // the pay bar.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab started while loading (the location permission request)
        }
        click(host, R.id.ll_go_pay);
        Intent toList = shadowOf(host).getNextStartedActivity();
        assertEquals(MyOrderToDaiPayListActivity.class.getName(), toList.getComponent().getClassName());

        MyOrderToDaiPayListActivity list = Robolectric.buildActivity(MyOrderToDaiPayListActivity.class, toList).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView_order_list_dai_pay);
        // One row for each charge.
        StandIn.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Laying out the list creates its row views, which findViewByPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The first row is the charge added first.
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("加油费", ((TextView) row.findViewById(R.id.tv_order_name)).getText().toString());
        // Pressing the row's pay link starts the pay screen for that charge only.
        row.findViewById(R.id.tv_go_pay).performClick();
        StandIn.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DaiZhiFuXPayActivity.class.getName(), next.getComponent().getClassName());

        DaiZhiFuXPayActivity pay = Robolectric.buildActivity(DaiZhiFuXPayActivity.class, next).setup().get();
        ListView items = pay.findViewById(R.id.rl_dai_pay);
        // The pay screen lists only the one charge it was opened for, priced at 88.0 below.
        StandIn.idleUntil(() -> items.getAdapter().getCount() == 1);
        assertEquals("88.0", text(pay, R.id.tv_money));
        // Makes the coming WeChat payment answer as paid, so the screen finishes.
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        click(pay, R.id.wx_rl);
        click(pay, R.id.tv_pay);
        StandIn.idleUntil(pay::isFinishing);
        // the charge waits for the pay provider's answer, which then settles it and leaves the other one due
        Store.Order o = StandIn.server().store().order(order.getOrderId());
        // The charge being paid is the one change that has been given a payNumber by the payment
        // request.
        Map<String, Object> due = o.changes.stream().filter(c -> c.get("payNumber") != null).findFirst().get();
        // Confirming by that payNumber settles this charge alone. One charge stays "due" and the
        // latest payment is "88".
        StandIn.server().confirmPayment(due.get("payNumber").toString());
        assertEquals(1, o.changes.stream().filter(c -> "due".equals(c.get("type"))).count());
        assertEquals("88", o.payments.get(o.payments.size() - 1).get("money"));
    }

    /**
     * For a car without a package: the web confirm page gets the trip and shows the car, dates and price, with
     * and without the protection it offers; its submit (the request its script sends) places the order, and the
     * order handed to the app's interface opens the pay screen with the price shown and stored.
     */
    @Test
    public void placeAnOrderOnTheWebConfirmPage() throws Exception {
        // A Shanghai car without a package, which the web confirm page handles.
        FilterCriteriaBean.RentDataBean car = carToBook("上海", false);
        Intent intent = confirmIntent(CheckOrderWebActivity.class, car.getId());
        // The confirm intent defaults to the Beijing store, so the cities, stores and place ids
        // are switched to the Shanghai store, id 201.
        intent.putExtra("get_city", "上海");
        intent.putExtra("back_city", "上海");
        intent.putExtra("get_address", "上海虹桥站店");
        intent.putExtra("back_address", "上海虹桥站店");
        intent.putExtra("pcarryplaceId", "201");
        intent.putExtra("rcarryplaceId", "201");
        CheckOrderWebActivity a = Robolectric.buildActivity(CheckOrderWebActivity.class, intent).setup().get();
        // The screen keeps its WebView in a private field, reached through reflection.
        WebView web = ReflectionHelpers.getField(a, "mWebView");
        // Robolectric's WebView only records the URLs it is asked to load. The user id must appear
        // in that URL as uid.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(userId, Uri.parse(url).getQueryParameter("uid"));

        // The page is downloaded by the test itself, because the WebView shown does not fetch or
        // run it.
        String page = get(url);
        assertTrue(page.contains(car.getProductName()) && page.contains(start) && page.contains(end) && page.contains("上海虹桥站店"));
        // The price without protection is the text between the total span's tag and the next "<".
        String plain = between(page, "<span id=\"total\">", "<");
        // the protection link prices the same trip with it
        String covered = get(between(page, "<a id=\"protection\" href=\"", "\"").replace("&amp;", "&"));
        // The same span on the protected page gives the higher price that the order must end up
        // with.
        String total = between(covered, "<span id=\"total\">", "<");
        assertTrue(Double.parseDouble(total) > Double.parseDouble(plain));

        // the page's submit: its form posted where its script posts it
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // Matches hidden inputs only in this exact attribute order. Each value has &amp; turned
        // back into & before it is added to the form.
        java.util.regex.Matcher in = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(covered);
        while (in.find()) form.add(in.group(1), in.group(2).replace("&amp;", "&"));
        // Posts the form to the form's action URL, as the page's script does. try-with-resources
        // closes the response after the body is read.
        String answer;
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(between(covered, "action=\"", "\"")).post(form.build()).build()).execute()) {
            answer = resp.body().string();
        }
        // The answer is JSON. Its code must be "0000", and its orderId and totalMoney feed the
        // app's interface.
        com.google.gson.JsonObject created = com.google.gson.JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(answer, "0000", created.get("code").getAsString());
        // Calls the toPay method of the object registered on the WebView as fy_welfarearea,
        // through reflection, as the page would after ordering.
        Object js = shadowOf(web).getJavascriptInterface("fy_welfarearea");
        js.getClass().getMethod("toPay", String.class, String.class).invoke(js, created.get("orderId").getAsString(), created.get("totalMoney").getAsString());
        // toPay must open the pay screen at once, with the trip start and the protected total,
        // which also equals the stored total.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(start, pay.getStringExtra("start_time"));
        assertEquals(Double.parseDouble(total), Double.parseDouble(pay.getStringExtra("total_money")), 0.001);
        assertEquals(Double.parseDouble(total), StandIn.server().store().order(pay.getStringExtra("orderId")).total, 0.001);
        // The web confirm screen finishes once it hands the order to the pay screen.
        assertTrue(a.isFinishing());
    }

    /**
     * Reads the whole response body as UTF-8. Any I/O failure fails the test.
     */
    private static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String between(String text, String before, String after) {
        // Uses the first occurrence of before. If it is absent, the assertion names the marker.
        int from = text.indexOf(before);
        assertTrue("no " + before, from >= 0);
        from += before.length();
        // Searches for after only past before. For example, between("<b>7</b>", "<b>", "<") gives
        // "7". If after is missing, indexOf gives -1 and substring throws.
        return text.substring(from, text.indexOf(after, from));
    }

    /** With Alipay (the default): the SDK cannot reach Alipay here and answers unpaid; the pay screen stays, no success page. */
    @Test
    public void payWithAlipayThatCannotBeReached() throws Exception {
        // The pay screen's default choice is Alipay, so no option is tapped before paying.
        CreatOrderBean order = book(carToBook(true).getId());
        PayActivity pay = walletShown(Robolectric.buildActivity(PayActivity.class, payIntent(order, 0)).setup().get());
        click(pay, R.id.ll_pay_btn);
        // the pay request's answer starts the SDK on its own thread, whose answer comes back to the screen
        Dialog loading = ReflectionHelpers.getField(pay, "loadingdialog");
        // The pay request has been answered once the order has a payNumber and the loading dialog
        // is hidden.
        StandIn.idleUntil(() -> StandIn.server().store().order(order.getOrderId()).payNumber != null && !loading.isShowing());
        // The SDK's answer is logged from its own thread with a line starting "resultStatus". This
        // waits for that line.
        StandIn.idleUntil(() -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.startsWith("resultStatus")));
        // Runs whatever the SDK thread posted back to the main thread, so the screen has handled
        // the answer before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());
        // Still "0", so the unpaid answer leaves the order unpaid on the server.
        assertEquals("0", StandIn.server().store().order(order.getOrderId()).isPay);
    }

    /** In the discount centre the user swaps the best coupon for another; the order placed uses the chosen one. */
    @Test
    public void chooseDiscountsForAnOrder() throws Exception {
        FilterCriteriaBean.RentDataBean car = carToBook(true);
        // The controller is kept so the confirm screen can be stopped and resumed around the
        // discount centre, as a real switch of screens does.
        ActivityController<CheckOrderPorscheActivity> screen = Robolectric.buildActivity(
                CheckOrderPorscheActivity.class, confirmIntent(CheckOrderPorscheActivity.class, car.getId())).setup();
        CheckOrderPorscheActivity confirm = screen.get();
        StandIn.idleUntil(() -> confirm.findViewById(R.id.ll_money_zw).getVisibility() == View.INVISIBLE);
        // The discount line shows this label both before and after the coupon is swapped.
        assertEquals("券包减免", text(confirm, R.id.tv_name_yh));
        // The private originalPrice field, read through reflection. The 0.9 bound below is taken
        // from it.
        double original = (double) ReflectionHelpers.getField(confirm, "originalPrice");

        click(confirm, R.id.rl_go_yh_center);
        // Moves the confirm screen to stopped, as opening another screen would.
        screen.pause().stop();
        DiscountCenterActivity centre = Robolectric.buildActivity(DiscountCenterActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        // The centre first shows the coupon it picked itself. The swap is checked against this.
        StandIn.idleUntil(() -> "新人满减券".equals(text(centre, R.id.coupon_tv)));
        click(centre, R.id.choose_coupons_ll);
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView usable = coupons.findViewById(R.id.can_use_lv);
        // Exactly two usable coupons are expected once the list's adapter is set.
        StandIn.idleUntil(() -> usable.getAdapter() != null && usable.getAdapter().getCount() == 2);
        // -1 means not found. The loop finds the list position of 周末九折券 by name.
        int rate = -1;
        for (int k = 0; k < usable.getAdapter().getCount(); k++) {
            SelectCouponsBean.DataBean.UnusedBean coupon = (SelectCouponsBean.DataBean.UnusedBean) usable.getAdapter().getItem(k);
            if ("周末九折券".equals(coupon.getCouponName())) rate = k;
        }
        assertTrue(rate >= 0);
        // Clicks at that position, with a null view and the position also used as the id.
        usable.performItemClick(null, rate, rate);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a coupon closes the coupon list and hands the choice back to the centre.
        assertTrue(coupons.isFinishing());
        assertEquals("周末九折券", text(centre, R.id.coupon_tv));
        // Confirming closes the centre.
        click(centre, R.id.tv_ok);
        assertTrue(centre.isFinishing());
        // Resuming the confirm screen is when it picks up the centre's choice and reprices.
        screen.start().resume();

        // nine tenths of the whole price, less the red packets the centre kept
        double shown = Double.parseDouble(text(confirm, R.id.tv_pay_money));
        assertEquals("券包减免", text(confirm, R.id.tv_name_yh));
        // The 0.01 allows for rounding. For example, an original of 600 must give a shown price
        // below 540.01.
        assertTrue(shown < original * 0.9 + 0.01);
        click(confirm, R.id.ll_yue);
        click(confirm, R.id.rl_to_pay);
        StandIn.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Store.Order o = StandIn.server().store().order(shadowOf(confirm).getNextStartedActivity().getStringExtra("orderId"));
        // The stored order names the coupon chosen in the list, not the centre's first pick.
        assertEquals("周末九折券", o.couponName);
    }

    /** Refusals: a car gone for the dates is refused with the server's reason; the screen closes after its 10 minutes. */
    @Test
    public void theConfirmScreenRefusesASoldOutCarAndTimesOut() throws Exception {
        FilterCriteriaBean.RentDataBean car = carToBook(true);
        // Books the car's whole usable stock for the same window, for example two orders for a
        // stock of 2, so the screen's order finds it sold out.
        for (int k = 0; k < car.getUsableStock(); k++) book(car.getId());
        ActivityController<CheckOrderPorscheActivity> screen = Robolectric.buildActivity(
                CheckOrderPorscheActivity.class, confirmIntent(CheckOrderPorscheActivity.class, car.getId())).setup();
        CheckOrderPorscheActivity a = screen.get();
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_money_zw).getVisibility() == View.INVISIBLE);
        click(a, R.id.ll_yue);
        click(a, R.id.rl_to_pay);
        // The refusal comes as a dialog carrying the server's reason, and no pay screen opens.
        StandIn.idleUntil(() -> dialogTitled("温馨提示"));
        assertEquals("该时段车辆已租完，请选择其他车型", dialogText(R.id.tv_text));
        assertEquals(null, shadowOf(a).peekNextStartedActivity());

        // Presses the dialog's right-hand button. The screen stays open until the timeout below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_right).performClick();
        // Moves the main looper's clock on by ten minutes, so the screen's timeout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The timeout shows a dialog with an ok button. The screen closes only when that button is
        // pressed.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(a.isFinishing());
    }

    /** Refusals: leaving the pay screen asks first and leaves the order unpaid; an order left too long is cancelled when paid. */
    @Test
    public void leavingThePayScreenAndPayingTooLate() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        PayActivity pay = walletShown(Robolectric.buildActivity(PayActivity.class, payIntent(order, 0)).setup().get());
        // The back button asks first instead of leaving at once.
        click(pay, R.id.btn_back);
        StandIn.idleUntil(() -> dialogTitled("确认要离开吗？"));
        // The left-hand button leaves. The order is left unpaid rather than cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_left).performClick();
        assertTrue(pay.isFinishing());
        assertEquals("0", StandIn.server().store().order(order.getOrderId()).isPay);

        CreatOrderBean late = book(carToBook(true).getId());
        // Backdates the order's creation by 31 minutes, that is 31 × 60,000 ms, so paying it now
        // is refused as too late.
        StandIn.server().store().order(late.getOrderId()).created = new Date(System.currentTimeMillis() - 31 * 60_000L);
        PayActivity again = walletShown(Robolectric.buildActivity(PayActivity.class, payIntent(late, 0)).setup().get());
        click(again, R.id.ll_pay_btn);
        // The timeout dialog keeps the screen open until its right-hand button is pressed.
        StandIn.idleUntil(() -> dialogTitled("支付超时"));
        assertFalse(again.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_right).performClick();
        assertTrue(again.isFinishing());
        // "3" is the state the refused late order is left in.
        assertEquals("3", StandIn.server().store().order(late.getOrderId()).isPay);
    }

    /** Edges: with nothing due the pending list closes itself; a cancelled WeChat payment closes the pay screen and the charge stays due. */
    @Test
    public void outstandingChargesNothingDueOrPaymentCancelled() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        StandIn.server().confirmPayment(order.getOrderId());
        // Opened with no extras while the order has no charges. The pending list must close on its
        // own.
        MyOrderToDaiPayListActivity empty = Robolectric.buildActivity(MyOrderToDaiPayListActivity.class,
                new Intent(app, MyOrderToDaiPayListActivity.class)).setup().get();
        StandIn.idleUntil(empty::isFinishing);

        // A charge added after the check above, so only the pay screen below sees it.
        StandIn.server().addCharge(order.getOrderId(), "车辆清洁费", 80);
        Store.Order o = StandIn.server().store().order(order.getOrderId());
        // The charge just added is the last change. Its id identifies it after the payment.
        String charge = o.changes.get(o.changes.size() - 1).get("id").toString();
        // A wallet balance of "0", so the wallet option must be hidden.
        Intent intent = cleaningChargePay(order, "0");
        DaiZhiFuXPayActivity pay = Robolectric.buildActivity(DaiZhiFuXPayActivity.class, intent).setup().get();
        ListView items = pay.findViewById(R.id.rl_dai_pay);
        StandIn.idleUntil(() -> items.getAdapter().getCount() == 1);
        assertEquals(View.GONE, pay.findViewById(R.id.yue_pay_iv).getVisibility());
        // No WeChat answer is set, so the payment is cancelled. The screen still closes.
        click(pay, R.id.wx_rl);
        click(pay, R.id.tv_pay);
        StandIn.idleUntil(pay::isFinishing);
        // The charge is still present with type "due" after the cancelled payment.
        assertTrue(o.changes.stream().anyMatch(c -> charge.equals(c.get("id")) && "due".equals(c.get("type"))));
    }

    /** With the wallet covering the charge, a payment option tapped before the charge's details have come is taken. */
    @Test
    public void outstandingChargeOptionTappedBeforeItsDetailsCome() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        StandIn.server().confirmPayment(order.getOrderId());
        StandIn.server().addCharge(order.getOrderId(), "车辆清洁费", 80);
        // A wallet of 100 covers the 80 charge.
        Intent intent = cleaningChargePay(order, "100");
        DaiZhiFuXPayActivity pay;
        // the server answers only once the tap is made
        synchronized (StandIn.server().store()) {
            // Built and tapped while the Store's monitor is held, so the tap lands before the
            // charge's details arrive.
            pay = Robolectric.buildActivity(DaiZhiFuXPayActivity.class, intent).setup().get();
            pay.findViewById(R.id.wx_rl).performClick();
        }
        // The tapped option stays selected even though the details came after the tap.
        assertTrue(pay.findViewById(R.id.wx_pay_iv).isSelected());
        assertFalse(pay.findViewById(R.id.ali_pay_iv).isSelected());
        ListView items = pay.findViewById(R.id.rl_dai_pay);
        StandIn.idleUntil(() -> items.getAdapter().getCount() == 1);
    }

    /** On the pay screen, a payment option tapped before the wallet balance has come is taken; the wallet can't be. */
    @Test
    public void payOptionTappedBeforeTheWalletBalanceComes() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        PayActivity pay;
        // the server answers only once the taps are made
        synchronized (StandIn.server().store()) {
            // Both taps happen while the Store's monitor is held, before the wallet balance has
            // arrived.
            pay = Robolectric.buildActivity(PayActivity.class, payIntent(order, 0)).setup().get();
            click(pay, R.id.wx_rl);
            click(pay, R.id.balance_rl);
        }
        // WeChat stays selected. The wallet tap is not taken because the balance was not yet
        // known.
        assertTrue(pay.findViewById(R.id.wx_pay_iv).isSelected());
        assertFalse(pay.findViewById(R.id.ali_pay_iv).isSelected());
        assertFalse(pay.findViewById(R.id.yue_pay_iv).isSelected());
        // Waits until the balance arrives after the lock is released.
        walletShown(pay);
    }

    /** Leaving the pay screen lets go of what it registered for WeChat. */
    @Test
    public void leftPayScreenKeepsNoReceiver() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        // The controller lets the screen be torn down below.
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class, payIntent(order, 0)).setup();
        walletShown(screen.get());
        // The intent action is the one the pay screen's receiver listens for.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
        // Running the screen through pause, stop and destroy must remove the receiver it
        // registered.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
    }

    /** Leaving the success page before its answers come: none reaches the page left, the next one opened gets them. */
    @Test
    public void successPageLeftBeforeItsAnswersCome() throws Exception {
        CreatOrderBean order = book(carToBook(true).getId());
        StandIn.server().confirmPayment(order.getOrderId());
        Intent intent = successIntent(order);
        CheckoutSuccessNewUserActivity left;
        // While the lock is held, the first page is built, finished and destroyed, so every answer
        // it asked for arrives after it is gone.
        synchronized (StandIn.server().store()) {
            ActivityController<CheckoutSuccessNewUserActivity> screen = Robolectric.buildActivity(CheckoutSuccessNewUserActivity.class, intent).setup();
            left = screen.get();
            left.finish();
            screen.pause().stop().destroy();
        }
        // A second page for the same order. The credit dialog must reach this one.
        Robolectric.buildActivity(CheckoutSuccessNewUserActivity.class, intent).setup();
        StandIn.idleUntil(() -> dialogTitled("免押未通过"));
        // The left page's fields show that no answer reached it: its loading dialog is hidden and
        // its details dialog was never created.
        assertFalse(((Dialog) ReflectionHelpers.getField(left, "zmPayLoadingdialog")).isShowing());
        assertEquals(null, (Dialog) ReflectionHelpers.getField(left, "detailsBottomDialogMore"));
    }

    /** The pay screen of an order's 80-yuan cleaning charge, opened from the pending list with this wallet balance. */
    private Intent cleaningChargePay(CreatOrderBean order, String walletMoney) {
        // The extras the pending list sends for an order's cleaning charge. orderMoney "80.0"
        // matches the charge of 80 that the callers add.
        Intent intent = new Intent(app, DaiZhiFuXPayActivity.class);
        intent.putExtra("DaiType", "1");
        intent.putExtra("DaiorderId", order.getOrderId());
        intent.putExtra("orderNumber", order.getOrderNumber());
        intent.putExtra("name", "车辆清洁费");
        intent.putExtra("daiId", order.getOrderId());
        intent.putExtra("activity", "MyOrderToDaiPayListActivity");
        intent.putExtra("oid", order.getOrderId());
        intent.putExtra("orderMoney", "80.0");
        // The wallet balance the screen is told about. "0" hides the wallet option.
        intent.putExtra("TotalAccountMoney", walletMoney);
        return intent;
    }

    /** The pay screen weighs the wallet against the total on every choice: wait until the balance has come. */
    private static PayActivity walletShown(PayActivity pay) throws Exception {
        // The balance label gets its 钱包余额( prefix only once the wallet answer has arrived, so
        // waiting on it avoids choices that would be weighed against a missing balance.
        StandIn.idleUntil(() -> text(pay, R.id.tv_wallet_balance).startsWith("钱包余额("));
        return pay;
    }
}
