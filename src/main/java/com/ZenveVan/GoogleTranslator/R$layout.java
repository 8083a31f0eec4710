package com.ZenveVan.GoogleTranslator;

/**
 * Generated layout ids for the main pages and the update dialog.
 */
public final class R$layout {
    public static final int add_item=0x7f030000;
    public static final int bottommenu=0x7f030001;
    public static final int main=0x7f030002;
    public static final int main_page_help=0x7f030003;
    public static final int main_page_practice=0x7f030004;
    public static final int main_page_translation=0x7f030005;
    public static final int practiceitem=0x7f030006;
    public static final int umeng_common_download_notification=0x7f030007;
    public static final int umeng_update_dialog=0x7f030008;
}
