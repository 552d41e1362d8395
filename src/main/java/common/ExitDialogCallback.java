/*
 * A single callback, onExitConfirmed, for a listener to implement.
 */
package common;

public interface ExitDialogCallback {
    void onExitConfirmed();
}
