/*
 * Pairs each drawable name with a fixed int value, one static final int per name, and repeats
 * every value in hexadecimal in the comment above it. All values start with 0x7f08 and increase
 * down the list, from 0x7f080031 (2131230769) to 0x7f08018d (2131231117). They are not contiguous:
 * for example, 0x7f08006f is followed by 0x7f080072. Each field has a constant initializer, so
 * Java treats it as a constant variable. Other classes therefore compile the value into their own
 * code, and a changed number here reaches them only after they are recompiled.
 */
package app.resources;

/**
 * Names run in alphabetical order, and the values ascend alongside them, so a name's place in the
 * list matches its numeric place. Names group by prefix, such as abc_, btn_, cf_,
 * common_google_signin_btn_, m3_, material_, mtrl_ and notification_. Nothing here stops two
 * fields from sharing a value, so a new entry must not reuse a number already listed. The
 * hexadecimal comments are plain text and must be kept in step with the decimals by hand. The
 * class is final and declares only static fields, so callers read those fields directly and cannot
 * subclass it.
 */
public final class DrawableIds {
    // 0x7f080031
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;

    // 0x7f080032
    public static final int abc_action_bar_item_background_material = 2131230770;

    // 0x7f080033
    public static final int abc_btn_borderless_material = 2131230771;

    // 0x7f080034
    public static final int abc_btn_check_material = 2131230772;

    // 0x7f080035
    public static final int abc_btn_check_material_anim = 2131230773;

    // 0x7f080036
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;

    // 0x7f080037
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;

    // 0x7f080038
    public static final int abc_btn_colored_material = 2131230776;

    // 0x7f080039
    public static final int abc_btn_default_mtrl_shape = 2131230777;

    // 0x7f08003a
    public static final int abc_btn_radio_material = 2131230778;

    // 0x7f08003b
    public static final int abc_btn_radio_material_anim = 2131230779;

    // 0x7f08003c
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;

    // 0x7f08003d
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;

    // 0x7f08003e
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230782;

    // 0x7f08003f
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230783;

    // 0x7f080040
    public static final int abc_cab_background_internal_bg = 2131230784;

    // 0x7f080041
    public static final int abc_cab_background_top_material = 2131230785;

    // 0x7f080042
    public static final int abc_cab_background_top_mtrl_alpha = 2131230786;

    // 0x7f080043
    public static final int abc_control_background_material = 2131230787;

    // 0x7f080044
    public static final int abc_dialog_material_background = 2131230788;

    // 0x7f080045
    public static final int abc_edit_text_material = 2131230789;

    // 0x7f080046
    public static final int abc_ic_ab_back_material = 2131230790;

    // 0x7f080047
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230791;

    // 0x7f080048
    public static final int abc_ic_clear_material = 2131230792;

    // 0x7f080049
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230793;

    // 0x7f08004a
    public static final int abc_ic_go_search_api_material = 2131230794;

    // 0x7f08004b
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230795;

    // 0x7f08004c
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230796;

    // 0x7f08004d
    public static final int abc_ic_menu_overflow_material = 2131230797;

    // 0x7f08004e
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230798;

    // 0x7f08004f
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230799;

    // 0x7f080050
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230800;

    // 0x7f080051
    public static final int abc_ic_search_api_material = 2131230801;

    // 0x7f080052
    public static final int abc_ic_voice_search_api_material = 2131230802;

    // 0x7f080053
    public static final int abc_item_background_holo_dark = 2131230803;

    // 0x7f080054
    public static final int abc_item_background_holo_light = 2131230804;

    // 0x7f080055
    public static final int abc_list_divider_material = 2131230805;

    // 0x7f080056
    public static final int abc_list_divider_mtrl_alpha = 2131230806;

    // 0x7f080057
    public static final int abc_list_focused_holo = 2131230807;

    // 0x7f080058
    public static final int abc_list_longpressed_holo = 2131230808;

    // 0x7f080059
    public static final int abc_list_pressed_holo_dark = 2131230809;

    // 0x7f08005a
    public static final int abc_list_pressed_holo_light = 2131230810;

    // 0x7f08005b
    public static final int abc_list_selector_background_transition_holo_dark = 2131230811;

    // 0x7f08005c
    public static final int abc_list_selector_background_transition_holo_light = 2131230812;

    // 0x7f08005d
    public static final int abc_list_selector_disabled_holo_dark = 2131230813;

    // 0x7f08005e
    public static final int abc_list_selector_disabled_holo_light = 2131230814;

    // 0x7f08005f
    public static final int abc_list_selector_holo_dark = 2131230815;

