/*
 * A NestedScrollView for a detail page that drives a collapsing header, sticky tabs and snap-back
 * scrolling from its own scroll offset. The host hands in the header, tab, section and bottom
 * views through the set... methods, and onOverScrolled uses them without null checks, so they must
 * be supplied before the first scroll. Touch dispatch classifies each gesture's direction, and an
 * upward swipe sets mIsSlideHorizontally. Finger-up and every untouched scroll change restart a
 * 100 ms timer. When the timer finishes, it reads that flag and the last scrollY to snap the page
 * either to the header's collapse point or back to the top.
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

public class ReboundScrollView2 extends NestedScrollView {

  private View contentView;
  private Rect originalRect = new Rect();
  private OnScrollDate dateListener;
  private OnScrollListener mListener;
  private LinearLayout ll_tab, ll_tab_top;
  LinearLayout ll_notice_list, ll_configure_list, ll_top_bg, ll_top_title_1, ll_title_1, ll_title_2, ll_title_3;
  private float downX, downY;
  /**
   * Threshold in degrees: a swipe counts as vertical or horizontal only when its angle from that
   * axis is strictly greater than 45, so an exact diagonal counts as neither.
   */
  private final float SLIDE_ANGLE = 45;
  private boolean mIsSlideHorizontally;
  Activity activity;
  TextView tv_notice_top, tv_configure_top, tv_evaluate_top, tv_evaluate_list;
  View view_notice_top, view_configure_top, view_evaluate_top, view_title_2_bot;
  RelativeLayout iv_close, rl_top_title_1, rl_top_title_2;
  /**
   * scrollY caches the last offset seen in onOverScrolled so the snap timer can act on it after
   * scrolling stops.
   */
  int scrollY, statusBarHeight;
  public ReboundScrollView2(Context context) {
    super(context);
  }

  public ReboundScrollView2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Only the first child is treated as the scrolling content.
    if (getChildCount() > 0) {
      contentView = getChildAt(0);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (contentView == null) {
      return;
    }
    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
  }

  private boolean isCanPullDown() {
    return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int index = ev.getAction();
    switch (index) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
        float moveX = ev.getX();
        float moveY = ev.getY();
        //X轴距离
        float lenX = Math.abs(moveX - downX);
        //Y轴距离
        float lenY = Math.abs(moveY - downY);
        //判断是水平滑动还是竖向滑动
        //斜边长度
        double lenXY = Math.sqrt(lenX * lenX + lenY * lenY);
        //求反正弦得到弧度
        double cos_OY = Math.asin(lenY / lenXY);
        // Example: moving 30 px in x and 40 px in y gives a hypotenuse of 50, asin(0.8) ≈ 53.13°
        // rounds to 53 (vertical), and asin(0.6) ≈ 36.87° rounds to 37 (not horizontal). With no
        // movement the ratio is NaN, Math.round gives 0, and no direction is chosen.
        int angleOyM = Math.round((float) (cos_OY / Math.PI * 180));

        double cos_OX = Math.asin(lenX / lenXY);
        int angleOxM = Math.round((float) (cos_OX / Math.PI * 180));
        //角度
        int isSlideVertically = angleOyM > SLIDE_ANGLE ? 1 : 0;
        int isSlideHorizontally = angleOxM > SLIDE_ANGLE ? 1 : 0;
        // Direction comes from the sign of the raw offset relative to the down point, checked in
        // order up, down, left, right. Only up and down change mIsSlideHorizontally, which the
        // snap timer later reads.
        int onSlideUp = ((moveY < downY) && (isSlideVertically != 0)) ? 1 : 0;
        int onSlideDown = ((moveY > downY) && (isSlideVertically != 0)) ? 1 : 0;
        int onSlideLeft = ((moveX < downX) && (isSlideHorizontally != 0)) ? 1 : 0;
        int onSlideRight = ((moveX > downX) && (isSlideHorizontally != 0)) ? 1 : 0;
        if (onSlideUp != 0) {
          Log.d("ScrollDebug", "向上滑动");
          mIsSlideHorizontally = true;
        } else if (onSlideDown != 0) {
          Log.d("ScrollDebug", "向下滑动-下拉");
          mIsSlideHorizontally = false;
        } else if (onSlideLeft != 0) {
          Log.d("ScrollDebug", "向左边滑动");
        } else if (onSlideRight != 0) {
          Log.d("ScrollDebug", "向右边滑动");
        }
        break;
    }
    //不拦截事件，往下传
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        // While the finger moves, the snap timer is held off. Lifting the finger restarts it, so
        // the snap happens 100 ms after release unless scrolling keeps restarting it.
        isDown = true;
        Log.d("ScrollDebug", "isDown = true;");

        scrollCountTimer.cancel();
        break;
      case MotionEvent.ACTION_UP:
        isDown = false;
        Log.d("ScrollDebug", "isDown = false;");

        scrollCountTimer.start();
        break;
    }
    return super.onTouchEvent(event);
  }

  //滚动的距离
  private float xDistance, yDistance, xLast, yLast;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Distances accumulate the total path travelled in each axis since the down event, not the
        // net displacement.
        xDistance = yDistance = 0f;
        xLast = ev.getX();
        yLast = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        final float curX = ev.getX();
        final float curY = ev.getY();

        xDistance += Math.abs(curX - xLast);
        yDistance += Math.abs(curY - yLast);
        xLast = curX;
        yLast = curY;

        // Once horizontal travel exceeds vertical travel, the scroll view declines to intercept,
        // so horizontally scrolling children keep the gesture.
        if (xDistance > yDistance) {
          return false;
        }
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public void scrollTo(int x, int y) {
    // Only calls with y ≤ 0 reach the superclass; requests with a positive y are ignored here.
    if (x == 0 && y == 0 || y <= 0) {
      super.scrollTo(x, y);
    }
  }

  public void setListener(OnScrollListener listener) {
    mListener = listener;
  }


  public void setTabView(LinearLayout ll_tab, LinearLayout ll_tab_top, Activity activity, int statusBarHeight) {
    this.ll_tab = ll_tab;
    this.ll_tab_top = ll_tab_top;
    this.activity = activity;
    this.statusBarHeight = statusBarHeight;
  }

  public void setTabViewText(TextView tv_notice_top, TextView tv_configure_top, TextView tv_evaluate_top,
                             View view_notice_top, View view_configure_top, View view_evaluate_top,
                             LinearLayout ll_notice_list, LinearLayout ll_configure_list, TextView tv_evaluate_list) {
    this.tv_notice_top = tv_notice_top;
    this.tv_configure_top = tv_configure_top;
    this.tv_evaluate_top = tv_evaluate_top;

    this.view_notice_top = view_notice_top;
    this.view_configure_top = view_configure_top;
    this.view_evaluate_top = view_evaluate_top;

    this.ll_notice_list = ll_notice_list;
    this.ll_configure_list = ll_configure_list;
    this.tv_evaluate_list = tv_evaluate_list;
  }


  public void setTopBackView(LinearLayout ll_top_bg) {
    this.ll_top_bg = ll_top_bg;
  }

  public void setTopView(LinearLayout ll_title_1, LinearLayout ll_title_2, LinearLayout ll_title_3, View view_title_2_bot, LinearLayout llTitle2Hd) {
    this.ll_title_1 = ll_title_1;
    this.ll_title_2 = ll_title_2;
    this.ll_title_3 = ll_title_3;
    this.view_title_2_bot = view_title_2_bot;
    this.llTitle2Hd = llTitle2Hd;
  }

  LinearLayout llTitle2Hd;

  public void setLlTopTitle1(LinearLayout ll_top_title_1, RelativeLayout iv_close, RelativeLayout rl_top_title_1, RelativeLayout rl_top_title_2) {
    this.ll_top_title_1 = ll_top_title_1;
    this.iv_close = iv_close;
    this.rl_top_title_1 = rl_top_title_1;
    this.rl_top_title_2 = rl_top_title_2;
  }

  public void setPromotional(boolean promotional) {
    this.promotional = promotional;
  }

  boolean botViewType;
  View viewBotH1, viewBotH2;

  public void setBotView(View viewBotH1, View viewBotH2) {
    this.viewBotH1 = viewBotH1;
    this.viewBotH2 = viewBotH2;
  }

  public void setBotViewType(boolean botViewType) {
    this.botViewType = botViewType;
  }

  boolean promotional;

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    Log.d("ScrollDebug", "scrollY=" + scrollY);
    this.scrollY = scrollY;
    // Collapse point = header background height − 20 − status bar − ll_title_2 height −
    // rl_top_title_1 height. At or past it, the compact header and ll_title_3 are shown fully
    // opaque.
    if (scrollY >= ll_top_bg.getMeasuredHeight() - 20 - statusBarHeight - ll_title_2.getMeasuredHeight() - rl_top_title_1.getMeasuredHeight()) {
      ll_top_title_1.setVisibility(View.VISIBLE);
      ll_title_3.setVisibility(View.VISIBLE);
      rl_top_title_2.setVisibility(View.GONE);
      Log.e("aaaaa", "scrollY=" + scrollY);
      setAlphaAllView(ll_title_2, 1);
      setAlphaAllView(ll_top_title_1, 1);
      setAlphaAllView(view_title_2_bot, 1);
    } else if (scrollY >= 0) {//>0 Tab透明渐变
      // At exactly 0, the expanded header is restored. The promotional flag decides whether
      // ll_title_2 stays in the layout as invisible with the llTitle2Hd overlay shown, or is
      // removed.
      if (scrollY == 0) {//0 回到顶部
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
        // Fade grows linearly over 40% of the header background height. Example: a 500 px
        // background gives a 200 px range, so scrollY 100 gives alpha 0.5 and the promotional
        // overlay gets 1 − 1.0 = 0.
        float persent = (float) (scrollY * 1.0f / (ll_top_bg.getMeasuredHeight() * 0.4));
        setAlphaAllView(ll_title_2, persent);
        setAlphaAllView(ll_top_title_1, persent);
        setAlphaAllView(view_title_2_bot, persent);
        Log.e("aaaaa", "persent1=" + persent);
        if (promotional) {
          llTitle2Hd.setVisibility(View.VISIBLE);
          setAlphaAllView(llTitle2Hd, 1 - persent * 2);
        }
      }
    }
    // Tab highlight: each section's top is offset by topH. The evaluate threshold is checked
    // first, then configure, and everything below falls back to notice. When both thresholds are
    // passed, evaluate wins.
    int topH = ll_top_bg.getMeasuredHeight() - ll_top_title_1.getMeasuredHeight() - 20;
    if (scrollY >= topH + tv_evaluate_list.getTop()) {
      tv_notice_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
      tv_notice_top.setTypeface(null, Typeface.NORMAL);
      tv_configure_top.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
      tv_configure_top.setTypeface(null, Typeface.NORMAL);
      tv_evaluate_top.setTextColor(ContextCompat.getColor(activity, R.color.c_030303));
      tv_evaluate_top.setTypeface(null, Typeface.BOLD);

      view_notice_top.setVisibility(View.GONE);
      view_configure_top.setVisibility(View.GONE);
      view_evaluate_top.setVisibility(View.VISIBLE);
    } else if (scrollY >= topH + ll_configure_list.getTop()) {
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
    // The pinned tab copy appears once scrollY passes the in-page tab's top shifted by the header
    // background minus the fixed header parts.
    if (scrollY >= ll_tab.getTop() + ll_top_bg.getMeasuredHeight() - 20 - ll_title_3.getMeasuredHeight() - iv_close.getMeasuredHeight() - statusBarHeight) {
      ll_tab_top.setVisibility(View.VISIBLE);
    } else {
      ll_tab_top.setVisibility(View.GONE);
    }
  }

  /**
   * Only the upper bound is capped at 1. Values below 0 are passed to setAlpha unchanged.
   */
  public static void setAlphaAllView(View view, float value) {
    if (view == null) {
      return;
    }
    if (value > 1) {
      value = 1;
    }
    view.setAlpha(value);
  }

  public interface OnScrollListener {
    void onScroll(int scrollX, int scrollY);
  }

  public interface OnScrollBottomListener {
    void scrollToBottom();
  }


  private OnScrollBottomListener listener;

  public void onScrollViewScrollToBottom(OnScrollBottomListener listener) {
    this.listener = listener;
  }

  public interface OnScrollHD {
    void OnScrollHD(int scrollY);
  }

  public interface OnScrollDate {
    void OnScrollDate();
  }

  public void onScrollViewScrollToDate(OnScrollDate dateListener) {
    this.dateListener = dateListener;
  }

  private int calCount;
  /**
   * 是否触摸
   **/
  private boolean isDown;


  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // While no finger is down, each scroll change restarts the timer, so it fires only after a
    // fling has been still for 100 ms.
    if (!isDown) {
      scrollCountTimer.cancel();
      scrollCountTimer.start();
    }

    View view = this.getChildAt(0);
    // Bottom is reached when the viewport's bottom edge equals the content height. calCount counts
    // consecutive callbacks at the bottom, so the listener fires only on the first one. It resets
    // once the view leaves the bottom.
    if (this.getHeight() + this.getScrollY() == view.getHeight()) {
      calCount++;
      if (calCount == 1) {
        if (listener != null) {
          listener.scrollToBottom();
        }
      }
    } else {
      calCount = 0;
    }
  }


  /**
   * Runs for 100 ms with 1 ms ticks, and the ticks do nothing; only onFinish matters, acting as a
   * delayed one-shot that cancel/start pairs keep postponing.
   */
  private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
      if (mIsSlideHorizontally) {//上滑状态时松开强制滚动到指定高度,以展示tab
        // Snap point S = header background − 20 − ll_title_2 − status bar − iv_close heights.
        // Example: 600 − 20 − 80 − 60 − 44 = 396. At scrollY ≤ 396, an upward swipe snaps to 396
        // and any other gesture snaps to 0.
        if (scrollY <= ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight()) {
          smoothScrollTo(0, ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight());
        }
      } else {
        if (scrollY <= ll_top_bg.getMeasuredHeight() - 20 - ll_title_2.getMeasuredHeight() - statusBarHeight - iv_close.getMeasuredHeight()) {
          ReboundScrollView2.this.smoothScrollTo(0, 0);
        }
      }


      // When botViewType is false, the first finish only sets it to true and hides nothing.
      // Afterwards, each finish hides whichever bottom views are visible, then scrolls up by 1 px
      // to move the page after the hide.
      if (botViewType) {
        boolean action = false;
        if (viewBotH1.getVisibility() == View.VISIBLE) {
          viewBotH1.setVisibility(View.GONE);
          action = true;
        }
        if (viewBotH2.getVisibility() == View.VISIBLE) {
          viewBotH2.setVisibility(View.GONE);
          action = true;
        }
        if (action) {
          ReboundScrollView2.this.smoothScrollTo(0, scrollY - 1);
        }
      } else {
        botViewType = true;
      }

    }
  };

}
