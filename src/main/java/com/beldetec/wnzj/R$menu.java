package com.beldetec.wnzj;

/**
 * Menu resource IDs, type byte 0x0d. Nine entries, numbered 0 to 8 in name order.
 */
public final class R$menu {
    public static int bizhi = 0x7f0d0000;
    public static int cw_feedback_list = 0x7f0d0001;
    public static int daoshu = 0x7f0d0002;
    public static int dongtai = 0x7f0d0003;
    public static int image_select = 0x7f0d0004;
    public static int jibu = 0x7f0d0005;
    public static int main_bottom_nav = 0x7f0d0006;
    public static int shizhong = 0x7f0d0007;
    public static int xiangce = 0x7f0d0008;

    private R$menu() {
    }
}
