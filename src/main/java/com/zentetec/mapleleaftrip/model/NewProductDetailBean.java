/*
 * Holds one product-detail response as a tree of plain getter and setter objects: status fields
 * (code, message, ossurl, isCollect) sit beside a vehicle record, deposit and cancellation rules,
 * offer and package data, tab labels and several date-and-price lists. No member computes
 * anything. Each setter stores its argument and each getter returns the stored reference, so data
 * enters only through setters or whatever fills the fields, leaves through getters, and no call
 * order is required. Every nested class implements Serializable, so the whole tree can go through
 * Java serialization as long as the concrete List instances stored in it are serializable too.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change then fail to deserialize with InvalidClassException.
 */
public class NewProductDetailBean implements Serializable {

    /**
     * Vehicle and pricing record. It stays null until setData is called, so callers chaining
     * getData().getX() must handle a response that carried no data block.
     */
    private DataBean data;
    /**
     * Field names keep the exact capitalisation used here (ProductDetails, Calendar, TabData,
     * OfferInformation and so on). A mapper that binds by field name looks for exactly these
     * spellings, so renaming one can leave it null without any error.
     */
    private ProductDetailsBean ProductDetails;
    /**
     * Each entry holds a date and a price as two Strings, unlike CalendarBean, whose price is a
     * double. This list and the two CalendarBean lists are stored separately and nothing here
     * keeps them in step.
     */
    private List<RiceDateBean> rice_date;
    /**
     * A field of type List<CalendarBean>, not java.util.Calendar, which is not imported. Inside
     * this class a simple name Calendar used in an expression resolves to this field, because
     * variables obscure types, so java.util.Calendar would have to be written fully qualified in
     * this file.
     */
    private List<CalendarBean> Calendar;
    private List<TabDataBean> TabData;
    /**
     * Same element type as Calendar but a separate list. Both are stored and returned
     * independently, and no code here chooses which one a caller should read.
     */
    private List<CalendarBean> Calendarnew;
    /**
     * Null when no offer block was set. Inside it, OfferType reads 0 if it was never given a
     * value.
     */
    private OfferInformationBean OfferInformation;//优惠信息
    private PorscheDriveModelBean PorscheDriveModel;//保时捷专享
    /**
     * Label-only tab entries, separate from TabData, whose entries also carry an image URL string.
     */
    private List<TabArrayBean> tabArray;

    /**
     * Response status kept as plain Strings. Nothing here interprets code, so a caller deciding
     * success must compare it itself, and must handle null when the field was never set.
     */
    private String code;
    private String message;
    private String ossurl;
    /**
     * An int rather than a boolean. A bean never given a value reads 0, the same as an explicit 0,
     * so absence and 0 cannot be told apart.
     */
    private int isCollect;// 是否收藏

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean. The same holds for every List getter in this file, and any of them may return null.
     */
    public List<TabArrayBean> getTabArray() {
        return tabArray;
    }

    public void setTabArray(List<TabArrayBean> tabArray) {
        this.tabArray = tabArray;
    }

    public OfferInformationBean getOfferInformation() {
        return OfferInformation;
    }

    /**
     * The parameter is lower-case, so the bare assignment reaches the capitalised field. Where a
     * parameter shares the field's exact name, as in setProductDetails, the this. prefix is
     * required, or the parameter would just be assigned to itself and the field would stay
     * unchanged.
     */
    public void setOfferInformation(OfferInformationBean offerInformation) {
        OfferInformation = offerInformation;
    }

    public PorscheDriveModelBean getPorscheDriveModel() {
        return PorscheDriveModel;
    }

    public void setPorscheDriveModel(PorscheDriveModelBean porscheDriveModel) {
        PorscheDriveModel = porscheDriveModel;
    }

    public List<CalendarBean> getCalendarnew() {
        return Calendarnew;
    }

