/*
 * Supplies up to seven day cells from a product's rice_date entries, each showing weekday, day of
 * month and price. Days whose timestamp falls before the end date given to the constructor get a
 * yellow round frame and the c_F2DBC3 text color. Each cell is built from scratch, with no view
 * reuse.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarAdapter extends BaseAdapter {

    private ProductDetail dates;
    private Context context;
    /**
     * End date as a timestamp from DateFormatUtils.str2Long, compared with each day's timestamp in
     * getView.
     */
    long endDate;

    public CalendarAdapter(Context context, ProductDetail dates, String endDate) {
        this.context = context;
        this.dates = dates;
        this.endDate = DateFormatUtils.str2Long(endDate, true);
    }

    @Override
    public int getCount() {
        // Caps the count at seven: ten dates give 7, three dates give 3.
        return dates.getRice_date().size() <= 7 ? dates.getRice_date().size() : 7;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The passed-in view is replaced by a newly inflated one, so styling from an earlier day
        // never carries over and the non-highlighted case needs no reset.
        view = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
        ViewHolder holder = new ViewHolder(view);
        Calendar calendar = Calendar.getInstance();
        long tiemStamp = DateFormatUtils.str2Long(dates.getRice_date().get(position).getDate(), false);
        Date date = new Date(tiemStamp);
        calendar.setTime(date);
        // Strictly earlier only: a day equal to endDate keeps the layout's default style.
        if (tiemStamp < endDate) {
            holder.tv_day.setBackgroundResource(R.drawable.yellow_round_frame);
            holder.tv_money_icon.setTextColor(ContextCompat.getColor(context, R.color.c_F2DBC3));
            holder.tv_price.setTextColor(ContextCompat.getColor(context, R.color.c_F2DBC3));
        }
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The 周 prefix is then removed,
        // so a label such as 周三 shows as 三.
        String mouth = DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK));
        mouth = mouth.replace("周", "");
        holder.tv_weekend.setText(mouth);
        holder.tv_day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        holder.tv_price.setText(CommonUtils.doubleTrans(dates.getRice_date().get(position).getPrice()));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_weekend)
        TextView tv_weekend;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_money_icon)
        TextView tv_money_icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
