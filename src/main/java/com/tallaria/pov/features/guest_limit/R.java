package com.tallaria.pov.features.guest_limit;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int button_background = 2131230969;

        private drawable() {
        }
    }

    public static final class id {
        public static int helpButton = 2131362256;
        public static int povCameraImage = 2131362544;
        public static int progressLoading = 2131362554;
        public static int textContentContainer = 2131362728;
        public static int textMessage = 2131362731;
        public static int textTitle = 2131362736;
        public static int tryAgainButton = 2131362790;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_guest_limit = 2131558431;

        private layout() {
        }
    }

    public static final class string {
        public static int guest_limit_could_not_join_event = 2131951934;
        public static int guest_limit_subtitle = 2131951940;
        public static int guest_limit_title = 2131951941;

        private string() {
        }
    }
}
