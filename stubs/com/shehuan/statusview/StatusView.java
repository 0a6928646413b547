// Stand-in for the StatusView library (not served by any registry): a FrameLayout that wraps a
// content view and switches between it, an empty page and an error page. init() puts one in the
// place of the view with the given id; the status pages are inflated from their layouts on first
// show and handed to their convert listener once.
package com.shehuan.statusview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusView extends FrameLayout {

    private View contentView;
    private int emptyLayoutId;
    private int errorLayoutId;
    private View emptyView;
    private View errorView;
    private StatusViewConvertListener emptyConvertListener;
    private StatusViewConvertListener errorConvertListener;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps the view with the given id in the activity's layout: the new StatusView takes its place
     * and layout params in the parent, and holds it as the content view.
     */
    public static StatusView init(Activity activity, int contentViewId) {
        View content = activity.findViewById(contentViewId);
        if (content == null) {
            throw new IllegalArgumentException("no view with id " + contentViewId + " in " + activity);
        }
        StatusView statusView = new StatusView(activity);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            statusView.setId(View.generateViewId());
            parent.addView(statusView, index, params);
        }
        statusView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView.contentView = content;
        return statusView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setEmptyView(int layoutId) {
        if (emptyView != null && layoutId != emptyLayoutId) {
            removeView(emptyView);
            emptyView = null;
        }
        emptyLayoutId = layoutId;
    }

    public void setErrorView(int layoutId) {
        if (errorView != null && layoutId != errorLayoutId) {
            removeView(errorView);
            errorView = null;
        }
        errorLayoutId = layoutId;
    }

    public void setOnEmptyViewConvertListener(StatusViewConvertListener listener) {
        emptyConvertListener = listener;
        if (emptyView != null && listener != null) {
            listener.onConvert(new ViewHolder(emptyView));
        }
    }

    public void setOnErrorViewConvertListener(StatusViewConvertListener listener) {
        errorConvertListener = listener;
        if (errorView != null && listener != null) {
            listener.onConvert(new ViewHolder(errorView));
        }
    }

    public void showContentView() {
        show(contentView);
    }

    public void showEmptyView() {
        if (emptyView == null && emptyLayoutId != 0) {
            emptyView = inflateStatus(emptyLayoutId, emptyConvertListener);
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null && errorLayoutId != 0) {
            errorView = inflateStatus(errorLayoutId, errorConvertListener);
        }
        show(errorView);
    }

    private View inflateStatus(int layoutId, StatusViewConvertListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        if (listener != null) {
            listener.onConvert(new ViewHolder(view));
        }
        return view;
    }

    private void show(View shown) {
        if (shown == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
