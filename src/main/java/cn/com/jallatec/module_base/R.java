package cn.com.jallatec.module_base;

public final class R {
  public static final class drawable {
        public static int car_control_pressed_shape = 0x7f0802e3;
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
        public static int dividing_line_1_for_bank = 0x7f0a0acd;
        public static int dividing_line_1_for_name = 0x7f0a0ace;
        public static int dividing_line_1_for_notification = 0x7f0a0acf;
        public static int dividing_line_1_for_trip_log = 0x7f0a0ad0;
        public static int dividing_line_2 = 0x7f0a0ad1;
        public static int dividing_line_for_about = 0x7f0a0ad2;
        public static int dividing_line_for_all_day = 0x7f0a0ad3;
        public static int dividing_line_for_clear_cache = 0x7f0a0ad4;
        public static int dividing_line_for_password = 0x7f0a0ad5;
        public static int dividing_line_for_phone = 0x7f0a0ad6;
        public static int dividing_line_for_repeat = 0x7f0a0ad7;
        public static int dividing_line_for_start_time = 0x7f0a0ad8;
        public static int dot = 0x7f0a0ad9;
        public static int dot_1 = 0x7f0a0ada;
        public static int dot_2 = 0x7f0a0adb;
        public static int edit = 0x7f0a0adc;
        public static int edit_card = 0x7f0a0add;
        public static int edit_layout = 0x7f0a0ade;
        public static int edit_number = 0x7f0a0adf;
        public static int edit_select_all = 0x7f0a0ae0;
        public static int edit_text = 0x7f0a0ae1;
        public static int edit_touch = 0x7f0a0ae2;
        public static int emoji_btn = 0x7f0a0ae3;
        public static int empty_image = 0x7f0a0ae4;
        public static int empty_view = 0x7f0a0ae5;
        public static int end_address = 0x7f0a0ae6;
        public static int end_dot = 0x7f0a0ae7;
        public static int end_position = 0x7f0a0ae8;
        public static int end_time = 0x7f0a0ae9;
        public static int end_time_action = 0x7f0a0aea;
        public static int end_time_iv = 0x7f0a0aeb;
        public static int end_time_layout = 0x7f0a0aec;
        public static int end_time_tv = 0x7f0a0aed;
        public static int end_title = 0x7f0a0aee;
        public static int error_view = 0x7f0a02f0;
        public static int et_amount = 0x7f0a0aef;
        public static int et_city = 0x7f0a0af0;
        public static int et_code = 0x7f0a0af1;
        public static int et_daily_limit = 0x7f0a0af2;
        public static int et_email = 0x7f0a0af3;
        public static int et_full_name = 0x7f0a0af4;
        public static int et_id_card = 0x7f0a0af5;
        public static int et_life = 0x7f0a0af6;
        public static int et_line1 = 0x7f0a0af7;
        public static int et_line2 = 0x7f0a0af8;
        public static int et_otp = 0x7f0a0af9;
        public static int et_phone = 0x7f0a0afa;
        public static int et_points = 0x7f0a0afb;
        public static int et_postcode = 0x7f0a0afc;
        public static int et_pw = 0x7f0a0afd;
        public static int et_pwd = 0x7f0a0afe;
        public static int et_transaction_limit = 0x7f0a0aff;
        public static int evaluate_rv = 0x7f0a0b00;
        public static int event_address = 0x7f0a0b01;
        public static int event_picture = 0x7f0a0b02;
        public static int event_time = 0x7f0a0b03;
        public static int event_title = 0x7f0a0b04;
        public static int facebook_layout = 0x7f0a0b05;
        public static int fans_layout = 0x7f0a0b06;
        public static int fans_num = 0x7f0a0b07;
        public static int fee = 0x7f0a0b08;
        public static int feedback_layout = 0x7f0a0b09;
        public static int fees = 0x7f0a0b0a;
        public static int fees_layout = 0x7f0a0b0b;
        public static int fence = 0x7f0a0b0c;
        public static int fence_center = 0x7f0a0b0d;
        public static int fence_center_action = 0x7f0a0b0e;
        public static int fence_center_iv = 0x7f0a0b0f;
        public static int fence_center_tv = 0x7f0a0b10;
        public static int fence_delete = 0x7f0a0b11;
        public static int fence_list = 0x7f0a0b12;
        public static int fence_name = 0x7f0a0b13;
        public static int fence_name_et = 0x7f0a0b14;
        public static int fence_radius = 0x7f0a0b15;
        public static int fence_radius_et = 0x7f0a0b16;
        public static int fence_switch = 0x7f0a0b17;
        public static int fence_switch_sw = 0x7f0a0b18;
        public static int flow_layout = 0x7f0a0b19;
        public static int focus_layout = 0x7f0a0b1a;
        public static int follow_icon = 0x7f0a0b1b;
        public static int follow_layout = 0x7f0a0b1c;
        public static int follow_num = 0x7f0a0b1d;
        public static int follow_state = 0x7f0a0b1e;
        public static int follow_tv = 0x7f0a0b1f;
        public static int forgot_button = 0x7f0a0b20;
        public static int forgot_password = 0x7f0a0b21;
        public static int fragment_content = 0x7f0a0b22;
        public static int friend_icon = 0x7f0a0b23;
        public static int fuel_consumption = 0x7f0a0b24;
        public static int full_name = 0x7f0a0b25;
        public static int gas_station = 0x7f0a0b26;
        public static int gas_station_tv = 0x7f0a0b27;
        public static int google_layout = 0x7f0a0b28;
        public static int grid_rv = 0x7f0a0b29;
        public static int group_1 = 0x7f0a0b2a;
        public static int group_vehicle = 0x7f0a0b2b;
        public static int head = 0x7f0a0b2c;
        public static int header = 0x7f0a0b2d;
        public static int header_layout = 0x7f0a0b2e;
        public static int header_place = 0x7f0a0b2f;
        public static int help_center_arrow = 0x7f0a0b30;
        public static int help_center_icon = 0x7f0a0b31;
        public static int help_center_layout = 0x7f0a0b32;
        public static int help_center_tv = 0x7f0a0b33;
        public static int hint_text = 0x7f0a0b34;
        public static int history_group = 0x7f0a0395;
        public static int history_layout = 0x7f0a0b35;
        public static int history_search_clean = 0x7f0a0397;
        public static int history_search_rv = 0x7f0a0398;
        public static int history_search_tv = 0x7f0a0399;
        public static int history_tv = 0x7f0a0b36;
        public static int holiday_name = 0x7f0a0b37;
        public static int host = 0x7f0a0b38;
        public static int hot_question_tv = 0x7f0a0b39;
        public static int hot_search_rv = 0x7f0a0b3a;
        public static int hot_search_tv = 0x7f0a0b3b;
        public static int hotel = 0x7f0a0b3c;
        public static int hotel_tv = 0x7f0a0b3d;
        public static int hour_tv = 0x7f0a0b3e;
        public static int hour_wheel_pick = 0x7f0a0b3f;
        public static int ic_certification_type = 0x7f0a0b40;
        public static int ic_country_type = 0x7f0a0b41;
        public static int ic_layout = 0x7f0a0b42;
        public static int icon = 0x7f0a0b43;
        public static int icon_avatar = 0x7f0a0b44;
        public static int icon_car = 0x7f0a0b45;
        public static int icon_error = 0x7f0a0b46;
        public static int icon_location = 0x7f0a0b47;
        public static int id_card = 0x7f0a0b48;
        public static int id_type = 0x7f0a0b49;
        public static int image = 0x7f0a0b4a;
        public static int imageView = 0x7f0a0b4b;
        public static int img_right = 0x7f0a0b4c;
        public static int index_name = 0x7f0a0b4d;
        public static int index_tv = 0x7f0a0b4e;
        public static int indexableLayout = 0x7f0a0b4f;
        public static int indicator = 0x7f0a0b50;
        public static int info_layout = 0x7f0a0b51;
        public static int info_rv = 0x7f0a0b52;
        public static int info_title = 0x7f0a0b53;
        public static int input_pwd_layout = 0x7f0a0b54;
        public static int input_pwd_tips = 0x7f0a0b55;
        public static int integral_edit = 0x7f0a0b56;
        public static int integral_layout = 0x7f0a0b57;
        public static int interaction_content = 0x7f0a0b58;
        public static int interaction_icon = 0x7f0a0b59;
        public static int interaction_name = 0x7f0a0b5a;
        public static int intercted_name = 0x7f0a0b5b;
        public static int invite_code = 0x7f0a0b5c;
        public static int invite_friends_arrow = 0x7f0a0b5d;
        public static int invite_friends_icon = 0x7f0a0b5e;
        public static int invite_friends_layout = 0x7f0a0b5f;
        public static int invite_friends_tv = 0x7f0a0b60;
        public static int item_1 = 0x7f0a0b61;
        public static int item_2 = 0x7f0a0b62;
        public static int item_3 = 0x7f0a0b63;
        public static int item_4 = 0x7f0a0b64;
        public static int item_layout = 0x7f0a0b65;
        public static int item_root = 0x7f0a0b66;
        public static int item_status_bg = 0x7f0a0b67;
        public static int iv = 0x7f0a0b68;
        public static int iv_ac_loading = 0x7f0a0b69;
        public static int iv_avatar = 0x7f0a0b6a;
        public static int iv_back = 0x7f0a0b6b;
        public static int iv_car = 0x7f0a0415;
        public static int iv_category = 0x7f0a0b6c;
        public static int iv_color = 0x7f0a0b6d;
        public static int iv_comment = 0x7f0a0b6e;
        public static int iv_cover = 0x7f0a0b6f;
        public static int iv_date = 0x7f0a0b70;
        public static int iv_distance = 0x7f0a0b71;
        public static int iv_end = 0x7f0a0b72;
        public static int iv_favor = 0x7f0a0b73;
        public static int iv_fuel_consumption = 0x7f0a0b74;
        public static int iv_goods = 0x7f0a0421;
        public static int iv_head = 0x7f0a0b75;
        public static int iv_location = 0x7f0a0b76;
        public static int iv_main_weather = 0x7f0a0b77;
        public static int iv_market_place = 0x7f0a0b78;
        public static int iv_pic = 0x7f0a0b79;
        public static int iv_share = 0x7f0a0b7a;
        public static int iv_shop = 0x7f0a0b7b;
        public static int iv_speed = 0x7f0a0b7c;
        public static int iv_start = 0x7f0a0b7d;
        public static int iv_status = 0x7f0a0432;
        public static int iv_time = 0x7f0a0b7e;
        public static int join_count = 0x7f0a0b7f;
        public static int join_icon = 0x7f0a0b80;
        public static int key_word = 0x7f0a0b81;
        public static int keyboard = 0x7f0a0b82;
        public static int keywords = 0x7f0a0b83;
        public static int language_arrow = 0x7f0a0b84;
        public static int language_setting_layout = 0x7f0a0b85;
        public static int layot = 0x7f0a0b86;
        public static int layou_car_location = 0x7f0a0b87;
        public static int layout_parking_state = 0x7f0a0b88;
        public static int layout_preferred_item = 0x7f0a0b89;
        public static int left_bg = 0x7f0a0b8a;
        public static int left_layout = 0x7f0a0b8b;
        public static int level_icon = 0x7f0a0b8c;
        public static int light_anim = 0x7f0a0b8d;
        public static int like = 0x7f0a0b8e;
        public static int like_count = 0x7f0a0b8f;
        public static int like_icon = 0x7f0a0b90;
        public static int like_layout = 0x7f0a0b91;
        public static int like_num = 0x7f0a0b92;
        public static int like_switch = 0x7f0a0b93;
        public static int like_type = 0x7f0a0b94;
        public static int like_unread_tip = 0x7f0a0b95;
        public static int limit_tips = 0x7f0a0b96;
        public static int lin1 = 0x7f0a0b97;
        public static int lin2 = 0x7f0a0b98;
        public static int line = 0x7f0a04ce;
        public static int line1 = 0x7f0a0b99;
        public static int line2 = 0x7f0a04d0;
        public static int line3 = 0x7f0a0b9a;
        public static int line_1 = 0x7f0a0b9b;
        public static int line_2 = 0x7f0a0b9c;
        public static int line_3 = 0x7f0a0b9d;
        public static int link_sub_wallet_success = 0x7f0a0b9e;
        public static int ll_bottom_delete = 0x7f0a0b9f;
        public static int ll_control = 0x7f0a0ba0;
        public static int ll_daily_transaction_limit = 0x7f0a0ba1;
        public static int ll_delete = 0x7f0a0ba2;
        public static int ll_edit = 0x7f0a0ba3;
        public static int ll_footer = 0x7f0a0ba4;
        public static int ll_goods_List = 0x7f0a0ba5;
        public static int ll_monthly_transaction_limit = 0x7f0a0ba6;
        public static int ll_per_transaction_limit = 0x7f0a0ba7;
        public static int ll_refund_status = 0x7f0a0ba8;
        public static int ll_select_all = 0x7f0a0ba9;
        public static int ll_shop = 0x7f0a0baa;
        public static int ll_state = 0x7f0a0bab;
        public static int location_action = 0x7f0a0bac;
        public static int location_layout = 0x7f0a0bad;
        public static int log_out_bt = 0x7f0a0bae;
        public static int logo = 0x7f0a0baf;
        public static int main_refresh = 0x7f0a0bb0;
        public static int main_title = 0x7f0a051d;
        public static int maintenance_distance = 0x7f0a0bb1;
        public static int map_bottom_layout = 0x7f0a0bb2;
        public static int map_view = 0x7f0a0bb3;
        public static int market_place = 0x7f0a0bb4;
        public static int market_place_layout = 0x7f0a0bb5;
        public static int max_money = 0x7f0a0bb6;
        public static int me_title = 0x7f0a0bb7;
        public static int mentions_layout = 0x7f0a0bb8;
        public static int mentions_switch = 0x7f0a0bb9;
        public static int menu_rv = 0x7f0a0bba;
        public static int message_attention_iv = 0x7f0a0bbb;
        public static int message_attention_layout = 0x7f0a0bbc;
        public static int message_attention_tv = 0x7f0a0bbd;
        public static int message_clear_iv = 0x7f0a0bbe;
        public static int message_list = 0x7f0a0bbf;
        public static int message_praise_iv = 0x7f0a0bc0;
        public static int message_praise_layout = 0x7f0a0bc1;
        public static int message_praise_tv = 0x7f0a0bc2;
        public static int message_reviews_iv = 0x7f0a0bc3;
        public static int message_reviews_layout = 0x7f0a0bc4;
        public static int message_reviews_tv = 0x7f0a0bc5;
        public static int message_title = 0x7f0a0bc6;
        public static int method = 0x7f0a0bc7;
        public static int minute_tv = 0x7f0a0bc8;
        public static int minute_wheel_pick = 0x7f0a0bc9;
        public static int mobile = 0x7f0a0bca;
        public static int mobile_phone_layout = 0x7f0a0bcb;
        public static int modify_pin_code_layout = 0x7f0a0bcc;
        public static int moments_description = 0x7f0a0bcd;
        public static int moments_description_ed = 0x7f0a0bce;
        public static int money = 0x7f0a0bcf;
        public static int month = 0x7f0a0565;
        public static int month_calendar = 0x7f0a0566;
        public static int month_tv = 0x7f0a056d;
        public static int month_wheel_pick = 0x7f0a056e;
        public static int month_yaer = 0x7f0a0bd0;
        public static int my_activities_icon = 0x7f0a0bd1;
        public static int my_activities_layout = 0x7f0a0bd2;
        public static int my_activities_tv = 0x7f0a0bd3;
        public static int my_location = 0x7f0a0bd4;
        public static int my_vehicle = 0x7f0a0bd5;
        public static int name = 0x7f0a0594;
        public static int name_layout = 0x7f0a0bd6;
        public static int nav_ac_host = 0x7f0a0bd7;
        public static int nav_bank_information = 0x7f0a0bd8;
        public static int nav_bind_phone = 0x7f0a0bd9;
        public static int nav_change_menu_fragment = 0x7f0a0bda;
        public static int nav_change_pwd = 0x7f0a0bdb;
        public static int nav_change_pwd_confirm = 0x7f0a0bdc;
        public static int nav_collection = 0x7f0a0bdd;
        public static int nav_collection_edit = 0x7f0a0bde;
        public static int nav_confirm_information = 0x7f0a0bdf;
        public static int nav_contacts_list_fragment = 0x7f0a0be0;
        public static int nav_contacts_search_list_fragment = 0x7f0a0be1;
        public static int nav_context_not_exist = 0x7f0a0be2;
        public static int nav_control_host = 0x7f0a0be3;
        public static int nav_detail = 0x7f0a0be4;
        public static int nav_eidt_bank_card = 0x7f0a0be5;
        public static int nav_fence_edit = 0x7f0a0be6;
        public static int nav_fence_list = 0x7f0a0be7;
        public static int nav_gallery = 0x7f0a0be8;
        public static int nav_global_result = 0x7f0a0be9;
        public static int nav_global_search = 0x7f0a0bea;
        public static int nav_help_center_category_list = 0x7f0a0beb;
        public static int nav_help_center_main = 0x7f0a0bec;
        public static int nav_help_center_question_details = 0x7f0a0bed;
        public static int nav_help_center_search_main = 0x7f0a0bee;
        public static int nav_help_center_search_result = 0x7f0a0bef;
        public static int nav_host = 0x7f0a0bf0;
        public static int nav_host_fragment = 0x7f0a05b8;
        public static int nav_host_home = 0x7f0a0bf1;
        public static int nav_login = 0x7f0a0bf2;
        public static int nav_map_main = 0x7f0a05bf;
        public static int nav_poi_select_home = 0x7f0a0bf3;
        public static int nav_poi_select_search = 0x7f0a0bf4;
        public static int nav_post_moment = 0x7f0a0bf5;
        public static int nav_post_question = 0x7f0a0bf6;
        public static int nav_recharge_main = 0x7f0a0bf7;
        public static int nav_recharge_method_payment = 0x7f0a0bf8;
        public static int nav_recharge_success = 0x7f0a0bf9;
        public static int nav_register = 0x7f0a0bfa;
        public static int nav_reset_pwd = 0x7f0a0bfb;
        public static int nav_search_result = 0x7f0a05cc;
        public static int nav_select_bank = 0x7f0a0bfc;
        public static int nav_set_pwd = 0x7f0a0bfd;
        public static int nav_trip_log_host = 0x7f0a0bfe;
        public static int nav_trip_record = 0x7f0a0bff;
        public static int nav_trip_record_map = 0x7f0a0c00;
        public static int nav_user_manual_detail = 0x7f0a0c01;
        public static int nav_user_manual_search = 0x7f0a0c02;
        public static int nav_user_manual_text = 0x7f0a0c03;
        public static int nav_user_manual_type = 0x7f0a0c04;
        public static int nav_wallet_country = 0x7f0a0c05;
        public static int nav_wallet_info = 0x7f0a0c06;
        public static int nav_wallet_register_success = 0x7f0a0c07;
        public static int nav_wallet_set_up = 0x7f0a0c08;
        public static int nav_wallet_transt_history = 0x7f0a0c09;
        public static int nav_wallet_update_pending = 0x7f0a0c0a;
        public static int nav_wallet_update_success = 0x7f0a0c0b;
        public static int nav_web_host = 0x7f0a0c0c;
        public static int nav_withdraw_main = 0x7f0a0c0d;
        public static int nav_withdraw_success = 0x7f0a0c0e;
        public static int navigation_car = 0x7f0a0c0f;
        public static int navigation_confirm_pay = 0x7f0a0c10;
        public static int navigation_discover = 0x7f0a0c11;
        public static int navigation_info = 0x7f0a0c12;
        public static int navigation_mall = 0x7f0a0c13;
        public static int navigation_message = 0x7f0a0c14;
        public static int navigation_view = 0x7f0a0604;
        public static int nearby_poi_list = 0x7f0a0c15;
        public static int network_error_icon = 0x7f0a0c16;
        public static int new_products = 0x7f0a0c17;
        public static int new_products_brand = 0x7f0a0c18;
        public static int new_products_iv = 0x7f0a0c19;
        public static int new_products_price = 0x7f0a0c1a;
        public static int new_products_rv = 0x7f0a0c1b;
        public static int new_products_title = 0x7f0a0c1c;
        public static int no_comments_yet = 0x7f0a0c1d;
        public static int no_event = 0x7f0a0c1e;
        public static int no_message_iv = 0x7f0a0c1f;
        public static int no_message_tv = 0x7f0a0c20;
        public static int no_trip_ability = 0x7f0a0c21;
        public static int no_trip_ability_tips = 0x7f0a0c22;
        public static int not_exist_icon = 0x7f0a0c23;
        public static int notification_message_layout = 0x7f0a0c24;
        public static int notification_message_switch = 0x7f0a0c25;
        public static int notification_setting_layout = 0x7f0a0c26;
        public static int number = 0x7f0a0c27;
        public static int number_layout = 0x7f0a0c28;
        public static int observer_name = 0x7f0a0c29;
        public static int online_banking_layout = 0x7f0a0c2a;
        public static int order_arrow = 0x7f0a0c2b;
        public static int order_discount = 0x7f0a0c2c;
        public static int order_freight = 0x7f0a0c2d;
        public static int order_icon = 0x7f0a0c2e;
        public static int order_layout = 0x7f0a0c2f;
        public static int order_price = 0x7f0a0c30;
        public static int order_tv = 0x7f0a0c31;
        public static int original_price = 0x7f0a0c32;
        public static int otp_code = 0x7f0a0c33;
        public static int out_stock_tag = 0x7f0a0c34;
        public static int parking_lot = 0x7f0a0c35;
        public static int parking_lot_tv = 0x7f0a0c36;
        public static int parking_state = 0x7f0a0c37;
        public static int password_arrow = 0x7f0a0c38;
        public static int password_dot = 0x7f0a0c39;
        public static int password_edit_text = 0x7f0a0c3a;
        public static int password_layout = 0x7f0a0c3b;
        public static int pay_type_bank = 0x7f0a0c3c;
        public static int phone = 0x7f0a0c3d;
        public static int phone_layout = 0x7f0a0c3e;
        public static int phone_number = 0x7f0a0c3f;
        public static int photo_list = 0x7f0a0c40;
        public static int photo_mask = 0x7f0a0c41;
        public static int photo_select = 0x7f0a0c42;
        public static int pic = 0x7f0a0c43;
        public static int pic_content = 0x7f0a0c44;
        public static int pic_rv = 0x7f0a0c45;
        public static int picker1 = 0x7f0a0c46;
        public static int picker2 = 0x7f0a0c47;
        public static int picker_layout = 0x7f0a0c48;
        public static int picker_title = 0x7f0a0685;
        public static int picture_list = 0x7f0a0c49;
        public static int pin_arrow = 0x7f0a0c4a;
        public static int pin_code_layout = 0x7f0a0c4b;
        public static int pin_layout = 0x7f0a0c4c;
        public static int pin_switch = 0x7f0a0c4d;
        public static int pin_tip = 0x7f0a0c4e;
        public static int plan_1 = 0x7f0a0c4f;
        public static int plan_1_distance = 0x7f0a0c50;
        public static int plan_1_name = 0x7f0a0c51;
        public static int plan_1_time = 0x7f0a0c52;
        public static int plan_2 = 0x7f0a0c53;
        public static int plan_2_distance = 0x7f0a0c54;
        public static int plan_2_name = 0x7f0a0c55;
        public static int plan_2_time = 0x7f0a0c56;
        public static int plan_3 = 0x7f0a0c57;
        public static int plan_3_distance = 0x7f0a0c58;
        public static int plan_3_name = 0x7f0a0c59;
        public static int plan_3_time = 0x7f0a0c5a;
        public static int plan_layout = 0x7f0a0c5b;
        public static int poi_address = 0x7f0a0c5c;
        public static int poi_bg = 0x7f0a0c5d;
        public static int poi_distance = 0x7f0a0c5e;
        public static int poi_name = 0x7f0a0c5f;
        public static int points = 0x7f0a0c60;
        public static int points_des = 0x7f0a0c61;
        public static int points_layout = 0x7f0a0c62;
        public static int points_number = 0x7f0a0c63;
        public static int points_rules = 0x7f0a0c64;
        public static int points_tv = 0x7f0a0c65;
        public static int policy_tip = 0x7f0a0c66;
        public static int policy_tv = 0x7f0a0c67;
        public static int position = 0x7f0a0c68;
        public static int position_layout = 0x7f0a0c69;
        public static int position_tv = 0x7f0a0c6a;
        public static int poster_layout = 0x7f0a0c6b;
        public static int posts_layout = 0x7f0a0c6c;
        public static int powered = 0x7f0a0c6d;
        public static int powered_by_fasspay = 0x7f0a0c6e;
        public static int prefix = 0x7f0a0c6f;
        public static int preix = 0x7f0a0c70;
        public static int previewView = 0x7f0a0c71;
        public static int price = 0x7f0a0c72;
        public static int price_layout = 0x7f0a0c73;
        public static int price_text = 0x7f0a0c74;
        public static int privacy_clause_layout = 0x7f0a0c75;
        public static int private_letter_layout = 0x7f0a0c76;
        public static int private_letter_switch = 0x7f0a0c77;
        public static int processing_fee_tv = 0x7f0a0c78;
        public static int processing_fee_value = 0x7f0a0c79;
        public static int product_description = 0x7f0a0c7a;
        public static int product_name = 0x7f0a0c7b;
        public static int product_options = 0x7f0a0c7c;
        public static int product_options_tv = 0x7f0a0c7d;
        public static int product_picture = 0x7f0a0c7e;
        public static int product_points = 0x7f0a0c7f;
        public static int product_points_iv = 0x7f0a0c80;
        public static int product_price = 0x7f0a0c81;
        public static int product_quantity = 0x7f0a0c82;
        public static int products_price = 0x7f0a0c83;
        public static int profile = 0x7f0a0c84;
        public static int progress_1 = 0x7f0a0c85;
        public static int progress_2 = 0x7f0a0c86;
        public static int progress_view = 0x7f0a06d4;
        public static int pwd_tip = 0x7f0a0c87;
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

