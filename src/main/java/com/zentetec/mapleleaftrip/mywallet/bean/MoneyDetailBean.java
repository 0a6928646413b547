/*
 * Holds a money-detail result as plain mutable objects. The top-level holder has a code, a
 * message, one DataCardBean and a list of DataBean entries. Each entry carries flat values plus up
 * to five lists of nested record beans. No method computes anything: every getter returns its
 * field as stored and every setter overwrites it, so the code that fills these objects decides
 * their contents and any call order. Unset reference fields read as null and unset numeric fields
 * read as 0 or 0.0, which a reader cannot tell apart from a real zero.
 */
package com.zentetec.mapleleaftrip.mywallet.bean;

import java.util.List;

/**
 * No constructor sets anything, so a fresh instance has code, message, dataCard and data all null
 * until the setters run.
 */
public class MoneyDetailBean {

    /**
     * code and message are plain Strings with no parsing or validation here, so any check on code
     * is a string comparison done by whoever reads it.
     */
    private String code;
    private String message;
    private DataCardBean dataCard;
    /**
     * The list is kept by reference: getData returns the same list object that setData stored, not
     * a copy. Adding to or removing from the returned list therefore changes this bean's contents
     * too.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The accessor pair is named DataCardBean while the field is dataCard. Code that matches
     * properties by JavaBeans getter and setter names sees a property called dataCardBean, while
     * code that reads fields directly sees dataCard. Renaming either side changes which name such
     * code binds to.
     */
    public DataCardBean getDataCardBean() {
        return dataCard;
    }

    public void setDataCardBean(DataCardBean dataCard) {
        this.dataCard = dataCard;
    }

    /**
     * Card summary with three String fields and four double amounts. The doubles default to 0.0
     * when never set, so a card whose amounts were not filled reports 0.0 for all four alike.
     */
    public static class DataCardBean {

        private String cardName;
        private String cardNumber;
        private String closeCardTime;
        private double consumptionMoney;
        private double overdueMoney;
        private double totalAccountMoney;
        /**
         * The field starts with a capital letter while its accessors are getInitTotalAccountMoney
         * and setInitTotalAccountMoney. The bean property name derived from the accessors is
         * therefore initTotalAccountMoney, not the field name.
         */
        private double InitTotalAccountMoney;

        public double getConsumptionMoney() {
            return consumptionMoney;
        }

        public void setConsumptionMoney(double consumptionMoney) {
            this.consumptionMoney = consumptionMoney;
        }

        public double getOverdueMoney() {
            return overdueMoney;
        }

        public void setOverdueMoney(double overdueMoney) {
            this.overdueMoney = overdueMoney;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCloseCardTime() {
            return closeCardTime;
        }

        public void setCloseCardTime(String closeCardTime) {
            this.closeCardTime = closeCardTime;
        }

        public double getTotalAccountMoney() {
            return totalAccountMoney;
        }

        public void setTotalAccountMoney(double totalAccountMoney) {
            this.totalAccountMoney = totalAccountMoney;
        }

        public double getInitTotalAccountMoney() {
            return InitTotalAccountMoney;
        }

        public void setInitTotalAccountMoney(double initTotalAccountMoney) {
            // No this. prefix is needed because the field InitTotalAccountMoney and the parameter
            // initTotalAccountMoney differ in case. If the parameter were given the field's exact
            // name, this line would assign the parameter to itself and leave the field unchanged.
            InitTotalAccountMoney = initTotalAccountMoney;
        }
    }

    /**
     * One entry of the data list. It mixes flat values (ids and times as Strings, int codes,
     * double amounts, a Month label) with five lists of nested record beans. Any of those lists
     * stays null, not empty, when its setter was never called.
     */
    public static class DataBean {

