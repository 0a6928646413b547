/*
 * Carries one item of a home-page list, combining a rental product's display data with a pass
 * package's data. The product data covers names, cover image, prices, pick-up and return shop
 * names, addresses and coordinates, and 0/1 flags. The pass data covers id, name, background
 * image, price, day count, per-day price and rent type. Every field is public and every accessor
 * only reads or writes that field, so setting a value directly or through a setter has the same
 * effect and nothing is validated. The int field type has no entry in the key list above, and
 * nothing in this class sets it or picks fields by it.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * @Description:    首页拼播list item实体
 */
public class HomePBL {

    /**
     * id	集合id
     * string	/
     * detailId	详情id
     * string	/
     * productId	商品id
     * string	/
     * productName	商品名称
     * string	/
     * coverUrl	车辆封面图
     * string	/
     * dayNumber	租期
     * string	/
     * isInsurance	是否支持保险
     * int	0:否 1:是
     * tags	商品标签
     * string[]
     * activeOpenTimeStr	活动时间展示
     * string
     * activePriceYuan	优惠价
     * string
     * discountPrice	原价
     * string
     * pickupCarShopName	取车点名称
     * string
     * returnCarShopName	还车点名称
     * string
     * rentTimeStr	时间文字显示
     * string	/
     * isStartOpen	是否已开售
     * int	0:否 1:是
     * pickupCarShopAddress	取车点详细地址
     * string
     * returnCarShopAddress	还车点详细地址
     * string
     * pickupCarShopLongitude	取车点经度
     * string
     * pickupCarShopLatitude	取车点纬度
     * string
     * returnCarShopLongitude	还车点经度
     * string
     * returnCarShopLatitude	还车点纬度
     * string
     * isToDay	今天订车免续费
     * int	0:否 1:是
     * isReserve	是否支持预约
     * int	0:否 1:是
     * distanceTime	多久出车时间
     * int
     * isRenewal	是否支持特约车
     * int	0:否 1:是
     * rentStartTime	租赁开始时间
     * string	/
     * rentEndTime	租赁结束时间
     * string	/
     * passId	通票套餐id
     * string	/
     * passName	通票套餐名称
     * string	/
     * passBgImg	套餐背景图
     * string	/
     * saleNum	售卖数量
     * string	/
     * insuranceName	保险方案名称
     * string	/
     * passPrice	通票价格
     * string	/
     * takeBackType	取还车类型
     * string	/
     * refundTip	有无退票费文字显示
     * string	/
     * passCount	通票总天数
     * string	/
     * singlePassPrice	每日购价格
     * string	/
     * rentType	通票类型
     * int
     */

    public int type;
    /**
     * passId through rentType mirror the pass-package keys in the list above. Prices and counts
     * such as passPrice, passCount and saleNum are kept as text, so arithmetic needs parsing. For
     * example, Integer.parseInt(passCount) throws NumberFormatException when the text is null or
     * not numeric.
     */
    public String passId;             //通票套餐id
    public String passName;             //通票套餐名称
    public String rentStartTime;             //租赁开始时间
    public String rentEndTime;             //租赁结束时间
    public String passBgImg;             //套餐背景图
    public String saleNum;             //售卖数量
    public String insuranceName;             //保险方案名称
    public String takeBackType;             //取还车类型
    public String refundTip;             //有无退票费文字显示
    public String passPrice;             //通票价格
    public String passCount;             //通票总天数
    public String singlePassPrice;             //每日购价格
    /**
     * rentType is an int that starts at 0, and no range is enforced by its setter.
     */
    public int rentType;             //通票类型

