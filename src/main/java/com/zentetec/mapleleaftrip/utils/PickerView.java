package com.zentetec.mapleleaftrip.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
 * 滚轮选择器：选中项居中放大，上下各显示两项；手指拖动滚动，松手后对齐到最近的一项并回调
 * OnSelectListener。可以设置是否能滚动、是否循环、是否显示切换动画。
 */
public class PickerView extends View {
    /** 选中项上下各显示几项 */
    private static final int SHOW_COUNT = 2;
    /** 选中项与普通项的字号比例 */
    private static final float SCALE = 1.3f;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    private float mTextSize;
    private float mItemHeight;
    /** 手指拖动的偏移（像素），向下为正 */
    private float mScrollOffset;
    private float mLastTouchY;
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;
    private ValueAnimator mSettleAnimator;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelect(View view, String selectContent);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSize = 15 * density;
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        mSelectedIndex = 0;
        mScrollOffset = 0;
        invalidate();
    }

    /**
     * 选中第 index 项（不回调）
     */
    public void setSelected(int index) {
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        mSelectedIndex = index;
        mScrollOffset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canLoop) {
        mCanScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * 数据变化时的动画：透明度与纵向缩放
     */
    public void startAnim() {
        if (!mCanShowAnim) {
            return;
        }
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(this, alpha, scaleY).setDuration(200).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * (SHOW_COUNT * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = -SHOW_COUNT - 1; i <= SHOW_COUNT + 1; i++) {
            int index = mSelectedIndex + i;
            if (mCanScrollLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            float scale = distance >= 1 ? 1f : SCALE - (SCALE - 1f) * distance;
            mPaint.setTextSize(mTextSize * scale);
            mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            mPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (SHOW_COUNT + 1))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.size() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                mLastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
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
     * 偏移超过半项就换成下一项，偏移留下余数；不循环时到头停住
     */
    private void normalizeOffset() {
        int size = mDataList.size();
        while (mScrollOffset > mItemHeight / 2) {
            if (!mCanScrollLoop && mSelectedIndex == 0) {
                mScrollOffset = Math.min(mScrollOffset, mItemHeight / 2);
                break;
            }
            mSelectedIndex = (mSelectedIndex - 1 + size) % size;
            mScrollOffset -= mItemHeight;
        }
        while (mScrollOffset < -mItemHeight / 2) {
            if (!mCanScrollLoop && mSelectedIndex == size - 1) {
                mScrollOffset = Math.max(mScrollOffset, -mItemHeight / 2);
                break;
            }
            mSelectedIndex = (mSelectedIndex + 1) % size;
            mScrollOffset += mItemHeight;
        }
    }

    /**
     * 回弹到选中项中间，然后回调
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
        mScrollOffset = 0;
        if (mOnSelectListener != null && mSelectedIndex < mDataList.size()) {
            mOnSelectListener.onSelect(this, mDataList.get(mSelectedIndex));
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
