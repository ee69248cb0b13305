package cn.com.jallatec.module_base;

/**
 * This file is an excerpt of the generated resource index class. It holds the nested
 * classes for string, style, styleable and xml resource identifiers. The rest of the
 * class, in other files, holds the remaining resource groups.
 */
public final class R {

  public static final class style {
    public static int AppTheme_Button = 2132082701;

    public static int AppTheme_Button_Small2 = 2132082702;

    public static int FullScreen = 2132082991;

    public static int Remote_Progress = 2132083048;

    public static int Theme_ATLAS = 2132083408;

    public static int Theme_router = 2132083519;

    public static int dialogAnim = 2132084066;

    private style() {}
  }

  public static final class string {
    public static int minutes_ago = 2132018753;

    public static int mobile_does_not_exist = 2132018754;

    public static int mobile_exists = 2132018755;

    public static int mobile_tip = 2132018756;

    public static int model = 2132018757;

    public static int modify_pin_code = 2132018758;

    public static int moment_delete_tips_1 = 2132018759;

    public static int moment_delete_tips_2 = 2132018760;

    public static int moments_description_hit = 2132018761;

    public static int monthly_transaction_limit = 2132018763;

    public static int most_recent_contact = 2132018764;

    public static int msg_no_camera_easy_photos = 2132018769;

    public static int mutuals = 2132018836;

    public static int my_account = 2132018837;

    public static int my_activities = 2132018838;

    public static int my_location = 2132018839;

    public static int my_message = 2132018840;

    public static int my_music = 2132018841;

    public static int my_order = 2132018842;

    public static int my_points = 2132018843;

    public static int my_schedule = 2132018844;

    public static int my_schedule_tips = 2132018845;

    public static int my_wallet = 2132018846;

    public static int my_watch = 2132018847;

    public static int my_watch_faq = 2132018848;

    public static int name = 2132018849;

    public static int national = 2132018850;

    public static int network_request_failed = 2132018855;

    public static int new_products = 2132018857;

    public static int new_version = 2132018858;

    public static int new_version_found = 2132018859;

    public static int next = 2132018860;

    public static int next_step = 2132018861;

    public static int nickname = 2132018862;

    public static int no_collection = 2132018863;

    public static int no_comments = 2132018864;

    public static int no_comments_yet = 2132018865;

    public static int no_data = 2132018866;

    public static int no_data_was_obtained = 2132018867;

    public static int no_event = 2132018869;

    public static int no_fans = 2132018870;

    public static int no_fence = 2132018871;

    public static int no_followings = 2132018872;

    public static int no_liked = 2132018873;

    public static int no_login_nick = 2132018874;

    public static int no_mentions = 2132018875;

    public static int no_message = 2132018876;

    public static int no_notice = 2132018877;

    public static int no_photos_easy_photos = 2132018878;

    public static int no_profile = 2132018880;

    public static int no_purchases = 2132018881;

    public static int no_question_found = 2132018882;

    public static int no_result = 2132018884;

    public static int no_reviews = 2132018885;

    public static int no_save_cancel = 2132018886;

    public static int no_select_product = 2132018887;

    public static int no_trip_record = 2132018888;

    public static int no_trip_record_ability = 2132018889;

    public static int no_user_found = 2132018890;

    public static int no_vehicle = 2132018891;

    public static int no_vehicle_report = 2132018892;

    public static int no_videos_easy_photos = 2132018893;

    public static int no_wallet_account = 2132018894;

    public static int not_new_version = 2132018895;

    public static int not_response_note = 2132018896;

    public static int notification_message = 2132018897;

    public static int notification_setting = 2132018898;

    public static int ok = 2132018899;

    public static int one_stop_repair_centres = 2132018900;

    public static int ongoing = 2132018901;

    public static int online_banking = 2132018902;

    public static int only_wifi = 2132018903;

    public static int open_bt = 2132018904;

    public static int open_now = 2132018905;

    public static int open_trunk = 2132018906;

    public static int option = 2132018907;

    public static int options = 2132018908;

    public static int options_template = 2132018909;

    public static int or = 2132018910;

    public static int order_confirmation = 2132018911;

    public static int order_details = 2132018912;

    public static int order_information = 2132018913;

    public static int order_more = 2132018914;

    public static int order_number = 2132018915;

    public static int order_state_after_sales = 2132018916;

    public static int order_state_cancelled = 2132018917;

    public static int order_state_recharging = 2132018918;

    public static int order_state_refunded = 2132018919;

    public static int order_state_refunding = 2132018920;

    public static int order_state_successful = 2132018921;

    public static int order_state_to_be_delivered = 2132018922;

