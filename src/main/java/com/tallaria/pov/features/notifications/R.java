package com.tallaria.pov.features.notifications;

public final class R {
  private R() {}

  public static final class id {
    public static int notificationIMage = 0x7f0a02b2;

    public static int notificationMessage = 0x7f0a02b3;

    public static int notificationTextContainer = 0x7f0a02b4;

    public static int notificationTitle = 0x7f0a02b5;

    private id() {}
  }

  public static final class layout {
    public static int view_event_notification_large = 0x7f0d00ba;

    public static int view_event_notification_small = 0x7f0d00bb;

    private layout() {}
  }

  public static final class plurals {
    public static int notification_shots_left = 0x7f110018;

    private plurals() {}
  }

  public static final class string {
    public static int notification_action_open_camera = 0x7f130222;

    public static int notification_action_open_gallery = 0x7f130223;

    public static int notification_action_show_qr = 0x7f130224;

    public static int notification_camera_time_left = 0x7f130225;

    public static int notification_ends_at = 0x7f130226;

    public static int notification_message_gallery_open = 0x7f130227;

    public static int notification_message_photos_reveal = 0x7f130228;

    public static int notification_message_share_friends = 0x7f130229;

    public static int notification_message_shots_taken = 0x7f13022a;

    private string() {}
  }
}
