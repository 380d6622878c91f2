package com.yixia.vitamio.library;

public final class R {
	public static final class anim {
		public static final int anim_main = 0x7f040000;
		public static final int loaddataanim = 2130968577;
		public static final int playerlist_enter = 0x7f040002;
		public static final int playerlist_out = 0x7f040003;
		public static final int popup_enter = 0x7f040004;
		public static final int push_left_in = 2130968581;
		public static final int push_left_out = 2130968582;
		public static final int push_right_in = 2130968583;
		public static final int push_right_out = 2130968584;
		/** Umeng feedback **/

		public static final int umeng_fb_slide_in_from_left = 2130968585;
		public static final int umeng_fb_slide_in_from_right = 2130968586;
		public static final int umeng_fb_slide_out_from_left = 2130968587;
		public static final int umeng_fb_slide_out_from_right = 2130968588;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int bgcolor = 2131230721;
		public static final int black = 2131230723;
		public static final int c_ff949494 = 2131230727;
		public static final int c_ffffffff = 2131230726;
		public static final int gray = 2131230725;
		public static final int grayLight = 2131230724;
		public static final int transparent = 2131230720;
		public static final int umeng_fb_color_btn_normal = 2131230729;
		public static final int umeng_fb_color_btn_pressed = 2131230728;
		public static final int white = 2131230722;
	}

	public static final class dimen {
		public static final int seting_item_content_size = 2131296257;
		public static final int seting_item_title_size = 2131296256;
	}

