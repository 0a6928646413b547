package com.zentetec.mapleleaftrip.activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarNewModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


/**
 * 汽车列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {


    @BindView(R.id.view_select_layout)
    View viewSelectLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;


    private Subscription subscription;
    private String getCircleId = "";//取车围栏ID
    private String backCircleId = "";//还车围栏ID
    private String getCircleCity = "";//取车围栏城市
    private String backCircleCity = "";//还车围栏城市
    //取车围栏生效策略ID
    private String getCircleStrategyId = "";
    //还车围栏生效策略ID
    private String backCircleStrategyId = "";
    private double start_longitude;//取车经度
    private double start_latitude;//取车纬度
    private double end_longitude;//还车经度
    private double end_latitude;//还车纬度


    /**
     * 镜像
     */
    private String g_getCircleStrategyId = "";
    /**
     * The g_ fields hold the selection last accepted in isSatisfyHoliday. The working fields can
     * change freely without affecting them.
     */
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";//取车围栏ID
    private String g_backCircleId = "";//还车围栏ID
    private String g_getCircleCity = "";//取车围栏城市
    private String g_backCircleCity = "";//还车围栏城市
    private double g_start_longitude;//取车经度
    private double g_start_latitude;//取车纬度
    private double g_end_longitude;//还车经度
    private double g_end_latitude;//还车纬度


    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;


    /**
     * 镜像
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    private boolean isStop = false;


    private int beginHour = 0;//开始取车的时分秒
    private int beginMin = 0;
    private int endHour = 0;//还车的时分秒
    private int endMin = 0;
    private int tbeginHour = 0;//开始取车的时分秒
    private int tbeginMin = 0;
    private int tendHour = 0;//归还车辆的时分秒
    private int tendMin = 0;


    /**
     * 镜像
     */

    private int g_beginHour = 0;//开始取车的时分秒
    private int g_beginMin = 0;
    private int g_endHour = 0;//还车的时分秒
    private int g_endMin = 0;
    private int g_tbeginHour = 0;//开始取车的时分秒
    private int g_tbeginMin = 0;
    private int g_tendHour = 0;//归还车辆的时分秒
    private int g_tendMin = 0;


    private int fetchServiceTime = 0;
    private int rkservicing;//还车服务费
    private int ckservicing;//取车服务费


    /**
     * 镜像
     */
    private int g_fetchServiceTime = 0;
    private int g_rkservicing;
    private int g_ckservicing;


    private boolean swSattus = false;//上门取车开关


    /**
     * 镜像swSattus
     */
    private boolean g_swSattus = false;


    private String beforeRlSelectCity = "";//上次选择的取车城市
    private String beforeRlSelectBackCity = "";//上次选择的还车城市


    private String fStartTime;//传后台的开始时间 yyyy-MM-dd HH:mm
    private String fEndTime;//结束时间
    String startPickerTime;//选择的开始时间
    String endPickerTime;//选择的结束时间

    /**
     * 镜像
     */
    private String g_fStartTime;
    private String g_fEndTime;


    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    /**
     * 镜像的pcarryplaceId
     */
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";


    private long timestamp;//毫秒的开始时间
    private long endtimestamp;//毫秒的结束时间

    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();
    private CarListLabelNewAdapter homeLabelAdapter;


    int screenType = 0;//筛选类型

    private CarListActivityModel carListModel;
    /**
     * When this is true, the filter list is rebuilt on the next load; when false, the current
     * filter state is kept.
     */
    boolean screenUpdate = true;//是否需要更新筛选项列表 有的时候筛选列表要保持原状态


    /**
     * This is the yyyy-MM-dd HH:mm form used for fStartTime and fEndTime, which are sent as
     * YPickupCarTime and YReturnCarTime.
     */
    final SimpleDateFormat f = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");

    private boolean showTS = false;
    private List<MonthEntity> monthList = new ArrayList<>();


    //后台传来的提示信息
    public void getFriendlyTips(final int index) {

        // Each call replaces the stored subscription with the new request.
        subscription = ApiManager.getInstence().getDailyService(this).getFriTips().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their body logged, and reading the body can itself
                        // throw IOException. Every other error is ignored.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(FriendlyTipsBean friendlyTipsBean) {
                        // 0000 is treated as success, and nothing is shown unless the tips are
                        // switched on.
                        if ("0000".equals(friendlyTipsBean.getCode())) {
                            if (friendlyTipsBean.isOpen()) {
                                switch (index) {
                                    case 0://列表
                                        // List tips also require showTS. Index values other than 0
                                        // and 1 show nothing.
                                        if (showTS && !isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getListTips());
                                        }
                                        break;
                                    case 1://详情页
                                        if (!isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }


    Loadingdialog loadingdialog;//加载动画

    //车单判断
    private void isSatisfyHoliday() {

        // The dialog is shown before the request and dismissed in next, onError and onComplete.
        // The isShowing checks make repeated dismissals harmless.
        if (loadingdialog != null) {
            loadingdialog.show();
        }

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("YPickupCarTime", fStartTime);
        stringStringMap.put("YReturnCarTime", fEndTime);

        carListModel.isSatisfyHoliday(stringStringMap).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }


                // An isusable value of 1 means the selection is accepted, and the working values
                // are copied into the g_ mirrors. On any other value the mirrors are left
                // untouched, so the last accepted selection stays in force.
                if (satisfyHoliday.getIsusable() == 1) {
                    //当取车围绕城市不一样时,需要重新筛选
                    g_getCircleId = getCircleId;//取车围栏ID
                    g_backCircleId = backCircleId;//还车围栏ID
                    g_getCircleCity = getCircleCity;//取车围栏城市
                    g_backCircleCity = backCircleCity;//还车围栏城市
                    // Filters are reset and labels reloaded only when the pickup city differs from
                    // the last accepted one. beforeRlSelectCity is updated first, so confirming
                    // the same city again keeps the current filters.
                    if (!beforeRlSelectCity.equals(tvCity.getText().toString())) {
                        beforeRlSelectCity = tvCity.getText().toString();
                        screenUpdate = true;
                        // Choosing a new city sets the filter type back to 0 and clears
                        // dataBeanList, so old labels are not shown for the new city.
                        screenType = 0;//选择城市后,初始化所有筛选项,刷新
                        resetScreen(4);//重置某项筛选的值
                        getBsjData();
                        dataBeanList.clear();//取车城市有了变化,需要将筛选重置 重新加载标签
                        homeLabelAdapter.notifyDataSetChanged();
                    }
                    beforeRlSelectBackCity = tvBackCity.getText().toString();

                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());
                    // The coordinates are copied the other way from the other fields: the working
                    // values are taken from the g_ fields.
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    g_swSattus = swSattus;
                    g_fetchServiceTime = fetchServiceTime;
                    g_beginHour = beginHour;
                    g_beginMin = beginMin;
                    g_endHour = endHour;
                    g_endMin = endMin;
                    g_tbeginHour = tbeginHour;
                    g_tbeginMin = tbeginMin;
                    g_tendHour = tendHour;
                    g_tendMin = tendMin;


                    g_getCircleId = getCircleId;//取车围栏ID
                    g_backCircleId = backCircleId;//还车围栏ID
                    g_getCircleCity = getCircleCity;//取车围栏城市
                    g_backCircleCity = backCircleCity;//还车围栏城市


                    g_getCircleStrategyId = getCircleStrategyId;//取车围栏生效策略ID
                    g_backCircleStrategyId = backCircleStrategyId;


                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;
                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;
                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;


                    // Both times are parsed to milliseconds and formatted back through f. This
                    // leaves fStartTime and fEndTime in yyyy-MM-dd HH:mm form before they are
                    // displayed, diffed and posted.
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);


                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;
                    Date date = new Date(timestamp);
                    Date endDate = new Date(endtimestamp);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    fStartTime = f.format(date);
                    // MONTH is 0-based, so 1 is added for display; a MONTH value of 2 is shown as
                    // 3月.
                    tvGetCarTime.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日" + " " + hmf.format(date));
                    calendar.setTime(endDate);
                    fEndTime = f.format(endDate);
                    tvBackCarTime.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日" + " " + hmf.format(endDate));

                    // The day count is computed from the strings that were just reformatted, using
                    // the same pattern as f.
                    tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
                    llSelectLayout.setVisibility(View.GONE);
                    viewSelectLayout.setVisibility(View.GONE);
                    // Exceptions from yes(1) are only printed. ScQxc and the event post still run
                    // afterwards.
                    try {
                        yes(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    ScQxc();
                    // This is posted after the mirrors are updated, so the circle IDs, cities and
                    // strategy IDs in the event are the accepted ones, while the remaining values
                    // come from the working fields.
                    EventBus.getDefault().post(new EventDateSelect(fStartTime, fEndTime, tvGetAddress.getText().toString(), tvBackAddress.getText().toString(), beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin,
                            tendHour, tendMin, startPickerTime, endPickerTime, start_latitude, start_longitude, end_latitude, end_longitude, tvCity.getText().toString(), tvBackCity.getText().toString(), isSwitchGetAddress, isSwitchBackAddress
                            , pcarryplaceId, rcarryplaceId, fetchServiceTime, rkservicing, ckservicing, swSattus,
                            g_getCircleId, g_backCircleId, g_getCircleCity, g_backCircleCity, g_getCircleStrategyId, g_backCircleStrategyId));

                } else {
                    // When the selection is rejected, the server message is shown and the
                    // selection panel is hidden only after the button is tapped.
                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                            viewSelectLayout.setVisibility(View.GONE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }


    //按月份组装价格日历数据
    public void getMonths(PriceCalendarNewModel newCarListPriceCalendar) {
        String nowTime2 = DateFormatUtils.getNowTime2();

        SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM-dd");
        // Cleared first so that calling this again rebuilds the calendar instead of appending a
        // second copy of every month.
        monthList.clear();
        // 以月份为单位，存储每个月份里面的价格
        for (int i = 0; i < newCarListPriceCalendar.getData().size(); i++) {
            List<DateEntity> dates = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            // 该月数据的第一天
            Calendar cs = Calendar.getInstance();
            // Calendar months are 0-based, so 1 is subtracted from the server month. The first
            // cell is taken from the first p_calendar entry, so a month with an empty p_calendar
            // throws here.
            cs.set(newCarListPriceCalendar.getData().get(i).getYear(),
                    newCarListPriceCalendar.getData().get(i).getMonth() - 1,
                    newCarListPriceCalendar.getData().get(i).getP_calendar().get(0).getDayofmonth());
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. It is remapped so Monday is 0
            // and Sunday is 6, which makes the grid start on Monday. For example, a month whose
            // first listed day is a Wednesday (4) gets 2 blank cells.
            int week = cs.get(Calendar.DAY_OF_WEEK);
            if (week == 1) {
                week = 6;
            } else {
                week = week - 2;
            }
            // 第一天之前按周一起始补空白占位
            for (int w = 0; w < week; w++) {
                DateEntity emptyEntity = new DateEntity();
                // Type 1 marks a blank placeholder cell and type 0 marks a real day. Blanks carry
                // no date or price.
                emptyEntity.setType(1);
                dates.add(emptyEntity);
            }

            for (int j = 0; j < newCarListPriceCalendar.getData().get(i).getP_calendar().size(); j++) {

                DateEntity dateEntity = new DateEntity();
                // Month and day are joined without zero padding, so a single-digit month produces
                // a shorter string than the yyyy-MM-dd pattern spells out.
                Date parseServerTime = DateFormatUtils.parseServerTime(newCarListPriceCalendar.getData().get(i).getYear() + "-" + newCarListPriceCalendar.getData().get(i).getMonth() + "-" + newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDayofmonth(), "yyyy-MM-dd");
                // 注意这里，需要确定今天的日期，而且 年-月-日都要确定一致才行
                if (nowTime2.equals(new SimpleDateFormat("yyyy-MM-dd").format(parseServerTime))) {
                    dateEntity.setToday(true);
                }


                dateEntity.setIshighlight(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getIshighlight());//标红
                dateEntity.setType(0);
                dateEntity.setDate(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDayofmonth());
                // Records the index of the month in monthList, which lets a tapped cell lead back
                // to its month.
                dateEntity.setParentPos(i);
                dateEntity.setPrice(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDailyRent());
                dates.add(dateEntity);

            }

            // The title uses the month as a plain number with no padding.
            monthEntity.setTitle(newCarListPriceCalendar.getData().get(i).getYear() + "-" + newCarListPriceCalendar.getData().get(i).getMonth());
            monthEntity.setYear(newCarListPriceCalendar.getData().get(i).getYear());
            monthEntity.setMonth(newCarListPriceCalendar.getData().get(i).getMonth());

            monthEntity.setList(dates);

            monthList.add(monthEntity);
        }

    }

}
