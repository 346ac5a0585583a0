package com.bratelor.dls.marble.basesdk;

public final class R {

    public static final class color {
        public static final int black = 2131099705;
        public static final int gray = 2131100193;
        public static final int text_1e = 2131100957;
        public static final int text_3 = 2131100958;
        public static final int text_red = 2131101004;
        public static final int transparent = 2131101011;
        public static final int white = 2131101020;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background_roundcorners_10dp_white = 2131231382;
        public static final int bg_server_maintenance = 2131231834;

        private drawable() {
        }
    }

    public static final class string {
        public static final int got_it = 2131952722;
        public static final int hoursAgo;
        public static final int justNow;
        public static final int minutesAgo;
        public static final int server_maintenance = 2131954018;
        public static final int theDayBeforeYesterday;
        public static final int yesterday;

        static {
            hoursAgo = 2131952837;
            justNow = 2131952915;
            minutesAgo = 2131953209;
            theDayBeforeYesterday = 2131954364;
            yesterday = 2131954671;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_DLS_DialogCancleable = 2132017817;
        public static final int Theme_DLS_DialogWithoutBg = 2132017818;

        private style() {
        }
    }
}
