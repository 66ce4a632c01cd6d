package com.ZenleLix.Colorzzle;

/**
 * Resource IDs.
 */
public final class R {

    private R() {
        // Utility class
    }

    /**
     * Mipmap resources for application icons.
     */
    public static final class mipmap {

        private mipmap() {
            // Utility class
        }

        /**
         * Square application icon.
         */
        public static int app_icon = 0x7f030000;

        /**
         * Round application icon.
         */
        public static int app_icon_round = 0x7f030001;
    }

    /**
     * String resources.
     */
    public static final class string {

        private string() {
            // Utility class
        }

        /**
         * Application name.
         */
        public static int app_name = 0x7f040005;
    }
}
