package cn.com.jallatec.lib_ui;

public final class R {
	private R() {
	}

	public static final class anim {
		public static int cycle7 = 2130771992;

		public static int shake = 2130772024;

		private anim() {
		}
	}

	public static final class attr {
		public static int allowHorizontalScroll = 2130968628;

		public static int borderColor = 2130968727;

		public static int borderSize = 2130968730;

		public static int circleColor = 2130968840;

		public static int circleRadius = 2130968842;

		public static int contentNumber = 2130968996;

		public static int contentShowMode = 2130969005;

		public static int corner_size = 2130969021;

		public static int cursorColor = 2130969035;

		public static int cursorDuration = 2130969036;

		public static int cursorHeight = 2130969038;

		public static int cursorWidth = 2130969039;

		public static int divisionLineColor = 2130969085;

		public static int divisionLineSize = 2130969086;

		public static int ep_contract_color = 2130969137;

		public static int ep_contract_text = 2130969138;

		public static int ep_end_color = 2130969139;

		public static int ep_expand_color = 2130969140;

		public static int ep_expand_text = 2130969141;

		public static int ep_link_color = 2130969142;

		public static int ep_link_res = 2130969143;

		public static int ep_max_line = 2130969144;

		public static int ep_mention_color = 2130969145;

		public static int ep_need_always_showright = 2130969146;

		public static int ep_need_animation = 2130969147;

		public static int ep_need_contract = 2130969148;

		public static int ep_need_convert_url = 2130969149;

		public static int ep_need_expand = 2130969150;

		public static int ep_need_link = 2130969151;

		public static int ep_need_mention = 2130969152;

		public static int ep_need_self = 2130969153;

		public static int ep_self_color = 2130969154;

		public static int exitOffset = 2130969166;

		public static int indicatorHeight = 2130969356;

		public static int indicatorWidth = 2130969360;

		public static int inputBoxSquare = 2130969364;

		public static int inputBoxStyle = 2130969365;

		public static int isSupportExit = 2130969372;

		public static int labelSelectedColor = 2130969413;

		public static int labelSelectedSize = 2130969414;

		public static int labelUnselectedColor = 2130969417;

		public static int labelUnselectedSize = 2130969418;

		public static int maxOffset = 2130969633;

		public static int minOffset = 2130969650;

		public static int mnPsw_background_color = 2130969658;

		public static int mnPsw_border_color = 2130969659;

		public static int mnPsw_border_radius = 2130969660;

		public static int mnPsw_border_selected_color = 2130969661;

		public static int mnPsw_border_width = 2130969662;

		public static int mnPsw_cover_bitmap_id = 2130969663;

		public static int mnPsw_cover_bitmap_width = 2130969664;

		public static int mnPsw_cover_circle_color = 2130969665;

		public static int mnPsw_cover_circle_radius = 2130969666;

		public static int mnPsw_cover_text = 2130969667;

		public static int mnPsw_item_margin = 2130969668;

		public static int mnPsw_mode = 2130969669;

		public static int mnPsw_style = 2130969670;

		public static int mnPsw_text_color = 2130969671;

		public static int mode = 2130969678;

		public static int npv_AlternativeHint = 2130969752;

		public static int npv_AlternativeTextArrayWithMeasureHint = 2130969753;

		public static int npv_AlternativeTextArrayWithoutMeasureHint = 2130969754;

		public static int npv_DividerColor = 2130969755;

		public static int npv_DividerHeight = 2130969756;

		public static int npv_DividerMarginLeft = 2130969757;

		public static int npv_DividerMarginRight = 2130969758;

		public static int npv_EmptyItemHint = 2130969759;

		public static int npv_HintText = 2130969760;

		public static int npv_ItemPaddingHorizontal = 2130969761;

		public static int npv_ItemPaddingVertical = 2130969762;

		public static int npv_MarginEndOfHint = 2130969763;

		public static int npv_MarginStartOfHint = 2130969764;

		public static int npv_MaxValue = 2130969765;

		public static int npv_MinValue = 2130969766;

		public static int npv_RespondChangeInMainThread = 2130969767;