    // 0x7f080060
    public static final int abc_list_selector_holo_light = 2131230816;

    // 0x7f080061
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230817;

    // 0x7f080062
    public static final int abc_popup_background_mtrl_mult = 2131230818;

    // 0x7f080063
    public static final int abc_ratingbar_indicator_material = 2131230819;

    // 0x7f080064
    public static final int abc_ratingbar_material = 2131230820;

    // 0x7f080065
    public static final int abc_ratingbar_small_material = 2131230821;

    // 0x7f080066
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230822;

    // 0x7f080067
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;

    // 0x7f080068
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;

    // 0x7f080069
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230825;

    // 0x7f08006a
    public static final int abc_scrubber_track_mtrl_alpha = 2131230826;

    // 0x7f08006b
    public static final int abc_seekbar_thumb_material = 2131230827;

    // 0x7f08006c
    public static final int abc_seekbar_tick_mark_material = 2131230828;

    // 0x7f08006d
    public static final int abc_seekbar_track_material = 2131230829;

    // 0x7f08006e
    public static final int abc_spinner_mtrl_am_alpha = 2131230830;

    // 0x7f08006f
    public static final int abc_spinner_textfield_background_material = 2131230831;

    // 0x7f080072
    public static final int abc_switch_thumb_material = 2131230834;

    // 0x7f080073
    public static final int abc_switch_track_mtrl_alpha = 2131230835;

    // 0x7f080074
    public static final int abc_tab_indicator_material = 2131230836;

    // 0x7f080075
    public static final int abc_tab_indicator_mtrl_alpha = 2131230837;

    // 0x7f080076
    public static final int abc_text_cursor_material = 2131230838;

    // 0x7f08007a
    public static final int abc_textfield_activated_mtrl_alpha = 2131230842;

    // 0x7f08007b
    public static final int abc_textfield_default_mtrl_alpha = 2131230843;

    // 0x7f08007c
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;

    // 0x7f08007d
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;

    // 0x7f08007e
    public static final int abc_textfield_search_material = 2131230846;

    // 0x7f08007f
    public static final int abc_vector_test = 2131230847;

    // 0x7f080084
    public static final int avd_hide_password = 2131230852;

    // 0x7f080085
    public static final int avd_show_password = 2131230853;

    // 0x7f08008c
    public static final int btn_checkbox_checked_mtrl = 2131230860;

    // 0x7f08008d
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230861;

    // 0x7f08008e
    public static final int btn_checkbox_unchecked_mtrl = 2131230862;

    // 0x7f08008f
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230863;

    // 0x7f080090
    public static final int btn_radio_off_mtrl = 2131230864;

    // 0x7f080091
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;

    // 0x7f080092
    public static final int btn_radio_on_mtrl = 2131230866;

    // 0x7f080093
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;

    // 0x7f080098
    public static final int cf_avd_down_to_up = 2131230872;

    // 0x7f080099
    public static final int cf_avd_up_to_down = 2131230873;

    // 0x7f08009a
    public static final int cf_bg_bottom_sheet = 2131230874;

    // 0x7f08009b
    public static final int cf_bg_card = 2131230875;

    // 0x7f08009c
    public static final int cf_bg_dialog_failure_rounded = 2131230876;

    // 0x7f08009d
    public static final int cf_bg_dialog_succes_rounded = 2131230877;

    // 0x7f08009e
    public static final int cf_bg_toolbar_round = 2131230878;

    // 0x7f08009f
    public static final int cf_card_cvv = 2131230879;

    // 0x7f0800a0
    public static final int cf_card_date = 2131230880;

    // 0x7f0800a1
    public static final int cf_card_number = 2131230881;

    // 0x7f0800a2
    public static final int cf_card_person = 2131230882;

    // 0x7f0800a3
    public static final int cf_card_vendor_amex = 2131230883;

    // 0x7f0800a4
    public static final int cf_card_vendor_diners = 2131230884;

    // 0x7f0800a5
    public static final int cf_card_vendor_diners_white = 2131230885;

    // 0x7f0800a6
    public static final int cf_card_vendor_discover = 2131230886;

    // 0x7f0800a7
    public static final int cf_card_vendor_jcb = 2131230887;

    // 0x7f0800a8
    public static final int cf_card_vendor_master = 2131230888;

    // 0x7f0800a9
    public static final int cf_card_vendor_master_no_text = 2131230889;

    // 0x7f0800aa
    public static final int cf_card_vendor_mastercard = 2131230890;

