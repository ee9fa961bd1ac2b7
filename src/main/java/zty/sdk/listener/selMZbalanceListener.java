/*
 * Callback with two outcomes: an error code and message, or an object.
 */
package zty.sdk.listener;

public interface selMZbalanceListener {
    void selMZbalanceFailure(int errorCode, String Message);

    void selMZbalanceSuccess(Object object);
}