		public static int npv_RespondChangeOnDetached = 2130969768;

		public static int npv_ShowDivider = 2130969769;

		public static int npv_ShownCount = 2130969770;

		public static int npv_TextArray = 2130969771;

		public static int npv_TextColorHint = 2130969772;

		public static int npv_TextColorNormal = 2130969773;

		public static int npv_TextColorSelected = 2130969774;

		public static int npv_TextEllipsize = 2130969775;

		public static int npv_TextSizeHint = 2130969776;

		public static int npv_TextSizeNormal = 2130969777;

		public static int npv_TextSizeSelected = 2130969778;

		public static int npv_WrapSelectorWheel = 2130969779;

		public static int progress = 2130969853;

		public static int progressColor1 = 2130969856;

		public static int progressColor2 = 2130969857;

		public static int ringWidth = 2130969883;

		public static int secondaryColor = 2130969927;

		public static int spaceSize = 2130969989;

		public static int tabSpacing = 2130970140;

		public static int underlineFocusColor = 2130970390;

		public static int underlineNormalColor = 2130970391;

		public static int weekday_firstDayOfWeek = 2130970430;

		private attr() {
		}
	}

	public static final class color {
		public static int black = 2131099694;

		public static int c_tools_bar_right_text = 2131099715;

		public static int dividing_line = 2131099811;

		public static int geely_blue_dark = 2131099832;

		public static int geely_blue_light = 2131099833;

		public static int text_base_color = 2131100818;

		public static int whit_30 = 2131100866;

		public static int whit_90 = 2131100869;

		public static int white = 2131100870;

		public static int white_fafafa = 2131100879;

		private color() {
		}
	}

	public static final class dimen {
		public static int pt1 = 2131166251;

		public static int pt10 = 2131166252;

		public static int pt101 = 2131166254;

		public static int pt110 = 2131166261;

		public static int pt12 = 2131166267;

		public static int pt120 = 2131166268;

		public static int pt14 = 2131166280;

		public static int pt140 = 2131166281;

		public static int pt16 = 2131166290;

		public static int pt166 = 2131166294;

		public static int pt17 = 2131166297;

		public static int pt170 = 2131166298;

		public static int pt18 = 2131166301;

		public static int pt2 = 2131166311;

		public static int pt20 = 2131166312;

		public static int pt200 = 2131166313;

		public static int pt24 = 2131166332;

		public static int pt25 = 2131166335;

		public static int pt26 = 2131166341;

		public static int pt28 = 2131166348;

		public static int pt29 = 2131166351;

		public static int pt30 = 2131166357;

		public static int pt310 = 2131166360;

		public static int pt32 = 2131166361;

		public static int pt34 = 2131166369;

		public static int pt341 = 2131166371;

		public static int pt36 = 2131166376;

		public static int pt400 = 2131166392;

		public static int pt42 = 2131166397;

		public static int pt44 = 2131166403;

		public static int pt450 = 2131166408;

		public static int pt48 = 2131166415;

		public static int pt5 = 2131166420;

		public static int pt54 = 2131166429;

		public static int pt574 = 2131166437;

		public static int pt6 = 2131166441;

		public static int pt60 = 2131166442;

		public static int pt64 = 2131166448;

		public static int pt640 = 2131166449;

		public static int pt66 = 2131166454;

		public static int pt670 = 2131166456;

		public static int pt68 = 2131166457;

		public static int pt70 = 2131166462;

		public static int pt80 = 2131166473;

		public static int pt83 = 2131166476;

		public static int pt88 = 2131166482;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int bg_dialog = 2131230849;

		public static int bg_web_refresh = 2131230859;

		public static int rect_round = 2131231283;

		public static int rect_round10 = 2131231284;

		public static int search_background = 2131231335;

		public static int selector_keyboard_key_bg = 2131231339;

		private drawable() {
		}
	}

	public static final class id {
		public static int Bitmap = 2131361802;

		public static int Circle = 2131361804;

		public static int OriginalText = 2131361815;

		public static int StyleDefault = 2131361824;

