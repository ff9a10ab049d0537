package oms.mmc.shanyan;

public final class R {

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772016;
    }

    public static final class drawable {
        public static final int shanyan_close = 2131231175;
        public static final int shanyan_login_btn_bg = 2131231176;
        public static final int umcsdk_check_image = 2131231189;
        public static final int umcsdk_load_dot_white = 2131231190;
        public static final int umcsdk_login_btn_bg = 2131231191;
        public static final int umcsdk_mobile_logo = 2131231192;
        public static final int umcsdk_return_bg = 2131231193;
        public static final int umcsdk_shanyan_authbackground = 2131231194;
        public static final int umcsdk_shanyan_btn_normal = 2131231195;
        public static final int umcsdk_shanyan_btn_press = 2131231196;
        public static final int umcsdk_shanyan_loading_bg = 2131231197;
        public static final int umcsdk_shanyan_progress_anim = 2131231198;
        public static final int umcsdk_shanyan_progress_bar_states = 2131231199;
        public static final int umcsdk_uncheck_image = 2131231200;
    }

    public static final class id {
        public static final int shanyan_view_authority_finish = 2131297435;
        public static final int shanyan_view_baseweb_webview = 2131297436;
        public static final int shanyan_view_bt_one_key_login = 2131297437;
        public static final int shanyan_view_identify_tv = 2131297438;
        public static final int shanyan_view_loading = 2131297439;
        public static final int shanyan_view_loading_parent = 2131297440;
        public static final int shanyan_view_log_image = 2131297441;
        public static final int shanyan_view_login_boby = 2131297442;
        public static final int shanyan_view_login_layout = 2131297443;
        public static final int shanyan_view_navigationbar_back = 2131297444;
        public static final int shanyan_view_navigationbar_back_root = 2131297445;
        public static final int shanyan_view_navigationbar_include = 2131297446;
        public static final int shanyan_view_navigationbar_title = 2131297447;
        public static final int shanyan_view_onkeylogin_loading = 2131297448;
        public static final int shanyan_view_privace_cancel = 2131297449;
        public static final int shanyan_view_privacy_checkbox = 2131297450;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131297451;
        public static final int shanyan_view_privacy_ensure = 2131297452;
        public static final int shanyan_view_privacy_include = 2131297453;
        public static final int shanyan_view_privacy_text = 2131297454;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131297455;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131297456;
        public static final int shanyan_view_slogan = 2131297457;
        public static final int shanyan_view_tv_per_code = 2131297458;
    }

    public static final class layout {
        public static final int layout_shanyan_dialog_privacy = 2131492937;
        public static final int layout_shanyan_dialog_privacy_land = 2131492938;
        public static final int layout_shanyan_loading_item = 2131492939;
        public static final int layout_shanyan_login = 2131492940;
        public static final int layout_shanyan_navigationbar_item = 2131492941;
        public static final int layout_shanyan_privacy = 2131492942;
        public static final int layout_shanyan_privacy_item = 2131492943;
    }

    public static final class style {
        public static final int ShanYandialogStyle = 2131886418;
    }
}
