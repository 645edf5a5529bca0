package com.selsavel.cut;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131034200;
        public static int ic_launcher_foreground = 2131034201;
    }

    public static final class id {
        private id() {
        }

        public static int player_view = 2131165330;
    }

    public static final class layout {
        private layout() {
        }

        public static int texture_player = 2131296284;
        public static int texture_player_fit = 2131296285;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131361792;
        public static int ic_launcher_round = 2131361793;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131558403;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Cut = 2131623982;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131755008;
        public static int data_extraction_rules = 2131755009;
    }
}
