// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api;

public class CFTheme {
    private String navigationBarBackgroundColor, navigationBarTextColor, buttonBackgroundColor, buttonTextColor, primaryTextColor, secondaryTextColor;

    public String getNavigationBarBackgroundColor() { return navigationBarBackgroundColor; }
    public String getButtonBackgroundColor() { return buttonBackgroundColor; }
    public String getButtonTextColor() { return buttonTextColor; }
    public String getPrimaryTextColor() { return primaryTextColor; }

    public static class CFThemeBuilder {
        private final CFTheme t = new CFTheme();
        public CFThemeBuilder setNavigationBarBackgroundColor(String c) { t.navigationBarBackgroundColor = c; return this; }
        public CFThemeBuilder setNavigationBarTextColor(String c) { t.navigationBarTextColor = c; return this; }
        public CFThemeBuilder setButtonBackgroundColor(String c) { t.buttonBackgroundColor = c; return this; }
        public CFThemeBuilder setButtonTextColor(String c) { t.buttonTextColor = c; return this; }
        public CFThemeBuilder setPrimaryTextColor(String c) { t.primaryTextColor = c; return this; }
        public CFThemeBuilder setSecondaryTextColor(String c) { t.secondaryTextColor = c; return this; }
        public CFTheme build() { return t; }
    }
}
