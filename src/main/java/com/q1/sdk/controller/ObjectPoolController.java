/*
 * Gives the SDK its service and manager instances through static getters. Each getter asks
 * ObjectPool for the implementation class and casts the result to its interface. Callers depend
 * only on the interfaces, so swapping an implementation means changing one class literal here.
 * Q1Sdk.initManager caches several of these in fields, while other code, such as
 * showChannelPrivacyPolicy, calls the getter again each time.
 */
package com.q1.sdk.controller;

import com.q1.sdk.manager.AppOnlineTimeManager;
import com.q1.sdk.manager.DeviceManager;
import com.q1.sdk.manager.GameOnlineTimeManager;
import com.q1.sdk.manager.PermissionManager;
import com.q1.sdk.manager.UserManager;
import com.q1.sdk.manager.ViewManager;
import com.q1.sdk.manager.impl.AppOnlineTimeManagerImpl;
import com.q1.sdk.manager.impl.DeviceManagerImpl;
import com.q1.sdk.manager.impl.GameOnlineTimeManagerImpl;
import com.q1.sdk.manager.impl.PermissionManagerImpl;
import com.q1.sdk.manager.impl.UserManagerImpl;
import com.q1.sdk.manager.impl.ViewManagerImpl;
import com.q1.sdk.service.AccountService;
import com.q1.sdk.service.ChannelService;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.service.DeviceService;
import com.q1.sdk.service.PropertiesService;
import com.q1.sdk.service.UserService;
import com.q1.sdk.service.impl.AccountServiceImpl;
import com.q1.sdk.service.impl.ChannelServiceImpl;
import com.q1.sdk.service.impl.ConfigServiceImpl;
import com.q1.sdk.service.impl.DeviceServiceImpl;
import com.q1.sdk.service.impl.PropertiesServiceImpl;
import com.q1.sdk.service.impl.UserServiceImpl;

/**
 * 描述：简单解除依赖, 也可自行引入框架完成
 */
public class ObjectPoolController {

    /**
     * The downcast is checked only at run time: an object of another type from the pool would
     * throw ClassCastException here.
     */
    public static AccountService getAccountService() {
        return (AccountService) ObjectPool.autoCreateIfNotExist(AccountServiceImpl.class);
    }

    public static AppOnlineTimeManager getAppOnlineTimeManager() {
        return (AppOnlineTimeManager) ObjectPool.autoCreateIfNotExist(AppOnlineTimeManagerImpl.class);
    }

    public static ChannelService getChannelService() {
        return (ChannelService) ObjectPool.autoCreateIfNotExist(ChannelServiceImpl.class);
    }

    /**
     * Not cached by Q1Sdk; showPrivacyPolicyView fetches it each time to read the
     * privacy-agreement URL.
     */
    public static ConfigService getConfigService() {
        return (ConfigService) ObjectPool.autoCreateIfNotExist(ConfigServiceImpl.class);
    }

    public static DeviceManager getDeviceManager() {
        return (DeviceManager) ObjectPool.autoCreateIfNotExist(DeviceManagerImpl.class);
    }

    public static DeviceService getDeviceService() {
        return (DeviceService) ObjectPool.autoCreateIfNotExist(DeviceServiceImpl.class);
    }

    public static GameOnlineTimeManager getGameOnlineTimeManager() {
        return (GameOnlineTimeManager) ObjectPool.autoCreateIfNotExist(GameOnlineTimeManagerImpl.class);
    }

    public static PermissionManager getPermissionManager() {
        return (PermissionManager) ObjectPool.autoCreateIfNotExist(PermissionManagerImpl.class);
    }

    public static PropertiesService getPropertiesService() {
        return (PropertiesService) ObjectPool.autoCreateIfNotExist(PropertiesServiceImpl.class);
    }

    /**
     * The method name is spelled getUserManger, and callers must use that spelling.
     */
    public static UserManager getUserManger() {
        return (UserManager) ObjectPool.autoCreateIfNotExist(UserManagerImpl.class);
    }

    public static UserService getUserService() {
        return (UserService) ObjectPool.autoCreateIfNotExist(UserServiceImpl.class);
    }

    /**
     * Used both by Q1Sdk.initManager and directly on the UI thread in
     * Q1Sdk.showChannelPrivacyPolicy.
     */
    public static ViewManager getViewManager() {
        return (ViewManager) ObjectPool.autoCreateIfNotExist(ViewManagerImpl.class);
    }
}
