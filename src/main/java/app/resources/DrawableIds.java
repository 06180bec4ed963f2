/*
 * Defines 142 named int constants whose upper 16 bits are all 0x7f08, so none can equal an
 * AnimatorIds value, which all start with 0x7f02. Declaration order is both alphabetical by name
 * and strictly ascending by value, and that keeps every value unique. A new constant that keeps
 * both orders needs an unused value between its two neighbours. The low 16 bits run from 0x0047
 * (71) to 0x038f (911), a span of 841 values of which 142 are used, so the gaps noted below leave
 * 699 values with no constant.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, but it declares no constructor, so the compiler
 * supplies a public no-argument one and instances can still be made; the fields are static, so
 * reading them needs no instance.
 */
public final class DrawableIds {
  /**
   * Each static final int with a literal initializer is a compile-time constant: javac inlines the
   * literal into every reader, so a changed value here needs every user recompiled, and the fields
   * may serve as case labels in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080047;

  public static final int abc_action_bar_item_background_material = 0x7f080048;

  public static final int abc_btn_borderless_material = 0x7f080049;

  public static final int abc_btn_check_material = 0x7f08004a;

  public static final int abc_btn_check_material_anim = 0x7f08004b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004d;

  public static final int abc_btn_colored_material = 0x7f08004e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004f;

  public static final int abc_btn_radio_material = 0x7f080050;

  public static final int abc_btn_radio_material_anim = 0x7f080051;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080052;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080053;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080054;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080055;

  public static final int abc_cab_background_internal_bg = 0x7f080056;

  public static final int abc_cab_background_top_material = 0x7f080057;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080058;

  public static final int abc_control_background_material = 0x7f080059;

  public static final int abc_dialog_material_background = 0x7f08005a;

  public static final int abc_edit_text_material = 0x7f08005b;

  public static final int abc_ic_ab_back_material = 0x7f08005c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005d;

  public static final int abc_ic_clear_material = 0x7f08005e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005f;

  public static final int abc_ic_go_search_api_material = 0x7f080060;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080061;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080062;

  public static final int abc_ic_menu_overflow_material = 0x7f080063;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080064;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080065;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080066;

  public static final int abc_ic_search_api_material = 0x7f080067;

  public static final int abc_ic_voice_search_api_material = 0x7f080068;

  public static final int abc_item_background_holo_dark = 0x7f080069;

  public static final int abc_item_background_holo_light = 0x7f08006a;

  public static final int abc_list_divider_material = 0x7f08006b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08006c;

  public static final int abc_list_focused_holo = 0x7f08006d;

  public static final int abc_list_longpressed_holo = 0x7f08006e;

  public static final int abc_list_pressed_holo_dark = 0x7f08006f;

  public static final int abc_list_pressed_holo_light = 0x7f080070;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080071;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080072;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080073;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080074;

  public static final int abc_list_selector_holo_dark = 0x7f080075;

  public static final int abc_list_selector_holo_light = 0x7f080076;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080077;

  public static final int abc_popup_background_mtrl_mult = 0x7f080078;

  public static final int abc_ratingbar_indicator_material = 0x7f080079;

  public static final int abc_ratingbar_material = 0x7f08007a;

  public static final int abc_ratingbar_small_material = 0x7f08007b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080080;

  public static final int abc_seekbar_thumb_material = 0x7f080081;

  public static final int abc_seekbar_tick_mark_material = 0x7f080082;

  public static final int abc_seekbar_track_material = 0x7f080083;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080084;

  public static final int abc_spinner_textfield_background_material = 0x7f080085;

  /**
   * The values step from 0x7f080085 to 0x7f080088, so 0x7f080086 and 0x7f080087 belong to no
   * constant in this class.
   */
  public static final int abc_switch_thumb_material = 0x7f080088;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080089;

  public static final int abc_tab_indicator_material = 0x7f08008a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08008b;

  public static final int abc_text_cursor_material = 0x7f08008c;

  /**
   * Here the step is from 0x7f08008c to 0x7f080090, so the three values 0x7f08008d through
   * 0x7f08008f have no constant.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080090;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080091;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080092;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080093;

  public static final int abc_textfield_search_material = 0x7f080094;

  public static final int abc_vector_test = 0x7f080095;

  /**
   * 0x9e minus 0x95 is 9, so eight values lie between abc_vector_test and this constant.
   */
  public static final int avd_hide_password = 0x7f08009e;

  public static final int avd_show_password = 0x7f08009f;

  /**
   * 0xfe minus 0x9f is 95 (254 − 159), so 94 values separate avd_show_password from this constant.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800fe;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ff;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080100;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080101;

  public static final int btn_radio_off_mtrl = 0x7f080102;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080103;

  public static final int btn_radio_on_mtrl = 0x7f080104;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080105;

  /**
   * 0x16a minus 0x105 is 101 (362 − 261), so 100 values lie between
   * btn_radio_on_to_off_mtrl_animation and this constant.
   */
  public static final int design_fab_background = 0x7f08016a;

