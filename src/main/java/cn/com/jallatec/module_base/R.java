package cn.com.jallatec.module_base;

public final class R {
  public static final class drawable {
    public static int activites_join_selelce = 0x7f080077;

    public static int activities_state_disabled = 0x7f080078;

    public static int activities_state_enabled = 0x7f080079;

    public static int activities_state_select = 0x7f08007a;

    public static int bg_dialog = 0x7f080081;

    public static int bg_info_item_text = 0x7f080082;

    public static int bg_reply_list = 0x7f080083;

    public static int bg_solid_2c3240_round8 = 0x7f080085;

    public static int bg_solid_2f3444_round10 = 0x7f080086;

    public static int bg_solid_round16 = 0x7f080087;

    public static int bg_solid_round8_state = 0x7f080088;

    public static int bg_state_button = 0x7f080089;

    public static int bg_wallet_edit = 0x7f08008a;

    public static int bottom_icon_select = 0x7f08008f;

    public static int btn_blue_solid = 0x7f080092;

    public static int btn_blut_stroke_gradient = 0x7f080093;

    public static int btn_blut_stroke_gradient_disabled = 0x7f080094;

    public static int btn_blut_stroke_gradient_normal = 0x7f080095;

    public static int btn_blut_stroke_gradient_pressed = 0x7f080096;

    public static int car_light_1 = 0x7f0800aa;

    public static int car_light_2 = 0x7f0800ab;

    public static int car_light_3 = 0x7f0800ac;

    public static int check_select = 0x7f0800ad;

    public static int circle_back = 0x7f0800b6;

    public static int circle_bg = 0x7f0800b7;

    public static int circle_share = 0x7f0800b8;

    public static int circle_stroke_2dp = 0x7f0800b9;

    public static int collection_check_select = 0x7f0800ba;

    public static int color_select_bg = 0x7f0800bb;

    public static int control_bg = 0x7f0800e6;

    public static int control_bg2 = 0x7f0800e7;

    public static int control_bg_disable = 0x7f0800e8;

    public static int control_bg_high = 0x7f0800e9;

    public static int control_car_engine = 0x7f0800ea;

    public static int control_car_engine_suv = 0x7f0800eb;

    public static int control_item_window = 0x7f0800ec;

    public static int dafault_indexBar_background = 0x7f0800ee;

    public static int date_range_text_status_bg = 0x7f0800ef;

    public static int default_car_tag = 0x7f0800f0;

    public static int default_check_select = 0x7f0800f1;

    public static int default_discover_activity_bg = 0x7f0800f2;

    public static int default_type_bg = 0x7f0800f3;

    public static int disover_refresh_btn_bg = 0x7f0800f9;

    public static int dot = 0x7f0800fa;

    public static int drawable_round_bg = 0x7f0800fb;

    public static int ic_launcher_background = 0x7f080155;

    public static int icon_app_message = 0x7f08018a;

    public static int icon_btn_blue = 0x7f08018b;

    public static int icon_btn_blue_pro = 0x7f08018c;

    public static int icon_btn_gray = 0x7f08018d;

    public static int icon_car_condition = 0x7f08018e;

    public static int icon_check = 0x7f08018f;

    public static int icon_dealer = 0x7f080190;

    public static int icon_insurance = 0x7f080191;

    public static int icon_loan_calculator = 0x7f080192;

    public static int icon_maintenance = 0x7f080193;

    public static int icon_map_services = 0x7f080194;

    public static int icon_mqi = 0x7f080195;

    public static int icon_mqi_warn = 0x7f080196;

    public static int icon_online_booking = 0x7f080197;

    public static int icon_operation_error = 0x7f080198;

    public static int icon_operation_success = 0x7f080199;

    public static int icon_procare = 0x7f08019a;

    public static int icon_test_drive = 0x7f08019c;

    public static int icon_user_manual = 0x7f08019d;

    public static int input_bar_bg = 0x7f0801c3;

    public static int lef_buy_bg = 0x7f0801c4;

