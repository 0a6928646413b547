/*
 * Full-width centred dialog that shows a remote image and offers two ways out. The close icon only
 * dismisses the dialog. Tapping the image dismisses it and opens MyVipWebActivity with
 * userCenterUrl, type 0 and the title 会员中心. Because both outside touches and cancel are turned
 * off, the user has to tap one of these two views. The image is loaded with Glide, skipping both
 * memory and disk caches, so it is fetched again each time the dialog is created.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.MyVipWebActivity;

public class VipImageDialog  extends Dialog {
    Context context;
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    String userCenterUrl = "";
    String imageUrl = "";
    @BindView(R.id.image)
    ImageView image;
    /**
     * Stores both URLs; onCreate loads imageUrl, and a tap on the image hands userCenterUrl to the
     * next screen.
     */
    public VipImageDialog(Context context, int theme,String userCenterUrl,String imageUrl) {
        super(context, theme);
        this.context = context;
        this.userCenterUrl=userCenterUrl;
        this.imageUrl =imageUrl;
    }

    protected VipImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

    @OnClick(R.id.image)
    public void onClick2() {
        // Dismissing first closes the dialog before the web page starts.
        dismiss();
        Intent intent = new Intent(context, MyVipWebActivity.class);
        // Sends the URL, type 0 and the title as intent extras under the keys url, type and title.
        intent.putExtra("url",userCenterUrl);
        intent.putExtra("type",0);
        intent.putExtra("title","会员中心");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_vip);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Together with the previous line, this blocks both outside touches and the back key from
        // closing the dialog.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Matches the parent's width; the height follows the image.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT ;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Skips both caches, so each creation downloads the image again instead of reusing a
        // stored copy.
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.gif_loading)   // 加载占位图
                .fallback(R.drawable.gif_loading) // url为空的时候,显示的图片
                .error( R.drawable.gif_loading) // 加载失败显示图片
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(image);
    }
    @Override
    public void show() {
        super.show();

    }


    @Override
    public void dismiss() {
        super.dismiss();

    }
}
