/*
 * Declares the binding for the activity_pendvds layout: seven views that carry ids as final
 * fields, one bindable ViolationDetailBean variable, and static inflate and bind factories. The
 * views include a RecyclerView and several layout containers. A subclass implements
 * setViolationDetailBean2 and decides how the bean reaches the views, and the static methods
 * return that instance cast to this type. The variable has the same name and type as in
 * ActivityPendvdfyBinding, so callers set a detail bean the same way on either screen.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

public abstract class ActivityPendvdsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAddpic;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvRule;

  /**
   * Holds the bean passed to the abstract setter. The getter returns it directly, and it is null
   * until a bean is set.
   */
  @Bindable
  protected ViolationDetailBean mViolationDetailBean2;

  protected ActivityPendvdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, LinearLayout llBot, RelativeLayout rlSelf, RelativeLayout rlTop,
      RecyclerView rvAddpic, NestedScrollView scrollview, TextView tvRule) {
    // The parent keeps the component, root and local field count, while this constructor stores
    // the seven views in the order it receives them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llBot = llBot;
    this.rlSelf = rlSelf;
    this.rlTop = rlTop;
    this.rvAddpic = rvAddpic;
    this.scrollview = scrollview;
    this.tvRule = tvRule;
  }

  public abstract void setViolationDetailBean2(@Nullable ViolationDetailBean ViolationDetailBean2);

  @Nullable
  public ViolationDetailBean getViolationDetailBean2() {
    return mViolationDetailBean2;
  }

  @NonNull
  public static ActivityPendvdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendvdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendvdsBinding>inflateInternal(inflater, R.layout.activity_pendvds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendvdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendvdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityPendvdsBinding>inflateInternal(inflater, R.layout.activity_pendvds, null, false, component);
  }

  public static ActivityPendvdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendvdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the parent class's bind. The view is expected to be the root of an
    // activity_pendvds layout.
    return (ActivityPendvdsBinding)bind(component, view, R.layout.activity_pendvds);
  }
}
