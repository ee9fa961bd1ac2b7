/*
 * Callbacks the game supplies to learn how an account change turned out.
 */
package zty.sdk.listener;

public interface ChangeAccountListener {
    void changeSucc();

    void changeError();
}
