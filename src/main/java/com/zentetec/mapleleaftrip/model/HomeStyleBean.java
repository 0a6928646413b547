/*
 * Holds a nested response tree: a top-level code and message string plus one DataBean. That
 * DataBean holds two int fields and four child beans (BannerInfoBean, DateInfoBean,
 * HamburgerInfoBean, PersonalInfoBean), each a flat set of String fields. Every member is a plain
 * field behind a getter/setter pair with no validation, copying or derived logic, so a reader
 * walks the tree top-down, as in getData().getBanner_info().getThemeCover(). Any level not yet set
 * returns null. The nested classes are static, so each can be built and filled on its own and
 * attached with the matching setter, in any order.
 */
package com.zentetec.mapleleaftrip.model;

public class HomeStyleBean {

    /**
     * Stored as a String, not a number, so any comparison against it is a string comparison;
     * nothing here checks or normalizes it.
     */
    private String code;
    private String message;
    /**
     * The single child of the top level. It stays null until setData is called, so a
     * getData().get... chain throws NullPointerException when it was never set.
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

    /**
     * Returns the same DataBean instance that was set, not a copy, so changes made through the
     * returned object are seen by every later getData caller.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it needs no HomeStyleBean instance to be created; it groups two int
     * values with four child beans, one per nested class below.
     */
    public static class DataBean {

        /**
         * Primitive int, so an unset value reads as 0 rather than null and cannot be told apart
         * from an explicit 0.
         */
        private int appSign;
        /**
         * Same rule as appSign: defaults to 0 and has no range check, so any int is accepted.
         */
        private int themeType;
        /**
         * The four child fields keep underscore names, and their accessors repeat them exactly
         * (getBanner_info, setDate_info and so on); each is null until its setter runs.
         */
        private BannerInfoBean banner_info;
        private DateInfoBean date_info;
        private HamburgerInfoBean hamburger_info;
        private PersonalInfoBean personal_info;

        public int getAppSign() {
            return appSign;
        }

        public void setAppSign(int appSign) {
            this.appSign = appSign;
        }

        public int getThemeType() {
            return themeType;
        }

        public void setThemeType(int themeType) {
            this.themeType = themeType;
        }

        /**
         * Returns the stored reference directly; null here means setBanner_info was never called
         * or was called with null.
         */
        public BannerInfoBean getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(BannerInfoBean banner_info) {
            this.banner_info = banner_info;
        }

        public DateInfoBean getDate_info() {
            return date_info;
        }

        public void setDate_info(DateInfoBean date_info) {
            this.date_info = date_info;
        }

        public HamburgerInfoBean getHamburger_info() {
            return hamburger_info;
        }

        public void setHamburger_info(HamburgerInfoBean hamburger_info) {
            this.hamburger_info = hamburger_info;
        }

        public PersonalInfoBean getPersonal_info() {
            return personal_info;
        }

        public void setPersonal_info(PersonalInfoBean personal_info) {
            this.personal_info = personal_info;
        }

        /**
         * Flat holder of fourteen String fields with no nested objects and no logic; each getter
         * hands back exactly what its setter stored, null by default.
         */
        public static class BannerInfoBean {

            private String statusBarColor;
            private String themeCover;
            /**
             * Mixed naming: banner_link and theme_name use underscores while the others are
             * camelCase, and each accessor name follows its field exactly, so renaming a field
             * also changes public method names.
             */
            private String banner_link;
            private String theme_name;
            private String doSignA;
            private String doSignB;
            private String toDoSignA;
            private String toDoSignB;
            /**
             * The icon fields pair a NoNav and a Nav variant for person, custom and news; this
             * class never picks between them, so the choice rests entirely with whoever reads
             * them.
             */
            private String personIconNoNav;
            private String personIconNav;
            private String customIconNoNav;
            private String customIconNav;
            private String newsIconNoNav;
            private String newsIconNav;

            public String getBanner_link() {
                return banner_link;
            }

            public void setBanner_link(String banner_link) {
                this.banner_link = banner_link;
            }

            public String getTheme_name() {
                return theme_name;
            }

            public void setTheme_name(String theme_name) {
                this.theme_name = theme_name;
            }

