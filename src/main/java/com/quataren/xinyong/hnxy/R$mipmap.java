/*
 * Integer resource IDs for the app's mipmap images, one public static final int per name and
 * nothing else: no methods and no mutable state. Each value packs three fields as 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x0d shared by every constant here, and a 16-bit entry index. The
 * index counts up by one from 0x0000 in the alphabetical order of the names. Callers pass a
 * constant to Android resource APIs, so a number only means something alongside the resource table
 * built into the same app package.
 */
package com.quataren.xinyong.hnxy;

/**
 * Final, with a private constructor, so it works only as a namespace for constants. These are
 * compile-time constants, so javac inlines the numbers into every class that reads them, and a
 * changed value reaches only callers that are recompiled against it.
 */
public final class R$mipmap {
  /**
   * First entry, index zero: 0x7f0d0000 splits into package 0x7f, type 0x0d and entry 0x0000. The
   * whole int is still nonzero, which matters because Android treats a resource ID of 0 as meaning
   * no resource.
   */
  public static final int bg_face_round = 0x7f0d0000;

  public static final int bg_home_search = 0x7f0d0001;

  public static final int bg_update_new = 0x7f0d0002;

  /**
   * The _normal and _pressed pairs here sit at neighbouring indices only because their names sort
   * together. Nothing in the numbering ties one to the other, so code must refer to each by name
   * rather than adding 1 to its partner.
   */
  public static final int btn_back_dark_normal = 0x7f0d0003;

  public static final int btn_back_dark_pressed = 0x7f0d0004;

  public static final int btn_back_normal = 0x7f0d0005;

  public static final int btn_back_pressed = 0x7f0d0006;

  /**
   * home_bg takes 0x07 and the other home_ names follow at 0x08 through 0x0d, because the entry
   * index follows name order and not any grouping by screen.
   */
  public static final int home_bg = 0x7f0d0007;

  /**
   * The suffixes one, three and two sort as words, not numbers, so these three take 0x08, 0x09 and
   * 0x0a in that order. A loop that assumes one, two and three are consecutive would pick the
   * wrong image.
   */
  public static final int home_binnder_default_one = 0x7f0d0008;

  public static final int home_binnder_default_three = 0x7f0d0009;

  public static final int home_binnder_default_two = 0x7f0d000a;

  public static final int home_item_bg = 0x7f0d000b;

  public static final int home_search_bg = 0x7f0d000c;

  public static final int home_viewpager_bg = 0x7f0d000d;

  public static final int horizontal_line_1px = 0x7f0d000e;

  public static final int ic_arrow_right = 0x7f0d000f;

  public static final int ic_close = 0x7f0d0010;

  public static final int ic_close_ext = 0x7f0d0011;

  public static final int ic_default_image = 0x7f0d0012;

  public static final int ic_detail_show = 0x7f0d0013;

  public static final int ic_disable_sound = 0x7f0d0014;

  public static final int ic_disable_sound_ext = 0x7f0d0015;

  public static final int ic_enable_sound = 0x7f0d0016;

  public static final int ic_enable_sound_ext = 0x7f0d0017;

  /**
   * Worked split of 0x7f0d0018: id >>> 24 gives 0x7f, (id >>> 16) & 0xff gives 0x0d, and id &
   * 0xffff gives 0x18. That is 24, the 25th name in sorted order.
   */
  public static final int ic_launcher = 0x7f0d0018;

  public static final int ic_launcher_round = 0x7f0d0019;

  public static final int ic_load = 0x7f0d001a;

  public static final int ic_menu_more = 0x7f0d001b;

  public static final int ic_pulltorefresh_arrow = 0x7f0d001c;

  public static final int ic_pulltorefresh_arrow_up = 0x7f0d001d;

  public static final int ic_success = 0x7f0d001e;

  public static final int ic_tip_fail = 0x7f0d001f;

  public static final int ic_warning = 0x7f0d0020;

  public static final int icon_add_new_black = 0x7f0d0021;

