/*
 * Nested listeners: one for the dialog being dismissed, and an inner one for an option clicked,
 * passed by position.
 */
package views;

public interface EmiPaymentView {
    interface EmiPaymentListener {
        void onEmiDialogDismissed();

        interface EmiOptionClickListener {
            void onEmiOptionClicked(int position);
        }
    }
}
