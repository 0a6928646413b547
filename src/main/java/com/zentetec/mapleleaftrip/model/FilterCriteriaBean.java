/*
 * Holds the filter options for a listing as plain serializable data: a code and message string, a
 * URL string, two int flags, one BlindboxdataBean, a BlackLabelGuideBean, and lists of nested
 * records for rentals, brands, car models, sort choices and tabs. Nothing here validates, computes
 * or copies anything: each setter stores the value or reference it is given, and each getter hands
 * back exactly what is stored. Every nested type is a static class that implements Serializable,
 * so none of them blocks Java serialization of the outer object. The List implementations passed
 * to the setters must also be Serializable for that to succeed.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;
import java.util.List;

/**
 * Each field keeps its Java default until a setter runs: null for strings, lists and nested beans,
 * and 0 for the int flags. Readers must therefore handle a null list as well as an empty one.
 * There are no constructors or factory methods, so an instance is built empty and filled field by
 * field.
 */
public class FilterCriteriaBean implements Serializable {

    private String code;
    private String message;
    private String ossurl;
    /**
     * An int rather than a boolean, so any non-zero value is possible; nothing here limits it to 0
     * or 1.
     */
    private int isSift;
    private BlindboxdataBean blindboxdata;
    /**
     * rentData and notRentData hold the same element type and are set independently. Nothing stops
     * one RentDataBean object from appearing in both lists, or in neither.
     */
    private List<RentDataBean> rentData;
    private List<RentDataBean> notRentData;
    private List<BrandDataBean> brandData;
    private List<CarModelDataBean> carModelData;
    private List<RentSortBean> rentSort;
    /**
     * tabData (plain strings) and tabDataList (TabDataBean records) are separate fields with
     * separate setters, and nothing keeps their sizes or order in step.
     */
    private List<String> tabData;
    private List<TabDataBean> tabDataList;
    /**
     * The field name starts with an uppercase letter, unlike most fields here, but its accessors
     * are still named getIsJYSFlg and setIsJYSFlg.
     */
    private int IsJYSFlg;
    private BlackLabelGuideBean BlackLabelGuide;
    /**
     * Uses the same element type as brandData but is a distinct list. Updating one never affects
     * the other.
     */
    private List<BrandDataBean> packageBrandData;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean.
     */
    public List<TabDataBean> getTabDataList() {
        return tabDataList;
    }

    /**
     * Stores the caller's reference, so later changes the caller makes to that list show up here.
     * Passing null clears the field.
     */
    public void setTabDataList(List<TabDataBean> tabDataList) {
        this.tabDataList = tabDataList;
    }

    public List<String> getTabData() {
        return tabData;
    }

    public void setTabData(List<String> tabData) {
        this.tabData = tabData;
    }

