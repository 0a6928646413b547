/*
 * Lets the single child of a NestedScrollView be dragged past whichever edge it is already
 * scrolled to, then animates it back when the finger lifts. onLayout records the child's resting
 * bounds. dispatchTouchEvent shifts the child by half the finger's travel while a pull is allowed,
 * and swallows those moves. reboundBack restores the bounds and plays a translate animation; when
 * the animation ends, the listener is told which edge was pulled. The rebound flag links the move
 * events to the up event, and reboundDirection links reboundBack to the animation callback.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose content can be pulled past the top or the bottom and springs back when
 * the finger lifts, like ReboundScrollView4 but without the title views. Each edge can be switched
 * on and off, and the listener hears when the content is back in place.
 */
public class NewReboundScrollView extends NestedScrollView {

    /**
     * First child, taken after inflation; while it is null every touch goes straight to the parent
     * and onLayout records nothing.
     */
    private View contentView;
    /**
     * Resting bounds of the child in this view's coordinates, refreshed on each layout; a pull
     * offsets from these bounds and reboundBack returns to them.
     */
    private Rect originalRect = new Rect();
    /**
     * Reference y for the pull: set on down, and moved along with the finger while neither edge is
     * reached, so a pull measures only the travel made at the edge.
     */
    private float downY;
    // 内容是否被拉动过
    private boolean rebound = false;
    // 回弹方向
    private int reboundDirection = 0;

    // Whether to enable the top rebound.
    private boolean mEnableTopRebound = true;
    // Whether to enable the bottom rebound.
    private boolean mEnableBottomRebound = true;

    private OnReboundEndListener mOnReboundEndListener;

    public NewReboundScrollView(Context context) {
        super(context);
    }

    public NewReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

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
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Both edges are checked again on every move; when both hold, as with content no
                // taller than the view, the sign of deltaY alone picks the edge.
                if (isScrollToTop() || isScrollToBottom()) {
                    // 向上滑动手指 : 负值 ; 向下滑动手指: 正值
                    int deltaY = (int) (ev.getY() - downY);
                    boolean pullTop = deltaY > 0 && isScrollToTop() && mEnableTopRebound;
                    boolean pullBottom = deltaY < 0 && isScrollToBottom() && mEnableBottomRebound;
                    if (pullTop || pullBottom) {
                        // Half the finger's way, so the pull feels heavy.
                        int offset = deltaY / 2;
                        // Example: a finger 120 px below downY at the top gives deltaY 120 and
                        // offset 60, so the child is laid out 60 px lower. Returning true keeps
                        // this move from the parent, so the view does not scroll during a pull.
                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);
                        rebound = true;
                        return true;
                    }
                } else {
                    downY = ev.getY();
                }
                break;
            // Up and cancel end only a pull that moved the child; a plain tap or scroll leaves
            // rebound false and nothing is animated.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rebound) {
                    reboundBack();
                }
                break;
        }
        // Every event not consumed by a pull, including down, up and cancel, still reaches the
        // normal scroll handling.
        return super.dispatchTouchEvent(ev);
    }

    private void reboundBack() {
        // Positive after a pull down at the top, negative after a pull up at the bottom; kept so
        // the animation end knows which callback to fire, and reset to 0 there.
        reboundDirection = contentView.getTop() - originalRect.top;
        // Draws the child from the pulled offset back to 0, e.g. from 60 px to 0 over 300 ms,
        // while its layout is already back in place.
        TranslateAnimation trans = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        trans.setDuration(300);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mOnReboundEndListener != null) {
                    if (reboundDirection > 0) {
                        mOnReboundEndListener.onReboundTopComplete();
                    }
                    if (reboundDirection < 0) {
                        mOnReboundEndListener.onReboundBottomComplete();
                    }
                }
                reboundDirection = 0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The layout goes back at once; the animation draws the way back over 300 ms.
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        contentView.startAnimation(trans);
        rebound = false;
    }

    /**
     * This is a public callback for showing animation finish.
     */
    public interface OnReboundEndListener {
        /**
         * 底部回弹完毕，已经返回开始位置.
         */
        void onReboundBottomComplete();

        /**
         * 顶部回弹完毕，已经返回开始位置.
         */
        void onReboundTopComplete();
    }

    public NewReboundScrollView setOnReboundEndListener(OnReboundEndListener listener) {
        mOnReboundEndListener = listener;
        return this;
    }

    public NewReboundScrollView setEnableTopRebound(boolean enable) {
        mEnableTopRebound = enable;
        return this;
    }

    public NewReboundScrollView setEnableBottomRebound(boolean enable) {
        mEnableBottomRebound = enable;
        return this;
    }

    public boolean ismEnableBottomRebound() {
        return mEnableBottomRebound;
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
        // The bottom is reached when the child's height fits within the visible height plus the
        // scroll offset. For example, a 1500 px child in an 800 px view at scrollY 700 gives 1500
        // <= 1500. A child shorter than the view counts as both top and bottom.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}
