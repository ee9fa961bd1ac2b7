/*
 * Collects one report event through a Builder and turns it into JSON for sending. The Builder
 * fills a single instance and build returns that same instance, so setters called on the builder
 * afterwards, or setAction on the result, change the event already built. extra and both online
 * times have no getters and are reachable only through toJson, whose result BcReporter extends
 * with app and device fields before posting.
 */
package com.q1.sdk.entity;

import org.json.JSONObject;

/**
 * 一条上报事件：动作名与角色、区服、在线时长等参数
 */
public class EventParams {
    private String action;
    private String extra;
    private long appOnlineTime;
    private long gameOnlineTime;
    private String userId;
    private String gameUserId;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private String serverId;
    private String serverName;
    private long totalRevenue;

    public static class Builder {
        private final EventParams params = new EventParams();

        public Builder action(String action) { params.action = action; return this; }
        public Builder extra(String extra) { params.extra = extra; return this; }
        public Builder appOnLineTime(long time) { params.appOnlineTime = time; return this; }
        public Builder gameOnlineTime(long time) { params.gameOnlineTime = time; return this; }
        public Builder userId(String userId) { params.userId = userId; return this; }
        public Builder gameUserId(String gameUserId) { params.gameUserId = gameUserId; return this; }
        public Builder roleId(String roleId) { params.roleId = roleId; return this; }
        public Builder roleName(String roleName) { params.roleName = roleName; return this; }
        public Builder roleLevel(int roleLevel) { params.roleLevel = roleLevel; return this; }
        public Builder vipLevel(int vipLevel) { params.vipLevel = vipLevel; return this; }
        public Builder serverId(String serverId) { params.serverId = serverId; return this; }
        public Builder serverName(String serverName) { params.serverName = serverName; return this; }
        public Builder totalRevenue(long totalRevenue) { params.totalRevenue = totalRevenue; return this; }

        public EventParams build() {
            return params;
        }
    }

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getUserId() { return userId; }
    public String getGameUserId() { return gameUserId; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public int getRoleLevel() { return roleLevel; }
    public int getVipLevel() { return vipLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public long getTotalRevenue() { return totalRevenue; }

    /** 上报与保存用的 JSON，只含已设置的字段 */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so unset string fields are
            // simply absent from the result.
            json.put("action", action).put("extra", extra).put("userId", userId).put("gameUserId", gameUserId)
                    .put("roleId", roleId).put("roleName", roleName).put("serverId", serverId).put("serverName", serverName);
            // Numbers go in as groups: both online times appear once either is positive, and
            // level, VIP level and revenue appear together when any is positive; e.g. roleLevel 5
            // with nothing else gives roleLevel 5, vipLevel 0 and totalRevenue 0, while all zeros
            // leave the group out.
            if (appOnlineTime > 0 || gameOnlineTime > 0) {
                json.put("appOnlineTime", appOnlineTime).put("gameOnlineTime", gameOnlineTime);
            }
            if (roleLevel > 0 || vipLevel > 0 || totalRevenue > 0) {
                json.put("roleLevel", roleLevel).put("vipLevel", vipLevel).put("totalRevenue", totalRevenue);
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
