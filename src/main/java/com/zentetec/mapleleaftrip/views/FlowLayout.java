/*
 * Arranges child views in rows. onMeasure measures every visible child, breaks the children into
 * rows by the available width and stores the rows and their heights; onLayout then places the
 * children from those stored rows. onLayout therefore depends on the last onMeasure, and the two
 * share lines and lineHeights. The layout-params overrides make every child carry
 * MarginLayoutParams, because both passes read margins. Spacing between children and between rows
 * is 8 dp.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit
 * (labels, search history, tags). After each measure {@link #w} holds the width all children
 * would take on a single line, so callers can tell whether the content fits in one line
 * ({@code w < getWidth()}) and an unfold control is needed.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Width of all children side by side, with their margins and the spacing between them.
     */
    public int w;

    /**
     * 8 dp rounded to pixels; for example, density 2.75 gives 22.5 and then 22.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    /**
     * Filled by onMeasure and read by onLayout; lineHeights.get(i) is the height of the tallest
     * child in lines.get(i).
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density + 0.5f);
        verticalSpacing = (int) (8 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With no width limit every child fits on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        lines.clear();
        lineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        int singleLine = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Adds every visible child whether it wraps or not, with spacing only between
            // children; for example, widths 40, 40 and 30 at spacing 8 give 126.
            singleLine += (singleLine == 0 ? 0 : horizontalSpacing) + childWidth;

            // A child on an empty line always fits, so a child wider than the row still gets a
            // line of its own.
            int needed = line.isEmpty() ? childWidth : lineWidth + horizontalSpacing + childWidth;
            // With 100 px available and spacing 8, widths 40 and 40 need 88 and share a line; a
            // next child of 30 would need 126, so it starts the second row.
            if (!line.isEmpty() && needed > available) {
                // The child starts a new line.
                lines.add(line);
                lineHeights.add(lineHeight);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                // Vertical spacing is counted before every row but the first, so two rows of
                // height 30 give 30 + 30 + 8 = 68.
                totalHeight += lineHeight + (lines.size() > 1 ? verticalSpacing : 0);
                line = new ArrayList<>();
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            line.add(child);
        }
        // The last row is never closed inside the loop, so it is added here.
        if (!line.isEmpty()) {
            lines.add(line);
            lineHeights.add(lineHeight);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
            totalHeight += lineHeight + (lines.size() > 1 ? verticalSpacing : 0);
        }
        w = singleLine + getPaddingLeft() + getPaddingRight();

        // EXACTLY takes the parent's width; otherwise the width is the widest row plus padding,
        // capped by the AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        // Rows go down from the top padding and children go across from the left padding. Each
        // step uses the same measured widths, margins and spacing as onMeasure, so each child
        // lands in the row it was measured into.
        for (int i = 0; i < lines.size(); i++) {
            int left = getPaddingLeft();
            int lineHeight = lineHeights.get(i);
            for (View child : lines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing;
            }
            // Every row advances by the height of its tallest child, so shorter children sit at
            // the top of their row.
            top += lineHeight + verticalSpacing;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Children added without params (views inflated with a null root) wrap their content.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts params from other parents, keeping the margins when they are already
     * MarginLayoutParams.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes the framework convert them through generateLayoutParams before
     * adding, so the casts in onMeasure and onLayout always hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
