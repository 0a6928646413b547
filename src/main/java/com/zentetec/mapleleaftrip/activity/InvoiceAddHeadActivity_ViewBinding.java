/*
 * Connects InvoiceAddHeadActivity's annotated fields to views found by id under a root view and
 * sends clicks on five of those views to its onViewClicked. The constructor must find every view
 * or it fails. The clickable views are also kept in this class's own fields so unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and it may run only
 * once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InvoiceAddHeadActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null value to detect a second
     * call.
     */
    private InvoiceAddHeadActivity target;

    /**
     * Each clickable view is held here as well, so unbind can remove its listener after the
     * activity's fields have been nulled.
     */
    private View viewBtnBack;
    private View viewTvElse;
    private View viewTvOk;
    private View viewLlDevelop;
    private View viewIvDefault;

    /**
     * Uses the window's decor view as the root for lookups, so it has to run after setContentView
     * has installed the layout.
     */
    public InvoiceAddHeadActivity_ViewBinding(InvoiceAddHeadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Finds every view under source by id. A missing id, or a view of the wrong class, makes
     * findRequiredView, castView or findRequiredViewAsType throw, and the description string names
     * the field in the message.
     */
    public InvoiceAddHeadActivity_ViewBinding(final InvoiceAddHeadActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found untyped, cast into the activity field, saved, and given a
        // listener. DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the first one, then passes the clicked view to onViewClicked so the activity can
        // switch on its id.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler go through findRequiredViewAsType, which finds and casts in
        // one step and keeps no extra reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_else, "field 'tvElse' and method 'onViewClicked'");
        target.tvElse = Utils.castView(view, R.id.tv_else, "field 'tvElse'", TextView.class);
        viewTvElse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        target.radioGroupId = Utils.findRequiredViewAsType(source, R.id.radioGroupId, "field 'radioGroupId'", RadioGroup.class);
        target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
        target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'etCompanyNumber'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
        target.etCompanyBankAddress = Utils.findRequiredViewAsType(source, R.id.et_company_bank_address, "field 'etCompanyBankAddress'", EditText.class);
        target.etCompanyBankNumber = Utils.findRequiredViewAsType(source, R.id.et_company_bank_number, "field 'etCompanyBankNumber'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.llMainBot = Utils.findRequiredViewAsType(source, R.id.ll_main_bot, "field 'llMainBot'", LinearLayout.class);
        target.tvDevelop = Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'tvDevelop'", TextView.class);
        target.ivDevelop = Utils.findRequiredViewAsType(source, R.id.iv_develop, "field 'ivDevelop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_develop, "field 'llDevelop' and method 'onViewClicked'");
        target.llDevelop = Utils.castView(view, R.id.ll_develop, "field 'llDevelop'", LinearLayout.class);
        viewLlDevelop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
        target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        viewIvDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceAddHeadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvElse = null;
        target.titleRl = null;
        target.tvOk = null;
        target.rbEnterprise = null;
        target.rbPersonal = null;
        target.radioGroupId = null;
        target.etPersonalName = null;
        target.llPersonal = null;
        target.etCompanyName = null;
        target.etCompanyNumber = null;
        target.etCompanyAddress = null;
        target.etCompanyPhone = null;
        target.etCompanyBankAddress = null;
        target.etCompanyBankNumber = null;
        target.etRemark = null;
        target.llCompany = null;
        target.llMainBot = null;
        target.tvDevelop = null;
        target.ivDevelop = null;
        target.llDevelop = null;
        target.ivDefault = null;

        // Listeners are removed through the saved view references, since the activity's own fields
        // were nulled just above.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvElse.setOnClickListener(null);
        viewTvElse = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewLlDevelop.setOnClickListener(null);
        viewLlDevelop = null;
        viewIvDefault.setOnClickListener(null);
        viewIvDefault = null;
    }
}