    public static int left_rect_round = 0x7f0801c5;

    public static int light_car_anim = 0x7f0801c6;

    public static int map_button_bg = 0x7f0801d6;

    public static int map_collect_select = 0x7f0801d7;

    public static int map_drawer_bg = 0x7f0801d8;

    public static int map_shadow = 0x7f0801d9;

    public static int message_dot = 0x7f0801e4;

    public static int message_item_bg = 0x7f0801e5;

    public static int moment_addrass_btn_bg = 0x7f0801ef;

    public static int moment_collect_select = 0x7f0801f0;

    public static int moment_delete_grey_bg = 0x7f0801f1;

    public static int moment_delete_red_bg = 0x7f0801f2;

    public static int moment_follow_btn_bg = 0x7f0801f3;

    public static int moment_follow_btn_bg_01 = 0x7f0801f4;

    public static int moment_follow_delete_btn_bg = 0x7f0801f5;

    public static int moment_like_select = 0x7f0801f6;

    public static int new_image_button = 0x7f08021d;

    public static int normal_bt_selector = 0x7f08021e;

    public static int numbers_selector = 0x7f08022c;

    public static int recharge_money_disable_bg = 0x7f08022e;

    public static int recharge_money_normal_bg = 0x7f08022f;

    public static int recharge_money_select_bg = 0x7f080230;

    public static int recharge_money_seletor = 0x7f080231;

    public static int rect_left_right_round = 0x7f080232;

    public static int rect_round = 0x7f080233;

    public static int rect_round_16 = 0x7f080235;

    public static int rect_round_16_stock_1af = 0x7f080236;

    public static int rect_round_20_stock_error = 0x7f080237;

    public static int rect_round_22_stock_2af = 0x7f080238;

    public static int rect_round_28_white_60_stroke = 0x7f080239;

    public static int rect_round_8 = 0x7f08023d;

    public static int rect_round_8_stock_1af = 0x7f08023e;

    public static int rect_round_8_stock_2af = 0x7f08023f;

    public static int rect_round_gray_stroke = 0x7f080240;

    public static int rect_round_green_28_stroke = 0x7f080241;

    public static int rect_round_green_84_stroke = 0x7f080242;

    public static int rect_round_green_8_stroke = 0x7f080243;

    public static int rect_round_green_stroke = 0x7f080244;

    public static int rect_round_white_stroke = 0x7f080246;

    public static int rect_rounded_arc = 0x7f080247;

    public static int rect_top_round_16 = 0x7f080248;

    public static int remote_progress_drawable = 0x7f080249;

    public static int right_buy_bg = 0x7f08024a;

    public static int right_rect_round = 0x7f08024b;

    public static int route = 0x7f08024e;

    public static int route_paln_check_select = 0x7f08024f;

    public static int route_plan_check_bg = 0x7f080250;

    public static int save_corner_selector = 0x7f080251;

    public static int schedule_introduction_bg = 0x7f080266;

    public static int search_background = 0x7f080267;

    public static int search_bar_bg = 0x7f080268;

    public static int select_btn_blue_long = 0x7f080269;

    public static int select_control_item_bg = 0x7f08026a;

    public static int set_default_bg = 0x7f08026d;

    public static int switch_track_off = 0x7f0802b3;

    public static int switch_track_on = 0x7f0802b4;

    public static int switch_track_selector = 0x7f0802b5;

    public static int text_btn_big_blue = 0x7f0802b7;

    public static int top_bottom_rect = 0x7f0802ba;

    public static int topic_drawable = 0x7f0802bb;

    public static int traffic_select = 0x7f0802bc;

    public static int triangle_up = 0x7f0802bd;

    public static int trip_list_item_bg = 0x7f0802be;

    public static int vehicle_list_item_bg = 0x7f0802dc;

    public static int vehicle_list_item_default_bg = 0x7f0802dd;

    public static int vehicle_message_item_bg = 0x7f0802de;

    public static int vertical_imaginary_line = 0x7f0802df;

