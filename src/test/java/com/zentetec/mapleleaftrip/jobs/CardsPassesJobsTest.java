/*
 * Drives the app's card, ride-pass, coupon, tailwind-deal, promotion and count-card screens end to
 * end under Robolectric. It checks each screen's views, the intents it starts, its dialogs and
 * toasts, and the orders and balances held in StandIn.server().store(). A test logs a phone number
 * in, often creates orders directly through ApiManager with buy or buyCard, and marks them paid
 * with confirmPayment. It then builds an activity and waits through StandIn.idleUntil for its
 * loads before clicking. The private helpers at the end find views while skipping a nested panel,
 * read list rows and their texts, take started intents one at a time and look up the newest
 * showing dialog that holds a given view.
 */
package com.zentetec.mapleleaftrip.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.CheckOrderWebActivity;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardOrderDetaileActivity;
import com.zentetec.mapleleaftrip.activity.MyMapleCardActivity;
import com.zentetec.mapleleaftrip.activity.MyNumberTimesCardActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.PayWebActivity;
import com.zentetec.mapleleaftrip.activity.PurchaseDetailActivity;
import com.zentetec.mapleleaftrip.activity.PurchaseHistoryActivity;
import com.zentetec.mapleleaftrip.activity.SedSxzDetailActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.MapleCardRechargeActivity;
import com.zentetec.mapleleaftrip.fragment.HomeFragment;
import com.zentetec.mapleleaftrip.model.CreateCardOrderBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.valuecard.ValueCardActivity;
import com.xgr.wechatpay.wxpay.WXPay;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Prepaid cards, ride passes, coupon grabbing, tailwind cars, promotions, count cards.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsPassesJobsTest {

    @Before
    public void setUp() throws Exception {
        // setUp runs before every test, so each test below can go straight to logging in and
        // reading StandIn.server() without preparing anything itself.
        StandIn.enableClicks();
        StandIn.server();
    }

    /**
     * Card centre -> buy the first card -> recharge page -> pay by Alipay through the web
     * cashier; once the provider reports the payment, coming back shows the paid card order.
     */
    @Test
    public void buyCardAndPay() throws Exception {
        // No other test in this class uses this phone number, and the same holds for each test's
        // number below.
        StandIn.logIn("13800030001");
        // The server-side user record; its cardBalance is read after payment to see the 500 paid
        // plus the 50 gift credited.
        Store.User user = StandIn.server().store().userByPhone("13800030001");
        MapleCardCenterActivity centre = Robolectric.buildActivity(MapleCardCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rl_list);
        // Both conditions are needed: the adapter must hold the two cards and at least one row
        // must be laid out, or getChildAt(0) below would be null.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_qg).performClick();
        // next consumes the started intent, so a later next(centre) would only see a newer start.
        Intent recharge = next(centre);
        assertEquals(MapleCardRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("m1", recharge.getStringExtra("goods_id"));

        // Kept as a controller so the page can be paused and resumed later, which is how coming
        // back from the web cashier is played out.
        ActivityController<MapleCardRechargeActivity> rc = Robolectric.buildActivity(MapleCardRechargeActivity.class, recharge).setup();
        MapleCardRechargeActivity page = rc.get();
        TextView commit = page.findViewById(R.id.btn_commit);
        // The click waits until the button reads 去支付 and is enabled; the amount and gift texts
        // below are read after that same wait.
        StandIn.idleUntil(() -> "去支付".equals(commit.getText().toString()) && commit.isEnabled());
        // 500 is m1's amount; the 50 gift in the next line is what later lifts the balance to 550.
        assertEquals("500", ((TextView) page.findViewById(R.id.tv_et_money)).getText().toString());
        assertEquals("赠金金额为50元,赠金有效期为365天", ((TextView) page.findViewById(R.id.tv_money_ms)).getText().toString());
        commit.performClick();
        // No pay option is picked on the sheet, and the default still ends at PayWebActivity, the
        // web cashier.
        Dialog pay = latestDialogWith(R.id.ll_pay_btn);
        pay.findViewById(R.id.ll_pay_btn).performClick();
        Intent web = next(page);
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        // The order id is cut out of the cashier url, e.g. "...?order=abc&x=1" gives "abc"; the
        // group stops at the next '&'.
        String orderId = web.getStringExtra("url").replaceAll(".*order=([^&]+).*", "$1");
        // Status "0" is the unpaid state in these tests; "4" is closed and "6" refunded, as later
        // asserts show.
        assertEquals("0", StandIn.server().store().mallOrder(orderId).get("status"));

        // Payment is confirmed on the server first, then pause/resume brings the page back; in
        // this order the page finds the order paid, opens its detail and finishes itself.
        StandIn.server().confirmPayment(orderId);
        rc.pause().resume();
        Intent detail = next(page);
        assertEquals(MapleCardOrderDetaileActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("id"));
        assertTrue(page.isFinishing());
        // 550 = 500 paid + 50 gift, compared with a 0.001 tolerance because the balance is a
        // double.
        assertEquals(550.0, user.cardBalance, 0.001);
        // the paid order reads the card's terms
        MapleCardOrderDetaileActivity paid = Robolectric.buildActivity(MapleCardOrderDetaileActivity.class, detail).setup().get();
        TextView terms = paid.findViewById(R.id.tv_ms);
        // Only the ending of tv_ms is compared, so any text before the validity clause does not
        // matter.
        StandIn.idleUntil(() -> terms.getText().toString().endsWith("赠金有效期为365天"));
        assertEquals("节假日不可用", ((TextView) paid.findViewById(R.id.tv_content_4)).getText().toString());
    }

    /** My card shows the balance and the recharge; "refund" on it returns the money. */
    @Test
    public void myCardBalanceAndRefund() throws Exception {
        String phone = "13800031001";
        StandIn.logIn(phone);
        Store.User user = StandIn.server().store().userByPhone(phone);
        // 50000 cents is ¥500; once confirmed, the page should show 550 in all, split 500
        // principal and 50 gift.
        String orderId = buyCard("m1", "50000");
        StandIn.server().confirmPayment(orderId);

        MyMapleCardActivity my = Robolectric.buildActivity(MyMapleCardActivity.class).setup().get();
        TextView total = my.findViewById(R.id.tv_money_all);
        RecyclerView records = my.findViewById(R.id.recyclerview_right);
        // Total and one record are waited on together so the record row exists before its views
        // are read.
        StandIn.idleUntil(() -> "550".equals(total.getText().toString()) && records.getChildCount() == 1);
        assertEquals("500", ((TextView) my.findViewById(R.id.tv_money_bj)).getText().toString());
        assertEquals("50", ((TextView) my.findViewById(R.id.tv_money_zj)).getText().toString());
        TextView action = records.getChildAt(0).findViewById(R.id.tv_type);
        assertEquals("去退款", action.getText().toString());
        // the gift money runs out a year after paying
        assertTrue(((TextView) records.getChildAt(0).findViewById(R.id.tv_date_z)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}.*过期"));

        // Only the ¥500 principal is offered for refund, yet the balance falls to 0, so the 50
        // gift goes with the refund.
        action.performClick();
        Dialog refund = latestDialogWith(R.id.btn_commit);
        assertEquals("¥500", ((TextView) refund.findViewById(R.id.tv_money)).getText().toString());
        refund.findViewById(R.id.btn_commit).performClick();
        // The toast marks the refund request's answer; the store's status 6 and the balance are
        // read only after it.
        StandIn.idleUntil(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", StandIn.server().store().mallOrder(orderId).get("status"));
        assertEquals(0.0, user.cardBalance, 0.001);
        // The list reloads after the refund; the same single row must now read 已退款 instead of
        // offering 去退款.
        StandIn.idleUntil(() -> records.getChildCount() == 1
                && "已退款".equals(((TextView) records.getChildAt(0).findViewById(R.id.tv_type)).getText().toString()));

        // a second card: the refunded card's gift is no longer counted
        StandIn.server().confirmPayment(buyCard("m2", "100000"));
        // 1150 = 1000 principal + 150 gift of m2; the refunded m1's 50 gift is left out, so the
        // total is not 1200.
        MyMapleCardActivity again = Robolectric.buildActivity(MyMapleCardActivity.class).setup().get();
        StandIn.idleUntil(() -> "1150".equals(((TextView) again.findViewById(R.id.tv_money_all)).getText().toString()));
        assertEquals("1000", ((TextView) again.findViewById(R.id.tv_money_bj)).getText().toString());
        assertEquals("150", ((TextView) again.findViewById(R.id.tv_money_zj)).getText().toString());
    }


    /**
     * The ride-pass page (as the Home second floor opens it) -> buy -> pay with WeChat; the
     * SDK's success opens the purchase, which shows the pass ready to use once the payment is in.
     */
    @Test
    public void buyRidePass() throws Exception {
        StandIn.logIn("13800032001");
        // The intent carries what the Home second floor passes: an empty cityName and the pass id
        // p1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SedSxzDetailActivity.class);
        intent.putExtra("cityName", "");
        intent.putExtra("id", "p1");
        SedSxzDetailActivity page = Robolectric.buildActivity(SedSxzDetailActivity.class, intent).setup().get();
        TextView price = page.findViewById(R.id.tv_minimum_price);
        // 699 is p1's price; the pay sheet below must show the same amount.
        StandIn.idleUntil(() -> "699".equals(price.getText().toString()));
        page.findViewById(R.id.ll_pay_btn).performClick();
        Dialog pay = latestDialogWith(R.id.wx_rl);
        assertEquals("699", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // wx_rl picks WeChat; the answer is queued with setNextAnswerForTest before the pay click
        // so the SDK call gets ANSWER_PAID.
        pay.findViewById(R.id.wx_rl).performClick();
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        pay.findViewById(R.id.ll_pay_btn).performClick();
        // The purchase opens on the SDK's answer alone, before the server knows of any payment, so
        // the order is checked in the store by its goodsId.
        Intent bought = next(page);
        assertEquals(PurchaseDetailActivity.class.getName(), bought.getComponent().getClassName());
        String orderId = bought.getStringExtra("id");
        assertEquals("p1", StandIn.server().store().mallOrder(orderId).get("goodsId"));

        // Confirmed before the detail page is built, so its first load already sees the order as
        // paid.
        StandIn.server().confirmPayment(orderId);
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, bought).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_text);
        // A paid pass shows a state starting 请在, with the refund row ll_tk shown and the unpaid
        // pay row ll_fk_dzf gone.
        StandIn.idleUntil(() -> state.getText().toString().startsWith("请在"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_tk).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_fk_dzf).getVisibility());
    }

    /** Purchase records -> an unpaid pass -> cancel it -> buy again opens the pass page. */
    @Test
    public void purchaseRecordsCancelAndBuyAgain() throws Exception {
        StandIn.logIn("13800033001");
        // Order type 3 is a ride pass; p2 at 29900 cents matches the 299 price its pass page
        // shows, and the order is left unpaid.
        String orderId = buy("3", "p2", "29900");
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerview_right);
        // Only one record exists for this phone number, so row 0 is this order.
        StandIn.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("待支付", ((TextView) list.getChildAt(0).findViewById(R.id.tv_xq)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = next(history);
        assertEquals(orderId, open.getStringExtra("id"));

        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, open).setup().get();
        StandIn.idleUntil(() -> detail.findViewById(R.id.ll_fk_dzf).getVisibility() == View.VISIBLE);
        // tv_qx cancels; the page then shows the same closed text as a timed-out order and the
        // store moves the order to status 4.
        detail.findViewById(R.id.tv_qx).performClick();
        TextView state = detail.findViewById(R.id.tv_order_text);
        StandIn.idleUntil(() -> "支付超时订单关闭".equals(state.getText().toString()));
        assertEquals("4", StandIn.server().store().mallOrder(orderId).get("status"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_fk_dzf).getVisibility());
        // Buy again starts the pass page with the order's goods id p2, not the order id.
        detail.findViewById(R.id.tv_zc_gm).performClick();
        Intent again = next(detail);
        assertEquals(SedSxzDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("p2", again.getStringExtra("id"));
    }

    /** An unpaid pass paid by WeChat from its purchase record reopens that pass. */
    @Test
    public void payUnpaidPassReopensIt() throws Exception {
        StandIn.logIn("13800033004");
        String orderId = buy("3", "p2", "29900");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("id", orderId);
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, open).setup().get();
        StandIn.idleUntil(() -> detail.findViewById(R.id.ll_fk_dzf).getVisibility() == View.VISIBLE);
        // ll_lj_fk pays the unpaid order from its record; WeChat is picked and its answer queued
        // before ll_pay_btn, as in buyRidePass.
        detail.findViewById(R.id.ll_lj_fk).performClick();
        Dialog pay = latestDialogWith(R.id.wx_rl);
        pay.findViewById(R.id.wx_rl).performClick();
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        pay.findViewById(R.id.ll_pay_btn).performClick();
        // The started intent carries the same order id, so the purchase of this pass is opened
        // again.
        assertEquals(orderId, next(detail).getStringExtra("id"));
    }

    /** A paid pass is refunded from its purchase; the order then reads as refunded. */
    @Test
    public void refundPaidPass() throws Exception {
        StandIn.logIn("13800033002");
        String orderId = buy("3", "p1", "69900");
        StandIn.server().confirmPayment(orderId);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("id", orderId);
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, open).setup().get();
        // ll_tk is waited on only after confirmPayment, so the refund row is there before tv_tk is
        // clicked.
        StandIn.idleUntil(() -> detail.findViewById(R.id.ll_tk).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_tk).performClick();
        TextView state = detail.findViewById(R.id.tv_order_text);
        // Both the state text and status 6 are checked; 6 is the same refunded status a maple-card
        // refund leaves.
        StandIn.idleUntil(() -> "退款将于 3-5天 内退回您的原支付账户".equals(state.getText().toString()));
        assertEquals("6", StandIn.server().store().mallOrder(orderId).get("status"));
    }

    /**
     * My count cards list the bought card; its rows open the remaining time, per city the
     * usable cars, and the cities with their stores.
     */
    @Test
    public void countCardTimeAndCars() throws Exception {
        StandIn.logIn("13800037001");
        // Type 4 is a count card; k1 at 39900 cents is bought and paid before the page opens with
        // city 北京.
        String orderId = buy("4", "k1", "39900");
        StandIn.server().confirmPayment(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNumberTimesCardActivity.class).putExtra("city", "北京");
        MyNumberTimesCardActivity page = Robolectric.buildActivity(MyNumberTimesCardActivity.class, intent).setup().get();
        RecyclerView cards = page.findViewById(R.id.rlv);
        // Both visibility and exactly one row are required before the card's views are read.
        StandIn.idleUntil(() -> cards.isShown() && cards.getChildCount() == 1);
        View card = cards.getChildAt(0);
        assertEquals("周末畅行卡", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", ((TextView) card.findViewById(R.id.tv_card)).getText().toString());

        // Each of the three rows opens its own dialog; each is dismissed before the next, so it is
        // no longer showing and the next lookup only finds the new one.
        card.findViewById(R.id.ll_time).performClick();
        Dialog time = latestDialogWith(R.id.tv_time_all);
        assertEquals("90天", ((TextView) time.findViewById(R.id.tv_time_all)).getText().toString());
        time.dismiss();

        card.findViewById(R.id.ll_vehicle).performClick();
        Dialog cars = latestDialogWith(R.id.rv_vertical);
        RecyclerView carList = cars.findViewById(R.id.rv_vertical);
        // The adapter may be set after the dialog shows, so both its presence and a non-empty
        // count are waited for.
        StandIn.idleUntil(() -> carList.getAdapter() != null && carList.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) cars.findViewById(R.id.tv_title)).getText().toString().startsWith("北京可用车型"));
        // each car reads its model, seats, energy and power type
        String carText = texts(row(carList, 0));
        // texts joins the row's text views with '|'; a field printed as null is ruled out before
        // the exact model|seats|energy|power run is looked for.
        assertFalse(carText, carText.contains("null"));
        assertTrue(carText, carText.contains("经济型|5座|燃油|1.5L|"));
        cars.dismiss();

        card.findViewById(R.id.ll_city).performClick();
        Dialog cities = latestDialogWith(R.id.rl_bg_phone);
        RecyclerView cityList = cities.findViewById(R.id.rv_vertical);
        // Two cities; row scrolls each into view before its tv_city is read.
        StandIn.idleUntil(() -> cityList.getAdapter().getItemCount() == 2);
        assertEquals("北京", ((TextView) row(cityList, 0).findViewById(R.id.tv_city)).getText().toString());
        assertEquals("上海", ((TextView) row(cityList, 1).findViewById(R.id.tv_city)).getText().toString());
    }

    /** Rule: navigating to a store of the count card hands the map app latitude first, then longitude. */
    @Test
    public void countCardStoreNavigationSendsLatitudeThenLongitude() throws Exception {
        StandIn.logIn("13800037002");
        String orderId = buy("4", "k1", "39900");
        StandIn.server().confirmPayment(orderId);
        // A package with this name is installed on the shadow package manager before the page
        // opens, for the navigation choice tv_baidu clicked below.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNumberTimesCardActivity.class).putExtra("city", "北京");
        MyNumberTimesCardActivity page = Robolectric.buildActivity(MyNumberTimesCardActivity.class, intent).setup().get();
        RecyclerView cards = page.findViewById(R.id.rlv);
        StandIn.idleUntil(() -> cards.isShown() && cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(R.id.ll_city).performClick();
        Dialog cities = latestDialogWith(R.id.rl_bg_phone);
        RecyclerView cityList = cities.findViewById(R.id.rv_vertical);
        StandIn.idleUntil(() -> cityList.getAdapter().getItemCount() == 2);
        // Each city row holds its own list of stores; the first store of the first city is the one
        // navigated to.
        RecyclerView shops = row(cityList, 0).findViewById(R.id.recyclerView);
        assertEquals("北京首都机场店", ((TextView) row(shops, 0).findViewById(R.id.tv_name)).getText().toString());
        row(shops, 0).findViewById(R.id.ll_navigation).performClick();
        cities.findViewById(R.id.tv_baidu).performClick();
        // The route is the data URI of the started intent; 40.0799 is the latitude and 116.6031
        // the longitude, so the pair must appear in that order, followed by '|'.
        String route = next(page).getDataString();
        assertTrue(route, route.contains("destination=latlng:40.0799,116.6031|"));
    }

    /** Rule: an amount outside the card's range is refused on the page and no order is made. */
    @Test
    public void amountOutsideRangeIsRefused() throws Exception {
        StandIn.logIn("13800030002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapleCardRechargeActivity.class)
                .putExtra("id", "m2").putExtra("goods_id", "m2").putExtra("money", "0");
        // money is "0" in the extra, yet the amount field is awaited at 1000, the value the page
        // shows for card m2.
        MapleCardRechargeActivity page = Robolectric.buildActivity(MapleCardRechargeActivity.class, intent).setup().get();
        TextView commit = page.findViewById(R.id.btn_commit);
        EditText amount = page.findViewById(R.id.tv_et_money);
        StandIn.idleUntil(() -> "1000".equals(amount.getText().toString()));
        // 999 is one below the 1000 shown on load; setText alone disables the button, shows tv_ts
        // and blanks the gift to --, with no click needed.
        amount.setText("999");
        assertFalse(commit.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_ts).getVisibility());
        assertEquals("赠金金额为--元,赠金有效期为365天", ((TextView) page.findViewById(R.id.tv_money_ms)).getText().toString());
        // performClick runs the click listener even on a disabled view, so the page's own checks
        // are exercised: an amount out of range and text that is no number give one toast, an
        // empty field another.
        commit.performClick();
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        amount.setText("abc");
        commit.performClick();
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        amount.setText("");
        commit.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // 1000 is accepted again and gives a gift of 150, the same gift m2 adds to balances
        // elsewhere.
        amount.setText("1000");
        assertTrue(commit.isEnabled());
        assertEquals("赠金金额为150元,赠金有效期为365天", ((TextView) page.findViewById(R.id.tv_money_ms)).getText().toString());
        // No pay sheet is showing, so none of the refused clicks went on to an order.
        assertNull(showingDialogWith(R.id.ll_pay_btn));
    }

    /**
     * Rule: leaving the pay sheet of a new card order asks first, then opens the unpaid order,
     * which offers paying and counts down; the back key is held while the order is open.
     */
    @Test
    public void leavingPaySheetOpensUnpaidOrder() throws Exception {
        StandIn.logIn("13800030003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapleCardRechargeActivity.class)
                .putExtra("id", "m1").putExtra("goods_id", "m1").putExtra("money", "500");
        MapleCardRechargeActivity page = Robolectric.buildActivity(MapleCardRechargeActivity.class, intent).setup().get();
        TextView commit = page.findViewById(R.id.btn_commit);
        StandIn.idleUntil(() -> "去支付".equals(commit.getText().toString()));
        commit.performClick();
        Dialog pay = latestDialogWith(R.id.ll_pay_btn);
        // Back while the pay sheet shows must not finish the page; only the sheet's iv_back leads
        // on, through a confirm dialog.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        pay.findViewById(R.id.iv_back).performClick();
        Dialog ask = latestDialogWith(R.id.tv_left_text);
        // tv_left_text is the choice that leaves; it opens the unpaid order's detail and finishes
        // the recharge page.
        ask.findViewById(R.id.tv_left_text).performClick();
        Intent open = next(page);
        assertEquals(MapleCardOrderDetaileActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(page.isFinishing());
        String orderId = open.getStringExtra("id");
        // The commit click already created the order, so it exists in status 0 though nothing was
        // paid.
        assertEquals("0", StandIn.server().store().mallOrder(orderId).get("status"));

        MapleCardOrderDetaileActivity detail = Robolectric.buildActivity(MapleCardOrderDetaileActivity.class, open).setup().get();
        View payButton = detail.findViewById(R.id.btn_commit);
        // The order number shows the id once the detail has loaded; only then are the button
        // visibilities read.
        StandIn.idleUntil(() -> orderId.equals(((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString()));
        assertEquals(View.VISIBLE, payButton.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_commit_tk).getVisibility());
        TextView minutes = detail.findViewById(R.id.tv_m);
        // 29 in tv_m is the minutes left of the pay window shortly after creation, the countdown
        // the rule names.
        StandIn.idleUntil(() -> "29".equals(minutes.getText().toString()));
    }

    /**
     * Home -> welfare zone opens the second floor with today's coupon sessions; the running
     * session offers its coupon, and grabbing it puts the coupon into the user's coupons. (The
     * "won" sheet that follows plays a GIF through the gif library's native code, which the test
     * JVM cannot load, so it is not looked at here.)
     */
    @Test
    public void grabCouponOnSecondFloor() throws Exception {
        StandIn.logIn("13800034001");
        Store.User user = StandIn.server().store().userByPhone("13800034001");
        FragmentActivity main = secondFloor();
        // floorView skips the panel under frameLayout, so these ids resolve to Home's own views
        // even where the panel holds views with the same ids.
        View grab = floorView(main, R.id.iv_qiang);
        TextView name = (TextView) floorView(main, R.id.tv_c_name);
        StandIn.idleUntil(() -> name.getText().length() > 0 && grab.getVisibility() == View.VISIBLE);
        String coupon = name.getText().toString();
        // Either name is accepted, since the running session may offer either coupon.
        assertTrue(coupon, coupon.equals("新人满减券") || coupon.equals("长租立减券"));
        assertEquals("节假日可用", ((TextView) floorView(main, R.id.tv_xz)).getText().toString());
        // The count is taken before the click so the wait below sees exactly one coupon added.
        int before = user.coupons.size();
        grab.performClick();
        StandIn.idleUntil(() -> user.coupons.size() == before + 1);
        // The grabbed coupon is expected at index 0, the front of the user's list.
        assertEquals(coupon, user.coupons.get(0).get("name"));
    }

    /**
     * The second floor lists the tailwind deals of the first departure city. A deal that opens
     * tomorrow asks for notifications before reserving (the test JVM reports them off), so nothing
     * is reserved; in the next city a deal open today is booked on the order page.
     */
    @Test
    public void tailwindDeals() throws Exception {
        StandIn.logIn("13800035001");
        Store.User user = StandIn.server().store().userByPhone("13800035001");
        FragmentActivity main = secondFloor();
        RecyclerView cities = main.findViewById(R.id.rl_list_city);
        RecyclerView deals = main.findViewById(R.id.rl_list_ms);
        // Two departure cities and one deal for the first city must be in place before anything is
        // clicked.
        StandIn.idleUntil(() -> cities.getAdapter().getItemCount() == 2 && deals.getChildCount() == 1);
        View row = deals.getChildAt(0);
        // A shown tv_date_ks marks a deal that opens later; the second city's deal has it GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_date_ks).getVisibility());
        row.findViewById(R.id.ll_type).performClick();
        Dialog ask = latestDialogWith(R.id.tv_ok);
        assertTrue(ask.isShowing());
        // No order exists under this key, as the notification prompt stops the reservation.
        assertNull(StandIn.server().store().mallOrder("Tt1:" + user.id));
        ask.dismiss();

        // The second city is scrolled into view and waited for, since findViewByPosition returns
        // null for a position not laid out.
        cities.scrollToPosition(1);
        StandIn.idleUntil(() -> cities.getLayoutManager().findViewByPosition(1) != null);
        cities.getLayoutManager().findViewByPosition(1).performClick();
        // The deal list reloads for the second city; the wait requires its one row to be a deal
        // open today.
        StandIn.idleUntil(() -> deals.getChildCount() == 1
                && deals.getChildAt(0).findViewById(R.id.tv_date_ks).getVisibility() == View.GONE);
        deals.getChildAt(0).findViewById(R.id.ll_type).performClick();
        Intent book = next(main);
        assertEquals(CheckOrderWebActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("t2", book.getStringExtra("detailId"));
        // ms_sed is read with default 0, so 1 proves the booking intent set it.
        assertEquals(1, book.getIntExtra("ms_sed", 0));
    }

    /**
     * The second floor's banner shows the promotions of the city; tapping one opens its web
     * page (activity type) for this user, titled with the banner's name.
     */
    @Test
    public void secondFloorBannerOpensPromotion() throws Exception {
        // logIn returns the user id, which must end the promotion url as uid.
        String userId = StandIn.logIn("13800036001");
        FragmentActivity main = secondFloor();
        View banner = floorView(main, R.id.banner_sed);
        // The banner's pages sit in an inner RecyclerView found by type; its first child must
        // exist before it is clicked.
        StandIn.idleUntil(() -> banner.getVisibility() == View.VISIBLE && find(banner, RecyclerView.class) != null
                && ((RecyclerView) find(banner, RecyclerView.class)).getChildCount() > 0);
        ((RecyclerView) find(banner, RecyclerView.class)).getChildAt(0).performClick();
        Intent page = next(main);
        assertEquals(LongRentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("activityType"));
        String title = page.getStringExtra("title");
        // The expected path follows the title: 新人礼包 expects page/activity, any other title
        // page/vip; the assert after it limits titles to those two.
        String base = StandIn.server().baseUrl() + ("新人礼包".equals(title) ? "page/activity" : "page/vip");
        assertTrue(title, "新人礼包".equals(title) || "会员中心".equals(title));
        // The url must start with base plus ?uniqueId= and end with &ADTAG=app&uid= and the user
        // id; what lies between is not checked.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(base + "?uniqueId="));
        assertTrue(page.getStringExtra("url").endsWith("&ADTAG=app&uid=" + userId));

        LongRentWebActivity web = Robolectric.buildActivity(LongRentWebActivity.class, page).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.wv);
        // The web view must load exactly the url the page was started with.
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Rule: each recharge record offers what its state allows: pay, nothing but the detail, refund. */
    @Test
    public void recordActionsFollowOrderState() throws Exception {
        StandIn.logIn("13800031002");
        // Three card orders in a row: m1 left unpaid, m1 cancelled through cancelOrderCallBack,
        // and m2 paid.
        String unpaid = buyCard("m1", "50000");
        String cancelled = buyCard("m1", "50000");
        // The cancel goes straight to the API and blocks for its first result, so it is done
        // before the list loads.
        ApiManager.getInstence().getDailyServiceCore(RuntimeEnvironment.getApplication()).cancelOrderCallBack(cancelled).toBlocking().first();
        String paid = buyCard("m2", "100000");
        StandIn.server().confirmPayment(paid);

        MyMapleCardActivity my = Robolectric.buildActivity(MyMapleCardActivity.class).setup().get();
        RecyclerView records = my.findViewById(R.id.recyclerview_right);
        StandIn.idleUntil(() -> records.getAdapter().getItemCount() == 3);
        String[] expected = {"去支付", "已取消", "去退款"};
        // Rows follow creation order here: unpaid, cancelled, paid, each labelled with the action
        // its state allows.
        for (int k = 0; k < 3; k++) assertEquals(expected[k], ((TextView) row(records, k).findViewById(R.id.tv_type)).getText().toString());
        TextView total = my.findViewById(R.id.tv_money_all);
        // 1150 counts only the paid m2, 1000 principal + 150 gift; the unpaid and cancelled m1
        // orders add nothing.
        StandIn.idleUntil(() -> "1150".equals(total.getText().toString()));

        // A cancelled record's label opens only its detail, carrying the cancelled order's id.
        row(records, 1).findViewById(R.id.tv_type).performClick();
        Intent detail = next(my);
        assertEquals(MapleCardOrderDetaileActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cancelled, detail.getStringExtra("id"));
        // The unpaid record's label opens the pay sheet for its 500; opening it alone leaves the
        // order at status 0.
        row(records, 0).findViewById(R.id.tv_type).performClick();
        Dialog pay = latestDialogWith(R.id.ll_pay_btn);
        assertEquals("500", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("0", StandIn.server().store().mallOrder(unpaid).get("status"));
    }

    /** A car order part-paid with the maple card is listed on the card page's spending tab. */
    @Test
    public void cardSpendIsListed() throws Exception {
        String userId = StandIn.logIn("13800031003");
        // A paid m1 gives the card ¥550 to spend before the booking.
        StandIn.server().confirmPayment(buyCard("m1", "50000"));
        // bookPaidPartlyByCard returns the booking result; code 0000 is success, and its message
        // is the failure text otherwise.
        com.zentetec.mapleleaftrip.model.CreatOrderBean order = StandIn.bookPaidPartlyByCard(userId);
        assertEquals(order.getMessage(), "0000", order.getCode());

        MyMapleCardActivity my = Robolectric.buildActivity(MyMapleCardActivity.class).setup().get();
        // tv_xf switches to the spending tab, whose list is n_recyclerview_right rather than the
        // recharge list.
        my.findViewById(R.id.tv_xf).performClick();
        RecyclerView spends = my.findViewById(R.id.n_recyclerview_right);
        StandIn.idleUntil(() -> spends.getAdapter().getItemCount() == 1);
        // The card paid ¥100 of the order, listed under the booking's order number.
        assertEquals("¥100", ((TextView) row(spends, 0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals(order.getOrderNumber(), ((TextView) row(spends, 0).findViewById(R.id.tv_order_num)).getText().toString());
    }

    /**
     * Rule: coming back from the web cashier without paying reports the payment failed and
     * keeps the user on the pass page; the order stays unpaid.
     */
    @Test
    public void returnFromCashierUnpaidReportsFailure() throws Exception {
        StandIn.logIn("13800032002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SedSxzDetailActivity.class).putExtra("cityName", "").putExtra("id", "p2");
        ActivityController<SedSxzDetailActivity> controller = Robolectric.buildActivity(SedSxzDetailActivity.class, intent).setup();
        SedSxzDetailActivity page = controller.get();
        TextView price = page.findViewById(R.id.tv_minimum_price);
        // 299 is p2's price.
        StandIn.idleUntil(() -> "299".equals(price.getText().toString()));
        page.findViewById(R.id.ll_pay_btn).performClick();
        Dialog pay = latestDialogWith(R.id.ali_rl);
        // ali_rl picks the web-cashier option this time; no WeChat answer is queued.
        pay.findViewById(R.id.ali_rl).performClick();
        pay.findViewById(R.id.ll_pay_btn).performClick();
        Intent web = next(page);
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        String orderId = web.getStringExtra("url").replaceAll(".*order=([^&]+).*", "$1");

        // No confirmPayment before resuming, so the page finds the order unpaid on return.
        controller.pause().resume();
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // null means the page started nothing after the cashier; the PayWebActivity start was
        // already consumed by next above.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        assertEquals("0", StandIn.server().store().mallOrder(orderId).get("status"));
    }

    /** Rule: an unpaid pass whose half hour to pay has run out is closed when it is opened. */
    @Test
    public void expiredUnpaidPassIsClosed() throws Exception {
        StandIn.logIn("13800033003");
        String orderId = buy("3", "p1", "69900");
        // half an hour passes
        StandIn.server().store().mallOrder(orderId).put("time",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 31 * 60_000L)));
        // The order's time was moved back 31 minutes (31 × 60,000 ms = 1,860,000 ms), one minute
        // past the half hour, so opening it must close it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("id", orderId);
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, open).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_text);
        // Opening is enough: the page closes the order itself, to status 4, and shows buy again
        // (tv_zc_gm).
        StandIn.idleUntil(() -> "支付超时订单关闭".equals(state.getText().toString()));
        assertEquals("4", StandIn.server().store().mallOrder(orderId).get("status"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zc_gm).getVisibility());
    }

    /** Rule: a card order paid on its detail page is not cancelled when its pay window runs out. */
    @Test
    public void paidOrderOutlivesItsPayWindow() throws Exception {
        StandIn.logIn("13800030004");
        String orderId = buyCard("m1", "50000");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapleCardOrderDetaileActivity.class).putExtra("id", orderId);
        ActivityController<MapleCardOrderDetaileActivity> controller = Robolectric.buildActivity(MapleCardOrderDetaileActivity.class, open).setup();
        MapleCardOrderDetaileActivity detail = controller.get();
        View payButton = detail.findViewById(R.id.btn_commit);
        StandIn.idleUntil(() -> payButton.getVisibility() == View.VISIBLE);
        payButton.performClick();
        // No option is picked, so the sheet goes to PayWebActivity, checked on the next line.
        latestDialogWith(R.id.ll_pay_btn).findViewById(R.id.ll_pay_btn).performClick();
        assertEquals(PayWebActivity.class.getName(), next(detail).getComponent().getClassName());
        StandIn.server().confirmPayment(orderId);
        // Confirmed then resumed, so the detail reloads as paid and shows the refund button
        // btn_commit_tk.
        controller.pause().resume();
        StandIn.idleUntil(() -> detail.findViewById(R.id.btn_commit_tk).getVisibility() == View.VISIBLE);

        // Collects each message logged to the StandInServer logger while the clock runs, so a
        // cancel call reaching the server can be seen.
        java.util.List<String> requests = new java.util.ArrayList<>();
        java.util.logging.Logger log = java.util.logging.Logger.getLogger("StandInServer");
        java.util.logging.Handler seen = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord r) { requests.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        java.util.logging.Level level = log.getLevel();
        // FINE is set so messages at that level reach the handler; the old level is kept to
        // restore.
        log.setLevel(java.util.logging.Level.FINE);
        log.addHandler(seen);
        try {
            // idleFor moves the main looper's clock 31 minutes, past the half-hour pay window,
            // running anything scheduled in that time.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMinutes(31));
            // settle is given the condition that must not come true; the assert after the finally
            // block checks it stayed false.
            StandIn.settle(() -> requests.toString().contains("cancelOrderCallBack"));
        } finally {
            // Handler and level are restored in finally so a failing wait does not leave the
            // logger altered for later tests.
            log.removeHandler(seen);
            log.setLevel(level);
        }
        // The message list is the failure text, so a cancel call shows up if one was made.
        assertFalse(requests.toString(), requests.toString().contains("cancelOrderCallBack"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_commit_tk).getVisibility());
    }

    /** Rule: closed card screens no longer take WeChat's refresh broadcast nor refresh events. */
    @Test
    public void closedCardScreensLetGo() throws Exception {
        StandIn.logIn("13800031004");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapleCardOrderDetaileActivity.class).putExtra("id", buyCard("m1", "50000"));
        // Each screen is taken through its whole lifecycle to destroy before the checks.
        Activity[] closed = {
                Robolectric.buildActivity(MapleCardCenterActivity.class).setup().pause().stop().destroy().get(),
                Robolectric.buildActivity(MyMapleCardActivity.class).setup().pause().stop().destroy().get(),
                Robolectric.buildActivity(MapleCardOrderDetaileActivity.class, open).setup().pause().stop().destroy().get()};
        // This is the refresh broadcast the card screens take; no receiver may remain registered
        // for it.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).isEmpty());
        // Each destroyed screen must be off the default EventBus; its class name is the failure
        // text.
        for (Activity a : closed) assertFalse(a.getClass().getSimpleName(), EventBus.getDefault().isRegistered(a));
    }

    /** Rule: a card's rules or refund asked for and then left behind open no dialog on the closed screen. */
    @Test
    public void answerAfterLeavingOpensNoDialog() throws Exception {
        StandIn.logIn("13800031005");
        StandIn.server().confirmPayment(buyCard("m1", "50000"));
        ActivityController<MapleCardCenterActivity> centre = Robolectric.buildActivity(MapleCardCenterActivity.class).setup();
        RecyclerView list = centre.get().findViewById(R.id.rl_list);
        StandIn.idleUntil(() -> list.getChildCount() > 0);
        // ll_xq asks for the card's rules; the screen is left and destroyed before the answer can
        // be shown.
        list.getChildAt(0).findViewById(R.id.ll_xq).performClick();
        centre.get().onBackPressed();
        centre.pause().stop().destroy();
        // settle is given the dialog appearing; the assert after it requires that it never did.
        StandIn.settle(() -> showingDialogWith(R.id.ll_fw_ky) != null);
        assertNull(showingDialogWith(R.id.ll_fw_ky));

        ActivityController<MyMapleCardActivity> my = Robolectric.buildActivity(MyMapleCardActivity.class).setup();
        RecyclerView records = my.get().findViewById(R.id.recyclerview_right);
        StandIn.idleUntil(() -> records.getChildCount() == 1);
        // On my card the paid record's tv_type asks for the refund; the refund dialog, holding
        // tv_money_cz, must not open on the destroyed screen.
        records.getChildAt(0).findViewById(R.id.tv_type).performClick();
        my.get().onBackPressed();
        my.pause().stop().destroy();
        StandIn.settle(() -> showingDialogWith(R.id.tv_money_cz) != null);
        assertNull(showingDialogWith(R.id.tv_money_cz));
    }

    /** Rule: on my card, WeChat pay of an unpaid recharge goes on to WeChat when the channel query is refused. */
    @Test
    public void refusedChannelQueryStillPaysByWeChat() throws Exception {
        StandIn.logIn("13800031006");
        buyCard("m1", "50000");
        // Adding wechat makes the server refuse the channel query for WeChat pay.
        StandIn.server().store().payMethodsWithoutChannel.add("wechat");
        MyMapleCardActivity my = Robolectric.buildActivity(MyMapleCardActivity.class).setup().get();
        RecyclerView records = my.findViewById(R.id.recyclerview_right);
        StandIn.idleUntil(() -> records.getChildCount() == 1);
        records.getChildAt(0).findViewById(R.id.tv_type).performClick();
        // No answer is queued with setNextAnswerForTest here.
        Dialog pay = latestDialogWith(R.id.ll_pay_btn);
        pay.findViewById(R.id.wx_rl).performClick();
        pay.findViewById(R.id.ll_pay_btn).performClick();
        // the WeChat stand-in answers cancelled, and the screen asks whether to leave
        assertEquals("确认要离开吗？", ((TextView) latestDialogWith(R.id.rl_left).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Rule: on the pass page, an unpaid pass, the card recharge and an unpaid card order, WeChat
     * pay goes on to WeChat when the channel query is refused (the WeChat stand-in is made to
     * answer failed, which each screen tells in a toast).
     */
    @Test
    public void refusedChannelQueryStillPaysPassesAndCardsByWeChat() throws Exception {
        StandIn.logIn("13800031008");
        // Set once for all four screens below.
        StandIn.server().store().payMethodsWithoutChannel.add("wechat");
        SedSxzDetailActivity pass = Robolectric.buildActivity(SedSxzDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SedSxzDetailActivity.class).putExtra("cityName", "").putExtra("id", "p1")).setup().get();
        StandIn.idleUntil(() -> "699".equals(((TextView) pass.findViewById(R.id.tv_minimum_price)).getText().toString()));
        pass.findViewById(R.id.ll_pay_btn).performClick();
        // The first of four screens; each uses its own sheet, found by wx_rl or ll_pay_btn, which
        // payByWeChatFails closes before the next screen opens.
        payByWeChatFails(latestDialogWith(R.id.wx_rl));

        // A second, unpaid p2 order is made inline and its detail opened.
        PurchaseDetailActivity bought = Robolectric.buildActivity(PurchaseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PurchaseDetailActivity.class).putExtra("id", buy("3", "p2", "29900"))).setup().get();
        StandIn.idleUntil(() -> bought.findViewById(R.id.ll_fk_dzf).getVisibility() == View.VISIBLE);
        bought.findViewById(R.id.ll_lj_fk).performClick();
        payByWeChatFails(latestDialogWith(R.id.wx_rl));

        MapleCardRechargeActivity recharge = Robolectric.buildActivity(MapleCardRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MapleCardRechargeActivity.class).putExtra("id", "m1").putExtra("goods_id", "m1").putExtra("money", "500")).setup().get();
        TextView commit = recharge.findViewById(R.id.btn_commit);
        StandIn.idleUntil(() -> "去支付".equals(commit.getText().toString()));
        commit.performClick();
        // The recharge sheet is found by ll_pay_btn, as on the card order detail below.
        payByWeChatFails(latestDialogWith(R.id.ll_pay_btn));

        MapleCardOrderDetaileActivity order = Robolectric.buildActivity(MapleCardOrderDetaileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MapleCardOrderDetaileActivity.class).putExtra("id", buyCard("m1", "50000"))).setup().get();
        View payButton = order.findViewById(R.id.btn_commit);
        StandIn.idleUntil(() -> payButton.getVisibility() == View.VISIBLE);
        payButton.performClick();
        payByWeChatFails(latestDialogWith(R.id.ll_pay_btn));
    }

    /** Rule: the value-card screen turned or restored keeps one pair of lists, and the shown one gets the cards. */
    @Test
    public void valueCardsRecreatedKeepOneListPair() throws Exception {
        StandIn.logIn("13800031007");
        StandIn.server().confirmPayment(buyCard("m1", "50000"));
        // VipTotalAccountMoney is passed as 550, matching the paid m1.
        ActivityController<ValueCardActivity> controller = Robolectric.buildActivity(ValueCardActivity.class,
                new Intent().putExtra("VipTotalAccountMoney", "550")).setup();
        // recreate plays out a rotation or restore; the screen must not add a second pair of
        // fragments on top of the restored ones.
        controller.recreate();
        ValueCardActivity cards = controller.get();
        StandIn.idleUntil(() -> shownLists(cards).size() == 1 && shownLists(cards).get(0).getChildCount() == 1);
        // Two fragments in all: one list pair, of which one is visible and holds the one card.
        assertEquals(2, cards.getSupportFragmentManager().getFragments().size());
    }

    /** Rule: the value-card screen opened without a network shows its no-network page. */
    @Test
    public void valueCardsOfflineShowNoNetwork() throws Exception {
        // Clearing the active network info makes the screen see no connection when it opens.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ValueCardActivity cards = Robolectric.buildActivity(ValueCardActivity.class,
                new Intent().putExtra("VipTotalAccountMoney", "550")).setup().get();
        StandIn.idleUntil(() -> shownLists(cards).size() == 1);
        // The visible list's parent is the fragment view in which ll_no_wifi must show.
        View shown = (View) shownLists(cards).get(0).getParent();
        StandIn.idleUntil(() -> shown.findViewById(R.id.ll_no_wifi).isShown());
    }

    // ---------------------------------------------------------------------------------------

    /** A view of Home's own layout (the second floor), not of the short-rental panel inside it. */
    private static View floorView(FragmentActivity main, int id) {
        // With several HomeFragments the last one's view is used; with none, home stays null and
        // find throws on it, so a HomeFragment with a view is required.
        View home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = f.getView();
        }
        return find(home, id);
    }

    /**
     * Depth-first search for the first view with this id, starting with v itself; children are
     * tried in order and the first match wins.
     */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        // Non-groups end the branch; frameLayout ends it too, after its own id was checked above,
        // so the short-rental panel under it is never searched.
        if (v.getId() == R.id.frameLayout || !(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int k = 0; k < g.getChildCount(); k++) {
            View found = find(g.getChildAt(k), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The lists of the value-card screen that are shown. */
    private static java.util.List<RecyclerView> shownLists(FragmentActivity screen) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // isVisible is true only for added, unhidden fragments whose view is attached and
            // shown, so hidden tabs are left out; each shown one gives its rlv list.
            if (f.isVisible()) out.add(f.getView().findViewById(R.id.rlv));
        }
        return out;
    }

    /** Row k of a list, scrolled into view. */
    private static View row(RecyclerView list, int k) throws InterruptedException {
        // scrollToPosition only asks for the layout; the view is fetched after a layout pass puts
        // position k in place.
        list.scrollToPosition(k);
        StandIn.idleUntil(() -> list.getLayoutManager().findViewByPosition(k) != null);
        return list.getLayoutManager().findViewByPosition(k);
    }

    /** The texts of the text views under v, each followed by "|". */
    private static String texts(View v) {
        // E.g. rows reading 经济型, 5座, 燃油, 1.5L give "经济型|5座|燃油|1.5L|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String out = "";
        // Children are visited in order, so texts come out in layout order; a view that is neither
        // TextView nor group gives an empty string.
        for (int k = 0; v instanceof android.view.ViewGroup && k < ((android.view.ViewGroup) v).getChildCount(); k++) out += texts(((android.view.ViewGroup) v).getChildAt(k));
        return out;
    }

    /** The first view of this class under v. */
    private static View find(View v, Class<?> type) {
        // Same depth-first order as find by id, but matches by class and does not stop at
        // frameLayout.
        if (type.isInstance(v)) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int k = 0; k < g.getChildCount(); k++) {
            View found = find(g.getChildAt(k), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The main screen with Home's second floor opened the way the welfare-zone entry opens it. */
    private static FragmentActivity secondFloor() throws InterruptedException {
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // ll_flzq is waited for before the click, since Home's views may not be there right after
        // setup.
        StandIn.idleUntil(() -> main.findViewById(R.id.ll_flzq) != null);
        main.findViewById(R.id.ll_flzq).performClick();
        // Returns only once second_floor is visible.
        StandIn.idleUntil(() -> main.findViewById(R.id.second_floor).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Creates a card order the way the recharge page does (price in cents); returns its id. */
    private static String buyCard(String goodsId, String cents) {
        // Order type 2 is the maple card; the price string is in cents, e.g. 50000 for ¥500.
        return buy("2", goodsId, cents);
    }

    /** Creates a shop order (2 maple card, 3 ride pass, 4 count card) as the app's pages do; returns its id. */
    private static String buy(String orderType, String goodsId, String cents) {
        Map<String, String> map = new HashMap<>();
        // The user id comes from the login_pref preferences in mode 0, empty if none was stored,
        // so a login must come first.
        map.put("userId", RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", 0).getString("user_id", ""));
        map.put("orderType", orderType);
        map.put("goodsId", goodsId);
        map.put("price", cents);
        // The JSON body goes through cardCreate and toBlocking().first() waits for the reply on
        // this thread, so the order exists when the method returns.
        CreateCardOrderBean bean = ApiManager.getInstence().getDailyServiceCore(RuntimeEnvironment.getApplication())
                .cardCreate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)))
                .toBlocking().first();
        // Code 200 is success; the server's msg becomes the failure message.
        assertEquals(bean.getMsg(), 200, bean.getCode());
        return bean.getData().getOrderId();
    }

    /** Picks WeChat on the pay sheet, pays, sees the failed WeChat payment told, and closes the sheet. */
    private static void payByWeChatFails(Dialog pay) throws InterruptedException {
        // reset clears earlier toasts so the wait below cannot match a 支付失败 left by a previous
        // screen.
        ShadowToast.reset();
        // Queued before the pay click so the SDK call answers failed.
        WXPay.setNextAnswerForTest(WXPay.ANSWER_FAILED);
        pay.findViewById(R.id.wx_rl).performClick();
        pay.findViewById(R.id.ll_pay_btn).performClick();
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Dismissed so later latestDialogWith calls do not find this sheet.
        pay.dismiss();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        // peek waits without consuming; getNextStartedActivity then removes the intent, so each
        // call returns the next start in order.
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest showing dialog with a view of this id, once there is one. */
    private static Dialog latestDialogWith(int id) throws InterruptedException {
        // The dialog is looked up again after the wait, since the wait keeps no result.
        StandIn.idleUntil(() -> showingDialogWith(id) != null);
        return showingDialogWith(id);
    }

    private static Dialog showingDialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // From the newest shown dialog back, skipping any no longer showing; null if none holds
        // the id.
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k).isShowing() && shown.get(k).findViewById(id) != null) return shown.get(k);
        }
        return null;
    }
}
