/*
 * Holds one client configuration scheme as a plain mutable bean: a set of int option codes, two
 * booleans, path and time strings, a list of integers and three agreement or page addresses. Each
 * value is read and written through a matching getter and setter. Every field except id,
 * relativePath, imagesPath, updateTime and operator starts with a default, so a freshly
 * constructed instance already describes a complete default scheme before anything is copied in.
 * No setter validates or copies its argument, and toString reports every field except the three
 * address fields.
 */
package com.q1.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class ConfigEntity {

    /**
     * Stays null until setId is called, since no default is given, unlike most other fields.
     */
    private String id;
    /**
     * Default scheme name, kept until setName replaces it.
     */
    private String name = "移动端官方默认方案";
    private boolean isDefault = true;
    /**
     * The int options from here down are coded values. The class stores whatever number is set and
     * never checks it against a range, so the defaults of 1, 2 or 3 are the only values this code
     * itself supplies.
     */
    private int isPrivacyPolicy = 1;
    private int realName = 2;
    private int logoDisplay = 2;
    private int isCustomerRegister = 1;
    private int cusRegisterBindMoblie = 2;
    private int mobileRegister = 2;
    private int loginMainPage = 3;
    private int isVisitorLogin = 1;
    private int isVisitorRegisterUpdate = 1;
    private int payPage = 3;
    private int recommendPay = 2;
    private int isRationalPay = 1;
    private String relativePath;
    private String imagesPath;
    private String updateTime;
    /**
     * Typed as Object, so any value can be stored. toString prints it through that value's own
     * toString, or as null.
     */
    private Object operator;
    /**
     * Starts false as a primitive default, unlike isDefault, which starts true.
     */
    private boolean isBind;
    /**
     * Starts as an empty ArrayList rather than null, so callers can read and iterate it without a
     * null check until setLoginLogic replaces it, possibly with null.
     */
    private List<Integer> loginLogic = new ArrayList<>();
    /**
     * The three address fields from here down carry built-in defaults and are left out of
     * toString.
     */
    private String userPrivacyAgreement = "https://www.vendor.example/UserProtocol.html";

    private String glacierAgreement = "https://www.vendor.example/PrivacyPolicy.html";

    private String userCenter = "https://passport.vendor.example/Validate/LogOn";

    public int getCusRegisterBindMoblie() {
        return cusRegisterBindMoblie;
    }

    public void setCusRegisterBindMoblie(int cusRegisterBindMoblie) {
        this.cusRegisterBindMoblie = cusRegisterBindMoblie;
    }

    public String getGlacierAgreement() {
        return glacierAgreement;
    }

    public void setGlacierAgreement(String glacierAgreement) {
        this.glacierAgreement = glacierAgreement;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The boolean getters are named isIsDefault and isIsBind, keeping the field's is prefix after
     * the bean prefix. Any code that looks up accessors by name must use these exact names.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsPrivacyPolicy() {
        return isPrivacyPolicy;
    }

    public void setIsPrivacyPolicy(int isPrivacyPolicy) {
        this.isPrivacyPolicy = isPrivacyPolicy;
    }

    public int getRealName() {
        return realName;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public int getLogoDisplay() {
        return logoDisplay;
    }

    public void setLogoDisplay(int logoDisplay) {
        this.logoDisplay = logoDisplay;
    }

    public int getIsCustomerRegister() {
        return isCustomerRegister;
    }

    public void setIsCustomerRegister(int isCustomerRegister) {
        this.isCustomerRegister = isCustomerRegister;
    }

    public int getMobileRegister() {
        return mobileRegister;
    }

    public void setMobileRegister(int mobileRegister) {
        this.mobileRegister = mobileRegister;
    }

    public int getLoginMainPage() {
        return loginMainPage;
    }

    public void setLoginMainPage(int loginMainPage) {
        this.loginMainPage = loginMainPage;
    }

    public int getIsVisitorLogin() {
        return isVisitorLogin;
    }

    public void setIsVisitorLogin(int isVisitorLogin) {
        this.isVisitorLogin = isVisitorLogin;
    }

    public int getIsVisitorRegisterUpdate() {
        return isVisitorRegisterUpdate;
    }

    public void setIsVisitorRegisterUpdate(int isVisitorRegisterUpdate) {
        this.isVisitorRegisterUpdate = isVisitorRegisterUpdate;
    }

    public int getPayPage() {
        return payPage;
    }

    public void setPayPage(int payPage) {
        this.payPage = payPage;
    }

    public int getRecommendPay() {
        return recommendPay;
    }

    public void setRecommendPay(int recommendPay) {
        this.recommendPay = recommendPay;
    }

    public int getIsRationalPay() {
        return isRationalPay;
    }

    public void setIsRationalPay(int isRationalPay) {
        this.isRationalPay = isRationalPay;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this entity's
     * state.
     */
    public List<Integer> getLoginLogic() {
        return loginLogic;
    }

    /**
     * Stores the given reference as it is, so later changes the caller makes to that list show
     * through getLoginLogic.
     */
    public void setLoginLogic(List<Integer> loginLogic) {
        this.loginLogic = loginLogic;
    }


    public String getUserPrivacyAgreement() {
        return userPrivacyAgreement;
    }

    public void setUserPrivacyAgreement(String userPrivacyAgreement) {
        this.userPrivacyAgreement = userPrivacyAgreement;
    }

    public String getUserCenter() {
        return userCenter;
    }

    public void setUserCenter(String userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null fields appear as the word null. The
        // userPrivacyAgreement, glacierAgreement and userCenter values are not included.
        return "ConfigEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isDefault=" + isDefault +
                ", isPrivacyPolicy=" + isPrivacyPolicy +
                ", realName=" + realName +
                ", logoDisplay=" + logoDisplay +
                ", isCustomerRegister=" + isCustomerRegister +
                ", cusRegisterBindMoblie=" + cusRegisterBindMoblie +
                ", mobileRegister=" + mobileRegister +
                ", loginMainPage=" + loginMainPage +
                ", isVisitorLogin=" + isVisitorLogin +
                ", isVisitorRegisterUpdate=" + isVisitorRegisterUpdate +
                ", payPage=" + payPage +
                ", recommendPay=" + recommendPay +
                ", isRationalPay=" + isRationalPay +
                ", relativePath='" + relativePath + '\'' +
                ", imagesPath='" + imagesPath + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", operator=" + operator +
                ", isBind=" + isBind +
                ", loginLogic=" + loginLogic +
                '}';
    }
}
