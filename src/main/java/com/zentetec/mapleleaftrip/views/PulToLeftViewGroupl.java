/*
 * Lets a leftward pull past the end of the first child slide that child aside.
 * onInterceptTouchEvent watches each gesture and claims it once the finger has gone left beyond
 * the touch slop, more sideways than vertically, while the child cannot scroll further right.
 * onTouchEvent then changes offset, and applyOffset copies offset into the child's translationX
 * and into the hint's visibility and text. On release, animateTo either parks the child at
 * -threshold and sets uploading, which blocks new pulls until completeToUpload runs, or slides it
 * back to 0.
 */
package com.zentetec.mapleleaftrip.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a horizontal list. When the list is at its right end and the finger keeps pulling to the
 * left, the list slides aside and a hint appears at the right; releasing past the threshold asks
 * the listener to load more, and completeToUpload() slides the list back when loading is done.
 */
public class PulToLeftViewGroupl extends FrameLayout {

    private View contentView;
    private TextView tvHint;
    /**
     * downX and downY anchor the intercept decision at touch-down; lastX is the last handled x, so
     * each move adds only its own step.
     */
    private float downX, downY, lastX;
    private int touchSlop;
    /**
     * Both are in pixels, scaled from dp below; threshold is also the hint's width.
     */
    private int threshold;
    private int maxOffset;
    /**
     * Negative means moved left; the clamp in onTouchEvent keeps it between -maxOffset and 0.
     */
    private float offset;
    private boolean pulling;
    /**
     * Set on a release past threshold and cleared only by completeToUpload.
     */
    private boolean uploading;
    /**
     * Ensures onStartToUpload fires once per gesture.
     */
    private boolean started;
    private OnPullToLeftListener listener;

    public PulToLeftViewGroupl(Context context) {
        this(context, null);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        // For example, at density 3 this gives 180 px and 300 px.
        threshold = (int) (60 * density);
        maxOffset = (int) (100 * density);
        tvHint = new TextView(context);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvHint.setTextColor(Color.parseColor("#999999"));
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setEms(1);
        tvHint.setVisibility(INVISIBLE);
    }

    public interface OnPullToLeftListener {
        /**
         * 松手后开始加载
         */
        void onReleaseFingerToUpload();

        /**
         * 开始左拉
         */
        void onStartToUpload();
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only a child declared in XML is picked up; with none, contentView stays null and
            // every touch gets the default handling.
            contentView = getChildAt(0);
        }
        // The hint is pinned to the right edge and is threshold wide, so parking at -threshold
        // exposes exactly its width; being added last, it draws above the content.
        LayoutParams lp = new LayoutParams(threshold, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(tvHint, lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || uploading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts every gesture fresh.
                downX = lastX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A move to the left, mostly sideways, while the list cannot go further right.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy) && !contentView.canScrollHorizontally(1)) {
                    pulling = true;
                    // The intercepted event goes to the child as a cancel, not to onTouchEvent, so
                    // the next move must measure from this x.
                    lastX = ev.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling || contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                // Half the finger's way, between 0 and maxOffset.
                offset = Math.max(-maxOffset, Math.min(0, offset + dx / 2));
                if (!started && offset < 0) {
                    started = true;
                    if (listener != null) {
                        listener.onStartToUpload();
                    }
                }
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                started = false;
                // At threshold 180, a release at -200 parks at -180 and asks for loading, while a
                // release at -150 slides back.
                if (-offset >= threshold) {
                    uploading = true;
                    // Set before animating; because uploading is true, applyOffset leaves this
                    // text alone.
                    tvHint.setText("加载中");
                    animateTo(-threshold);
                    if (listener != null) {
                        listener.onReleaseFingerToUpload();
                    }
                } else {
                    animateTo(0);
                }
                return true;
        }
        // Other actions, such as extra pointers, are swallowed while pulling.
        return true;
    }

    private void applyOffset() {
        contentView.setTranslationX(offset);
        if (offset < 0) {
            tvHint.setVisibility(VISIBLE);
            if (!uploading) {
                // Below threshold the hint prompts to keep pulling; at or past it, to release.
                tvHint.setText(-offset >= threshold ? "释放加载" : "左滑加载");
            }
        } else {
            tvHint.setVisibility(INVISIBLE);
        }
    }

    private void animateTo(float target) {
        // Each frame writes offset back, so later drags or animations start from the drawn
        // position.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    /**
     * Loading has finished (or was not needed): the list slides back into place.
     */
    public void completeToUpload() {
        // Cleared first, so the return frames refresh the hint and new pulls are allowed again;
        // the hint hides on reaching 0.
        uploading = false;
        animateTo(0);
    }
}