    public static int wallet_bg = 0x7f0802e0;

    public static int watch_default_btn_bg = 0x7f0802e1;

    public static int white_circle = 0x7f0802e2;

    private drawable() {
    }
  }

  public static final class id {
    public static int H5_ip = 0x7f0a0010;

    public static int Suggestion_poi_list = 0x7f0a0023;

    public static int about_arrow = 0x7f0a002a;

    public static int about_layout = 0x7f0a002b;

    public static int accept_invitation = 0x7f0a002e;

    public static int account_binding_arrow = 0x7f0a0051;

    public static int account_binding_layout = 0x7f0a0052;

    public static int account_holder_name_tv = 0x7f0a0053;

    public static int account_holder_name_value = 0x7f0a0054;

    public static int account_number_tv = 0x7f0a0055;

    public static int account_number_value = 0x7f0a0056;

    public static int account_security_layout = 0x7f0a0057;

    public static int action = 0x7f0a0059;

    public static int action_add_cart = 0x7f0a005e;

    public static int action_back = 0x7f0a005f;

    public static int action_bar = 0x7f0a0060;

    public static int action_birthday = 0x7f0a0067;

    public static int action_buy = 0x7f0a0068;

    public static int action_call = 0x7f0a0069;

    public static int action_cancel = 0x7f0a006a;

    public static int action_car_account_to_sub_wallet_info = 0x7f0a006b;

    public static int action_cart = 0x7f0a006c;

    public static int action_change = 0x7f0a006d;

    public static int action_choice = 0x7f0a006e;

    public static int action_city = 0x7f0a006f;

    public static int action_clean = 0x7f0a0070;

    public static int action_clean_phone = 0x7f0a0071;

    public static int action_close = 0x7f0a0072;

    public static int action_code = 0x7f0a0073;

    public static int action_confirm = 0x7f0a0074;

    public static int action_crop = 0x7f0a0078;

    public static int action_cs = 0x7f0a0079;

    public static int action_define = 0x7f0a007a;

    public static int action_delete = 0x7f0a007b;

    public static int action_earn = 0x7f0a007d;

    public static int action_enter = 0x7f0a007e;

    public static int action_et = 0x7f0a007f;

    public static int action_evaluation = 0x7f0a0080;

    public static int action_facebook = 0x7f0a0081;

    public static int action_forget_password = 0x7f0a0082;

    public static int action_freight = 0x7f0a0083;

    public static int action_gender = 0x7f0a0084;

    public static int action_go_cart = 0x7f0a0085;

    public static int action_go_setting = 0x7f0a0086;

    public static int action_google = 0x7f0a0087;

    public static int action_icon = 0x7f0a008a;

    public static int action_info = 0x7f0a008c;

    public static int action_invite = 0x7f0a008d;

    public static int action_layout = 0x7f0a008e;

    public static int action_login = 0x7f0a008f;

    public static int action_more = 0x7f0a0095;

    public static int action_nav_collection_to_nav_collection_edit = 0x7f0a009b;

    public static int action_nav_collection_to_nav_map_main = 0x7f0a009c;

    public static int action_nav_contacts_list_fragment_to_nav_contacts_search_list_fragment = 0x7f0a009d;

    public static int action_nav_contacts_search_list_fragment_to_nav_post_moment = 0x7f0a009e;

    public static int action_nav_detail_to_nav_comment_list = 0x7f0a009f;

    public static int action_nav_fence_list_to_nav_fence_edit = 0x7f0a00a0;

    public static int action_nav_help_center_category_list_to_nav_help_center_question_details = 0x7f0a00a1;

    public static int action_nav_help_center_main_to_nav_help_center_category_list = 0x7f0a00a2;

    public static int action_nav_help_center_main_to_nav_help_center_search_main = 0x7f0a00a3;

    public static int action_nav_help_center_search_main_to_nav_help_center_search_result = 0x7f0a00a4;

    public static int action_nav_map_main_to_nav_collection = 0x7f0a00a5;