    public static int order_state_to_be_received = 2132018923;

    public static int order_state_waiting_pay = 2132018924;

    public static int order_state_waiting_pay_time = 2132018925;

    public static int order_subtotal = 2132018926;

    public static int order_time = 2132018927;

    public static int original_easy_photos = 2132018933;

    public static int other_dealers = 2132018934;

    public static int p_closed = 2132018935;

    public static int p_open = 2132018936;

    public static int parking_lot = 2132018937;

    public static int parking_time = 2132018938;

    public static int passport_tip = 2132018939;

    public static int pay = 2132018945;

    public static int pay_failed = 2132018946;

    public static int pay_immediately = 2132018947;

    public static int pay_now = 2132018948;

    public static int pay_points = 2132018949;

    public static int pay_price = 2132018950;

    public static int pay_success = 2132018951;

    public static int payable = 2132018952;

    public static int paying_to = 2132018953;

    public static int payment_agreement = 2132018954;

    public static int payment_amount = 2132018955;

    public static int payment_method = 2132018956;

    public static int payment_password = 2132018957;

    public static int payment_processing = 2132018958;

    public static int payment_successful = 2132018959;

    public static int payment_time = 2132018960;

    public static int people_answered = 2132018961;

    public static int people_are_participating = 2132018962;

    public static int per_transaction_limit = 2132018963;

    public static int permission_denied_forever_tip = 2132018965;

    public static int permissions_again_easy_photos = 2132018968;

    public static int permissions_die_easy_photos = 2132018969;

    public static int personal_information = 2132018970;

    public static int phone = 2132018971;

    public static int picture_selection_easy_photos = 2132018980;

    public static int pin_change_successful = 2132018981;

    public static int pin_code = 2132018982;

    public static int pin_code_title = 2132018983;

    public static int please_choose_a_location = 2132018984;

    public static int please_enter_email = 2132018985;

    public static int please_enter_limit = 2132018986;

    public static int please_enter_points = 2132018987;

    public static int please_enter_the_pin_code = 2132018988;

    public static int please_grant_location_permission = 2132018989;

    public static int please_input_content = 2132018990;

    public static int please_retry = 2132018991;

    public static int please_select = 2132018992;

    public static int please_topup = 2132018993;

    public static int please_upgrade = 2132018994;

    public static int poi_distance = 2132018995;

    public static int points = 2132018996;

    public static int points_rule = 2132018997;

    public static int points_rules = 2132018998;

    public static int position = 2132018999;

    public static int post = 2132019000;

    public static int post_a_moments = 2132019001;

    public static int post_successful = 2132019002;

    public static int postcode = 2132019003;

    public static int posted = 2132019004;

    public static int posts_empty = 2132019005;

    public static int powered_by = 2132019006;

    public static int praise = 2132019008;

    public static int preferred_dealers = 2132019009;

    public static int preview_current_number_easy_photos = 2132019010;

    public static int privacy_clause = 2132019012;

    public static int privacy_policy = 2132019013;

    public static int private_letter = 2132019014;

    public static int processing_fee = 2132019015;

    public static int product_details = 2132019016;

    public static int product_quantity = 2132019017;

    public static int project_id = 2132019018;

    public static int purchase_quantity = 2132019019;

    public static int push_message_to_watch = 2132019022;

    public static int puzzle_easy_photos = 2132019023;

    public static int pw_reset_success = 2132019024;

    public static int pwd_entries_not_match = 2132019025;

    public static int pwd_error_many = 2132019026;

    public static int pwd_rule_tip = 2132019027;

    public static int pwd_rules = 2132019028;

    public static int pwd_tip = 2132019029;

    public static int quantity_of_sale = 2132019031;

    public static int querying_the_esim_status = 2132019032;

    public static int question_details = 2132019033;

    public static int question_type = 2132019034;

    public static int questions_description = 2132019035;

    public static int questions_description_hit = 2132019036;

    public static int range = 2132019037;

    public static int range_km = 2132019038;

    public static int receiving_address = 2132019039;

    public static int recharge = 2132019040;

    public static int recharge_amount_currency = 2132019041;

    public static int recharge_success = 2132019042;

    public static int recharge_success_tip = 2132019043;

    public static int recommend = 2132019044;

    public static int reconnect = 2132019045;

    public static int refresh = 2132019046;

    public static int refund = 2132019047;

    public static int refund_details = 2132019048;

    public static int regional_holiday = 2132019049;

    public static int regisger_success = 2132019050;

    public static int register = 2132019051;

    public static int register_policy_tip = 2132019052;

    public static int registered_events = 2132019053;

    public static int release = 2132019054;

