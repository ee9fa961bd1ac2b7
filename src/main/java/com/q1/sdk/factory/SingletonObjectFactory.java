/*
 * Creates and caches one instance per string tag, so repeated requests for the same tag hand back
 * the same manager or service object. getObject looks the tag up in a static pool shared by every
 * factory instance. On a miss it asks generateObjectByTag to build the implementation and stores
 * it under that tag. Because the pool is static, a second SingletonObjectFactory still returns the
 * objects made through the first.
 */
package com.q1.sdk.factory;

import com.q1.sdk.manager.impl.AppOnlineTimeManagerImpl;
import com.q1.sdk.manager.impl.DeviceManagerImpl;
import com.q1.sdk.manager.impl.GameOnlineTimeManagerImpl;
import com.q1.sdk.manager.impl.PermissionManagerImpl;
import com.q1.sdk.manager.impl.UserManagerImpl;
import com.q1.sdk.manager.impl.ViewManagerImpl;
import com.q1.sdk.service.impl.AccountServiceImpl;
import com.q1.sdk.service.impl.ChannelServiceImpl;
import com.q1.sdk.service.impl.ConfigServiceImpl;
import com.q1.sdk.service.impl.DeviceServiceImpl;
import com.q1.sdk.service.impl.PropertiesServiceImpl;
import com.q1.sdk.service.impl.UserServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class SingletonObjectFactory {

    /**
     * Static, so the cache outlives any one factory and is shared by all of them. The volatile
     * modifier covers only the map reference, which is never reassigned.
     */
    private volatile static Map<String, Object> sObjectPool = new HashMap<>();

    /**
     * Maps each known tag to a new implementation. Tags must match the case labels exactly:
     * each is the implementation's class name without the Impl suffix.
     */
    private Object generateObjectByTag(String tag) {
        Object object;
        switch (tag) {
            case "UserManager":
                object = new UserManagerImpl();
                break;
            case "ViewManager":
                object = new ViewManagerImpl();
                break;
            case "DeviceManager":
                object = new DeviceManagerImpl();
                break;
            case "AppOnlineTimeManager":
                object = new AppOnlineTimeManagerImpl();
                break;
            case "GameOnlineTimeManager":
                object = new GameOnlineTimeManagerImpl();
                break;
            case "PermissionManager":
                object = new PermissionManagerImpl();
                break;
            case "UserService":
                object = new UserServiceImpl();
                break;
            case "AccountService":
                object = new AccountServiceImpl();
                break;
            case "DeviceService":
                object = new DeviceServiceImpl();
                break;
            case "ChannelService":
                object = new ChannelServiceImpl();
                break;
            case "PropertiesService":
                object = new PropertiesServiceImpl();
                break;
            case "ConfigService":
                object = new ConfigServiceImpl();
                break;
            default:
                // An unknown tag throws here before getObject reaches put, so nothing is cached
                // for it and every later call with it throws again. A null tag throws
                // NullPointerException at the switch instead.
                throw new IllegalStateException("Unexpected value: " + tag);
        }
        return object;
    }

    public Object getObject(String tag) {
        Object object;
        // The first call with a tag builds and stores the object, and every later call with that
        // tag returns the stored one. For example, two calls with ConfigService yield the same
        // ConfigServiceImpl.
        // The pool is static, so the lock is the class's, shared by every factory.
        synchronized (SingletonObjectFactory.class) {
            if (sObjectPool.containsKey(tag)) {
                object = sObjectPool.get(tag);
            } else {
                object = generateObjectByTag(tag);
                sObjectPool.put(tag, object);
            }
        }
        return object;
    }
}
