/*
 * Styled player view that clips itself and its content to a rectangle with rounded corners.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class SubRoundedExoPlayerView extends StyledPlayerView {
    public SubRoundedExoPlayerView(Context context) {
        super(context);
    }

    public SubRoundedExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubRoundedExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reinstalls the clip on every layout pass; the outline reads the view's current width and
        // height, so the 40 px corners follow any resize.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 40);
            }
        });
    }


}
