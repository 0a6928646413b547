/*
 * Shows a fixed list of five numbered violation-handling rules in a single TextView. initView
 * joins the rule strings into one text and displays it.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.os.Bundle;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;

public class ViolationRuleActivity extends BaseMvpActivity {
    TextView tv_rule;
    /**
     * Each rule string already carries its number, so the joined text needs no numbering logic.
     */
    String input = "1.用车期间如产生违章，均由承租方承担。";
    String input2 = "2.如承租方选择自行处理，需在选在“用户自行处理”当日起，15天内处理完毕，并保留好相关凭证。";
    String input3 = "3.如超时未处理违章，将从违章押金中扣除违章罚款及相关服务费，剩余退还。";
    String input4 = "4.如押金不足以抵偿全部损失，出租方有权根据实际损失向承租方追偿。";
    String input5 = "5.如承租方15日内未选择“自行处理”或“青松协助处理”则视为承租方接受“其他方式处理”，标准按公示的标准执行。";

    /**
     * A field, so each call to initView appends to the text that is already there instead of
     * starting fresh.
     */
    StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violationrule);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        // A blank line separates consecutive rules, and nothing is added after the fifth.
        stringBuffer.append(input).append("\n\n").append(input2).append("\n\n").
                append(input3).append("\n\n").append(input4).append("\n\n").append(input5);
        tv_rule.setText(stringBuffer.toString());
    }
}
