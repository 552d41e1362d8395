/*
 * Groups two types: a callback that receives payment initiation data once it is ready, and
 * SelectedBank, an immutable holder of a bank's code, image URL and name.
 */
package app.payment.callbacks;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public class PaymentCallbacks {
    public interface Listener {
        void onPaymentDataReady(PaymentInitiationData data);
    }

    public static class SelectedBank {
        private final int code;
        private final String imageUrl, name;

        /**
         * All three values are fixed here and exposed only through getters.
         */
        public SelectedBank(int code, String imageUrl, String name) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.name = name;
        }

        public int getCode() { return code; }
        public String getImageUrl() { return imageUrl; }
        public String getName() { return name; }
    }
}