	public static final class drawable {
		public static final int bg = 2130837504;
		public static final int bt_normal = 2130837505;
		public static final int bt_press = 2130837506;
		public static final int detailitemimg_bgnormal = 2130837507;
		public static final int detailitemimg_bgpress = 2130837508;
		public static final int detaillistitembg_selector = 2130837509;
		public static final int goback_normal = 2130837510;
		public static final int goback_press = 2130837511;
		public static final int hot_normal = 2130837512;
		public static final int hot_press = 2130837513;
		public static final int ic_launcher = 2130837514;
		public static final int itembg = 2130837515;
		public static final int itembg_normal_selector = 2130837516;
		public static final int itembg_press = 2130837517;
		public static final int list = 2130837518;
		public static final int list_loading_image_bg = 2130837519;
		public static final int load1 = 2130837520;
		public static final int load2 = 2130837521;
		public static final int load3 = 2130837522;
		public static final int load4 = 2130837523;
		public static final int loadbg = 2130837524;
		public static final int loading1 = 2130837525;
		public static final int loading2 = 2130837526;
		public static final int loading3 = 2130837527;
		public static final int loading4 = 2130837528;
		public static final int loading5 = 2130837529;
		public static final int loading6 = 2130837530;
		public static final int loadingtxt = 2130837531;
		public static final int loadlayoutimg_bg = 2130837532;
		public static final int logo = 2130837533;
		public static final int mediacontroller_bg = 2130837534;
		public static final int mediacontroller_pause01 = 2130837535;
		public static final int mediacontroller_pause02 = 2130837536;
		public static final int mediacontroller_pause_button = 2130837537;
		public static final int mediacontroller_play01 = 2130837538;
		public static final int mediacontroller_play02 = 2130837539;
		public static final int mediacontroller_play_button = 2130837540;
		public static final int mediacontroller_seekbar = 2130837541;
		public static final int mediacontroller_seekbar01 = 2130837542;
		public static final int mediacontroller_seekbar02 = 2130837543;
		public static final int mediacontroller_seekbar_thumb = 2130837544;
		public static final int new_normal = 2130837545;
		public static final int new_press = 2130837546;
		public static final int player_bobackselector = 2130837547;
		public static final int playerbgseekbar_thumb = 2130837548;
		public static final int searchbt = 2130837549;
		public static final int searchtxt = 2130837550;
		public static final int seek = 2130837551;
		public static final int seek_bkg = 2130837552;
		public static final int seek_thumb = 2130837553;
		public static final int seekbar_horizontal = 2130837554;
		public static final int smallbt_normal = 2130837555;
		public static final int tab1_normal = 2130837556;
		public static final int tab2_normal = 2130837557;
		public static final int tab3_normal = 2130837558;
		public static final int tab4_normal = 2130837559;
		public static final int tab5_normal = 2130837560;
		public static final int tabmenubg_selector = 2130837561;
		public static final int titlebar_hotselector = 2130837562;
		public static final int titlebar_newselector = 2130837563;
		public static final int titlebar_searchbtselector = 2130837564;
		public static final int titlebg = 2130837565;
		public static final int umeng_common_gradient_green = 0x7f02003e;
		public static final int umeng_common_gradient_orange = 0x7f02003f;
		public static final int umeng_common_gradient_red = 0x7f020040;
		public static final int umeng_fb_arrow_right = 0x7f020041;
		public static final int umeng_fb_back_normal = 0x7f020042;
		public static final int umeng_fb_back_selected = 0x7f020043;
		public static final int umeng_fb_back_selector = 0x7f020044;
		public static final int umeng_fb_bar_bg = 0x7f020045;
		public static final int umeng_fb_btn_bg_selector = 0x7f020046;
		public static final int umeng_fb_conversation_bg = 0x7f020047;
		public static final int umeng_fb_gradient_green = 0x7f020048;
		public static final int umeng_fb_gradient_orange = 0x7f020049;
		public static final int umeng_fb_gray_frame = 0x7f02004a;
		public static final int umeng_fb_list_item = 0x7f02004b;
		public static final int umeng_fb_list_item_pressed = 0x7f02004c;
		public static final int umeng_fb_list_item_selector = 0x7f02004d;
		public static final int umeng_fb_logo = 0x7f02004e;
		public static final int umeng_fb_point_new = 0x7f02004f;
		public static final int umeng_fb_point_normal = 0x7f020050;
		public static final int umeng_fb_reply_left_bg = 0x7f020051;
		public static final int umeng_fb_reply_right_bg = 0x7f020052;
		public static final int umeng_fb_see_list_normal = 0x7f020053;
		public static final int umeng_fb_see_list_pressed = 0x7f020054;
		public static final int umeng_fb_see_list_selector = 0x7f020055;
		public static final int umeng_fb_statusbar_icon = 0x7f020056;
		public static final int umeng_fb_submit_selector = 0x7f020057;
		public static final int umeng_fb_tick_normal = 0x7f020058;
		public static final int umeng_fb_tick_selected = 0x7f020059;
		public static final int umeng_fb_tick_selector = 0x7f02005a;
		public static final int umeng_fb_top_banner = 0x7f02005b;
		public static final int umeng_fb_user_bubble = 0x7f02005c;
		public static final int umeng_fb_write_normal = 0x7f02005d;
		public static final int umeng_fb_write_pressed = 0x7f02005e;
		public static final int umeng_fb_write_selector = 0x7f02005f;
		public static final int umeng_update_button_cancel_normal = 0x7f020060;
		public static final int umeng_update_button_cancel_selector = 0x7f020061;
		public static final int umeng_update_button_cancel_tap = 0x7f020062;
		public static final int umeng_update_button_ok_normal = 0x7f020063;
		public static final int umeng_update_button_ok_selector = 0x7f020064;
		public static final int umeng_update_button_ok_tap = 0x7f020065;
		public static final int umeng_update_dialog_bg = 0x7f020066;
		public static final int umeng_update_title_bg = 0x7f020067;
		public static final int umeng_update_wifi_disable = 0x7f020068;
		public static final int video_brightness_bg = 2130837609;
		public static final int video_num_bg = 2130837610;
		public static final int video_num_front = 2130837611;
		public static final int video_volumn_bg = 2130837612;
	}

