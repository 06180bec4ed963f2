/*
 * Names int ids as public static final fields, one per name, and declares no methods; the names
 * run in ascending character order, and the values strictly increase down the list. Every field
 * except bg_snackbar is set from a literal and so is a constant expression, while bg_snackbar is a
 * blank final that the static block assigns when the class is initialised.
 */
package app.resources2;

/**
 * Drawable resource ids.
 */
public final class ResourceIds {
    /**
     * Each literal-initialised field here is a compile-time constant, so a class that reads it
     * stores the number itself rather than a reference to this field; editing a value in this
     * class changes nothing in such a class until that class is recompiled. These constants can
     * also serve as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230791;

    public static final int abc_action_bar_item_background_material = 2131230792;

    public static final int abc_btn_borderless_material = 2131230793;

    public static final int abc_btn_check_material = 2131230794;

    public static final int abc_btn_check_material_anim = 2131230795;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230796;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230797;

    public static final int abc_btn_colored_material = 2131230798;

    public static final int abc_btn_default_mtrl_shape = 2131230799;

    public static final int abc_btn_radio_material = 2131230800;

    public static final int abc_btn_radio_material_anim = 2131230801;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230802;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230803;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230804;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230805;

    public static final int abc_cab_background_internal_bg = 2131230806;

    public static final int abc_cab_background_top_material = 2131230807;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230808;

    public static final int abc_control_background_material = 2131230809;

    public static final int abc_dialog_material_background = 2131230810;

    public static final int abc_edit_text_material = 2131230811;

    public static final int abc_ic_ab_back_material = 2131230812;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230813;

    public static final int abc_ic_clear_material = 2131230814;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230815;

    public static final int abc_ic_go_search_api_material = 2131230816;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230817;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230818;

    public static final int abc_ic_menu_overflow_material = 2131230819;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230820;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230821;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230822;

    public static final int abc_ic_search_api_material = 2131230823;

    public static final int abc_ic_voice_search_api_material = 2131230824;

    public static final int abc_item_background_holo_dark = 2131230825;

    public static final int abc_item_background_holo_light = 2131230826;

    public static final int abc_list_divider_material = 2131230827;

    public static final int abc_list_divider_mtrl_alpha = 2131230828;

    public static final int abc_list_focused_holo = 2131230829;

    public static final int abc_list_longpressed_holo = 2131230830;

    public static final int abc_list_pressed_holo_dark = 2131230831;

    public static final int abc_list_pressed_holo_light = 2131230832;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230833;

    public static final int abc_list_selector_background_transition_holo_light = 2131230834;

    public static final int abc_list_selector_disabled_holo_dark = 2131230835;

    public static final int abc_list_selector_disabled_holo_light = 2131230836;

    public static final int abc_list_selector_holo_dark = 2131230837;

    public static final int abc_list_selector_holo_light = 2131230838;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230839;

    public static final int abc_popup_background_mtrl_mult = 2131230840;

    public static final int abc_ratingbar_indicator_material = 2131230841;

    public static final int abc_ratingbar_material = 2131230842;

    public static final int abc_ratingbar_small_material = 2131230843;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230844;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230845;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230846;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230847;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230848;

    public static final int abc_seekbar_thumb_material = 2131230849;

    public static final int abc_seekbar_tick_mark_material = 2131230850;

    public static final int abc_seekbar_track_material = 2131230851;

    public static final int abc_spinner_mtrl_am_alpha = 2131230852;

    public static final int abc_spinner_textfield_background_material = 2131230853;

    /**
     * The values are not contiguous: abc_spinner_textfield_background_material is 2131230853 and
     * this one is 2131230856, a step of 3, so no id can be derived from a neighbour by adding one.
     */
    public static final int abc_switch_thumb_material = 2131230856;

    public static final int abc_switch_track_mtrl_alpha = 2131230857;

    public static final int abc_tab_indicator_material = 2131230858;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230859;

    public static final int abc_text_cursor_material = 2131230860;

    /**
     * Another gap: 2131230860 above and 2131230864 here, a step of 4; the list keeps increasing,
     * but its steps vary.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230864;

    public static final int abc_textfield_default_mtrl_alpha = 2131230865;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230866;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230867;

    public static final int abc_textfield_search_material = 2131230868;

    public static final int abc_vector_test = 2131230869;

    /**
     * abc_vector_test is 2131230869 and this is 2131230878, a step of 9, while the two avd fields
     * are consecutive.
     */
    public static final int avd_hide_password = 2131230878;

    public static final int avd_show_password = 2131230879;

    /**
     * bg_snackbar has no initialiser and gets its value only in the static block at the end, so it
     * is not a constant expression: it cannot be a switch case label, readers fetch it at run time
     * instead of copying it, and reading it triggers initialisation of this class. Its value,
     * 2131230950, still falls between avd_show_password and btn_checkbox_checked_mtrl, so the
     * increasing order holds.
     */
    public static final int bg_snackbar;

