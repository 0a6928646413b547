/*
 * Shows one row per area, each with a nested two-column grid of place names, and checks a tapped
 * place with the backend before handing it on. Binding writes display flags into the shared beans:
 * an area with more than four places shows only the first four, and iv_image becomes an expand and
 * collapse toggle. A tap in the inner grid calls getAddressQuanZ. That method builds a JSON
 * request from the hosting activity's intent extras, sends it on an IO thread and handles the
 * reply on the main thread. A served place is posted as an EventMarker and closes the activity;
 * otherwise a one-button dialog appears.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.IsDistributioncircleV3Bean;
import com.zentetec.mapleleaftrip.model.NewDistributionSitesBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotAddressOneAdapter extends RecyclerView.Adapter<HotAddressOneAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * This is the caller's list, held by reference. onBindViewHolder writes the type flags into
     * these same bean objects, and the inner adapters read them from there.
     */
    private List<NewDistributionSitesBean.DataBean> dates;
    private Context context;

    private String start_longitude,start_latitude,end_longitude,end_latitude;
    /**
     * Sent as cityName in each request, and compared with the getCity extra when remote return is
     * off. Both setCityName and setLonLat write it.
     */
    private String cityName;

    /**
     * Holds the subscription of the most recent request; each tapped place replaces it.
     */
    private Subscription subscription;
    /**
     * Reassigned from context on every request. The response callback reads it for intent extras
     * and for finish.
     */
    DistributionSearchActivity activity;

    /**
     * The context must be a DistributionSearchActivity, because a place tap casts it to that type.
     */
    public HotAddressOneAdapter(Context context,List<NewDistributionSitesBean.DataBean> infoList,String start_longitude,String start_latitude,String end_longitude,String end_latitude) {
        this.context = context;
        this.dates = infoList;
        this.start_longitude = start_longitude;
        this.start_latitude = start_latitude;
        this.end_longitude = end_longitude;
        this.end_latitude = end_latitude;
    }

    public void setCityName(String cityName){
        this.cityName = cityName;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the row take layout params from the RecyclerView
        // without being added twice.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hot_address_one, viewGroup, false);
        HotAddressOneAdapter.ViewHolder viewHolder = new HotAddressOneAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotAddressOneAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(dates.get(position).getAreaName());

        // Area type values: 0 means at most four places and no toggle, 1 means collapsed, 2 means
        // expanded. For example, 6 places gives type 1, with places 0 to 3 flagged true and 4 to 5
        // false, so the inner grid counts 4 items.
        if(dates.get(position).getCarryplaceList()!=null && dates.get(position).getCarryplaceList().size()>4){
            holder.iv_image.setVisibility(View.VISIBLE);
            // Every bind sets type 1 again, so an area shown again after scrolling starts out
            // collapsed.
            dates.get(position).setType(1);
            for(int i = 0;i<dates.get(position).getCarryplaceList().size();i++){
                if(i<4){
                    dates.get(position).getCarryplaceList().get(i).setType(true);
                }else{
                    dates.get(position).getCarryplaceList().get(i).setType(false);
                }
            }
        }else{
            holder.iv_image.setVisibility(View.GONE);
            dates.get(position).setType(0);
            // The null check sits inside the loop condition, so an area without a place list gets
            // type 0 and no flags.
            for(int i = 0;dates.get(position).getCarryplaceList()!=null && i<dates.get(position).getCarryplaceList().size();i++){
                dates.get(position).getCarryplaceList().get(i).setType(true);
            }
        }

        // A new two-column vertical layout manager and a new inner adapter are created on every
        // bind.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);

        holder.lv_name.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the inner grid does not scroll separately from the outer
        // list.
        holder.lv_name.setNestedScrollingEnabled(false);
        // The inner adapter gets the same place list, so the flags set above decide what it shows.
        final HotAddressTwoAdapter hotAddressTwoAdapter = new HotAddressTwoAdapter(context, dates.get(position).getCarryplaceList());
        holder.lv_name.setAdapter(hotAddressTwoAdapter);
        hotAddressTwoAdapter.setOnItemClickLitener(new HotAddressTwoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int pos) {
                DistributionSearchActivity activity = (DistributionSearchActivity) context;
                // pos comes from the inner adapter. Shown places are always the first entries of
                // the list, so pos picks the same bean in getCarryplaceList.
                getAddressQuanZ(dates.get(position).getCarryplaceList().get(pos).getPlaceName(), dates.get(position).getCarryplaceList().get(pos).getLongitude(), dates.get(position).getCarryplaceList().get(pos).getLatitude(), cityName);
            }
        });

        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1 switches to 2, flags every place true and changes the icon. Type 2
                // switches back to 1 and keeps only the first four. Type 0 rows have the image
                // hidden and match neither branch. notifyDataSetChanged makes the inner adapter
                // count again.
                if(dates.get(position).getType()==1){
                    holder.iv_image.setImageResource(R.drawable.image_hot_address_shang);
                    dates.get(position).setType(2);
                    for(int i = 0;i<dates.get(position).getCarryplaceList().size();i++){
                        dates.get(position).getCarryplaceList().get(i).setType(true);
                    }
                    hotAddressTwoAdapter.notifyDataSetChanged();
                }else if(dates.get(position).getType()==2){
                    holder.iv_image.setImageResource(R.drawable.image_hot_address_xia);
                    dates.get(position).setType(1);
                    for(int i = 0;i<dates.get(position).getCarryplaceList().size();i++){
                        if(i<4){
                            dates.get(position).getCarryplaceList().get(i).setType(true);
                        }else{
                            dates.get(position).getCarryplaceList().get(i).setType(false);
                        }
                    }
                    hotAddressTwoAdapter.notifyDataSetChanged();
                }
                // Reports the click to the analytics helper after the toggle.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }



    /**
     * Builds the request for one tapped place and decides from the reply whether the place can be
     * used.
     */
    private void getAddressQuanZ(final String locationName, final double longitude, final double latitude, final String city) {
        activity = (DistributionSearchActivity) context;

        Map<String, String> map = new HashMap<>();
        map.put("sources", "0");
        map.put("cityName", city);
        // flag defaults to "0" and becomes "1" only when the type extra is "get". Without a type
        // extra, the body has flag "0" and no coordinate keys.
        map.put("flag", "0");
        if (activity.getIntent().getStringExtra("type") != null) {
            if (activity.getIntent().getStringExtra("type").equals("get")) {
                //取车
                map.put("flag", "1");
            } else {
                //还车
                map.put("flag", "0");
            }
        }

        map.put("channel", "fyrentcar");

        // The place coordinates fill the pickup pair or the return pair, and the other pair is
        // "0". For example, with type "get" and longitude 121.5, the body holds pickupLongitude
        // "121.5" and returnLongitude "0". The doubles become strings through concatenation.
        if (activity.getIntent().getStringExtra("type") != null) {
            if (activity.getIntent().getStringExtra("type").equals("get")) {
                //取车
                map.put("pickupLongitude", longitude + "");
                map.put("pickupLatitude", latitude + "");
                map.put("returnLongitude", "0");
                map.put("returnLatitude", "0");
            } else {
                //还车
                map.put("pickupLongitude", "0");
                map.put("pickupLatitude", "0");
                map.put("returnLongitude", longitude + "");
                map.put("returnLatitude", latitude + "");
            }
        }

        // ":00" is appended to the getDate and backDate extras, so they are expected to end in
        // minutes, for example "10:30" becomes "10:30:00".
        map.put("pickupTime", activity.getIntent().getStringExtra("getDate") + ":00");
        map.put("returnTime", activity.getIntent().getStringExtra("backDate") + ":00");
        // The body is the map serialized by Gson as a flat JSON object of string values.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(map));
        Log.e("map", new Gson().toJson(map));

        // The network call runs on the IO scheduler. Results are delivered on the main thread,
        // where dialogs and finish may run.
        subscription = ApiManager.getInstence().getDailyService(context).isDistributioncircleV3(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsDistributioncircleV3Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        // For HTTP errors, the error body is read and logged. Other errors are
                        // only logged, and the user sees nothing.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsDistributioncircleV3Bean isDistributioncircleV3Bean) {
                        Log.e("-----e", new Gson().toJson(isDistributioncircleV3Bean));
                        // Only code "200" is handled. Any other code produces no visible reaction.
                        if ("200".equals(isDistributioncircleV3Bean.getCode())) {
                            SharedPreferences loginPref = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                            // The value is read from login_pref with a default of 1, and goes into
                            // the EventMarker.
                            int fetchServiceTime = loginPref.getInt("fetchServiceTime", 1);

                            boolean b = isDistributioncircleV3Bean.getData().isDistribution();//是否支持配送
                            boolean d = isDistributioncircleV3Bean.getData().isDistantOpen();//是否支持异地还车
                            // Outcomes: no distribution shows the out-of-range dialog.
                            // Distribution with swSattus false posts the marker. With swSattus
                            // true, the marker is posted when remote return is open, or when the
                            // getCity extra equals city. Otherwise a dialog says remote return is
                            // not open in this city.
                            if (b) {
                                if (activity.getIntent().getBooleanExtra("swSattus", false)) {
                                    if (d) {
                                        // All three posts pass the same arguments: the place name
                                        // twice, its coordinates, fetchServiceTime, the start and
                                        // end times from the reply, and the class, type and city
                                        // values.
                                        EventBus.getDefault().post(new EventMarker("", locationName, locationName, "0", 0.0, longitude, latitude, 0, fetchServiceTime, isDistributioncircleV3Bean.getData().getStartTime(), isDistributioncircleV3Bean.getData().getEndTime(),
                                                "2", activity.getIntent().getStringExtra("class"), activity.getIntent().getStringExtra("type"), city, "0", "", ""));
                                        activity.finish();
                                    } else {
                                        if (activity.getIntent().getStringExtra("getCity") != null) {
                                            if (activity.getIntent().getStringExtra("getCity").equals(city)) {
                                                EventBus.getDefault().post(new EventMarker("", locationName, locationName, "0", 0.0, longitude, latitude, 0, fetchServiceTime, isDistributioncircleV3Bean.getData().getStartTime(), isDistributioncircleV3Bean.getData().getEndTime(),
                                                        "2", activity.getIntent().getStringExtra("class"), activity.getIntent().getStringExtra("type"), city, "0", "", ""));
                                                activity.finish();
                                            } else {
                                                // The dialog button only reports its click to the
                                                // analytics helper. The selection stays open, so the
                                                // user can pick another place.
                                                DialogUtil.showOneBtnHaveTitleNewNewDialog(context, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                    }
                                                });
                                            }
                                        } else {
                                            DialogUtil.showOneBtnHaveTitleNewNewDialog(context, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    EventBus.getDefault().post(new EventMarker("", locationName, locationName, "0", 0.0, longitude, latitude, 0, fetchServiceTime, isDistributioncircleV3Bean.getData().getStartTime(), isDistributioncircleV3Bean.getData().getEndTime(),
                                            "2", activity.getIntent().getStringExtra("class"), activity.getIntent().getStringExtra("type"), city, "0", "", ""));
                                    activity.finish();
                                }

                            } else {
                                // Shown when the place lies outside the service area. The activity
                                // stays open.
                                DialogUtil.showOneBtnHaveTitleNewNewDialog(context, "温馨提示", "抱歉，当前地点未在服务范围内，请尝试其他地点", "朕知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        }
                    }
                });

    }


    /**
     * Puts the place name, city and coordinates into a new JSONObject under the keys location,
     * city, longitude and latitude. A JSONException is only printed.
     */
    private void ScCarSearchResults(String s, String city, String longitude, String latitude) {
        try {
            JSONObject object = new JSONObject();
            object.put("location", s);
            object.put("city", city);
            object.put("longitude", longitude);
            object.put("latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Writes the same field as setCityName, so whichever of the two runs last decides the city
     * sent.
     */
    public void setLonLat(String lon_lat){
        this.cityName = lon_lat;
    }


    /**
     * The fields are filled by ButterKnife.bind through the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_image)
        ImageView iv_image;


        @BindView(R.id.lv_name)
        RecyclerView lv_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(int position, String lon_lat);
    }

}