    public static int remain_closed = 2132019055;

    public static int remaining_mileage = 2132019056;

    public static int remaining_oil = 2132019057;

    public static int remind = 2132019058;

    public static int remind_all_day_type_0 = 2132019059;

    public static int remind_all_day_type_1 = 2132019060;

    public static int remind_all_day_type_2 = 2132019061;

    public static int remind_all_day_type_3 = 2132019062;

    public static int remind_all_day_type_4 = 2132019063;

    public static int remind_type_0 = 2132019064;

    public static int remind_type_1 = 2132019065;

    public static int remind_type_2 = 2132019066;

    public static int remind_type_3 = 2132019067;

    public static int remind_type_4 = 2132019068;

    public static int remind_type_5 = 2132019069;

    public static int remind_type_6 = 2132019070;

    public static int reminder = 2132019071;

    public static int remote_engine = 2132019072;

    public static int remove = 2132019073;

    public static int remove_device = 2132019074;

    public static int repeat = 2132019075;

    public static int repeat_type_0 = 2132019076;

    public static int repeat_type_1 = 2132019077;

    public static int repeat_type_2 = 2132019078;

    public static int repeat_type_3 = 2132019079;

    public static int repeat_type_4 = 2132019080;

    public static int repeat_type_5 = 2132019081;

    public static int repeat_type_6 = 2132019082;

    public static int replies = 2132019083;

    public static int reply = 2132019084;

    public static int reply_comment = 2132019085;

    public static int report = 2132019086;

    public static int report_count_text = 2132019087;

    public static int report_detail = 2132019088;

    public static int report_reason = 2132019089;

    public static int reset_success = 2132019090;

    public static int residual_flow = 2132019091;

    public static int retry = 2132019092;

    public static int retry_scan = 2132019093;

    public static int review_now = 2132019094;

    public static int reviews = 2132019095;

    public static int route = 2132019096;

    public static int route_1 = 2132019097;

    public static int route_2 = 2132019098;

    public static int route_recommended = 2132019099;

    public static int running_time = 2132019100;

    public static int save = 2132019104;

    public static int save_this_edit = 2132019105;

    public static int save_to_gallery = 2132019106;

    public static int scan = 2132019107;

    public static int scan_again = 2132019108;

    public static int scan_code_tip = 2132019109;

    public static int scan_code_tip2 = 2132019110;

    public static int scan_qr_code = 2132019111;

    public static int scenic_spot = 2132019124;

    public static int schedule_tips = 2132019125;

    public static int search = 2132019126;

    public static int search_no_result = 2132019128;

    public static int select = 2132019134;

    public static int select_a_date = 2132019135;

    public static int select_all = 2132019137;

    public static int select_bank = 2132019138;

    public static int select_end_time = 2132019140;

    public static int select_puzzle_photos = 2132019144;

    public static int select_spec_tip = 2132019145;

    public static int select_start_time = 2132019147;

    public static int select_tips = 2132019148;

    public static int select_vehicle = 2132019149;

    public static int selected = 2132019151;

    public static int selector_action_done_easy_photos = 2132019152;

    public static int selector_easy_photos = 2132019153;

    public static int selector_folder_all_easy_photos = 2132019154;

    public static int selector_folder_all_video_photo_easy_photos = 2132019155;

    public static int selector_folder_video_easy_photos = 2132019156;

    public static int selector_image_size_error_easy_photos = 2132019157;

    public static int selector_image_type_error_easy_photos = 2132019158;

    public static int selector_permission_error_easy_photos = 2132019159;

    public static int selector_preview_easy_photos = 2132019160;

    public static int selector_reach_max_hint_easy_photos = 2132019161;

    public static int selector_reach_max_image_hint_easy_photos = 2132019162;

    public static int selector_reach_max_video_hint_easy_photos = 2132019163;

    public static int selector_single_type_hint_easy_photos = 2132019164;

    public static int send = 2132019165;

    public static int send_code_create_account = 2132019166;

    public static int send_friends_tps_1 = 2132019167;

    public static int send_friends_tps_2 = 2132019168;

    public static int send_to_friend_tips_1 = 2132019169;

    public static int send_to_friend_tips_2 = 2132019170;

    public static int send_to_friends = 2132019171;

    public static int set = 2132019173;

    public static int set_bt = 2132019174;

    public static int set_default_car = 2132019175;

    public static int set_preferred_tip = 2132019176;

    public static int set_pwd = 2132019177;

    public static int set_running_time = 2132019178;

    public static int set_the_temperature = 2132019181;

    public static int set_up = 2132019182;

    public static int setting = 2132019183;

    public static int setting_pin = 2132019184;