		public static int StyleOneself = 2131361825;

		public static int StyleUnderLine = 2131361826;

		public static int Text = 2131361832;

		public static int accept_tv = 2131361839;

		public static int action_search = 2131361988;

		public static int action_search_icon = 2131361989;

		public static int bottom_layout = 2131362144;

		public static int connectBox = 2131362323;

		public static int content = 2131362328;

		public static int custom_bar = 2131362359;

		public static int dividing_line = 2131362468;

		public static int gv_keyboard = 2131362692;

		public static int img_toolbar_right = 2131362785;

		public static int left_tv = 2131363006;

		public static int main_title = 2131363101;

		public static int navigation_view = 2131363332;

		public static int new_version = 2131363346;

		public static int password = 2131363437;

		public static int right_text = 2131363610;

		public static int right_tv = 2131363611;

		public static int search_bar = 2131363814;

		public static int search_word_delete = 2131363831;

		public static int singleBox = 2131363875;

		public static int text = 2131363992;

		public static int to_search = 2131364078;

		public static int tvMessage = 2131364138;

		public static int tv_accept = 2131364140;

		public static int tv_content1 = 2131364164;

		public static int tv_content2 = 2131364165;

		public static int tv_content3 = 2131364166;

		public static int tv_content4 = 2131364167;

		public static int tv_keyboard_keys = 2131364214;

		public static int tv_title = 2131364317;

		public static int tv_title1 = 2131364318;

		public static int tv_title2 = 2131364319;

		public static int tv_title3 = 2131364320;

		public static int tv_title4 = 2131364321;

		public static int tv_top_title = 2131364326;

		public static int underline = 2131364392;

		public static int update_content = 2131364399;

		public static int version_name = 2131364442;

		public static int view = 2131364445;

		public static int weekday_monday = 2131364527;

		public static int weekday_sunday = 2131364528;

		private id() {
		}
	}

	public static final class layout {
		public static int agreement_update_dialog = 2131558456;

		public static int app_update_dialog = 2131558461;

		public static int confirm_dialog = 2131558520;

		public static int custome_toolbar = 2131558538;

		public static int default_empty_view = 2131558543;

		public static int item_grid_keyboard = 2131558645;

		public static int item_grid_keyboard_delete = 2131558646;

		public static int layout = 2131558653;

		public static int permission_des_dialog = 2131558830;

		public static int progress_dialog = 2131558851;

		public static int search_bar = 2131558894;

		public static int view_keyboard = 2131559026;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int folder_empty = 2131755069;

		public static int icon_back_main = 2131755090;

		public static int icon_close = 2131755106;

		public static int icon_default_empty = 2131755111;

		public static int icon_nav_icon_search_n = 2131755155;

		public static int icon_next = 2131755156;

		public static int icon_refresh = 2131755173;

		public static int img_goods_empty = 2131755226;

		public static int network_error = 2131755271;

		public static int rocket_icon = 2131755292;

		public static int search_word_delete = 2131755302;

		private mipmap() {
		}
	}

	public static final class string {
		public static int accept = 2132017816;

		public static int default_no_data = 2132018185;

		public static int new_version_found = 2132018859;

		public static int permission_access = 2132018964;

		public static int social_contract = 2132019205;

		public static int social_expend = 2132019206;

		public static int social_text_target = 2132019207;

		public static int ui_loading = 2132019325;

		private string() {
		}
	}

	public static final class style {
		public static int DialogFullScreen = 2132082990;

		private style() {
		}
	}

	public static final class styleable {
		public static int CircleProgress_progress = 0x00000000;

		public static int CircleProgress_progressColor1 = 0x00000001;

		public static int CircleProgress_progressColor2 = 0x00000002;

		public static int CircleProgress_ringWidth = 0x00000003;

		public static int CircleProgress_secondaryColor = 0x00000004;

		public static int[] CircleProgress = { 2130969853, 2130969856, 2130969857, 2130969883, 2130969927 };

		public static int ExpandableTextView_ep_contract_color = 0x00000000;

		public static int ExpandableTextView_ep_contract_text = 0x00000001;

