/*
 * Static, non-final integer IDs for string resources, covering screen text, dialog and billing
 * messages, month names and service configuration keys. All values are distinct, and declaration
 * order does not follow numeric order: app_name, declared first, is 2131951652, while
 * ad_not_loaded below it is 2131951645.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class StringIds {

    public static int app_name = 2131951652;

    /**
     * The billing messages form failed and successful pairs with consecutive IDs, ending 718
     * through 723.
     */
    public static int ad_not_loaded = 2131951645;
    public static int billing_purchase_failed = 2131951718;
    public static int billing_purchase_successful = 2131951719;
    public static int billing_restore_failed = 2131951720;
    public static int billing_restore_success = 2131951721;
    public static int billing_subs_failed = 2131951722;
    public static int billing_subs_successful = 2131951723;
    public static int cancel = 2131951746;

    public static int claim = 2131951750;
    public static int claim_x3 = 2131951751;
    public static int collection_unlock = 2131951756;
    public static int collection_unlock_not_enough_coins_tips = 2131951757;
    public static int collection_unlock_tips = 2131951758;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951759;
    public static int complete_reward_title = 2131951803;
    public static int continue_text = 2131951806;
    public static int daily_bonus = 2131951812;
    public static int delete = 2131951818;
    public static int delete_text = 2131951819;
    public static int error_retry = 2131951846;
    public static int exit_app_tips = 2131951847;
    /**
     * The sender, key, app, bucket and project entries hold only the IDs of string resources; the
     * configured text itself is not in this class.
     */
    public static int gcm_defaultSenderId = 2131951914;
    public static int google_api_key = 2131951915;
    public static int google_app_id = 2131951916;
    public static int google_crash_reporting_api_key = 2131951917;
    public static int google_storage_bucket = 2131951918;
    public static int home_tab_collection = 2131951922;
    public static int home_tab_daily = 2131951923;
    public static int home_tab_library = 2131951924;
    public static int home_tab_my = 2131951925;
    public static int load_error_tips = 2131951946;
    /**
     * no_more_data (2131952206) is declared next to the months but lies well above them
     * numerically.
     */
    public static int no_more_data = 2131952206;
    /**
     * Month IDs follow the text order of their names, so month_1, month_10, month_11 and month_12
     * take the first four values (ending 119 to 122) and month_2 is month_1 plus 4, not plus 1;
     * the ID for month n cannot be found by adding n minus one to month_1.
     */
    public static int month_1 = 2131952119;
    public static int month_10 = 2131952120;
    public static int month_11 = 2131952121;
    public static int month_12 = 2131952122;
    public static int month_2 = 2131952123;
    public static int month_3 = 2131952124;
    public static int month_4 = 2131952125;
    public static int month_5 = 2131952126;
    public static int month_6 = 2131952127;
    public static int month_7 = 2131952128;
    public static int month_8 = 2131952129;
    public static int month_9 = 2131952130;
    public static int more_puzzle = 2131952131;
    /**
     * The my_ entries run from 2131952189 to 2131952197 without gaps, in declaration order.
     */
    public static int my_collections = 2131952189;
    public static int my_empty_button_collection = 2131952190;
    public static int my_empty_button_puzzle = 2131952191;
    public static int my_empty_collections = 2131952192;
    public static int my_empty_finished = 2131952193;
    public static int my_empty_in_progress = 2131952194;
    public static int my_finished = 2131952195;
    public static int my_in_progress = 2131952196;
    public static int my_title = 2131952197;
    public static int piece = 2131952232;
    public static int play = 2131952233;

    /**
     * project_id (ending 236) sits between play (233) and the rate_us entries (240 onward).
     */
    public static int project_id = 2131952236;

    public static int rate_us_msg = 2131952240;
    public static int rate_us_score_tips = 2131952241;
    public static int rate_us_title = 2131952242;
    public static int remove_watermark = 2131952243;
    public static int remove_watermark_success = 2131952244;
    public static int restart = 2131952245;
    public static int retry = 2131952246;
    public static int reward_coins_dialog_button_text = 2131952247;
    public static int reward_coins_dialog_text = 2131952248;
    public static int reward_coins_dialog_title = 2131952249;
    public static int save = 2131952257;
    public static int save_image_fail = 2131952258;
    public static int save_image_success = 2131952259;
    public static int share = 2131952277;
    public static int share_fail = 2131952278;
    public static int share_success = 2131952279;
    /**
     * The select_ IDs (ending 264 to 267) are lower than the share_ IDs declared just above them
     * (277 to 279).
     */
    public static int select_confirm_text = 2131952264;
    public static int select_piece = 2131952265;
    public static int select_reward = 2131952266;
    public static int select_start_new = 2131952267;
    /**
     * Settings IDs are consecutive, ending 269 to 276, just below share at 277.
     */
    public static int settings = 2131952269;
    public static int settings_privacy = 2131952270;
    public static int settings_rate_us = 2131952271;
    public static int settings_service = 2131952272;
    public static int settings_share = 2131952273;
    public static int settings_share_text = 2131952274;
    public static int settings_sound = 2131952275;
    public static int settings_vibrate = 2131952276;
    public static int text_oops = 2131952306;
}
