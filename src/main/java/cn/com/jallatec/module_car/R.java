package cn.com.jallatec.module_car;

public final class R {

   private R() {
   }

   public static final class color {
      public static int bottom_text_selector = 2131099697;

      public static int create_appoint_text_selector = 2131099760;

      public static int text_selector_ff2fedd9 = 2131100821;

      private color() {
      }
   }

   public static final class drawable {
      public static int border_corner_ff141823 = 2131230860;

      public static int border_corner_ff2fedd9 = 2131230861;

      public static int border_selector_ff2fedd9 = 2131230862;

      public static int rounded_bg_black = 2131231308;

      public static int rounded_corner_bg_ff222732 = 2131231309;

      private drawable() {
      }
   }

   public static final class id {
      public static int action_close = 2131361906;

      public static int action_create_to_dealer = 2131361911;

      public static int action_home_to_create = 2131361928;

      public static int action_home_to_detail = 2131361929;

      public static int action_pkg_select = 2131361973;

      public static int action_to_update = 2131362004;

      public static int address = 2131362040;

      public static int appoint_detail_block = 2131362078;

      public static int complete = 2131362313;

      public static int createAppointmentFragment = 2131362347;

      public static int dealerFragment = 2131362374;

      public static int detailFragment = 2131362408;

      public static int detail_block = 2131362409;

      public static int distance = 2131362458;

      public static int divider_horizontal1 = 2131362461;

      public static int divider_horizontal2 = 2131362462;

      public static int divider_horizontal3 = 2131362463;

      public static int divider_horizontal4 = 2131362464;

      public static int divider_horizontal6 = 2131362465;

      public static int divider_horizontal_mqi = 2131362466;

      public static int error_view = 2131362544;

      public static int et_content = 2131362549;

      public static int fragment_container = 2131362646;

      public static int homeFragment = 2131362718;

      public static int home_nav_host_fragment = 2131362719;

      public static int iv_arrow = 2131362833;

      public static int iv_check = 2131362839;

      public static int iv_parts_arrow = 2131362858;

      public static int iv_warn = 2131362870;

      public static int left_tv = 2131363006;

      public static int llInnerContainer = 2131363039;

      public static int ll_appoint_details = 2131363040;

      public static int ll_parts_block = 2131363058;

      public static int ll_parts_details = 2131363059;

      public static int ll_srv_details = 2131363067;

      public static int month = 2131363173;

      public static int month_calendar = 2131363174;

      public static int month_tv = 2131363181;

      public static int month_wheel_pick = 2131363182;

      public static int name = 2131363220;

      public static int parts_block = 2131363435;

      public static int picker_title = 2131363461;

      public static int pkgSelectFragment = 2131363469;

      public static int place_view = 2131363470;

      public static int progressBar = 2131363531;

      public static int refresh = 2131363567;

      public static int refresh_button = 2131363569;

      public static int refresh_layout = 2131363570;

      public static int right_tv = 2131363611;

      public static int root_bottom_sheet = 2131363618;

      public static int rv = 2131363633;

      public static int rv_options = 2131363638;

      public static int save_button = 2131363650;

      public static int srv_appoint_nav_graph = 2131363917;

      public static int sub_service_button = 2131363955;

      public static int tab_layout = 2131363971;

      public static int tel = 2131363989;

      public static int tv_amount = 2131364144;

      public static int tv_cancel = 2131364154;

      public static int tv_code = 2131364160;

      public static int tv_content = 2131364163;

      public static int tv_copy = 2131364168;

      public static int tv_create = 2131364171;

      public static int tv_create_label = 2131364172;

      public static int tv_damaged = 2131364176;

      public static int tv_date = 2131364177;

      public static int tv_date_label = 2131364178;

      public static int tv_dealer = 2131364179;

      public static int tv_dealer_label = 2131364180;

      public static int tv_desc = 2131364184;

      public static int tv_end_date = 2131364190;

      public static int tv_label = 2131364215;

      public static int tv_link = 2131364218;

      public static int tv_mqi = 2131364234;

      public static int tv_mqi_label = 2131364235;

      public static int tv_name = 2131364237;

      public static int tv_no = 2131364242;

      public static int tv_num = 2131364243;

      public static int tv_num_label = 2131364244;

      public static int tv_option_text = 2131364248;

      public static int tv_package = 2131364255;

