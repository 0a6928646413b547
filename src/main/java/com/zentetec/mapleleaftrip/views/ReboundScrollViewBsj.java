/*
 * Extends NestedScrollView for a detail page whose header, tab strip and section highlights follow
 * the scroll offset. The host first hands in its views through the set methods; after that, each
 * onOverScrolled call stores the offset, fades and swaps the title bars, bolds the tab of the
 * deepest section reached, shows the pinned tab copy and forwards the offset to OnScrollListener.
 * Touch handling records the last vertical direction and leaves mostly horizontal drags to
 * children. A 100 ms CountDownTimer, restarted on finger lift and on scroll changes while no
 * finger is moving, runs once scrolling settles: it snaps to the header threshold or the top and
 * hides two bottom filler views.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.zentetec.mapleleaftrip.R;

public class ReboundScrollViewBsj extends NestedScrollView {

    /**
     * First child, captured in onFinishInflate; it stays null if the view was inflated with no
     * child, which onLayout checks before using it.
     */
    private View contentView;// 子View
    /**
     * Per-gesture drag totals and the last pointer position used by onInterceptTouchEvent; each
     * ACTION_DOWN resets the totals to zero.
     */
    private float xDistance, yDistance, xLast, yLast;

    /**
     * 上次触摸事件X坐标值
     */
    private float downX;
    /**
     * 上次触摸事件Y坐标值
     */
    private float downY;

    /**
     * Receives each offset from onOverScrolled after the header and tabs have been updated; may be
     * null.
     */
    private OnScrollListener mListener;    //回调接口
    /**
     * Subtracted from the header thresholds in onOverScrolled and in the timer's snap target.
     */
    int statusBarHeight;

    //商品详情
    private LinearLayout ll_tab, ll_tab_top;    //tab布局
    Activity activity;
    TextView tv_notice_top, tv_configure_top, tv_evaluate_top, tv_evaluate_list, tv_characteristic_top;    //tab文字
    View view_notice_top, view_configure_top, view_evaluate_top, view_characteristic_top;    //tab底部黄线
    LinearLayout ll_title_1, ll_title_2, ll_title_3;    //标题布局
    LinearLayout ll_top_title_1, ll_top_bg;
    View view_title_2_bot;

    //商品详情跳转位置
    LinearLayout ll_notice_list, ll_configure_list, ll_characteristic_list;
    RelativeLayout iv_close;    //关闭按钮
    RelativeLayout rl_top_title_1, rl_top_title_2;
    View viewBotH1, viewBotH2;    //在底部补一段高度
    //防止重复setVisibility
    boolean botViewType;

    //判断滑动方向
    private final float SLIDE_ANGLE = 45.0f;//与X轴或者Y轴的夹角
    /**
     * Set true after the last classified slide was upward and false after a downward one; left and
     * right slides leave it unchanged. The timer reads it to choose the snap target.
     */
    private boolean mIsSlideHorizontally;//一个标志位

    /**
     * Last offset stored by onOverScrolled; the timer's onFinish reads it instead of getScrollY().
     */
    int scrollY;

    public ReboundScrollViewBsj(Context context) {
        super(context);
    }

    public ReboundScrollViewBsj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 载入View子布局，获取第一个子控件
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is kept, matching the single-child rule of a scroll view.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Records the child's bounds after every layout pass.
        if (contentView == null) return;
        // 记录子View的原始位置
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    /**
     * 手指触摸屏幕时默认矩形
     */
    private Rect originalRect = new Rect();

    /**
     * Notified once each time the content reaches the bottom, counted through calCount in
     * onScrollChanged.
     */
    private OnScrollBottomListener listener;
    private OnScrollDate dateListener;
    /**
     * Counts consecutive onScrollChanged calls that land exactly at the bottom; only the first of
     * a run fires the listener.
     */
    private int calCount;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下

                // The press point is the origin that every later MOVE and UP in this gesture is
                // measured from.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP://抬起
            case MotionEvent.ACTION_MOVE://移动
                float moveX = ev.getX();
                float moveY = ev.getY();

                float distanceX = Math.abs(moveX - downX);
                // Both distances are absolute, so the angle lies between 0 and 90 degrees. For
                // example, a move of (30, 40) gives a distance of 50 and asin(40/50) of about 53
                // degrees, which counts as vertical.
                float distanceY = Math.abs(moveY - downY);

                //滑动距离
                double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);

                //滑动角度（弧度转换成角度）
                int hudu2jiaoduY = Math.round((float) (Math.asin(distanceY / distance) / Math.PI * 180));
                // The X angle is the complement of the Y angle, so in the example above it is 37
                // and only the vertical flag passes 45. With zero distance, such as an UP without
                // movement, the division gives NaN, and Math.round of a NaN float is 0, so neither
                // flag is set.
                int hudu2jiaoduX = Math.round((float) (Math.asin(distanceX / distance) / Math.PI * 180));

                //是否是纵向滑动
                boolean paramY = hudu2jiaoduY > SLIDE_ANGLE;
                //是否是横向滑动
                boolean paramX = hudu2jiaoduX > SLIDE_ANGLE;

                //接下来是判断上下左右
                //向上滑动
                boolean slideUp = moveY < downY && paramY;
                //向下滑动
                boolean slideDown = moveY > downY && paramY;
                //向左边滑动
                boolean slideLeft = moveX < downX && paramX;
                //向右边滑动
                boolean slideRight = moveX > downX && paramX;

                // Only vertical slides change mIsSlideHorizontally; horizontal ones are just
                // logged.
                if (slideUp) {
                    Log.d("chenhaocc", "向上滑动");
                    mIsSlideHorizontally = true;
                } else if (slideDown) {
                    Log.d("chenhaocc", "向下滑动-下拉");
                    mIsSlideHorizontally = false;
                } else if (slideLeft) {
                    Log.d("chenhaocc", "向左边滑动");
                } else if (slideRight) {
                    Log.d("chenhaocc", "向右边滑动");
                }

                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    private boolean isDown;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MOVE keeps the settle timer stopped while the finger is dragging, and ACTION_UP
        // starts it. Together with onScrollChanged, this makes the timer finish 100 ms after the
        // last movement.
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                Log.d("chenhaocc", "isDown = true;");
                isDown = true;
                scrollCountTimer.cancel();
                break;
            case MotionEvent.ACTION_UP:
                Log.d("chenhaocc", "isDown = false;");
                isDown = false;
                scrollCountTimer.start();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals restart on each press so that one gesture's direction does not leak into
                // the next.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Once accumulated horizontal travel exceeds vertical travel, the gesture is not
                // intercepted and children keep it. Ties and vertical drags go to
                // NestedScrollView's own interception.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any call with a positive y returns without scrolling, because y > 0 already implies y !=
        // 0. Only zero or negative y values reach the superclass.
        if (((x != 0) || (y != 0)) && (y > 0)) {
            return;
        }
        super.scrollTo(x, y);
    }

    // 设置回调接口
    public void setListener(OnScrollListener onScrollListener) {
        this.mListener = onScrollListener;
    }

    //设置tab
    public void setTabView(LinearLayout ll_tab, LinearLayout ll_tab_top, Activity activity, int statusBarHeight) {
        // Must be called before the first scroll. onOverScrolled and the timer read ll_tab,
        // ll_tab_top, activity and statusBarHeight without null checks, so a missing value throws
        // NullPointerException.
        this.ll_tab = ll_tab;
        this.ll_tab_top = ll_tab_top;
        this.activity = activity;
        this.statusBarHeight = statusBarHeight;
    }

    //设置tab对应内容
    public void setTabViewText(TextView tv_notice_top, TextView tv_configure_top, TextView tv_evaluate_top, View view_notice_top, View view_configure_top, View view_evaluate_top,
                               LinearLayout ll_notice_list, LinearLayout ll_configure_list, TextView tv_evaluate_list, TextView tv_characteristic_top, View view_characteristic_top, LinearLayout ll_characteristic_list) {
        // Supplies the four tab labels, their underline views and the section anchors whose tops
        // decide which tab is highlighted in onOverScrolled.
        this.tv_notice_top = tv_notice_top;
        this.tv_configure_top = tv_configure_top;
        this.tv_evaluate_top = tv_evaluate_top;

        this.view_notice_top = view_notice_top;
        this.view_configure_top = view_configure_top;
        this.view_evaluate_top = view_evaluate_top;

        this.ll_notice_list = ll_notice_list;
        this.ll_configure_list = ll_configure_list;

        this.tv_evaluate_list = tv_evaluate_list;

        this.tv_characteristic_top = tv_characteristic_top;
        this.view_characteristic_top = view_characteristic_top;
        this.ll_characteristic_list = ll_characteristic_list;
    }

    //设置顶部背景控件
    public void setTopBackView(LinearLayout ll_top_bg) {
        this.ll_top_bg = ll_top_bg;
    }

    //设置顶部ll_title控件
    public void setTopView(LinearLayout ll_title_1, LinearLayout ll_title_2, LinearLayout ll_title_3, View view_title_2_bot) {
        this.ll_title_1 = ll_title_1;
        this.ll_title_2 = ll_title_2;
        this.ll_title_3 = ll_title_3;
        this.view_title_2_bot = view_title_2_bot;
    }

    //设置title
    public void setLlTopTitle1(LinearLayout ll_top_title_1, RelativeLayout iv_close, RelativeLayout rl_top_title_1, RelativeLayout rl_top_title_2) {
        this.ll_top_title_1 = ll_top_title_1;
        this.iv_close = iv_close;
        this.rl_top_title_1 = rl_top_title_1;
        this.rl_top_title_2 = rl_top_title_2;
    }

    //设置底部补齐高度
    public void setBotView(View viewBotH1, View viewBotH2) {
        this.viewBotH1 = viewBotH1;
        this.viewBotH2 = viewBotH2;

    }

    /**
     * Passing false makes the next timer finish only set the flag back to true, so the filler
     * views survive one settle.
     */
    public void setBotViewType(boolean botViewType) {
        this.botViewType = botViewType;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Runs on each scroll step. Setters for the top, title, tab and text views must all have
        // been called first, since every view used here is dereferenced unchecked.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.d("chenhaocc", "scrollY=" + scrollY);
        this.scrollY = scrollY;
        // The threshold is where the collapsed header takes over. For example, with a background
        // height of 600, a status bar of 60, ll_title_2 at 100 and rl_top_title_1 at 80, it is 600
        // - 20 - 60 - 100 - 80 = 340, and from 340 on everything is fully opaque.
        if (scrollY >= ll_top_bg.getMeasuredHeight() - 20 - statusBarHeight - ll_title_2.getMeasuredHeight() - rl_top_title_1.getMeasuredHeight()) {
            ll_top_title_1.setVisibility(VISIBLE);
            ll_title_3.setVisibility(VISIBLE);
            rl_top_title_2.setVisibility(GONE);
            setAlphaAllView(ll_title_2, 1f);
            setAlphaAllView(ll_top_title_1, 1f);
            setAlphaAllView(view_title_2_bot, 1f);
        } else if (scrollY >= 0) {
            // An offset of exactly 0 restores the expanded header; negative offsets match neither
            // branch and leave the header as it was.
            if (scrollY == 0) {
                rl_top_title_2.setVisibility(VISIBLE);
                ll_top_title_1.setVisibility(GONE);
                ll_title_3.setVisibility(GONE);
                ll_title_2.setVisibility(GONE);
                view_title_2_bot.setVisibility(INVISIBLE);
            } else {
                rl_top_title_2.setVisibility(GONE);
                ll_title_2.setVisibility(VISIBLE);
                ll_top_title_1.setVisibility(VISIBLE);
                ll_title_3.setVisibility(GONE);
                view_title_2_bot.setVisibility(VISIBLE);

                // Fades in over 40% of the background height. With a height of 600, an offset of
                // 120 gives 120 / 240 = 0.5, and values above 1 are clamped by setAlphaAllView.
                float alphaLaunch = (float) (scrollY * 1f / (ll_top_bg.getMeasuredHeight() * 0.4));
                setAlphaAllView(ll_title_2, alphaLaunch);
                setAlphaAllView(ll_top_title_1, alphaLaunch);
                setAlphaAllView(view_title_2_bot, alphaLaunch);
            }
        }


        // Offset added to each section's top so that a tab activates when its section reaches the
        // collapsed header. With a background of 600 and ll_top_title_1 at 100, it is 480.
        int chaoface = ll_top_bg.getMeasuredHeight() - ll_top_title_1.getMeasuredHeight() - 20;
        // Checked from the last section upward, so the deepest section already reached wins; above
        // every anchor, the characteristic tab is active. Each branch sets all four tabs so that
        // exactly one is bold with a visible underline.
        if (scrollY >= tv_evaluate_list.getTop() + chaoface) {
            tv_characteristic_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_characteristic_top.setTypeface(null, Typeface.NORMAL);
            tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_notice_top.setTypeface(null, Typeface.NORMAL);
            tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_configure_top.setTypeface(null, Typeface.NORMAL);
            tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
            tv_evaluate_top.setTypeface(null, Typeface.BOLD);

            view_characteristic_top.setVisibility(View.GONE);
            view_notice_top.setVisibility(View.GONE);
            view_configure_top.setVisibility(View.GONE);
            view_evaluate_top.setVisibility(VISIBLE);
        } else if (scrollY >= ll_configure_list.getTop() + chaoface) {
            tv_characteristic_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_characteristic_top.setTypeface(null, Typeface.NORMAL);
            tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_notice_top.setTypeface(null, Typeface.NORMAL);
            tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
            tv_configure_top.setTypeface(null, Typeface.BOLD);
            tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_evaluate_top.setTypeface(null, Typeface.NORMAL);

            view_characteristic_top.setVisibility(View.GONE);
            view_notice_top.setVisibility(View.GONE);
            view_configure_top.setVisibility(VISIBLE);
            view_evaluate_top.setVisibility(View.GONE);
        } else if (scrollY >= ll_notice_list.getTop() + chaoface) {
            tv_characteristic_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_characteristic_top.setTypeface(null, Typeface.NORMAL);
            tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
            tv_notice_top.setTypeface(null, Typeface.BOLD);
            tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_configure_top.setTypeface(null, Typeface.NORMAL);
            tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_evaluate_top.setTypeface(null, Typeface.NORMAL);

            view_characteristic_top.setVisibility(View.GONE);
            view_notice_top.setVisibility(View.VISIBLE);
            view_configure_top.setVisibility(View.GONE);
            view_evaluate_top.setVisibility(View.GONE);
        } else {
            tv_characteristic_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
            tv_characteristic_top.setTypeface(null, Typeface.BOLD);
            tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_notice_top.setTypeface(null, Typeface.NORMAL);
            tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_configure_top.setTypeface(null, Typeface.NORMAL);
            tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            tv_evaluate_top.setTypeface(null, Typeface.NORMAL);


            view_characteristic_top.setVisibility(View.VISIBLE);
            view_notice_top.setVisibility(View.GONE);
            view_configure_top.setVisibility(View.GONE);
            view_evaluate_top.setVisibility(View.GONE);
        }


        if (mListener != null) {
            mListener.onScroll(scrollX, scrollY);
        }


        // Shows the pinned tab copy once ll_tab has scrolled up under the header area, using the
        // same background, title, close-button and status-bar heights as the header logic.
        if (scrollY >= ll_tab.getTop()
                + ll_top_bg.getMeasuredHeight()
                - 20
                - ll_title_3.getMeasuredHeight()
                - iv_close.getMeasuredHeight()
                - statusBarHeight) {
            ll_tab_top.setVisibility(VISIBLE);
        } else {
            ll_tab_top.setVisibility(GONE);

        }
    }


    /**
     * 设置内部控件透明度，影响子View的透明度
     */
    public static void setAlphaAllView(View v, final float alpha) {
        // Null views are skipped, so optional targets can be passed safely.
        if (v == null) {
            return;
        }
        // Only values above 1 are clamped; smaller values pass through unchanged.
        float to = alpha > 1 ? 1 : alpha;
        if (v.getBackground() != null) {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other views sharing the same background.
            v.getBackground().mutate().setAlpha((int) (255 * to));
        }
        v.setAlpha(to);
        // The same alpha is applied to every descendant recursively.
        if (v instanceof ViewGroup) {// 当前view是布局，递归
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setAlphaAllView(vg.getChildAt(i), to);
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnScrollListener {
        void onScroll(int x, int y);
    }

    public interface OnScrollBottomListener {
        void scrollToBottom();
    }

    public interface OnScrollDate{
        void OnScrollDate();
    }
    public interface OnScrollHD{
        void OnScrollHD(int view_top);
    }


    public void onScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    public void onScrollViewScrollToDate(OnScrollDate dateListener){
        this.dateListener = dateListener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // Restarts the 100 ms timer on each change while no finger is moving, such as during a
        // fling, so it fires only once scrolling has paused.
        if (!isDown) {
            scrollCountTimer.cancel();
            scrollCountTimer.start();
        }

        //判断控件的测量高度是否与ScrollView在竖直方向滑动的距离相等
        View contentView = getChildAt(0);
        // Bottom means the viewport end equals the content height. For example, a height of 800
        // plus a scroll of 1200 equals content of 2000.
        if ((getHeight() + getScrollY()) == contentView.getHeight()) {
            calCount++;
            // Fires only on the first arrival; later calls at the bottom just raise the counter.
            if (calCount == 1) {
                if (listener != null) {
                    listener.scrollToBottom();
                }
            }
        } else {
            // Leaving the bottom resets the count so the next arrival fires again.
            calCount = 0;
        }


    }

    /**
     * 判定是否可以下拉，如果ScrollView的滚动的距离为0，则可以下拉
     *
     * @return 可以下拉返回true，否则返回false
     */
    private boolean isCanPullDown() {
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }


    // 滑动停止后，根据滑动方向吸附到标题位置或回到顶部
    private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Snap targets use the same header threshold as onOverScrolled, except that iv_close's
        // height replaces rl_top_title_1's. At or above the threshold, no snap happens.
        @Override
        public void onFinish() {
            //不能滑动到中分布局的底部
            if (mIsSlideHorizontally){
                // After an upward slide, an offset inside the header zone snaps forward to the
                // collapsed-header position.
                if (scrollY<=ll_top_bg.getMeasuredHeight()-20-ll_title_2.getMeasuredHeight()-statusBarHeight-iv_close.getMeasuredHeight()){
                    smoothScrollTo(0,ll_top_bg.getMeasuredHeight()-20-ll_title_2.getMeasuredHeight()-statusBarHeight-iv_close.getMeasuredHeight());
                }
            }else {
                if (scrollY<=ll_top_bg.getMeasuredHeight()-20-ll_title_2.getMeasuredHeight()-statusBarHeight-iv_close.getMeasuredHeight()){
                    // After a downward slide, or before any slide has been classified, an offset
                    // inside the header zone snaps back to the top.
                    smoothScrollTo(0,0);
                }
            }


            // Requires setBotView to have been called, since viewBotH1 and viewBotH2 are read
            // unchecked here.
            if (botViewType) {
                boolean has = false;
                if (viewBotH1.getVisibility() == View.VISIBLE) {
                    viewBotH1.setVisibility(View.GONE);
                    has = true;
                }

                if (viewBotH2.getVisibility() == View.VISIBLE) {
                    viewBotH2.setVisibility(View.GONE);
                    has = true;
                }
                if (has) {
                    // Scrolls back one pixel after removing the filler so the view settles within
                    // the shorter content.
                    smoothScrollTo(0, scrollY - 1);
                }
            } else {
                botViewType = true;
            }

        }
    };
}
