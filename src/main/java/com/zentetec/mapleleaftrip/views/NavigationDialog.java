/*
 * Shows a bottom sheet with one row per map app, each tied to its own NavigationBean. setRow hides
 * a row and its divider unless the bean says the app is shown, and every row click goes to
 * onClick, which hands that row's bean to Action. With an Action set, closing after a choice is
 * left to the callback; only a missing Action makes the dialog dismiss itself.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NavigationBean;

/**
 * 导航方式选择：底部弹出，只列出可用的地图（NavigationBean.isShow()），每种地图带各自坐标系的起终点。
 */
public class NavigationDialog extends Dialog implements View.OnClickListener {

    /**
     * Each method receives the bean passed in for that map; toCancel is called for the cancel row.
     */
    public interface Action {
        void toBD(NavigationBean nb);

        void toGD(NavigationBean nb);

        void toTX(NavigationBean nb);

        void toCancel();
    }

    private Action action;
    /**
     * One bean per map row, null allowed; a null bean hides its row.
     */
    private NavigationBean nbBd, nbGd, nbTx;

    public NavigationDialog(Activity context, int themeResId, Action action,
                            NavigationBean nbBd, NavigationBean nbGd, NavigationBean nbTx) {
        super(context, themeResId);
        this.action = action;
        this.nbBd = nbBd;
        this.nbGd = nbGd;
        this.nbTx = nbTx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_route_navigation);
        // Bottom gravity with full width and content height places the dialog along the screen's
        // lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);

        setRow(R.id.tv_baidu, R.id.view_baidu, nbBd);
        setRow(R.id.tv_gaode, R.id.view_gaode, nbGd);
        setRow(R.id.tv_tengxun, R.id.view_tengxun, nbTx);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void setRow(int textId, int lineId, NavigationBean nb) {
        TextView textView = findViewById(textId);
        View line = findViewById(lineId);
        // A null bean counts as not shown; the divider follows the text, so no stray line remains.
        boolean show = nb != null && nb.isShow();
        textView.setVisibility(show ? View.VISIBLE : View.GONE);
        line.setVisibility(show ? View.VISIBLE : View.GONE);
        // Registered even when the row is hidden; a GONE view gets no taps, so only shown rows
        // reach onClick.
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (action == null) {
            dismiss();
            return;
        }
        // Any id that is not one of the three map rows, which here means tv_cancel, ends in
        // toCancel.
        int id = v.getId();
        if (id == R.id.tv_baidu) {
            action.toBD(nbBd);
        } else if (id == R.id.tv_gaode) {
            action.toGD(nbGd);
        } else if (id == R.id.tv_tengxun) {
            action.toTX(nbTx);
        } else {
            action.toCancel();
        }
    }
}
