package cn.com.jallatec.module_info;

public final class R {
    private R() {}
    public static final class navigation {
        public static int nav_watch = 2131820545;
        public static int navigation_order_search = 2131820564;

        private navigation() {}
    }

    public static final class layout {
        public static int no_watch_bound_view = 2131558791;
        public static int order_action_view = 2131558813;
        public static int order_detail_action_view = 2131558815;
        public static int order_more_operation_view = 2131558819;
        public static int item_order_more_popup = 2131558650;
        public static int my_order_details_activity = 2131558769;
        public static int my_order_list_item = 2131558773;
        public static int my_watch_activity=2131558778;
        public static int my_watch_item=2131558782;
        public static int my_watch_vehicle_item=2131558785;
        public static int my_watch_connection_failed_fragment=2131558780;
        public static int my_watch_vehicle_pick_fragment=2131558786;
        public static int my_watch_binding_complete_fragment = 2131558779;

        public static int order_list_fragment = 2131558818;

        public static int order_search_hisitory_fragment = 2131558822;

        public static int order_search_activity = 2131558821;

        public static int my_watch_list_fragment=2131558783;
        public static int my_watch_help_fragment=2131558781;
        public static int my_watch_push_setting_fragment=2131558784;
        public static int my_hw_watch_item=2131558766;
        //bt dialog
        public static int bt_binding_dialog = 2131558478;
        public static int bt_connection_dialog = 2131558479;

        public static int after_sale_list_item = 2131558454;

        private layout() {}
    }

    public static final class id{
        public static int tv_watch_name = 2131364352;

        public static int order_goods = 2131363409;

        public static int main_title = 2131363101;

        public static int iv_status = 2131362866;

        public static int iv_order_shop = 2131362857;

        public static int nav_search_history = 2131363275;

        public static int navi_watch=2131363297;

        public static int ll_bank = 2131363041;

        public static int iv_watch=2131362871;

        public static int tv_more = 2131364233;

        public static int iv_more = 2131362856;

        public static int tv_negative = 2131364239;

        public static int tv_order_number = 2131364252;

        public static int tv_order_info_title = 2131364251;

        public static int tv_order_pay_price = 2131364253;

        public static int tv_payment_method = 2131364258;

        public static int tv_payment_time = 2131364259;

        public static int tv_btn1 = 2131364152;

        public static int tv_btn2 = 2131364153;

        public static int tv_delivery_time = 2131364183;

        public static int iv_receiver_address = 2131362860;

        public static int tv_receiver_user = 2131364274;

        public static int tv_order_time = 2131364254;

        public static int rv_my_watch = 2131363637;

        public static int order_status = 2131363414;

        public static int tips_text = 2131364055;

        public static int order_action = 2131363405;

        public static int order_list_view = 2131363412;

        public static int nav_search_result = 2131363276;


        public static int refresh_layout = 2131363570;

        public static int refresh = 2131363567;


        public static int myWatchListFragment=2131363212;

        public static int myWatchHelpFragment=2131363211;

        public static int myWatchPushSettingFragment=2131363213;

        public static int myWatchBindingCompleteFragment=2131363209;

        public static int myWatchVehiclePickFragment=2131363214;

        public static int action_myWatchVehiclePickFragment_to_myWatchBindingCompleteFragment=2131361946;

        public static int nav_host_fragment = 2131363256;

        public static int myWatchConnectionFailedFragment=2131363210;

        public static int watch_binding_state_iv=2131364508;

        public static int watch_binding_tips_tv=2131364509;

        public static int watch_icon=2131364510;

        public static int watch_loading_icon=2131364512;

        public static int watch_type_icon=2131364517;

        public static int bt_state_tv=2131362161;

        public static int bt_state_iv=2131362160;

        public static int to_setting=2131364082;

        public static int to_set_bt=2131364081;

        public static int action_myWatchListFragment_to_myWatchVehiclePickFragment=2131361945;

        public static int rv_vehicle=2131363644;

        public static int iv_car=2131362837;

        public static int tv_default=2131364182;

        public static int car_model_value=2131362211;

        public static int car_model=2131362210;

        public static int car_vin_value=2131362219;

        public static int car_vin=2131362218;

        public static int remove_tv=2131363582;

        public static int checkbox=2131362241;

        public static int tv_logout=2131364225;

        public static int bt_reconnect=2131362159;

        public static int back_view=2131362108;
        public static int back_search_history=2131362105;

        public static int history_search_tv=2131362713;
        public static int history_group=2131362709;
        public static int share_state=2131363857;

        public static int to_search_result=2131364079;

        public static int car_default=2131362208;

        public static int history_search_clean=2131362711;

        public static int history_search_rv=2131362712;

        public static int iv_logistics_arrow=2131362853;

        public static int unbound_tips = 2131364390;

