/*
 * Clips the player view to a rounded rectangle through its outline instead of custom drawing. The
 * radius is fixed once in the constructor, and the outline provider reads it together with the
 * view's current size whenever the outline is built.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Player view of the long-rent product cards, clipped to a rounded rectangle like
 * SubRoundedExoPlayerView, with the radius in dp so it looks the same on every screen.
 */
public class RoundedExoPlayerView extends StyledPlayerView {

    private float radius;

    public RoundedExoPlayerView(Context context) {
        this(context, null);
    }

    public RoundedExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 2 the corners get a 16 px radius.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // Clipping to the outline only takes effect because the provider set below supplies a
        // rounded rectangle.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Built from the view's current size, so the corners stay correct when the player
                // is resized.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }
}
