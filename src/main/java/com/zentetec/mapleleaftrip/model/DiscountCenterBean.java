/*
 * Holds a reply made of a code, a message and one DataBean that groups several discount
 * candidates: a best pick, a best coupon, a best package, a member equity, a promotional activity,
 * a card and one more commodity offer. Each candidate is its own nested static class with plain
 * fields and accessors, and DataBean points to at most one instance of each. Nothing here computes
 * or compares the candidates. Amounts are stored as given, some as double and some as String, so a
 * reader must check each field's type before doing arithmetic across candidates.
 */
package com.zentetec.mapleleaftrip.model;

public class DiscountCenterBean {

    /**
     * The field names start with a capital letter, while the accessor property names are code,
     * message and data. Any code that maps by field name rather than by accessor must use the
     * capitalised form.
     */
    private String Code;
    private String Message;
    /**
     * Null until setData runs. Every candidate below is reached through it, so check it before
     * reading any nested getter.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Each field holds one candidate or null, and a null in one field does not affect the others,
     * so each getter's result needs its own null check.
     */
    public static class DataBean {

        private BestBean Best;
        private BestCouponBean BestCoupon;
        private BestPackageBean BestPackage;
        private MemberEquityBean MemberEquity;
        private PromotionalActivitiesBean PromotionalActivities;
        private FyCardBean FyCard;
        private TiktokCommodityBean TiktokCommodity;

        public FyCardBean getFyCard() {
            return FyCard;
        }

        public void setFyCard(FyCardBean fyCard) {
            FyCard = fyCard;
        }

        public BestBean getBest() {
            return Best;
        }

        public void setBest(BestBean best) {
            Best = best;
        }

        public BestCouponBean getBestCoupon() {
            return BestCoupon;
        }

        public void setBestCoupon(BestCouponBean bestCoupon) {
            BestCoupon = bestCoupon;
        }

        public BestPackageBean getBestPackage() {
            return BestPackage;
        }

        public void setBestPackage(BestPackageBean bestPackage) {
            BestPackage = bestPackage;
        }

        public MemberEquityBean getMemberEquity() {
            return MemberEquity;
        }

        public void setMemberEquity(MemberEquityBean memberEquity) {
            MemberEquity = memberEquity;
        }

        public PromotionalActivitiesBean getPromotionalActivities() {
            return PromotionalActivities;
        }

        public void setPromotionalActivities(PromotionalActivitiesBean promotionalActivities) {
            PromotionalActivities = promotionalActivities;
        }

        public TiktokCommodityBean getTiktokCommodity() {
            return TiktokCommodity;
        }

        public void setTiktokCommodity(TiktokCommodityBean tiktokCommodity) {
            TiktokCommodity = tiktokCommodity;
        }

        /**
         * Commodity offer whose money, card count and payment days are all strings. Only
         * PurchaseChannels is numeric, and it reads 0 when unset.
         */
        public static class TiktokCommodityBean {

            private String Commodityid;
            private String Trade_name;
            private String Secondarycards_number;
            private String InsuranceId;
            private String InsuranceName;
            /**
             * The offer's preferential amount is kept as text and must be parsed before it is
             * added to or compared with the double amounts in BestBean or MemberEquityBean.
             */
            private String TiktokCommodityPreferentialMoney;
            /**
             * PaymentDays is a String here, as in CenterCarPackageBean, so any day count must be
             * parsed by the caller.
             */
            private String PaymentDays;
            private int PurchaseChannels;

            public int getPurchaseChannels() {
                return PurchaseChannels;
            }

            public void setPurchaseChannels(int PurchaseChannels) {
                this.PurchaseChannels = PurchaseChannels;
            }

            public String getCommodityid() {
                return Commodityid;
            }

            public void setCommodityid(String Commodityid) {
                this.Commodityid = Commodityid;
            }

            public String getTrade_name() {
                return Trade_name;
            }

            public void setTrade_name(String Trade_name) {
                this.Trade_name = Trade_name;
            }

            public String getSecondarycards_number() {
                return Secondarycards_number;
            }

            public void setSecondarycards_number(String Secondarycards_number) {
                this.Secondarycards_number = Secondarycards_number;
            }

            public String getInsuranceId() {
                return InsuranceId;
            }