    public void setCalendarnew(List<CalendarBean> calendarnew) {
        Calendarnew = calendarnew;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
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

    public ProductDetailsBean getProductDetails() {
        return ProductDetails;
    }

    /**
     * The parameter hides the field of the same name, so only this.ProductDetails refers to the
     * field here.
     */
    public void setProductDetails(ProductDetailsBean ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    /**
     * The accessor keeps the underscore, so bean-property introspection derives a property named
     * rice_date from it.
     */
    public List<RiceDateBean> getRice_date() {
        return rice_date;
    }

    public void setRice_date(List<RiceDateBean> rice_date) {
        this.rice_date = rice_date;
    }

    public List<CalendarBean> getCalendar() {
        return Calendar;
    }

    /**
     * The parameter named Calendar hides the field, so this. is what makes the assignment reach
     * it.
     */
    public void setCalendar(List<CalendarBean> Calendar) {
        this.Calendar = Calendar;
    }

    public List<TabDataBean> getTabData() {
        return TabData;
    }

    public void setTabData(List<TabDataBean> TabData) {
        this.TabData = TabData;
    }

    /**
     * Package add-on for the product. It holds a package model with its own SKU lines, package
     * photos, insurance text and price, a per-date price list, and a summed price paired with the
     * int IsHasSkuPackage. It is reachable only through getPorscheDriveModel and may be null.
     */
    public static class PorscheDriveModelBean implements Serializable {

        public String getPackageTotalPrice() {
            return PackageTotalPrice;
        }

        public void setPackageTotalPrice(String packageTotalPrice) {
            PackageTotalPrice = packageTotalPrice;
        }

        /**
         * Kept as a String, while PackageModelBean.PackagePrice is a double, so combining the two
         * needs the String parsed first.
         */
        private String PackageTotalPrice;// 相加金额
        /**
         * Reads 0 when never set. Nothing here ties its value to whether PackageTotalPrice is
         * null.
         */
        private int IsHasSkuPackage;//  是否有相加金额

        private String InsuranceDescribe;
        /**
         * Spelled InsurancePric, with accessors getInsurancePric and setInsurancePric, so
         * searching for "InsurancePrice" will not find them. The value is a String.
         */
        private String InsurancePric;
        private List<String> PackagePhotos;
        /**
         * Per-date package prices, each a ProductTime string with a String Price. The list is held
         * by reference and may be null.
         */
        private List<PriceCalendarBean> PriceCalendar;
        private PackageModelBean PackageModel;

        public int getIsHasSkuPackage() {
            return IsHasSkuPackage;
        }

        public void setIsHasSkuPackage(int isHasSkuPackage) {
            IsHasSkuPackage = isHasSkuPackage;
        }

        public PackageModelBean getPackageModel() {
            return PackageModel;
        }

        public void setPackageModel(PackageModelBean packageModel) {
            PackageModel = packageModel;
        }

        public String getInsuranceDescribe() {
            return InsuranceDescribe;
        }

        public void setInsuranceDescribe(String InsuranceDescribe) {
            this.InsuranceDescribe = InsuranceDescribe;
        }

        public String getInsurancePric() {
            return InsurancePric;
        }

        public void setInsurancePric(String InsurancePric) {
            this.InsurancePric = InsurancePric;
        }

        public List<String> getPackagePhotos() {
            return PackagePhotos;
        }

        public void setPackagePhotos(List<String> PackagePhotos) {
            this.PackagePhotos = PackagePhotos;
        }

        public List<PriceCalendarBean> getPriceCalendar() {
            return PriceCalendar;
        }

        public void setPriceCalendar(List<PriceCalendarBean> priceCalendar) {
            PriceCalendar = priceCalendar;
        }

        /**
         * Same two fields as the outer CalendarBean, but Price is a String here. Values cannot be
         * copied between the two types without converting, and a missing price reads null here
         * rather than 0.0.
         */
        public static class PriceCalendarBean implements Serializable {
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


        /**
         * Package head: an int id, a name, a double price and its SKU detail lines. As a binary
         * double, a price such as 0.1 is not stored exactly, so round it before display or
         * comparison.
         */
        public static class PackageModelBean implements Serializable {

            /**
             * An int id, while DataBean.Id is a String, so comparing ids across these beans needs
             * a conversion.
             */
            private int PackageId;
            private String PackageName;
            private double PackagePrice;
            private List<PackageDetailsBean> PackageDetails;

            public int getPackageId() {
                return PackageId;
            }

            public void setPackageId(int PackageId) {
                this.PackageId = PackageId;
            }

            public String getPackageName() {
                return PackageName;
            }

            public void setPackageName(String PackageName) {
                this.PackageName = PackageName;
            }

            public double getPackagePrice() {
                return PackagePrice;
            }

            public void setPackagePrice(double PackagePrice) {
                this.PackagePrice = PackagePrice;
            }

            public List<PackageDetailsBean> getPackageDetails() {
                return PackageDetails;
            }

            public void setPackageDetails(List<PackageDetailsBean> PackageDetails) {
                this.PackageDetails = PackageDetails;
            }


            /**
             * One SKU line of a package: its name, type name and image reference, all Strings that
             * may be null.
             */
            public static class PackageDetailsBean implements Serializable {

                private String SkuName;
                private String TypeName;
                private String SkuImage;

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String SkuName) {
                    this.SkuName = SkuName;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public String getSkuImage() {
                    return SkuImage;
                }

                public void setSkuImage(String SkuImage) {
                    this.SkuImage = SkuImage;
                }
            }
        }
    }

    /**
     * Single-field entry listed in tabArray. Its setter's lower-case parameter lets the bare
     * assignment reach LabelName.
     */
    public static class TabArrayBean implements Serializable {
        private String LabelName;

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String labelName) {
            LabelName = labelName;
        }
    }

    /**
     * Offer block: an int OfferType, a crossed-out price string, at most one ActivitiyInfoBean and
     * at most one CouponInfoBean. Either nested object may be null, and nothing here requires
     * OfferType to agree with which of them is present.
     */
    public static class OfferInformationBean implements Serializable {
        public int getOfferType() {
            return OfferType;
        }

        public void setOfferType(int offerType) {
            OfferType = offerType;
        }

        /**
         * Reads 0 when never set, which is indistinguishable from an explicit 0.
         */
        private int OfferType;
        private String CrossedPrice;
        private ActivitiyInfoBean ActivitiyInfo;
        private CouponInfoBean CouponInfo;

        public String getCrossedPrice() {
            return CrossedPrice;
        }

        public void setCrossedPrice(String CrossedPrice) {
            this.CrossedPrice = CrossedPrice;
        }

        public ActivitiyInfoBean getActivitiyInfo() {
            return ActivitiyInfo;
        }

        public void setActivitiyInfo(ActivitiyInfoBean ActivitiyInfo) {
            this.ActivitiyInfo = ActivitiyInfo;
        }

        public CouponInfoBean getCouponInfo() {
            return CouponInfo;
        }

        public void setCouponInfo(CouponInfoBean CouponInfo) {
            this.CouponInfo = CouponInfo;
        }

        /**
         * Activity offer. It shares Name, OfferMoney and AmountAfterDiscount with CouponInfoBean,
         * and adds deadline data and its own Code, which is separate from the response-level code
         * field.
         */
        public static class ActivitiyInfoBean implements Serializable {
            private String Name;
            private String OfferMoney;
            private String AmountAfterDiscount;
            private String Information;
            /**
             * DeadlineStatus and DeadlineSecond are ints that read 0 when never set, while
             * Deadline keeps its value as a String. Nothing here keeps the three consistent with
             * each other.
             */
            private int DeadlineStatus;
            private String Deadline;
            private int DeadlineSecond;
            private String Code;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOfferMoney() {
                return OfferMoney;
            }

            public void setOfferMoney(String OfferMoney) {
                this.OfferMoney = OfferMoney;
            }

            public String getAmountAfterDiscount() {
                return AmountAfterDiscount;
            }

            public void setAmountAfterDiscount(String AmountAfterDiscount) {
                this.AmountAfterDiscount = AmountAfterDiscount;
            }

            public String getInformation() {
                return Information;
            }

            public void setInformation(String Information) {
                this.Information = Information;
            }

            public int getDeadlineStatus() {
                return DeadlineStatus;
            }

            public void setDeadlineStatus(int DeadlineStatus) {
                this.DeadlineStatus = DeadlineStatus;
            }

            public String getDeadline() {
                return Deadline;
            }

            public void setDeadline(String Deadline) {
                this.Deadline = Deadline;
            }

            public int getDeadlineSecond() {
                return DeadlineSecond;
            }

            public void setDeadlineSecond(int DeadlineSecond) {
                this.DeadlineSecond = DeadlineSecond;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }
        }

        /**
         * Coupon offer with the same three name and money fields as ActivitiyInfoBean, but with no
         * deadline or code. The two classes share no supertype, so code handling both must read
         * each one separately.
         */
        public static class CouponInfoBean implements Serializable {

            private String Name;
            private String OfferMoney;
            private String AmountAfterDiscount;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOfferMoney() {
                return OfferMoney;
            }

            public void setOfferMoney(String OfferMoney) {
                this.OfferMoney = OfferMoney;
            }

            public String getAmountAfterDiscount() {
                return AmountAfterDiscount;
            }

            public void setAmountAfterDiscount(String AmountAfterDiscount) {
                this.AmountAfterDiscount = AmountAfterDiscount;
            }
        }
    }

    /**
     * Rental rules: a deposit block plus three lists of the same element type,
     * LoggedInCancelOrder, NotLoggedInCancelOrder and cancelOrder. This class stores all three
     * independently and selects none, so the caller decides which to show.
     */
    public static class ProductDetailsBean implements Serializable {

        /**
         * Lower-camel rentalDeposit and cancelOrder sit beside upper-camel siblings. Keep each
         * spelling as is when editing, for the same field-name binding reason as the top-level
         * fields.
         */
        private RentalDepositBean rentalDeposit;
        private List<CancelOrderBean> LoggedInCancelOrder;
        private List<CancelOrderBean> NotLoggedInCancelOrder;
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

        public List<CancelOrderBean> getCancelOrder() {
            return cancelOrder;
        }

        public void setCancelOrder(List<CancelOrderBean> cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        /**
         * One cancellation rule entry: a level name and its description text, both Strings.
         */
        public static class CancelOrderBean implements Serializable {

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

        /**
         * Two independent deposit options, OfflineDeposit and ZhimaDeposit. Either may be null,
         * and neither refers to the other.
         */
        public static class RentalDepositBean implements Serializable {

            private OfflineDepositBean OfflineDeposit;
            private ZhimaDepositBean ZhimaDeposit;

            public OfflineDepositBean getOfflineDeposit() {
                return OfflineDeposit;
            }

            public void setOfflineDeposit(OfflineDepositBean OfflineDeposit) {
                this.OfflineDeposit = OfflineDeposit;
            }

            public ZhimaDepositBean getZhimaDeposit() {
                return ZhimaDeposit;
            }

            public void setZhimaDeposit(ZhimaDepositBean ZhimaDeposit) {
                this.ZhimaDeposit = ZhimaDeposit;
            }

            /**
             * Titled list of deposit lines. Each OfflineInfoBean carries a name, an amount string
             * and a description.
             */
            public static class OfflineDepositBean implements Serializable {
                private String OfflineName;
                private List<OfflineInfoBean> OfflineInfo;

                public String getOfflineName() {
                    return OfflineName;
                }

                public void setOfflineName(String OfflineName) {
                    this.OfflineName = OfflineName;
                }

                public List<OfflineInfoBean> getOfflineInfo() {
                    return OfflineInfo;
                }

                public void setOfflineInfo(List<OfflineInfoBean> OfflineInfo) {
                    this.OfflineInfo = OfflineInfo;
                }

                public static class OfflineInfoBean implements Serializable {
                    private String DepositName;
                    private String Deposit;
                    private String DepositDes;

                    public String getDepositName() {
                        return DepositName;
                    }

                    public void setDepositName(String DepositName) {
                        this.DepositName = DepositName;
                    }

                    public String getDeposit() {
                        return Deposit;
                    }

                    public void setDeposit(String Deposit) {
                        this.Deposit = Deposit;
                    }

                    public String getDepositDes() {
                        return DepositDes;
                    }

                    public void setDepositDes(String DepositDes) {
                        this.DepositDes = DepositDes;
                    }
                }
            }

            /**
             * Titled deposit option with extra content text and a list of ZhimaInfoBean lines.
             * Unlike OfflineInfoBean, those lines have a name and an amount but no description.
             */
            public static class ZhimaDepositBean implements Serializable {
                private String ZhimaName;
                private String ZhimaContent;
                private List<ZhimaInfoBean> ZhimaInfo;

                public String getZhimaName() {
                    return ZhimaName;
                }

                public void setZhimaName(String ZhimaName) {
                    this.ZhimaName = ZhimaName;
                }

                public String getZhimaContent() {
                    return ZhimaContent;
                }

                public void setZhimaContent(String ZhimaContent) {
                    this.ZhimaContent = ZhimaContent;
                }

                public List<ZhimaInfoBean> getZhimaInfo() {
                    return ZhimaInfo;
                }

                public void setZhimaInfo(List<ZhimaInfoBean> ZhimaInfo) {
                    this.ZhimaInfo = ZhimaInfo;
                }

                public static class ZhimaInfoBean implements Serializable {
                    private String DepositName;
                    private String Deposit;

                    public String getDepositName() {
                        return DepositName;
                    }

                    public void setDepositName(String DepositName) {
                        this.DepositName = DepositName;
                    }

                    public String getDeposit() {
                        return Deposit;
                    }

                    public void setDeposit(String Deposit) {
                        this.Deposit = Deposit;
                    }
                }
            }
        }
    }

    /**
     * Tab entry listed in TabData, with a name and an image URL, both kept as Strings.
     */
    public static class TabDataBean implements Serializable {

        private String TabName;
        private String ImgUrl;

        public String getTabName() {
            return TabName;
        }

        public void setTabName(String TabName) {
            this.TabName = TabName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * Date and price entry with a double Price, so a missing price reads 0.0 rather than null. It
     * is the element type of both Calendar and Calendarnew.
     */
    public static class CalendarBean implements Serializable {

        private String ProductTime;
        private double Price;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }


        public String getProductTime() {
            return ProductTime;
        }

        public void setProductTime(String ProductTime) {
            this.ProductTime = ProductTime;
        }
    }

    public static class RiceDateBean implements Serializable {
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Flat record of the product's vehicle attributes and charges. Nearly every value is a String,
     * including money amounts, deposits and counts such as SeatNumber, and must be parsed before
     * any arithmetic. Only FirstDayRent is a double, and only SesameFreePass and companyType are
     * ints; these three read 0 when unset, while the Strings read null.
     */
    public static class DataBean implements Serializable {

        /**
         * A String id, unlike the int PackageModelBean.PackageId.
         */
        private String Id;
        private int SesameFreePass;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String airfiltration;
        private String ProductNumber;
        private String inlet;
        private String ProductName;
        private String adminKeyId;
        private String SeatNumber;
        private String ProductImage;
        private String ServiceMoney;
        private String ProtectionMoney;
        private String WorryFreeMoney;
        private String BasicsPrice;
        private String CreateTime;
        private String VariableBox;
        private String PickupTime;
        private String PickupMoney;
        private String ReturnMoney;
        private String SafetyBag;
        private String isHot;
        private String gasolineVolume;
        private String OneHundred;
        private String GradeCutCarDeposit;
        private String CarDeposit;
        private String radar;
        private String DiffMiles;
        private String DiffPlaceMoney;
        private String CarModelId;
        private String BrandId;
        private String isUpDown;
        private String outputVolume;
        /**
         * The only double in this record. Adding it to any of the String money fields needs those
         * parsed first.
         */
        private double FirstDayRent;
        private String gasoline;
        private String BrandName;
        private String BrandUrl;
        private String CityId;
        private String RegulationsDeposit;
        private String NightMoney;
        private String dDays;
        private String selectValue;
        private String VehicleRental;//车辆租金

        private int companyType;  // 企业类型

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }


        public String getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(String isUpDown) {
            this.isUpDown = isUpDown;
        }

        public String getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(String BasicsPrice) {
            this.BasicsPrice = BasicsPrice;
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

        public void setPickupTime(String PickupTime) {
            this.PickupTime = PickupTime;
        }

        public String getProtectionMoney() {
            return ProtectionMoney;
        }

        public void setProtectionMoney(String ProtectionMoney) {
            this.ProtectionMoney = ProtectionMoney;
        }

        public String getWorryFreeMoney() {
            return WorryFreeMoney;
        }

        public void setWorryFreeMoney(String WorryFreeMoney) {
            this.WorryFreeMoney = WorryFreeMoney;
        }

        public String getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(String ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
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

        public void setVariableBox(String VariableBox) {
            this.VariableBox = VariableBox;
        }

        public String getAirfiltration() {
            return airfiltration;
        }

        public void setAirfiltration(String airfiltration) {
            this.airfiltration = airfiltration;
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

        public void setSafetyBag(String SafetyBag) {
            this.SafetyBag = SafetyBag;
        }

        public String getOneHundred() {
            return OneHundred;
        }

        public void setOneHundred(String OneHundred) {
            this.OneHundred = OneHundred;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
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

        public String getCarDeposit() {
            return CarDeposit;
        }

        public void setCarDeposit(String CarDeposit) {
            this.CarDeposit = CarDeposit;
        }

        public String getRegulationsDeposit() {
            return RegulationsDeposit;
        }

        public void setRegulationsDeposit(String regulationsDeposit) {
            RegulationsDeposit = regulationsDeposit;
        }

        public String getNightMoney() {
            return NightMoney;
        }

        public void setNightMoney(String nightMoney) {
            NightMoney = nightMoney;
        }

        public String getPickupMoney() {
            return PickupMoney;
        }

        public void setPickupMoney(String PickupMoney) {
            this.PickupMoney = PickupMoney;
        }

        public String getReturnMoney() {
            return ReturnMoney;
        }

        public void setReturnMoney(String ReturnMoney) {
            this.ReturnMoney = ReturnMoney;
        }

        public String getLabelNameOne() {
            return LabelNameOne;
        }

        public void setLabelNameOne(String LabelNameOne) {
            this.LabelNameOne = LabelNameOne;
        }

        public String getLabelNameTwo() {
            return LabelNameTwo;
        }

        public void setLabelNameTwo(String LabelNameTwo) {
            this.LabelNameTwo = LabelNameTwo;
        }

        public String getDiffPlaceMoney() {
            return DiffPlaceMoney;
        }

        public void setDiffPlaceMoney(String DiffPlaceMoney) {
            this.DiffPlaceMoney = DiffPlaceMoney;
        }

        public String getDiffMiles() {
            return DiffMiles;
        }

        public void setDiffMiles(String DiffMiles) {
            this.DiffMiles = DiffMiles;
        }

        public String getSelectValue() {
            return selectValue;
        }

        public void setSelectValue(String selectValue) {
            this.selectValue = selectValue;
        }


        public String getGradeCutCarDeposit() {
            return GradeCutCarDeposit;
        }

        public void setGradeCutCarDeposit(String GradeCutCarDeposit) {
            this.GradeCutCarDeposit = GradeCutCarDeposit;
        }

        public String getVehicleRental() {
            return VehicleRental;
        }

        public void setVehicleRental(String vehicleRental) {
            VehicleRental = vehicleRental;
        }

        /**
         * A never-set value reads 0.0, the same as a real zero rent.
         */
        public double getFirstDayRent() {
            return FirstDayRent;
        }

        /**
         * The lower-case parameter lets the bare assignment reach FirstDayRent without this.
         */
        public void setFirstDayRent(double firstDayRent) {
            FirstDayRent = firstDayRent;
        }

        public int getSesameFreePass() {
            return SesameFreePass;
        }

        /**
         * An int that reads 0 when never set.
         */
        public void setSesameFreePass(int sesameFreePass) {
            SesameFreePass = sesameFreePass;
        }

        /**
         * The accessor keeps a lower-case d after get, so introspection derives the property
         * dDays. A renamed getDDays would instead derive DDays, because a name starting with two
         * capitals is not decapitalised.
         */
        public String getdDays() {
            return dDays;
        }

        public void setdDays(String dDays) {
            this.dDays = dDays;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getBrandUrl() {
            return BrandUrl;
        }

        public void setBrandUrl(String brandUrl) {
            BrandUrl = brandUrl;
        }
    }
}
