package com.ZenveVan.GoogleTranslator;

/**
 * Generated id of the settings preference screen.
 */
public final class R$xml {
    public static final int preference_page_set=0x7f040000;
}
