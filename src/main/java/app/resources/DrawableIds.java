/*
 * Static integer IDs for drawable resources, grouped by name prefix under short section comments.
 * Each is a public static int that is not final, so its value is read at runtime rather than
 * inlined, and any code can overwrite it. No two fields share a value, and every value is written
 * out explicitly, so declaration order has no effect on any ID.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class DrawableIds {

    public static int splash_bg = 2131231796;
    public static int splash_screen_logo = 2131231797;

    //ic
    public static int ic_launcher_background = 2131231292;
    public static int ic_launcher_foreground = 2131231293;

    /**
     * The icon IDs run in one unbroken sequence from 2131231307 to 2131231341, in the same order
     * as these declarations.
     */
    public static int icon_back_circle = 2131231307;
    public static int icon_back_circle_white = 2131231308;
    public static int icon_black_transparent = 2131231309;
    public static int icon_calender = 2131231310;
    public static int icon_close = 2131231311;
    public static int icon_coins_add = 2131231312;
    public static int icon_coins_big = 2131231313;
    public static int icon_coins_small = 2131231314;
    /**
     * Each tab icon has a _normal and a _selected form, and the selected ID is always the normal
     * ID plus one; this class holds no mapping between them, so choosing the form for a state
     * happens elsewhere.
     */
    public static int icon_collection_normal = 2131231315;
    public static int icon_collection_selected = 2131231316;
    public static int icon_daily_normal = 2131231317;
    public static int icon_daily_selected = 2131231318;
    public static int icon_library_normal = 2131231319;
    public static int icon_library_selected = 2131231320;
    public static int icon_my_normal = 2131231321;
    public static int icon_my_selected = 2131231322;
    public static int icon_privacy = 2131231323;
    /**
     * The number in each reward icon name appears only in the name; the IDs are separate values
     * ending 324 through 329, in declaration order.
     */
    public static int icon_reward_05 = 2131231324;
    public static int icon_reward_10 = 2131231325;
    public static int icon_reward_15 = 2131231326;
    public static int icon_reward_25 = 2131231327;
    public static int icon_reward_40 = 2131231328;
    public static int icon_reward_75 = 2131231329;
    public static int icon_save = 2131231330;
    public static int icon_service = 2131231331;
    public static int icon_setting = 2131231332;
    public static int icon_setting_rate = 2131231333;
    public static int icon_setting_share = 2131231334;
    public static int icon_share = 2131231335;
    public static int icon_sound = 2131231336;
    public static int icon_vibrate = 2131231337;
    public static int icon_watch_ad_pink = 2131231338;
    public static int icon_watch_ad_white = 2131231339;
    public static int icon_watch_ads = 2131231340;
    public static int icon_watermark = 2131231341;

    //corner
    public static int corner_type_free = 2131231126;
    public static int corner_type_new = 2131231127;

    //guide
    public static int guide_finger_click = 2131231250;
    public static int guide_finger_normal = 2131231251;

    //place_holder
    public static int place_holder_banner = 2131231707;
    public static int place_holder_item = 2131231708;

    //others
    public static int logo_watermask = 2131231361;
    public static int main_top_bg = 2131231370;
    /**
     * collcection_placeholder keeps its spelling as declared and holds the lowest value in the
     * class, 2131231076, one below collection_lock.
     */
    public static int collcection_placeholder = 2131231076;
    public static int collection_lock = 2131231077;
    public static int collection_pic_icon = 2131231078;

    //empty
    public static int empty_collection = 2131231149;
    public static int empty_jigsaw = 2131231150;


    //jigsaw
    public static int jigsaw_mask_100 = 2131231354;
    public static int jigsaw_mask_144 = 2131231355;
    public static int jigsaw_mask_225 = 2131231356;
    public static int jigsaw_mask_36 = 2131231357;
    public static int jigsaw_mask_400 = 2131231358;
    public static int jigsaw_mask_64 = 2131231359;

    //daily
    public static int daily_today_calender = 2131231129;
    public static int daily_today_top_snow = 2131231130;

    //library
    public static int library_recent_start = 2131231360;

    //play
    public static int play_bg_4 = 2131231710;
    public static int play_bg_5 = 2131231711;
    public static int play_bg_6 = 2131231712;
    public static int play_effect_star = 2131231713;
    public static int play_finished_frame = 2131231714;
    public static int play_icon_border_dark_normal = 2131231715;
    public static int play_icon_border_dark_selected = 2131231716;
    public static int play_icon_border_normal = 2131231717;
    public static int play_icon_border_selected = 2131231718;
    public static int play_icon_clear_dark_normal = 2131231719;
    public static int play_icon_clear_dark_selected = 2131231720;
    public static int play_icon_clear_normal = 2131231721;
    /**
     * Declared before play_icon_clear_selected yet one higher (ending 723 against 722); swapping
     * the two lines changes no value, because each is explicit.
     */
    public static int play_icon_clear_white_normal = 2131231723;
    public static int play_icon_clear_selected = 2131231722;
    public static int play_icon_theme_dark_normal = 2131231724;
    public static int play_icon_theme_dark_selected = 2131231725;
    public static int play_icon_theme_normal = 2131231726;
    public static int play_icon_theme_selected = 2131231727;
    public static int play_icon_tips = 2131231728;
    public static int play_icon_tips_ad = 2131231729;
    /**
     * Placed among the view icons but numbered after the theme checks, at 2131231745, the top of
     * the play range.
     */
    public static int play_tips_icon_big = 2131231745;
    public static int play_icon_view_dark_normal = 2131231730;
    public static int play_icon_view_dark_selected = 2131231731;
    public static int play_icon_view_normal = 2131231732;
    public static int play_icon_view_selected = 2131231733;
    public static int play_icon_viewer_close_black = 2131231734;
    public static int play_icon_viewer_close_white = 2131231735;

    /**
     * Themes 1 to 6 are consecutive, so theme n equals play_theme_1 plus n minus one; for example,
     * theme 4 is 2131231736 + 3 = 2131231739.
     */
    public static int play_theme_1 = 2131231736;
    public static int play_theme_2 = 2131231737;
    public static int play_theme_3 = 2131231738;
    public static int play_theme_4 = 2131231739;
    public static int play_theme_5 = 2131231740;
    public static int play_theme_6 = 2131231741;
    public static int play_theme_check_black = 2131231742;
    public static int play_theme_check_pink = 2131231743;
    public static int play_theme_check_white = 2131231744;
    /**
     * This is the lowest play ID, 2131231709, one below play_bg_4.
     */
    public static int play_ads_tips_2x = 2131231709;

    //finished
    public static int finished_jigsaw = 2131231247;

    //progress
    public static int progress_finished = 2131231764;

    //complete
    public static int complete_decor = 2131231121;
    public static int complete_save = 2131231122;
    public static int complete_share = 2131231123;

    //pull_to_refresh
    public static int compose_views_refresh_arrow = 2131231124;
    public static int compose_views_refresh_loading = 2131231125;

    //others
    public static int home_nav_bg = 2131231252;

    //reward
    public static int reward_coins_image = 2131231769;

    /**
     * The two rate-us dialog images (ending 765 and 766) sit numerically between progress_finished
     * (764) and the rate-us stars (767 and 768).
     */
    public static int rate_us_dialog_app_icon = 2131231765;
    public static int rate_us_dialog_top_bg = 2131231766;

    public static int select_confirm_dialog_image = 2131231770;

    //rate_us
    public static int rate_us_star_normal = 2131231767;
    public static int rate_us_star_selected = 2131231768;
}