        public static int qr_layout = 0x7f0a06d7;
        public static int qr_pic = 0x7f0a06d8;
        public static int question_btn = 0x7f0a06d9;
        public static int question_category_list = 0x7f0a06da;
        public static int question_hot_list = 0x7f0a06db;
        public static int question_layout = 0x7f0a06dc;
        public static int question_title = 0x7f0a06dd;
        public static int question_type = 0x7f0a06de;
        public static int questions_description_et = 0x7f0a06df;
        public static int questions_description_title = 0x7f0a06e0;
        public static int real_authentication = 0x7f0a06e6;
        public static int recharge_amount_tv = 0x7f0a06e7;
        public static int recharge_amount_value = 0x7f0a06e8;
        public static int recharge_next_btn = 0x7f0a06e9;
        public static int rectAndCircleIndicator = 0x7f0a06ea;
        public static int reduce_number = 0x7f0a06ee;
        public static int refresh = 0x7f0a06ef;
        public static int refresh_btn = 0x7f0a06f0;
        public static int refresh_button = 0x7f0a06f1;
        public static int refresh_time = 0x7f0a06f3;
        public static int region = 0x7f0a06f4;
        public static int release_tv = 0x7f0a06f7;
        public static int remind = 0x7f0a06f8;
        public static int remind_flow = 0x7f0a06f9;
        public static int remind_ful = 0x7f0a06fa;
        public static int remind_layout = 0x7f0a06fb;
        public static int remind_tv = 0x7f0a06fc;
        public static int remote_progress = 0x7f0a06fd;
        public static int repeat = 0x7f0a06ff;
        public static int repeat_layout = 0x7f0a0700;
        public static int repeat_tv = 0x7f0a0701;
        public static int replay_content = 0x7f0a0702;
        public static int replies = 0x7f0a0703;
        public static int replies_detail_action = 0x7f0a0704;
        public static int reply_icon = 0x7f0a0705;
        public static int reply_layout = 0x7f0a0706;
        public static int reply_list = 0x7f0a0707;
        public static int reply_time = 0x7f0a0708;
        public static int reply_tv = 0x7f0a0709;
        public static int reply_type = 0x7f0a070a;
        public static int reply_type_list = 0x7f0a070b;
        public static int reset_button = 0x7f0a070d;
        public static int review_content_layout = 0x7f0a0713;
        public static int reviews_number = 0x7f0a0714;
        public static int right_arrow = 0x7f0a0717;
        public static int rim = 0x7f0a071c;
        public static int rl_category_title = 0x7f0a071d;
        public static int rl_footer = 0x7f0a071e;
        public static int root = 0x7f0a0721;
        public static int root_layout = 0x7f0a0723;
        public static int route = 0x7f0a0726;
        public static int route_iv = 0x7f0a0727;
        public static int route_tv = 0x7f0a0728;
        public static int rv = 0x7f0a0731;
        public static int rv_content = 0x7f0a0732;
        public static int rv_img = 0x7f0a0733;
        public static int rv_method = 0x7f0a0734;
        public static int rv_sku1 = 0x7f0a0737;
        public static int rv_sku2 = 0x7f0a0738;
        public static int rv_type1 = 0x7f0a073a;
        public static int rv_type3 = 0x7f0a073b;
        public static int s_bottom = 0x7f0a073e;
        public static int sales = 0x7f0a073f;
        public static int scan_area = 0x7f0a0749;
        public static int scan_icon = 0x7f0a074a;
        public static int scan_layout = 0x7f0a074c;
        public static int scan_tv = 0x7f0a0751;
        public static int scenic_spot = 0x7f0a0762;
        public static int scenic_spot_tv = 0x7f0a0763;
        public static int schedule_add = 0x7f0a0764;
        public static int schedule_arrow = 0x7f0a0765;
        public static int schedule_calendar = 0x7f0a0766;
        public static int schedule_edit = 0x7f0a0767;
        public static int schedule_holiday = 0x7f0a0768;
        public static int schedule_icon = 0x7f0a0769;
        public static int schedule_layout = 0x7f0a076a;
        public static int schedule_list = 0x7f0a076b;
        public static int schedule_location_search = 0x7f0a076c;
        public static int schedule_state = 0x7f0a076d;
        public static int schedule_time = 0x7f0a076e;
        public static int schedule_title = 0x7f0a076f;
        public static int schedule_tv = 0x7f0a0770;
        public static int scroll = 0x7f0a0772;
        public static int scroll_layout = 0x7f0a0776;
        public static int search_bar = 0x7f0a07e6;
        public static int search_icon = 0x7f0a07eb;
        public static int search_layout = 0x7f0a07ec;
        public static int search_list = 0x7f0a07ed;
        public static int search_result_count = 0x7f0a07f0;
        public static int search_result_list = 0x7f0a07f1;
        public static int search_rv = 0x7f0a07f2;
        public static int search_tv = 0x7f0a07f4;
        public static int search_type = 0x7f0a07f5;
        public static int search_word_delete = 0x7f0a07f7;
        public static int seat1 = 0x7f0a07f8;
        public static int seat2 = 0x7f0a07f9;
        public static int seat3 = 0x7f0a07fa;
        public static int seat4 = 0x7f0a07fb;
        public static int select_all = 0x7f0a0802;
        public static int select_date = 0x7f0a0803;
        public static int select_sku = 0x7f0a0805;
        public static int select_status = 0x7f0a0806;
        public static int send = 0x7f0a0809;
        public static int send_to_car = 0x7f0a080a;
        public static int send_to_friends = 0x7f0a080b;
        public static int setting = 0x7f0a080d;
        public static int shape_id = 0x7f0a080e;
        public static int share_location = 0x7f0a080f;
        public static int share_rv = 0x7f0a0810;
        public static int shedule_delete = 0x7f0a0814;
        public static int shop_icon = 0x7f0a0815;
        public static int shop_name = 0x7f0a0816;
        public static int shop_time = 0x7f0a0817;
        public static int sign_in_icon = 0x7f0a081e;
        public static int sign_in_layout = 0x7f0a081f;
        public static int sign_in_rules = 0x7f0a0820;
        public static int sign_in_tv = 0x7f0a0821;
        public static int sku_item = 0x7f0a0828;
        public static int sku_layout = 0x7f0a0829;
        public static int smart_refresh = 0x7f0a082e;
        public static int sort_name = 0x7f0a0834;
        public static int sort_pick = 0x7f0a0835;
        public static int spec = 0x7f0a083b;
        public static int speed = 0x7f0a083d;
        public static int start_address = 0x7f0a0857;
        public static int start_dot = 0x7f0a0859;
        public static int start_poi = 0x7f0a085a;
        public static int start_position = 0x7f0a085b;
        public static int start_time = 0x7f0a085c;
        public static int start_time_action = 0x7f0a085d;
        public static int start_time_iv = 0x7f0a085e;
        public static int start_time_layout = 0x7f0a085f;
        public static int start_time_tv = 0x7f0a0860;
        public static int start_title = 0x7f0a0861;
        public static int state = 0x7f0a0862;
        public static int state_confirm_pwd = 0x7f0a0864;
        public static int state_fuel = 0x7f0a0865;
        public static int state_old_pwd = 0x7f0a0866;
        public static int state_pwd = 0x7f0a0867;
        public static int state_pwd_visibility = 0x7f0a0868;
        public static int state_select = 0x7f0a086b;
        public static int stock = 0x7f0a086f;
        public static int stock_layout = 0x7f0a0870;
        public static int sub_wallet_info = 0x7f0a0874;
        public static int sub_wallet_info_edit = 0x7f0a0875;
        public static int subtitle_trip = 0x7f0a0878;
        public static int switch_btn = 0x7f0a087d;
        public static int switch_color = 0x7f0a087e;
        public static int switch_dealer = 0x7f0a087f;
        public static int tab = 0x7f0a0881;
        public static int tab_layout = 0x7f0a0883;
        public static int tag_layout = 0x7f0a0889;
        public static int tag_rv = 0x7f0a088d;
        public static int tel = 0x7f0a0895;
        public static int text = 0x7f0a0898;
        public static int text_tip = 0x7f0a08a6;
        public static int time = 0x7f0a08ce;
        public static int time_dot = 0x7f0a08cf;
        public static int tip = 0x7f0a08d2;
        public static int tips = 0x7f0a08d3;
        public static int tips_1 = 0x7f0a08d4;
        public static int tips_2 = 0x7f0a08d5;
        public static int tips_3 = 0x7f0a08d6;
        public static int tips_text = 0x7f0a08d7;
        public static int title = 0x7f0a08d8;
        public static int title_bar = 0x7f0a08da;
        public static int title_layout = 0x7f0a08dc;
        public static int title_trip = 0x7f0a08e1;
        public static int to_bank_information = 0x7f0a08e7;
        public static int to_comment = 0x7f0a08e9;
        public static int to_confirm_information = 0x7f0a08ea;
        public static int to_mall = 0x7f0a08eb;
        public static int to_n_recharge_success = 0x7f0a08ec;
        public static int to_question = 0x7f0a08ed;
        public static int to_search = 0x7f0a08ee;
        public static int to_search_result = 0x7f0a08ef;
        public static int to_select_bank = 0x7f0a08f0;
        public static int today = 0x7f0a08f3;
        public static int tool_bar = 0x7f0a08f5;
        public static int tool_bar_layout = 0x7f0a08f6;
        public static int top = 0x7f0a08fa;
        public static int top_bar = 0x7f0a08fc;
        public static int top_bg = 0x7f0a08fd;
        public static int top_layout = 0x7f0a08ff;
        public static int top_pic = 0x7f0a0900;
        public static int top_space = 0x7f0a0902;
        public static int top_tag = 0x7f0a0904;
        public static int top_triangle = 0x7f0a0906;
        public static int total_mileage_label = 0x7f0a0907;
        public static int total_number = 0x7f0a0908;
        public static int total_price = 0x7f0a0909;
        public static int tr_name = 0x7f0a090b;
        public static int trading_news_layout = 0x7f0a090c;
        public static int trading_news_switch = 0x7f0a090d;
        public static int traffic = 0x7f0a090e;
        public static int transaction_id_tv = 0x7f0a090f;
        public static int transaction_id_value = 0x7f0a0910;
        public static int transaction_limit = 0x7f0a0911;
        public static int transaction_limit_edit_fragment = 0x7f0a0912;
        public static int transaction_limit_fragment = 0x7f0a0913;
        public static int transaction_status = 0x7f0a0915;
        public static int trip_distance = 0x7f0a0921;
        public static int trip_fuel_consumption = 0x7f0a0922;
        public static int trip_list = 0x7f0a0923;
        public static int trip_log_loading = 0x7f0a0924;
        public static int trip_log_switch_layout = 0x7f0a0925;
        public static int trip_speed = 0x7f0a0926;
        public static int trip_switch = 0x7f0a0927;
        public static int trip_time = 0x7f0a0928;
        public static int tv = 0x7f0a0929;
        public static int tvMessage = 0x7f0a092a;
        public static int tv_amount = 0x7f0a0930;
        public static int tv_available_balance = 0x7f0a0931;
        public static int tv_ave_ful = 0x7f0a0932;
        public static int tv_balance = 0x7f0a0933;
        public static int tv_balance_limit = 0x7f0a0934;
        public static int tv_bank_name = 0x7f0a0935;
        public static int tv_birthday = 0x7f0a0937;
        public static int tv_cancel = 0x7f0a093a;
        public static int tv_car_city = 0x7f0a093b;
        public static int tv_car_range = 0x7f0a093c;
        public static int tv_category = 0x7f0a093d;
        public static int tv_category_title = 0x7f0a093e;
        public static int tv_certification_type = 0x7f0a093f;
        public static int tv_code = 0x7f0a0940;
        public static int tv_comment = 0x7f0a0941;
        public static int tv_confirm_pwd = 0x7f0a0942;
        public static int tv_content = 0x7f0a0943;
        public static int tv_count = 0x7f0a0949;
        public static int tv_country_type = 0x7f0a094a;
        public static int tv_daily_limit = 0x7f0a094d;
        public static int tv_daily_limit_title = 0x7f0a094e;
        public static int tv_daily_unit = 0x7f0a094f;
        public static int tv_decs = 0x7f0a0955;
        public static int tv_discount = 0x7f0a095b;
        public static int tv_dynamic = 0x7f0a095c;
        public static int tv_email = 0x7f0a095d;
        public static int tv_gender = 0x7f0a0960;
        public static int tv_goods_brand = 0x7f0a0961;
        public static int tv_goods_count = 0x7f0a0962;
        public static int tv_goods_des = 0x7f0a0963;
        public static int tv_goods_discount_price = 0x7f0a0964;
        public static int tv_goods_label_1 = 0x7f0a0965;
        public static int tv_goods_label_2 = 0x7f0a0966;
        public static int tv_goods_name = 0x7f0a0967;
        public static int tv_goods_name_price = 0x7f0a0968;
        public static int tv_goods_option = 0x7f0a0969;
        public static int tv_goods_origin_price = 0x7f0a096a;
        public static int tv_goods_price = 0x7f0a096b;
        public static int tv_goods_refund = 0x7f0a096c;
        public static int tv_goods_true_price = 0x7f0a096d;
        public static int tv_info_des = 0x7f0a0971;
        public static int tv_integral = 0x7f0a0972;
        public static int tv_invitation_code = 0x7f0a0973;
        public static int tv_join = 0x7f0a0974;
        public static int tv_join_cancel = 0x7f0a0975;
        public static int tv_level = 0x7f0a0978;
        public static int tv_like_content = 0x7f0a0979;
        public static int tv_location = 0x7f0a097b;
        public static int tv_max = 0x7f0a0982;
        public static int tv_message = 0x7f0a0983;
        public static int tv_mobilePhone = 0x7f0a0985;
        public static int tv_mobile_phone = 0x7f0a0986;
        public static int tv_model = 0x7f0a0987;
        public static int tv_model_title = 0x7f0a0988;
        public static int tv_music_number = 0x7f0a098c;
        public static int tv_name = 0x7f0a098d;
        public static int tv_name_title = 0x7f0a098e;
        public static int tv_next = 0x7f0a0990;
        public static int tv_nick_name = 0x7f0a0991;
        public static int tv_num = 0x7f0a0993;
        public static int tv_number = 0x7f0a0995;
        public static int tv_number_title = 0x7f0a0996;
        public static int tv_old_pwd = 0x7f0a0997;
        public static int tv_people = 0x7f0a09a4;
        public static int tv_plate = 0x7f0a09a7;
        public static int tv_points = 0x7f0a09a8;
        public static int tv_price = 0x7f0a09a9;
        public static int tv_product_count = 0x7f0a09aa;
        public static int tv_product_count_title = 0x7f0a09ab;
        public static int tv_pwd = 0x7f0a09ad;
        public static int tv_radius = 0x7f0a09ae;
        public static int tv_range = 0x7f0a09af;
        public static int tv_refund_tips = 0x7f0a09b4;
        public static int tv_rule = 0x7f0a09b7;
        public static int tv_running_time = 0x7f0a09b8;
        public static int tv_search = 0x7f0a09b9;
        public static int tv_selected_count = 0x7f0a09bb;
        public static int tv_shop_name = 0x7f0a09c0;
        public static int tv_singer = 0x7f0a09c1;
        public static int tv_sku = 0x7f0a09c2;
        public static int tv_speed = 0x7f0a09c3;
        public static int tv_state = 0x7f0a09cd;
        public static int tv_subTitle = 0x7f0a09d6;
        public static int tv_subtitle = 0x7f0a09d7;
        public static int tv_temperature = 0x7f0a09d9;
        public static int tv_time = 0x7f0a09da;
        public static int tv_tip = 0x7f0a09dc;
        public static int tv_title = 0x7f0a09dd;
        public static int tv_topic = 0x7f0a09e7;
        public static int tv_total_discount = 0x7f0a09e8;
        public static int tv_total_distance = 0x7f0a09e9;
        public static int tv_total_number = 0x7f0a09ea;
        public static int tv_total_price = 0x7f0a09eb;
        public static int tv_tr_id = 0x7f0a09ec;
        public static int tv_tr_state = 0x7f0a09ed;
        public static int tv_tr_time = 0x7f0a09ee;
        public static int tv_transaction_limit = 0x7f0a09ef;
        public static int tv_transaction_limit_title = 0x7f0a09f0;
        public static int tv_transaction_unit = 0x7f0a09f1;
        public static int tv_type = 0x7f0a09f2;
        public static int tv_type_title = 0x7f0a09f3;
        public static int tv_unit = 0x7f0a09f4;
        public static int tv_vin = 0x7f0a09f9;
        public static int tv_vin_title = 0x7f0a09fa;
        public static int tv_visit_shop = 0x7f0a09fb;
        public static int twitter_layout = 0x7f0a0a10;
        public static int txt_central_lock = 0x7f0a0a18;
        public static int txt_hint = 0x7f0a0a1a;
        public static int txt_sub_title = 0x7f0a0a1b;
        public static int txt_temperature = 0x7f0a0a1c;
        public static int txt_update = 0x7f0a0a1d;
        public static int type_1_layout = 0x7f0a0a1e;
        public static int type_check = 0x7f0a0a1f;
        public static int type_content = 0x7f0a0a20;
        public static int type_name = 0x7f0a0a21;
        public static int type_pick = 0x7f0a0a22;
        public static int unread = 0x7f0a0a2c;
        public static int update_button = 0x7f0a0a2e;
        public static int update_details = 0x7f0a0a30;
        public static int update_time = 0x7f0a0a31;
        public static int update_time_icon = 0x7f0a0a32;
        public static int update_title = 0x7f0a0a33;
        public static int upload_pictures = 0x7f0a0a34;
        public static int upload_pictures_tip = 0x7f0a0a35;
        public static int upload_time = 0x7f0a0a36;
        public static int use_points = 0x7f0a0a38;
        public static int use_points_state = 0x7f0a0a39;
        public static int used_flow = 0x7f0a0a3a;
        public static int user_agreement_layout = 0x7f0a0a3b;
        public static int user_icon = 0x7f0a0a3c;
        public static int user_introduction = 0x7f0a0a3d;
        public static int user_name = 0x7f0a0a3e;
        public static int user_nickname = 0x7f0a0a3f;
        public static int user_picture = 0x7f0a0a40;
        public static int user_signature = 0x7f0a0a41;
        public static int user_time = 0x7f0a0a42;
        public static int user_type = 0x7f0a0a43;
        public static int v_bg = 0x7f0a0a48;
        public static int v_holder = 0x7f0a0a4b;
        public static int v_life = 0x7f0a0a4c;
        public static int v_selector = 0x7f0a0a4f;
        public static int v_status = 0x7f0a0a50;
        public static int vehicle_list = 0x7f0a0a51;
        public static int vehicle_message_description = 0x7f0a0a52;
        public static int vehicle_message_iv = 0x7f0a0a53;
        public static int vehicle_message_time = 0x7f0a0a54;
        public static int vehicle_message_title = 0x7f0a0a55;
        public static int vehicle_no = 0x7f0a0a56;
        public static int vehicle_picture = 0x7f0a0a57;
        public static int vehicle_type = 0x7f0a0a58;
        public static int version = 0x7f0a0a59;
        public static int view = 0x7f0a0a5d;
        public static int view1 = 0x7f0a0a5e;
        public static int view2 = 0x7f0a0a5f;
        public static int view_choose = 0x7f0a0a61;
        public static int view_count = 0x7f0a0a63;
        public static int view_icon = 0x7f0a0a66;
        public static int view_pager = 0x7f0a0a6c;
        public static int view_psw_input = 0x7f0a0a6d;
        public static int view_wheel = 0x7f0a0a77;
        public static int viewpager = 0x7f0a0a79;
        public static int wallet_arrow = 0x7f0a0a81;
        public static int wallet_home = 0x7f0a0a82;
        public static int wallet_icon = 0x7f0a0a83;
        public static int wallet_id = 0x7f0a0a84;
        public static int wallet_layout = 0x7f0a0a85;
        public static int wallet_login = 0x7f0a0a86;
        public static int wallet_register = 0x7f0a0a87;
        public static int wallet_register_success = 0x7f0a0a88;
        public static int wallet_set_pwd = 0x7f0a0a89;
        public static int wallet_tv = 0x7f0a0a8a;
        public static int wallet_update_account_entity = 0x7f0a0a8b;
        public static int wallet_update_account_tip = 0x7f0a0a8c;
        public static int wallet_verify_code = 0x7f0a0a8d;
        public static int warn_engine_hood = 0x7f0a0a8e;
        public static int warn_sunroof = 0x7f0a0a8f;
        public static int warn_switcher = 0x7f0a0a90;
        public static int warn_text = 0x7f0a0a91;
        public static int warn_text_close1 = 0x7f0a0a92;
        public static int warn_text_close2 = 0x7f0a0a93;
        public static int warn_text_close3 = 0x7f0a0a94;
        public static int warn_text_close4 = 0x7f0a0a95;
        public static int warn_text_open1 = 0x7f0a0a96;
        public static int warn_text_open2 = 0x7f0a0a97;
        public static int warn_text_open3 = 0x7f0a0a98;
        public static int warn_text_open4 = 0x7f0a0a99;
        public static int warn_trunk = 0x7f0a0a9a;
        public static int watch_arrow = 0x7f0a0a9b;
        public static int watch_icon = 0x7f0a0a9e;
        public static int watch_layout = 0x7f0a0a9f;
        public static int watch_tv = 0x7f0a0aa4;
        public static int web = 0x7f0a0aa6;
        public static int webView = 0x7f0a0aa7;
        public static int web_to_car = 0x7f0a0aaa;
        public static int web_view = 0x7f0a0aab;
        public static int webview = 0x7f0a0aac;
        public static int wechat_layout = 0x7f0a0aad;
        public static int week = 0x7f0a0aae;
        public static int whatsapp_layout = 0x7f0a0ab2;
        public static int win_open_1 = 0x7f0a0ab4;
        public static int win_open_2 = 0x7f0a0ab5;
        public static int win_open_3 = 0x7f0a0ab6;
        public static int win_open_4 = 0x7f0a0ab7;
        public static int withdrawal_amount_et = 0x7f0a0aba;
        public static int withdrawal_amount_tv = 0x7f0a0abb;
        public static int withdrawal_amount_value = 0x7f0a0abc;
        public static int withdrawal_next_btn = 0x7f0a0abd;
        public static int year_and_month = 0x7f0a0aca;
        public static int year_tv = 0x7f0a0acb;
        public static int year_wheel_pick = 0x7f0a0acc;

