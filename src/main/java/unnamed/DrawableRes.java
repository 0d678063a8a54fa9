package unnamed;

/**
 * Drawable resource ids. Each value must equal the id in the packaged resource table, or lookups
 * return a different drawable or fail. The values rise with the names, and the gaps belong to
 * entries not listed here.
 */
public final class DrawableRes
    {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
        public static final int abc_action_bar_item_background_material = 2131099649;
        public static final int abc_btn_borderless_material = 2131099650;
        /**
         * Not given an initialiser here, so this is not a compile-time constant. Callers read it
         * at runtime instead of inlining the value, and it cannot be a switch case label.
         */
        public static final int abc_btn_check_material;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131099652;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131099653;
        public static final int abc_btn_colored_material = 2131099654;
        public static final int abc_btn_default_mtrl_shape = 2131099655;
        /**
         * Assigned in the static block below, like abc_btn_check_material. The same runtime-read
         * rule applies.
         */
        public static final int abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131099657;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131099658;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099659;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099660;
        public static final int abc_cab_background_internal_bg = 2131099661;
        public static final int abc_cab_background_top_material = 2131099662;
        public static final int abc_cab_background_top_mtrl_alpha = 2131099663;
        public static final int abc_control_background_material = 2131099664;
        public static final int abc_edit_text_material = 2131099666;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099670;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099672;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131099673;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099675;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099676;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131099677;
        public static final int abc_ic_star_black_16dp = 2131099679;
        public static final int abc_ic_star_black_36dp = 2131099680;
        public static final int abc_ic_star_half_black_16dp = 2131099682;
        public static final int abc_ic_star_half_black_36dp = 2131099683;
        public static final int abc_item_background_holo_dark = 2131099686;
        public static final int abc_item_background_holo_light = 2131099687;
        public static final int abc_list_divider_mtrl_alpha = 2131099689;
        public static final int abc_list_focused_holo = 2131099690;
        public static final int abc_list_longpressed_holo = 2131099691;
        public static final int abc_list_pressed_holo_dark = 2131099692;
        public static final int abc_list_pressed_holo_light = 2131099693;
        public static final int abc_list_selector_background_transition_holo_dark = 2131099694;
        public static final int abc_list_selector_background_transition_holo_light = 2131099695;
        public static final int abc_list_selector_disabled_holo_dark = 2131099696;
        public static final int abc_list_selector_disabled_holo_light = 2131099697;
        public static final int abc_list_selector_holo_dark = 2131099698;
        public static final int abc_list_selector_holo_light = 2131099699;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099700;
        public static final int abc_popup_background_mtrl_mult = 2131099701;
        public static final int abc_ratingbar_indicator_material = 2131099702;
        public static final int abc_ratingbar_small_material = 2131099704;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131099705;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099706;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099707;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131099708;
        public static final int abc_scrubber_track_mtrl_alpha = 2131099709;
        public static final int abc_seekbar_thumb_material = 2131099710;
        public static final int abc_seekbar_track_material = 2131099712;
        public static final int abc_spinner_mtrl_am_alpha = 2131099713;
        public static final int abc_spinner_textfield_background_material = 2131099714;
        public static final int abc_switch_thumb_material = 2131099715;
        public static final int abc_switch_track_mtrl_alpha = 2131099716;
        public static final int abc_tab_indicator_material = 2131099717;
        public static final int abc_tab_indicator_mtrl_alpha = 2131099718;
        public static final int abc_text_cursor_material = 2131099719;
        public static final int abc_textfield_activated_mtrl_alpha = 2131099726;
        public static final int abc_textfield_default_mtrl_alpha = 2131099727;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131099728;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131099729;
        public static final int abc_textfield_search_material = 2131099730;
        public static final int md_btn_selected = 2131099892;
        public static final int md_btn_selected_dark = 2131099893;
        public static final int md_btn_selector = 2131099894;
        public static final int md_btn_selector_dark = 2131099895;
        public static final int md_btn_selector_ripple = 2131099896;
        public static final int md_btn_selector_ripple_dark = 2131099897;
        public static final int md_btn_shape = 2131099898;
        public static final int md_item_selected = 2131099899;
        public static final int md_item_selected_dark = 2131099900;
        public static final int md_nav_back = 2131099901;
        public static final int md_selector = 2131099902;
        public static final int md_selector_dark = 2131099903;
        public static final int md_transparent = 2131099904;
        public static final int notification_template_icon_bg = 2131099917;

        static {
            abc_btn_check_material = 2131099651;
            abc_btn_radio_material = 2131099656;
        }
    }