  /**
   * icon_ar sorts before icon_ar_all because a name that is a prefix of another comes first,
   * giving 0x22 then 0x23. The icon_ar family fills twelve consecutive entries, 0x22 through 0x2d.
   */
  public static final int icon_ar = 0x7f0d0022;

  public static final int icon_ar_all = 0x7f0d0023;

  public static final int icon_ar_baojian = 0x7f0d0024;

  public static final int icon_ar_food = 0x7f0d0025;

  public static final int icon_ar_hospital = 0x7f0d0026;

  public static final int icon_ar_jiaoyu = 0x7f0d0027;

  public static final int icon_ar_jingdian = 0x7f0d0028;

  public static final int icon_ar_jinrong = 0x7f0d0029;

  public static final int icon_ar_keyun = 0x7f0d002a;

  public static final int icon_ar_luxingshe = 0x7f0d002b;

  public static final int icon_ar_medicine = 0x7f0d002c;

  public static final int icon_ar_zhufang = 0x7f0d002d;

  public static final int icon_arrow_dianxinganli = 0x7f0d002e;

  public static final int icon_arrow_down_me = 0x7f0d002f;

  public static final int icon_arrow_lianhejiangcheng = 0x7f0d0030;

  /**
   * icon_arrow_right1 (0x31) sorts before icon_arrow_right_me (0x32) because the character '1'
   * (0x31) has a lower code than '_' (0x5f).
   */
  public static final int icon_arrow_right1 = 0x7f0d0031;

  public static final int icon_arrow_right_me = 0x7f0d0032;

  public static final int icon_arrow_right_next = 0x7f0d0033;

  public static final int icon_arrow_right_white = 0x7f0d0034;

  public static final int icon_arrow_zhengcefagui = 0x7f0d0035;

  public static final int icon_arrow_zhuanxiangzhili = 0x7f0d0036;

  public static final int icon_bar_back = 0x7f0d0037;

  public static final int icon_bar_menu = 0x7f0d0038;

  public static final int icon_bg_dianxinganli = 0x7f0d0039;

  public static final int icon_bg_lianhejiangcheng = 0x7f0d003a;

  public static final int icon_bg_zhengchefagui = 0x7f0d003b;

  public static final int icon_bg_zhuanxiangzhili = 0x7f0d003c;

  public static final int icon_browser_back = 0x7f0d003d;

  public static final int icon_browser_close = 0x7f0d003e;

  public static final int icon_browser_more = 0x7f0d003f;

  public static final int icon_browser_refresh = 0x7f0d0040;

  public static final int icon_chalaolai = 0x7f0d0041;

  public static final int icon_close = 0x7f0d0042;

  public static final int icon_default_face_color = 0x7f0d0043;

  public static final int icon_default_nopic = 0x7f0d0044;

  public static final int icon_file = 0x7f0d0045;

  public static final int icon_filter_gray = 0x7f0d0046;

  public static final int icon_fuwujigou_beianchaxun = 0x7f0d0047;

  public static final int icon_geren_renzheng = 0x7f0d0048;

  public static final int icon_guanxiwang = 0x7f0d0049;

  public static final int icon_henan_logo = 0x7f0d004a;

  public static final int icon_henan_logo_red = 0x7f0d004b;

  public static final int icon_home_arrow_right = 0x7f0d004c;

  public static final int icon_home_business1 = 0x7f0d004d;

  public static final int icon_home_deadbeat1 = 0x7f0d004e;

  public static final int icon_home_dining1 = 0x7f0d004f;

  public static final int icon_home_item_case = 0x7f0d0050;

  public static final int icon_home_item_integrity = 0x7f0d0051;

  public static final int icon_home_item_policy = 0x7f0d0052;

  public static final int icon_home_item_red_black = 0x7f0d0053;

  public static final int icon_home_medicine1 = 0x7f0d0054;

  public static final int icon_home_search = 0x7f0d0055;

