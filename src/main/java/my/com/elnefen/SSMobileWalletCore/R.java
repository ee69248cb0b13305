package my.com.elnefen.SSMobileWalletCore;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_fragment_enter = 2130772025;

    public static int slide_fragment_exit = 2130772026;

    public static int slide_fragment_popenter = 2130772027;

    public static int slide_fragment_popexit = 2130772028;

    public static int ss_anim_shake = 2130772031;

    public static int ss_fade_in_anim = 2130772032;

    public static int ss_fade_out_anim = 2130772033;

    public static int ss_item_animation_fall_down = 2130772034;

    public static int ss_layout_animation_fall_down = 2130772035;

    public static int ss_slide_cdcvm_left_in = 2130772036;

    public static int ss_slide_cdcvm_left_out = 2130772037;

    public static int ss_slide_cdcvm_right_in = 2130772038;

    public static int ss_slide_cdcvm_right_out = 2130772039;

    public static int ss_slide_fragment_enter = 2130772040;

    public static int ss_slide_fragment_exit = 2130772041;

    public static int ss_slide_fragment_popenter = 2130772042;

    public static int ss_slide_fragment_popexit = 2130772043;

    private anim() {}
  }

  public static final class attr {
    public static int addListeners = 2130968620;

    public static int allowEmoji = 2130968627;

    public static int autoTrimText = 2130968660;

    public static int frameGuideStyle = 2130969276;

    public static int isParentTextInputLayout = 2130969371;

    public static int pinAnimationType = 2130969821;

    public static int pinBackgroundDrawable = 2130969822;

    public static int pinBackgroundIsSquare = 2130969823;

    public static int pinCharacterMask = 2130969824;

    public static int pinCharacterSpacing = 2130969825;

    public static int pinLineColors = 2130969826;

    public static int pinLineStroke = 2130969827;

    public static int pinLineStrokeSelected = 2130969828;

    public static int pinRepeatedHint = 2130969829;

    public static int pinTextBottomPadding = 2130969830;

    private attr() {}
  }

  public static final class color {
    public static int elevationShadow = 2131099815;

    public static int ss_background_colored = 2131100727;

    public static int ss_background_normal = 2131100728;

    public static int ss_bottom_view_background = 2131100729;

    public static int ss_button_bg_disabled = 2131100731;

    public static int ss_button_main_pressed_overlay = 2131100732;

    public static int ss_button_text_adaptable_primary = 2131100733;

    public static int ss_button_text_adaptable_primary_highlighted = 2131100734;

    public static int ss_button_text_adaptable_secondary = 2131100735;

    public static int ss_button_text_adaptable_secondary_highlighted = 2131100736;

    public static int ss_button_text_primary = 2131100737;

    public static int ss_button_text_primary_highlighted = 2131100738;

    public static int ss_button_title_primary = 2131100739;

    public static int ss_general_black = 2131100743;

    public static int ss_general_white = 2131100756;

    public static int ss_overlay_background = 2131100761;

    public static int ss_pin_grey_text = 2131100762;

    public static int ss_pin_line_colors = 2131100763;

    public static int ss_radio_button_primary = 2131100765;

    public static int ss_recyclerview_item_border = 2131100766;

    public static int ss_recyclerview_item_default = 2131100767;

    public static int ss_recyclerview_item_highlight = 2131100768;

    public static int ss_scanner_image_confirmation_frame = 2131100769;

    public static int ss_scanner_tips_sample_background = 2131100771;

    public static int ss_std_line_divider_border = 2131100774;

    public static int ss_std_neutral_1 = 2131100775;

    public static int ss_std_neutral_2 = 2131100776;

    public static int ss_std_neutral_3 = 2131100777;

    public static int ss_tablecell_bg_highlighted = 2131100778;

    public static int ss_tablecell_bg_normal = 2131100779;

    public static int ss_tablecell_separator = 2131100780;

    public static int ss_text_adaptable_high = 2131100781;

    public static int ss_text_adaptable_low = 2131100782;

    public static int ss_text_adaptable_medium = 2131100783;

    public static int ss_text_dark_high = 2131100784;

    public static int ss_text_dark_low = 2131100785;

    public static int ss_text_dark_medium = 2131100786;

    public static int ss_text_light_high = 2131100787;

    public static int ss_text_light_low = 2131100788;

    public static int ss_text_light_medium = 2131100789;

    public static int ss_text_negative = 2131100790;

    public static int ss_text_positive = 2131100791;

    public static int ss_text_primary = 2131100792;

    public static int ss_text_secondary = 2131100793;

    public static int ss_textfield_error = 2131100796;

    public static int ss_textfield_floating_title = 2131100797;

    public static int ss_textfield_hint = 2131100798;

    public static int ss_textfield_text = 2131100799;

    public static int ss_theme_colored_background = 2131100800;

    public static int ss_theme_primary = 2131100801;

    public static int ss_theme_secondary = 2131100802;

    public static int ss_transparent = 2131100803;

    private color() {}
  }

  public static final class dimen {
    public static int ss_btn_custom_drawable_elevation = 2131166499;

    public static int ss_btn_full_corner_radius = 2131166500;

    public static int ss_btn_main_height = 2131166501;

    public static int ss_btn_main_shadow_bottom = 2131166502;

    public static int ss_btn_main_shadow_side_padding = 2131166503;

    public static int ss_btn_main_width_long = 2131166504;

    public static int ss_btn_main_width_medium = 2131166505;

    public static int ss_btn_main_width_short = 2131166506;

    public static int ss_btn_main_width_standard = 2131166507;

    public static int ss_btn_min_height = 2131166508;

    public static int ss_layout_credit_vertical_margin = 2131166509;

    public static int ss_layout_general_side_padding = 2131166510;

    public static int ss_layout_small_side_padding = 2131166511;

    public static int ss_scanner_capture_button_size = 2131166512;

    public static int ss_txt_size_body = 2131166513;

    public static int ss_txt_size_caption1 = 2131166514;

    public static int ss_txt_size_caption2 = 2131166515;

    public static int ss_txt_size_custom1 = 2131166516;

    public static int ss_txt_size_custom2 = 2131166517;

    public static int ss_txt_size_custom4 = 2131166518;

    public static int ss_txt_size_h1 = 2131166519;

    public static int ss_txt_size_h2 = 2131166520;

    public static int ss_txt_size_h3 = 2131166521;

    public static int ss_txt_size_subtitle1 = 2131166522;

    public static int ss_txt_size_subtitle2 = 2131166523;

    public static int toolbar_height = 2131166528;

    private dimen() {}
  }

  public static final class drawable {
    public static int btn_capture_default = 2131230871;

    public static int btn_capture_pressed = 2131230872;

    public static int btn_dropdown_application = 2131230877;

    public static int btn_main_default = 2131230881;

    public static int btn_main_disable = 2131230882;

    public static int btn_main_pressed = 2131230883;

    public static int btn_select_default = 2131230888;

    public static int btn_select_selected = 2131230889;

    public static int empty_divider = 2131231044;

    public static int icn_amex = 2131231071;

    public static int icn_camera = 2131231072;

    public static int icn_capture_default = 2131231073;

    public static int icn_cdcvm_cardpin = 2131231074;

    public static int icn_cdcvm_userpin = 2131231075;

    public static int icn_clear_grey = 2131231076;

    public static int icn_disclaimer = 2131231077;

    public static int icn_ekyc_application = 2131231078;

    public static int icn_ekyc_ic = 2131231079;

    public static int icn_ekyc_icback = 2131231080;

    public static int icn_ekyc_passport = 2131231081;

    public static int icn_ekyc_selfie = 2131231082;

    public static int icn_exclamation = 2131231083;

    public static int icn_fingerprint_default = 2131231084;

    public static int icn_identification = 2131231085;

    public static int icn_info_small = 2131231086;

    public static int icn_jcb = 2131231087;

    public static int icn_mcidcheck = 2131231088;

    public static int icn_more = 2131231089;

    public static int icn_mydebitsecure = 2131231090;

    public static int icn_navi_back = 2131231091;

    public static int icn_navi_back_adaptable = 2131231092;

    public static int icn_navi_close = 2131231093;

    public static int icn_navi_close_adaptable = 2131231094;

    public static int icn_note = 2131231095;

    public static int icn_payment_card_default = 2131231096;

    public static int icn_payment_card_jcb = 2131231097;

    public static int icn_payment_card_mc = 2131231098;

    public static int icn_payment_card_upi = 2131231099;

    public static int icn_payment_card_visa = 2131231100;

    public static int icn_secure = 2131231101;

    public static int icn_shield_ekyc = 2131231102;

    public static int icn_shield_sdk = 2131231103;

    public static int icn_tips_1 = 2131231104;

    public static int icn_tips_2 = 2131231105;

    public static int icn_tips_3 = 2131231106;

    public static int icn_tips_donts = 2131231107;

    public static int icn_tips_dos = 2131231108;

    public static int icn_tooltip_dark = 2131231109;

    public static int icn_topup_amount = 2131231110;

    public static int icn_topup_charges = 2131231111;

    public static int icn_topup_total = 2131231112;

    public static int icn_visasecure = 2131231113;

    public static int img_card = 2131231141;

    public static int img_card_sdk = 2131231144;

    public static int img_card_sdk_jcb = 2131231145;

    public static int img_frame_ic = 2131231146;

    public static int img_frame_passport = 2131231147;

    public static int img_frame_selfievideo = 2131231148;

    public static int img_ic_0 = 2131231149;

    public static int img_ic_1 = 2131231150;

    public static int img_ic_2 = 2131231151;

    public static int img_ic_3 = 2131231152;

    public static int img_ic_4 = 2131231153;

    public static int img_ic_5 = 2131231154;

    public static int img_ic_6 = 2131231155;

    public static int img_ic_7 = 2131231156;

    public static int img_ic_8 = 2131231157;

    public static int img_passport_1 = 2131231158;

    public static int img_passport_2 = 2131231159;

    public static int img_passport_3 = 2131231160;

    public static int img_passport_4 = 2131231161;

    public static int img_passport_5 = 2131231162;

    public static int img_passport_6 = 2131231163;

    public static int img_passport_7 = 2131231164;

    public static int img_passport_8 = 2131231165;

    public static int img_poweredby_fasspay = 2131231166;

    public static int img_poweredby_fasspay_dark = 2131231167;

    public static int img_poweredby_ss = 2131231168;

    public static int img_scan_card_frame = 2131231169;

    public static int logo_amex_entry = 2131231175;

    public static int logo_master_entry = 2131231177;

    public static int ss_bg = 2131231345;

    public static int ss_bg_border_top = 2131231346;

    public static int ss_bg_dialog = 2131231347;

    public static int ss_btn_back_grey = 2131231349;

    public static int ss_btn_back_white = 2131231350;

    public static int ss_btn_close_grey = 2131231352;

    public static int ss_btn_close_white = 2131231353;

    public static int ss_custom_background_rectangle_rounded_corner = 2131231354;

    public static int ss_custom_background_rectangle_rounded_corner_grey = 2131231355;

    public static int ss_custom_bottom_sheet_cell_bg = 2131231356;

    public static int ss_custom_btn_blue = 2131231357;

    public static int ss_custom_btn_capture = 2131231358;

    public static int ss_custom_btn_main = 2131231359;

    public static int ss_custom_btn_nav_back_dark = 2131231360;

    public static int ss_custom_btn_nav_cancel_dark = 2131231361;

    public static int ss_custom_btn_text_color_adaptable_secondary = 2131231362;

    public static int ss_custom_btn_text_color_blue = 2131231363;

    public static int ss_custom_btn_text_color_grey = 2131231364;

    public static int ss_custom_cell_grey_bg = 2131231365;

    public static int ss_custom_image_rounded_edge = 2131231367;

    public static int ss_custom_recyclerview_item = 2131231368;

    public static int ss_custom_recyclerview_item_default = 2131231369;

    public static int ss_custom_recyclerview_item_touch = 2131231370;

    public static int ss_custom_shape_circle_solid = 2131231371;

    public static int ss_custom_shape_circle_solid_small_grey = 2131231372;

    public static int ss_custom_shape_rounded_corner_frame_blue = 2131231373;

    public static int ss_custom_shape_rounded_corner_frame_grey = 2131231374;

    public static int ss_custom_shape_rounded_corner_frame_white = 2131231375;

    public static int ss_custom_status_bar = 2131231376;

    public static int ss_icn_checked = 2131231378;

    public static int ss_icn_chevron_down = 2131231379;

    public static int ss_icn_chevron_right = 2131231380;

    public static int ss_icn_delete = 2131231381;

    public static int ss_icn_done = 2131231382;

    public static int ss_icn_finger_print = 2131231383;

    public static int ss_icn_finger_print_popup = 2131231384;

    public static int ss_icn_ic_back = 2131231385;

    public static int ss_icn_ic_front = 2131231386;

    public static int ss_icn_passport = 2131231387;

    public static int ss_icn_radio_selected = 2131231388;

    public static int ss_icn_service_empty = 2131231389;

    public static int ss_icn_tick_blue = 2131231390;

    public static int ss_icn_tick_verified = 2131231391;

    public static int ss_icn_tips = 2131231392;

    public static int ss_icn_tips_black = 2131231393;

    public static int ss_icn_unchecked = 2131231394;

    public static int ss_icn_warning = 2131231395;

    public static int ss_img_card_default = 2131231396;

    public static int ss_img_card_default_small = 2131231397;

    public static int ss_selfie_preguide_tips = 2131231398;

    public static int ss_shape_bottom_sheet_rounded_corner_white = 2131231399;

    public static int ss_shape_bottom_sheet_tap_line = 2131231400;

    public static int ss_shape_btn_main = 2131231401;

    public static int ss_shape_btn_main_disabled = 2131231402;

    public static int ss_shape_btn_main_pressed = 2131231403;

    public static int ss_shape_cell_grey_bg = 2131231404;

    public static int ss_shape_cell_grey_bg_ontouch = 2131231405;

    public static int ss_shape_circle_transparent = 2131231406;

    public static int ss_shape_circle_white = 2131231407;

    public static int ss_shape_otp_pac_bg = 2131231408;

    public static int ss_shape_rounded_corners_white = 2131231409;

    public static int ss_visa_card_shape = 2131231410;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_bold = 2131296256;

    public static int roboto_heavy = 2131296257;

    public static int roboto_light = 2131296258;

    public static int roboto_medium = 2131296259;

    public static int roboto_regular = 2131296260;

    private font() {}
  }

  public static final class id {
    public static int account_type_layout = 2131361880;

    public static int add_favourite_layout = 2131362026;

    public static int agree_term_and_conditions_checkbox = 2131362051;

    public static int base_content_view = 2131362123;

    public static int bottom_card_view = 2131362142;

    public static int bottom_layout = 2131362144;

    public static int bottom_linear_layout = 2131362145;

    public static int btnClose = 2131362163;

    public static int btnEnterCDCVM = 2131362164;

    public static int btnEnterPassword = 2131362165;

    public static int btn_bindcard_camera = 2131362167;

    public static int btn_bindcard_submit = 2131362168;

    public static int btn_cancel = 2131362169;

    public static int btn_capture = 2131362171;

    public static int btn_card_detail_camera = 2131362172;

    public static int btn_card_detail_submit = 2131362173;

    public static int btn_card_replace_continue = 2131362174;

    public static int btn_cardscanner_manual = 2131362175;

    public static int btn_cdcvm_forgotUserPin = 2131362176;

    public static int btn_confirm = 2131362178;

    public static int btn_delete = 2131362179;

    public static int btn_done = 2131362180;

    public static int btn_forgotCardPin = 2131362182;

    public static int btn_get_started = 2131362183;

    public static int btn_nav_back = 2131362184;

    public static int btn_nav_tips = 2131362185;

    public static int btn_next = 2131362186;

    public static int btn_primary = 2131362187;

    public static int btn_round = 2131362188;

    public static int btn_secondary = 2131362189;

    public static int btn_text_right = 2131362191;

    public static int btn_try_again = 2131362192;

    public static int btn_update = 2131362193;

    public static int card_number_layout = 2131362222;

    public static int card_pin_entry = 2131362223;

    public static int card_scanner = 2131362224;

    public static int card_scanner_bottom_image_view = 2131362225;

    public static int card_setting_recycler_view = 2131362226;

    public static int cdcvm_pin_entry = 2131362228;

    public static int check_box_layout = 2131362239;

    public static int content = 2131362328;

    public static int content_view = 2131362334;

    public static int custom_btn_otp_resend = 2131362360;

    public static int cvv_layout = 2131362362;

    public static int debug_text = 2131362376;

    public static int debug_view = 2131362377;

    public static int details_recyclerView = 2131362413;

    public static int dialog_tips_textscanner_img_icn_1 = 2131362420;

    public static int dialog_tips_textscanner_img_icn_2 = 2131362421;

    public static int dialog_tips_textscanner_img_icn_3 = 2131362422;

    public static int dialog_tips_textscanner_img_icn_4 = 2131362423;

    public static int dialog_tips_textscanner_img_icn_5 = 2131362424;

    public static int dialog_tips_textscanner_img_icn_6 = 2131362425;

    public static int dialog_tips_textscanner_img_icn_7 = 2131362426;

    public static int dialog_tips_textscanner_img_icn_8 = 2131362427;

    public static int dialog_tips_textscanner_img_id_0 = 2131362428;

    public static int dialog_tips_textscanner_img_id_1 = 2131362429;

    public static int dialog_tips_textscanner_img_id_2 = 2131362430;

    public static int dialog_tips_textscanner_img_id_3 = 2131362431;

    public static int dialog_tips_textscanner_img_id_4 = 2131362432;

    public static int dialog_tips_textscanner_img_id_5 = 2131362433;

    public static int dialog_tips_textscanner_img_id_6 = 2131362434;

    public static int dialog_tips_textscanner_img_id_7 = 2131362435;

    public static int dialog_tips_textscanner_img_id_8 = 2131362436;

    public static int dialog_tips_textscanner_lbl_condition = 2131362437;

    public static int dialog_tips_textscanner_lbl_condition_description = 2131362438;

    public static int dialog_tips_textscanner_lbl_correct_id = 2131362439;

    public static int dialog_tips_textscanner_lbl_guide_frame = 2131362440;

    public static int dialog_tips_textscanner_lbl_lighting = 2131362441;

    public static int dialog_tips_textscanner_lbl_subtitle = 2131362442;

    public static int dialog_tips_textscanner_lbl_title = 2131362443;

    public static int disclaimer_layout = 2131362452;

    public static int disclaimer_selected = 2131362453;

    public static int drop_down_btn = 2131362499;

    public static int edit_credit_layout = 2131362509;

    public static int edit_text_credit_amount = 2131362515;

    public static int expiry_layout = 2131362574;

    public static int face_scanner_animated_instruction = 2131362575;

    public static int face_scanner_animated_status_text = 2131362576;

    public static int face_scanner_circle_overlay = 2131362577;

    public static int face_scanner_frame_guide = 2131362578;

    public static int face_scanner_lens_engine_view = 2131362579;

    public static int face_scanner_nav_back = 2131362580;

    public static int face_scanner_preview_view = 2131362581;

    public static int face_scanner_tips = 2131362582;

    public static int face_scanner_toolbar_layout = 2131362583;

    public static int face_validation_button = 2131362584;

    public static int face_validation_error = 2131362585;

    public static int face_validation_layout_header = 2131362586;

    public static int form_main_layout = 2131362645;

    public static int fromBottom = 2131362653;

    public static int guideline = 2131362682;

    public static int guideline_center = 2131362683;

    public static int guideline_condition = 2131362684;

    public static int guideline_guide_frame = 2131362685;

    public static int guideline_horizontal_10 = 2131362686;

    public static int guideline_horizontal_70 = 2131362687;

    public static int guideline_lighting_horizontal = 2131362688;

    public static int guideline_lighting_vertical = 2131362689;

    public static int guideline_top = 2131362690;

    public static int guideline_top_bg_height = 2131362691;

    public static int home_visa_card_layout = 2131362720;

    public static int icon_card_pin = 2131362742;

    public static int icon_cdcvm = 2131362743;

    public static int image_arrow_right = 2131362756;

    public static int image_arrow_right_small = 2131362757;

    public static int imageview_country_flag = 2131362763;

    public static int img_add_info_step = 2131362764;

    public static int img_bindcard_card_type = 2131362765;

    public static int img_branding = 2131362766;

    public static int img_btm_fingerprint = 2131362767;

    public static int img_card = 2131362769;

    public static int img_card_detail_poweredby_logo = 2131362770;

    public static int img_credit_fasspay = 2131362772;

    public static int img_icon = 2131362775;

    public static int img_id_step = 2131362776;

    public static int img_logo = 2131362777;

    public static int img_partner = 2131362778;

    public static int img_popup_fingerprint = 2131362779;

    public static int img_right_custom_icon = 2131362781;

    public static int img_selected = 2131362782;

    public static int img_selected_card_image = 2131362783;

    public static int img_selfie_step = 2131362784;

    public static int img_wallet_card = 2131362786;

    public static int issue_new_card_list_recycle_view = 2131362815;

    public static int layout_add_info_step = 2131362889;

    public static int layout_address = 2131362890;

    public static int layout_address_container = 2131362891;

    public static int layout_apply_card_fragment_container = 2131362892;

    public static int layout_apply_card_row = 2131362893;

    public static int layout_bg_colored_full = 2131362895;

    public static int layout_bg_colored_scrollable = 2131362896;

    public static int layout_bindcard_card_number = 2131362897;

    public static int layout_bindcard_date_and_cvv = 2131362898;

    public static int layout_camera_footer = 2131362899;

    public static int layout_card_detail_card_number = 2131362900;

    public static int layout_card_img_container = 2131362901;

    public static int layout_card_replace_fragment_container = 2131362902;

    public static int layout_content = 2131362903;

    public static int layout_disclaimer = 2131362904;

    public static int layout_entry = 2131362905;

    public static int layout_first_message = 2131362906;

    public static int layout_footnote = 2131362907;

    public static int layout_id_step = 2131362908;

    public static int layout_img_container = 2131362909;

    public static int layout_main = 2131362910;

    public static int layout_main_apply_card = 2131362911;

    public static int layout_main_custom_app_base = 2131362912;

    public static int layout_messages = 2131362913;

    public static int layout_otp_pac = 2131362914;

    public static int layout_payment_confirmation = 2131362916;

    public static int layout_popup_fingerprint = 2131362917;

    public static int layout_replacement_detail = 2131362920;

    public static int layout_right = 2131362921;

    public static int layout_right_icon = 2131362922;

    public static int layout_root = 2131362923;

    public static int layout_row_right = 2131362925;

    public static int layout_second_message = 2131362927;

    public static int layout_selfie_step = 2131362928;

    public static int layout_single_row = 2131362929;

    public static int layout_steps = 2131362930;

    public static int layout_textscanner_img_id_0 = 2131362931;

    public static int layout_title = 2131362932;

    public static int layout_transaction_info = 2131362933;

    public static int layout_white_box = 2131362934;

    public static int lblTitle = 2131362935;

    public static int lbl_add_to_favourite = 2131362936;

    public static int lbl_apply_card_disclaimer = 2131362937;

    public static int lbl_apply_card_disclaimer_divider = 2131362938;

    public static int lbl_apply_card_title = 2131362939;

    public static int lbl_bottom_disclaimer = 2131362940;

    public static int lbl_bottom_disclaimer_secure_bind = 2131362941;

    public static int lbl_bottom_help = 2131362942;

    public static int lbl_card_detail_title = 2131362943;

    public static int lbl_card_holdername = 2131362944;

    public static int lbl_card_name = 2131362945;

    public static int lbl_card_number = 2131362946;

    public static int lbl_card_number_title = 2131362947;

    public static int lbl_card_pan = 2131362948;

    public static int lbl_card_pan_title = 2131362949;

    public static int lbl_card_pin_description = 2131362950;

    public static int lbl_card_pin_error = 2131362951;

    public static int lbl_card_pin_title = 2131362952;

    public static int lbl_cardscanner_error = 2131362953;

    public static int lbl_cardscanner_subtitle = 2131362954;

    public static int lbl_cdcvm_description = 2131362955;

    public static int lbl_cdcvm_error = 2131362956;

    public static int lbl_cdcvm_title = 2131362957;

    public static int lbl_confirmation_terms = 2131362958;

    public static int lbl_credit_currency = 2131362959;

    public static int lbl_credit_limit_amount = 2131362960;

    public static int lbl_credit_limit_info = 2131362961;

    public static int lbl_credit_limit_title = 2131362962;

    public static int lbl_cvv = 2131362963;

    public static int lbl_cvv_title = 2131362964;

    public static int lbl_default_credit_amount = 2131362965;

    public static int lbl_description = 2131362966;

    public static int lbl_disclaimer = 2131362967;

    public static int lbl_disclaimer_description = 2131362968;

    public static int lbl_expiry_date = 2131362969;

    public static int lbl_expiry_date_title = 2131362970;

    public static int lbl_face_validation_instruction = 2131362971;

    public static int lbl_face_validation_title = 2131362972;

    public static int lbl_fail_error_code = 2131362973;

    public static int lbl_fail_error_msg = 2131362974;

    public static int lbl_instruction = 2131362975;

    public static int lbl_link_card_disclaimer = 2131362976;

    public static int lbl_max_limit = 2131362977;

    public static int lbl_min_limit = 2131362978;

    public static int lbl_onboard_selection_subtitle = 2131362979;

    public static int lbl_onboard_selection_title = 2131362980;

    public static int lbl_otp_error = 2131362981;

    public static int lbl_otp_pac = 2131362982;

    public static int lbl_otp_resend_instruction = 2131362983;

    public static int lbl_otp_subtitle = 2131362984;

    public static int lbl_popup_fingerprint_error = 2131362985;

    public static int lbl_popup_fingerprint_header = 2131362986;

    public static int lbl_popup_fingerprint_subheader = 2131362987;

    public static int lbl_popup_single_row_header = 2131362988;

    public static int lbl_popup_single_row_sub_header = 2131362989;

    public static int lbl_replace_charge = 2131362990;

    public static int lbl_row_name = 2131362991;

    public static int lbl_row_right = 2131362992;

    public static int lbl_selected_card_name = 2131362993;

    public static int lbl_subtitle = 2131362994;

    public static int lbl_successful_header = 2131362995;

    public static int lbl_successful_sub_header = 2131362996;

    public static int lbl_textscanner_header = 2131362997;

    public static int lbl_textscanner_instruction = 2131362998;

    public static int lbl_title = 2131363000;

    public static int lbl_topup_charge_disclaimer = 2131363001;

    public static int linear_layout_apply_card = 2131363031;

    public static int lottieAnimationView = 2131363087;

    public static int lottie_animation_view = 2131363088;

    public static int main = 2131363092;

    public static int main_layout = 2131363093;

    public static int main_layout_bindcard = 2131363094;

    public static int main_layout_card_detail = 2131363095;

    public static int main_layout_card_scanner = 2131363096;

    public static int main_layout_cdcvm = 2131363097;

    public static int main_layout_face_validation = 2131363098;

    public static int main_layout_otp = 2131363099;

    public static int nav_btn_back = 2131363225;

    public static int nav_btn_cancel = 2131363226;

    public static int none = 2131363357;

    public static int nric = 2131363370;

    public static int otp_pin_entry = 2131363418;

    public static int overlay_view = 2131363423;

    public static int passport = 2131363436;

    public static int popIn = 2131363498;

    public static int progressBar = 2131363531;

    public static int radio_button_right = 2131363554;

    public static int relative_text_layout = 2131363574;

    public static int row_card_img_view = 2131363626;

    public static int row_container = 2131363627;

    public static int row_img_view = 2131363628;

    public static int scanner_graphic_overlay = 2131363678;

    public static int scanner_preview = 2131363679;

    public static int scanner_preview_image_view = 2131363680;

    public static int scanner_snapshot_image_view = 2131363681;

    public static int scroll_layout = 2131363702;

    public static int scrollview = 2131363704;

    public static int sdk_confirmation_page_btn_submit = 2131363705;

    public static int sdk_confirmation_page_disclaimer_icon = 2131363706;

    public static int sdk_confirmation_page_footer_disclaimer = 2131363707;

    public static int sdk_confirmation_page_layout_address = 2131363708;

    public static int sdk_confirmation_page_layout_scrollview = 2131363709;

    public static int sdk_confirmation_page_layout_section_additional_information = 2131363710;

    public static int sdk_confirmation_page_main_layout = 2131363711;

    public static int sdk_confirmation_page_section_additional_information_btn_business_dropdown = 2131363712;

    public static int sdk_confirmation_page_section_additional_information_btn_occupation_dropdown = 2131363713;

    public static int sdk_confirmation_page_section_additional_information_btn_purpose_dropdown = 2131363714;

    public static int sdk_confirmation_page_section_additional_information_et_business = 2131363715;

    public static int sdk_confirmation_page_section_additional_information_et_business_others_value = 2131363716;

    public static int sdk_confirmation_page_section_additional_information_et_occupation = 2131363717;

    public static int sdk_confirmation_page_section_additional_information_et_occupation_others_value = 2131363718;

    public static int sdk_confirmation_page_section_additional_information_et_purpose_of_usage = 2131363719;

    public static int sdk_confirmation_page_section_additional_information_et_purpose_of_usage_value = 2131363720;

    public static int sdk_confirmation_page_section_additional_information_purpose_of_usage_view = 2131363721;

    public static int sdk_confirmation_page_section_additional_information_til_business = 2131363722;

    public static int sdk_confirmation_page_section_additional_information_til_business_others_value = 2131363723;

    public static int sdk_confirmation_page_section_additional_information_til_occupation = 2131363724;

    public static int sdk_confirmation_page_section_additional_information_til_occupation_others_value = 2131363725;

    public static int sdk_confirmation_page_section_additional_information_til_purpose_of_usage = 2131363726;

    public static int sdk_confirmation_page_section_additional_information_til_purpose_of_usage_value = 2131363727;

    public static int sdk_confirmation_page_section_additional_information_title = 2131363728;

    public static int sdk_confirmation_page_section_address_btn_state_dropdown = 2131363729;

    public static int sdk_confirmation_page_section_address_et_address_city = 2131363730;

    public static int sdk_confirmation_page_section_address_et_address_one = 2131363731;

    public static int sdk_confirmation_page_section_address_et_address_postal = 2131363732;

    public static int sdk_confirmation_page_section_address_et_address_state = 2131363733;

    public static int sdk_confirmation_page_section_address_et_address_two = 2131363734;

    public static int sdk_confirmation_page_section_address_til_address_city = 2131363735;

    public static int sdk_confirmation_page_section_address_til_address_one = 2131363736;

    public static int sdk_confirmation_page_section_address_til_address_postal = 2131363737;

    public static int sdk_confirmation_page_section_address_til_address_state = 2131363738;

    public static int sdk_confirmation_page_section_address_til_address_two = 2131363739;

    public static int sdk_confirmation_page_section_address_title = 2131363740;

    public static int sdk_confirmation_page_subtitle = 2131363741;

    public static int sdk_confirmation_page_title = 2131363742;

    public static int sdk_dialog_alert_message = 2131363743;

    public static int sdk_dialog_alert_primary_button = 2131363744;

    public static int sdk_dialog_alert_title = 2131363745;

    public static int sdk_dialog_list_button_close = 2131363746;

    public static int sdk_dialog_list_recyclerview = 2131363747;

    public static int sdk_dialog_list_text_title = 2131363748;

    public static int sdk_dialog_list_view_divider = 2131363749;

    public static int sdk_dialog_tips_icn_tick_1 = 2131363750;

    public static int sdk_dialog_tips_icn_tick_2 = 2131363751;

    public static int sdk_dialog_tips_icn_tick_3 = 2131363752;

    public static int sdk_dialog_tips_record_selfie_gif = 2131363753;

    public static int sdk_dialog_tips_record_selfie_layout_tip_1 = 2131363754;

    public static int sdk_dialog_tips_record_selfie_layout_tip_2 = 2131363755;

    public static int sdk_dialog_tips_record_selfie_layout_tip_3 = 2131363756;

    public static int sdk_dialog_tips_record_selfie_subtitle = 2131363757;

    public static int sdk_dialog_tips_record_selfie_tip_1 = 2131363758;

    public static int sdk_dialog_tips_record_selfie_tip_2 = 2131363759;

    public static int sdk_dialog_tips_record_selfie_tip_3 = 2131363760;

    public static int sdk_dialog_tips_record_selfie_title = 2131363761;

    public static int sdk_image_confirmation_body_point_1 = 2131363762;

    public static int sdk_image_confirmation_body_point_2 = 2131363763;

    public static int sdk_image_confirmation_body_title = 2131363764;

    public static int sdk_image_confirmation_body_view = 2131363765;

    public static int sdk_image_confirmation_brightness_quality_text = 2131363766;

    public static int sdk_image_confirmation_button_primary = 2131363767;

    public static int sdk_image_confirmation_button_secondary = 2131363768;

    public static int sdk_image_confirmation_document_quality_text = 2131363769;

    public static int sdk_image_confirmation_document_quality_view = 2131363770;

    public static int sdk_image_confirmation_error = 2131363771;

    public static int sdk_image_confirmation_eye_quality_text = 2131363772;

    public static int sdk_image_confirmation_face_width_quality_text = 2131363773;

    public static int sdk_image_confirmation_img_credit = 2131363774;

    public static int sdk_image_confirmation_layout_content = 2131363775;

    public static int sdk_image_confirmation_lbl_disclaimer = 2131363776;

    public static int sdk_image_confirmation_lbl_image_quality = 2131363777;

    public static int sdk_image_confirmation_main_layout = 2131363778;

    public static int sdk_image_confirmation_poor_quality_title = 2131363779;

    public static int sdk_image_confirmation_poor_quality_view = 2131363780;

    public static int sdk_image_confirmation_preview = 2131363781;

    public static int sdk_image_confirmation_preview_frame = 2131363782;

    public static int sdk_image_confirmation_title = 2131363783;

    public static int sdk_image_confirmation_view_quality = 2131363784;

    public static int sdk_preguide_btn_continue = 2131363785;

    public static int sdk_preguide_img_note = 2131363786;

    public static int sdk_preguide_img_poweredby_logo = 2131363787;

    public static int sdk_preguide_img_tips = 2131363788;

    public static int sdk_preguide_tv_note_desc = 2131363789;

    public static int sdk_preguide_tv_note_title = 2131363790;

    public static int sdk_preguide_tv_step_1_desc = 2131363791;

    public static int sdk_preguide_tv_step_1_no = 2131363792;

    public static int sdk_preguide_tv_step_2_desc = 2131363793;

    public static int sdk_preguide_tv_step_2_no = 2131363794;

    public static int sdk_preguide_tv_step_3_desc = 2131363795;

    public static int sdk_preguide_tv_step_3_no = 2131363796;

    public static int sdk_preguide_tv_steps_title = 2131363797;

    public static int sdk_preguide_tv_subtitle = 2131363798;

    public static int sdk_preguide_tv_title = 2131363799;

    public static int sdk_processing_fee_confirm_btn_confirm = 2131363800;

    public static int sdk_processing_fee_confirm_lbl_amount = 2131363801;

    public static int sdk_processing_fee_confirm_lbl_amount_title = 2131363802;

    public static int sdk_processing_fee_confirm_lbl_charges = 2131363803;

    public static int sdk_processing_fee_confirm_lbl_charges_title = 2131363804;

    public static int sdk_processing_fee_confirm_lbl_method = 2131363805;

    public static int sdk_processing_fee_confirm_lbl_method_title = 2131363806;

    public static int sdk_processing_fee_confirm_lbl_total_topup_amount = 2131363807;

    public static int sdk_processing_fee_confirm_lbl_total_topup_amount_title = 2131363808;

    public static int sdk_processing_fee_container = 2131363809;

    public static int sdk_tips_dialog_layout_content = 2131363810;

    public static int sdk_tips_dialog_toolbar = 2131363811;

    public static int sdk_viewholder_item_title = 2131363812;

    public static int section_content_view = 2131363837;

    public static int section_main_view = 2131363838;

    public static int seekBar = 2131363840;

    public static int separator = 2131363852;

    public static int single_row_list_recycler_view = 2131363877;

    public static int ss_bottom_sheet_tap_line = 2131363918;

    public static int ss_card_logo_layout = 2131363919;

    public static int ss_mobile_hrc_webview_layout = 2131363920;

    public static int ss_mobile_top_up_webview_layout = 2131363921;

    public static int switch_toggle = 2131363968;

    public static int tesxtextscanner_toolbar = 2131363991;

    public static int text_scanner_lens_engine_preview = 2131364004;

    public static int text_scanner_preview_view = 2131364005;

    public static int textscanner_guide_bottom = 2131364016;

    public static int textscanner_guide_top = 2131364017;

    public static int textscanner_nav_back = 2131364018;

    public static int textscanner_tips = 2131364019;

    public static int textscanner_toolbar = 2131364020;

    public static int textscanner_toolbar_layout = 2131364021;

    public static int til_address_one = 2131364023;

    public static int til_address_postal = 2131364024;

    public static int til_address_state = 2131364025;

    public static int til_address_town = 2131364026;

    public static int til_address_two = 2131364027;

    public static int til_address_view = 2131364028;

    public static int til_address_view_text = 2131364029;

    public static int til_address_view_title = 2131364030;

    public static int til_bindcard_card_cvv = 2131364031;

    public static int til_bindcard_card_number = 2131364032;

    public static int til_bindcard_expiry_date = 2131364033;

    public static int til_card_detail_card_number = 2131364034;

    public static int til_card_detail_holder_name = 2131364035;

    public static int til_card_detail_issue_date = 2131364036;

    public static int til_card_detail_mobile_number = 2131364037;

    public static int til_cardholde_name_edit_text = 2131364038;

    public static int til_cardholder_name = 2131364039;

    public static int til_company_name = 2131364040;

    public static int til_company_name_edit_text = 2131364041;

    public static int til_customer_id = 2131364042;

    public static int til_customer_id_edit_text = 2131364043;

    public static int til_customer_optional_field = 2131364044;

    public static int til_customer_optional_field_edit_text = 2131364045;

    public static int title_lbl = 2131364061;

    public static int toolbar = 2131364087;

    public static int toolbar_seperator = 2131364088;

    public static int toolbar_title = 2131364089;

    public static int top_separator = 2131364097;

    public static int top_sub_title = 2131364099;

    public static int top_title = 2131364101;

    public static int transaction_limit_recycler_view = 2131364116;

    public static int tv_add_info_step_number = 2131364141;

    public static int tv_add_info_step_subtitle = 2131364142;

    public static int tv_add_info_step_title = 2131364143;

    public static int tv_disclaimer1 = 2131364185;

    public static int tv_disclaimer2 = 2131364186;

    public static int tv_id_step_number = 2131364206;

    public static int tv_id_step_subtitle = 2131364207;

    public static int tv_id_step_title = 2131364208;

    public static int tv_selfie_step_number = 2131364284;

    public static int tv_selfie_step_subtitle = 2131364285;

    public static int tv_selfie_step_title = 2131364286;

    public static int tv_title = 2131364317;

    public static int txt_bindcard_card_cvv = 2131364369;

    public static int txt_bindcard_card_number = 2131364370;

    public static int txt_bindcard_expiry_date = 2131364371;

    public static int txt_card_detail_card_number = 2131364372;

    public static int txt_card_detail_holder_name = 2131364373;

    public static int txt_card_detail_issue_date = 2131364374;

    public static int txt_card_detail_mobile_number = 2131364375;

    public static int txt_err_msg = 2131364377;

    public static int view_bottom_disclaimer_secure_bind = 2131364448;

    public static int view_container = 2131364450;

    public static int view_debug = 2131364452;

    public static int view_divider_tips_textscanner_img_id_0 = 2131364453;

    public static int view_layout_card_logo = 2131364455;

    public static int view_layout_partner_image = 2131364456;

    public static int view_no_connection = 2131364457;

    public static int view_separator1 = 2131364462;

    public static int view_separator2 = 2131364463;

    public static int view_topup_charge_disclaimer = 2131364464;

    public static int visa_card_header = 2131364474;

    public static int visa_card_img = 2131364475;

    public static int visa_card_layout = 2131364476;

    public static int webView = 2131364519;

    private id() {}
  }

  public static final class layout {
    public static int activity_wallet_sdk_card_acknowledgement = 2131558447;

    public static int fragment_wallet_sdk_card_replace_confirmation = 2131558616;

    public static int fragment_wallet_sdk_profile_edit_change_address = 2131558617;

    public static int fragment_wallet_sdk_single_row_selection_dialog = 2131558618;

    public static int ss_activity_wallet_sdk_apply_card = 2131558926;

    public static int ss_activity_wallet_sdk_bindcard = 2131558927;

    public static int ss_activity_wallet_sdk_card_detail = 2131558928;

    public static int ss_activity_wallet_sdk_card_pin_entry = 2131558929;

    public static int ss_activity_wallet_sdk_card_replace = 2131558930;

    public static int ss_activity_wallet_sdk_card_scanner = 2131558931;

    public static int ss_activity_wallet_sdk_card_settings_inner_menu = 2131558932;

    public static int ss_activity_wallet_sdk_card_settings_list = 2131558933;

    public static int ss_activity_wallet_sdk_cdcvm = 2131558934;

    public static int ss_activity_wallet_sdk_confirmation_page = 2131558935;

    public static int ss_activity_wallet_sdk_customui_app_base = 2131558936;

    public static int ss_activity_wallet_sdk_ekyc_intro = 2131558937;

    public static int ss_activity_wallet_sdk_face_scanner = 2131558938;

    public static int ss_activity_wallet_sdk_face_validation_pre_guide = 2131558939;

    public static int ss_activity_wallet_sdk_hrc_webview = 2131558940;

    public static int ss_activity_wallet_sdk_image_confirmation = 2131558941;

    public static int ss_activity_wallet_sdk_nric_scanner = 2131558942;

    public static int ss_activity_wallet_sdk_otp = 2131558943;

    public static int ss_activity_wallet_sdk_passport_scanner = 2131558944;

    public static int ss_activity_wallet_sdk_processing_fee_confirm = 2131558945;

    public static int ss_activity_wallet_sdk_successful_screens = 2131558946;

    public static int ss_activity_wallet_sdk_topup_webview = 2131558947;

    public static int ss_activity_wallet_sdk_transaction_limit = 2131558948;

    public static int ss_activity_wallet_sdk_transaction_limit_list = 2131558949;

    public static int ss_dialog_alert = 2131558950;

    public static int ss_dialog_list = 2131558951;

    public static int ss_dialog_tips = 2131558952;

    public static int ss_dialog_tips_view_selfie = 2131558953;

    public static int ss_dialog_tips_view_textscanner = 2131558954;

    public static int ss_fragment_wallet_sdk_apply_new_card = 2131558955;

    public static int ss_fragment_wallet_sdk_apply_new_card_list = 2131558956;

    public static int ss_fragment_wallet_sdk_bottom_sheet = 2131558957;

    public static int ss_fragment_wallet_sdk_card_replace_intro = 2131558958;

    public static int ss_view_custom_web_view = 2131558959;

    public static int ss_view_recyclerview_item = 2131558960;

    public static int ss_view_visa_card_img = 2131558961;

    public static int ss_view_wallet_sdk_acknowledgement_fail = 2131558962;

    public static int ss_view_wallet_sdk_popup_fingerprint = 2131558963;

    public static int ss_view_wallet_sdk_scanner = 2131558964;

    public static int ss_viewholder_apply_card = 2131558965;

    public static int ss_viewholder_card_settings = 2131558966;

    public static int ss_viewholder_section_header = 2131558967;

    public static int ss_viewholder_simple_two_text = 2131558968;

    public static int ss_viewholder_single_row_entry = 2131558969;

    public static int ss_viewholder_transaction_limit_with_slider = 2131558970;

    public static int ss_visa_card_details = 2131558971;

    private layout() {}
  }

  public static final class raw {
    public static int sdk_config_prod = 2131951621;

    private raw() {}
  }

  public static final class string {
    public static int EKYC_STEPS_BUTTON_START = 2132017171;

    public static int EKYC_STEPS_MESSAGE_1_ID = 2132017172;

    public static int EKYC_STEPS_MESSAGE_1_ID_TITLE = 2132017173;

    public static int EKYC_STEPS_MESSAGE_1_PASSPORT = 2132017174;

    public static int EKYC_STEPS_MESSAGE_1_PASSPORT_TITLE = 2132017175;

    public static int EKYC_STEPS_MESSAGE_1_STEP = 2132017176;

    public static int EKYC_STEPS_MESSAGE_2 = 2132017177;

    public static int EKYC_STEPS_MESSAGE_2_STEP = 2132017178;

    public static int EKYC_STEPS_MESSAGE_2_TITLE = 2132017179;

    public static int EKYC_STEPS_MESSAGE_3 = 2132017180;

    public static int EKYC_STEPS_MESSAGE_3_BASELINE = 2132017181;

    public static int EKYC_STEPS_MESSAGE_3_STEP = 2132017182;

    public static int EKYC_STEPS_MESSAGE_3_TITLE = 2132017183;

    public static int EKYC_STEPS_MESSAGE_3_TITLE_BASELINE = 2132017184;

    public static int EKYC_STEPS_MESSAGE_4 = 2132017185;

    public static int EKYC_STEPS_MESSAGE_5 = 2132017186;

    public static int EKYC_STEPS_NUMBER_TITLE = 2132017187;

    public static int EKYC_STEPS_PRIVACY_POLICY = 2132017188;

    public static int EKYC_STEPS_SINGLE_STEP_TITLE = 2132017189;

    public static int EKYC_STEPS_TITLE = 2132017190;

    public static int SSMOBILEWALLETSDK_ACKNOWLEDGEMENT_BTN_BACK_TO_HOME = 2132017198;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_ADDRESS_FIVE = 2132017199;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_ADDRESS_FOUR = 2132017200;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_ADDRESS_ONE = 2132017201;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_ADDRESS_THREE = 2132017202;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_ADDRESS_TWO = 2132017203;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_INVALID_POSTAL_CODE = 2132017204;

    public static int SSMOBILEWALLETSDK_ADDRESS_EDIT_MAIL_ADDRESS_PREMIUM_REG_TITLE = 2132017205;

    public static int SSMOBILEWALLETSDK_ADVANCE_BENEFIT_LIST = 2132017206;

    public static int SSMOBILEWALLETSDK_ADVANCE_TITLE = 2132017207;

    public static int SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_CHANGE_PIN_MSG = 2132017208;

    public static int SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG = 2132017209;

    public static int SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE = 2132017210;

    public static int SSMOBILEWALLETSDK_ALERT_CARD_PIN_NOT_PERFORMED = 2132017211;

    public static int SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_CHANGE_PIN_MSG = 2132017212;

    public static int SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG = 2132017213;

    public static int SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE = 2132017214;

    public static int SSMOBILEWALLETSDK_ALERT_CDCVM_NOT_PERFORMED = 2132017215;

    public static int SSMOBILEWALLETSDK_ALERT_DIALOG_OPEN_EXTERNAL_BROWSER_MESSAGE = 2132017216;

    public static int SSMOBILEWALLETSDK_ALERT_DIALOG_OPEN_EXTERNAL_BROWSER_TITLE = 2132017217;

    public static int SSMOBILEWALLETSDK_ALERT_DIRECT_DEBIT_INSUFFICIENT_AMOUNT_ERROR = 2132017218;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_FEATURE_NOT_SUPPORTED = 2132017219;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC = 2132017220;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFICATION_FAILED = 2132017221;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFICATION_PENDING = 2132017222;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED = 2132017223;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT = 2132017224;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_BARCODE_NULL = 2132017225;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_BINDCARD_CANCELLED = 2132017226;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_BINDCARD_CHECK_STATUS_TRANSACTION_PENDING = 2132017227;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CAMERA_PERMISSION_DENIED = 2132017228;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARDHOLDER_NAME_MAX = 2132017229;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARD_NULL = 2132017230;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARD_UNEXPECTED_ERROR = 2132017231;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_COMPANY_NAME_MAX = 2132017232;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_EMPTY_PROXY_LISTING = 2132017233;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_INVALID_BANK_CODE = 2132017234;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_MAINTAINENCE_NOT_ALLOWED = 2132017235;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_NO_MATCHING_PROXY = 2132017236;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_ALREADY_LINKED = 2132017237;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED = 2132017238;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_REGISTRATION_TYPE_NOT_SUPPORTED = 2132017239;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_TRANSFER_DETAILS_MISMATCHED = 2132017240;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_EMPTY_CONTACT_LIST = 2132017241;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_HRC_NOT_VERIFIED = 2132017242;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR = 2132017243;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT = 2132017244;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV = 2132017245;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BALANCE_AMOUNT = 2132017246;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BANK_ACC_NO = 2132017247;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BARCODE_DATA = 2132017248;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BIZ_REG_NO = 2132017249;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_CARD_NAME = 2132017250;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_CARD_SETTING_ID = 2132017251;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COMPANY_NAME = 2132017252;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COMPANY_NAME_ALPHA_NUMERIC = 2132017253;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COUNTRY_CODE = 2132017254;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_DOB = 2132017255;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_EMAIL = 2132017256;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_FAVOURITE_ACTION_TYPE = 2132017257;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_FULL_NAME = 2132017258;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_IDENTIFICATION_TYPE = 2132017259;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ID_TYPE_FORMAT = 2132017260;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT = 2132017261;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE = 2132017262;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_LOGIN_INFO = 2132017263;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_MERCHANT_ID = 2132017264;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_MINIMUM_BALANCE = 2132017265;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_MYTENTERA_MYPOLICE_VALUE = 2132017266;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_NRIC_FORMAT = 2132017267;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO = 2132017268;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PASSPORT = 2132017269;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PHONE_NUMBER = 2132017270;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_SPENDING_LIMIT_ID = 2132017271;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC = 2132017272;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC_LENGTH = 2132017273;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRX_DATETIME_MILLIS = 2132017274;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX = 2132017275;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_FULL_NAME = 2132017276;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ISSUE_CARD_LIMIT = 2132017277;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_MALAYSIAN_PASSPORT_DETECTED = 2132017278;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_NULL_PARAMETER = 2132017279;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACCOUNT_NOT_ALLOWED_TRANSFER = 2132017280;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_REQUEST_MONEY = 2132017281;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_VERIFY = 2132017282;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_EMPTY_LISTING = 2132017283;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED = 2132017284;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_PRE_AUTH_CANCELLED = 2132017285;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_PRE_AUTH_CHECK_STATUS_BALANCE_EXCEED_MAX_LIMIT = 2132017286;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_PRE_AUTH_CHECK_STATUS_TRANSACTION_PENDING = 2132017287;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_ACCOUNT_FEATURE_NOT_SUPPORTED = 2132017288;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_ERROR = 2132017289;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INIT_NOT_DONE = 2132017290;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW = 2132017291;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE = 2132017292;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_SSL_CERT_INVALID = 2132017293;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_TRANSACTION_FEATURE_NOT_SUPPORTED = 2132017294;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_VERSION_NOT_SUPPORTED = 2132017295;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SPENDING_PASSTHROUGH_CANCELLED = 2132017296;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SPENDING_PASSTHROUGH_CHECK_STATUS_TRANSACTION_PENDING = 2132017297;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SPENDING_TRANSACTION_REQUEST_ID_NOT_MATCH = 2132017298;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_AMOUNT_EXCEED_BALANCE_MAX_LIMIT = 2132017299;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CANCELLED = 2132017300;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CARD_STATUS_SUSPENDED = 2132017301;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_BALANCE_EXCEED_MAX_LIMIT = 2132017302;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_BALANCE_MIN_LIMIT = 2132017303;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_TRANSACTION_PENDING = 2132017304;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TRANSACTION_FEATURE_NOT_SUPPORTED = 2132017305;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_ADVANCE_UNSUPPORTED = 2132017306;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_EKYC_BLOCKED_MSG = 2132017307;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_EKYC_BLOCKED_TITLE = 2132017308;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_NOT_ALLOWED = 2132017309;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_PREMIUM_UNSUPPORTED = 2132017310;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_USER_NOT_LOGGED_IN = 2132017311;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED = 2132017312;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_INSUFFICIENT_BALANCE = 2132017313;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_INVALID_BANK_ID_NOT_MATCH = 2132017314;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_MAXIMUM_AMOUNT_ERROR = 2132017315;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_TRANSACTION_REQUEST_ID_NOT_MATCH = 2132017316;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT = 2132017317;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE = 2132017318;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_FEE = 2132017319;

    public static int SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER = 2132017320;

    public static int SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE = 2132017321;

    public static int SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED = 2132017322;

    public static int SSMOBILEWALLETSDK_ALERT_LEAVE_PAGE_MSG = 2132017323;

    public static int SSMOBILEWALLETSDK_ALERT_LOCATION_SERVICE_ANDROID_MSG = 2132017324;

    public static int SSMOBILEWALLETSDK_ALERT_LOCATION_SERVICE_IOS_MSG = 2132017325;

    public static int SSMOBILEWALLETSDK_ALERT_LOCATION_SERVICE_LOCATION_GOOGLE_PLAY_SERVICES_UPDATE_MSG = 2132017326;

    public static int SSMOBILEWALLETSDK_ALERT_LOCATION_SERVICE_MOCK_LOCATIONS_ALLOWED_MSG = 2132017327;

    public static int SSMOBILEWALLETSDK_ALERT_PENDING_TOPUP_TRANSACTION_MESSAGE = 2132017328;

    public static int SSMOBILEWALLETSDK_ALERT_PERMISSION_LOCATION_DENIED_MSG = 2132017329;

    public static int SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG = 2132017330;

    public static int SSMOBILEWALLETSDK_ALERT_SPENDING_INSUFFICIENT_AMOUNT_ERROR_TITLE = 2132017331;

    public static int SSMOBILEWALLETSDK_ALERT_TOPUP_PENDING_TOPUP_REQUEST_TITLE = 2132017332;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_DESCRIPTION = 2132017333;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_ET_HINT = 2132017334;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_RULE_TITLE = 2132017335;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_SUBHEADER = 2132017336;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_TITLE = 2132017337;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_COMPANY_NAME_ET_HINT = 2132017338;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CUSTOMER_ID_ET_HINT = 2132017339;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_CUSTOMER_OPTIONAL_FIELD_ET_HINT = 2132017340;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_ET_COMPANY_NAME_LENGTH_ERROR_FORMAT = 2132017341;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_ET_FULL_NAME_LENGTH_ERROR_FORMAT = 2132017342;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_LIST_HEADER = 2132017343;

    public static int SSMOBILEWALLETSDK_APPLY_CARD_LIST_SUBHEADER = 2132017344;

    public static int SSMOBILEWALLETSDK_BASIC_BENEFIT_LIST = 2132017345;

    public static int SSMOBILEWALLETSDK_BASIC_TITLE = 2132017346;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ACTIVATE_CARD_DISCLAIMER = 2132017347;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ADD_CARD_TO_FAVOURITE = 2132017348;

    public static int SSMOBILEWALLETSDK_BIND_CARD_BOTTOM_DISCLAIMER = 2132017349;

    public static int SSMOBILEWALLETSDK_BIND_CARD_BOTTOM_DISCLAIMER_SECURE_BIND = 2132017350;

    public static int SSMOBILEWALLETSDK_BIND_CARD_CARD_HOLDER = 2132017351;

    public static int SSMOBILEWALLETSDK_BIND_CARD_CARD_NUMBER_HINT = 2132017352;

    public static int SSMOBILEWALLETSDK_BIND_CARD_CARD_NUMBER_TITLE_HINT = 2132017353;

    public static int SSMOBILEWALLETSDK_BIND_CARD_CVV_HINT = 2132017354;

    public static int SSMOBILEWALLETSDK_BIND_CARD_CVV_TITLE_HINT = 2132017355;

    public static int SSMOBILEWALLETSDK_BIND_CARD_DISCLAIMER = 2132017356;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_ACCOUNT_NUMBER_EMPTY = 2132017357;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_ACCOUNT_NUMBER_INVALID = 2132017358;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_EMPTY = 2132017359;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_INVALID = 2132017360;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_EMPTY = 2132017361;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_INVALID = 2132017362;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_EMPTY = 2132017363;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_INVALID = 2132017364;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_ISSUE_DATE_EMPTY = 2132017365;

    public static int SSMOBILEWALLETSDK_BIND_CARD_ERROR_ISSUE_DATE_INVALID = 2132017366;

    public static int SSMOBILEWALLETSDK_BIND_CARD_EXPIRY_DATE_HINT = 2132017367;

    public static int SSMOBILEWALLETSDK_BIND_CARD_EXPIRY_DATE_TITLE_HINT = 2132017368;

    public static int SSMOBILEWALLETSDK_BIND_CARD_SUBMIT_BUTTON = 2132017369;

    public static int SSMOBILEWALLETSDK_BIND_CARD_TITLE_BCC = 2132017370;

    public static int SSMOBILEWALLETSDK_BIND_CARD_TITLE_ENTER_CARD_NUMBER = 2132017371;

    public static int SSMOBILEWALLETSDK_BIND_CARD_TITLE_SC = 2132017372;

    public static int SSMOBILEWALLETSDK_BIND_CARD_TOPUP_CHARGE_DISCLAIMER = 2132017373;

    public static int SSMOBILEWALLETSDK_CARD_ACKNOWLEDGEMENT_HOME_CARD_NAME = 2132017376;

    public static int SSMOBILEWALLETSDK_CARD_ACKNOWLEDGEMENT_MAIN_TITLE = 2132017377;

    public static int SSMOBILEWALLETSDK_CARD_ACKNOWLEDGEMENT_SUBTITLE = 2132017378;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_BANK_DETAIL_TITLE = 2132017379;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_CARD_ACC_HOLDER_NAME = 2132017380;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_CARD_ACC_NUMBER = 2132017381;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_CARD_HOLDER_NAME = 2132017382;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_CARD_NUMBER = 2132017383;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_CHARGE_DISCLAIMER = 2132017384;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER = 2132017385;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER_TERMS_AND_CONDITIONS = 2132017386;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_ACC_NUMBER = 2132017387;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_CARD_HOLDER_NAME_EMPTY = 2132017388;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_CARD_HOLDER_NAME_FORMAT = 2132017389;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_ISSUE_DATE = 2132017390;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_PHONE_NUMBER_EMPTY = 2132017391;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_PHONE_NUMBER_MIN = 2132017392;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_EXPIRY_DATE = 2132017393;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ISSUE_DATE = 2132017394;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_ISSUE_EXPIRY_DATE = 2132017395;

    public static int SSMOBILEWALLETSDK_CARD_DETAIL_PHONE_NO_HINT = 2132017396;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_FREEZE_CARD_ENABLED = 2132017397;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_NON_SECURED_TRANSACTION_DISABLED = 2132017398;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_NON_SECURED_TRANSACTION_ENABLED = 2132017399;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_OVERSEA_SPENDING_DISABLED = 2132017400;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_OVERSEA_SPENDING_ENABLED = 2132017401;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_PHYSICAL_CONTACTLESS_DISABLED = 2132017402;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_PHYSICAL_CONTACTLESS_ENABLED = 2132017403;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_UNFREEZE_CARD = 2132017404;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_FREEZE_CARD_ENABLED = 2132017405;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_NON_SECURED_TRANSACTION_DISABLED = 2132017406;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_NON_SECURED_TRANSACTION_ENABLED = 2132017407;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_OVERSEA_SPENDING_DISABLED = 2132017408;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_OVERSEA_SPENDING_ENABLED = 2132017409;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_PHYSICAL_CONTACTLESS_DISABLED = 2132017410;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_PHYSICAL_CONTACTLESS_ENABLED = 2132017411;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_UNFREEZE_CARD = 2132017412;

    public static int SSMOBILEWALLETSDK_CARD_FEATURE_VISA_RESET_PIN = 2132017413;

    public static int SSMOBILEWALLETSDK_CARD_LAYOUT_CARD_NUMBER = 2132017414;

    public static int SSMOBILEWALLETSDK_CARD_PIN_BTN_FORGOT_CARD_PIN = 2132017415;

    public static int SSMOBILEWALLETSDK_CARD_PIN_HAS_BEEN_CONFIGURED = 2132017416;

    public static int SSMOBILEWALLETSDK_CARD_PIN_HAS_NOT_BEEN_CONFIGURED = 2132017417;

    public static int SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_INVALID = 2132017418;

    public static int SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_UNMATCH = 2132017419;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM = 2132017420;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM_DESCRIPTION = 2132017421;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE = 2132017422;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE_DESCRIPTION = 2132017423;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER = 2132017424;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_DESCRIPTION = 2132017425;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING = 2132017426;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING_DESCRIPTION = 2132017427;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP = 2132017428;

    public static int SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP_DESCRIPTION = 2132017429;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_ACTIVATE_CARD_TITLE = 2132017430;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_CANT_SCAN_CARD = 2132017431;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_ERROR = 2132017432;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_SCAN_TITLE = 2132017433;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_SUBTITLE = 2132017434;

    public static int SSMOBILEWALLETSDK_CARD_SCANNER_TITLE = 2132017435;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_AUTOMATIC_PAYMENT_ROW_DESCRIPTION = 2132017436;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_CARD_REPLACEMENT = 2132017437;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_CARD_REPLACEMENT_DESCRIPTION = 2132017438;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_FREEZE_CARD = 2132017439;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_FREEZE_CARD_DESCRIPTION = 2132017440;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_NFC_PAYMENT_ROW_DESCRIPTION = 2132017441;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_NON_SECURED_TRANSACTION = 2132017442;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_NON_SECURED_TRANSACTION_DESCRIPTION = 2132017443;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_OVERSEA_SPENDING = 2132017444;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_OVERSEA_SPENDING_DESCRIPTION = 2132017445;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_PHYSICAL_CONTACTLESS = 2132017446;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_PHYSICAL_CONTACTLESS_DESCRIPTION = 2132017447;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_SECURITY_SETTINGS = 2132017448;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_LIMIT = 2132017449;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_SETTINGS = 2132017450;

    public static int SSMOBILEWALLETSDK_CARD_SETTINGS_VIEW_CARD_DETAILS = 2132017451;

    public static int SSMOBILEWALLETSDK_CDCVM_BTN_FORGOT_CDCVM = 2132017452;

    public static int SSMOBILEWALLETSDK_CDCVM_BTN_LOGIN_CDCVM = 2132017453;

    public static int SSMOBILEWALLETSDK_CDCVM_FACE_DISABLED = 2132017454;

    public static int SSMOBILEWALLETSDK_CDCVM_FACE_ERROR_FACE_NOT_ENROLLED = 2132017455;

    public static int SSMOBILEWALLETSDK_CDCVM_FACE_ERROR_UNEXPECTED = 2132017456;

    public static int SSMOBILEWALLETSDK_CDCVM_FACE_NOT_SUPPORTED = 2132017457;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_DISABLED = 2132017458;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_ERROR_FINGERPRINT_NOT_ENROLLED = 2132017459;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_ERROR_LOCK_SCREEN_NOT_SETUP = 2132017460;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_ERROR_UNEXPECTED = 2132017461;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_FACE_ERROR_TEMPORARILY_BLOCKED = 2132017462;

    public static int SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_NOT_SUPPORTED = 2132017463;

    public static int SSMOBILEWALLETSDK_CDCVM_HAS_BEEN_CONFIGURED = 2132017464;

    public static int SSMOBILEWALLETSDK_CDCVM_HAS_NOT_BEEN_CONFIGURED = 2132017465;

    public static int SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_INVALID = 2132017466;

    public static int SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_UNMATCH = 2132017467;

    public static int SSMOBILEWALLETSDK_CDCVM_INPUT_FORMAT_INVALID = 2132017468;

    public static int SSMOBILEWALLETSDK_CDCVM_LOADING = 2132017469;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM = 2132017470;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM_DESCRIPTION = 2132017471;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE = 2132017472;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE_DESCRIPTION = 2132017473;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER = 2132017474;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_DESCRIPTION = 2132017475;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING = 2132017476;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING_DESCRIPTION = 2132017477;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP = 2132017478;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP_DESCRIPTION = 2132017479;

    public static int SSMOBILEWALLETSDK_CDCVM_TITLE_WELCOME_BACK = 2132017480;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_DIALOG_TITLE_PURPOSE = 2132017481;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_PLEASE_SPECIFY = 2132017482;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_PURPOSE = 2132017483;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SPECIFY_BUSINESS = 2132017484;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SPECIFY_OCCUPATION = 2132017485;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SPECIFY_PURPOSE = 2132017486;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SUBMITTING_DESC = 2132017487;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SUBMITTING_TITLE = 2132017488;

    public static int SSMOBILEWALLETSDK_COMPLETE_APPLICATION_VERIFYING_TITLE = 2132017489;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_BUTTON = 2132017490;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_CONFIRM_BUTTON = 2132017491;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_BUSINESS = 2132017492;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_OCCUPATION = 2132017493;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_STATE = 2132017494;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_FOOTER = 2132017495;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDITIONAL_INFO_FIELD_BUSINESS_CATEGORY = 2132017496;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDITIONAL_INFO_FIELD_OCCUPATION = 2132017497;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDITIONAL_INFO_TITLE = 2132017498;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_ADDRESS_ONE = 2132017499;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_ADDRESS_TWO = 2132017500;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_CITY = 2132017501;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_HINT = 2132017502;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_ID_ADDRESS = 2132017503;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_POSTCODE = 2132017504;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_POSTCODE_ERROR = 2132017505;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_RESIDENTIAL_ADDRESS = 2132017506;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_STATE = 2132017507;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_TITLE_RESIDENTIAL = 2132017508;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SUBTITLE = 2132017509;

    public static int SSMOBILEWALLETSDK_CONFIRMATION_PAGE_TITLE = 2132017510;

    public static int SSMOBILEWALLETSDK_ERR_MSG_UNABLE_TO_CONNECT = 2132017512;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_BRIGHTNESS_QUALITY = 2132017513;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_DISCLAIMER = 2132017514;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_GUIDE1 = 2132017515;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_GUIDE2 = 2132017516;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_GUIDE_TITLE = 2132017517;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_QUALITY_SUBHEADER = 2132017518;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_SELFIE_EYES_QUALITY = 2132017519;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_SELFIE_FACE_WIDTH_QUALITY = 2132017520;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_CONFIRM_TITLE = 2132017521;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_ERROR = 2132017522;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_INSTRUCTION_COUNTDOWN = 2132017523;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_BTN_CONTINUE = 2132017524;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_DESCRIPTION = 2132017525;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_NOTE_DESCRIPTION = 2132017526;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_NOTE_TITLE = 2132017527;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_STEPS_TITLE = 2132017528;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_STEP_1 = 2132017529;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_STEP_2 = 2132017530;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_STEP_3 = 2132017531;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_TITLE = 2132017532;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_FAILED = 2132017533;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_INSTRUCTION = 2132017534;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_SUCCESS = 2132017535;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_START_RECORD_BUTTON = 2132017536;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_TIPS_DESCRIPTION = 2132017537;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_TIPS_STEP_1 = 2132017538;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_TIPS_STEP_2 = 2132017539;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_TIPS_STEP_3 = 2132017540;

    public static int SSMOBILEWALLETSDK_FACE_SCANNER_TITLE = 2132017541;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_BTN_CANCEL = 2132017542;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_BTN_DISABLE = 2132017543;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_BTN_ENTER_CDCVM = 2132017544;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_BTN_ENTER_PASSWORD = 2132017545;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_ERROR = 2132017546;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_ERROR_KEY_INVALIDATED_CDCVM = 2132017547;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_ERROR_KEY_INVALIDATED_LOGIN = 2132017548;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_ERROR_NOT_RECOGNIZED = 2132017549;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_FACEID_AUTHENTICATION_REASON = 2132017550;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_SUBTITLE = 2132017551;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TITLE = 2132017552;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TITLE_DONE = 2132017553;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TITLE_WHOOPS = 2132017554;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TOUCHID_AUTHENTICATION_REASON = 2132017555;

    public static int SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TOUCH_ID_PERMISSION_BTN_NEXT = 2132017556;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_MAYBE_LATER = 2132017557;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_BACK = 2132017558;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL = 2132017559;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_NEXT = 2132017560;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_NO = 2132017561;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK = 2132017562;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_PROCEED = 2132017563;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESEND = 2132017564;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESET_NOW = 2132017565;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_SETTINGS = 2132017566;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_SUBMIT = 2132017567;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_TIPS = 2132017568;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_YES = 2132017569;

    public static int SSMOBILEWALLETSDK_GENERAL_BTN_TRY_AGAIN = 2132017570;

    public static int SSMOBILEWALLETSDK_GENERAL_ID_TYPE_ID = 2132017571;

    public static int SSMOBILEWALLETSDK_GENERAL_ID_TYPE_PASSPORT = 2132017572;

    public static int SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYKAD = 2132017573;

    public static int SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYOKU = 2132017574;

    public static int SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYPR = 2132017575;

    public static int SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYTENTERA = 2132017576;

    public static int SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_PASSPORT = 2132017577;

    public static int SSMOBILEWALLETSDK_IMAGE_CONFIRMATION_BODY_POINT_1 = 2132017578;

    public static int SSMOBILEWALLETSDK_IMAGE_CONFIRMATION_BODY_POINT_2 = 2132017579;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_AGRICULTURE_FORESTRY = 2132017580;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ARCHITECTURE = 2132017581;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ARMS_MANUFACTURER = 2132017582;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ARTS_DESIGN = 2132017583;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_AUTOMOBILES = 2132017584;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_BANKING_INSURANCE = 2132017585;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_CHARITIES_AND_NGOS = 2132017586;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_CHEMICALS = 2132017587;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_CONSTRUCTIONS = 2132017588;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_EDUCATION = 2132017589;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ELECTRONIC_RETAIL = 2132017590;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ENERGY = 2132017591;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ENGINEERING = 2132017592;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_ENTERTAINMENT = 2132017593;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_E_COMMERCE = 2132017594;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_FINANCIAL_BUSINESS = 2132017595;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_GAMING_GAMBLING = 2132017596;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_GOVERNMENT = 2132017597;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_HEALTHCARE = 2132017598;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_HOTEL_F_B = 2132017599;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_IMPORT_EXPORT = 2132017600;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_LEGAL = 2132017601;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_MANUFACTURING = 2132017602;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_MEDIA = 2132017603;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_MINING_QUARRYING = 2132017604;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_OIL_GAS = 2132017605;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_OTHERS = 2132017606;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_PERSONAL_ASSISTANCE = 2132017607;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_PRECIOUS_GOODS = 2132017608;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_PROFESSIONAL_FIRM = 2132017609;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_REAL_ESTATE = 2132017610;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_SECOND_HAND_DEALERS = 2132017611;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_SOCIAL_SERVICE = 2132017612;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_SPA_REFLEXOLOGY = 2132017613;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_SPORTS = 2132017614;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_TECHNOLOGY_COMPANIES = 2132017615;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_TEXTILES = 2132017616;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_TRADING_RETAIL = 2132017617;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_TRANSPORT_COMMUNICATION = 2132017618;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_TRAVEL_AGENCY = 2132017619;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_UTILITIES = 2132017620;

    public static int SSMOBILEWALLETSDK_INDUSTRYTYPE_WHOLESALE_CONSUMER = 2132017621;

    public static int SSMOBILEWALLETSDK_LOADING_VIEW_MSG_DEFAULT_MSG = 2132017622;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_AUDITOR = 2132017623;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_BANKER = 2132017624;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_BROKERS = 2132017625;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_CONSULTANT_CONTRACTOR = 2132017626;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_C_LEVEL = 2132017627;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_HOUSEWIFE = 2132017628;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_INSURANCE_AGENT = 2132017629;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_IT_PROFESSIONAL = 2132017630;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_JEWELLERY_TRADER = 2132017631;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_LAWYER = 2132017632;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_LUXURY_GOODS_DEALER = 2132017633;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_MANAGER_EXECUTIVE = 2132017634;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_MEDICAL_WORKER = 2132017635;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_OTHERS = 2132017636;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_PROFESSIONAL = 2132017637;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_PUBLIC_OFFICIAL_CIVIL_SERVANT = 2132017638;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_REAL_ESTATE_AGENT = 2132017639;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_RETIREE_UNEMPLOYED = 2132017640;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_SALES = 2132017641;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_SELF_EMPLOYED_BUSINESS_PERSON = 2132017642;

    public static int SSMOBILEWALLETSDK_OCCUPATIONTYPE_STUDENT = 2132017643;

    public static int SSMOBILEWALLETSDK_OTP_INPUT_ERROR = 2132017644;

    public static int SSMOBILEWALLETSDK_OTP_LABEL = 2132017645;

    public static int SSMOBILEWALLETSDK_OTP_RESEND_BTN = 2132017646;

    public static int SSMOBILEWALLETSDK_OTP_RESEND_INSTRUCTION = 2132017647;

    public static int SSMOBILEWALLETSDK_OTP_RESEND_TITLE = 2132017648;

    public static int SSMOBILEWALLETSDK_OTP_SUBTITLE = 2132017649;

    public static int SSMOBILEWALLETSDK_PREMIUM_BENEFIT_LIST = 2132017650;

    public static int SSMOBILEWALLETSDK_PREMIUM_CREDIT_LIMIT_BTN_TITLE = 2132017651;

    public static int SSMOBILEWALLETSDK_PREMIUM_CREDIT_LIMIT_MAXIMUM_AMOUNT_ERROR = 2132017652;

    public static int SSMOBILEWALLETSDK_PREMIUM_CREDIT_LIMIT_TOP_DESCRIPTION = 2132017653;

    public static int SSMOBILEWALLETSDK_PREMIUM_TITLE = 2132017654;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_BOTTOM_DESCRIPTION = 2132017655;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE = 2132017656;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MAX_AMOUNT = 2132017657;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MINIMUM_AMOUNT_ERROR = 2132017658;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MIN_AMOUNT = 2132017659;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE = 2132017660;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE = 2132017661;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS = 2132017662;

    public static int SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN = 2132017663;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_ADDRESS_PROFILE_TITLE = 2132017664;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_ADDRESS_REG_TITLE = 2132017665;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_ADDRESS_TITLE = 2132017666;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_NUMBER_UPDATE_BTN = 2132017667;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_RESIDENTIAL_ADDRESS_PREMIUM_REG_TITLE = 2132017668;

    public static int SSMOBILEWALLETSDK_PROFILE_EDIT_RESIDENTIAL_ADDRESS_REG_TITLE = 2132017669;

    public static int SSMOBILEWALLETSDK_PURPOSETYPE_MEMBERSHIP = 2132017670;

    public static int SSMOBILEWALLETSDK_PURPOSETYPE_OTHERS = 2132017671;

    public static int SSMOBILEWALLETSDK_PURPOSETYPE_PAYMENT = 2132017672;

    public static int SSMOBILEWALLETSDK_PURPOSETYPE_PRODUCTFINANCING = 2132017673;

    public static int SSMOBILEWALLETSDK_PURPOSETYPE_SALARYDIVIDENCOMMISION = 2132017674;

    public static int SSMOBILEWALLETSDK_REGISTER_ET_FULL_NAME_ERROR_FORMAT = 2132017675;

    public static int SSMOBILEWALLETSDK_SERVICE_ERROR_SESSION_TIMEOUT = 2132017676;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE = 2132017677;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_CARD_PIN_SUBHEADER = 2132017678;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_CARD_SUCCESS_HEADER = 2132017679;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_CHANGE_LIMIT_SUBHEADER = 2132017680;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_CHANGE_LIMIT_SUBHEADER_2 = 2132017681;

    public static int SSMOBILEWALLETSDK_SUCCESSFUL_RESET_CARD_PIN_SUBHEADER = 2132017682;

    public static int SSMOBILEWALLETSDK_SUPPORT_APP_NOT_FOUND = 2132017683;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG = 2132017684;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE = 2132017685;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_BUTTON_LOOKS_GOOD = 2132017686;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_BUTTON_RETAKE_PHOTO = 2132017687;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_CONFIRM_DOCUMENT_INFO_QUALITY = 2132017688;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_CONFIRM_IC_PHOTO_TITLE = 2132017689;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_CONFIRM_ID_TITLE = 2132017690;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_CONFIRM_PASSPORT_PHOTO_TITLE = 2132017691;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_CONFIRM_POOR_QUALITY = 2132017692;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRED_BUTTON = 2132017693;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRED_MSG = 2132017694;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRED_TITLE = 2132017695;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRY_NOT_FOUND_BUTTON = 2132017696;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRY_NOT_FOUND_MSG = 2132017697;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ERROR_PASSPORT_EXPIRY_NOT_FOUND_TITLE = 2132017698;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ID_BACK = 2132017699;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ID_ERROR = 2132017700;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ID_FRONT = 2132017701;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ID_INSTRUCTION = 2132017702;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ID_TITLE = 2132017703;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_MAX_ERROR_DESCRIPTION = 2132017704;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_ON_SCANNER_INSTRUCTION = 2132017705;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_OVERLAY_DESCRIPTION = 2132017706;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_ERROR = 2132017707;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_FRONT = 2132017708;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_INSTRUCTION = 2132017709;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_TITLE = 2132017710;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PHOTO_RULES_1 = 2132017711;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PHOTO_RULES_2 = 2132017712;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_PHOTO_RULES_TITLE = 2132017713;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_CAPTURE_ID_TIP_CORRECT_ID = 2132017714;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_CAPTURE_ID_TIP_CORRECT_ID_CAPTION = 2132017715;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_DESCRIPTION = 2132017716;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_FRAME_GUIDE_DESC = 2132017717;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_FRAME_GUIDE_TITLE = 2132017718;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_IC_CONDITTION = 2132017719;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_IC_CONDITTION_DESC = 2132017720;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_LIGHTNING_GUIDE_DESC = 2132017721;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_LIGHTNING_GUIDE_TITLE = 2132017722;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_PASSPORT_CONDITTION = 2132017723;

    public static int SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_TITLE = 2132017724;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_AMOUNT = 2132017727;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD = 2132017728;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_AMEX_TITLE = 2132017729;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_CREDIT_DEBIT_CARD = 2132017730;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_JCB_TITLE = 2132017731;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_MASTERCARD_TITLE = 2132017732;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_UNION_PAY_TITLE = 2132017733;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_VISA_TITLE = 2132017734;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_PROCESSING_FEE = 2132017735;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_TITLE = 2132017736;

    public static int SSMOBILEWALLETSDK_TOPUP_CONFIRM_TOTAL_PAYABLE_AMOUNT = 2132017737;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_BTN_TRY_AGAIN = 2132017738;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_CANCELLED_MSG = 2132017739;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_CARD_NOT_SUPPORTED_MSG = 2132017740;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_CONTACT_US_CLICKABLE = 2132017741;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_ERROR_CODE = 2132017742;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_NEED_HELP = 2132017743;

    public static int SSMOBILEWALLETSDK_TRANSACTION_STATUS_TITLE = 2132017744;

    public static int SSMOBILEWALLETSDK_TXT_DEFAULT_AMOUNT_CURRENCY = 2132017745;

    public static int SSMOBILEWALLETSDK_TXT_DEFAULT_DASH = 2132017746;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_ACTIVATED_CARD = 2132017747;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_ADDED_CARD = 2132017748;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_APPLIED_FOR = 2132017749;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_FOOTER_APPLY_CARD = 2132017750;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_ADD_CARD = 2132017751;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_APPLY_CARD = 2132017752;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_CARD_REPLACEMENT = 2132017753;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_REQUESTED_FOR = 2132017754;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_ACTIVATED_CARD = 2132017755;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_APPLY_CARD = 2132017756;

    public static int SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_CARD_REPLACEMENT = 2132017757;

    public static int SSMOBILEWALLETSDK_VISA_CARD_CVV_TITLE = 2132017758;

    public static int SSMOBILEWALLETSDK_VISA_CARD_EXPIRY_DATE_TITLE = 2132017759;

    public static int SSMOBILEWALLETSDK_VISA_CARD_HOLDERNAME = 2132017760;

    public static int SSMOBILEWALLETSDK_VISA_CARD_INSTRUCTION = 2132017761;

    public static int SSMOBILEWALLETSDK_VISA_CARD_PAN_TITLE = 2132017762;

    public static int SSMOBILEWALLETSDK_VISA_CARD_TOOLBAR_TITLE = 2132017763;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_ACTIVATE_CARD_TITLE = 2132017764;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_CARD_SETTING = 2132017765;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_BTN_AGREE = 2132017766;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CHARGE = 2132017767;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_BTN_CONFIRM = 2132017768;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_CARD_HOLDER_NAME = 2132017769;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_CONTACT_NUMBER = 2132017770;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_MAILING_ADDRESS = 2132017771;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_TITLE = 2132017772;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_DESC = 2132017773;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_EDIT_MAIL_ADDRESS_TITLE = 2132017774;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_HELP_BOTTOM = 2132017775;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_NO_CHARGE = 2132017776;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_PRIVACY_POLICY_CLICKABLE = 2132017777;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TERMS_AND_POLICY = 2132017778;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TERMS_CLICKABLE = 2132017779;

    public static int SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TITLE = 2132017780;

    public static int SSMOBILEWALLETSDK_WEBVIEW_BTN_TRY_AGAIN = 2132017781;

    public static int SSMOBILEWALLETSDK_WEBVIEW_NO_CONNECTION = 2132017782;

    public static int SSMOBILEWALLETSDK_WEBVIEW_TERMS_AND_CONDITIONS_TITLE = 2132017783;

    public static int SSMOBILEWALLETSDK_WITHDRAW_CURRENCY = 2132017784;

    public static int app_name = 2132017975;

    public static int first_fragment_label = 2132018596;

    public static int lorem_ipsum = 2132018698;

    public static int next = 2132018860;

    public static int previous = 2132019011;

    public static int second_fragment_label = 2132019132;

    private string() {}
  }

  public static final class style {
    public static int SSAppBottomSheetDialogTheme = 2132083066;

    public static int SSAppModalStyle = 2132083067;

    public static int SSCustomButtonStyle_Main_Long = 2132083068;

    public static int SSCustomButtonStyle_Main_Medium = 2132083069;

    public static int SSCustomButtonStyle_Main_Medium_Left_Aligned = 2132083070;

    public static int SSCustomButtonStyle_Main_Short = 2132083071;

    public static int SSCustomButtonStyle_Main_Standard = 2132083072;

    public static int SSCustomButtonStyle_Main_Standard_Left_Aligned = 2132083073;

    public static int SSCustomButtonStyle_Scanner_Capture = 2132083074;

    public static int SSCustomButtonStyle_TextUnderline_Blue = 2132083075;

    public static int SSCustomButtonStyle_TextUnderline_Grey = 2132083076;

    public static int SSCustomButtonStyle_Tips = 2132083077;

    public static int SSCustomEditTextStyle_CdcvmPinEntry = 2132083078;

    public static int SSCustomEditTextStyle_OtpPinEntry = 2132083079;

    public static int SSCustomTextButtonStyle_Subtitle1_Primary = 2132083080;

    public static int SSCustomTextButtonStyle_Subtitle2_Adaptable_Secondary = 2132083081;

    public static int SSCustomTextButtonStyle_Subtitle2_Primary = 2132083082;

    public static int SSCustomTextStyle_Body_Adaptable_Medium = 2132083083;

    public static int SSCustomTextStyle_Body_Dark_High = 2132083084;

    public static int SSCustomTextStyle_Body_Dark_Low = 2132083085;

    public static int SSCustomTextStyle_Body_Dark_Medium = 2132083086;

    public static int SSCustomTextStyle_Body_Light_High = 2132083087;

    public static int SSCustomTextStyle_Body_Light_Low = 2132083088;

    public static int SSCustomTextStyle_Body_Light_Medium = 2132083089;

    public static int SSCustomTextStyle_Caption1_Adaptable_Low = 2132083091;

    public static int SSCustomTextStyle_Caption1_Dark_High = 2132083092;

    public static int SSCustomTextStyle_Caption1_Dark_Low = 2132083093;

    public static int SSCustomTextStyle_Caption1_Dark_Medium = 2132083094;

    public static int SSCustomTextStyle_Caption1_Light_High = 2132083095;

    public static int SSCustomTextStyle_Caption1_Light_Low = 2132083096;

    public static int SSCustomTextStyle_Caption1_Light_Medium = 2132083097;

    public static int SSCustomTextStyle_Caption1_Negative = 2132083098;

    public static int SSCustomTextStyle_Caption1_Primary = 2132083099;

    public static int SSCustomTextStyle_Caption2_Dark_High = 2132083100;

    public static int SSCustomTextStyle_Caption2_Dark_Low = 2132083101;

    public static int SSCustomTextStyle_Caption2_Dark_Medium = 2132083102;

    public static int SSCustomTextStyle_Custom1_Dark_High = 2132083103;

    public static int SSCustomTextStyle_Custom1_Light_High = 2132083104;

    public static int SSCustomTextStyle_H1_Adaptable_High = 2132083105;

    public static int SSCustomTextStyle_H1_Dark_High = 2132083106;

    public static int SSCustomTextStyle_H1_Dark_Low = 2132083107;

    public static int SSCustomTextStyle_H1_Dark_Medium = 2132083108;

    public static int SSCustomTextStyle_H1_Light_High = 2132083109;

    public static int SSCustomTextStyle_H1_Light_Low = 2132083110;

    public static int SSCustomTextStyle_H1_Light_Medium = 2132083111;

    public static int SSCustomTextStyle_H2_Dark_High = 2132083112;

    public static int SSCustomTextStyle_H2_Dark_Low = 2132083113;

    public static int SSCustomTextStyle_H2_Dark_Medium = 2132083114;

    public static int SSCustomTextStyle_H2_Light_High = 2132083115;

    public static int SSCustomTextStyle_H2_Light_Low = 2132083116;

    public static int SSCustomTextStyle_H2_Light_Medium = 2132083117;

    public static int SSCustomTextStyle_H3_Dark_High = 2132083118;

    public static int SSCustomTextStyle_H3_Dark_Low = 2132083119;

    public static int SSCustomTextStyle_H3_Dark_Medium = 2132083120;

    public static int SSCustomTextStyle_H3_Light_High = 2132083121;

    public static int SSCustomTextStyle_H3_Light_Low = 2132083122;

    public static int SSCustomTextStyle_H3_Light_Medium = 2132083123;

    public static int SSCustomTextStyle_Subtitle1_Adaptable_Medium = 2132083126;

    public static int SSCustomTextStyle_Subtitle1_Dark_High = 2132083127;

    public static int SSCustomTextStyle_Subtitle1_Dark_Low = 2132083128;

    public static int SSCustomTextStyle_Subtitle1_Dark_Medium = 2132083129;

    public static int SSCustomTextStyle_Subtitle1_Light_High = 2132083130;

    public static int SSCustomTextStyle_Subtitle1_Light_Low = 2132083131;

    public static int SSCustomTextStyle_Subtitle1_Light_Medium = 2132083132;

    public static int SSCustomTextStyle_Subtitle1_Negative = 2132083133;

    public static int SSCustomTextStyle_Subtitle1_Primary = 2132083134;

    public static int SSCustomTextStyle_Subtitle1_Secondary = 2132083135;

    public static int SSCustomTextStyle_Subtitle2_Adaptable_High = 2132083136;

    public static int SSCustomTextStyle_Subtitle2_Dark_High = 2132083137;

    public static int SSCustomTextStyle_Subtitle2_Dark_Low = 2132083138;

    public static int SSCustomTextStyle_Subtitle2_Dark_Medium = 2132083139;

    public static int SSCustomTextStyle_Subtitle2_Light_High = 2132083140;

    public static int SSCustomTextStyle_Subtitle2_Light_Low = 2132083141;

    public static int SSCustomTextStyle_Subtitle2_Light_Medium = 2132083142;

    public static int SSCustomTextStyle_Subtitle2_Negative = 2132083143;

    public static int SSCustomTextStyle_Subtitle2_Primary = 2132083144;

    public static int SSCustomTextStyle_TextField_TextInputLayout = 2132083145;

    public static int SSCustomTextStyle_TextField_Text_Grey = 2132083146;

    public static int SSFadeInOutAnim = 2132083148;

    public static int SSLayoutStyle_CreditStyle = 2132083152;

    public static int SSLayoutStyle_DefaultContentViewStyle = 2132083153;

    public static int SSLayoutStyle_DefaultContentView_Top_Padding = 2132083154;

    public static int SSLayoutStyle_EkycIntroContentViewStyle = 2132083155;

    public static int SSMaterialCardViewTheme = 2132083156;

    public static int SSRecyclerView_ContentViewStyleWithoutBorder = 2132083157;

    public static int SSRecyclerView_DefaultContentViewStyle = 2132083158;

    public static int SSTextAppearance_App_TextInputLayout = 2132083159;

    public static int Theme_ElneFen_Sdk = 2132083518;

    private style() {}
  }

  public static final class styleable {
    public static int CustomClearableEditText_allowEmoji;

    public static int CustomClearableEditText_autoTrimText = 1;

    public static int CustomClearableEditText_isParentTextInputLayout = 2;

    public static int PinEntryEditText_pinAnimationType;

    public static int PinEntryEditText_pinBackgroundDrawable = 1;

    public static int PinEntryEditText_pinBackgroundIsSquare = 2;

    public static int PinEntryEditText_pinCharacterMask = 3;

    public static int PinEntryEditText_pinCharacterSpacing = 4;

    public static int PinEntryEditText_pinLineColors = 5;

    public static int PinEntryEditText_pinLineStroke = 6;

    public static int PinEntryEditText_pinLineStrokeSelected = 7;

    public static int PinEntryEditText_pinRepeatedHint = 8;

    public static int PinEntryEditText_pinTextBottomPadding = 9;

    public static int RectangleOverlayView_frameGuideStyle;

    public static int SSLottieView_addListeners;

    public static int[] CustomClearableEditText = new int[] {
      2130968627, 2130968660, 2130969371
    };

    public static int[] PinEntryEditText = new int[] {
      2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830
    };

    public static int[] RectangleOverlayView = new int[] {
      2130969276
    };

    public static int[] SSLottieView = new int[] {
      2130968620
    };

    private styleable() {}
  }
}
