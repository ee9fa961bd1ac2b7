package com.q1.sdk.entity;

/**
 * 支付参数（pay 在本版本中为空实现）
 */
public class PayParams {
}
