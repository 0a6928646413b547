/*
 * Declares the binding type for the processed-violation layout. It keeps the three views found by
 * id, holds the ViolationDetailBean in a @Bindable field, and offers static inflate and bind entry
 * points. The forms without a component pass DataBindingUtil's default component on to the
 * deprecated forms, which hand the layout id to ViewDataBinding. ActivityProvdfyBindingImpl
 * supplies the setter and the actual binding of the texts.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

/**
 * Binding for R.layout.activity_provdfy, a processed violation. Besides the fields of the
 * pending screens it shows xq_wzstate and xq_wzmode (slots 12 and 13).
 */
public abstract class ActivityProvdfyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvRule;

  /**
   * Written by the implementation's setter and read there by executeBindings.
   */
  @Bindable
  protected ViolationDetailBean mViolationDetailBean2;

  protected ActivityProvdfyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, NestedScrollView scrollview, TextView tvRule) {
    // The local field count goes straight to ViewDataBinding; ActivityProvdfyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.scrollview = scrollview;
    this.tvRule = tvRule;
  }

  /**
   * Implementations must store the bean, mark it dirty and request a rebind. The getter below only
   * returns the stored field.
   */
  public abstract void setViolationDetailBean2(@Nullable ViolationDetailBean ViolationDetailBean2);

  @Nullable
  public ViolationDetailBean getViolationDetailBean2() {
    return mViolationDetailBean2;
  }

  @NonNull
  public static ActivityProvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProvdfyBinding>inflateInternal(inflater, R.layout.activity_provdfy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProvdfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root is inflated without a parent to resolve its layout
    // parameters, and the result is attached nowhere.
    return ViewDataBinding.<ActivityProvdfyBinding>inflateInternal(inflater, R.layout.activity_provdfy, null, false, component);
  }

  public static ActivityProvdfyBinding bind(@NonNull View view) {
    // Wraps an already inflated view of activity_provdfy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProvdfyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_provdfy, and the result is cast to this type.
    return (ActivityProvdfyBinding)bind(component, view, R.layout.activity_provdfy);
  }
}
