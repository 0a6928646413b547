/*
 * Builds a new view from layout_foc on each creat() call and styles its two options, xianxia and
 * zhima, according to orderStatus and isFoc. The outer test separates order statuses "0", "1" and
 * "2" from all others. Within each half, isFoc decides whether ll_all is hidden, xianxia is
 * highlighted, or zhima is highlighted. A click on rl_zhima calls My.onMy and then records the
 * click with SensorsDataAutoTrackHelper.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FOCView {
    Context context;
    String orderStatus;
    /**
     * The callback invoked from the rl_zhima click listener; it must be non-null whenever that
     * view can deliver a click.
     */
    My my;

    public FOCView(Context context, String orderStatus, String isFoc, int depositPayType, My my) {
        this.context = context;
        this.my = my;
        DepositPayType = depositPayType;
        this.orderStatus = orderStatus;
        this.isFoc = isFoc;
    }

    private String isFoc;

    /*我*/
    public interface My {
        void onMy();
    }

    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;


    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.iv_zhima)
    ImageView ivZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;

    @BindView(R.id.ll_zw)
    LinearLayout llZw;
    @BindView(R.id.rl_zw)
    RelativeLayout rlZw;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private int DepositPayType;



    public View creat() {
        // Because the view is inflated with a null parent, the caller has to add the returned view
        // to a container and supply its layout params.
        View view_focStyle = LayoutInflater.from(context).inflate(R.layout.layout_foc, null);
        TextView tv_xianxia = (TextView) view_focStyle.findViewById(R.id.tv_xianxia);
        LinearLayout ll_xianxia = (LinearLayout) view_focStyle.findViewById(R.id.ll_xianxia);
        ImageView iv_xianxia = (ImageView) view_focStyle.findViewById(R.id.iv_xianxia);
        RelativeLayout rl_xianxia = (RelativeLayout) view_focStyle.findViewById(R.id.rl_xianxia);

        TextView tv_zhima = (TextView) view_focStyle.findViewById(R.id.tv_zhima);
        LinearLayout ll_zhima = (LinearLayout) view_focStyle.findViewById(R.id.ll_zhima);
        ImageView iv_zhima = (ImageView) view_focStyle.findViewById(R.id.iv_zhima);
        RelativeLayout rl_zhima = (RelativeLayout) view_focStyle.findViewById(R.id.rl_zhima);

        LinearLayout ll_zw = (LinearLayout) view_focStyle.findViewById(R.id.ll_zw);
        RelativeLayout rl_zw = (RelativeLayout) view_focStyle.findViewById(R.id.rl_zw);
        LinearLayout ll_all = (LinearLayout) view_focStyle.findViewById(R.id.ll_all);

        // Statuses other than "0", "1" and "2", including null, take this branch, where both
        // visible stylings disable rl_zhima.
        if (!"1".equals(orderStatus) && !"2".equals(orderStatus) && !"0".equals(orderStatus)) {
            // A null isFoc fails this test and falls through to the else branch, so null is
            // handled the same way as "1".
            if (isFoc != null && !isFoc.equals("1")) {
                if (isFoc.equals("2")) {
                    // isFoc "2" hides the whole block and leaves the other views as they were
                    // inflated.
                    ll_all.setVisibility(View.GONE);
                } else {
                    // Any other value highlights xianxia with the active background, #222222 text
                    // and its icon. The zhima text gets the translucent #4D222222, and its row is
                    // hidden and disabled.
                    ll_all.setVisibility(View.VISIBLE);
                    ll_xianxia.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_true));
                    ll_zhima.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_false));
                    tv_xianxia.setTextColor(Color.parseColor("#222222"));
                    tv_zhima.setTextColor(Color.parseColor("#4D222222"));
                    iv_xianxia.setVisibility(View.VISIBLE);
                    iv_zhima.setVisibility(View.GONE);
                    rl_zw.setVisibility(View.INVISIBLE);
                    rl_zhima.setVisibility(View.GONE);
                    rl_zhima.setClickable(false);
                    rl_zhima.setEnabled(false);
                }
            } else {
                // For null or "1", zhima is shown highlighted but cannot be clicked, and the
                // xianxia row is removed.
                rl_zhima.setClickable(false);
                rl_zhima.setEnabled(false);
                ll_zhima.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_true));
                ll_xianxia.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_false));
                tv_zhima.setTextColor(Color.parseColor("#222222"));
                tv_xianxia.setTextColor(Color.parseColor("#4D222222"));
                iv_zhima.setVisibility(View.VISIBLE);
                iv_xianxia.setVisibility(View.GONE);
                rl_zhima.setVisibility(View.VISIBLE);
                rl_xianxia.setVisibility(View.GONE);
                rl_zw.setVisibility(View.INVISIBLE);
                ll_all.setVisibility(View.VISIBLE);
            }

        } else {
            if (isFoc != null && !isFoc.equals("1")) {
                if (isFoc.equals("2")) {
                    ll_all.setVisibility(View.GONE);
                } else {
                    ll_all.setVisibility(View.VISIBLE);
                    ll_xianxia.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_true));
                    ll_zhima.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_false));
                    tv_xianxia.setTextColor(Color.parseColor("#222222"));
                    tv_zhima.setTextColor(Color.parseColor("#4D222222"));
                    iv_xianxia.setVisibility(View.VISIBLE);
                    iv_zhima.setVisibility(View.GONE);
                    // Unlike the matching case above, rl_zw is removed rather than kept invisible,
                    // and rl_zhima stays visible and becomes clickable.
                    rl_zw.setVisibility(View.GONE);
                    rl_zhima.setClickable(true);
                    rl_zhima.setEnabled(true);
                }
            } else {
                // This uses the same styling as the earlier null-or-"1" case, again with rl_zhima
                // not clickable.
                rl_zhima.setClickable(false);
                rl_zhima.setEnabled(false);
                ll_zhima.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_true));
                ll_xianxia.setBackground(context.getResources().getDrawable(R.drawable.bg_order_zhima_false));
                tv_zhima.setTextColor(Color.parseColor("#222222"));
                tv_xianxia.setTextColor(Color.parseColor("#4D222222"));
                iv_zhima.setVisibility(View.VISIBLE);
                iv_xianxia.setVisibility(View.GONE);
                rl_zhima.setVisibility(View.VISIBLE);
                rl_xianxia.setVisibility(View.GONE);
                rl_zw.setVisibility(View.INVISIBLE);
                ll_all.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached in every case, but a disabled rl_zhima does not deliver clicks.
        // onMy therefore runs only where the view is enabled, including the isFoc "2" cases that
        // leave its inflated state unchanged.
        rl_zhima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onMy runs before tracking, so an exception thrown from it skips the analytics
                // call.
                my.onMy();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return (View) view_focStyle;
    }
}
