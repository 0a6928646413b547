/*
 * Connects each field of the special-offer row holder to its view in the inflated item layout, and
 * later clears them again. The constructor runs once per holder, through ButterKnife.bind, and
 * looks up every view by its resource id. unbind nulls the same fields and drops the held target,
 * after which the binding cannot be used again.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SpecialOfferListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private SpecialOfferListAdapter.ViewHolder target;

    /**
     * Each lookup is a required one: if the layout lacks an id, ButterKnife throws here and puts
     * the quoted field name in the error. So a layout edit that drops a view fails when the row is
     * created, not later at bind time.
     */
    public SpecialOfferListAdapter$ViewHolder_ViewBinding(SpecialOfferListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        // The two separator lines are fetched as plain View with no type check, since the holder
        // declares them as View.
        target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
        target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
        target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
        target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.llLable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
        target.llR = Utils.findRequiredViewAsType(source, R.id.ll_r, "field 'llR'", LinearLayout.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvCarOver = Utils.findRequiredViewAsType(source, R.id.tv_car_over, "field 'tvCarOver'", TextView.class);
        target.llCarOver = Utils.findRequiredViewAsType(source, R.id.ll_car_over, "field 'llCarOver'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpecialOfferListAdapter.ViewHolder target = this.target;
        // A second call finds the target already null and fails here instead of silently nulling
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarname = null;
        target.tvFlag = null;
        target.tvFlagLine = null;
        target.tvFlag2 = null;
        target.tvFlag2Line = null;
        target.tvFlag3 = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.llLable = null;
        target.tvRmb = null;
        target.tvPrice = null;
        target.tvDay = null;
        target.tvOriginal = null;
        target.llR = null;
        target.ivCar = null;
        target.tvCarOver = null;
        target.llCarOver = null;
    }
}
