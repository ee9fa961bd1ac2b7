package com.q1.sdk;

public final class R {
  private R() {}

  public static final class anim {
    public static final int cycle = 0x7f010000;
    public static final int dialog_in = 0x7f010001;
    public static final int dialog_out = 0x7f010002;
    public static final int shake = 0x7f010005;

    private anim() {}
  }
  public static final class attr {
    public static final int hint_text = 0x7f020000;
    public static final int loading_color = 0x7f020001;
    public static final int loading_speed = 0x7f020002;
    public static final int loading_width = 0x7f020003;
    public static final int shadow_position = 0x7f020004;
    public static final int type_text = 0x7f020005;

    private attr() {}
  }
  public static final class color {
    public static final int color_54abee = 0x7f030000;
    public static final int color_87 = 0x7f030001;
    public static final int color_888888 = 0x7f030002;
    public static final int color_ab = 0x7f030003;
    public static final int color_bc9600 = 0x7f030004;
    public static final int color_d2 = 0x7f030005;
    public static final int color_eaffffff = 0x7f030006;
    public static final int color_ee = 0x7f030007;
    public static final int color_f2 = 0x7f030008;
    public static final int q1_transparent = 0x7f030009;

    private color() {}
  }
  public static final class dimen {
    public static final int height_landscape_container = 0x7f040000;
    public static final int q1_dp_1 = 0x7f040001;
    public static final int q1_dp_10 = 0x7f040002;
    public static final int q1_dp_100 = 0x7f040003;
    public static final int q1_dp_108 = 0x7f040004;
    public static final int q1_dp_11 = 0x7f040005;
    public static final int q1_dp_112 = 0x7f040006;
    public static final int q1_dp_114 = 0x7f040007;
    public static final int q1_dp_12 = 0x7f040008;
    public static final int q1_dp_120 = 0x7f040009;
    public static final int q1_dp_13 = 0x7f04000a;
    public static final int q1_dp_14 = 0x7f04000b;
    public static final int q1_dp_15 = 0x7f04000c;
    public static final int q1_dp_16 = 0x7f04000d;
    public static final int q1_dp_160 = 0x7f04000e;
    public static final int q1_dp_17 = 0x7f04000f;
    public static final int q1_dp_18 = 0x7f040010;
    public static final int q1_dp_180 = 0x7f040011;
    public static final int q1_dp_19 = 0x7f040012;
    public static final int q1_dp_190 = 0x7f040013;
    public static final int q1_dp_2 = 0x7f040014;
    public static final int q1_dp_20 = 0x7f040015;
    public static final int q1_dp_200 = 0x7f040016;
    public static final int q1_dp_21 = 0x7f040017;
    public static final int q1_dp_22 = 0x7f040018;
    public static final int q1_dp_23 = 0x7f040019;
    public static final int q1_dp_24 = 0x7f04001a;
    public static final int q1_dp_25 = 0x7f04001b;
    public static final int q1_dp_250 = 0x7f04001c;
    public static final int q1_dp_26 = 0x7f04001d;
    public static final int q1_dp_260 = 0x7f04001e;
    public static final int q1_dp_27 = 0x7f04001f;
    public static final int q1_dp_28 = 0x7f040020;
    public static final int q1_dp_29 = 0x7f040021;
    public static final int q1_dp_30 = 0x7f040022;
    public static final int q1_dp_300 = 0x7f040023;
    public static final int q1_dp_31 = 0x7f040024;
    public static final int q1_dp_32 = 0x7f040025;
    public static final int q1_dp_33 = 0x7f040026;
    public static final int q1_dp_34 = 0x7f040027;
    public static final int q1_dp_340 = 0x7f040028;
    public static final int q1_dp_35 = 0x7f040029;
    public static final int q1_dp_36 = 0x7f04002a;
    public static final int q1_dp_37 = 0x7f04002b;
    public static final int q1_dp_38 = 0x7f04002c;
    public static final int q1_dp_39 = 0x7f04002d;
    public static final int q1_dp_4 = 0x7f04002e;
    public static final int q1_dp_40 = 0x7f04002f;
    public static final int q1_dp_41 = 0x7f040030;
    public static final int q1_dp_410 = 0x7f040031;
    public static final int q1_dp_42 = 0x7f040032;
    public static final int q1_dp_43 = 0x7f040033;
    public static final int q1_dp_44 = 0x7f040034;
    public static final int q1_dp_45 = 0x7f040035;
    public static final int q1_dp_46 = 0x7f040036;
    public static final int q1_dp_47 = 0x7f040037;
    public static final int q1_dp_48 = 0x7f040038;
    public static final int q1_dp_49 = 0x7f040039;
    public static final int q1_dp_5 = 0x7f04003a;
    public static final int q1_dp_50 = 0x7f04003b;
    public static final int q1_dp_51 = 0x7f04003c;
    public static final int q1_dp_52 = 0x7f04003d;
    public static final int q1_dp_53 = 0x7f04003e;
    public static final int q1_dp_54 = 0x7f04003f;
    public static final int q1_dp_55 = 0x7f040040;
    public static final int q1_dp_56 = 0x7f040041;
    public static final int q1_dp_57 = 0x7f040042;
    public static final int q1_dp_58 = 0x7f040043;
    public static final int q1_dp_59 = 0x7f040044;
    public static final int q1_dp_6 = 0x7f040045;
    public static final int q1_dp_60 = 0x7f040046;
    public static final int q1_dp_61 = 0x7f040047;
    public static final int q1_dp_62 = 0x7f040048;
    public static final int q1_dp_63 = 0x7f040049;
    public static final int q1_dp_64 = 0x7f04004a;
    public static final int q1_dp_65 = 0x7f04004b;
    public static final int q1_dp_66 = 0x7f04004c;
    public static final int q1_dp_67 = 0x7f04004d;
    public static final int q1_dp_68 = 0x7f04004e;
    public static final int q1_dp_69 = 0x7f04004f;
    public static final int q1_dp_70 = 0x7f040050;
    public static final int q1_dp_71 = 0x7f040051;
    public static final int q1_dp_72 = 0x7f040052;
    public static final int q1_dp_73 = 0x7f040053;
    public static final int q1_dp_74 = 0x7f040054;
    public static final int q1_dp_75 = 0x7f040055;
    public static final int q1_dp_76 = 0x7f040056;
    public static final int q1_dp_77 = 0x7f040057;
    public static final int q1_dp_78 = 0x7f040058;
    public static final int q1_dp_79 = 0x7f040059;
    public static final int q1_dp_8 = 0x7f04005a;
    public static final int q1_dp_80 = 0x7f04005b;
    public static final int q1_dp_81 = 0x7f04005c;
    public static final int q1_dp_82 = 0x7f04005d;
    public static final int q1_dp_83 = 0x7f04005e;
    public static final int q1_dp_84 = 0x7f04005f;
    public static final int q1_dp_85 = 0x7f040060;
    public static final int q1_dp_86 = 0x7f040061;
    public static final int q1_dp_87 = 0x7f040062;
    public static final int q1_dp_88 = 0x7f040063;
    public static final int q1_dp_89 = 0x7f040064;
    public static final int q1_dp_90 = 0x7f040065;
    public static final int q1_dp_91 = 0x7f040066;
    public static final int q1_dp_92 = 0x7f040067;
    public static final int q1_dp_93 = 0x7f040068;
    public static final int q1_dp_94 = 0x7f040069;
    public static final int q1_dp_95 = 0x7f04006a;
    public static final int q1_dp_96 = 0x7f04006b;
    public static final int q1_dp_97 = 0x7f04006c;
    public static final int q1_dp_98 = 0x7f04006d;
    public static final int q1_dp_99 = 0x7f04006e;
    public static final int q1_sp_10 = 0x7f04006f;
    public static final int q1_sp_11 = 0x7f040070;
    public static final int q1_sp_12 = 0x7f040071;
    public static final int q1_sp_13 = 0x7f040072;
    public static final int q1_sp_14 = 0x7f040073;
    public static final int q1_sp_15 = 0x7f040074;
    public static final int q1_sp_16 = 0x7f040075;
    public static final int q1_sp_17 = 0x7f040076;
    public static final int q1_sp_18 = 0x7f040077;
    public static final int q1_sp_19 = 0x7f040078;
    public static final int q1_sp_20 = 0x7f040079;
    public static final int q1_sp_26 = 0x7f04007a;
    public static final int width_landscape_container = 0x7f04007b;

