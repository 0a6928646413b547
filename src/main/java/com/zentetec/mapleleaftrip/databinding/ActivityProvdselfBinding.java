/*
 * Declares the binding type for activity_provdself. It holds four views found by id, including the
 * photo container llImgs, plus a @Bindable ViolationDetailBean and static inflate and bind entry
 * points. The forms without a component pass DataBindingUtil's default component on to the
 * deprecated forms. Those give the layout id to ViewDataBinding and return the binding of the
 * inflated or wrapped view.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for R.layout.activity_provdself. Same bound fields as ActivityProvdfyBinding; the
 * photos go into llImgs from code, since the layout cannot express a list of views.
 */
public abstract class ActivityProvdselfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvRule;

  /**
   * Set through the subclass's setter; getViolationDetailBean2 reads it back.
   */
  @Bindable
  protected ViolationDetailBean mViolationDetailBean2;

  /**
   * The views come in the order ivType, llImgs, scrollview, tvRule, and a subclass must pass them
   * in that order.
   */
  protected ActivityProvdselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, LinearLayout llImgs, NestedScrollView scrollview, TextView tvRule) {
    // The local field count is passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.llImgs = llImgs;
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
  public static ActivityProvdselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root as a child. With false, root, if given,
    // only supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvdselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProvdselfBinding>inflateInternal(inflater, R.layout.activity_provdself, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProvdselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvdselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the layout's root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityProvdselfBinding>inflateInternal(inflater, R.layout.activity_provdself, null, false, component);
  }

  public static ActivityProvdselfBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_provdself, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProvdselfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_provdself, and the result is cast to this type.
    return (ActivityProvdselfBinding)bind(component, view, R.layout.activity_provdself);
  }
}
