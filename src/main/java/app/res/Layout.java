/*
 * Holds integer identifiers for layout resources as public compile-time constants, with no methods
 * and no state. The compiler inlines each value into the classes that read it, so renumbering
 * needs a rebuild of every user. As with the drawable ids, names are alphabetical and values rise
 * with them, from 2_131_427_328 to 2_131_427_420.
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class Layout {

    /**
     * The abc_ layouts take consecutive values from 328 through 355, one apart in name order.
     */
    public static final int abc_action_bar_title_item = 2_131_427_328;

    public static final int abc_action_bar_up_container = 2_131_427_329;

    public static final int abc_action_menu_item_layout = 2_131_427_330;

    public static final int abc_action_menu_layout = 2_131_427_331;

    public static final int abc_action_mode_bar = 2_131_427_332;

    public static final int abc_action_mode_close_item_material = 2_131_427_333;

    public static final int abc_activity_chooser_view = 2_131_427_334;

    public static final int abc_activity_chooser_view_list_item = 2_131_427_335;

    public static final int abc_alert_dialog_button_bar_material = 2_131_427_336;

    public static final int abc_alert_dialog_material = 2_131_427_337;

    public static final int abc_alert_dialog_title_material = 2_131_427_338;

    public static final int abc_cascading_menu_item_layout = 2_131_427_339;

    public static final int abc_dialog_title_material = 2_131_427_340;

    public static final int abc_expanded_menu_layout = 2_131_427_341;

    public static final int abc_list_menu_item_checkbox = 2_131_427_342;

    public static final int abc_list_menu_item_icon = 2_131_427_343;

    public static final int abc_list_menu_item_layout = 2_131_427_344;

    public static final int abc_list_menu_item_radio = 2_131_427_345;

    public static final int abc_popup_menu_header_item_layout = 2_131_427_346;

    public static final int abc_popup_menu_item_layout = 2_131_427_347;

    public static final int abc_screen_content_include = 2_131_427_348;

    public static final int abc_screen_simple = 2_131_427_349;

    public static final int abc_screen_simple_overlay_action_mode = 2_131_427_350;

    public static final int abc_screen_toolbar = 2_131_427_351;

    public static final int abc_search_dropdown_item_icons_2line = 2_131_427_352;

    public static final int abc_search_view = 2_131_427_353;

    public static final int abc_select_dialog_material = 2_131_427_354;

    public static final int abc_tooltip = 2_131_427_355;

    /**
     * The value jumps from 355 (abc_tooltip) to 362 here. The notification_ layouts below then
     * start at 408 and run consecutively to 413.
     */
    public static final int custom_dialog = 2_131_427_362;

    public static final int notification_action = 2_131_427_408;

    public static final int notification_action_tombstone = 2_131_427_409;

    public static final int notification_template_custom_big = 2_131_427_410;

    public static final int notification_template_icon_group = 2_131_427_411;

    public static final int notification_template_part_chronometer = 2_131_427_412;

    public static final int notification_template_part_time = 2_131_427_413;

    /**
     * The three select_dialog_ layouts hold 416 to 418. The entry at 420 below is the largest
     * layout id in the class.
     */
    public static final int select_dialog_item_material = 2_131_427_416;

    public static final int select_dialog_multichoice_material = 2_131_427_417;

    public static final int select_dialog_singlechoice_material = 2_131_427_418;

    public static final int support_simple_spinner_dropdown_item = 2_131_427_420;
}