    private dimen() {}
  }
  public static final class drawable {
    public static final int drawable_blue_btn = 0x7f050001;
    public static final int drawable_container = 0x7f050002;
    public static final int drawable_container_bottom = 0x7f050003;
    public static final int drawable_container_top = 0x7f050004;
    public static final int drawable_divider = 0x7f050005;
    public static final int drawable_error_line = 0x7f050006;
    public static final int drawable_gray_btn = 0x7f050007;
    public static final int drawable_grey_code_btn = 0x7f050008;
    public static final int drawable_line = 0x7f050009;
    public static final int drawable_middle_divider = 0x7f05000a;
    public static final int drawable_null = 0x7f05000b;
    public static final int drawable_recycler_bg = 0x7f05000c;
    public static final int drawable_round_corner = 0x7f05000d;
    public static final int drawable_round_welcome = 0x7f05000e;
    public static final int drawable_selete_line = 0x7f05000f;
    public static final int drawable_textcursor = 0x7f050010;
    public static final int drawable_tip = 0x7f050011;
    public static final int drawable_white_btn = 0x7f050012;
    public static final int q1_weixin = 0x7f05001c;
    public static final int q1_zhifubao = 0x7f05001d;
    public static final int selector_checkbox = 0x7f05001e;
    public static final int selector_toggle = 0x7f05001f;
    public static final int selector_up = 0x7f050020;

