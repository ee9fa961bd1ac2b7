package com.q1.sdk.service;

/**
 * 属性服务（本版本没有调用的成员）
 */
public interface PropertiesService {
}
