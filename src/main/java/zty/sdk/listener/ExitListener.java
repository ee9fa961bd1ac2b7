/*
 * Called when the user confirms leaving the game.
 */
package zty.sdk.listener;

public interface ExitListener {
    void onExit(Object arg);
}