        private String Id;
        private String CreateTime;
        /**
         * FlowType here and type below are separate int fields with separate accessors. Setting
         * one never changes the other, and both read 0 when unset.
         */
        private int FlowType;
        private int type;
        /**
         * DealTime and CreateTime are Strings; nothing in this class parses or checks their
         * format.
         */
        private String DealTime;
        private int PayType;
        private String sysOrderNum;
        private String isDeal;
        /**
         * refundPrice and userPrice are Strings while FlowPrice and GivePrice are doubles. The two
         * Strings must be parsed before any arithmetic and can be null, whereas the doubles read
         * 0.0 when unset.
         */
        private String refundPrice;
        private String userPrice;
        private double FlowPrice;
        private String isRefund;
        /**
         * The five nested lists are independent of each other. Each getter returns exactly the
         * list reference its setter stored, or null if that setter was never called, so a loop
         * over one should check for null first.
         */
        private List<DataWithDrawRecordBean> Data_WithDrawRecord;
        private List<DataPleasedBuyRecordBean> Data_PleasedBuyRecord;
        private List<DataFlowmoneyBean> Data_Flowmoney;
        private List<DataFlowmoneyRefundBean> Data_FlowmoneyRefund;
        private List<DataFlowmoneyRetreatBean> Data_FlowmoneyRetreat;
        /**
         * Month is a String, so sorting entries by it orders text: "10" comes before "9" unless
         * the values are zero-padded.
         */
        private String Month;
        private double GivePrice;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getGivePrice() {
            return GivePrice;
        }

