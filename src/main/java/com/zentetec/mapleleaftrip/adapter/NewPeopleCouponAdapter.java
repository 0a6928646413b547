/*
 * Lists new-user coupons in a RecyclerView, one row per DataBean. Each bind applies a font from
 * the app assets to the title and name. It then shows one of two price blocks by coupon type: a
 * discount block for type "1" and a cut-price block for every other type.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NewPeopleCouponBean;

import java.util.ArrayList;
import java.util.List;

public class NewPeopleCouponAdapter extends RecyclerView.Adapter<NewPeopleCouponAdapter.ViewHolder> {
    private Context context;
    private List<NewPeopleCouponBean.DataBean> dataLists = new ArrayList<>();

    public NewPeopleCouponAdapter(Context context, List<NewPeopleCouponBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        return  dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_people_coupon,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);
        // The font is read from the assets on every bind, and Typeface.createFromAsset throws a
        // RuntimeException if the file is absent.
        Typeface mTypeface = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/Reducto SSi.ttf"
        );

        viewHolder.tvTitle.setTypeface(mTypeface);
        viewHolder.tvName.setTypeface(mTypeface);

        // Appending an empty string turns a null value into the text "null" rather than failing.
        viewHolder.tvTitle.setText(dataLists.get(i).getCouponTypeName()+"");
        viewHolder.tvName.setText(dataLists.get(i).getCouponName()+"");

        // Exactly one block is visible after a bind. Type "1" shows llYh with the discount and
        // hides llMj, and any other value does the reverse with the cut price.
        if(dataLists.get(i).getCouponType().equals("1")){
            viewHolder.llYh.setVisibility(View.VISIBLE);
            viewHolder.llMj.setVisibility(View.GONE);
            viewHolder.tvDiscount.setText(dataLists.get(i).getDiscount()+"");
        }else{
            viewHolder.llYh.setVisibility(View.GONE);
            viewHolder.llMj.setVisibility(View.VISIBLE);
            viewHolder.tvMoney.setText(dataLists.get(i).getCutPrice()+"");
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.ll_yh)
        LinearLayout llYh;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_mj)
        LinearLayout llMj;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
