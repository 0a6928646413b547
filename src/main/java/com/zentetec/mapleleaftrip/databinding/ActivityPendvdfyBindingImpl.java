/*
 * Fills the activity_pendvdfy screen from a ViolationDetailBean. The constructor maps the layout's
 * views into a 15-slot array, and setViolationDetailBean2 or invalidateAll then mark the binding
 * dirty and request a rebind. executeBindings later copies eleven string fields of the bean's data
 * into eleven text views. A single long, mDirtyFlags, is the state shared between the setters and
 * executeBindings, and every access to it synchronizes on the instance. The id views are exposed
 * through the parent class, while the root layout and the text views stay private here.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

public class ActivityPendvdfyBindingImpl extends ActivityPendvdfyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the three id views to slots 12, 13 and 14 of the bindings array, after slots 0
        // to 11, which hold the root and the eleven text views. The constructor reads the views
        // back by these same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.tv_rule, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityPendvdfyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots: the highest index in sViewsWithIds, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPendvdfyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (NestedScrollView) bindings[14]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried in the layout, now that the view has been mapped
        // to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings writes all eleven texts even
        // before a bean is set. With no bean, those texts are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings treats it the same as a bean
                // change because it tests both bits with the mask 0x3; for example, 0x2 & 0x3
                // gives 2, which is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false without touching state, and
        // an object of another type passed with id 2 fails the cast.
        if (2 == variableId) {
            setViolationDetailBean2((ViolationDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViolationDetailBean2(@Nullable ViolationDetailBean ViolationDetailBean2) {
        this.mViolationDetailBean2 = ViolationDetailBean2;
        synchronized(this) {
            // Setting bit 0x1 under the lock makes the next executeBindings reread the bean. For
            // example, flags 0x1 masked with 0x3 give 1, which is non-zero, so the texts refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before scheduling the rebind, so observers learn of the
        // change even though the views update later.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a local field count of 0, so no fields are observed and this always
        // reports that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during binding
            // then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xqOrderdate = null;
        java.lang.String xqFen = null;
        java.lang.String xqCity = null;
        java.lang.String xqArea = null;
        com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean DataBeanData = null;
        java.lang.String xqMoney = null;
        java.lang.String xqAction = null;
        java.lang.String xqCarNumber = null;
        java.lang.String dataXqOrderNumber = null;
        java.lang.String xqProductName = null;
        java.lang.String xqDate = null;
        com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean violationDetailBean2 = mViolationDetailBean2;
        java.lang.String xqCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean or null data leaves every string null. setText with null then
                // empties all eleven views rather than keeping the old text.
                if (violationDetailBean2 != null) {
                    // read violationDetailBean2.data
                    DataBeanData = violationDetailBean2.getData();
                }


                if (DataBeanData != null) {
                    // read violationDetailBean2.data.xq_OrderNumber
                    dataXqOrderNumber = DataBeanData.getXq_OrderNumber();
                    // read violationDetailBean2.data.xq_Orderdate
                    xqOrderdate = DataBeanData.getXq_Orderdate();
                    // read violationDetailBean2.data.xq_money
                    xqMoney = DataBeanData.getXq_money();
                    // read violationDetailBean2.data.xq_CarNumber
                    xqCarNumber = DataBeanData.getXq_CarNumber();
                    // read violationDetailBean2.data.xq_code
                    xqCode = DataBeanData.getXq_code();
                    // read violationDetailBean2.data.xq_city
                    xqCity = DataBeanData.getXq_city();
                    // read violationDetailBean2.data.xq_date
                    xqDate = DataBeanData.getXq_date();
                    // read violationDetailBean2.data.xq_action
                    xqAction = DataBeanData.getXq_action();
                    // read violationDetailBean2.data.xq_fen
                    xqFen = DataBeanData.getXq_fen();
                    // read violationDetailBean2.data.xq_ProductName
                    xqProductName = DataBeanData.getXq_ProductName();
                    // read violationDetailBean2.data.xq_area
                    xqArea = DataBeanData.getXq_area();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes each string to its view by slot: order number to 1, order date to 2, product
            // name to 3, car number to 4, city to 5, area to 6, date to 7, action to 8, code to 9,
            // fen to 10 and money to 11.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataXqOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, xqFen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, xqMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, xqOrderdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, xqProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, xqCarNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, xqCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, xqArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, xqDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, xqAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, xqCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): violationDetailBean2
        flag 1 (0x2L): null
    flag mapping end*/
}
