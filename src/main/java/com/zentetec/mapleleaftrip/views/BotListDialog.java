/*
 * Shows a bottom sheet with a fixed list of category strings, which onCreate builds and hands to
 * BotListAdapter together with the current name. Picking a row passes that row's name to
 * MyDialogClick and closes the sheet, while the cancel view only closes it. Touching outside the
 * sheet does not close it. setName updates both this dialog and the adapter, so it depends on
 * onCreate having already created the adapter.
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
import com.zentetec.mapleleaftrip.adapter.BotListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BotListDialog extends Dialog {
    String TAG = "BotListDialog";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String name = "";
    MyDialogClick myDialogClick;
    Context mcontext;
    BotListAdapter adapter;
    private List<String> dataLists = new ArrayList<>();


    public BotListDialog(@NonNull Context context, String name, MyDialogClick myDialogClick) {
        super(context, R.style.SelectChangeCarDialog);
        this.mcontext = context;
        this.name = name;
        this.myDialogClick = myDialogClick;

    }

    /**
     * Call only after onCreate: adapter is assigned there and is null until then.
     */
    public void setName(String names) {
        this.name = names;
        adapter.setName(names);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_bot);
        // Only outside touches are disabled here; setCancelable is not called, so a back press can
        // still cancel the sheet.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度设为屏幕宽度
         */
        WindowManager m = getWindow().getWindowManager();

        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        p.width = d.getWidth();
        getWindow().setAttributes(p);
        // Eight fixed entries; their order determines the row positions the adapter reports.
        dataLists.add("押金或支付相关");
        dataLists.add("长租业务相关");
        dataLists.add("短租业务相关");
        dataLists.add("服务相关");
        dataLists.add("保险理赔相关");
        dataLists.add("违章处理相关");
        dataLists.add("软件相关");
        dataLists.add("其他");
        recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        // The adapter receives the name given to the constructor, and setName can later change it.
        adapter = new BotListAdapter(mcontext, dataLists, name);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BotListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int i, String name) {
                // Forwards the name the adapter reports for the tapped row rather than its index,
                // then closes the sheet.
                myDialogClick.Click(name);
                dismiss();

            }
        });
    }

    public interface MyDialogClick {
        public void Click(String str);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
