/*
 * Shows a centred dialog with a swipeable pager of activity pictures taken from an FYActivityBean.
 * onCreate copies the bean's data into a local list that backs both the pager adapter and the page
 * counter, so the number of pages and the counter always agree. Picture taps report the page
 * position and the close icon reports a close, both through ToClick; tapping outside does not
 * close it. The owner sets contextDestroy when its screen goes away, which stops both show and
 * picture loading.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FYActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动弹窗：可左右滑动的活动图片，点图片进入活动（toClick），点关闭收起（toClose）。
 */
public class FYActivityDialog extends Dialog {

    /**
     * Callbacks to the dialog's owner; position is the zero-based page index of the tapped
     * picture.
     */
    public interface ToClick {
        void toClick(int position);

        void toClose();
    }

    /**
     * Kept as an Activity so isFinishing can be checked before Glide loads and before show.
     */
    private Activity context;
    private FYActivityBean fyActivityBean;
    private ToClick toClick;
    /** 页面已销毁时不再加载图片 */
    private boolean contextDestroy = false;
    private ViewPager viewPager;
    private TextView tvIndex;

    public FYActivityDialog(Activity context, int themeResId, FYActivityBean fyActivityBean, ToClick toClick) {
        super(context, themeResId);
        this.context = context;
        this.fyActivityBean = fyActivityBean;
        this.toClick = toClick;
    }

    public void setContextDestroy(boolean contextDestroy) {
        this.contextDestroy = contextDestroy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fy_activity);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, only as tall as the content, and centred on screen.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        viewPager = findViewById(R.id.vp_activity);
        tvIndex = findViewById(R.id.tv_index);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toClick != null) {
                    toClick.toClose();
                }
            }
        });

        // A fresh list, so a null bean or null data leaves an empty pager with count 0 instead of
        // failing.
        final List<FYActivityBean> list = new ArrayList<>();
        if (fyActivityBean != null && fyActivityBean.getData() != null) {
            list.addAll(fyActivityBean.getData());
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // A new ImageView per page; the pager keeps only nearby pages, and destroyItem
                // removes the rest from the container.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // When the activity is finishing or marked destroyed, the page is still added but
                // no Glide load is started on the dead context.
                if (!contextDestroy && !context.isFinishing()) {
                    Glide.with(context).load(getImageUrl(list.get(position)))
                            .placeholder(R.drawable.gif_loading)
                            .error(R.drawable.gif_loading)
                            .into(imageView);
                }
                // position is captured per page, so the callback gets the index of the page that
                // was built, for example 2 for the third picture.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toClick != null) {
                            toClick.toClick(position);
                        }
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, list.size());
            }
        });
        // Sets the counter for the first page, because onPageSelected fires only on later page
        // changes.
        showIndex(0, list.size());
    }

    /**
     * Shows the one-based page number over the total; for example, position 0 of 3 gives "1/3".
     * With zero or one picture the counter is hidden.
     */
    private void showIndex(int position, int size) {
        if (size > 1) {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText((position + 1) + "/" + size);
        } else {
            tvIndex.setVisibility(View.GONE);
        }
    }

    /** 图片地址：相对地址前面拼上 ossurl */
    private String getImageUrl(FYActivityBean item) {
        // Only called for items in the list, which is non-empty only when fyActivityBean is
        // non-null, so reading its ossurl below never meets a null bean.
        String imageUrl = item.getImageUrl() == null ? "" : item.getImageUrl();
        // Anything starting with "http" (https too) is taken as a full address. A relative path
        // like "a/b.png" becomes ossurl + "a/b.png". With no ossurl the path is used as it is.
        if (!imageUrl.startsWith("http") && fyActivityBean.getOssurl() != null) {
            imageUrl = fyActivityBean.getOssurl() + imageUrl;
        }
        return imageUrl;
    }

    @Override
    public void show() {
        // Skips showing over an activity that is finishing or marked destroyed.
        if (contextDestroy || context.isFinishing()) {
            return;
        }
        super.show();
    }
}