    // 0x7f0800ab
    public static final int cf_card_vendor_rupay = 2131230891;

    // 0x7f0800ac
    public static final int cf_card_vendor_visa = 2131230892;

    // 0x7f0800ad
    public static final int cf_emi_item_divider = 2131230893;

    // 0x7f0800ae
    public static final int cf_ic_bank_placeholder = 2131230894;

    // 0x7f0800af
    public static final int cf_ic_card = 2131230895;

    // 0x7f0800b0
    public static final int cf_ic_cf_back = 2131230896;

    // 0x7f0800b1
    public static final int cf_ic_cf_close = 2131230897;

    // 0x7f0800b2
    public static final int cf_ic_down = 2131230898;

    // 0x7f0800b3
    public static final int cf_ic_failure = 2131230899;

    // 0x7f0800b4
    public static final int cf_ic_mobile = 2131230900;

    // 0x7f0800b5
    public static final int cf_ic_nb = 2131230901;

    // 0x7f0800b6
    public static final int cf_ic_outline_pending = 2131230902;

    // 0x7f0800b7
    public static final int cf_ic_pay_later = 2131230903;

    // 0x7f0800b8
    public static final int cf_ic_qr = 2131230904;

    // 0x7f0800b9
    public static final int cf_ic_round_info = 2131230905;

    // 0x7f0800ba
    public static final int cf_ic_round_info_highlighted = 2131230906;

    // 0x7f0800bb
    public static final int cf_ic_rounded_bg = 2131230907;

    // 0x7f0800bc
    public static final int cf_ic_rounded_time_bg = 2131230908;

    // 0x7f0800bd
    public static final int cf_ic_up = 2131230909;

    // 0x7f0800be
    public static final int cf_ic_upi = 2131230910;

    // 0x7f0800bf
    public static final int cf_ic_wallet = 2131230911;

    // 0x7f0800c0
    public static final int cf_icon_success = 2131230912;

    // 0x7f0800c1
    public static final int cf_logo_complete = 2131230913;

    // 0x7f0800c2
    public static final int cf_quick_checkout_divider = 2131230914;

    // 0x7f0800c3
    public static final int cfupi = 2131230915;

    // 0x7f0800c6
    public static final int common_full_open_on_phone = 2131230918;

    // 0x7f0800c7
    public static final int common_google_signin_btn_icon_dark = 2131230919;

    // 0x7f0800c8
    public static final int common_google_signin_btn_icon_dark_focused = 2131230920;

    // 0x7f0800c9
    public static final int common_google_signin_btn_icon_dark_normal = 2131230921;

    // 0x7f0800ca
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230922;

    // 0x7f0800cb
    public static final int common_google_signin_btn_icon_disabled = 2131230923;

    // 0x7f0800cc
    public static final int common_google_signin_btn_icon_light = 2131230924;

    // 0x7f0800cd
    public static final int common_google_signin_btn_icon_light_focused = 2131230925;

    // 0x7f0800ce
    public static final int common_google_signin_btn_icon_light_normal = 2131230926;

    // 0x7f0800cf
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230927;

    // 0x7f0800d0
    public static final int common_google_signin_btn_text_dark = 2131230928;

    // 0x7f0800d1
    public static final int common_google_signin_btn_text_dark_focused = 2131230929;

    // 0x7f0800d2
    public static final int common_google_signin_btn_text_dark_normal = 2131230930;

    // 0x7f0800d3
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230931;

    // 0x7f0800d4
    public static final int common_google_signin_btn_text_disabled = 2131230932;

    // 0x7f0800d5
    public static final int common_google_signin_btn_text_light = 2131230933;

    // 0x7f0800d6
    public static final int common_google_signin_btn_text_light_focused = 2131230934;

    // 0x7f0800d7
    public static final int common_google_signin_btn_text_light_normal = 2131230935;

    // 0x7f0800d8
    public static final int common_google_signin_btn_text_light_normal_background = 2131230936;

    // 0x7f0800da
    public static final int design_fab_background = 2131230938;

    // 0x7f0800db
    public static final int design_ic_visibility = 2131230939;

    // 0x7f0800dc
    public static final int design_ic_visibility_off = 2131230940;

    // 0x7f0800dd
    public static final int design_password_eye = 2131230941;

    // 0x7f0800de
    public static final int design_snackbar_background = 2131230942;

    // 0x7f0800e2
    public static final int googleg_disabled_color_18 = 2131230946;

    // 0x7f0800e3
    public static final int googleg_standard_color_18 = 2131230947;

    // 0x7f0800ef
    public static final int ic_cf_logo = 2131230959;

