package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CollectionListAdapter;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row index last tapped through the go button; the plain item tap does not update it.
     */
    int positions;
    /**
     * 附近车辆列表
     */
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    private CollectionListAdapter listAdapter;
    /**
     * 其他车辆信息列表
     */
    @BindView(R.id.recyclerview_right_2)
    RecyclerView recyclerviewRight2;
    private CollectionListAdapter listAdapter2;
    private Subscription subscription;
    /**
     *  取车地址布局
     */
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * 获取车圈策略id
     */
    private String getCircleStrategyId = "";
    /**
     * 还车车圈策略id
     */
    private String backCircleStrategyId = "";
    /**
     * 系统切换状态
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;


    /**
     * 设置取车车圈ID
     */
    private String getCircleId = "";
    /**
     * 设置还车车圈ID
     */
    private String backCircleId = "";

    /**
     * 设置取车时候的城市
     */
    private String getCircleCity = "";
    /**
     * 设置还车时候的城市
     */
    private String backCircleCity = "";

//sw 获取的最新接口状态   true 是现在的接口  false是原先的接口

    private boolean swSattus = false;


    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    /**
     * 车辆列表数据
     */
    private List<ProductCollectionListBean.LocalDataBean> cars = new ArrayList<>();
    private List<ProductCollectionListBean.LocalDataBean> cars2 = new ArrayList<>();

//取车位置id
    private String pcarryplaceId = "";
