package com.teldalio.ustvnow360;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099681;
        public static final int ic_launcher_background = 2131099764;
        public static final int purple_200 = 2131100242;
        public static final int purple_500 = 2131100243;
        public static final int purple_700 = 2131100244;
        public static final int teal_200 = 2131100258;
        public static final int teal_700 = 2131100259;
        public static final int white = 2131100290;

        private color() {}
    }

    public static final class drawable {
        public static final int comdey = 2131230816;
        public static final int ic_launcher_background = 2131230928;
        public static final int ic_launcher_foreground = 2131230929;
        public static final int ic_pause = 2131230937;
        public static final int ic_play = 2131230940;
        public static final int ic_rotate_screen = 2131230941;
        public static final int ic_skip_backward = 2131230942;
        public static final int ic_skip_forward = 2131230943;
        public static final int icsearch = 2131230944;
        public static final int logo = 2131230945;
        public static final int pickimage = 2131230987;
        public static final int round_background = 2131230989;
        public static final int slider1 = 2131230990;
        public static final int slider2 = 2131230991;
        public static final int slider3 = 2131230992;
        public static final int slider4 = 2131230993;
        public static final int slider5 = 2131230994;
        public static final int ustvnowfast = 2131231018;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_play_pause = 2131361893;
        public static final int btn_rotate_screen = 2131361894;
        public static final int btn_skip_backward = 2131361895;
        public static final int btn_skip_forward = 2131361896;
        public static final int constraintLayout = 2131361927;
        public static final int constraintLayout2 = 2131361928;
        public static final int idAdminRecyclerView = 2131362070;
        public static final int idButton = 2131362071;
        public static final int idETChannelName = 2131362072;
        public static final int idETChannelUrl = 2131362073;
        public static final int idIvForAdmin = 2131362074;
        public static final int idIvPickImageFromGallery = 2131362075;
        public static final int idIvRowChannelLogo = 2131362076;
        public static final int idRecyclerView = 2131362077;
        public static final int idRowChannelName = 2131362078;
        public static final int idRowRemoveChannel = 2131362079;
        public static final int idSearchView = 2131362080;
        public static final int imageView2 = 2131362085;
        public static final int linearLayout = 2131362117;
        public static final int linearLayout2 = 2131362118;
        public static final int linearLayout3 = 2131362119;
        public static final int linearLayout6 = 2131362120;
        public static final int linearLayout8 = 2131362121;
        public static final int player_view = 2131362225;
        public static final int progressBar = 2131362228;
        public static final int slider = 2131362276;

        private id() {}
    }

    public static final class layout {
        public static final int activity_admin = 2131558428;
        public static final int activity_home = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_streaming = 2131558431;
        public static final int adminrow = 2131558432;
        public static final int custom_controls_layout = 2131558433;
        public static final int row = 2131558525;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886109;
        public static final int gcm_defaultSenderId = 2131886199;
        public static final int google_api_key = 2131886200;
        public static final int google_app_id = 2131886201;
        public static final int google_crash_reporting_api_key = 2131886202;
        public static final int google_storage_bucket = 2131886203;
        public static final int project_id = 2131886295;

        private string() {}
    }

    public static final class style {
        public static final int Circular = 2131951892;
        public static final int CornerCut = 2131951893;
        public static final int DiamondCut = 2131951894;
        public static final int RoundedSquare = 2131951961;
        public static final int SpecificCornerCut = 2131952011;
        public static final int SpecificCornerRounded = 2131952012;
        public static final int Theme_USTVStreamingApp = 2131952233;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
