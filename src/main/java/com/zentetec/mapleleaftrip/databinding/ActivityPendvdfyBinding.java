/*
 * Declares the binding for the activity_pendvdfy layout: three views that carry ids as final
 * fields, one bindable ViolationDetailBean variable, and static factories that inflate the layout
 * or bind an existing view. ActivityPendvdfyBindingImpl fills the views and implements the setter.
 * Callers obtain an instance from inflate or bind, then pass a bean to setViolationDetailBean2 to
 * fill the screen's texts.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

public abstract class ActivityPendvdfyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvRule;

  /**
   * Backing field for the bindable variable. The getter returns it directly, and the subclass
   * setter assigns it before scheduling a rebind.
   */
  @Bindable
  protected ViolationDetailBean mViolationDetailBean2;

  protected ActivityPendvdfyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, NestedScrollView scrollview, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.scrollview = scrollview;
    this.tvRule = tvRule;
  }

  public abstract void setViolationDetailBean2(@Nullable ViolationDetailBean ViolationDetailBean2);

  @Nullable
  public ViolationDetailBean getViolationDetailBean2() {
    return mViolationDetailBean2;
  }

  @NonNull
  public static ActivityPendvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload behaves like the component
    // overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendvdfyBinding>inflateInternal(inflater, R.layout.activity_pendvdfy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendvdfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityPendvdfyBinding>inflateInternal(inflater, R.layout.activity_pendvdfy, null, false, component);
  }

  public static ActivityPendvdfyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendvdfyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the parent class's bind. The view is expected to be the root of an
    // activity_pendvdfy layout.
    return (ActivityPendvdfyBinding)bind(component, view, R.layout.activity_pendvdfy);
  }
}
