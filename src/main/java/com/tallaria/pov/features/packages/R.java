package com.tallaria.pov.features.packages;

public final class R {
  private R() {}

  public static final class drawable {
    public static int audio_guestbook_example_thumbnail = 0x7f0800bc;

    public static int background_guest_limit_selection_confirm = 0x7f0800c2;

    public static int background_guest_limit_selection_indicator = 0x7f0800c3;

    public static int background_guest_limit_selection_sheet = 0x7f0800c4;

    public static int background_guest_limit_selector_item_center = 0x7f0800c5;

    public static int background_guest_limit_selector_item_end = 0x7f0800c6;

    public static int background_guest_limit_selector_item_start = 0x7f0800c7;

    public static int ic_tier_selector_check = 0x7f080224;

    public static int icon_feature_add = 0x7f080231;

    public static int icon_feature_arrow = 0x7f080232;

    public static int icon_feature_locked = 0x7f080233;

    public static int icon_ferris = 0x7f080234;

    public static int icon_guest_limit_selection_back = 0x7f080235;

    public static int icon_guest_limit_selection_count = 0x7f080236;

    public static int icon_no_download = 0x7f080239;

    public static int icon_person_2 = 0x7f08023a;

    public static int icon_person_3 = 0x7f08023b;

    public static int icon_person_5 = 0x7f08023c;

    public static int icon_printer = 0x7f08023d;

    public static int icon_qr_code = 0x7f08023e;

    public static int icon_support = 0x7f08023f;

    public static int icon_support_gold = 0x7f080240;

    public static int icon_voicemail = 0x7f080247;

    public static int image_blurred_fallback = 0x7f080251;

    public static int image_ratings_banner = 0x7f080255;

    public static int phone_mockup_preview = 0x7f0802b0;

    public static int placeholder_background_image = 0x7f0802b2;

    private drawable() {}
  }

  public static final class id {
    public static int footerText = 0x7f0a01a6;

    public static int guestsSubTextMessage = 0x7f0a01c3;

    public static int guestsTextMessage = 0x7f0a01c4;

    public static int imgBack = 0x7f0a01e7;

    public static int llContainer = 0x7f0a023c;

    public static int tvFinish = 0x7f0a03ed;

    public static int tvGuestNumber = 0x7f0a03ef;

    public static int tvPriceNumber = 0x7f0a03fe;

    public static int tvPublish = 0x7f0a03ff;

    public static int view1 = 0x7f0a041e;

    public static int view2 = 0x7f0a041f;

    public static int view3 = 0x7f0a0420;

    public static int view4 = 0x7f0a0421;

    public static int view5 = 0x7f0a0422;

    public static int view6 = 0x7f0a0423;

    public static int view7 = 0x7f0a0424;

    private id() {}
  }

  public static final class layout {
    public static int dialog_guest_limit_selection = 0x7f0d0047;

    private layout() {}
  }

  public static final class string {
    public static int add_guests_button = 0x7f13001f;

    public static int camera_created = 0x7f130043;

    public static int camera_updated = 0x7f130050;

    public static int contact_us_button = 0x7f13007f;

    public static int current_level_label = 0x7f130087;

    public static int custom_pricing_label = 0x7f130088;

    public static int done_button = 0x7f13009f;

    public static int failed_to_create_event = 0x7f1300f9;

    public static int free_label = 0x7f130123;

    public static int guest_limit_selection_confirm_button = 0x7f13013f;

    public static int guest_limit_selection_finish_up = 0x7f130140;

    public static int guest_limit_selection_free = 0x7f130141;

    public static int guest_limit_selection_guests_question = 0x7f130142;

    public static int guest_limit_selection_pricing_description = 0x7f130143;

    public static int guest_preview_251_plus = 0x7f130147;

    public static int guest_preview_up_to = 0x7f130148;

    public static int packages_desc_custom_qr = 0x7f13022f;

    public static int packages_desc_no_download = 0x7f130230;

    public static int packages_desc_support = 0x7f130231;

    public static int packages_feature_custom_qr = 0x7f130232;

    public static int packages_feature_no_download = 0x7f130233;

    public static int packages_feature_participants = 0x7f130234;

    public static int packages_feature_participants_250_plus = 0x7f130235;

    public static int packages_feature_qr_templates = 0x7f130236;

    public static int packages_feature_support_priority = 0x7f130237;

    public static int packages_feature_support_standard = 0x7f130238;

    public static int packages_feature_voicemail = 0x7f130239;

    public static int packages_header_classic = 0x7f13023a;

    public static int packages_header_gold = 0x7f13023b;

    public static int packages_header_mini = 0x7f13023c;

    public static int packages_maxguests_subtitle = 0x7f13023d;

    public static int packages_maxguests_title = 0x7f13023e;

    public static int packages_maxguests_up_to = 0x7f13023f;

    public static int packages_not_included_label = 0x7f130240;

    public static int packages_rating_label = 0x7f130246;

    public static int packages_settings_tier_label = 0x7f130247;

    public static int packages_settings_tier_value = 0x7f130248;

    public static int packages_tier_classic = 0x7f130249;

    public static int packages_tier_free = 0x7f13024a;

    public static int packages_tier_gold = 0x7f13024b;

    public static int packages_tier_mini = 0x7f13024c;

    public static int packages_tier_subtitle_gold = 0x7f13024d;

    public static int packages_tier_subtitle_guests = 0x7f13024e;

    public static int packages_toast_unlock = 0x7f13024f;

    public static int packages_upgrade_button = 0x7f130250;

    public static int packages_upgrade_classic = 0x7f130251;

    public static int packages_upgrade_gold = 0x7f130252;

    public static int packages_upgrade_guests = 0x7f130253;

    public static int packages_upgrade_to_gold = 0x7f130254;

    public static int packages_upgrade_to_gold_subtitle = 0x7f130255;

    public static int packages_upgrade_to_n_guests = 0x7f130256;

    public static int packages_voicemail_description = 0x7f130257;

    public static int packages_voicemail_gold_package = 0x7f130258;

    public static int packages_voicemail_title = 0x7f130259;

    public static int packages_voicemail_upgrade_suffix = 0x7f13025a;

    public static int payment_not_completed = 0x7f130267;

    public static int voicemail_add_phone = 0x7f130318;

    public static int voicemail_calling_toast = 0x7f130319;

    public static int voicemail_gallery_button = 0x7f13031b;

    public static int voicemail_greeting_subtitle = 0x7f13031c;

    public static int voicemail_greeting_title = 0x7f13031d;

    public static int voicemail_invalid_phone_toast = 0x7f13031e;

    public static int voicemail_open_inbox = 0x7f130320;

    public static int voicemail_setup_button = 0x7f130322;

    public static int voicemail_unsupported_region_toast = 0x7f13032a;

    private string() {}
  }

  public static final class style {
    public static int Theme_POV = 0x7f14031c;

    private style() {}
  }
}
