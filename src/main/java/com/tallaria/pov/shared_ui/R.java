package com.tallaria.pov.shared_ui;

public final class R {
    private R() {}

    public static final class attr {
        public static int maxValue = 2130772920;
        public static int minValue = 2130772934;
        public static int startValue = 2130773227;

        private attr() {}
    }

    public static final class color {
        public static int activated_button_content_color = 2131099675;
        public static int activated_button_tint_color = 2131099676;
        public static int bisque = 2131099688;
        public static int black_charcoal = 2131099696;
        public static int black_chinese = 2131099697;
        public static int black_eerie = 2131099698;
        public static int black_eerie_2 = 2131099699;
        public static int black_eerie_50 = 2131099700;
        public static int black_eerie_80 = 2131099701;
        public static int black_jet = 2131099702;
        public static int black_olive = 2131099703;
        public static int black_pine_tree = 2131099704;
        public static int black_pine_tree_85 = 2131099705;
        public static int black_pine_tree_97 = 2131099706;
        public static int black_raisin = 2131099707;
        public static int black_semi_transparent_55 = 2131099708;
        public static int blue_cadet = 2131099709;
        public static int blue_cornflower = 2131099710;
        public static int blue_cornflower_alpha_03 = 2131099712;
        public static int blue_iris = 2131099713;
        public static int dark_charcoal = 2131099751;
        public static int date_input_text_box_color = 2131099753;
        public static int date_input_text_icon_color = 2131099754;
        public static int default_button_content_color = 2131099755;
        public static int default_button_tint_color = 2131099756;
        public static int gray_asparagus = 2131099812;
        public static int gray_css = 2131099813;
        public static int gray_dim = 2131099815;
        public static int gray_granite = 2131099816;
        public static int gray_light = 2131099817;
        public static int gray_liver = 2131099818;
        public static int gray_middle = 2131099819;
        public static int gray_nickel = 2131099820;
        public static int gray_outer_space_75 = 2131099821;
        public static int gray_pale = 2131099822;
        public static int gray_pine_tree = 2131099823;
        public static int gray_spanish = 2131099824;
        public static int gray_titanium = 2131099825;
        public static int green_crayola = 2131099827;
        public static int green_dark_moss = 2131099828;
        public static int green_rifle = 2131099830;
        public static int green_spring = 2131099831;
        public static int green_yellow = 2131099832;
        public static int green_yellow_30 = 2131099833;
        public static int green_yellow_50 = 2131099834;
        public static int number_button_tint = 2131100678;
        public static int orange_cinnabar = 2131100679;
        public static int orange_royal = 2131100680;
        public static int pink_silver = 2131100681;
        public static int pink_sugar_plum = 2131100682;
        public static int silver_dark = 2131100700;
        public static int silver_pale = 2131100701;
        public static int silver_pale_10 = 2131100702;
        public static int silver_pale_60 = 2131100703;
        public static int silver_quick = 2131100704;
        public static int silver_quick_30 = 2131100705;
        public static int white = 2131100722;
        public static int white_10 = 2131100723;
        public static int white_alabaster = 2131100725;
        public static int white_alabaster_60 = 2131100726;
        public static int white_floral = 2131100727;
        public static int white_floral_15 = 2131100728;
        public static int white_lavender = 2131100729;
        public static int white_opacity_05 = 2131100730;
        public static int white_platinum = 2131100731;
        public static int white_semi_transparent_80 = 2131100732;
        public static int yellow_dark = 2131100733;

        private color() {}
    }