		public static int ExpandableTextView_ep_end_color = 0x00000002;

		public static int ExpandableTextView_ep_expand_color = 0x00000003;

		public static int ExpandableTextView_ep_expand_text = 0x00000004;

		public static int ExpandableTextView_ep_link_color = 0x00000005;

		public static int ExpandableTextView_ep_link_res = 0x00000006;

		public static int ExpandableTextView_ep_max_line = 0x00000007;

		public static int ExpandableTextView_ep_mention_color = 0x00000008;

		public static int ExpandableTextView_ep_need_always_showright = 0x00000009;

		public static int ExpandableTextView_ep_need_animation = 0x0000000a;

		public static int ExpandableTextView_ep_need_contract = 0x0000000b;

		public static int ExpandableTextView_ep_need_convert_url = 0x0000000c;

		public static int ExpandableTextView_ep_need_expand = 0x0000000d;

		public static int ExpandableTextView_ep_need_link = 0x0000000e;

		public static int ExpandableTextView_ep_need_mention = 0x0000000f;

		public static int ExpandableTextView_ep_need_self = 0x00000010;

		public static int ExpandableTextView_ep_self_color = 0x00000011;

		public static int[] ExpandableTextView = { 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
				2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
				2130969150, 2130969151, 2130969152, 2130969153, 2130969154 };

		public static int MNPasswordEditText_mnPsw_background_color = 0x00000000;

		public static int MNPasswordEditText_mnPsw_border_color = 0x00000001;

		public static int MNPasswordEditText_mnPsw_border_radius = 0x00000002;

		public static int MNPasswordEditText_mnPsw_border_selected_color = 0x00000003;

		public static int MNPasswordEditText_mnPsw_border_width = 0x00000004;

		public static int MNPasswordEditText_mnPsw_cover_bitmap_id = 0x00000005;

		public static int MNPasswordEditText_mnPsw_cover_bitmap_width = 0x00000006;

		public static int MNPasswordEditText_mnPsw_cover_circle_color = 0x00000007;

		public static int MNPasswordEditText_mnPsw_cover_circle_radius = 0x00000008;

		public static int MNPasswordEditText_mnPsw_cover_text = 0x00000009;

		public static int MNPasswordEditText_mnPsw_item_margin = 0x0000000a;

		public static int MNPasswordEditText_mnPsw_mode = 0x0000000b;

		public static int MNPasswordEditText_mnPsw_style = 0x0000000c;

		public static int MNPasswordEditText_mnPsw_text_color = 0x0000000d;

		public static int[] MNPasswordEditText = { 2130969658, 2130969659, 2130969660, 2130969661, 2130969662,
				2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
				2130969671 };

		public static int MultiSelectTabView_indicatorHeight = 0x00000000;

		public static int MultiSelectTabView_indicatorWidth = 0x00000001;

		public static int MultiSelectTabView_labelSelectedColor = 0x00000002;

		public static int MultiSelectTabView_labelSelectedSize = 0x00000003;

		public static int MultiSelectTabView_labelUnselectedColor = 0x00000004;

		public static int MultiSelectTabView_labelUnselectedSize = 0x00000005;

		public static int MultiSelectTabView_tabSpacing = 0x00000006;

		public static int[] MultiSelectTabView = { 2130969356, 2130969360, 2130969413, 2130969414, 2130969417,
				2130969418, 2130970140 };

		public static int NumberPickerView_npv_AlternativeHint = 0x00000000;

		public static int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 0x00000001;

		public static int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 0x00000002;

		public static int NumberPickerView_npv_DividerColor = 0x00000003;

		public static int NumberPickerView_npv_DividerHeight = 0x00000004;

		public static int NumberPickerView_npv_DividerMarginLeft = 0x00000005;

		public static int NumberPickerView_npv_DividerMarginRight = 0x00000006;

		public static int NumberPickerView_npv_EmptyItemHint = 0x00000007;

		public static int NumberPickerView_npv_HintText = 0x00000008;

		public static int NumberPickerView_npv_ItemPaddingHorizontal = 0x00000009;

