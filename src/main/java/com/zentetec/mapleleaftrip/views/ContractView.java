/*
 * Builds a clickable row holding a contract name and passes taps to a ClickContract callback.
 * Callers construct it with the name and the callback, call creat, and add the returned view to
 * their own container.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * One row of the order's signed contracts: the contract's name, and a tap that asks the caller to
 * open it.
 */
public class ContractView {
    Context context;
    String contractName;
    ClickContract clickContract;

    /**
     * Only stores the arguments. The view is built anew each time creat is called.
     */
    public ContractView(Context context, String contractName, ClickContract clickContract) {
        this.context = context;
        this.contractName = contractName;
        this.clickContract = clickContract;
    }

    /*点击合同*/
    public interface ClickContract {
        void clickContract();
    }

    public View creat() {
        // Inflated with no parent, so the row's layout params come from the container it is later
        // added to.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contract_item, null);
        TextView tvContractName = view.findViewById(R.id.tv_contract_name);
        // A null name shows as empty text.
        tvContractName.setText(contractName == null ? "" : contractName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickContract != null) {
                    clickContract.clickContract();
                }
                // The tap is tracked whether or not a callback was given.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }
}
