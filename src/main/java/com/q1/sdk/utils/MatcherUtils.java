/*
 * String.matches must match the whole input, so "abc12!" fails the account rule; null arguments
 * throw.
 */
package com.q1.sdk.utils;

/**
 * 账号：6~20 位字母或数字；密码：6~20 位非空白字符
 */
public class MatcherUtils {

    public static boolean matchUserName(String username) {
        return username.matches("[A-Za-z0-9]{6,20}");
    }

    public static boolean matchPass(String password) {
        return password.matches("\\S{6,20}");
    }
}