    // 0x7f0800f3
    public static final int ic_clock_black_24dp = 2131230963;

    // 0x7f0800f8
    public static final int ic_delete = 2131230968;

    // 0x7f0800fa
    public static final int ic_keyboard_black_24dp = 2131230970;

    // 0x7f0800fc
    public static final int ic_m3_chip_check = 2131230972;

    // 0x7f0800fd
    public static final int ic_m3_chip_checked_circle = 2131230973;

    // 0x7f0800fe
    public static final int ic_m3_chip_close = 2131230974;

    // 0x7f0800ff
    public static final int ic_mtrl_checked_circle = 2131230975;

    // 0x7f080100
    public static final int ic_mtrl_chip_checked_black = 2131230976;

    // 0x7f080101
    public static final int ic_mtrl_chip_checked_circle = 2131230977;

    // 0x7f080102
    public static final int ic_mtrl_chip_close_circle = 2131230978;

    // 0x7f080120
    public static final int m3_appbar_background = 2131231008;

    // 0x7f080124
    public static final int m3_popupmenu_background_overlay = 2131231012;

    // 0x7f080125
    public static final int m3_radiobutton_ripple = 2131231013;

    // 0x7f080126
    public static final int m3_selection_control_ripple = 2131231014;

    // 0x7f080127
    public static final int m3_tabs_background = 2131231015;

    // 0x7f080128
    public static final int m3_tabs_line_indicator = 2131231016;

    // 0x7f080129
    public static final int m3_tabs_rounded_line_indicator = 2131231017;

    // 0x7f08012a
    public static final int m3_tabs_transparent_background = 2131231018;

    // 0x7f08012b
    public static final int material_cursor_drawable = 2131231019;

    // 0x7f08012c
    public static final int material_ic_calendar_black_24dp = 2131231020;

    // 0x7f08012d
    public static final int material_ic_clear_black_24dp = 2131231021;

    // 0x7f08012e
    public static final int material_ic_edit_black_24dp = 2131231022;

    // 0x7f08012f
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231023;

    // 0x7f080130
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231024;

    // 0x7f080131
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231025;

    // 0x7f080132
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231026;

    // 0x7f080133
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231027;

    // 0x7f080134
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231028;

    // 0x7f08014c
    public static final int mtrl_dialog_background = 2131231052;

    // 0x7f08014d
    public static final int mtrl_dropdown_arrow = 2131231053;

    // 0x7f08014e
    public static final int mtrl_ic_arrow_drop_down = 2131231054;

    // 0x7f08014f
    public static final int mtrl_ic_arrow_drop_up = 2131231055;

    // 0x7f080150
    public static final int mtrl_ic_cancel = 2131231056;

    // 0x7f080154
    public static final int mtrl_ic_error = 2131231060;

    // 0x7f080156
    public static final int mtrl_navigation_bar_item_background = 2131231062;

    // 0x7f080157
    public static final int mtrl_popupmenu_background = 2131231063;

    // 0x7f080158
    public static final int mtrl_popupmenu_background_overlay = 2131231064;

    // 0x7f080165
    public static final int mtrl_tabs_default_indicator = 2131231077;

    // 0x7f080166
    public static final int navigation_empty_icon = 2131231078;

    // 0x7f080167
    public static final int nfcthin = 2131231079;

    // 0x7f080168
    public static final int notification_action_background = 2131231080;

    // 0x7f080169
    public static final int notification_bg = 2131231081;

    // 0x7f08016a
    public static final int notification_bg_low = 2131231082;

    // 0x7f08016b
    public static final int notification_bg_low_normal = 2131231083;

    // 0x7f08016c
    public static final int notification_bg_low_pressed = 2131231084;

    // 0x7f08016d
    public static final int notification_bg_normal = 2131231085;

    // 0x7f08016e
    public static final int notification_bg_normal_pressed = 2131231086;

    // 0x7f08016f
    public static final int notification_icon_background = 2131231087;

    // 0x7f080170
    public static final int notification_template_icon_bg = 2131231088;

    // 0x7f080171
    public static final int notification_template_icon_low_bg = 2131231089;

    // 0x7f080172
    public static final int notification_tile_bg = 2131231090;

    // 0x7f080173
    public static final int notify_panel_notification_icon_bg = 2131231091;

    // 0x7f080189
    public static final int show_more = 2131231113;

    // 0x7f08018c
    public static final int tooltip_frame_dark = 2131231116;

    // 0x7f08018d
    public static final int tooltip_frame_light = 2131231117;
}
