package com.ZenveVan.GoogleTranslator;

/**
 * Generated view ids; MainActivity looks up the translation page, both language lists, the input
 * and result boxes, and the play button by these names.
 */
public final class R$id {
    public static final int help_btn_Download=0x7f0a000b;
    public static final int help_btn_SetVoice=0x7f0a000c;
    public static final int lst_Attention=0x7f0a0000;
    public static final int lst_tvContent=0x7f0a0001;
    public static final int lst_tvExplain=0x7f0a0002;
    public static final int menu1=0x7f0a0004;
    public static final int menu2=0x7f0a0005;
    public static final int menu3=0x7f0a0006;
    public static final int menu4=0x7f0a0007;
    public static final int menu_zhu=0x7f0a0003;
    public static final int page_help=0x7f0a000a;
    public static final int page_practice=0x7f0a0009;
    public static final int page_translation=0x7f0a0008;
    public static final int prac_GridView=0x7f0a000e;
    public static final int prac_ItemImage=0x7f0a002d;
    public static final int prac_ItemText=0x7f0a002e;
    public static final int prac_Title=0x7f0a000d;
    public static final int tran_FocusView=0x7f0a0014;
    public static final int tran_ScrollView=0x7f0a0018;
    public static final int tran_Static_Page=0x7f0a0029;
    public static final int tran_btn_SwapBtn=0x7f0a0011;
    public static final int tran_cover_imginput=0x7f0a002c;
    public static final int tran_cover_imgout=0x7f0a0028;
    public static final int tran_example=0x7f0a0024;
    public static final int tran_input_EditText=0x7f0a0016;
    public static final int tran_input_InputVoiceBtn=0x7f0a0015;
    public static final int tran_input_Page=0x7f0a0013;
    public static final int tran_input_SendBtn=0x7f0a0017;
    public static final int tran_lang_Page=0x7f0a000f;
    public static final int tran_lang_SourceList=0x7f0a0010;
    public static final int tran_lang_TargetList=0x7f0a0012;
    public static final int tran_result_Clear=0x7f0a001e;
    public static final int tran_result_Copy=0x7f0a001c;
    public static final int tran_result_EditText=0x7f0a001f;
    public static final int tran_result_LocalPlayBtn=0x7f0a0022;
    public static final int tran_result_NetPlayBtn=0x7f0a0020;
    public static final int tran_result_Page=0x7f0a001a;
    public static final int tran_result_Paste=0x7f0a001d;
    public static final int tran_result_StaticTitle=0x7f0a002a;
    public static final int tran_result_SwapTextBtn=0x7f0a0021;
    public static final int tran_result_TextEditBtn_page=0x7f0a001b;
    public static final int tran_result_Title=0x7f0a0019;
    public static final int tran_word=0x7f0a0023;
    public static final int tran_word_ListView=0x7f0a0027;
    public static final int tran_word_Page=0x7f0a0026;
    public static final int tran_word_StaticTitle=0x7f0a002b;
    public static final int tran_word_Title=0x7f0a0025;
    public static final int umeng_common_app=0x7f0a002f;
    public static final int umeng_common_appIcon=0x7f0a0030;
    public static final int umeng_common_description=0x7f0a0037;
    public static final int umeng_common_notification=0x7f0a0035;
    public static final int umeng_common_notification_controller=0x7f0a0032;
    public static final int umeng_common_progress_bar=0x7f0a0038;
    public static final int umeng_common_progress_text=0x7f0a0031;
    public static final int umeng_common_rich_notification_cancel=0x7f0a0034;
    public static final int umeng_common_rich_notification_continue=0x7f0a0033;
    public static final int umeng_common_title=0x7f0a0036;
    public static final int umeng_update_content=0x7f0a003a;
    public static final int umeng_update_id_cancel=0x7f0a003c;
    public static final int umeng_update_id_ok=0x7f0a003b;
    public static final int umeng_update_wifi_indicator=0x7f0a0039;
}
