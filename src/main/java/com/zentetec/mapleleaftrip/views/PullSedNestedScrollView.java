/*
 * Lets the user pull the content down when it is scrolled to the top, moving the whole view by
 * translationY at half the finger distance. On release it either springs back at once or, past 30%
 * of the threshold, waits two seconds, calls the refresh listener and then springs back.
 * onInterceptTouchEvent records the start point, and onTouchEvent turns moves into translation
 * through the setTranslationY override, which reports each offset to the pull listener.
 * closeSecondFloor animates the offset back to zero. mIsOpen, mIsDragging and mStartY are the
 * state these calls share.
 */
package com.zentetec.mapleleaftrip.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public class PullSedNestedScrollView extends NestedScrollView {
    private static final String TAG = "PullToReveal";
    private static final float DRAG_FACTOR = 0.5f; // 拖拽因子
    /**
     * Used only by the release test, and setNumF overwrites it together with mRevealThreshold.
     * With the default 300, a release at a translation of 90 or more triggers the delayed refresh.
     */
    private float REVEAL_THRESHOLD = 300; // 拖拽阈值
    private static final float CLOSE_THRESHOLD = 50; // 关闭阈值
    private static final int ANIMATION_DURATION = 300; // 动画时长

    Context context;
    private float mStartY; // 记录初始触摸位置
    private boolean mIsDragging = false; // 是否正在拖拽
    private boolean mIsOpen = false; // 是否已打开

    private View mSecondFloorView; // 二楼View

    private float mSecondFloorDownY;
    private boolean mSecondFloorShouldClose = false;
    private ImageView imageView;
    private TextView textView;

    private int height;
    /**
     * Caps the pull offset and is the threshold passed to the pull listener. Until setNumF is
     * called it is 400, while the release test uses 300.
     */
    private float mRevealThreshold = 400;
    /**
     * Created with the constructing thread's looper, so the delayed refresh runnable runs on that
     * thread.
     */
    Handler handlerView = new Handler();

    // 二楼状态监听器
    public interface OnSecondFloorStateListener {
        void onStateChanged(boolean isOpen);
    }

    private OnSecondFloorStateListener mOnSecondFloorStateListener;

    // 拉动监听器
    public interface OnPullListener {
        void onPull(float translationY, float threshold);
    }

    // 刷新监听器
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnPullListener mOnPullListener;
    private OnRefreshListener onRefreshListener;
    public void setOnPullListener(OnPullListener listener) {
        mOnPullListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public PullSedNestedScrollView(Context context) {
        super(context);

    }

    public PullSedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullSedNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsOpen) {
            return true; // 二楼已打开时拦截所有事件，由自身处理关闭逻辑
        }

        // 记录初始触摸位置
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.getScrollY() == 0) {
            // The intercept pass sees the DOWN even when a child goes on to consume it, so the
            // start point is known before moves reach onTouchEvent. It is recorded only when the
            // content is already at the top.
            mStartY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }


    // 重写setTranslationY方法以监听位移变化
    @Override
    public void setTranslationY(float translationY) {
        // ObjectAnimator on "translationY" calls this setter too, so the pull listener sees every
        // frame of the spring-back as well as the drag.
        super.setTranslationY(translationY);
        if (mOnPullListener != null) {
            mOnPullListener.onPull(translationY, mRevealThreshold);
        }
    }

    // 重写scrollTo方法，不允许滚动到负值
    @Override
    public void scrollTo(int x, int y) {
        // Clamping keeps getScrollY() at zero or above, which the top-of-content tests in
        // onTouchEvent rely on.
        if (y < 0) {
            y = 0;
        }
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsOpen) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While the content is still scrolled, the start point follows the finger. The
                // pull distance is then counted from the moment the top is reached, not from the
                // original touch.
                if (!mIsDragging && this.getScrollY() > 0) {
                    mStartY = ev.getRawY();
                }
                float moveY = ev.getRawY() - mStartY; // 计算偏移量

                // 只有在滚动到顶部且向下拉动时才触发拖拽
                if (this.getScrollY() == 0 && moveY > 0 && !mIsDragging) {
                    mIsDragging = true;
                }

                if (mIsDragging) {
                    // 应用阻尼效果，使拉动更自然
                    float offset = moveY * DRAG_FACTOR;
                    // 限制最大拉动距离
                    offset = Math.max(0, Math.min(offset, mRevealThreshold));
                    // Example: a finger 300 px below the start gives an offset of 150. A 1000 px
                    // pull is capped at mRevealThreshold, 400 by default. Returning true keeps the
                    // scroll view from also scrolling.
                    this.setTranslationY(offset);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;

                    // Example with the defaults: 300 × 0.3 = 90, so a drag released at 100
                    // refreshes, while one released at 80 springs straight back.
                    if (getTranslationY() >= REVEAL_THRESHOLD*0.3) {
                        // 延迟刷新后回弹
                        handlerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is called only after the two-second delay, and the
                                // view stays pulled down until then.
                                if (onRefreshListener != null)  onRefreshListener.onRefresh();
                                closeSecondFloor();
                            }
                        },2000);
                    } else {
                        // 回弹到初始位置
                        closeSecondFloor();
                    }
                    // A release that ends a drag skips super.onTouchEvent. A release without a
                    // drag falls through to normal scrolling.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    // 关闭二楼
    public void closeSecondFloor() {
        Log.d(TAG, "Closing second floor");

        // Animates translationY to 0 over 300 ms. The flag is cleared and the listener told at
        // once, before the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        mIsOpen = false;
        if (mOnSecondFloorStateListener != null) {
            mOnSecondFloorStateListener.onStateChanged(false);
        }
    }

    public void setNumF(int f){
        // Sets both thresholds to the same value, so the maximum pull and the refresh point (30%
        // of it) move together.
        REVEAL_THRESHOLD = f;
        mRevealThreshold  = f;

    }
}
