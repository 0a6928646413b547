/*
 * Decorates a RecyclerView whose rows follow the SortModel list. getItemOffsets reserves a title
 * band above each row that starts a new letter, onDraw paints the letter in that band, and
 * onDrawOver paints the first visible row's letter pinned at the top. All three decide group
 * starts through isGroupStart on the same list, so the list must match the adapter's order;
 * setData swaps in a new one.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.model.SortModel;

import java.util.List;

/**
 * Draws the letter header above the first city of each letter group of the sorted city list, and
 * keeps the current group's letter pinned at the top while the list scrolls.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by the rows' layout and adapter positions, so its order has to match the adapter's.
     */
    private List<SortModel> mData;
    private Paint mPaint;
    private Rect mBounds;
    /**
     * Band height, 30 dp in pixels. It also sets the text's left inset (half of it) and how soon
     * the pinned title gets pushed up.
     */
    private int mTitleHeight;
    private static final int COLOR_TITLE_BG = Color.parseColor("#FFF5F5F5");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF999999");

    public TitleItemDecoration(Context context, List<SortModel> data) {
        mData = data;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public void setData(List<SortModel> data) {
        mData = data;
    }

    /**
     * A group starts at position 0 and wherever the letter differs from the row before.
     */
    private boolean isGroupStart(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letter = mData.get(position).getLetters();
        // A null letter never starts a group. Example: letters A, A, B give group starts at 0 and
        // 2.
        return letter != null && !letter.equals(mData.get(position - 1).getLetters());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The band sits directly above the child and its top margin, in the space
                // getItemOffsets reserved.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mData.get(position).getLetters());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0 || mData == null || mData.isEmpty()) {
            return;
        }
        View first = parent.getChildAt(0);
        // Uses the adapter position of the topmost visible row; an unknown (−1) or out-of-range
        // position draws nothing.
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= mData.size()) {
            return;
        }
        String letter = mData.get(position).getLetters();
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up as it arrives.
        if (isGroupStart(position + 1) && first.getBottom() < mTitleHeight) {
            // Example: band 90 px, first row bottom at 60 px, and the next row starts a new
            // letter. top becomes −30, so the band spans −30 to 60 and slides off as the row
            // leaves.
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, letter);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String letter) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        String text = letter == null ? "" : letter;
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The text is inset from the left by half the band height.
        float padding = mTitleHeight / 2f;
        // The baseline sits at the band's middle plus half the text's bounds height. A 90 px band
        // with 30 px tall text puts it at top + 60, which centers the glyphs.
        c.drawText(text, left + padding, top + (mTitleHeight / 2f + mBounds.height() / 2f), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupStart(position)) {
            // Group starts get a band of mTitleHeight above them. Every other row gets no offset,
            // so a band disappears once a row stops starting a group.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
