/*
 * Drives the trip screens under Robolectric against the server that StandIn.server() returns, and
 * checks both what each screen shows and what its Store records afterwards. Each test logs in a
 * new user and books orders through the same createOrder call the confirm screen makes. It then
 * writes fields of the stored order (payment state, status) directly, which puts the order into
 * the stage the screen under test expects. Screens are built with Robolectric, answers are awaited
 * with StandIn.idleUntil, and views are pressed through click, which also runs the main looper's
 * posted work. The static PHONES counter gives each test its own phone number and its own
 * fourteen-day booking window, so bookings of different tests fall on different days.
 */
package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.AppraiseNewActivity;
import com.zentetec.mapleleaftrip.activity.CancelOrderReasonActivity;
import com.zentetec.mapleleaftrip.activity.CancelOrderResultActivity;
import com.zentetec.mapleleaftrip.activity.HistoryOrderActivity;
import com.zentetec.mapleleaftrip.activity.NewCancelOrderActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewXZActivity;
import com.zentetec.mapleleaftrip.activity.PayActivity;
import com.zentetec.mapleleaftrip.activity.ReletPayActivity;
import com.zentetec.mapleleaftrip.fragment.OrderFragment;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.myorder.views.MyNewOrderActivity;
import com.zentetec.mapleleaftrip.mvp.myorder.views.SelectChangeCarActivity;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.xgr.wechatpay.wxpay.WXPay;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.text.SimpleDateFormat;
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

/** The Trips tab: current trips, history, detail, renew, move times, change car, cancel, rate, gift. */
@RunWith(RobolectricTestRunner.class)
public class TripsJobsTest {
    /**
     * Shared by every test instance in the run: each setUp takes the next value, so the first test
     * gets 1 and the next 2, and no two tests share a phone number or a booking window.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * The application context, used for preference files, intents and ApiManager's services.
     */
    private Context app;
    /**
     * The id StandIn.logIn returns for this test's user; bookAt and the wallet query send it as
     * user_id.
     */
    private String userId;
    /** Each test books in its own weeks, so the stock of the car is not used up by other tests. */
    private int week;

    /**
     * Runs before each test. The new PHONES value sets both the week offset and the phone number,
     * so the two always match; aMapleCardPaysPartOfARenewal relies on this when it rebuilds the
     * phone from week.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        week = PHONES.incrementAndGet();
        // The week is zero-padded to five digits, so week 7 logs in as 13712000007.
        userId = StandIn.logIn("137120" + String.format(Locale.ROOT, "%05d", week));
    }

    /**
     * Shorthand for car 1001 with the basic protection.
     */
    private String book(int startInDays, int days) {
        return book("1001", startInDays, days);
    }

    private String book(String car, int startInDays, int days) {
        // The protection defaults to "1", the basic one.
        return book(car, startInDays, days, "1");
    }

    /** With the protection the confirm screen sends: "3" that of the car's package, "1" the basic one. */
    private String book(String car, int startInDays, int days, String protection) {
        // Rounds the current time down to the whole hour and adds one hour, then adds startInDays
        // plus 14 days per week number. For week 2 and startInDays 3, pick-up is 31 days after the
        // next full hour. While startInDays + days stays under 14, each test's bookings stay
        // inside its own window. The 14L keeps the sum in long arithmetic.
        long start = (System.currentTimeMillis() / 3_600_000L + 1) * 3_600_000L + (startInDays + 14L * week) * 24 * 3_600_000L;
        return bookAt(car, start, days, protection);
    }

    private String bookAt(String car, long start, int days) {
        return bookAt(car, start, days, "1");
    }

    /** Books a car in Beijing from this instant as the confirm screen does; returns the order id. */
    private String bookAt(String car, long start, int days, String protection) {
        // Pick-up and return are sent as local-time text to the minute, in the JVM's default time
        // zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // One day in milliseconds; because it is long, days * day below is computed in long
        // arithmetic.
        long day = 24 * 3_600_000L;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("product_id", car);
        map.put("PickupCity", "北京");
        map.put("PickupPlace", "北京首都机场店");
        map.put("ReturnCity", "北京");
        map.put("ReturnPlace", "北京首都机场店");
        map.put("YPickupCarTime", f.format(new Date(start)));
        // The return is exactly days whole days after pick-up, so a two-day booking ends at the
        // same clock time two dates later.
        map.put("YReturnCarTime", f.format(new Date(start + days * day)));
        map.put("useCarNum", days + "");
        // Both coupon fields go empty, as for a booking that uses none.
        map.put("usercoupon_id", "");
        map.put("userhongbaoidlist", "");
        // insuranceType carries the protection argument unchanged.
        map.put("insuranceType", protection);
        map.put("channel", "1");
        // toBlocking().first() waits on the RxJava call and returns its first answer; an error
        // from the call is thrown here and fails the test.
        CreatOrderBean bean = ApiManager.getInstence().getDailyService(app).createOrder(map).toBlocking().first();
        // Any code other than "0000" fails the test and reports the server's own message.
        assertEquals(bean.getMessage(), "0000", bean.getCode());
        // The screens take this id, not the order number, as order_id.
        return bean.getOrderId();
    }