		public static int NumberPickerView_npv_ItemPaddingVertical = 0x0000000a;

		public static int NumberPickerView_npv_MarginEndOfHint = 0x0000000b;

		public static int NumberPickerView_npv_MarginStartOfHint = 0x0000000c;

		public static int NumberPickerView_npv_MaxValue = 0x0000000d;

		public static int NumberPickerView_npv_MinValue = 0x0000000e;

		public static int NumberPickerView_npv_RespondChangeInMainThread = 0x0000000f;

		public static int NumberPickerView_npv_RespondChangeOnDetached = 0x00000010;

		public static int NumberPickerView_npv_ShowDivider = 0x00000011;

		public static int NumberPickerView_npv_ShownCount = 0x00000012;

		public static int NumberPickerView_npv_TextArray = 0x00000013;

		public static int NumberPickerView_npv_TextColorHint = 0x00000014;

		public static int NumberPickerView_npv_TextColorNormal = 0x00000015;

		public static int NumberPickerView_npv_TextColorSelected = 0x00000016;

		public static int NumberPickerView_npv_TextEllipsize = 0x00000017;

		public static int NumberPickerView_npv_TextSizeHint = 0x00000018;

		public static int NumberPickerView_npv_TextSizeNormal = 0x00000019;

		public static int NumberPickerView_npv_TextSizeSelected = 0x0000001a;

		public static int NumberPickerView_npv_WrapSelectorWheel = 0x0000001b;

		public static int[] NumberPickerView = { 2130969752, 2130969753, 2130969754, 2130969755, 2130969756,
				2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764,
				2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772,
				2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779 };

		public static int ScrollLayout_allowHorizontalScroll = 0x00000000;

		public static int ScrollLayout_exitOffset = 0x00000001;

		public static int ScrollLayout_isSupportExit = 0x00000002;

		public static int ScrollLayout_maxOffset = 0x00000003;

		public static int ScrollLayout_minOffset = 0x00000004;

		public static int ScrollLayout_mode = 0x00000005;

		public static int[] ScrollLayout = { 2130968628, 2130969166, 2130969372, 2130969633, 2130969650, 2130969678 };

		public static int SplitEditTextView_android_textColor = 0x00000001;

		public static int SplitEditTextView_android_textSize = 0x00000000;

		public static int SplitEditTextView_borderColor = 0x00000002;

		public static int SplitEditTextView_borderSize = 0x00000003;

		public static int SplitEditTextView_circleColor = 0x00000004;

		public static int SplitEditTextView_circleRadius = 0x00000005;

		public static int SplitEditTextView_contentNumber = 0x00000006;

		public static int SplitEditTextView_contentShowMode = 0x00000007;

		public static int SplitEditTextView_corner_size = 0x00000008;

		public static int SplitEditTextView_cursorColor = 0x00000009;

		public static int SplitEditTextView_cursorDuration = 0x0000000a;

		public static int SplitEditTextView_cursorHeight = 0x0000000b;

		public static int SplitEditTextView_cursorWidth = 0x0000000c;

		public static int SplitEditTextView_divisionLineColor = 0x0000000d;

		public static int SplitEditTextView_divisionLineSize = 0x0000000e;

		public static int SplitEditTextView_inputBoxSquare = 0x0000000f;

		public static int SplitEditTextView_inputBoxStyle = 0x00000010;

		public static int SplitEditTextView_spaceSize = 0x00000011;

		public static int SplitEditTextView_underlineFocusColor = 0x00000012;

		public static int SplitEditTextView_underlineNormalColor = 0x00000013;

		public static int[] SplitEditTextView = { 16842901, 16842904, 2130968727, 2130968730, 2130968840, 2130968842,
				2130968996, 2130969005, 2130969021, 2130969035, 2130969036, 2130969038, 2130969039, 2130969085,
				2130969086, 2130969364, 2130969365, 2130969989, 2130970390, 2130970391 };

		public static int weekday_weekday_firstDayOfWeek = 0x00000000;

		public static int[] weekday = { 2130970430 };

		private styleable() {
		}
	}
}
