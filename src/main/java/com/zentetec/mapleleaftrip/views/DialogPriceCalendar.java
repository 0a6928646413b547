/*
 * A bottom-anchored, full-width dialog that lists MonthEntity months in a vertical RecyclerView
 * through NewMonthAdapter2. The constructor only stores the activity and the list. Views are bound
 * and the adapter is built in onCreate, which runs when the dialog is first shown. setDataList
 * later swaps in a new list and header text, so it depends on onCreate having already bound
 * rvCalendar and tvDaySingle. Clicks on the top backdrop, the bottom backdrop or the arrow image
 * all dismiss the dialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.mvp.adapter.NewMonthAdapter2;

import java.util.List;

public class DialogPriceCalendar extends Dialog {

    Activity mcontext;
    @BindView(R.id.view_top_bg)
    View viewTopBg;

    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.ll_price_calendar_main)
    LinearLayout llPriceCalendarMain;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.iv_up_calendar)
    ImageView ivUpCalendar;
    @BindView(R.id.view_bot_bg)
    View viewBotBg;
    private List<MonthEntity> monthList;
    @BindView(R.id.tv_calendar_1)
    TextView tvCalendar1;
    @BindView(R.id.tv_calendar_2)
    TextView tvCalendar2;
    @BindView(R.id.tv_calendar_3)
    TextView tvCalendar3;
    @BindView(R.id.tv_calendar_4)
    TextView tvCalendar4;
    @BindView(R.id.tv_calendar_5)
    TextView tvCalendar5;
    @BindView(R.id.tv_calendar_6)
    TextView tvCalendar6;
    @BindView(R.id.tv_calendar_7)
    TextView tvCalendar7;

    NewMonthAdapter2 adapter;

    public DialogPriceCalendar(Activity mcontext, List<MonthEntity> monthList) {
        super(mcontext, R.style.SelectChangeCarDialog);
        this.mcontext = mcontext;
        this.monthList=monthList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_calendar);
        setCanceledOnTouchOutside(true);
        // Binding has to come after setContentView, because the annotated views are looked up in
        // the dialog's window.
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.BOTTOM); //显示在底部
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Setting the width to the full display width makes the bottom-gravity dialog span the
        // screen; the height is left to the style and layout.
        p.width = (int) (d.getWidth());
        getWindow().setAttributes(p); // 设置生效

        initCalendar();
    }


    @OnClick({R.id.view_top_bg, R.id.iv_up_calendar, R.id.view_bot_bg})
    public void onPriceCalendarViewClicked(View view) {
        dismiss();
    }


    private void initCalendar() {
        LinearLayoutManager manager = new LinearLayoutManager(mcontext);
        rvCalendar.setLayoutManager(manager);
        adapter = new NewMonthAdapter2(mcontext, monthList);
        rvCalendar.setAdapter(adapter);
    }


    /**
     * This method replaces the adapter instead of updating the old one, so any earlier adapter
     * state is dropped. It must not run before onCreate, because rvCalendar is still null until
     * then.
     */
    public void setDataList(List<MonthEntity> monthList,String days){
        rvCalendar.scrollToPosition(0);
        this.monthList=monthList;
        adapter = new NewMonthAdapter2(mcontext, monthList);
        rvCalendar.setAdapter(adapter);
        // The days string is inserted as given, so passing "5" yields the header 价格日历（租期5天）.
        tvDaySingle.setText("价格日历（租期"+days+"天）");
    }

}
