/*
 * Gives a LinearLayout an endlessly cycling background: each constructor starts a color animator
 * that fades between two fixed colors.
 */
package com.zentetec.mapleleaftrip.views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomerLinearLayout extends LinearLayout {
    private static final int RED = 0xFFFF8080;
    private static final int BLUE = 0xFF8080FF;
    public CustomerLinearLayout(Context context) {
        super(context);
        setBg();
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBg();
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBg();
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBg();
    }

    public void setBg(){
        // ObjectAnimator drives the backgroundColor property through setBackgroundColor; the class
        // keeps no reference to the animator, so nothing here stops it.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(this, "backgroundColor", RED, BLUE);
        colorAnim.setDuration(3000);
        // ArgbEvaluator blends each color channel separately; plain int interpolation between the
        // two packed values would pass through unrelated colors.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with INFINITE repeats makes each 3-second pass run forward and then backward, so
        // the color swings back and forth with no jump.
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
    }
}