    public int getIsJYSFlg() {
        return IsJYSFlg;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified IsJYSFlg on the left is the field. If the parameter were renamed IsJYSFlg, this
     * line would assign the parameter to itself and leave the field unchanged.
     */
    public void setIsJYSFlg(int isJYSFlg) {
        IsJYSFlg = isJYSFlg;
    }

    public BlackLabelGuideBean getBlackLabelGuide() {
        return BlackLabelGuide;
    }

    /**
     * The same case-only difference between field and parameter lets this assignment skip the this
     * qualifier.
     */
    public void setBlackLabelGuide(BlackLabelGuideBean blackLabelGuide) {
        BlackLabelGuide = blackLabelGuide;
    }

    public List<BrandDataBean> getPackageBrandData() {
        return packageBrandData;
    }

    public void setPackageBrandData(List<BrandDataBean> packageBrandData) {
        this.packageBrandData = packageBrandData;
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
     * Returns 0 when setIsSift was never called, so that case cannot be told apart from an
     * explicit 0.
     */
    public int getIsSift() {
        return isSift;
    }

    public void setIsSift(int isSift) {
        this.isSift = isSift;
    }

    public BlindboxdataBean getBlindboxdata() {
        return blindboxdata;
    }

    public void setBlindboxdata(BlindboxdataBean blindboxdata) {
        this.blindboxdata = blindboxdata;
    }

    public List<RentDataBean> getRentData() {
        return rentData;
    }

    public void setRentData(List<RentDataBean> rentData) {
        this.rentData = rentData;
    }

    public List<RentDataBean> getNotRentData() {
        return notRentData;
    }

    public void setNotRentData(List<RentDataBean> notRentData) {
        this.notRentData = notRentData;
    }

    public List<BrandDataBean> getBrandData() {
        return brandData;
    }

    public void setBrandData(List<BrandDataBean> brandData) {
        this.brandData = brandData;
    }

    public List<CarModelDataBean> getCarModelData() {
        return carModelData;
    }

    public void setCarModelData(List<CarModelDataBean> carModelData) {
        this.carModelData = carModelData;
    }

    public List<RentSortBean> getRentSort() {
        return rentSort;
    }

    public void setRentSort(List<RentSortBean> rentSort) {
        this.rentSort = rentSort;
    }

    /**
     * Held as a single object, not a list, so there is at most one of these per
     * FilterCriteriaBean. It is null until setBlindboxdata runs.
     */
    public static class BlindboxdataBean implements Serializable{

        private String Id;
        private String blindboxName;
        private String blindboxImg;
        /**
         * The amounts in this class are doubles, so sums such as carDeposit + regulationsDeposit
         * carry binary floating-point rounding. For example, 0.1 + 0.2 gives 0.30000000000000004,
         * so round before display or an equality check.
         */
        private double blindboxPrice;
        private String blindboxProductID;
        private double carDeposit;
        private double regulationsDeposit;
        private String blindboxRulestitle;
        private String blindboxInstructions;
        /**
         * Capitalized like Id. The setter below assigns to it without this because its parameter
         * starts with a lowercase letter.
         */
        private String LabelNameThree;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            // Id is the field and id is the parameter; the case difference alone separates them.
            Id = id;
        }

        public String getBlindboxName() {
            return blindboxName;
        }

        public void setBlindboxName(String blindboxName) {
            this.blindboxName = blindboxName;
        }

        public String getBlindboxImg() {
            return blindboxImg;
        }

        public void setBlindboxImg(String blindboxImg) {
            this.blindboxImg = blindboxImg;
        }

        public double getBlindboxPrice() {
            return blindboxPrice;
        }

        public void setBlindboxPrice(double blindboxPrice) {
            this.blindboxPrice = blindboxPrice;
        }

        public String getBlindboxProductID() {
            return blindboxProductID;
        }

        public void setBlindboxProductID(String blindboxProductID) {
            this.blindboxProductID = blindboxProductID;
        }

        public double getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(double carDeposit) {
            this.carDeposit = carDeposit;
        }

        public double getRegulationsDeposit() {
            return regulationsDeposit;
        }

        public void setRegulationsDeposit(double regulationsDeposit) {
            this.regulationsDeposit = regulationsDeposit;
        }

        public String getBlindboxRulestitle() {
            return blindboxRulestitle;
        }

        public void setBlindboxRulestitle(String blindboxRulestitle) {
            this.blindboxRulestitle = blindboxRulestitle;
        }

        public String getBlindboxInstructions() {
            return blindboxInstructions;
        }

        public void setBlindboxInstructions(String blindboxInstructions) {
            this.blindboxInstructions = blindboxInstructions;
        }

        public String getLabelNameThree() {
            return LabelNameThree;
        }

        public void setLabelNameThree(String labelNameThree) {
            LabelNameThree = labelNameThree;
        }
    }

    /**
     * One entry of rentData or notRentData. It mixes numeric fields (int flags, double amounts)
     * with text fields that may also hold numbers, and each keeps its own type with no conversion
     * between them.
     */
    public static class RentDataBean implements Serializable{

        private String Id;
        private int EnergyType;
        private int carModelId;
        private String carModelName;
        private int BrandId;
        private String BrandName;
        private String ProductImage;
        private String ProductName;
        /**
         * The six money fields from OldPrice to WorryFreeMoney are independent doubles. No getter
         * derives one from another, so any total has to be computed by the caller.
         */
        private double OldPrice;
        private double BasePrice;
        private double ServiceMoney;
        private double ProtectionMoney;
        private double BasicsPrice;
        private double WorryFreeMoney;
        private String CarAgeLabel;
        private String FirstCarAgeLabel;
        private String LabelName;
        /**
         * Starts with a lowercase letter, unlike its neighbours, yet its accessors are
         * getIsOpenOldPrice and setIsOpenOldPrice just the same.
         */
        private int isOpenOldPrice;
        /**
         * Stored as a String while the other amounts are doubles, so any arithmetic on it needs
         * parsing by the caller first.
         */
        private String PreferentialAmount;
        /**
         * A separate double from BasicsPrice; setting one leaves the other unchanged.
         */
        private double BasicsPriceFirst;
        private String Offeremarks;
        private String CarCityName;
        private int CanUseInventory;
        private int IsHasSkuPackage;
        private String VariableBox;
        private String gasoline;
        private String gasolineVolume;
        private String outputVolume;
        private String SafetyBag;
        private String OneHundred;
        private String SeatNumber;
        /**
         * NumberOfEvaluations (int) and EvaluationQty (String) are stored separately, and nothing
         * keeps the two consistent.
         */
        private int NumberOfEvaluations;
        /**
         * A plain int with no range check, so any value the setter receives is kept as is.
         */
        private int PositiveReviewRate;
        private String EvaluationQty;
        /**
         * UsableStock and CanUseInventory are independent ints with their own setters; neither is
         * derived from the other.
         */
        private int UsableStock;
        private String inlet;
        private String radar;
        /**
         * IsBlackLabel is an int flag and BlackLabelPrice is a String. They are set separately, so
         * a price can be present whatever the flag holds.
         */
        private int IsBlackLabel;
        private String BlackLabelPrice;

        public String getFirstCarAgeLabel() {
            return FirstCarAgeLabel;
        }

        public void setFirstCarAgeLabel(String firstCarAgeLabel) {
            FirstCarAgeLabel = firstCarAgeLabel;
        }

        public int getIsBlackLabel() {
            return IsBlackLabel;
        }

        public void setIsBlackLabel(int isBlackLabel) {
            // The field is uppercase and the parameter lowercase, so the unqualified name on the
            // left resolves to the field.
            IsBlackLabel = isBlackLabel;
        }

        public String getBlackLabelPrice() {
            return BlackLabelPrice;
        }

        public void setBlackLabelPrice(String blackLabelPrice) {
            BlackLabelPrice = blackLabelPrice;
        }

        public String getCarAgeLabel() {
            return CarAgeLabel;
        }

        public void setCarAgeLabel(String carAgeLabel) {
            CarAgeLabel = carAgeLabel;
        }

        public int getEnergyType() {
            return EnergyType;
        }

        public void setEnergyType(int energyType) {
            EnergyType = energyType;
        }

        public int getPositiveReviewRate() {
            return PositiveReviewRate;
        }

        public void setPositiveReviewRate(int positiveReviewRate) {
            PositiveReviewRate = positiveReviewRate;
        }

        public int getNumberOfEvaluations() {
            return NumberOfEvaluations;
        }

        public void setNumberOfEvaluations(int numberOfEvaluations) {
            NumberOfEvaluations = numberOfEvaluations;
        }

        public int getIsHasSkuPackage() {
            return IsHasSkuPackage;
        }

        public void setIsHasSkuPackage(int isHasSkuPackage) {
            IsHasSkuPackage = isHasSkuPackage;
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

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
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

        public String getEvaluationQty() {
            return EvaluationQty;
        }

        public void setEvaluationQty(String evaluationQty) {
            EvaluationQty = evaluationQty;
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

        public int getCarModelId() {
            return carModelId;
        }

        public void setCarModelId(int carModelId) {
            this.carModelId = carModelId;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public int getBrandId() {
            return BrandId;
        }

        /**
         * Here the parameter has exactly the field's name and shadows it, so this.BrandId is
         * required. Without it the parameter would be assigned to itself and the field would stay
         * unchanged.
         */
        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public double getBasePrice() {
            return BasePrice;
        }

        /**
         * Same shadowing as the other setters in this class whose parameter matches the field
         * name: the this qualifier is what reaches the field.
         */
        public void setBasePrice(double BasePrice) {
            this.BasePrice = BasePrice;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(double ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public double getProtectionMoney() {
            return ProtectionMoney;
        }

        public void setProtectionMoney(double ProtectionMoney) {
            this.ProtectionMoney = ProtectionMoney;
        }

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(double BasicsPrice) {
            this.BasicsPrice = BasicsPrice;
        }

        public double getWorryFreeMoney() {
            return WorryFreeMoney;
        }

        public void setWorryFreeMoney(double WorryFreeMoney) {
            this.WorryFreeMoney = WorryFreeMoney;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }

        public int getIsOpenOldPrice() {
            return isOpenOldPrice;
        }

        public void setIsOpenOldPrice(int isOpenOldPrice) {
            this.isOpenOldPrice = isOpenOldPrice;
        }

        public double getBasicsPriceFirst() {
            return BasicsPriceFirst;
        }

        public void setBasicsPriceFirst(double BasicsPriceFirst) {
            // The this qualifier is required because the parameter shadows the field.
            this.BasicsPriceFirst = BasicsPriceFirst;
        }

        public String getCarCityName() {
            return CarCityName;
        }

        public void setCarCityName(String CarCityName) {
            this.CarCityName = CarCityName;
        }

        public int getCanUseInventory() {
            return CanUseInventory;
        }

        public void setCanUseInventory(int CanUseInventory) {
            this.CanUseInventory = CanUseInventory;
        }

        public int getUsableStock() {
            return UsableStock;
        }

        /**
         * Independent of setCanUseInventory; each setter changes only its own field.
         */
        public void setUsableStock(int UsableStock) {
            this.UsableStock = UsableStock;
        }
    }

    /**
     * A brand option used by both brandData and packageBrandData. The boolean type field starts as
     * false until it is set.
     */
    public static class BrandDataBean implements Serializable{

        private String Id;
        private String name;
        /**
         * A plain int with no bounds check, 0 until set.
         */
        private int num;
        private boolean type;
        private String BrandImage;

        /**
         * A boolean read through a get-prefixed method rather than an is-prefixed one.
         * java.beans.Introspector still treats this as a readable property named type.
         */
        public boolean getType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            // The parameter shadows the field, so this.Id is needed to store the value.
            this.Id = Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrandImage() {
            return BrandImage;
        }

        public void setBrandImage(String brandImage) {
            // BrandImage is the field and brandImage the parameter, so this unqualified assignment
            // reaches the field.
            BrandImage = brandImage;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Has the same Id plus boolean type shape as RentSortBean, but its text field is named
     * carmodel rather than name.
     */
    public static class CarModelDataBean implements Serializable{

        private String Id;
        private String carmodel;
        private boolean type;

        /**
         * A get-prefixed boolean reader, like the one in BrandDataBean.
         */
        public boolean getType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCarmodel() {
            return carmodel;
        }

        public void setCarmodel(String carmodel) {
            this.carmodel = carmodel;
        }
    }

    /**
     * Same layout as the name-bearing records above: an Id string, a name string and a boolean
     * type flag, with type starting false.
     */
    public static class RentSortBean implements Serializable{

        private String Id;
        private String name;
        private boolean type;

        /**
         * Returns false until setType(true) is called.
         */
        public boolean getType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


     /**
      * Holds just two strings, Title and Url. Both fields are capitalized, so the setters assign
      * them without this.
      */
     public static class BlackLabelGuideBean implements  Serializable{
        private String  Title;
        private String Url;

         public String getTitle() {
             return Title;
         }

         public void setTitle(String title) {
             // The lowercase parameter title and the uppercase field Title differ only by case,
             // which is enough to tell them apart.
             Title = title;
         }

         public String getUrl() {
             return Url;
         }

         public void setUrl(String url) {
             Url = url;
         }
     }

    /**
     * The fields have package access, so code in com.zentetec.mapleleaftrip.model can read or write
     * them without going through the accessors.
     */
    public static class TabDataBean implements Serializable{
        String name;
        /**
         * Starts as false, which is what isStatus returns for any TabDataBean whose setStatus was
         * never called.
         */
        boolean status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Uses the is prefix for its boolean, unlike the get-prefixed type readers in the other
         * nested beans.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