	public static final class id {
		public static final int button_mainsearch = 2131361813;
		public static final int edittext_searchkey = 2131361814;
		public static final int gridview_movies = 2131361859;
		public static final int imageView_movie_img = 2131361861;
		public static final int imageView_moviedetail_img = 2131361855;
		public static final int imagebutton_goback = 2131361800;
		public static final int imagebutton_hot = 2131361812;
		public static final int imagebutton_new = 2131361811;
		public static final int imageview_animation_mainview = 2131361793;
		public static final int imageview_loadanim_view = 2131361816;
		public static final int inc_main_a = 2131361794;
		public static final int inc_main_c = 2131361795;
		public static final int linearlayout_listdetaillayout = 2131361798;
		public static final int linerlayout_gridedata = 2131361858;
		public static final int linlayout_item = 2131361860;
		public static final int listview_details = 2131361854;
		public static final int load_layout = 2131361815;
		public static final int loading_linearlayout = 2131361792;
		/** for main **/
		public static final int main_menu_anim = 2131361807;
		public static final int main_menu_study = 2131361809;
		public static final int main_menu_song = 2131361808;
		public static final int main_menu_hot = 2131361806;
		public static final int main_menu_setting = 2131361810;
		/**
		 * for player
		 *
		 **/

		public static final int mediacontroller_time_current = 2131361822;

		public static final int mediacontroller_seekbar = 2131361823;

		public static final int mediacontroller_time_total = 2131361820;

		public static final int mediacontroller_play_pause = 2131361818;

		public static final int mediacontroller_file_name = 2131361824;

		public static final int mediacontroller_time_layout = 2131361819;

		public static final int mediacontroller_time_line = 2131361821;

		public static final int mygridview_movielist = 2131361796;
		public static final int mylistview_moviedetaillist = 2131361799;
		public static final int operation_bg = 2131361802;
		public static final int operation_full = 2131361803;
		public static final int operation_percent = 2131361804;
		public static final int operation_volume_brightness = 2131361801;
		public static final int radiogroup = 2131361805;
		public static final int surface_view = 2131361797;
		public static final int textView_movie_title = 2131361862;
		public static final int textView_moviedetail_title = 2131361856;
		public static final int textview_loaderror_info = 2131361817;
		public static final int umeng_common_app = 0x7f0a0021;
		public static final int umeng_common_appIcon = 0x7f0a0022;
		public static final int umeng_common_description = 0x7f0a0029;
		public static final int umeng_common_notification = 0x7f0a0027;
		public static final int umeng_common_notification_controller = 0x7f0a0024;
		public static final int umeng_common_progress_bar = 0x7f0a002a;
		public static final int umeng_common_progress_text = 0x7f0a0023;
		public static final int umeng_common_rich_notification_cancel = 0x7f0a0026;
		public static final int umeng_common_rich_notification_continue = 0x7f0a0025;
		public static final int umeng_common_title = 0x7f0a0028;
		public static final int umeng_fb_back = 0x7f0a002c;
		public static final int umeng_fb_contact_header = 0x7f0a002b;
		public static final int umeng_fb_contact_info = 0x7f0a002e;
		public static final int umeng_fb_contact_update_at = 0x7f0a002f;
		public static final int umeng_fb_conversation_contact_entry = 0x7f0a0031;
		public static final int umeng_fb_conversation_header = 0x7f0a0030;
		public static final int umeng_fb_conversation_list_wrapper = 0x7f0a0032;
		public static final int umeng_fb_conversation_umeng_logo = 0x7f0a0037;
		public static final int umeng_fb_list_reply_header = 0x7f0a0038;
		public static final int umeng_fb_reply_content = 0x7f0a0036;
		public static final int umeng_fb_reply_content_wrapper = 0x7f0a0034;
		public static final int umeng_fb_reply_date = 0x7f0a0039;
		public static final int umeng_fb_reply_list = 0x7f0a0033;
		public static final int umeng_fb_save = 0x7f0a002d;
		public static final int umeng_fb_send = 0x7f0a0035;
		public static final int umeng_update_content = 0x7f0a003b;
		public static final int umeng_update_id_cancel = 0x7f0a003d;
		public static final int umeng_update_id_ok = 0x7f0a003c;
		public static final int umeng_update_wifi_indicator = 0x7f0a003a;
	}

