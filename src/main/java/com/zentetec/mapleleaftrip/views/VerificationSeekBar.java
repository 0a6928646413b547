/*
 * SeekBar that refuses jumps: any progress change of more than 10 from the last accepted value is
 * reverted. As a result the thumb can only be dragged gradually, not tapped to a distant spot.
 * init installs an internal OnSeekBarChangeListener that applies this check and forwards events to
 * the optional OnNoClickSeekBarChangeListener. Calling setOnSeekBarChangeListener from outside
 * replaces that internal listener, and the check goes with it.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VerificationSeekBar extends SeekBar {

    OnNoClickSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Last accepted progress, starting at 0; both the jump check and the reset at touch start read
     * it.
     */
    private int oldsign=0;
    /**
     * Largest change allowed between two accepted progress values.
     */
    private int mTemp=10;
    private int mStep=0;

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VerificationSeekBar(Context context) {
        // Passes null attributes, which then reach the three-argument constructor with
        // defStyleAttr 0.
        this(context, null);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(){

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example with oldsign 20: progress 28 differs by 8, so it is accepted and becomes
                // oldsign; progress 60 differs by 40, so the bar is set back to 20.
                if(Math.abs(progress-oldsign)>mTemp){
                    // Setting the progress here fires onProgressChanged again with oldsign. That
                    // nested call passes the check with a difference of 0, so the listener may be
                    // told oldsign twice.
                    seekBar.setProgress(oldsign);
                    if (mOnSeekBarChangeListener != null){
                        mOnSeekBarChangeListener.onProgressChanged(seekBar, oldsign, fromUser);
                    }

                }else {
                    // Setting the value the bar already has does not trigger another callback.
                    seekBar.setProgress(progress);
                    oldsign=progress;
                    if (mOnSeekBarChangeListener != null){
                        mOnSeekBarChangeListener.onProgressChanged(seekBar, oldsign, fromUser);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each new touch starts from the last accepted value, so a tap that lands far from
                // the thumb does not take effect.
                seekBar.setProgress(oldsign);
                if (mOnSeekBarChangeListener != null){
                    mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnSeekBarChangeListener != null){
                    mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
                // The stop event is reported to analytics after it has been forwarded.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }
    /**
     * 我们把滑动的参数会给他的外面，让外部都不用考虑其他参数的问题，只管用就好了
     * @param l
     */
    public void setNoClickSeekBarChangeListener(OnNoClickSeekBarChangeListener l){
        // May be null; every forwarding call above checks for that first.
        mOnSeekBarChangeListener = l;
    }
    public interface OnNoClickSeekBarChangeListener{

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }

}
