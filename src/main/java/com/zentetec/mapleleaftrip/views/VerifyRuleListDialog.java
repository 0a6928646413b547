/*
 * Bottom sheet with two tab headers, each paired with its own RecyclerView backed by a
 * VerifyRuleListAdapter over MyCouponsBean.DataBean items. onCreate sets the layout, binds the
 * views, anchors the window to the bottom at full display width and then calls initView to build
 * both lists. The left list uses cars and the right list uses cars2. Tapping a header only
 * restyles the two headers and their indicator views; it does not touch either list. The top icon
 * dismisses the dialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.VerifyRuleListAdapter;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;

import java.util.ArrayList;
import java.util.List;

public class VerifyRuleListDialog extends Dialog {
    @BindView(R.id.iv_up_calendar)
    ImageView ivUpCalendar;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.view_l)
    View viewL;
    @BindView(R.id.rl_l)
    RelativeLayout rlL;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.view_r)
    View viewR;
    @BindView(R.id.rl_r)
    RelativeLayout rlR;
    @BindView(R.id.rv_l)
    RecyclerView rvL;
    @BindView(R.id.rv_r)
    RecyclerView rvR;

    /**
     * Both adapters are created in initView, adapterL over cars and adapterR over cars2.
     */
    VerifyRuleListAdapter adapterL;
    VerifyRuleListAdapter adapterR;

    private List<MyCouponsBean.DataBean> cars = new ArrayList<>();
    private List<MyCouponsBean.DataBean> cars2 = new ArrayList<>();
    Context mContext;

    public VerifyRuleListDialog(Context context) {
        // The window style is always SelectChangeCarDialog, whatever the caller's context.
        super(context, R.style.SelectChangeCarDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_list);
        // Unlike the update and VIP dialogs, a touch outside dismisses this one.
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full width in pixels of the default display; combined with bottom gravity, the dialog
        // spans the screen along its lower edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new LinearLayoutManager is vertical by default, so both lists scroll vertically.
        rvL.setLayoutManager(new LinearLayoutManager(mContext));
        adapterL = new VerifyRuleListAdapter(mContext,cars);
        rvL.setAdapter(adapterL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvR.setLayoutManager(new LinearLayoutManager(mContext));
        adapterR = new VerifyRuleListAdapter(mContext,cars2);
        rvR.setAdapter(adapterR);
    }

    /**
     * The generated binding routes clicks on all three ids here and passes the clicked view, whose
     * id selects the case.
     */
    @OnClick({R.id.iv_up_calendar, R.id.rl_l, R.id.rl_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up_calendar:
                dismiss();
                break;
            case R.id.rl_l:
                // The selected header gets colour c_E0AA69 and the other gets current_time_text;
                // only the selected header's indicator stays visible. The state before any tap
                // comes from the layout XML.
                tvL.setTextColor(mContext.getResources().getColor(R.color.c_E0AA69));
                tvR.setTextColor(mContext.getResources().getColor(R.color.current_time_text));
                viewL.setVisibility(View.VISIBLE);
                viewR.setVisibility(View.GONE);
                break;
            case R.id.rl_r:
                tvL.setTextColor(mContext.getResources().getColor(R.color.current_time_text));
                tvR.setTextColor(mContext.getResources().getColor(R.color.c_E0AA69));
                viewL.setVisibility(View.GONE);
                viewR.setVisibility(View.VISIBLE);
                break;
        }
    }
}
