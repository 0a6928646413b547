/*
 * Drives the invoice screens through Robolectric against the server reached through
 * StandIn.server(), and checks both what the screens show and what that server's store records.
 * Each test logs in a new phone number in setUp, so its store user starts with no orders, heads or
 * invoices. finishedOrder then books and pays an order through the API and edits the store's
 * record. Screens are built from the intents the previous screen started, so a flow chains one
 * activity into the next. Views are pressed with click, which also runs the main looper.
 * StandIn.idleUntil waits on conditions that depend on server replies.
 */
package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.ApplyInvoiceActivity;
import com.zentetec.mapleleaftrip.activity.BillResultActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceAddHeadActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceHeadActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceHistoryActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceMoneyDetailsActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceParticularsActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceReapplyActivity;
import com.zentetec.mapleleaftrip.activity.MyHomeInvoiceActivity;
import com.zentetec.mapleleaftrip.activity.RjRzWebActivity;
import com.zentetec.mapleleaftrip.activity.SureOrderToInvoiceActivity;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.views.BotListBillDialog;
import com.zentetec.mapleleaftrip.views.BotTitleDialog2;
import com.zentetec.mapleleaftrip.views.DeleteBillDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Apply for an invoice, manage invoice heads, invoice history and one invoice. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {
    /**
     * Shared by every test in this class, so each setUp gets the next number and logs in as a user
     * no earlier test has touched.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * The application context, used to build intents and to get the API services.
     */
    private Context app;
    /**
     * The logged-in user's phone; user() finds the store's record for the user by this value.
     */
    private String phone;
    /**
     * Id returned by the login, sent as user_id when booking and as "uid" to the reapply screen.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // The counter is padded to five digits, so the first setUp gives "13621000001"; past 99999
        // the number simply grows longer.
        phone = "136210" + String.format(Locale.ROOT, "%05d", PHONES.incrementAndGet());
        userId = StandIn.logIn(phone);
    }

    /** Books car 1001 as the confirm screen does, pays it (the pay provider's answer) and returns the car yesterday. */
    private String finishedOrder() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // Rounds up to the next whole hour counted from the epoch, always in the future and at
        // most one hour away. For example, 10:37 UTC gives 11:00 UTC, and exactly 10:00 gives
        // 11:00.
        long start = (System.currentTimeMillis() / 3_600_000L + 1) * 3_600_000L;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("product_id", "1001");
        map.put("PickupCity", "北京");
        map.put("ReturnCity", "北京");
        map.put("YPickupCarTime", f.format(new Date(start)));
        // The return time is 24 hours after pick-up, so the booking spans one day.
        map.put("YReturnCarTime", f.format(new Date(start + 24 * 3_600_000L)));
        map.put("insuranceType", "1");
        // toBlocking().first() makes the call finish before the test goes on.
        CreatOrderBean bean = ApiManager.getInstence().getDailyService(app).createOrder(map).toBlocking().first();
        // The server's message is the assertion message, so a failed booking names the server's
        // reason.
        assertEquals(bean.getMessage(), "0000", bean.getCode());
        // Marks the order paid on the server, as the pay provider's answer would.
        StandIn.server().confirmPayment(bean.getOrderId());
        // the car came back: what the store's staff records
        Store.Order o = StandIn.server().store().order(bean.getOrderId());
        // Moves both dates into the past (two days ago to one day ago) and sets status "99" on the
        // record the store returns. This is the state in which the invoice screens below offer the
        // order.
        o.start = new Date(System.currentTimeMillis() - 2 * 86_400_000L);
        o.end = new Date(System.currentTimeMillis() - 86_400_000L);
        o.status = "99";
        return o.id;
    }

    /**
     * Reads the store record fresh on every call, so assertions see the server's latest state for
     * this test's phone.
     */
    private Store.User user() {
        return StandIn.server().store().userByPhone(phone);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView creates and binds its rows only during layout, and Robolectric lays
        // nothing out by itself. Without this fixed 1080x1920 pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits as StandIn.idleUntil does; a miss names the last toast, which carries the server's message. */
    /** The activity started last (Robolectric hands out the latest first); the older ones are dropped. */
    private static Intent latestStarted(Activity a) {
        // Returns null when nothing was started, which the tests use to assert that a press opened
        // no screen.
        Intent latest = shadowOf(a).getNextStartedActivity();
        // Draining the queue means a later call sees only activities started after this one.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drop the ones started before
        }
        return latest;
    }

    /** Presses a view, then lets the main looper run what the press posted (ButterKnife re-enables clicks that way). */
    private static void click(View v) {
        v.performClick();
        // Runs whatever the click posted to the main looper before the test reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The captcha page calls back into the app with its ticket, as the web page's script does. */
    private static void passCaptcha(RjRzWebActivity web, String ticket) throws Exception {
        WebView view = web.findViewById(R.id.wv);
        // Robolectric's shadow keeps the objects passed to addJavascriptInterface; the lookup is
        // by the same name the screen registered.
        Object js = shadowOf(view).getJavascriptInterface("fy_welfarearea");
        assertNotNull("the captcha page has no script interface", js);
        // getMethod finds only public methods. setAccessible is needed because invoking through a
        // class that is not public from another package would otherwise fail.
        Method m = js.getClass().getMethod("captchaSuccess", String.class);
        m.setAccessible(true);
        m.invoke(js, ticket);
    }

    // ---- apply for an invoice -------------------------------------------------------------

    @Test
    public void appliesForAnInvoiceOfAFinishedOrderThroughTheCaptchaPage() throws Exception {
        // Builds the order before any screen opens, so the list screen loads it on its first
        // request.
        String orderId = finishedOrder();
        Store.Order order = StandIn.server().store().order(orderId);

        MyHomeInvoiceActivity hub = Robolectric.buildActivity(MyHomeInvoiceActivity.class).setup().get();
        // The hub starts the order list with a plain startActivity, read back from the shadow.
        click(hub.findViewById(R.id.rl_open_invoice));
        Intent toList = shadowOf(hub).getNextStartedActivity();
        assertEquals(SureOrderToInvoiceActivity.class.getName(), toList.getComponent().getClassName());

        SureOrderToInvoiceActivity list = Robolectric.buildActivity(SureOrderToInvoiceActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_right);
        // the order and the end-of-list row
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // A row click updates the count directly, with no looper idle needed before reading
        // tv_quantity.
        row(rows, 0).itemView.performClick();
        assertEquals("1", text(list, R.id.tv_quantity));
        click(list.findViewById(R.id.tv_ok));
        Intent toApply = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyInvoiceActivity.class.getName(), toApply.getComponent().getClassName());
        // The chosen order ids travel to the form as a string list under "idList".
        assertEquals(Arrays.asList(orderId), toApply.getStringArrayListExtra("idList"));

        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class, toApply).setup().get();
        // Waits until the form has loaded the count of orders from the server and has not closed
        // itself.
        StandIn.idleUntil(() -> !apply.isFinishing() && text(apply, R.id.tv_number).equals("含1个订单"));
        type(apply, R.id.et_company_name, "某某科技有限公司");
        type(apply, R.id.et_company_number, "91110000123456789X");
        type(apply, R.id.et_mailbox, "fp@example.com");
        // Valid company details make the form open the captcha page instead of submitting
        // directly.
        click(apply.findViewById(R.id.tv_ok));
        Intent toCaptcha = shadowOf(apply).getNextStartedActivity();
        assertEquals(RjRzWebActivity.class.getName(), toCaptcha.getComponent().getClassName());

        RjRzWebActivity web = Robolectric.buildActivity(RjRzWebActivity.class, toCaptcha).setup().get();
        // Submitting happens only after the page reports a ticket; the page then closes and opens
        // the result screen.
        passCaptcha(web, "ticket-1");
        StandIn.idleUntil(web::isFinishing);
        Intent toResult = shadowOf(web).getNextStartedActivity();
        assertEquals(BillResultActivity.class.getName(), toResult.getComponent().getClassName());
        // The "source" extra is "2" on this path; the result screen uses it for its title,
        // asserted below.
        assertEquals("2", toResult.getStringExtra("source"));
        // the application screen closes with the captcha page
        assertTrue(apply.isFinishing());

        // Index 0 is this invoice, since the user was created in setUp with no invoices.
        Map<String, Object> inv = user().invoices.get(0);
        assertEquals("某某科技有限公司", inv.get("gmfmc"));
        assertEquals("91110000123456789X", inv.get("gmfnsrsbh"));
        assertEquals("32", inv.get("fplx"));
        assertEquals(Arrays.asList(orderId), inv.get("order_id"));
        // Reads the field again on the record fetched before the flow, which now shows the order
        // as invoiced.
        assertTrue(order.invoiced);

        BillResultActivity result = Robolectric.buildActivity(BillResultActivity.class, toResult).setup().get();
        assertEquals("申请发票", text(result, R.id.tv_title));
        click(result.findViewById(R.id.tv_back));
        assertEquals(InvoiceHistoryActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // an invoiced order is no longer offered
        SureOrderToInvoiceActivity again = Robolectric.buildActivity(SureOrderToInvoiceActivity.class).setup().get();
        // Built with no intent; the empty-list view proves the invoiced order was left out.
        StandIn.idleUntil(() -> again.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }

    @Test
    public void applicationFormChecksFieldsAndFillsFromTheChosenHead() throws Exception {
        String orderId = finishedOrder();
        // Opens the form directly with the extras it reads, skipping the order list.
        Intent intent = new Intent(app, ApplyInvoiceActivity.class)
                .putStringArrayListExtra("idList", new ArrayList<>(Arrays.asList(orderId))).putExtra("money", "300").putExtra("type", "1");
        // The controller is kept so the test can later stop and restart the screen, as leaving for
        // the head form and coming back would.
        org.robolectric.android.controller.ActivityController<ApplyInvoiceActivity> screen = Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup();
        ApplyInvoiceActivity apply = screen.get();
        // Lets the form's start-up requests and posted work finish before any press.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // no heads yet: the picker only offers to add one
        click(apply.findViewById(R.id.iv_select_1));
        // With no saved heads, the picker is the two-button dialog rather than the list dialog.
        Dialog noHeads = ShadowDialog.getLatestDialog();
        assertTrue(noHeads instanceof BotTitleDialog2);
        click(noHeads.findViewById(R.id.tv_yes_dialog));
        // The head form is started for a result; this intent is handed back in receiveResult below
        // so the form can match the reply.
        Intent add = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(InvoiceAddHeadActivity.class.getName(), add.getComponent().getClassName());

        // company form: name, then tax number, then email are required, first missing one named
        click(apply.findViewById(R.id.tv_ok));
        // Each press reports only the first empty field in the order name, tax number, email, so
        // the fields are filled one at a time.
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_company_name, "某某科技有限公司");
        click(apply.findViewById(R.id.tv_ok));
        assertEquals("请填写公司税号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_company_number, "91110000123456789X");
        click(apply.findViewById(R.id.tv_ok));
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast());
        Intent started = latestStarted(apply);
        // The drained queue must hold no captcha page, since validation failed before submitting.
        assertTrue(started == null || !RjRzWebActivity.class.getName().equals(started.getComponent().getClassName()));

        // a person needs no tax number; a special invoice (31) can't go to a person
        ((android.widget.RadioButton) apply.findViewById(R.id.rb_personal)).setChecked(true);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_personal).getVisibility());
        ((android.widget.RadioButton) apply.findViewById(R.id.rb_personal_2)).setChecked(true);
        // Choosing rb_personal_2 switches the body back to company and locks the personal choice.
        assertTrue(((android.widget.RadioButton) apply.findViewById(R.id.rb_enterprise)).isChecked());
        assertFalse(apply.findViewById(R.id.rb_personal).isClickable());

        // the company head saved on the head screen fills the form when picked
        screen.pause().stop();
        // Saves a company head marked default, which the form then fills from.
        saveHead("1", "另一家公司", "91440300MA5XXXXX1", "2");
        // 1001 is the result code the head form sets, as saveHead asserts.
        shadowOf(apply).receiveResult(add, 1001, null);
        screen.restart().start().resume();
        // The default head's name arrives only after the reload finishes on the server.
        StandIn.idleUntil(() -> text(apply, R.id.et_company_name).equals("另一家公司"));
        click(apply.findViewById(R.id.iv_select_1));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Now that a head exists, the picker lists heads instead of offering to add one.
        assertTrue(picker instanceof BotListBillDialog);
        picker.dismiss();

        // the money detail lists the order with its amount
        click(apply.findViewById(R.id.ll_money_details));
        Intent money = latestStarted(apply);
        assertEquals(InvoiceMoneyDetailsActivity.class.getName(), money.getComponent().getClassName());
        InvoiceMoneyDetailsActivity details = Robolectric.buildActivity(InvoiceMoneyDetailsActivity.class, money).setup().get();
        // One order gives one invoice in the money detail's count.
        StandIn.idleUntil(() -> text(details, R.id.tv_number).equals("发票数量1张"));
    }

    @Test
    public void selectAllCountsTheOrdersNotTheListEndAndTogglesOff() throws Exception {
        // Two orders give two order rows plus the end row, hence 3 below.
        Store.Order a = StandIn.server().store().order(finishedOrder());
        Store.Order b = StandIn.server().store().order(finishedOrder());
        SureOrderToInvoiceActivity list = Robolectric.buildActivity(SureOrderToInvoiceActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_right);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3);

        // nothing chosen: applying opens nothing
        click(list.findViewById(R.id.tv_ok));
        // With no order chosen, the apply button starts nothing.
        assertNull(latestStarted(list));

        // The image toggles select-all. It counts 2, not 3, because the end row is not an order,
        // and the money is the formatted sum of both totals.
        click(list.findViewById(R.id.image));
        assertEquals("2", text(list, R.id.tv_quantity));
        assertEquals(com.zentetec.mapleleaftrip.utils.CommonUtils.formatMoney(a.total + b.total), text(list, R.id.tv_money));
        click(list.findViewById(R.id.tv_ok));
        Intent toApply = latestStarted(list);
        // Both order ids travel to the form.
        assertEquals(2, toApply.getStringArrayListExtra("idList").size());

        // a second press clears the choice; a row can then be chosen alone
        click(list.findViewById(R.id.image));
        assertEquals("0", text(list, R.id.tv_quantity));
        // Row 1 is the second order; choosing it alone gives a count of 1.
        click(row(rows, 1).itemView);
        assertEquals("1", text(list, R.id.tv_quantity));
    }

    @Test
    public void listEndIsNoOrderToChoose() throws Exception {
        finishedOrder();
        SureOrderToInvoiceActivity list = Robolectric.buildActivity(SureOrderToInvoiceActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_right);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The count is read before the press so the assertion holds whatever it starts at.
        String chosen = text(list, R.id.tv_quantity);
        // Row 1 is the end row after the single order; pressing it must not change the choice.
        click(row(rows, 1).itemView);
        assertEquals(chosen, text(list, R.id.tv_quantity));
        click(list.findViewById(R.id.tv_ok));
        // Still nothing chosen, so applying opens nothing.
        assertNull(latestStarted(list));
    }

    /** Saves a head through the head form as the head screen opens it for adding. */
    private void saveHead(String kind, String name, String taxNo, String isDefault) throws Exception {
        // "type" "1" is the extra used here for adding; the head screen's edit intent carries "2"
        // instead, as a later test shows.
        Intent add = new Intent(app, InvoiceAddHeadActivity.class).putExtra("type", "1");
        InvoiceAddHeadActivity form = Robolectric.buildActivity(InvoiceAddHeadActivity.class, add).setup().get();
        // Kind "2" fills the personal name only and ignores taxNo; any other kind fills company
        // name and tax number.
        if ("2".equals(kind)) {
            ((android.widget.RadioButton) form.findViewById(R.id.rb_personal)).setChecked(true);
            type(form, R.id.et_personal_name, name);
        } else {
            type(form, R.id.et_company_name, name);
            type(form, R.id.et_company_number, taxNo);
        }
        // isDefault "2" presses the default toggle once before saving.
        if ("2".equals(isDefault)) click(form.findViewById(R.id.iv_default));
        click(form.findViewById(R.id.tv_ok));
        // The form closes only after the server accepts the head.
        StandIn.idleUntil(form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());
    }

    // ---- invoice heads --------------------------------------------------------------------

    @Test
    public void addsHeadsMakesOneTheDefaultAndDeletesOne() throws Exception {
        // Company head saved as default, then a person head not marked default; the store keeps
        // them in that order.
        saveHead("1", "某某科技有限公司", "91110000123456789X", "2");
        saveHead("2", "张三", "", "1");
        assertEquals(2, user().invoiceHeads.size());
        assertEquals("2", user().invoiceHeads.get(0).get("isDefault"));
        assertEquals("2", user().invoiceHeads.get(1).get("type"));

        InvoiceHeadActivity heads = Robolectric.buildActivity(InvoiceHeadActivity.class).setup().get();
        RecyclerView list = heads.findViewById(R.id.lv_list);
        // Two rows, one per head, with no end row in this list.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // the person becomes the default, the company stops being it
        click(row(list, 1).itemView.findViewById(R.id.ll_default));
        StandIn.idleUntil(() -> "2".equals(user().invoiceHeads.get(1).get("isDefault")));
        assertEquals("1", user().invoiceHeads.get(0).get("isDefault"));

        // editing opens the form with the head's values
        click(row(list, 0).itemView.findViewById(R.id.image1));
        // Edit opens the form for a result, passing the head's values as extras.
        Intent edit = shadowOf(heads).getNextStartedActivityForResult().intent;
        assertEquals("2", edit.getStringExtra("type"));
        assertEquals("91110000123456789X", edit.getStringExtra("companyNumber"));

        // deleting asks first, showing the tax number (or the personal label)
        click(row(list, 1).itemView.findViewById(R.id.tv_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DeleteBillDialog);
        assertEquals("个人/非企业单位", ((TextView) ask.findViewById(R.id.tv_number)).getText().toString());
        click(ask.findViewById(R.id.dialog_commit_btn));
        StandIn.idleUntil(() -> !ask.isShowing());
        // Deleting sets the head's "enable" to "0" on the store rather than removing it, so index
        // 1 still exists.
        assertEquals("0", user().invoiceHeads.get(1).get("enable"));
    }

    @Test
    public void headFormRequiresNameAndTaxNumber() throws Exception {
        Intent add = new Intent(app, InvoiceAddHeadActivity.class).putExtra("type", "1");
        InvoiceAddHeadActivity form = Robolectric.buildActivity(InvoiceAddHeadActivity.class, add).setup().get();
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        // A name of spaces is rejected the same as an empty one.
        type(form, R.id.et_company_name, "  ");
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_company_name, "某某科技有限公司");
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请填写公司税号", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) form.findViewById(R.id.rb_personal)).setChecked(true);
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请填写个人名称", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // No save reached the server, so the user still has no heads.
        assertTrue(user().invoiceHeads.isEmpty());
    }

    // ---- history and one invoice ----------------------------------------------------------

    /** Applies for an invoice of the order as the captcha page submits it. */
    private void applyFor(String orderId) throws Exception {
        // The same map the application form hands to the captcha page as JSON: a person body with
        // name, email and fplx "32".
        Map<String, Object> form = new HashMap<>();
        form.put("orderIdList", Arrays.asList(orderId));
        form.put("bodyType", "2");
        form.put("gmfmc", "张三");
        form.put("gmfdzyx", "zs@example.com");
        form.put("fplx", "32");
        Intent intent = new Intent(app, RjRzWebActivity.class).putExtra("url", StandIn.server().baseUrl() + "page/captcha")
                .putExtra("mapJson", new com.google.gson.Gson().toJson(form)).putExtra("addOrModify", "1");
        RjRzWebActivity web = Robolectric.buildActivity(RjRzWebActivity.class, intent).setup().get();
        passCaptcha(web, "ticket-2");
        // The page closes once the server has stored the invoice.
        StandIn.idleUntil(web::isFinishing);
    }

    @Test
    public void historyOpensAnInvoiceThatCanBeVoidedAndItsOrderOfferedAgain() throws Exception {
        String orderId = finishedOrder();
        applyFor(orderId);

        MyHomeInvoiceActivity hub = Robolectric.buildActivity(MyHomeInvoiceActivity.class).setup().get();
        click(hub.findViewById(R.id.rl_history_invoice));
        Intent toHistory = shadowOf(hub).getNextStartedActivity();
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class, toHistory).setup().get();
        RecyclerView list = history.findViewById(R.id.lv_list);
        // One invoice row plus the end row.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder h = row(list, 0);
        assertEquals("张三", ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        h.itemView.performClick();
        // The history starts the invoice screen for a result, so the list can react when the
        // invoice changes.
        Intent toInvoice = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(InvoiceParticularsActivity.class.getName(), toInvoice.getComponent().getClassName());

        InvoiceParticularsActivity invoice = Robolectric.buildActivity(InvoiceParticularsActivity.class, toInvoice).setup().get();
        // The status text appears only after the invoice loads from the server.
        StandIn.idleUntil(() -> text(invoice, R.id.tv_status).equals("已开票"));
        assertEquals("含1个订单", text(invoice, R.id.tv_number));

        click(invoice.findViewById(R.id.tv_r));
        StandIn.idleUntil(() -> "已重新发送至邮箱".equals(ShadowToast.getTextOfLatestToast()));
        // Resending records the address it went to on the store's invoice.
        assertEquals("zs@example.com", user().invoices.get(0).get("sentTo"));

        click(invoice.findViewById(R.id.tv_l));
        // tv_l asks first; rl_right in that dialog confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_right));
        StandIn.idleUntil(() -> text(invoice, R.id.tv_status).equals("已红冲"));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.tv_r_2).getVisibility());
        // Once the invoice is voided, the order is free again, and the reissue button appears.
        assertFalse(StandIn.server().store().order(orderId).invoiced);


        SureOrderToInvoiceActivity offer = Robolectric.buildActivity(SureOrderToInvoiceActivity.class).setup().get();
        RecyclerView rows = offer.findViewById(R.id.recyclerview_right);
        // The order is offered again: its row plus the end row.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** The invoice history after one application: the invoice's row and the end row after it. */
    private InvoiceHistoryActivity historyOfOneInvoice() throws Exception {
        applyFor(finishedOrder());
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.lv_list);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Clears anything started during setup, so the caller's latestStarted sees only its own
        // press.
        latestStarted(history);
        return history;
    }

    @Test
    public void historyEndOpensNoInvoice() throws Exception {
        InvoiceHistoryActivity history = historyOfOneInvoice();
        RecyclerView list = history.findViewById(R.id.lv_list);
        // Row 1 is the end row, which opens nothing.
        click(row(list, 1).itemView);
        assertNull(latestStarted(history));
    }

    @Test
    public void invoiceNamesItsType() throws Exception {
        InvoiceHistoryActivity history = historyOfOneInvoice();
        RecyclerView list = history.findViewById(R.id.lv_list);
        click(row(list, 0).itemView);
        InvoiceParticularsActivity invoice = Robolectric.buildActivity(InvoiceParticularsActivity.class, latestStarted(history)).setup().get();
        StandIn.idleUntil(() -> text(invoice, R.id.tv_status).equals("已开票"));
        // The type text shown for an invoice applied for with fplx "32".
        assertEquals("电子普票", text(invoice, R.id.tv_invoice_type));
    }

    @Test
    public void reissueNeedsChangedDetailsAndBillsTheOrderAgain() throws Exception {
        String orderId = finishedOrder();
        applyFor(orderId);
        String invoiceId = String.valueOf(user().invoices.get(0).get("id"));
        // Opens the invoice screen directly by its "Id" extra.
        Intent open = new Intent(app, InvoiceParticularsActivity.class).putExtra("Id", invoiceId);
        InvoiceParticularsActivity invoice = Robolectric.buildActivity(InvoiceParticularsActivity.class, open).setup().get();
        StandIn.idleUntil(() -> text(invoice, R.id.tv_status).equals("已开票"));
        click(invoice.findViewById(R.id.tv_l));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_right));
        StandIn.idleUntil(() -> text(invoice, R.id.tv_status).equals("已红冲"));

        // The reissue button opens the application form filled from the voided invoice.
        click(invoice.findViewById(R.id.tv_r_2));
        Intent toReissue = latestStarted(invoice);
        assertEquals(ApplyInvoiceActivity.class.getName(), toReissue.getComponent().getClassName());
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class, toReissue).setup().get();
        assertEquals("张三", text(apply, R.id.et_personal_name));
        assertEquals("zs@example.com", text(apply, R.id.et_mailbox));

        // the same details can't be issued again
        click(apply.findViewById(R.id.tv_ok));
        // The warning shows in a dialog, so its whole view tree is searched for text starting with
        // that message.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该信息与原开票信息相同"));
        assertNull(latestStarted(apply));

        type(apply, R.id.et_personal_name, "李四");
        click(apply.findViewById(R.id.tv_ok));
        Intent toCaptcha = latestStarted(apply);
        // The changed details go through the captcha page as a modification.
        assertEquals("2", toCaptcha.getStringExtra("addOrModify"));
        RjRzWebActivity web = Robolectric.buildActivity(RjRzWebActivity.class, toCaptcha).setup().get();
        passCaptcha(web, "ticket-3");
        StandIn.idleUntil(web::isFinishing);
        Map<String, Object> inv = user().invoices.get(0);
        // The same invoice id is kept and its buyer name replaced, and the order counts as
        // invoiced again.
        assertEquals(invoiceId, String.valueOf(inv.get("id")));
        assertEquals("李四", inv.get("gmfmc"));
        assertTrue(StandIn.server().store().order(orderId).invoiced);
    }

    /** Choosing the orders again while the server can't be reached tells the user the request failed. */
    @Test
    public void reselectingOrdersWithoutTheServerSaysSo() throws Exception {
        applyFor(finishedOrder());
        String invoiceId = String.valueOf(user().invoices.get(0).get("id"));
        Map<String, String> ask = new HashMap<>();
        ask.put("Id", invoiceId);
        // the invoice as its detail screen reads it
        com.zentetec.mapleleaftrip.model.InvoiceParticularsBean invoice = ApiManager.getInstence().getDailyServiceJava(app).checkInvoice(ask).toBlocking().first();
        Intent open = new Intent(app, InvoiceReapplyActivity.class).putExtra("Id", invoiceId).putExtra("uid", userId).putExtra("data", invoice.getData());
        InvoiceReapplyActivity screen = Robolectric.buildActivity(InvoiceReapplyActivity.class, open).setup().get();
        // The tab layout's first child holds the tab views; child 1 is the second tab, whose
        // fragment holds the reselect button.
        click(((android.view.ViewGroup) ((CommonTabLayout) screen.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        View again = screen.getSupportFragmentManager().findFragmentByTag("InvoiceReapplyFragment2").getView().findViewById(R.id.tv_ok);
        // Stopping the server before the press makes the request fail, which the screen reports
        // with a toast.
        StandIn.server().stop();
        click(again);
        StandIn.idleUntil(() -> "当前网络不可用，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first text view under root whose text starts with prefix. */
    private static TextView findText(View root, String prefix) {
        // Checks root before its children, so the match nearest the top in depth-first order wins;
        // returns null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) root).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        return null;
    }
}
