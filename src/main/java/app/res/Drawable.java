/*
 * Holds integer identifiers for drawable resources as public compile-time constants, one per name,
 * with no methods and no state. Other code reads these values wherever a drawable id is expected.
 * Each one is a static final int with a constant initializer, so the Java compiler copies its
 * value into every class that reads it. Changing a number here therefore has no effect on compiled
 * callers until they are rebuilt. Names run in alphabetical order and the values rise strictly
 * with them, so every value in the class is distinct.
 */
package app.res;

/**
 * Drawable resource ids.
 */
public final class Drawable {

    /**
     * This is the smallest value in the class, and every value after it is larger, up to
     * 2_131_165_352. That range does not overlap the Layout ids in this package (2_131_427_328 to
     * 2_131_427_420), so no value appears in both classes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2_131_165_190;

    /**
     * Because these are constant expressions, they can serve as case labels in a switch over an
     * id. Two names sharing a value would then cause a duplicate-label compile error, which is one
     * reason to keep the values unique.
     */
    public static final int abc_action_bar_item_background_material = 2_131_165_191;

    public static final int abc_btn_borderless_material = 2_131_165_192;

    public static final int abc_btn_check_material = 2_131_165_193;

    public static final int abc_btn_check_material_anim = 2_131_165_194;

    /**
     * The _000 and _015 variants sit on adjacent values, 195 and 196. The whole abc_ run climbs by
     * exactly one per constant, in name order, from 190 up to 275.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2_131_165_195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2_131_165_196;

    public static final int abc_btn_colored_material = 2_131_165_197;

    public static final int abc_btn_default_mtrl_shape = 2_131_165_198;

    public static final int abc_btn_radio_material = 2_131_165_199;

    public static final int abc_btn_radio_material_anim = 2_131_165_200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2_131_165_201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2_131_165_202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2_131_165_203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2_131_165_204;

    public static final int abc_cab_background_internal_bg = 2_131_165_205;

    public static final int abc_cab_background_top_material = 2_131_165_206;

    public static final int abc_cab_background_top_mtrl_alpha = 2_131_165_207;

    public static final int abc_control_background_material = 2_131_165_208;

    public static final int abc_dialog_material_background = 2_131_165_209;

    public static final int abc_edit_text_material = 2_131_165_210;

    public static final int abc_ic_ab_back_material = 2_131_165_211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2_131_165_212;

    public static final int abc_ic_clear_material = 2_131_165_213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2_131_165_214;

    public static final int abc_ic_go_search_api_material = 2_131_165_215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2_131_165_216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2_131_165_217;

    public static final int abc_ic_menu_overflow_material = 2_131_165_218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2_131_165_219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2_131_165_220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2_131_165_221;

    public static final int abc_ic_search_api_material = 2_131_165_222;

    public static final int abc_ic_star_black_16dp = 2_131_165_223;

    public static final int abc_ic_star_black_36dp = 2_131_165_224;

    public static final int abc_ic_star_black_48dp = 2_131_165_225;

    public static final int abc_ic_star_half_black_16dp = 2_131_165_226;

    public static final int abc_ic_star_half_black_36dp = 2_131_165_227;

    public static final int abc_ic_star_half_black_48dp = 2_131_165_228;

    public static final int abc_ic_voice_search_api_material = 2_131_165_229;

    public static final int abc_item_background_holo_dark = 2_131_165_230;

    public static final int abc_item_background_holo_light = 2_131_165_231;

    public static final int abc_list_divider_material = 2_131_165_232;

    public static final int abc_list_divider_mtrl_alpha = 2_131_165_233;

    public static final int abc_list_focused_holo = 2_131_165_234;

    public static final int abc_list_longpressed_holo = 2_131_165_235;

    public static final int abc_list_pressed_holo_dark = 2_131_165_236;

    public static final int abc_list_pressed_holo_light = 2_131_165_237;

    public static final int abc_list_selector_background_transition_holo_dark = 2_131_165_238;

    public static final int abc_list_selector_background_transition_holo_light = 2_131_165_239;

    public static final int abc_list_selector_disabled_holo_dark = 2_131_165_240;

    public static final int abc_list_selector_disabled_holo_light = 2_131_165_241;

    public static final int abc_list_selector_holo_dark = 2_131_165_242;

    public static final int abc_list_selector_holo_light = 2_131_165_243;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2_131_165_244;

    public static final int abc_popup_background_mtrl_mult = 2_131_165_245;

    public static final int abc_ratingbar_indicator_material = 2_131_165_246;

    public static final int abc_ratingbar_material = 2_131_165_247;

    public static final int abc_ratingbar_small_material = 2_131_165_248;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2_131_165_249;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2_131_165_250;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2_131_165_251;

    public static final int abc_scrubber_primary_mtrl_alpha = 2_131_165_252;

    public static final int abc_scrubber_track_mtrl_alpha = 2_131_165_253;

    public static final int abc_seekbar_thumb_material = 2_131_165_254;

    public static final int abc_seekbar_tick_mark_material = 2_131_165_255;

    public static final int abc_seekbar_track_material = 2_131_165_256;

    public static final int abc_spinner_mtrl_am_alpha = 2_131_165_257;

    public static final int abc_spinner_textfield_background_material = 2_131_165_258;

    public static final int abc_switch_thumb_material = 2_131_165_259;

    public static final int abc_switch_track_mtrl_alpha = 2_131_165_260;

    public static final int abc_tab_indicator_material = 2_131_165_261;

    public static final int abc_tab_indicator_mtrl_alpha = 2_131_165_262;

    public static final int abc_text_cursor_material = 2_131_165_263;

    public static final int abc_text_select_handle_left_mtrl_dark = 2_131_165_264;

    public static final int abc_text_select_handle_left_mtrl_light = 2_131_165_265;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2_131_165_266;

    public static final int abc_text_select_handle_middle_mtrl_light = 2_131_165_267;

    public static final int abc_text_select_handle_right_mtrl_dark = 2_131_165_268;

    public static final int abc_text_select_handle_right_mtrl_light = 2_131_165_269;

    public static final int abc_textfield_activated_mtrl_alpha = 2_131_165_270;

    public static final int abc_textfield_default_mtrl_alpha = 2_131_165_271;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2_131_165_272;

    public static final int abc_textfield_search_default_mtrl_alpha = 2_131_165_273;

    public static final int abc_textfield_search_material = 2_131_165_274;

    /**
     * This is the last of the abc_ run, at 275. The next constant jumps to 279, so no name in this
     * class uses 276 to 278. A new constant placed here should keep the one-to-one mapping between
     * names and values.
     */
    public static final int abc_vector_test = 2_131_165_275;