  public static final int design_ic_visibility = 0x7f08016b;

  public static final int design_ic_visibility_off = 0x7f08016c;

  public static final int design_password_eye = 0x7f08016d;

  public static final int design_snackbar_background = 0x7f08016e;

  /**
   * 0x1c7 minus 0x16e is 89 (455 − 366), so 88 values lie between design_snackbar_background and
   * this constant.
   */
  public static final int ic_clock_black_24dp = 0x7f0801c7;

  /**
   * 0x20f minus 0x1c7 is 72 (527 − 455), so 71 values separate the two icon constants.
   */
  public static final int ic_keyboard_black_24dp = 0x7f08020f;

  /**
   * 0x21a minus 0x20f is 11 (538 − 527), so ten values lie before this constant.
   */
  public static final int ic_m3_chip_check = 0x7f08021a;

  public static final int ic_m3_chip_checked_circle = 0x7f08021b;

  public static final int ic_m3_chip_close = 0x7f08021c;

  /**
   * 0x22b minus 0x21c is 15 (555 − 540), so 14 values separate ic_m3_chip_close from this
   * constant.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08022b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08022c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08022d;

  public static final int ic_mtrl_chip_close_circle = 0x7f08022e;

  /**
   * 0x2c8 minus 0x22e is 154 (712 − 558), the widest step in the class, so 153 values have no
   * constant here.
   */
  public static final int m3_appbar_background = 0x7f0802c8;

  public static final int m3_popupmenu_background_overlay = 0x7f0802c9;

  public static final int m3_radiobutton_ripple = 0x7f0802ca;

  public static final int m3_selection_control_ripple = 0x7f0802cb;

  public static final int m3_tabs_background = 0x7f0802cc;

  public static final int m3_tabs_line_indicator = 0x7f0802cd;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0802ce;

  public static final int m3_tabs_transparent_background = 0x7f0802cf;

  /**
   * 0x2d2 minus 0x2cf is 3, so 0x7f0802d0 and 0x7f0802d1 have no constant.
   */
  public static final int material_cursor_drawable = 0x7f0802d2;

  public static final int material_ic_calendar_black_24dp = 0x7f0802d3;

  public static final int material_ic_clear_black_24dp = 0x7f0802d4;

  public static final int material_ic_edit_black_24dp = 0x7f0802d5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802d6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802d7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802d8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802d9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802da;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802db;

  /**
   * 0x2ea minus 0x2db is 15 (746 − 731), so 14 values lie between the last material_ constant and
   * this one.
   */
  public static final int mtrl_dialog_background = 0x7f0802ea;

  public static final int mtrl_dropdown_arrow = 0x7f0802eb;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802ec;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802ed;

  public static final int mtrl_ic_cancel = 0x7f0802ee;

  public static final int mtrl_ic_error = 0x7f0802ef;

  public static final int mtrl_navigation_bar_item_background = 0x7f0802f0;

  public static final int mtrl_popupmenu_background = 0x7f0802f1;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0802f2;

  public static final int mtrl_tabs_default_indicator = 0x7f0802f3;

  /**
   * 0x2f6 minus 0x2f3 is 3, so 0x7f0802f4 and 0x7f0802f5 have no constant.
   */
  public static final int navigation_empty_icon = 0x7f0802f6;

  public static final int notification_action_background = 0x7f0802f7;

  public static final int notification_bg = 0x7f0802f8;

  public static final int notification_bg_low = 0x7f0802f9;

  public static final int notification_bg_low_normal = 0x7f0802fa;

  public static final int notification_bg_low_pressed = 0x7f0802fb;

  public static final int notification_bg_normal = 0x7f0802fc;

  public static final int notification_bg_normal_pressed = 0x7f0802fd;

  public static final int notification_icon_background = 0x7f0802fe;

  public static final int notification_template_icon_bg = 0x7f0802ff;

  public static final int notification_template_icon_low_bg = 0x7f080300;

  public static final int notification_tile_bg = 0x7f080301;

  public static final int notify_panel_notification_icon_bg = 0x7f080302;

  /**
   * 0x388 minus 0x302 is 134 (904 − 770), so 133 values separate notify_panel_notification_icon_bg
   * from this constant.
   */
  public static final int test_custom_background = 0x7f080388;

  /**
   * 0x38e minus 0x388 is 6, so five values lie between the two constants.
   */
  public static final int tooltip_frame_dark = 0x7f08038e;

  /**
   * This is the largest value in the class; a constant added after it keeps both orders only if
   * its value exceeds 0x7f08038f and its name sorts after tooltip_frame_light.
   */
  public static final int tooltip_frame_light = 0x7f08038f;
}
