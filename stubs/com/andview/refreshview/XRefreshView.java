// Stand-in for XRefreshView (not served by any registry): a vertical LinearLayout around a list.
// A drag down at the top of the list (pull refresh on) or up at its end (pull load on) calls the
// listener's onRefresh/onLoadMore when let go far enough; auto load-more calls onLoadMore when the
// list is scrolled to its last row; setAutoRefresh(true) refreshes once the view is laid out.
// stopRefresh/stopLoadMore end the state; the time of the last finished refresh is kept.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

public class XRefreshView extends LinearLayout {

    /** Listener with empty defaults: override what the screen needs. */
    public static class SimpleXRefreshListener {

        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }

        public void onRelease(float direction) {
        }
    }

    private final int touchSlop;
    private final int triggerDistance;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoRefresh = false;
    private boolean autoLoadMore = true;
    private boolean moveHeadWhenDisablePullRefresh = true;
    private boolean refreshing;
    private boolean loading;
    private long lastRefreshTime = -1;

    private SimpleXRefreshListener listener;
    private AbsListView.OnScrollListener absListScrollListener;
    private AbsListView watchedList;

    private float downY;
    private int dragDirection;
    private float dragOffset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (XRefreshView.this.autoRefresh && pullRefreshEnable) {
                        startRefresh();
                    }
                }
            });
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        moveHeadWhenDisablePullRefresh = moveHead;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener scrollListener) {
        absListScrollListener = scrollListener;
        watchList();
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
        // Only stored, for getLastRefreshTime. XRefreshView also shows this time as the
        // last-refreshed label in its header, and this stub draws no header.
        this.lastRefreshTime = lastRefreshTime;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void stopRefresh() {
        if (refreshing) {
            lastRefreshTime = System.currentTimeMillis();
        }
        refreshing = false;
        resetOffset();
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /**
     * hideFooter is ignored because there is no footer view. In XRefreshView, true hides the
     * load-more footer.
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        resetOffset();
    }

    /** Starts a refresh as a pull-down would. */
    public boolean startRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(true);
        }
        return true;
    }

    /** Starts a load-more as a pull-up would (only while pull load is on). */
    public boolean startLoadMore() {
        if (!pullLoadEnable || refreshing || loading) {
            return false;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadMore(false);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        watchList();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    /** A ListView/GridView content reports its scrolling here and on to the screen's listener. */
    private void watchList() {
        View target = findScrollingView(this);
        if (!(target instanceof AbsListView) || target == watchedList) {
            return;
        }
        watchedList = (AbsListView) target;
        watchedList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (absListScrollListener != null) {
                    absListScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (absListScrollListener != null) {
                    absListScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
                    checkAutoLoadMore();
                }
            }
        });
    }

    private void checkAutoLoadMore() {
        if (!autoLoadMore || !pullLoadEnable || refreshing || loading) {
            return;
        }
        View target = findScrollingView(this);
        if (target != null && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private View findScrollingView(View view) {
        if (view != this && (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View target = findScrollingView(this);
        return (pullRefreshEnable || moveHeadWhenDisablePullRefresh) && !refreshing && !loading
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = findScrollingView(this);
        return pullLoadEnable && !refreshing && !loading
                && (target == null || !target.canScrollVertically(1));
    }

    private int directionOf(float dy) {
        if (dy > touchSlop && canPullDown()) {
            return 1;
        }
        if (dy < -touchSlop && canPullUp()) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragDirection = directionOf(ev.getY() - downY);
            if (dragDirection != 0) {
                downY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionOf(event.getY() - downY);
                    if (dragDirection == 0) {
                        return true;
                    }
                    downY = event.getY();
                }
                // Only the children slide, by half the finger travel. XRefreshView instead pulls
                // out a header or footer view whose text follows the drag and refresh state.
                dragOffset = (event.getY() - downY) / 2f;
                dragOffset = dragDirection > 0 ? Math.max(0, dragOffset) : Math.min(0, dragOffset);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(dragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean farEnough = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dragOffset) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                dragOffset = 0;
                resetOffset();
                if (listener != null && direction != 0) {
                    listener.onRelease(direction);
                }
                if (farEnough && direction > 0 && pullRefreshEnable) {
                    startRefresh();
                } else if (farEnough && direction < 0) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void resetOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0);
        }
    }
}
