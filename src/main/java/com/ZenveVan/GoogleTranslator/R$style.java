package com.ZenveVan.GoogleTranslator;

/**
 * Generated style id.
 */
public final class R$style {
    public static final int perference_set_activity=0x7f090000;
}
