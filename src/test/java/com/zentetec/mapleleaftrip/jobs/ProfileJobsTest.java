/*
 * Robolectric tests that drive the Me tab's screens the way a user would: log in, build an
 * activity, tap views with click, enter text, and hand back gallery results. After each step, a
 * test waits through StandIn.idleUntil for a visible sign and then checks three things: the next
 * started intent, the latest toast, and the records in the server's Store. Orders and favourites
 * are created by calling ApiManager's service directly, so the screens under test find real data.
 * Two pieces of state outlive a single test: DAYS_AHEAD, which spreads bookings over distinct
 * dates, and the "login_pref" shared preferences, where the app keeps the session and the Home
 * tab's search. The recursive view walkers shows, findText and editTexts find rows and fields by
 * their text or type rather than by id.
 */
package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.AuthenticationCenterActivity;
import com.zentetec.mapleleaftrip.activity.CheckOrderWebActivity;
import com.zentetec.mapleleaftrip.activity.CollectionListActivity;
import com.zentetec.mapleleaftrip.activity.DistinguishDriverActivity;
import com.zentetec.mapleleaftrip.activity.DistinguishIDCardActivity;
import com.zentetec.mapleleaftrip.activity.GrowthValueActivity;
import com.zentetec.mapleleaftrip.activity.InfoActivity;
import com.zentetec.mapleleaftrip.activity.InfoListActivity;
import com.zentetec.mapleleaftrip.activity.MailBoxActivity;
import com.zentetec.mapleleaftrip.activity.MyContactActivity;
import com.zentetec.mapleleaftrip.activity.MyVipWebActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.QianDaoWebActivity;
import com.zentetec.mapleleaftrip.activity.ServiceActivity;
import com.zentetec.mapleleaftrip.activity.WebShareActivity;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.feedback.MyFeedbackActivity;
import com.zentetec.mapleleaftrip.fragment.MeFragment;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.violation.views.MyViolationRecordActivity;
import com.zentetec.mapleleaftrip.mvp.violation.views.PendingVioLationDetailActivity;
import com.zentetec.mapleleaftrip.mvp.violation.views.PendingViolationDetailFYActivity;
import com.zentetec.mapleleaftrip.mvp.violation.views.PendingViolationDetailSelfActivity;
import com.zentetec.mapleleaftrip.mvp.violation.views.ProcessedViolationDetailSelfActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

