/*
 * Holds the current user's fields; the setters for flags and numbers take boxed values so absent
 * claims can be passed in directly, with null mapped to false or 0.
 */
package com.q1.sdk.entity;

import java.io.Serializable;

/**
 * 当前用户，由 accessToken 的声明解析而来
 */
public class UserInfo implements Serializable {
    private String userId;
    private String userName;
    private boolean visitor;
    private boolean isBindMobile;
    private boolean isPassWord;
    private int readNameStatus;
    private int noneKid;
    private String mobileNumber;
    private boolean newUser;
    private String session;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public boolean isVisitor() { return visitor; }
    /**
     * Boolean.TRUE sets the flag; null and false both clear it.
     */
    public void setVisitor(Boolean visitor) { this.visitor = visitor != null && visitor; }
    public void setIsBindMobile(Boolean isBindMobile) { this.isBindMobile = isBindMobile != null && isBindMobile; }
    public void setIsPassWord(Boolean isPassWord) { this.isPassWord = isPassWord != null && isPassWord; }
    public int getReadNameStatus() { return readNameStatus; }
    /**
     * 0 therefore means either no status was given or a status of 0, and UserManagerImpl also
     * returns 0 when no user is held.
     */
    public void setReadNameStatus(Integer readNameStatus) { this.readNameStatus = readNameStatus == null ? 0 : readNameStatus; }
    public int getNoneKid() { return noneKid; }
    public void setNoneKid(Integer noneKid) { this.noneKid = noneKid == null ? 0 : noneKid; }
    public String getMobileNumber() { return mobileNumber; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setNewUser(Boolean newUser) { this.newUser = newUser != null && newUser; }
    public String getSession() { return session; }
    public void setSession(String session) { this.session = session; }
}
