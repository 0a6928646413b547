/*
 * Carries a status code and message, two lists of card records and two account-wide string fields.
 * Both lists use the nested DataokBean type, so one card shape serves both groups; which cards go
 * into which list is not decided here. Every field is set and read through plain accessors, with
 * no validation, defaults or copying. The outer class and the nested class both implement
 * Serializable. Java serialization needs that at every level, and the List passed to each setter
 * must be serializable too, for a whole bean with its cards to be written out.
 */
package com.zentetec.mapleleaftrip.valuecard.bean;

import java.io.Serializable;
import java.util.List;

public class MyVipListBean implements Serializable {

    private String code;
    private String message;
    /**
     * No default is assigned, so this and datanot stay null until set. The getter returns this
     * same list object, so edits made through it change the bean.
     */
    private List<DataokBean> dataok;
    /**
     * A second group of cards with the same DataokBean shape as dataok. The bean itself does not
     * enforce that a card appears in only one of the two lists.
     */
    private List<DataokBean> datanot;
    /**
     * Kept as text rather than a number, so any sum or comparison needs the caller to parse it
     * first.
     */
    private String AllTotalAccountMoney;
    private String cardsrules;

    public String getCardsrules() {
        return cardsrules;
    }

    public void setCardsrules(String cardsrules) {
        this.cardsrules = cardsrules;
    }

    public String getAllTotalAccountMoney() {
        return AllTotalAccountMoney;
    }

    public void setAllTotalAccountMoney(String allTotalAccountMoney) {
        // The parameter differs from the field only in the case of its first letter, so a plain
        // assignment reaches the field without this.
        AllTotalAccountMoney = allTotalAccountMoney;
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

    public List<DataokBean> getDataok() {
        return dataok;
    }

    public void setDataok(List<DataokBean> dataok) {
        this.dataok = dataok;
    }

    public List<DataokBean> getDatanot() {
        return datanot;
    }

    public void setDatanot(List<DataokBean> datanot) {
        this.datanot = datanot;
    }

    /**
     * One card record. Any field never set reads as null, except InitTotalAccountMoney, which
     * reads as 0.0.
     */
    public static class DataokBean implements Serializable {

        /**
         * ValueCardDetailFragment reads this id and sends it as the cardId extra when a row is
         * tapped.
         */
        private String Id;
        private String ChannelId;
        private String ChannelName;
        private String CardName;
        private String CardType;
        private String CarPrice;
        private String CardRemarks;
        private String CardNumber;
        /**
         * A flag kept as text rather than a boolean. The detail fragment forwards it unchanged as
         * the IsScrap extra.
         */
        private String IsScrap;
        /**
         * This and the other time fields are strings in whatever format they arrive; nothing here
         * parses, checks or orders them.
         */
        private String ScrapTime;
        private String StartTime;
        private String EndTime;
        private String IsActived;
        private String EffectiveDay;
        private String CreateTime;
        private String IsOpenCard;
        private String OpenCardTime;
        private String CloseCardTime;
        private String Uid;
        /**
         * The only numeric field. Code that combines it with TotalAccountMoney, AccountMoney,
         * GiveMoney or ChangeMoney must first parse those strings.
         */
        private double InitTotalAccountMoney;
        private String TotalAccountMoney;
        private String AccountMoney;
        private String GiveMoney;
        private String ChangeMoney;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String channelId) {
            ChannelId = channelId;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String channelName) {
            ChannelName = channelName;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String cardName) {
            CardName = cardName;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getCarPrice() {
            return CarPrice;
        }

        public void setCarPrice(String carPrice) {
            CarPrice = carPrice;
        }

        public String getCardRemarks() {
            return CardRemarks;
        }

        public void setCardRemarks(String cardRemarks) {
            CardRemarks = cardRemarks;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public String getIsScrap() {
            return IsScrap;
        }

        public void setIsScrap(String isScrap) {
            IsScrap = isScrap;
        }

        public String getScrapTime() {
            return ScrapTime;
        }

        public void setScrapTime(String scrapTime) {
            ScrapTime = scrapTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getIsActived() {
            return IsActived;
        }

        public void setIsActived(String isActived) {
            IsActived = isActived;
        }

        public String getEffectiveDay() {
            return EffectiveDay;
        }

        public void setEffectiveDay(String effectiveDay) {
            EffectiveDay = effectiveDay;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getIsOpenCard() {
            return IsOpenCard;
        }

        public void setIsOpenCard(String isOpenCard) {
            IsOpenCard = isOpenCard;
        }

        public String getOpenCardTime() {
            return OpenCardTime;
        }

        public void setOpenCardTime(String openCardTime) {
            OpenCardTime = openCardTime;
        }

        public String getCloseCardTime() {
            return CloseCardTime;
        }

        public void setCloseCardTime(String closeCardTime) {
            CloseCardTime = closeCardTime;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String uid) {
            Uid = uid;
        }

        public double getInitTotalAccountMoney() {
            return InitTotalAccountMoney;
        }

        public void setInitTotalAccountMoney(double initTotalAccountMoney) {
            InitTotalAccountMoney = initTotalAccountMoney;
        }

        public String getTotalAccountMoney() {
            return TotalAccountMoney;
        }

        public void setTotalAccountMoney(String totalAccountMoney) {
            TotalAccountMoney = totalAccountMoney;
        }

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String accountMoney) {
            AccountMoney = accountMoney;
        }

        public String getGiveMoney() {
            return GiveMoney;
        }

        public void setGiveMoney(String giveMoney) {
            GiveMoney = giveMoney;
        }

        public String getChangeMoney() {
            return ChangeMoney;
        }

        public void setChangeMoney(String changeMoney) {
            ChangeMoney = changeMoney;
        }
    }
}