/** The Me tab's own jobs (violations, papers, e-mail, contact, messages, favourites, member centre, service). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the first tap of each test is not swallowed by the click
        // guard that click() also resets.
        StandIn.enableClicks();
        StandIn.server();
    }

    // ---- traffic violations ------------------------------------------------------------------

    @Test
    public void violationIsListedHandledByTheUserAndClosedWithAProofPhoto() throws Exception {
        // Each test logs in with its own phone number, so its user record in the Store starts
        // without the rows that other tests create.
        String phone = "13912380001";
        StandIn.logIn(phone);
        String orderNumber = bookOrder();
        Store store = StandIn.server().store();
        // The order number ties the violation to a booking this user really made; the returned id
        // is later used to find the same record through violation().
        String id = store.addViolation(orderNumber, "京A12345", "2025-10-02 08:30", "北京", "长安街与西单路口", "闯红灯", "1625", 6, 200);

        Activity list = Robolectric.buildActivity(MyViolationRecordActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lv_list);
        // Both counts are required: the adapter can know about the row before the RecyclerView has
        // laid out the child that getChildAt(0) returns.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(shows(rows, "京A12345"));
        assertTrue(shows(rows, "待处理"));
        click(rows.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PendingVioLationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Rows of this list pass the pending mode as 0; the detail screen is then built from this
        // exact intent.
        assertEquals(0, detail.getIntExtra("wz_process_mode", -1));

        Activity choose = Robolectric.buildActivity(PendingVioLationDetailActivity.class, detail).setup().get();
        StandIn.idleUntil(() -> shows(choose.getWindow().getDecorView(), "闯红灯"));
        assertTrue(shows(choose.getWindow().getDecorView(), orderNumber));
        // rl_self chooses handling by the user; the choosing screen finishes and hands over to the
        // self-handling screen.
        click(choose.findViewById(R.id.rl_self));
        StandIn.idleUntil(choose::isFinishing);
        Intent self = shadowOf(choose).getNextStartedActivity();
        assertEquals(PendingViolationDetailSelfActivity.class.getName(), self.getComponent().getClassName());

        ActivityController<PendingViolationDetailSelfActivity> c = Robolectric.buildActivity(PendingViolationDetailSelfActivity.class, self).setup();
        PendingViolationDetailSelfActivity proof = c.get();
        StandIn.idleUntil(() -> shows(proof.getWindow().getDecorView(), "1625"));
        // Submitting with no proof picture is refused at once, before any wait, with the
        // upload-proof toast.
        click(proof.findViewById(R.id.rl_self));
        assertEquals("请上传违章处理凭证", ShadowToast.getTextOfLatestToast());
        RecyclerView pics = proof.findViewById(R.id.rv_addpic);
        // Before any pick, the picture list holds a single row; tapping it opens the dialog whose
        // btn_gal leads to the gallery.
        StandIn.idleUntil(() -> pics.getChildCount() == 1);
        click(pics.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gal));
        Intent gallery = shadowOf(proof).getNextStartedActivity();
        Intent picked = new Intent();
        ArrayList<String> images = new ArrayList<>();
        images.add(photo("ticket.jpg"));
        // The picked paths travel under "select_result" as a string list, the extra the screen
        // reads back from the gallery result.
        picked.putStringArrayListExtra("select_result", images);
        shadowOf(proof).receiveResult(gallery, Activity.RESULT_OK, picked);
        // One picked picture plus the row that adds more makes two adapter items.
        StandIn.idleUntil(() -> pics.getAdapter().getItemCount() == 2);
        click(proof.findViewById(R.id.rl_self));
        StandIn.idleUntil(proof::isFinishing);
        Map<String, Object> v = violation(store, phone, id);
        // In the Store, state 1 marks the violation handled and mode 1 marks handling by the user;
        // exactly one proof photo must be attached.
        assertEquals(1, v.get("state"));
        assertEquals(1, v.get("mode"));
        assertEquals(1, ((List<?>) v.get("photos")).size());
    }

    @Test
    public void violationHandlingIsChosenOnceAndRowsOpenTheScreenOfTheirStateAndMode() throws Exception {
        String phone = "13912380002";
        StandIn.logIn(phone);
        Store store = StandIn.server().store();
        String order = bookOrder();
        // This violation is chosen for company handling below, and its stored mode becomes 2.
        String byCompany = store.addViolation(order, "京B22222", "2025-10-03 09:00", "北京", "三环主路", "超速20%以下", "1303", 3, 200);

        // the company handles it: the pending company screen opens and the choice is stored
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PendingVioLationDetailActivity.class);
        detail.putExtra("violation_id", byCompany);
        // A hand-built intent that carries the same extras a list row sends: the violation id and
        // pending mode 0.
        detail.putExtra("wz_process_mode", 0);
        Activity first = Robolectric.buildActivity(PendingVioLationDetailActivity.class, detail).setup().get();
        StandIn.idleUntil(() -> shows(first.getWindow().getDecorView(), "超速20%以下"));
        click(first.findViewById(R.id.rl_fy));
        StandIn.idleUntil(first::isFinishing);
        assertEquals(PendingViolationDetailFYActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Choosing company handling stores mode 2 on the server record, while the screen moves on
        // to the company screen.
        assertEquals(2, violation(store, phone, byCompany).get("mode"));

        // a second choice (a screen left open elsewhere) is refused and the screen stays
        Activity second = Robolectric.buildActivity(PendingVioLationDetailActivity.class, detail).setup().get();
        StandIn.idleUntil(() -> shows(second.getWindow().getDecorView(), "超速20%以下"));
        click(second.findViewById(R.id.rl_self));
        // The refusal toast comes from the server's answer, so the test waits for it instead of
        // reading it straight after the tap.
        StandIn.idleUntil(() -> "该违章已选择处理方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(2, violation(store, phone, byCompany).get("mode"));

        // rows: pending + company -> pending company screen; handled + by the user -> processed self screen, with the type icon
        String handled = store.addViolation(order, "京B22222", "2025-10-04 18:00", "北京", "西直门", "违停", "1039", 0, 100);
        // Changing the record's map in place is enough, because the list screen reads the Store
        // afresh when it loads.
        violation(store, phone, handled).put("mode", 1);
        violation(store, phone, handled).put("state", 1);
        ActivityController<MyViolationRecordActivity> records = Robolectric.buildActivity(MyViolationRecordActivity.class).setup();
        Activity list = records.get();
        RecyclerView rows = list.findViewById(R.id.lv_list);
        StandIn.idleUntil(() -> rows.getChildCount() == 2);
        // The handled violation is listed first, at index 0, and the company-handled one second.
        assertTrue(shows(rows.getChildAt(0), "已处理"));
        click(rows.getChildAt(0));
        Intent processed = shadowOf(list).getNextStartedActivity();
        assertEquals(ProcessedViolationDetailSelfActivity.class.getName(), processed.getComponent().getClassName());
        // The processed self screen is opened with showType set, so it draws the icon for the kind
        // of handling.
        assertTrue(processed.getBooleanExtra("showType", false));
        assertEquals(handled, processed.getStringExtra("violation_id"));
        // Pausing and resuming lets the next tap start another screen, since a screen starts one
        // other at a time.
        records.pause().resume(); // back from that screen (a screen starts one other at a time)
        click(rows.getChildAt(1));
        assertEquals(PendingViolationDetailFYActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        records.pause().resume();
        // tv_else opens the screen with the rules for handling violations.
        click(list.findViewById(R.id.tv_else)); // 违章处理说明
        next(list, com.zentetec.mapleleaftrip.mvp.violation.views.ViolationRuleActivity.class);
    }

    // ---- verify identity ----------------------------------------------------------------------------

    @Test
    public void identityCardThenDrivingLicenceAreTypedInAndVerified() throws Exception {
        String phone = "13912380011";
        StandIn.logIn(phone);
        ActivityController<AuthenticationCenterActivity> c = Robolectric.buildActivity(AuthenticationCenterActivity.class).setup();
        AuthenticationCenterActivity centre = c.get();
        TextView idState = centre.findViewById(R.id.tv_sfz_type);
        // "去认证" on the identity row is the sign that the centre has loaded the user's state and
        // found no card yet.
        StandIn.idleUntil(() -> "去认证".equals(idState.getText().toString()));
        // The driving-licence row is refused with a toast until the identity card is verified.
        click(centre.findViewById(R.id.rl_jsz));
        assertEquals("请您先进行身份认证", ShadowToast.getTextOfLatestToast());
        click(centre.findViewById(R.id.rl_sfz));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(DistinguishIDCardActivity.class.getName(), open.getComponent().getClassName());
        // Pausing the centre mimics leaving it for the card screen; the resume further down brings
        // it back and reloads.
        c.pause();

        // the OCR stand-in reads nothing: the user picks both sides and types the details
        ActivityController<DistinguishIDCardActivity> idc = Robolectric.buildActivity(DistinguishIDCardActivity.class, open).setup();
        DistinguishIDCardActivity id = idc.get();
        // Both sides of the card must be picked before the form is accepted; pickPhoto runs the
        // gallery round trip for each.
        pickPhoto(idc, R.id.rl_sfz_zm);
        pickPhoto(idc, R.id.rl_sfz_bm);
        ((EditText) id.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) id.findViewById(R.id.et_card_number)).setText("11010519900307451X");
        ((TextView) id.findViewById(R.id.et_card_date)).setText("2035-03-07");
        // ll_xy marks consent to the verification agreement; without it, tv_ok only shows the
        // consent toast, as the next test shows.
        click(id.findViewById(R.id.ll_xy));
        click(id.findViewById(R.id.tv_ok));
        StandIn.idleUntil(id::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.User u = StandIn.server().store().userByPhone(phone);
        // The user record is a live object in the Store, so the test can read the server's stored
        // values straight after the screen finishes.
        assertEquals("11010519900307451X", u.idCard);
        assertEquals("李雷", u.name);
        assertEquals("2035-03-07", u.papers.get("idCardDate"));

        c.resume();
        // Once the centre resumes and reloads, the identity row reads "已上传" and the licence row
        // opens.
        StandIn.idleUntil(() -> "已上传".equals(idState.getText().toString()));
        click(centre.findViewById(R.id.rl_jsz));
        Intent driverOpen = shadowOf(centre).getNextStartedActivity();
        assertEquals(DistinguishDriverActivity.class.getName(), driverOpen.getComponent().getClassName());
        // The licence screen is told the verified card's name through "userName" and shows it as
        // the prefilled name.
        assertEquals("李雷", driverOpen.getStringExtra("userName"));
        c.pause();

        ActivityController<DistinguishDriverActivity> dc = Robolectric.buildActivity(DistinguishDriverActivity.class, driverOpen).setup();
        DistinguishDriverActivity driver = dc.get();
        assertEquals("李雷", ((EditText) driver.findViewById(R.id.et_name)).getText().toString());
        pickPhoto(dc, R.id.rl_cg_zm);
        pickPhoto(dc, R.id.rl_cg_fm);
        ((EditText) driver.findViewById(R.id.et_card_number)).setText("11010519900307451X");
        ((TextView) driver.findViewById(R.id.et_card_date)).setText("2031-06-01");
        ((EditText) driver.findViewById(R.id.et_archives_number)).setText("110100123456");
        click(driver.findViewById(R.id.ll_xy));
        click(driver.findViewById(R.id.tv_ok));
        StandIn.idleUntil(driver::isFinishing);
        assertEquals("11010519900307451X", u.driverLicence);
        assertEquals("110100123456", u.papers.get("fileNumber"));
        // The Store records driverType "1" for a licence sent from this screen.
        assertEquals("1", u.papers.get("driverType"));
        c.resume();
        // The licence row of the centre must also switch to "已上传" after the second resume.
        StandIn.idleUntil(() -> "已上传".equals(((TextView) centre.findViewById(R.id.tv_jsz_type)).getText().toString()));
    }

    @Test
    public void papersAreRefusedWithoutConsentWithAWrongCheckDigitOrInAnotherName() throws Exception {
        String phone = "13912380012";
        StandIn.logIn(phone);
        Store.User u = StandIn.server().store().userByPhone(phone);
        // Built without extras: the card screen works without being opened from the centre.
        ActivityController<DistinguishIDCardActivity> idc = Robolectric.buildActivity(DistinguishIDCardActivity.class).setup();
        DistinguishIDCardActivity id = idc.get();
        pickPhoto(idc, R.id.rl_sfz_zm);
        pickPhoto(idc, R.id.rl_sfz_bm);
        ((EditText) id.findViewById(R.id.et_name)).setText("韩梅梅");
        ((EditText) id.findViewById(R.id.et_card_number)).setText("110101198505123018");
        ((TextView) id.findViewById(R.id.et_card_date)).setText("长期");
        click(id.findViewById(R.id.tv_ok));
        // Consent is checked before the card number, so this toast appears even though the number
        // is also invalid.
        assertEquals("请阅读并同意认证协议", ShadowToast.getTextOfLatestToast());
        click(id.findViewById(R.id.ll_xy));
        click(id.findViewById(R.id.tv_ok));
        // The last character is a check digit. For 110101198505123019, the weighted sum of the
        // first 17 digits is 190, and 190 mod 11 is 3, which maps to 9. So the ending 8 fails and
        // 9 passes.
        StandIn.idleUntil(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(id.isFinishing());
        // A refused card leaves the stored card number as the empty string.
        assertEquals("", u.idCard);
        ((EditText) id.findViewById(R.id.et_card_number)).setText("110101198505123019");
        click(id.findViewById(R.id.tv_ok));
        // Changing only the number is enough, because consent and both photos are still set from
        // the first attempt.
        StandIn.idleUntil(id::isFinishing);
        assertEquals("110101198505123019", u.idCard);

        // the licence must be in the name of the verified card
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DistinguishDriverActivity.class).putExtra("userName", "韩梅");
        ActivityController<DistinguishDriverActivity> dc = Robolectric.buildActivity(DistinguishDriverActivity.class, open).setup();
        DistinguishDriverActivity driver = dc.get();
        pickPhoto(dc, R.id.rl_cg_zm);
        pickPhoto(dc, R.id.rl_cg_fm);
        ((EditText) driver.findViewById(R.id.et_card_number)).setText("110101198505123019");
        ((TextView) driver.findViewById(R.id.et_card_date)).setText("2030-01-01");
        ((EditText) driver.findViewById(R.id.et_archives_number)).setText("110100654321");
        click(driver.findViewById(R.id.ll_xy));
        click(driver.findViewById(R.id.tv_ok));
        StandIn.idleUntil(() -> "驾驶证姓名与身份证不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(driver.isFinishing());
        // The refused licence leaves the stored licence number empty.
        assertEquals("", u.driverLicence);
    }

    // ---- e-mail ---------------------------------------------------------------------------------

    @Test
    public void emailIsAddedFromTheVerificationCentre() throws Exception {
        String phone = "13912380003";
        StandIn.logIn(phone);
        Activity centre = Robolectric.buildActivity(AuthenticationCenterActivity.class).setup().get();
        TextView state = centre.findViewById(R.id.tv_yx_type);
        // "去完善" is the e-mail row's text while no address is stored.
        StandIn.idleUntil(() -> "去完善".equals(state.getText().toString()));
        click(centre.findViewById(R.id.rl_yx));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(MailBoxActivity.class.getName(), open.getComponent().getClassName());

        Activity mail = Robolectric.buildActivity(MailBoxActivity.class, open).setup().get();
        ((EditText) mail.findViewById(R.id.et_yx)).setText("li.lei@example.com");
        click(mail.findViewById(R.id.btn_commit));
        StandIn.idleUntil(mail::isFinishing);
        // The address the Store holds must be exactly the typed text.
        assertEquals("li.lei@example.com", StandIn.server().store().userByPhone(phone).email);
        // the centre hears of it (EventFinishActivityInfo) and loads again
        StandIn.idleUntil(() -> "已设置".equals(state.getText().toString()));
    }

    @Test
    public void emailMustBeGivenAndWellFormed() throws Exception {
        String phone = "13912380004";
        StandIn.logIn(phone);
        Activity mail = Robolectric.buildActivity(MailBoxActivity.class).setup().get();
        click(mail.findViewById(R.id.btn_commit));
        // An empty field is refused on the spot; this toast is read with no wait.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.et_yx)).setText("li.lei at example");
        click(mail.findViewById(R.id.btn_commit));
        // The badly formed address is refused only after a wait, and nothing is stored.
        StandIn.idleUntil(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mail.isFinishing());
        assertEquals("", StandIn.server().store().userByPhone(phone).email);
    }

    // ---- emergency contact ------------------------------------------------------------------------

    @Test
    public void emergencyContactIsSavedAndShownMaskedNextTime() throws Exception {
        String phone = "13912380005";
        StandIn.logIn(phone);
        Activity first = Robolectric.buildActivity(MyContactActivity.class).setup().get();
        // btn_commit becoming visible is the sign that the screen has loaded the user's contact
        // state.
        StandIn.idleUntil(() -> first.findViewById(R.id.btn_commit).getVisibility() == View.VISIBLE);
        ((EditText) first.findViewById(R.id.et_name)).setText("韩梅梅");
        ((EditText) first.findViewById(R.id.et_tel)).setText("13700001111");
        // With name and number typed, btn_edit is the button that saves; the test checks it is
        // visible before tapping it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_edit).getVisibility());
        click(first.findViewById(R.id.btn_edit));
        StandIn.idleUntil(first::isFinishing);
        assertEquals("添加联系人成功", ShadowToast.getTextOfLatestToast());
        Store.User u = StandIn.server().store().userByPhone(phone);
        // The contact is stored under "worryTel" (number) and "worryName" (name).
        assertEquals("13700001111", u.contact.get("worryTel"));

        // shown masked; saving a new name without touching the number keeps the real number
        Activity again = Robolectric.buildActivity(MyContactActivity.class).setup().get();
        EditText tel = again.findViewById(R.id.et_tel);
        // The stored number comes back masked: 13700001111 has its middle four digits 0000
        // replaced by ****, which the next line confirms.
        StandIn.idleUntil(() -> tel.getText().toString().contains("****"));
        assertFalse(tel.getText().toString().contains("0000"));
        ((EditText) again.findViewById(R.id.et_name)).setText("韩梅");
        click(again.findViewById(R.id.btn_edit));
        StandIn.idleUntil(again::isFinishing);
        // The masked text is not sent back, so the real number survives a save that only renames.
        assertEquals("13700001111", u.contact.get("worryTel"));
        assertEquals("韩梅", u.contact.get("worryName"));
    }

    @Test
    public void emergencyContactCannotBeTheUserHimself() throws Exception {
        String phone = "13912380006";
        StandIn.logIn(phone);
        Activity contact = Robolectric.buildActivity(MyContactActivity.class).setup().get();
        StandIn.idleUntil(() -> contact.findViewById(R.id.btn_commit).getVisibility() == View.VISIBLE);
        ((EditText) contact.findViewById(R.id.et_name)).setText("我自己");
        ((EditText) contact.findViewById(R.id.et_tel)).setText(phone);
        click(contact.findViewById(R.id.btn_edit));
        // Giving the user's own login phone as the contact is refused with a toast after a wait.
        StandIn.idleUntil(() -> "紧急联系人不能是本人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(contact.isFinishing());
        // With no contact saved, the user's contact map has no "worryTel" key at all.
        assertNull(StandIn.server().store().userByPhone(phone).contact.get("worryTel"));
    }

    // ---- messages -------------------------------------------------------------------------------

    @Test
    public void messageCentreListsActivitiesAndOpeningOneMarksItRead() throws Exception {
        String phone = "13912380007";
        StandIn.logIn(phone);
        Activity centre = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // each kind of message comes with its own answer
        StandIn.idleUntil(() -> "国庆出行季".equals(((TextView) centre.findViewById(R.id.tv_hd_1)).getText().toString())
                && "服务公告".equals(((TextView) centre.findViewById(R.id.tv_gg_1)).getText().toString()));
        // ll_hd opens the activities list, which the intent tags with type "1".
        click(centre.findViewById(R.id.ll_hd));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("type"));

        Activity list = Robolectric.buildActivity(InfoListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> rows.getChildCount() == 1);
        assertTrue(shows(rows, "国庆出行季"));
        // The message in the Store is found by title so the test can watch its read flag change as
        // the screen works.
        Map<String, Object> msg = StandIn.server().store().userByPhone(phone).messages.stream()
                .filter(m -> "国庆出行季".equals(m.get("title"))).findFirst().get();
        // Messages start unread, with read set to "0".
        assertEquals("0", msg.get("read"));
        click(rows.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebShareActivity.class.getName(), detail.getComponent().getClassName());
        WebShareActivity page = Robolectric.buildActivity(WebShareActivity.class, detail).setup().get();
        // The flag turns to "1" only once the detail page is opened, not when the list is shown.
        StandIn.idleUntil(() -> "1".equals(msg.get("read")));
        // the page shows the message's text
        android.webkit.WebView web = org.robolectric.util.ReflectionHelpers.getField(page, "mWebView");
        // The shadow web view only records the URL it was given, so the test fetches that URL's
        // body itself and looks for the message text in it.
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains(String.valueOf(msg.get("content"))));
    }

    /**
     * Reads the whole body at url as UTF-8 text; the try-with-resources closes the stream even
     * when the read throws.
     */
    private static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void allMessagesAreMarkedReadOnlyAfterConfirmingAndAnEmptyKindSaysSo() throws Exception {
        String phone = "13912380008";
        StandIn.logIn(phone);
        Store.User u = StandIn.server().store().userByPhone(phone);
        Activity centre = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // tv_all asks for confirmation in a dialog before anything changes.
        click(centre.findViewById(R.id.tv_all));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // While the dialog is open, every message is still unread.
        assertTrue(u.messages.stream().allMatch(m -> "0".equals(m.get("read"))));
        // rl_right is the confirming button of the dialog.
        click(ask.findViewById(R.id.rl_right));
        StandIn.idleUntil(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.messages.stream().allMatch(m -> "1".equals(m.get("read"))));

        // no system notice yet: the list says it is empty
        Intent notices = new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class).putExtra("type", "info");
        Activity list = Robolectric.buildActivity(InfoListActivity.class, notices).setup().get();
        // ll_no_order is the empty-list notice; the title confirms that the notice list, not
        // another kind, was opened.
        StandIn.idleUntil(() -> list.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        assertEquals("消息通知", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    // ---- favourites -----------------------------------------------------------------------------------

    @Test
    public void favouritesOpenFromTheMeTabSortedByTheSearchedCityBookOneAndOneIsRemoved() throws Exception {
        String phone = "13912380015";
        StandIn.logIn(phone);
        // Car 1001 is rented out in 北京, 上海 and 三亚; car 1005 only in 上海 and 三亚. This decides how
        // the two lists below split.
        favourite("1001"); // 北京, 上海, 三亚
        favourite("1005"); // 上海, 三亚
        Store.User u = StandIn.server().store().userByPhone(phone);

        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = c.get();
        Context app = RuntimeEnvironment.getApplication();
        // the home tab keeps its search (city, dates) for the other screens
        // (once the city's first store is filled in as the pick-up address)
        StandIn.idleUntil(() -> homeSearch(app).has("get_address") && !homeSearch(app).get("get_address").getAsString().isEmpty());
        click(main.findViewById(R.id.rb_user));
        // The Me tab's views exist only after rb_user switches to it; the silver-card name shows
        // that its user info has loaded.
        StandIn.idleUntil(() -> main.findViewById(R.id.tv_vip_name) != null
                && "银卡会员".equals(((TextView) main.findViewById(R.id.tv_vip_name)).getText().toString()));
        click(main.findViewById(R.id.ll_my_collection));
        Intent open = next(main, CollectionListActivity.class);
        // The favourites screen gets the searched city from the Me tab; the split below depends on
        // this city.
        String city = open.getStringExtra("city");
        assertNotNull(city);
        // Pausing mimics the main screen going behind the favourites screen.
        c.pause();

        Activity list = Robolectric.buildActivity(CollectionListActivity.class, open).setup().get();
        RecyclerView here = list.findViewById(R.id.recyclerview_right);
        RecyclerView elsewhere = list.findViewById(R.id.recyclerview_right_2);
        // Together, the two lists (cars rented in the searched city and cars elsewhere) must hold
        // both favourites before their sizes are checked.
        StandIn.idleUntil(() -> here.getAdapter().getItemCount() + elsewhere.getAdapter().getItemCount() == 2);
        // 1005 is not rented out in 北京; in 上海 or 三亚 both are
        boolean inBeijing = "北京".equals(city);
        // Searched from 北京: 1001 is listed here and 1005 elsewhere, one each. From 上海 or 三亚: both
        // are here and none elsewhere.
        assertEquals(inBeijing ? 1 : 2, here.getAdapter().getItemCount());
        assertEquals(inBeijing ? 1 : 0, elsewhere.getAdapter().getItemCount());
        RecyclerView withBoth = here.getAdapter().getItemCount() > 0 ? here : elsewhere;
        StandIn.idleUntil(() -> withBoth.getChildCount() > 0);
        assertTrue(shows(withBoth, "大众朗逸"));

        // Only car 1001 is named 大众朗逸 here, so the text of the first row tells which product it
        // is.
        String first = shows(withBoth.getChildAt(0), "大众朗逸") ? "1001" : "1005";

        // tapping the first row books it: the confirm page opens for that car, the searched times and city
        click(withBoth.getChildAt(0));
        // The tap books through a server call first, so the test waits until a screen is started.
        StandIn.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent book = next(list, CheckOrderWebActivity.class);
        assertEquals(first, book.getStringExtra("product_id"));
        assertEquals(open.getStringExtra("get_time"), book.getStringExtra("get_time"));
        assertEquals(open.getStringExtra("back_time"), book.getStringExtra("back_time"));
        assertEquals(city, book.getStringExtra("get_city"));
        // Bookings from this screen are tagged "收藏" as their module of origin.
        assertEquals("收藏", book.getStringExtra("module_ownership"));

        // un-collect the first row: the server forgets it
        click(withBoth.getChildAt(0).findViewById(R.id.item_ll_rm));
        // Removing the first row makes the server drop that product id from the user's favourites,
        // leaving one.
        StandIn.idleUntil(() -> !u.favourites.contains(first));
        assertEquals(1, u.favourites.size());
    }

    /**
     * With no search kept by the Home tab when the Me tab is first drawn, count cards open for no
     * city and favourites (which need the search's city and dates) open nothing.
     */
    @Test
    public void countCardsAndFavouritesFromTheMeTabWithoutAKeptSearch() throws Exception {
        StandIn.logIn("13912380016");
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = c.get();
        Context app = RuntimeEnvironment.getApplication();
        // Waiting for the Home tab to write its search first makes sure the removal on the next
        // line is not overwritten afterwards.
        StandIn.idleUntil(() -> homeSearch(app).has("get_address") && !homeSearch(app).get("get_address").getAsString().isEmpty());
        // commit() writes at once, so the Me tab reads the preferences without a kept search.
        app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit().remove("HomeDateJson").commit();
        click(main.findViewById(R.id.rb_user));
        StandIn.idleUntil(() -> main.findViewById(R.id.ll_my_number_times_card) != null);
        click(main.findViewById(R.id.ll_my_number_times_card));
        // The count-card screen still opens, but with the city as the empty string.
        assertEquals("", next(main, com.zentetec.mapleleaftrip.activity.MyNumberTimesCardActivity.class).getStringExtra("city"));
        c.pause().resume();
        click(main.findViewById(R.id.ll_my_collection));
        // With no kept search, the favourites tap starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The Me tab lets go of the login refresh event when the main screen closes. */
    @Test
    public void meTabStopsListeningForLoginWhenTheMainScreenCloses() throws Exception {
        StandIn.logIn("13912380018");
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        click(c.get().findViewById(R.id.rb_user));
        MeFragment me = me(c.get());
        // The Me tab is registered on the default EventBus once it is shown.
        assertTrue(EventBus.getDefault().isRegistered(me));
        // Pause, stop and destroy walk the main screen through its whole close, which must
        // unregister the tab.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(me));
    }

    /** A login refresh and a resume that load the user info at the same time show each ongoing order once. */
    @Test
    public void overlappingUserInfoLoadsShowEachOngoingOrderOnce() throws Exception {
        StandIn.logIn("13912380019");
        // One paid order makes one page in the Me tab's pager of ongoing orders.
        StandIn.server().confirmPayment(bookOrder());
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        click(c.get().findViewById(R.id.rb_user));
        androidx.viewpager.widget.ViewPager orders = me(c.get()).getView().findViewById(R.id.viewPager);
        // The pager first reaches its single page before the two overlapping loads are started.
        StandIn.idleUntil(() -> orders.getAdapter().getCount() == 1);
        // The login refresh event and the resume right after it each load the user info, so two
        // loads overlap.
        EventBus.getDefault().post(new EventWebLoginRefresh(0));
        c.pause().resume();
        StandIn.idleUntil(() -> orders.getAdapter().getCount() > 0);
        // StandIn.settle is handed the condition a duplicate page would meet; the assertion after
        // it requires exactly one page.
        StandIn.settle(() -> orders.getAdapter().getCount() > 1);
        assertEquals(1, orders.getAdapter().getCount());
    }

    /** User info loads still out when the main screen closes change nothing on the gone Me tab, where they would crash. */
    @Test
    public void userInfoLoadsOutWhenTheMainScreenClosesAreDropped() throws Exception {
        StandIn.logIn("13912380020");
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        click(c.get().findViewById(R.id.rb_user));
        assertNotNull(me(c.get()).getView());
        // The posted refresh starts a load that is still out when the screen is destroyed on the
        // next line.
        EventBus.getDefault().post(new EventWebLoginRefresh(0));
        StandIn.assertNoCrash(() -> c.pause().stop().destroy());
    }

    /** The Me tab's trip survey, submitted first without a platform and then with one, still sends the 很赞 grade. */
    @Test
    public void meTabSurveyGradeStaysAfterASubmitWithoutAPlatform() throws Exception {
        String userId = StandIn.logIn("13912380021");
        String order = bookOrder();
        StandIn.server().confirmPayment(order);
        // The order is paid and its status set to "99" before the Me tab asks for orders not yet
        // evaluated.
        StandIn.server().store().order(order).status = "99";
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_user));
        me(main).getOrderNotEvaluated(userId); // no screen of the app asks this today
        // the home tab's loading dialogs may open after the survey, so it is looked for among all shown
        StandIn.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.ll_title_image) != null));
        // The survey dialog is told apart from other dialogs by its ll_title_image view.
        android.app.Dialog s = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll_title_image) != null).findFirst().get();
        RecyclerView options = s.findViewById(R.id.recyclerview);
        // iv_1 picks the grade; the test expects it to be stored as "2".
        click(s.findViewById(R.id.iv_1));
        click(row(options, 1));
        click(s.findViewById(R.id.dialog_commit_tv));
        click(row(options, 0));
        click(s.findViewById(R.id.dialog_commit_tv));
        click(s.findViewById(R.id.dialog_commit_tv));
        // After the third submit, the refusal toast asks for the commonly used rental platform.
        assertEquals("请选择您常用租车平台吧", ShadowToast.getTextOfLatestToast());
        click(row(options, 2));
        click(s.findViewById(R.id.dialog_commit_tv));
        StandIn.idleUntil(() -> !s.isShowing());
        // The grade picked first is still the one sent after the option rows were changed and
        // submits were refused.
        assertEquals("2", StandIn.server().store().order(order).survey.get("appraiseGrade"));
    }

    /** The invitation screen lets go of its WeChat refresh receiver when the user leaves it. */
    @Test
    public void invitationScreenUnregistersItsReceiverWhenLeft() throws Exception {
        StandIn.logIn("13912380017");
        // The WeChat app-refresh broadcast the invitation screen listens for; the shadow
        // application reports whether any receiver matches it.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        ActivityController<com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity2> c =
                Robolectric.buildActivity(com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity2.class).setup();
        // The receiver is registered by the time setup has run the screen to resumed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
        c.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
    }

    // ---- member centre, growth value, sign-in ---------------------------------------------------------

    @Test
    public void memberCardShowsTheGradeAndOpensMemberCentreGrowthValueAndSignIn() throws Exception {
        String phone = "13912380013";
        String userId = StandIn.logIn(phone);
        String order = bookOrder();
        StandIn.server().confirmPayment(order);
        // The growth value of this test equals the paid total, taken as a whole number.
        int growth = (int) StandIn.server().store().order(order).total;
        // Keeping growth under 1000 keeps the user at the silver grade, whose next step, per the
        // growth page's text, is at 1000.
        assertTrue(growth > 0 && growth < 1000);

        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = c.get();
        click(main.findViewById(R.id.rb_user));
        StandIn.idleUntil(() -> main.findViewById(R.id.tv_vip_name) != null
                && "银卡会员".equals(((TextView) main.findViewById(R.id.tv_vip_name)).getText().toString()));
        // tv_czz_num shows the growth value as plain text; a total of 460, for example, shows
        // "460".
        assertEquals(String.valueOf(growth), ((TextView) main.findViewById(R.id.tv_czz_num)).getText().toString());

        // member centre: a web page for this user, which may ask the app for the session token
        click(main.findViewById(R.id.ll_bg_vip));
        Intent vip = next(main, MyVipWebActivity.class);
        // The member centre is a web page whose URL ends in "page/vip".
        assertTrue(vip.getStringExtra("url").endsWith("page/vip"));
        // Pause and resume let the Me tab start the next screen later in this test.
        c.pause().resume();
        Activity centre = Robolectric.buildActivity(MyVipWebActivity.class, vip).setup().get();
        android.webkit.WebView web = centre.findViewById(R.id.wv);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The assertion message is the loaded URL itself, so a failure shows which URL lacked the
        // userId.
        assertTrue(loaded, loaded.contains("userId=" + userId));
        // The page reaches the app through a JavaScript interface named fy_welfarearea.
        Object bridge = shadowOf(web).getJavascriptInterface("fy_welfarearea");
        java.lang.reflect.Method token = bridge.getClass().getMethod("native_getUserToken");
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        token.setAccessible(true);
        // The token the bridge hands to the page is the "signToken" kept in "login_pref".
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("signToken", ""),
                token.invoke(bridge));

        // growth value: what is still missing to the next grade
        click(main.findViewById(R.id.ll_my_czz));
        Intent growthOpen = next(main, GrowthValueActivity.class);
        c.pause().resume();
        Activity growthPage = Robolectric.buildActivity(GrowthValueActivity.class, growthOpen).setup().get();
        TextView value = growthPage.findViewById(R.id.tv_growth_value);
        StandIn.idleUntil(() -> String.valueOf(growth).equals(value.getText().toString()));
        // The remaining amount is 1000 minus the growth: with 460, the text reads "距下一等级还需 540
        // 成长值".
        assertEquals("距下一等级还需 " + (1000 - growth) + " 成长值", ((TextView) growthPage.findViewById(R.id.tv_next_growth)).getText().toString());
        assertEquals("银卡会员", ((TextView) growthPage.findViewById(R.id.tv_grade_name)).getText().toString());

        // sign-in centre: a web page on the configured server
        click(main.findViewById(R.id.ll_qd));
        Intent signIn = next(main, QianDaoWebActivity.class);
        // The sign-in page's URL must start with the server's base URL, and its body is fetched to
        // check for the daily sign-in title.
        assertTrue(signIn.getStringExtra("url").startsWith(StandIn.server().baseUrl()));
        assertTrue(get(signIn.getStringExtra("url")).contains("每日签到"));
    }

    /** The member centre opens a link to another site in the browser, away from its bridge to the session token; its own pages stay in place. */
    @Test
    public void memberCentreOpensOtherSitesInTheBrowser() throws Exception {
        StandIn.logIn("13912380099");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyVipWebActivity.class).putExtra("url", StandIn.server().baseUrl() + "page/vip");
        Activity centre = Robolectric.buildActivity(MyVipWebActivity.class, open).setup().get();
        android.webkit.WebView web = centre.findViewById(R.id.wv);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        Uri own = Uri.parse(StandIn.server().baseUrl() + "page/vip?tab=rights");
        // A link on the member centre's own server is handled in place: shouldOverrideUrlLoading
        // returns true and the view loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(web, linkTo(own)));
        assertEquals(own.toString(), shadowOf(web).getLastLoadedUrl());

        Uri other = Uri.parse("https://www.example.com/offer");
        assertTrue(client.shouldOverrideUrlLoading(web, linkTo(other)));
        // A link to another site does not change what the view last loaded; instead, an
        // ACTION_VIEW intent for that exact URI is started.
        assertEquals(own.toString(), shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getData());
    }

    /** A tapped link to uri in the main frame. */
    private static android.webkit.WebResourceRequest linkTo(Uri uri) {
        // Only the URL, the main-frame flag and the gesture are of interest; the other answers
        // describe a plain user-tapped GET with no headers.
        return new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void gradeRisesWithPaidRentalsAndUnpaidOnesDoNotCount() throws Exception {
        String phone = "13912380014";
        StandIn.logIn(phone);
        Store store = StandIn.server().store();
        int paid = 0;
        // Orders are booked and paid until the paid totals reach at least 1000. With totals of
        // 460, three orders give 1380.
        while (paid < 1000) {
            String order = bookOrder();
            StandIn.server().confirmPayment(order);
            paid += (int) store.order(order).total;
        }
        // An unpaid booking adds nothing, so the growth shown must equal the paid sum alone.
        bookOrder(); // booked, not paid
        int growth = paid;
        Activity growthPage = Robolectric.buildActivity(GrowthValueActivity.class).setup().get();
        TextView value = growthPage.findViewById(R.id.tv_growth_value);
        StandIn.idleUntil(() -> String.valueOf(growth).equals(value.getText().toString()));
        assertEquals("金卡会员", ((TextView) growthPage.findViewById(R.id.tv_grade_name)).getText().toString());
        // The gold grade's next step is at 3000: with 1380, the text reads "距下一等级还需 1620 成长值".
        assertEquals("距下一等级还需 " + (3000 - growth) + " 成长值", ((TextView) growthPage.findViewById(R.id.tv_next_growth)).getText().toString());

        // the Me tab draws the gold card
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_user));
        // The gold-card name appears in tv_xia_vip_name, a different view from the silver card's
        // tv_vip_name.
        StandIn.idleUntil(() -> main.findViewById(R.id.tv_xia_vip_name) != null
                && "金卡会员".equals(((TextView) main.findViewById(R.id.tv_xia_vip_name)).getText().toString()));
    }

    // ---- customer service and feedback ------------------------------------------------------------

    @Test
    public void customerServicePageOpensForTheUserAndFeedbackIsAnswered() throws Exception {
        String phone = "13912380009";
        String userId = StandIn.logIn(phone);
        Activity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        android.webkit.WebView web = service.findViewById(R.id.wv);
        StandIn.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("page/service"));
        // The service page's URL carries the user under "uid", unlike the member centre's
        // "userId".
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("uid=" + userId));

        Activity feedback = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        // editTexts lists fields in view-tree order: index 0 is the feedback text and index 1 the
        // phone, which is prefilled with the login phone.
        List<EditText> fields = editTexts(feedback.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(phone, fields.get(1).getText().toString());
        fields.get(0).setText("还车时门店没有人接待");
        // The submit button is found by its text, "提交".
        click(findText(feedback.getWindow().getDecorView(), "提交"));
        StandIn.idleUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server answers the feedback with a message whose content repeats the feedback; the
        // test reads it as the user's first message.
        Map<String, Object> answer = StandIn.server().store().userByPhone(phone).messages.get(0);
        assertEquals("还车时门店没有人接待", answer.get("content"));

        // the answer is the one row among the system notices
        Intent notices = new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class).putExtra("type", "info");
        Activity list = Robolectric.buildActivity(InfoListActivity.class, notices).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> rows.getChildCount() == 1);
        // With the answer present, the notices list shows one row and hides ll_no_data.
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void feedbackNeedsContentAndAValidPhone() throws Exception {
        String phone = "13912380010";
        StandIn.logIn(phone);
        Activity feedback = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        List<EditText> fields = editTexts(feedback.getWindow().getDecorView(), new ArrayList<>());
        View submit = findText(feedback.getWindow().getDecorView(), "提交");
        click(submit);
        // Empty content is refused on the spot.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        fields.get(0).setText("希望增加夜间还车点");
        fields.get(1).setText("12345");
        click(submit);
        // A five-digit phone is refused as an invalid mobile number, and the screen stays open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The user's messages still number three, so no feedback answer was added by the refused
        // submits.
        assertEquals(3, StandIn.server().store().userByPhone(phone).messages.size());
    }

    // ---- test drive ------------------------------------------------------------------------------

    /**
     * The Home tab's second product line is the test drive (its openUrl names the fragment):
     * tapping it shows the test-drive page in place of the short-rental form, and the first line
     * brings the form back.
     */
    @Test
    public void testDriveLineOfTheHomeTabShowsItsPageAndTheFirstLineTheFormAgain() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The check waits for both the short-rental form and the second product line, ll_two,
        // before tapping.
        StandIn.idleUntil(() -> shown(main, com.zentetec.mapleleaftrip.fragment.HomeShortRentalFragment.class) != null
                && main.findViewById(R.id.ll_two).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.ll_two));
        StandIn.idleUntil(() -> shown(main, com.zentetec.mapleleaftrip.fragment.HomeTestDriveFragment.class) != null);
        // The form's fragment is no longer shown once the test-drive page takes its place.
        assertNull(shown(main, com.zentetec.mapleleaftrip.fragment.HomeShortRentalFragment.class));

        click(main.findViewById(R.id.ll_one));
        StandIn.idleUntil(() -> shown(main, com.zentetec.mapleleaftrip.fragment.HomeShortRentalFragment.class) != null);
        assertNull(shown(main, com.zentetec.mapleleaftrip.fragment.HomeTestDriveFragment.class));
    }

    /** The fragment of this class under the activity whose page is on screen; null if none. */
    private static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Walks breadth-first: pop takes from the head and addAll appends children at the tail,
        // starting from the activity's top-level fragments.
        java.util.Deque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.pop();
            // A match must have a view that is visible and really on screen, so a hidden fragment
            // of the same class is skipped.
            if (type.isInstance(f) && f.getView() != null && f.isVisible() && f.getView().isShown()) return type.cast(f);
            // Only added fragments are asked for their child manager; a detached fragment has none
            // to give.
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        // Null when no shown fragment of the class exists anywhere in the tree.
        return null;
    }

    // ---- helpers ------------------------------------------------------------------------------------

    /** Days ahead of the next booking: each booking takes other days, so the car's stock is never the limit. */
    private static final java.util.concurrent.atomic.AtomicInteger DAYS_AHEAD = new java.util.concurrent.atomic.AtomicInteger(40 + new java.util.Random().nextInt(300));

    /** Books car 1001 for two days through the app's order call; returns the order number. */
    private static String bookOrder() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        Calendar start = Calendar.getInstance();
        // getAndAdd returns the current offset and moves the shared counter on for the next call,
        // even across threads.
        start.add(Calendar.DATE, DAYS_AHEAD.getAndAdd(3));
        // Pick-up is fixed at 10:00 on that day and return at 10:00 two days later.
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 2);
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", "1001");
        map.put("YPickupCarTime", f.format(start.getTime()));
        map.put("YReturnCarTime", f.format(end.getTime()));
        map.put("PickupCity", "北京");
        map.put("ReturnCity", "北京");
        // toBlocking().first() waits for the service's single answer on the calling thread.
        CreatOrderBean bean = ApiManager.getInstence().getDailyService(RuntimeEnvironment.getApplication()).createOrder(map).toBlocking().first();
        // A code other than "0000" fails the test right here instead of handing back an unusable
        // order number.
        assertEquals("0000", bean.getCode());
        return bean.getOrderNumber();
    }

    /** The Home tab's search as it keeps it for the other screens. */
    private static com.google.gson.JsonObject homeSearch(Context app) {
        // With no kept search, the "{}" default parses to an empty object, so has("get_address")
        // is false rather than throwing.
        return new com.google.gson.JsonParser().parse(app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("HomeDateJson", "{}")).getAsJsonObject();
    }

    /** Collects the car through the app's call (as the car's detail screen does). */
    private static void favourite(String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("isCollect", "1");
        // The user id comes from the login preferences written by the login; if it is missing, the
        // empty string is sent.
        map.put("userId", RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""));
        assertEquals("0000", ApiManager.getInstence().getDailyService(RuntimeEnvironment.getApplication()).doProductForCollection(map).toBlocking().first().getCode());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> violation(Store store, String phone, String id) {
        // Ids are compared as strings, so a record whose id is stored as a number still matches;
        // returns null when the user has no such violation.
        for (Map<String, Object> v : store.userByPhone(phone).violations) if (id.equals(String.valueOf(v.get("id")))) return v;
        return null;
    }

    /** A small real picture file, as the gallery would hand back. */
    private static String photo(String name) throws Exception {
        // The file sits in the app's cache directory; a second call with the same name overwrites
        // it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap saved as a JPEG at quality 90 is enough to be a readable picture.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The user taps a photo field, picks a picture in the gallery and comes back: the screen is
     * paused while the gallery shows, gets the picture, and resumes.
     */
    private static void pickPhoto(ActivityController<? extends Activity> c, int field) throws Exception {
        Activity activity = c.get();
        click(activity.findViewById(field));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The field must open the system content picker rather than some other screen.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        c.pause();
        // The field's id ends the URI, so each photo field gets its own content URI and its own
        // registered stream.
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + field);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(photo("paper-" + field + ".jpg")));
        // The result is delivered as the gallery would, with the picked URI as the intent's data.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        c.resume();
        // Running the main looper lets the screen finish handling the picture before the caller
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The main screen's Me tab. */
    private static MeFragment me(NewMainActivity main) {
        // Pending transactions are run first, so a tab added by the click on rb_user can be found
        // under its "meFragment" tag.
        main.getSupportFragmentManager().executePendingTransactions();
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag("meFragment");
    }

    /** The row at that position of a list in a dialog, laid out first as the screen would. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a 1080 by 1920 screen size makes the list create view
        // holders for the positions that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition only finds rows that were laid out, so the position
        // must be among those that fit.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next started screen, which must be of that class. */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message names the expected screen when nothing was started.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // Comparing by class name works on the component, since the started intent carries a
        // component, not a class object.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A user's tap: ButterKnife ignores a second tap until the main looper has run, so the flag is reset first. */
    private static void click(View view) throws Exception {
        StandIn.enableClicks();
        view.performClick();
    }

    /** StandIn.idleUntil, telling the latest toast when the answer does not show. */
    /** The first view under the root whose text is exactly this. */
    private static View findText(View view, String text) {
        // The search is depth-first in child order, so the first match in layout order wins; it
        // returns null when no TextView shows exactly this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<EditText> editTexts(View view, List<EditText> into) {
        // Appends to the given list and returns that same list, so the caller can start with a
        // fresh ArrayList.
        if (view instanceof EditText) into.add((EditText) view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) editTexts(g.getChildAt(i), into);
        }
        return into;
    }

    /** Whether a TextView under the view shows exactly this text. */
    private static boolean shows(View view, String text) {
        // Text must match exactly, so "已处理" does not match a longer text that only contains it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
