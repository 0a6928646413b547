/*
 * Shows a bottom-anchored, full-width confirmation sheet for invoice details. The constructor
 * chosen decides whether a personal name or a company name and number is stored. onCreate then
 * inflates the layout, binds the views and shows either the name row or the two company rows, with
 * the bill type and mailbox shown in both cases. Tapping the confirm view dismisses the sheet and
 * then calls the optional ClickYes callback. The fields are read only in onCreate, so they must be
 * set through a constructor before the dialog is shown.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

public class BotBillAffirmDialog extends Dialog {
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.tv_company_number)
    TextView tvCompanyNumber;
    @BindView(R.id.rl_company_number)
    RelativeLayout rlCompanyNumber;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.tv_yes_dialog)
    TextView tvYesDialog;

    Context context;
    String billType;
    String name;
    String companyName;
    String companyNumber;

    String mailbox;
    private BotBillAffirmDialog.ClickYes clickYes;
    /**
     * Personal-title variant: the company fields stay null, so onCreate shows the name row
     * whenever the name is non-empty.
     */
    public BotBillAffirmDialog(Context context, String billType, String name, String mailbox, BotBillAffirmDialog.ClickYes clickYes) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.billType = billType;
        this.name = name;
        this.mailbox = mailbox;
        this.clickYes = clickYes;
    }

    /**
     * Company-title variant: name stays null, which sends onCreate into the company branch and
     * hides the name row.
     */
    public BotBillAffirmDialog(Context context, String billType, String companyName,String companyNumber, String mailbox, BotBillAffirmDialog.ClickYes clickYes) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.billType = billType;
        this.companyName = companyName;
        this.companyNumber = companyNumber;

        this.mailbox = mailbox;
        this.clickYes = clickYes;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bot_yes_bill);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView because the view fields are looked up in the inflated
        // content; before this line every bound field is null.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度铺满，高度自适应
         */
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
        tvBillType.setText(billType);
        // Takes the company branch when name is null or empty. For example, the company
        // constructor leaves name null, so both company rows are shown and the name row is removed
        // from the layout with GONE.
        if(!(name!=null&&!name.equals(""))){
            tvCompanyName.setText(companyName);
            tvCompanyNumber.setText(companyNumber);
            rlName.setVisibility(View.GONE);
            rlCompanyName.setVisibility(View.VISIBLE);
            rlCompanyNumber.setVisibility(View.VISIBLE);
        }else{
            tvName.setText(name);
            rlName.setVisibility(View.VISIBLE);
            rlCompanyName.setVisibility(View.GONE);
            rlCompanyNumber.setVisibility(View.GONE);
        }

        tvMailbox.setText(mailbox);
    }

    @OnClick(R.id.tv_yes_dialog)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_yes_dialog){
            // Dismisses before calling back, so the callback runs while the sheet is already
            // closing; with a null callback the tap only closes it.
            dismiss();
            if(clickYes!=null){
                clickYes.onClick();
            }
        }
    }
    public interface ClickYes {
        void onClick();
    }
}
