/*
 * Shows the result of a cancelled order. It reads a CancelOrderDataBean from the launching intent
 * and fills in the car name, three labels, the day count, the image, the start and end times, and
 * the order number. The layout is drawn under a transparent status bar with dark icons, and the
 * root is padded by the status bar height to make room for it. Back posts an EventCancelOrder and
 * tv_yes posts an EventHomeGo, and either then finishes the activity. Each resume reports a page
 * view through BurialPointUtils.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.mvp.utils.MyDateUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.views.TelTextView;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.fg_left)
    ImageView fgLeft;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.fg_right)
    ImageView fgRight;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_zu)
    TextView tvZu;
    @BindView(R.id.tv_t_day)
    TextView tvTDay;
    @BindView(R.id.ll_vg)
    LinearLayout llVg;
    @BindView(R.id.tv__long_flag)
    TextView tv__long_flag;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    /**
     * Filled once in onCreate from the intent extra, and initView reads it directly. Callers must
     * therefore put a CancelOrderDataBean under the key cancelOrderDataBean.
     */
    CancelOrderDataBean cancelOrderDataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_result);
        // Binding must follow setContentView so the annotated fields resolve against this layout.
        ButterKnife.bind(this);
        titleTrans();
        // The window is laid out fullscreen behind the status bar, so this top padding keeps
        // llMain's content from sitting under the bar.
        llMain.setPadding(0, getStatusBarHeight(), 0, 0);
        // Sets the same fullscreen and light-status-bar flags as titleTrans, but without the API
        // level check.
        setAndroidNativeLightStatusBar(this,true);

        if (getIntent().getSerializableExtra("cancelOrderDataBean")!=null){
            cancelOrderDataBean= (CancelOrderDataBean) getIntent().getSerializableExtra("cancelOrderDataBean");
        }
        initView();
    }

    private void initView() {
        tvName.setText(cancelOrderDataBean.getCarName());
        tvFlag.setText(cancelOrderDataBean.getLabel1());
        tvFlag2.setText(cancelOrderDataBean.getLabel2());
        tvFlag3.setText(cancelOrderDataBean.getLabel3());
        // Hides the long label and shows llVg unconditionally, so this screen uses the llVg row
        // whatever the bean holds.
        tv__long_flag.setVisibility(View.GONE);
        llVg.setVisibility(View.VISIBLE);
        tvDay.setText(cancelOrderDataBean.getDay());
        Glide.with(this).load(cancelOrderDataBean.getCarImg()).into(ivPic);


        // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss. The date view gets MM月dd日
        // and the time view gets HH:mm. The weekday label 周天 is rewritten to 周日, so Sunday always
        // shows with the same wording.
        String str2week1 = MyDateUtils.str2week(cancelOrderDataBean.getfStartTime(), "yyyy-MM-dd HH:mm:ss");
        if (str2week1.equals("周天")) {
            str2week1 = "周日";
        }
        tvWeekend1.setText(str2week1);
        tvSelectedTime.setText(MyDateUtils.str2str(cancelOrderDataBean.getfStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvTime1.setText(MyDateUtils.str2str(cancelOrderDataBean.getfStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        String str2week2 = MyDateUtils.str2week(cancelOrderDataBean.getfEndTime(), "yyyy-MM-dd HH:mm:ss");
        if (str2week2.equals("周天")) {
            str2week2 = "周日";
        }
        tvWeekend2.setText(str2week2);
        tvSelectedTime2.setText(MyDateUtils.str2str(cancelOrderDataBean.getfEndTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvTime2.setText(MyDateUtils.str2str(cancelOrderDataBean.getfEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // Concatenating an empty string turns the order number into text, so setText receives a
        // CharSequence and never treats the number as a resource id.
        tvOrderNumber.setText(cancelOrderDataBean.getOrderNo()+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * On API 21 and later, this makes the status bar transparent and lets content draw behind it
     * with dark icons. Earlier versions keep the default bar.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns it in pixels. It is used
     * only for the top padding in onCreate.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Passing true selects the light-status-bar flag, which gives dark icons. Passing false keeps
     * the fullscreen layout and uses stable insets instead.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    /**
     * Any other id is ignored. Each event is posted before finish, so it goes out while this
     * activity is still alive.
     */
    @OnClick({R.id.btn_back, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                EventBus.getDefault().post(new EventCancelOrder(2));
                finish();
                break;
            case R.id.tv_yes:
                EventBus.getDefault().post(new EventHomeGo(1));
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs the page view again.
        BurialPointUtils.fyCarPageView("0013",this);
    }
}