	public static final class layout {
		public static final int activity_load = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int activity_player = 0x7f030002;
		public static final int inc_menubar = 0x7f030003;
		public static final int inc_topbar = 0x7f030004;
		public static final int loadlayout = 0x7f030005;
		public static final int mediacontroller = 0x7f030006;
		public static final int umeng_common_download_notification = 0x7f030007;
		public static final int umeng_fb_activity_contact = 0x7f030008;
		public static final int umeng_fb_activity_conversation = 0x7f030009;
		public static final int umeng_fb_list_header = 0x7f03000a;
		public static final int umeng_fb_list_item = 0x7f03000b;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f03000c;
		public static final int umeng_update_dialog = 0x7f03000d;
		public static final int view_details_listview = 0x7f03000e;
		public static final int view_details_listview_item = 0x7f03000f;
		public static final int view_main_grideview = 0x7f030010;
		public static final int view_main_grideview_item = 0x7f030011;
	}

	public static final class raw {
		public static final int libarm = 2131034112;
	}

	public static final class string {
		public static final int UMAppUpdate = 2131099701;
		public static final int UMBreak_Network = 2131099693;
		public static final int UMDialog_InstallAPK = 2131099704;
		public static final int UMGprsCondition = 2131099699;
		public static final int UMNewVersion = 2131099695;
		public static final int UMNotNow = 2131099702;
		public static final int UMTargetSize = 2131099698;
		public static final int UMToast_IsUpdating = 2131099703;
		public static final int UMUpdateContent = 2131099696;
		public static final int UMUpdateNow = 2131099700;
		public static final int UMUpdateSize = 2131099697;
		public static final int UMUpdateTitle = 2131099694;
		public static final int VideoView_error_button = 2131099659;
		public static final int VideoView_error_text_invalid_progressive_playback = 2131099657;
		public static final int VideoView_error_text_unknown = 2131099658;
		public static final int VideoView_error_title = 2131099656;
		public static final int app_name = 2131099661;
		public static final int content_description = 2131099662;
		public static final int exit_info = 2131099670;
		public static final int loaderrormessage_txt = 2131099668;
		public static final int loaderrorremessage_txt = 2131099669;
		public static final int loadnodatamessage_txt = 2131099667;
		public static final int loadtip = 2131099665;
		public static final int mediacontroller_play_pause = 2131099660;
		public static final int nonet = 2131099663;
		public static final int nonetmessage = 2131099664;
		public static final int permission_group_tools_description = 2131099651;
		public static final int permission_group_tools_label = 2131099650;
		public static final int permission_receive_messages_description = 2131099653;
		public static final int permission_receive_messages_label = 2131099652;
		public static final int permission_write_providers_description = 2131099655;
		public static final int permission_write_providers_label = 2131099654;
		public static final int search_default_txt = 2131099666;
		public static final int umeng_common_action_cancel = 2131099675;
		public static final int umeng_common_action_continue = 2131099674;
		public static final int umeng_common_action_info_exist = 2131099671;
		public static final int umeng_common_action_pause = 2131099673;
		public static final int umeng_common_download_failed = 2131099678;
		public static final int umeng_common_download_notification_prefix = 2131099676;
		public static final int umeng_common_info_interrupt = 2131099672;
		public static final int umeng_common_network_break_alert = 2131099677;
		public static final int umeng_fb_back = 2131099681;
		public static final int umeng_fb_contact_info = 2131099684;
		public static final int umeng_fb_contact_info_hint = 2131099679;
		public static final int umeng_fb_contact_title = 2131099683;
		public static final int umeng_fb_contact_update_at = 2131099680;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099692;
		public static final int umeng_fb_notification_content_formatter_single_msg = 2131099691;
		public static final int umeng_fb_notification_ticker_text = 2131099690;
		public static final int umeng_fb_powered_by = 2131099689;
		public static final int umeng_fb_reply_content_default = 2131099687;
		public static final int umeng_fb_reply_content_hint = 2131099685;
		public static final int umeng_fb_reply_date_default = 2131099688;
		public static final int umeng_fb_send = 2131099686;
		public static final int umeng_fb_title = 2131099682;
		public static final int vitamio_init_decoders = 2131099649;
		public static final int vitamio_library_app_name = 2131099648;
	}

	public static final class style {
		public static final int AppTheme = 2131165187;
		public static final int MediaController_SeekBar = 2131165184;
		public static final int MediaController_Text = 2131165186;
		public static final int NoTitle_FullScreen = 2131165189;
		public static final int Widget_SeekBar_Normal = 2131165185;
		public static final int vllff = 2131165188;
	}
}