    private drawable() {}
  }
  public static final class id {
    public static final int btn_account_register = 0x7f060002;
    public static final int btn_agree = 0x7f060003;
    public static final int btn_bind = 0x7f060004;
    public static final int btn_binding = 0x7f060005;
    public static final int btn_binding_account = 0x7f060006;
    public static final int btn_cancal = 0x7f060007;
    public static final int btn_commit = 0x7f060008;
    public static final int btn_find_get_code = 0x7f060009;
    public static final int btn_get_code = 0x7f06000a;
    public static final int btn_go = 0x7f06000b;
    public static final int btn_ok = 0x7f06000c;
    public static final int btn_phone_binder = 0x7f06000d;
    public static final int btn_phone_login = 0x7f06000e;
    public static final int btn_refuse = 0x7f06000f;
    public static final int btn_register = 0x7f060010;
    public static final int btn_request_code = 0x7f060011;
    public static final int cb_toggle = 0x7f060012;
    public static final int checkbox = 0x7f060013;
    public static final int checkbox_agree = 0x7f060014;
    public static final int edit_code = 0x7f060015;
    public static final int edit_config_pass = 0x7f060016;
    public static final int edit_pass = 0x7f060017;
    public static final int edit_password = 0x7f060018;
    public static final int edit_phone = 0x7f060019;
    public static final int edit_phone_number = 0x7f06001a;
    public static final int edit_username = 0x7f06001b;
    public static final int et_account = 0x7f06001c;
    public static final int et_id_card = 0x7f06001d;
    public static final int et_line = 0x7f06001e;
    public static final int et_password = 0x7f06001f;
    public static final int et_real_name = 0x7f060020;
    public static final int iv_back = 0x7f060021;
    public static final int iv_close = 0x7f060022;
    public static final int iv_delete = 0x7f060023;
    public static final int iv_one_click_play = 0x7f060024;
    public static final int iv_phone_login = 0x7f060025;
    public static final int iv_user_login = 0x7f060026;
    public static final int listview = 0x7f060027;
    public static final int ll_account = 0x7f060028;
    public static final int ll_alipay = 0x7f060029;
    public static final int ll_phone = 0x7f06002a;
    public static final int ll_phone_view = 0x7f06002b;
    public static final int ll_protocol = 0x7f06002c;
    public static final int ll_wechat = 0x7f06002d;
    public static final int lv_lack_report = 0x7f06002e;
    public static final int lv_must_report = 0x7f06002f;
    public static final int lv_succeed_report = 0x7f060030;
    public static final int ly = 0x7f060031;
    public static final int ly_bottom = 0x7f060032;
    public static final int ly_one_click_play = 0x7f060033;
    public static final int ly_phone_login = 0x7f060034;
    public static final int ly_protocol = 0x7f060035;
    public static final int ly_user_login = 0x7f060036;
    public static final int q1_loading = 0x7f060037;
    public static final int rl_account_view = 0x7f060038;
    public static final int rl_code = 0x7f060039;
    public static final int rl_item = 0x7f06003a;
    public static final int rl_top = 0x7f06003b;
    public static final int sensors_analytics_debug_mode_cancel = 0x7f06003c;
    public static final int sensors_analytics_debug_mode_message = 0x7f06003d;
    public static final int sensors_analytics_debug_mode_only = 0x7f06003e;
    public static final int sensors_analytics_debug_mode_title = 0x7f06003f;
    public static final int sensors_analytics_debug_mode_track = 0x7f060040;
    public static final int sensors_analytics_tag_view_activity = 0x7f060041;
    public static final int sensors_analytics_tag_view_fragment_name = 0x7f060042;
    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f060043;
    public static final int sensors_analytics_tag_view_id = 0x7f060044;
    public static final int sensors_analytics_tag_view_ignored = 0x7f060045;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f060046;
    public static final int sensors_analytics_tag_view_properties = 0x7f060047;
    public static final int sensors_analytics_tag_view_value = 0x7f060048;
    public static final int thinking_analytics_tag_view_fragment_name = 0x7f060061;
    public static final int thinking_analytics_tag_view_id = 0x7f060062;
    public static final int thinking_analytics_tag_view_ignored = 0x7f060063;
    public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f060064;
    public static final int thinking_analytics_tag_view_properties = 0x7f060065;
    public static final int thinking_analytics_tag_view_value = 0x7f060066;
    public static final int tv_account = 0x7f060067;
    public static final int tv_account_login = 0x7f060068;
    public static final int tv_authentication_cancel = 0x7f060069;
    public static final int tv_authentication_confirm = 0x7f06006a;
    public static final int tv_authentication_logo = 0x7f06006b;
    public static final int tv_bc_user_agreement = 0x7f06006c;
    public static final int tv_cancel = 0x7f06006d;
    public static final int tv_content = 0x7f06006e;
    public static final int tv_hint = 0x7f06006f;
    public static final int tv_logo = 0x7f060070;
    public static final int tv_next = 0x7f060071;
    public static final int tv_next_setpass = 0x7f060072;
    public static final int tv_next_time = 0x7f060073;
    public static final int tv_one_click_trial = 0x7f060074;
    public static final int tv_pay_money = 0x7f060075;
    public static final int tv_phone_login = 0x7f060076;
    public static final int tv_problem = 0x7f060077;
    public static final int tv_protocol = 0x7f060078;
    public static final int tv_register = 0x7f060079;
    public static final int tv_register_logo = 0x7f06007a;
    public static final int tv_time = 0x7f06007b;
    public static final int tv_tip = 0x7f06007c;
    public static final int tv_tip2 = 0x7f06007d;
    public static final int tv_title = 0x7f06007e;
    public static final int tv_welcome = 0x7f06007f;
    public static final int view = 0x7f060080;
    public static final int view_account_login = 0x7f060081;
    public static final int view_loading = 0x7f060082;
    public static final int view_phone_login = 0x7f060083;
    public static final int web_content = 0x7f060085;
    public static final int web_vest_payment = 0x7f060086;
    public static final int webview = 0x7f060087;

