/*
 * Holds a response envelope with an int count, string code, message and ossurl, and a list of
 * DataBean records. Each record is a flat set of mostly string fields, plus one int and one
 * Object. Every accessor only reads or writes its own field, with no checks, conversions or shared
 * state. Values come back exactly as they were set, and unset fields stay null, or 0 for the ints.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class OrderWanChengListBean {

    /**
     * count is kept apart from data, and nothing here keeps it equal to data.size(), so a caller
     * reading one cannot infer the other.
     */
    private int count;
    private String code;
    private String message;
    private String ossurl;
    /**
     * data starts as null, not as an empty list, so iterate only after a null check.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    /**
     * Returns the stored list reference itself, so changes made through it, or to the list passed
     * to setData, show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * As a static nested class, DataBean holds no reference to an outer OrderWanChengListBean and
     * can be created and filled on its own.
     */
    public static class DataBean {

        /**
         * Amounts, counts and times such as DaiMoney, TotalNum, TotalMoney and CreateTime are held
         * as strings. Any arithmetic or date handling needs parsing by the caller, and that
         * parsing fails on null or malformed text.
         */
        private String DaiID;
        private String TotalNum;
        private String DaiType;
        private String DaiMoney;
        private String DaiPayNumber;
        private String blindboxkeyId;
        private String blindBoxName;
        private String blindBoxImg;
        private String blindBoxPrice;
        private String blindBoxCarDeposit;
        private String blindBoxregulationsDeposit;
        /**
         * companyType is the only int in DataBean, so an unset value reads as 0 rather than null
         * and cannot be told apart from an explicit 0.
         */
        private int companyType;
        private String long_leas_pid;
        private String Id;
        private String CreateTime;
        private String ProductName;
        private String TotalMoney;
        private String OrderNumber;
        private String IsPay;
        private String orderStatus;
        /**
         * orderStatusTwo is stored independently of orderStatus; no accessor derives one from the
         * other or keeps them consistent.
         */
        private String orderStatusTwo;
        private String YPickupCarTime;
        private String YReturnCarTime;
        /**
         * ActualPickupCarTime is typed Object, unlike the String time fields beside it, so callers
         * must check its runtime type before casting.
         */
        private Object ActualPickupCarTime;
        private String Uid;
        private String IsDai;


        public String getLong_leas_pid() {
            return long_leas_pid;
        }

        public void setLong_leas_pid(String long_leas_pid) {
            this.long_leas_pid = long_leas_pid;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public String getDaiID() {
            return DaiID;
        }

        /**
         * No this. is needed here because the parameter differs from the field only in case, daiID
         * versus DaiID. If the parameter were renamed to match the field exactly, this line would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setDaiID(String daiID) {
            DaiID = daiID;
        }

        public String getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(String totalNum) {
            TotalNum = totalNum;
        }

        public String getDaiType() {
            return DaiType;
        }

        public void setDaiType(String daiType) {
            DaiType = daiType;
        }

        public String getDaiMoney() {
            return DaiMoney;
        }

        public void setDaiMoney(String daiMoney) {
            DaiMoney = daiMoney;
        }

        public String getDaiPayNumber() {
            return DaiPayNumber;
        }

        public void setDaiPayNumber(String daiPayNumber) {
            DaiPayNumber = daiPayNumber;
        }

        public String getBlindboxkeyId() {
            return blindboxkeyId;
        }

        public void setBlindboxkeyId(String blindboxkeyId) {
            this.blindboxkeyId = blindboxkeyId;
        }

        public String getBlindBoxName() {
            return blindBoxName;
        }

        public void setBlindBoxName(String blindBoxName) {
            this.blindBoxName = blindBoxName;
        }

        public String getBlindBoxImg() {
            return blindBoxImg;
        }

        public void setBlindBoxImg(String blindBoxImg) {
            this.blindBoxImg = blindBoxImg;
        }

        public String getBlindBoxPrice() {
            return blindBoxPrice;
        }

        public void setBlindBoxPrice(String blindBoxPrice) {
            this.blindBoxPrice = blindBoxPrice;
        }

        public String getBlindBoxCarDeposit() {
            return blindBoxCarDeposit;
        }

        public void setBlindBoxCarDeposit(String blindBoxCarDeposit) {
            this.blindBoxCarDeposit = blindBoxCarDeposit;
        }

        public String getBlindBoxregulationsDeposit() {
            return blindBoxregulationsDeposit;
        }

        public void setBlindBoxregulationsDeposit(String blindBoxregulationsDeposit) {
            this.blindBoxregulationsDeposit = blindBoxregulationsDeposit;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            TotalMoney = totalMoney;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String isPay) {
            IsPay = isPay;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusTwo() {
            return orderStatusTwo;
        }

        public void setOrderStatusTwo(String orderStatusTwo) {
            this.orderStatusTwo = orderStatusTwo;
        }

        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String YPickupCarTime) {
            this.YPickupCarTime = YPickupCarTime;
        }

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String YReturnCarTime) {
            this.YReturnCarTime = YReturnCarTime;
        }

        /**
         * Returns whatever object was last set, or null, with no conversion to String.
         */
        public Object getActualPickupCarTime() {
            return ActualPickupCarTime;
        }

        /**
         * This setter and setUid, setYPickupCarTime and setYReturnCarTime reuse the field's exact
         * name as the parameter, so the this. qualifier is what makes the assignment reach the
         * field.
         */
        public void setActualPickupCarTime(Object ActualPickupCarTime) {
            this.ActualPickupCarTime = ActualPickupCarTime;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getIsDai() {
            return IsDai;
        }

        public void setIsDai(String isDai) {
            IsDai = isDai;
        }
    }
}
