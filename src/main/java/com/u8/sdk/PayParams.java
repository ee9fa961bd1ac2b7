/*
 * Mutable holder for the server, role, order and product fields of one payment; no setter checks
 * its input.
 */
package com.u8.sdk;

/**
 * 游戏的支付参数，price 为元
 */
public class PayParams {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Kept as a String, unlike the int role levels used by the report code.
     */
    private String roleLevel;
    /**
     * Null until set, like every reference field here.
     */
    private String orderID;
    /**
     * Whole yuan as an int, so an amount like 0.5 cannot be stored; it is 0 until set.
     */
    private int price;
    private String productName;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
}
