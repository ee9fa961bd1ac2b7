/*
 * Strips only a trailing Impl from the simple class name to get the tag, so UserManagerImpl maps
 * to UserManager and a name without the suffix is used as is; one factory instance serves every
 * call.
 */
package com.q1.sdk.controller;

import com.q1.sdk.factory.SingletonObjectFactory;

/**
 * 按实现类取单例：标签为类名去掉 Impl 后缀，由 SingletonObjectFactory 创建并缓存
 */
public class ObjectPool {

    private static final SingletonObjectFactory sFactory = new SingletonObjectFactory();

    public static Object autoCreateIfNotExist(Class<?> clazz) {
        return sFactory.getObject(clazz.getSimpleName().replaceAll("Impl$", ""));
    }
}