    /** Presses a view as the user does, then lets the posted work (and ButterKnife's debounce reset) run. */
    private static void click(View v) {
        // performClick runs the listener at once; whatever the listener posts to the main looper
        // runs only in the idle that follows.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the server's record of the order. Tests read it to check results, and they write its
     * fields (isPay, status) to move an order into a stage before a screen loads it.
     */
    private Store.Order stored(String id) {
        return StandIn.server().store().order(id);
    }

    /**
     * Robolectric does not lay out a RecyclerView by itself, so no holders are bound. Measuring
     * and laying it out at 1080 by 1920 binds the rows that fit; a position beyond them still
     * returns null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    // ---- order history, delete ----------------------------------------------------------

    @Test
    public void historyListsFinishedOrdersAndDeletesOneAfterConfirming() throws Exception {
        String done = book(2, 2);
        // isPay "3" together with status "99" puts this order among the finished ones that the
        // history lists.
        StandIn.server().store().order(done).isPay = "3";
        StandIn.server().store().order(done).status = "99";
        // A second, untouched order that must neither appear in the history nor be deleted.
        String ongoing = book(3, 1);

        HistoryOrderActivity a = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_order_list);
        // Exactly one row proves the ongoing order is left out of the history.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder h = row(list, 0);
        assertEquals("订单编号：" + stored(done).number, ((TextView) h.itemView.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("已取消", ((TextView) h.itemView.findViewById(R.id.tv_order_status)).getText().toString());

        // Tapping the row's body opens the detail screen for this order id.
        click(h.itemView.findViewById(R.id.ll_bj));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(done, next.getStringExtra("order_id"));

        click(h.itemView.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该订单吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_intro)).getText().toString());
        // In this dialog tv_no is the button that goes ahead: after it the list empties and the
        // store marks the order deleted.
        click(confirm.findViewById(R.id.tv_no));
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(stored(done).deleted);
        // Only the chosen order is deleted.
        assertFalse(stored(ongoing).deleted);
    }

    // ---- current trips (Trips tab) ------------------------------------------------------

    @Test
    public void tripsTabShowsOngoingOrdersAndOpensTheTappedOne() throws Exception {
        String unpaid = book(2, 2);
        String paid = book(3, 1);
        // One unpaid and one paid order, so the Trips tab shows one card of each kind.
        StandIn.server().confirmPayment(paid);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderFragment tab = new OrderFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView count = tab.getView().findViewById(R.id.tv_jx_order_num);
        // The counter reads 2 only after both ongoing orders have loaded.
        StandIn.idleUntil(() -> count.getText().toString().contains("2"));

        // card searches only the pager's existing children, so both cards must already have been
        // created as pages.
        View unpaidCard = card(tab.getView().findViewById(R.id.viewPager), "待支付");
        assertEquals("取消支付", ((TextView) unpaidCard.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("确认支付", ((TextView) unpaidCard.findViewById(R.id.tv_right)).getText().toString());
        View paidCard = card(tab.getView().findViewById(R.id.viewPager), "已支付");
        assertEquals("提前取车", ((TextView) paidCard.findViewById(R.id.tv_right)).getText().toString());

        // Started activities are queued in order. Draining them here makes the next
        // getNextStartedActivity return the intent that the tap below starts.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab started while loading (the location permission request)
        }
        click(unpaidCard.findViewById(R.id.ll_zhu));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid, detail.getStringExtra("order_id"));

        // The pay button acts only after a server answer, so the test waits until some activity
        // has been started.
        click(unpaidCard.findViewById(R.id.tv_right));
        StandIn.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        // days carries the two-day length of the unpaid booking.
        assertEquals("2", pay.getStringExtra("days"));

        // from the card: with mainland papers (none yet) the 更多 sheet offers the deposit-free row
        click(paidCard.findViewById(R.id.tv_left));
        // The sheet appears after a request, so the test waits for a dialog that holds ll_zmmy.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_zmmy) != null);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_zmmy).getVisibility());
    }

    /**
     * Covers two ways of being logged out: no login at all, and a login the server rejects.
     */
    @Test
    public void tripsTabAsksToLogInWhenLoggedOutOrWhenTheSessionHasExpired() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Clearing the preference file removes user_id and signToken, so the tab starts logged
        // out.
        prefs.edit().clear().commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderFragment tab = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_main).getVisibility());

        // a user the server no longer knows: the answer "993" logs the app out
        prefs.edit().putString("user_id", "no-such-user").putString("signToken", "Bearer expired").commit();
        // A fresh host and fragment, so the tab loads again, this time with the rejected login.
        AppCompatActivity host2 = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderFragment tab2 = new OrderFragment();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab2).commitNow();
        // The login is removed only after the server's answer arrives, hence the wait.
        StandIn.idleUntil(() -> !prefs.contains("user_id"));
        assertFalse(prefs.contains("signToken"));
        assertEquals(View.VISIBLE, tab2.getView().findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, tab2.getView().findViewById(R.id.ll_main).getVisibility());
    }

    @Test
    public void tripPlansLoadTheNextPageAtTheBottom() throws Exception {
        // Six paid one-day orders on days 1, 3, 5, 7, 9 and 11 of this test's window.
        for (int k = 0; k < 6; k++) StandIn.server().confirmPayment(book(2 * k + 1, 1));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderFragment tab = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView plans = tab.getView().findViewById(R.id.rl_cx);
        // Waiting for exactly five shows that only the first page of plans loads at first.
        StandIn.idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 5);

        // the first page holds five plans; at the bottom the sixth comes, with the closing row
        ViewGroup scroll = tab.getView().findViewById(R.id.sl_my_scrollview);
        // A height of 300 pixels makes the content taller than the scroll view, so a scroll can
        // reach its bottom.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 300);
        // Scrolling by the whole child's height is what reaches the bottom and triggers the next
        // page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        StandIn.idleUntil(() -> plans.getAdapter().getItemCount() == 7);
    }

    /** The page of the pager whose status reads this text. */
    private static View card(ViewGroup pager, String status) {
        // Only the pages the pager has already created are searched.
        for (int k = 0; k < pager.getChildCount(); k++) {
            View page = pager.getChildAt(k);
            if (status.equals(((TextView) page.findViewById(R.id.tv_status)).getText().toString())) return page;
        }
        // Failing here names the missing status, instead of causing a NullPointerException later.
        throw new AssertionError("no card with status " + status);
    }

    // ---- order detail -------------------------------------------------------------------

    @Test
    public void detailShowsTheOrderAndItsActionsFollowPayment() throws Exception {
        // A three-day order for car 1001, left unpaid for the first screen.
        String id = book(2, 3);
        ActivityController<OrderDetailsNewActivity> c = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup();
        OrderDetailsNewActivity a = c.get();
        TextView status = a.findViewById(R.id.status);
        // The status text is set only once the detail's request answers.
        StandIn.idleUntil(() -> "等待支付".equals(status.getText().toString()));
        assertEquals("大众朗逸", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("取消支付", ((TextView) a.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("确认支付", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());

        // cancelling an unpaid order goes to the reason screen with the order in the bean
        click(a.findViewById(R.id.tv_left));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CancelOrderReasonActivity.class.getName(), next.getComponent().getClassName());
        // The order travels inside the serialized bean, not as order_id.
        assertEquals(id, ((CancelOrderDataBean) next.getSerializableExtra("cancelOrderDataBean")).getOrderId());
        // The unpaid screen goes through pause, stop and destroy before the paid one opens.
        c.pause().stop().destroy();

        // Payment is confirmed at the server between the two screens, so the second detail loads
        // the paid state.
        StandIn.server().confirmPayment(id);
        OrderDetailsNewActivity b = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup().get();
        TextView paidStatus = b.findViewById(R.id.status);
        StandIn.idleUntil(() -> "支付成功".equals(paidStatus.getText().toString()));
        assertEquals("更多", ((TextView) b.findViewById(R.id.tv_left)).getText().toString());

        // the contract row opens the order's contract
        click(b.findViewById(R.id.ll_ht));
        ListView contracts = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // The ListView is not laid out here, so the first row's view is built from the adapter and
        // clicked directly.
        contracts.performItemClick(contracts.getAdapter().getView(0, null, contracts), 0, 0);
        StandIn.idleUntil(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent web = shadowOf(b).getNextStartedActivity();
        assertEquals(com.zentetec.mapleleaftrip.activity.WebActivity.class.getName(), web.getComponent().getClassName());
        String page;
        // The contract link is fetched over HTTP to check that the page really names this order's
        // number and car.
        try (java.io.InputStream in = new java.net.URL(web.getStringExtra("url")).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(page.contains(stored(id).number) && page.contains("大众朗逸"));
    }

    // ---- cancel with a reason -----------------------------------------------------------

    @Test
    public void unpaidOrderIsCancelledWithTheChosenReason() throws Exception {
        String id = book(2, 1);
        // Type "2" is what this unpaid cancel uses; the paid-order test passes "1".
        Intent start = new Intent(app, CancelOrderReasonActivity.class).putExtra("cancelOrderDataBean", cancelBean(id, "2"));
        CancelOrderReasonActivity a = Robolectric.buildActivity(CancelOrderReasonActivity.class, start).setup().get();
        RecyclerView reasons = a.findViewById(R.id.recyclerView);
        // More than one reason must load, because the second row is picked below.
        StandIn.idleUntil(() -> reasons.getAdapter().getItemCount() > 1);

        // nothing happens until a reason is picked
        click(a.findViewById(R.id.tv_cancel));
        // isPay "0" is the unpaid state the booking starts in; cancelling without a reason leaves
        // it that way.
        assertEquals("0", stored(id).isPay);

        RecyclerView.ViewHolder second = row(reasons, 1);
        String reason = ((TextView) second.itemView.findViewById(R.id.tv_cancel_reason)).getText().toString();
        // Tapping the row selects its reason.
        click(second.itemView);
        click(a.findViewById(R.id.tv_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("订单取消后无法恢复，确定取消吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // In this dialog tv_left_text confirms the cancel.
        click(confirm.findViewById(R.id.tv_left_text));

        StandIn.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CancelOrderResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After cancelling, isPay becomes "3" and the store keeps the exact text of the picked
        // reason.
        assertEquals("3", stored(id).isPay);
        assertEquals(reason, stored(id).cancelReason);
    }

    /**
     * A paid order far ahead cancels with no deduction, while one starting within hours keeps the
     * first day's rent.
     */
    @Test
    public void paidOrderCancelIsFreeUntilADayBeforePickUpThenCostsTheFirstDay() throws Exception {
        // Ten days into this test's window, well over a day before pick-up.
        String far = book(10, 2);
        // Takes hours since the epoch plus three, back in milliseconds: the whole hour three hours
        // after the current one, so pick-up is two to three hours away. This date has no week
        // offset. Car 1003 is booked by no other test in this class, so its stock is not shared.
        String near = bookAt("1003", (System.currentTimeMillis() / 3_600_000L + 3) * 3_600_000L, 2);
        StandIn.server().confirmPayment(far);
        StandIn.server().confirmPayment(near);

        // more than a day ahead: the notice shows no deduction
        NewCancelOrderActivity f = Robolectric.buildActivity(NewCancelOrderActivity.class,
                new Intent(app, NewCancelOrderActivity.class).putExtra("cancelOrderDataBean", cancelBean(far, "1"))).setup().get();
        StandIn.idleUntil(() -> "大众朗逸".equals(((TextView) f.findViewById(R.id.tv_name)).getText().toString()));
        // ll_remind stays hidden when nothing is deducted.
        assertEquals(View.GONE, f.findViewById(R.id.ll_remind).getVisibility());

        // within a day of pick-up: the first day's rent is kept, the rest goes back to the wallet
        NewCancelOrderActivity n = Robolectric.buildActivity(NewCancelOrderActivity.class,
                new Intent(app, NewCancelOrderActivity.class).putExtra("cancelOrderDataBean", cancelBean(near, "1"))).setup().get();
        StandIn.idleUntil(() -> ((TextView) n.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals(View.VISIBLE, n.findViewById(R.id.ll_remind).getVisibility());
        assertTrue(((TextView) n.findViewById(R.id.tv_remind)).getText().toString().contains("扣除"));
        // tv_right_text goes on to the reason screen through a new intent.
        click(n.findViewById(R.id.tv_right_text));
        Intent next = shadowOf(n).getNextStartedActivity();
        assertEquals(CancelOrderReasonActivity.class.getName(), next.getComponent().getClassName());
        CancelOrderReasonActivity r = Robolectric.buildActivity(CancelOrderReasonActivity.class, next).setup().get();
        RecyclerView reasons = r.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        click(row(reasons, 0).itemView);
        click(r.findViewById(R.id.tv_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button holds the back-out label, so the left one confirms.
        assertEquals("再想想", ((TextView) confirm.findViewById(R.id.tv_right_text)).getText().toString());
        click(confirm.findViewById(R.id.tv_left_text));
        // The reason screen finishes once the cancel answer is in.
        StandIn.idleUntil(r::isFinishing);

        Store.Order o = stored(near);
        // A paid order cancelled this way goes to isPay "2", unlike the "3" of an unpaid cancel.
        assertEquals("2", o.isPay);
        // Each daily row holds that day's price at index 1; the first row's price is the amount
        // kept.
        double firstDay = (Double) o.quote.daily.get(0)[1];
        Map<String, String> w = new HashMap<>();
        w.put("user_id", userId);
        MyWalletBean wallet = ApiManager.getInstence().getDailyService(app).getMyWalletData(w).toBlocking().first();
        // The wallet receives the total minus the first day: a total of 600 with a first day of
        // 300 leaves 300. The equality needs this fresh user's wallet to start empty.
        assertEquals(o.total - firstDay, Double.parseDouble(wallet.getData().getAccountMoney()), 0.01);
        // The far order is untouched and still paid, with isPay "1".
        assertEquals("1", stored(far).isPay);
    }

    /**
     * Builds the bean the cancel screens read: the order id, the store's order number and the type
     * the caller passes.
     */
    private CancelOrderDataBean cancelBean(String id, String type) {
        CancelOrderDataBean bean = new CancelOrderDataBean();
        bean.setOrderId(id);
        bean.setOrderNo(stored(id).number);
        bean.setType(type);
        return bean;
    }

    // ---- rate an order ------------------------------------------------------------------

    @Test
    public void ratingIsStoredWithTheChosenStarsAndOnlyOnce() throws Exception {
        String id = book(2, 1);
        StandIn.server().confirmPayment(id);
        // status "99" marks the trip finished, so it can be rated.
        stored(id).status = "99";
        // order_num carries the order id, not the order number.
        Intent start = new Intent(app, AppraiseNewActivity.class).putExtra("order_num", id).putExtra("car_name", "大众朗逸");
        AppraiseNewActivity a = Robolectric.buildActivity(AppraiseNewActivity.class, start).setup().get();

        // every row starts at five stars; the user gives the car four and writes a remark
        click(a.findViewById(R.id.iv_appraise_4));
        ((TextView) a.findViewById(R.id.et_remark)).setText("车很干净");
        click(a.findViewById(R.id.btn_commit));
        StandIn.idleUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The screen closes with result code 20000 after a successful rating.
        assertEquals(20000, shadowOf(a).getResultCode());
        // evaluated is set, and the stars and remark are stored as given.
        assertTrue(stored(id).evaluated);
        assertEquals(4, stored(id).score);
        assertEquals("车很干净", stored(id).comment);

        // a second rating of the same order is refused by the server and shown; the screen stays
        AppraiseNewActivity again = Robolectric.buildActivity(AppraiseNewActivity.class, start).setup().get();
        // The same intent opens a second rating screen, where one star is picked.
        click(again.findViewById(R.id.iv_appraise_1));
        click(again.findViewById(R.id.btn_commit));
        // The refusal arrives as a toast after the server answers.
        StandIn.idleUntil(() -> "订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The first rating's four stars remain.
        assertEquals(4, stored(id).score);
    }

    /**
     * Checks that the trip survey and the star rating are stored separately on the order.
     */
    @Test
    public void tripSurveyIsStoredApartFromTheStarRating() throws Exception {
        String older = book(2, 1);
        String newer = book(5, 1);
        // Both orders are paid and finished, so both can be surveyed.
        for (String id : new String[]{older, newer}) {
            StandIn.server().confirmPayment(id);
            stored(id).status = "99";
        }
        Intent detail = new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", older);

        // the detail asks about the newest finished order not yet surveyed; declining stores only the refusal
        ActivityController<OrderDetailsNewActivity> c = Robolectric.buildActivity(OrderDetailsNewActivity.class, detail).setup();
        // The survey dialog opens only after the detail's requests answer.
        StandIn.idleUntil(() -> survey() != null);
        Dialog declined = survey();
        // dialog_cancel_tv declines the survey.
        click(declined.findViewById(R.id.dialog_cancel_tv));
        StandIn.idleUntil(() -> !declined.isShowing());
        // submitType "0" records the refusal, and evaluated stays false.
        assertEquals("0", stored(newer).survey.get("submitType"));
        assertFalse(stored(newer).evaluated);
        c.pause().stop().destroy();

        // that order can still be rated with stars
        AppraiseNewActivity a = Robolectric.buildActivity(AppraiseNewActivity.class,
                new Intent(app, AppraiseNewActivity.class).putExtra("order_num", newer).putExtra("car_name", "大众朗逸")).setup().get();
        click(a.findViewById(R.id.iv_appraise_2));
        click(a.findViewById(R.id.btn_commit));
        StandIn.idleUntil(a::isFinishing);
        // Two stars are stored even though the survey was declined.
        assertEquals(2, stored(newer).score);

        // reopened, the detail asks about the other order: 很赞 with a tag, then a scene, then a platform
        Robolectric.buildActivity(OrderDetailsNewActivity.class, detail).setup();
        // With the newer order surveyed, the detail now asks about the older one.
        StandIn.idleUntil(() -> survey() != null);
        Dialog s = survey();
        RecyclerView options = s.findViewById(R.id.recyclerview);
        praiseWithATagAndAScene(s);
        // Row 2 of the platform step is the platform chosen; its text is checked below.
        click(row(options, 2).itemView);
        click(s.findViewById(R.id.dialog_commit_tv));
        StandIn.idleUntil(() -> !s.isShowing());
        Map<String, String> answer = stored(older).survey;
        // submitType "1" marks a submitted survey, stored with the grade, tag, scene and platform
        // as chosen.
        assertEquals("1", answer.get("submitType"));
        assertEquals("2", answer.get("appraiseGrade"));
        assertEquals("服务周到细致", answer.get("content"));
        assertEquals("日常出行", answer.get("carScene"));
        assertEquals("携程旅行", answer.get("commonPlatform"));
        // Submitting the survey does not mark the order rated.
        assertFalse(stored(older).evaluated);
    }

    /** A survey submitted first without a platform and then with one still sends the 很赞 grade. */
    @Test
    public void surveyGradeStaysAfterASubmitWithoutAPlatform() throws Exception {
        String id = book(2, 1);
        StandIn.server().confirmPayment(id);
        stored(id).status = "99";
        // Only the survey matters here, so the detail's controller is not kept.
        Robolectric.buildActivity(OrderDetailsNewActivity.class, new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup();
        StandIn.idleUntil(() -> survey() != null);
        Dialog s = survey();
        RecyclerView options = s.findViewById(R.id.recyclerview);
        praiseWithATagAndAScene(s);
        click(s.findViewById(R.id.dialog_commit_tv));
        // Without a platform, the submit is stopped with a toast and the dialog stays open.
        assertEquals("请选择您常用租车平台吧", ShadowToast.getTextOfLatestToast());
        click(row(options, 2).itemView);
        click(s.findViewById(R.id.dialog_commit_tv));
        StandIn.idleUntil(() -> !s.isShowing());
        // The grade from the first step is still sent after the retry.
        assertEquals("2", stored(id).survey.get("appraiseGrade"));
    }

    /** A trip list left before its answers come opens no survey; the one opened next does. */
    @Test
    public void tripListLeftBeforeItsAnswersCome() throws Exception {
        String id = book(2, 1);
        StandIn.server().confirmPayment(id);
        stored(id).status = "99";
        MyNewOrderActivity left;
        // While this thread holds the store's monitor, any server work that locks the same store
        // cannot finish. The first list is therefore finished and destroyed before its answers
        // could arrive.
        synchronized (StandIn.server().store()) {
            ActivityController<MyNewOrderActivity> c = Robolectric.buildActivity(MyNewOrderActivity.class).setup();
            left = c.get();
            left.finish();
            c.pause().stop().destroy();
        }
        // A second list opens normally, and it shows the survey once its answers come.
        Robolectric.buildActivity(MyNewOrderActivity.class).setup();
        StandIn.idleUntil(() -> survey() != null);
        // Read by reflection: the left screen never created its agreementDialog.
        assertEquals(null, (Dialog) ReflectionHelpers.getField(left, "agreementDialog"));
    }

    /** Answers the survey's first two steps: 很赞 with its second tag, then the first scene. */
    private static void praiseWithATagAndAScene(Dialog s) {
        // The same RecyclerView holds the options of each step in turn.
        RecyclerView options = s.findViewById(R.id.recyclerview);
        // iv_1 picks the grade whose tag options follow; row 1 is the second tag.
        click(s.findViewById(R.id.iv_1));
        click(row(options, 1).itemView);
        // Each commit moves the dialog to its next step: this one to the scenes, the next to the
        // platforms.
        click(s.findViewById(R.id.dialog_commit_tv));
        click(row(options, 0).itemView);
        click(s.findViewById(R.id.dialog_commit_tv));
    }

    /** The trip survey dialog on screen, or null. */
    private static Dialog survey() {
        // Only a dialog that is showing and holds ll_title_image counts, so dismissed surveys are
        // skipped; the first match is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.ll_title_image) != null) return d;
        return null;
    }

    // ---- thank-you gift -----------------------------------------------------------------

    @Test
    public void giftGoesToTheStaffOfAnOrderInUse() throws Exception {
        String id = book(2, 2);
        StandIn.server().confirmPayment(id);
        // status "3" is the in-use stage, in which the gift row is offered.
        stored(id).status = "3";
        OrderDetailsNewActivity a = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup().get();
        TextView status = a.findViewById(R.id.status);
        StandIn.idleUntil(() -> "用车中".equals(status.getText().toString()));

        // In this stage tv_left opens the 更多 sheet.
        click(a.findViewById(R.id.tv_left));
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_fyz).getVisibility());
        click(more.findViewById(R.id.ll_fyz));
        // The gift dialog appears after a request; tv_ok_2 identifies it.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_2) != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        // The recipient shown is named after the pick-up store.
        assertEquals("北京首都机场店管家", ((TextView) gift.findViewById(R.id.tv_name)).getText().toString());
        click(gift.findViewById(R.id.tv_ok_2));
        StandIn.idleUntil(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store records the gift as "2".
        assertEquals("2", stored(id).gift);
    }

    // ---- renew an order and pay the renewal ---------------------------------------------

    /**
     * Through the dialogs: the detail's 续租 opens the calendar, a day after the return and the time picker's
     * confirm set the new return, pay opens the price dialog, whose pay creates the renewal; the price the dialog
     * shows is the one stored, the pay screen's and the unpaid-renewal detail's, and the trip ends later once paid.
     */
    @Test
    public void renewalIsCreatedUnpaidAndExtendsTheTripOnceThePayProviderConfirms() throws Exception {
        // Package protection "3", starting a day into this test's window for two days. The order
        // is paid and set in use, so 续租 is offered.
        String id = book("1001", 1, 2, "3");
        StandIn.server().confirmPayment(id);
        stored(id).status = "3";
        // The return time before renewal, compared with the trip's end after each pay attempt.
        Date oldEnd = stored(id).end;
        OrderDetailsNewActivity detail = renewalPriceDialog(id);
        Dialog price = ShadowDialog.getLatestDialog();
        TextView bottom = price.findViewById(R.id.tv_price_bottom);
        // Waits until the price text is only digits and dots, which means an amount has loaded.
        StandIn.idleUntil(() -> bottom.getText().toString().matches("[0-9.]+"));
        String shown = bottom.getText().toString();
        // Paying in the price dialog creates the renewal at the server before the pay screen
        // opens.
        click(price.findViewById(R.id.tv_pay));
        StandIn.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReletPayActivity.class.getName(), start.getComponent().getClassName());
        // The order's first renewal: still unpaid with isPay "0", and with a later end.
        Store.Relet stored = stored(id).relets.get(0);
        assertEquals("0", stored.isPay);
        assertTrue(stored.newEnd.after(oldEnd));
        // The price shown, the stored renewal money and the pay screen's total_money all agree
        // within 0.001.
        assertEquals(Double.parseDouble(shown), stored.money, 0.001);
        assertEquals(Double.parseDouble(shown), Double.parseDouble(start.getStringExtra("total_money")), 0.001);

        ReletPayActivity a = Robolectric.buildActivity(ReletPayActivity.class, start).setup().get();
        // The pay screen shows total_money exactly as it received it.
        assertEquals(start.getStringExtra("total_money"), ((TextView) a.findViewById(R.id.tv_pay_money)).getText().toString());
        // Waits for the wallet balance line to load before paying.
        StandIn.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_wallet_balance)).getText().toString().startsWith("钱包余额("));

        // WeChat Pay, then the pay button (its binder ties ll_pay_btn to pay()): the pay stand-in answers
        // "cancelled", so the renewal stays unpaid and the user is asked
        click(a.findViewById(R.id.wx_pay_rl));
        click(a.findViewById(R.id.ll_pay_btn));
        // The cancelled payment makes the screen ask whether to continue; the dialog is found by
        // its text.
        StandIn.idleUntil(() -> showing("是否继续支付") != null);
        assertEquals("0", stored.isPay);
        // Neither the renewal nor the trip's end changes while the renewal is unpaid.
        assertEquals(oldEnd, stored(id).end);

        // the unpaid renewal's detail (as the Trips tab opens it) shows the same price and pays again on the same screen
        OrderDetailsNewXZActivity unpaid = Robolectric.buildActivity(OrderDetailsNewXZActivity.class,
                new Intent(app, OrderDetailsNewXZActivity.class).putExtra("order_id", stored.id)).setup().get();
        // Waits for the renewal detail to load; it is opened by the renewal's own id.
        StandIn.idleUntil(() -> !((TextView) unpaid.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        // Its pay button opens a new pay screen for the same renewal.
        click(unpaid.findViewById(R.id.tv_right));
        StandIn.idleUntil(() -> shadowOf(unpaid).peekNextStartedActivity() != null);
        Intent again = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(ReletPayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(Double.parseDouble(shown), Double.parseDouble(again.getStringExtra("total_money")), 0.001);

        // the provider confirms the payment: the trip now ends at the renewal's end
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        // The first pay screen is still open, so paying there again now succeeds.
        click(a.findViewById(R.id.ll_pay_btn));
        StandIn.idleUntil(a::isFinishing);
        // The server applies the payment only once it is confirmed for the renewal's id, passed as
        // xzId.
        StandIn.server().confirmPayment(start.getStringExtra("xzId"));
        assertEquals("1", stored.isPay);
        // Once paid, the order's end equals the renewal's new end.
        assertEquals(stored.newEnd, stored(id).end);
    }

    /** With a maple card: ticking the card in the price dialog takes its balance off; the renewal keeps what is left to pay, the card its spend. */
    @Test
    public void aMapleCardPaysPartOfARenewal() throws Exception {
        // The same in-use, package-protected booking as in the renewal test.
        String id = book("1001", 1, 2, "3");
        StandIn.server().confirmPayment(id);
        stored(id).status = "3";
        // userByPhone rebuilds this test's phone number from week.
        Store.User u = StandIn.server().store().userByPhone(String.format(Locale.ROOT, "137120%05d", week));
        // Buys a card through the mall API directly, authorised with the user's token. Confirming
        // that purchase gives the card a balance.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), "{\"mallGoodsId\":\"m1\"}");
        okhttp3.Request buy = new okhttp3.Request.Builder().url(StandIn.server().baseUrl() + "fy-wrap-api/wrap/api/mall/order/v1/create")
                .header("user_token", "Bearer " + u.token).post(body).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(buy).execute()) {
            // The purchase's orderId is read from data in the JSON answer.
            StandIn.server().confirmPayment(com.google.gson.JsonParser.parseString(resp.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("orderId").getAsString());
        }
        // The card balance after the purchase and before the renewal.
        double card = u.cardBalance;

        OrderDetailsNewActivity detail = renewalPriceDialog(id);
        Dialog price = ShadowDialog.getLatestDialog();
        TextView bottom = price.findViewById(R.id.tv_price_bottom);
        StandIn.idleUntil(() -> bottom.getText().toString().matches("[0-9.]+"));
        // The price before the card is ticked.
        double full = Double.parseDouble(bottom.getText().toString());
        // Ticking rl_fyk takes the card balance off; the new price is already shown once the
        // click's posted work has run.
        click(price.findViewById(R.id.rl_fyk));
        double shown = Double.parseDouble(bottom.getText().toString());
        assertTrue(shown < full);
        click(price.findViewById(R.id.tv_pay));
        StandIn.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The renewal stores only what is left to pay.
        assertEquals(shown, stored(id).relets.get(0).money, 0.001);
        // The card loses exactly what it covered: a full price of 500 shown as 300 takes 200 off
        // the card.
        assertEquals(card - (full - shown), u.cardBalance, 0.001);
        // A spend entry in the card log carries the renewal's number.
        assertTrue(u.cardLog.stream().anyMatch(l -> "spend".equals(l.get("kind")) && stored(id).relets.get(0).number.equals(l.get("orderNumber"))));
    }

    /** From the detail's 续租 through the calendar (the day after the return) and the time picker to the renewal's price dialog. */
    private OrderDetailsNewActivity renewalPriceDialog(String id) throws Exception {
        // The order's end before renewal; the day after it is the one picked in the calendar.
        Date oldEnd = stored(id).end;
        OrderDetailsNewActivity detail = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup().get();
        TextView right = detail.findViewById(R.id.tv_right);
        // 续租 appears on tv_right only after the detail has loaded.
        StandIn.idleUntil(() -> "续租".equals(right.getText().toString()));
        click(right);
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReletDialog2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog calendar = ShadowDialog.getLatestDialog();
        // pay before a day is picked: the dialog asks for one
        click(calendar.findViewById(R.id.tv_pay));
        // Paying with no day picked is refused with a toast, and the calendar stays open.
        assertEquals("请选择续租到期日期与时间", ShadowToast.getTextOfLatestToast());

        // the day after the return, in the calendar's month of that day
        Date next = new Date(oldEnd.getTime() + 24 * 3_600_000L);
        // Month and day are written without leading zeros, as the calendar labels them: an end on
        // 31 January gives "2" and "1".
        String month = new SimpleDateFormat("M", Locale.ROOT).format(next), day = new SimpleDateFormat("d", Locale.ROOT).format(next);
        RecyclerView months = calendar.findViewById(R.id.rv_calendar);
        View cell = null;
        // Walks the month rows, then that month's day cells, until a cell's tv_date equals the
        // day. If nothing matches, cell stays null and the click below throws.
        for (int m = 0; cell == null && m < months.getAdapter().getItemCount(); m++) {
            View monthView = row(months, m).itemView;
            // tv_bg holds the month number of each month row.
            if (!month.equals(((TextView) monthView.findViewById(R.id.tv_bg)).getText().toString())) continue;
            RecyclerView days = monthView.findViewById(R.id.rv_cal);
            for (int k = 0; cell == null && k < days.getAdapter().getItemCount(); k++) {
                View c = row(days, k).itemView;
                if (day.equals(((TextView) c.findViewById(R.id.tv_date)).getText().toString())) cell = c;
            }
        }
        click(cell);
        // Picking the day opens the time picker as a separate dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != calendar && picker.isShowing());
        // The picker's tv_pay sets the time, then the calendar's tv_pay goes on to the price.
        click(picker.findViewById(R.id.tv_pay));
        click(calendar.findViewById(R.id.tv_pay));
        // The method returns while the Relet_MoneyDialog is showing.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof Relet_MoneyDialog && ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /** The dialog on screen whose texts contain this, or null. */
    private static Dialog showing(String part) {
        // Searches each shown dialog that is still showing; the first one whose texts contain part
        // is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && text(d).contains(part)) return d;
        return null;
    }

    /** All texts of a dialog's views, joined. */
    private static String text(Dialog d) {
        StringBuilder b = new StringBuilder();
        // Starts from the decor view, so titles and buttons count too.
        collect(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Each text ends with '|', so a part without '|' cannot match across two views.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        // Children are visited depth first, in their order.
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), b);
    }

    private static final class StoreTime {
        /**
         * Uses the same minute-precision pattern as bookAt, so results compare directly with the
         * times the server stores.
         */
        static String of(Date d) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(d);
        }
    }

    // ---- move the return later ----------------------------------------------------------

    @Test
    public void laterReturnIsAppliedForAndTheExtraRentIsLeftToPay() throws Exception {
        String id = book(1, 2);
        StandIn.server().confirmPayment(id);
        stored(id).status = "3";
        // The rent before the change; the increase becomes the due charge.
        double rentBefore = stored(id).quote.total;
        // One day after the current end, with seconds appended; only the first 16 characters are
        // compared later.
        String newEnd = StoreTime.of(new Date(stored(id).end.getTime() + 24 * 3_600_000L)) + ":00";

        // what the detail screen loads before it builds the return-later view
        Map<String, String> q = new HashMap<>();
        q.put("order_id", id);
        // Loads the order detail and price calendar that the view needs, as the detail screen
        // does.
        OrderDetail detail = ApiManager.getInstence().getDailyService(app).OrderNewDetails(q).toBlocking().first();
        Map<String, String> c = new HashMap<>();
        c.put("product_id", "1001");
        c.put("OrderId", id);
        PriceCalendarModel calendar = ApiManager.getInstence().getDailyService(app).getP_Calendar(c).toBlocking().first();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger refreshed = new AtomicInteger();
        // The view is built directly on a plain host, and the callback counts the refreshes it
        // asks for.
        DelayedReturnCarView view = new DelayedReturnCarView(host, null, StoreTime.of(new Date()), detail, detail.getData().get(0).getYPickupCarTime(),
                detail.getXReturnTime(), refreshed::incrementAndGet, calendar, 8, 0, 20, 0, 3);
        // the confirm of the return-later picker sends type 4 with the new return time
        view.changeOTime(4, "", newEnd);
        // The confirmation dialog appears after the server answers.
        StandIn.idleUntil(() -> showing("延后还车申请") != null);
        // The stored end moves to the new time, to the minute.
        assertEquals(newEnd.substring(0, 16), StoreTime.of(stored(id).end));
        Map<String, Object> due = null;
        // The last "due" entry among the order's changes is the one kept.
        for (Map<String, Object> ch : stored(id).changes) if ("due".equals(ch.get("type"))) due = ch;
        assertNotNull("the extra rent is an outstanding charge", due);
        // The due money equals the rent increase: 400 before and 600 after leaves 200.
        assertEquals(stored(id).quote.total - rentBefore, Double.parseDouble(String.valueOf(due.get("money"))), 0.01);
        // No refresh is asked for until the dialog is confirmed.
        assertEquals(0, refreshed.get());
        // its "确定" asks the host to refresh what may still be changed
        click(showing("延后还车申请").findViewById(R.id.rl_right));
        assertEquals(1, refreshed.get());
    }

    // ---- change the car model -----------------------------------------------------------

    @Test
    public void changingToADearerCarLeavesTheDifferenceToPay() throws Exception {
        // Starts three days into the window, lasts two days, and is paid but not in use.
        String id = book(3, 2);
        StandIn.server().confirmPayment(id);
        double rentBefore = stored(id).quote.total;
        OrderDetailsNewActivity a = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup().get();
        TextView status = a.findViewById(R.id.status);
        StandIn.idleUntil(() -> "支付成功".equals(status.getText().toString()));

        click(a.findViewById(R.id.tv_left));
        Dialog more = ShadowDialog.getLatestDialog();
        // ll_csj, the change-car row, is offered on a paid order.
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_csj).getVisibility());
        click(more.findViewById(R.id.ll_csj));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_car_select_lv) != null);
        Dialog cars = ShadowDialog.getLatestDialog();
        ListView list = cars.findViewById(R.id.dialog_car_select_lv);
        // The first car in the list is the one chosen below.
        assertEquals("丰田凯美瑞", ((ProductList.DataBean) list.getAdapter().getItem(0)).getProductName());
        // The ListView is not laid out, so the item is clicked through the adapter's view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Idles so the confirm sheet posted by the item click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("丰田凯美瑞", ((TextView) confirm.findViewById(R.id.dialog_car_name_tv)).getText().toString());
        String shown = ((TextView) confirm.findViewById(R.id.dialog_difference_pay_tv)).getText().toString();
        String dayPrice = ((TextView) confirm.findViewById(R.id.dialog_car_price_tv)).getText().toString();
        // Committing changes the order's car; afterwards the store shows product 1002.
        click(confirm.findViewById(R.id.dialog_commit_tv));

        StandIn.idleUntil(() -> "1002".equals(stored(id).productId));
        // The notice about the difference appears after the change.
        StandIn.idleUntil(() -> showing("换车差价将在待支付项目收取") != null);
        Map<String, Object> due = null;
        for (Map<String, Object> ch : stored(id).changes) if ("due".equals(ch.get("type"))) due = ch;
        assertNotNull(due);
        // The due charge equals the rent increase, and it matches the amount the sheet showed.
        assertEquals(stored(id).quote.total - rentBefore, Double.parseDouble(String.valueOf(due.get("money"))), 0.01);
        assertEquals(Double.parseDouble(shown), Double.parseDouble(String.valueOf(due.get("money"))), 0.01);
        // the sheet's 日均价 is the new car's rent per day for the order's dates, as the car list shows it
        assertEquals(stored(id).quote.carMoney / stored(id).quote.days, Double.parseDouble(dayPrice), 0.01);

        // one change per order: the sheet of the reloaded detail offers no other
        OrderDetailsNewActivity b = Robolectric.buildActivity(OrderDetailsNewActivity.class,
                new Intent(app, OrderDetailsNewActivity.class).putExtra("order_id", id)).setup().get();
        StandIn.idleUntil(() -> "支付成功".equals(((TextView) b.findViewById(R.id.status)).getText().toString()));
        click(b.findViewById(R.id.tv_left));
        // A second change is not offered, so ll_csj is gone.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_csj).getVisibility());
    }

    /** The change-car screen lists the cars of the trip's city for its dates. */
    @Test
    public void changeCarScreenListsSimilarCars() throws Exception {
        // Uses the same week window as the bookings, but starts from the current instant rather
        // than the next whole hour.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        long start = System.currentTimeMillis() + (3L + 14L * week) * 24 * 3_600_000L;
        // The screen takes the city, the current rent, and the trip's start and end as text.
        Intent intent = new Intent(app, SelectChangeCarActivity.class).putExtra("cname", "北京").putExtra("carRent", "200")
                .putExtra("startTime", f.format(new Date(start))).putExtra("endTime", f.format(new Date(start + 2 * 24 * 3_600_000L)));
        SelectChangeCarActivity a = Robolectric.buildActivity(SelectChangeCarActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.dialog_car_select_lv);
        // The adapter is set only after the car list answers.
        StandIn.idleUntil(() -> list.getAdapter() != null);
        assertTrue(list.getAdapter().getCount() > 0);
        // With cars listed, the no-data view stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_data).getVisibility());
    }
}
