package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.fyactivity.MapleCardRechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs J30-J37: prepaid cards, ride passes, coupon grabbing, tailwind cars, promotions, count cards. */
@RunWith(RobolectricTestRunner.class)
public class CardsPassesJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        StandIn.server();
    }

    /** J30: the card centre lists the cards; "buy" on a card opens its recharge page. */
    @Test
    public void j30_cardCentreOpensRecharge() throws Exception {
        StandIn.logIn("13800030001");
        MapleCardCenterActivity centre = Robolectric.buildActivity(MapleCardCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rl_list);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_qg).performClick();
        StandIn.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MapleCardRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("goods_id"));
    }
}
