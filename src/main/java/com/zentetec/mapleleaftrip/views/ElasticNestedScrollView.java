/*
 * A NestedScrollView that moves its single child upward with a damped translation when the user
 * drags past the bottom, and animates the child back on release. onInterceptTouchEvent and
 * onTouchEvent share lastY, downY, isDragging and overscrollAmount. ACTION_DOWN in either method
 * resets them and cancels any running bounce. When the child is no taller than the view, downward
 * drags at the top are consumed and onScrollChanged pins the scroll position to 0, so short
 * content does not scroll. With enableElasticEffect set to false, both touch methods simply defer
 * to NestedScrollView.
 */
package com.zentetec.mapleleaftrip.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zentetec.mapleleaftrip.R;

/**
 * 带有塑料弹性效果的NestedScrollView
 */
public class ElasticNestedScrollView extends NestedScrollView {

    /**
     * 回弹动画时长（毫秒）
     */
    private static final long DEFAULT_DURATION = 300;

    /**
     * 最大过度滚动距离（dp）
     */
    private static final int MAX_OVERSCROLL_DISTANCE_DP = 50;

    /**
     * 最大过度滚动距离（px）
     */
    private float maxOverScrollDistance;

    /**
     * 当前过度滚动距离
     */
    private float overscrollAmount = 0;

    /**
     * 是否正在拖拽
     */
    private boolean isDragging = false;

    /**
     * 上一次触摸点Y坐标
     */
    private float lastY;

    /**
     * 按下时触摸点Y坐标
     */
    private float downY;

    /**
     * 触摸滑动阈值
     */
    private int touchSlop;

    /**
     * 回弹动画
     */
    private ValueAnimator bounceAnimator;

    /**
     * 是否启用塑料弹性效果
     */
    private boolean enableElasticEffect = true;

    /**
     * 过度滚动监听器
     */
    private OnOverScrollListener overScrollListener;

    /**
     * 过度滚动监听接口
     */
    public interface OnOverScrollListener {

        /**
         * Called on each consumed upward move at the bottom, with the clamped overscroll given in
         * whole pixels.
         */
        void onBottomOverScroll(int distance);

        /**
         * Fired when the release animation starts.
         */
        void onBounceStart();

        /**
         * Also fired when the bounce is cancelled, because cancellation is routed to the end
         * handler.
         */
        void onBounceEnd();
    }

    public ElasticNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ElasticNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // 计算最大过度滚动距离（dp转px）
        maxOverScrollDistance =
                MAX_OVERSCROLL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;

        // 获取触摸滑动阈值
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 设置过度滚动模式
        setOverScrollMode(OVER_SCROLL_NEVER);

        // 解析自定义属性
        if (attrs != null) {
            // Styleable index 2 sets enableElasticEffect, with a default of true. Index 3 is a
            // pixel dimension that replaces the 50dp default only when it is positive, so the -1
            // fallback or a zero value keeps the default.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.ElasticNestedScrollView);
            enableElasticEffect = a.getBoolean(2, true);

            float distPx = a.getDimension(3,
                    -1);
            if (distPx > 0) {
                maxOverScrollDistance = distPx;
            }
            a.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableElasticEffect) {
            return super.onInterceptTouchEvent(ev);
        }

        // 检查内容高度是否不超过视图高度
        View child = getChildAt(0);
        if (child == null) {
            return super.onInterceptTouchEvent(ev);
        }

        // True when the child fits inside the view; despite its name, it depends only on the two
        // heights and not on the scroll position.
        boolean isScrollAtBottom = child.getHeight() <= getHeight();
        boolean isScrollAtTop = getScrollY() <= 0;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downY = lastY;
                isDragging = false;
                // A new touch cancels the bounce, and the animator listener then resets the
                // child's translation to 0.
                cancelBounceAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                // lastY is never advanced on moves here, so this value is the total distance
                // travelled since ACTION_DOWN.
                float deltaY = ev.getY() - lastY;

                // 开始拖拽判定
                if (!isDragging && Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                }

