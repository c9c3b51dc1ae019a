package com.tellerel.sdk2;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int bottom_top = 2130771980;
        public static final int slide_out_left = 2130771994;
        public static final int slide_out_right = 2130771995;
        public static final int top_bottom = 2130771996;
    }

    public static final class attr {
        private attr() {
        }

        public static final int bgColor = 2130903097;
        public static final int civ_border_color = 2130903114;
        public static final int civ_border_overlay = 2130903115;
        public static final int civ_border_width = 2130903116;
        public static final int civ_circle_background_color = 2130903117;
        public static final int closeVisibilty = 2130903120;


        public static final int edit = 2130903165;
        public static final int editVisibility = 2130903169;
        public static final int info = 2130903197;
        public static final int textColor = 2130903286;
        public static final int title = 2130903300;
        public static final int titleColor = 2130903301;
    }

    public static final class color {
        private color() {
        }

        public static final int KyzhColorPrimary = 2131034112;
        public static final int bgCc = 2131034146;
        public static final int bgF1 = 2131034147;
        public static final int bgF5 = 2131034148;
        public static final int loadingBgColor = 2131034167;

        public static final int login_normal_bg_color = 2131034168;

        public static final int login_normal_textcolor = 2131034169;
        public static final int textColor = 2131034205;
        public static final int textColor_33 = 2131034206;
        public static final int textColor_44 = 2131034207;
        public static final int white = 2131034210;
    }

    public final static class drawable {


        private drawable() {
        }

        public static final int bg_logoff_submit = 2131165263;
        public static final int brvah_sample_footer_loading = 2131165264;
        public static final int brvah_sample_footer_loading_progress = 2131165265;

        public static final int draw_msg_view = 2131165274;
        public static final int hemei_img_float = 2131165275;
        public static final int ic_launcher_background = 2131165276;

        public static final int icon_empty_recover = 2131165277;


        public static final int kyzh_app_login = 2131165278;
        public static final int kyzh_bg = 2131165279;
        public static final int kyzh_bg_border_radius_8dp = 2131165280;
        public static final int kyzh_bg_l_to_r = 2131165281;
        public static final int kyzh_bg_pact_8dp_white = 2131165282;

        public static final int kyzh_bg_radius_16dp = 2131165283;

        public static final int kyzh_btn_pact_8dp = 2131165284;

        public static final int kyzh_btn_pact_8dp_white = 2131165285;

        public static final int kyzh_dialog_guest_login_view_center_bg = 2131165286;
        public static final int kyzh_dialog_guest_login_view_top_bg = 2131165287;
        public static final int kyzh_dialog_guest_login_view_top_land = 2131165288;
        public static final int kyzh_down = 2131165289;
        public static final int kyzh_edittext_bottomline = 2131165290;
        public static final int kyzh_edittext_bottomline_selector = 2131165291;
        public static final int kyzh_fanhui = 2131165292;
        public static final int kyzh_icon_changyong = 2131165293;
        public static final int kyzh_line = 2131165294;
        public static final int kyzh_login_bg = 2131165295;
        public static final int kyzh_login_button_bg_l_to_r = 2131165296;
        public static final int kyzh_login_delete = 2131165297;
        public static final int kyzh_login_title_bottom_bg = 2131165298;
        public static final int kyzh_login_title_left_bg = 2131165299;

        public static final int kyzh_login_title_right_bg = 2131165300;
        public static final int kyzh_login_title_top_bg = 2131165301;
        public static final int kyzh_pay_top_bg = 2131165302;
        public static final int kyzh_pay_top_line = 2131165303;
        public static final int kyzh_sanjiaojiantou = 2131165304;
        public static final int kyzh_sanjiaojiantou_left = 2131165305;
        public static final int kyzh_shenfenrenzheng = 2131165306;
        public static final int kyzh_shoujidenglu = 2131165307;
        public static final int kyzh_youkedenglu = 2131165308;
        public static final int kyzh_zhanghaodenglu = 2131165309;

        public static final int kyzjh_img_bangdingchenggong = 2131165310;
        public static final int logo = 2131165311;
        public static final int pj_image_float_logo = 2131165324;
        public static final int xuanfuqiu = 2131165327;
        public static final int xuanfuqiu_left = 2131165328;
        public static final int xuanfuqiu_right = 2131165329;
    }

    public static final class id {
        private id() {
        }

        public static final int BaseQuickAdapter_databinding_support = 2131230721;
        public static final int BaseQuickAdapter_dragging_support = 2131230722;
        public static final int BaseQuickAdapter_swiping_support = 2131230723;
        public static final int BaseQuickAdapter_viewholder_support = 2131230724;
        public static final int bt1 = 2131230789;
        public static final int btAccountLogin = 2131230790;
        public static final int btAccountRegister = 2131230791;
        public static final int btGet = 2131230792;
        public static final int btLogin = 2131230793;
        public static final int btPhoneLogin = 2131230794;
        public static final int btRegister = 2131230795;
        public static final int btSubmit = 2131230796;
        public static final int close = 2131230802;
        public static final int etAccount = 2131230814;
        public static final int etAccountPassword = 2131230815;
        public static final int etEmail = 2131230816;
        public static final int etEmailCode = 2131230817;
        public static final int etName = 2131230818;
        public static final int etNum = 2131230819;
        public static final int etPassword = 2131230820;
        public static final int etPhone = 2131230821;
        public static final int etPhoneCode = 2131230822;
        public static final int etRegister = 2131230823;
        public static final int etRegisterPassword = 2131230824;
        public static final int etRegisterPassword2 = 2131230825;
        public static final int gvBall = 2131230831;
        public static final int hide_float_iv = 2131230832;
        public static final int icon = 2131230835;
        public static final int ifv1 = 2131230838;
        public static final int ifv2 = 2131230839;
        public static final int image = 2131230840;
        public static final int infoAbout = 2131230842;
        public static final int infoAddress = 2131230843;
        public static final int infoEdit = 2131230844;
        public static final int infoEmail = 2131230845;
        public static final int infoInfo = 2131230846;
        public static final int infoPassword = 2131230847;
        public static final int infoPhone = 2131230848;
        public static final int infoService = 2131230849;
        public static final int infoTitle = 2131230850;
        public static final int infoVerify = 2131230851;
        public static final int iv1 = 2131230853;
        public static final int iv2 = 2131230854;
        public static final int iv3 = 2131230855;
        public static final int iv4 = 2131230856;
        public static final int iv5 = 2131230857;
        public static final int ivAccountDelete = 2131230858;
        public static final int ivAppLogin = 2131230859;
        public static final int ivClose = 2131230860;
        public static final int ivHead = 2131230861;


        public static final int ivPhoneDelete = 2131230862;
        public static final int ivRegisterDelete = 2131230863;
        public static final int ivVersion = 2131230864;
        public static final int iv_content = 2131230865;
        public static final int linAppLogin = 2131230866;
        public static final int linNum = 2131230867;
        public static final int lin_group = 2131230868;
        public static final int lin_icon = 2131230869;
        public static final int lin_num = 2131230870;
        public static final int ll1 = 2131230875;
        public static final int ll2 = 2131230876;
        public static final int pb1 = 2131230889;
        public static final int pbLoading = 2131230890;
        public static final int rev_bind = 2131230894;
        public static final int rev_bindsucess = 2131230895;
        public static final int rev_closs = 2131230896;
        public static final int rev_l = 2131230897;

        public static final int rev_login = 2131230898;

        public static final int rev_login_success = 2131230899;

        public static final int rev_money = 2131230900;

        public static final int rev_phone = 2131230901;

        public static final int rev_regist = 2131230902;
        public static final int rl_content = 2131230905;
        public static final int rl_empty = 2131230906;
        public static final int round_msg = 2131230907;
        public static final int round_msg_left = 2131230908;
        public static final int round_msg_right = 2131230909;

        public static final int rvCoupon = 2131230910;
        public static final int rvGift = 2131230911;
        public static final int rvNews = 2131230912;
        public static final int rvPayHistory = 2131230913;
        public static final int title = 2131230960;
        public static final int titleBar = 2131230961;
        public static final int titleView = 2131230963;
        public static final int tv1 = 2131230967;
        public static final int tv10 = 2131230968;
        public static final int tv11 = 2131230969;
        public static final int tv2 = 2131230970;
        public static final int tv3 = 2131230971;
        public static final int tv4 = 2131230972;
        public static final int tv5 = 2131230973;
        public static final int tv6 = 2131230974;
        public static final int tv7 = 2131230975;
        public static final int tv8 = 2131230976;
        public static final int tv9 = 2131230977;
        public static final int tvAppLogin = 2131230978;
        public static final int tvBb = 2131230979;
        public static final int tvBq = 2131230980;
        public static final int tvClose = 2131230981;
        public static final int tvContent = 2131230982;
        public static final int tvCountryNum = 2131230983;
        public static final int tvForget = 2131230984;
        public static final int tvGetCode = 2131230985;
        public static final int tvGuest = 2131230986;
        public static final int tvPassword = 2131230987;
        public static final int tvPayHistory = 2131230988;
        public static final int tvPhone = 2131230989;
        public static final int tvPhoneLogin = 2131230990;
        public static final int tvPtb = 2131230991;
        public static final int tvTime = 2131230992;
        public static final int tvTitle = 2131230993;
        public static final int tvUserName = 2131230994;
        public static final int tvVersion = 2131230995;
        public static final int tv_6 = 2131230996;
        public static final int tv_left = 2131230997;
        public static final int tv_right = 2131230998;
        public static final int v1 = 2131231004;
        public static final int webView = 2131231009;
        public static final int website = 2131231010;
        public static final int webview = 2131231011;
        public static final int weixin = 2131231012;
    }

    public static final class layout {
        private layout() {
        }

        public static final int en_floating_view = 2131427357;
        public static final int kyzh_activity_about = 2131427358;

        public static final int kyzh_activity_ball = 2131427359;
        public static final int kyzh_activity_ball_item = 2131427360;
        public static final int kyzh_activity_bindemail = 2131427361;
        public static final int kyzh_activity_bindphone = 2131427362;
        public static final int kyzh_activity_browser = 2131427363;
        public static final int kyzh_activity_change_password = 2131427364;
        public static final int kyzh_activity_coupon = 2131427365;
        public static final int kyzh_activity_gift = 2131427366;
        public static final int kyzh_activity_login = 2131427367;
        public static final int kyzh_activity_logoff = 2131427368;
        public static final int kyzh_activity_news = 2131427369;
        public static final int kyzh_activity_newsdetail = 2131427370;
        public static final int kyzh_activity_pay = 2131427371;
        public static final int kyzh_activity_payhistory = 2131427372;
        public static final int kyzh_activity_service = 2131427373;
        public static final int kyzh_activity_unbindemail = 2131427374;
        public static final int kyzh_activity_unbindphone = 2131427375;
        public static final int kyzh_activity_user_center = 2131427376;
        public static final int kyzh_activity_usercenter_item = 2131427377;
        public static final int kyzh_activity_verify = 2131427378;
        public static final int kyzh_dialog_guest_login_view = 2131427379;
        public static final int kyzh_dialog_pact = 2131427380;
        public static final int kyzh_dialog_prelogin = 2131427381;
        public static final int kyzh_dialog_verify = 2131427382;
        public static final int kyzh_exception_view = 2131427383;
        public static final int kyzh_info_view = 2131427384;
        public static final int kyzh_item_coupon = 2131427385;

        public static final int kyzh_item_gift = 2131427386;

        public static final int kyzh_item_news = 2131427387;
        public static final int kyzh_item_payhistory = 2131427388;
        public static final int kyzh_loading_view = 2131427389;
        public static final int kyzh_spinner_code = 2131427390;
        public static final int kyzh_titleview = 2131427391;



        public static final int round_view = 2131427398;

        public static final int xuanfuqiu_left = 2131427403;
        public static final int xuanfuqiu_right = 2131427404;

    }

    public static final class string {
        private string() {
        }

        public static final int about = 2131558432;
        public static final int account = 2131558433;
        public static final int address = 2131558434;
        public static final int agree = 2131558435;
        public static final int already_bind = 2131558436;
        public static final int amount = 2131558437;
        public static final int amount_login = 2131558438;
        public static final int amount_off = 2131558439;
        public static final int amount_safe = 2131558440;
        public static final int app_name = 2131558441;
        public static final int bind = 2131558442;
        public static final int bind_email = 2131558443;
        public static final int bind_phone = 2131558444;
        public static final int bind_success = 2131558445;
        public static final int bind_success_email_tip = 2131558446;
        public static final int bind_success_tip = 2131558447;


        public static final int binding_email = 2131558448;
        public static final int call_service = 2131558449;
        public static final int change = 2131558450;

        public static final int change_password = 2131558451;

        public static final int changyong = 2131558452;

        public static final int check_code = 2131558453;
        public static final int check_idcard = 2131558454;
        public static final int check_name = 2131558455;


        public static final int close = 2131558456;
        public static final int close_login = 2131558457;


        public static final int code = 2131558458;
        public static final int code_num_notnull = 2131558459;
        public static final int copy = 2131558460;
        public static final int copy_success = 2131558461;
        public static final int coupon = 2131558462;
        public static final int dialog_pack = 2131558463;
        public static final int down = 2131558464;
        public static final int email = 2131558465;
        public static final int email1 = 2131558466;
        public static final int enter_new_password = 2131558467;


        public static final int error_code = 2131558468;
        public static final int exit = 2131558469;
        public static final int find_new_version = 2131558470;
        public static final int first_bind_phone = 2131558471;
        public static final int first_get_code = 2131558472;

        public static final int forget_password = 2131558473;


        public static final int get = 2131558475;
        public static final int get_code = 2131558476;
        public static final int getd = 2131558477;
        public static final int getting_coupon = 2131558478;
        public static final int getting_gift = 2131558479;
        public static final int gift = 2131558480;
        public static final int gift_code = 2131558481;
        public static final int go_off = 2131558482;
        public static final int go_realname = 2131558483;
        public static final int has_new_version = 2131558484;
        public static final int have_real_name = 2131558485;
        public static final int help = 2131558486;
        public static final int idcard = 2131558487;
        public static final int idcard_notnull = 2131558488;
        public static final int idcard_tips = 2131558489;

        public static final int initing = 2131558490;
        public static final int last_login = 2131558491;
        public static final int loading = 2131558492;
        public static final int login = 2131558493;
        public static final int login1 = 2131558494;
        public static final int login_error = 2131558495;
        public static final int login_now = 2131558496;
        public static final int login_other_account = 2131558497;
        public static final int login_success = 2131558498;
        public static final int news = 2131558499;
        public static final int no_data = 2131558500;
        public static final int no_down_url = 2131558501;
        public static final int officaial = 2131558502;
        public static final int one_click = 2131558503;
        public static final int password = 2131558504;
        public static final int password_inconformity = 2131558505;
        public static final int password_notnull = 2131558506;
        public static final int password_tip = 2131558507;
        public static final int pay_money = 2131558508;
        public static final int phone_login = 2131558509;
        public static final int phone_notnull = 2131558510;
        public static final int phone_num = 2131558511;
        public static final int phone_num_notnull = 2131558512;
        public static final int platform_currency_balance = 2131558513;
        public static final int please_check_null = 2131558514;
        public static final int please_enter_account = 2131558515;
        public static final int please_enter_code = 2131558516;
        public static final int please_enter_email = 2131558517;
        public static final int please_enter_name = 2131558518;
        public static final int please_enter_password = 2131558519;
        public static final int please_enter_phone = 2131558520;
        public static final int please_enter_phone_num = 2131558521;
        public static final int please_enter_reconfirm_password = 2131558522;
        public static final int please_get_code = 2131558523;
        public static final int please_install_app = 2131558524;
        public static final int please_login = 2131558525;
        public static final int policy = 2131558526;
        public static final int privacy_policy = 2131558527;
        public static final int privacy_policy1 = 2131558528;
        public static final int qq = 2131558529;
        public static final int quick_login_tips = 2131558530;
        public static final int quick_play = 2131558531;
        public static final int real_name = 2131558532;
        public static final int real_name1 = 2131558533;
        public static final int reconfirm_password = 2131558534;
        public static final int record = 2131558535;
        public static final int register = 2131558536;
        public static final int register1 = 2131558537;
        public static final int register_policy = 2131558538;
        public static final int request_fail = 2131558539;

        public static final int search_coupon = 2131558540;
        public static final int select_code = 2131558542;
        public static final int send_error = 2131558543;
        public static final int send_message = 2131558544;
        public static final int send_success = 2131558545;
        public static final int sended_code = 2131558546;
        public static final int sending_emailcode = 2131558547;
        public static final int service_phone = 2131558548;
        public static final int service_tel = 2131558549;
        public static final int shengyulingqu = 2131558550;
        public static final int submit = 2131558552;
        public static final int sum = 2131558553;
        public static final int sure = 2131558554;
        public static final int sure_login = 2131558555;
        public static final int tied_currency_balance = 2131558556;
        public static final int top_up = 2131558557;
        public static final int unbind = 2131558558;
        public static final int unbind_email = 2131558559;
        public static final int unbind_phone = 2131558560;
        public static final int unbind_this_email = 2131558561;
        public static final int unbind_this_phone = 2131558562;
        public static final int unbinding = 2131558563;
        public static final int user_agreement = 2131558564;
        public static final int user_agreement1 = 2131558565;
        public static final int version = 2131558566;
        public static final int wechat = 2131558567;
        public static final int weixinggongzhonghao = 2131558568;

        public static final int wenxintips = 2131558569;
        public static final int work_time = 2131558570;
        public static final int youxiaoqi = 2131558571;

    }

    public static final class style {
        private style() {
        }

        public static final int KyzhAppTheme = 2131624098;
        public static final int ballActivityAnim = 2131624290;
        public static final int dialog = 2131624291;
        public static final int kyzhExceptionDialog = 2131624292;
        public static final int kyzhGuestLoginDialog = 2131624293;
        public static final int kyzhLoadingDialog = 2131624294;
        public static final int kyzhPactDialog = 2131624295;
        public static final int kyzhPreLoginDialog = 2131624296;
        public static final int translateActivity = 2131624297;
        public static final int usercenterActivityStyle = 2131624298;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;

        public static final int InfoView_edit = 0;
        public static final int InfoView_editVisibility = 1;
        public static final int InfoView_info = 2;
        public static final int InfoView_textColor = 3;
        public static final int InfoView_title = 4;

        public static final int TitleView_bgColor = 0;
        public static final int TitleView_closeVisibilty = 1;
        public static final int TitleView_title = 2;
        public static final int TitleView_titleColor = 3;

        public static final int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};

        public static final int[] InfoView = {R.attr.edit, R.attr.editVisibility, R.attr.info, R.attr.textColor, R.attr.title};

        public static final int[] TitleView = {R.attr.bgColor, R.attr.closeVisibilty, R.attr.title, R.attr.titleColor};
    }
}