    /**
     * type has no key in the list above and starts at 0; it changes only through setType or direct
     * field access.
     */
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }


    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(String rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    public String getRentEndTime() {
        return rentEndTime;
    }

    public void setRentEndTime(String rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    public String getPassBgImg() {
        return passBgImg;
    }

    public void setPassBgImg(String passBgImg) {
        this.passBgImg = passBgImg;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getTakeBackType() {
        return takeBackType;
    }

    public void setTakeBackType(String takeBackType) {
        this.takeBackType = takeBackType;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    public String getPassPrice() {
        return passPrice;
    }

    public void setPassPrice(String passPrice) {
        this.passPrice = passPrice;
    }

    public String getPassCount() {
        return passCount;
    }

    public void setPassCount(String passCount) {
        this.passCount = passCount;
    }

    public String getSinglePassPrice() {
        return singlePassPrice;
    }

    public void setSinglePassPrice(String singlePassPrice) {
        this.singlePassPrice = singlePassPrice;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    /**
     * setTags keeps the caller's list object and getTags returns that same object, so a change
     * made through either reference shows up in this item. The value is null until set.
     */
    public List<String> tags;
    /**
     * The ...Str time fields are kept separately from rentStartTime and rentEndTime; this class
     * never derives one from the other.
     */
    public String rentStartTimeStr;
    public String rentEndTimeStr;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRentStartTimeStr() {
        return rentStartTimeStr;
    }

    public void setRentStartTimeStr(String rentStartTimeStr) {
        this.rentStartTimeStr = rentStartTimeStr;
    }

    public String getRentEndTimeStr() {
        return rentEndTimeStr;
    }

    public void setRentEndTimeStr(String rentEndTimeStr) {
        this.rentEndTimeStr = rentEndTimeStr;
    }

    /**
     * id, detailId and productId are three separate string identifiers; setting one does not fill
     * the others.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String detailId;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String productName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * dayNumber is text, not an int, so a caller that compares or adds rental days must parse it
     * first.
     */
    public String dayNumber;

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    /**
     * Per the key list this is 0 for no and 1 for yes. The field is a plain int, so any other
     * value is stored as well, and an unset field also reads 0.
     */
    public int isInsurance;

    public int getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String activeOpenTimeStr;

    public String getActiveOpenTimeStr() {
        return activeOpenTimeStr;
    }

    public void setActiveOpenTimeStr(String activeOpenTimeStr) {
        this.activeOpenTimeStr = activeOpenTimeStr;
    }

    /**
     * Both prices are strings; a caller comparing activePriceYuan with discountPrice has to parse
     * them, since string comparison orders "100" before "99".
     */
    public String activePriceYuan;

    public String getActivePriceYuan() {
        return activePriceYuan;
    }

    public void setActivePriceYuan(String activePriceYuan) {
        this.activePriceYuan = activePriceYuan;
    }

    public String discountPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String pickupCarShopName;

    public String getPickupCarShopName() {
        return pickupCarShopName;
    }

    public void setPickupCarShopName(String pickupCarShopName) {
        this.pickupCarShopName = pickupCarShopName;
    }

    public String returnCarShopName;

    public String getReturnCarShopName() {
        return returnCarShopName;
    }

    public void setReturnCarShopName(String returnCarShopName) {
        this.returnCarShopName = returnCarShopName;
    }

    public String rentTimeStr;

    public String getRentTimeStr() {
        return rentTimeStr;
    }

    public void setRentTimeStr(String rentTimeStr) {
        this.rentTimeStr = rentTimeStr;
    }

    /**
     * isStartOpen follows the same 0/1 convention as isInsurance, and an unset value also reads 0.
     */
    public int isStartOpen;

    public int getIsStartOpen() {
        return isStartOpen;
    }

    public void setIsStartOpen(int isStartOpen) {
        this.isStartOpen = isStartOpen;
    }

    public String pickupCarShopAddress;

    public String getPickupCarShopAddress() {
        return pickupCarShopAddress;
    }

    public void setPickupCarShopAddress(String pickupCarShopAddress) {
        this.pickupCarShopAddress = pickupCarShopAddress;
    }

    public String returnCarShopAddress;

    public String getReturnCarShopAddress() {
        return returnCarShopAddress;
    }

    public void setReturnCarShopAddress(String returnCarShopAddress) {
        this.returnCarShopAddress = returnCarShopAddress;
    }

    /**
     * The shop coordinates are strings. Double.parseDouble("116.40") gives 116.4, while null
     * throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    public String pickupCarShopLongitude;

    public String getPickupCarShopLongitude() {
        return pickupCarShopLongitude;
    }

    public void setPickupCarShopLongitude(String pickupCarShopLongitude) {
        this.pickupCarShopLongitude = pickupCarShopLongitude;
    }

    public String pickupCarShopLatitude;

    public String getPickupCarShopLatitude() {
        return pickupCarShopLatitude;
    }

    public void setPickupCarShopLatitude(String pickupCarShopLatitude) {
        this.pickupCarShopLatitude = pickupCarShopLatitude;
    }

    public String returnCarShopLongitude;

    public String getReturnCarShopLongitude() {
        return returnCarShopLongitude;
    }

    public void setReturnCarShopLongitude(String returnCarShopLongitude) {
        this.returnCarShopLongitude = returnCarShopLongitude;
    }

    public String returnCarShopLatitude;

    public String getReturnCarShopLatitude() {
        return returnCarShopLatitude;
    }

    public void setReturnCarShopLatitude(String returnCarShopLatitude) {
        this.returnCarShopLatitude = returnCarShopLatitude;
    }

    /**
     * isToDay, isReserve and isRenewal are 0/1 ints per the key list; none of the setters rejects
     * other values.
     */
    public int isToDay;

    public int getIsToDay() {
        return isToDay;
    }

    public void setIsToDay(int isToDay) {
        this.isToDay = isToDay;
    }

    public int isReserve;

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    /**
     * distanceTime is an int that starts at 0; the key list gives it no unit.
     */
    public int distanceTime;

    public int getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(int distanceTime) {
        this.distanceTime = distanceTime;
    }

    public int isRenewal;

    public int getIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(int isRenewal) {
        this.isRenewal = isRenewal;
    }


}
