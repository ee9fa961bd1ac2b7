/*
 * Settings delivered by the backend and queried by the UI: login modes, logo and privacy-policy
 * display, mobile binding, visitor hints, authentication, and agreement or user-center URLs.
 * getConfigAsync returns nothing, so results are read through the other members.
 */
package com.q1.sdk.service;


/**
 * 后台下发的应用配置
 */
public interface ConfigService {

    int getAuthentication();

    int getBindMobileState();

    void getConfigAsync();

    String getGlacierAgreementUrl();

    String getImagePath();

    int getMobileRegisterSatate();

    String getUserCenterUrl();

    String getUserPrivacyAgreementUrl();

    boolean needAccountLogin();

    boolean needBindMobile();

    boolean needCustomShowLogoDisplay();

    int needLoginMainPage();

    boolean needMobileLogin();

    boolean needOneKeyLogin();

    boolean needShowLogoDisplay();

    boolean needShowPrivacyPolicy();

    boolean needShowRegistration();

    boolean needShowVisitorRegisterUpdate();

    boolean needVisitorHint();

    boolean nendVisitorLogin();

    boolean shouldForceAuth();
}
