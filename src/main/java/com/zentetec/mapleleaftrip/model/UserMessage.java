/*
 * Holds a user record in three layers: a top-level code and message, a DataBean payload, and small
 * nested beans for grade, membership, customer-service and per-document status values that
 * DataBean points to. The classes hold plain state behind getters and setters, with no validation,
 * conversion or cross-field logic, so reads return what was last written; the one exception is
 * setIsMainlandIDCard. Object and String fields start as null, and primitive fields start as 0,
 * 0.0 or false until set. All nested types are static, so each can be built on its own without an
 * outer instance.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class UserMessage {
    /**
     * The code is kept as a String, and nothing here compares it or maps it to success or failure,
     * so callers decide which values count as success.
     */
    private String code;
    private String message;
    /**
     * The payload is null until setData is called, so any caller reading nested values through
     * getData must first handle a missing payload.
     */
    private DataBean data;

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

    /**
     * Replaces the payload reference outright; fields of a previous DataBean are not merged into
     * the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat set of profile, document, grade and account values, plus references to GradeInfoBean,
     * GradeListBean, CustomerserviceisFlgBean, MemberInfoBean and a list of IdCardStatusList
     * entries. Most status-like values, such as isIdCard, isDriver and ApprovalStatus, are Strings
     * that this class never parses, while cardexpired and driverexpired are real booleans.
     */
    public static class DataBean {
        /**
         * Many fields begin with a capital letter, and their setters take a parameter of exactly
         * the same name, as in setCnName(String CnName). Those setters must write through this.,
         * or the assignment would only overwrite the parameter. If a mapper that binds by field
         * name fills these fields, the exact spelling and case of each name decide which input key
         * it receives, so renaming a field is not a local change.
         */
        private String CnName;
        private String CreateTime;
        private String DriverAccount;
        private String DriverPhoto;
        private String IdCardAccount;
        private String IdCardPhotoBack;
        private String IdCardPhotoFront;
        private String Telphones;
        private String isIdCard;
        private String isDriver;
        /**
         * An absent or never-set expiry flag reads as false, the same as an explicit false, so a
         * caller cannot tell "not expired" from "not provided".
         */
        private boolean cardexpired;
        private boolean driverexpired;
        /**
         * Kept apart from GradeName and GradeIcon below; nothing keeps gradeInfo.gradeName and
         * GradeName in step, so each has to be set on its own.
         */
        private GradeInfoBean gradeInfo;
        private String GradeName;
        private String GradeIcon;
        private String skipUrl;
        private String customerService;//客户电话
        private String headportrait;
        private String CertificatStatus;//证书状态
        private String CertificatNum;//证书编号
        private String mailbox;
        private String AppPayImgUrl;
        private String WorryTel;
        /**
         * Stays 0 when unset, and no bounds are put on the value, so any int a caller stores,
         * negative or large, is returned unchanged.
         */
        private int CertificatProgress;
        private String DriverDate;
        private String IdCardDate;
        private String ApprovalStatus;//客户审核状态
        /**
         * IDCardStatus, IDCardStatusNew and the idCardStatus values inside idCardStatusList are
         * three independent fields; setting one leaves the others as they were.
         */
        private String IDCardStatus;
        private String IDCardNum;
        private String DrivericenseStatus;
        private String DrivericenseNum;
        private String DriveApprovalStatus;
        /**
         * Money values such as SumCutPrice and totalAccountMoney are kept as Strings with no
         * parsing or rounding here, so callers must convert them before arithmetic and handle null
         * or non-numeric text.
         */
        private String SumCutPrice;
        private String UserGrowthValue;
        private String DriverType;
        private String skipUrlNew;
        /**
         * Reads idCardStatusList, which is declared further down; Java lets methods use fields
         * declared later in the class body. Returns the stored list itself, not a copy, so a
         * caller's changes to it show through this bean; the result is null when never set.
         */
        public List<IdCardStatusList> getIdCardStatusList() {
            return idCardStatusList;
        }

        public void setIdCardStatusList(List<IdCardStatusList> idCardStatusList) {
            this.idCardStatusList = idCardStatusList;
        }

        /**
         * The getter for this field is named getRuleUrl and the setter setRuleUrlNew; both read
         * and write this one field.
         */
        private String ruleUrlNew;
        private String customerServiceNew;
        private String growthValueMax;
        private String totalAccountMoney;
        /**
         * Carries its own discount and switches, apart from gradeInfo's discount; the two are
         * never reconciled here, so a caller has to choose which one to read.
         */
        private GradeListBean gradeList;
        private String rechargeDiscountMsg;
        private String isMainlandIDCard;
        private CustomerserviceisFlgBean customerserviceisFlg;

        /**
         * Null until set; reaching its lists therefore takes two null checks, one for memberInfo
         * and one for the list itself.
         */
        private MemberInfoBean memberInfo;
        private String PhotoTime;//日期
        private String IDCardStatusNew;//身份证状态
        private String DrivericenseStatusNew;//驾驶证状态
        /**
         * Null until set; no ordering is imposed, and duplicate identityType values are neither
         * rejected nor merged.
         */
        private List<IdCardStatusList> idCardStatusList;
        /**
         * One document-status entry. Its three fields are public, so they can be written directly
         * without the setters, and both routes change the same values.
         */
        public static class IdCardStatusList{
            public int getIdentityType() {
                return identityType;
            }

            public void setIdentityType(int identityType) {
                this.identityType = identityType;
            }

            public int getIdCardStatus() {
                return idCardStatus;
            }

            /**
             * Both codes are ints, so a missing value reads as 0; this class attaches no meaning
             * to any particular code.
             */
            public int identityType;
            public int idCardStatus;
            public String idCardStatusName;

            public void setIdCardStatus(int idCardStatus) {
                this.idCardStatus = idCardStatus;
            }

            public String getIdCardStatusName() {
                return idCardStatusName;
            }

            public void setIdCardStatusName(String idCardStatusName) {
                this.idCardStatusName = idCardStatusName;
            }
        }
        /**
         * Both counts default to 0, so zero documents and an unset count look the same to callers.
         */
        private int IDCardNumNew;//证件张数
        private int DrivericenseNumNew;
        private String FileNumber;
        private String DriverPhotoTime;

        private String IdCardYz;//身份证验证
        private String DrivericenseYz;//驾驶证验证
        private String ElectronicDriverPhoto;

        public String getIsMainlandIDCard() {
            return isMainlandIDCard;
        }

        // The value is not stored; the field is only filled by deserialization.
        public void setIsMainlandIDCard(String isMainlandIDCard) {
        }

        public String getAppPayImgUrl() {
            return AppPayImgUrl;
        }

        /**
         * The parameter differs from the field only in its first letter, and Java names are
         * case-sensitive, so the bare name on the left already refers to the field and needs no
         * this.
         */
        public void setAppPayImgUrl(String appPayImgUrl) {
            AppPayImgUrl = appPayImgUrl;
        }

        public String getCnName() {
            return CnName;
        }

        public void setCnName(String CnName) {
            this.CnName = CnName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDriverAccount() {
            return DriverAccount;
        }

        public void setDriverAccount(String DriverAccount) {
            this.DriverAccount = DriverAccount;
        }

        public String getDriverPhoto() {
            return DriverPhoto;
        }

        public void setDriverPhoto(String DriverPhoto) {
            this.DriverPhoto = DriverPhoto;
        }

        public String getIdCardAccount() {
            return IdCardAccount;
        }

        public void setIdCardAccount(String IdCardAccount) {
            this.IdCardAccount = IdCardAccount;
        }

        public String getIdCardPhotoBack() {
            return IdCardPhotoBack;
        }

        public void setIdCardPhotoBack(String IdCardPhotoBack) {
            this.IdCardPhotoBack = IdCardPhotoBack;
        }

        public String getIdCardPhotoFront() {
            return IdCardPhotoFront;
        }

        public void setIdCardPhotoFront(String IdCardPhotoFront) {
            this.IdCardPhotoFront = IdCardPhotoFront;
        }

        public String getTelphones() {
            return Telphones;
        }

        public void setTelphones(String Telphones) {
            this.Telphones = Telphones;
        }

        public String getIsIdCard() {
            return isIdCard;
        }

        public void setIsIdCard(String isIdCard) {
            this.isIdCard = isIdCard;
        }

        public String getIsDriver() {
            return isDriver;
        }

        public void setIsDriver(String isDriver) {
            this.isDriver = isDriver;
        }

        /**
         * Boolean accessors use the is prefix, the form bean conventions expect for boolean
         * properties, so the property names are cardexpired and driverexpired.
         */
        public boolean isCardexpired() {
            return cardexpired;
        }

        public void setCardexpired(boolean cardexpired) {
            this.cardexpired = cardexpired;
        }

        public boolean isDriverexpired() {
            return driverexpired;
        }

        public void setDriverexpired(boolean driverexpired) {
            this.driverexpired = driverexpired;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public GradeInfoBean getGradeInfo() {
            return gradeInfo;
        }

        public void setGradeInfo(GradeInfoBean gradeInfo) {
            this.gradeInfo = gradeInfo;
        }

        public String getGradeIcon() {
            return GradeIcon;
        }

        public void setGradeIcon(String GradeIcon) {
            this.GradeIcon = GradeIcon;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getCertificatStatus() {
            return CertificatStatus;
        }

        public void setCertificatStatus(String certificatStatus) {
            CertificatStatus = certificatStatus;
        }

        public String getCertificatNum() {
            return CertificatNum;
        }

        public void setCertificatNum(String certificatNum) {
            CertificatNum = certificatNum;
        }

        public String getMailbox() {
            return mailbox;
        }

        public void setMailbox(String mailbox) {
            this.mailbox = mailbox;
        }

        public String getWorryTel() {
            return WorryTel;
        }

        public void setWorryTel(String worryTel) {
            WorryTel = worryTel;
        }

        public int getCertificatProgress() {
            return CertificatProgress;
        }

        public void setCertificatProgress(int certificatProgress) {
            CertificatProgress = certificatProgress;
        }

        public String getDriverDate() {
            return DriverDate;
        }

        public void setDriverDate(String driverDate) {
            DriverDate = driverDate;
        }

        public String getIdCardDate() {
            return IdCardDate;
        }

        public void setIdCardDate(String idCardDate) {
            IdCardDate = idCardDate;
        }

        public String getApprovalStatus() {
            return ApprovalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            ApprovalStatus = approvalStatus;
        }

        public String getIDCardStatus() {
            return IDCardStatus;
        }

        public void setIDCardStatus(String IDCardStatus) {
            this.IDCardStatus = IDCardStatus;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public String getDrivericenseStatus() {
            return DrivericenseStatus;
        }

        public void setDrivericenseStatus(String drivericenseStatus) {
            DrivericenseStatus = drivericenseStatus;
        }

        public String getDrivericenseNum() {
            return DrivericenseNum;
        }

        public void setDrivericenseNum(String drivericenseNum) {
            DrivericenseNum = drivericenseNum;
        }

        public String getDriveApprovalStatus() {
            return DriveApprovalStatus;
        }

        public void setDriveApprovalStatus(String driveApprovalStatus) {
            DriveApprovalStatus = driveApprovalStatus;
        }

        public String getSumCutPrice() {
            return SumCutPrice;
        }

        public void setSumCutPrice(String sumCutPrice) {
            SumCutPrice = sumCutPrice;
        }

        public String getUserGrowthValue() {
            return UserGrowthValue;
        }

        public void setUserGrowthValue(String userGrowthValue) {
            UserGrowthValue = userGrowthValue;
        }

        /**
         * Returned exactly as stored; no set of allowed values is checked.
         */
        public String getDriverType() {
            return DriverType;
        }

        public void setDriverType(String driverType) {
            DriverType = driverType;
        }

        public String getSkipUrlNew() {
            return skipUrlNew;
        }

        public void setSkipUrlNew(String skipUrlNew) {
            this.skipUrlNew = skipUrlNew;
        }

        /**
         * Returns ruleUrlNew; the matching writer is setRuleUrlNew below.
         */
        public String getRuleUrl() {
            return ruleUrlNew;
        }

        public void setRuleUrlNew(String ruleUrlNew) {
            this.ruleUrlNew = ruleUrlNew;
        }

        public String getCustomerServiceNew() {
            return customerServiceNew;
        }

        public void setCustomerServiceNew(String customerServiceNew) {
            this.customerServiceNew = customerServiceNew;
        }

        public String getGrowthValueMax() {
            return growthValueMax;
        }

        public void setGrowthValueMax(String growthValueMax) {
            this.growthValueMax = growthValueMax;
        }

        public String getTotalAccountMoney() {
            return totalAccountMoney;
        }

        public void setTotalAccountMoney(String totalAccountMoney) {
            this.totalAccountMoney = totalAccountMoney;
        }

        public GradeListBean getGradeList() {
            return gradeList;
        }

        public void setGradeList(GradeListBean gradeList) {
            this.gradeList = gradeList;
        }

        public String getRechargeDiscountMsg() {
            return rechargeDiscountMsg;
        }

        public void setRechargeDiscountMsg(String rechargeDiscountMsg) {
            this.rechargeDiscountMsg = rechargeDiscountMsg;
        }

        public String getPhotoTime() {
            return PhotoTime;
        }

        public void setPhotoTime(String photoTime) {
            PhotoTime = photoTime;
        }

        public String getIDCardStatusNew() {
            return IDCardStatusNew;
        }

        public void setIDCardStatusNew(String IDCardStatusNew) {
            this.IDCardStatusNew = IDCardStatusNew;
        }

        public String getDrivericenseStatusNew() {
            return DrivericenseStatusNew;
        }

        public void setDrivericenseStatusNew(String drivericenseStatusNew) {
            DrivericenseStatusNew = drivericenseStatusNew;
        }

        /**
         * Unlike getIDCardNum, which returns the String field IDCardNum, this returns an int count
         * that defaults to 0.
         */
        public int getIDCardNumNew() {
            return IDCardNumNew;
        }

        public void setIDCardNumNew(int IDCardNumNew) {
            this.IDCardNumNew = IDCardNumNew;
        }

        public int getDrivericenseNumNew() {
            return DrivericenseNumNew;
        }

        public void setDrivericenseNumNew(int drivericenseNumNew) {
            DrivericenseNumNew = drivericenseNumNew;
        }

        public String getIdCardYz() {
            return IdCardYz;
        }

        public void setIdCardYz(String idCardYz) {
            IdCardYz = idCardYz;
        }

        public String getDrivericenseYz() {
            return DrivericenseYz;
        }

        public void setDrivericenseYz(String drivericenseYz) {
            DrivericenseYz = drivericenseYz;
        }

        public String getElectronicDriverPhoto() {
            return ElectronicDriverPhoto;
        }

        public void setElectronicDriverPhoto(String electronicDriverPhoto) {
            ElectronicDriverPhoto = electronicDriverPhoto;
        }

        public String getFileNumber() {
            return FileNumber;
        }

        public void setFileNumber(String fileNumber) {
            FileNumber = fileNumber;
        }

        public String getDriverPhotoTime() {
            return DriverPhotoTime;
        }

        public void setDriverPhotoTime(String driverPhotoTime) {
            DriverPhotoTime = driverPhotoTime;
        }

        public CustomerserviceisFlgBean getCustomerserviceisFlg() {
            return customerserviceisFlg;
        }

        public void setCustomerserviceisFlg(CustomerserviceisFlgBean customerserviceisFlg) {
            this.customerserviceisFlg = customerserviceisFlg;
        }

        /**
         * Returns the held MemberInfoBean reference, so changes made through it are visible to
         * every later reader of this DataBean.
         */
        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * A configuration entry with an id, a key/value pair, display text and an isFlg marker.
         * All five fields are Strings with no checks, so any text given for isFlg is kept as is.
         */
        public static class CustomerserviceisFlgBean{

            private String id;
            private String selectKey;
            private String isFlg;
            private String configuretext;
            private String selectValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSelectKey() {
                return selectKey;
            }

            public void setSelectKey(String selectKey) {
                this.selectKey = selectKey;
            }

            public String getIsFlg() {
                return isFlg;
            }

            public void setIsFlg(String isFlg) {
                this.isFlg = isFlg;
            }

            public String getConfiguretext() {
                return configuretext;
            }

            public void setConfiguretext(String configuretext) {
                this.configuretext = configuretext;
            }

            public String getSelectValue() {
                return selectValue;
            }

            public void setSelectValue(String selectValue) {
                this.selectValue = selectValue;
            }
        }

        /**
         * Groups link targets (urlModel), the current and next grade (userGrade) and two lists of
         * rights entries. Each of the four references is null until set, and both lists are
         * returned as stored rather than copied.
         */
        public static class MemberInfoBean{

            private UrlModelBean urlModel;
            private UserGradeBean userGrade;
            /**
             * The two lists hold different element types that have the same fields, so an entry
             * cannot be moved between them without copying it field by field.
             */
            private List<NowGradeListBean> nowGradeList;
            private List<NextGradeListBean> nextGradeList;

            public UrlModelBean getUrlModel() {
                return urlModel;
            }

            public void setUrlModel(UrlModelBean urlModel) {
                this.urlModel = urlModel;
            }

            public UserGradeBean getUserGrade() {
                return userGrade;
            }

            /**
             * Replaces the whole UserGradeBean reference; fields of the old instance are not
             * merged into the new one.
             */
            public void setUserGrade(UserGradeBean userGrade) {
                this.userGrade = userGrade;
            }

            public List<NowGradeListBean> getNowGradeList() {
                return nowGradeList;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setNowGradeList(List<NowGradeListBean> nowGradeList) {
                this.nowGradeList = nowGradeList;
            }

            public List<NextGradeListBean> getNextGradeList() {
                return nextGradeList;
            }

            public void setNextGradeList(List<NextGradeListBean> nextGradeList) {
                this.nextGradeList = nextGradeList;
            }

            /**
             * Holds two URL strings exactly as given; no format check is made.
             */
            public static class UrlModelBean {

                private String userCenterUrl;
                private String userRightUrl;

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
            }

            /**
             * Current and next grade data side by side. nowGradeLevel is the only numeric field
             * and reads as 0 when unset, while grade values such as nowGradeValue and
             * nextGradeValue are Strings that callers must parse themselves.
             */
            public static class UserGradeBean {

                private String nowGradeId;
                private String nowGradeName;
                private String nowGradeValue;
                private int nowGradeLevel;
                private String nowGradeEffectiveTime;
                private String nextGradeId;
                private String nextGradeName;
                private String nextGradeValue;
                private String memberIntegral;
                /**
                 * A String, not a boolean; this class never interprets it, so callers compare its
                 * text themselves.
                 */
                private String isShowMembershipPoint;
                private String nowGradeImgUrl;
                private String nowGradeUpgradeImgUrl;
                private String showMembershipPointUrl;

                public String getNowGradeImgUrl() {
                    return nowGradeImgUrl;
                }

                public void setNowGradeImgUrl(String nowGradeImgUrl) {
                    this.nowGradeImgUrl = nowGradeImgUrl;
                }

                public String getNowGradeUpgradeImgUrl() {
                    return nowGradeUpgradeImgUrl;
                }

                public void setNowGradeUpgradeImgUrl(String nowGradeUpgradeImgUrl) {
                    this.nowGradeUpgradeImgUrl = nowGradeUpgradeImgUrl;
                }

                public String getShowMembershipPointUrl() {
                    return showMembershipPointUrl;
                }

                public void setShowMembershipPointUrl(String showMembershipPointUrl) {
                    this.showMembershipPointUrl = showMembershipPointUrl;
                }

                public String getMemberIntegral() {
                    return memberIntegral;
                }

                public void setMemberIntegral(String memberIntegral) {
                    this.memberIntegral = memberIntegral;
                }

                public String getIsShowMembershipPoint() {
                    return isShowMembershipPoint;
                }

                public void setIsShowMembershipPoint(String isShowMembershipPoint) {
                    this.isShowMembershipPoint = isShowMembershipPoint;
                }

                public String getNowGradeId() {
                    return nowGradeId;
                }

                public void setNowGradeId(String nowGradeId) {
                    this.nowGradeId = nowGradeId;
                }

                public String getNowGradeName() {
                    return nowGradeName;
                }

                public void setNowGradeName(String nowGradeName) {
                    this.nowGradeName = nowGradeName;
                }

                public String getNowGradeValue() {
                    return nowGradeValue;
                }

                public void setNowGradeValue(String nowGradeValue) {
                    this.nowGradeValue = nowGradeValue;
                }

                public int getNowGradeLevel() {
                    return nowGradeLevel;
                }

                public void setNowGradeLevel(int nowGradeLevel) {
                    this.nowGradeLevel = nowGradeLevel;
                }

                public String getNowGradeEffectiveTime() {
                    return nowGradeEffectiveTime;
                }

                public void setNowGradeEffectiveTime(String nowGradeEffectiveTime) {
                    this.nowGradeEffectiveTime = nowGradeEffectiveTime;
                }

                public String getNextGradeId() {
                    return nextGradeId;
                }

                public void setNextGradeId(String nextGradeId) {
                    this.nextGradeId = nextGradeId;
                }

                public String getNextGradeName() {
                    return nextGradeName;
                }

                public void setNextGradeName(String nextGradeName) {
                    this.nextGradeName = nextGradeName;
                }

                public String getNextGradeValue() {
                    return nextGradeValue;
                }

                public void setNextGradeValue(String nextGradeValue) {
                    this.nextGradeValue = nextGradeValue;
                }
            }

            /**
             * A rights entry for the current grade. It has the same six String fields as
             * NextGradeListBean but no shared supertype.
             */
            public static class NowGradeListBean {

                private String id;
                private String rightsCode;
                private String rightsName;
                private String rightsTitle;
                private String rightsIcon;
                private String rightsUserIcon;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRightsCode() {
                    return rightsCode;
                }

                public void setRightsCode(String rightsCode) {
                    this.rightsCode = rightsCode;
                }

                public String getRightsName() {
                    return rightsName;
                }

                public void setRightsName(String rightsName) {
                    this.rightsName = rightsName;
                }

                public String getRightsTitle() {
                    return rightsTitle;
                }

                public void setRightsTitle(String rightsTitle) {
                    this.rightsTitle = rightsTitle;
                }

                public String getRightsIcon() {
                    return rightsIcon;
                }

                public void setRightsIcon(String rightsIcon) {
                    this.rightsIcon = rightsIcon;
                }

                public String getRightsUserIcon() {
                    return rightsUserIcon;
                }

                public void setRightsUserIcon(String rightsUserIcon) {
                    this.rightsUserIcon = rightsUserIcon;
                }
            }

            /**
             * Mirrors NowGradeListBean field for field; a change to one class's fields is not
             * carried into the other.
             */
            public static class NextGradeListBean {

                private String id;
                private String rightsCode;
                private String rightsName;
                private String rightsTitle;
                private String rightsIcon;
                private String rightsUserIcon;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRightsCode() {
                    return rightsCode;
                }

                public void setRightsCode(String rightsCode) {
                    this.rightsCode = rightsCode;
                }

                public String getRightsName() {
                    return rightsName;
                }

                public void setRightsName(String rightsName) {
                    this.rightsName = rightsName;
                }

                public String getRightsTitle() {
                    return rightsTitle;
                }

                public void setRightsTitle(String rightsTitle) {
                    this.rightsTitle = rightsTitle;
                }

                public String getRightsIcon() {
                    return rightsIcon;
                }

                public void setRightsIcon(String rightsIcon) {
                    this.rightsIcon = rightsIcon;
                }

                public String getRightsUserIcon() {
                    return rightsUserIcon;
                }

                public void setRightsUserIcon(String rightsUserIcon) {
                    this.rightsUserIcon = rightsUserIcon;
                }
            }

        }
        /**
         * Grade feature switches kept as Strings, plus a numeric discount. Nothing here ties the
         * discount to discountisOpen, so reading one says nothing about the other.
         */
        public static class GradeListBean{

            private String reductionisOpen;
            private String violationIsopen;
            private String discountisOpen;
            /**
             * Defaults to 0.0 when unset. As a double it may not hold decimal amounts exactly, for
             * example 0.1 has no exact binary form.
             */
            private double discount;
            private String birthdaygift;
            private String mileageisOpen;

            public String getMileageisOpen() {
                return mileageisOpen;
            }

            public void setMileageisOpen(String mileageisOpen) {
                this.mileageisOpen = mileageisOpen;
            }

            public String getBirthdaygift() {
                return birthdaygift;
            }

            public void setBirthdaygift(String birthdaygift) {
                this.birthdaygift = birthdaygift;
            }

            public String getDiscountisOpen() {
                return discountisOpen;
            }

            public void setDiscountisOpen(String discountisOpen) {
                this.discountisOpen = discountisOpen;
            }

            public double getDiscount() {
                return discount;
            }

            /**
             * Accepts any double, including negative values or values above 1; no range is
             * imposed.
             */
            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getReductionisOpen() {
                return reductionisOpen;
            }

            public void setReductionisOpen(String reductionisOpen) {
                this.reductionisOpen = reductionisOpen;
            }

            public String getViolationIsopen() {
                return violationIsopen;
            }

            public void setViolationIsopen(String violationIsopen) {
                this.violationIsopen = violationIsopen;
            }
        }

        /**
         * A grade key and name with a discount and its on/off String. The flag is spelled
         * discountIsOpen here, while GradeListBean uses discountisOpen, so the two types do not
         * share accessor names.
         */
        public static class GradeInfoBean {

            private String gradeKey;
            private String gradeName;
            /**
             * Has the same 0.0 default as GradeListBean.discount and is kept separately from it.
             */
            private double discount;
            private String discountIsOpen;

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getDiscountIsOpen() {
                return discountIsOpen;
            }

            public void setDiscountIsOpen(String discountIsOpen) {
                this.discountIsOpen = discountIsOpen;
            }

            public String getGradeKey() {
                return gradeKey;
            }

            public void setGradeKey(String gradeKey) {
                this.gradeKey = gradeKey;
            }
        }
    }
}
