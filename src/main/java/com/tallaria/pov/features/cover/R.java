package com.tallaria.pov.features.cover;

public final class R {
  private R() {
  }

  public static final class id {
    public static int backgroundImage = 0x7f0a0073;

    public static int canvasDrawer = 0x7f0a00bf;

    public static int closeButton = 0x7f0a00d8;

    public static int continueButton = 0x7f0a00f1;

    public static int mainContainer = 0x7f0a025b;

    public static int nextButton = 0x7f0a02ab;

    public static int textSubtitle = 0x7f0a03af;

    public static int textTitle = 0x7f0a03b0;

    public static int viewBackground = 0x7f0a0425;

    public static int viewsContainer = 0x7f0a0433;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_legacy_cover = 0x7f0d0023;

    public static int activity_minimal_cover = 0x7f0d0025;

    private layout() {
    }
  }
}