        private id() {
        }
  }


    public static final class layout {
        public static int about_actitivty=0x7f0d001c;
        public static int account=0x7f0d001d;
        public static int account_binding_activity=0x7f0d001e;
        public static int account_delete_activity=0x7f0d001f;
        public static int account_home=0x7f0d0020;
        public static int account_setting_activity=0x7f0d0021;
        public static int aco_crop_activity=0x7f0d0022;
        public static int activities_detail_activity=0x7f0d0023;
        public static int activities_fragment=0x7f0d0024;
        public static int activities_home=0x7f0d0025;
        public static int activities_list_fragment=0x7f0d0026;
        public static int activities_list_item=0x7f0d0027;
        public static int activity_iem=0x7f0d0029;
        public static int activity_main=0x7f0d002a;
        public static int activity_moment_detail=0x7f0d002b;
        public static int activity_register_activity=0x7f0d002d;
        public static int activity_web=0x7f0d0030;
        public static int add_articles_activity=0x7f0d0031;
        public static int add_cart_tip_dialog=0x7f0d0032;
        public static int add_moment_activity=0x7f0d0033;
        public static int address_item_content=0x7f0d0034;
        public static int address_item_fragment=0x7f0d0035;
        public static int agreement_activity=0x7f0d0037;
        public static int air_conditioner_set=0x7f0d0039;
        public static int album_detail=0x7f0d003a;
        public static int album_fragment=0x7f0d003b;
        public static int album_item=0x7f0d003c;
        public static int attention_item=0x7f0d0042;
        public static int attention_message_item=0x7f0d0043;
        public static int bank_card_information_fragment=0x7f0d0044;
        public static int bank_list_item=0x7f0d0045;
        public static int banner_item=0x7f0d0046;
        public static int bind_bank_card_fragment=0x7f0d0047;
        public static int binding_phone_fragment=0x7f0d0048;
        public static int bt_connection_dialog=0x7f0d004f;
        public static int calendar_acttivity=0x7f0d0050;
        public static int calendar_date_picker_fragment=0x7f0d0053;
        public static int calendar_fragment=0x7f0d0054;
        public static int car_account_list_item=0x7f0d0057;
        public static int car_base_home=0x7f0d0058;
        public static int car_fragment=0x7f0d0059;
        public static int car_home=0x7f0d005a;
        public static int car_home_control_fragment=0x7f0d005b;
        public static int car_home_state_fragment=0x7f0d005c;
        public static int car_waring_item=0x7f0d005d;
        public static int cart=0x7f0d005e;
        public static int cart_item=0x7f0d005f;
        public static int cashier=0x7f0d0060;
        public static int cashier_home=0x7f0d0061;
        public static int change_ip=0x7f0d0062;
        public static int change_pwd_confirm_fragment=0x7f0d0063;
        public static int change_pwd_fragment=0x7f0d0064;
        public static int city_picker=0x7f0d0065;
        public static int collection_delete_item=0x7f0d0066;
        public static int collection_fragment=0x7f0d0067;
        public static int collection_item=0x7f0d0068;
        public static int collection_music_fragment=0x7f0d0069;
        public static int color_item=0x7f0d006a;
        public static int comment_input_tool_bar=0x7f0d0070;
        public static int comment_interactoin_item=0x7f0d0071;
        public static int comment_list_item=0x7f0d0072;
        public static int comment_reply_item=0x7f0d0073;
        public static int comment_reply_list_activity=0x7f0d0074;
        public static int comment_reply_list_fragment=0x7f0d0075;
        public static int comment_reply_list_item=0x7f0d0076;
        public static int condition_activity=0x7f0d0077;
        public static int confirm_informantion_fragment=0x7f0d0079;
        public static int confirm_link_sub_wallet_fragment=0x7f0d007a;
        public static int confirm_order=0x7f0d007b;
        public static int confirm_pay=0x7f0d007c;
        public static int contact_index_item=0x7f0d007d;
        public static int contact_item=0x7f0d007e;
        public static int contacts_list_fragment=0x7f0d007f;
        public static int contacts_list_item=0x7f0d0080;
        public static int contacts_search_list_fragment=0x7f0d0081;
        public static int content_not_exist_fragment=0x7f0d0082;
        public static int control_item=0x7f0d0083;
        public static int control_pager_item=0x7f0d0084;
        public static int country_group_content_item=0x7f0d0085;
        public static int country_group_title_item=0x7f0d0086;
        public static int data_range_picker=0x7f0d008d;
        public static int dealer_search_activity=0x7f0d008e;
        public static int default_input_tool_bar=0x7f0d0090;
        public static int default_password_dialog=0x7f0d0091;
        public static int default_select_dialog=0x7f0d0092;
        public static int default_select_item=0x7f0d0093;
        public static int default_select_popup=0x7f0d0094;
        public static int default_select_popup_item=0x7f0d0095;
        public static int delete_account_confirm_fragment=0x7f0d0096;
        public static int delete_account_fragment=0x7f0d0097;
        public static int delete_account_otp_fragment=0x7f0d0098;
        public static int delete_music_fragment_binding=0x7f0d0099;
        public static int dialog_buttons=0x7f0d00a9;
        public static int direct_message_fragment=0x7f0d00aa;
        public static int direct_message_item=0x7f0d00ab;
        public static int discover_home=0x7f0d00ac;
        public static int discover_home_banner_item=0x7f0d00ad;
        public static int discover_info_detail=0x7f0d00ae;
        public static int discover_info_list_fragment=0x7f0d00af;
        public static int discover_info_list_item_type1=0x7f0d00b0;
        public static int discover_info_list_item_type1_item=0x7f0d00b1;
        public static int discover_info_list_item_type2=0x7f0d00b2;
        public static int discover_info_list_item_type3=0x7f0d00b3;
        public static int discover_info_list_item_type3_item=0x7f0d00b4;
        public static int discover_infos_activity=0x7f0d00b5;
        public static int discover_infos_item_fragment=0x7f0d00b6;
        public static int discover_long_text_item_fragment=0x7f0d00b7;
        public static int discovery_more_popup=0x7f0d00b8;
        public static int discovery_qa_fragment=0x7f0d00b9;
        public static int discovery_recommend_fragment=0x7f0d00ba;
        public static int distrbutor_activity=0x7f0d00bb;
        public static int distributor_item=0x7f0d00bc;
        public static int drawer_fragment=0x7f0d00bd;
        public static int dynamic_fragment=0x7f0d00be;
        public static int dynamic_item=0x7f0d00bf;
        public static int earn_points=0x7f0d00c0;
        public static int empty_control_fragment=0x7f0d00c9;
        public static int engine_dialog=0x7f0d00ca;
        public static int english_week_bar=0x7f0d00cb;
        public static int enter_order_activity=0x7f0d00cc;
        public static int feedback_activity=0x7f0d00ce;
        public static int feedback_image_list_item=0x7f0d00cf;
        public static int fence_center_pick_actitivty=0x7f0d00d0;
        public static int fence_edit_activity=0x7f0d00d1;
        public static int fence_edit_fragment=0x7f0d00d2;
        public static int fence_list_fragment=0x7f0d00d3;
        public static int fence_list_item=0x7f0d00d4;
        public static int follow_item=0x7f0d00d6;
        public static int followed_message_item=0x7f0d00d7;
        public static int friend_invitation_activity=0x7f0d00db;
        public static int gallery_activity=0x7f0d00dc;
        public static int gallery_fragment=0x7f0d00dd;
        public static int global_search_activity=0x7f0d00de;
        public static int global_search_fragment=0x7f0d00df;
        public static int global_search_list_fragment=0x7f0d00e0;
        public static int help_center_activity=0x7f0d00e1;
        public static int help_center_category_list_fragment=0x7f0d00e2;
        public static int help_center_main_fragment=0x7f0d00e3;
        public static int help_center_question_details_fragment=0x7f0d00e4;
        public static int help_center_search_main_fragment=0x7f0d00e5;
        public static int help_center_search_result_fragment=0x7f0d00e6;
        public static int holiday_fargment=0x7f0d00e7;
        public static int home_main=0x7f0d00e8;
        public static int hot_question_item=0x7f0d00e9;
        public static int info_detail_fragment=0x7f0d00ee;
        public static int info_home=0x7f0d00ef;
        public static int interactiv_activity=0x7f0d00f0;
        public static int inviter_friend=0x7f0d00f1;
        public static int item_bank=0x7f0d00f2;
        public static int item_goods=0x7f0d00f4;
        public static int item_menu_capability=0x7f0d00f7;
        public static int lauch_activity=0x7f0d00fc;
        public static int link_sub_wallet_success_fragment=0x7f0d0105;
        public static int location_search_fragment=0x7f0d0106;
        public static int location_search_result_fragment=0x7f0d0107;
        public static int long_text_detail_fragment=0x7f0d0108;
        public static int mall_cart_shop_root_item=0x7f0d0112;
        public static int mall_evaluate_item=0x7f0d0113;
        public static int mall_goods_list_fragment=0x7f0d0114;
        public static int mall_home=0x7f0d0115;
        public static int mall_home_banner_item=0x7f0d0116;
        public static int mall_search_shop_fragment=0x7f0d0117;
        public static int mall_search_shop_item=0x7f0d0118;
        public static int mall_serach_type_fragment=0x7f0d0119;
        public static int manual_chapter_item=0x7f0d011a;
        public static int manual_search_history_fragment=0x7f0d011b;
        public static int manual_search_main_fragment=0x7f0d011c;
        public static int manual_search_result=0x7f0d011d;
        public static int manual_search_result_item=0x7f0d011e;
        public static int map_activity=0x7f0d011f;
        public static int map_collection_edit_fragment=0x7f0d0120;
        public static int map_fragment=0x7f0d0121;
        public static int map_search_bar=0x7f0d0122;
        public static int map_search_list_fragment=0x7f0d0123;
        public static int map_search_list_item=0x7f0d0124;
        public static int map_search_list_item2=0x7f0d0125;
        public static int message_home=0x7f0d0134;
        public static int message_list_fragment=0x7f0d0135;
        public static int message_long_click_pop=0x7f0d0136;
        public static int method_payment_fragment=0x7f0d013d;
        public static int modify_pin_code_activity=0x7f0d013e;
        public static int modify_pin_code_verify_activity=0x7f0d013f;
        public static int moment_addrass_item=0x7f0d0140;
        public static int moment_comment_list_fragment=0x7f0d0141;
        public static int moment_detail_fragment=0x7f0d0142;
        public static int moment_photo_item=0x7f0d0143;
        public static int moments_default_itme=0x7f0d0144;
        public static int multi_list_fragment=0x7f0d0166;
        public static int music_activity=0x7f0d0167;
        public static int music_detail=0x7f0d0168;
        public static int music_item=0x7f0d0169;
        public static int music_select_item=0x7f0d016a;
        public static int music_share_item=0x7f0d016b;
        public static int my_attention=0x7f0d016c;
        public static int my_fans=0x7f0d016d;
        public static int my_info_activity=0x7f0d016f;
        public static int my_order_activity=0x7f0d0170;
        public static int my_order_details_item=0x7f0d0172;
        public static int my_order_goods_item=0x7f0d0173;
        public static int my_order_item=0x7f0d0174;
        public static int my_posts=0x7f0d0176;
        public static int my_schedule_activity=0x7f0d0177;
        public static int my_schedule_fragment=0x7f0d0178;
        public static int my_schedule_list_item=0x7f0d0179;
        public static int network_errer_layout=0x7f0d0183;
        public static int new_products_item=0x7f0d0184;
        public static int new_version_activity=0x7f0d0185;
        public static int no_comments_layout=0x7f0d0186;
        public static int notice_message_fragment=0x7f0d0188;
        public static int notice_message_item=0x7f0d0189;
        public static int notification_settinga_ctivity=0x7f0d018e;
        public static int one_click_rescue_activity=0x7f0d019a;
        public static int one_click_rescue_item=0x7f0d019b;
        public static int operation_dialog=0x7f0d019c;
        public static int order_confirm_fotter=0x7f0d019e;
        public static int order_item=0x7f0d01a0;
        public static int order_item_fotter=0x7f0d01a1;
        public static int order_point_view=0x7f0d01a4;
        public static int order_search_result_fragment=0x7f0d01a7;
        public static int password_item=0x7f0d01ab;
        public static int pay_error=0x7f0d01ac;
        public static int pay_method_item=0x7f0d01ad;
        public static int pic_item=0x7f0d01af;
        public static int pin_code_activity=0x7f0d01b2;
        public static int pin_fragment=0x7f0d01b3;
        public static int place_content=0x7f0d01b4;
        public static int plant_number_edit=0x7f0d01b5;
        public static int poi_activity=0x7f0d01b6;
        public static int poi_fragment=0x7f0d01b7;
        public static int poi_select_activity=0x7f0d01b8;
        public static int poi_select_home_fragment=0x7f0d01b9;
        public static int poi_select_search_fragment=0x7f0d01ba;
        public static int points_home=0x7f0d01bb;
        public static int points_item=0x7f0d01bc;
        public static int points_task_item=0x7f0d01bd;
        public static int policy_fragmant=0x7f0d01be;
        public static int post_moment_home_fragment=0x7f0d01bf;
        public static int powered_by_fasspay=0x7f0d01c0;
        public static int praise_item=0x7f0d01c1;
        public static int product_detail=0x7f0d01c2;
        public static int progress_dialog=0x7f0d01c3;
        public static int question_category_item=0x7f0d01c4;
        public static int question_comment_list_item=0x7f0d01c5;
        public static int question_image_list_item=0x7f0d01c6;
        public static int question_input_tool_bar=0x7f0d01c7;
        public static int question_list_item=0x7f0d01c8;
        public static int question_search_list_item=0x7f0d01c9;
        public static int real_authentication=0x7f0d01ca;
        public static int recharge_activity=0x7f0d01cb;
        public static int recharge_home_fragment=0x7f0d01cc;
        public static int recharge_money_item=0x7f0d01cd;
        public static int remote_progress_dialog=0x7f0d01cf;
        public static int replies_view=0x7f0d01d0;
        public static int reply_activity=0x7f0d01d1;
        public static int report_activity=0x7f0d01d2;
        public static int report_type_item=0x7f0d01d3;
        public static int reset_pwd_fragment=0x7f0d01d4;
        public static int review_dynamic_item=0x7f0d01d5;
        public static int reviews_message_item=0x7f0d01d6;
        public static int route_planning_activity=0x7f0d01d7;
        public static int router_filter_layout=0x7f0d01d8;
        public static int rv_empty=0x7f0d01d9;
        public static int rv_empty_refresh=0x7f0d01da;
        public static int rv_empty_search=0x7f0d01db;
        public static int rv_no_collect_layout=0x7f0d01dc;
        public static int rv_no_info_layout=0x7f0d01dd;
        public static int rv_no_order=0x7f0d01de;
        public static int rv_no_trip_layout=0x7f0d01df;
        public static int scan_activity=0x7f0d01e0;
        public static int scan_pay=0x7f0d01e1;
        public static int scan_ui=0x7f0d01e2;
        public static int schedule_edit_activity=0x7f0d01ea;
        public static int schedule_edit_fragment=0x7f0d01eb;
        public static int schedule_list_item=0x7f0d01ec;
        public static int schedule_pick_position_activity=0x7f0d01ed;
        public static int search_barr=0x7f0d01ef;
        public static int search_hisitory=0x7f0d01f0;
        public static int search_home=0x7f0d01f1;
        public static int search_item=0x7f0d01f2;
        public static int search_list_community_item=0x7f0d01f3;
        public static int search_list_question_item=0x7f0d01f4;
        public static int search_list_user_item=0x7f0d01f5;
        public static int search_result=0x7f0d01f6;
        public static int select_bank_fragment=0x7f0d01f7;
        public static int select_country_fragment=0x7f0d01f8;
        public static int send_friend_activity=0x7f0d01fc;
        public static int set_password_fragment=0x7f0d01ff;
        public static int settings_activity=0x7f0d0200;
        public static int share_fragment=0x7f0d0201;
        public static int share_item=0x7f0d0202;
        public static int share_posters_dialog=0x7f0d0203;
        public static int shop_home_ui=0x7f0d0204;
        public static int sign_in_item=0x7f0d0205;
        public static int signindialog=0x7f0d0206;
        public static int single_picker=0x7f0d0207;
        public static int sku_fragment=0x7f0d0208;
        public static int sku_item=0x7f0d0209;
        public static int sub_wallet_info_edit_fragment=0x7f0d023d;
        public static int sub_wallet_info_fragment=0x7f0d023e;
        public static int switch_colors=0x7f0d0240;
        public static int time_header=0x7f0d0241;
        public static int time_picker_dd_mm_yyyy=0x7f0d0242;
        public static int time_picker_fragment=0x7f0d0243;
        public static int tool_bar=0x7f0d0244;
        public static int toppic_view=0x7f0d0245;
        public static int transaction_limit_edit_fragment=0x7f0d0246;
        public static int transaction_limit_fragment=0x7f0d0247;
        public static int transaction_mesaage_item=0x7f0d0248;
        public static int trip_log_fragment=0x7f0d0249;
        public static int trip_record_activity=0x7f0d024a;
        public static int trip_record_fragment=0x7f0d024b;
        public static int trip_record_list_item=0x7f0d024c;
        public static int trip_record_map_fragment=0x7f0d024d;
        public static int trunk_dialog=0x7f0d024e;
        public static int type_one=0x7f0d0252;
        public static int type_two=0x7f0d0253;
        public static int upgrade_account_entity=0x7f0d025d;
        public static int upgrade_account_tip=0x7f0d025e;
        public static int user_home_activity=0x7f0d025f;
        public static int user_login=0x7f0d0260;
        public static int user_manual_activity=0x7f0d0261;
        public static int user_manual_chapter_text_item=0x7f0d0262;
        public static int user_manual_select_type=0x7f0d0263;
        public static int user_maual_vehicle_list_item=0x7f0d0264;
        public static int user_register=0x7f0d0265;
        public static int user_space_fragment=0x7f0d0266;
        public static int user_space_header=0x7f0d0267;
        public static int usermanual_select_car_fragment=0x7f0d0268;
        public static int vehicle_list_foot=0x7f0d026a;
        public static int vehicle_list_item=0x7f0d026b;
        public static int vehicle_manager_activity=0x7f0d026c;
        public static int vehicle_message_after_sale_item=0x7f0d026d;
        public static int vehicle_message_default_item=0x7f0d026e;
        public static int vehicle_message_detail_activity=0x7f0d026f;
        public static int vehicle_message_detail_item=0x7f0d0270;
        public static int vehicle_news_fragment=0x7f0d0271;
        public static int wallet_account_login=0x7f0d0274;
        public static int wallet_car_account=0x7f0d0275;
        public static int wallet_car_account_info=0x7f0d0276;
        public static int wallet_card_info_layout=0x7f0d0277;
        public static int wallet_edit_info=0x7f0d0278;
        public static int wallet_home=0x7f0d0279;
        public static int wallet_pwd_menu=0x7f0d027a;
        public static int wallet_pwd_setting=0x7f0d027b;
        public static int wallet_recharge_success_fragment=0x7f0d027c;
        public static int wallet_register=0x7f0d027d;
        public static int wallet_register_success_fragment=0x7f0d027e;
        public static int wallet_repwd=0x7f0d027f;
        public static int wallet_setup_fragment=0x7f0d0280;
        public static int wallet_tr=0x7f0d0281;
        public static int wallet_tr_item=0x7f0d0282;
        public static int wallet_trans_empty_layout=0x7f0d0283;
        public static int wallet_upgrade_account_fragment=0x7f0d0284;
        public static int wallet_upgrade_status_fragment=0x7f0d0285;
        public static int wallet_user_info=0x7f0d0286;
        public static int wallet_verify_code=0x7f0d0287;
        public static int waring_detail_layout=0x7f0d0288;
        public static int waring_item=0x7f0d0289;
        public static int web_error_view=0x7f0d028a;
        public static int web_fragment=0x7f0d028b;
        public static int withdraw_home_fragment=0x7f0d028d;
        public static int withdraw_success_fragment=0x7f0d028e;
        public static int withdrawl_activity=0x7f0d028f;

