/*
 * Callbacks from the SDK to the game for initialization, login, logout and payment results.
 */
package zty.sdk.listener;

public interface GameSDKLoginListener {
    /** sign 为空时表示初始化完成 */
    void onLoginSucess(String time, String username, int userId, String sign);

    void onLoginCancelled();

    void onLogoutSucess();

    void onPaySucess(String orderInfo, int amount);
}
