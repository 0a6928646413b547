package com.zentetec.mapleleaftrip.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon rows of the verification-rule list, built as VerifyRuleListDialog builds its lists. */
@RunWith(RobolectricTestRunner.class)
public class VerifyRuleListAdapterTest {

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        // The server has to be listening on the configured port for this test's application before
        // any request is made; a server left by an earlier test is stopped and a fresh one
        // replaces it.
        StandIn.server();
    }

    /** Each row names its coupon. */
    @Test
    public void rowShowsItsCouponName() throws Exception {
        String user = StandIn.logIn("13912380031");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> map = new HashMap<>();
        map.put("uid", user);
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("IsUse", "0");
        // Blocks until the request's first emission arrives; the getData list becomes the
        // adapter's data unchanged.
        List<MyCouponsBean.DataBean> coupons = ApiManager.getInstence().getDailyService(activity).myCouponsList(map).toBlocking().first().getData();
        assertTrue("the user holds coupons", coupons.size() > 0);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VerifyRuleListAdapter(activity, coupons));
        activity.setContentView(list);
        // Rows are laid out only when the main looper runs, so the looper is idled until a child
        // exists; the test fails after about 10 s.
        StandIn.idleUntil(() -> list.getChildCount() > 0);
        // With a LinearLayoutManager and no scrolling, child 0 is the row bound to coupons.get(0).
        TextView name = list.getChildAt(0).findViewById(R.id.tv);
        assertEquals(coupons.get(0).getCouponName(), name.getText().toString());
    }
}
