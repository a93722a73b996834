/*
 * Gathers the dimension resource ids of the generated R.dimen class into public static int fields,
 * one per entry and named exactly like it, placed under labels for the screen or widget that reads
 * them. The values are ids, not sizes: a caller passes one to the Android Resources to get pixels,
 * and the number it gets comes from the dimens values chosen for the current configuration. Every
 * field is filled once, when the class is first initialized, and since none is final any code can
 * overwrite one, after which every later reader sees the new id. There are no methods, so no call
 * order has to be kept.
 */
package app.resources;

/**
 * Abstract and without a declared constructor, so new DimenIds() does not compile, though a
 * subclass could still be declared; everything is reached through the static fields. Because the
 * fields are not final they are not compile-time constants: none can be a switch case label or an
 * annotation value, and each read loads the field at run time rather than being copied into the
 * reading class when it compiles.
 */
public abstract class DimenIds {
//common
    public static int px_1 = R.dimen.px_1;
/**
 * Each initializer only reads the R.dimen entry of the same name, so the order in which they run
 * during class initialization has no effect, and lines can be moved between labels without
 * changing any value. Reading any one of these fields is an active use that first runs all the
 * initializers in the class. If an entry is removed from the dimens resources, its R.dimen field
 * disappears and the matching line stops compiling, so a resource rename has to be repeated here.
 */
public static int default_round = R.dimen.default_round;
/**
 * To turn an id into a size, Resources offers getDimension, which returns the exact float,
 * getDimensionPixelOffset, which truncates to an int, and getDimensionPixelSize, which rounds and
 * keeps any nonzero size at least one pixel. Worked case: a value that comes out at 0.4 px yields
 * 0.4f, 0 and 1 respectively, so the method chosen decides whether a very small size vanishes.
 */
public static int default_horizontal_margin = R.dimen.default_horizontal_margin;
/**
 * A text size id resolved to pixels has to go to TextView.setTextSize with
 * TypedValue.COMPLEX_UNIT_PX, because the one-argument setTextSize treats its float as sp and
 * scales it again. Example: a value resolved to 40 px on a screen whose scaled density is 2.0
 * would be drawn at 80 px if passed without the unit.
 */
public static int default_title_text_size = R.dimen.default_title_text_size;
public static int guide_finger_size = R.dimen.guide_finger_size;
/**
 * The pixel count behind an id depends on the device: a value declared as 16dp resolves to 32 px
 * at density 2.0 and to 48 px at density 3.0. A pixel size computed from one of these ids is
 * correct only for the configuration it was read under, so it has to be read again from Resources
 * after a configuration change rather than kept from before.
 */
public static int three_bounds_size = R.dimen.three_bounds_size;
public static int no_more_content_height = R.dimen.no_more_content_height;

//button
    public static int default_button_height = R.dimen.default_button_height;
/**
 * Assigning a new value to one of these fields at run time redirects every reader of that field to
 * another resource while leaving the dimens resources unchanged, and code that reads R.dimen
 * directly does not see the change. Editing a value in the dimens resources instead reaches every
 * reader of that id, whichever of the two routes it takes.
 */
public static int default_button_round = R.dimen.default_button_round;
public static int default_button_margin = R.dimen.default_button_margin;
public static int default_button_text_size = R.dimen.default_button_text_size;
public static int default_button_icon_size = R.dimen.default_button_icon_size;
public static int default_button_icon_padding = R.dimen.default_button_icon_padding;
/**
 * button_icon_size and default_button_icon_size are copied from two different R.dimen entries, so
 * editing the resource value of one leaves the other as it is, even if the two values happen to
 * match.
 */
public static int button_icon_size = R.dimen.button_icon_size;

//elevation
    public static int elevation_value = R.dimen.elevation_value;

//dialog
    public static int dialog_horizontal_padding = R.dimen.dialog_horizontal_padding;
/**
 * Zero is never a valid resource id, so if one of these fields is set to 0, the next Resources
 * lookup through it throws Resources.NotFoundException instead of returning a size of zero. The
 * same exception follows for any id that no resource in the running app carries.
 */
public static int dialog_bg_round = R.dimen.dialog_bg_round;
public static int dialog_title_text_size = R.dimen.dialog_title_text_size;
public static int dialog_title_padding_top = R.dimen.dialog_title_padding_top;
public static int dialog_title_padding_bottom = R.dimen.dialog_title_padding_bottom;

//delete dialog
    public static int delete_dialog_image_padding_top = R.dimen.delete_dialog_image_padding_top;
public static int delete_dialog_image_padding_horizontal = R.dimen.delete_dialog_image_padding_horizontal;
public static int delete_dialog_text_size = R.dimen.delete_dialog_text_size;
public static int delete_dialog_text_padding_horizontal = R.dimen.delete_dialog_text_padding_horizontal;
public static int delete_dialog_confirm_button_padding_top = R.dimen.delete_dialog_confirm_button_padding_top;
public static int delete_dialog_cancel_button_padding_top = R.dimen.delete_dialog_cancel_button_padding_top;
public static int delete_dialog_cancel_button_padding_bottom = R.dimen.delete_dialog_cancel_button_padding_bottom;

//select confirm dialog
    public static int select_confirm_dialog_image_padding_top = R.dimen.select_confirm_dialog_image_padding_top;
/**
 * The select confirm dialog fields parallel those of the delete dialog but come from entries of
 * their own, so the two dialogs can be sized apart by editing only the dimens resources, without
 * touching this class.
 */
public static int select_confirm_dialog_image_size = R.dimen.select_confirm_dialog_image_size;
public static int select_confirm_dialog_text_padding_top = R.dimen.select_confirm_dialog_text_padding_top;
public static int select_confirm_dialog_text_padding_horizontal = R.dimen.select_confirm_dialog_text_padding_horizontal;
public static int select_confirm_dialog_text_size = R.dimen.select_confirm_dialog_text_size;
public static int select_confirm_dialog_confirm_button_padding_top = R.dimen.select_confirm_dialog_confirm_button_padding_top;
public static int select_confirm_dialog_cancel_button_padding_top = R.dimen.select_confirm_dialog_cancel_button_padding_top;
public static int select_confirm_dialog_cancel_button_padding_bottom = R.dimen.select_confirm_dialog_cancel_button_padding_bottom;

//share save dialog
    public static int share_save_dialog_ads_icon_padding = R.dimen.share_save_dialog_ads_icon_padding;
/**
 * Width and height of the same item, as with the watermark pair below, are independent ids.
 * Nothing here keeps a ratio between them, so changing one resource value without the other
 * changes the proportions for any layout that reads both.
 */
public static int share_save_dialog_ads_icon_size = R.dimen.share_save_dialog_ads_icon_size;
public static int share_save_dialog_image_round = R.dimen.share_save_dialog_image_round;
public static int share_save_dialog_image_padding_horizontal = R.dimen.share_save_dialog_image_padding_horizontal;
public static int share_save_dialog_image_padding_bottom = R.dimen.share_save_dialog_image_padding_bottom;
public static int share_save_dialog_watermark_padding = R.dimen.share_save_dialog_watermark_padding;
public static int share_save_dialog_watermark_width = R.dimen.share_save_dialog_watermark_width;
public static int share_save_dialog_watermark_height = R.dimen.share_save_dialog_watermark_height;
public static int share_save_dialog_button_padding = R.dimen.share_save_dialog_button_padding;
public static int share_save_dialog_button_padding_bottom = R.dimen.share_save_dialog_button_padding_bottom;

//toolbar
    public static int title_text_size = R.dimen.title_text_size;

//back icon
    public static int back_icon_size = R.dimen.back_icon_size;

//tab
public static int tab_text_size = R.dimen.tab_text_size;

//rate us dialog
    public static int rate_us_text_padding_horizontal = R.dimen.rate_us_text_padding_horizontal;
public static int rate_us_title_padding_top = R.dimen.rate_us_title_padding_top;
public static int rate_us_title_text_size = R.dimen.rate_us_title_text_size;
public static int rate_us_msg_text_size = R.dimen.rate_us_msg_text_size;
public static int rate_us_msg_text_padding_top = R.dimen.rate_us_msg_text_padding_top;
/**
 * rate_us_star_size and rate_us_star_gap are separate lookups, so any sum a caller forms from them
 * is rounded per lookup by the Resources method used. With getDimensionPixelSize, two values of
 * 10.5 px each become 11 + 11 = 22 px, not the 21 px of the exact sum.
 */
public static int rate_us_star_size = R.dimen.rate_us_star_size;
public static int rate_us_star_gap = R.dimen.rate_us_star_gap;
public static int rate_us_star_padding_top = R.dimen.rate_us_star_padding_top;
public static int rate_us_star_padding_bottom = R.dimen.rate_us_star_padding_bottom;
public static int rate_us_guide_size = R.dimen.rate_us_guide_size;
public static int rate_us_guide_padding_top = R.dimen.rate_us_guide_padding_top;
public static int rate_us_guide_padding_right = R.dimen.rate_us_guide_padding_right;
public static int rate_us_button_confirm_padding_bottom = R.dimen.rate_us_button_confirm_padding_bottom;
public static int rate_us_top_image_height = R.dimen.rate_us_top_image_height;
public static int rate_us_top_image_padding_top = R.dimen.rate_us_top_image_padding_top;

//reward dialog
    public static int reward_dialog_ads_icon_padding = R.dimen.reward_dialog_ads_icon_padding;
/**
 * Reading the same id with getDimensionPixelSize, which rounds, and with getDimensionPixelOffset,
 * which truncates, can give results one pixel apart. For example, 7.6 px comes back as 8 and as 7,
 * so code that mixes the two calls on ids from this group can be off by a pixel.
 */
public static int reward_dialog_ads_icon_size = R.dimen.reward_dialog_ads_icon_size;
public static int reward_dialog_coins_close_size = R.dimen.reward_dialog_coins_close_size;
public static int reward_dialog_coins_title_padding_top = R.dimen.reward_dialog_coins_title_padding_top;
public static int reward_dialog_coins_title_text_size = R.dimen.reward_dialog_coins_title_text_size;
public static int reward_dialog_coins_msg_text_size = R.dimen.reward_dialog_coins_msg_text_size;
public static int reward_dialog_coins_msg_padding_top = R.dimen.reward_dialog_coins_msg_padding_top;
public static int reward_dialog_coins_image_width = R.dimen.reward_dialog_coins_image_width;
public static int reward_dialog_coins_image_height = R.dimen.reward_dialog_coins_image_height;
public static int reward_dialog_coins_image_padding_top = R.dimen.reward_dialog_coins_image_padding_top;
public static int reward_dialog_coins_confirm_button_padding_top = R.dimen.reward_dialog_coins_confirm_button_padding_top;
public static int reward_dialog_coins_confirm_button_padding_bottom = R.dimen.reward_dialog_coins_confirm_button_padding_bottom;
public static int reward_dialog_number_text_image_width = R.dimen.reward_dialog_number_text_image_width;
public static int reward_dialog_number_text_image_height = R.dimen.reward_dialog_number_text_image_height;

//reward layer
    public static int reward_layer_claim_x3_padding_top = R.dimen.reward_layer_claim_x3_padding_top;
/**
 * The reward layer fields list height before width, unlike the dialog group above. The order of
 * declaration carries no meaning, because each field is matched to its resource only by the name
 * on the right-hand side.
 */
public static int reward_layer_coins_image_height = R.dimen.reward_layer_coins_image_height;
public static int reward_layer_coins_image_padding_top = R.dimen.reward_layer_coins_image_padding_top;
public static int reward_layer_coins_image_width = R.dimen.reward_layer_coins_image_width;
public static int reward_layer_number_text_image_height = R.dimen.reward_layer_number_text_image_height;
public static int reward_layer_number_text_image_width = R.dimen.reward_layer_number_text_image_width;
public static int reward_layer_title_text_size = R.dimen.reward_layer_title_text_size;

//splash
    public static int splash_logo_width = R.dimen.splash_logo_width;
/**
 * Because the whole class is initialized on its first read, the first code to touch any of these
 * splash ids also fills every other field in the class. The cost is one read of each R.dimen
 * field; no resource lookup happens until a caller resolves an id.
 */
public static int splash_logo_height = R.dimen.splash_logo_height;
public static int splash_loading_size = R.dimen.splash_loading_size;
public static int splash_loading_margin_bottom = R.dimen.splash_loading_margin_bottom;
public static int splash_bg_top_height = R.dimen.splash_bg_top_height;
public static int splash_bg_bottom_height = R.dimen.splash_bg_bottom_height;
public static int splash_retry_button_width = R.dimen.splash_retry_button_width;
public static int splash_retry_button_height = R.dimen.splash_retry_button_height;
public static int splash_retry_button_margin_bottom = R.dimen.splash_retry_button_margin_bottom;

//home fragment
    public static int home_title_text_size = R.dimen.home_title_text_size;

//home bottom nav
    public static int home_bottom_nav_bg_height = R.dimen.home_bottom_nav_bg_height;
/**
 * Two of these fields are equal as ints only when they name the same resource. Distinct entries
 * such as home_bottom_nav_bg_height and home_bottom_nav_height get distinct ids even if their
 * values are equal.
 */
public static int home_bottom_nav_height = R.dimen.home_bottom_nav_height;
public static int home_bottom_nav_item_height = R.dimen.home_bottom_nav_item_height;
public static int home_bottom_nav_item_width = R.dimen.home_bottom_nav_item_width;
public static int home_bottom_nav_icon_size = R.dimen.home_bottom_nav_icon_size;
public static int home_bottom_nav_text_size = R.dimen.home_bottom_nav_text_size;

//library head
    public static int library_head_height = R.dimen.library_head_height;
public static int library_head_margin_vertical = R.dimen.library_head_margin_vertical;
public static int library_head_padding_vertical = R.dimen.library_head_padding_vertical;

//library ads banner
    public static int library_banner_height = R.dimen.library_banner_height;
/**
 * Each R.dimen entry named in this class is referenced from code, so a resource shrinker that
 * drops unreferenced resources keeps every one of them, whether or not any layout resolves it.
 */
public static int library_banner_round = R.dimen.library_banner_round;
public static int library_banner_padding_bottom = R.dimen.library_banner_padding_bottom;
public static int library_banner_horizontal_padding = R.dimen.library_banner_horizontal_padding;

//library tab
    public static int library_tab_height = R.dimen.library_tab_height;
/**
 * A dimension resource may be negative. getDimensionPixelSize rounds away from zero on the
 * negative side and keeps a nonzero result at least one pixel in size, so a value of -0.4 px comes
 * back as -1, not 0.
 */
public static int library_tab_margin_horizontal = R.dimen.library_tab_margin_horizontal;
public static int library_tab_margin_vertical = R.dimen.library_tab_margin_vertical;
public static int library_tab_round = R.dimen.library_tab_round;
public static int library_tab_text_size = R.dimen.library_tab_text_size;
public static int library_tab_text_padding_horizontal = R.dimen.library_tab_text_padding_horizontal;
public static int library_tab_text_padding_vertical = R.dimen.library_tab_text_padding_vertical;
public static int library_tab_bottom_margin = R.dimen.library_tab_bottom_margin;
public static int library_tab_edge_margin = R.dimen.library_tab_edge_margin;

//library item
    public static int library_margin_horizontal = R.dimen.library_margin_horizontal;
public static int library_item_image_padding = R.dimen.library_item_image_padding;
public static int library_item_image_round = R.dimen.library_item_image_round;
public static int library_item_progress_padding = R.dimen.library_item_progress_padding;
public static int library_item_margin = R.dimen.library_item_margin;
public static int library_item_round = R.dimen.library_item_round;
public static int library_item_corner_new_width = R.dimen.library_item_corner_new_width;
public static int library_item_corner_new_height = R.dimen.library_item_corner_new_height;
public static int library_item_corner_new_padding = R.dimen.library_item_corner_new_padding;

//library recent
    public static int library_recent_height = R.dimen.library_recent_height;
public static int library_recent_width = R.dimen.library_recent_width;
public static int library_recent_image_round = R.dimen.library_recent_image_round;
public static int library_recent_round = R.dimen.library_recent_round;
public static int library_recent_padding_bottom = R.dimen.library_recent_padding_bottom;
public static int library_recent_padding_end = R.dimen.library_recent_padding_end;
public static int library_recent_image_size = R.dimen.library_recent_image_size;
public static int library_recent_start_icon_size = R.dimen.library_recent_start_icon_size;
public static int library_recent_content_padding = R.dimen.library_recent_content_padding;
public static int library_recent_text_progress_size = R.dimen.library_recent_text_progress_size;
public static int library_recent_text_progress_padding_top = R.dimen.library_recent_text_progress_padding_top;
public static int library_recent_text_in_progress_size = R.dimen.library_recent_text_in_progress_size;


//daily
    public static int daily_title_padding_vertical = R.dimen.daily_title_padding_vertical;
public static int daily_item_padding_horizontal = R.dimen.daily_item_padding_horizontal;
public static int daily_item_image_round = R.dimen.daily_item_image_round;
public static int daily_item_margin_vertical = R.dimen.daily_item_margin_vertical;
public static int daily_item_margin_horizontal = R.dimen.daily_item_margin_horizontal;
public static int daily_item_month_text_size = R.dimen.daily_item_month_text_size;
public static int daily_item_month_vertical_padding = R.dimen.daily_item_month_vertical_padding;
public static int daily_item_month_horizontal_padding = R.dimen.daily_item_month_horizontal_padding;
public static int daily_item_calender_padding = R.dimen.daily_item_calender_padding;
public static int daily_item_calender_width = R.dimen.daily_item_calender_width;
public static int daily_item_calender_height = R.dimen.daily_item_calender_height;
public static int daily_item_calender_text_padding_bottom = R.dimen.daily_item_calender_text_padding_bottom;
public static int daily_item_calender_text_size = R.dimen.daily_item_calender_text_size;
public static int daily_item_progress_padding = R.dimen.daily_item_progress_padding;
public static int daily_today_round = R.dimen.daily_today_round;
public static int daily_today_padding_top = R.dimen.daily_today_padding_top;
public static int daily_today_padding_bottom = R.dimen.daily_today_padding_bottom;
public static int daily_today_height = R.dimen.daily_today_height;
public static int daily_today_content_padding_horizontal = R.dimen.daily_today_content_padding_horizontal;
public static int daily_today_content_padding_top = R.dimen.daily_today_content_padding_top;
public static int daily_today_image_width = R.dimen.daily_today_image_width;
public static int daily_today_image_round = R.dimen.daily_today_image_round;
public static int daily_today_image_padding = R.dimen.daily_today_image_padding;
public static int daily_today_month_width = R.dimen.daily_today_month_width;
public static int daily_today_month_height = R.dimen.daily_today_month_height;
public static int daily_today_month_text_size = R.dimen.daily_today_month_text_size;
public static int daily_today_month_padding_start = R.dimen.daily_today_month_padding_start;
public static int daily_today_month_padding_top = R.dimen.daily_today_month_padding_top;
public static int daily_today_day_text_size = R.dimen.daily_today_day_text_size;
public static int daily_today_day_padding_top = R.dimen.daily_today_day_padding_top;
public static int daily_today_snow_width = R.dimen.daily_today_snow_width;
public static int daily_today_snow_height = R.dimen.daily_today_snow_height;

//collection head
    public static int collection_detail_head_height = R.dimen.collection_detail_head_height;
/**
 * collection_detail_head_image_blur is resolved like every other dimension id, so its result
 * scales with density when the resource is declared in dp: 8dp gives 16 px at density 2.0 and 24
 * px at 3.0. Code that reads it receives that pixel number.
 */
public static int collection_detail_head_image_blur = R.dimen.collection_detail_head_image_blur;
public static int collection_detail_head_nest_height = R.dimen.collection_detail_head_nest_height;
public static int collection_detail_head_nest_padding_top = R.dimen.collection_detail_head_nest_padding_top;
public static int collection_detail_head_text_max_width = R.dimen.collection_detail_head_text_max_width;
/**
 * collection_detail_head_text_max_size and collection_detail_head_text_min_size are two
 * independent ids as far as this class goes. That the max value is not below the min value holds
 * only if the dimens resources make it so.
 */
public static int collection_detail_head_text_max_size = R.dimen.collection_detail_head_text_max_size;
public static int collection_detail_head_text_min_size = R.dimen.collection_detail_head_text_min_size;
public static int collection_detail_head_text_padding_top = R.dimen.collection_detail_head_text_padding_top;
public static int collection_detail_head_text_padding_bottom = R.dimen.collection_detail_head_text_padding_bottom;
public static int collection_detail_head_text_padding_start = R.dimen.collection_detail_head_text_padding_start;

//collection detail
    public static int collection_detail_page_round = R.dimen.collection_detail_page_round;
public static int collection_detail_page_padding_top = R.dimen.collection_detail_page_padding_top;
public static int collection_detail_page_padding_bottom = R.dimen.collection_detail_page_padding_bottom;
public static int collection_detail_item_margin_horizontal = R.dimen.collection_detail_item_margin_horizontal;
public static int collection_detail_item_image_padding = R.dimen.collection_detail_item_image_padding;
public static int collection_detail_item_padding = R.dimen.collection_detail_item_padding;
public static int collection_detail_item_image_round = R.dimen.collection_detail_item_image_round;
public static int collection_detail_item_progress_padding = R.dimen.collection_detail_item_progress_padding;
public static int collection_detail_item_corner_free_width = R.dimen.collection_detail_item_corner_free_width;
public static int collection_detail_item_corner_free_height = R.dimen.collection_detail_item_corner_free_height;
public static int collection_detail_item_corner_free_vertical_padding = R.dimen.collection_detail_item_corner_free_vertical_padding;
public static int collection_detail_unlock_button_round = R.dimen.collection_detail_unlock_button_round;
public static int collection_detail_unlock_button_margin_bottom = R.dimen.collection_detail_unlock_button_margin_bottom;
public static int collection_detail_unlock_button_margin_horizontal = R.dimen.collection_detail_unlock_button_margin_horizontal;
public static int collection_detail_unlock_button_padding_vertical = R.dimen.collection_detail_unlock_button_padding_vertical;
public static int collection_detail_unlock_button_icon_size = R.dimen.collection_detail_unlock_button_icon_size;
public static int collection_detail_unlock_button_text_size = R.dimen.collection_detail_unlock_button_text_size;
public static int collection_detail_unlock_button_coins_text_size = R.dimen.collection_detail_unlock_button_coins_text_size;
public static int collection_detail_unlock_button_text_padding_left = R.dimen.collection_detail_unlock_button_text_padding_left;
public static int collection_detail_unlock_button_text_padding_top = R.dimen.collection_detail_unlock_button_text_padding_top;

//collection
    public static int collection_page_padding_bottom = R.dimen.collection_page_padding_bottom;
/**
 * The collection fields come from the same R.dimen class as the collection detail fields, but
 * every name differs. Editing one resource value therefore reaches only the field that names that
 * entry.
 */
public static int collection_title_padding_top = R.dimen.collection_title_padding_top;
public static int collection_title_padding_bottom = R.dimen.collection_title_padding_bottom;
public static int collection_title_padding_start = R.dimen.collection_title_padding_start;
public static int collection_item_height = R.dimen.collection_item_height;
public static int collection_item_round = R.dimen.collection_item_round;
public static int collection_item_padding = R.dimen.collection_item_padding;
public static int collection_item_lock_width = R.dimen.collection_item_lock_width;
public static int collection_item_lock_height = R.dimen.collection_item_lock_height;
public static int collection_item_lock_padding = R.dimen.collection_item_lock_padding;
public static int collection_item_num_icon_size = R.dimen.collection_item_num_icon_size;
public static int collection_item_num_text_size = R.dimen.collection_item_num_text_size;
public static int collection_item_num_name_text_size = R.dimen.collection_item_num_name_text_size;
public static int collection_item_num_padding_top = R.dimen.collection_item_num_padding_top;

//my collection
    public static int my_tab_text_padding_vertical = R.dimen.my_tab_text_padding_vertical;
/**
 * Text sizes declared in sp follow the user's font scale, while those declared in dp do not. For
 * example, 14sp at density 2.0 with font scale 1.3 resolves through getDimension to 36.4f and
 * through getDimensionPixelSize to 36.
 */
public static int my_tab_text_padding_horizontal = R.dimen.my_tab_text_padding_horizontal;
public static int my_tab_text_size = R.dimen.my_tab_text_size;
public static int my_tab_horizontal_margin = R.dimen.my_tab_horizontal_margin;
public static int my_tab_top_margin = R.dimen.my_tab_top_margin;
public static int my_tab_bottom_margin = R.dimen.my_tab_bottom_margin;
public static int my_tab_round = R.dimen.my_tab_round;
public static int my_tab_padding = R.dimen.my_tab_padding;
public static int my_collection_page_padding_bottom = R.dimen.my_collection_page_padding_bottom;

public static int my_progress_item_padding = R.dimen.my_progress_item_padding;
public static int my_progress_item_image_padding = R.dimen.my_progress_item_image_padding;
public static int my_progress_item_margin_horizontal = R.dimen.my_progress_item_margin_horizontal;
public static int my_progress_item_image_round = R.dimen.my_progress_item_image_round;
public static int my_progress_item_progress_padding = R.dimen.my_progress_item_progress_padding;

public static int my_empty_icon_width = R.dimen.my_empty_icon_width;
public static int my_empty_icon_height = R.dimen.my_empty_icon_height;
public static int my_empty_text_size = R.dimen.my_empty_text_size;
public static int my_empty_text_padding_top = R.dimen.my_empty_text_padding_top;
public static int my_empty_text_max_width = R.dimen.my_empty_text_max_width;
public static int my_empty_button_padding_top = R.dimen.my_empty_button_padding_top;
public static int my_empty_button_padding_horizontal = R.dimen.my_empty_button_padding_horizontal;

//select
    public static int select_title_text_size = R.dimen.select_title_text_size;
public static int select_wheel_focus_text_size = R.dimen.select_wheel_focus_text_size;
public static int select_wheel_unfocus_text_size = R.dimen.select_wheel_unfocus_text_size;
public static int select_wheel_item_height = R.dimen.select_wheel_item_height;
public static int select_wheel_item_width = R.dimen.select_wheel_item_width;
public static int select_wheel_padding_top = R.dimen.select_wheel_padding_top;
public static int select_wheel_padding_bottom = R.dimen.select_wheel_padding_bottom;
public static int select_wheel_focus_text_offset = R.dimen.select_wheel_focus_text_offset;
public static int select_wheel_focus_piece_text_padding_bottom = R.dimen.select_wheel_focus_piece_text_padding_bottom;
public static int select_wheel_focus_piece_text_size = R.dimen.select_wheel_focus_piece_text_size;
public static int select_wheel_focus_piece_round = R.dimen.select_wheel_focus_piece_round;

public static int select_bottom_round = R.dimen.select_bottom_round;
public static int select_bottom_button_height = R.dimen.select_bottom_button_height;
public static int select_bottom_button_padding_bottom = R.dimen.select_bottom_button_padding_bottom;
public static int select_bottom_button_text_size = R.dimen.select_bottom_button_text_size;

public static int select_progress_padding = R.dimen.select_progress_padding;
public static int select_reward_item_padding = R.dimen.select_reward_item_padding;
public static int select_reward_padding_horizontal = R.dimen.select_reward_padding_horizontal;
public static int select_reward_padding_vertical = R.dimen.select_reward_padding_vertical;
public static int select_reward_round = R.dimen.select_reward_round;
public static int select_reward_text_size = R.dimen.select_reward_text_size;
public static int select_reward_text_max_width = R.dimen.select_reward_text_max_width;
public static int select_reward_icon_size = R.dimen.select_reward_icon_size;
public static int select_reward_icon_text_size = R.dimen.select_reward_icon_text_size;

public static int select_save_share_padding = R.dimen.select_save_share_padding;
public static int select_save_share_size = R.dimen.select_save_share_size;

//complete
    public static int complete_frame_padding = R.dimen.complete_frame_padding;
/**
 * The complete watermark fields and the share save dialog watermark fields are separate entries.
 * logo_wartermask_width and logo_wartermask_height further down form a third pair of their own, so
 * the three can be sized independently.
 */
public static int complete_decor_height = R.dimen.complete_decor_height;
public static int complete_decor_width = R.dimen.complete_decor_width;
public static int complete_more_puzzle_button_padding_bottom = R.dimen.complete_more_puzzle_button_padding_bottom;
public static int complete_watermark_padding = R.dimen.complete_watermark_padding;
public static int complete_watermark_size = R.dimen.complete_watermark_size;
public static int complete_share_save_size = R.dimen.complete_share_save_size;
public static int complete_share_save_padding_top = R.dimen.complete_share_save_padding_top;
public static int complete_share_save_padding_horizontal = R.dimen.complete_share_save_padding_horizontal;
public static int complete_share_save_text_padding_top = R.dimen.complete_share_save_text_padding_top;
public static int complete_share_save_text_size = R.dimen.complete_share_save_text_size;

//drag game
    public static int play_content_padding_horizontal = R.dimen.play_content_padding_horizontal;
/**
 * play_piece_drag_join_distance and the other drag values here are ids. To compare a touch
 * movement in pixels against one, resolve it first, because the id itself is an unrelated integer
 * and comparing against it directly gives no meaningful result.
 */
public static int play_finished_image_frame_padding = R.dimen.play_finished_image_frame_padding;
public static int play_piece_list_item_size = R.dimen.play_piece_list_item_size;
public static int play_piece_list_item_horizontal_padding = R.dimen.play_piece_list_item_horizontal_padding;
public static int play_piece_list_item_vertical_padding = R.dimen.play_piece_list_item_vertical_padding;
public static int play_piece_drag_item_bounds_inset = R.dimen.play_piece_drag_item_bounds_inset;
public static int play_piece_drag_join_distance = R.dimen.play_piece_drag_join_distance;
public static int play_piece_drag_anti_shake_padding = R.dimen.play_piece_drag_anti_shake_padding;
public static int play_piece_drag_top_limit_padding = R.dimen.play_piece_drag_top_limit_padding;


//top bar
    public static int top_bar_height = R.dimen.top_bar_height;
/**
 * top_bar_height and top_bar_padding share their label with the play tips obtain and play top bar
 * fields. The label is not a namespace: every field is reached as DimenIds followed by its own
 * name.
 */
public static int top_bar_padding = R.dimen.top_bar_padding;
public static int play_tips_obtain_big_size = R.dimen.play_tips_obtain_big_size;
public static int play_tips_obtain_icon_size = R.dimen.play_tips_obtain_icon_size;
public static int play_tips_obtain_big_num_size = R.dimen.play_tips_obtain_big_num_size;
public static int play_tips_obtain_big_num_end = R.dimen.play_tips_obtain_big_num_end;
public static int play_tips_obtain_big_num_top = R.dimen.play_tips_obtain_big_num_top;
public static int play_tips_obtain_big_num_text_size = R.dimen.play_tips_obtain_big_num_text_size;
public static int play_top_bar_item_size = R.dimen.play_top_bar_item_size;
public static int play_top_bar_item_padding = R.dimen.play_top_bar_item_padding;
public static int play_top_bar_item_tips_ad_size = R.dimen.play_top_bar_item_tips_ad_size;
public static int play_top_bar_tips_width = R.dimen.play_top_bar_tips_width;
public static int play_top_bar_tips_padding_end = R.dimen.play_top_bar_tips_padding_end;

public static int play_top_bar_tips_num_height = R.dimen.play_top_bar_tips_num_height;
public static int play_top_bar_tips_num_padding_start = R.dimen.play_top_bar_tips_num_padding_start;
public static int play_top_bar_tips_num_round = R.dimen.play_top_bar_tips_num_round;
public static int play_top_bar_tips_num_min_width = R.dimen.play_top_bar_tips_num_min_width;
public static int play_top_bar_tips_num_text_size = R.dimen.play_top_bar_tips_num_text_size;
public static int play_top_bar_tips_num_text_padding_horizontal = R.dimen.play_top_bar_tips_num_text_padding_horizontal;

//play theme
    public static int play_theme_content_padding = R.dimen.play_theme_content_padding;
/**
 * play_theme_item_size and play_theme_item_checked_size name two entries, so their values are
 * edited independently in the resources.
 */
public static int play_theme_item_padding = R.dimen.play_theme_item_padding;
public static int play_theme_item_border_width = R.dimen.play_theme_item_border_width;
public static int play_theme_picker_round = R.dimen.play_theme_picker_round;
public static int play_theme_picker_width = R.dimen.play_theme_picker_width;
public static int play_theme_picker_padding_top = R.dimen.play_theme_picker_padding_top;
public static int play_theme_item_size = R.dimen.play_theme_item_size;
public static int play_theme_item_checked_size = R.dimen.play_theme_item_checked_size;
public static int play_theme_item_image_size = R.dimen.play_theme_item_image_size;

//play viewer
    public static int play_viewer_round = R.dimen.play_viewer_round;
public static int play_viewer_padding_top = R.dimen.play_viewer_padding_top;
public static int play_viewer_size = R.dimen.play_viewer_size;
public static int play_viewer_image_padding = R.dimen.play_viewer_image_padding;
public static int play_viewer_image_round = R.dimen.play_viewer_image_round;
public static int play_viewer_close_size = R.dimen.play_viewer_close_size;
public static int play_viewer_close_icon_size = R.dimen.play_viewer_close_icon_size;

//tool tip
    public static int play_tips_anim_box_size = R.dimen.play_tips_anim_box_size;
public static int play_tips_anim_border_size = R.dimen.play_tips_anim_border_size;
public static int play_tips_anim_border_round = R.dimen.play_tips_anim_border_round;
public static int play_tips_anim_num_size = R.dimen.play_tips_anim_num_size;
public static int play_tips_anim_icon_size = R.dimen.play_tips_anim_icon_size;
public static int play_tips_anim_icon_margin = R.dimen.play_tips_anim_icon_margin;
public static int play_tips_anim_progress_size = R.dimen.play_tips_anim_progress_size;
public static int play_tips_anim_progress_icon_size = R.dimen.play_tips_anim_progress_icon_size;
public static int play_tips_anim_progress_video_width = R.dimen.play_tips_anim_progress_video_width;
public static int play_tips_anim_progress_video_height = R.dimen.play_tips_anim_progress_video_height;
/**
 * For a small value such as this stroke width, the resolving method decides the result: 1.4 px
 * comes back as 1 from getDimensionPixelSize and as 1.4f from getDimension.
 */
public static int play_tips_anim_progress_stroke_width = R.dimen.play_tips_anim_progress_stroke_width;
public static int play_tips_anim_progress_stroke_round = R.dimen.play_tips_anim_progress_stroke_round;
public static int play_tips_anim_start = R.dimen.play_tips_anim_start;
public static int play_tips_anim_padding_top = R.dimen.play_tips_anim_padding_top;

//coins layout
    public static int coins_layout_text_size = R.dimen.coins_layout_text_size;
public static int coins_layout_icon_size = R.dimen.coins_layout_icon_size;
public static int coins_layout_icon_add_size = R.dimen.coins_layout_icon_add_size;
public static int coins_layout_height = R.dimen.coins_layout_height;
public static int coins_layout_content_height = R.dimen.coins_layout_content_height;
public static int coins_layout_item_margin = R.dimen.coins_layout_item_margin;
public static int coins_layout_content_padding_vertical = R.dimen.coins_layout_content_padding_vertical;
public static int coins_explode_small_min_size = R.dimen.coins_explode_small_min_size;
/**
 * coins_explode_small_min_size and coins_explode_small_max_size hold ids, so comparing these two
 * fields compares the numbers the build gave the resources, not the sizes. To check which size is
 * larger, resolve both through Resources first.
 */
public static int coins_explode_small_max_size = R.dimen.coins_explode_small_max_size;
public static int coins_explode_icon_big_size = R.dimen.coins_explode_icon_big_size;
public static int coins_explode_icon_small_size = R.dimen.coins_explode_icon_small_size;

//progress layout
    public static int progress_layout_text_size = R.dimen.progress_layout_text_size;
public static int progress_layout_finished_icon_size = R.dimen.progress_layout_finished_icon_size;
public static int progress_layout_round_top_start_size = R.dimen.progress_layout_round_top_start_size;
public static int progress_layout_round_bottom_end_size = R.dimen.progress_layout_round_bottom_end_size;
public static int progress_layout_padding_horizontal = R.dimen.progress_layout_padding_horizontal;
public static int progress_layout_padding_vertical = R.dimen.progress_layout_padding_vertical;
public static int progress_layout_min_width = R.dimen.progress_layout_min_width;

//watermark
    public static int logo_wartermask_width = R.dimen.logo_wartermask_width;
public static int logo_wartermask_height = R.dimen.logo_wartermask_height;

//setting
    public static int setting_title_text_size = R.dimen.setting_title_text_size;
/**
 * setting_title_text_size uses a different prefix from the settings_ fields after it. Callers must
 * use each name exactly as declared, because fields are matched character for character.
 */
public static int settings_head_height = R.dimen.settings_head_height;
public static int settings_item_height = R.dimen.settings_item_height;
public static int settings_item_icon_size = R.dimen.settings_item_icon_size;
public static int settings_item_padding = R.dimen.settings_item_padding;
public static int settings_item_padding_horizontal = R.dimen.settings_item_padding_horizontal;
public static int settings_item_title_start = R.dimen.settings_item_title_start;
public static int settings_item_text_size = R.dimen.settings_item_text_size;
public static int settings_item_switch_height = R.dimen.settings_item_switch_height;
public static int settings_item_switch_width = R.dimen.settings_item_switch_width;
public static int settings_item_switch_stroke_width = R.dimen.settings_item_switch_stroke_width;
public static int settings_item_switch_text_size = R.dimen.settings_item_switch_text_size;
public static int settings_item_version_text_size = R.dimen.settings_item_version_text_size;
public static int settings_item_version_margin_bottom = R.dimen.settings_item_version_margin_bottom;
public static int settings_item_version_margin_top = R.dimen.settings_item_version_margin_top;
public static int settings_round = R.dimen.settings_round;
public static int settings_item_content_padding_horizontal = R.dimen.settings_item_content_padding_horizontal;
/**
 * main_top_bg_height is the last field and sits under the setting label without sharing its
 * prefix. Its position has no effect on its value or on when it is set, because all fields are set
 * in the same class initialization.
 */
public static int main_top_bg_height = R.dimen.main_top_bg_height;

}