  /**
   * Tab icons come in _actived and _normal variants. Since 'a' precedes 'n', the active variant
   * always holds the lower index of its pair: 0x56 against 0x57 here, 0x7c against 0x7d for the me
   * tab, and 0xce against 0xcf for the work tab.
   */
  public static final int icon_home_tab_actived = 0x7f0d0056;

  public static final int icon_home_tab_normal = 0x7f0d0057;

  public static final int icon_home_viewpager_next = 0x7f0d0058;

  public static final int icon_lian_he_jiangcheng = 0x7f0d0059;

  public static final int icon_login_admin = 0x7f0d005a;

  public static final int icon_login_admin_user = 0x7f0d005b;

  public static final int icon_login_arrow_down = 0x7f0d005c;

  public static final int icon_login_bg = 0x7f0d005d;

  public static final int icon_login_face = 0x7f0d005e;

  public static final int icon_login_message = 0x7f0d005f;

  public static final int icon_login_message_code = 0x7f0d0060;

  public static final int icon_login_message_pwd = 0x7f0d0061;

  public static final int icon_login_password = 0x7f0d0062;

  public static final int icon_login_phone = 0x7f0d0063;

  public static final int icon_login_pwd = 0x7f0d0064;

  public static final int icon_login_register = 0x7f0d0065;

  public static final int icon_login_send_message = 0x7f0d0066;

  public static final int icon_login_start_register = 0x7f0d0067;

  public static final int icon_login_use_face = 0x7f0d0068;

  public static final int icon_login_user = 0x7f0d0069;

  public static final int icon_login_username = 0x7f0d006a;

  public static final int icon_logo = 0x7f0d006b;

  /**
   * The icon_map_ entries run from 0x6c to 0x72. end_point comes before the marker names and
   * start_point comes after them, purely from alphabetical order.
   */
  public static final int icon_map_end_point = 0x7f0d006c;

  public static final int icon_map_marker_black = 0x7f0d006d;

  public static final int icon_map_marker_blue = 0x7f0d006e;

  public static final int icon_map_marker_red = 0x7f0d006f;

  public static final int icon_map_marker_yellow = 0x7f0d0070;

  public static final int icon_map_marker_zhengchang = 0x7f0d0071;

  public static final int icon_map_start_point = 0x7f0d0072;

  public static final int icon_me_bad_info_point = 0x7f0d0073;

  public static final int icon_me_download = 0x7f0d0074;

  public static final int icon_me_fenxiang = 0x7f0d0075;

  public static final int icon_me_good_info_point = 0x7f0d0076;

  public static final int icon_me_guanyuwomen = 0x7f0d0077;

  public static final int icon_me_jiancegengxin = 0x7f0d0078;

  public static final int icon_me_next = 0x7f0d0079;

  public static final int icon_me_qinglihuancun = 0x7f0d007a;

  public static final int icon_me_qiyexinyongfen = 0x7f0d007b;

  public static final int icon_me_tab_actived = 0x7f0d007c;

  public static final int icon_me_tab_normal = 0x7f0d007d;

  public static final int icon_me_xinxishangbao = 0x7f0d007e;

  public static final int icon_me_xinyongbaogaoxiazai = 0x7f0d007f;

  public static final int icon_me_xiugaimima = 0x7f0d0080;

  public static final int icon_me_yijianfankui = 0x7f0d0081;

  public static final int icon_me_yiyishensu = 0x7f0d0082;

  public static final int icon_my_qrcode = 0x7f0d0083;

  public static final int icon_news_read = 0x7f0d0084;

  public static final int icon_news_unread = 0x7f0d0085;

  public static final int icon_no_login = 0x7f0d0086;

  public static final int icon_process_chenggong = 0x7f0d0087;

  public static final int icon_process_shibai = 0x7f0d0088;

  public static final int icon_qiye_renzheng = 0x7f0d0089;

  public static final int icon_qrcode = 0x7f0d008a;

  public static final int icon_red_bitian = 0x7f0d008b;

