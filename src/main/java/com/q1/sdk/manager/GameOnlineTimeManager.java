/*
 * Extends the online-time counter with a role login and a report for the previous role.
 */
package com.q1.sdk.manager;

public interface GameOnlineTimeManager extends AppOnlineTimeManager{
    void login(String roleName, String roleId,int serverId);
    void reportOldRoleOnlineTime();
}
