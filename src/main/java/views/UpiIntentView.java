/*
 * Holds UpiAppTag, an immutable value made of a payment mode, an id, raw image data and a name.
 */
package views;

import com.cashfree.pg.core.api.state.PaymentMode;

public class UpiIntentView {
    public static class UpiAppTag {
        private final PaymentMode mode;
        private final String id, imageRawData, name;

        public UpiAppTag(PaymentMode mode, String id, String imageRawData, String name) {
            this.mode = mode;
            this.id = id;
            this.imageRawData = imageRawData;
            this.name = name;
        }

        /**
         * Getters exist for id, image data and name. mode is only read inside the class.
         */
        public String getId() { return id; }
        public String getImageRawData() { return imageRawData; }
        public String getName() { return name; }
    }
}
