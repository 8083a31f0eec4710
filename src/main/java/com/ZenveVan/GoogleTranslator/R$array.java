package com.ZenveVan.GoogleTranslator;

/**
 * Generated resource ids; values change when resources change, so refer to them by name only.
 */
public final class R$array {
    public static final int page_set_autoPlay_entries_Show=0x7f070001;
    public static final int page_set_autoPlay_entries_Values=0x7f070002;
    public static final int page_set_inputLine_entries_Show=0x7f070003;
    public static final int page_set_inputLine_entries_Values=0x7f070004;
    public static final int page_set_resultLine_entries_Show=0x7f070005;
    public static final int page_set_resultLine_entries_Values=0x7f070006;
    public static final int tran_lang_LangArrayList=0x7f070007;
    public static final int tran_lang_LangArrayTitle=0x7f070008;
    public static final int tts_download_EngineList=0x7f070000;
}
