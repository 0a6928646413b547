/*
 * Draws a looping vertical number picker. Every method reaches the list through getItems, which
 * builds it on first use and stores it only once the view has a parent. Touch moves feed
 * mScrollOffset, normalizeOffset wraps mCurrentPosition around both ends, and settle snaps back
 * and reports the position once per drag.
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

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间弹窗里的数字滚轮：一列数字，选中项居中放大，上下各显示两项，循环滚动；手指拖动，松手后对齐到最近的一项并回调
 * OnSelectNumListener（isUserClicked 为 true）。回调里的 num 是选中项的位置。
 * <p>
 * 一列显示什么由它在弹窗里的 id 决定：
 * numPickView1 是分钟列，四项 00、15、30、45（位置乘 15 就是分钟）；
 * numPickView 是小时列，同一弹窗里有上午/下午滚轮（mwv）时是 00-11，否则是 00-23。
 */
public class NumPickView extends View {
    /** 选中项上下各显示几项 */
    private static final int SHOW_COUNT = 2;
    /** 选中项与普通项的字号比例 */
    private static final float SCALE = 1.3f;
    /** 分钟列每项的分钟数 */
    private static final int MINUTE_STEP = 15;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mDataList = new ArrayList<>();
    /**
     * Stays within 0 to size - 1 once a list exists, because normalizeOffset wraps it and select
     * rejects anything outside that range.
     */
    private int mCurrentPosition;
    private float mTextSize;
    private float mItemHeight;
    /** 手指拖动的偏移（像素），向下为正 */
    private float mScrollOffset;
    private float mLastTouchY;
    private boolean mMoved;
    private ValueAnimator mSettleAnimator;
    private OnSelectNumListener mOnSelectNumListener;

    public interface OnSelectNumListener {
        void onSelected(int num, boolean isUserClicked);
    }

    public NumPickView(Context context) {
        this(context, null);
    }

    public NumPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSize = 16 * density;
        // Text size follows the font size setting through scaledDensity, but row height does not.
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setOnSelectNumListener(OnSelectNumListener listener) {
        mOnSelectNumListener = listener;
    }

    /**
     * 当前选中项的位置
     */
    public int getCurrentPostion() {
        return mCurrentPosition;
    }

    /**
     * 选中第 position 项，并以 isUserClicked 回调；超出范围时不动
     */
    public void select(int position, boolean isUserClicked) {
        // The range is checked against getItems, which may still be an uncached list if the view
        // has no parent yet.
        List<String> items = getItems();
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Cancels a running snap-back so it cannot overwrite the zeroed offset.
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        mCurrentPosition = position;
        mScrollOffset = 0;
        invalidate();
        if (mOnSelectNumListener != null) {
            mOnSelectNumListener.onSelected(mCurrentPosition, isUserClicked);
        }
    }

    /**
     * 本列的数字；放进弹窗之前（还没有父布局）不缓存，等能看到同一弹窗里的其他控件再定
     */
    private List<String> getItems() {
        // Once cached, the list never changes, even if the surrounding layout changes later.
        if (!mDataList.isEmpty()) {
            return mDataList;
        }
        List<String> items = new ArrayList<>();
        if (getId() == R.id.numPickView1) {
            // The loop stops below 60, so exactly four entries are made.
            for (int minute = 0; minute < 60; minute += MINUTE_STEP) {
                items.add(CommonUtils.getStringFInt(minute));
            }
        } else {
            // Before the view has a parent, getRootView returns the view itself, so mwv cannot be
            // found and the hour list gets 24 entries.
            boolean halfDay = getRootView().findViewById(R.id.mwv) != null;
            int count = halfDay ? 12 : 24;
            for (int hour = 0; hour < count; hour++) {
                items.add(CommonUtils.getStringFInt(hour));
            }
        }
        // Without a parent, the list is returned but not cached, so it is rebuilt on the next
        // call.
        if (getParent() != null) {
            mDataList.addAll(items);
        }
        return items;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (mTextSize * 4), widthMeasureSpec);
        // SHOW_COUNT 2 gives five rows, 200dp tall with the 40dp item height.
        int height = resolveSize((int) (mItemHeight * (SHOW_COUNT * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> items = getItems();
        int size = items.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 选中框的上下两条线
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        // Seven rows are drawn, one past the shown count on each side; with only four minute
        // entries, labels repeat, which is what makes the wheel look endless.
        for (int i = -SHOW_COUNT - 1; i <= SHOW_COUNT + 1; i++) {
            // Adding size before the second modulo keeps the index non-negative: position 0 with i
            // = -2 in a list of 4 gives ((-2 % 4) + 4) % 4 = 2.
            int index = ((mCurrentPosition + i) % size + size) % size;
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // Example: with SCALE 1.3, a row 0.25 items from the centre gets 1.3 - 0.3 * 0.25 =
            // 1.225 times the text size.
            float scale = distance >= 1 ? 1f : SCALE - (SCALE - 1f) * distance;
            mPaint.setTextSize(mTextSize * scale);
            mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            // With SHOW_COUNT 2, a row two items away keeps 255 * (1 - 2/3) = 85 alpha; rows
            // farther out stop at the floor of 76.
            mPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (SHOW_COUNT + 1))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItems().isEmpty()) {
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
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() != mLastTouchY) {
                    mMoved = true;
                }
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
     * 偏移超过半项就换成上一项/下一项，偏移留下余数（循环）
     */
    private void normalizeOffset() {
        // There are no end stops here because the position wraps, so dragging down past 00 in a
        // 24-hour list lands on 23.
        int size = getItems().size();
        while (mScrollOffset > mItemHeight / 2) {
            mCurrentPosition = (mCurrentPosition - 1 + size) % size;
            mScrollOffset -= mItemHeight;
        }
        // Example: with an item height of 40, an offset of -90 takes two steps forward and leaves
        // -10.
        while (mScrollOffset < -mItemHeight / 2) {
            mCurrentPosition = (mCurrentPosition + 1) % size;
            mScrollOffset += mItemHeight;
        }
    }

    /**
     * 回弹到选中项中间；手指拖动过就回调（用户操作）
     */
    private void settle() {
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
        // Zeroed at once; the animator's updates then move the drawn offset from the leftover back
        // to zero.
        mScrollOffset = 0;
        // Unlike select, this skips the callback when no listener is set, and mMoved then stays
        // set until the next ACTION_DOWN clears it.
        if (mMoved && mOnSelectNumListener != null) {
            mMoved = false;
            mOnSelectNumListener.onSelected(mCurrentPosition, true);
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
