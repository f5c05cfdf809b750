package com.beldetec.wnzj;

/**
 * Raw resource ID, type byte 0x10. Its only entry is index 0.
 */
public final class R$raw {
    public static int zeus_keep_res_live = 0x7f100000;

    private R$raw() {
    }
}