        private layout() {}
    }

    public static final class menu {
        public static int navigation_menu=0x7f0f0000;

        private menu() {}
    }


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
        public static int Sign_up_successful = 0x7f1408d4;
        public static int abandon = 0x7f1408d5;
        public static int about = 0x7f1408d6;
        public static int account_and_security = 0x7f1408d7;
        public static int activating_watch = 0x7f1408d8;
        public static int activity_join_comment = 0x7f1408d9;
        public static int activity_register = 0x7f1408da;
        public static int activity_submit = 0x7f1408db;
        public static int activity_want_join = 0x7f1408dc;
        public static int add_cart_success = 0x7f1408dd;
        public static int add_successfully = 0x7f1408de;
        public static int again_pay = 0x7f1408df;
        public static int agreement_update = 0x7f1408e0;
        public static int air_conditioner = 0x7f1408e1;
        public static int all_day = 0x7f1408e2;
        public static int all_dealers = 0x7f1408e3;
        public static int allow = 0x7f1408e4;
        public static int answer_all = 0x7f1408e5;
        public static int api_data_parse_error = 0x7f1408e6;
        public static int are_you_sure_to_log_out = 0x7f1408e7;
        public static int atlas_version = 0x7f1408e8;
        public static int attention = 0x7f1408e9;
        public static int bank_card_information = 0x7f1408ea;
        public static int binding_new_watch = 0x7f1408eb;
        public static int binding_watch = 0x7f1408ec;
        public static int button_rules = 0x7f1408ed;
        public static int buy_again = 0x7f1408ee;
        public static int calendar = 0x7f1408ef;
        public static int call = 0x7f1408f0;
        public static int cancel = 0x7f1408f1;
        public static int cancel_order = 0x7f1408f2;
        public static int cancel_order_ask = 0x7f1408f3;
        public static int car_account = 0x7f1408f4;
        public static int change_password = 0x7f1408f5;
        public static int change_pin = 0x7f1408f6;
        public static int check_rules = 0x7f1408f7;
        public static int choose_the_state = 0x7f1408f8;
        public static int clear_history = 0x7f1408f9;
        public static int clear_the_cache = 0x7f1408fa;
        public static int collection = 0x7f1408fb;
        public static int comment = 0x7f1408fc;
        public static int comments = 0x7f1408fd;
        public static int complete = 0x7f1403d0;
        public static int confirm = 0x7f1408fe;
        public static int confirm_delete = 0x7f1408ff;
        public static int confirm_information = 0x7f140900;
        public static int confirm_open_trunk = 0x7f140901;
        public static int confirm_payment = 0x7f140902;
        public static int confirm_receipt = 0x7f140903;
        public static int confirm_receive = 0x7f140904;
        public static int connected = 0x7f140905;
        public static int connecting = 0x7f140906;
        public static int connection_failed = 0x7f140907;
        public static int control_up_toast = 0x7f140908;
        public static int control_warning_door = 0x7f1403e7;
        public static int control_warning_engine_hood = 0x7f1403ea;
        public static int control_warning_sunroof = 0x7f1403eb;
        public static int control_warning_trunk = 0x7f1403ed;
        public static int control_warning_win = 0x7f1403ef;
        public static int count_text = 0x7f140909;
        public static int create_event = 0x7f14090a;
        public static int create_policy_tip = 0x7f14090b;
        public static int current_location = 0x7f14090c;
        public static int daily_transaction_limit = 0x7f14090d;
        public static int day = 0x7f14090e;
        public static int dealer_b_p = 0x7f14090f;
        public static int dealer_sales = 0x7f140910;
        public static int dealer_service = 0x7f140911;
        public static int define = 0x7f140912;
        public static int delete = 0x7f140913;
        public static int delete_account = 0x7f140914;
        public static int delete_account_tip = 0x7f140915;
        public static int delete_comment = 0x7f140916;
        public static int delete_moments = 0x7f140917;
        public static int delete_order = 0x7f140918;
        public static int delete_order_ask = 0x7f140919;
        public static int delete_photo_tips = 0x7f14091a;
        public static int delete_select_tip = 0x7f14091b;
        public static int delete_selected_address = 0x7f14091c;
        public static int delete_successful = 0x7f14091d;
        public static int delete_system_schedule = 0x7f14091e;
        public static int delete_this_schedule = 0x7f14091f;
        public static int delete_tip = 0x7f140920;
        public static int delete_triplog = 0x7f140921;
        public static int distributor = 0x7f140922;
        public static int door_lock = 0x7f14042a;
        public static int dynamic = 0x7f140923;
        public static int dynamic_empty = 0x7f140924;
        public static int dynamic_empty_other = 0x7f140925;
        public static int edit = 0x7f140926;
        public static int edit_event = 0x7f140927;
        public static int edit_questions = 0x7f140928;
        public static int event_endend = 0x7f140929;
        public static int facebook = 0x7f14092a;
        public static int feedback = 0x7f14092b;
        public static int find_a_contact = 0x7f14092c;
        public static int follow = 0x7f14092d;
        public static int follower = 0x7f14092e;
        public static int following = 0x7f14092f;
        public static int force_update = 0x7f140930;
        public static int forget_password = 0x7f140931;
        public static int free_shipping = 0x7f140932;
        public static int fund_transfer = 0x7f140933;
        public static int give_up_payment = 0x7f140934;
        public static int google = 0x7f140935;
        public static int gps_permission_tip = 0x7f140936;
        public static int holiday_region = 0x7f140937;
        public static int ic_tip = 0x7f140938;
        public static int inerested_events = 0x7f140939;
        public static int input_phone_tip = 0x7f14093a;
        public static int invite_friends = 0x7f14093b;
        public static int justnow = 0x7f14093c;
        public static int key_words = 0x7f14093d;
        public static int link_phone_number = 0x7f14093e;
        public static int link_wallet = 0x7f14093f;
        public static int loading = 0x7f140940;
        public static int log_in = 0x7f140941;
        public static int logistics = 0x7f140942;
        public static int logistics_information = 0x7f140943;
        public static int logistics_multiple_information = 0x7f140944;
        public static int logout = 0x7f140945;
        public static int max_balance_tip = 0x7f140946;
        public static int maximum_transaction_value = 0x7f140947;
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

