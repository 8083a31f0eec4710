package com.ZenveVan.GoogleTranslator;

public final class R {
}
