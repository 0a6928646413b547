/*
 * A NestedScrollView that drags its first child with the finger once scrolling is at the top or
 * bottom edge, then animates it back on release and reports through OnReboundEndListener.
 * dispatchTouchEvent tracks the gesture in downY, downY2 and rebound, and uses scrollY, which
 * onOverScrolled stores, to decide whether onTouchEvent may scroll normally. onOverScrolled also
 * switches and fades two title bars against the measured height of viewTop. The child is captured
 * in onFinishInflate and its resting bounds in onLayout, and setrlTopTitle must be called before
 * any scroll or release, since those paths use the title views and viewTop without null checks.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.baidu.ocr.ui.util.DimensionUtil;

/**
 * Description: 仿微信下拉效果ScrollView, 可嵌套在另外一个上下滑动的控件中(另一个控件会有滑动冲突).
 */

public class ReboundScrollView4 extends NestedScrollView {
    /**
     * rlTopTitle1 is the bar shown once scrolled past viewTop, and rlTopTitle2 is the one shown at
     * the top; onOverScrolled cross-fades them between those points.
     */
    RelativeLayout rlTopTitle1;
    RelativeLayout rlTopTitle2;

    private View contentView;
    private Rect originalRect = new Rect();
    private boolean isDown;
    private boolean mIsSlideHorizontally;
    /**
     * downY is the drag origin and is moved to the current finger position on every move that
     * happens away from an edge, while downY2 keeps the original press point for the whole
     * gesture.
     */
    private float downY, downY2, downY3;

    int statusBarHeight;
    View viewTop;

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    private OnReboundEndListener mOnReboundEndListener;

    /**
     * if not use,false. 停留在顶部时，对上拉加载更多的处理.
     */
    boolean scroll = true;

    private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Has to run before any scrolling or release, because onOverScrolled and ACTION_UP read these
     * views directly.
     */
    public void setrlTopTitle( RelativeLayout rlTopTitle1, RelativeLayout rlTopTitle2,View viewTop){
        this.rlTopTitle1 = rlTopTitle1;
        this.rlTopTitle2 = rlTopTitle2;
        this.viewTop = viewTop;
    }

    private ScrollViewListener scrollViewListener = null;

    public ReboundScrollView4(Context context) {
        super(context);
    }

