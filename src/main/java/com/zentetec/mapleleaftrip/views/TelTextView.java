/*
 * Text view that turns off font padding at construction and shows a null String as empty text.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for numbers (phone numbers, dates and times) that callers draw in a digit font. The
 * font's extra top and bottom padding is dropped so the digits line up with the plain text
 * beside them.
 */
public class TelTextView extends AppCompatTextView {

    public TelTextView(Context context) {
        this(context, null);
    }

    public TelTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the platform's default text view look when no style is
        // given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    /**
     * A null text shows as empty instead of the string "null".
     */
    public void setText(String text) {
        // This is an overload for String. Calls with a CharSequence argument go to the inherited
        // setText and skip the null check.
        super.setText(text == null ? "" : text);
    }
}
