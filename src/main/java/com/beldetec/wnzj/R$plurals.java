package com.beldetec.wnzj;

/**
 * Plural resource IDs, type byte 0x0f, with four entries in name order.
 */
public final class R$plurals {
    public static int hiad_dismiss_dilaog = 0x7f0f0000;
    public static int hiad_no_prompt_in_days = 0x7f0f0001;
    public static int hiad_reward_countdown = 0x7f0f0002;
    public static int mtrl_badge_content_description = 0x7f0f0003;

    private R$plurals() {
    }
}
