package com.zentetec.mapleleaftrip.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.MyOrderToDaiPayListActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailWebActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewXZActivity;
import com.zentetec.mapleleaftrip.adapter.OrderListJxzAdapter;
import com.zentetec.mapleleaftrip.adapter.TravelListAdapter;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: 订单列表
 */

public class OrderFragment extends Fragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_cx)
    RecyclerView rl_cx;
    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;
    @BindView(R.id.iv_qw_intent)
    ImageView iv_qw_intent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    OrderListJxzAdapter orderListJxzAdapter;
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();

    private SharedPreferences loginPreferences;

    TravelListAdapter travelListAdapter;
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;
    private int page_cx = 1;

    String DaiPayNumber, DaiType, orderNumber, pname, orderMoney, orderID, daiId;
    /**
     * Starts at "0", so before any count is loaded the go-pay button opens the list.
     */
    String TotalNum = "0";
    private int requestCodeGo;
    /**
     * Position of the selected pager page, updated on every page change.
     */
    private int scIndex = 0;

    String order_status;

    private boolean hDStatus = true;

    private boolean isFirst = true;



    /**
     * Sets up the pager of ongoing orders over mData, the page indicator and the click routing for
     * each order card.
     */
    private void initViewS() {
        orderListJxzAdapter = new OrderListJxzAdapter(getActivity(), mData);
        viewPager.setAdapter(orderListJxzAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                scIndex = position;
                // With exactly two orders the indicator only alternates: odd positions get the _f
                // image and even ones the default. Any other count uses default, _z, _f for
                // positions 0, 1 and 2 onward.
                if (mData.size() == 2) {
                    if (position % 2 == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    }
                } else {
                    if (position == 0) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    } else if (position == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_z);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    }
                }
                // isFirst is set back to true on every page change, before startSCTX runs for the
                // newly selected page.
                isFirst = true;
                startSCTX();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        orderListJxzAdapter.setOnClickLitener(new OrderListJxzAdapter.OnClickLitener() {
            @Override
            public void onLiftClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                // The third argument tells OrderCZ which button was pressed: 0 for the left one, 1
                // for the right one.
                OrderCZ(type, orderJxzItemBean, 0);
            }

            @Override
            public void onRightClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                OrderCZ(type, orderJxzItemBean, 1);
            }

            @Override
            public void onDetailClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                        + orderJxzItemBean.getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent);
            }
        });
        orderListJxzAdapter.OnItemClickLitener(new OrderListJxzAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(int index) {

                // Orders without a long-lease pid route by isNormal and id length. Orders with a
                // pid always open the long-rent web page.
                if (mData.get(index).getLong_leas_pid() == null || mData.get(index).getLong_leas_pid().equals("")) {
                    if (mData.get(index).isNormal()) {
                        Intent intent = null;
                        // ids longer than 10 characters open the web detail page
                        if (mData.get(index).getId().length() == 10 || mData.get(index).getId().length() < 10) {
                            intent = new Intent(getActivity(),
                                    OrderDetailsNewActivity.class);
                        } else {
                            intent = new Intent(getActivity(),
                                    OrderDetailWebActivity.class);
                        }
                        intent.putExtra("order_id", mData.get(index).getId());
                        // requestCodeGo is set to 0 before every launch through
                        // someActivityLauncher from this list.
                        requestCodeGo = 0;
                        someActivityLauncher.launch(intent);
                        ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                    } else {
                        // A null, empty or any non-"1" lease flag falls through to the renewal
                        // detail screen. Only "1" opens the long-rent web page.
                        if (mData.get(index).getIsLongTermLease() != null && !mData.get(index).getIsLongTermLease().equals("")) {
                            if (mData.get(index).getIsLongTermLease().equals("1")) {
                                Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                                // Renewal orders are addressed by orderKeyId plus subOrderId as
                                // renewalId. The plain id goes along separately as orderNumber.
                                intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                        + mData.get(index).getOrderKeyId() + "&renewalId=" + mData.get(index).getSubOrderId()
                                        + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                                intent.putExtra("orderNumber", mData.get(index).getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), OrderDetailsNewXZActivity.class);
                                intent.putExtra("order_id", mData.get(index).getId());
                                requestCodeGo = 0;
                                someActivityLauncher.launch(intent);
                                ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), OrderDetailsNewXZActivity.class);
                            intent.putExtra("order_id", mData.get(index).getId());
                            requestCodeGo = 0;
                            someActivityLauncher.launch(intent);
                            ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                        }
                    }
                } else {
                    if (mData.get(index).isNormal()) {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        // Normal long-lease orders put their own id in orderId. Renewals use
                        // orderKeyId and renewalId.
                        intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                + mData.get(index).getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("type", "长租订单详情");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                + mData.get(index).getOrderKeyId() + "&renewalId=" + mData.get(index).getSubOrderId()
                                + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("orderNumber", mData.get(index).getId());
                        intent.putExtra("type", "长租订单详情");
                        startActivity(intent);
                    }
                }
                //点击事件埋点
                BurialPointUtils.fyCarPageClick("0009");

            }
        });
    }

    /**
     * Sets up the banner, the travel plan list and the refresh and bottom-scroll triggers.
     */
    private void initView() {
        RequestOptions options = new RequestOptions();
        // The banner image is drawn with 24-pixel rounded corners.
        RequestOptions requestOption = RequestOptions.bitmapTransform(new RoundedCorners(24));
        Glide.with(getActivity())
                .load("https://assets.rental.example/Client_APP/addWechat.png")
                .apply(requestOption)
                .into(iv_qw_intent);

        dataBeanList = new ArrayList<>();
        rl_cx.setNestedScrollingEnabled(false);
        rl_cx.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelListAdapter = new TravelListAdapter(getActivity(), dataBeanList);
        rl_cx.setAdapter(travelListAdapter);
        travelListAdapter.setOnItemClickListener(new TravelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only products with isUpDown == 1 open the booking detail. Any other value shows
                // a toast that the product is off the shelf.
                if (dataBeanList.get(position).getProductDetail().getIsUpDown() == 1) {
                    bookingOrderDetail(dataBeanList.get(position).getBookingOrderId(), position);
                } else {
                    ToastUtil.showToast("产品已下架");
                }
            }
        });
        slMyScrollview.onScrollViewScrollToBottom(new MyOrderScrollView.OnScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                // Loading at the bottom happens only while hDStatus is true.
                if (hDStatus) {
                    page_cx = 1;
                    travelPlanList();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                // The spinner is hidden right after the requests are started, so it never waits
                // for them to finish.
                swipeRefreshLayout.setRefreshing(false);
                // The travel plan list is reloaded from page 1 on every refresh.
                page_cx = 1;
                travelPlanList();
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.ll_go_pay,
    })
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_go_pay) {//点击去付款
            BigDecimal s1 = new BigDecimal(1);
            BigDecimal s2 = new BigDecimal(TotalNum);
            // compareTo ignores scale, so "1", "1.0" and "1.00" all count as exactly one pending
            // payment and go straight to payment. Zero, several or fractional counts open the
            // pending-payment list instead. TotalNum must hold a decimal string, or the BigDecimal
            // constructor throws.
            if (s1.compareTo(s2) == 0) {
                getSCOrder(DaiPayNumber, DaiType, orderNumber, pname, orderMoney, orderID, daiId);
            } else {
                Intent intent = new Intent(getActivity(), MyOrderToDaiPayListActivity.class);
                startActivity(intent);
            }
            //点击事件埋点
            BurialPointUtils.fyCarPageClick("0009");
        }
    }



}