        public static int iv_logistics=2131362852;

        public static int tv_logistics_company=2131364220;

        public static int tv_logistics_copy=2131364222;

        public static int tv_logistics_number=2131364224;

        public static int nav_map_main = 2131363263;

        public static int merchant_name = 2131363141;

        public static int iv_goods = 2131362849;

        public static int v_goods = 2131364426;

        public static int tv_goods_name = 2131364199;

        public static int tv_goods_option = 2131364201;

        public static int tv_goods_count = 2131364194;

        public static int tv_step_label = 2131364309;

        public static int tv_step1_index = 2131364303;

        public static int tv_step2_index = 2131364305;

        public static int tv_step3_index = 2131364307;

        public static int tv_step1 = 2131364302;

        public static int tv_step2 = 2131364304;

        public static int tv_step3 = 2131364306;

        public static int tv_step4 = 2131364308;

        public static int ll_logistics_number = 2131363054;

        public static int ll_logistics_company = 2131363053;

        public static int ll_order_number = 2131363056;

        public static int ll_order_time = 2131363057;

        public static int ll_payment_method = 2131363060;

        public static int ll_payment_time = 2131363061;

        public static int action_myWatchListFragment_to_myWatchConnectionFailedFragment = 2131361942;

        public static int action_myWatchListFragment_to_myWatchHelpFragment = 2131361943;

        public static int action_myWatchListFragment_to_myWatchPushSettingFragment = 2131361944;

        public static int action_tv = 2131362008;

        public static int action_view = 2131362010;

        public static int arrow_down = 2131362081;

        public static int arrow_up = 2131362082;

        public static int cl_address = 2131362245;

        public static int cl_logistics = 2131362246;

        public static int divider = 2131362459;

        public static int divider2 = 2131362460;

        public static int divider_top = 2131362467;

        public static int failed_icon = 2131362589;

        public static int g_discount = 2131362659;

        public static int group_order_info = 2131362677;

        public static int group_price = 2131362678;

        public static int imageView2 = 2131362755;

        public static int ll_delivery_time = 2131363048;

        public static int ll_goods = 2131363051;

        public static int navigation_mall_search = 2131363320;

        public static int navigation_view = 2131363332;

        public static int rc_items = 2131363557;

        public static int retry = 2131363600;

        public static int scan_iv = 2131363659;

        public static int to_bind = 2131364072;

        public static int tv_bank_number = 2131364150;

        public static int tv_copy = 2131364168;

        public static int tv_discount = 2131364187;

        public static int tv_logistics_company2 = 2131364221;

        public static int tv_logistics_no = 2131364223;

        public static int tv_order_action1 = 2131364249;

        public static int tv_order_action2 = 2131364250;

        public static int tv_pay_price = 2131364257;

        public static int tv_rate_status = 2131364272;

        public static int tv_receiver_address_detail = 2131364273;

        public static int tv_refund_price = 2131364275;

        public static int tv_refund_tips = 2131364276;

        public static int tv_refund_title = 2131364277;

        public static int tv_shipping_fees = 2131364287;

        public static int tv_title_discount = 2131364322;

        public static int tv_title_pay_price = 2131364323;

        public static int tv_title_price = 2131364324;

        public static int tv_title_shipping_fees = 2131364325;

        public static int tv_total_price = 2131364331;

        public static int watch_push_layout = 2131364513;

        public static int watch_push_sw = 2131364514;

        public static int watch_push_tv = 2131364515;

        public static int web_view = 2131364523;

        private id() {}
    }

    public static final class  color {

        public static int order_action1  = 2131100680;

        public static int order_action2  = 2131100681;

        private color() {}
    }

    public static final class string {

        public static int copied = 2132018161;

        public static int copy = 2132018162;

        public static int no_followings  = 2132018872;

        public static int no_rating_received  = 2132018883;

        public static int qr_code_error = 2132019030;

        public static int try_steps_label=2132019309;
        public static int xwatch_retry_step1=2132019407;
        public static int xwatch_retry_step2=2132019408;
        public static int xwatch_retry_step3=2132019409;
        public static int xwatch_retry_step4=2132019410;

        public static int order_title_order_close = 2132018928;

        public static int order_title_success = 2132018932;

        public static int order_title_pending_payment = 2132018930;

        public static int order_title_pending_take = 2132018931;

        public static int order_title_pending_delivery = 2132018929;

        private string() {}
    }

    public static final class drawable {

        public static int bg_share_state = 2131230852;

        public static int rect_round_popup_more = 2131231301;

        public static int bg_default_vehicle= 2131230848;

        public static int rect_round_4_order_action1 = 2131231290;

        public static int rect_round_4_order_action2 = 2131231291;

        public static int rect_round_4_order_one_action = 2131231292;

        private drawable() {}
    }
}
