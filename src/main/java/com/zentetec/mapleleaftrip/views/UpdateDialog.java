/*
 * Shows an update prompt built from the version name and message given to the constructor, and
 * reports the user's choice through the ToUpdate callback. onCreate sets the layout, lets
 * ButterKnife fill the view fields, sizes the window to its content and then fills in the texts.
 * When isUpdate is 1 the close icon is hidden, so the update button is the only choice offered.
 * The close icon calls toClose and dismisses the dialog. The update button only calls toUpdate and
 * leaves the dialog open, so the caller decides what happens next.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpdateDialog  extends Dialog {
    Context context;
    @BindView(R.id.tv_versionname)
    TextView tvVersionname;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.iv_update_close)
    ImageView ivUpdateClose;
    String versionname;
    String message;
    ToUpdate toUpdate;
    private int isUpdate;//升级类型（0：升级但不强制用户升级，1：强制用户升级）

    /**
     * Stores every value that onCreate later reads; none of them are used until the dialog is
     * first shown.
     */
    public UpdateDialog(Context context, int theme, String versionname, String message, ToUpdate toUpdate,int isUpdate) {
        super(context, theme);
        this.context = context;
        this.versionname = versionname;
        this.message = message;
        this.toUpdate = toUpdate;
        this.isUpdate=isUpdate;
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update);
        // Binding must come after setContentView, because it looks the ids up in the inflated
        // layout; the field accesses below depend on it.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Both dimensions follow the layout's content rather than the screen size.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);

        // For example, versionname "2.3.1" displays as 发现新版本(V2.3.1).
        tvVersionname.setText("发现新版本(V"+versionname+")");
        tvMessage.setText(message);
        // Only the value 1 hides the icon; 0 or any other value leaves it visible.
        ivUpdateClose.setVisibility(isUpdate==1?View.GONE:View.VISIBLE);
        ivUpdateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdate.toClose();
                dismiss();
                // The click is reported to analytics after the callback has run and the dialog has
                // been dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The generated UpdateDialog_ViewBinding calls this through a debouncing listener on
     * btn_update.
     */
    @OnClick(R.id.btn_update)
    public void onClick() {
        toUpdate.toUpdate();
    }

    /**
     * Implemented by the caller: toUpdate runs for the update button, and toClose runs for the
     * close icon, just before the dialog dismisses itself.
     */
    public interface ToUpdate {
        void toUpdate();
        void toClose();

    }
}