    /**
     * The btn_ checkbox and radio names are consecutive from 279 to 286. They alternate between
     * static states and their _animation transitions, in alphabetical order.
     */
    public static final int btn_checkbox_checked_mtrl = 2_131_165_279;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2_131_165_280;

    public static final int btn_checkbox_unchecked_mtrl = 2_131_165_281;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2_131_165_282;

    public static final int btn_radio_off_mtrl = 2_131_165_283;

    public static final int btn_radio_off_to_on_mtrl_animation = 2_131_165_284;

    public static final int btn_radio_on_mtrl = 2_131_165_285;

    public static final int btn_radio_on_to_off_mtrl_animation = 2_131_165_286;

    /**
     * After 286 the values jump to 336. From there the notification_ and notify_ names are
     * consecutive again, running from 336 to 347.
     */
    public static final int notification_action_background = 2_131_165_336;

    public static final int notification_bg = 2_131_165_337;

    public static final int notification_bg_low = 2_131_165_338;

    public static final int notification_bg_low_normal = 2_131_165_339;

    public static final int notification_bg_low_pressed = 2_131_165_340;

    public static final int notification_bg_normal = 2_131_165_341;

    public static final int notification_bg_normal_pressed = 2_131_165_342;

    public static final int notification_icon_background = 2_131_165_343;

    public static final int notification_template_icon_bg = 2_131_165_344;

    public static final int notification_template_icon_low_bg = 2_131_165_345;

    public static final int notification_tile_bg = 2_131_165_346;

    public static final int notify_panel_notification_icon_bg = 2_131_165_347;

    /**
     * After 347 the values skip to 351. The two tooltip frames take 351 and 352, which are the
     * largest drawable ids here, so a name appended after them in this order would need a value
     * above 352 to keep the ascending pattern.
     */
    public static final int tooltip_frame_dark = 2_131_165_351;

    public static final int tooltip_frame_light = 2_131_165_352;
}