            public String getDoSignA() {
                return doSignA;
            }

            public void setDoSignA(String doSignA) {
                this.doSignA = doSignA;
            }

            public String getDoSignB() {
                return doSignB;
            }

            public void setDoSignB(String doSignB) {
                this.doSignB = doSignB;
            }

            public String getToDoSignA() {
                return toDoSignA;
            }

            public void setToDoSignA(String toDoSignA) {
                this.toDoSignA = toDoSignA;
            }

            public String getToDoSignB() {
                return toDoSignB;
            }

            public void setToDoSignB(String toDoSignB) {
                this.toDoSignB = toDoSignB;
            }


            /**
             * The accessors for statusBarColor and themeCover come after the sign pairs rather
             * than in field order; that ordering has no effect on behaviour.
             */
            public String getStatusBarColor() {
                return statusBarColor;
            }

            public void setStatusBarColor(String statusBarColor) {
                this.statusBarColor = statusBarColor;
            }

            public String getThemeCover() {
                return themeCover;
            }

            public void setThemeCover(String themeCover) {
                this.themeCover = themeCover;
            }

            /**
             * The getters and setters for the person, custom and news pairs all follow one
             * pattern: plain read, plain overwrite, with null accepted and kept as null.
             */
            public String getPersonIconNoNav() {
                return personIconNoNav;
            }

            public void setPersonIconNoNav(String personIconNoNav) {
                this.personIconNoNav = personIconNoNav;
            }

            public String getPersonIconNav() {
                return personIconNav;
            }

            public void setPersonIconNav(String personIconNav) {
                this.personIconNav = personIconNav;
            }

            public String getCustomIconNoNav() {
                return customIconNoNav;
            }

            public void setCustomIconNoNav(String customIconNoNav) {
                this.customIconNoNav = customIconNoNav;
            }

            public String getCustomIconNav() {
                return customIconNav;
            }

            public void setCustomIconNav(String customIconNav) {
                this.customIconNav = customIconNav;
            }

            public String getNewsIconNoNav() {
                return newsIconNoNav;
            }

            public void setNewsIconNoNav(String newsIconNoNav) {
                this.newsIconNoNav = newsIconNoNav;
            }

            /**
             * Last accessor pair of BannerInfoBean; adding a field here means declaring it plus a
             * matching get/set pair written the same way as the others.
             */
            public String getNewsIconNav() {
                return newsIconNav;
            }

            public void setNewsIconNav(String newsIconNav) {
                this.newsIconNav = newsIconNav;
            }
        }

        /**
         * Flat holder of twenty-two String fields. As with the other children, no field is parsed,
         * defaulted or cross-checked, so a value is only ever what its setter last received.
         */
        public static class DateInfoBean {

            /**
             * The left/right pair keeps underscores in both field and accessor names
             * (getBgColor_left, getBgColor_right), unlike the camelCase fields that follow.
             */
            private String bgColor_left;
            private String bgColor_right;
            /**
             * checkGroup and checkGroupDis are two independent Strings; neither setter touches the
             * other field.
             */
            private String checkGroup;
            private String checkGroupDis;
            private String dateBottomPic;
            private String switchIconDetail;
            private String switchIconClick;
            private String pickCarIcon;
            private String pickCarColor;
            private String pickCarShadow;
            private String mainFontColor;
            private String viceFontColor;
            private String locationNoAuth;
            private String giveIcon;
            private String pickIcon;
            private String splitLineColor;
            private String difAddColor;
            private String difAdd;
            private String pickTakeCarBlock;
            private String tenancyRightIcon;
            private String tenancyLeftIcon;
            private String triangleIcon;

            /**
             * The accessors do not follow field order, starting here with the last-declared field;
             * declaration order has no bearing on behaviour.
             */
            public String getTriangleIcon() {
                return triangleIcon;
            }

            public void setTriangleIcon(String triangleIcon) {
                this.triangleIcon = triangleIcon;
            }


            public String getTenancyLeftIcon() {
                return tenancyLeftIcon;
            }

            public void setTenancyLeftIcon(String tenancyLeftIcon) {
                this.tenancyLeftIcon = tenancyLeftIcon;
            }

