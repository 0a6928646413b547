package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.CheckNumActivity;
import com.zentetec.mapleleaftrip.activity.DownloadPersonalInformationActivity;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.SetPhoneActivity;
import com.zentetec.mapleleaftrip.activity.SetPhoneNewActivity;
import com.zentetec.mapleleaftrip.activity.SetPhoneVerifyActivity;
import com.zentetec.mapleleaftrip.activity.SettingActivity;
import com.zentetec.mapleleaftrip.activity.ShowTextActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.FYLogoutActivity;
import com.zentetec.mapleleaftrip.fragment.MeFragment;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.Store;

/** Log in, settings, log out, delete the account, change the phone, personal data by mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The current test's server; tests read SMS codes from it and read or change users through its
     * store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        server = StandIn.server();
        // the consent was given on an earlier start
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isAgreement", true);
    }

    /** The one-key page can't open here, so the Me tab's login tap falls back to phone + SMS code. */
    @Test
    public void logInFallsBackToSmsCode() throws Exception {
        String phone = "13800000201";
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The Me tab's fragment is attached asynchronously, so the looper is idled until
        // meFragment finds it visible with a view.
        click(main.findViewById(R.id.rb_user));
        StandIn.idleUntil(() -> meFragment(main) != null);
        // meFragment is non-null here, because the wait above asserts it before returning.
        click(meFragment(main).getView().findViewById(R.id.ll_head));
        LoginActivity login = next(main, LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        click(login.findViewById(R.id.iv_status));
        click(login.findViewById(R.id.btn_checknum));
        CheckNumActivity check = next(login, CheckNumActivity.class);
        assertEquals(phone, ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());

        ((EditText) check.findViewById(R.id.et_checknum)).setText(server.smsCode(phone));
        click(check.findViewById(R.id.btn_checknum));
        // The code screen finishes only after the login answer has been delivered on the main
        // looper.
        StandIn.idleUntil(check::isFinishing);
        // Asserts the result code the code screen sets when a login succeeds.
        assertEquals(10, shadowOf(check).getResultCode());
        Store.User user = server.store().userByPhone(phone);
        // The id and the "Bearer "-prefixed token must match the server's record, under the same
        // keys that StandIn.logIn writes.
        assertEquals(user.id, prefs().getString("user_id", ""));
        assertEquals("Bearer " + user.token, prefs().getString("signToken", ""));
    }

    /** A page that opened the one-key login with finish flag 1 is gone when the token comes: the token exchange shows no loading dialog on it. */
    @Test
    public void oneKeyTokenAfterOpeningPageFinishedShowsNoDialogOnIt() throws Exception {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity page = screen.get();
        // With finish flag 1 the page finishes itself as it opens the login screen, which the next
        // two lines confirm.
        page.openLoginActivity(1, "");
        nextIntent(page, LoginActivity.class);
        assertTrue(page.isFinishing());
        // The page is destroyed before the token arrives, so the token-exchange callback runs
        // against an activity that is gone.
        screen.pause().stop().destroy();
        // The handler is called directly, in place of the auth page that can't open here.
        page.getMobileQuery("one-key-token"); // what the auth page's login tap answers with
        // A loading dialog shown on the destroyed page would be the latest dialog and still
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The fallback toast shows that the exchange still ran through to its answer.
        StandIn.idleUntil(() -> "一键登录不可用，请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rules: the number must have 11 digits; a wrong code logs no one in; a second send within 60 s sends no SMS. */
    @Test
    public void loginRejectsBadNumberWrongCodeAndThrottlesResend() throws Exception {
        String phone = "13800000202";
        // An empty "from" extra gives a plain login screen.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", "")).setup();
        LoginActivity login = screen.get();
        click(login.findViewById(R.id.iv_status));
        ((EditText) login.findViewById(R.id.et_username)).setText("1380000020");
        click(login.findViewById(R.id.btn_checknum));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        click(login.findViewById(R.id.btn_checknum));
        CheckNumActivity check = next(login, CheckNumActivity.class);
        String code = server.smsCode(phone);
        // Picks a code that can never equal the real one: if the server's code is 000000, 111111
        // is typed instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) check.findViewById(R.id.et_checknum)).setText(wrong);
        click(check.findViewById(R.id.btn_checknum));
        StandIn.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        // An empty default shows that no user id was stored.
        assertEquals("", prefs().getString("user_id", ""));

        // back on the login screen, a second tap within the minute reopens the code screen with the time left
        click(check.findViewById(R.id.btn_back));
        // The login screen has to return to the foreground before its tap can start the code
        // screen again.
        screen.pause().resume();
        click(login.findViewById(R.id.btn_checknum));
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(CheckNumActivity.class.getName(), again.getComponent().getClassName());
        // datNum carries the seconds left of the 60 s wait; a value in 1..60 shows the earlier
        // send is still counting down.
        long left = again.getLongExtra("datNum", 0);
        assertTrue("seconds left " + left, left > 0 && left <= 60);
        // An unchanged code shows the server issued no second SMS.
        assertEquals("no new SMS", code, server.smsCode(phone));
    }

    /** The settings screen opens the agreement page and switches the language: the main screen restarts in English, then in Chinese again. */
    @Test
    public void settingsOpenAgreementAndSwitchLanguage() throws Exception {
        StandIn.logIn("13800000203");
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = screen.get();
        click(settings.findViewById(R.id.tv_login_info));
        ShowTextActivity page = next(settings, ShowTextActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").startsWith(server.baseUrl()));
        // the privacy lists are pages of the server with their text
        int[] rows = {R.id.rl_yszc, R.id.rl_grqd, R.id.rl_dsf};
        String[] titles = {"隐私政策", "个人信息收集清单", "第三方信息共享清单"};
        for (int k = 0; k < rows.length; k++) {
            screen.pause().resume(); // back on the settings screen: it starts pages again
            click(settings.findViewById(rows[k]));
            Intent open = nextIntent(settings, com.zentetec.mapleleaftrip.activity.YsWebActivity.class);
            try (java.io.InputStream in = new java.net.URL(open.getStringExtra("url")).openStream()) {
                assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>" + titles[k] + "</h3>"));
            }
        }
        // Returns to the settings screen before the language row is tapped.
        screen.pause().resume();

        click(settings.findViewById(R.id.rl_qh));
        Dialog language = ShadowDialog.getLatestDialog();
        click(language.findViewById(R.id.ll_en));
        // Choosing English updates the label, stores the language and restarts the main screen,
        // whose tab text then shows the English resources.
        assertEquals("English", ((TextView) settings.findViewById(R.id.tv_yy)).getText().toString());
        assertEquals("en", LanguageUtils.getCurrentLanguage(settings));
        NewMainActivity main = next(settings, NewMainActivity.class);
        assertEquals("Home", ((TextView) main.findViewById(R.id.rb_home)).getText().toString());

        click(settings.findViewById(R.id.rl_qh));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_zh));
        // A fresh main screen is built directly to read the labels after switching back to
        // Chinese.
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertEquals("首页", ((TextView) main.findViewById(R.id.rb_home)).getText().toString());
    }

    /** Log out ends the session here and at the server. */
    @Test
    public void logOutClearsSessionAndToken() throws Exception {
        String phone = "13800000204";
        StandIn.logIn(phone);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.btn_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出当前账号?", ((TextView) confirm.findViewById(R.id.tv_text)).getText().toString());
        // rl_right is the confirm button of the dialog; the screen finishes and the local session
        // is cleared at once.
        click(confirm.findViewById(R.id.rl_right));
        assertTrue(settings.isFinishing());
        assertEquals("", prefs().getString("user_id", ""));
        assertEquals("", prefs().getString("signToken", ""));
        // The server's token is cleared by a request that completes in the background, so the test
        // waits for the token to become null.
        StandIn.idleUntil(() -> server.store().userByPhone(phone).token == null);
    }

    /** Delete the account: notice, consent tick, check, SMS code, done; the server forgets the user. */
    @Test
    public void deleteAccountWithSmsCode() throws Exception {
        String phone = "13800000205";
        StandIn.logIn(phone);
        FYLogoutActivity screen = Robolectric.buildActivity(FYLogoutActivity.class).setup().get();
        LinearLayout notice = screen.findViewById(R.id.clear_content_ll);
        // The notice rows come from the server, so the test waits for them before tapping.
        StandIn.idleUntil(() -> notice.getChildCount() > 0);

        click(screen.findViewById(R.id.btn_logout));
        // The first tap, without the consent tick, only shows this toast.
        assertEquals("请阅读并同意《账户注销重要提醒》", ShadowToast.getTextOfLatestToast());
        // Ticks the consent so that the second tap goes on to the confirm dialog.
        click(screen.findViewById(R.id.ll_yue));
        click(screen.findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_left));   // 确定注销
        // Waits for the SMS-code dialog to replace the confirm dialog as the latest one.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_send_btn) != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        click(codeDialog.findViewById(R.id.dialog_send_btn));
        // A code exists at the server only after the send request reaches it.
        StandIn.idleUntil(() -> server.smsCode(phone) != null);
        ((EditText) codeDialog.findViewById(R.id.dialog_verification_code_et)).setText(server.smsCode(phone));
        click(codeDialog.findViewById(R.id.dialog_commit_btn));
        // The result dialog shows up asynchronously; only its success title ends the wait.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "注销成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        // The server no longer finds the user by phone, and the local session is cleared too.
        assertNull(server.store().userByPhone(phone));
        assertEquals("", prefs().getString("user_id", ""));
    }

    /** Rule: money left in the wallet blocks the deletion, with the server's reason. */
    @Test
    public void deleteAccountRefusedWithWalletBalance() throws Exception {
        String phone = "13800000206";
        StandIn.logIn(phone);
        // The balance is set in the server's store before the screen opens, so the deletion
        // request meets a wallet that isn't empty.
        server.store().userByPhone(phone).balance = 50;
        FYLogoutActivity screen = Robolectric.buildActivity(FYLogoutActivity.class).setup().get();
        click(screen.findViewById(R.id.ll_yue));
        click(screen.findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_left));
        // Waits for the result dialog that carries the server's reason in tv_content.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("注销失败", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("钱包仍有余额，请先提现", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // After a refusal the user still exists at the server.
        assertNotNull(server.store().userByPhone(phone));
    }

    /** Change the phone: confirm the old one, SMS to it, then SMS to the new one and bind it; log in again. */
    @Test
    public void changePhoneNumber() throws Exception {
        String old = "13800000207", fresh = "13800000217";
        StandIn.logIn(old);
        // Kept so the test can check that the same record, not a new one, moves to the new number.
        Store.User user = server.store().userByPhone(old);
        SetPhoneActivity first = Robolectric.buildActivity(SetPhoneActivity.class).setup().get();
        click(first.findViewById(R.id.tv_yes));
        SetPhoneVerifyActivity verify = next(first, SetPhoneVerifyActivity.class);
        click(verify.findViewById(R.id.btn_checknum));
        // The code for the old number exists only once the send request has reached the server.
        StandIn.idleUntil(() -> server.smsCode(old) != null);
        ((EditText) verify.findViewById(R.id.et_checknum)).setText(server.smsCode(old));
        click(verify.findViewById(R.id.tv_yes));
        SetPhoneNewActivity bind = next(verify, SetPhoneNewActivity.class);

        ((EditText) bind.findViewById(R.id.et_phone)).setText(fresh);
        click(bind.findViewById(R.id.btn_checknum));
        StandIn.idleUntil(() -> server.smsCode(fresh) != null);
        ((EditText) bind.findViewById(R.id.et_checknum)).setText(server.smsCode(fresh));
        click(bind.findViewById(R.id.tv_yes));
        Intent toMain = nextIntent(bind, NewMainActivity.class);
        // The app restarts at the main screen with the task cleared, and the local session is
        // emptied, so the user has to log in again.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("绑定成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The same user record is now found under the new number, and the old number finds no one.
        assertEquals(user, server.store().userByPhone(fresh));
        assertNull(server.store().userByPhone(old));
        assertEquals("", prefs().getString("user_id", ""));
    }

    /** Rules: a number that already has an account can't be bound; the old number stays. */
    @Test
    public void changePhoneRefusesRegisteredNumber() throws Exception {
        String taken = "13800000208", mine = "13800000209";
        StandIn.logIn(taken);
        // Logging in first with taken registers it, so it already has an account when mine tries
        // to bind it.
        StandIn.logIn(mine);
        SetPhoneVerifyActivity verify = Robolectric.buildActivity(SetPhoneVerifyActivity.class).setup().get();
        click(verify.findViewById(R.id.btn_checknum));
        StandIn.idleUntil(() -> server.smsCode(mine) != null);
        ((EditText) verify.findViewById(R.id.et_checknum)).setText(server.smsCode(mine));
        click(verify.findViewById(R.id.tv_yes));
        SetPhoneNewActivity bind = next(verify, SetPhoneNewActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText(taken);
        click(bind.findViewById(R.id.btn_checknum));
        StandIn.idleUntil(() -> server.smsCode(taken) != null);
        ((EditText) bind.findViewById(R.id.et_checknum)).setText(server.smsCode(taken));
        click(bind.findViewById(R.id.tv_yes));
        // The bind is refused with this toast even though the SMS code for taken was correct.
        StandIn.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store().userByPhone(mine));
        // The stored phone is still mine, so the local session was not switched.
        assertEquals(mine, prefs().getString("user_tel", ""));
    }

    /** Personal data go to the typed mailbox; a malformed address is refused by the server. */
    @Test
    public void downloadPersonalInformationByMail() throws Exception {
        String phone = "13800000210";
        StandIn.logIn(phone);
        DownloadPersonalInformationActivity screen = Robolectric.buildActivity(DownloadPersonalInformationActivity.class).setup().get();
        EditText mailbox = screen.findViewById(R.id.et_mailbox);
        // Lacks an @; the screen sends it anyway and waits for the server's refusal, and stays
        // open.
        mailbox.setText("someone.example.cn");
        click(screen.findViewById(R.id.tv_ok));
        StandIn.idleUntil(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        mailbox.setText("someone@example.cn");
        click(screen.findViewById(R.id.tv_ok));
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The store records the last address that personal data were sent to in the user's contact
        // map.
        assertEquals("someone@example.cn", server.store().userByPhone(phone).contact.get("lastDownloadTo"));
    }

    /**
     * Returns the Me fragment only when it is added, not hidden and has a view; otherwise null,
     * which the callers keep polling.
     */
    private static Fragment meFragment(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment && f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    /** A tap, with ButterKnife's debounce (reset only by a posted task) cleared first. */
    static void click(View view) throws Exception {
        // The previous tap leaves the debounce flag off until a posted task runs, so it is reset
        // before each tap; without that, a second tap would be ignored.
        StandIn.enableClicks();
        view.performClick();
    }

    /** Waits as StandIn.idleUntil does, letting the main looper's clock run too, for tasks posted with a delay. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike idleUntil, each round also moves the looper's clock by 50 ms, so delayed tasks
        // get to run. Up to 1000 rounds of 10 ms real sleep allow about 10 s of real time and up
        // to 50 s of looper time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            java.util.concurrent.TimeUnit.MILLISECONDS.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    /** Waits for the screen to start an activity of that class (skipping others) and returns its intent. */
    static Intent nextIntent(Activity from, Class<? extends Activity> cls) throws InterruptedException {
        // A one-element array carries the intent out of the lambda.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Once found, later calls of the condition end at once.
            if (found[0] != null) return true;
            Intent i;
            // Drains every started intent; those for other classes are consumed and skipped, so
            // they are gone for later calls.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the next screen as the system would, with the intent the previous one put. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = nextIntent(from, cls);
        // Builds the target screen with exactly the intent the previous screen started, so its
        // extras reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The same preferences file that the app and StandIn.logIn write the session to.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
    }
}