    public static int action_nav_map_main_to_nav_fence_list = 0x7f0a00a6;

    public static int action_nav_poi_select_home_to_nav_poi_select_search = 0x7f0a00a7;

    public static int action_nav_post_moment_to_nav_contacts_list_fragment = 0x7f0a00a8;

    public static int action_nav_post_moment_to_nav_photo = 0x7f0a00a9;

    public static int action_nav_post_moment_to_nav_post_question = 0x7f0a00aa;

    public static int action_nav_post_moment_to_schedule_location_search = 0x7f0a00ab;

    public static int action_nav_recharge_main_to_nav_recharge_method_payment = 0x7f0a00ac;

    public static int action_nav_recharge_method_payment_to_nav_eidt_bank_card = 0x7f0a00ad;

    public static int action_nav_search_history_to_nav_global_result = 0x7f0a00ae;

    public static int action_nav_trip_record_to_nav_trip_map = 0x7f0a00af;

    public static int action_nav_user_manual_car_to_nav_user_manual_type = 0x7f0a00b0;

    public static int action_nav_wallet_set_up_to_car_account = 0x7f0a00b1;

    public static int action_nav_wallet_set_up_to_transaction_limit_fragment = 0x7f0a00b2;

    public static int action_next = 0x7f0a00b3;

    public static int action_pay = 0x7f0a00b4;

    public static int action_policy = 0x7f0a00b6;

    public static int action_preferred = 0x7f0a00b7;

    public static int action_real_authentication_to_link_sub_wallet_success = 0x7f0a00b8;

    public static int action_real_authentication_to_wallet_set_pwd = 0x7f0a00b9;

    public static int action_recharge = 0x7f0a00ba;

    public static int action_register = 0x7f0a00bb;

    public static int action_register_to_login = 0x7f0a00bc;

    public static int action_reply = 0x7f0a00bd;

    public static int action_route = 0x7f0a00be;

    public static int action_save = 0x7f0a00bf;

    public static int action_scan = 0x7f0a00c0;

    public static int action_schedule_calendar_to_schedule_edit = 0x7f0a00c1;

    public static int action_schedule_calendar_to_schedule_holiday = 0x7f0a00c2;

    public static int action_schedule_edit_to_schedule_location_search = 0x7f0a00c3;

    public static int action_search = 0x7f0a00c4;

    public static int action_search_icon = 0x7f0a00c5;

    public static int action_select_all = 0x7f0a00c6;

    public static int action_send = 0x7f0a00c7;

    public static int action_service = 0x7f0a00c8;

    public static int action_set_up = 0x7f0a00c9;

    public static int action_settlement = 0x7f0a00ca;

    public static int action_share = 0x7f0a00cb;

    public static int action_shop = 0x7f0a00cc;

    public static int action_sign_up = 0x7f0a00cd;

    public static int action_skip = 0x7f0a00ce;

    public static int action_state = 0x7f0a00cf;

    public static int action_sub_wallet_info_to_sub_wallet_info_edit = 0x7f0a00d0;

    public static int action_switch = 0x7f0a00d1;

    public static int action_to_confirm = 0x7f0a00d3;

    public static int action_tr = 0x7f0a00d5;

    public static int action_transaction_limit_fragment_to_transaction_limit_edit_fragment = 0x7f0a00d6;

    public static int action_turn = 0x7f0a00d7;

    public static int action_twitter = 0x7f0a00d9;

    public static int action_wallet_login_to_wallet_register = 0x7f0a00db;

    public static int action_wallet_register_success_to_wallet_home = 0x7f0a00dc;

    public static int action_wallet_register_to_wallet_verify_code = 0x7f0a00dd;

    public static int action_wallet_set_pwd_to_wallet_register_success = 0x7f0a00de;

    public static int action_wallet_set_pwd_to_wallet_register_success2 = 0x7f0a00df;

    public static int action_wallet_verify_code_to_real_authentication = 0x7f0a00e0;

