/*
 * Feeds a ListView from one of two lists, chosen once by isList in the constructor. getCount,
 * getItem and getView all read stores when isList is true and lists when it is false, so only the
 * chosen list has to be non-null. Rows reuse item_two_line with a holder kept in the view's tag,
 * and hours formats the time span for both kinds.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.StoreList;

import java.util.List;

/**
 * Stores of the store search in one of two forms: the delivery places of the city (isList) or the
 * stores found by name. Each row shows name, address and opening hours, the city in front of the
 * address.
 */
public class StoreSearchListAdapter extends BaseAdapter {
    private Context context;
    private List<StoreList.DataBean> stores;
    private List<SearchStoreList.DataBean> lists;
    private String city;
    private boolean isList;

    public StoreSearchListAdapter(Context context, List<StoreList.DataBean> stores, List<SearchStoreList.DataBean> lists, String city, boolean isList) {
        this.context = context;
        this.stores = stores;
        this.lists = lists;
        // A null city is stored as empty, so the address line never starts with "null".
        this.city = city == null ? "" : city;
        this.isList = isList;
    }

    @Override
    public int getCount() {
        // The count must come from the same list that getItem and getView read for this mode.
        return isList ? stores.size() : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return isList ? stores.get(position) : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isList) {
            StoreList.DataBean store = stores.get(position);
            holder.tvTitle.setText(store.getPlaceName());
            // The city goes straight in front of the address with no space: city "X" and address
            // "Y" give "XY". A null address leaves only the city.
            holder.tvContent.setText(city + (store.getPlaceAddress() == null ? "" : store.getPlaceAddress()));
            holder.tvRight.setText(hours(store.getStartBusiness(), store.getEndBusiness()));
        } else {
            SearchStoreList.DataBean shop = lists.get(position);
            holder.tvTitle.setText(shop.getShopName());
            holder.tvContent.setText(city + (shop.getShopAdress() == null ? "" : shop.getShopAdress()));
            holder.tvRight.setText(hours(shop.getStartBusiness(), shop.getEndBusiness()));
        }
        return convertView;
    }

    /**
     * "09:00-18:00", or nothing where the store gives no hours.
     */
    private static String hours(String start, String end) {
        // A null or empty start gives empty text whatever the end is. With start "09:00" and a
        // null end, the result is "09:00-".
        if (start == null || start.isEmpty()) {
            return "";
        }
        return start + "-" + (end == null ? "" : end);
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
        }
    }
}
