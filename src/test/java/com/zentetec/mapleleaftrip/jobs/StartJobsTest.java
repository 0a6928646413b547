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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.FYNewSplashActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.NewFYStartPageActivity;
import com.zentetec.mapleleaftrip.fragment.HomeFragment;
import com.zentetec.mapleleaftrip.fragment.MeFragment;
import com.zentetec.mapleleaftrip.fragment.OrderFragment;
import com.zentetec.mapleleaftrip.fragment.SubscribeFragment;
import com.zentetec.mapleleaftrip.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J01 (start: consent, guide, main screen and its tabs) and J53 (open from a push notification). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        StandIn.server();
    }

    /** Issue 3: first run from the launcher to the main screen, then each bottom tab. */
    @Test
    public void firstRunReachesMainScreenAndEachTab() throws Exception {
        Activity splash = Robolectric.buildActivity(FYNewSplashActivity.class).setup().get();
        screen(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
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

    private static void screen(Object screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
    }
}
