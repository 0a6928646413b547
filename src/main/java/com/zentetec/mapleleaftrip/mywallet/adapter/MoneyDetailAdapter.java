/*
 * Feeds a RecyclerView with money-flow rows, header rows and a bottom row. getItemViewType maps
 * each DataBean's type to one of three view-type ids, onCreateViewHolder inflates a layout and
 * holder for that id, and onBindViewHolder fills the holder. For an ordinary row, the bind step
 * sums the item's payment lines per pay type and turns each non-empty group into a
 * MoneyDetailHighlightBean. buildLayoutView then renders each bean as a chip in the row's
 * FlowLayout. The adapter-wide type string decides which chips are drawn highlighted, and it can
 * be changed at any time through setType.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MoneyDetailHighlightBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MoneyDetailBean;
import com.zentetec.mapleleaftrip.utils.CalcUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder picks its branch with instanceof checks.
 */
public class MoneyDetailAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's list object, so later changes the
     * caller makes to that list appear once the RecyclerView is notified. It must not be null,
     * because getItemCount calls size() on it.
     */
    private List<MoneyDetailBean.DataBean> dataLists = new ArrayList<>();
    private Context context;
    /**
     * Label of the pay method to highlight. onBindViewHolder compares it with equals, so it must
     * be non-null whenever a row that builds chips is bound.
     */
    private String type;
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. They are static
     * and not final, so reassigning one changes it for every instance of this adapter.
     */
    private static int VIEW_TYPE = 100;//不同的显示样式
    private static int VIEW_TYPE_TOP = 200;
    private static int VIEW_TYPE_BOTTOM = 300;

    public MoneyDetailAdapter(Context context, List<MoneyDetailBean.DataBean> dataLists, String type) {
        this.context = context;
        this.dataLists = dataLists;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Only stores the value. Rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * Maps DataBean.getType() as follows: 0 gives VIEW_TYPE (100), 1 gives VIEW_TYPE_TOP (200) and
     * 2 gives VIEW_TYPE_BOTTOM (300).
     */
    @Override
    public int getItemViewType(int position) {
        int m = dataLists.get(position).getType();
        switch (m) {
            case 0:
                return VIEW_TYPE;
            case 1:
                return VIEW_TYPE_TOP;
            case 2:
                return VIEW_TYPE_BOTTOM;
            // Any other value yields 0. That matches no id in onCreateViewHolder, so it falls
            // through to the ordinary row layout.
            default:
                return 0;
        }
    }


    /**
     * Every branch inflates against viewGroup with attachToRoot false, so the row keeps the layout
     * params from its XML while the RecyclerView attaches it later.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_detail, viewGroup, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_TOP) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_detail_top, viewGroup, false);
            // Header rows (VIEW_TYPE_TOP) use FootHolder, whose only bound field is tv_text.
            return new FootHolder(view);
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bottom_dd, viewGroup, false);
            // BOTTOMHolder binds no fields, and onBindViewHolder does nothing for it.
            return new BOTTOMHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Branches on the holder class. An ordinary row is filled according to its item's flow type
     * (1, 2, 3, 5, 6 or 7), each with its own source list, sign, icon and text lines, and the
     * chips collected along the way are added to the FlowLayout at the end. A header row shows the
     * item's month, and the bottom row is left as inflated.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof ViewHolder) {
            ViewHolder item = (ViewHolder) viewHolder;
            // Keeps this holder out of the recycled pool, so a row of one flow type is not shown
            // in a holder where another flow type hid tv2, tv3 or tv4. The branches below only
            // ever hide those views and never make them visible again.
            item.setIsRecyclable(false);
            // Clears the chips from an earlier bind of this same holder; without this, a rebind of
            // the position would append a second set.
            item.flowLayout.removeAllViews();

            // Chip models collected by whichever flow-type branch runs and rendered in order by
            // the loop at the end. An item with any other flow type gets no chips.
            List<MoneyDetailHighlightBean> moneyDetailHighlightBeans = new ArrayList<>();
            //1消费 2退款 3充值
            //储值卡
            double amCZK = 0;
            // Per-bind accumulators: each am* holds a summed amount and each num* the line count
            // for one pay type. They start at zero on every bind and are shared by the flow type
            // 1, 2 and 5 branches, of which only one runs for a given item.
            double numCZK = 0;
            //充值
            double amCZ = 0;
            double numCZ = 0;
            //微信
            double amWX = 0;
            double numWX = 0;
            double amWX2 = 0;
            double numWX2 = 0;
            //支付宝
            double amZFB = 0;
            double numZFB = 0;
            //支付宝
            double amZFB2 = 0;
            double numZFB2 = 0;
            //银行卡
            double amYHK = 0;
            double numYHK = 0;
            //充值支付
            double numCZZF = 0;
            // Sum of every line in the item's list, whatever its pay type, so it also includes
            // lines that match none of the pay-type checks below. It becomes the signed amount in
            // tvMoney.
            double totalPrice = 0;

            // Flow type 1 sums the Data_Flowmoney lines. Example: lines (pay type 7, 30), (1, 20)
            // and (2, 5) give totalPrice 55, a stored-value-card chip of 30, and one chip of 25
            // for pay types 1 and 2 merged.
            if (dataLists.get(i).getFlowType() == 1) {//消费
                item.tvType.setText("消费");
                for (int j = 0; j < dataLists.get(i).getData_Flowmoney().size(); j++) {//消费类型
                    totalPrice = CalcUtils.add(totalPrice, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                    // These are separate ifs, but each compares the same pay type with a different
                    // constant, so a line lands in at most one bucket.
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 7) {//储值卡
                        amCZK = CalcUtils.add(amCZK, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numCZK++;
                    }
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 5) {//充值支付
                        amCZ = CalcUtils.add(amCZ, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numCZ++;
                    }
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 1) {//微信
                        amWX = CalcUtils.add(amWX, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numWX++;
                    }
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 3) {//支付宝
                        amZFB = CalcUtils.add(amZFB, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numZFB++;
                    }
                    // Pay types 1 and 2 are summed separately here and merged into one chip below.
                    // Pay types 3 and 6 are merged the same way.
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 2) {//微信
                        amWX2 = CalcUtils.add(amWX2, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numWX2++;
                    }
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 4) {//银行卡
                        amYHK = CalcUtils.add(amYHK, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numYHK++;
                    }
                    if (dataLists.get(i).getData_Flowmoney().get(j).getPayType() == 6) {//支付宝
                        amZFB2 = CalcUtils.add(amZFB2, dataLists.get(i).getData_Flowmoney().get(j).getFlowPrice());
                        numZFB2++;
                    }
                }

                // A chip is built only for a pay type with at least one line. The count decides
                // this, not the amount, so a line of amount 0 still produces a chip.
                if (numCZK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("储值卡支付 ¥" + amCZK);
                    // Highlighting compares the adapter's type with a fixed literal for each pay
                    // type, and this is why type must be non-null here.
                    if (type.equals("储值卡支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }


                if (numCZ != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("充值支付 ¥" + amCZ);
                    if (type.equals("充值支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }

                if (numWX != 0 || numWX2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("微信支付 ¥" + CalcUtils.add(amWX, amWX2));
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numZFB != 0 || numZFB2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("支付宝支付 ¥" + CalcUtils.add(amZFB, amZFB2));
                    if (type.equals("支付宝")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                // The pay type 4 chip never calls setType, so it is drawn with the default flag of
                // a new MoneyDetailHighlightBean.
                if (numYHK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("招商银行小程序 ¥" + amYHK);
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                item.iv_image.setImageResource(R.drawable.image_xf_tu);
                // totalPrice is a double concatenated as is, so it prints in Java's default double
                // text, for example 55.0 for a total of 55.
                item.tvMoney.setText("- ¥" + totalPrice);
                item.tv1.setText("消费时间： " + dataLists.get(i).getDealTime());
                item.tv2.setText("订单编号： " + dataLists.get(i).getSysOrderNum());
                item.tv3.setVisibility(View.GONE);
                item.tv4.setVisibility(View.GONE);
            }

            // Flow type 2 repeats the flow type 1 grouping over Data_FlowmoneyRetreat, with refund
            // wording in the chip titles, a plus sign and the refund icon.
            if (dataLists.get(i).getFlowType() == 2) {//退款
                for (int j = 0; j < dataLists.get(i).getData_FlowmoneyRetreat().size(); j++) {
                    totalPrice = CalcUtils.add(totalPrice, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 7) {//储值卡
                        amCZK = CalcUtils.add(amCZK, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numCZK++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 5) {//充值
                        amCZ = CalcUtils.add(amCZ, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numCZ++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 1) {//微信支付
                        amWX = CalcUtils.add(amWX, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numWX++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 3) {//支付宝
                        amZFB = CalcUtils.add(amZFB, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numZFB++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 2) {//微信支付
                        amWX2 = CalcUtils.add(amWX2, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numWX2++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 4) {//银行卡
                        amYHK = CalcUtils.add(amYHK, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numYHK++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRetreat().get(j).getPayType() == 6) {//支付宝
                        amZFB2 = CalcUtils.add(amZFB2, dataLists.get(i).getData_FlowmoneyRetreat().get(j).getFlowPrice());
                        numZFB2++;
                    }
                }

                if (numCZK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("储值卡退款 ¥" + amCZK);
                    if (type.equals("储值卡支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }

                if (numCZ != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("充值退款 ¥" + amCZ);
                    if (type.equals("充值支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }

                if (numWX != 0 || numWX2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("微信退款 ¥" + CalcUtils.add(amWX, amWX2));
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numZFB != 0 || numZFB2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("支付宝退款 ¥" + CalcUtils.add(amZFB, amZFB2));
                    if (type.equals("支付宝")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numYHK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("招商银行小程序退款 ¥" + amYHK);
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                item.iv_image.setImageResource(R.drawable.image_fk_tu);
                item.tvType.setText("退款");
                item.tvMoney.setText("+ ¥" + totalPrice);
                item.tv1.setText("退款时间： " + dataLists.get(i).getDealTime());
                item.tv2.setText("订单编号： " + dataLists.get(i).getSysOrderNum());
                item.tv3.setVisibility(View.GONE);
                item.tv4.setVisibility(View.GONE);
            }


            // Flow type 3 has no line list. tvMoney adds the item's own getFlowPrice and
            // getGivePrice, while tv2 shows the two parts separately. Example: a flow price of 100
            // and a give price of 20 give a headline total of 120.
            if (dataLists.get(i).getFlowType() == 3) {//充值
                item.iv_image.setImageResource(R.drawable.image_fk_tu_2);
                item.tvType.setText("账户充值");
                item.tvMoney.setText("+ ¥" + CalcUtils.add(Double.valueOf(dataLists.get(i).getFlowPrice()), Double.valueOf(dataLists.get(i).getGivePrice())));
                item.tv1.setText("消费时间： " + dataLists.get(i).getDealTime());
                item.tv2.setText("充值金额： ¥" + dataLists.get(i).getFlowPrice() + "（赠送金额 ¥" + dataLists.get(i).getGivePrice() + "）");
                // This flow type adds exactly one chip, titled with the pay-type label and the
                // flow price only, without the give price.
                MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                String s = "";
                // Pay types 1 and 2 share one label, as in rechargeType. Pay type 4 sets a label
                // but no highlight flag. An unmatched pay type leaves s empty, so the title is
                // just " ¥" followed by the price.
                if (dataLists.get(i).getPayType() == 1) {//微信支付
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    s = "微信支付";
                }
                if (dataLists.get(i).getPayType() == 2) {//微信支付
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    s = "微信支付";
                }
                if (dataLists.get(i).getPayType() == 3) {//支付宝支付
                    if (type.equals("支付宝")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    s = "支付宝支付";
                }
                if (dataLists.get(i).getPayType() == 4) {//银行卡充值
                    s = "招商银行小程序招行支付";
                }
                if (dataLists.get(i).getPayType() == 5) {//充值支付
                    if (type.equals("充值支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    s = "充值支付";
                }
                moneyDetailHighlightBean.setTitle(s + " ¥" + dataLists.get(i).getFlowPrice());
                moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                // tv2 keeps its amount text and stays visible here; only tv3 and tv4 are hidden.
                item.tv3.setVisibility(View.GONE);
                item.tv4.setVisibility(View.GONE);
            }


            // Flow type 5 groups Data_FlowmoneyRefund like the two branches above, except that pay
            // type 5 lines are counted in numCZZF instead of numCZ.
            if (dataLists.get(i).getFlowType() == 5) {//返款
                for (int j = 0; j < dataLists.get(i).getData_FlowmoneyRefund().size(); j++) {
                    totalPrice = CalcUtils.add(totalPrice, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 7) {//储值卡
                        amCZK = CalcUtils.add(amCZK, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numCZK++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 5) {//充值
                        amCZ = CalcUtils.add(amCZ, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numCZZF++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 1) {//微信支付
                        amWX = CalcUtils.add(amWX, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numWX++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 3) {//支付宝
                        amZFB = CalcUtils.add(amZFB, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numZFB++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 2) {//微信支付
                        amWX2 = CalcUtils.add(amWX2, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numWX2++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 4) {//银行卡
                        amYHK = CalcUtils.add(amYHK, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numYHK++;
                    }
                    if (dataLists.get(i).getData_FlowmoneyRefund().get(j).getPayType() == 6) {//支付宝
                        amZFB2 = CalcUtils.add(amZFB2, dataLists.get(i).getData_FlowmoneyRefund().get(j).getFlowPrice());
                        numZFB2++;
                    }
                }

                if (numCZK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("储值卡返款 ¥" + amCZK);
                    if (type.equals("储值卡支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }

                // Gated on numCZZF because this branch counts pay type 5 there, so numCZ stays 0
                // for this flow type.
                if (numCZZF != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("充值返款 ¥" + amCZ);
                    if (type.equals("充值支付")) {
                        moneyDetailHighlightBean.setType(true);

                    } else {
                        moneyDetailHighlightBean.setType(false);

                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }

                if (numWX != 0 || numWX2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("微信返款 ¥" + CalcUtils.add(amWX, amWX2));
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numZFB != 0 || numZFB2 != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("支付宝返款 ¥" + CalcUtils.add(amZFB, amZFB2));
                    if (type.equals("支付宝")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numYHK != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("招商银行小程序返款 ¥" + amYHK);
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                item.iv_image.setImageResource(R.drawable.image_fk_tu);
                item.tvType.setText("返款");
                item.tvMoney.setText("+ ¥" + totalPrice);
                item.tv1.setText("返款时间： " + dataLists.get(i).getDealTime());
                item.tv2.setText("订单编号： " + dataLists.get(i).getSysOrderNum());
                item.tv3.setVisibility(View.GONE);
                item.tv4.setVisibility(View.GONE);
            }

            // Flow type 6 sums Data_WithDrawRecord by apply_channel. Channels 1 and 3 have their
            // own buckets, and every other channel value falls into the third bucket. The status
            // lines come from apply_result.
            if (dataLists.get(i).getFlowType() == 6) {//提现

                item.tvType.setText("提现");
                //微信
                double amWXWITHDRAW = 0;
                double numWXWITHDRAW = 0;
                //支付宝
                double amZFBWITHDRAW = 0;
                double numZFBWITHDRAW = 0;
                //后台线下退款
                double amYHKWITHDRAW = 0;
                double numYHKWITHDRAW = 0;
                // Withdrawal status starts at 1 and takes the apply_result of any record whose
                // result is not 1, so the last such result wins. Example: results 1, 0, 1 leave s
                // at 0 and show the waiting status. All 1s, or no records at all, keep s at 1 and
                // show completed with the deal time.
                int s = 1;
                for (int j = 0; j < dataLists.get(i).getData_WithDrawRecord().size(); j++) {//提现
                    // Amounts here come from getApply_money, not from getFlowPrice as in the other
                    // flow types.
                    totalPrice = CalcUtils.add(totalPrice, dataLists.get(i).getData_WithDrawRecord().get(j).getApply_money());

                    if (dataLists.get(i).getData_WithDrawRecord().get(j).getApply_channel() == 1) {//微信
                        amWXWITHDRAW = CalcUtils.add(amWXWITHDRAW, dataLists.get(i).getData_WithDrawRecord().get(j).getApply_money());
                        numWXWITHDRAW++;
                    } else if (dataLists.get(i).getData_WithDrawRecord().get(j).getApply_channel() == 3) {//后台线下退款
                        amYHKWITHDRAW = CalcUtils.add(amYHKWITHDRAW, dataLists.get(i).getData_WithDrawRecord().get(j).getApply_money());
                        numYHKWITHDRAW++;
                    } else {//支付宝
                        amZFBWITHDRAW = CalcUtils.add(amZFBWITHDRAW, dataLists.get(i).getData_WithDrawRecord().get(j).getApply_money());
                        numZFBWITHDRAW++;
                    }

                    if (dataLists.get(i).getData_WithDrawRecord().get(j).getApply_result() != 1) {
                        s = dataLists.get(i).getData_WithDrawRecord().get(j).getApply_result();
                    }
                }

                if (numWXWITHDRAW != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("微信 ¥" + amWXWITHDRAW);
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                if (numZFBWITHDRAW != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("支付宝 ¥" + amZFBWITHDRAW);
                    if (type.equals("支付宝")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                // The channel 3 chip has no setType call, so it uses the bean's default flag.
                if (numYHKWITHDRAW != 0) {
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("后台线下退款 ¥" + amYHKWITHDRAW);
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                item.tvMoney.setText("- ¥" + totalPrice);
                item.iv_image.setImageResource(R.drawable.image_xf_tu);
                item.tv1.setText("申请提现时间： " + dataLists.get(i).getCreateTime());
                // Withdrawal rows show no order-number line, and tv1 carries the creation time
                // rather than the deal time.
                item.tv2.setVisibility(View.GONE);
                if (s == 1) {
                    item.tv3.setText("提现状态： 完成提现");
                    item.tv4.setText("成功提现时间： " + dataLists.get(i).getDealTime());
                } else {
                    item.tv3.setText("提现状态： 等待提现");
                    item.tv4.setVisibility(View.GONE);
                }
            }
            // Flow type 7 shows the item's own flow price and reads the pay type and name only
            // from the first Data_PleasedBuyRecord entry. That list must hold at least one entry,
            // or get(0) throws IndexOutOfBoundsException.
            if (dataLists.get(i).getFlowType() == 7) {//购买随心租

                item.tvType.setText("随心租购买");
                item.iv_image.setImageResource(R.drawable.image_xf_tu);
                //购买随心租
                item.tvMoney.setText("- ¥" + dataLists.get(i).getFlowPrice());

                // Only pay type 1 gets the first label; every other value gets the second. Neither
                // chip carries an amount.
                if (dataLists.get(i).getData_PleasedBuyRecord().get(0).getPayType() == 1) {//微信支付
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("微信支付");
                    if (type.equals("微信支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                } else {//支付宝支付
                    MoneyDetailHighlightBean moneyDetailHighlightBean = new MoneyDetailHighlightBean();
                    moneyDetailHighlightBean.setTitle("支付宝支付");
                    if (type.equals("支付宝支付")) {
                        moneyDetailHighlightBean.setType(true);
                    } else {
                        moneyDetailHighlightBean.setType(false);
                    }
                    moneyDetailHighlightBeans.add(moneyDetailHighlightBean);
                }
                item.tv1.setText("购买时间： " + dataLists.get(i).getDealTime());
                item.tv2.setText("随心租名称： " + dataLists.get(i).getData_PleasedBuyRecord().get(0).getPleasedName());
                item.tv3.setVisibility(View.GONE);
                item.tv4.setVisibility(View.GONE);
            }
            // Chips are added in the order the branch collected them. For the grouped flow types
            // that order is stored value card, recharge, pay types 1/2, pay types 3/6, then pay
            // type 4.
            for (int b = 0; b < moneyDetailHighlightBeans.size(); b++) {
                item.flowLayout.addView(buildLayoutView(moneyDetailHighlightBeans.get(b)));
            }
        } else if (viewHolder instanceof FootHolder) {
            ((FootHolder) viewHolder).tv_text.setText(dataLists.get(i).getMonth());
        } else if (viewHolder instanceof BOTTOMHolder) {

        }
    }

    /**
     * Maps the pay type of the item at position i to the same labels the flow type 3 branch uses.
     * Pay types 1 and 2 share one label, 3, 4 and 5 each have their own, and any other value
     * returns the empty string. The checks are independent ifs, but the values are distinct, so at
     * most one matches.
     */
    private String rechargeType(int i) {
        String s = "";
        if (dataLists.get(i).getPayType() == 1) {//微信支付
            s = "微信支付";
        }
        if (dataLists.get(i).getPayType() == 2) {//微信支付
            s = "微信支付";
        }
        if (dataLists.get(i).getPayType() == 3) {//支付宝支付
            s = "支付宝支付";
        }
        if (dataLists.get(i).getPayType() == 4) {//银行卡充值
            s = "招商银行小程序招行支付";
        }
        if (dataLists.get(i).getPayType() == 5) {//充值支付
            s = "充值支付";
        }
        return s;
    }

    /**
     * Static holder for ordinary rows. ButterKnife.bind in the constructor fills the annotated
     * fields, so they are usable as soon as the holder exists, and a missing id in the layout
     * makes construction throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)//类型
        TextView tvType;
        @BindView(R.id.tv_money)//金额
        TextView tvMoney;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing adapter. It
     * serves the VIEW_TYPE_TOP rows, whose tv_text receives the item's month.
     */
    public class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tv_text;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no views; the bottom row is displayed exactly as its layout was inflated.
     */
    public class BOTTOMHolder extends RecyclerView.ViewHolder {
        public BOTTOMHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Renders one chip: it inflates a standalone item_text_2 view, sets its text from the bean's
     * title, and picks the highlighted or plain background and text colour from the bean's flag.
     */
    private View buildLayoutView(MoneyDetailHighlightBean clzz) {
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied; the
        // FlowLayout's addView supplies the layout params instead.
        View viewTemp = LayoutInflater.from(context).inflate(R.layout.item_text_2, null);
        TextView textView = (TextView) viewTemp.findViewById(R.id.item_tv);
        textView.setText(clzz.getTitle());

        // The flag set during binding: true gives the orange background with the C1935B text
        // colour, and false gives the grey background with the current_time_text colour.
        if (clzz.getType()) {
            textView.setBackgroundResource(R.drawable.bg_orange_3_1);
            textView.setTextColor(context.getResources().getColor(R.color.c_C1935B));
        } else {
            textView.setBackgroundResource(R.drawable.bg_grey_3);
            textView.setTextColor(context.getResources().getColor(R.color.current_time_text));
        }

        return viewTemp;
    }

}