      public static int tv_package_label = 2131364256;

      public static int tv_pkg_type = 2131364261;

      public static int tv_pkg_type_label = 2131364262;

      public static int tv_price = 2131364265;

      public static int tv_select = 2131364282;

      public static int tv_srv_advisor = 2131364292;

      public static int tv_srv_advisor_label = 2131364293;

      public static int tv_srv_date = 2131364294;

      public static int tv_srv_detail_catalog = 2131364295;

      public static int tv_srv_status = 2131364296;

      public static int tv_srv_status_label = 2131364297;

      public static int tv_srv_total = 2131364298;

      public static int tv_srv_type = 2131364299;

      public static int tv_srv_type_label = 2131364300;

      public static int tv_state = 2131364301;

      public static int tv_time = 2131364314;

      public static int tv_time_label = 2131364315;

      public static int tv_title = 2131364317;

      public static int tv_top_title = 2131364326;

      public static int tv_type = 2131364338;

      public static int tv_urgency_level = 2131364341;

      public static int tv_value = 2131364342;

      public static int tv_vehicle = 2131364343;

      public static int tv_vehicle_label = 2131364344;

      public static int tv_voucher_date = 2131364348;

      public static int tv_voucher_desc = 2131364349;

      public static int tv_voucher_name = 2131364350;

      public static int tv_voucher_val = 2131364351;

      public static int viewpager = 2131364473;

      public static int webview = 2131364524;

      public static int year_tv = 2131364555;

      public static int year_wheel_pick = 2131364556;

      private id() {
      }
   }

   public static final class layout {
      public static int appoint_detail_block = 2131558463;

      public static int appointment_list_item = 2131558464;

      public static int bottom_sheet_select = 2131558473;

      public static int bottom_sheet_sub_service = 2131558474;

      public static int calendar_bottom_sheet = 2131558481;

      public static int calendar_bottom_sheet2 = 2131558482;

      public static int calendar_picker_fragment = 2131558485;

      public static int create_appointment_activity = 2131558535;

      public static int create_appointment_fragment = 2131558536;

      public static int edit_confirm_dialog = 2131558593;

      public static int item_dealer = 2131558643;

      public static int item_mqi = 2131558648;

      public static int item_option = 2131558649;

      public static int item_sub_service = 2131558651;

      public static int maintain_detail_item = 2131558672;

      public static int maintenance_detail_fragment = 2131558673;

      public static int mqi_activity = 2131558725;

      public static int owner_manual_activity = 2131558824;

      public static int package_list_item = 2131558825;

      public static int package_select_fragment = 2131558826;

      public static int refresh_recycle_view_fragment = 2131558862;

      public static int service_appointment_activity = 2131558909;

      public static int service_appointment_fragment = 2131558910;

      public static int srv_parts_block = 2131558924;

      public static int sub_pkg = 2131558972;

      public static int voucher_list_item = 2131559027;

      public static int year_month_picker_fragment = 2131559056;

      private layout() {
      }
   }

   public static final class navigation {
      public static int maintenance_nav_graph = 2131820544;

      private navigation() {
      }
   }

   public static final class string {
      public static int appointment_date = 2132017979;

      public static int mqi_code = 2132018765;

      public static int mqi_end_date = 2132018766;

      public static int mqi_type = 2132018767;

      public static int mqi_urgency = 2132018768;

      public static int no_plate_no_tip = 2132018879;

      public static int select = 2132019134;

      public static int select_advisor_tip = 2132019136;

      public static int select_dealer_tip = 2132019139;

      public static int select_mqi_tip = 2132019141;

      public static int select_package_tip = 2132019142;

      public static int select_package_type_tip = 2132019143;

      public static int select_srv_type_tip = 2132019146;

      public static int select_vehicle_tip = 2132019150;

      public static int service_appointment = 2132019172;

      public static int set_sa_date = 2132019179;

      public static int set_sa_time = 2132019180;

      public static int srv_date = 2132019235;

      public static int srv_dealer = 2132019236;

      public static int srv_status_label = 2132019237;

      public static int srv_total_amount = 2132019238;

      public static int voucher_desc = 2132019371;

      public static int voucher_end_date = 2132019372;

      public static int voucher_name = 2132019373;

      public static int voucher_val = 2132019374;

      private string() {
      }
   }
}
