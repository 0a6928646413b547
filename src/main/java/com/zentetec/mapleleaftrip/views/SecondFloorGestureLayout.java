/*
 * Frame layout that watches the touches passing to its children and reports a fast upward fling
 * through an optional listener. The gesture detector is fed from onInterceptTouchEvent; when it
 * recognises the fling it returns true, which makes this layout take the rest of the touch stream
 * from the child.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SecondFloorGestureLayout extends FrameLayout {

    private GestureDetector gestureDetector;
    private OnSwipeUpListener onSwipeUpListener;

    public SecondFloorGestureLayout(Context context) {
        super(context);
        init();
    }

    public SecondFloorGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecondFloorGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 检测上滑动手势
                if (e1 != null && e2 != null && e1.getY() - e2.getY() > 100 && Math.abs(velocityY) > 800) {
                    if (onSwipeUpListener != null) {
                        onSwipeUpListener.onSwipeUp();
                    }
                    // Returns true even without a listener, so the touch is still intercepted.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 检测是否需要拦截触摸事件，以便处理手势
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    public interface OnSwipeUpListener {
        void onSwipeUp();
    }

    public void setOnSwipeUpListener(OnSwipeUpListener listener) {
        this.onSwipeUpListener = listener;
    }
}
