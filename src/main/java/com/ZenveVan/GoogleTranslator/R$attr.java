package com.ZenveVan.GoogleTranslator;

/**
 * No custom attributes are declared.
 */
public final class R$attr {
}
