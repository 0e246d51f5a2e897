/*
 * Single-method callback that reports whether something is ready, as a boolean.
 */
package app.callback;

public interface StatusCheck {

    boolean isReady();
}