            public String getTenancyRightIcon() {
                return tenancyRightIcon;
            }

            public void setTenancyRightIcon(String tenancyRightIcon) {
                this.tenancyRightIcon = tenancyRightIcon;
            }

            public String getPickTakeCarBlock() {
                return pickTakeCarBlock;
            }

            public void setPickTakeCarBlock(String pickTakeCarBlock) {
                this.pickTakeCarBlock = pickTakeCarBlock;
            }

            /**
             * difAdd and difAddColor are stored separately; setting one leaves the other as it
             * was, null if never set.
             */
            public String getDifAdd() {
                return difAdd;
            }

            public void setDifAdd(String difAdd) {
                this.difAdd = difAdd;
            }

            public String getDifAddColor() {
                return difAddColor;
            }

            public void setDifAddColor(String difAddColor) {
                this.difAddColor = difAddColor;
            }

            public String getSplitLineColor() {
                return splitLineColor;
            }

            public void setSplitLineColor(String splitLineColor) {
                this.splitLineColor = splitLineColor;
            }

            public String getPickIcon() {
                return pickIcon;
            }

            public void setPickIcon(String pickIcon) {
                this.pickIcon = pickIcon;
            }

            public String getGiveIcon() {
                return giveIcon;
            }

            public void setGiveIcon(String giveIcon) {
                this.giveIcon = giveIcon;
            }

            public String getLocationNoAuth() {
                return locationNoAuth;
            }

            public void setLocationNoAuth(String locationNoAuth) {
                this.locationNoAuth = locationNoAuth;
            }

            public String getMainFontColor() {
                return mainFontColor;
            }

            public void setMainFontColor(String mainFontColor) {
                this.mainFontColor = mainFontColor;
            }

            public String getViceFontColor() {
                return viceFontColor;
            }

            public void setViceFontColor(String viceFontColor) {
                this.viceFontColor = viceFontColor;
            }

            /**
             * Both switch icon fields are plain strings with independent getters and setters;
             * setting one never clears or changes the other.
             */
            public String getSwitchIconDetail() {
                return switchIconDetail;
            }

            public void setSwitchIconDetail(String switchIconDetail) {
                this.switchIconDetail = switchIconDetail;
            }

            public String getSwitchIconClick() {
                return switchIconClick;
            }

            public void setSwitchIconClick(String switchIconClick) {
                this.switchIconClick = switchIconClick;
            }

            public String getPickCarIcon() {
                return pickCarIcon;
            }

            public void setPickCarIcon(String pickCarIcon) {
                this.pickCarIcon = pickCarIcon;
            }

            public String getPickCarColor() {
                return pickCarColor;
            }

            public void setPickCarColor(String pickCarColor) {
                this.pickCarColor = pickCarColor;
            }

            public String getPickCarShadow() {
                return pickCarShadow;
            }

            public void setPickCarShadow(String pickCarShadow) {
                this.pickCarShadow = pickCarShadow;
            }

            public String getCheckGroup() {
                return checkGroup;
            }

            public void setCheckGroup(String checkGroup) {
                this.checkGroup = checkGroup;
            }

            public String getCheckGroupDis() {
                return checkGroupDis;
            }

            public void setCheckGroupDis(String checkGroupDis) {
                this.checkGroupDis = checkGroupDis;
            }

            /**
             * The bgColor_left and bgColor_right accessors come near the end despite being
             * declared first; each returns its own field only.
             */
            public String getBgColor_left() {
                return bgColor_left;
            }

            public void setBgColor_left(String bgColor_left) {
                this.bgColor_left = bgColor_left;
            }

            public String getBgColor_right() {
                return bgColor_right;
            }

            public void setBgColor_right(String bgColor_right) {
                this.bgColor_right = bgColor_right;
            }

            /**
             * Last member of DateInfoBean; returns null unless setDateBottomPic stored a value.
             */
            public String getDateBottomPic() {
                return dateBottomPic;
            }

            public void setDateBottomPic(String dateBottomPic) {
                this.dateBottomPic = dateBottomPic;
            }
        }

        /**
         * Six String fields behind plain accessors; one field name starts with a capital letter,
         * which changes how its setter is written below.
         */
        public static class HamburgerInfoBean {

