/*
 * Horizontal scroll row that keeps a delete button past its right edge and snaps fully open or
 * fully closed when the finger lifts. The button (id tv_delete) is found once in the first measure
 * pass, and its width is read on each layout change, which also resets the scroll. The listener is
 * told on every release whether the row ended open.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentetec.mapleleaftrip.R;

public class SlidingButtonView extends HorizontalScrollView {
    private static final String TAG = "SlidingButtonView";
    private TextView lTextView_Delete;
    private OnDeleteInformLitener mOnDeleteInformLitener;
    /**
     * Width of the delete button in px; both the open position and the halfway threshold come from
     * it.
     */
    private int lScrollWith;//删除按钮宽度
    private boolean first=false;
    public SlidingButtonView(Context context) {
        this(context, null);
    }
    public SlidingButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SlidingButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!first){
            // Precondition: a tv_delete TextView must be among the descendants, since onLayout
            // reads its width without a check.
            lTextView_Delete = (TextView) findViewById(R.id.tv_delete);
            first=true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed){
            // A changed layout closes the row and re-reads the open distance.
            scrollTo(0, 0);
            lScrollWith = lTextView_Delete.getWidth();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                Log.d(TAG, "onTouchEvent: ");
                changeScrollx();

                // Consuming the lift skips HorizontalScrollView's own handling of it, so only the
                // snap below moves the row.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 判断手指抬起后的布局位置
     */
    private void changeScrollx() {
        // E.g. with a 180 px button, a release at scrollX 90 or more opens to 180 and reports
        // true, while at 89 it closes to 0 and reports false; a listener must already be set, as
        // it is called unchecked.
        if (getScrollX() >= (lScrollWith / 2)) {
            this.smoothScrollTo(lScrollWith, 0);
            mOnDeleteInformLitener.onDeleteInform(true);
        } else {
            this.smoothScrollTo(0, 0);
            mOnDeleteInformLitener.onDeleteInform(false);
        }

    }

    public void setOnDeleteInformLitener(OnDeleteInformLitener mOnDeleteInformLitener) {
        this.mOnDeleteInformLitener = mOnDeleteInformLitener;
    }

    public interface OnDeleteInformLitener {
        void onDeleteInform(boolean isDeleteOrNot);
    }
}
