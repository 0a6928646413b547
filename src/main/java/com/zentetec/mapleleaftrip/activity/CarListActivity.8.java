package com.zentetec.mapleleaftrip.activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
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

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;

    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    private long timestamp;
    private long endtimestamp;
    private int fetchServiceTime=0;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    String startPickerTime;
    String endPickerTime;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    private double end_latitude;
    private double end_longitude;
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    private CarListActivityModel carListModel;
    private Subscription subscription;
    private int g_rkservicing;
    private int g_ckservicing;
    private String g_fStartTime;

    private String g_fEndTime;

    private String fStartTime;

    private String fEndTime;
    private int rkservicing;
    private int ckservicing;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private double start_latitude;
    private String beginTime;
    private double start_longitude;
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private int page = 1;
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;

    private int tbeginMin = 0;
    private int tendHour = 0;

    private int tendMin = 0;

    boolean getType = false;
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View view_select_layout;
    Loadingdialog loadingdialog;
    private boolean swSattus = false;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;


    private String beforeRlSelectCity="";
    private String beforeRlSelectBackCity="";

    private String pcarryplaceId="";
    private String rcarryplaceId="";
    private String g_pcarryplaceId="";
    private String g_rcarryplaceId="";

    int day=0;

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must only be used from one
     * thread. They use the device's default locale and time zone.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");

    private List<MonthEntity> monthList = new ArrayList<>();



    private void isSatisfyHoliday(){
        if(loadingdialog!=null){
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        carListModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>(){
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                // Each dismiss is guarded by isShowing, because next, onError and onComplete may
                // each try to close the same dialog.
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
                // Only a usable result commits the selection. Values are copied between the
                // working fields and their g_ copies, so the list, the second request and the
                // event all see the same times. On any other result nothing is copied and only the
                // selector is closed.
                if(satisfyHoliday.getIsusable() == 1){

                    beforeRlSelectCity = tvCity.getText().toString();
                    beforeRlSelectBackCity = tvBackCity.getText().toString();


                    //将地址更新
                    tvGetAddressSingle.setText(tvGetAddress.getText());
                    tvBackAddressSingle.setText(tvBackAddress.getText());
                    //经纬度
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    //取还车切换开关
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;

                    //取还车驿站
                    g_pcarryplaceId=pcarryplaceId;
                    g_rcarryplaceId=rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    //取车用于使用
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                    //取还车送车时间开关
                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date getDateTime = new Date(timestamp);
                    Date backDateTime = new Date(endtimestamp);
                    Calendar cal = Calendar.getInstance();


                    cal.setTime(getDateTime);
                    fStartTime = f.format(getDateTime);
                    tvGetCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 " + hmf.format(getDateTime));

                    cal.setTime(backDateTime);
                    fEndTime = f.format(backDateTime);
                    tvBackCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 " + hmf.format(backDateTime));

                    tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"");
                    rlSelectLayout.setVisibility(View.GONE);
                    view_select_layout.setVisibility(View.GONE);


                    //使用时间改变渲染
                    page=1;
                    getCarModel();
                    ScQxc();

                    EventDateSelect eventDateSelect = new EventDateSelect(
                            fStartTime, fEndTime,
                            tvGetAddress.getText().toString(), tvBackAddress.getText().toString(), beginHour,
                            beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin,
                            startPickerTime, endPickerTime, start_latitude, start_longitude, end_latitude, end_longitude,
                            tvCity.getText().toString(), tvBackCity.getText().toString(),isSwitchGetAddress,isSwitchBackAddress,pcarryplaceId,
                            rcarryplaceId,fetchServiceTime,rkservicing,ckservicing,swSattus,"","","","","",""
                    );



                    // Posted after every field is updated, so subscribers receive the committed
                    // values.
                    EventBus.getDefault().post(eventDateSelect);

                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(CarListActivity.this, "温馨提示",
                            satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rlSelectLayout.setVisibility(View.GONE);
                                    view_select_layout.setVisibility(View.GONE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
            }
        });
    }



    /**
     * 请求价格日历
     */
    public void getPriceCalendar(int pos,String months,String productNo,NewProductDetailBean productDetail,String productId,boolean stockoutType,String plNumber){
        // A dialog must not be shown for an activity that is finishing, since its window is going
        // away.
        if(!isFinishing()){
            if (loadingdialog!=null) {
                loadingdialog.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id",productNo);
        map.put("months",months);
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException)e;
                            Response<?> response = exception.response();
                            ResponseBody responseBody = response.errorBody();
                            try {
                                // An error body can be read only once; here it is consumed just
                                // for logging.
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if(!isFinishing()){//未销毁的时候执行
                            if(loadingdialog!=null){
                                if(loadingdialog.isShowing())
                                    loadingdialog.dismiss();
                            }
                        }
                        // The toast appears only when offline; other failures just close the
                        // loading dialog.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }


                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        if(!isFinishing()){//未销毁的时候执行
                            if(loadingdialog!=null){
                                if(loadingdialog.isShowing())
                                    loadingdialog.dismiss();
                            }
                        }
                        if ("0000".equals(model.getCode())) {//加载价格数据点击时间
                            /**
                             * 请求到当前车型的价格加载数据
                             */
                            getMonths(false, model);
                            boolean blag = false;
                            // Marks the first selected day in grid order with end 1, then scans
                            // backward to mark the last with end 2. With a single selected day
                            // both reach the same cell, so it ends up as 2. With none, no cell is
                            // marked.
                            for (int i = 0; i < monthList.size(); i++) {
                                for (int j = 0; j < monthList.get(i).getList().size(); j++) {

                                    if (monthList.get(i).getList().get(j).getType() == 2) {//第一个选中日
                                        monthList.get(i).getList().get(j).setEnd(1);
                                        blag = true;
                                        break;
                                    }

                                }

                                if (blag) {
                                    break;
                                }

                            }
                            boolean blagTwo = false;
                            for (int i = monthList.size() - 1; i >= 0; i--) {
                                for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {

                                    if (monthList.get(i).getList().get(j).getType() == 2) {//最后一个选中日
                                        monthList.get(i).getList().get(j).setEnd(2);
                                        blagTwo = true;
                                        break;
                                    }

                                }

                                if (blagTwo) {
                                    break;
                                }
                            }

                            /**
                             * 加载时间日历选项框
                             */
                            showProductDetailDialog(pos,productDetail,productId,stockoutType,plNumber);


                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }

                    }
                });
    }

    /**
     * 获取年月
     */
    public String getMonths(boolean isBack, PriceCalendarModel model) {

        // The list is rebuilt from scratch on every call. With isBack true it stays empty and only
        // the month string is produced.
        monthList.clear();

        StringBuffer monthsString = new StringBuffer();

        Date getDateTime = new Date(DateFormatUtils.str2Long(fStartTime, true));

        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateTime);

        //起始月
        int s = cal.get(Calendar.MONTH)+1+cal.get(Calendar.YEAR)*12;

        //截止月（起始日 +90天）
        cal.add(Calendar.DAY_OF_MONTH,90);
        int z = cal.get(Calendar.MONTH)+1+cal.get(Calendar.YEAR)*12;

        //重置
        cal.setTime(getDateTime);

        for (int i = 0; i < z-s+1; i++) {

            int year01 = (s+i)/12;
            int month01 = (s+i)%12;

            if (month01 == 0) {
                year01 = year01-1;
                monthsString.append(year01+"/"+"12");
            } else {
                monthsString.append(year01+"/"+month01);
            }

            // Months are joined as "yyyy/M" with commas, e.g. "2024/11,2024/12,2025/1", with no
            // comma after the last one.
            if (i != z-s) {
                monthsString.append(",");
            }

            if (!isBack) {

                List<DateEntity> datas = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();

                //获取当前月天数
                int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                //计算当前月为星期几
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),1);

                //每个月开始增加空白天数
                int beginDay = calendar2.get(Calendar.DAY_OF_WEEK);


                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. This turns it into the number of
                // leading blank cells for a Monday-first grid: Monday gives 0, Saturday 5, Sunday
                // 6.
                if (beginDay == 1) {//星期天
                    beginDay = 6;
                } else {
                    beginDay = beginDay-2;
                }

                // Blank cells never get a date, so the getDate() > 0 checks below keep them out of
                // the selected and available states.
                for (int j = 0; j < beginDay; j++) {
                    DateEntity tmp = new DateEntity();
                    tmp.setType(1);
                    datas.add(tmp);//先添加一个空白天数
                }

                for (int j = 1; j <= maxDays; j++) {

                    DateEntity tmp = new DateEntity();
                    tmp.setDate(j);
                    tmp.setParentPos(i);


                    // Index i must match the i-th month of the response, and j-1 the day within
                    // it. So the price response must list months in the same order as this loop,
                    // with one entry per calendar day, or get() throws IndexOutOfBoundsException.
                    tmp.setPrice(CommonUtils.doubleTrans(model.getData().get(i).getP_calendar().get(j - 1).getRent()));

                    datas.add(tmp);



                }

                int year_ = cal.get(Calendar.YEAR);
                int month_ = cal.get(Calendar.MONTH)+1;
                monthEntity.setTitle(year_+"年"+month_+"月");

                monthEntity.setYear(year_);
                monthEntity.setMonth(month_);

                monthEntity.setList(datas);
                monthList.add(monthEntity);

                //判断天数

                long s_time = DateFormatUtils.str2Long(fStartTime, true);

                long e_time = DateFormatUtils.str2Long(fEndTime, true);


                // These formatters also use the default time zone, so the keys for the stored
                // times and for the current time are in the same zone.
                SimpleDateFormat temSimpleDateFormatYear=new SimpleDateFormat("yyyy");
                SimpleDateFormat temSimpleDateFormatMouth=new SimpleDateFormat("MM");
                SimpleDateFormat temSimpleDateFormatDay=new SimpleDateFormat("dd");
                //取车天（ 当年*12*31 + 当月*31 + 当前日）
                long startDayTab = Integer.parseInt(temSimpleDateFormatYear.format(s_time))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(s_time))*31+Integer.parseInt(temSimpleDateFormatDay.format(s_time));

                //还车天（ 当年*12*31 + 当月*31 + 当前日）
                long endDayTab = Integer.parseInt(temSimpleDateFormatYear.format(e_time))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(e_time))*31+Integer.parseInt(temSimpleDateFormatDay.format(e_time));

                //当前天（ 当年*12*31 + 当月*31 + 当前日）
                long currentTimeTab = Integer.parseInt(temSimpleDateFormatYear.format(System.currentTimeMillis()))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(System.currentTimeMillis()))*31+Integer.parseInt(temSimpleDateFormatDay.format(System.currentTimeMillis()));

                //截止日 : 当前天 +1年
                long endTimeTab = (Integer.parseInt(temSimpleDateFormatYear.format(System.currentTimeMillis()))+1)*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(System.currentTimeMillis()))*31+Integer.parseInt(temSimpleDateFormatDay.format(System.currentTimeMillis()));


                for (int j = 0; j < datas.size(); j++) {

                    // Cell keys are built from year_, month_ and the cell's date in the same form
                    // as the keys above, so they can be compared directly.
                    long _time = year_*12*31+month_*31+datas.get(j).getDate();
                    //小于当前日期 或者 大于截止日
                    if ((datas.get(j).getDate() > 0 && _time < currentTimeTab) ||  _time > endTimeTab) {
                        datas.get(j).setType(-1);//不可点击天数



                        //天数在开始天和结束天中间
                    } else if (datas.get(j).getDate() > 0 && _time >= startDayTab && _time <= endDayTab) {
                        datas.get(j).setType(2);//选中天数
                        //大于当前日，天数小于截止日
                    } else if (datas.get(j).getDate() > 0 && _time >= currentTimeTab && _time <= endTimeTab) {
                        datas.get(j).setType(0);//可点击天数
                    } else {
                        datas.get(j).setType(1);//空白天数
                    }

                }

                // Moves on to the next month for the next pass. This is only done when cells are
                // built, because cal is read only in that branch. getActualMaximum still gives the
                // right length when the day gets clipped, e.g. Jan 31 plus one month.
                cal.add(Calendar.MONTH, 1);//设置月为当前月的下一个月
            }
        }

        return monthsString.toString();
    }



    private void createCustomDatePicker(View view) {
        new DatePopupWindow.Builder(CarListActivity.this, new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime,fetchServiceTime)
                .setInitDay(true)
                .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {

                    @Override
                    public void getDate(String sMonth, String eMonth, String sDate, String eDate, String startTime, String endTime, int sGroup, int sChild, int eGroup, int eChild) {

                        // Group and child positions are kept so the next picker opens on the same
                        // selection through setInitSelect.
                        startGroup = sGroup;
                        startChild = sChild;
                        endGroup = eGroup;
                        endChild = eChild;
                        startPickerTime = startTime;
                        endPickerTime = endTime;

                        String beginTimeNew = CalendarUtil.FormatDateYMD(sDate);
                        String endTimeNwe = CalendarUtil.FormatDateYMD(eDate);

                        // sDate and eDate must already be "yyyy-MM-dd" and the times "HH:mm",
                        // since the combined strings are parsed with that pattern.
                        fStartTime = sDate + " " + startPickerTime;
                        fEndTime = eDate + " " + endPickerTime;

                        //取车用于使用
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);


                        // dateDiff must return integer text, or Integer.valueOf throws
                        // NumberFormatException.
                        day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"");


                        initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"", beginTimeNew, endTimeNwe, sMonth, eMonth, startPickerTime, endPickerTime);

                    }
                })
                .builder();
    }

}
