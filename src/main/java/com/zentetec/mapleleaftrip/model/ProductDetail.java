/*
 * Holds one product-detail response as a tree of plain mutable beans that only store and return
 * values. No method computes, validates or converts anything. The root carries status strings
 * (code, message, ossurl), one DataBean in data, a list of DataBeans in rice_date, and three
 * nested branches. ProductDetailsBean holds cancellation levels and deposit options,
 * MemberJsonBean holds grade and rights lists, and PorscheDriveModelBean holds package, insurance
 * and per-day prices. Each accessor reads or writes a single field, so any call order works. Apart
 * from rice_date, an unset object field reads as null and an unset number as zero.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. It does not implement Serializable itself, unlike ProductDetailsBean and the
 * classes nested in it, so only that branch declares support for Java serialization.
 */
public class ProductDetail {
    /**
     * Starts as an empty ArrayList, so getRice_date returns a list rather than null unless
     * setRice_date is called with null. It is the only collection in this file given a starting
     * value; every other list field starts as null.
     */
    private List<DataBean> rice_date = new ArrayList<>();
    /**
     * code and message are kept as strings exactly as supplied; no accessor compares code against
     * a value or turns it into a number.
     */
    private String code;
    private String message;
    /**
     * Stored verbatim; no accessor here joins it with image strings such as ProductImage, SkuImage
     * or the package photos.
     */
    private String ossurl;
    /**
     * The field keeps a leading capital while the accessors follow bean naming
     * (getLeaseCancellation), so reflection over fields sees the capitalized name, and renaming
     * the field changes that name even though the accessor stays the same.
     */
    private String LeaseCancellation;

    /**
     * Returns the stored branch or null; no default object is created on demand, so callers must
     * check before reading package or calendar data.
     */
    public PorscheDriveModelBean getPorscheDriveModel() {
        return PorscheDriveModel;
    }

    /**
     * The parameter differs from the field only in the case of its first letter; Java treats these
     * as distinct names, which is why the bare assignment reaches the field without this.
     */
    public void setPorscheDriveModel(PorscheDriveModelBean porscheDriveModel) {
        PorscheDriveModel = porscheDriveModel;
    }

    private PorscheDriveModelBean PorscheDriveModel;
    /**
     * Null until setProductDetails is called; the cancellation lists and deposit options are
     * reachable only through it.
     */
    private ProductDetailsBean ProductDetails;

    public ProductDetailsBean getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(ProductDetailsBean productDetails) {
        ProductDetails = productDetails;
    }

    public String getLeaseCancellation() {
        return LeaseCancellation;
    }

    public void setLeaseCancellation(String leaseCancellation) {
        LeaseCancellation = leaseCancellation;
    }

    public String getSesameSeed() {
        return SesameSeed;
    }

    public void setSesameSeed(String sesameSeed) {
        SesameSeed = sesameSeed;
    }

    /**
     * Independent of the DataBean field with the same name; setting one never updates the other,
     * so code reading the flag must pick the level it means.
     */
    public int getIsJYSFlg() {
        return IsJYSFlg;
    }

    public void setIsJYSFlg(int isJYSFlg) {
        IsJYSFlg = isJYSFlg;
    }

    /**
     * A primitive int, so it reads 0 both when never set and when explicitly set to 0; the two
     * cases cannot be told apart.
     */
    private int IsJYSFlg;
    /**
     * Kept as a String, while DataBean.SesameFreePass is an int; the two are separate fields with
     * no link between them.
     */
    private String SesameSeed;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<DataBean> getRice_date() {
        return rice_date;
    }