            public void setInsuranceId(String InsuranceId) {
                this.InsuranceId = InsuranceId;
            }

            public String getInsuranceName() {
                return InsuranceName;
            }

            public void setInsuranceName(String InsuranceName) {
                this.InsuranceName = InsuranceName;
            }

            public String getTiktokCommodityPreferentialMoney() {
                return TiktokCommodityPreferentialMoney;
            }

            public void setTiktokCommodityPreferentialMoney(String tiktokCommodityPreferentialMoney) {
                TiktokCommodityPreferentialMoney = tiktokCommodityPreferentialMoney;
            }

            public String getPaymentDays() {
                return PaymentDays;
            }

            public void setPaymentDays(String paymentDays) {
                PaymentDays = paymentDays;
            }
        }

        /**
         * Every field, including the amounts and times, is a String, and no date or number parsing
         * happens here. A caller that compares StartTime with EndTime, or SchStartTime with
         * SchEndTime, must parse them itself.
         */
        public static class PromotionalActivitiesBean {

            private String DiscountValue;
            private String ActivityId;
            private String ProductId;
            private String ActivityCode;
            private String ActivityType;
            /**
             * TotalAmount, PayAmount and PreAmount are stored independently; nothing here checks
             * that they add up, so the class keeps whatever three strings it is given.
             */
            private String TotalAmount;
            private String PayAmount;
            private String PreAmount;
            private String ActivityName;
            private String StartTime;
            private String EndTime;
            /**
             * This pair is held apart from StartTime and EndTime, so setting one pair leaves the
             * other unchanged.
             */
            private String SchStartTime;
            private String SchEndTime;
            private String ActivityDesc;

            public String getDiscountValue() {
                return DiscountValue;
            }

            public void setDiscountValue(String DiscountValue) {
                this.DiscountValue = DiscountValue;
            }

            public String getActivityId() {
                return ActivityId;
            }

