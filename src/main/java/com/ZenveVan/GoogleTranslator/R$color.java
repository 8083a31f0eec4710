package com.ZenveVan.GoogleTranslator;

/**
 * Generated colour id.
 */
public final class R$color {
    public static final int perference_set_bg=0x7f080000;
}
