/*
 * Holds nine named int constants. Each value is repeated above its field in hexadecimal, so
 * 0x7f050000 is 2131034112.
 */
package app.resources;

/**
 * Values rise with the names' listed order, and 0x7f050007 is followed by 0x7f050009. The hex
 * comments are not checked by the compiler, so they must be edited together with the values.
 */
public final class BoolConfigIds {
    // 0x7f050000
    public static final int abc_action_bar_embed_tabs = 2131034112;

    // 0x7f050001
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    // 0x7f050002
    public static final int cashfree_custom_analytics_subscriber_enabled = 2131034114;

    // 0x7f050003
    public static final int cashfree_pg_core_auto_initialize_enabled = 2131034115;

    // 0x7f050004
    public static final int cashfree_pg_core_encrypt_pref_enabled = 2131034116;

    // 0x7f050005
    public static final int cashfree_pg_core_reporting_enabled = 2131034117;

    // 0x7f050006
    public static final int cf_quick_checkout_enabled = 2131034118;

    // 0x7f050007
    public static final int isDeviceTablet = 2131034119;

    // 0x7f050009
    public static final int mtrl_btn_textappearance_all_caps = 2131034121;
}
