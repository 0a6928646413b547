/*
 * Binds one ViolationDetailBean to the eleven TextViews of the pending-violation screen. The
 * public constructor lets mapBindings collect the view tree into a 19-slot array. It hands the
 * id-found views in slots 12 to 18 to ActivityPendvdsBinding and keeps slots 0 to 11 as private
 * fields. setViolationDetailBean2 (or setVariable) stores the bean, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits under the object's lock and copies
 * each field of bean.getData() into its TextView. mDirtyFlags is the only shared state, and every
 * read or write of it is synchronized on this.
 */
package com.zentetec.mapleleaftrip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

public class ActivityPendvdsBindingImpl extends ActivityPendvdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to bind.
        sIncludes = null;
        // Same eleven bound TextViews as activity_pendvdfy (slots 1 to 11); the views found by id
        // follow from 12 on.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot. The private constructor reads the same numbers
        // back as array indices, so both must change together.
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.tv_rule, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.rl_top, 15);
        sViewsWithIds.put(R.id.rv_addpic, 16);
        sViewsWithIds.put(R.id.ll_bot, 17);
        sViewsWithIds.put(R.id.rl_self, 18);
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

    public ActivityPendvdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, the highest slot 18 plus one. A new slot needs a larger count, or
        // its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPendvdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange always returns false. Each cast must match the type of the view behind
        // that slot's id.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (NestedScrollView) bindings[14]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag through which mapBindings found the bound view, now that the view is held
        // in a field.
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
        // Attaches this binding to the root view, so DataBindingUtil.getBinding on that root
        // returns it.
        setRootTag(root);
        // Schedules a first full pass, so the TextViews are set even if no bean is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the invalidate-all bit. executeBindings tests 0x3, so this and
                // a bean change trigger the same full pass. It also replaces the all-ones start
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter call until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is BR.violationDetailBean2. Any other id returns false and changes nothing.
        if (2 == variableId) {
            // Any non-null object that is not a ViolationDetailBean throws ClassCastException
            // here. Null is accepted and clears the views on the next pass.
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
            // OR keeps a pending invalidate-all bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding under id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        // Only schedules executeBindings, so several setter calls made before it runs share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to react to, because the binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A setter call during this pass
            // therefore sets them again and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataXqOrderNumber = null;
        java.lang.String xqAction = null;
        java.lang.String xqArea = null;
        java.lang.String xqCarNumber = null;
        java.lang.String xqCity = null;
        java.lang.String xqCode = null;
        java.lang.String xqDate = null;
        java.lang.String xqFen = null;
        java.lang.String xqMoney = null;
        java.lang.String xqOrderdate = null;
        java.lang.String xqProductName = null;
        com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean DataBeanData = null;
        // The bean is read into a local once, so all eleven texts in this pass come from the same
        // object.
        com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean violationDetailBean2 = mViolationDetailBean2;

        // Example: after setViolationDetailBean2 the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // texts are read. After invalidateAll they are 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean or null data leaves every string null, so each TextView is cleared.
                if (violationDetailBean2 != null) {
                    // read violationDetailBean2.data
                    DataBeanData = violationDetailBean2.getData();
                }


                // Only data is null-checked. Each getter's value, null included, is written to its
                // TextView as is.
                if (DataBeanData != null) {
                    // read violationDetailBean2.data.xq_OrderNumber
                    dataXqOrderNumber = DataBeanData.getXq_OrderNumber();
                    // read violationDetailBean2.data.xq_Orderdate
                    xqOrderdate = DataBeanData.getXq_Orderdate();
                    // read violationDetailBean2.data.xq_ProductName
                    xqProductName = DataBeanData.getXq_ProductName();
                    // read violationDetailBean2.data.xq_CarNumber
                    xqCarNumber = DataBeanData.getXq_CarNumber();
                    // read violationDetailBean2.data.xq_city
                    xqCity = DataBeanData.getXq_city();
                    // read violationDetailBean2.data.xq_area
                    xqArea = DataBeanData.getXq_area();
                    // read violationDetailBean2.data.xq_date
                    xqDate = DataBeanData.getXq_date();
                    // read violationDetailBean2.data.xq_action
                    xqAction = DataBeanData.getXq_action();
                    // read violationDetailBean2.data.xq_code
                    xqCode = DataBeanData.getXq_code();
                    // read violationDetailBean2.data.xq_fen
                    xqFen = DataBeanData.getXq_fen();
                    // read violationDetailBean2.data.xq_money
                    xqMoney = DataBeanData.getXq_money();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 1 to 11 hold, in turn, order number, order date, product name, car number,
            // city, area, date, action, code, fen and money. TextViewBindingAdapter.setText leaves
            // a view untouched when its text is unchanged.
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
