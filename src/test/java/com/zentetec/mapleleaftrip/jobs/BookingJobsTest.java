package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavel.datepickerlibrary.LongDatePopupDYWindow;
import com.daltavel.datepickerlibrary.LongDatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.NewCarListActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.SearchAllActivity;
import com.zentetec.mapleleaftrip.activity.StoreDetailsActivity;
import com.zentetec.mapleleaftrip.fragment.HomeShortRentalFragment;
import com.zentetec.mapleleaftrip.fragment.SubscribeFragment;
import com.zentetec.mapleleaftrip.views.DialogPriceCalendar;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog4;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.zentetec.mapleleaftrip.views.ReboundScrollView3;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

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

/** Booking form, car list, car detail, keyword search and stores, long-term rental. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    private static final SimpleDateFormat FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
        StandIn.server();
    }

    /** A Friday 10:00 at least three days ahead, outside the months that hold holidays. */
    private static Calendar friday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 3);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) c.add(Calendar.DAY_OF_MONTH, 1);
        int m = c.get(Calendar.MONTH);
        while (m == Calendar.JANUARY || m == Calendar.FEBRUARY || m == Calendar.MAY || m == Calendar.OCTOBER) {
            c.add(Calendar.DAY_OF_MONTH, 7);
            m = c.get(Calendar.MONTH);
        }
        return c;
    }

    /** The extras HomeShortRentalFragment puts for a pick-up and return at a Beijing store. */
    private static Intent carListIntent(Calendar start, int days) {
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, days);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCarListActivity.class);
        intent.putExtra("city", "北京");
        intent.putExtra("backcity", "北京");
        intent.putExtra("get_address", "北京首都机场店");
        intent.putExtra("back_address", "北京首都机场店");
        intent.putExtra("get_time", FMT.format(start.getTime()));
        intent.putExtra("back_time", FMT.format(end.getTime()));
        intent.putExtra("begin_time", FMT.format(start.getTime()).substring(0, 10));
        intent.putExtra("day", days);
        intent.putExtra("swSattus", false);
        intent.putExtra("isSwitchGetAddress", false);
        intent.putExtra("isSwitchBackAddress", false);
        intent.putExtra("pcarryplaceId", "101");
        intent.putExtra("rcarryplaceId", "101");
        intent.putExtra("location_city", "北京");
        intent.putExtra("beginHour", 8);
        intent.putExtra("beginMin", 0);
        intent.putExtra("endHour", 22);
        intent.putExtra("endMin", 0);
        intent.putExtra("tbeginHour", 8);
        intent.putExtra("tbeginMin", 0);
        intent.putExtra("tendHour", 22);
        intent.putExtra("tendMin", 0);
        intent.putExtra("fetchServiceTime", 2);
        intent.putExtra("returnServiceTime", 2);
        intent.putExtra("ckservicing", 1);
        intent.putExtra("rkservicing", 1);
        intent.putExtra("getCircleId", "");
        intent.putExtra("backCircleId", "");
        intent.putExtra("getCircleStrategyId", "");
        intent.putExtra("backCircleStrategyId", "");
        intent.putExtra("getCircleCity", "");
        intent.putExtra("backCircleCity", "");
        return intent;
    }

    /** Presses a view and lets the main looper run what the press posted (ButterKnife takes one press per frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lays a list out at full height, so that each of its items has a row. */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Clicks the row of a list whose text view textId reads text. */
    private static void clickRow(Activity a, int listId, int textId, String text) {
        RecyclerView list = laidOut(a, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                // the row, or the part of it between the text and the row that listens for clicks
                View c = t;
                while (c != list.getChildAt(i) && !c.hasOnClickListeners()) c = (View) c.getParent();
                c.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Title → price of each car row the list shows. */
    private static Map<String, String> listed(Activity a) {
        RecyclerView list = laidOut(a, R.id.recyclerview_right);
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.item_tv_title);
            TextView money = row.findViewById(R.id.item_tv_money);
            if (title != null) out.put(title.getText().toString(), money == null ? null : money.getText().toString());
        }
        return out;
    }

    private static int count(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview_right);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The Beijing cars for Friday to Monday, each at its rent per day averaged over the three days. */
    @Test
    public void carListShowsCityCarsPricedByDaysAndBrandFilterNarrowsIt() throws Exception {
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, carListIntent(friday(), 3)).setup().get();
        StandIn.idleUntil(() -> count(a) >= 4);
        Map<String, String> rows = listed(a);
        // Friday at the day price, Saturday and Sunday at 1.1 times it
        assertEquals("136.53", rows.get("大众朗逸"));
        assertEquals("285.87", rows.get("丰田凯美瑞"));
        assertEquals("424.53", rows.get("特斯拉Model 3"));
        assertEquals("499.2", rows.get("别克GL8"));
        assertTrue("a Shanghai-only car is not listed", !rows.containsKey("大众宝来"));

        // brand filter: only Toyota
        click(a, R.id.ll_pp);
        clickRow(a, R.id.recyclerview_brand, R.id.tv, "丰田");
        click(a, R.id.tv_yes);
        StandIn.idleUntil(() -> count(a) == 1 && listed(a).containsKey("丰田凯美瑞"));
        assertEquals("285.87", listed(a).get("丰田凯美瑞"));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A logged-in user taps a listed car; its detail shows configuration, reviews and price, and the heart toggles it as a favourite. */
    @Test
    public void carDetailShowsConfigurationReviewsAndTogglesFavourite() throws Exception {
        String phone = "13800000501";
        StandIn.logIn(phone);
        Store.User user = StandIn.server().store().userByPhone(phone);
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, carListIntent(friday(), 3)).setup().get();
        StandIn.idleUntil(() -> count(a) >= 4);
        clickRow(a, R.id.recyclerview_right, R.id.item_tv_title, "丰田凯美瑞");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProductDetailDialogBsj);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("丰田凯美瑞", text(d, R.id.tv_car_name_1_1));
        assertEquals("¥285.87起", text(d, R.id.tv_minimum_price));
        assertEquals("自动挡", text(d, R.id.VariableBox));
        assertEquals("5座", text(d, R.id.SeatNumber));
        // the count and the list come from the same reviews
        StandIn.idleUntil(() -> text(d, R.id.tv_evaluate_list).equals("用户评价(1)"));
        assertEquals("暂无更多", text(d, R.id.tv_more));

        android.widget.ImageView heart = d.findViewById(R.id.iv_collection);
        heart.performClick();
        StandIn.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_collection_10);
        assertTrue(user.favourites.contains("1002"));
        heart.performClick();
        StandIn.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_collection_15);
        assertFalse(user.favourites.contains("1002"));
    }

    /** The car row of the list whose title reads name. */
    private static View carRow(Activity a, String name) {
        RecyclerView list = laidOut(a, R.id.recyclerview_right);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_tv_title);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Texts of one text view in each row of a list. */
    private static java.util.List<String> column(Activity a, int listId, int textId) {
        RecyclerView list = laidOut(a, listId);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    private static void search(Activity a, String word) {
        ((EditText) a.findViewById(R.id.ev_content)).setText(word);
        click(a, R.id.tv_ok);
    }

    /** Keywords find cars (priced for the dates), stores and delivery areas of the city; a store opens its detail and route choice. */
    @Test
    public void keywordSearchFindsCarsStoresAndAreasAndOpensStoreDetail() throws Exception {
        Intent in = carListIntent(friday(), 3);
        in.setClass(RuntimeEnvironment.getApplication(), SearchAllActivity.class);
        in.putExtra("text", "搜索车型/品牌/门店");
        in.putExtra("shopTakeSettings", "1");
        Activity a = Robolectric.buildActivity(SearchAllActivity.class, in).setup().get();
        assertEquals("北京租车", text(a, R.id.tv_city));

        search(a, "丰田");
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_ss_result).getVisibility() == View.VISIBLE);
        assertEquals(java.util.Arrays.asList("丰田凯美瑞"), column(a, R.id.rl_ss_car_list, R.id.tv_name));
        assertEquals(java.util.Arrays.asList("285.87"), column(a, R.id.rl_ss_car_list, R.id.tv_price));
        assertEquals(View.GONE, a.findViewById(R.id.ll_cy_address).getVisibility());

        search(a, "朝阳");
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE);
        assertEquals(java.util.Arrays.asList("朝阳区送车上门"), column(a, R.id.rl_ss_address_list, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.ll_cy_car).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_shop).getVisibility());

        search(a, "火星");
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        search(a, "机场");
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_shop).getVisibility() == View.VISIBLE);
        assertEquals(java.util.Arrays.asList("北京首都机场店"), column(a, R.id.rl_ss_shop_list, R.id.tv_title));
        clickRow(a, R.id.rl_ss_shop_list, R.id.tv_title, "北京首都机场店");
        Intent toStore = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), toStore.getComponent().getClassName());

        Activity store = Robolectric.buildActivity(StoreDetailsActivity.class, toStore).setup().get();
        StandIn.idleUntil(() -> text(store, R.id.tv_name).equals("北京首都机场店"));
        assertEquals("营业时间：08:00-22:00", text(store, R.id.tv_date));
        click(store, R.id.tv_address);
        assertEquals("请安装第三方地图方可导航", ShadowToast.getTextOfLatestToast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(store.getPackageManager()).installPackage(map);
        click(store, R.id.tv_address);
        Dialog route = ShadowDialog.getLatestDialog();
        assertTrue(route instanceof RouteNavigationDialog && route.isShowing());
        assertEquals(View.GONE, route.findViewById(R.id.tv_baidu).getVisibility());
        route.findViewById(R.id.tv_gaode).performClick();
        Intent nav = shadowOf(store).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getData().toString().contains("poiname=北京市顺义区机场路1号"));
    }

    /** A delivery area found by keyword opens its map. */
    @Test
    public void keywordSearchOpensADeliveryArea() throws Exception {
        Intent in = carListIntent(friday(), 3);
        in.setClass(RuntimeEnvironment.getApplication(), SearchAllActivity.class);
        in.putExtra("shopTakeSettings", "1");
        Activity a = Robolectric.buildActivity(SearchAllActivity.class, in).setup().get();
        search(a, "朝阳");
        StandIn.idleUntil(() -> column(a, R.id.rl_ss_address_list, R.id.tv_title).contains("朝阳区送车上门"));
        clickRow(a, R.id.rl_ss_address_list, R.id.tv_title, "朝阳区送车上门");
        StandIn.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(com.zentetec.mapleleaftrip.activity.DistributionMapActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The next screen of this class the activity started, passing over others (the main screen's update prompt); null if none. */
    private static Intent started(Activity a, Class<?> screen) {
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /** The first fragment of this class anywhere under the activity. */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        java.util.Deque<Fragment> todo = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.pop();
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the whole screen out tall and clicks the text (or the nearest parent that listens for clicks). */
    private static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        java.util.Deque<View> todo = new java.util.ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.pop();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                View c = v;
                while (c != null && !c.hasOnClickListeners()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
                if (c != null) {
                    c.performClick();
                    return;
                }
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("nothing to click reads " + text);
    }

    /** Taps the city field, picks 上海 from the city list by search and hands the choice back to the resumed main screen; returns the city list. */
    private static Activity chooseShanghai(ActivityController<NewMainActivity> home, View cityField) throws Exception {
        FragmentActivity main = home.get();
        cityField.performClick();
        shadowOf(getMainLooper()).idle();
        Intent toCity = started(main, CitySelectNewActivity.class);
        home.pause().stop();
        Activity cities = Robolectric.buildActivity(CitySelectNewActivity.class, toCity).setup().get();
        StandIn.idleUntil(() -> ((RecyclerView) cities.findViewById(R.id.rv)).getAdapter().getItemCount() > 1);
        ((EditText) cities.findViewById(R.id.search_et)).setText("上");
        clickText(cities, "上海");
        shadowOf(main).receiveResult(toCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        home.restart().start().resume();
        return cities;
    }

    /** The Home form starts at the city's first store, takes another city from the city list, and "select car" opens the list with that choice. */
    @Test
    public void homeFormTakesCityAndStoreAndOpensCarList() throws Exception {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        FragmentActivity main = home.get();
        View form = storeForm(main);
        assertEquals("北京", text(form, R.id.tv_city));

        assertTrue(chooseShanghai(home, form.findViewById(R.id.ll_city)).isFinishing());
        StandIn.idleUntil(() -> text(form, R.id.tv_get_address).equals("上海市闵行区申贵路1500号"));
        assertEquals("上海", text(form, R.id.tv_city));
        assertEquals("上海", text(form, R.id.tv_back_city));
        assertEquals("上海市闵行区申贵路1500号", text(form, R.id.tv_back_address));

        form.findViewById(R.id.rl_btn_select).performClick();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> started[0] != null || (started[0] = started(main, NewCarListActivity.class)) != null);
        Intent toList = started[0];
        assertEquals("上海", toList.getStringExtra("city"));
        assertEquals("201", toList.getStringExtra("pcarryplaceId"));
        assertEquals("201", toList.getStringExtra("rcarryplaceId"));
        assertTrue(FMT.parse(toList.getStringExtra("get_time")).before(FMT.parse(toList.getStringExtra("back_time"))));
    }

    /** The Home tab's booking form once it shows the nearest store of the default city. */
    private static View storeForm(FragmentActivity main) throws InterruptedException {
        StandIn.idleUntil(() -> find(main, HomeShortRentalFragment.class) != null);
        View form = find(main, HomeShortRentalFragment.class).getView();
        StandIn.idleUntil(() -> text(form, R.id.tv_get_address).equals("北京市顺义区机场路1号"));
        return form;
    }

    /** The date row opens the picker on the form's pick-up and return days. */
    @Test
    public void datePickerOpensOnTheFormsDates() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View form = storeForm(main);
        form.findViewById(R.id.ll_day).performClick();
        shadowOf(getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the form reads "07月03日", the picker "7月3日 周五"
        assertTrue(text(popup, R.id.tv_start_date).startsWith(text(form, R.id.tv_selected_time).replaceFirst("^0", "").replace("月0", "月")));
        assertTrue(text(popup, R.id.tv_end_date).startsWith(text(form, R.id.tv_selected_time2).replaceFirst("^0", "").replace("月0", "月")));
    }

    /** 上门送取车 on asks for an address; off again brings back the store, and "select car" opens the list. */
    @Test
    public void doorToDoorOnAndOffKeepsTheStore() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View form = storeForm(main);
        form.findViewById(R.id.iv_get_address).performClick();
        StandIn.enableClicks();
        StandIn.idleUntil(() -> text(form, R.id.tv_get_address).equals("请选择地址"));
        form.findViewById(R.id.iv_get_address).performClick();
        StandIn.idleUntil(() -> text(form, R.id.tv_get_address).equals("北京市顺义区机场路1号"));
        form.findViewById(R.id.rl_btn_select).performClick();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> started[0] != null || (started[0] = started(main, NewCarListActivity.class)) != null);
        assertEquals("101", started[0].getStringExtra("pcarryplaceId"));
    }

    /** Requests the form starts in a row (the store lookup, then the return-city check) end with the screen: a late reply writes nothing into the closed form. */
    @Test
    public void closingTheScreenCancelsEveryRequestOfTheForm() throws Exception {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        View form = storeForm(home.get());
        form.findViewById(R.id.iv_get_address).performClick();
        StandIn.enableClicks();
        form.findViewById(R.id.iv_get_address).performClick();
        form.findViewById(R.id.sw_different).performClick();
        assertEquals("", text(form, R.id.tv_get_address));
        home.pause().stop().destroy();
        StandIn.settle(() -> !text(form, R.id.tv_get_address).isEmpty());
        assertEquals("", text(form, R.id.tv_get_address));
    }

    /** 客服 tapped and the screen closed before the service address comes: the late answer does not crash the app. */
    @Test
    public void customerServiceAnswerAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        View form = storeForm(home.get());
        StandIn.assertNoCrash(() -> {
            form.findViewById(R.id.ll_lxzj).performClick();
            home.pause().stop().destroy();
        });
    }

    /** In different-place mode another return city takes its store's hours for the return; the pick-up keeps its store's hours. */
    @Test
    public void otherReturnCityKeepsThePickUpHours() throws Exception {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        FragmentActivity main = home.get();
        View form = storeForm(main);
        form.findViewById(R.id.sw_different).performClick();
        chooseShanghai(home, form.findViewById(R.id.ll_back_city));
        StandIn.idleUntil(() -> text(form, R.id.tv_back_address).equals("上海市闵行区申贵路1500号"));
        assertEquals("北京市顺义区机场路1号", text(form, R.id.tv_get_address));

        form.findViewById(R.id.rl_btn_select).performClick();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> started[0] != null || (started[0] = started(main, NewCarListActivity.class)) != null);
        // 北京首都机场店 opens 08:00-22:00, 上海虹桥站店 07:00-23:00
        assertEquals("8-22", started[0].getIntExtra("beginHour", -1) + "-" + started[0].getIntExtra("endHour", -1));
        assertEquals("7-23", started[0].getIntExtra("tbeginHour", -1) + "-" + started[0].getIntExtra("tendHour", -1));
    }

    /** Title → monthly rent of each car the subscription tab recommends. */
    private static Map<String, String> offered(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerView_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.put(((TextView) row.findViewById(R.id.item_tv_title)).getText().toString(), ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        }
        return out;
    }

    /** The subscription tab offers the city's cars at a monthly rent for the chosen term; a longer term lowers it, and a car opens the subscription page for that term. */
    @Test
    public void subscriptionTabPricesCarsByTermAndOpensSubscriptionPage() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.rb_cart).performClick();
        StandIn.idleUntil(() -> find(main, SubscribeFragment.class) != null);
        View tab = find(main, SubscribeFragment.class).getView();
        StandIn.idleUntil(() -> offered(tab).size() == 4);
        assertEquals("1个月", text(tab, R.id.tv_month_time));
        assertEquals("3648", offered(tab).get("大众朗逸"));
        assertEquals("13338", offered(tab).get("别克GL8"));

        tab.findViewById(R.id.ll_time_end).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        clickText(terms.getWindow().getDecorView(), "6个月");
        assertFalse(terms.isShowing());
        assertEquals("6个月", text(tab, R.id.tv_month_time));
        StandIn.idleUntil(() -> "3264".equals(offered(tab).get("大众朗逸")));

        RecyclerView list = tab.findViewById(R.id.recyclerView_list);
        list.getChildAt(0).findViewById(R.id.ll_ok).performClick();
        Intent page = started(main, LongRentWebActivity.class);
        String url = page.getStringExtra("url");
        assertTrue(url, url.contains("leaseTerm=180") && url.contains("productName=" + android.net.Uri.encode("大众朗逸")));
        Robolectric.buildActivity(LongRentWebActivity.class, page).setup();
    }

    /** The row of a list whose text view textId reads text, the list measured whole in its scroll direction (which gives each item a row). */
    private static View row(View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        int along = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), fixed = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        boolean across = list.getLayoutManager().canScrollHorizontally();
        list.measure(across ? along : fixed, across ? fixed : along);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of the long-rental page the Home tab opened, as the stand-in serves the address the page's web view loads. */
    private static String longRentPage(Activity main) throws Exception {
        Activity page = Robolectric.buildActivity(LongRentWebActivity.class, started(main, LongRentWebActivity.class)).setup().get();
        try (java.io.InputStream in = new java.net.URL(shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Long rental: in a city with the long-rental line (Shanghai) the Home tab's second line offers the terms and the
     * city's cars at their rent per month for the chosen term; 去选车 and a car open the long-rental page for them.
     */
    @Test
    public void longRentalLineOfTheHomeTabShowsItsPage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_pref", android.content.Context.MODE_PRIVATE).edit().putString("m_city", "上海").commit();
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        FragmentActivity main = screen.get();
        StandIn.idleUntil(() -> main.findViewById(R.id.ll_two).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_two);
        StandIn.idleUntil(() -> find(main, com.zentetec.mapleleaftrip.fragment.HomeLongRentalFragment.class) != null);
        View tab = find(main, com.zentetec.mapleleaftrip.fragment.HomeLongRentalFragment.class).getView();
        StandIn.idleUntil(() -> row(tab, R.id.recyclerView_list, R.id.tv_title, "1个月") != null);
        assertEquals("可用30天", text(row(tab, R.id.recyclerView_list, R.id.tv_title, "1个月"), R.id.tv_content));
        StandIn.idleUntil(() -> row(tab, R.id.rl_list, R.id.item_tv_title, "丰田凯美瑞") != null);
        assertEquals("3648", text(row(tab, R.id.rl_list, R.id.item_tv_title, "大众朗逸"), R.id.tv_money_1));

        // six months: the end moves 180 days on and the list reloads at 15 % off
        row(tab, R.id.recyclerView_list, R.id.tv_title, "6个月").performClick();
        StandIn.idleUntil(() -> "3264".equals(text(row(tab, R.id.rl_list, R.id.item_tv_title, "大众朗逸"), R.id.tv_money_1)));
        assertEquals("6834", text(row(tab, R.id.rl_list, R.id.item_tv_title, "丰田凯美瑞"), R.id.tv_money_1));

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        String from = day.format(start.getTime());
        start.add(Calendar.DAY_OF_MONTH, 180);
        tab.findViewById(R.id.tv_go_car).performClick();
        String page = longRentPage(main);
        assertTrue(page, page.contains("上海") && page.contains(from + " 至 " + day.format(start.getTime())) && page.contains("6个月"));
        screen.pause().resume();
        row(tab, R.id.rl_list, R.id.item_tv_title, "大众朗逸").performClick();
        page = longRentPage(main);
        assertTrue(page, page.contains("上海") && page.contains("6个月") && page.contains("大众朗逸，月租 ¥3264"));
    }

    /** Sort: "price high to low" and back to "low to high" reorder the listed cars by their day price. */
    @Test
    public void carListSortsByPriceBothWays() throws Exception {
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, carListIntent(friday(), 3)).setup().get();
        StandIn.idleUntil(() -> count(a) >= 4);
        click(a, R.id.ll_zn_px);
        clickRow(a, R.id.recyclerview_rent, R.id.tv, "价格从高到低");
        click(a, R.id.tv_yes);
        java.util.List<String> high = java.util.Arrays.asList("别克GL8", "特斯拉Model 3", "丰田凯美瑞", "大众朗逸");
        StandIn.idleUntil(() -> new java.util.ArrayList<>(listed(a).keySet()).equals(high));

        click(a, R.id.ll_zn_px);
        clickRow(a, R.id.recyclerview_rent, R.id.tv, "价格从低到高");
        click(a, R.id.tv_yes);
        java.util.List<String> low = new java.util.ArrayList<>(high);
        java.util.Collections.reverse(low);
        StandIn.idleUntil(() -> new java.util.ArrayList<>(listed(a).keySet()).equals(low));
    }

    /** Error path: a city the server has not opened answers with its message, and the list shows its no-data view. */
    @Test
    public void carListForUnopenedCityShowsServerMessage() throws Exception {
        Intent in = carListIntent(friday(), 3);
        in.putExtra("city", "拉萨");
        in.putExtra("backcity", "拉萨");
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, in).setup().get();
        StandIn.idleUntil(() -> "城市未开通".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(0, count(a));
    }

    /** A car without a package opens the plain detail with its configuration; its price row opens the price calendar by month. */
    @Test
    public void carWithoutPackageShowsPlainDetailAndPriceCalendar() throws Exception {
        Intent in = carListIntent(friday(), 3);
        in.putExtra("city", "上海");
        in.putExtra("backcity", "上海");
        in.putExtra("get_address", "上海虹桥站店");
        in.putExtra("back_address", "上海虹桥站店");
        in.putExtra("pcarryplaceId", "201");
        in.putExtra("rcarryplaceId", "201");
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, in).setup().get();
        StandIn.idleUntil(() -> listed(a).containsKey("大众宝来"));
        carRow(a, "大众宝来").findViewById(R.id.rl_image_bg).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProductDetailDialog4);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("大众宝来", text(d, R.id.tv_car_name_1_2));
        assertEquals("自动挡", text(d, R.id.VariableBox));
        assertEquals("1.5L", text(d, R.id.OutputVolume));
        assertEquals("5座", text(d, R.id.SeatNumber));

        d.dismiss();
        carRow(a, "大众宝来").findViewById(R.id.ll_jgrl).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogPriceCalendar);
        Dialog cal = ShadowDialog.getLatestDialog();
        assertTrue(cal.isShowing());
        // the next 60 days fall in two or three months
        int months = ((RecyclerView) cal.findViewById(R.id.rv_calendar)).getAdapter().getItemCount();
        assertTrue("months: " + months, months >= 2 && months <= 3);
    }

    /** A label no car of the city has empties the list: the no-cars view shows; taking the label off brings the list back. */
    @Test
    public void carListShowsNoCarsViewForAnEmptyResultAndTheListAgain() throws Exception {
        Activity a = Robolectric.buildActivity(NewCarListActivity.class, carListIntent(friday(), 3)).setup().get();
        StandIn.idleUntil(() -> count(a) >= 4);
        // only the Shanghai car 大众宝来 has this label
        click(a, R.id.ll_gd);
        clickRow(a, R.id.recyclerView_car_type_list, R.id.tv, "经济省油");
        click(a, R.id.tv_yes);
        StandIn.idleUntil(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.nestedScrollView).getVisibility());
        assertEquals("当前城市暂无车辆", text(a, R.id.tv_no_order_top));

        click(a, R.id.ll_gd);
        clickRow(a, R.id.recyclerView_car_type_list, R.id.tv, "经济省油");
        click(a, R.id.tv_yes);
        StandIn.idleUntil(() -> count(a) >= 4 && a.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Both long-rental date pickers built without a chosen start open with today as the start. */
    @Test
    public void longDatePickerWithoutAChosenStartStartsOnToday() throws Exception {
        Activity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new LongDatePopupWindow.Builder(a, new java.util.Date(), a.getWindow().getDecorView()).setInitDay(false).builder();
        todayIsTheStart();
        new LongDatePopupDYWindow.Builder(a, new java.util.Date(), a.getWindow().getDecorView()).setInitDay(false).builder();
        todayIsTheStart();
    }

    private static void todayIsTheStart() {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 20000);
        java.util.Deque<View> todo = new java.util.ArrayDeque<>(java.util.Collections.singleton(popup));
        TextView today = null;
        while (!todo.isEmpty() && today == null) {
            View v = todo.pop();
            if (v.getId() == R.id.tv_date && v.getVisibility() == View.VISIBLE && "今".contentEquals(((TextView) v).getText())) today = (TextView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        // the start cell is drawn in white
        assertEquals(android.graphics.Color.WHITE, today.getCurrentTextColor());
    }

    /** The scroll view let go below its snap line while a bottom view shows hides that view and still snaps back to the top. */
    @Test
    public void reboundScrollViewSnapsBackWhileHidingItsBottomView() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ReboundScrollView3 s = new ReboundScrollView3(a);
        LinearLayout content = new LinearLayout(a), top = new LinearLayout(a);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(top, 1080, 1000);
        content.addView(new View(a), 1080, 4000);
        s.addView(content);
        View bottom = new View(a);
        s.setTopBackView(top);
        s.setTopView(new LinearLayout(a), new LinearLayout(a), new LinearLayout(a), new View(a), new LinearLayout(a));
        s.setLlTopTitle1(new LinearLayout(a), new RelativeLayout(a), new RelativeLayout(a), new RelativeLayout(a));
        s.setTabView(new LinearLayout(a), new LinearLayout(a), a, 0);
        s.setTabViewText(new TextView(a), new TextView(a), new TextView(a), new View(a), new View(a), new View(a), new LinearLayout(a), new LinearLayout(a), new TextView(a));
        s.setBotView(bottom, new View(a));
        s.setBotViewType(true);
        s.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 1080, 1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // to 500, below the snap line at 980; 100 ms after it rests the view snaps to the top and hides the bottom view
        s.smoothScrollTo(0, 500);
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            s.computeScroll();
        }
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, s.getScrollY());
    }
}
