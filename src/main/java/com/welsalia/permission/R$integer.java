/*
 * Holds one int identifier per integer resource, so code can pass a name such as
 * show_password_duration to an Android resource lookup instead of a literal number. Each field is
 * a static final int with a constant initializer, which Java inlines into every class that reads
 * it.
 */
package com.welsalia.permission;

/**
 * Each value must stay distinct, since two names with one value would resolve to the same resource
 * entry; a changed value reaches callers only after they are recompiled, because of that inlining.
 */
public final class R$integer {
    /**
     * Values rise by one in declaration order, and that order is a plain string sort of the names
     * rather than a numeric one.
     */
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    public static final int abc_config_activityShortDur = 0x7f090001;
    public static final int app_bar_elevation_anim_duration = 0x7f090002;
    public static final int bottom_sheet_slide_duration = 0x7f090003;
    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int config_tooltipAnimTime = 0x7f090005;
    public static final int design_snackbar_text_max_lines = 0x7f090006;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f090007;
    public static final int hide_password_duration = 0x7f090009;
    public static final int m3_btn_anim_delay_ms = 0x7f09000a;
    public static final int m3_btn_anim_duration_ms = 0x7f09000b;
    public static final int m3_card_anim_delay_ms = 0x7f09000c;
    public static final int m3_card_anim_duration_ms = 0x7f09000d;
    public static final int m3_chip_anim_duration = 0x7f09000e;
    /**
     * The string sort shows here: m3_sys_motion_duration_1000 (0x7f090010) sits directly after
     * _100 (0x7f09000f) and before _150 (0x7f090011), because '0' sorts before '5'.
     */
    public static final int m3_sys_motion_duration_100 = 0x7f09000f;
    public static final int m3_sys_motion_duration_1000 = 0x7f090010;
    public static final int m3_sys_motion_duration_150 = 0x7f090011;
    public static final int m3_sys_motion_duration_200 = 0x7f090012;
    public static final int m3_sys_motion_duration_250 = 0x7f090013;
    public static final int m3_sys_motion_duration_300 = 0x7f090014;
    public static final int m3_sys_motion_duration_350 = 0x7f090015;
    public static final int m3_sys_motion_duration_400 = 0x7f090016;
    public static final int m3_sys_motion_duration_450 = 0x7f090017;
    public static final int m3_sys_motion_duration_50 = 0x7f090018;
    public static final int m3_sys_motion_duration_500 = 0x7f090019;
    public static final int m3_sys_motion_duration_550 = 0x7f09001a;
    public static final int m3_sys_motion_duration_600 = 0x7f09001b;
    public static final int m3_sys_motion_duration_700 = 0x7f09001c;
    public static final int m3_sys_motion_duration_800 = 0x7f09001d;
    public static final int m3_sys_motion_duration_900 = 0x7f09001e;
    /**
     * This entry falls among the durations only because its name sorts there; position gives no
     * hint about the kind of value it points to.
     */
    public static final int m3_sys_motion_path = 0x7f09001f;
    public static final int material_motion_duration_long_1 = 0x7f090020;
    public static final int material_motion_duration_long_2 = 0x7f090021;
    public static final int material_motion_duration_medium_1 = 0x7f090022;
    public static final int material_motion_duration_medium_2 = 0x7f090023;
    public static final int material_motion_duration_short_1 = 0x7f090024;
    public static final int material_motion_duration_short_2 = 0x7f090025;
    public static final int material_motion_path = 0x7f090026;
    public static final int min_screen_width_bucket = 0x7f090027;
    public static final int mtrl_badge_max_character_count = 0x7f090028;
    public static final int mtrl_btn_anim_delay_ms = 0x7f090029;
    public static final int mtrl_btn_anim_duration_ms = 0x7f09002a;
    public static final int mtrl_calendar_header_orientation = 0x7f09002b;
    public static final int mtrl_calendar_selection_text_lines = 0x7f09002c;
    public static final int mtrl_calendar_year_selector_span = 0x7f09002d;
    public static final int mtrl_card_anim_delay_ms = 0x7f09002e;
    public static final int mtrl_card_anim_duration_ms = 0x7f09002f;
    public static final int mtrl_chip_anim_duration = 0x7f090030;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f090031;
    /**
     * Each field holds only a resource identifier, so a caller must read it through the resource
     * lookup to get the integer it stands for.
     */
    public static final int mtrl_view_gone = 0x7f090032;
    public static final int mtrl_view_invisible = 0x7f090033;
    public static final int mtrl_view_visible = 0x7f090034;
    public static final int show_password_duration = 0x7f090035;
    public static final int status_bar_notification_info_maxnum = 0x7f090036;
}
