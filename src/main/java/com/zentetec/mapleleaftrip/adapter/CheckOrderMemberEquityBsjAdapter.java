/*
 * Adds nothing to CheckOrderMemberEquityAdapter: the constructor only forwards the context and the
 * member grade list, so every behaviour comes from the parent class.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;

import com.zentetec.mapleleaftrip.model.ProductDetail;

import java.util.List;

/**
 * 保时捷订单页面 会员权益
 * The member rights of the Porsche check-order page: the same rights, rows and taps as on the
 * self-drive page (CheckOrderMemberEquityAdapter).
 */
public class CheckOrderMemberEquityBsjAdapter extends CheckOrderMemberEquityAdapter {

    public CheckOrderMemberEquityBsjAdapter(Context context, List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans) {
        super(context, listBeans);
    }
}
