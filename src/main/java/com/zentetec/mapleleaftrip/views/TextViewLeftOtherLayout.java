/*
 * Horizontal row built in code. A bold wrap-content text comes first, then a smaller grey text
 * with weight 1 that takes the remaining width. setLeftRightTextValue fills both and hides the
 * second one when it is empty.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One line with two texts: the left one (a car model) in bold, shown whole, and the other one (the
 * product name) after it in the space that is left, cut with "…" where it does not fit.
 */
public class TextViewLeftOtherLayout extends LinearLayout {

    private TextView tvLeft;
    private TextView tvRight;

    public TextViewLeftOtherLayout(Context context) {
        this(context, null);
    }

    public TextViewLeftOtherLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewLeftOtherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        tvLeft = new TextView(context);
        tvLeft.setSingleLine(true);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        // Because it wraps its content, the left text is measured before the weighted one. It
        // claims its width first and is cut with an ellipsis only when the row is narrower than
        // the text.
        addView(tvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvRight = new TextView(context);
        tvRight.setSingleLine(true);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvRight.setTextColor(Color.parseColor("#999999"));
        // Width 0 with weight 1 hands this text whatever width the left one leaves.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 6 dp converted to pixels by the screen density, e.g. 18 px at density 3.
        rightParams.leftMargin = (int) (6 * context.getResources().getDisplayMetrics().density);
        addView(tvRight, rightParams);
    }

    public void setLeftRightTextValue(String left, String right) {
        tvLeft.setText(left == null ? "" : left);
        tvRight.setText(right == null ? "" : right);
        // Null or empty text hides the right view with GONE, so its 6 dp margin takes no space
        // either.
        tvRight.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }
}
