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

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

/**
 * Binding for R.layout.activity_violationdetail. Only views with ids are exposed as fields, and
 * violationDetailBean is the one bindable variable.
 */
public abstract class ActivityViolationdetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout llSel;

  @NonNull
  public final RelativeLayout rlFy;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvRule;

  @Bindable
  protected ViolationDetailBean mViolationDetailBean;

  protected ActivityViolationdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, LinearLayout llSel, RelativeLayout rlFy, RelativeLayout rlSelf,
      NestedScrollView scrollview, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llSel = llSel;
    this.rlFy = rlFy;
    this.rlSelf = rlSelf;
    this.scrollview = scrollview;
    this.tvRule = tvRule;
  }

  /**
   * Implementations must store the bean, mark it dirty and request a rebind. The getter below only
   * returns the stored field.
   */
  public abstract void setViolationDetailBean(@Nullable ViolationDetailBean ViolationDetailBean);

  @Nullable
  public ViolationDetailBean getViolationDetailBean() {
    return mViolationDetailBean;
  }

  @NonNull
  public static ActivityViolationdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViolationdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViolationdetailBinding>inflateInternal(inflater, R.layout.activity_violationdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViolationdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViolationdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViolationdetailBinding>inflateInternal(inflater, R.layout.activity_violationdetail, null, false, component);
  }

  public static ActivityViolationdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViolationdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_violationdetail, and the result is cast to this type.
    return (ActivityViolationdetailBinding)bind(component, view, R.layout.activity_violationdetail);
  }
}
