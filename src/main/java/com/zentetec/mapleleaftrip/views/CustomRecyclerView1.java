/*
 * Makes a horizontal RecyclerView that pages itself: init installs a horizontal layout manager and
 * a PagerSnapHelper, and a Runnable that reposts itself scrolls about one item width every
 * delayMillis. The loop starts only in the ON_RESUME callback and stops on ON_PAUSE or ON_DESTROY,
 * so it runs only while the view observes a resumed Lifecycle. Destroy also drops the handler, so
 * a later resume posts nothing.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView1 extends RecyclerView implements LifecycleObserver{

    /**
     * Interval in milliseconds between automatic advances, used both for the first post on resume
     * and for each repost.
     */
    private int delayMillis = 3000;
    private Handler handler = null;
    private Runnable runnable = null;

    int scrollCount;

    public CustomRecyclerView1(Context context) {
        super(context);
        init();
    }

    public CustomRecyclerView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRecyclerView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutManager(new EnlargeLinearLayoutManager(getContext()));
        new PagerSnapHelper().attachToRecyclerView(this);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before scrolling keeps the loop alive even when there is no child to
                // scroll; pause and destroy break it by removing every pending message.
                handler.postDelayed(this, delayMillis);
                View view = getChildAt(0);
                if (view != null) {
                    // Scrolling by the first visible child's width moves about one page, and the
                    // snap helper then settles on the nearest item.
                    smoothScrollBy(view.getWidth(), 0);
                }
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        if (handler != null) {
            // Callbacks are removed before the field is cleared, since the runnable calls
            // postDelayed on this field each time it runs.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    class EnlargeLinearLayoutManager extends LinearLayoutManager {

        EnlargeLinearLayoutManager(Context context) {
            super(context);
            //设置轮播方向
            setOrientation(HORIZONTAL);
            //设置正向轮播
            setReverseLayout(false);


        }


        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            // Logs each horizontal scroll delta, then leaves the scrolling itself to
            // LinearLayoutManager unchanged.
            Log.e("pppooo", dx + "");
           return super.scrollHorizontallyBy(dx, recycler, state);
            
        }
    }
}