    public ReboundScrollView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the first child is dragged; if there is none, contentView stays null and
     * dispatchTouchEvent passes events straight through.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /**
     * Stores the child's resting bounds after each layout pass; drag offsets are added to this
     * rectangle and the rebound restores it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:// 手指按下的位置
                downY = ev.getY();
                downY2 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动时，对比按下时的位置(值是一直累加的):
                isDown = true;
                scrollCountTimer.cancel();
                // Because downY follows the finger until an edge is reached, deltaY counts only
                // the distance dragged past the edge, not the whole gesture.
                if (isScrollToTop() || isScrollToBottom()) {
                    // 向上滑动手指 : 负值 ; 向下滑动手指: 正值
                    int deltaY = (int) (ev.getY() - downY);
                    // With scroll false, onTouchEvent swallows the event, so a downward pull at
                    // the very top drags the child instead of scrolling.
                    if (deltaY > 0 && scrollY == 0) {// 向下滑动手指并且 已经滑动停留在最顶部，对上拉加载更多的操作进行屏蔽.
                        scroll = false;
                    } else {
                        scroll = true;
                    }

                    // A downward drag (positive deltaY) needs top rebound enabled, and an upward
                    // drag needs bottom rebound; a zero delta is always let through.
                    if ((mEnableTopRebound || deltaY <= 0) &&
                            (mEnableBottomRebound || deltaY >= 0)) {
                        contentView.layout(originalRect.left, originalRect.top + deltaY,
                                originalRect.right, originalRect.bottom + deltaY);
                        rebound = true;
                    }
                } else {
                    downY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The && binds first, so this reads as (untouched origin and at top) or scrolled
                // less than viewTop's height or a drag is in progress.
                if ((downY == downY2) && isScrollToTop() || getScrollY() < viewTop.getMeasuredHeight() || rebound) {
                    scroll = true;
                    if (ev.getY()-downY>0) {
                        //向下起动是 滑动距离
                        mIsSlideHorizontally= false;
                    }else {
                        //向上起动是 滑动距离
                        mIsSlideHorizontally =true;
                    }
                    downY3 = (int) (downY2 - ev.getY());
                    isDown = false;
                    scrollCountTimer.start();
                    // 手指松开时  获取Y轴坐标
                    int getY = (int) ev.getY();
                    // 内容被拉动过时，回弹到原位置
                    if (rebound) {
                        // Positive means the child was pulled down, negative means pulled up. It
                        // is kept in a field so onAnimationEnd can read it later.
                        reboundDirection = contentView.getTop() - originalRect.top;
                        // Worked example: at the top the finger moves from y=100 to 600, so the
                        // child sits 500px low; 500 > 400 and 600−100 ≥ 200, so onDismiss fires.
                        if (reboundDirection > dismissType && (getY - downY) >= 200
                                && mOnReboundEndListener != null) {
                            mOnReboundEndListener.onDismiss();
                        }
                        // The child is laid out back at originalRect right after the animation
                        // starts, so the animation only draws the motion back to rest.
                        TranslateAnimation trans = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
                        trans.setDuration(300);
                        trans.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (mOnReboundEndListener != null) {
                                    // A top pull of 400px or more gets no top-complete callback,
                                    // since onDismiss already covered it. reboundDirection is
                                    // reset only when a listener is set.
                                    if (reboundDirection > 0 && reboundDirection < dismissType) {
                                        mOnReboundEndListener.onReboundTopComplete();
                                    }
                                    if (reboundDirection < 0) {
                                        mOnReboundEndListener.onReboundBottomComplete();
                                    }
                                    reboundDirection = 0;
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        contentView.startAnimation(trans);
                        contentView.layout(originalRect.left, originalRect.top,
                                originalRect.right, originalRect.bottom);
                        rebound = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e("aaaaa1", "6");
                isDown = false;
                // A cancelled gesture snaps the child back with no animation and no listener
                // callbacks.
                if (rebound) {
                    contentView.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);
                    rebound = false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When false, the event is consumed without NestedScrollView scrolling.
        if (scroll) {//尽量跟dispatchTouchEvent方法结合判断，少写代码!
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only scrollTo(0,0) and calls with y ≤ 0 reach the superclass; any positive y is dropped.
        if (x == 0 && y == 0) {
            super.scrollTo(x, y);
        } else if (y > 0) {
            return;
        } else {
            super.scrollTo(x, y);
        }
    }

    // 这里判断是否回弹是 判断我们的上拉控件是否显示  显示就回弹，不显示就全屏，  这里也是动画延迟跳转基点
    private boolean rebound = false;

    // 回弹方向
    private int reboundDirection = 0;

    // 距离开始回弹距离
    private int dismissType = 400;

    /**
     * This is a public callback for showing animation finish and ready to
     * finish this activity.
     * OnReboundEndListener.
     */
    public interface OnReboundEndListener {
        /**
         * 顶部回弹完毕，已经返回开始位置.
         */
        public void onReboundTopComplete();

        /**
         * 底部回弹完毕，已经返回开始位置.
         */
        public void onReboundBottomComplete();

        /**
         * 当显示全屏后下拉关闭.
         */
        public void onDismiss();
    }

