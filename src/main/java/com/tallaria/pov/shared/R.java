package com.tallaria.pov.shared;

public final class R {
    private R() {}

    public static final class string {
        public static int date_connector = 2131951753;
        public static int date_time_connector = 2131951754;
        public static int date_time_tomorrow_connector = 2131951758;

        private string() {}
    }
}
