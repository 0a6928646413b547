package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.adapter.SideBarListAdapter;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {
    @BindView(R.id.indicatorContainer_banner)
    LinearLayout indicatorContainer_banner;
    @BindView(R.id.recyclerView_car_type_list)
    RecyclerView recyclerView_pul_type;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerview_left;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    private SideBarListAdapter sideBarListAdapter;
    private CarListLabelNewAdapter homeLabelAdapter;
    private ProductListNew2Adapter productListNewAdapter;
    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();
    private String beforeRlSelectCity = "";
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();
    private int numCb = 0;
    private int page = 1;
    int isCollection = 0;
    int isListType;
    String money;
    String plNumber;
    int position;
    String productId;
    boolean stockoutType;
    private List<String> labelList = new ArrayList<>();
    private List<CarListBean.DataBean.ProductListBean> cars;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.tv_yes_num)
    TextView tv_yes_num;

    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();


    /**
     * Sets up the category side bar, the filter label grid and the car list, each with its click
     * handling.
     */
    private void init() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRight.setNestedScrollingEnabled(false);
        sideBarListAdapter = new SideBarListAdapter(this, sideBarList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_left.setAdapter(sideBarListAdapter);
        sideBarListAdapter.setOnItemClickLitener(new SideBarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the entry that is already selected does nothing, so the banner and list
                // are not reloaded.
                if (numCb == position) {
                    return;
                }
                // Single selection: every entry is cleared, then only the tapped one is marked.
                for (int i = 0; i < sideBarList.size(); i++) {
                    sideBarList.get(i).setType(false);
                }
                sideBarList.get(position).setType(true);
                sideBarListAdapter.notifyDataSetChanged();
                numCb = position;
                // These three lists stay parallel by index (image, link, title for each
                // promotion), so they are always cleared and refilled together.
                imageUrl.clear();
                APPUrl.clear();
                titles.clear();
                if (sideBarList.get(position).getPromotionList() != null && sideBarList.get(position).getPromotionList().size() > 0) {
                    rl_banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < sideBarList.get(position).getPromotionList().size(); i++) {
                        imageUrl.add(sideBarList.get(position).getPromotionList().get(i).getDisPlayImageUrl());
                        APPUrl.add(sideBarList.get(position).getPromotionList().get(i).getOpenUrl());
                        titles.add(sideBarList.get(position).getPromotionList().get(i).getBannerSpotName());
                    }
                    // Looping is turned off whenever a category's promotions are loaded.
                    banner.setCanLoop(false);
                    // Indicators appear only for two or more images; a single image hides them.
                    if (imageUrl.size() > 1) {
                        addIndicators(imageUrl.size());
                        updateIndicators(position);
                        indicatorContainer_banner.setVisibility(View.VISIBLE);
                    } else {
                        indicatorContainer_banner.setVisibility(View.GONE);
                    }
                    banner.notifyDataSetChanged();
                } else {
                    rl_banner.setVisibility(View.GONE);
                }
                // Paging restarts at 1 and the old cars are cleared and redrawn before the
                // request, so the new category's first page never joins the previous list. The
                // request reads numCb, which was just set above.
                page = 1;
                cars.clear();
                productListNewAdapter.notifyDataSetChanged();
                productListPage(page, numCb);
            }
        });

        homeLabelAdapter = new CarListLabelNewAdapter(this, dataBeanList);
        // Three labels per row, with the same divider drawn on both axes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView_pul_type.setLayoutManager(layoutManager);
        recyclerView_pul_type.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.cancel_item_divider_10));
        recyclerView_pul_type.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.cancel_item_divider_10));
        recyclerView_pul_type.setAdapter(homeLabelAdapter);
        recyclerView_pul_type.setNestedScrollingEnabled(false);
        homeLabelAdapter.setOnItemClickLitener(new CarListLabelNewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                if (dataBeanList.get(position).isStatus()) {
                    dataBeanList.get(position).setStatus(false);
                } else {
                    dataBeanList.get(position).setStatus(true);
                }
                // The selected names are rebuilt from scratch on every tap, in list order, so a
                // toggle off removes the name without any separate bookkeeping.
                labelList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isStatus()) {
                        labelList.add(dataBeanList.get(i).getName());
                    }
                }
                // With nothing selected the counter is blank; with three selected it reads "(3)".
                if (labelList.size() == 0) {
                    tv_yes_num.setText("");
                } else {
                    tv_yes_num.setText("(" + labelList.size() + ")");
                }
                homeLabelAdapter.notifyDataSetChanged();
            }
        });

        // The side bar listener above only reads cars when tapped, so the list only has to exist
        // before the first tap, not when that listener is registered.
        cars = new ArrayList<>();
        productListNewAdapter = new ProductListNew2Adapter(this, cars);
        recyclerviewRight.setAdapter(productListNewAdapter);
        productListNewAdapter.setOnItemClickLitener(new ProductListNew2Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position or a missing list is ignored silently. A position past the
                // end shows a refresh prompt.
                if (position < 0 || cars == null) return;
                if (position >= cars.size()) {
                    ToastUtil.showToast("数据异常,请刷新重试");
                    return;
                }

                // Sold-out cars ignore the main item tap.
                if (cars.get(position).getStock() == 0) {
                    return;
                }
                // A non-empty rentable date sends the tap to the time-slot dialog instead of the
                // normal request. This path needs a login and returns before the click is
                // recorded.
                if (cars.get(position).getStock() != 0 && cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                    String userName = sharedPreferences.getString("user_id", "");
                    // An empty stored user id means no one is logged in.
                    if ("".equals(userName)) {
                        openLoginActivity(0, "立即预订");
                        return;
                    } else {
                        DialogUtil.showRentalDialog(NewCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pick-up and return times are converted to hour-minute form
                                // before the request.
                                getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    return;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                // The request runs at once only when a user id is stored. Otherwise the tapped
                // car's id, price, review count and position are kept in fields before the login
                // screen opens.
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    isCollection = 1;
                    isListType = 1;
                    // The out-of-stock argument is always false here, because stock 0 already
                    // returned above.
                    getOptimalCircle(position, 1, cars.get(position).getStock() == 0, cars.get(position).getProductId(), cars.get(position).getProductPrice());
                } else {
                    productId = cars.get(position).getProductId();
                    plNumber = cars.get(position).getEvaluationQty();
                    NewCarListActivity.this.position = position;
                    stockoutType = cars.get(position).getStock() == 0;
                    money = cars.get(position).getProductPrice() + "";
                    isCollection = 1;
                    isListType = 1;
                    openLoginActivity(0, "立即预订");
                }
                // Positions are zero-based, but the click is reported one-based, so the first row
                // is sent as "1".
                int positionNo = position + 1;
                ScCarDetailsClick(cars.get(position).getProductId(), beforeRlSelectCity, cars.get(position).getProductName(),
                        new Gson().toJson(cars.get(position).getTabList()), cars.get(position).getProductPrice(), cars.get(position).getOutputVolume(),
                        cars.get(position).getSeatNumber(), cars.get(position).getVariableBox(), cars.get(position).getEvaluationQty(), positionNo + "", cars.get(position).getPackageId());
                BurialPointUtils.fyCarPageClick("0002");
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", cars.get(position).getProductId());
                map.put("EnterType", "1");
                map.put("userId", sharedPreferences.getString("user_id", ""));
                if (map.get("userId").equals("")) {
                }
            }

            @Override
            public void onItemClickTime(int position) {

                if (position < 0) {
                    return;
                }
                // These flags are reset before the stock check, so a tap on a sold-out car still
                // clears them.
                isCollection = 0;
                isListType = 0;
                if (cars.get(position).getStock() == 0) {
                    return;
                }
                if (cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    DialogUtil.showRentalDialog(NewCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    return;
                } else {
                    // Stock is passed as false because a car with stock 0 returned above.
                    getOptimalCircle(position, 1, false, cars.get(position).getProductId(), cars.get(position).getProductPrice());
                }


                SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", cars.get(position).getProductId());
                map.put("EnterType", "1");
                map.put("userId", pref.getString("user_id", ""));
                if (map.get("userId").equals("")) {
                }
            }

            @Override
            public void onItemClickLlJgrl(int position) {
                getShouTimeData(cars.get(position).getProductId());
            }

            @Override
            public void onItemClickHd(int position) {
                // Only the first entry of the activity list is used, so it must hold at least one
                // entry.
                productActivity(cars.get(position).getActivityList().get(0).getActivityId(), cars.get(position).getProductId(), cars.get(position).getPackageId(), cars.get(position).getStock(), position);
            }

            @Override
            public void onItemClickZm(int position) {

            }

            @Override
            public void onItemClickGG(int position) {//广告的点击
                ScCarListView1("插片广告");

                // Ad types: 0 does nothing. 1 opens the long-rent page. 2 and 3 need a login. 4
                // opens a WeChat mini program. Any other value opens the ad's own link in
                // WebActivity.
                if (cars.get(position).getGg_type() == 0) {


                } else if (cars.get(position).getGg_type() == 1) {
                    SharedPreferences sharedPreferences1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                    Intent intent = new Intent(NewCarListActivity.this, LongRentWebActivity.class);
                    // The link gets testDrive=1, the user id (empty when logged out) and ADTAG=app
                    // appended. It is read from the banner lists at the car's list position.
                    intent.putExtra("url", APPUrl.get(position) + "&testDrive=1&uid=" + sharedPreferences1.getString("user_id", "") + "&ADTAG=app");
                    intent.putExtra("title", titles.get(position));
                    intent.putExtra("activityType", "1");
                    startActivity(intent);
                } else if (cars.get(position).getGg_type() == 2) {
                    // Types 2 and 3 send a logged-out user to login with an empty label and stop.
                    if ("".equals(getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", ""))) {
                        openLoginActivity(0, "");
                        return;
                    }
                    intentWxQB();
                } else if (cars.get(position).getGg_type() == 3) {   //跳入枫叶卡中心
                    if ("".equals(getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", ""))) {
                        openLoginActivity(0, "");
                        return;
                    }
                    Intent intent = new Intent(NewCarListActivity.this, MapleCardCenterActivity.class);
                    startActivity(intent);

                } else if (cars.get(position).getGg_type() == 4) {   //微信小程序
                    intentBannerWx(cars.get(position).getOpenUrl());
                } else {
                    Intent intent = new Intent(NewCarListActivity.this, WebActivity.class);
                    intent.putExtra("url", cars.get(position).getOpenUrl());
                    intent.putExtra("type", 1);
                    intent.putExtra("title", cars.get(position).getShowAreaTitle());
                    startActivity(intent);
                }
            }
        });

    }
}
