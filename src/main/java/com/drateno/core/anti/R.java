package com.drateno.core.anti;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f030000;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseGameTheme = 0x7f040000;

        public static final int GameTheme = 0x7f040002;

        public static final int GameTheme_Translucent = 0x7f040003;
    }
}
