/*
 * Holds named int constants, one public static final field per name, read by other code as plain
 * field values. Most are initialized inline with constant expressions, which javac copies into
 * each class that reads them. Eleven are blank finals assigned in the static initializer, so
 * readers fetch those from this class at run time, which first triggers its initialization. The
 * values rise with the alphabetical order of the names and are all distinct.
 */
package chat;

public final class ChatDrawables {
    /**
     * Blank final, set in the static block: it is not a constant variable, so it cannot be a
     * switch case label or an annotation element, but a new value there reaches callers without
     * recompiling them.
     */
    public static final int agent_initial_avatar;
    /**
     * Inline constant expression: each class compiled against this field holds its own copy of the
     * value, so changing it here has no effect on them until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230791;
    public static final int abc_action_bar_item_background_material = 2131230792;
    public static final int abc_btn_borderless_material = 2131230793;
    public static final int abc_btn_check_material = 2131230794;
    /**
     * Values are not contiguous: nothing holds 2131230795 between abc_btn_check_material and
     * abc_btn_check_to_on_mtrl_000, so a value cannot be derived from a neighbour by adding one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230796;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230797;
    public static final int abc_btn_colored_material = 2131230798;
    public static final int abc_btn_default_mtrl_shape = 2131230799;
    public static final int abc_btn_radio_material = 2131230800;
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
     * Another gap: 2131230854 and 2131230855 are unused between
     * abc_spinner_textfield_background_material and abc_switch_thumb_material.
     */
    public static final int abc_switch_thumb_material = 2131230856;
    public static final int abc_switch_track_mtrl_alpha = 2131230857;
    public static final int abc_tab_indicator_material = 2131230858;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230859;
    public static final int abc_text_cursor_material = 2131230860;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230864;
    public static final int abc_textfield_default_mtrl_alpha = 2131230865;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230866;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230867;
    public static final int abc_textfield_search_material = 2131230868;
    public static final int abc_vector_test = 2131230869;
    /**
     * agent_initial_avatar, declared first, holds 2131230875, which falls between abc_vector_test
     * and this field in value, just as its name sorts between them.
     */
    public static final int avd_hide_password = 2131230878;
    public static final int avd_show_password = 2131230879;
    /**
     * Like every field here left without an initializer, this must be assigned exactly once in the
     * static block or the class does not compile.
     */
    public static final int chat_button;
    public static final int chat_button_pressed;
    /**
     * Inline value 2131230992 follows chat_button_pressed's 2131230991, so the sequence runs
     * straight across the two initialization styles.
     */
    public static final int chat_footer_menu_item = 2131230992;
    public static final int chat_ic_bubble = 2131230993;
    public static final int chat_ic_close = 2131230994;
    public static final int chat_ic_collapse = 2131230995;
    public static final int chat_ic_error = 2131230996;
    /**
     * chat_ic_footer_menu, chat_ic_last_photo and chat_ic_photo_gallery take 2131230997,
     * 2131230998 and 2131231000 from the static block, around the inline 2131230999 of
     * chat_ic_minimized_connecting.
     */
    public static final int chat_ic_footer_menu;
    public static final int chat_ic_last_photo;
    public static final int chat_ic_minimized_connecting = 2131230999;
    public static final int chat_ic_photo_gallery;
    public static final int chat_menu_bottom_button = 2131231001;
    public static final int chat_menu_button = 2131231002;
    public static final int chat_menu_header = 2131231003;
    public static final int chat_menu_solo_button = 2131231004;
    public static final int chat_menu_speech_arrow = 2131231005;
    public static final int chat_menu_top_button = 2131231006;
    public static final int chat_minimized_message_indicator = 2131231007;
    public static final int common_ic_clear = 2131231070;
    public static final int design_fab_background = 2131231082;
    public static final int design_ic_visibility = 2131231083;
    public static final int design_ic_visibility_off = 2131231084;
    public static final int design_password_eye = 2131231085;
    public static final int design_snackbar_background = 2131231086;
    public static final int ic_mtrl_chip_checked_black = 2131231276;
    public static final int ic_mtrl_chip_checked_circle = 2131231277;
    public static final int ic_mtrl_chip_close_circle = 2131231278;
    /**
     * Blank finals kb_icon_favicon and kb_icon_hero take 2131231425 and 2131231426, just before
     * link_preview_arrow's inline 2131231429.
     */
    public static final int kb_icon_favicon;
    public static final int kb_icon_hero;
    public static final int link_preview_arrow = 2131231429;
    public static final int mtrl_tabs_default_indicator = 2131231475;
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
    public static final int progress_indeterminate_horizontal_material = 2131231527;
    /**
     * From here the salesforce_ fields mix blank and inline finals while their values run from
     * 2131231588 to 2131231603 with no gap.
     */
    public static final int salesforce_agent_avatar;
    public static final int salesforce_button = 2131231589;
    public static final int salesforce_button_solid = 2131231590;
    public static final int salesforce_chat_service_icon;
    public static final int salesforce_horizontal_rule = 2131231592;
    public static final int salesforce_ic_camera;
    public static final int salesforce_ic_message_send = 2131231594;
    public static final int salesforce_ic_minimize = 2131231595;
    public static final int salesforce_ic_warning = 2131231596;
    public static final int salesforce_loading_ball = 2131231597;
    public static final int salesforce_message_bubble_overlay = 2131231598;
    public static final int salesforce_message_bubble_received = 2131231599;
    public static final int salesforce_message_bubble_received_speech_arrow = 2131231600;
    public static final int salesforce_message_bubble_sent = 2131231601;
    public static final int salesforce_minimized_view = 2131231602;
    public static final int salesforce_minimized_view_toolbar = 2131231603;
    public static final int tooltip_frame_dark = 2131231630;
    public static final int tooltip_frame_light = 2131231631;
    /**
     * The largest value in the class; 2131231632 is unused between tooltip_frame_light and this
     * field.
     */
    public static final int vector_drawable_progress_indeterminate_horizontal = 2131231633;

    static {
        // Runs once, when the class is first initialized and before any blank final above can be
        // read; the compiler's definite-assignment check rejects the class if one of the eleven is
        // left out or assigned twice.
        agent_initial_avatar = 2131230875;
        chat_button = 2131230990;
        chat_button_pressed = 2131230991;
        chat_ic_footer_menu = 2131230997;
        chat_ic_last_photo = 2131230998;
        chat_ic_photo_gallery = 2131231000;
        kb_icon_favicon = 2131231425;
        kb_icon_hero = 2131231426;
        salesforce_agent_avatar = 2131231588;
        salesforce_chat_service_icon = 2131231591;
        salesforce_ic_camera = 2131231593;
    }
}
