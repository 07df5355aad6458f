package com.tallaria.pov.features.webview;

public final class R {
    private R() {}

    public static final class layout {
        public static int activity_default_web_view = 2131558429;

        private layout() {}
    }

    public static final class id {
        public static int imgBack = 2131362279;
        public static int webView = 2131362872;

        private id() {}
    }
}