            public void setActivityId(String ActivityId) {
                this.ActivityId = ActivityId;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getActivityCode() {
                return ActivityCode;
            }

            public void setActivityCode(String ActivityCode) {
                this.ActivityCode = ActivityCode;
            }

            public String getActivityType() {
                return ActivityType;
            }

            public void setActivityType(String ActivityType) {
                this.ActivityType = ActivityType;
            }

            public String getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(String TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public String getPayAmount() {
                return PayAmount;
            }

            public void setPayAmount(String PayAmount) {
                this.PayAmount = PayAmount;
            }

            public String getPreAmount() {
                return PreAmount;
            }

            public void setPreAmount(String PreAmount) {
                this.PreAmount = PreAmount;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getSchStartTime() {
                return SchStartTime;
            }

            public void setSchStartTime(String SchStartTime) {
                this.SchStartTime = SchStartTime;
            }

            public String getSchEndTime() {
                return SchEndTime;
            }

            public void setSchEndTime(String SchEndTime) {
                this.SchEndTime = SchEndTime;
            }

            public String getActivityDesc() {
                return ActivityDesc;
            }

            public void setActivityDesc(String ActivityDesc) {
                this.ActivityDesc = ActivityDesc;
            }
        }

        /**
         * Discount is a String while DiscountAmount is a double, so the two figures come in
         * different forms. CanUse is an int that reads 0 when unset, not a boolean.
         */
        public static class MemberEquityBean {

            private String Discount;
            private int CanUse;
            private String Name;
            private double DiscountAmount;

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public int getCanUse() {
                return CanUse;
            }

            public void setCanUse(int CanUse) {
                this.CanUse = CanUse;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }
        }

        /**
         * Unlike MemberEquityBean and BestBean, DiscountAmount here is a String, so it must be
         * parsed before it is added to or compared with theirs. DiscountType is an int that reads
         * 0 when unset.
         */
        public static class BestPackageBean {

            private String Discount;
            private int DiscountType;
            private String Id;
            private String Name;
            private String DiscountAmount;

            public int getDiscountType() {
                return DiscountType;
            }

            public void setDiscountType(int discountType) {
                DiscountType = discountType;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(String DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }
        }

        /**
         * This candidate has the widest mix of types. It holds boolean, int, double and String
         * fields, with AmountAfterDiscount as text but DiscountAmount, AllDiscountAmount and
         * RedEnvelopeDiscountAmount as doubles.
         */
        public static class BestCouponBean {
            /**
             * The field is IsCarProject, but its accessors are isCarProject and setCarProject, so
             * the bean property is named carProject. Renaming either side changes what
             * accessor-based code finds.
             */
            private boolean IsCarProject;
            private String Name;
            private String Id;
            private String AmountAfterDiscount;
            private int DiscountType;
            private String Discount;
            private double DiscountAmount;
            /**
             * CouponPrice is a double, while Discount is a String, so comparing them needs a parse
             * step.
             */
            private double CouponPrice;
            private String CouponInsuranceName;
            /**
             * An int that reads 0 when unset; no range is enforced here.
             */
            private int CouponLimits;
            /**
             * Stored apart from DiscountAmount and RedEnvelopeDiscountAmount, and nothing here
             * adds them together. For example, after setDiscountAmount(20.0) and
             * setRedEnvelopeDiscountAmount(5.0), getAllDiscountAmount() still returns whatever was
             * last set for it, or 0.0 if nothing was.
             */
            private double AllDiscountAmount;
            private double RedEnvelopeDiscountAmount;
            /**
             * A single String rather than a list, so any split into separate ids is left to the
             * code that reads it.
             */
            private String RedEnvelopeIds;

            public boolean isCarProject() {
                return IsCarProject;
            }

            public void setCarProject(boolean carProject) {
                IsCarProject = carProject;
            }

            public String getCouponInsuranceName() {
                return CouponInsuranceName;
            }

            public void setCouponInsuranceName(String couponInsuranceName) {
                CouponInsuranceName = couponInsuranceName;
            }

            public double getCouponPrice() {
                return CouponPrice;
            }

            public void setCouponPrice(double couponPrice) {
                CouponPrice = couponPrice;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String discount) {
                Discount = discount;
            }

            public int getDiscountType() {
                return DiscountType;
            }

            public void setDiscountType(int discountType) {
                DiscountType = discountType;
            }

            public int getCouponLimits() {
                return CouponLimits;
            }

            public void setCouponLimits(int couponLimits) {
                CouponLimits = couponLimits;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                DiscountAmount = discountAmount;
            }

            public String getAmountAfterDiscount() {
                return AmountAfterDiscount;
            }

            public void setAmountAfterDiscount(String amountAfterDiscount) {
                AmountAfterDiscount = amountAfterDiscount;
            }

            public double getAllDiscountAmount() {
                return AllDiscountAmount;
            }

            public void setAllDiscountAmount(double allDiscountAmount) {
                AllDiscountAmount = allDiscountAmount;
            }

            public double getRedEnvelopeDiscountAmount() {
                return RedEnvelopeDiscountAmount;
            }

            public void setRedEnvelopeDiscountAmount(double redEnvelopeDiscountAmount) {
                RedEnvelopeDiscountAmount = redEnvelopeDiscountAmount;
            }

            public String getRedEnvelopeIds() {
                return RedEnvelopeIds;
            }

            public void setRedEnvelopeIds(String redEnvelopeIds) {
                RedEnvelopeIds = redEnvelopeIds;
            }
        }

        /**
         * The only candidate with lower-case field names. passed reads false when unset, and both
         * amounts read 0.0.
         */
        public static class FyCardBean {

            private boolean passed;
            /**
             * Typed as Object, so a reader must check its runtime type before casting it to a list
             * or any other type.
             */
            private Object deductionAccountDetailList;
            private String cardName;
            private double totalAmount;
            private double discountAmount;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public boolean isPassed() {
                return passed;
            }

            public void setPassed(boolean passed) {
                this.passed = passed;
            }

            public Object getDeductionAccountDetailList() {
                return deductionAccountDetailList;
            }

            public void setDeductionAccountDetailList(Object deductionAccountDetailList) {
                this.deductionAccountDetailList = deductionAccountDetailList;
            }
        }

        /**
         * The smallest candidate: an int Type and a double DiscountAmount, both 0 until set. No
         * named constants exist here for Type, so its values are bare ints.
         */
        public static class BestBean {

            private int Type;
            private double DiscountAmount;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }
        }
    }
}