    /**
     * The eight btn fields take the consecutive values 2131230974 to 2131230981.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230974;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230975;

    public static final int btn_checkbox_unchecked_mtrl = 2131230976;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230977;

    public static final int btn_radio_off_mtrl = 2131230978;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230979;

    public static final int btn_radio_on_mtrl = 2131230980;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230981;

    /**
     * The five design fields run consecutively from 2131231082 to 2131231086.
     */
    public static final int design_fab_background = 2131231082;

    public static final int design_ic_visibility = 2131231083;

    public static final int design_ic_visibility_off = 2131231084;

    public static final int design_password_eye = 2131231085;

    public static final int design_snackbar_background = 2131231086;

    /**
     * Steps between neighbours widen here, from 2131231127 to 2131231175 to 2131231247, so no
     * offset formula fits the whole list.
     */
    public static final int ic_arrow_down_24dp = 2131231127;

    public static final int ic_clock_black_24dp = 2131231175;

    public static final int ic_keyboard_black_24dp = 2131231247;

    /**
     * The three ic_m3 fields are consecutive, 2131231258 to 2131231260, and the four ic_mtrl
     * fields below run from 2131231275 to 2131231278.
     */
    public static final int ic_m3_chip_check = 2131231258;

    public static final int ic_m3_chip_checked_circle = 2131231259;

    public static final int ic_m3_chip_close = 2131231260;

    public static final int ic_mtrl_checked_circle = 2131231275;

    public static final int ic_mtrl_chip_checked_black = 2131231276;

    public static final int ic_mtrl_chip_checked_circle = 2131231277;

    public static final int ic_mtrl_chip_close_circle = 2131231278;

    /**
     * The eight m3 fields take the consecutive values 2131231432 to 2131231439.
     */
    public static final int m3_appbar_background = 2131231432;

    public static final int m3_popupmenu_background_overlay = 2131231433;

    public static final int m3_radiobutton_ripple = 2131231434;

    public static final int m3_selection_control_ripple = 2131231435;

    public static final int m3_tabs_background = 2131231436;

    public static final int m3_tabs_line_indicator = 2131231437;

    public static final int m3_tabs_rounded_line_indicator = 2131231438;

    public static final int m3_tabs_transparent_background = 2131231439;

    /**
     * The material fields run consecutively from 2131231442 to 2131231451, ten values for ten
     * names.
     */
    public static final int material_cursor_drawable = 2131231442;

    public static final int material_ic_calendar_black_24dp = 2131231443;

    public static final int material_ic_clear_black_24dp = 2131231444;

    public static final int material_ic_edit_black_24dp = 2131231445;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231446;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231447;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231448;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231449;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231450;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231451;

    /**
     * The mtrl fields continue from 2131231466 to 2131231475, with no step larger than one.
     */
    public static final int mtrl_dialog_background = 2131231466;

    public static final int mtrl_dropdown_arrow = 2131231467;

    public static final int mtrl_ic_arrow_drop_down = 2131231468;

    public static final int mtrl_ic_arrow_drop_up = 2131231469;

    public static final int mtrl_ic_cancel = 2131231470;

    public static final int mtrl_ic_error = 2131231471;

    public static final int mtrl_navigation_bar_item_background = 2131231472;

    public static final int mtrl_popupmenu_background = 2131231473;

    public static final int mtrl_popupmenu_background_overlay = 2131231474;

    public static final int mtrl_tabs_default_indicator = 2131231475;

    /**
     * From navigation_empty_icon at 2131231478 through notify_panel_notification_icon_bg at
     * 2131231490, every step is one.
     */
    public static final int navigation_empty_icon = 2131231478;

    public static final int notification_action_background = 2131231479;

    public static final int notification_bg = 2131231480;

    public static final int notification_bg_low = 2131231481;

    public static final int notification_bg_low_normal = 2131231482;

    public static final int notification_bg_low_pressed = 2131231483;

    public static final int notification_bg_normal = 2131231484;

    public static final int notification_bg_normal_pressed = 2131231485;

    public static final int notification_icon_background = 2131231486;

    public static final int notification_template_icon_bg = 2131231487;

    public static final int notification_template_icon_low_bg = 2131231488;

    public static final int notification_tile_bg = 2131231489;

    public static final int notify_panel_notification_icon_bg = 2131231490;

    /**
     * place_holder jumps to 2131231520 and preference_list_divider_material to 2131231525, so this
     * stretch is again not contiguous.
     */
    public static final int place_holder = 2131231520;

    public static final int preference_list_divider_material = 2131231525;

    /**
     * test_custom_background is 2131231624, a step of 99 from the previous value.
     */
    public static final int test_custom_background = 2131231624;

    public static final int tooltip_frame_dark = 2131231630;

    /**
     * tooltip_frame_light, at 2131231631, is the largest value listed and is still below
     * Integer.MAX_VALUE, 2147483647, so every id here is a positive int.
     */
    public static final int tooltip_frame_light = 2131231631;

    static {
        // This is the only statement of the static initialiser and runs once, when the class is
        // initialised; as the sole assignment of the blank final bg_snackbar, it must stay, or the
        // class would not compile.
        bg_snackbar = 2131230950;
    }
}
