/*
 * Gives fixed integer ids to a set of drawable-style names, one public static int field per name,
 * with no methods. The fields appear in alphabetical order, and their values rise strictly with
 * that order, from 2131230765 to 2131231802. No field is final, so none is a compile-time
 * constant. The compiler reads each value at every use instead of inlining it, and any code with
 * access can reassign a field, which changes what every later reader sees.
 */
package app.ads.support;

/**
 * Declared abstract and given no constructor, so it cannot be instantiated directly, and all
 * access goes through the static fields.
 */
public abstract class DrawableIds {
  /**
   * This is the lowest value in the table, and each following abc_ entry is usually one higher,
   * for example 2131230765 here and 2131230766 on the next field.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230765;
  public static int abc_action_bar_item_background_material = 2131230766;
  public static int abc_btn_borderless_material = 2131230767;
  public static int abc_btn_check_material = 2131230768;
  public static int abc_btn_check_material_anim = 2131230769;
  public static int abc_btn_check_to_on_mtrl_000 = 2131230770;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230771;
  public static int abc_btn_colored_material = 2131230772;
  public static int abc_btn_default_mtrl_shape = 2131230773;
  public static int abc_btn_radio_material = 2131230774;
  public static int abc_btn_radio_material_anim = 2131230775;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
  public static int abc_cab_background_internal_bg = 2131230780;
  public static int abc_cab_background_top_material = 2131230781;
  public static int abc_cab_background_top_mtrl_alpha = 2131230782;
  public static int abc_control_background_material = 2131230783;
  public static int abc_dialog_material_background = 2131230784;
  public static int abc_edit_text_material = 2131230785;
  public static int abc_ic_ab_back_material = 2131230786;
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;
  public static int abc_ic_clear_material = 2131230788;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;
  public static int abc_ic_go_search_api_material = 2131230790;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;
  public static int abc_ic_menu_overflow_material = 2131230793;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230796;
  public static int abc_ic_search_api_material = 2131230797;
  public static int abc_ic_voice_search_api_material = 2131230798;
  public static int abc_item_background_holo_dark = 2131230799;
  public static int abc_item_background_holo_light = 2131230800;
  public static int abc_list_divider_material = 2131230801;
  public static int abc_list_divider_mtrl_alpha = 2131230802;
  public static int abc_list_focused_holo = 2131230803;
  public static int abc_list_longpressed_holo = 2131230804;
  public static int abc_list_pressed_holo_dark = 2131230805;
  public static int abc_list_pressed_holo_light = 2131230806;
  public static int abc_list_selector_background_transition_holo_dark = 2131230807;
  public static int abc_list_selector_background_transition_holo_light = 2131230808;
  public static int abc_list_selector_disabled_holo_dark = 2131230809;
  public static int abc_list_selector_disabled_holo_light = 2131230810;
  public static int abc_list_selector_holo_dark = 2131230811;
  public static int abc_list_selector_holo_light = 2131230812;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;
  public static int abc_popup_background_mtrl_mult = 2131230814;
  public static int abc_ratingbar_indicator_material = 2131230815;
  public static int abc_ratingbar_material = 2131230816;
  public static int abc_ratingbar_small_material = 2131230817;
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;
  public static int abc_scrubber_primary_mtrl_alpha = 2131230821;
  public static int abc_scrubber_track_mtrl_alpha = 2131230822;
  public static int abc_seekbar_thumb_material = 2131230823;
  public static int abc_seekbar_tick_mark_material = 2131230824;
  public static int abc_seekbar_track_material = 2131230825;
  public static int abc_spinner_mtrl_am_alpha = 2131230826;
  public static int abc_spinner_textfield_background_material = 2131230827;
  /**
   * The sequence is not contiguous here: the previous field holds 2131230827 and this one holds
   * 2131230830, so an id cannot be derived from a neighbour by adding a fixed offset.
   */
  public static int abc_switch_thumb_material = 2131230830;
  public static int abc_switch_track_mtrl_alpha = 2131230831;
  public static int abc_tab_indicator_material = 2131230832;
  public static int abc_tab_indicator_mtrl_alpha = 2131230833;
  public static int abc_text_cursor_material = 2131230834;
  /**
   * The numbering breaks again here, jumping from 2131230834 on the previous field to 2131230838,
   * a step of four instead of one.
   */
  public static int abc_textfield_activated_mtrl_alpha = 2131230838;
  public static int abc_textfield_default_mtrl_alpha = 2131230839;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230841;
  public static int abc_textfield_search_material = 2131230842;
  public static int abc_vector_test = 2131230843;
  /**
   * The btn_ group starts at 2131231063, well above the last abc_ value of 2131230843, so sorting
   * by value reproduces the name order even though the groups are not adjacent numbers.
   */
  public static int btn_checkbox_checked_mtrl = 2131231063;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231064;
  public static int btn_checkbox_unchecked_mtrl = 2131231065;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231066;
  public static int btn_radio_off_mtrl = 2131231067;
  public static int btn_radio_off_to_on_mtrl_animation = 2131231068;
  public static int btn_radio_on_mtrl = 2131231069;
  public static int btn_radio_on_to_off_mtrl_animation = 2131231070;
  /**
   * Single entries such as this one and mraid_close sit between the larger groups, and after
   * circular_shape at 2131231074 the values jump to 2131231649.
   */
  public static int circular_shape = 2131231074;
  public static int mraid_close = 2131231649;
  /**
   * The notification_ group rises by one per field, from 2131231690 here up to
   * notification_icon_background at 2131231697.
   */
  public static int notification_action_background = 2131231690;
  public static int notification_bg = 2131231691;
  public static int notification_bg_low = 2131231692;
  public static int notification_bg_low_normal = 2131231693;
  public static int notification_bg_low_pressed = 2131231694;
  public static int notification_bg_normal = 2131231695;
  public static int notification_bg_normal_pressed = 2131231696;
  public static int notification_icon_background = 2131231697;
  /**
   * The step from 2131231697 on the previous field to 2131231699 here skips one value, another
   * point where neighbouring fields are not consecutive.
   */
  public static int notification_template_icon_bg = 2131231699;
  public static int notification_template_icon_low_bg = 2131231700;
  public static int notification_tile_bg = 2131231701;
  /**
   * This entry follows notification_tile_bg both alphabetically and numerically, 2131231701 then
   * 2131231702, so the ascending order holds across the two prefixes.
   */
  public static int notify_panel_notification_icon_bg = 2131231702;
  /**
   * These are the last and highest two values, 2131231801 and 2131231802, and as with every other
   * adjacent pair, their value order matches their name order.
   */
  public static int tooltip_frame_dark = 2131231801;
  public static int tooltip_frame_light = 2131231802;
}
