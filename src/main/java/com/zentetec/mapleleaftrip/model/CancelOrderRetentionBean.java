/*
 * Holds a response with a String code, a message, one DataBean of order and product text, and one
 * ContentBean with two lists of level entries. It does not extend BaseBean, so code and message
 * are its own fields. DataBean fields are all Strings except the int FreeBenefits. ContentBean's
 * lists hold its own nested CancelOrderBean type, which carries only a level name and a
 * description.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CancelOrderRetentionBean {

    private String code;
    private String message;
    /**
     * data and Content start as null, so a caller must check them before reading nested values.
     */
    private DataBean data;
    /**
     * The field Content is capitalized, but its accessors are getContent and setContent, so
     * accessor-based tools see a property named content.
     */
    private ContentBean Content;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    /**
     * Counts, volumes and times here are Strings, so a SeatNumber of "5", for example, must be
     * parsed before any arithmetic.
     */
    public static class DataBean {

        private String ProductPicture;
        private String ProductName;
        private String OutputVolume;
        private String VariableBox;
        private String SeatNumber;
        private String YPickupCarTime;
        private String YReturnCarTime;
        /**
         * UseCarNum is a String here while BookingInfo.useCarNum is an int, so moving the value
         * between them needs parsing.
         */
        private String UseCarNum;
        private String FreeCancellationTime;
        private String DeductionCopy;
        /**
         * FreeBenefits is the only int field and reads 0 when never set.
         */
        private int FreeBenefits;

        public String getProductPicture() {
            return ProductPicture;
        }

        public void setProductPicture(String ProductPicture) {
            this.ProductPicture = ProductPicture;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getOutputVolume() {
            return OutputVolume;
        }

        public void setOutputVolume(String OutputVolume) {
            this.OutputVolume = OutputVolume;
        }

        public String getVariableBox() {
            return VariableBox;
        }

        public void setVariableBox(String VariableBox) {
            this.VariableBox = VariableBox;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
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

        public String getUseCarNum() {
            return UseCarNum;
        }

        public void setUseCarNum(String UseCarNum) {
            this.UseCarNum = UseCarNum;
        }

        public String getFreeCancellationTime() {
            return FreeCancellationTime;
        }

        public void setFreeCancellationTime(String FreeCancellationTime) {
            this.FreeCancellationTime = FreeCancellationTime;
        }

        public String getDeductionCopy() {
            return DeductionCopy;
        }

        public void setDeductionCopy(String DeductionCopy) {
            this.DeductionCopy = DeductionCopy;
        }

        public int getFreeBenefits() {
            return FreeBenefits;
        }

        public void setFreeBenefits(int FreeBenefits) {
            this.FreeBenefits = FreeBenefits;
        }
    }

    /**
     * Inside this class, CancelOrderBean means the nested type below, not
     * com.zentetec.mapleleaftrip.model.CancelOrderBean. The two types cannot be put in each other's
     * lists.
     */
    public static class ContentBean {
        /**
         * Both lists start as null, and the setters store the given list reference, so later
         * changes to that list show through these getters.
         */
        private List<CancelOrderBean> cancelOrder;
        private List<CancelOrderBean> LoggedInCancelOrder;

        public List<CancelOrderBean> getCancelOrder() {
            return cancelOrder;
        }

        public void setCancelOrder(List<CancelOrderBean> cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        public List<CancelOrderBean> getLoggedInCancelOrder() {
            return LoggedInCancelOrder;
        }

        public void setLoggedInCancelOrder(List<CancelOrderBean> loggedInCancelOrder) {
            // The setter parameter is lower-case while the field is capitalized, so the assignment
            // works without this.
            LoggedInCancelOrder = loggedInCancelOrder;
        }

        /**
         * Unlike the top-level CancelOrderBean, this one has only LevelName and LevelDes, with no
         * select flag or data list, and it keeps Java's implicit no-arg constructor.
         */
        public static class CancelOrderBean {

            private String LevelName;

            private String LevelDes;

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }

            public String getLevelDes() {
                return LevelDes;
            }

            public void setLevelDes(String LevelDes) {
                this.LevelDes = LevelDes;
            }
        }
    }
}