    public static int action_wechat = 0x7f0a00e1;

    public static int action_withdrawal = 0x7f0a00e2;

    public static int activities_comment = 0x7f0a00e4;

    public static int activities_state = 0x7f0a00e5;

    public static int actual_payment = 0x7f0a00e7;

    public static int actual_payment_tv = 0x7f0a00e8;

    public static int add_long_articles_icon = 0x7f0a00eb;

    public static int add_long_articles_layout = 0x7f0a00ec;

    public static int add_long_articles_tv = 0x7f0a00ed;

    public static int add_moments_icon = 0x7f0a00ee;

    public static int add_moments_layout = 0x7f0a00ef;

    public static int add_moments_tv = 0x7f0a00f0;

    public static int add_number = 0x7f0a00f1;

    public static int add_questions_icon = 0x7f0a00f2;

    public static int add_questions_layout = 0x7f0a00f3;

    public static int add_questions_tv = 0x7f0a00f4;

    public static int add_schedule = 0x7f0a00f5;

    public static int add_to_cart = 0x7f0a00f6;

    public static int add_today_bg = 0x7f0a00f7;

    public static int address = 0x7f0a00f8;

    public static int address_arrow = 0x7f0a00f9;

    public static int address_delete_icon = 0x7f0a00fa;

    public static int address_dot = 0x7f0a00fb;

    public static int address_fragment = 0x7f0a00fc;

    public static int address_icon = 0x7f0a00fd;

    public static int address_layout = 0x7f0a00fe;

    public static int addressr_tv = 0x7f0a00ff;

    public static int all_comment = 0x7f0a0108;

    public static int all_comment_count = 0x7f0a0109;

    public static int all_comments = 0x7f0a010a;

    public static int all_day = 0x7f0a010b;

    public static int all_day_layout = 0x7f0a010c;

    public static int all_day_switch = 0x7f0a010d;

    public static int amount = 0x7f0a0110;

    public static int answer = 0x7f0a0114;

    public static int answer_count = 0x7f0a0115;

    public static int answer_description = 0x7f0a0116;

    public static int answer_icon = 0x7f0a0117;

    public static int answer_name = 0x7f0a0118;

    public static int answer_type = 0x7f0a0119;

    public static int app_bar = 0x7f0a011c;

    public static int app_bar_layout = 0x7f0a011d;

    public static int at_btn = 0x7f0a0125;

    public static int atlas_card_bg = 0x7f0a0126;

    public static int attention_unread_tip = 0x7f0a0127;

    public static int auto_play_set = 0x7f0a012f;

    public static int auto_play_setting_layout = 0x7f0a0130;

    public static int avatar = 0x7f0a0133;

    public static int back = 0x7f0a0135;

    public static int back_search_history = 0x7f0a0139;

    public static int back_to_bank_information = 0x7f0a013a;

    public static int back_to_withdraw_mian = 0x7f0a013b;

    public static int bank_arrow = 0x7f0a013d;

    public static int bank_card_list = 0x7f0a013e;

    public static int bank_layout = 0x7f0a013f;

    public static int bank_list = 0x7f0a0140;

    public static int bank_logo = 0x7f0a0141;

    public static int bank_name = 0x7f0a0142;

    public static int bank_name_tv = 0x7f0a0143;

    public static int bank_name_value = 0x7f0a0144;

    public static int bank_next_btn = 0x7f0a0145;

    public static int bank_receipt = 0x7f0a0146;

    public static int banner_layout = 0x7f0a0147;

    public static int banner_pic = 0x7f0a0148;

    public static int banner_view = 0x7f0a0149;

    public static int barrier = 0x7f0a014a;

    public static int bg = 0x7f0a0151;

    public static int bg_1 = 0x7f0a0152;

    public static int bg_2 = 0x7f0a0153;

    public static int bg_3 = 0x7f0a0154;

    public static int bg_decs = 0x7f0a0155;

    public static int bg_icon = 0x7f0a0156;

    public static int bottom_area = 0x7f0a015b;

