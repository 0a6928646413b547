/*
 * Extends NestedScrollView so the vertical scroll offset drives the visibility and alpha of a set
 * of title views, the highlight of three section tabs and a pinned tab row. Each overscroll report
 * stores the offset in scrollY and updates those views. The host must hand the views over through
 * the set... methods before the first scroll, since onOverScrolled and the timer dereference them
 * without null checks. Touch handling records the last vertical drag direction. About 100 ms after
 * a release, or after scrolling goes quiet, the timer snaps an offset inside the top area either
 * to the area's end or back to zero.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.zentetec.mapleleaftrip.R;

public class ReboundScrollView3 extends NestedScrollView {

	/**
	 * Captured once inflation finishes; stays null when the layout declares no child.
	 */
	private View contentView;// 子View
	/**
	 * Bounds of contentView as of the latest layout pass.
	 */
	private Rect originalRect = new Rect();
	private float downX;
	private float downY;
	/**
	 * True from a drag move until its release; while false, every scroll change restarts the snap
	 * timer.
	 */
	private boolean isDown;
    /**
     * Summed path lengths and last touch point of the current gesture, kept by
     * onInterceptTouchEvent.
     */
    private float xDistance, yDistance, xLast, yLast;

	private OnScrollListener mListener;
	private OnScrollBottomListener listener;
	private OnScrollDate dateListener;
	/**
	 * Consecutive scroll changes that ended exactly at the bottom; the bottom listener fires only
	 * when this reaches 1.
	 */
	private int calCount;
	/**
	 * In degrees: a drag counts as vertical only when its angle from the horizontal exceeds this,
	 * and as horizontal only when its angle from the vertical does.
	 */
	private final float SLIDE_ANGLE = 45;
	/**
	 * Set true by an upward drag and false by a downward one; selects which way the timer snaps.
	 */
	private boolean mIsSlideHorizontally;

	/**
	 * Finishes 100 ms after start and ignores ticks; because scroll changes without a finger down
	 * cancel and restart it, onFinish runs only once scrolling has been quiet for 100 ms.
	 */
	private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {
		@Override
		public void onTick(long l) {
		}

		@Override
		public void onFinish() {
			// With top background 600, ll_title_2 100, status bar 60 and iv_close 120, the limit
			// is 600-20-100-60-120 = 300: after an upward drag an offset of 200 snaps to 300,
			// after a downward drag it snaps to 0, and offsets above 300 are left alone.
			if (mIsSlideHorizontally){
				if (scrollY <= ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight()) {
					smoothScrollTo(0, ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight());
				}
			}else if (scrollY <= ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight()) {
				smoothScrollTo(0, 0);
			}
			// The first finish after setBotViewType(false) only re-arms the flag. Later finishes
			// hide both bottom views and move the position up by one pixel if either was visible.
			// The pixel goes straight to the parent's scrollTo: a smooth scroll this soon after the
			// snap above would abort the snap and fall back to this class's scrollTo, which drops a
			// positive y.
			if (botViewType){
				boolean change=false;
				if (viewBotH1.getVisibility()==View.VISIBLE){
					viewBotH1.setVisibility(View.GONE);
					change=true;
				}
				if (viewBotH2.getVisibility()==View.VISIBLE){
					viewBotH2.setVisibility(View.GONE);
					change=true;
				}
				if (change){
					ReboundScrollView3.super.scrollTo(0,scrollY-1);
				}
			}else {
				botViewType=true;
			}
		}
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With no child, contentView stays null and onLayout skips recording bounds.
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	/**
	 * When true, the zero offset keeps ll_title_2's space as INVISIBLE and shows llTitle2Hd, which
	 * then fades out twice as fast as the titles fade in.
	 */
	boolean promotional = false;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView == null)
			return;
		originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),contentView.getBottom());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Uses getAction without masking, so pointer events of extra fingers match no case and
		// leave the direction unchanged.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				float dx = Math.abs(x - downX);
				float dy = Math.abs(y - downY);
				// Example: dx 30, dy 40 gives length 50 and asin(0.8) of about 53 degrees, so
				// yAngle 53 marks a vertical drag. With no movement, 0/0 is NaN and rounds to 0,
				// so no direction is set.
				double lineLength = Math.sqrt(dx * dx + dy * dy);
				double arcLength = Math.asin(dy / lineLength);
				int yAngle = Math.round((float) (arcLength / Math.PI * 180));
				arcLength = Math.asin(dx / lineLength);
				int xAngle = Math.round((float) (arcLength / Math.PI * 180));
				boolean yDist = yAngle > SLIDE_ANGLE;
				boolean xDist = xAngle > SLIDE_ANGLE;
				boolean up = y < downY && yDist;
				boolean down = y > downY && yDist;
				boolean left = x < downX && xDist;
				boolean right = x > downX && xDist;
				// yAngle and xAngle sum to about 90, so at most one axis passes 45; a drag at
				// exactly 45 degrees sets nothing, and left or right only log.
				if (up) {
					Log.d("scrolltrace", "向上滑动");
					mIsSlideHorizontally = true;
				} else if (down) {
					Log.d("scrolltrace", "向下滑动-下拉");
					mIsSlideHorizontally = false;
				} else if (left) {
					Log.d("scrolltrace", "向左边滑动");
				} else if (right) {
					Log.d("scrolltrace", "向右边滑动");
				}
		}

		// The direction tracking never consumes the event.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			// A release arms the snap timer.
			case MotionEvent.ACTION_UP:
				Log.d("scrolltrace", "isDown = false;");
				isDown = false;
				scrollCountTimer.start();
				break;
			case MotionEvent.ACTION_MOVE:
				Log.d("scrolltrace", "isDown = true;");
				isDown = true;
				// Cancelling on every move keeps the snap from firing mid-drag.
				scrollCountTimer.cancel();
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				yDistance = xDistance = 0f;
				xLast = ev.getX();
				yLast = ev.getY();
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				final float curX = ev.getX();
				final float curY = ev.getY();

				// Absolute steps are summed, so back-and-forth motion adds up on each axis instead
				// of cancelling.
				xDistance += Math.abs(curX - xLast);
				yDistance += Math.abs(curY - yLast);
				xLast = curX;
				yLast = curY;

				// Once total horizontal travel exceeds vertical, the parent is not consulted, so
				// this view does not take the gesture from its children.
				if (xDistance > yDistance) {
					return false;
				}
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		// Only calls whose y is zero or less reach the parent, with their x unchanged; a positive
		// y is dropped.
		if ((x == 0 && y == 0) || y <= 0) {
			super.scrollTo(x, y);
		}
	}

	/**
	 * 设置滚动接口
	 *
	 */
	public void setListener(OnScrollListener listener) {
		this.mListener = listener;
	}

	private LinearLayout ll_tab, ll_tab_top;
	TextView tv_notice_top, tv_configure_top, tv_evaluate_top;
	View view_notice_top, view_configure_top, view_evaluate_top;
	LinearLayout ll_notice_list, ll_configure_list;
	TextView tv_evaluate_list;
	Activity activity;
	int statusBarHeight;

	/**
	 * Must run before the first scroll, along with the other view setters, or onOverScrolled
	 * throws a NullPointerException.
	 */
	public void setTabView(LinearLayout llTab, LinearLayout llTabTop, Activity act, int statusBarHeight) {
		ll_tab = llTab;
		ll_tab_top = llTabTop;
		activity = act;
		this.statusBarHeight = statusBarHeight;
	}

	public void setTabViewText(TextView tvNoticeTop, TextView tvConfigureTop, TextView tvEvaluateTop, View viewNoticeTop, View viewConfigureTop, View viewEvaluateTop, LinearLayout llNoticeList, LinearLayout llConfigureList, TextView tvEvaluateList) {
		tv_notice_top = tvNoticeTop;
		tv_configure_top = tvConfigureTop;
		tv_evaluate_top = tvEvaluateTop;
		view_notice_top = viewNoticeTop;
		view_configure_top = viewConfigureTop;
		view_evaluate_top = viewEvaluateTop;
		ll_notice_list = llNoticeList;
		ll_configure_list = llConfigureList;
		tv_evaluate_list = tvEvaluateList;
	}

	LinearLayout ll_top_bg;

	public void setTopBackView(LinearLayout ll) {
		ll_top_bg = ll;
	}

	LinearLayout ll_title_1;
	LinearLayout ll_title_2;
	LinearLayout ll_title_3;
	LinearLayout llTitle2Hd;
	View view_title_2_bot;

	public void setTopView(LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, View v2b, LinearLayout llTitle2Hd) {
		ll_title_1 = ll1;
		ll_title_2 = ll2;
		ll_title_3 = ll3;
		view_title_2_bot = v2b;
		this.llTitle2Hd = llTitle2Hd;
	}

	LinearLayout ll_top_title_1;
	RelativeLayout iv_close;
	RelativeLayout rl_top_title_1;
	RelativeLayout rl_top_title_2;

	public void setLlTopTitle1(LinearLayout llTopTitle1, RelativeLayout ivClose, RelativeLayout rl1, RelativeLayout rl2) {
		ll_top_title_1 = llTopTitle1;
		iv_close = ivClose;
		rl_top_title_1 = rl1;
		rl_top_title_2 = rl2;
	}

	public void setPromotional(boolean ispromotional) {
		promotional = ispromotional;
	}

	View viewBotH1,viewBotH2;
	/**
	 * Gates the bottom-view hiding in the timer, as the comment there describes.
	 */
	boolean botViewType;
	public void setBotView(View bot1, View bot2) {
		viewBotH1 = bot1;
		viewBotH2 = bot2;
	}

	public void setBotViewType(boolean isType) {
		botViewType = isType;
	}

	/**
	 * Last offset reported to onOverScrolled; the timer reads it later.
	 */
	int scrollY;

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		Log.d("scrolltrace", "scrollY=" + scrollY);
		this.scrollY=scrollY;
		// Past this limit the titles show fully opaque. At exactly 0 the initial layout is
		// restored. Between 0 and the limit they fade in. A negative offset below the limit
		// changes none of them.
		if (scrollY >= ll_top_bg.getMeasuredHeight() - 20 - statusBarHeight - ll_title_2.getMeasuredHeight() -rl_top_title_1.getMeasuredHeight()) {
			ll_top_title_1.setVisibility(View.VISIBLE);
			ll_title_3.setVisibility(View.VISIBLE);
			rl_top_title_2.setVisibility(View.GONE);
			Log.e("aaaaa", "scrollY=" + scrollY);
			setAlphaAllView(ll_title_2, 1);
			setAlphaAllView(ll_top_title_1, 1);
			setAlphaAllView(view_title_2_bot, 1);
		} else if (scrollY >= 0) {
			if (scrollY == 0) {
				rl_top_title_2.setVisibility(View.VISIBLE);
				ll_top_title_1.setVisibility(View.GONE);
				ll_title_3.setVisibility(View.GONE);
				view_title_2_bot.setVisibility(View.INVISIBLE);
				if (promotional) {
					ll_title_2.setVisibility(View.INVISIBLE);
					llTitle2Hd.setVisibility(View.VISIBLE);
					setAlphaAllView(llTitle2Hd, 1);
				} else {
					ll_title_2.setVisibility(View.GONE);
				}
			} else {
				rl_top_title_2.setVisibility(View.GONE);
				ll_title_2.setVisibility(View.VISIBLE);
				view_title_2_bot.setVisibility(View.VISIBLE);
				ll_top_title_1.setVisibility(View.VISIBLE);
				ll_title_3.setVisibility(View.GONE);
				// Alpha grows over 40 percent of the background height. With a height of 500 and
				// an offset of 100, persent is 0.5, so the titles take alpha 0.5 and llTitle2Hd
				// takes 1-1 = 0.
				float persent = (float) ((float) (scrollY * 1.0) / ((ll_top_bg.getMeasuredHeight() *0.4)));
				setAlphaAllView(ll_title_2, persent);
				setAlphaAllView(ll_top_title_1, persent);
				setAlphaAllView(view_title_2_bot, persent);
				Log.e("aaaaa", "persent1=" + persent);
				if (promotional) {
					llTitle2Hd.setVisibility(View.VISIBLE);
					setAlphaAllView(llTitle2Hd, 1 - persent*2);
				}
			}
		}

		// Section tops are child offsets, so this header allowance converts them to scroll
		// offsets.
		int height_persent = ll_top_bg.getMeasuredHeight() - ll_top_title_1.getMeasuredHeight() - 20;
		// Checked from the deepest section upward, so the furthest section reached wins; the
		// notice tab is the fallback.
		if (scrollY >= (height_persent + tv_evaluate_list.getTop())) {
			tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_notice_top.setTypeface(null, Typeface.NORMAL);
			tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_configure_top.setTypeface(null, Typeface.NORMAL);
			tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
			tv_evaluate_top.setTypeface(null, Typeface.BOLD);
			view_notice_top.setVisibility(View.GONE);
			view_configure_top.setVisibility(View.GONE);
			view_evaluate_top.setVisibility(View.VISIBLE);
		} else if (scrollY >= (height_persent + ll_configure_list.getTop())) {
			tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_notice_top.setTypeface(null, Typeface.NORMAL);
			tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
			tv_configure_top.setTypeface(null, Typeface.BOLD);
			tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_evaluate_top.setTypeface(null, Typeface.NORMAL);
			view_notice_top.setVisibility(View.GONE);
			view_configure_top.setVisibility(View.VISIBLE);
			view_evaluate_top.setVisibility(View.GONE);
		} else {
			tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
			tv_notice_top.setTypeface(null, Typeface.BOLD);
			tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_configure_top.setTypeface(null, Typeface.NORMAL);
			tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
			tv_evaluate_top.setTypeface(null, Typeface.NORMAL);
			view_notice_top.setVisibility(View.VISIBLE);
			view_configure_top.setVisibility(View.GONE);
			view_evaluate_top.setVisibility(View.GONE);
		}

		if (mListener != null) {
			mListener.onScroll(scrollX, scrollY);
		}
		// The pinned tab row appears once the offset reaches ll_tab's top, less the header
		// heights.
		if (scrollY >= (ll_tab.getTop() + ll_top_bg.getMeasuredHeight() - 20 - ll_title_3.getMeasuredHeight() - iv_close.getMeasuredHeight() - statusBarHeight)) {
			ll_tab_top.setVisibility(View.VISIBLE);
		} else {
			ll_tab_top.setVisibility(View.GONE);
		}

	}

	/**
	 * Clamps only the upper end; values below 0, such as 1 - persent*2 past persent 0.5, are
	 * passed to setAlpha unchanged.
	 */
	public static void setAlphaAllView(View view, float value) {
		if (view == null) return;
		if (value > 1) {
			value = 1;
		}
		view.setAlpha(value);
	}

	public ReboundScrollView3(Context context) {
		super(context);
	}

	public ReboundScrollView3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 监听滚动到底部
	 *
	 */
	public interface OnScrollBottomListener {
		void scrollToBottom();
	}

	/**
	 * The listener is called from onScrollChanged on the first change that lands at the bottom.
	 */
	public void onScrollViewScrollToBottom(OnScrollBottomListener Listener) {
		this.listener = Listener;
	}

	/**
	 * 监听滚动到日期下边
	 *
	 */
	public interface OnScrollDate {
		void OnScrollDate();
	}

	public void onScrollViewScrollToDate(OnScrollDate Listener) {
		this.dateListener = Listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (!isDown) {
			scrollCountTimer.cancel();
			scrollCountTimer.start();
		}

		View view = getChildAt(0);
		// Example: with child height 2000 and view height 800, an offset of exactly 1200 counts as
		// the bottom. The first such change calls the listener, and leaving the bottom resets the
		// count. Throws if the view has no child.
		if (getHeight() + getScrollY() == view.getHeight()) {
			calCount++;
			if (calCount == 1 && this.listener != null) {
				this.listener.scrollToBottom();
			}
		} else {
			calCount = 0;
		}
	}

	public interface OnScrollListener {
		public void onScroll(int scrollX, int scrollY);
	}

	public interface OnScrollHD {
		public void OnScrollHD(int scrollY);
	}

	/**
	 * 判断下拉
	 */
	private boolean isCanPullDown() {
		// True at the top, or when the child's bottom sits above the viewport's bottom edge.
		return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
	}
}
