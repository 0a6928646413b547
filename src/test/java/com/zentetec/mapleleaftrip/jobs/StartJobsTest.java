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
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.OpenClickActivity;
import com.zentetec.mapleleaftrip.activity.SplashWebActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.FYStartPageActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.FYNewSplashActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.NewFYStartPageActivity;
import com.zentetec.mapleleaftrip.fragment.HomeFragment;
import com.zentetec.mapleleaftrip.fragment.MeFragment;
import com.zentetec.mapleleaftrip.fragment.OrderFragment;
import com.zentetec.mapleleaftrip.fragment.SubscribeFragment;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import update.UpdateAppActivity;

/** The start (consent, guide, main screen and its tabs) and opening from a push notification. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        StandIn.server();
    }

    /** First run from the launcher to the main screen, then each bottom tab. */
    @Test
    public void firstRunReachesMainScreenAndEachTab() throws Exception {
        Activity splash = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        screen(splash);
        Dialog consent = consentDialog();
        assertNotNull("consent dialog", consent);
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_right_text).performClick();
        assertTrue(AppUtils.isAgreement(RuntimeEnvironment.getApplication()));

        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewFYStartPageActivity.class.getName(), toGuide.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(NewFYStartPageActivity.class, toGuide).setup().get();
        screen(guide);
        guide.findViewById(R.id.tv_count).performClick();
        assertFalse("guide is shown once", prefs().getBoolean("isFirst", true));

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), toMain.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class, toMain).setup().get();
        screen(main);
        StandIn.idleUntil(() -> shown(main) instanceof HomeFragment);
        screen(shown(main));

        Object[][] tabs = {{R.id.rb_discover, OrderFragment.class}, {R.id.rb_cart, SubscribeFragment.class},
                {R.id.rb_user, MeFragment.class}, {R.id.rb_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            StandIn.idleUntil(() -> ((Class<?>) tab[1]).isInstance(shown(main)));
            screen(shown(main));
        }
    }

    /**
     * Branches: "disagree" offers browse-only use, which skips the SDKs and leads to the guide;
     * the next start in that mode shows no consent dialog and goes straight to the open-screen ad,
     * whose skip leads to the main screen.
     */
    @Test
    public void browseOnlyModeThenOpenScreenAd() throws Exception {
        prefs().edit().putString("user_id", "42").commit();
        Activity splash = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        Dialog consent = consentDialog();
        AccountJobsTest.click(consent.findViewById(R.id.tv_left_text));
        assertEquals(View.VISIBLE, consent.findViewById(R.id.ll_setting_update_dialog_2).getVisibility());
        AccountJobsTest.click(consent.findViewById(R.id.tv_jin_ll));
        assertTrue(prefs().getBoolean("appJLL", false));
        assertFalse(AppUtils.isAgreement(RuntimeEnvironment.getApplication()));
        assertEquals("browse-only use forgets the user", "", prefs().getString("user_id", ""));
        AccountJobsTest.nextIntent(splash, NewFYStartPageActivity.class);
        prefs().edit().putBoolean("isFirst", false).commit();

        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        Intent toAd = AccountJobsTest.nextIntent(again, FYStartPageActivity.class);
        assertEquals("no consent dialog in browse-only mode", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, toAd.getParcelableArrayListExtra("beanList").size());
        Activity ad = Robolectric.buildActivity(FYStartPageActivity.class, toAd).setup().get();
        screen(ad);
        AccountJobsTest.click(ad.findViewById(R.id.ll_count));
        AccountJobsTest.nextIntent(ad, NewMainActivity.class);
    }

    /** Branch: a newer privacy version at the server asks for consent again; agreeing stores it. */
    @Test
    public void newerPrivacyVersionAsksConsentAgain() throws Exception {
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isAgreement", true);
        prefs().edit().putBoolean("isFirst", false).putString("privacyversion", "0.9").commit();
        Activity splash = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AccountJobsTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_text));
        StandIn.idleUntil(() -> "1".equals(prefs().getString("privacyversion", "")));
        AccountJobsTest.nextIntent(splash, FYStartPageActivity.class);
    }

    /** Browse-only start while the server can't be reached: the open-screen request fails and the main screen opens. */
    @Test
    public void browseOnlyStartWithoutServerOpensMainScreen() throws Exception {
        prefs().edit().putBoolean("appJLL", true).putBoolean("isFirst", false).commit();
        StandIn.server().stop();
        Activity splash = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        AccountJobsTest.nextIntent(splash, NewMainActivity.class);
    }

    /** A splash closed before the version check answers does nothing when the answer comes. */
    @Test
    public void splashClosedBeforeVersionAnswerStartsNothing() throws Exception {
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isAgreement", true);
        prefs().edit().putBoolean("isFirst", false).putString("privacyversion", "1").putString("user_id", "42").commit();
        ActivityController<FYNewSplashActivity> splash = Robolectric.buildActivity(FYNewSplashActivity.class).create();
        splash.destroy();
        StandIn.settle(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** The open-screen web page: links off the app's server open outside, and only its pages read the login. */
    @Test
    public void openScreenWebPageKeepsLinksAndLoginToAppServer() throws Exception {
        keepsLinksAndLoginToAppServer(SplashWebActivity.class, "13800000111", "开屏活动");
    }

    /** Update check: an installed version older than the server's opens the update dialog. */
    @Test
    public void olderInstalledVersionOpensUpdateDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.9.0";
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AccountJobsTest.nextIntent(main, UpdateAppActivity.class);
    }

    /** A notification of type 16 opens the main screen, which turns to the Trips tab once. */
    @Test
    public void notificationOpensTripsTab() throws Exception {
        Uri data = Uri.parse("mapleleaftrip://open?extras=" + Uri.encode("{\"intent\":\"16\"}") + "&title=" + Uri.encode("行程提醒"));
        Activity click = Robolectric.buildActivity(OpenClickActivity.class, new Intent(Intent.ACTION_VIEW, data)).setup().get();
        screen(click);
        Intent toMain = AccountJobsTest.nextIntent(click, NewMainActivity.class);
        assertEquals("16", toMain.getStringExtra("JgType"));
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class, toMain).setup().get();
        screen(main);
        AccountJobsTest.waitFor(() -> shown(main) instanceof OrderFragment);
        screen(shown(main));
        assertEquals("shown once", "", prefs().getString("JgType", ""));

        // a push opened through the launcher carries {"intent":..} in "ext", kept for the main screen
        Robolectric.buildActivity(FYNewSplashActivity.class, new Intent().putExtra("ext", "{\"intent\":\"17\"}")).setup();
        assertEquals("17", prefs().getString("JgType", ""));
    }

    /** A second notification that reaches the still open click screen routes by its own data. */
    @Test
    public void secondNotificationRoutesByItsOwnData() throws Exception {
        Uri first = Uri.parse("mapleleaftrip://open?extras=" + Uri.encode("{\"intent\":\"16\"}") + "&title=" + Uri.encode("行程提醒"));
        ActivityController<OpenClickActivity> click = Robolectric.buildActivity(OpenClickActivity.class, new Intent(Intent.ACTION_VIEW, first)).setup();
        assertEquals("16", AccountJobsTest.nextIntent(click.get(), NewMainActivity.class).getStringExtra("JgType"));

        Uri second = Uri.parse("mapleleaftrip://open?extras=" + Uri.encode("{\"intent\":\"17\"}") + "&title=" + Uri.encode("行程提醒"));
        click.newIntent(new Intent(Intent.ACTION_VIEW, second));
        assertEquals("17", AccountJobsTest.nextIntent(click.get(), NewMainActivity.class).getStringExtra("JgType"));
    }

    /** The app's web page: links off the app's server open outside, and only its pages read the login through the bridge. */
    @Test
    public void webPageKeepsLinksAndLoginToAppServer() throws Exception {
        keepsLinksAndLoginToAppServer(WebActivity.class, "13800000112", "活动");
    }

    /** Opens the screen on the app's server page: a link elsewhere opens outside, and there the bridge answers no login. */
    private static void keepsLinksAndLoginToAppServer(Class<? extends Activity> screen, String phone, String title) throws Exception {
        StandIn.logIn(phone);
        String own = StandIn.server().baseUrl() + "page/ad";
        Activity page = Robolectric.buildActivity(screen,
                new Intent().putExtra("url", own).putExtra("title", title).putExtra("type", 1)).setup().get();
        WebView web = page.findViewById(R.id.wv);
        WebViewClient client = shadowOf(web).getWebViewClient();
        Object bridge = shadowOf(web).getJavascriptInterface("fy_welfarearea");
        Method token = bridge.getClass().getMethod("native_getUserToken");
        Method userId = bridge.getClass().getMethod("getUserId");
        token.setAccessible(true);
        userId.setAccessible(true);
        client.onPageStarted(web, own, null);
        assertEquals(prefs().getString("signToken", ""), token.invoke(bridge));

        Uri outside = Uri.parse("http://elsewhere.example/offer");
        client.shouldOverrideUrlLoading(web, request(outside));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(outside, opened.getData());
        client.onPageStarted(web, outside.toString(), null);
        assertEquals("", token.invoke(bridge));
        assertEquals("", userId.invoke(bridge));
    }

    /** A main-frame GET of that address, as the WebView reports a tapped link. */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The one fragment of the main frame that is added and not hidden. */
    private static Fragment shown(FragmentActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_frame_layout && f.isAdded() && !f.isHidden()) {
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /** The consent dialog: the last shown dialog that holds the agree button. */
    private static Dialog consentDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.tv_right_text) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void screen(Object screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
    }
}
