package pl.com.obrenex.bouncemebaby;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int SurfaceViewId=0x7f070000;
        public static final int adViewId=0x7f070001;
    }
    public static final class layout {
        public static final int game_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int autor=0x7f050005;
        public static final int autor2=0x7f050006;
        public static final int hello_world=0x7f050001;
        public static final int menu_exit=0x7f05000b;
        public static final int menu_option=0x7f050008;
        public static final int menu_settings=0x7f050002;
        public static final int menu_start_game=0x7f050007;
        public static final int menu_top10=0x7f05000a;
        public static final int menu_tutorial=0x7f050009;
        public static final int nazwa_gry=0x7f050004;
        public static final int pause_Congratulation=0x7f050010;
        public static final int pause_Loose=0x7f050011;
        public static final int pause_Next=0x7f050014;
        public static final int pause_Reset=0x7f050015;
        public static final int pause_areYouSure=0x7f05000f;
        public static final int pause_nie=0x7f050013;
        public static final int pause_tak=0x7f050012;
        public static final int title_activity_main=0x7f050003;
        public static final int world_1=0x7f05000c;
        public static final int world_2=0x7f05000d;
        public static final int world_3=0x7f05000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
