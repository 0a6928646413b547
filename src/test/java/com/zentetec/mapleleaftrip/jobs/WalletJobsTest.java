/*
 * Drives the app's wallet screens under Robolectric against the server that StandIn.server()
 * returns, and reads that server's Store directly to check the effects. The screens covered are
 * coupons and red packets redeemed by code, red packets chosen for an order, a wallet recharge and
 * withdrawal, the money details and stored-value cards. setUp logs in a fresh phone number before
 * each test, so every test starts from its own user's seeded data. Views are pressed through
 * click, which also drains the main looper, and asynchronous answers are awaited with
 * StandIn.idleUntil before any assertion. rechargedWallet and boughtCard create paid state as the
 * screens do and then confirm payment on the server, because money only arrives at that
 * confirmation.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.mywallet.ExtractActivity;
import com.zentetec.mapleleaftrip.mywallet.MoneyDetailActivity;
import com.zentetec.mapleleaftrip.mywallet.MyWalletActivity;
import com.zentetec.mapleleaftrip.mywallet.ValueCardDetailedActivity;
import com.zentetec.mapleleaftrip.redpacket.RedPacketActivity;
import com.zentetec.mapleleaftrip.valuecard.ValueCardActivity;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.xgr.wechatpay.wxpay.WXPay;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Coupons and red packets with redeem codes, the wallet, withdrawing, money details, stored-value cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Counter shared by every test in this JVM; each setUp takes the next value, so no two tests
     * log in with the same phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * The Robolectric application, used to build intents and to reach the login shared
     * preferences.
     */
    private Context app;
    /**
     * The logged-in user's phone, the key user() uses to look the user up in the server's Store.
     */
    private String phone;
    /**
     * The id StandIn.logIn returned; the server's mall orders are filtered by it.
     */
    private String userId;

    /**
     * Runs before each test, so every test has a new logged-in user and its own seeded coupons and
     * red packets.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        // Sends android.util.Log output to standard out, so the app's logs show in the test
        // report.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // Builds an 11-digit number: "136260" plus the counter padded to five digits, so the first
        // test gets 13626000001 and the second 13626000002.
        phone = "136260" + String.format(Locale.ROOT, "%05d", PHONES.incrementAndGet());
        userId = StandIn.logIn(phone);
    }

    /**
     * Looked up afresh on each call, so the result reflects what the server changed since the last
     * call.
     */
    private Store.User user() {
        return StandIn.server().store().userByPhone(phone);
    }

    /** Waits as StandIn.idleUntil does; a miss names the last toast, which carries the server's message. */
    /** Presses a view, then lets the main looper run what the press posted (ButterKnife re-enables clicks that way). */
    private static void click(View v) {
        // performClick runs the listener at once, but work the listener posts to the main thread
        // waits until the idle below.
        v.performClick();
        // Runs every task queued on the main looper, including the delayed re-enable, so the next
        // click in the same test is not swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Casts without a check, so the id must name a TextView or a subclass of it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null for a position the adapter has no holder bound to; callers use the result
     * directly.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView that was never measured and laid out binds no holders, so an exact 1080 x
        // 1920 pass is forced before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only positions inside the 1920-pixel height get bound; rows further down still give
        // null.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The first text view under root whose text starts with prefix. */
    private static TextView findText(View root, String prefix) {
        // Depth-first and in child order, so the first match in layout order wins, and a parent
        // TextView is checked before its children.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        // Also the result for a root that is neither a TextView nor a ViewGroup, such as an
        // ImageView.
        return null;
    }

    /** Types a code into the redeem dialog that tv_ok opens and submits it. */
    private static Dialog redeem(Activity a, String code) {
        // tv_ok is the button that opens the code dialog on both the coupon and the red-packet
        // screens.
        click(a.findViewById(R.id.tv_ok));
        // The dialog the press above showed; the looper was drained by click, so it is already the
        // latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_detail_et)).setText(code);
        // The dialog is returned still open; callers wait for it to close on success, or read its
        // tv_hint on refusal.
        click(d.findViewById(R.id.dialog_commit_btn));
        return d;
    }

    /** A wallet recharge of the first option, paid: what the recharge dialog orders and the pay provider then confirms. */
    private void rechargedWallet() throws Exception {
        // setup() runs create, start, resume and visible, so the page sends its first requests
        // here.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView options = wallet.findViewById(R.id.rlv_cz);
        // The recharge options arrive asynchronously; pressing tv_recharge before they load would
        // have nothing to order.
        StandIn.idleUntil(() -> options.getAdapter().getItemCount() > 0);
        click(wallet.findViewById(R.id.tv_recharge));
        Dialog pay = ShadowDialog.getLatestDialog();
        // Ticks the recharge terms first; without it the pay button only shows a toast and creates
        // no order, as rechargeNeedsTheTerms... shows.
        click(pay.findViewById(R.id.iv_tiaokuan));
        // Chooses WeChat as the way to pay.
        click(pay.findViewById(R.id.wx_pay_iv));
        click(pay.findViewById(R.id.tv_ok));
        // Waits until both the server holds the new mall order and the dialog has closed, so the
        // order id read next is the one this press made.
        StandIn.idleUntil(() -> !StandIn.server().store().mallOrdersOf(userId).isEmpty() && !pay.isShowing());
        List<Map<String, Object>> orders = StandIn.server().store().mallOrdersOf(userId);
        // The newest order is the last in the list; confirming it credits the option's amount and
        // gift, which the callers see as 500 and 30.
        StandIn.server().confirmPayment(String.valueOf(orders.get(orders.size() - 1).get("id")));
    }

    // ---- coupons --------------------------------------------------------------------------

    @Test
    public void couponsShowCountsAndARedeemedCodeAddsOne() throws Exception {
        // The number of coupons the new user was seeded with, read before the screen opens so the
        // tab title can be compared with it.
        int seeded = user().coupons.size();
        MyCouponsActivity a = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        CommonTabLayout tabs = a.findViewById(R.id.tab_layout);
        // The first tab's title carries the unused count, so waiting on it also waits for the
        // count request to answer.
        StandIn.idleUntil(() -> tabs.getTitleView(0).getText().toString().equals("未使用 " + seeded));
        RecyclerView list = a.findViewById(R.id.rlv);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == seeded);
        // a coupon of ¥50 off reads 50 yuan, one of 10 % off 9 折
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            // Each row adds its amount text, its unit text and a space, so a list might read "50元
            // 9折 " for the two kinds.
            shown.append(((TextView) row.findViewById(R.id.coupons_num_tv)).getText()).append(((TextView) row.findViewById(R.id.coupons_num_symbol_tv)).getText()).append(' ');
        }
        // Requires "9折" and a standalone 50 or 50.00 followed by something that is neither 折 nor a
        // digit; the \b rules out 150, and the class keeps 50 from being a rate.
        assertTrue(shown.toString(), shown.toString().contains("9折") && shown.toString().matches("(?s).*\\b50(\\.00)?[^折0-9].*"));

        // The coupon code; redeeming it adds one unused coupon to the user.
        Dialog d = redeem(a, "FY2025");
        StandIn.idleUntil(() -> !d.isShowing());
        // The success text arrives as a toast after the dialog has closed.
        assertEquals("兑换成功，优惠券已放入账户", ShadowToast.getTextOfLatestToast());
        // The tab title is refreshed after the redeem, one higher than the seeded count.
        StandIn.idleUntil(() -> tabs.getTitleView(0).getText().toString().equals("未使用 " + (seeded + 1)));
        assertEquals(seeded + 1, user().coupons.size());
    }

    /**
     * Three refusals (empty, unknown and already-used code) and a red-packet code redeemed on the
     * coupon screen.
     */
    @Test
    public void redeemDialogNamesAnEmptyWrongOrUsedCodeAndOffersRedPackets() throws Exception {
        MyCouponsActivity a = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        Dialog d = redeem(a, "");
        // Read without waiting: an empty code is refused within the press, before any answer comes
        // back.
        assertEquals("请输入兑换码", ((TextView) d.findViewById(R.id.tv_hint)).getText().toString());

        // The refused dialog is closed by hand, so that the next redeem opens a fresh one through
        // tv_ok.
        d.dismiss();
        Dialog wrong = redeem(a, "NOPE");
        TextView hint = wrong.findViewById(R.id.tv_hint);
        // An unknown code is refused by the server, so the hint only appears once its answer
        // lands.
        StandIn.idleUntil(() -> hint.getText().toString().equals("兑换码无效"));
        // A refusal keeps the dialog open for another try.
        assertTrue(wrong.isShowing());

        // a red-packet code redeemed here points to the red packets
        int reds = user().reds.size();
        wrong.dismiss();
        Dialog red = redeem(a, "HB2025");
        // Success closes the code dialog; the dialog that reports the redeemed packet is opened
        // after it.
        StandIn.idleUntil(() -> !red.isShowing());
        assertEquals(reds + 1, user().reds.size());
        Dialog told = ShadowDialog.getLatestDialog();
        // The report is searched as text across the whole dialog window, because no view id for it
        // is used here.
        assertNotNull(findText(told.getWindow().getDecorView(), "恭喜您，成功兑换1张枫叶红包"));
        // rl_left is the report's button that leads on; here it must open the red-packet list.
        click(told.findViewById(R.id.rl_left));
        // getNextStartedActivity consumes the recorded intent, so any later check sees only
        // activities started after this one.
        assertEquals(RedPacketActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // a code is used once
        Dialog again = redeem(a, "HB2025");
        TextView hint2 = again.findViewById(R.id.tv_hint);
        // The same user redeeming the same code a second time is refused with the used-code hint.
        StandIn.idleUntil(() -> hint2.getText().toString().equals("兑换码已使用"));
        // The refused second redeem adds no packet.
        assertEquals(reds + 1, user().reds.size());
    }

    // ---- red packets ----------------------------------------------------------------------

    @Test
    public void redPacketsShowCountsAndARedeemedCodeAddsOne() throws Exception {
        // The seeded red-packet count, read before the screen opens.
        int seeded = user().reds.size();
        RedPacketActivity a = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        CommonTabLayout tabs = a.findViewById(R.id.tab_layout);
        StandIn.idleUntil(() -> tabs.getTitleView(0).getText().toString().equals("未使用 " + seeded));

        Dialog d = redeem(a, "HB2025");
        StandIn.idleUntil(() -> !d.isShowing());
        // Waits for the tab title and then the list, since the count and the rows come from
        // separate answers.
        StandIn.idleUntil(() -> tabs.getTitleView(0).getText().toString().equals("未使用 " + (seeded + 1)));
        RecyclerView list = a.findViewById(R.id.rlv);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == seeded + 1);

        // a coupon code redeemed here points to the coupons
        Dialog c = redeem(a, "FY2025");
        StandIn.idleUntil(() -> !c.isShowing());
        // The latest dialog at this point is the report that replaced the closed code dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_left));
        assertEquals(MyCouponsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The server refuses the next page (here the session has lapsed): the coupons on screen stay
     * shown, and the red-packet list asks for the refused page again on the next load-more.
     */
    @Test
    public void aRefusedNextPageKeepsTheRowsAndIsAskedForAgain() throws Exception {
        // The extras mimic an order screen with no coupon chosen yet and an original price of
        // 1000.
        Intent pick = new Intent(app, com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity.class)
                .putExtra("lastId", "").putExtra("originalPrice", "1000").putExtra("Renewal", "0");
        Activity coupons = Robolectric.buildActivity(com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity.class, pick).setup().get();
        android.widget.ListView usable = coupons.findViewById(R.id.can_use_lv);
        // Waits for the first page of usable coupons before the session is dropped.
        StandIn.idleUntil(() -> usable.getAdapter().getCount() > 0);
        RedPacketActivity reds = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // The new user's red-packet list shows two rows once the first page has loaded.
        StandIn.idleUntil(() -> ((RecyclerView) reds.findViewById(R.id.rlv)).getAdapter().getItemCount() == 2);

        // From here on the app sends an empty user id and token, which the server refuses.
        loggedOut();
        refusedLoadMore(coupons);
        // The coupon list (slv) is still visible after the refusal, so the rows already loaded
        // remain.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.slv).getVisibility());
        refusedLoadMore(reds);
        // The fragment's page field is still 1 after the refused load-more, so the next load-more
        // asks for page 2 again instead of skipping it.
        assertEquals(1, (int) org.robolectric.util.ReflectionHelpers.getField(reds.getSupportFragmentManager().findFragmentByTag("RedPacketFragment1"), "page"));
    }

    /** A load-more and then a refresh are both on their way when the red packets close: neither answer reaches the closed list. */
    @Test
    public void redPacketAnswersAfterTheListClosedTouchNothing() throws Exception {
        // The controller is kept so the screen can be taken through pause, stop and destroy below.
        org.robolectric.android.controller.ActivityController<RedPacketActivity> screen = Robolectric.buildActivity(RedPacketActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rlv);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = screen.get().findViewById(R.id.refreshLayout);
        // autoLoadMore and autoRefresh return true only when SmartRefreshLayout actually starts
        // the action, so both requests are known to be in flight.
        assertTrue(pull.autoLoadMore());
        assertTrue(pull.autoRefresh());
        // The lifecycle ends inside StandIn.assertNoCrash while both answers are still
        // outstanding.
        StandIn.assertNoCrash(() -> screen.pause().stop().destroy());
    }

    /** Letting go of a chosen packet keeps the packets chosen before on a page not loaded yet in the total. */
    @Test
    public void deselectingAPacketKeepsThoseChosenOnLaterPages() throws Exception {
        // The live list held by the Store, so the packets added below are what the server will
        // page.
        List<Map<String, Object>> reds = user().reds;
        for (int k = 0; k < 10; k++) {
            // ten more packets of 5 yuan, as the store grants them
            Map<String, Object> more = new java.util.LinkedHashMap<>(reds.get(1));
            // Ids r9000 to r9009; the last one, 9009 in the form the app sends it, ends up on the
            // second page of ten.
            more.put("id", "r" + (9000 + k));
            // Set explicitly so that 20 + 5 gives the 25 passed as chosenMoney below.
            more.put("money", 5.0);
            reds.add(more);
        }
        // the 20-yuan packet on the first page of ten and the last 5-yuan one on the second were chosen before
        Activity a = redPacketChoice(25.0, String.valueOf(reds.get(0).get("id")).substring(1), "9009");
        RecyclerView list = a.findViewById(R.id.recyclerview_right);
        // Pages hold ten rows, so the first page is full while the chosen 9009 sits unloaded on
        // the second.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The total starts at the chosen money passed in: 20 + 5 = 25.
        assertEquals("25", text(a, R.id.tv_j));
        // Row 0 is the 20-yuan packet; pressing it lets go of it.
        click(row(list, 0).itemView);
        // 25 - 20 = 5: the packet on the page not yet loaded still counts.
        assertEquals("5", text(a, R.id.tv_j));
    }

    /** The next page of the packets this order can't use doesn't come (no network): the next load-more asks for that page again. */
    @Test
    public void aFailedNextPageOfUnusablePacketsIsAskedForAgain() throws Exception {
        // Status 2 takes the second seeded packet out of the usable ones, so the unusable list has
        // exactly one row.
        user().reds.get(1).put("status", 2);
        Activity a = redPacketChoice(0);
        RecyclerView unusable = a.findViewById(R.id.n_recyclerview_right);
        StandIn.idleUntil(() -> unusable.getAdapter().getItemCount() == 1);
        // Stopping the server makes the next request fail outright rather than answer with a
        // refusal.
        StandIn.server().stop();
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.n_refreshLayout)).autoLoadMore());
        // npage is the unusable list's page counter; it must stay at 1 after the failure, so the
        // next load-more asks for page 2 again.
        StandIn.idleUntil(() -> (int) org.robolectric.util.ReflectionHelpers.getField(a, "npage") == 1);
    }

    /** The red packet choice of an order of 600 yuan without a coupon, as the discount screen opens it with the packets chosen before. */
    private Activity redPacketChoice(double chosenMoney, String... chosenIds) {
        // originalPrice and originalPrices are both 600; redMaxMoney 80 caps the packets, and
        // newRedMoney is the total already chosen.
        Intent pick = new Intent(app, com.zentetec.mapleleaftrip.activity.ChoiceRedPacketActivity.class).putExtra("originalPrice", 600.0)
                .putExtra("originalPrices", 600.0).putExtra("redMaxMoney", 80.0).putExtra("newRedMoney", chosenMoney)
                .putStringArrayListExtra("listRedId", new java.util.ArrayList<>(java.util.Arrays.asList(chosenIds)))
                .putExtra("startTime", "").putExtra("endTime", "").putExtra("useDay", "2").putExtra("shopTakeSettings", "0,0")
                .putExtra("availablecityName", "北京").putExtra("availableproductID", "1001");
        // Built with setup(), so the screen has already sent its first page requests when it is
        // returned.
        return Robolectric.buildActivity(com.zentetec.mapleleaftrip.activity.ChoiceRedPacketActivity.class, pick).setup().get();
    }


    /**
     * Needs a screen with a SmartRefreshLayout under the id refreshLayout.
     */
    private static void refusedLoadMore(Activity a) throws Exception {
        // The toast count is taken before the load-more, so an earlier toast with the same text
        // cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore());
        // Waits for any new toast, then checks that it is the lapsed-login message.
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Drops the stored session, as a lapsed login leaves it. */
    private void loggedOut() {
        // commit writes synchronously, so the very next request already reads the emptied id and
        // token; apply could still be pending.
        app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit().putString("user_id", "").putString("signToken", "").commit();
    }

    // ---- wallet and recharge --------------------------------------------------------------

    @Test
    public void rechargeNeedsTheTermsStaysUnpaidUntilThePayProviderConfirms() throws Exception {
        // A fresh user's wallet, so the balance starts at zero.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView options = wallet.findViewById(R.id.rlv_cz);
        StandIn.idleUntil(() -> options.getAdapter().getItemCount() > 0);
        // tv_residue shows the zero balance as "0", with no decimals.
        assertEquals("0", text(wallet, R.id.tv_residue));

        click(wallet.findViewById(R.id.tv_recharge));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayWxAliDialog);
        // The button carries the price of the first recharge option, 500.
        assertEquals("确认支付 (¥500)", ((TextView) pay.findViewById(R.id.tv_ok)).getText().toString());
        click(pay.findViewById(R.id.tv_ok));
        // Without the terms ticked, the press only shows this toast.
        assertEquals("请阅读并同意《 云途出行充值服务条款》", ShadowToast.getTextOfLatestToast());
        // No mall order was created by the refused press.
        assertTrue(StandIn.server().store().mallOrdersOf(userId).isEmpty());

        click(pay.findViewById(R.id.iv_tiaokuan));
        click(pay.findViewById(R.id.wx_pay_iv));
        // No answer is set on WXPay for this press, and it ends in the failure toast below.
        click(pay.findViewById(R.id.tv_ok));
        // WeChat answers "cancelled": nothing is paid
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = StandIn.server().store().mallOrdersOf(userId).get(0);
        // The order stays unpaid (status "0") at 500 while the WeChat answer is a failure.
        assertEquals("0", order.get("status"));
        assertEquals(500.0, ((Number) order.get("money")).doubleValue(), 0.001);
        // The balance is untouched until the server confirms payment.
        assertEquals(0.0, user().balance, 0.001);

        // the pay provider's later answer: paid; the page shows the new balance once WeChat reports success
        StandIn.server().confirmPayment(String.valueOf(order.get("id")));
        // A second recharge is started here only so that WeChat can report success and the page
        // reloads the balance.
        click(wallet.findViewById(R.id.tv_recharge));
        Dialog pay2 = ShadowDialog.getLatestDialog();
        click(pay2.findViewById(R.id.iv_tiaokuan));
        click(pay2.findViewById(R.id.wx_pay_iv));
        // Applies to the next WeChat pay call only, the press just below.
        WXPay.setNextAnswerForTest(WXPay.ANSWER_PAID);
        click(pay2.findViewById(R.id.tv_ok));
        // 530 = 500 paid + 30 gift from the confirmed first order; the second order is never
        // confirmed and adds nothing.
        StandIn.idleUntil(() -> text(wallet, R.id.tv_residue).equals("530"));
        // tv_extract shows only the withdrawable part, 500, without the gift.
        assertEquals("500", text(wallet, R.id.tv_extract));
        assertEquals("30", text(wallet, R.id.tv_subsidy));

        // The eye toggle hides the balance behind asterisks.
        click(wallet.findViewById(R.id.iv_eye));
        assertEquals("****", text(wallet, R.id.tv_residue));
    }

    // ---- withdraw -------------------------------------------------------------------------

    @Test
    public void withdrawPaysOutTheBalanceAndForfeitsTheGift() throws Exception {
        // Leaves the user with 500 balance and 30 gift, both paid.
        rechargedWallet();
        // A new wallet screen, so it loads the balance that the confirmation just made.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        StandIn.idleUntil(() -> text(wallet, R.id.tv_extract).equals("500"));
        click(wallet.findViewById(R.id.tv_extract_2));
        // The extract screen is started for a result; the intent is reused below for a second
        // attempt.
        Intent toExtract = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(ExtractActivity.class.getName(), toExtract.getComponent().getClassName());

        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class, toExtract).setup().get();
        // The confirm button names the whole withdrawable balance, 500.
        assertEquals("确认提现500元", text(extract, R.id.tv_yes));
        click(extract.findViewById(R.id.tv_extract));
        // Asking to withdraw shows a dialog first, warning that the 30 gift will be lost.
        click(extract.findViewById(R.id.tv_yes));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("亲爱的用户，提现后您将失去¥30补贴金额哦～", ((TextView) ask.findViewById(R.id.tv_dialog_intro)).getText().toString());
        // "no" sends nothing
        click(ask.findViewById(R.id.tv_no));
        // Declining sends no request, so the balance is still 500.
        assertEquals(500.0, user().balance, 0.001);

        click(extract.findViewById(R.id.tv_yes));
        click(ask.findViewById(R.id.tv_yes));
        // A successful withdrawal finishes the extract screen.
        StandIn.idleUntil(extract::isFinishing);
        // 1001 is the result code the extract screen returns to the wallet.
        assertEquals(1001, shadowOf(extract).getResultCode());
        assertEquals(0.0, user().balance, 0.001);
        // Both the balance and the gift are now 0: 500 paid out, 30 forfeited.
        assertEquals(0.0, user().give, 0.001);

        // a second withdrawal has nothing to pay out
        ExtractActivity again = Robolectric.buildActivity(ExtractActivity.class, toExtract).setup().get();
        click(again.findViewById(R.id.tv_yes));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // With nothing left, the server refuses with this toast.
        StandIn.idleUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open.
        assertFalse(again.isFinishing());

        // the money details name the withdrawal by the way it is paid out: back to WeChat, which recharged
        MoneyDetailActivity details = Robolectric.buildActivity(MoneyDetailActivity.class, new Intent(app, MoneyDetailActivity.class)).setup().get();
        RecyclerView list = details.findViewById(R.id.lv_list);
        // Three rows: a month header, the withdrawal and the recharge.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Called only for its measure and layout, so that the rows exist as views for findText
        // below.
        row(list, 1);
        // The withdrawal row names WeChat, the way the recharge came in.
        assertNotNull(findText(list, "微信 ¥500"));
        // The offline-refund wording must not appear.
        assertEquals(null, findText(list, "后台线下退款"));
    }

    // ---- money details --------------------------------------------------------------------

    @Test
    public void detailsListTheRechargeAndFilterByHowItWasPaid() throws Exception {
        rechargedWallet();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Waiting for 530 ensures the confirmed recharge has been loaded before the details open.
        StandIn.idleUntil(() -> text(wallet, R.id.tv_residue).equals("530"));
        // tv_detail opens the money details with a plain startActivity, not for a result.
        click(wallet.findViewById(R.id.tv_detail));
        Intent toDetails = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MoneyDetailActivity.class.getName(), toDetails.getComponent().getClassName());

        MoneyDetailActivity details = Robolectric.buildActivity(MoneyDetailActivity.class, toDetails).setup().get();
        RecyclerView list = details.findViewById(R.id.lv_list);
        // a month header and the recharge
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder h = row(list, 1);
        assertEquals("账户充值", ((TextView) h.itemView.findViewById(R.id.tv_type)).getText().toString());
        // The recharge row shows money plus gift together: 500 + 30 = 530.0.
        assertEquals("+ ¥530.0", ((TextView) h.itemView.findViewById(R.id.tv_money)).getText().toString());

        // the recharge was paid by WeChat: the Alipay tab is empty, the WeChat tab has it
        RecyclerView tabs = details.findViewById(R.id.rv_horizontal);
        // Presses the third tab directly with performClick; the looper is drained separately
        // below.
        row(tabs, 2).itemView.performClick();
        // The Alipay tab lists nothing for a WeChat recharge.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Runs what the first tab change posted before the next tab is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(tabs, 1).itemView.performClick();
        // Back on the WeChat tab, the header and the recharge return.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    /** An order part-paid with the maple card shows under 储值卡支付, which lists the payments of all the user's cards. */
    @Test
    public void cardPaymentsOfAllCardsAreListed() throws Exception {
        // The bought card holds 550, as valueCardsListTheBoughtCard... shows.
        boughtCard();
        com.zentetec.mapleleaftrip.model.CreatOrderBean order = StandIn.bookPaidPartlyByCard(userId);
        // The message is shown if the booking was refused.
        assertEquals(order.getMessage(), "0000", order.getCode());
        // 550 - 100 = 450: the order took 100 from the card.
        assertEquals(450.0, user().cardBalance, 0.001);

        MoneyDetailActivity details = Robolectric.buildActivity(MoneyDetailActivity.class, new Intent(app, MoneyDetailActivity.class)).setup().get();
        RecyclerView tabs = details.findViewById(R.id.rv_horizontal);
        RecyclerView list = details.findViewById(R.id.lv_list);
        // Both adapters are set only after their answers come back, so the wait checks them for
        // null first.
        StandIn.idleUntil(() -> list.getAdapter() != null && tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 5);
        // The fifth tab lists the stored-value card payments.
        row(tabs, 4).itemView.performClick();
        // Two rows: a month header and the card payment.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The spend appears as a minus amount, 100.
        assertNotNull(findText(row(list, 1).itemView, "- ¥100"));
    }

    // ---- stored-value cards ---------------------------------------------------------------

    /** Buys maple card m1 as the card page orders it, then the pay provider confirms; returns the card order id. */
    private String boughtCard() throws Exception {
        Store.User u = user();
        // The body names goods m1; the card is identified only by this id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"mallGoodsId\":\"m1\"}");
        // Calls the mall order endpoint over HTTP with the user's token, as the card page would,
        // since no screen is driven here.
        Request req = new Request.Builder().url(StandIn.server().baseUrl() + "fy-wrap-api/wrap/api/mall/order/v1/create")
                .header("user_token", "Bearer " + u.token).post(body).build();
        // try-with-resources closes the response, which releases the connection.
        try (Response resp = new OkHttpClient().newCall(req).execute()) {
            JsonObject answer = JsonParser.parseString(resp.body().string()).getAsJsonObject();
            // The order id sits under data.orderId in the answer; a refusal without data would
            // throw here.
            String id = answer.getAsJsonObject("data").get("orderId").getAsString();
            // Only this confirmation credits the card: price plus gift, which is 550 in the tests.
            StandIn.server().confirmPayment(id);
            return id;
        }
    }

    @Test
    public void valueCardsListTheBoughtCardAndItsDetail() throws Exception {
        String card = boughtCard();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // tv_value_card shows the card balance once the wallet data has loaded.
        StandIn.idleUntil(() -> text(wallet, R.id.tv_value_card).equals("550"));
        click(wallet.findViewById(R.id.ll_value_card));
        // The card list is started for a result.
        Intent toCards = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(ValueCardActivity.class.getName(), toCards.getComponent().getClassName());

        ValueCardActivity cards = Robolectric.buildActivity(ValueCardActivity.class, toCards).setup().get();
        View root = cards.getWindow().getDecorView();
        // The tab titles carry the counts: one usable card and none expired.
        StandIn.idleUntil(() -> findText(root, "可使用(1)") != null);
        assertNotNull(findText(root, "已失效(0)"));
        assertNotNull(findText(root, "¥550"));
        RecyclerView list = cards.findViewById(R.id.rlv);
        row(list, 0).itemView.performClick();
        Intent toDetail = shadowOf(cards).getNextStartedActivity();
        assertEquals(ValueCardDetailedActivity.class.getName(), toDetail.getComponent().getClassName());
        // The card's id is the mall order id that boughtCard returned.
        assertEquals(card, toDetail.getStringExtra("cardId"));

        ValueCardDetailedActivity detail = Robolectric.buildActivity(ValueCardDetailedActivity.class, toDetail).setup().get();
        // The detail shows the remaining balance with one decimal, 550.0.
        StandIn.idleUntil(() -> text(detail, R.id.tv_residue).equals("550.0"));
        // Nothing has been spent from the new card yet.
        assertEquals("¥0.0", text(detail, R.id.tv_total_consumption));
    }
}