    /**
     * Keeps the caller's list reference as given, so later changes made by the caller show through
     * here, and passing null replaces the empty starting list with null.
     */
    public void setRice_date(List<DataBean> rice_date) {
        this.rice_date = rice_date;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single DataBean held apart from the entries of rice_date; nothing links this object to any
     * list element, and it is null until setData is called.
     */
    private DataBean data;


    /**
     * Only this branch and its nested classes implement Serializable. Its three CancelOrderBean
     * lists are independent fields, each null until set, and no accessor chooses between them by
     * login state.
     */
    public static class ProductDetailsBean implements Serializable{

        private List<CancelOrderBean> LoggedInCancelOrder;
        private List<CancelOrderBean> NotLoggedInCancelOrder;

        /**
         * A third list of the same element type, held apart from the logged-in and not-logged-in
         * lists; setting one leaves the other two untouched.
         */
        private List<CancelOrderBean> cancelOrder;

        public List<CancelOrderBean> getLoggedInCancelOrder() {
            return LoggedInCancelOrder;
        }

        public void setLoggedInCancelOrder(List<CancelOrderBean> loggedInCancelOrder) {
            LoggedInCancelOrder = loggedInCancelOrder;
        }

        public List<CancelOrderBean> getNotLoggedInCancelOrder() {
            return NotLoggedInCancelOrder;
        }

        public void setNotLoggedInCancelOrder(List<CancelOrderBean> notLoggedInCancelOrder) {
            NotLoggedInCancelOrder = notLoggedInCancelOrder;
        }

        public RentalDepositBean getRentalDeposit() {
            return rentalDeposit;
        }

        public void setRentalDeposit(RentalDepositBean rentalDeposit) {
            this.rentalDeposit = rentalDeposit;
        }

        /**
         * Null until setRentalDeposit is called, and both deposit options inside it are likewise
         * null until set on the RentalDepositBean.
         */
        private RentalDepositBean rentalDeposit;

        public List<CancelOrderBean> getCancelOrder() {
            return cancelOrder;
        }

        public void setCancelOrder(List<CancelOrderBean> cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        /**
         * One cancellation level as a name and a description string with no numeric rank; position
         * in the holding list is the only ordering these beans keep.
         */
        public static class CancelOrderBean implements Serializable{
            private String LevelName;
            private String LevelDes;

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String levelName) {
                LevelName = levelName;
            }

            public String getLevelDes() {
                return LevelDes;
            }

            public void setLevelDes(String levelDes) {
                LevelDes = levelDes;
            }
        }
        /**
         * Groups two deposit shapes; both, one or neither may be set, since nothing here enforces
         * a choice between them.
         */
        public static class RentalDepositBean implements Serializable{

            private OfflineDepositBean OfflineDeposit;
            private ZhimaDepositBean ZhimaDeposit;

            public OfflineDepositBean getOfflineDeposit() {
                return OfflineDeposit;
            }

            public void setOfflineDeposit(OfflineDepositBean offlineDeposit) {
                OfflineDeposit = offlineDeposit;
            }

            public ZhimaDepositBean getZhimaDeposit() {
                return ZhimaDeposit;
            }

            public void setZhimaDeposit(ZhimaDepositBean zhimaDeposit) {
                ZhimaDeposit = zhimaDeposit;
            }

            /**
             * Pairs a display name with a list of OfflineInfoBean rows; because the list stays
             * null until set, a missing row list and an empty one are different states for
             * callers.
             */
            public static class OfflineDepositBean implements Serializable{

                private String OfflineName;
                private List<OfflineInfoBean> OfflineInfo;

                public String getOfflineName() {
                    return OfflineName;
                }

                public void setOfflineName(String offlineName) {
                    OfflineName = offlineName;
                }

                /**
                 * Returns the stored list reference or null; it never substitutes an empty list.
                 */
                public List<OfflineInfoBean> getOfflineInfo() {
                    return OfflineInfo;
                }

                public void setOfflineInfo(List<OfflineInfoBean> offlineInfo) {
                    OfflineInfo = offlineInfo;
                }

                /**
                 * Each row has a name, an amount and a description, all strings; the amount is not
                 * parsed, so whatever text the source supplied passes through unchanged and
                 * arithmetic on it needs parsing by the caller.
                 */
                public static class OfflineInfoBean implements Serializable{

                    private String DepositName;
                    private String Deposit;
                    private String DepositDes;

                    public String getDepositName() {
                        return DepositName;
                    }

                    public void setDepositName(String depositName) {
                        DepositName = depositName;
                    }

                    public String getDeposit() {
                        return Deposit;
                    }

                    public void setDeposit(String deposit) {
                        Deposit = deposit;
                    }

                    public String getDepositDes() {
                        return DepositDes;
                    }

                    public void setDepositDes(String depositDes) {
                        DepositDes = depositDes;
                    }
                }
            }

            /**
             * Like the offline option but with an extra content string; its rows use the separate
             * ZhimaInfoBean type.
             */
            public static class ZhimaDepositBean implements Serializable{

                private String ZhimaName;
                private String ZhimaContent;
                private List<ZhimaInfoBean> ZhimaInfo;

                public String getZhimaName() {
                    return ZhimaName;
                }

                public void setZhimaName(String zhimaName) {
                    ZhimaName = zhimaName;
                }

                public String getZhimaContent() {
                    return ZhimaContent;
                }

                public void setZhimaContent(String zhimaContent) {
                    ZhimaContent = zhimaContent;
                }

                public List<ZhimaInfoBean> getZhimaInfo() {
                    return ZhimaInfo;
                }

                public void setZhimaInfo(List<ZhimaInfoBean> zhimaInfo) {
                    ZhimaInfo = zhimaInfo;
                }

                /**
                 * Has only the name and amount of OfflineInfoBean, with no description; the two
                 * row types share field names but no common type, so one cannot be stored in the
                 * other's list without converting.
                 */
                public static class ZhimaInfoBean implements Serializable{

                    private String DepositName;
                    private String Deposit;

                    public String getDepositName() {
                        return DepositName;
                    }

                    public void setDepositName(String depositName) {
                        DepositName = depositName;
                    }

                    public String getDeposit() {
                        return Deposit;
                    }

                    public void setDeposit(String deposit) {
                        Deposit = deposit;
                    }
                }
            }
        }
    }

    /**
     * Null until setMemberJson is called; grade data sits two levels further down, under Result.
     */
    public MemberJsonBean getMemberJson() {
        return MemberJson;
    }

    public void setMemberJson(MemberJsonBean memberJson) {
        MemberJson = memberJson;
    }

    private MemberJsonBean MemberJson;


    /**
     * Not Serializable, unlike the ProductDetailsBean branch; it only wraps a single ResultBean.
     */
    public static class MemberJsonBean {

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        /**
         * The parameter has exactly the field's name, so this.Result is required; a bare Result =
         * Result would assign the parameter to itself and leave the field null.
         */
        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        /**
         * Pairs one grade summary with two rights lists; both lists are null until set, and their
         * lengths are independent of each other.
         */
        public static class ResultBean {

            private UserGradeBean userGrade;
            private List<NowGradeListBean> nowGradeList;
            private List<NextGradeListBean> nextGradeList;

            public UserGradeBean getUserGrade() {
                return userGrade;
            }

            public void setUserGrade(UserGradeBean userGrade) {
                this.userGrade = userGrade;
            }

            /**
             * Returns the stored list reference or null; it never substitutes an empty list.
             */
            public List<NowGradeListBean> getNowGradeList() {
                return nowGradeList;
            }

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
             * Holds both the current and the next grade in one object, every value as a String;
             * comparing grade values needs parsing first, because as text "10" sorts before "9".
             */
            public static class UserGradeBean {

                private String nextGradeId;
                private String nextGradeName;
                private String nextGradeValue;
                private String nowGradeId;
                private String nowGradeName;
                private String nowGradeValue;
                /**
                 * Stored as text with no date parsing, so its format is whatever the source
                 * supplied.
                 */
                private String nowGradeEffectiveTime;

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
             * Full description of one right in seven string fields, including two icon strings and
             * an id.
             */
            public static class NowGradeListBean {

                private String rightsDescription;
                private String rightsTitle;
                private String rightsIcon;
                private String rightsCode;
                private String rightsName;
                private String rightsUserIcon;
                private String id;

                public String getRightsDescription() {
                    return rightsDescription;
                }

                public void setRightsDescription(String rightsDescription) {
                    this.rightsDescription = rightsDescription;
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

                public String getRightsUserIcon() {
                    return rightsUserIcon;
                }

                public void setRightsUserIcon(String rightsUserIcon) {
                    this.rightsUserIcon = rightsUserIcon;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Carries only code, name and id, the three fields it shares by name with
             * NowGradeListBean; the types are unrelated, so an entry of one cannot go in the
             * other's list.
             */
            public static class NextGradeListBean {

                private String rightsCode;
                private String rightsName;
                private String id;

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

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }


    /**
     * Not Serializable. It mixes number types: PriceDifference, InsurancePric and
     * PackageModel.PackagePrice are doubles, while PackageTotalPrice and each calendar Price are
     * strings, so summing them means parsing the string ones first.
     */
    public static class PorscheDriveModelBean {

        public double getPriceDifference() {
            return PriceDifference;
        }

        public void setPriceDifference(double priceDifference) {
            PriceDifference = priceDifference;
        }

        /**
         * Defaults to 0.0, which reads the same as an explicit zero difference.
         */
        private double PriceDifference;

        public String getIsSetMeal() {
            return IsSetMeal;
        }

        public void setIsSetMeal(String isSetMeal) {
            IsSetMeal = isSetMeal;
        }

        public String getIsHasSkuPackage() {
            return IsHasSkuPackage;
        }

        public void setIsHasSkuPackage(String isHasSkuPackage) {
            IsHasSkuPackage = isHasSkuPackage;
        }

        /**
         * Flag-like values kept as strings; no accessor interprets them, so callers compare the
         * raw text.
         */
        private String IsSetMeal;
        private String IsHasSkuPackage;

        public String getPackageTotalPrice() {
            return PackageTotalPrice;
        }

        public void setPackageTotalPrice(String packageTotalPrice) {
            PackageTotalPrice = packageTotalPrice;
        }

        /**
         * A String although PackagePrice is a double; nothing here keeps the two consistent.
         */
        private String PackageTotalPrice;

        public PackageModelBean getPackageModel() {
            return PackageModel;
        }

        public void setPackageModel(PackageModelBean packageModel) {
            PackageModel = packageModel;
        }

        /**
         * Null until set, and the package's own details list is a further level that is also null
         * until set.
         */
        private PackageModelBean PackageModel;

        /**
         * The four insurance fields describe one insurance entry: InsurancePric is a double that
         * reads 0.0 until set, and the three strings read null.
         */
        private String InsuranceDescribe;
        private double InsurancePric;
        private String InsuranceName;
        private String InsuranceId;
        /**
         * Photo entries are plain strings; the list is kept by reference and is null until
         * setPackagePhotos is called.
         */
        private List<String> PackagePhotos;
        /**
         * One PriceCalendarBean per entry, kept in the order given; nothing here sorts the entries
         * or checks for repeated ProductTime values.
         */
        private List<PriceCalendarBean> PriceCalendar;

        public String getInsuranceDescribe() {
            return InsuranceDescribe;
        }

        public void setInsuranceDescribe(String insuranceDescribe) {
            InsuranceDescribe = insuranceDescribe;
        }

        public double getInsurancePric() {
            return InsurancePric;
        }

        public void setInsurancePric(double insurancePric) {
            InsurancePric = insurancePric;
        }

        public String getInsuranceName() {
            return InsuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            InsuranceName = insuranceName;
        }

        public String getInsuranceId() {
            return InsuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            InsuranceId = insuranceId;
        }

        public List<String> getPackagePhotos() {
            return PackagePhotos;
        }

        public void setPackagePhotos(List<String> packagePhotos) {
            PackagePhotos = packagePhotos;
        }

        /**
         * Returns the stored list reference or null; callers iterating it must handle the null
         * case.
         */
        public List<PriceCalendarBean> getPriceCalendar() {
            return PriceCalendar;
        }

        public void setPriceCalendar(List<PriceCalendarBean> priceCalendar) {
            PriceCalendar = priceCalendar;
        }

        /**
         * One package: an id, a name, a double price that reads 0.0 until set, and a details list
         * that reads null until set.
         */
        public static class PackageModelBean {

            private String PackageId;
            private String PackageName;
            private double PackagePrice;
            private List<PackageDetailsBean> PackageDetails;

            public String getPackageId() {
                return PackageId;
            }

            public void setPackageId(String packageId) {
                PackageId = packageId;
            }

            public String getPackageName() {
                return PackageName;
            }

            public void setPackageName(String packageName) {
                PackageName = packageName;
            }

            public double getPackagePrice() {
                return PackagePrice;
            }

            public void setPackagePrice(double packagePrice) {
                PackagePrice = packagePrice;
            }

            public List<PackageDetailsBean> getPackageDetails() {
                return PackageDetails;
            }

            public void setPackageDetails(List<PackageDetailsBean> packageDetails) {
                PackageDetails = packageDetails;
            }

            /**
             * Each content item is three independent strings: a name, a type name and an image
             * reference.
             */
            public static class PackageDetailsBean {

                private String SkuName;
                private String TypeName;
                private String SkuImage;

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String typeName) {
                    TypeName = typeName;
                }

                public String getSkuImage() {
                    return SkuImage;
                }

                public void setSkuImage(String skuImage) {
                    SkuImage = skuImage;
                }
            }
        }

        /**
         * One calendar entry whose time and price are both strings, so finding the lowest price
         * requires parsing each Price; compared as text, "100" sorts before "99".
         */
        public static class PriceCalendarBean {

            private String ProductTime;
            private String Price;

            public String getProductTime() {
                return ProductTime;
            }

            public void setProductTime(String productTime) {
                ProductTime = productTime;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }
        }
    }

    /**
     * Flat record of one product, with ids and labels as strings, most money amounts as doubles
     * and usage switches as ints. Some amounts are strings instead (DiffPlaceMoney,
     * BlackLabelPrice), so they cannot be added to the double ones without parsing. No amount is
     * derived from another; each getter returns exactly what its setter stored.
     */
    public static class DataBean {
        /**
         * The field is capitalized while the accessors are getId/setId; CreateTime next to it is
         * stored as text with no date handling.
         */
        private String Id;
        private String CreateTime;
        private String adminKeyId;
        private String ProductNumber;
        private String ProductName;
        /**
         * price, BasicsPrice, StartingPrice, FirstDayRent and VehicleRental are separate doubles;
         * none is computed from another, and each reads 0.0 until set.
         */
        private double price;
        private String date;
        /**
         * Kept as a String rather than a boolean, so any check on it compares text.
         */
        private String isUpDown;
        private double BasicsPrice;
        private String CityId;
        private String PickupTime;
        private double ServiceMoney;
        private String ProductImage;
        private String BrandId;
        private String CarModelId;
        private String VariableBox;
        private String gasoline;
        private String gasolineVolume;
        private String outputVolume;
        private String SafetyBag;
        private String OneHundred;
        private String SeatNumber;
        private String inlet;//进气方式
        private String radar;//雷达信息
        private String isHot;//是否热卖车型
        /**
         * Both deposits are doubles defaulting to 0.0, so a deposit never supplied looks the same
         * as one of zero.
         */
        private double CarDeposit;//车辆押金
        private double RegulationsDeposit;//违章押金
        private double NightMoney;//夜间加收费用
        private double PickupMoney;//延迟取车费用
        private double ReturnMoney;//延迟还车费用
        private double EnjoyServiceMoney;//基本费用
        /**
         * The six IsUse switches are plain ints with no range check: any int can be stored, and an
         * unset one reads 0.
         */
        private int ActivityIsUse;//活动是否使用
        private int CouponIsUse;//优惠券是否使用
        private int BindRuleIsUse;//绑定规则是否使用
        private int MemberIsUse;//会员是否使用
        private int RedPacketIsUse;//红包是否使用
        private int WalletIsUse;//钱包是否使用
        private double StartingPrice;

        /**
         * Held apart from CarDeposit and never subtracted from it here; with CarDeposit 3000 and
         * GradeCutCarDeposit 500, the getters return 3000 and 500, and any combined figure is left
         * to the caller.
         */
        private  double GradeCutCarDeposit;



        public double getGradeCutCarDeposit() {
            return GradeCutCarDeposit;
        }

        public void setGradeCutCarDeposit(double gradeCutCarDeposit) {
            GradeCutCarDeposit = gradeCutCarDeposit;
        }

        /**
         * DiffPlaceMoney and DiffMiles are strings, unlike the double money fields above, and
         * carry whatever text was supplied.
         */
        private String  DiffPlaceMoney;
        private String  DiffMiles;
        private String  selectValue;
        private String  LabelNameOne;
        private String  LabelNameTwo;

        private double FirstDayRent;
        private String Kilometre;
        /**
         * An int defaulting to 0; unlike the string flags in this class, it can be compared
         * numerically without parsing.
         */
        private int SesameFreePass;

        /**
         * Two car-age labels held as independent strings with no rule tying one to the other.
         */
        private String FirstCarAgeLabel;
        private String CarAgeLabel;

        /**
         * The three black-label fields are set one by one, and nothing keeps the flag, the price
         * string and the url consistent with each other.
         */
        private String IsBlackLabel;//是否是黑标车
        private String BlackLabelPrice;//黑标车费用
        private String BlackLabelUrl;//黑标车的url

        public String getBlackLabelUrl() {
            return BlackLabelUrl;
        }

        public void setBlackLabelUrl(String blackLabelUrl) {
            BlackLabelUrl = blackLabelUrl;
        }

        public String getBlackLabelPrice() {
            return BlackLabelPrice;
        }

        public void setBlackLabelPrice(String blackLabelPrice) {
            BlackLabelPrice = blackLabelPrice;
        }

        public String getIsBlackLabel() {
            return IsBlackLabel;
        }

        public void setIsBlackLabel(String isBlackLabel) {
            IsBlackLabel = isBlackLabel;
        }

        public String getCarAgeLabel() {
            return CarAgeLabel;
        }

        public void setCarAgeLabel(String carAgeLabel) {
            CarAgeLabel = carAgeLabel;
        }

        public String getFirstCarAgeLabel() {
            return FirstCarAgeLabel;
        }

        public void setFirstCarAgeLabel(String firstCarAgeLabel) {
            FirstCarAgeLabel = firstCarAgeLabel;
        }
        /**
         * Shares only its name with the root ProductDetail flag; the two values are stored
         * separately.
         */
        public int getIsJYSFlg() {
            return IsJYSFlg;
        }

        public void setIsJYSFlg(int isJYSFlg) {
            IsJYSFlg = isJYSFlg;
        }

        private int IsJYSFlg;

        public String getKilometre() {
            return Kilometre;
        }

        public void setKilometre(String kilometre) {
            Kilometre = kilometre;
        }

        public double getStartingPrice() {
            return StartingPrice;
        }

        public void setStartingPrice(double startingPrice) {
            StartingPrice = startingPrice;
        }

        public int getCouponIsUse() {
            return CouponIsUse;
        }

        public void setCouponIsUse(int couponIsUse) {
            CouponIsUse = couponIsUse;
        }

        public int getActivityIsUse() {
            return ActivityIsUse;
        }

        public void setActivityIsUse(int activityIsUse) {
            ActivityIsUse = activityIsUse;
        }

        public int getBindRuleIsUse() {
            return BindRuleIsUse;
        }

        public void setBindRuleIsUse(int bindRuleIsUse) {
            BindRuleIsUse = bindRuleIsUse;
        }

        public int getMemberIsUse() {
            return MemberIsUse;
        }

        public void setMemberIsUse(int memberIsUse) {
            MemberIsUse = memberIsUse;
        }

        public int getRedPacketIsUse() {
            return RedPacketIsUse;
        }

        public void setRedPacketIsUse(int redPacketIsUse) {
            RedPacketIsUse = redPacketIsUse;
        }

        public int getWalletIsUse() {
            return WalletIsUse;
        }

        public void setWalletIsUse(int walletIsUse) {
            WalletIsUse = walletIsUse;
        }

        public double getFirstDayRent() {
            return FirstDayRent;
        }

        public void setFirstDayRent(double firstDayRent) {
            FirstDayRent = firstDayRent;
        }

        public int getSesameFreePass() {
            return SesameFreePass;
        }

        public void setSesameFreePass(int sesameFreePass) {
            SesameFreePass = sesameFreePass;
        }

        /**
         * The accessors sit above the airfiltration field declaration, which has no effect on
         * behaviour; the field reads null until set.
         */
        public String getAirfiltration() {
            return airfiltration;
        }

        public void setAirfiltration(String airfiltration) {
            this.airfiltration = airfiltration;
        }

        private String airfiltration;

        public double getVehicleRental() {
            return VehicleRental;
        }

        public void setVehicleRental(double vehicleRental) {
            VehicleRental = vehicleRental;
        }

        /**
         * A double like the other rent values, reading 0.0 until set.
         */
        private double VehicleRental;//车辆租赁费

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns the stored double as is; it is not recomputed from BasicsPrice, ServiceMoney or
         * any other fee field.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getDiffPlaceMoney() {
            return DiffPlaceMoney;
        }

        public void setDiffPlaceMoney(String diffPlaceMoney) {
            DiffPlaceMoney = diffPlaceMoney;
        }

        public String getDiffMiles() {
            return DiffMiles;
        }

        public void setDiffMiles(String diffMiles) {
            DiffMiles = diffMiles;
        }

        public String getSelectValue() {
            return selectValue;
        }

        public void setSelectValue(String selectValue) {
            this.selectValue = selectValue;
        }

        public String getLabelNameOne() {
            return LabelNameOne;
        }

        public void setLabelNameOne(String labelNameOne) {
            LabelNameOne = labelNameOne;
        }

        public String getLabelNameTwo() {
            return LabelNameTwo;
        }

        public void setLabelNameTwo(String labelNameTwo) {
            LabelNameTwo = labelNameTwo;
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

        public String getAdminKeyId() {
            return adminKeyId;
        }

        public void setAdminKeyId(String adminKeyId) {
            this.adminKeyId = adminKeyId;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public void setProductNumber(String productNumber) {
            ProductNumber = productNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(String isUpDown) {
            this.isUpDown = isUpDown;
        }

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(double basicsPrice) {
            BasicsPrice = basicsPrice;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String cityId) {
            CityId = cityId;
        }

        public String getPickupTime() {
            return PickupTime;
        }

        public void setPickupTime(String pickupTime) {
            PickupTime = pickupTime;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            ServiceMoney = serviceMoney;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String productImage) {
            ProductImage = productImage;
        }

        public String getBrandId() {
            return BrandId;
        }

        public void setBrandId(String brandId) {
            BrandId = brandId;
        }

        public String getCarModelId() {
            return CarModelId;
        }

        public void setCarModelId(String carModelId) {
            CarModelId = carModelId;
        }

        public String getVariableBox() {
            return VariableBox;
        }

        public void setVariableBox(String variableBox) {
            VariableBox = variableBox;
        }

        public String getGasoline() {
            return gasoline;
        }

        public void setGasoline(String gasoline) {
            this.gasoline = gasoline;
        }

        public String getGasolineVolume() {
            return gasolineVolume;
        }

        public void setGasolineVolume(String gasolineVolume) {
            this.gasolineVolume = gasolineVolume;
        }

        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
        }

        public String getSafetyBag() {
            return SafetyBag;
        }

        public void setSafetyBag(String safetyBag) {
            SafetyBag = safetyBag;
        }

        public String getOneHundred() {
            return OneHundred;
        }

        public void setOneHundred(String oneHundred) {
            OneHundred = oneHundred;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getInlet() {
            return inlet;
        }

        public void setInlet(String inlet) {
            this.inlet = inlet;
        }

        public String getRadar() {
            return radar;
        }

        public void setRadar(String radar) {
            this.radar = radar;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        /**
         * Returns the deposit as supplied; GradeCutCarDeposit is not applied to it here.
         */
        public double getCarDeposit() {
            return CarDeposit;
        }

        public void setCarDeposit(double carDeposit) {
            CarDeposit = carDeposit;
        }

        public double getRegulationsDeposit() {
            return RegulationsDeposit;
        }

        public void setRegulationsDeposit(double regulationsDeposit) {
            RegulationsDeposit = regulationsDeposit;
        }

        public double getNightMoney() {
            return NightMoney;
        }

        public void setNightMoney(double nightMoney) {
            NightMoney = nightMoney;
        }

        public double getPickupMoney() {
            return PickupMoney;
        }

        public void setPickupMoney(double pickupMoney) {
            PickupMoney = pickupMoney;
        }

        public double getReturnMoney() {
            return ReturnMoney;
        }

        public void setReturnMoney(double returnMoney) {
            ReturnMoney = returnMoney;
        }

        /**
         * Returns the stored value only; it is not the sum of NightMoney, PickupMoney, ReturnMoney
         * or any other fee above.
         */
        public double getEnjoyServiceMoney() {
            return EnjoyServiceMoney;
        }

        public void setEnjoyServiceMoney(double enjoyServiceMoney) {
            EnjoyServiceMoney = enjoyServiceMoney;
        }
    }
}