    public static final class dimen {
        public static int bottom_sheet_top_margin = 2131165266;
        public static int landing_image_height = 2131165384;
        public static int landing_image_side_margin = 2131165385;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_bottom_fading_edge_05 = 2131230911;
        public static int background_bottom_fading_edge_30 = 2131230912;
        public static int background_sign_in_button = 2131230927;
        public static int default_checkbox_button_layout = 2131231015;
        public static int default_checkbox_checked_state = 2131231016;
        public static int default_checkbox_unchecked_state = 2131231017;
        public static int ic_arrow_back_round_24 = 2131231121;
        public static int ic_arrow_foward_round_20 = 2131231124;
        public static int ic_chevron_right_24 = 2131231141;
        public static int ic_close_round_24 = 2131231146;
        public static int ic_download_arrow = 2131231158;
        public static int ic_edit_round_24 = 2131231160;
        public static int ic_email_filled_24 = 2131231161;
        public static int ic_export_files_18 = 2131231166;
        public static int ic_flip_arrow = 2131231175;
        public static int ic_google_logo = 2131231181;
        public static int ic_help_46 = 2131231183;
        public static int ic_ios_share_figma = 2131231189;
        public static int ic_plus_sign_12 = 2131231232;
        public static int ic_polaroid_image = 2131231233;
        public static int ic_qr_code_scan_16 = 2131231241;
        public static int ic_round_add_12 = 2131231249;
        public static int ic_round_arrow_forward_12 = 2131231250;
        public static int ic_round_remove_12 = 2131231251;
        public static int ic_rounded_arrow_outward_24 = 2131231252;
        public static int ic_rounded_ios_share_24 = 2131231253;
        public static int ic_share_ios = 2131231259;
        public static int ic_voicemail_phone = 2131231279;
        public static int icon_voicemail_phone_filled = 2131231304;
        public static int illu_phones_left = 2131231308;
        public static int illu_phones_right = 2131231309;
        public static int image_pov_camera_phone = 2131231316;
        public static int image_switch_selected = 2131231321;
        public static int image_switch_unselected = 2131231322;
        public static int image_transparent_square = 2131231327;
        public static int image_white_square = 2131231329;
        public static int logo_pov_new = 2131231332;
        public static int lookup_reference = 2131231333;
        public static int phone_voicemail_static = 2131231409;
        public static int pov_switch_states = 2131231414;
        public static int round_arrow_forward_ios_20 = 2131231416;
        public static int round_chevron_right_10 = 2131231417;
        public static int round_chevron_right_20 = 2131231418;
        public static int round_chevron_right_24 = 2131231419;
        public static int rounded_corners_10_background = 2131231421;
        public static int rounded_corners_16_background = 2131231422;
        public static int rounded_corners_8_background = 2131231423;
        public static int rounded_top_corner_12_background = 2131231424;
        public static int shape_rounded_top_22 = 2131231425;
        public static int thumb_chloe_tyler = 2131231434;
        public static int thumb_chloes_party = 2131231435;

        private drawable() {}
    }

    public static final class font {
        public static int caveat_bold = 2131296256;
        public static int digital_7 = 2131296257;
        public static int grapedemo_regular = 2131296258;
        public static int highway_gothic_regular = 2131296259;
        public static int highway_gothic_wide = 2131296260;
        public static int league_spartan_bold = 2131296261;
        public static int satoshi_black = 2131296263;
        public static int satoshi_bold = 2131296265;
        public static int satoshi_medium = 2131296270;
        public static int satoshi_regular = 2131296272;
        public static int zing_rust_demo_base = 2131296273;

        private font() {}
    }

    public static final class id {
        public static int circularLoader = 2131362002;
        public static int emailEditText = 2131362100;
        public static int exportSheetCancelButton = 2131362177;
        public static int exportSheetCount = 2131362178;
        public static int exportSheetLoader = 2131362179;
        public static int exportSheetSubtitle = 2131362180;
        public static int exportSheetTitle = 2131362181;
        public static int imgBack = 2131362279;
        public static int imgBackground = 2131362280;
        public static int imgBackgroundFake = 2131362281;
        public static int imgQr = 2131362299;
        public static int imgQrFake = 2131362300;
        public static int imgShare = 2131362302;
        public static int imgSwitchBackground = 2131362304;
        public static int minusButton = 2131362427;
        public static int notificationIMage = 2131362482;
        public static int notificationMessage = 2131362483;
        public static int notificationTextContainer = 2131362484;
        public static int notificationTitle = 2131362485;
        public static int plusButton = 2131362540;
        public static int rlQr = 2131362596;
        public static int rlQrFake = 2131362597;
        public static int scanConfirmButton = 2131362618;
        public static int scanTextLabel = 2131362619;
        public static int scannerView = 2131362620;
        public static int tvFinish = 2131362797;
        public static int tvPublish = 2131362815;
        public static int tvSubtitle = 2131362818;
        public static int tvTitle = 2131362826;
        public static int valueText = 2131362841;

