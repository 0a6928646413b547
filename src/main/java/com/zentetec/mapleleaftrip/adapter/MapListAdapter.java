/*
 * Shows search results from the Baidu map SDK as list rows with a name and an address, and marks
 * only the first result with an icon.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.zentetec.mapleleaftrip.R;

import java.util.List;

public class MapListAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> addressLists;

    public MapListAdapter(Context context, List<PoiInfo> addressLists) {
        this.context = context;
        this.addressLists = addressLists;
    }

    @Override
    public int getCount() {
        return addressLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over between positions and the icon only ever needs hiding, never re-showing.
        View view = LayoutInflater.from(context).inflate(R.layout.map_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_addrname.setText(addressLists.get(position).getName());
        viewHolder.tv_addrdetail.setText(addressLists.get(position).getAddress());
        // Only position 0 keeps the icon at its layout visibility; every later row removes it from
        // the layout with GONE.
        if (position != 0) {
            viewHolder.iv_map_now.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * A plain holder whose fields are filled by binding it to the row view; it is not stored on
     * the view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_map_now)
        ImageView iv_map_now;
        @BindView(R.id.tv_addrname)
        TextView tv_addrname;
        @BindView(R.id.tv_addrdetail)
        TextView tv_addrdetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
