/*
 * Supplies hot-car rows to a list widget through BaseAdapter. getCount reports the data list size,
 * and getView builds each row by inflating home_car_item, binding a new ViewHolder and filling its
 * image, name, price and three labels from the DataBean at that position. Both the data list and
 * the URL list are kept by reference and read again on every call. getItem and getItemId carry no
 * data, so callers reach items only through the list they passed in.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import java.util.List;

public class HomeCarAdapter extends BaseAdapter {
    /**
     * Indexed directly by position in getView, so every position asked for must be below its size.
     */
    private List<HotCar.DataBean> homeCarLists;
    private Context context;
    /**
     * Only element 0 is read, as the prefix of every image URL; an empty list makes getView throw.
     */
    private List<String> ossUrl;

    public HomeCarAdapter(Context context, List<HotCar.DataBean> homeCarLists, List<String> ossUrl) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        this.ossUrl = ossUrl;
    }

    @Override
    public int getCount() {
        return homeCarLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position and never looks at the data list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored: every call inflates a new row and binds a new
        // holder.
        view = LayoutInflater.from(context).inflate(R.layout.home_car_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        //使用Glide框架加载图片
        Glide.with(context).load(ossUrl.get(0) + homeCarLists.get(i).getPRODUCT_IMAGE()).into(viewHolder.iv_home_car);
        viewHolder.tv_home_carname.setText(homeCarLists.get(i).getPRODUC_TNAME());
        viewHolder.tv_home_carprice.setText(CommonUtils.doubleTrans(homeCarLists.get(i).getBasicsPrice()));
        viewHolder.tv_label1.setText(homeCarLists.get(i).getPRODUCT_TYPE_NAME());
        // Label 2 shows output volume and gearbox together in a single text, with nothing placed
        // between them.
        viewHolder.tv_label2.setText(homeCarLists.get(i).getOUTPUT_VOLUME() + homeCarLists.get(i).getVARIABLE_BOX());
        viewHolder.tv_label3.setText(homeCarLists.get(i).getSEAT_NUMBER());
        return view;
    }

    /**
     * Fields stay package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_home_car)
        ImageView iv_home_car;
        @BindView(R.id.tv_home_carname)
        TextView tv_home_carname;
        @BindView(R.id.tv_home_carprice)
        TextView tv_home_carprice;
        @BindView(R.id.tv_label1)
        TextView tv_label1;
        @BindView(R.id.tv_label2)
        TextView tv_label2;
        @BindView(R.id.tv_label3)
        TextView tv_label3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