        private id() {}
    }

    public static final class layout {
        public static int date_input_text_item = 2131558451;
        public static int sheet_export_uploads = 2131558569;
        public static int view_email_auth_dialog = 2131558585;
        public static int view_event_notification_large = 2131558586;
        public static int view_event_notification_small = 2131558587;
        public static int view_loading_dialog = 2131558595;
        public static int view_number_button = 2131558597;
        public static int view_qr_code_scan = 2131558600;
        public static int view_qr_code_share = 2131558601;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_app_logo_round = 2131755010;
        public static int ic_google = 2131755011;

        private mipmap() {}
    }

    public static final class string {
        public static int auth_link_sent_warning_message = 2131951661;
        public static int auth_link_sent_warning_title = 2131951662;
        public static int cancel_text = 2131951700;
        public static int confirm_text = 2131951740;
        public static int contact_text = 2131951742;
        public static int continue_text = 2131951745;
        public static int created_date_past_prefix = 2131951750;
        public static int developing_toast_message = 2131951772;
        public static int dismiss_text = 2131951774;
        public static int done_text = 2131951776;
        public static int email_auth_example_hint = 2131951785;
        public static int email_dialog_message = 2131951788;
        public static int email_dialog_title = 2131951789;
        public static int end_date_future_prefix = 2131951790;
        public static int end_date_past_prefix = 2131951795;
        public static int got_it_text = 2131951933;
        public static int no_text = 2131952160;
        public static int ok_text = 2131952173;
        public static int qr_code_scanner_label_text = 2131952262;
        public static int rationale_camera_message = 2131952271;
        public static int rationale_camera_title = 2131952272;
        public static int rationale_negative_button = 2131952273;
        public static int rationale_positive_button = 2131952274;
        public static int review_dialog_title = 2131952285;
        public static int save_text = 2131952288;
        public static int share_qr_code_title = 2131952324;
        public static int sheet_export_uploads_subtitle = 2131952356;
        public static int sheet_export_uploads_title = 2131952357;
        public static int sign_in_text = 2131952373;
        public static int transparent_background_label = 2131952397;
        public static int try_again_text = 2131952399;
        public static int yes_text = 2131952427;

        private string() {}
    }

    public static final class style {
        public static int CircleShape = 2132017466;
        public static int DarkTransparentBottomSheet = 2132017468;
        public static int DefaultButton = 2132017471;
        public static int GrabberView = 2132017510;
        public static int GrabberView_Default = 2132017511;
        public static int POVInput = 2132017553;
        public static int POV_MaterialAlertDialog_Dark_Body_Text = 2132017544;
        public static int POV_MaterialAlertDialog_Dark_Button = 2132017545;
        public static int POV_MaterialAlertDialog_Dark_Title_Text = 2132017546;
        public static int POV_MaterialAlertDialog_Light_Body_Text = 2132017547;
        public static int POV_MaterialAlertDialog_Light_Button = 2132017548;
        public static int POV_MaterialAlertDialog_Light_Title_Text = 2132017549;
        public static int POV_MaterialAlertDialog_Shape = 2132017550;
        public static int POV_MaterialButton_Default = 2132017551;
        public static int ResizableText = 2132017573;
        public static int RoundedCorner12Shape = 2132017575;
        public static int ShapeAppearance_Rounded_Small = 2132017668;
        public static int Theme_POV_Material_Dialog_Dark = 2132017949;
        public static int Theme_POV_Material_Dialog_Light = 2132017950;
        public static int Theme_POV_Material_NoActionBar = 2132017951;
        public static int Theme_POV_Material_NoActionBar_Light = 2132017952;
        public static int TransparentBottomSheetStyleWrapper = 2132018078;

        private style() {}
    }

    public static final class styleable {
        public static int[] NumberButton = new int[]{2130772920, 2130772934, 2130773227};
        public static int NumberButton_maxValue = 0;
        public static int NumberButton_minValue = 1;
        public static int NumberButton_startValue = 2;

        private styleable() {}
    }
}
