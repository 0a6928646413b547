/*
 * Plain data holder for one user's identity and driving-licence details plus a result code and
 * message, all kept as strings. It has no logic of its own: each field is read and written only
 * through its getter/setter pair, with no validation, so null or empty values pass through
 * unchanged. Fields are null until a setter or a reflective mapper assigns them.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * Mutable and unsynchronized, so one instance shared between threads needs outside locking.
 */
public class UserIdCardBean {

    /**
     * Field names start with a capital letter, so a mapper that matches on field names sees these
     * exact spellings, while bean-style property names are taken from the get/set pairs.
     */
    private String CnName;
    private String IdCardAccount;
    private String IdCardDate;
    private String IdCardPhotoFront;
    private String IdCardPhotoBack;
    private String DriverAccount;
    private String DriverDate;
    private String DriverPhoto;
    /**
     * Unlike UserInfoBean, the result code here is a String, so it is compared as text, not as a
     * number.
     */
    private String code;
    private String message;

    public String getDriverAccount() {
        return DriverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        // No "this." is needed because the parameter starts lower-case and so does not hide the
        // field.
        DriverAccount = driverAccount;
    }

    public String getDriverDate() {
        return DriverDate;
    }

    public void setDriverDate(String driverDate) {
        DriverDate = driverDate;
    }

    public String getDriverPhoto() {
        return DriverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        DriverPhoto = driverPhoto;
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

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String cnName) {
        CnName = cnName;
    }


    public String getIdCardAccount() {
        return IdCardAccount;
    }

    public void setIdCardAccount(String idCardAccount) {
        IdCardAccount = idCardAccount;
    }

    public String getIdCardDate() {
        return IdCardDate;
    }

    public void setIdCardDate(String idCardDate) {
        IdCardDate = idCardDate;
    }

    public String getIdCardPhotoFront() {
        return IdCardPhotoFront;
    }

    public void setIdCardPhotoFront(String idCardPhotoFront) {
        IdCardPhotoFront = idCardPhotoFront;
    }

    public String getIdCardPhotoBack() {
        return IdCardPhotoBack;
    }

    public void setIdCardPhotoBack(String idCardPhotoBack) {
        IdCardPhotoBack = idCardPhotoBack;
    }
}