    public static int bottom_bg = 0x7f0a015c;

    public static int bottom_buttons = 0x7f0a015d;

    public static int bottom_guide_line = 0x7f0a015f;

    public static int bottom_layout = 0x7f0a0160;

    public static int bottom_root = 0x7f0a0162;

    public static int bottom_sheet_layout = 0x7f0a0163;

    public static int bottom_switcher = 0x7f0a0164;

    public static int btn_cancel = 0x7f0a0179;

    public static int btn_central_lock = 0x7f0a0181;

    public static int btn_engine = 0x7f0a0185;

    public static int btn_sure = 0x7f0a018e;

    public static int button_layout = 0x7f0a0194;

    public static int buy = 0x7f0a0195;

    public static int buy_layout = 0x7f0a0196;

    public static int buy_select_all = 0x7f0a0197;

    public static int cache = 0x7f0a0198;

    public static int cancel = 0x7f0a019b;

    public static int cancel_button = 0x7f0a019d;

    public static int car = 0x7f0a019e;

    public static int car_account = 0x7f0a019f;

    public static int car_iv = 0x7f0a01a1;

    public static int car_model = 0x7f0a01a2;

    public static int car_model_value = 0x7f0a01a3;

    public static int car_number = 0x7f0a01a4;

    public static int car_set_default = 0x7f0a01a5;

    public static int car_state_icon = 0x7f0a01a6;

    public static int car_to_drawer = 0x7f0a01a7;

    public static int car_to_map = 0x7f0a01a8;

    public static int car_to_web = 0x7f0a01a9;

    public static int car_vin = 0x7f0a01aa;

    public static int car_vin_value = 0x7f0a01ab;

    public static int card_number = 0x7f0a01ad;

    public static int charge_tip = 0x7f0a01bd;

    public static int check_box = 0x7f0a01be;

    public static int check_version_layout = 0x7f0a01c0;

    public static int checkbox = 0x7f0a01c1;

    public static int checked = 0x7f0a01c2;

    public static int clear_arrow = 0x7f0a01c7;

    public static int clear_cache_layout = 0x7f0a01c8;

    public static int clear_history = 0x7f0a01c9;

    public static int clock_in_reminder_layout = 0x7f0a01cd;

    public static int clock_in_reminder_switch = 0x7f0a01ce;

    public static int close = 0x7f0a01d0;

    public static int cloud = 0x7f0a01d2;

    public static int code_layout = 0x7f0a01d3;

    public static int coins_layout = 0x7f0a01d5;

    public static int collect = 0x7f0a01d7;

    public static int collect_count = 0x7f0a01d8;

    public static int collection = 0x7f0a01d9;

    public static int collection_address = 0x7f0a01da;

    public static int collection_cancel = 0x7f0a01db;

    public static int collection_checkbox = 0x7f0a01dc;

    public static int collection_checkbox_all = 0x7f0a01dd;

    public static int collection_delete = 0x7f0a01de;

    public static int collection_head = 0x7f0a01df;

    public static int collection_list = 0x7f0a01e0;

    public static int collection_name = 0x7f0a01e1;

    public static int collection_title = 0x7f0a01e2;

    public static int collection_tv = 0x7f0a01e3;

    public static int color_name = 0x7f0a01e4;

    public static int command_des = 0x7f0a01f1;

    public static int command_name = 0x7f0a01f2;

    public static int command_unread_tip = 0x7f0a01f3;

    public static int comment_content = 0x7f0a01f4;

    public static int comment_count = 0x7f0a01f5;

    public static int comment_icon = 0x7f0a01f6;

    public static int comment_layout = 0x7f0a01f7;

    public static int comment_like_count = 0x7f0a01f8;

    public static int comment_like_icon = 0x7f0a01f9;

    public static int comment_list = 0x7f0a01fa;

    public static int comment_reply_count = 0x7f0a01fb;

    public static int comment_reply_icon = 0x7f0a01fc;

