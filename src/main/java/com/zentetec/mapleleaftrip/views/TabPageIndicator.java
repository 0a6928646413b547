/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout, then paints
 * dividers and a sliding underline under them. setViewPager must run first. It registers
 * pageListener and calls notifyDataSetChanged, which rebuilds the tabs from the adapter's titles.
 * While the pager scrolls, onPageScrolled stores the page and its fraction, scrolls the strip to
 * keep that tab centered and redraws. onDraw then blends the line between the current tab and the
 * next one, and onPageSelected recolors the tabs. The style setters store a value, then either
 * restyle every tab or only redraw.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Row of tabs over a ViewPager, one per page with the page's title, and a line under the current
 * tab that follows the pager while it is swiped. A tap on a tab turns to its page.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * WEIGHT: tabs share the width equally (no scrolling); NOWEIGHT: each tab as wide as its text.
     * SAME: the line is as wide as the tab; NOSAME: as wide as the tab's text.
     * EXPAND: tabs with no weight are spread out to fill the width where they fit.
     */
    public enum IndicatorMode {
        /**
         * Only weighted(), lineAsWideAsTab() and the expand test in updateTabStyles read the mode.
         * WEIGHT and EXPAND both give tabs weight 1; they differ only in side padding, which
         * weighted modes drop.
         */
        MODE_WEIGHT_NOEXPAND_SAME,
        MODE_WEIGHT_NOEXPAND_NOSAME,
        MODE_NOWEIGHT_NOEXPAND_SAME,
        MODE_NOWEIGHT_NOEXPAND_NOSAME,
        MODE_NOWEIGHT_EXPAND_SAME,
        MODE_NOWEIGHT_EXPAND_NOSAME
    }

    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * The page the pager is scrolling from, as onPageScrolled reports it. Together with
     * currentPositionOffset, a fraction from 0 up to 1 toward the next page, it places the
     * underline in onDraw.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * The page whose tab gets textColorSelected. It changes only in onPageSelected and
     * notifyDataSetChanged, not while a drag is in progress.
     */
    private int selectedPosition = 0;

    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;
    /**
     * These sizes are pixels converted from dp in the constructor; textSize is in pixels too and
     * is applied with COMPLEX_UNIT_PX.
     */
    private int indicatorHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF333333;

    private Paint rectPaint;
    private Paint dividerPaint;

    /**
     * A single listener instance, so setViewPager can remove it before adding it and never
     * registers it twice.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips the scroll when there is no tab at that position; the redraw below still runs.
            if (tabsContainer.getChildCount() > position) {
                // The fraction becomes pixels of the current tab's width. At offset 0.5 with a 120
                // px tab, the strip scrolls 60 px past the position that centers that tab.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to at least the scroll view's width, which the
        // weighted and expanding layouts need in order to share that width out.
        setFillViewport(true);
        // Keeps onDraw running so the dividers and underline get painted on this view group.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(16);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The divider stroke width is fixed here from dividerWidth, which nothing changes later.
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Precondition: the pager must already have an adapter, or this throws.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps a repeat call with the same pager from adding a second listener.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab, so call it after the adapter's count or titles change. It reads pager
     * directly, so setViewPager must have run.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab label.
            addTab(i, title == null ? "" : title.toString());
        }
        // The underline and the highlighted tab both start at the pager's current page.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        requestLayout();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // A tap turns the pager, whose onPageSelected callback then recolors the tabs.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each tab is inserted at its page index, so child i always belongs to page i; onDraw and
        // scrollToChild rely on this.
        tabsContainer.addView(tab, position);
    }

    private boolean weighted() {
        return indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME
                || indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME;
    }

    private boolean lineAsWideAsTab() {
        return indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME
                || indicatorMode == IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME
                || indicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
    }

    /**
     * Rewrites every tab's layout params, padding, text size and color from the fields, so each
     * style setter only needs to call this.
     */
    private void updateTabStyles() {
        boolean expand = indicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME
                || indicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp;
            // Weighted and expanding modes give each tab width 0 and weight 1, so they share the
            // container width equally. Otherwise each tab wraps its text.
            if (weighted() || expand) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            tab.setLayoutParams(lp);
            // Weighted tabs get no side padding; all others get tabPadding on both sides.
            tab.setPadding(weighted() ? 0 : tabPadding, 0, weighted() ? 0 : tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? textColorSelected : textColor);
        }
        invalidate();
    }

    /**
     * Scrolls so that the tab at position, moved on by offset pixels, sits centered. Example: tab
     * left 300, width 100, view width 400 and offset 0 give 300 − 150 = 150.
     */
    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        // Clamped at 0 so tabs near the start never ask for a negative scroll.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        // 分割线
        dividerPaint.setColor(dividerColor);
        // A divider goes at the right edge of every tab but the last, inset by dividerPadding from
        // the top and the bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }

        // 指示线: between the current tab and the next one while swiping.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabCount - 1));
        // The clamped index above keeps the lookup in range when currentPosition lies past the
        // last tab. The line starts at that tab's edges.
        float lineLeft = lineLeft(currentTab);
        float lineRight = lineRight(currentTab);
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * lineLeft(nextTab) + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * lineRight(nextTab) + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    /**
     * Measures the label in the tab's own paint; the NOSAME modes use this to narrow the line to
     * the text.
     */
    private float textWidth(View tab) {
        TextView tv = (TextView) tab;
        return tv.getPaint().measureText(tv.getText().toString());
    }

    private float lineLeft(View tab) {
        if (lineAsWideAsTab()) {
            return tab.getLeft();
        }
        // Centers the line under the text. Example: tab left 100, width 120, text width 80 give
        // 100 + 20 = 120.
        return tab.getLeft() + (tab.getWidth() - textWidth(tab)) / 2f;
    }

    private float lineRight(View tab) {
        if (lineAsWideAsTab()) {
            return tab.getRight();
        }
        // Mirrors lineLeft: the same tab gives 220 − 20 = 200.
        return tab.getRight() - (tab.getWidth() - textWidth(tab)) / 2f;
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }
}
