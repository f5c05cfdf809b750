package com.beldetec.wnzj;

/**
 * Mipmap resource IDs, type byte 0x0e, numbered in ASCII name order. 0x7f0e0034 is index 52, so
 * there are 53 entries. Each value is read through a non-final field rather than inlined.
 */
public final class R$mipmap {
    public static int all_back = 0x7f0e0000;
    public static int all_download = 0x7f0e0001;
    public static int all_image_error = 0x7f0e0002;
    public static int all_image_place = 0x7f0e0003;
    public static int bg_1 = 0x7f0e0004;
    /**
     * bg_10 sits between bg_1 and bg_2 because names compare as strings, not numbers: "bg_1" is a
     * prefix of "bg_10", and '0' precedes '2'. Adding bg_11 would shift the ID of bg_2 and every
     * later name.
     */
    public static int bg_10 = 0x7f0e0005;
    public static int bg_2 = 0x7f0e0006;
    public static int bg_3 = 0x7f0e0007;
    public static int bg_4 = 0x7f0e0008;
    public static int bg_5 = 0x7f0e0009;
    public static int bg_6 = 0x7f0e000a;
    public static int bg_7 = 0x7f0e000b;
    public static int bg_8 = 0x7f0e000c;
    public static int bg_9 = 0x7f0e000d;
    public static int bizhi_back = 0x7f0e000e;
    public static int cw_about_enter = 0x7f0e000f;
    public static int cw_back = 0x7f0e0010;
    public static int cw_feedback_list_empty = 0x7f0e0011;
    public static int cw_feedback_list_item_reply = 0x7f0e0012;
    public static int cw_feedback_photo = 0x7f0e0013;
    public static int daoshu_enter = 0x7f0e0014;
    public static int daoshu_item_bg_color_select = 0x7f0e0015;
    public static int daoshu_item_bg_select = 0x7f0e0016;
    public static int daoshu_item_text_color_select = 0x7f0e0017;
    public static int launcher = 0x7f0e0018;
    public static int live_loading = 0x7f0e0019;
    public static int live_loading_cancel = 0x7f0e001a;
    public static int main_er_checked = 0x7f0e001b;
    public static int main_er_normal = 0x7f0e001c;
    public static int main_home_checked = 0x7f0e001d;
    public static int main_home_jibu_1 = 0x7f0e001e;
    public static int main_home_jibu_2 = 0x7f0e001f;
    public static int main_home_normal = 0x7f0e0020;
    public static int main_home_shizhong_1 = 0x7f0e0021;
    public static int main_home_shizhong_2 = 0x7f0e0022;
    public static int main_home_xiangce_1 = 0x7f0e0023;
    public static int main_home_xiangce_2 = 0x7f0e0024;
    public static int main_home_xiangce_3 = 0x7f0e0025;
    public static int main_mine_about = 0x7f0e0026;
    public static int main_mine_banner = 0x7f0e0027;
    public static int main_mine_checked = 0x7f0e0028;
    public static int main_mine_clear = 0x7f0e0029;
    public static int main_mine_contact = 0x7f0e002a;
    public static int main_mine_feedback = 0x7f0e002b;
    public static int main_mine_header = 0x7f0e002c;
    public static int main_mine_normal = 0x7f0e002d;
    public static int main_mine_xieyi = 0x7f0e002e;
    public static int main_mine_yinsi = 0x7f0e002f;
    public static int native_ad_adapter_item_normal_menu = 0x7f0e0030;
    public static int native_ad_adapter_item_normal_view = 0x7f0e0031;
    public static int setting_enter = 0x7f0e0032;
    public static int xiangce_add = 0x7f0e0033;
    public static int xiangce_empty = 0x7f0e0034;

    /**
     * Private constructor: the class only holds static IDs and is never instantiated.
     */
    private R$mipmap() {
    }
}