    private id() {}
  }
  public static final class layout {
    public static final int activity_report_check = 0x7f070000;
    public static final int activity_web = 0x7f070002;
    public static final int dialog_account_register = 0x7f070003;
    public static final int dialog_authentication = 0x7f070004;
    public static final int dialog_channel_privacy_policy = 0x7f070005;
    public static final int dialog_encounter_preblems = 0x7f070006;
    public static final int dialog_guest_binding_hint = 0x7f070007;
    public static final int dialog_guest_binding_verify_captcha = 0x7f070008;
    public static final int dialog_guest_binding_verify_pwd = 0x7f070009;
    public static final int dialog_guest_hint = 0x7f07000a;
    public static final int dialog_guest_limit = 0x7f07000b;
    public static final int dialog_hint = 0x7f07000c;
    public static final int dialog_loading = 0x7f07000d;
    public static final int dialog_login_way = 0x7f07000e;
    public static final int dialog_pay_center = 0x7f07000f;
    public static final int dialog_privacy_policy = 0x7f070010;
    public static final int dialog_prompt = 0x7f070011;
    public static final int dialog_protocol = 0x7f070012;
    public static final int dialog_register_tip = 0x7f070013;
    public static final int dialog_reset_pwd = 0x7f070014;
    public static final int dialog_retrieve_pwd = 0x7f070015;
    public static final int dialog_security_upgrade = 0x7f070016;
    public static final int dialog_set_pwd = 0x7f070017;
    public static final int dialog_welcome = 0x7f070018;
    public static final int fragment_payment_vest = 0x7f070019;
    public static final int item_account = 0x7f07001a;
    public static final int layout_line_edit = 0x7f07001b;
    public static final int layout_password = 0x7f07001c;
    public static final int q1_layout_account_history = 0x7f070024;
    public static final int sensors_analytics_debug_mode_dialog_content = 0x7f070025;
    public static final int shanyan_other_login_item = 0x7f070026;