  public static final class attr {
    public static int collapsedDrawable = 2130968866;

    public static int collapsedLines = 2130968868;

    public static int collapsedText = 2130968872;

    public static int expandedDrawable = 2130969173;

    public static int expandedText = 2130969182;

    public static int tipsClickable = 2130970261;

    public static int tipsColor = 2130970262;

    public static int tipsGravity = 2130970263;

    public static int tipsUnderline = 2130970264;

    public static int indexBar_background = 2130969347;

    public static int indexBar_layout_width = 2130969348;

    public static int indexBar_selectedTextColor = 2130969349;

    public static int indexBar_textColor = 2130969350;

    public static int indexBar_textSize = 2130969351;

    public static int indexBar_textSpace = 2130969352;

    public static int limit_maxHeight = 2130969517;

    public static int limit_maxWidth = 2130969518;

    private attr() {}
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

    public static final class anim {
        public static int rotate_anim = 0x7f01004c;
    }

    public static final class array {
        public static int activities_sort = 0x7f03002e;
        public static int activities_state = 0x7f03002f;
        public static int activities_state_discover = 0x7f030030;
        public static int activities_type = 0x7f030031;
        public static int auto_play = 0x7f030032;
        public static int discover_comment_1 = 0x7f030033;
        public static int discover_comment_2 = 0x7f030034;
        public static int discovery_search_type = 0x7f030035;
        public static int discovery_tab_array = 0x7f030036;
        public static int english_week_string_array = 0x7f030037;
        public static int gender = 0x7f030038;
        public static int language = 0x7f030039;
        public static int mall_search_type = 0x7f03003a;
        public static int month_array = 0x7f03003b;
        public static int phone_select = 0x7f03003c;
        public static int photo_source = 0x7f03003d;
        public static int remind = 0x7f03003e;
        public static int remind_all_day = 0x7f03003f;
        public static int repeat = 0x7f030040;
        public static int sort = 0x7f030041;
        public static int user_space_tabs = 0x7f030042;
    }

