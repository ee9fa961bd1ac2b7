package com.q1.sdk.entity;

/**
 * 每次 onResume 时新建的运行配置
 */
public class Q1Configuration {
}
