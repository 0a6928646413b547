/*
 * Shows the details of one store, fetched by an id taken from the launching intent. onCreate binds
 * the views and sets up two horizontal image lists. It then requests the details through an Rx
 * call that runs on an IO thread and delivers its result on the main thread. A successful response
 * fills the text views and the phone, coordinate and address fields, splits the shop images by
 * type into a header picture and two adapter lists, and decides which of the two guide panels and
 * radio buttons stay visible. A failure or a non-success code shows the no-data panel, whose
 * reload view repeats the same request.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StoreDetailsAdapter;
import com.zentetec.mapleleaftrip.model.ShopByCityBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreDetailsActivity extends BaseActivity  {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rb_take)
    RadioButton rbTake;
    @BindView(R.id.rb_still)
    RadioButton rbStill;
    @BindView(R.id.radioGroupId)
    RadioGroup radioGroupId;
    @BindView(R.id.rl_still)
    RecyclerView rlStill;
    @BindView(R.id.tv_still)
    TextView tvStill;
    @BindView(R.id.ll_still)
    LinearLayout llStill;
    @BindView(R.id.rl_take)
    RecyclerView rlTake;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    /**
     * Holds the subscription of the most recent request; each call to getData replaces it.
     */
    private Subscription subscription;


    /**
     * Request parameters, holding only the "id" extra; reload passes the same map, so a retry
     * queries the same store.
     */
    private Map<String, String> map = new HashMap<>();
    private StoreDetailsAdapter storeDetailsAdapterStill;
    private StoreDetailsAdapter storeDetailsAdapterTake;
    /**
     * Image paths of type 2, shown by the adapter in rlStill; paths are relative and get the
     * response's ossurl prefix in the adapter.
     */
    private List<String> stillList;
    /**
     * Image paths of type 3, shown by the adapter in rlTake.
     */
    private List<String> takeList;
    /**
     * Image paths of type 1; only the first one is loaded into the header picture.
     */
    private List<String> list;
    /**
     * Address text with its label prefix, kept in a field because the posted runnable rebuilds the
     * address view from it after layout.
     */
    private String address;
    /**
     * Stays null until a response arrives; the dial handler falls back to a fixed number while it
     * is null or empty.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        WindowUtils.DarkTitle(this);
        // Binding must come before init, because init touches the bound layouts and RecyclerViews.
        ButterKnife.bind(this);
        // The id must be in the map before getData sends it.
        map.put("id", getIntent().getStringExtra("id"));
        init();
        getData(map);
        BurialPointUtils.fyCarPageView("0127", this);
    }

    private void init() {
        // Starts with the panel tied to rb_still shown and the take panel hidden; onNext may
        // change this once it knows which sections have content.
        llStill.setVisibility(View.VISIBLE);
        llTake.setVisibility(View.GONE);
        stillList = new ArrayList<>();
        takeList = new ArrayList<>();
        list = new ArrayList<>();

        // Each RecyclerView gets its own LayoutManager, since one manager instance cannot be
        // attached to two lists.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rlStill.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rlTake.setLayoutManager(manager1);
    }

    @OnClick({R.id.btn_back, R.id.iv_phone, R.id.tv_address, R.id.rb_still, R.id.rb_take})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_phone:
                // Covers both a tap before any response and a response with no mobile value.
                if (phone == null || phone.equals("")) {
                    phone = "4009901166";
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);

                break;
            case R.id.tv_address:
                // Coordinates and name come from the last successful response; note that name
                // holds the shop address, not the shop name.
                routeNavigationDialog = new RouteNavigationDialog(this);
                routeNavigationDialog.showDialog("" + lat, "" + lng, name);
                break;
            // The two radio buttons only swap which of the two panels is visible; the lists and
            // text are already filled by onNext.
            case R.id.rb_still:
                llStill.setVisibility(View.VISIBLE);
                llTake.setVisibility(View.GONE);

                break;
            case R.id.rb_take:
                llStill.setVisibility(View.GONE);
                llTake.setVisibility(View.VISIBLE);
                break;
        }
        // Reports the click to the analytics helper after the action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    RouteNavigationDialog routeNavigationDialog;
    /**
     * Set in onNext from getShopAddress and passed to the navigation dialog as the destination
     * label.
     */
    String name;
    String lat;
    String lng;

    private void getData(Map<String, String> map) {
        subscription = ApiManager.getInstence().getDailyService(this)
                .ShopByCityDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopByCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows the data container with the network panel and
                        // hides the empty-order panel.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        if (e instanceof HttpException) {
                            // Only HTTP errors carry an error body; it is read and logged, while
                            // other throwables only change the panels.
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ShopByCityBean shopByCityBean) {
                        // Only the code string "0000" counts as success; any other code takes the
                        // same panel path as a network failure.
                        if (shopByCityBean.getCode().equals("0000")) {
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                            // Every store detail is read from the first element of the data list.
                            name = shopByCityBean.getData().get(0).getShopAddress();
                            tvName.setText(shopByCityBean.getData().get(0).getShopName());
                            tvDate.setText("营业时间：" + shopByCityBean.getData().get(0).getStartBusiness() + "-" + shopByCityBean.getData().get(0).getEndBusiness());
                            address = "地址：" + shopByCityBean.getData().get(0).getShopAddress();
                            phone = shopByCityBean.getData().get(0).getMobile();
                            lat = shopByCityBean.getData().get(0).getLatitude();
                            lng = shopByCityBean.getData().get(0).getLongitude();
                            // Clearing first lets a reload rebuild the lists instead of appending
                            // to the previous response's images.
                            list.clear();
                            stillList.clear();
                            takeList.clear();
                            // Sorts images by type: 1 goes to the header list, 2 to stillList, 3
                            // to takeList; other types and null or empty URLs are skipped.
                            for (int i = 0; i < shopByCityBean.getShopimgdata().size(); i++) {
                                if (shopByCityBean.getShopimgdata().get(i).getImageType() == 1) {
                                    if (shopByCityBean.getShopimgdata().get(i).getImageUrl() != null && !shopByCityBean.getShopimgdata().get(i).getImageUrl().equals("")) {
                                        list.add(shopByCityBean.getShopimgdata().get(i).getImageUrl());
                                    }
                                } else if (shopByCityBean.getShopimgdata().get(i).getImageType() == 2) {
                                    if (shopByCityBean.getShopimgdata().get(i).getImageUrl() != null && !shopByCityBean.getShopimgdata().get(i).getImageUrl().equals("")) {
                                        stillList.add(shopByCityBean.getShopimgdata().get(i).getImageUrl());

                                    }
                                } else {
                                    if (shopByCityBean.getShopimgdata().get(i).getImageType() == 3) {
                                        if (shopByCityBean.getShopimgdata().get(i).getImageUrl() != null && !shopByCityBean.getShopimgdata().get(i).getImageUrl().equals("")) {
                                            takeList.add(shopByCityBean.getShopimgdata().get(i).getImageUrl());
                                        }
                                    }
                                }
                            }

                            if (list.size() > 0) {
                                ivPic.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions();
                                // Rounds the header image corners with a 16-pixel radius; the
                                // result replaces the empty options built just above.
                                options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                                // The full URL is the response's ossurl joined with the first
                                // type-1 path.
                                Glide.with(StoreDetailsActivity.this).load(shopByCityBean.getOssurl() + list.get(0)).apply(options).into(ivPic);
                            } else {
                                ivPic.setVisibility(View.GONE);
                            }
                            tvStill.setText(shopByCityBean.getData().get(0).getPickcarguide());
                            tvTake.setText(shopByCityBean.getData().get(0).getReturncarguide());

                            // Fresh adapters are built for each response rather than notifying the
                            // old ones.
                            storeDetailsAdapterStill = new StoreDetailsAdapter(StoreDetailsActivity.this, stillList, shopByCityBean.getOssurl());
                            storeDetailsAdapterTake = new StoreDetailsAdapter(StoreDetailsActivity.this, takeList, shopByCityBean.getOssurl());
                            rlStill.setAdapter(storeDetailsAdapterStill);
                            rlTake.setAdapter(storeDetailsAdapterTake);
                            // With no still guide text and no still images, the view switches to
                            // the take panel and hides both radio buttons.
                            if ((shopByCityBean.getData().get(0).getPickcarguide() == null || shopByCityBean.getData().get(0).getPickcarguide().equals("")) && stillList.size() == 0) {
                                llStill.setVisibility(View.GONE);
                                llTake.setVisibility(View.VISIBLE);
                                rbTake.setVisibility(View.GONE);
                                rbStill.setVisibility(View.GONE);
                                rbTake.setChecked(true);
                            }
                            // With no take guide text and no take images, the take panel and its
                            // button are hidden; if both earlier tests hold, this leaves neither
                            // panel visible.
                            if ((shopByCityBean.getData().get(0).getReturncarguide() == null || shopByCityBean.getData().get(0).getReturncarguide().equals("")) && takeList.size() == 0) {
                                rbTake.setVisibility(View.GONE);
                                llTake.setVisibility(View.GONE);

                            }

                            tvAddress.setText(address);
                            // Posting defers the work until after layout, so getLayout and
                            // getWidth return measured values.
                            tvAddress.post(new Runnable() {
                                @Override
                                public void run() {

                                    // Estimates one character's width as first-line width divided
                                    // by that line's character count plus one; for a 600 px line
                                    // ending at index 29, pt is 20, so a 620 px view gives k = 31
                                    // and the space goes at index 30.
                                    float pt = tvAddress.getLayout().getLineWidth(0) / (tvAddress.getLayout().getLineEnd(0) + 1);
                                    int k = (int) Math.floor(tvAddress.getWidth() / pt);//估算每一行能容纳的字符数
                                    StringBuilder sb2 = new StringBuilder(address);
                                    // Inserts only when the index lies within the text, since
                                    // insert throws past the end.
                                    if (k - 1 <= sb2.length()) {
                                        sb2.insert(k - 1, " ");//在k-1的位置插入一个空格
                                    }
                                    // The trailing space is a placeholder that the image span
                                    // replaces with the navigation icon.
                                    SpannableString ss = new SpannableString(sb2.toString()+" ");
                                    Drawable d = getResources().getDrawable(R.drawable.image_store_dh);
                                    // The bounds start 10 px in from the left and top, so the icon
                                    // is drawn smaller than its intrinsic size.
                                    d.setBounds(10, 10, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                                    ss.setSpan(span, ss.length()-1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvAddress.setText(ss);
                                }
                            });
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Reuses the same parameter map, so a retry runs the full getData path and resets the
        // panels from the new result.
        getData(map);
    }
}
