/*
 * Called when the user cancels the exit dialog.
 */
package zty.sdk.listener;

public interface ExitQuitListener {
    void onExitQuit(Object arg);
}
