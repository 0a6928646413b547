/*
 * Draws a non-looping vertical text picker. Touch moves shift mScrollOffset, normalizeOffset turns
 * each half item of drag into one step of mSelectedPosition, and onDraw paints the rows around
 * that position, moved by the leftover pixels. On release, settle animates the leftover back to
 * zero and reports the selection once if the finger moved. setItems and setSeletion set the
 * position directly, but only setSeletion calls back.
 */
package com.zentetec.mapleleaftrip.mvp.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮（不循环）：选中项居中、上下各显示 offset 项，两头用空白补齐；手指拖动，松手后对齐到最近的一项并回调
 * OnMyWheelViewListener（isUserClicked 为 true）。
 * <p>
 * 回调里的 selectedIndex 含上面补的 offset 个空位，即第 i 项回调 i + offset；setSeletion 传的是不含 offset 的位置。
 */
public class MyWheelView extends View {
    /** 默认上下各显示几项 */
    private static final int OFF_SET_DEFAULT = 1;
    /** 选中项与普通项的字号比例 */
    private static final float SCALE = 1.2f;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mItems = new ArrayList<>();
    /**
     * setOffset clamps it to 0 or more; it sets both the measured height and how many rows onDraw
     * paints on each side.
     */
    private int mOffset = OFF_SET_DEFAULT;
    /** 选中项在 mItems 里的位置（不含 offset） */
    private int mSelectedPosition;
    private float mTextSize;
    private float mItemHeight;
    /** 手指拖动的偏移（像素），向下为正 */
    private float mScrollOffset;
    private float mLastTouchY;
    /**
     * Set by any ACTION_MOVE that really changes y, so a tap with no movement settles without a
     * callback.
     */
    private boolean mMoved;
    /**
     * Kept so that a new touch, setSeletion or detaching can cancel a snap-back that is still
     * running.
     */
    private ValueAnimator mSettleAnimator;
    private OnMyWheelViewListener mOnMyWheelViewListener;

    public interface OnMyWheelViewListener {
        void onSelected(int selectedIndex, String item, boolean isUserClicked);
    }

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size uses scaledDensity, so it follows the user's font size setting, while item
        // height uses density and does not, so large fonts can crowd a 40dp row.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSize = 16 * density;
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setOnMyWheelViewListener(OnMyWheelViewListener listener) {
        mOnMyWheelViewListener = listener;
    }

    /**
     * 选中项上下各显示几项（也是回调 selectedIndex 多出的数）
     */
    public void setOffset(int offset) {
        mOffset = Math.max(0, offset);
        // The measured height depends on mOffset, so layout must run again, not only a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置数据，选中第一项（不回调）
     */
    public void setItems(List<String> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        // Position and drag offset reset even when the list is empty, so a new list never inherits
        // an old index.
        mSelectedPosition = 0;
        mScrollOffset = 0;
        invalidate();
    }

    /**
     * 选中第 position 项（不含 offset），并以 isUserClicked 回调；超出范围时不动
     */
    public void setSeletion(int position, boolean isUserClicked) {
        // This check also covers an empty list, so the callback never reads a missing row.
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        // Cancelling first stops a running snap-back from overwriting the zero offset set below.
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        mSelectedPosition = position;
        mScrollOffset = 0;
        invalidate();
        onSelectedCallBack(isUserClicked);
    }

    private void onSelectedCallBack(boolean isUserClicked) {
        if (mOnMyWheelViewListener != null) {
            // Example: with offset 1, choosing the third item (position 2) reports index 3.
            mOnMyWheelViewListener.onSelected(mSelectedPosition + mOffset, mItems.get(mSelectedPosition), isUserClicked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (mTextSize * 4), widthMeasureSpec);
        // Example: offset 1 gives 3 rows, so the view is 120dp tall with the 40dp item height.
        int height = resolveSize((int) (mItemHeight * (mOffset * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 选中框的上下两条线
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        // One row beyond mOffset is drawn on each side, so a row sliding in during a drag is
        // already painted.
        for (int i = -mOffset - 1; i <= mOffset + 1; i++) {
            int index = mSelectedPosition + i;
            if (index < 0 || index >= size) {
                continue;// 两头补的空白
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // Example: with SCALE 1.2, a row half an item from the centre gets 1.2 - 0.2 * 0.5 =
            // 1.1 times the text size; from one item away the size stays normal.
            float scale = distance >= 1 ? 1f : SCALE - (SCALE - 1f) * distance;
            mPaint.setTextSize(mTextSize * scale);
            // The colour switches at half an item, the same point where normalizeOffset changes
            // the selection.
            mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            // Alpha falls off linearly with distance and stops at 30 percent; with offset 1, a row
            // one item away gets 255 * 0.5 = 127.
            mPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (mOffset + 1))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the middle of ascent and descent centres the glyphs on y instead of
            // resting them on it.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mItems.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                mLastTouchY = event.getY();
                mMoved = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag partway through
                    // the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() != mLastTouchY) {
                    mMoved = true;
                }
                // Drag is added up as the change since the last event, so a finger moving down
                // makes the offset positive and brings earlier items to the centre.
                mScrollOffset += event.getY() - mLastTouchY;
                mLastTouchY = event.getY();
                normalizeOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 偏移超过半项就换成上一项/下一项，偏移留下余数；到头停住
     */
    private void normalizeOffset() {
        int size = mItems.size();
        // Example: with an item height of 40, an offset of 50 steps back one item and leaves 10;
        // at the first item the offset is held at 20, half an item, so the wheel stops there.
        while (mScrollOffset > mItemHeight / 2) {
            if (mSelectedPosition == 0) {
                mScrollOffset = Math.min(mScrollOffset, mItemHeight / 2);
                break;
            }
            mSelectedPosition--;
            mScrollOffset -= mItemHeight;
        }
        while (mScrollOffset < -mItemHeight / 2) {
            if (mSelectedPosition == size - 1) {
                mScrollOffset = Math.max(mScrollOffset, -mItemHeight / 2);
                break;
            }
            mSelectedPosition++;
            mScrollOffset += mItemHeight;
        }
    }

    /**
     * 回弹到选中项中间；手指拖动过就回调（用户操作）
     */
    private void settle() {
        // Starts from the leftover drag, never more than half an item after normalizeOffset, and
        // runs to zero over 150 ms.
        mSettleAnimator = ValueAnimator.ofFloat(mScrollOffset, 0f);
        mSettleAnimator.setDuration(150);
        mSettleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettleAnimator.start();
        // Zeroed at once so the state is final straight away; the animator's update listener still
        // drives the drawn offset frame by frame.
        mScrollOffset = 0;
        // Reports only after a real drag, and clearing mMoved means one gesture reports only once.
        if (mMoved) {
            mMoved = false;
            onSelectedCallBack(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
    }
}