    private layout() {}
  }
  public static final class mipmap {
    public static final int icon_cancal = 0x7f090002;

    private mipmap() {}
  }
  public static final class string {
    public static final int app_name = 0x7f0a0000;
    public static final int login_error_hint_session_valid = 0x7f0a0002;
    public static final int phone_login_no_registration = 0x7f0a0004;
    public static final int q1_account_already_exists = 0x7f0a0005;
    public static final int q1_account_deleted_successfully = 0x7f0a0006;
    public static final int q1_account_format_err = 0x7f0a0007;
    public static final int q1_account_login = 0x7f0a0008;
    public static final int q1_account_low_security = 0x7f0a0009;
    public static final int q1_account_management_center = 0x7f0a000a;
    public static final int q1_agree = 0x7f0a000b;
    public static final int q1_and = 0x7f0a000c;
    public static final int q1_auto_login_fail = 0x7f0a000d;
    public static final int q1_bc_user_agreement = 0x7f0a000e;
    public static final int q1_bind = 0x7f0a000f;
    public static final int q1_bind_account = 0x7f0a0010;
    public static final int q1_bind_account_tip = 0x7f0a0011;
    public static final int q1_bind_existing_account = 0x7f0a0012;
    public static final int q1_bind_fail = 0x7f0a0013;
    public static final int q1_bind_phone_different = 0x7f0a0014;
    public static final int q1_bind_phone_different_jump = 0x7f0a0015;
    public static final int q1_bind_success = 0x7f0a0016;
    public static final int q1_confirm = 0x7f0a0017;
    public static final int q1_continu_register = 0x7f0a0018;
    public static final int q1_encounter_difficulties = 0x7f0a0019;
    public static final int q1_enter_account = 0x7f0a001a;
    public static final int q1_enter_correct_verification_code = 0x7f0a001b;
    public static final int q1_enter_existing_account = 0x7f0a001c;
    public static final int q1_enter_id_card = 0x7f0a001d;
    public static final int q1_enter_pass = 0x7f0a001e;
    public static final int q1_enter_phone_number = 0x7f0a001f;
    public static final int q1_enter_phone_number_login = 0x7f0a0020;
    public static final int q1_enter_real_name = 0x7f0a0021;
    public static final int q1_enter_short_message_verification_code = 0x7f0a0022;
    public static final int q1_enter_verification_code = 0x7f0a0023;
    public static final int q1_forget_password = 0x7f0a0024;
    public static final int q1_get_captcha = 0x7f0a0025;
    public static final int q1_go_account = 0x7f0a0026;
    public static final int q1_go_account_center = 0x7f0a0027;
    public static final int q1_go_onekey_login = 0x7f0a0028;
    public static final int q1_guest_limit_tip = 0x7f0a0029;
    public static final int q1_help = 0x7f0a002a;
    public static final int q1_hint_network = 0x7f0a002b;
    public static final int q1_id_card_wrongful = 0x7f0a002c;
    public static final int q1_loading = 0x7f0a002d;
    public static final int q1_login = 0x7f0a002e;
    public static final int q1_login_before_authentication = 0x7f0a002f;
    public static final int q1_login_bind_phone_different = 0x7f0a0030;
    public static final int q1_login_bind_phone_different_jump = 0x7f0a0031;
    public static final int q1_login_not_bind_phone = 0x7f0a0032;
    public static final int q1_login_not_bind_phone_jump = 0x7f0a0033;
    public static final int q1_login_response_cancal = 0x7f0a0034;
    public static final int q1_login_response_fail = 0x7f0a0035;
    public static final int q1_login_response_success = 0x7f0a0036;
    public static final int q1_machine_phone_login_without_registration = 0x7f0a0037;
    public static final int q1_need_help = 0x7f0a0038;
    public static final int q1_next_time = 0x7f0a0039;
    public static final int q1_no_authentication = 0x7f0a003a;
    public static final int q1_no_bind_phone = 0x7f0a003b;
    public static final int q1_not_bind_phone = 0x7f0a003c;
    public static final int q1_not_bind_phone_jump = 0x7f0a003d;
    public static final int q1_one_click_trial = 0x7f0a003e;
    public static final int q1_one_keyLogin = 0x7f0a003f;
    public static final int q1_pass_format_err = 0x7f0a0040;
    public static final int q1_pass_tip = 0x7f0a0041;
    public static final int q1_password_hint = 0x7f0a0042;
    public static final int q1_password_visible_characters = 0x7f0a0043;
    public static final int q1_payment_method = 0x7f0a0044;
    public static final int q1_phone_login = 0x7f0a0045;
    public static final int q1_phone_login_without_registration = 0x7f0a0046;
    public static final int q1_phone_number_format_error = 0x7f0a0047;
    public static final int q1_phone_one_key_login = 0x7f0a0048;
    public static final int q1_privacy_policy = 0x7f0a0049;
    public static final int q1_read_and_agree = 0x7f0a004a;
    public static final int q1_real_name_authentication = 0x7f0a004b;
    public static final int q1_real_name_authentication_tip = 0x7f0a004c;
    public static final int q1_register_and_auth = 0x7f0a004d;
    public static final int q1_register_new_account = 0x7f0a004e;
    public static final int q1_registered = 0x7f0a004f;
    public static final int q1_registered_account = 0x7f0a0050;
    public static final int q1_registered_enter_tip = 0x7f0a0051;
    public static final int q1_reject = 0x7f0a0052;
    public static final int q1_reset_password = 0x7f0a0053;
    public static final int q1_retrieve_password = 0x7f0a0054;
    public static final int q1_security_upgrade = 0x7f0a0055;
    public static final int q1_send_account_verification_information = 0x7f0a0056;
    public static final int q1_send_phone_verification_information = 0x7f0a0057;
    public static final int q1_send_verification_for_phone = 0x7f0a0058;
    public static final int q1_send_verification_success = 0x7f0a0059;
    public static final int q1_service_err = 0x7f0a005a;
    public static final int q1_set_login_password = 0x7f0a005b;
    public static final int q1_six_sixteen = 0x7f0a005c;
    public static final int q1_stay_on_page = 0x7f0a005d;
    public static final int q1_submit = 0x7f0a005e;
    public static final int q1_submit_certification = 0x7f0a005f;
    public static final int q1_tip = 0x7f0a0060;
    public static final int q1_trial_account_one = 0x7f0a0061;
    public static final int q1_trial_account_tip = 0x7f0a0062;
    public static final int q1_user_agreement = 0x7f0a0063;
    public static final int q1_user_agreement_privacy_policy = 0x7f0a0064;
    public static final int q1_user_agreement_read = 0x7f0a0065;
    public static final int q1_weixin_no_existent = 0x7f0a0066;
    public static final int q1_welcome = 0x7f0a0067;
    public static final int q1_wj_tip = 0x7f0a0068;
    public static final int q1_wj_tip1 = 0x7f0a0069;
    public static final int q1_wrong_format_id_card = 0x7f0a006a;
    public static final int q1_zhifubao_no_existent = 0x7f0a006b;