            private String carSubscribe;
            private String blackLabelIcon;
            /**
             * Capitalized field name, yet the accessors are getSetMealIcon and setSetMealIcon, so
             * a rename of the field alone does not change the public methods.
             */
            private String SetMealIcon;
            private String enterpriseIcon;
            private String memberIcon;
            private String officialIcon;

            public String getCarSubscribe() {
                return carSubscribe;
            }

            public void setCarSubscribe(String carSubscribe) {
                this.carSubscribe = carSubscribe;
            }

            public String getBlackLabelIcon() {
                return blackLabelIcon;
            }

            public void setBlackLabelIcon(String blackLabelIcon) {
                this.blackLabelIcon = blackLabelIcon;
            }

            public String getSetMealIcon() {
                return SetMealIcon;
            }

            /**
             * The parameter setMealIcon differs from the field SetMealIcon only in case, so the
             * bare assignment writes the field without a this prefix. Renaming the parameter to
             * SetMealIcon would shadow the field and turn the assignment into a self-assignment of
             * the parameter.
             */
            public void setSetMealIcon(String setMealIcon) {
                SetMealIcon = setMealIcon;
            }

            public String getEnterpriseIcon() {
                return enterpriseIcon;
            }

            public void setEnterpriseIcon(String enterpriseIcon) {
                this.enterpriseIcon = enterpriseIcon;
            }

            public String getMemberIcon() {
                return memberIcon;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }

            /**
             * Last accessor pair in HamburgerInfoBean; reads and writes officialIcon with no
             * checks.
             */
            public String getOfficialIcon() {
                return officialIcon;
            }

            public void setOfficialIcon(String officialIcon) {
                this.officialIcon = officialIcon;
            }
        }

        /**
         * Nine camelCase String fields, each with a plain getter and setter; nothing here is
         * computed, so the bean only carries values.
         */
        public static class PersonalInfoBean {

            private String memberCenterBg;
            private String memberCenterIcon;
            private String walletIcon;
            private String tripIcon;
            private String violationIcon;
            /**
             * customIcon is a separate field from BannerInfoBean's customIconNav and
             * customIconNoNav; the classes share no state.
             */
            private String customIcon;
            private String invitationIcon;
            private String opinionIcon;
            /**
             * The field setUpIcon produces the accessor names getSetUpIcon and setSetUpIcon, so
             * the setter name repeats Set.
             */
            private String setUpIcon;

            public String getMemberCenterBg() {
                return memberCenterBg;
            }

            public void setMemberCenterBg(String memberCenterBg) {
                this.memberCenterBg = memberCenterBg;
            }

            public String getMemberCenterIcon() {
                return memberCenterIcon;
            }

            public void setMemberCenterIcon(String memberCenterIcon) {
                this.memberCenterIcon = memberCenterIcon;
            }

            public String getWalletIcon() {
                return walletIcon;
            }

            public void setWalletIcon(String walletIcon) {
                this.walletIcon = walletIcon;
            }

            public String getTripIcon() {
                return tripIcon;
            }

            public void setTripIcon(String tripIcon) {
                this.tripIcon = tripIcon;
            }

            public String getViolationIcon() {
                return violationIcon;
            }

            public void setViolationIcon(String violationIcon) {
                this.violationIcon = violationIcon;
            }

            public String getCustomIcon() {
                return customIcon;
            }

            public void setCustomIcon(String customIcon) {
                this.customIcon = customIcon;
            }

            public String getInvitationIcon() {
                return invitationIcon;
            }

            public void setInvitationIcon(String invitationIcon) {
                this.invitationIcon = invitationIcon;
            }

            public String getOpinionIcon() {
                return opinionIcon;
            }

            public void setOpinionIcon(String opinionIcon) {
                this.opinionIcon = opinionIcon;
            }

            public String getSetUpIcon() {
                return setUpIcon;
            }

            /**
             * Final setter of the tree: like all the others, it overwrites the field with no
             * validation and accepts null.
             */
            public void setSetUpIcon(String setUpIcon) {
                this.setUpIcon = setUpIcon;
            }
        }
    }
}
