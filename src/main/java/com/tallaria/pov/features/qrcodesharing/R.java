package com.tallaria.pov.features.qrcodesharing;

public final class R {

    public static final class dimen {
        public static int radio_button_inset = 2131166250;
        public static int radio_button_view_size = 2131166251;
        public static int selected_radio_button_outer_size = 2131166252;
        public static int selected_radio_button_paddings = 2131166253;
        public static int selected_radio_button_size = 2131166254;
        public static int selected_radio_button_stroke_size = 2131166255;
        public static int share_qr_code_view_size = 2131166256;
        public static int template_qr_code_view_size = 2131166264;
        public static int unselected_radio_button_left = 2131166273;
        public static int unselected_radio_button_size = 2131166274;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int black_button_state = 2131230951;
        public static int black_radio_button = 2131230952;
        public static int black_selected = 2131230953;
        public static int black_unselected = 2131230955;
        public static int black_white_button_state = 2131230956;
        public static int black_white_radio_button = 2131230957;
        public static int bottom_gradient = 2131230958;
        public static int icon_lock = 2131231288;
        public static int icon_tip = 2131231300;
        public static int icon_tip_badge = 2131231301;
        public static int icon_unlock = 2131231302;
        public static int image_tip = 2131231323;
        public static int image_tip_3 = 2131231324;
        public static int image_tip_4 = 2131231325;
        public static int image_tip_badge = 2131231326;
        public static int outline_tips_and_updates_24 = 2131231407;
        public static int template_modern = 2131231428;
        public static int template_simple = 2131231429;
        public static int template_sparkles = 2131231430;
        public static int template_western = 2131231431;
        public static int templates_example_image = 2131231432;
        public static int transparent_background = 2131231438;
        public static int transparent_button_state = 2131231439;
        public static int transparent_frame = 2131231440;
        public static int transparent_radio_button = 2131231441;
        public static int transparent_selected = 2131231442;
        public static int transparent_unselected = 2131231443;
        public static int white_button_state = 2131231446;
        public static int white_radio_button = 2131231447;
        public static int white_selected = 2131231448;
        public static int white_unselected = 2131231449;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionBar = 2131361841;
        public static int backgroundOptionColorful = 2131361908;
        public static int backgroundOptionTransparent = 2131361909;
        public static int backgroundRadioGroup = 2131361910;
        public static int backgroundRadioGroupLabel = 2131361911;
        public static int barNavButton = 2131361921;
        public static int barTipsButton = 2131361922;
        public static int barTitle = 2131361923;
        public static int baseTemplatesList = 2131361925;
        public static int baseTemplatesLockIcon = 2131361926;
        public static int baseTemplatesTitleText = 2131361927;
        public static int canvaTemplatesList = 2131361980;
        public static int canvaTemplatesSubtitle = 2131361981;
        public static int canvaTemplatesTitle = 2131361982;
        public static int clickableArea = 2131362004;
        public static int colorBlackOption = 2131362014;
        public static int colorRadioGroup = 2131362015;
        public static int colorRadioGroupLabel = 2131362016;
        public static int colorWhiteOption = 2131362017;
        public static int dismissButton = 2131362074;
        public static int dividerView = 2131362076;
        public static int downloadButton = 2131362079;
        public static int eventTitleText = 2131362115;
        public static int footerAvailableText = 2131362213;
        public static int fragment_container = 2131362216;
        public static int goldTemplatesList = 2131362223;
        public static int goldTemplatesLockIcon = 2131362224;
        public static int goldTemplatesTitleText = 2131362225;
        public static int grabberView = 2131362227;
        public static int gradientView = 2131362228;
        public static int headerText = 2131362253;
        public static int menu_tips_button = 2131362421;
        public static int qrCodeImage = 2131362557;
        public static int scrollView = 2131362626;
        public static int shareLinkButton = 2131362647;
        public static int subtitleText = 2131362699;
        public static int tapStylesLabel = 2131362722;
        public static int templateName = 2131362723;
        public static int templatePreviewImage = 2131362724;
        public static int tipImage = 2131362754;
        public static int tipNumber = 2131362755;
        public static int tipText = 2131362756;
        public static int tipsHeaderImage = 2131362757;
        public static int tipsList = 2131362758;
        public static int transparentBackground = 2131362788;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_qrcodesharing = 2131558438;
        public static int fragment_sharing = 2131558488;
        public static int fragment_tips = 2131558489;
        public static int sheet_qr_code_share = 2131558575;
        public static int sheet_qr_code_templates = 2131558576;
        public static int view_action_bar = 2131558581;
        public static int view_package_template_item = 2131558598;
        public static int view_template_item = 2131558606;
        public static int view_tip_item = 2131558607;

        private layout() {
        }
    }

    public static final class menu {
        public static int qrcode_action_bar_menu = 2131689474;

        private menu() {
        }
    }

    public static final class style {
        public static int ShapeAppearance_QRCode_Medium = 2132017666;
        public static int ShapeAppearance_QRCode_Small = 2132017667;
        public static int qrCodeActionBar = 2132018498;
        public static int radioGroupLabel = 2132018499;

        private style() {
        }
    }

    public static final class string {
        public static int menu_tips_title = 2131952084;
        public static int packages_qr_available_after_publish = 2131952193;
        public static int packages_qr_available_gold = 2131952194;
        public static int packages_qr_title = 2131952195;
        public static int packages_qr_unlocked_gold = 2131952196;
        public static int packages_qr_unlocked_mini = 2131952197;
        public static int qr_code_save_failed_toast = 2131952260;
        public static int qr_code_saved_toast = 2131952261;
        public static int qr_code_styles_title = 2131952263;
        public static int qr_code_tip_1 = 2131952264;
        public static int qr_code_tip_2 = 2131952265;
        public static int qr_code_tip_3 = 2131952266;
        public static int qr_code_tip_4 = 2131952267;
        public static int qr_code_tips_title = 2131952268;
        public static int share_sheet_header_text = 2131952325;
        public static int share_sheet_share_button_text = 2131952326;
        public static int share_sheet_subtitle_text = 2131952327;
        public static int share_sheet_tap_label = 2131952328;
        public static int sharing_background_label = 2131952330;
        public static int sharing_canva_templates_subtitle = 2131952352;
        public static int sharing_canva_templates_title = 2131952353;
        public static int sharing_color_label = 2131952354;
        public static int sharing_download_button = 2131952355;

        private string() {
        }
    }

    private R() {
    }
}
