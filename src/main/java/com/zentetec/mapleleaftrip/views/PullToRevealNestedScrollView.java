/*
 * Adds a two-stage pull-down to a scroll view: from the top, the user drags the whole view down at
 * half finger speed. On release, a translation of 60% of the threshold or more opens a
 * second-floor view by moving this view down to a set height. From 30% up to 60% it shows a
 * refresh text, posts a refresh event and springs back after one second, and below that it just
 * springs back. Once open, the view intercepts every touch, and a swipe up of more than 50 px
 * closes it again. openSecondFloor and closeSecondFloor animate translationY, hide or reshow the
 * guide view, post EventHomeGo events and tell the state listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventSedSxz;

import org.greenrobot.eventbus.EventBus;

public class PullToRevealNestedScrollView extends NestedScrollView {
    private static final String TAG = "PullToReveal";
    private static final float DRAG_FACTOR = 0.5f; // 拖拽因子
    /**
     * The base of the release test. semGuideView sets it and mRevealThreshold to the same value.
     * With 400, opening needs a translation of 240 and refreshing needs 120.
     */
    private float REVEAL_THRESHOLD = 400; // 拖拽阈值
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

    /**
     * The translation the view moves to when the second floor is open. It stays 0 unless given
     * through the two-argument setSecondFloorView.
     */
    private int height;
    /**
     * Caps the drag offset and is reported to the pull listener as the threshold.
     */
    private float mRevealThreshold = 400;
    private OnRefreshListener refreshListener;

    // 二楼状态监听器
    public interface OnSecondFloorStateListener {
        void onStateChanged(boolean isOpen);
    }

    Handler handlerView = new Handler();
    private OnSecondFloorStateListener mOnSecondFloorStateListener;
    private RelativeLayout mGuideView;

    // 拉动监听器
    public interface OnPullListener {
        void onPull(float translationY, float threshold);
    }

    // 刷新监听器
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnPullListener mOnPullListener;

    public PullToRevealNestedScrollView(Context context) {
        super(context);
    }

    public PullToRevealNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public PullToRevealNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 设置二楼状态监听器
    public void setOnSecondFloorStateListener(OnSecondFloorStateListener listener) {
        mOnSecondFloorStateListener = listener;
    }

    // 设置拉动监听器
    public void setOnPullListener(OnPullListener listener) {
        mOnPullListener = listener;
    }

    /**
     * The view is moved down by exactly this height, in the same pixels as translationY, when
     * opened.
     */
    public void setSecondFloorView(View secondFloorView, int height) {
        this.mSecondFloorView = secondFloorView;
        this.height = height;
    }
    /**
     * Leaves height as it was, so the open position is whatever was set before, or 0.
     */
    public void setSecondFloorView(View secondFloorView) {
        this.mSecondFloorView = secondFloorView;
    }


    public boolean isOpen() {
        return mIsOpen;
    }

    public void setTextViews(TextView textViews) {
        this.textView = textViews;
    }

    /**
     * The guide view and both thresholds come from here. openSecondFloor and closeSecondFloor use
     * the guide view directly, so this must be called before the second floor opens or closes.
     */
    public void semGuideView(RelativeLayout guideView, int topH){
        this.mGuideView = guideView;
        REVEAL_THRESHOLD = topH;
        mRevealThreshold  = topH;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsOpen) {
            return true; // 二楼已打开时拦截所有事件，由自身处理关闭逻辑
        }

        // 记录初始触摸位置
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.getScrollY() == 0) {
            mStartY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }


    // 重写setTranslationY方法以监听位移变化
    @Override
    public void setTranslationY(float translationY) {
        // The open and close animations also go through this override, so the pull listener is
        // told every frame, with values up to height rather than the threshold.
        super.setTranslationY(translationY);
        if (mOnPullListener != null) {
            mOnPullListener.onPull(translationY, mRevealThreshold);
        }
    }

    // 重写scrollTo方法，不允许滚动到负值
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a second-floor view, touches get the plain NestedScrollView handling, with no
        // pull behaviour.
        if (mSecondFloorView == null) {
            return super.onTouchEvent(ev);
        }

        // While open, every event is consumed here, so the content cannot scroll.
        if (mIsOpen) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The close gesture is measured from this DOWN. The flag is reset so each new
                    // touch starts undecided.
                    mSecondFloorDownY = ev.getRawY();
                    mSecondFloorShouldClose = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveY = ev.getRawY() - mSecondFloorDownY;
                    // 向上滑动超过阈值时准备关闭
                    if (moveY < -CLOSE_THRESHOLD) {
                        // Once set, the flag stays true until the next DOWN, even if the finger
                        // moves back down. Example: with height 800, a move of -120 gives a
                        // translation of 680, so the view follows the finger up.
                        mSecondFloorShouldClose = true;
                        this.setTranslationY(moveY + height);
                    } else {
                        // 未超过阈值时保持完全打开
                        this.setTranslationY(height);
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mSecondFloorShouldClose) {
                        closeSecondFloor();
                    } else {
                        // A short swipe reruns the open path, which animates back to height and
                        // posts the open event and the listener call again.
                        openSecondFloor();
                    }
                    return true;
            }
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Until a drag starts, the start point is reset while the content is scrolled, so
                // the pull distance counts only from the moment the top is reached.
                if (!mIsDragging && this.getScrollY() != 0) {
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
                    // Example: a 600 px pull gives 300. With the default threshold, anything past
                    // 800 px is capped at 400.
                    this.setTranslationY(offset);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    // With the default 400, a release at 260 opens, one at 150 refreshes and one
                    // at 100 springs back.
                    if (getTranslationY() >= REVEAL_THRESHOLD*0.6) {
                        // 打开二楼
                        openSecondFloor();
                    } else if(getTranslationY() >= REVEAL_THRESHOLD*0.3){
                        // textView must have been set through setTextViews before this path runs.
                        textView.setText("刷新中");
                        //刷新数据
                        EventBus.getDefault().post(new EventSedSxz());
                        // The closeSecondFloor call here also posts EventHomeGo(200) and notifies
                        // the listener with false, though the second floor was not opened.
                        handlerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText("刷新完成");
                                closeSecondFloor();
                            }
                        },1000);

                    }else {
                     // 回弹到初始位置
                        closeSecondFloor();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }



    // 打开二楼
    public void openSecondFloor() {
        Log.e("--------",mSecondFloorView.getHeight()+"");
        Log.e("--------",height+"");
        // Hides the guide view before the move; closeSecondFloor shows it again 600 ms later.
        mGuideView.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventHomeGo(100));
        Log.d(TAG, "Opening second floor");

        // Moves the whole scroll view down to height over 300 ms while the second-floor view fades
        // to full opacity.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", height);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        mSecondFloorView.setVisibility(View.VISIBLE);
        mSecondFloorView.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
        .start();

        // mIsOpen becomes true at once, so onInterceptTouchEvent starts taking all events while
        // the animation still runs.
        mIsOpen = true;
        if (mOnSecondFloorStateListener != null) {
            mOnSecondFloorStateListener.onStateChanged(true);
        }
    }


    // 关闭二楼
    public void closeSecondFloor() {
        EventBus.getDefault().post(new EventHomeGo(200));

        Log.d(TAG, "Closing second floor");

        // The alpha step runs first, and the spring back to 0 starts only when it ends. The return
        // therefore begins about 300 ms after the call, and the alpha target of 1 leaves the
        // second-floor view opaque.
        mSecondFloorView.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    // 透明度动画结束后，主容器回弹到初始位置
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
                    animator.setDuration(ANIMATION_DURATION);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();
                })
                .start();

        // The state flips before the view has moved, so touches during the return are handled as a
        // normal pull.
        mIsOpen = false;
        if (mOnSecondFloorStateListener != null) {
            mOnSecondFloorStateListener.onStateChanged(false);
        }

        // 600 ms equals the two 300 ms animations, so the guide view reappears about when the view
        // is back at 0.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGuideView.setVisibility(View.VISIBLE);
            }
        },600);


    }
}