    public static int settings = 2132019185;

    public static int settlement = 2132019186;

    public static int share_location = 2132019187;

    public static int share_my_thoughts = 2132019188;

    public static int shareable_traffic = 2132019189;

    public static int ship_from = 2132019190;

    public static int shipment_reminded = 2132019191;

    public static int shipment_reminded_tips = 2132019192;

    public static int shipping_fees = 2132019193;

    public static int shop_cart_empty = 2132019194;

    public static int shopping_cart = 2132019195;

    public static int shopping_cart_empty = 2132019196;

    public static int sign_in = 2132019199;

    public static int sign_invalid = 2132019200;

    public static int sign_tomorrow = 2132019201;

    public static int sign_up_now = 2132019202;

    public static int sim_is_not_activated = 2132019203;

    public static int sim_logout_failed = 2132019204;

    public static int songs_saved_empty = 2132019208;

    public static int songs_shared_empty = 2132019209;

    public static int sos = 2132019210;

    public static int specification = 2132019214;

    public static int specification1 = 2132019215;

    public static int specification2 = 2132019216;

    public static int specification_quantity = 2132019217;

    public static int start_time = 2132019239;

    public static int start_time_hit = 2132019240;

    public static int start_update = 2132019241;

    public static int start_upgrade = 2132019242;

    public static int stock = 2132019244;

    public static int submit = 2132019245;

    public static int submit_order = 2132019246;

    public static int success = 2132019247;

    public static int successful_linked = 2132019248;

    public static int successful_withdrawal = 2132019249;

    public static int successfully = 2132019250;

    public static int sure = 2132019252;

    public static int switch_vehicle_colors = 2132019253;

    public static int tailoring = 2132019254;

    public static int tel = 2132019255;

    public static int telephone_number = 2132019256;

    public static int temperature = 2132019257;

    public static int template_easy_photos = 2132019258;

    public static int text_sticker_date_easy_photos = 2132019259;

    public static int text_sticker_easy_photos = 2132019260;

    public static int text_sticker_hint_easy_photos = 2132019261;

    public static int text_sticker_hint_name_easy_photos = 2132019262;

    public static int thank_feedback = 2132019263;

    public static int title_ac_start = 2132019265;

    public static int title_ac_stop = 2132019266;

    public static int title_air_cleaner = 2132019267;

    public static int title_air_cleaner_stop = 2132019268;

    public static int title_find_car = 2132019269;

    public static int title_products = 2132019270;

    public static int title_trunk_unlock = 2132019271;

    public static int title_window_close = 2132019272;

    public static int title_window_open = 2132019273;

    public static int title_window_ventilation = 2132019274;

    public static int to_active = 2132019275;

    public static int to_answer = 2132019276;

    public static int to_buy = 2132019277;

    public static int to_comment = 2132019278;

    public static int to_finish = 2132019279;

    public static int to_logout = 2132019280;

    public static int to_pay = 2132019281;

    public static int to_setting = 2132019282;

    public static int toast_not_select_policy = 2132019283;

    public static int today = 2132019284;

    public static int token_time_out = 2132019285;

    public static int top = 2132019286;

    public static int top_balance_tip = 2132019287;

    public static int top_up = 2132019288;

    public static int topup_amount = 2132019289;

    public static int topup_method = 2132019290;

    public static int total = 2132019291;

    public static int total_mileage = 2132019292;

    public static int total_songs = 2132019293;

    public static int tr_close = 2132019294;

    public static int tr_complete = 2132019295;

    public static int tr_failed = 2132019296;

    public static int trade_successful = 2132019297;

    public static int trading_news = 2132019298;

    public static int traffic_off = 2132019299;

    public static int traffic_on = 2132019300;

    public static int transaction_history = 2132019301;

    public static int transaction_hour = 2132019302;

    public static int transaction_id = 2132019303;

    public static int transaction_limit = 2132019304;

    public static int transaction_limit2 = 2132019305;

    public static int transaction_time = 2132019306;

    public static int trending_news = 2132019307;

    public static int trip_log = 2132019308;

    public static int turn_off = 2132019311;

    public static int twitter = 2132019316;

    public static int un_follow = 2132019326;

    public static int unbinding = 2132019327;

    public static int unbinding_watch = 2132019328;

    public static int unbound_tips = 2132019329;

    public static int unread = 2132019330;

    public static int update_new_version = 2132019331;

    public static int update_statue_pending1 = 2132019332;

    public static int update_statue_pending2 = 2132019333;

    public static int update_statue_reject = 2132019334;

    public static int update_time = 2132019335;

    public static int upgrade = 2132019336;

