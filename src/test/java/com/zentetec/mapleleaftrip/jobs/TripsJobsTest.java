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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.HistoryOrderActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewActivity;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Jobs J12-J20 of the Trips tab: current trips, history, detail, renew, move times, change car, cancel, rate, gift. */
@RunWith(RobolectricTestRunner.class)
public class TripsJobsTest {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Context app;
    private String userId;

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        userId = StandIn.logIn("137120" + String.format(Locale.ROOT, "%05d", PHONES.incrementAndGet()));
    }

    /** Books car 1001 in Beijing as the confirm screen does; returns the order id. */
    private String book(int startInDays, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        long day = 24 * 3_600_000L;
        long start = (System.currentTimeMillis() / 3_600_000L + 1) * 3_600_000L + startInDays * day;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("product_id", "1001");
        map.put("PickupCity", "北京");
        map.put("PickupPlace", "北京首都机场店");
        map.put("ReturnCity", "北京");
        map.put("ReturnPlace", "北京首都机场店");
        map.put("YPickupCarTime", f.format(new Date(start)));
        map.put("YReturnCarTime", f.format(new Date(start + days * day)));
        map.put("useCarNum", days + "");
        map.put("usercoupon_id", "");
        map.put("userhongbaoidlist", "");
        map.put("insuranceType", "1");
        map.put("channel", "1");
        CreatOrderBean bean = ApiManager.getInstence().getDailyService(app).createOrder(map).toBlocking().first();
        assertEquals(bean.getMessage(), "0000", bean.getCode());
        return bean.getOrderId();
    }

    private Store.Order stored(String id) {
        return StandIn.server().store().order(id);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    // ---- J13 order history, delete ----------------------------------------------------------

    @Test
    public void j13_historyListsFinishedOrdersAndDeletesOneAfterConfirming() throws Exception {
        String done = book(2, 2);
        StandIn.server().store().order(done).isPay = "3";
        StandIn.server().store().order(done).status = "99";
        String ongoing = book(3, 1);

        HistoryOrderActivity a = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_order_list);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder h = row(list, 0);
        assertEquals("订单编号：" + stored(done).number, ((TextView) h.itemView.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("已取消", ((TextView) h.itemView.findViewById(R.id.tv_order_status)).getText().toString());

        h.itemView.findViewById(R.id.ll_bj).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(done, next.getStringExtra("order_id"));

        h.itemView.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该订单吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_intro)).getText().toString());
        confirm.findViewById(R.id.tv_no).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(stored(done).deleted);
        assertFalse(stored(ongoing).deleted);
    }
}
