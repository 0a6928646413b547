/*
 * Models a list response: a status code and message, an ossurl string, a product count, an int
 * flag, and a list of DataBean entries. Each DataBean describes one vehicle product with names,
 * images, prices, labels, stock counts and type markers. Accessors only read and write fields.
 * Several fields start with a capital letter while their accessors use the usual get/set casing,
 * so field-based mapping and accessor-based mapping see different names (Id versus id).
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * @Description:    首页拼播车辆list的实体类   下列实体最外层是某一类型的集合List<DataBean> data;
 */
public class HomePblCarListBean {

    /**
     * code : 0000
     * message : 成功
     */

    private String productCount;

    /**
     * code is text, so a value such as "0000" keeps its leading zeros; compare it as a string,
     * because "0000".equals("0") is false.
     */
    private String code;
    private String message;
    private String ossurl;
    /**
     * The field name starts with a capital I, so setIsJYSFlg can assign without this., since its
     * parameter isJYSFlg differs in case.
     */
    private int IsJYSFlg;
    /**
     * setData keeps the list passed in and getData returns that same object; it is null until set.
     */
    private List<DataBean> data;

    /**
     * productCount is a string, not an int, so numeric use needs parsing.
     */
    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public int getIsJYSFlg() {
        return IsJYSFlg;
    }

    public void setIsJYSFlg(int isJYSFlg) {
        IsJYSFlg = isJYSFlg;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing HomePblCarListBean instance, which
     * a non-static inner class would require.
     */
    public static class DataBean {

        private String brandIcon;
        private String brandImg;
        private String productName;
        private String outputVolume;
        private String variableBox;

        /**
         * BlackLabelPrice is text while BasicsPrice below is a double, so the two prices need
         * different handling before they can be compared.
         */
        private String CarAgeLabel;//车龄标签
        private String BlackLabelPrice;//黑标签价格

        /**
         * isHot is an int that starts at 0; its setter enforces no set of values.
         */
        private int isHot;
        private String seatNumber;
        private String productImg;
        private String labelName;
        private String Id;
        /**
         * Both rents are primitive doubles starting at 0.0, so a price that was never set reads as
         * 0.0.
         */
        private double BasicsPrice;//日租金
        private double BasicsPriceFirst;//第一天租金
        /**
         * LabelNameOne : 一月一新，不闲置 提成最高
         * LabelNameTwo : 一月一新，最新最帅 提成最高
         */

        private String LabelNameOne;
        private String LabelNameTwo;
        /**
         * CanUseInventory and UsableStock are separate counts; nothing here keeps them consistent
         * with each other or with type.
         */
        private int CanUseInventory;
        private int UsableStock;

        /**
         * Offeremarks : 剩余1辆可约
         * PreferentialAmount : 参与同城**低价月销周销月销活动
         */

        private String Offeremarks;
        private String PreferentialAmount;
        //是否有可用库存 type = 1
        private int type;

        /**
         * oldPrice is set independently of isOpenOldPrice; nothing clears it when the flag is 0.
         */
        private int isOpenOldPrice;//本店今日是否有过，0 ：没有， 1：有 提成最高
        private double oldPrice;//本店今日全网最低价


        //是否是优选 type = 2
        private int IsBlackLabel;

        /**
         * IsHasSkuPackage : 1
         */

        private int IsHasSkuPackage;

        public int getIsHasSkuPackage() {
            return IsHasSkuPackage;
        }

        public void setIsHasSkuPackage(int isHasSkuPackage) {
            IsHasSkuPackage = isHasSkuPackage;
        }

        public String getCarAgeLabel() {
            return CarAgeLabel;
        }

        public void setCarAgeLabel(String carAgeLabel) {
            CarAgeLabel = carAgeLabel;
        }

        public String getBlackLabelPrice() {
            return BlackLabelPrice;
        }

        public void setBlackLabelPrice(String blackLabelPrice) {
            BlackLabelPrice = blackLabelPrice;
        }

        public int getIsBlackLabel() {
            return IsBlackLabel;
        }

        public void setIsBlackLabel(int isBlackLabel) {
            IsBlackLabel = isBlackLabel;
        }

        public int getIsOpenOldPrice() {
            return isOpenOldPrice;
        }

        public void setIsOpenOldPrice(int isOpenOldPrice) {
            this.isOpenOldPrice = isOpenOldPrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOfferemarks() {
            return Offeremarks;
        }

        public void setOfferemarks(String offeremarks) {
            Offeremarks = offeremarks;
        }

        public String getPreferentialAmount() {
            return PreferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
            PreferentialAmount = preferentialAmount;
        }

        /**
         * Reads the field Id; setId assigns through the bare name Id because its parameter id
         * differs in case.
         */
        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public void setBrandIcon(String brandIcon) {
            this.brandIcon = brandIcon;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
        }

        public String getVariableBox() {
            return variableBox;
        }

        public void setVariableBox(String variableBox) {
            this.variableBox = variableBox;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(double basicsPrice) {
            BasicsPrice = basicsPrice;
        }

        public double getBasicsPriceFirst() {
            return BasicsPriceFirst;
        }

        public void setBasicsPriceFirst(double basicsPriceFirst) {
            BasicsPriceFirst = basicsPriceFirst;
        }

        public String getLabelNameOne() {
            return LabelNameOne;
        }

        /**
         * this. is needed here because the parameter has the field's exact name; without it the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setLabelNameOne(String LabelNameOne) {
            this.LabelNameOne = LabelNameOne;
        }

        public String getLabelNameTwo() {
            return LabelNameTwo;
        }

        public void setLabelNameTwo(String LabelNameTwo) {
            this.LabelNameTwo = LabelNameTwo;
        }

        public int getCanUseInventory() {
            return CanUseInventory;
        }

        public void setCanUseInventory(int canUseInventory) {
            CanUseInventory = canUseInventory;
        }

        public int getUsableStock() {
            return UsableStock;
        }

        public void setUsableStock(int usableStock) {
            UsableStock = usableStock;
        }
    }
}
