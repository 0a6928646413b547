/*
 * Shows a list of rental car products in a RecyclerView, one row per DataBean, with an image,
 * names, seat count, energy and power types, a tag strip and a review summary. Rows come from one
 * layout and are filled entirely in onBindViewHolder, which reads the shared cars list by
 * position. The image URL is built by prefixing the ossurl field that the caller sets. Tags and
 * the review text are rebuilt from the bean on every bind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CardbagGetproductListBean;
import com.zentetec.mapleleaftrip.views.FlowLayout;

import java.util.List;

public class NewCarListAdapter2 extends RecyclerView.Adapter<NewCarListAdapter2.ViewHolder> {

    private Context context;
    private List<CardbagGetproductListBean.DataBean> cars;
    /**
     * Joined as a plain string prefix to each product image path, so it has to be set before rows
     * are bound.
     */
    private String ossurl;

    public NewCarListAdapter2(Context context, List<CardbagGetproductListBean.DataBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    @Override
    public int getItemCount() {
        return  cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_list_2,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Marks the holder as not recyclable, so RecyclerView does not hand this row to another
        // position.
        viewHolder.setIsRecyclable(false);
        Glide.with(context).load(ossurl + cars.get(i).getProductImage()).into(viewHolder.itemImage);
        viewHolder.tvCarModelName.setText(cars.get(i).getCarModelName()+"");
        viewHolder.tvSeatNumber.setText(cars.get(i).getSeatNumber()+"");
        viewHolder.tvOutputVolume.setText(cars.get(i).getEnergyType());
        viewHolder.tvOutputVolume2.setText(cars.get(i).getPowerType());
        viewHolder.itemTvTitle.setText(cars.get(i).getProductName()+"");

        // Labels arrive as one comma-separated string: "A,B,C" gives three tags, a value without
        // commas gives one, and split drops trailing empty pieces.
        String s=cars.get(i).getLabelName()+"";
        String[] cts=s.split(",");

        // Clearing first keeps tags from an earlier bind out of the strip. The icon view always
        // comes first, followed by one text view per label.
        viewHolder.flowLayout.removeAllViews();
        viewHolder.flowLayout.addView(buildLayoutView2());
        for(int j=0;j<cts.length;j++){
            viewHolder.flowLayout.addView(buildLayoutView(cts[j] ));
        }

        if(cars.get(i).getNumberOfEvaluations()==0){
            viewHolder.tvEvaluate.setText("暂无评价");
        }else{
            String sl="";
            // Counts are bucketed by integer division: 57 shows as 57, 348 as 300+, 2450 as 2000+,
            // and 25000 as 2 followed by the 万+ suffix.
            if(cars.get(i).getNumberOfEvaluations()>=1&&cars.get(i).getNumberOfEvaluations()<100){
                sl=""+cars.get(i).getNumberOfEvaluations();
            }else if(cars.get(i).getNumberOfEvaluations()>=100&&cars.get(i).getNumberOfEvaluations()<1000){
                sl=cars.get(i).getNumberOfEvaluations()/100+"00+";
            }else if(cars.get(i).getNumberOfEvaluations()>=1000&&cars.get(i).getNumberOfEvaluations()<10000){
                sl=cars.get(i).getNumberOfEvaluations()/1000+"000+";
            }else if(cars.get(i).getNumberOfEvaluations()>=10000){
                sl=cars.get(i).getNumberOfEvaluations()/10000+"万+";
            }
            // A rate of zero or below leaves out the percentage prefix, so only the count text is
            // shown.
            if(cars.get(i).getPositiveReviewRate()>0){
                viewHolder.tvEvaluate.setText(cars.get(i).getPositiveReviewRate()+"%好评 "+sl+"条评价");
            }else{
                viewHolder.tvEvaluate.setText(""+sl+"条评价");
            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.tv_output_volume_2)
        TextView tvOutputVolume2;

        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so
         * these fields must stay non-private and their ids must exist in the row layout.
         */
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    // 动态构建布局 Layout 1
    private  View buildLayoutView(String t) {
        // With a null parent, the root's layout_ attributes in item_text_3 are not applied before
        // the view is added to the flow layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView tv = (TextView)view.findViewById(R.id.item_tv);
        tv.setText(t);
        return  view;
    }

    private  View buildLayoutView2() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        return  view;
    }
}