    public static final class color {
        public static int base_bg = 0x7f0604d0;
        public static int base_green = 0x7f0604d1;
        public static int base_green_90 = 0x7f0604d2;
        public static int base_tv_gray = 0x7f0604d3;
        public static int base_tv_gray_light = 0x7f0604d4;
        public static int black = 0x7f06002e;
        public static int bt_base_gray = 0x7f0604d5;
        public static int cc_white = 0x7f0604d6;
        public static int colorPrimary = 0x7f06004e;
        public static int dddd_white = 0x7f0604d7;
        public static int default_background = 0x7f0604d8;
        public static int dividing_line = 0x7f0600a3;
        public static int gray_dark = 0x7f0604d9;
        public static int holiday_dot_bg = 0x7f0604da;
        public static int indicator_default = 0x7f0604db;
        public static int indicator_selected = 0x7f0604dc;
        public static int map_drawer_bg = 0x7f0604dd;
        public static int message_dot_color = 0x7f0604de;
        public static int overlay_bg = 0x7f0604df;
        public static int point_red = 0x7f0604e0;
        public static int progress_end_color = 0x7f0604e1;
        public static int progress_start_color = 0x7f0604e2;
        public static int purple_500 = 0x7f060422;
        public static int schedule_dot_bg = 0x7f0604e3;
        public static int transparent = 0x7f0604e4;
        public static int whit_50 = 0x7f0604e5;
        public static int whit_90 = 0x7f0604c5;
        public static int white = 0x7f0604c6;
        public static int white_30 = 0x7f0604e6;
        public static int white_40 = 0x7f0604e7;
        public static int white_60 = 0x7f0604e8;
    }

