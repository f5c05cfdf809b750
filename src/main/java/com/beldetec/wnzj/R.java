package com.beldetec.wnzj;

public class R extends com.beldetec.wnzj.res.R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int abc_fade_in = 0x7f010000;
        public static int abc_fade_out = 0x7f010001;
        public static int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static int abc_popup_enter = 0x7f010003;
        public static int abc_popup_exit = 0x7f010004;
        public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static int abc_slide_in_bottom = 0x7f010006;
        public static int abc_slide_in_top = 0x7f010007;
        public static int abc_slide_out_bottom = 0x7f010008;
        public static int abc_slide_out_top = 0x7f010009;
        public static int abc_tooltip_enter = 0x7f01000a;
        public static int abc_tooltip_exit = 0x7f01000b;
        public static int bottom_in = 0x7f01000c;
        public static int bottom_out = 0x7f01000d;
        public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000e;
        public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000f;
        public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010010;
        public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010011;
        public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010012;
        public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010013;
        public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010014;
        public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010015;
        public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010016;
        public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010017;
        public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010018;
        public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010019;
        public static int bullet_bottom_dialog_enter = 0x7f01001a;
        public static int bullet_bottom_dialog_exit = 0x7f01001b;
        public static int cj_pay_activity_add_in_animation = 0x7f01001c;
        public static int cj_pay_activity_fade_in_animation = 0x7f01001d;
        public static int cj_pay_activity_fade_out_animation = 0x7f01001e;
        public static int cj_pay_activity_remove_out_animation = 0x7f01001f;
        public static int cj_pay_expo_easeout_interpolator = 0x7f010020;
        public static int cj_pay_fragment_down_out_animation = 0x7f010021;
        public static int cj_pay_fragment_up_in_animation = 0x7f010022;
        public static int cj_pay_quadratic_easein_interpolator = 0x7f010023;
        public static int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010024;
        public static int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010025;
        public static int cj_pay_slide_right_in = 0x7f010026;
        public static int design_bottom_sheet_slide_in = 0x7f010027;
        public static int design_bottom_sheet_slide_out = 0x7f010028;
        public static int design_snackbar_in = 0x7f010029;
        public static int design_snackbar_out = 0x7f01002a;
        public static int ec_alpha_in = 0x7f01002b;
        public static int ec_alpha_out = 0x7f01002c;
        public static int ec_base_enter = 0x7f01002d;
        public static int ec_base_exit = 0x7f01002e;
        public static int ec_bottom_in = 0x7f01002f;
        public static int ec_bottom_out = 0x7f010030;
        public static int ec_commerce_activity_in = 0x7f010031;
        public static int ec_commerce_activity_out = 0x7f010032;
        public static int ec_commerce_pre_out = 0x7f010033;
        public static int ec_pop_bottom_in = 0x7f010034;
        public static int ec_pop_bottom_out = 0x7f010035;
        public static int ec_pop_slide_in = 0x7f010036;
        public static int ec_pop_slide_out = 0x7f010037;
        public static int ec_slide_in = 0x7f010038;
        public static int ec_slide_out = 0x7f010039;
        public static int ec_zoom_in = 0x7f01003a;
        public static int ec_zoom_out = 0x7f01003b;
        public static int fragment_fast_out_extra_slow_in = 0x7f01003c;
        public static int hiad_anim_fade_in = 0x7f01003d;
        public static int hiad_anim_fade_out = 0x7f01003e;
        public static int hiad_close = 0x7f01003f;
        public static int hiad_open = 0x7f010040;
        public static int linear_indeterminate_line1_head_interpolator = 0x7f010041;
        public static int linear_indeterminate_line1_tail_interpolator = 0x7f010042;
        public static int linear_indeterminate_line2_head_interpolator = 0x7f010043;
        public static int linear_indeterminate_line2_tail_interpolator = 0x7f010044;
        public static int m3_bottom_sheet_slide_in = 0x7f010045;
        public static int m3_bottom_sheet_slide_out = 0x7f010046;
        public static int m3_motion_fade_enter = 0x7f010047;
        public static int m3_motion_fade_exit = 0x7f010048;
        public static int m3_side_sheet_enter_from_left = 0x7f010049;
        public static int m3_side_sheet_enter_from_right = 0x7f01004a;
        public static int m3_side_sheet_exit_to_left = 0x7f01004b;
        public static int m3_side_sheet_exit_to_right = 0x7f01004c;
        public static int mtrl_bottom_sheet_slide_in = 0x7f01004d;
        public static int mtrl_bottom_sheet_slide_out = 0x7f01004e;
        public static int mtrl_card_lowers_interpolator = 0x7f01004f;
        public static int shopping_popup_fade_in = 0x7f010050;
        public static int shopping_popup_fade_out = 0x7f010051;
    }

    public static final class animator {
        private animator() {}

        public static int all_rb_text = 0x7f020000;
        public static int design_appbar_state_list_animator = 0x7f020001;
        public static int design_fab_hide_motion_spec = 0x7f020002;
        public static int design_fab_show_motion_spec = 0x7f020003;
        public static int fragment_close_enter = 0x7f020004;
        public static int fragment_close_exit = 0x7f020005;
        public static int fragment_fade_enter = 0x7f020006;
        public static int fragment_fade_exit = 0x7f020007;
        public static int fragment_open_enter = 0x7f020008;
        public static int fragment_open_exit = 0x7f020009;
        public static int m3_appbar_state_list_animator = 0x7f02000a;
        public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000b;
        public static int m3_btn_state_list_anim = 0x7f02000c;
        public static int m3_card_elevated_state_list_anim = 0x7f02000d;
        public static int m3_card_state_list_anim = 0x7f02000e;
        public static int m3_chip_state_list_anim = 0x7f02000f;
        public static int m3_elevated_chip_state_list_anim = 0x7f020010;
        public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020011;
        public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020012;
        public static int m3_extended_fab_hide_motion_spec = 0x7f020013;
        public static int m3_extended_fab_show_motion_spec = 0x7f020014;
        public static int m3_extended_fab_state_list_animator = 0x7f020015;
        public static int main_er_bizhi_rb_text = 0x7f020016;
        public static int main_er_rb_text = 0x7f020017;
        public static int mtrl_btn_state_list_anim = 0x7f020018;
        public static int mtrl_btn_unelevated_state_list_anim = 0x7f020019;
        public static int mtrl_card_state_list_anim = 0x7f02001a;
        public static int mtrl_chip_state_list_anim = 0x7f02001b;
        public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001c;
        public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001d;
        public static int mtrl_extended_fab_hide_motion_spec = 0x7f02001e;
        public static int mtrl_extended_fab_show_motion_spec = 0x7f02001f;
        public static int mtrl_extended_fab_state_list_animator = 0x7f020020;
        public static int mtrl_fab_hide_motion_spec = 0x7f020021;
        public static int mtrl_fab_show_motion_spec = 0x7f020022;
        public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020023;
        public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020024;
        public static int xiangce_item_in = 0x7f020025;
        public static int xiangce_item_out = 0x7f020026;
    }

    public static final class bool {
        private bool() {}

        public static int abc_action_bar_embed_tabs = 0x7f040000;
        public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
        public static int config_materialPreferenceIconSpaceReserved = 0x7f040002;
        public static int mtrl_btn_textappearance_all_caps = 0x7f040003;
    }

    /**
     * Resource IDs for interpolator resources. Each value packs package 0x7f, type byte 0x0a and an
     * entry index, so 0x7f0a0006 is entry 6. The fields are not final, so they are not compile-time
     * constants and cannot be switch case labels.
     */
    public static final class interpolator {
        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0a0000;
        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0a0001;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0a0002;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0a0003;
        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0a0004;
        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0a0005;
        public static int fast_out_slow_in = 0x7f0a0006;
        public static int m3_sys_motion_easing_emphasized = 0x7f0a0007;
        public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f0a0008;
        public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f0a0009;
        public static int m3_sys_motion_easing_linear = 0x7f0a000a;
        public static int m3_sys_motion_easing_standard = 0x7f0a000b;
        public static int m3_sys_motion_easing_standard_accelerate = 0x7f0a000c;
        public static int m3_sys_motion_easing_standard_decelerate = 0x7f0a000d;
        public static int mtrl_fast_out_linear_in = 0x7f0a000e;
        public static int mtrl_fast_out_slow_in = 0x7f0a000f;
        public static int mtrl_linear = 0x7f0a0010;
        public static int mtrl_linear_out_slow_in = 0x7f0a0011;

        private interpolator() {
        }
    }

    /**
     * Layout resource IDs, type byte 0x0b. Entries are numbered consecutively from 0x0000 in ASCII
     * name order, so the last one, 0x7f0b00eb, means 236 layouts. Adding, removing or renaming a
     * layout can shift the ID of every name after it, so refer to the field, never its numeric value.
     */
    public static final class layout {
        /**
         * Each value is 0x7f000000 | (0x0b << 16) | index. For example, index 0x1c (decimal 28) gives
         * 0x7f0b001c, the value of agreement_dialog.
         */
        public static int abc_action_bar_title_item = 0x7f0b0000;
        public static int abc_action_bar_up_container = 0x7f0b0001;
        public static int abc_action_menu_item_layout = 0x7f0b0002;
        public static int abc_action_menu_layout = 0x7f0b0003;
        public static int abc_action_mode_bar = 0x7f0b0004;
        public static int abc_action_mode_close_item_material = 0x7f0b0005;
        public static int abc_activity_chooser_view = 0x7f0b0006;
        public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static int abc_alert_dialog_material = 0x7f0b0009;
        public static int abc_alert_dialog_title_material = 0x7f0b000a;
        public static int abc_cascading_menu_item_layout = 0x7f0b000b;
        public static int abc_dialog_title_material = 0x7f0b000c;
        public static int abc_expanded_menu_layout = 0x7f0b000d;
        public static int abc_list_menu_item_checkbox = 0x7f0b000e;
        public static int abc_list_menu_item_icon = 0x7f0b000f;
        public static int abc_list_menu_item_layout = 0x7f0b0010;
        public static int abc_list_menu_item_radio = 0x7f0b0011;
        public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
        public static int abc_popup_menu_item_layout = 0x7f0b0013;
        public static int abc_screen_content_include = 0x7f0b0014;
        public static int abc_screen_simple = 0x7f0b0015;
        public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
        public static int abc_screen_toolbar = 0x7f0b0017;
        public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
        public static int abc_search_view = 0x7f0b0019;
        public static int abc_select_dialog_material = 0x7f0b001a;
        public static int abc_tooltip = 0x7f0b001b;
        /**
         * The abc_ names sort ahead of this one because 'b' precedes 'g', and order is decided at the
         * first differing character.
         */
        public static int agreement_dialog = 0x7f0b001c;
        public static int bizhi_activity = 0x7f0b001d;
        public static int bottom_share_layout = 0x7f0b001e;
        public static int brvah_quick_view_load_more = 0x7f0b001f;
        public static int color_edit = 0x7f0b0020;
        public static int color_preview = 0x7f0b0021;
        public static int color_selector = 0x7f0b0022;
        public static int color_widget = 0x7f0b0023;
        public static int custom_dialog = 0x7f0b0024;
        public static int cw_about_activity = 0x7f0b0025;
        public static int cw_contract_activity = 0x7f0b0026;
        public static int cw_feedback_activity = 0x7f0b0027;
        /**
         * cw_feedback_item sorts before cw_feedback_list_activity because, after the shared
         * "cw_feedback_", 'i' precedes 'l'.
         */
        public static int cw_feedback_item = 0x7f0b0028;
        public static int cw_feedback_list_activity = 0x7f0b0029;
        public static int cw_feedback_list_item = 0x7f0b002a;
        public static int cw_feedback_list_item_item = 0x7f0b002b;
        public static int cw_image_activity = 0x7f0b002c;
        public static int daoshu_activity = 0x7f0b002d;
        /**
         * These four take consecutive IDs 0x2e to 0x31 only because no other name sorts between them.
         * A new name falling inside the run would split it and renumber the later ones.
         */
        public static int daoshu_app_widget_1 = 0x7f0b002e;
        public static int daoshu_app_widget_2 = 0x7f0b002f;
        public static int daoshu_app_widget_3 = 0x7f0b0030;
        public static int daoshu_app_widget_4 = 0x7f0b0031;
        public static int daoshu_item_bg = 0x7f0b0032;
        public static int daoshu_item_text_color = 0x7f0b0033;
        public static int delete_dialog = 0x7f0b0034;
        public static int design_bottom_navigation_item = 0x7f0b0035;
        public static int design_bottom_sheet_dialog = 0x7f0b0036;
        public static int design_layout_snackbar = 0x7f0b0037;
        public static int design_layout_snackbar_include = 0x7f0b0038;
        public static int design_layout_tab_icon = 0x7f0b0039;
        public static int design_layout_tab_text = 0x7f0b003a;
        public static int design_menu_item_action_area = 0x7f0b003b;
        public static int design_navigation_item = 0x7f0b003c;
        public static int design_navigation_item_header = 0x7f0b003d;
        public static int design_navigation_item_separator = 0x7f0b003e;
        public static int design_navigation_item_subheader = 0x7f0b003f;
        public static int design_navigation_menu = 0x7f0b0040;
        public static int design_navigation_menu_item = 0x7f0b0041;
        public static int design_text_input_end_icon = 0x7f0b0042;
        public static int design_text_input_start_icon = 0x7f0b0043;
        /**
         * dongtai_activity follows every design_ name because 'o' is higher than 'e' at the second
         * character.
         */
        public static int dongtai_activity = 0x7f0b0044;
        public static int expand_button = 0x7f0b0045;
        /**
         * The hiad_ block runs from 0x46 to 0x75, which is 48 consecutive entries (117 - 70 + 1).
         */
        public static int hiad_activity_compliance = 0x7f0b0046;
        public static int hiad_activity_feedback = 0x7f0b0047;
        public static int hiad_activity_share = 0x7f0b0048;
        public static int hiad_ad_label_source = 0x7f0b0049;
        public static int hiad_ad_label_source_with_click = 0x7f0b004a;
        public static int hiad_advertiser_info_dialog = 0x7f0b004b;
        public static int hiad_ar_view = 0x7f0b004c;
        public static int hiad_choices_feedback = 0x7f0b004d;
        public static int hiad_choices_item = 0x7f0b004e;
        public static int hiad_choices_whythisad = 0x7f0b004f;
        /**
         * hiad_choices_whythisad comes before this name because a name that is a prefix of another
         * always sorts first.
         */
        public static int hiad_choices_whythisad_root = 0x7f0b0050;
        public static int hiad_choices_wrapper = 0x7f0b0051;
        public static int hiad_compliance_choice_view = 0x7f0b0052;
        public static int hiad_domestic_dsa_view = 0x7f0b0053;
        public static int hiad_feedback_unlike_label_item = 0x7f0b0054;
        public static int hiad_feedback_view = 0x7f0b0055;
        public static int hiad_feedback_viewstub = 0x7f0b0056;
        public static int hiad_layout_splash_pro = 0x7f0b0057;
        public static int hiad_layout_splash_swipe = 0x7f0b0058;
        public static int hiad_layout_splash_swipe_click = 0x7f0b0059;
        public static int hiad_layout_splash_twist = 0x7f0b005a;
        public static int hiad_layout_splash_twist_click = 0x7f0b005b;
        public static int hiad_loading_dialog_content = 0x7f0b005c;
        public static int hiad_native_pure_video_view = 0x7f0b005d;
        public static int hiad_native_video_control_panel = 0x7f0b005e;
        public static int hiad_native_video_view = 0x7f0b005f;
        public static int hiad_open_app_dialog = 0x7f0b0060;
        public static int hiad_permission_dialog_child_item = 0x7f0b0061;
        public static int hiad_permission_dialog_cotent = 0x7f0b0062;
        public static int hiad_permission_dialog_parent_item = 0x7f0b0063;
        public static int hiad_placement_pure_video_view = 0x7f0b0064;
        public static int hiad_splash_ad_source = 0x7f0b0065;
        public static int hiad_splash_ad_source_with_click = 0x7f0b0066;
        public static int hiad_splash_linked_video_view = 0x7f0b0067;
        public static int hiad_surfaceview_video = 0x7f0b0068;
        public static int hiad_transparency_dialog = 0x7f0b0069;
        public static int hiad_transparency_dialog_splash = 0x7f0b006a;
        public static int hiad_view_adchoice_root = 0x7f0b006b;
        public static int hiad_view_banner_ad = 0x7f0b006c;
        public static int hiad_view_image_ad = 0x7f0b006d;
        public static int hiad_view_skip_button = 0x7f0b006e;
        public static int hiad_view_splash_ad = 0x7f0b006f;
        public static int hiad_view_stub_logo = 0x7f0b0070;
        public static int hiad_view_tv_splash_ad = 0x7f0b0071;
        public static int hiad_view_tv_splash_ad_elderly = 0x7f0b0072;
        public static int hiad_view_video = 0x7f0b0073;
        public static int hiad_window_image_layout = 0x7f0b0074;
        public static int hiad_wls_view = 0x7f0b0075;
        public static int image_frame = 0x7f0b0076;
        public static int image_select_activity = 0x7f0b0077;
        public static int image_select_item = 0x7f0b0078;
        public static int jibu_activity = 0x7f0b0079;
        public static int jibu_app_widget_1 = 0x7f0b007a;
        public static int live_init_progress_dialog = 0x7f0b007b;
        /**
         * m3_ names sort before main_ names because '3' (0x33) is lower than any lowercase letter.
         */
        public static int m3_alert_dialog = 0x7f0b007c;
        public static int m3_alert_dialog_actions = 0x7f0b007d;
        public static int m3_alert_dialog_title = 0x7f0b007e;
        public static int m3_auto_complete_simple_item = 0x7f0b007f;
        public static int m3_side_sheet_dialog = 0x7f0b0080;
        /**
         * main_activity precedes the main_er_ names since 'a' precedes 'e'. Entries 0x82 to 0x86 then
         * interleave bizhi, fragment and ziti by full-string order.
         */
        public static int main_activity = 0x7f0b0081;
        public static int main_er_bizhi_fragment = 0x7f0b0082;
        public static int main_er_bizhi_item = 0x7f0b0083;
        public static int main_er_fragment = 0x7f0b0084;
        public static int main_er_ziti_fragment = 0x7f0b0085;
        public static int main_er_ziti_item = 0x7f0b0086;
        public static int main_home_fragment = 0x7f0b0087;
        public static int main_mine_fragment = 0x7f0b0088;
        public static int material_chip_input_combo = 0x7f0b0089;
        public static int material_clock_display = 0x7f0b008a;
        public static int material_clock_display_divider = 0x7f0b008b;
        public static int material_clock_period_toggle = 0x7f0b008c;
        public static int material_clock_period_toggle_land = 0x7f0b008d;
        public static int material_clockface_textview = 0x7f0b008e;
        public static int material_clockface_view = 0x7f0b008f;
        public static int material_radial_view_group = 0x7f0b0090;
        public static int material_textinput_timepicker = 0x7f0b0091;
        public static int material_time_chip = 0x7f0b0092;
        public static int material_time_input = 0x7f0b0093;
        public static int material_timepicker = 0x7f0b0094;
        public static int material_timepicker_dialog = 0x7f0b0095;
        public static int material_timepicker_textinput_display = 0x7f0b0096;
        /**
         * mtrl_ names follow every material_ name because 't' is higher than 'a' at the second
         * character.
         */
        public static int mtrl_alert_dialog = 0x7f0b0097;
        public static int mtrl_alert_dialog_actions = 0x7f0b0098;
        public static int mtrl_alert_dialog_title = 0x7f0b0099;
        public static int mtrl_alert_select_dialog_item = 0x7f0b009a;
        public static int mtrl_alert_select_dialog_multichoice = 0x7f0b009b;
        public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b009c;
        public static int mtrl_auto_complete_simple_item = 0x7f0b009d;
        public static int mtrl_calendar_day = 0x7f0b009e;
        public static int mtrl_calendar_day_of_week = 0x7f0b009f;
        public static int mtrl_calendar_days_of_week = 0x7f0b00a0;
        public static int mtrl_calendar_horizontal = 0x7f0b00a1;
        public static int mtrl_calendar_month = 0x7f0b00a2;
        public static int mtrl_calendar_month_labeled = 0x7f0b00a3;
        public static int mtrl_calendar_month_navigation = 0x7f0b00a4;
        public static int mtrl_calendar_months = 0x7f0b00a5;
        public static int mtrl_calendar_vertical = 0x7f0b00a6;
        public static int mtrl_calendar_year = 0x7f0b00a7;
        public static int mtrl_layout_snackbar = 0x7f0b00a8;
        public static int mtrl_layout_snackbar_include = 0x7f0b00a9;
        public static int mtrl_navigation_rail_item = 0x7f0b00aa;
        public static int mtrl_picker_actions = 0x7f0b00ab;
        public static int mtrl_picker_dialog = 0x7f0b00ac;
        public static int mtrl_picker_fullscreen = 0x7f0b00ad;
        public static int mtrl_picker_header_dialog = 0x7f0b00ae;
        public static int mtrl_picker_header_fullscreen = 0x7f0b00af;
        public static int mtrl_picker_header_selection_text = 0x7f0b00b0;
        public static int mtrl_picker_header_title_text = 0x7f0b00b1;
        public static int mtrl_picker_header_toggle = 0x7f0b00b2;
        public static int mtrl_picker_text_input_date = 0x7f0b00b3;
        public static int mtrl_picker_text_input_date_range = 0x7f0b00b4;
        public static int mtrl_search_bar = 0x7f0b00b5;
        public static int mtrl_search_view = 0x7f0b00b6;
        /**
         * my_progress_dialog comes after every mtrl_ name because 'y' is higher than 't'.
         */
        public static int my_progress_dialog = 0x7f0b00b7;
        public static int native_ad_adapter_item_ad = 0x7f0b00b8;
        public static int native_ad_adapter_item_ad_banner = 0x7f0b00b9;
        public static int native_ad_adapter_item_normal = 0x7f0b00ba;
        public static int native_ad_adapter_item_normal_banner = 0x7f0b00bb;
        public static int notification_action = 0x7f0b00bc;
        public static int notification_action_tombstone = 0x7f0b00bd;
        public static int notification_template_custom_big = 0x7f0b00be;
        public static int notification_template_icon_group = 0x7f0b00bf;
        public static int notification_template_part_chronometer = 0x7f0b00c0;
        public static int notification_template_part_time = 0x7f0b00c1;
        public static int on_disagree_dialog = 0x7f0b00c2;
        public static int permission_dialog = 0x7f0b00c3;
        public static int permission_dialog_item = 0x7f0b00c4;
        public static int permission_jump_dialog = 0x7f0b00c5;
        /**
         * The bare name preference precedes preference_category and the other preference_ names,
         * because the shorter prefix sorts first.
         */
        public static int preference = 0x7f0b00c6;
        public static int preference_category = 0x7f0b00c7;
        public static int preference_category_material = 0x7f0b00c8;
        public static int preference_dialog_edittext = 0x7f0b00c9;
        public static int preference_dropdown = 0x7f0b00ca;
        public static int preference_dropdown_material = 0x7f0b00cb;
        public static int preference_information = 0x7f0b00cc;
        public static int preference_information_material = 0x7f0b00cd;
        public static int preference_list_fragment = 0x7f0b00ce;
        public static int preference_material = 0x7f0b00cf;
        public static int preference_recyclerview = 0x7f0b00d0;
        public static int preference_widget_checkbox = 0x7f0b00d1;
        public static int preference_widget_seekbar = 0x7f0b00d2;
        public static int preference_widget_seekbar_material = 0x7f0b00d3;
        public static int preference_widget_switch = 0x7f0b00d4;
        public static int preference_widget_switch_compat = 0x7f0b00d5;
        public static int select_dialog_item_material = 0x7f0b00d6;
        public static int select_dialog_multichoice_material = 0x7f0b00d7;
        public static int select_dialog_singlechoice_material = 0x7f0b00d8;
        public static int shizhong_activity = 0x7f0b00d9;
        public static int shizhong_app_widget_1 = 0x7f0b00da;
        public static int splash_activity = 0x7f0b00db;
        /**
         * support_simple_spinner_dropdown_item follows splash_activity because their second characters
         * are 'u' and 'p'.
         */
        public static int support_simple_spinner_dropdown_item = 0x7f0b00dc;
        public static int tip_permission_dialog = 0x7f0b00dd;
        public static int tip_permission_dialog_item = 0x7f0b00de;
        /**
         * tt_appdownloader_notification_layout precedes the ttdownloader_ names because '_' (0x5F) is
         * lower than 'd' (0x64).
         */
        public static int tt_appdownloader_notification_layout = 0x7f0b00df;
        public static int ttdownloader_activity_app_detail_info = 0x7f0b00e0;
        public static int ttdownloader_activity_app_privacy_policy = 0x7f0b00e1;
        public static int ttdownloader_dialog_appinfo = 0x7f0b00e2;
        public static int ttdownloader_dialog_select_operation = 0x7f0b00e3;
        public static int ttdownloader_item_permission = 0x7f0b00e4;
        public static int version_dialog = 0x7f0b00e5;
        public static int xiangce_activity = 0x7f0b00e6;
        public static int xiangce_app_widget_1 = 0x7f0b00e7;
        public static int xiangce_item_empty = 0x7f0b00e8;
        public static int xiangce_item_flipper = 0x7f0b00e9;
        public static int xiangce_item_image = 0x7f0b00ea;
        /**
         * Last layout, index 0xeb (decimal 235). A new layout sorting after ziti_activity would take
         * 0x7f0b00ec without moving any existing ID.
         */
        public static int ziti_activity = 0x7f0b00eb;

        /**
         * Private constructor: the class only holds static IDs and is never instantiated.
         */
        private layout() {
        }
    }

    /**
     * Menu resource IDs, type byte 0x0d. Nine entries, numbered 0 to 8 in name order.
     */
    public static final class menu {
        public static int bizhi = 0x7f0d0000;
        public static int cw_feedback_list = 0x7f0d0001;
        public static int daoshu = 0x7f0d0002;
        public static int dongtai = 0x7f0d0003;
        public static int image_select = 0x7f0d0004;
        public static int jibu = 0x7f0d0005;
        public static int main_bottom_nav = 0x7f0d0006;
        public static int shizhong = 0x7f0d0007;
        public static int xiangce = 0x7f0d0008;

        private menu() {
        }
    }

    /**
     * Mipmap resource IDs, type byte 0x0e, numbered in ASCII name order. 0x7f0e0034 is index 52, so
     * there are 53 entries. Each value is read through a non-final field rather than inlined.
     */
    public static final class mipmap {
        public static int all_back = 0x7f0e0000;
        public static int all_download = 0x7f0e0001;
        public static int all_image_error = 0x7f0e0002;
        public static int all_image_place = 0x7f0e0003;
        public static int bg_1 = 0x7f0e0004;
        /**
         * bg_10 sits between bg_1 and bg_2 because names compare as strings, not numbers: "bg_1" is a
         * prefix of "bg_10", and '0' precedes '2'. Adding bg_11 would shift the ID of bg_2 and every
         * later name.
         */
        public static int bg_10 = 0x7f0e0005;
        public static int bg_2 = 0x7f0e0006;
        public static int bg_3 = 0x7f0e0007;
        public static int bg_4 = 0x7f0e0008;
        public static int bg_5 = 0x7f0e0009;
        public static int bg_6 = 0x7f0e000a;
        public static int bg_7 = 0x7f0e000b;
        public static int bg_8 = 0x7f0e000c;
        public static int bg_9 = 0x7f0e000d;
        public static int bizhi_back = 0x7f0e000e;
        public static int cw_about_enter = 0x7f0e000f;
        public static int cw_back = 0x7f0e0010;
        public static int cw_feedback_list_empty = 0x7f0e0011;
        public static int cw_feedback_list_item_reply = 0x7f0e0012;
        public static int cw_feedback_photo = 0x7f0e0013;
        public static int daoshu_enter = 0x7f0e0014;
        public static int daoshu_item_bg_color_select = 0x7f0e0015;
        public static int daoshu_item_bg_select = 0x7f0e0016;
        public static int daoshu_item_text_color_select = 0x7f0e0017;
        public static int launcher = 0x7f0e0018;
        public static int live_loading = 0x7f0e0019;
        public static int live_loading_cancel = 0x7f0e001a;
        public static int main_er_checked = 0x7f0e001b;
        public static int main_er_normal = 0x7f0e001c;
        public static int main_home_checked = 0x7f0e001d;
        public static int main_home_jibu_1 = 0x7f0e001e;
        public static int main_home_jibu_2 = 0x7f0e001f;
        public static int main_home_normal = 0x7f0e0020;
        public static int main_home_shizhong_1 = 0x7f0e0021;
        public static int main_home_shizhong_2 = 0x7f0e0022;
        public static int main_home_xiangce_1 = 0x7f0e0023;
        public static int main_home_xiangce_2 = 0x7f0e0024;
        public static int main_home_xiangce_3 = 0x7f0e0025;
        public static int main_mine_about = 0x7f0e0026;
        public static int main_mine_banner = 0x7f0e0027;
        public static int main_mine_checked = 0x7f0e0028;
        public static int main_mine_clear = 0x7f0e0029;
        public static int main_mine_contact = 0x7f0e002a;
        public static int main_mine_feedback = 0x7f0e002b;
        public static int main_mine_header = 0x7f0e002c;
        public static int main_mine_normal = 0x7f0e002d;
        public static int main_mine_xieyi = 0x7f0e002e;
        public static int main_mine_yinsi = 0x7f0e002f;
        public static int native_ad_adapter_item_normal_menu = 0x7f0e0030;
        public static int native_ad_adapter_item_normal_view = 0x7f0e0031;
        public static int setting_enter = 0x7f0e0032;
        public static int xiangce_add = 0x7f0e0033;
        public static int xiangce_empty = 0x7f0e0034;

        /**
         * Private constructor: the class only holds static IDs and is never instantiated.
         */
        private mipmap() {
        }
    }

    /**
     * Plural resource IDs, type byte 0x0f, with four entries in name order.
     */
    public static final class plurals {
        public static int hiad_dismiss_dilaog = 0x7f0f0000;
        public static int hiad_no_prompt_in_days = 0x7f0f0001;
        public static int hiad_reward_countdown = 0x7f0f0002;
        public static int mtrl_badge_content_description = 0x7f0f0003;

        private plurals() {
        }
    }

    /**
     * Raw resource ID, type byte 0x10. Its only entry is index 0.
     */
    public static final class raw {
        public static int zeus_keep_res_live = 0x7f100000;

        private raw() {
        }
    }
}