                // 拖拽中、内容不足一屏、位于顶部且向下滑动时，拦截事件
                if (isDragging && isScrollAtBottom && isScrollAtTop && deltaY > 0) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableElasticEffect) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downY = lastY;
                isDragging = false;
                cancelBounceAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                // lastY is reset on every move, so deltaY is the movement since the previous
                // event. The slop test compares the distance since ACTION_DOWN instead.
                float deltaY = currentY - lastY;

                // 检查是否已经在底部
                int scrollY = getScrollY();
                View child = getChildAt(0);
                if (child == null) {
                    break;
                }

                boolean isScrollAtBottom = child.getHeight() <= getHeight();
                boolean isScrollAtTop = scrollY <= 0;

                // True when scrolled to the last page. For example, with a 2000px child and an
                // 800px view, scrollY 1200 qualifies. For short content the right-hand side is
                // negative, so the test holds at scroll 0.
                boolean atBottom = scrollY >= child.getHeight() - getHeight();

                // 开始拖拽判定
                if (!isDragging && Math.abs(currentY - downY) > touchSlop) {
                    isDragging = true;
                }

                // Until dragging starts, lastY follows every move, so the first delta after
                // dragging begins is only the latest step, not the whole slop distance.
                if (isDragging) {
                    lastY = currentY;

                    // 在底部区域向上拖拽
                    if (atBottom && deltaY < 0) {
                        // 计算过度滚动距离（向上为负，取绝对值）
                        float overScroll = overscrollAmount - deltaY;

                        // 限制最大过度滚动距离
                        overscrollAmount = Math.max(0,
                                Math.min(overScroll, maxOverScrollDistance));

                        // 应用塑料弹性效果
                        applyElasticTranslation();

                        if (overScrollListener != null) {
                            overScrollListener.onBottomOverScroll((int) overscrollAmount);
                        }

                        // Returning true without calling super stops NestedScrollView from
                        // scrolling while the child is stretched. For example, an amount of 20
                        // with deltaY -8 gives 28, which is then clamped between 0 and
                        // maxOverScrollDistance.
                        return true;
                    } else if (isScrollAtBottom && isScrollAtTop && deltaY > 0) {
                        return true;
                    }
                } else {
                    lastY = currentY;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The bounce starts from the child's current translation, so zeroing the amount
                // right afterwards does not affect the animation.
                if (overscrollAmount > 0) {
                    performOverScrollBounce();
                }
                isDragging = false;
                overscrollAmount = 0;
                break;
            // Multi-touch and other actions skip the elastic handling entirely.
            default:
                return super.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 应用塑料弹性平移效果
     */
    private void applyElasticTranslation() {
        View child = getChildAt(0);
        if (child != null) {
            // 使用非线性函数增加弹性感
            float translation = -overscrollAmount *
                    (1 - overscrollAmount / maxOverScrollDistance * 0.5f);
            // The factor shrinks from 1 to 0.5 as the amount nears the maximum. With a 150px
            // maximum, an amount of 75 gives -56.25px and an amount of 150 gives -75px, so the
            // child moves by at most half the maximum.
            child.setTranslationY(translation);
        }
    }

    /**
     * 执行过度滚动回弹动画
     */
    private void performOverScrollBounce() {
        final View child = getChildAt(0);
        if (child != null) {
            // Animating from the actual translation, rather than from overscrollAmount, keeps the
            // return continuous even after the amount has been reset.
            final float startTranslation = child.getTranslationY();

            cancelBounceAnimation();

            // 创建回弹动画
            bounceAnimator = ValueAnimator.ofFloat(startTranslation, 0);
            bounceAnimator.setDuration(DEFAULT_DURATION);
            bounceAnimator.setInterpolator(new DecelerateInterpolator());

            bounceAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                child.setTranslationY(value);
            });

            bounceAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (overScrollListener != null) {
                        overScrollListener.onBounceStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    child.setTranslationY(0);
                    if (overScrollListener != null) {
                        overScrollListener.onBounceEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Routing cancel to the end handler ensures the child finishes at translation
                    // 0 and listeners receive onBounceEnd in either case.
                    onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // 空实现
                }
            });

            bounceAnimator.start();
        }
    }

    /**
     * 取消回弹动画
     */
    private void cancelBounceAnimation() {
        // Only a running animator is cancelled and dropped; a finished one stays in the field
        // until the next bounce replaces it.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
    }

    // ================ 公开方法 ================

    /**
     * 设置最大过度滚动距离（dp）
     */
    public void setMaxOverScrollDistance(int distanceDp) {
        // The conversion uses the current display density, so 40dp at density 2.5 gives 100px.
        this.maxOverScrollDistance =
                distanceDp * getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 设置最大过度滚动距离（px）
     */
    public void setMaxOverScrollDistancePx(float distancePx) {
        this.maxOverScrollDistance = distancePx;
    }

    /**
     * 手动触发回弹
     */
    public void bounceBack() {
        // This acts only while overscrollAmount is positive, which means during a drag, because
        // ACTION_UP and ACTION_CANCEL reset it to 0.
        if (overscrollAmount > 0) {
            performOverScrollBounce();
        }
    }

    /**
     * 获取是否启用弹性效果
     */
    public boolean isEnableElasticEffect() {
        return enableElasticEffect;
    }

    /**
     * 设置弹性效果是否启用
     */
    public void setEnableElasticEffect(boolean enableElasticEffect) {
        this.enableElasticEffect = enableElasticEffect;
    }

    /**
     * 设置过度滚动监听器
     */
    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the animator here keeps it from updating a child that is no longer attached.
        cancelBounceAnimation();
    }

    // ================ 辅助方法 ================

    /**
     * 获取当前过度滚动距离
     */
    public float getCurrentOverScrollDistance() {
        return overscrollAmount;
    }

    /**
     * 获取最大过度滚动距离
     */
    public float getMaxOverScrollDistance() {
        return maxOverScrollDistance;
    }

    /**
     * 强制回弹到正常位置
     */
    public void forceBounceBack() {
        View child = getChildAt(0);
        // This snaps back immediately with no bounce callbacks; if the child is already at 0,
        // overscrollAmount is left unchanged.
        if (child != null && child.getTranslationY() != 0) {
            child.setTranslationY(0);
            overscrollAmount = 0;
        }
    }

    /**
     * 监听滚动变化
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // 内容不足一屏时禁止内容滚动
        View child = getChildAt(0);
        // When the child fits, any scroll is undone, whether it comes from a fling or a scrollTo
        // call, so short content stays at the top.
        if (child != null && child.getHeight() <= getHeight() && y != 0) {
            scrollTo(x, 0);
        }
    }
}