  /**
   * icon_redblack_black (0x8c) comes before icon_redblack_red (0x8d). The IDs carry no colour
   * information, so code choosing between them by a flag has to map each case to its own constant.
   */
  public static final int icon_redblack_black = 0x7f0d008c;

  public static final int icon_redblack_red = 0x7f0d008d;

  public static final int icon_refresh_blue = 0x7f0d008e;

  public static final int icon_refresh_white = 0x7f0d008f;

  public static final int icon_relationship = 0x7f0d0090;

  public static final int icon_route_bus_small = 0x7f0d0091;

  public static final int icon_route_car_small = 0x7f0d0092;

  public static final int icon_route_walk_small = 0x7f0d0093;

  public static final int icon_scan_ar = 0x7f0d0094;

  public static final int icon_scan_qrcode = 0x7f0d0095;

  public static final int icon_search_ligthblue = 0x7f0d0096;

  public static final int icon_service_all = 0x7f0d0097;

  /**
   * icon_service_all2 follows icon_service_all at 0x98 because the shorter prefix sorts first. The
   * same rule orders the numbered variants below, for example baojian, baojian2 and baojian3 at
   * 0x99, 0x9a and 0x9b.
   */
  public static final int icon_service_all2 = 0x7f0d0098;

  public static final int icon_service_baojian = 0x7f0d0099;

  public static final int icon_service_baojian2 = 0x7f0d009a;

  public static final int icon_service_baojian3 = 0x7f0d009b;

  public static final int icon_service_food = 0x7f0d009c;

  public static final int icon_service_food2 = 0x7f0d009d;

  public static final int icon_service_food3 = 0x7f0d009e;

  public static final int icon_service_gengduo2 = 0x7f0d009f;

  public static final int icon_service_history = 0x7f0d00a0;

  public static final int icon_service_hospital = 0x7f0d00a1;

  public static final int icon_service_hospital2 = 0x7f0d00a2;

  public static final int icon_service_hospital3 = 0x7f0d00a3;

  public static final int icon_service_jiaoyu = 0x7f0d00a4;

  public static final int icon_service_jiaoyu2 = 0x7f0d00a5;

  public static final int icon_service_jiaoyu3 = 0x7f0d00a6;

  public static final int icon_service_jingdian = 0x7f0d00a7;

  public static final int icon_service_jingdian2 = 0x7f0d00a8;

  public static final int icon_service_jinrong = 0x7f0d00a9;

  public static final int icon_service_jinrong2 = 0x7f0d00aa;

  public static final int icon_service_jinrong3 = 0x7f0d00ab;

  public static final int icon_service_jiudian = 0x7f0d00ac;

  public static final int icon_service_jiudian2 = 0x7f0d00ad;

  public static final int icon_service_keyun = 0x7f0d00ae;

  public static final int icon_service_keyun2 = 0x7f0d00af;

  public static final int icon_service_keyun3 = 0x7f0d00b0;

  public static final int icon_service_luxingshe = 0x7f0d00b1;

  public static final int icon_service_luxingshe2 = 0x7f0d00b2;

  public static final int icon_service_lvyou3 = 0x7f0d00b3;

  public static final int icon_service_medicine = 0x7f0d00b4;

  public static final int icon_service_medicine2 = 0x7f0d00b5;

  public static final int icon_service_medicine3 = 0x7f0d00b6;

  public static final int icon_service_more = 0x7f0d00b7;

  public static final int icon_service_tab_actived = 0x7f0d00b8;

  public static final int icon_service_tab_normal = 0x7f0d00b9;

  public static final int icon_service_xinzeng3 = 0x7f0d00ba;

  public static final int icon_service_yule3 = 0x7f0d00bb;

  public static final int icon_service_zhufang = 0x7f0d00bc;

  public static final int icon_service_zhufang2 = 0x7f0d00bd;

  public static final int icon_service_zhufang3 = 0x7f0d00be;

