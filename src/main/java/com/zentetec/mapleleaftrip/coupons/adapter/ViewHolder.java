/*
 * Builds and reuses row holders for lists that recycle a convertView. get either inflates a new
 * row, which tags its root with its own holder, or reads the holder back from the tag of a
 * recycled row. getView looks each child up by id once and caches it, and the setters fetch views
 * through it and return this so calls can be chained. The position is stored only when a holder is
 * created; get does not update it when a row is reused.
 */
package com.zentetec.mapleleaftrip.coupons.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    private Context context;
    /**
     * Cache of child views by id, filled on first lookup of each id.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        this.context = context;

        // The tag is how get finds this holder again from a reused row.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // The convertView must be a root built here, or the tag cast fails.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss searches the row once and stores the result, so later calls skip findViewById.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment with a ClassCastException.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 为TextView设置字体大小
     */
    public ViewHolder setTextSize(int viewId, int size) {
        TextView view = getView(viewId);
        // TextView.setTextSize with one argument treats the value as scaled pixels.
        view.setTextSize(size);
        return this;
    }

    public ViewHolder setWidth(int viewId, int width) {
        TextView view = getView(viewId);
        view.setWidth(width);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setRlBackgroundColor(int viewId, int color, int radius, Context context) {
        RelativeLayout view = getView(viewId);
        // A filled shape with a fixed 10-pixel corner radius and a 5-pixel stroke in the fill
        // color, so the border blends into the fill.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(5, color);
        view.setBackgroundDrawable(gradientDrawable);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