        public void setGivePrice(double givePrice) {
            GivePrice = givePrice;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public List<DataFlowmoneyRetreatBean> getData_FlowmoneyRetreat() {
            return Data_FlowmoneyRetreat;
        }

        /**
         * The parameter name differs from the field name Data_FlowmoneyRetreat, which is why the
         * plain assignment without this. reaches the field.
         */
        public void setData_FlowmoneyRetreat(List<DataFlowmoneyRetreatBean> flowmoneyRetreatList) {
            Data_FlowmoneyRetreat = flowmoneyRetreatList;
        }

        public List<DataFlowmoneyRefundBean> getData_FlowmoneyRefund() {
            return Data_FlowmoneyRefund;
        }

        public void setData_FlowmoneyRefund(List<DataFlowmoneyRefundBean> flowmoneyRefundList) {
            Data_FlowmoneyRefund = flowmoneyRefundList;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getFlowType() {
            return FlowType;
        }

        public void setFlowType(int flowType) {
            FlowType = flowType;
        }

        public String getDealTime() {
            return DealTime;
        }

        public void setDealTime(String dealTime) {
            DealTime = dealTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public double getFlowPrice() {
            return FlowPrice;
        }

        public void setFlowPrice(double flowPrice) {
            FlowPrice = flowPrice;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int payType) {
            PayType = payType;
        }

        public String getIsDeal() {
            return isDeal;
        }

        public void setIsDeal(String isDeal) {
            this.isDeal = isDeal;
        }

        public String getUserPrice() {
            return userPrice;
        }

        public void setUserPrice(String userPrice) {
            this.userPrice = userPrice;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getSysOrderNum() {
            return sysOrderNum;
        }

        public void setSysOrderNum(String sysOrderNum) {
            this.sysOrderNum = sysOrderNum;
        }

        public List<DataFlowmoneyBean> getData_Flowmoney() {
            return Data_Flowmoney;
        }

        public void setData_Flowmoney(List<DataFlowmoneyBean> flowmoneyList) {
            Data_Flowmoney = flowmoneyList;
        }

        public List<DataWithDrawRecordBean> getData_WithDrawRecord() {
            return Data_WithDrawRecord;
        }

        public void setData_WithDrawRecord(List<DataWithDrawRecordBean> withDrawRecordList) {
            Data_WithDrawRecord = withDrawRecordList;
        }

        public List<DataPleasedBuyRecordBean> getData_PleasedBuyRecord() {
            return Data_PleasedBuyRecord;
        }

        public void setData_PleasedBuyRecord(List<DataPleasedBuyRecordBean> pleasedBuyRecordList) {
            Data_PleasedBuyRecord = pleasedBuyRecordList;
        }

        /**
         * Record type whose fields match DataFlowmoneyRefundBean one for one, in name and type.
         * Most fields are declared Object, so a getter returns whatever was stored and the caller
         * must cast it, for example (Number) getFlowType(). A wrong cast fails with
         * ClassCastException at that point.
         */
        public static class DataFlowmoneyRetreatBean {

            /**
             * These three Object fields share names with the typed list fields of the enclosing
             * DataBean but are untyped here. Nothing ties their contents to the element types used
             * there.
             */
            private Object Data_Flowmoney;
            private Object Data_WithDrawRecord;
            private Object Data_PleasedBuyRecord;
            private Object isDeal;
            private Object userPrice;
            private Object isRefund;
            private Object refundPrice;
            private Object sysOrderNum;
            private String Id;
            /**
             * FlowType is Object here but int in the enclosing DataBean, so copying between the
             * two needs a cast and unboxing. An unset value is null here rather than 0, so (int)
             * (Integer) getFlowType() throws NullPointerException when nothing was set.
             */
            private Object FlowType;
            private String DealTime;
            private String CreateTime;
            /**
             * FlowPrice and PayType are the only primitive fields in this class, so they are the
             * only ones that read 0.0 and 0 instead of null when never set.
             */
            private double FlowPrice;
            private int PayType;
            /**
             * GivePrice is Object here while the enclosing DataBean keeps it as a double.
             */
            private Object GivePrice;
            private Object Data_FlowmoneyRefund;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public Object getFlowType() {
                return FlowType;
            }

            public void setFlowType(Object flowType) {
                FlowType = flowType;
            }

            public String getDealTime() {
                return DealTime;
            }

            public void setDealTime(String dealTime) {
                DealTime = dealTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public double getFlowPrice() {
                return FlowPrice;
            }

            public void setFlowPrice(double flowPrice) {
                FlowPrice = flowPrice;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int payType) {
                PayType = payType;
            }

            public Object getIsDeal() {
                return isDeal;
            }

            public void setIsDeal(Object isDeal) {
                this.isDeal = isDeal;
            }

            public Object getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(Object userPrice) {
                this.userPrice = userPrice;
            }

            public Object getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(Object isRefund) {
                this.isRefund = isRefund;
            }

            public Object getRefundPrice() {
                return refundPrice;
            }

            public void setRefundPrice(Object refundPrice) {
                this.refundPrice = refundPrice;
            }

            public Object getSysOrderNum() {
                return sysOrderNum;
            }

            public void setSysOrderNum(Object sysOrderNum) {
                this.sysOrderNum = sysOrderNum;
            }

            public Object getGivePrice() {
                return GivePrice;
            }

            public void setGivePrice(Object givePrice) {
                GivePrice = givePrice;
            }

            /**
             * The stored object itself is returned; a list stored here comes back typed as Object
             * and must be cast, for example (List<?>) getData_Flowmoney(), before it can be
             * iterated.
             */
            public Object getData_Flowmoney() {
                return Data_Flowmoney;
            }

            public void setData_Flowmoney(Object dataFlowmoney) {
                Data_Flowmoney = dataFlowmoney;
            }

            public Object getData_WithDrawRecord() {
                return Data_WithDrawRecord;
            }

            public void setData_WithDrawRecord(Object dataWithDrawRecord) {
                Data_WithDrawRecord = dataWithDrawRecord;
            }

            public Object getData_PleasedBuyRecord() {
                return Data_PleasedBuyRecord;
            }

            public void setData_PleasedBuyRecord(Object dataPleasedBuyRecord) {
                Data_PleasedBuyRecord = dataPleasedBuyRecord;
            }

            public Object getData_FlowmoneyRefund() {
                return Data_FlowmoneyRefund;
            }

            public void setData_FlowmoneyRefund(Object dataFlowmoneyRefund) {
                Data_FlowmoneyRefund = dataFlowmoneyRefund;
            }
        }

        /**
         * Same fields and accessors as DataFlowmoneyRetreatBean, but a separate class. An instance
         * of one cannot be put in a list typed for the other, and a field change in one has to be
         * repeated in the other to keep them alike.
         */
        public static class DataFlowmoneyRefundBean {

            private Object Data_Flowmoney;
            private Object Data_WithDrawRecord;
            private Object Data_PleasedBuyRecord;
            private Object isDeal;
            private Object userPrice;
            private Object isRefund;
            private Object refundPrice;
            private Object sysOrderNum;
            private String Id;
            private Object FlowType;
            private String DealTime;
            private String CreateTime;
            private double FlowPrice;
            private int PayType;
            private Object GivePrice;
            /**
             * Data_FlowmoneyRefund here is a single Object field, not a List as in the enclosing
             * DataBean, so nothing in this class restricts what it holds.
             */
            private Object Data_FlowmoneyRefund;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public Object getFlowType() {
                return FlowType;
            }

            public void setFlowType(Object flowType) {
                FlowType = flowType;
            }

            public String getDealTime() {
                return DealTime;
            }

            public void setDealTime(String dealTime) {
                DealTime = dealTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public double getFlowPrice() {
                return FlowPrice;
            }

            public void setFlowPrice(double flowPrice) {
                FlowPrice = flowPrice;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int payType) {
                PayType = payType;
            }

            public Object getIsDeal() {
                return isDeal;
            }

            public void setIsDeal(Object isDeal) {
                this.isDeal = isDeal;
            }

            public Object getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(Object userPrice) {
                this.userPrice = userPrice;
            }

            public Object getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(Object isRefund) {
                this.isRefund = isRefund;
            }

            public Object getRefundPrice() {
                return refundPrice;
            }

            public void setRefundPrice(Object refundPrice) {
                this.refundPrice = refundPrice;
            }

            public Object getSysOrderNum() {
                return sysOrderNum;
            }

            public void setSysOrderNum(Object sysOrderNum) {
                this.sysOrderNum = sysOrderNum;
            }

            public Object getGivePrice() {
                return GivePrice;
            }

            public void setGivePrice(Object givePrice) {
                GivePrice = givePrice;
            }

            public Object getData_Flowmoney() {
                return Data_Flowmoney;
            }

            public void setData_Flowmoney(Object dataFlowmoney) {
                Data_Flowmoney = dataFlowmoney;
            }

            public Object getData_WithDrawRecord() {
                return Data_WithDrawRecord;
            }

            public void setData_WithDrawRecord(Object dataWithDrawRecord) {
                Data_WithDrawRecord = dataWithDrawRecord;
            }

            public Object getData_PleasedBuyRecord() {
                return Data_PleasedBuyRecord;
            }

            public void setData_PleasedBuyRecord(Object dataPleasedBuyRecord) {
                Data_PleasedBuyRecord = dataPleasedBuyRecord;
            }

            public Object getData_FlowmoneyRefund() {
                return Data_FlowmoneyRefund;
            }

            public void setData_FlowmoneyRefund(Object dataFlowmoneyRefund) {
                Data_FlowmoneyRefund = dataFlowmoneyRefund;
            }
        }

        /**
         * Flat record with seven String fields and one int. ExpirationTime, Overdue and isPay are
         * Strings, so any comparison against them is a string comparison, not a date or boolean
         * test.
         */
        public static class DataPleasedBuyRecordBean {

            private String Id;
            private String createTime;
            private String ExpirationTime;
            private String Overdue;
            private String orderNumber;
            private String isPay;
            /**
             * payType is lower-case here while the other record classes use PayType. Both
             * spellings yield getPayType and setPayType, so callers see the same accessor names.
             */
            private int payType;
            private String PleasedName;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExpirationTime() {
                return ExpirationTime;
            }

            public void setExpirationTime(String expirationTime) {
                ExpirationTime = expirationTime;
            }

            public String getOverdue() {
                return Overdue;
            }

            public void setOverdue(String overdue) {
                Overdue = overdue;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getPleasedName() {
                return PleasedName;
            }

            public void setPleasedName(String pleasedName) {
                PleasedName = pleasedName;
            }
        }

        /**
         * Fields use snake_case and the accessors keep it (getCreate_time, getApply_money), so the
         * bean property names derived from them contain underscores too.
         */
        public static class DataWithDrawRecordBean {

            private String Id;
            private String create_time;
            /**
             * operation_time, complete_time, operation_id and remark are Object while create_time
             * is a String. Only create_time can be used as text without a cast or toString, and
             * toString on a null one throws NullPointerException.
             */
            private Object operation_time;
            private Object complete_time;
            private String user_key_id;
            private String flowmoney_key_id;
            private Object operation_id;
            /**
             * apply_money defaults to 0.0 and the three apply_ ints default to 0 when unset. A
             * record that was never filled therefore looks the same as one whose channel, state
             * and result were all set to 0.
             */
            private double apply_money;
            private int apply_channel;
            private int apply_state;
            private int apply_result;
            private Object remark;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getOperation_time() {
                return operation_time;
            }

            public void setOperation_time(Object operation_time) {
                this.operation_time = operation_time;
            }

            public Object getComplete_time() {
                return complete_time;
            }

            public void setComplete_time(Object complete_time) {
                this.complete_time = complete_time;
            }

            public String getUser_key_id() {
                return user_key_id;
            }

            public void setUser_key_id(String user_key_id) {
                this.user_key_id = user_key_id;
            }

            public String getFlowmoney_key_id() {
                return flowmoney_key_id;
            }

            public void setFlowmoney_key_id(String flowmoney_key_id) {
                this.flowmoney_key_id = flowmoney_key_id;
            }

            public Object getOperation_id() {
                return operation_id;
            }

            public void setOperation_id(Object operation_id) {
                this.operation_id = operation_id;
            }

            public double getApply_money() {
                return apply_money;
            }

            public void setApply_money(double apply_money) {
                this.apply_money = apply_money;
            }

            public int getApply_channel() {
                return apply_channel;
            }

            public void setApply_channel(int apply_channel) {
                this.apply_channel = apply_channel;
            }

            public int getApply_state() {
                return apply_state;
            }

            public void setApply_state(int apply_state) {
                this.apply_state = apply_state;
            }

            public int getApply_result() {
                return apply_result;
            }

            public void setApply_result(int apply_result) {
                this.apply_result = apply_result;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }
        }

        /**
         * Same layout as DataFlowmoneyRetreatBean minus GivePrice and Data_FlowmoneyRefund, giving
         * fourteen fields instead of sixteen. The same Object casting rules apply to its getters.
         */
        public static class DataFlowmoneyBean {

            private Object Data_Flowmoney;
            private Object Data_WithDrawRecord;
            private Object Data_PleasedBuyRecord;
            private Object isDeal;
            private Object userPrice;
            private Object isRefund;
            private Object refundPrice;
            private Object sysOrderNum;
            private String Id;
            private Object FlowType;
            private String DealTime;
            private String CreateTime;
            /**
             * As in the other two flow record classes, FlowPrice and PayType are the only
             * primitives here, so every other field reads null when unset.
             */
            private double FlowPrice;
            private int PayType;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public Object getFlowType() {
                return FlowType;
            }

            public void setFlowType(Object flowType) {
                FlowType = flowType;
            }

            public String getDealTime() {
                return DealTime;
            }

            public void setDealTime(String dealTime) {
                DealTime = dealTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public double getFlowPrice() {
                return FlowPrice;
            }

            public void setFlowPrice(double flowPrice) {
                FlowPrice = flowPrice;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int payType) {
                PayType = payType;
            }

            public Object getIsDeal() {
                return isDeal;
            }

            public void setIsDeal(Object isDeal) {
                this.isDeal = isDeal;
            }

            public Object getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(Object userPrice) {
                this.userPrice = userPrice;
            }

            public Object getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(Object isRefund) {
                this.isRefund = isRefund;
            }

            public Object getRefundPrice() {
                return refundPrice;
            }

            public void setRefundPrice(Object refundPrice) {
                this.refundPrice = refundPrice;
            }

            public Object getSysOrderNum() {
                return sysOrderNum;
            }

            public void setSysOrderNum(Object sysOrderNum) {
                this.sysOrderNum = sysOrderNum;
            }

            public Object getData_Flowmoney() {
                return Data_Flowmoney;
            }

            public void setData_Flowmoney(Object dataFlowmoney) {
                Data_Flowmoney = dataFlowmoney;
            }

            public Object getData_WithDrawRecord() {
                return Data_WithDrawRecord;
            }

            public void setData_WithDrawRecord(Object dataWithDrawRecord) {
                Data_WithDrawRecord = dataWithDrawRecord;
            }

            public Object getData_PleasedBuyRecord() {
                return Data_PleasedBuyRecord;
            }

            public void setData_PleasedBuyRecord(Object dataPleasedBuyRecord) {
                Data_PleasedBuyRecord = dataPleasedBuyRecord;
            }
        }
    }
}
