/*
 * Nested model of a user-info response: an int result code, a loosely typed message and a DataBean
 * payload. The payload groups a profile object, a rights-package link, a mainland-ID flag, a list
 * of ongoing orders and a card-balance record. Every nested class is static, so each can be built
 * without an enclosing instance, which is what reflection-based mappers need. Access is only by
 * getters and setters with no computation, so parsing of the many numeric-looking strings and all
 * null checks fall to the callers.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class UserInfoBean {

    /**
     * Primitive int, so a response without a code leaves it at 0 rather than null.
     */
    private int code;
    /**
     * Typed Object, so it can carry whatever value was assigned; callers must check the runtime
     * type before casting.
     */
    private Object msg;
    /**
     * Null until assigned; chained reads such as getData().getUserInfoVO() need a null check at
     * each step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference, so edits made through it change this bean's payload directly.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload; each of its parts may be null on its own, independent of the others.
     */
    public static class DataBean {

        private UserInfoVOBean userInfoVO;
        private RightsPackageLinkInfoVOBean rightsPackageLinkInfoVO;
        /**
         * Primitive int defaulting to 0, so "absent" and an explicit 0 look the same.
         */
        private int isMainlandIDCard;
        /**
         * Null until assigned, which is distinct from an empty list; callers iterating it must
         * handle both.
         */
        private List<OrderOngoingVOBean> orderOngoingVO;
        //付反畅卡余额
        private FyCardAccountInfoDTOBean fyCardAccountInfoDTO;

        /**
         * Returns the stored int, which is 0 whenever the field has never been assigned.
         */
        public int getIsMainlandIDCard() {
            return isMainlandIDCard;
        }

        public void setIsMainlandIDCard(int isMainlandIDCard) {
        }

        public FyCardAccountInfoDTOBean getFyCardAccountInfoDTO() {
            return fyCardAccountInfoDTO;
        }

        public void setFyCardAccountInfoDTO(FyCardAccountInfoDTOBean fyCardAccountInfoDTO) {
            this.fyCardAccountInfoDTO = fyCardAccountInfoDTO;
        }

        public RightsPackageLinkInfoVOBean getRightsPackageLinkInfoVO() {
            return rightsPackageLinkInfoVO;
        }

        public void setRightsPackageLinkInfoVO(RightsPackageLinkInfoVOBean rightsPackageLinkInfoVO) {
            this.rightsPackageLinkInfoVO = rightsPackageLinkInfoVO;
        }

        public UserInfoVOBean getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserInfoVO(UserInfoVOBean userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        /**
         * Hands back the list itself rather than a copy, so adding or removing entries changes
         * this bean.
         */
        public List<OrderOngoingVOBean> getOrderOngoingVO() {
            return orderOngoingVO;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here.
         */
        public void setOrderOngoingVO(List<OrderOngoingVOBean> orderOngoingVO) {
            this.orderOngoingVO = orderOngoingVO;
        }

        /**
         * Profile of the signed-in user: text fields for identity, grade, balances, counts and
         * links, plus two boolean verification flags.
         */
        public  static class UserInfoVOBean {
            //套餐标签总数
            private String packageNumber;
            private String userId;
            private String cnName;
            private String telephones;
            /**
             * The grade id and grade name are stored apart, with nothing here keeping the two
             * consistent.
             */
            private String userGradeInfoId;
            private String gradeName;
            /**
             * Growth value, next growth value and score are strings, so any progress arithmetic
             * must parse them first.
             */
            private String growthValue;
            private String score;
            private String credNo;
            /**
             * Primitive boolean, so it reads false unless explicitly set true.
             */
            private boolean whetherVerifyCredNo;
            private String driverLicense;
            private boolean whetherVerifyDriverLicense;
            private String nextGrowthValue;
            /**
             * Kept as raw text; any date comparison requires parsing in the caller.
             */
            private String recalculateDate;
            /**
             * The money fields are strings, so sums or comparisons need parsing, with null or
             * empty values handled beforehand; nothing here checks that the parts add up to the
             * total.
             */
            private String totalAccountMoney;
            private String accountMoney;
            private String frozenMoney;
            private String giveMoney;
            /**
             * The count fields are strings too; show them as they are or parse them before doing
             * arithmetic.
             */
            private String couponNum;
            private String redNum;
            private String cardNum;
            private String userRightNum;
            private String unReceiveNum;
            //总账户余额
            private String totalAccount;
            /**
             * Stored separately from the amounts, so callers join unit and value themselves when
             * displaying.
             */
            private String unit;
            /**
             * The URL fields are stored as given, with no format check.
             */
            private String userCenterUrl;

            private String userRightUrl;

            private String showMembershipPointUrl;

            public String getPackageNumber() {
                return packageNumber;
            }

            public void setPackageNumber(String packageNumber) {
                this.packageNumber = packageNumber;
            }


            public String getTotalAccount() {
                return totalAccount;
            }

            public void setTotalAccount(String totalAccount) {
                this.totalAccount = totalAccount;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUserCenterUrl() {
                return userCenterUrl;
            }

            public void setUserCenterUrl(String userCenterUrl) {
                this.userCenterUrl = userCenterUrl;
            }

            public String getUserRightUrl() {
                return userRightUrl;
            }

            public void setUserRightUrl(String userRightUrl) {
                this.userRightUrl = userRightUrl;
            }

            public String getShowMembershipPointUrl() {
                return showMembershipPointUrl;
            }

            public void setShowMembershipPointUrl(String showMembershipPointUrl) {
                this.showMembershipPointUrl = showMembershipPointUrl;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public String getTelephones() {
                return telephones;
            }

            public void setTelephones(String telephones) {
                this.telephones = telephones;
            }

            public String getUserGradeInfoId() {
                return userGradeInfoId;
            }

            public void setUserGradeInfoId(String userGradeInfoId) {
                this.userGradeInfoId = userGradeInfoId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getGrowthValue() {
                return growthValue;
            }

            public void setGrowthValue(String growthValue) {
                this.growthValue = growthValue;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public Object getCredNo() {
                return credNo;
            }

            public void setCredNo(String credNo) {
                this.credNo = credNo;
            }

            /**
             * The "is" prefix follows the JavaBeans rule for boolean getters, so bean tools map
             * this to the property whetherVerifyCredNo.
             */
            public boolean isWhetherVerifyCredNo() {
                return whetherVerifyCredNo;
            }

            public void setWhetherVerifyCredNo(boolean whetherVerifyCredNo) {
                this.whetherVerifyCredNo = whetherVerifyCredNo;
            }

            public Object getDriverLicense() {
                return driverLicense;
            }

            public void setDriverLicense(String driverLicense) {
                this.driverLicense = driverLicense;
            }

            /**
             * Same "is" naming as isWhetherVerifyCredNo, for the second boolean flag.
             */
            public boolean isWhetherVerifyDriverLicense() {
                return whetherVerifyDriverLicense;
            }

            public void setWhetherVerifyDriverLicense(boolean whetherVerifyDriverLicense) {
                this.whetherVerifyDriverLicense = whetherVerifyDriverLicense;
            }

            public String getNextGrowthValue() {
                return nextGrowthValue;
            }

            public void setNextGrowthValue(String nextGrowthValue) {
                this.nextGrowthValue = nextGrowthValue;
            }

            public String getRecalculateDate() {
                return recalculateDate;
            }

            public void setRecalculateDate(String recalculateDate) {
                this.recalculateDate = recalculateDate;
            }

            public String getTotalAccountMoney() {
                return totalAccountMoney;
            }

            public void setTotalAccountMoney(String totalAccountMoney) {
                this.totalAccountMoney = totalAccountMoney;
            }

            public String getAccountMoney() {
                return accountMoney;
            }

            public void setAccountMoney(String accountMoney) {
                this.accountMoney = accountMoney;
            }

            public String getFrozenMoney() {
                return frozenMoney;
            }

            public void setFrozenMoney(String frozenMoney) {
                this.frozenMoney = frozenMoney;
            }

            public String getGiveMoney() {
                return giveMoney;
            }

            public void setGiveMoney(String giveMoney) {
                this.giveMoney = giveMoney;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public void setCouponNum(String couponNum) {
                this.couponNum = couponNum;
            }

            public String getRedNum() {
                return redNum;
            }

            public void setRedNum(String redNum) {
                this.redNum = redNum;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getUserRightNum() {
                return userRightNum;
            }

            public void setUserRightNum(String userRightNum) {
                this.userRightNum = userRightNum;
            }

            public String getUnReceiveNum() {
                return unReceiveNum;
            }

            public void setUnReceiveNum(String unReceiveNum) {
                this.unReceiveNum = unReceiveNum;
            }
        }

        /**
         * Link target plus a display flag; both are strings, and no value of displayFlag is
         * interpreted in this class.
         */
        public static class RightsPackageLinkInfoVOBean {

            private String rightsPackageUrl;
            private String displayFlag;

            public String getRightsPackageUrl() {
                return rightsPackageUrl;
            }

            public void setRightsPackageUrl(String rightsPackageUrl) {
                this.rightsPackageUrl = rightsPackageUrl;
            }

            /**
             * Returned as stored; whatever the flag's values mean is decided by the caller.
             */
            public String getDisplayFlag() {
                return displayFlag;
            }

            public void setDisplayFlag(String displayFlag) {
                this.displayFlag = displayFlag;
            }
        }

        //付反畅卡余额记录
        public static class FyCardAccountInfoDTOBean {

            /**
             * A string, so it must be parsed before any arithmetic, and null means no value was
             * assigned.
             */
            private String remainingTotalAmount;

            public String getRemainingTotalAmount() {
                return remainingTotalAmount;
            }

            public void setRemainingTotalAmount(String remainingTotalAmount) {
                this.remainingTotalAmount = remainingTotalAmount;
            }
        }

        /**
         * One entry of the ongoing-order list; every field is a string with no cross-field checks.
         */
        public static class OrderOngoingVOBean {

            /**
             * Both id and orderNumber are kept, and nothing here ties one to the other.
             */
            private String id;
            private String productId;
            private String productName;
            private String orderNumber;
            /**
             * Pickup and return locations are separate city/place pairs, each of which may be null
             * on its own.
             */
            private String pickupCity;
            private String pickupPlace;
            private String returnCity;
            private String returnPlace;
            private String useCarNum;
            /**
             * Monetary value as text; parse it before use in any calculation.
             */
            private String nightMoney;
            private String productImage;
            /**
             * Raw status text; no status values are defined or checked in this class.
             */
            private String orderStatus;
            private String pickupOrReturnText;
            /**
             * Both time fields are plain strings, so ordering or duration checks need parsing
             * first.
             */
            private String ypickupCarTime;
            private String yreturnCarTime;
            //决定中短租、长租进入详情页
            private String longLeasPidl;


            /**
             * Only returns the stored value; any branching on it happens in the caller.
             */
            public String getLongLeasPidl() {
                return longLeasPidl;
            }

            public void setLongLeasPidl(String longLeasPidl) {
                this.longLeasPidl = longLeasPidl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getPickupCity() {
                return pickupCity;
            }

            public void setPickupCity(String pickupCity) {
                this.pickupCity = pickupCity;
            }

            public String getPickupPlace() {
                return pickupPlace;
            }

            public void setPickupPlace(String pickupPlace) {
                this.pickupPlace = pickupPlace;
            }

            public String getReturnCity() {
                return returnCity;
            }

            public void setReturnCity(String returnCity) {
                this.returnCity = returnCity;
            }

            public String getReturnPlace() {
                return returnPlace;
            }

            public void setReturnPlace(String returnPlace) {
                this.returnPlace = returnPlace;
            }

            public String getUseCarNum() {
                return useCarNum;
            }

            public void setUseCarNum(String useCarNum) {
                this.useCarNum = useCarNum;
            }

            public String getNightMoney() {
                return nightMoney;
            }

            public void setNightMoney(String nightMoney) {
                this.nightMoney = nightMoney;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * Display text kept as given, unrelated to the time fields here.
             */
            public String getPickupOrReturnText() {
                return pickupOrReturnText;
            }

            public void setPickupOrReturnText(String pickupOrReturnText) {
                this.pickupOrReturnText = pickupOrReturnText;
            }

            public String getYpickupCarTime() {
                return ypickupCarTime;
            }

            public void setYpickupCarTime(String ypickupCarTime) {
                this.ypickupCarTime = ypickupCarTime;
            }

            /**
             * Returns the stored return time unchanged; null if it was never assigned.
             */
            public String getYreturnCarTime() {
                return yreturnCarTime;
            }

            public void setYreturnCarTime(String yreturnCarTime) {
                this.yreturnCarTime = yreturnCarTime;
            }
        }
    }
}
