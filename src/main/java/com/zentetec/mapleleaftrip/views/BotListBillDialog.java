/*
 * Shows a bottom sheet that lists invoice-title entries in a RecyclerView, with its width set to
 * the display width. In onCreate the caller's list is handed to BotListBillAdapter. Tapping an
 * item forwards its position to the ClickYes callback, refreshes the list and closes the sheet.
 * Tapping the confirm view closes the sheet and calls onClick. Both callback methods go to the
 * single ClickYes instance passed to the constructor.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.BotListBillAdapter;
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;

import java.util.ArrayList;
import java.util.List;

public class BotListBillDialog extends Dialog {
    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_yes_dialog)
    TextView tvYesDialog;
    private String name = "";
    Context mcontext;
    BotListBillAdapter adapter;
    private BotListBillDialog.ClickYes clickYes;
    private List<InvoiceHeadListBean.DataBean> dataLists = new ArrayList<>();

    public BotListBillDialog(@NonNull Context context, List<InvoiceHeadListBean.DataBean> dataLists, BotListBillDialog.ClickYes clickYes) {
        super(context, R.style.SelectChangeCarDialog);
        this.mcontext = context;
        this.clickYes = clickYes;
        // Replaces the empty default with the caller's list; the adapter receives this same
        // reference in onCreate.
        this.dataLists = dataLists;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_bot_bill);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度设为屏幕宽度
         */
        WindowManager m = getWindow().getWindowManager();

        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Sets the window width in pixels from the default display's width; the height keeps
        // whatever the window attributes already hold.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new BotListBillAdapter(mcontext, dataLists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BotListBillAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int i) {
               // With a null callback, tapping a row neither refreshes the list nor closes the
               // sheet.
               if (clickYes!=null){
                   clickYes.onItemClick(i);
                   // Refreshes the rows after the callback, so any change the callback made to the
                   // shared list is redrawn before the sheet closes.
                   adapter.notifyDataSetChanged();
                   dismiss();
               }
            }
        });




    }

    @OnClick(R.id.tv_yes_dialog)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_yes_dialog){
           // Dismisses first, then calls onClick if a callback was given.
           dismiss();
            if(clickYes!=null){
                clickYes.onClick();
            }
        }
    }
    public interface ClickYes {
        void onClick();
        void onItemClick(int i);
    }
}
