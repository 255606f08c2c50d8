package com.evvemex;

public final class R {

  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f0700fa;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f0700fb;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f0700fc;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f0700fd;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f0700fe;
    public static int rn_edit_text_material = 0x7f070112;
    public static int src_assets_ = 0x7f070115;
    public static int src_assets_111 = 0x7f070116;
    public static int src_assets_12 = 0x7f070117;
    public static int src_assets_21 = 0x7f070118;
    public static int src_assets_22 = 0x7f070119;
    public static int src_assets_31 = 0x7f07011a;
    public static int src_assets_32 = 0x7f07011b;
    public static int src_assets_arrowrightsline = 0x7f07011c;
    public static int src_assets_background = 0x7f07011d;
    public static int src_assets_background2 = 0x7f07011e;
    public static int src_assets_bj = 0x7f07011f;
    public static int src_assets_delete = 0x7f070120;
    public static int src_assets_dhk = 0x7f070121;
    public static int src_assets_edit = 0x7f070122;
    public static int src_assets_email = 0x7f070123;
    public static int src_assets_fz = 0x7f070124;
    public static int src_assets_go = 0x7f070125;
    public static int src_assets_home_1 = 0x7f070126;
    public static int src_assets_home_2 = 0x7f070127;
    public static int src_assets_home_top = 0x7f070128;
    public static int src_assets_homebg = 0x7f070129;
    public static int src_assets_icon_laba = 0x7f07012a;
    public static int src_assets_list1 = 0x7f07012b;
    public static int src_assets_list2 = 0x7f07012c;
    public static int src_assets_list3 = 0x7f07012d;
    public static int src_assets_list4 = 0x7f07012e;
    public static int src_assets_login2 = 0x7f07012f;
    public static int src_assets_logo = 0x7f070130;
    public static int src_assets_my1 = 0x7f070131;
    public static int src_assets_my2 = 0x7f070132;
    public static int src_assets_my_1 = 0x7f070133;
    public static int src_assets_my_2 = 0x7f070134;
    public static int src_assets_phone = 0x7f070135;
    public static int src_assets_qr = 0x7f070136;
    public static int src_assets_qr3 = 0x7f070137;
    public static int src_assets_qx1 = 0x7f070138;
    public static int src_assets_qx2 = 0x7f070139;
    public static int src_assets_qx3 = 0x7f07013a;
    public static int src_assets_qx4 = 0x7f07013b;
    public static int src_assets_sfz = 0x7f07013c;
    public static int src_assets_sfz11 = 0x7f07013d;
    public static int src_assets_sfz22 = 0x7f07013e;
    public static int src_assets_sx2 = 0x7f07013f;
    public static int src_assets_sxicon = 0x7f070140;
    public static int src_assets_textbg = 0x7f070141;
    public static int src_assets_time = 0x7f070142;
    public static int src_assets_tx = 0x7f070143;
    public static int src_assets_txl = 0x7f070144;
    public static int src_assets_u = 0x7f070145;
    public static int src_assets_w = 0x7f070146;
    public static int src_assets_x = 0x7f070147;
    public static int src_assets_yq = 0x7f070148;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f090043;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_round = 0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f10001d;
    public static int gcm_defaultSenderId = 0x7f100063;
    public static int google_api_key = 0x7f100064;
    public static int google_app_id = 0x7f100065;
    public static int google_crash_reporting_api_key = 0x7f100066;
    public static int google_storage_bucket = 0x7f100067;
    public static int project_id = 0x7f100101;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f11000d;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f130004;
  }
}
