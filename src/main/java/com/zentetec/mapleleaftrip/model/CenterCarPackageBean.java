/*
 * Holds a reply made of a code, a message and two lists of package entries, one typed as
 * NoCarPackageBean and one as CarPackageBean. The two nested classes declare the same eleven
 * fields with the same types and accessors, so code that reads one list can read the other the
 * same way. They are still distinct types, so an element of one cannot be put in the other list
 * without copying field by field. Nothing here checks or converts values: quantities and amounts
 * stay as text. Each getter returns exactly what was last set, which is null, or 0 for
 * PurchaseChannels, if nothing was set.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CenterCarPackageBean {

    private String code;
    private String message;
    /**
     * Stays null until setNoCarPackage is called, because no empty list is created here, so any
     * loop over getNoCarPackage() must check for null first.
     */
    private List<NoCarPackageBean> noCarPackage;
    /**
     * Like noCarPackage, this is null until set and is never replaced by an empty list.
     */
    private List<CarPackageBean> carPackage;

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

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * what this bean holds.
     */
    public List<NoCarPackageBean> getNoCarPackage() {
        return noCarPackage;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setNoCarPackage(List<NoCarPackageBean> noCarPackage) {
        this.noCarPackage = noCarPackage;
    }

    public List<CarPackageBean> getCarPackage() {
        return carPackage;
    }

    public void setCarPackage(List<CarPackageBean> carPackage) {
        this.carPackage = carPackage;
    }

    /**
     * Element type of the noCarPackage list; it declares the same fields as CarPackageBean,
     * including noReason.
     */
    public static class NoCarPackageBean {

        private String cardCommodityId;
        /**
         * The only numeric field, and the only one whose name starts with a capital letter. Its
         * accessors use the usual getPurchaseChannels and setPurchaseChannels form, and it reads 0
         * rather than null when never set.
         */
        private int PurchaseChannels;
        private String commodityId;
        private String packetName;
        /**
         * Kept as text, like useQuantity and reductionAmount, so a caller that does arithmetic
         * must parse it and handle null or non-numeric text itself.
         */
        private String remainingQuantity;
        private String noReason;
        private String useQuantity;
        private String reductionAmount;
        /**
         * insuranceId and insuranceName are set separately, so nothing here keeps a name matched
         * to its id.
         */
        private String insuranceId;
        private String insuranceName;
        private String paymentDays;

        public String getCardCommodityId() {
            return cardCommodityId;
        }

        public void setCardCommodityId(String cardCommodityId) {
            this.cardCommodityId = cardCommodityId;
        }

        public int getPurchaseChannels() {
            return PurchaseChannels;
        }

        public void setPurchaseChannels(int PurchaseChannels) {
            this.PurchaseChannels = PurchaseChannels;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getPacketName() {
            return packetName;
        }

        public void setPacketName(String packetName) {
            this.packetName = packetName;
        }

        public String getRemainingQuantity() {
            return remainingQuantity;
        }

        public void setRemainingQuantity(String remainingQuantity) {
            this.remainingQuantity = remainingQuantity;
        }

        public String getNoReason() {
            return noReason;
        }

        public void setNoReason(String noReason) {
            this.noReason = noReason;
        }

        public String getUseQuantity() {
            return useQuantity;
        }

        public void setUseQuantity(String useQuantity) {
            this.useQuantity = useQuantity;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public void setReductionAmount(String reductionAmount) {
            this.reductionAmount = reductionAmount;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getPaymentDays() {
            return paymentDays;
        }

        public void setPaymentDays(String paymentDays) {
            this.paymentDays = paymentDays;
        }
    }

    /**
     * Element type of the carPackage list, with the same layout as NoCarPackageBean. A field added
     * to only one of the two classes makes the two lists no longer readable the same way.
     */
    public static class CarPackageBean {

        private String cardCommodityId;
        /**
         * As in NoCarPackageBean, this int reads 0 when unset, so an unset value cannot be told
         * apart from a real 0.
         */
        private int PurchaseChannels;
        private String commodityId;
        private String packetName;
        /**
         * Stored as text with no lower bound or numeric check, so any comparison with useQuantity
         * needs parsing first.
         */
        private String remainingQuantity;
        private String noReason;
        private String useQuantity;
        private String reductionAmount;
        private String insuranceId;
        private String insuranceName;
        private String paymentDays;

        public String getCardCommodityId() {
            return cardCommodityId;
        }

        public void setCardCommodityId(String cardCommodityId) {
            this.cardCommodityId = cardCommodityId;
        }

        public int getPurchaseChannels() {
            return PurchaseChannels;
        }

        public void setPurchaseChannels(int PurchaseChannels) {
            this.PurchaseChannels = PurchaseChannels;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getPacketName() {
            return packetName;
        }

        public void setPacketName(String packetName) {
            this.packetName = packetName;
        }

        public String getRemainingQuantity() {
            return remainingQuantity;
        }

        public void setRemainingQuantity(String remainingQuantity) {
            this.remainingQuantity = remainingQuantity;
        }

        public String getNoReason() {
            return noReason;
        }

        public void setNoReason(String noReason) {
            this.noReason = noReason;
        }

        public String getUseQuantity() {
            return useQuantity;
        }

        public void setUseQuantity(String useQuantity) {
            this.useQuantity = useQuantity;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public void setReductionAmount(String reductionAmount) {
            this.reductionAmount = reductionAmount;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getPaymentDays() {
            return paymentDays;
        }

        public void setPaymentDays(String paymentDays) {
            this.paymentDays = paymentDays;
        }
    }
}