    public static final class dimen {
        public static int indicator_height = 0x7f070577;
        public static int indicator_selected_width = 0x7f070578;
        public static int indicator_space = 0x7f070579;
        public static int pt1 = 0x7f07042b;
        public static int pt10 = 0x7f07042c;
        public static int pt101 = 0x7f07042e;
        public static int pt12 = 0x7f07043b;
        public static int pt120 = 0x7f07043c;
        public static int pt130 = 0x7f07057a;
        public static int pt135 = 0x7f07057b;
        public static int pt14 = 0x7f070448;
        public static int pt144 = 0x7f07057c;
        public static int pt16 = 0x7f070452;
        public static int pt18 = 0x7f07045d;
        public static int pt180 = 0x7f07057d;
        public static int pt19 = 0x7f07057e;
        public static int pt2 = 0x7f070467;
        public static int pt20 = 0x7f070468;
        public static int pt213 = 0x7f07057f;
        public static int pt22 = 0x7f070580;
        public static int pt230 = 0x7f070581;
        public static int pt24 = 0x7f07047c;
        public static int pt28 = 0x7f07048c;
        public static int pt310 = 0x7f070498;
        public static int pt32 = 0x7f070499;
        public static int pt34 = 0x7f0704a1;
        public static int pt36 = 0x7f0704a8;
        public static int pt4 = 0x7f070582;
        public static int pt40 = 0x7f0704b7;
        public static int pt42 = 0x7f0704bd;
        public static int pt458 = 0x7f070583;
        public static int pt48 = 0x7f0704cf;
        public static int pt50 = 0x7f070584;
        public static int pt530 = 0x7f070585;
        public static int pt54 = 0x7f0704dd;
        public static int pt55 = 0x7f070586;
        public static int pt6 = 0x7f0704e9;
        public static int pt66 = 0x7f0704f6;
        public static int pt695 = 0x7f070587;
        public static int pt74 = 0x7f070588;
        public static int pt8 = 0x7f070589;
        public static int pt80 = 0x7f070509;
        public static int pt93 = 0x7f07058a;
        public static int pt95 = 0x7f07058b;
        public static int pt96 = 0x7f07058c;
    }

