/*
 * Maps each drawable name to a fixed int identifier, held as public static final fields of a final
 * class that callers read by name. Most fields are initialized in their declaration, so they are
 * compile-time constants that the Java compiler copies into every class that reads them. Four
 * fields are declared blank and assigned in the static initializer instead, so their values are
 * read from this class at run time, and the first such read triggers its initialization. Values
 * rise in declaration order but skip numbers in several places.
 */
package app.resources;

/**
 * No method or instance state is declared and every member is static, so the class acts only as a
 * namespace for the identifiers.
 */
public final class DrawableResources {
    /**
     * Fields initialized like this are constant expressions, so callers hold inlined copies.
     * Changing a value without recompiling every reader leaves those readers with the old number.
     * Within a run, each next field is one higher, for example 2131230769 here and then
     * 2131230770.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131230769;
    public static final int abc_action_bar_item_background_material=2131230770;
    public static final int abc_btn_borderless_material=2131230771;
    public static final int abc_btn_check_material=2131230772;
    public static final int abc_btn_check_material_anim=2131230773;
    public static final int abc_btn_check_to_on_mtrl_000=2131230774;
    public static final int abc_btn_check_to_on_mtrl_015=2131230775;
    public static final int abc_btn_colored_material=2131230776;
    public static final int abc_btn_default_mtrl_shape=2131230777;
    public static final int abc_btn_radio_material=2131230778;
    public static final int abc_btn_radio_material_anim=2131230779;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230780;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230781;
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230783;
    public static final int abc_cab_background_internal_bg=2131230784;
    public static final int abc_cab_background_top_material=2131230785;
    public static final int abc_cab_background_top_mtrl_alpha=2131230786;
    public static final int abc_control_background_material=2131230787;
    public static final int abc_dialog_material_background=2131230788;
    public static final int abc_edit_text_material=2131230789;
    public static final int abc_ic_ab_back_material=2131230790;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230791;
    public static final int abc_ic_clear_material=2131230792;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230793;
    public static final int abc_ic_go_search_api_material=2131230794;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230795;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230796;
    public static final int abc_ic_menu_overflow_material=2131230797;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230798;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230799;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230800;
    public static final int abc_ic_search_api_material=2131230801;
    public static final int abc_ic_voice_search_api_material=2131230802;
    public static final int abc_item_background_holo_dark=2131230803;
    public static final int abc_item_background_holo_light=2131230804;
    public static final int abc_list_divider_material=2131230805;
    public static final int abc_list_divider_mtrl_alpha=2131230806;
    public static final int abc_list_focused_holo=2131230807;
    public static final int abc_list_longpressed_holo=2131230808;
    public static final int abc_list_pressed_holo_dark=2131230809;
    public static final int abc_list_pressed_holo_light=2131230810;
    public static final int abc_list_selector_background_transition_holo_dark=2131230811;
    public static final int abc_list_selector_background_transition_holo_light=2131230812;
    public static final int abc_list_selector_disabled_holo_dark=2131230813;
    public static final int abc_list_selector_disabled_holo_light=2131230814;
    public static final int abc_list_selector_holo_dark=2131230815;
    public static final int abc_list_selector_holo_light=2131230816;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230817;
    public static final int abc_popup_background_mtrl_mult=2131230818;
    public static final int abc_ratingbar_indicator_material=2131230819;
    public static final int abc_ratingbar_material=2131230820;
    public static final int abc_ratingbar_small_material=2131230821;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230822;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230824;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230825;
    public static final int abc_scrubber_track_mtrl_alpha=2131230826;
    public static final int abc_seekbar_thumb_material=2131230827;
    public static final int abc_seekbar_tick_mark_material=2131230828;
    public static final int abc_seekbar_track_material=2131230829;
    public static final int abc_spinner_mtrl_am_alpha=2131230830;
    public static final int abc_spinner_textfield_background_material=2131230831;
    public static final int abc_star_black_48dp=2131230832;
    public static final int abc_star_half_black_48dp=2131230833;
    public static final int abc_switch_thumb_material=2131230834;
    public static final int abc_switch_track_mtrl_alpha=2131230835;
    public static final int abc_tab_indicator_material=2131230836;
    public static final int abc_tab_indicator_mtrl_alpha=2131230837;
    public static final int abc_text_cursor_material=2131230838;
    public static final int abc_text_select_handle_left_mtrl=2131230839;
    public static final int abc_text_select_handle_middle_mtrl=2131230840;
    public static final int abc_text_select_handle_right_mtrl=2131230841;
    public static final int abc_textfield_activated_mtrl_alpha=2131230842;
    public static final int abc_textfield_default_mtrl_alpha=2131230843;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230844;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230845;
    public static final int abc_textfield_search_material=2131230846;
    public static final int abc_vector_test=2131230847;
    /**
     * The run ends at 2131230849 and the next field jumps to 2131230851, so 2131230850 belongs to
     * no name in this class. An identifier must be taken from its named field, never computed as a
     * neighbour plus an offset.
     */
    public static final int action_button_bg=2131230848;
    public static final int action_gray_button=2131230849;
    public static final int assist_background=2131230851;
    public static final int baseline_remove_red_eye_black_18dp=2131230855;
    public static final int bg_btn_saved_id=2131230857;
    public static final int btn_checkbox_checked_mtrl=2131230860;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230861;
    public static final int btn_checkbox_unchecked_mtrl=2131230862;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230863;
    public static final int btn_radio_off_mtrl=2131230864;
    public static final int btn_radio_off_to_on_mtrl_animation=2131230865;
    public static final int btn_radio_on_mtrl=2131230866;
    public static final int btn_radio_on_to_off_mtrl_animation=2131230867;
    public static final int btn_submit_otp=2131230868;
    public static final int button_brown=2131230869;
    public static final int button_brown_disabled=2131230870;
    public static final int button_grey=2131230871;
    /**
     * The value jumps from 2131230871 to 2131230916, leaving 44 numbers (2131230872 through
     * 2131230915) with no field here.
     */
    public static final int checked=2131230916;
    public static final int checkmark_selected=2131230917;
    public static final int custom_checkbox=2131230937;
    public static final int down_arrow_hide=2131230943;
    public static final int drop_shadow=2131230944;
    public static final int ic_arrow_down_24px=2131230952;
    public static final int ic_arrow_up_24px=2131230953;
    public static final int ic_assist_banner=2131230954;
    /**
     * Blank final with no initializer here, so the language requires exactly one assignment in the
     * static block below, and dropping it or adding a second is a compile error. Because it is not
     * a constant expression, it cannot be used as a switch case label, unlike the initialized
     * fields.
     */
    public static final int ic_checkbox_selected;
    public static final int ic_checkbox_unselected;
    public static final int ic_close_otp=2131230964;
    public static final int ic_collapse_copy_2=2131230965;
    public static final int ic_collapse_copy_3=2131230966;
    /**
     * Like the two checkbox fields, this is left blank and set at class initialization. Its value
     * 2131230969 still falls between ic_collapse_copy_3 (2131230966) and ic_pause_black_24dp
     * (2131230993), so the ascending order holds.
     */
    public static final int ic_hide_passcode;
    public static final int ic_pause_black_24dp=2131230993;
    public static final int ic_paytm_assist_revamp=2131230994;
    public static final int ic_paytm_logo=2131230995;
    /**
     * Also assigned in the static block. Its value 2131230998 sits between the field above
     * (2131230995) and ic_slide_down_copy (2131230999), so the ascending order holds here too.
     */
    public static final int ic_show_passcode;
    public static final int ic_slide_down_copy=2131230999;
    public static final int ic_slide_up_copy=2131231000;
    public static final int layout_progress_bg=2131231006;
    public static final int layout_shadow=2131231007;
    /**
     * The value jumps from 2131231007 to 2131231080, and the notification fields that follow step
     * by one up to 2131231091.
     */
    public static final int notification_action_background=2131231080;
    public static final int notification_bg=2131231081;
    public static final int notification_bg_low=2131231082;
    public static final int notification_bg_low_normal=2131231083;
    public static final int notification_bg_low_pressed=2131231084;
    public static final int notification_bg_normal=2131231085;
    public static final int notification_bg_normal_pressed=2131231086;
    public static final int notification_icon_background=2131231087;
    public static final int notification_template_icon_bg=2131231088;
    public static final int notification_template_icon_low_bg=2131231089;
    public static final int notification_tile_bg=2131231090;
    public static final int notify_panel_notification_icon_bg=2131231091;
    public static final int passcode_background=2131231092;
    public static final int paytm_assist=2131231093;
    public static final int paytm_assist_icon=2131231094;
    public static final int paytm_assist_logo=2131231095;
    public static final int progress_bar_states=2131231099;
    public static final int tooltip_frame_dark=2131231116;
    public static final int tooltip_frame_light=2131231117;
    public static final int top_round_corner=2131231118;
    public static final int unchecked=2131231119;
    /**
     * This is the highest value in the class, so every identifier here lies between 2131230769 and
     * 2131231120 inclusive, the four statically assigned ones included.
     */
    public static final int up_arrow_show=2131231120;

    static {
        // Runs once, when the class is initialized on the first read of one of these four
        // non-constant fields. Reading an inlined constant elsewhere does not trigger it. Readers
        // outside the class therefore see the assigned values and never the default 0. The order
        // of the four assignments does not matter, since none depends on another.
        ic_checkbox_selected=2131230960;
        ic_checkbox_unselected=2131230961;
        ic_hide_passcode=2131230969;
        ic_show_passcode=2131230998;
    }
}