    public static int upgrade_account = 2132019337;

    public static int upgrade_account_one = 2132019338;

    public static int upgrade_account_three = 2132019339;

    public static int upgrade_account_two = 2132019340;

    public static int upgrade_now = 2132019341;

    public static int upgrade_tip = 2132019342;

    public static int upgrade_wallet_dialog = 2132019343;

    public static int upgrade_wallet_dialog_tips = 2132019344;

    public static int upgrade_wallet_money = 2132019345;

    public static int upload_pictures = 2132019346;

    public static int upload_pictures_tip = 2132019347;

    public static int used_car = 2132019348;

    public static int used_flow = 2132019349;

    public static int user_agreement = 2132019350;

    public static int user_desc = 2132019351;

    public static int user_evaluation = 2132019352;

    public static int user_manual = 2132019353;

    public static int user_policy_tip = 2132019354;

    public static int value_of_brackets = 2132019355;

    public static int vehicle_condition = 2132019356;

    public static int vehicle_failure = 2132019358;

    public static int vehicle_location = 2132019359;

    public static int vehicle_management = 2132019360;

    public static int vehicle_news = 2132019361;

    public static int vehicle_waring = 2132019362;

    public static int verified = 2132019363;

    public static int video_easy_photos = 2132019364;

    public static int video_selection_easy_photos = 2132019365;

    public static int view_all = 2132019366;

    public static int view_store = 2132019367;

    public static int vin = 2132019368;

    public static int visit_shop = 2132019370;

    public static int wallet_address_state = 2132019375;

    public static int wallet_city = 2132019376;

    public static int wallet_code_rule = 2132019377;

    public static int wallet_no_bound_card = 2132019378;

    public static int wallet_policy_tip = 2132019379;

    public static int wallet_privacy_policy_prefix = 2132019380;

    public static int wallet_register_success_tip = 2132019381;

    public static int wallet_register_tip = 2132019382;

    public static int wallet_upgrad_tip = 2132019385;

    public static int want_to_call = 2132019386;

    public static int watch_binding_failed_tips = 2132019387;

    public static int watch_binding_success_tips = 2132019388;

    public static int watch_bound = 2132019389;

    public static int watch_unbinding_roam2free_failed = 2132019390;

    public static int watch_unbinding_tsp_failed = 2132019391;

    public static int wechat = 2132019392;

    public static int welcome_to_atlas_e_wallet = 2132019395;

    public static int whatsapp = 2132019396;

    public static int where_are_you = 2132019397;

    public static int will_send_number = 2132019398;

    public static int withdraw = 2132019399;

    public static int withdrawal = 2132019400;

    public static int withdrawal_amount = 2132019401;

    public static int withdrawal_amount_currency = 2132019402;

    public static int withdrawal_charges = 2132019403;

    public static int withdrawal_limit = 2132019404;

    public static int withdrawal_tip = 2132019405;

    public static int worry_free_buying_a_car = 2132019406;

    public static int you_can_now_enjoy = 2132019411;

    private string() {}
  }

  public static final class xml {
    public static int filepaths = 2132213762;

    private xml() {}
  }

  public static final class styleable {
    public static int[] CollapsedTextView = {
      2130968866, 2130968868, 2130968872, 2130969173, 2130969182, 2130970261,
      2130970262, 2130970263, 2130970264
    };

    public static int CollapsedTextView_collapsedDrawable = 0;

    public static int CollapsedTextView_collapsedLines = 1;

    public static int CollapsedTextView_collapsedText = 2;

    public static int CollapsedTextView_expandedDrawable = 3;

    public static int CollapsedTextView_expandedText = 4;

    public static int CollapsedTextView_tipsClickable = 5;

    public static int CollapsedTextView_tipsColor = 6;

    public static int CollapsedTextView_tipsGravity = 7;

    public static int CollapsedTextView_tipsUnderline = 8;

    public static int[] IndexableRecyclerView = {
      2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352
    };

    public static int IndexableRecyclerView_indexBar_background = 0;

    public static int IndexableRecyclerView_indexBar_layout_width = 1;

    public static int IndexableRecyclerView_indexBar_selectedTextColor = 2;

    public static int IndexableRecyclerView_indexBar_textColor = 3;

    public static int IndexableRecyclerView_indexBar_textSize = 4;

    public static int IndexableRecyclerView_indexBar_textSpace = 5;

    public static int[] MaxLimitRecyclerView = {2130969517, 2130969518};

    public static int MaxLimitRecyclerView_limit_maxHeight = 0;

    public static int MaxLimitRecyclerView_limit_maxWidth = 1;

    private styleable() {}
  }
}