  public static final int icon_top_bar_touying = 0x7f0d00bf;

  public static final int icon_user_address = 0x7f0d00c0;

  public static final int icon_user_face = 0x7f0d00c1;

  public static final int icon_user_idcard = 0x7f0d00c2;

  public static final int icon_user_name = 0x7f0d00c3;

  public static final int icon_user_phone = 0x7f0d00c4;

  public static final int icon_user_sex = 0x7f0d00c5;

  public static final int icon_user_sign = 0x7f0d00c6;

  public static final int icon_work_credit_repair = 0x7f0d00c7;

  public static final int icon_work_credit_report_download = 0x7f0d00c8;

  public static final int icon_work_data_census = 0x7f0d00c9;

  public static final int icon_work_dissent_appeal = 0x7f0d00ca;

  public static final int icon_work_dissent_process = 0x7f0d00cb;

  public static final int icon_work_info_report = 0x7f0d00cc;

  public static final int icon_work_more = 0x7f0d00cd;

  public static final int icon_work_tab_actived = 0x7f0d00ce;

  public static final int icon_work_tab_normal = 0x7f0d00cf;

  public static final int icon_work_trends = 0x7f0d00d0;

  public static final int icon_xinxishangbao = 0x7f0d00d1;

  public static final int icon_xinyongbaogaoxiazai = 0x7f0d00d2;

  public static final int icon_xinyongfen_mingxi = 0x7f0d00d3;

  public static final int icon_xinyongfen_xiangqing = 0x7f0d00d4;

  public static final int icon_xinyongxiufu = 0x7f0d00d5;

  public static final int icon_xinyongxiufu_shenhe = 0x7f0d00d6;

  public static final int icon_xinyongxiufu_shenqing = 0x7f0d00d7;

  public static final int icon_yiyi_chuli = 0x7f0d00d8;

  public static final int icon_yiyi_shenhe = 0x7f0d00d9;

  public static final int icon_yiyishensu = 0x7f0d00da;

  public static final int icon_zhongdian_anquanshengchan = 0x7f0d00db;

  public static final int icon_zhongdian_cisanjuanzhu = 0x7f0d00dc;

  public static final int icon_zhongdian_shixinren = 0x7f0d00dd;

  public static final int icon_zhongdian_tuoqiangongzi = 0x7f0d00de;

  public static final int icon_zhuanxiang_zhi_li = 0x7f0d00df;

  /**
   * Names without the icon_ prefix resume here after the icon_ block ends at 0xdf, since "in"
   * sorts after "ic". horizontal_line_1px sits before that block for the same reason.
   */
  public static final int introduce_index_bg_normal = 0x7f0d00e0;

  public static final int introduce_index_bg_select = 0x7f0d00e1;

  public static final int introduce_one_bg = 0x7f0d00e2;

  public static final int introduce_two_bg = 0x7f0d00e3;

  public static final int loading = 0x7f0d00e4;

  public static final int login_bg = 0x7f0d00e5;

  public static final int main_bg = 0x7f0d00e6;

  public static final int me_bad_info_bg = 0x7f0d00e7;

  public static final int me_good_info_bg = 0x7f0d00e8;

  public static final int qr_ic_load = 0x7f0d00e9;

  public static final int rotate_view_gb = 0x7f0d00ea;

  public static final int search_icon = 0x7f0d00eb;

  public static final int section_black = 0x7f0d00ec;

  public static final int section_red = 0x7f0d00ed;

  public static final int widget_default_face = 0x7f0d00ee;

  public static final int work_top_bg = 0x7f0d00ef;

  /**
   * Last entry, index 0x00f0 (240), so this type holds 241 IDs with no gaps. 0x7f0d00f0 + 1 lies
   * past the end of the table and is not an image ID.
   */
  public static final int xinyongxiufuliuchengtu = 0x7f0d00f0;

  /**
   * Blocks instantiation; every member is static, so an instance would hold nothing.
   */
  private R$mipmap() {
  }
}
