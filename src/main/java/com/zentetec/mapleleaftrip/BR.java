/*
 * Each number here must match an entry in the app mapper's InnerBrLookup, which turns it back into
 * the variable's name.
 */
package com.zentetec.mapleleaftrip;

/**
 * Ids of the bindable variables of the app's data-binding layouts, as the binding compiler numbers
 * them: 0 is "every property", the variables follow in name order. The Impl classes in databinding
 * use these numbers in setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int violationDetailBean = 1;

  public static final int violationDetailBean2 = 2;
}