    public static final class mipmap {
        public static int add_follow = 0x7f100127;
        public static int bt_connected_icon = 0x7f100128;
        public static int bt_unconnect_icon = 0x7f100129;
        public static int btn_car_lock_pressed = 0x7f10012a;
        public static int btn_car_unlock_pressed = 0x7f10012b;
        public static int calendar_icon = 0x7f10012c;
        public static int checkbox_checked = 0x7f10012d;
        public static int checkbox_unchecked = 0x7f10012e;
        public static int collection_delete = 0x7f10012f;
        public static int control_close_bg = 0x7f100130;
        public static int control_item_enable = 0x7f100131;
        public static int control_press_bg = 0x7f100132;
        public static int default_avatar = 0x7f100133;
        public static int default_poi_icon = 0x7f100134;
        public static int default_user_icon = 0x7f100135;
        public static int doorclose_windowopen_left_front_default = 0x7f100136;
        public static int doorclose_windowopen_left_rear_default = 0x7f100137;
        public static int doorclose_windowopen_right_front_default = 0x7f100138;
        public static int doorclose_windowopen_right_rear_default = 0x7f100139;
        public static int dooropen_windowclose_left_front_default = 0x7f10013a;
        public static int dooropen_windowclose_left_rear_default = 0x7f10013b;
        public static int dooropen_windowclose_right_front_default = 0x7f10013c;
        public static int dooropen_windowclose_right_rear_default = 0x7f10013d;
        public static int dooropen_windowopen_left_front_default = 0x7f10013e;
        public static int dooropen_windowopen_left_rear_default = 0x7f10013f;
        public static int dooropen_windowopen_right_front_default = 0x7f100140;
        public static int dooropen_windowopen_right_rear_default = 0x7f100141;
        public static int down_arrow = 0x7f100142;
        public static int emoji_icon = 0x7f100143;
        public static int folder_empty = 0x7f10003d;
        public static int follwed_icon = 0x7f100144;
        public static int history_search_clean = 0x7f100145;
        public static int hoodopen_default = 0x7f100146;
        public static int icon_banner_place = 0x7f100147;
        public static int icon_bottom_sheet_expand = 0x7f100148;
        public static int icon_cart = 0x7f100149;
        public static int icon_default_car = 0x7f10014a;
        public static int icon_default_empty = 0x7f100067;
        public static int icon_eyes_close = 0x7f10014b;
        public static int icon_eyes_open = 0x7f10014c;
        public static int icon_facebook_share = 0x7f10014d;
        public static int icon_feedback_image_add = 0x7f10014e;
        public static int icon_goods_big_place = 0x7f10014f;
        public static int icon_goods_place = 0x7f100150;
        public static int icon_invaild_out = 0x7f100151;
        public static int icon_moment_share = 0x7f100152;
        public static int icon_more = 0x7f100153;
        public static int icon_multiple_logistics = 0x7f100154;
        public static int icon_nav_icon_search_n = 0x7f100093;
        public static int icon_order_info_expand = 0x7f100155;
        public static int icon_order_info_fold = 0x7f100156;
        public static int icon_out_of_stock = 0x7f100157;
        public static int icon_refund_tips_type_0 = 0x7f100158;
        public static int icon_refund_tips_type_1 = 0x7f100159;
        public static int icon_sold_out = 0x7f10015a;
        public static int icon_trip_marker_a = 0x7f10015b;
        public static int icon_trip_marker_b = 0x7f10015c;
        public static int icon_twitter_share = 0x7f10015d;
        public static int icon_user_space_edit = 0x7f10015e;
        public static int icon_wechat_share = 0x7f10015f;
        public static int img_goods_empty = 0x7f1000da;
        public static int keyboard_icon = 0x7f100160;
        public static int lock_normal = 0x7f100161;
        public static int lock_unlock = 0x7f100162;
        public static int menu_car = 0x7f100163;
        public static int menu_car_hint = 0x7f100164;
        public static int menu_discover = 0x7f100165;
        public static int menu_discover_hint = 0x7f100166;
        public static int menu_mall = 0x7f100167;
        public static int menu_mall_hint = 0x7f100168;
        public static int menu_me = 0x7f100169;
        public static int menu_me_hint = 0x7f10016a;
        public static int menu_message = 0x7f10016b;
        public static int menu_message_hint = 0x7f10016c;
        public static int message_empty = 0x7f10016d;
        public static int moment_delete_icon = 0x7f10016e;
        public static int mutual_follow_icon = 0x7f10016f;
        public static int my_location_marker = 0x7f100170;
        public static int my_poi_icon = 0x7f100171;
        public static int nav_search_word_delete = 0x7f100172;
        public static int open_icon = 0x7f100173;
        public static int poi_icon = 0x7f100174;
        public static int points_question = 0x7f100175;
        public static int report_icon = 0x7f100176;
        public static int schedule_icon = 0x7f100177;
        public static int sunrise00 = 0x7f100178;
        public static int sunroofopen_default = 0x7f100179;
        public static int switch_checked = 0x7f10017a;
        public static int switch_normal = 0x7f10017b;
        public static int trunkopen_default = 0x7f10017c;
        public static int vehicle_poi_icon = 0x7f10017d;
        public static int vehicle_warning_icon = 0x7f10017e;
        public static int vehiclebg_default = 0x7f10017f;
        public static int watch_activating_icon = 0x7f100180;
        public static int watch_binding_failed_icon = 0x7f100181;
        public static int watch_binding_icon = 0x7f100182;
        public static int watch_binding_success_icon = 0x7f100183;
        public static int watch_unbinding_icon = 0x7f100184;
    }

    public static final class navigation {
        public static int navigation_account = 0x7f110015;
        public static int navigation_car = 0x7f110016;
        public static int navigation_discover = 0x7f110017;
        public static int navigation_info = 0x7f110018;
        public static int navigation_info_detail = 0x7f110019;
        public static int navigation_long_text_detail = 0x7f11001a;
        public static int navigation_mall = 0x7f11001b;
        public static int navigation_message = 0x7f11001c;
        public static int navigation_moment_detail = 0x7f11001d;
        public static int navigation_poi_selelct = 0x7f11001e;
        public static int navigation_post_moment = 0x7f11001f;
        public static int navigation_question_detail = 0x7f110020;
        public static int navigation_wallet = 0x7f110021;
    }
}