    /**
     * Last vertical offset reported to onOverScrolled, read in ACTION_MOVE to detect resting at
     * the top.
     */
    int scrollY;

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        //存储scrollY值
        // 根据scrollY的距离，与头部的Info高度
        this.scrollY = scrollY;
        // Past viewTop only rlTopTitle1 shows, at or above zero only rlTopTitle2 shows, and
        // between them a cross-fade starts near the bottom of viewTop.
        if (scrollY >= viewTop.getMeasuredHeight()) {
            rlTopTitle1.setVisibility(View.VISIBLE);
            rlTopTitle2.setVisibility(View.INVISIBLE);
            setAlphaAllView(rlTopTitle1, 1.0f);
        } else if (scrollY <= 0) {
            rlTopTitle2.setVisibility(View.VISIBLE);
            rlTopTitle1.setVisibility(View.INVISIBLE);
            setAlphaAllView(rlTopTitle2, 1.0f);
        } else if (scrollY > 0 && scrollY < viewTop.getMeasuredHeight()) {
            if (scrollY > viewTop.getMeasuredHeight() - rlTopTitle1.getMeasuredHeight() + DimensionUtil.dpToPx(15)) {
                rlTopTitle1.setVisibility(View.VISIBLE);
                rlTopTitle2.setVisibility(View.VISIBLE);
                // For example, at scrollY 395, rlTopTitle1 gets alpha (395−390)/10 = 0.5 and
                // rlTopTitle2 gets 0.5. Values past 400 give alpha above 1, which setAlphaAllView
                // clamps.
                setAlphaAllView(rlTopTitle1, (scrollY - 390) * 1.0f / 10);
                setAlphaAllView(rlTopTitle2, 1.0f - (scrollY - 390) * 1.0f / 10);
            } else {
                rlTopTitle2.setVisibility(View.VISIBLE);
                rlTopTitle1.setVisibility(View.INVISIBLE);
                setAlphaAllView(rlTopTitle2, 1.0f);
            }

        }
    }

    public static void setAlphaAllView(View view, float alpha) {
        if (view == null) return;
        // Only the upper bound is clamped; a negative alpha passes through to setAlpha unchanged.
        if (alpha > 1) alpha = 1;
        view.setAlpha(alpha);
    }

    public interface OnScrollBottomListener {
        void scrollToBottom();
    }

    public interface OnScrollHD {
        void OnScrollHD(int scrollY);
    }

    public interface OnScrollDate {
        void OnScrollDate();
    }

    public interface OnScrollListener {
        void onScroll(int scrollY, int scrollX);
    }

    private OnScrollBottomListener listener;

    public void onScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    private int calCount;

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, left, top, oldLeft, oldTop);
        }

        // The timer restarts on each scroll change that isn't during a finger move.
        if (!isDown) {
            scrollCountTimer.cancel();
            scrollCountTimer.start();
        }

        // 滑动到底部时只回调一次
        View view = getChildAt(0);
        // Uses exact equality, so this requires a first child, and a position past the bottom does
        // not count as reaching it.
        if (getHeight() + getScrollY() == view.getHeight()) {
            // calCount counts consecutive bottom hits, so scrollToBottom fires on the first hit
            // only; leaving the bottom resets it to 0 and rearms the callback.
            calCount++;
            if (calCount == 1 && listener != null) {
                listener.scrollToBottom();
            }
        } else {
            calCount = 0;
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ReboundScrollView4 scrollView, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public ReboundScrollView4 setOnReboundEndListener(OnReboundEndListener listener) {
        mOnReboundEndListener = listener;
        return this;
    }

    // Whether to enable the top rebound.
    private boolean mEnableTopRebound = true;
    // Whether to enable the bottom rebound.
    private boolean mEnableBottomRebound = true;

    public ReboundScrollView4 setEnableTopRebound(boolean enable) {
        mEnableTopRebound = enable;
        return this;
    }

    public ReboundScrollView4 setEnableBottomRebound(boolean enable) {
        mEnableBottomRebound = enable;
        return this;
    }

    public boolean ismEnableBottomRebound() {
        return mEnableBottomRebound;
    }

    @Override
    public void setFillViewport(boolean fillViewport) {
        // The argument is ignored and fill-viewport is always turned on.
        super.setFillViewport(true);
    }

    /**
     * 判断是否滚动到顶部.
     */
    private boolean isScrollToTop() {
        return getScrollY() == 0;
    }

    /**
     * 判断是否滚动到底部.
     */
    private boolean isScrollToBottom() {
        // Content no taller than the view counts as being at the bottom, so with short content
        // both edges report true and any drag rebounds.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

}