    private string() {}
  }
  public static final class style {
    public static final int ActionSheetDialogAnimation = 0x7f0b0000;
    public static final int BackImageView = 0x7f0b0001;
    public static final int BlueButton = 0x7f0b0003;
    public static final int Container = 0x7f0b0004;
    public static final int ContainerMarginTop = 0x7f0b0005;
    public static final int ContainerTip = 0x7f0b0006;
    public static final int DialogTheme = 0x7f0b0007;
    public static final int EditTextTheme = 0x7f0b0008;
    public static final int GrayButton = 0x7f0b0009;
    public static final int HintDialogTheme = 0x7f0b000a;
    public static final int MarginLeftRight = 0x7f0b000b;
    public static final int MyEditText = 0x7f0b000c;
    public static final int PortraitContainer = 0x7f0b000d;
    public static final int TextLogo = 0x7f0b000e;
    public static final int WelcomeDialogTheme = 0x7f0b0011;
    public static final int WhiteButton = 0x7f0b0012;
    public static final int dialogStyle = 0x7f0b0013;

    private style() {}
  }
  public static final class styleable {
    public static final int[] LineEditText = { 0x7f020000 };
    public static final int LineEditText_hint_text = 0;
    public static final int[] ProtocolTextView = { 0x7f020005 };
    public static final int ProtocolTextView_type_text = 0;
    public static final int[] RotateLoading = { 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004 };
    public static final int RotateLoading_loading_color = 0;
    public static final int RotateLoading_loading_speed = 1;
    public static final int RotateLoading_loading_width = 2;
    public static final int RotateLoading_shadow_position = 3;

    private styleable() {}
  }
  public static final class xml {
    public static final int network_security_config = 0x7f0d0000;

    private xml() {}
  }
}
