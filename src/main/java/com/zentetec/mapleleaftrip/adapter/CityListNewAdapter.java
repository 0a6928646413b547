/*
 * Shows a city picker as a list of CityListBean rows, each either a letter group or an index row,
 * chosen by getType. A group row shows its letter and a nested 4-column grid of city names taken
 * from SortModel entries. A city tap is reported as the group's row position plus the city's index
 * within that group. The index row shows an 8-column grid of letters, and a tap on one scrolls the
 * outer RecyclerView passed to the constructor. Its two labels are filled through AppUtils.setData
 * with fallback texts and a color.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CityListBean;
import com.zentetec.mapleleaftrip.model.SortModel;
import com.zentetec.mapleleaftrip.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CityListNewAdapter extends RecyclerView.Adapter {
    /**
     * View type codes. Unknown bean types map to 0, which onCreateViewHolder treats like
     * VIEW_TYPE_CELL.
     */
    private static int VIEW_TYPE_CELL = 3000;
    private static int VIEW_TYPE_FOOTER = 2000;
    private OnItemClickLitener mOnItemClickLitener;

    private Context context;
    private List<CityListBean> dataBeanList;
    /**
     * Outer list that holds these rows. The index row scrolls it, and its layout manager must be a
     * LinearLayoutManager or a subclass such as GridLayoutManager, or the cast on tap fails.
     */
    private RecyclerView recyclerView;

    public CityListNewAdapter(RecyclerView recyclerView, Context context, List<CityListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bean type 0 selects a group row and 1 the index row; any other type yields 0.
        switch (dataBeanList.get(position).getType()) {
            case 0:
                return VIEW_TYPE_CELL;
            case 1:
                return VIEW_TYPE_FOOTER;
                default:
                    return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The else branch inflates the group layout too, so a row with an unknown type still
        // renders as a group row.
        if (viewType == VIEW_TYPE_CELL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_zm, parent, false);
            return new FootWHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdV, int position) {
        if (holdV instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holdV;
            // A new GridLayoutManager and CityListTextAdapter are created on every bind, so a
            // recycled holder never shows the previous group's cities.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            viewHolder.rlCityList.setLayoutManager(gridLayoutManager);
            List<String> listN = new ArrayList<>();
            // Each element of getList() is cast to SortModel and only its name is kept. The nested
            // adapter gets plain strings in the same order, and an element of another class throws
            // ClassCastException.
            for(int i = 0; i < dataBeanList.get(position).getList().size(); i++){
                listN.add(((SortModel) dataBeanList.get(position).getList().get(i)).getName());
            }
            CityListTextAdapter textAdapter = new CityListTextAdapter(context, listN);
            viewHolder.rlCityList.setAdapter(textAdapter);

            viewHolder.tvZm.setText(dataBeanList.get(position).getZm());

            //回调方法
            if (mOnItemClickLitener != null) {
                textAdapter.setOnItemClickListener(new CityListTextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int p) {
                        // position is the outer row given to this bind and p the index within that
                        // group's names. For example, the third city in row 2 reports
                        // onItemClick(2, 2).
                        mOnItemClickLitener.onItemClick(position,p);
                    }
                });

            }
        } else if (holdV instanceof FootWHolder) {
            FootWHolder viewHolder = (FootWHolder) holdV;

            // AppUtils.setData receives a key, the target view, a fallback text and a color. Here
            // the fallbacks are 索引 and 选择城市, both in #030303.
            AppUtils.setData(context, "CITY_SELECTION_TEXT_INDEX", viewHolder.tv_sy, "索引", "#030303");
            AppUtils.setData(context, "CITY_SELECTION_TEXT_SELECTION_CITY", viewHolder.tv_xz_cs, "选择城市", "#030303");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
            viewHolder.rcZmList.setLayoutManager(gridLayoutManager);
            // The letters come straight from this row's getListZm, with no copying or filtering.
            CityListTextZmAdapter textAdapter = new CityListTextZmAdapter(context, dataBeanList.get(position).getListZm());
            viewHolder.rcZmList.setAdapter(textAdapter);

            //回调方法
            textAdapter.setOnItemClickListener(new CityListTextZmAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset (position+1, 0);
                }
            });
        }

    }


    /**
     * Group row holder. Its ids must exist in item_city_list, which is also used for unknown view
     * types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_zm)
        TextView tvZm;
        @BindView(R.id.rl_city_list)
        RecyclerView rlCityList;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Index row holder, whose views are bound from item_city_zm.
     */
    public class FootWHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_zm_list)
        RecyclerView rcZmList;
        @BindView(R.id.tv_sy)
        TextView tv_sy;
        @BindView(R.id.tv_xz_cs)
        TextView tv_xz_cs;

        public FootWHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the outer group row and f the city's index inside that group's name list.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position,int f);
    }
}