    public static int comment_reply_list = 0x7f0a01fd;

    public static int comment_switch = 0x7f0a01fe;

    public static int comment_time = 0x7f0a01ff;

    public static int comment_user_icon = 0x7f0a0200;

    public static int comment_user_name = 0x7f0a0201;

    public static int comments_action = 0x7f0a0202;

    public static int comments_photo_list = 0x7f0a0203;

    public static int comments_tool_bar = 0x7f0a0204;

    public static int comments_tv = 0x7f0a0205;

    public static int common_layout = 0x7f0a0206;

    public static int community_norms_layout = 0x7f0a0207;

    public static int complete = 0x7f0a0209;

    public static int complete_button = 0x7f0a020a;

    public static int condition_layout = 0x7f0a020c;

    public static int confirm_button = 0x7f0a020d;

    public static int confirm_link_sub_wallet = 0x7f0a020e;

    public static int confirm_next_btn = 0x7f0a020f;

    public static int confirm_pwd_layout = 0x7f0a0210;

    public static int confirm_pwd_tip = 0x7f0a0211;

    public static int contacts_icon = 0x7f0a0215;

    public static int contacts_name = 0x7f0a0216;

    public static int content = 0x7f0a0218;

    public static int content_layout = 0x7f0a021b;

    public static int content_pic = 0x7f0a021c;

    public static int content_rv = 0x7f0a021d;

    public static int control_car_container = 0x7f0a0221;

    public static int control_pager = 0x7f0a0222;

    public static int count_tv = 0x7f0a0227;

    public static int cover_pic = 0x7f0a0229;

    public static int currency = 0x7f0a022c;

    public static int current_auto_state = 0x7f0a022e;

    public static int current_balance = 0x7f0a022f;

    public static int current_balance_bg = 0x7f0a0230;

    public static int current_balance_tv = 0x7f0a0231;

    public static int current_language = 0x7f0a0232;

    public static int current_location_layout = 0x7f0a0233;

    public static int current_schedule_list = 0x7f0a0234;

    public static int custom_bar = 0x7f0a0237;

    public static int date = 0x7f0a023d;

    public static int date_layout = 0x7f0a023e;

    public static int date_pick = 0x7f0a023f;

    public static int date_time = 0x7f0a0241;

    public static int day = 0x7f0a0242;

    public static int day_points = 0x7f0a0243;

    public static int day_tv = 0x7f0a0244;

    public static int day_wheel_pick = 0x7f0a0245;

    public static int debit_card_layout = 0x7f0a0247;

    public static int declined_invitation = 0x7f0a024c;

    public static int default_list = 0x7f0a024f;

    public static int default_tag = 0x7f0a0251;

    public static int default_tv = 0x7f0a0252;

    public static int delete = 0x7f0a0253;

    public static int delete_account = 0x7f0a0254;

    public static int delete_confirm_account = 0x7f0a0255;

    public static int delete_icon = 0x7f0a0256;

    public static int delete_layout = 0x7f0a0257;

    public static int delete_otp_account = 0x7f0a0258;

    public static int delete_tip = 0x7f0a0259;

    public static int delete_tv = 0x7f0a025a;

    public static int delicious_food = 0x7f0a025b;

    public static int delicious_food_tv = 0x7f0a025c;

    public static int des = 0x7f0a025f;

    public static int des_layout = 0x7f0a0260;

    public static int description = 0x7f0a0261;

    public static int destination_poi = 0x7f0a0267;

    public static int detail_content = 0x7f0a026a;

    public static int detail_time = 0x7f0a026b;

    public static int detail_title = 0x7f0a026c;

    public static int discount = 0x7f0a0296;

    public static int discount_layout = 0x7f0a0297;

    public static int distance = 0x7f0a029a;

    public static int divider = 0x7f0a029b;

    public static int dividing_line = 0x7f0a02a4;

    public static int dividing_line_1 = 0x7f0a02a5;

    public static int dividing_line_1_for_auto_play = 0x7f0a02a6;
  }
}