//还车位置id
    private String rcarryplaceId = "";


    /**
     * 经纬度 取车
     */
    private double g_start_latitude;
    private double g_start_longitude;

    /**
     * 经纬度 还车
     */
    private double g_end_latitude;
    private double g_end_longitude;

    /**
     * This Handler is tied to the thread that builds the activity; runnable reloads the friendly
     * tips with argument 0.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };


    /**
     * Order matters: the base class is torn down first, then the pending request, the EventBus
     * registration and any queued tips callback are released, so nothing calls back into a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribe only a live subscription; a request still in flight would otherwise deliver
        // into this finished activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);

        // Removes any pending post of runnable, so getFriendlyTips(0) cannot run after the screen
        // is gone.
        handler.removeCallbacks(runnable);
    }

    /**
     * 初始化控件
     */

    private void init() {
        //适配车辆列表数据
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置垂直方向显示
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //给recycleview设置垂直布局管理
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        //创建 Adapter
        listAdapter = new CollectionListAdapter(this, cars, true);
        //设置数据
        recyclerviewRight.setAdapter(listAdapter);
        //点击事件的处理部分
        listAdapter.setOnItemClickLitener(new CollectionListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // A negative position cannot index cars; cars.get(-1) would throw.
                if (position < 0) {
                    return;
                }
                // An address counts as unset when its text is empty or still shows the placeholder
                // "请选择地址". Pickup is checked before return, so only one prompt shows at a time.
                if ("".equals(tvGetCarAddressSingle.getText().toString()) || "请选择地址".equals(tvGetCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                } else if ("".equals(tvBackCarAddressSingle.getText().toString()) || "请选择地址".equals(tvBackCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                //查询点击的车辆是否满足活动要求 直接下单
                if (cars.get(position).getCanUseInventory() == 0 || cars.get(position).getUsableStock() == 0) {
                    isSatisfyHolidayG(position, cars.get(position).getId(), true, cars.get(position).getEvaluationQty());
                } else {
                    isSatisfyHolidayG(position, cars.get(position).getId(), false, cars.get(position).getEvaluationQty());

                }

                //统计 条件筛选
                SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                //此处需要用户登录状态请求数据， 未登陆的用户，登录后再请求数据
                Map<String, String> params = new HashMap<String, String>();
                params.put("channel", "1");
                params.put("productId", cars.get(position).getId());
                params.put("EnterType", "1");
                params.put("userId", preferences.getString("user_id", ""));
                // Tracking is sent only for a logged-in user. An empty user_id skips carScreening,
                // but isSatisfyHolidayG above has already been called.
                if (params.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carScreening(CollectionListActivity.this, params);
            }

            @Override
            public void onTvGoClick(int position) {
                if (position < 0) {
                    return;
                }
                if ("".equals(tvGetCarAddressSingle.getText().toString()) || "请选择地址".equals(tvGetCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                } else if ("".equals(tvBackCarAddressSingle.getText().toString()) || "请选择地址".equals(tvBackCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                positions = position;
                //查询点击的车辆是否满足活动要求
                isSatisfyHolidayG(positions, cars.get(position).getId(), false, cars.get(position).getEvaluationQty());

                //统计 条件筛选
                SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                //此处需要用户登录状态请求数据， 未登陆的用户，登录后再请求数据
                Map<String, String> params = new HashMap<String, String>();
                params.put("channel", "1");
                params.put("productId", cars.get(position).getId());
                params.put("EnterType", "1");
                params.put("userId", preferences.getString("user_id", ""));
                if (params.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carScreening(CollectionListActivity.this, params);
            }

            @Override
            public void onCollectionClick(int position) {
                // The last argument 0 marks the first list; the second list passes 1.
                setCollection(position, cars.get(position).getId(), cars.get(position).getCollectionType(), 0);
            }
        });
        //适配其他车辆列表数据
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        //设置垂直方向显示
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        //给recycleview设置垂直布局管理
        recyclerviewRight2.setLayoutManager(new LinearLayoutManager(this));
        //创建 Adapter
        listAdapter2 = new CollectionListAdapter(this, cars2, false);
        //设置数据
        recyclerviewRight2.setAdapter(listAdapter2);
        //点击事件的处理部分
        listAdapter2.setOnItemClickLitener(new CollectionListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Cars in cars2 belong to another city, so a tap only tells the user to switch
                // city first; no order check runs.
                ToastUtil.showToast("请将用车城市切换至" + cars2.get(position).getCarCityName() + "后再下单。");
            }

            // The go button has no action in the second list.
            @Override
            public void onTvGoClick(int position) {
            }

            @Override
            public void onCollectionClick(int position) {
                setCollection(position, cars2.get(position).getId(), cars2.get(position).getCollectionType(), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//首页刷新返回回调
        if (requestCode == 10000 && resultCode == 10000) {
            // Passes 10000 on so the caller refreshes as well; return skips every other branch.
            setResult(10000);
            finishReturn();
            return;
        }
        //选择取车城市 返回结果码300  选择还车城市 返回结果码301
        if (requestCode == 200 && resultCode == 300) {
            // Choosing the city already shown is a no-op, so circles are not cleared and nothing
            // reloads.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))) {
                // When swSattus is true, the pickup and return sides are independent and only the
                // pickup circle is cleared. Otherwise one city serves both sides, so both circles
                // are cleared and both city labels are set.
                if (swSattus) {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    getGetIsSwitch(true);
                } else {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                // Runs in both modes, but only when the city actually changed.
                yDMoneyStatus();
            }
        } else if (requestCode == 200 && resultCode == 301) {
            // The return city mirrors the pickup rule: in the false mode, choosing a return city
            // also resets the pickup side to that city.
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))) {
                if (swSattus) {
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    tvBackCity.setText(data.getStringExtra("city"));
                    getReturnCityIsSwitch(true);
                } else {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }
//网点切换
        //设置取车点
        else if (requestCode == 100 && resultCode == 1000) {
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");

            // A missing extra leaves the coordinate at 0.
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            // Runs with the current mode before any circle field is reset.
            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";

                isSwitchBackAddress = true;
                isSwitchGetAddress = true;
                // In the false mode the return point follows the pickup. Whether the cities match
                // or differ, the return address, shop id and coordinates are copied from this
                // pickup result.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    //原取还车城市 都为华南的时候，切换后的城市也为华南
                    if (isSwitchGetAddress == true && isSwitchBackAddress == true && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        //车辆数据刷新
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else if (isSwitchGetAddress == false && isSwitchBackAddress == false && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {

                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        //车辆数据刷新
                        getIsSwitchop(true);
                        getIsSwitchop(false);


                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            getIsSwitchop(true);
                        } else {
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);

                            //车辆数据刷新
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }

                    }


                } else {

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);

                    isSwitchBackAddress = isSwitchGetAddress;

                    //车辆数据刷新
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }


            // Runs after every list-picked pickup point, in either mode.
            yDMoneyStatus();
        }
        //设置还车点
        else if (requestCode == 101 && resultCode == 1000) {
            // The return city, address, id and coordinates are written before the mode check, so
            // the comparison below sees the new return city.
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchBackAddress = true;
                getIsSwitchop(false);
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // If the return point is in the same city as the pickup, only the return side
                // reloads. Otherwise the pickup is moved to the return point so both cities match,
                // and both sides reload.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
                    isSwitchGetAddress = isSwitchBackAddress;
                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");

                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);

                    getIsSwitchop(true);
                    getIsSwitchop(false);


                }

            }

            yDMoneyStatus();
        }

//全屏地址选中
        else if (requestCode == 100 && resultCode == 2000) {
            // The full-screen pickup result updates the same fields as the 1000 path, but no
            // getIsSwitchop call is made here.
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                tvCity.setText(data.getStringExtra("city"));
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    //原取还车城市 都为华南的时候，切换后的城市也为华南
                    if (isSwitchGetAddress == true && isSwitchBackAddress == true && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (isSwitchGetAddress == false && isSwitchBackAddress == false && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {

                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (!(tvBackCity.getText().toString().equals(tvCity.getText().toString()))) {
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);

                        }
                    }


                } else {

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                }
            }


            yDMoneyStatus();
        }
        //全屏设置还车点
        else if (requestCode == 101 && resultCode == 2000) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                getIsSwitchop(false);
            } else {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
                    // Keeps the two switch flags equal once the pickup is moved onto the return
                    // point.
                    isSwitchGetAddress = isSwitchBackAddress;
                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");
                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);

                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }


            yDMoneyStatus();
        }

    }
}
