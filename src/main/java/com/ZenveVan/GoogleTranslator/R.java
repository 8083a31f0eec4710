package com.ZenveVan.GoogleTranslator;

public final class R {
    /**
     * Generated resource ids; values change when resources change, so refer to them by name only.
     */
    public static final class array {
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
    /**
     * No custom attributes are declared.
     */
    public static final class attr {
    }
    /**
     * Generated colour id.
     */
    public static final class color {
        public static final int perference_set_bg=0x7f080000;
    }
    /**
     * Generated drawable ids, including the welcome image and button state images.
     */
    public static final class drawable {
        public static final int bar_btn_normal=0x7f020000;
        public static final int bar_btn_pressed=0x7f020001;
        public static final int btn_bar=0x7f020002;
        public static final int btn_bg=0x7f020003;
        public static final int btn_normal=0x7f020004;
        public static final int btn_pressed=0x7f020005;
        public static final int btn_selected=0x7f020006;
        public static final int btn_send=0x7f020007;
        public static final int btn_speech=0x7f020008;
        public static final int btn_swap=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int inputbox_edit=0x7f02000b;
        public static final int lang_normal=0x7f02000c;
        public static final int lang_pressed=0x7f02000d;
        public static final int menu1=0x7f02000e;
        public static final int menu2=0x7f02000f;
        public static final int menu3=0x7f020010;
        public static final int menu4=0x7f020011;
        public static final int mm_edit_focused=0x7f020012;
        public static final int mm_edit_normal=0x7f020013;
        public static final int picture_frame=0x7f020014;
        public static final int popup_list=0x7f020015;
        public static final int send_btn_normal=0x7f020016;
        public static final int send_btn_pressed=0x7f020017;
        public static final int separator=0x7f020018;
        public static final int setengine=0x7f020019;
        public static final int setlang=0x7f02001a;
        public static final int speech_normal=0x7f02001b;
        public static final int speech_pressed=0x7f02001c;
        public static final int spinner_lang=0x7f02001d;
        public static final int swap_normal=0x7f02001e;
        public static final int swap_pressed=0x7f02001f;
        public static final int umeng_common_gradient_green=0x7f020020;
        public static final int umeng_common_gradient_orange=0x7f020021;
        public static final int umeng_common_gradient_red=0x7f020022;
        public static final int umeng_update_button_cancel_normal=0x7f020023;
        public static final int umeng_update_button_cancel_selector=0x7f020024;
        public static final int umeng_update_button_cancel_tap=0x7f020025;
        public static final int umeng_update_button_ok_normal=0x7f020026;
        public static final int umeng_update_button_ok_selector=0x7f020027;
        public static final int umeng_update_button_ok_tap=0x7f020028;
        public static final int umeng_update_dialog_bg=0x7f020029;
        public static final int umeng_update_title_bg=0x7f02002a;
        public static final int umeng_update_wifi_disable=0x7f02002b;
        public static final int welcome=0x7f02002c;
    }
    /**
     * Generated view ids; MainActivity looks up the translation page, both language lists, the input
     * and result boxes, and the play button by these names.
     */
    public static final class id {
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
    /**
     * Generated layout ids for the main pages and the update dialog.
     */
    public static final class layout {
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
    /**
     * Generated sound ids; the list is sorted by name, so pt10 comes before pt2, and code must not
     * assume the values follow the number in the name.
     */
    public static final class raw {
        public static final int begin=0x7f050000;
        public static final int end=0x7f050001;
        public static final int pt0=0x7f050002;
        public static final int pt1=0x7f050003;
        public static final int pt10=0x7f050004;
        public static final int pt11=0x7f050005;
        public static final int pt12=0x7f050006;
        public static final int pt13=0x7f050007;
        public static final int pt14=0x7f050008;
        public static final int pt15=0x7f050009;
        public static final int pt16=0x7f05000a;
        public static final int pt17=0x7f05000b;
        public static final int pt18=0x7f05000c;
        public static final int pt19=0x7f05000d;
        public static final int pt2=0x7f05000e;
        public static final int pt20=0x7f05000f;
        public static final int pt21=0x7f050010;
        public static final int pt22=0x7f050011;
        public static final int pt23=0x7f050012;
        public static final int pt24=0x7f050013;
        public static final int pt25=0x7f050014;
        public static final int pt26=0x7f050015;
        public static final int pt27=0x7f050016;
        public static final int pt28=0x7f050017;
        public static final int pt29=0x7f050018;
        public static final int pt3=0x7f050019;
        public static final int pt30=0x7f05001a;
        public static final int pt31=0x7f05001b;
        public static final int pt32=0x7f05001c;
        public static final int pt33=0x7f05001d;
        public static final int pt34=0x7f05001e;
        public static final int pt35=0x7f05001f;
        public static final int pt36=0x7f050020;
        public static final int pt37=0x7f050021;
        public static final int pt38=0x7f050022;
        public static final int pt39=0x7f050023;
        public static final int pt4=0x7f050024;
        public static final int pt40=0x7f050025;
        public static final int pt41=0x7f050026;
        public static final int pt42=0x7f050027;
        public static final int pt43=0x7f050028;
        public static final int pt44=0x7f050029;
        public static final int pt45=0x7f05002a;
        public static final int pt46=0x7f05002b;
        public static final int pt47=0x7f05002c;
        public static final int pt48=0x7f05002d;
        public static final int pt49=0x7f05002e;
        public static final int pt5=0x7f05002f;
        public static final int pt6=0x7f050030;
        public static final int pt7=0x7f050031;
        public static final int pt8=0x7f050032;
        public static final int pt9=0x7f050033;
    }
    /**
     * Generated string ids; the page_set keys and defaults are preference keys read by MainActivity,
     * and renaming them loses stored settings.
     */
    public static final class string {
        public static final int Net_CopyFailure=0x7f060001;
        public static final int Net_CopySuccess=0x7f060000;
        public static final int Net_NetError=0x7f060003;
        public static final int Net_NetUnopen=0x7f060005;
        public static final int Net_TranDecodeError=0x7f060004;
        public static final int Net_TranExampleConn=0x7f06000d;
        public static final int Net_TranExampleNoMore=0x7f060010;
        public static final int Net_TranExampleNotFound=0x7f06000f;
        public static final int Net_TranExampleTranEnd=0x7f06000e;
        public static final int Net_TranLatinChar=0x7f060007;
        public static final int Net_TranUnknWordType=0x7f060009;
        public static final int Net_TranWordTypeTitle=0x7f060008;
        public static final int Net_TranWordUseHigh=0x7f06000a;
        public static final int Net_TranWordUseLow=0x7f06000c;
        public static final int Net_TranWordUseMiddle=0x7f06000b;
        public static final int Net_UnablePlayNetVoice=0x7f060006;
        public static final int Net_UnknChar=0x7f060002;
        public static final int UMAppUpdate=0x7f06007a;
        public static final int UMBreak_Network=0x7f060072;
        public static final int UMDialog_InstallAPK=0x7f06007d;
        public static final int UMGprsCondition=0x7f060078;
        public static final int UMNewVersion=0x7f060074;
        public static final int UMNotNow=0x7f06007b;
        public static final int UMTargetSize=0x7f060077;
        public static final int UMToast_IsUpdating=0x7f06007c;
        public static final int UMUpdateContent=0x7f060075;
        public static final int UMUpdateNow=0x7f060079;
        public static final int UMUpdateSize=0x7f060076;
        public static final int UMUpdateTitle=0x7f060073;
        public static final int app_name=0x7f06005c;
        public static final int bottom_Help=0x7f060069;
        public static final int bottom_Home=0x7f060066;
        public static final int bottom_Practice=0x7f060067;
        public static final int bottom_Settings=0x7f060068;
        public static final int hello=0x7f06005b;
        public static final int help_author_Summary=0x7f06001d;
        public static final int help_author_Title=0x7f06001c;
        public static final int help_install_SetLang=0x7f060018;
        public static final int help_install_SetVoiceInfo=0x7f060019;
        public static final int help_install_Summary=0x7f060015;
        public static final int help_install_Title=0x7f060014;
        public static final int help_install_btn_Download=0x7f060016;
        public static final int help_install_btn_SetVoice=0x7f060017;
        public static final int help_name=0x7f060011;
        public static final int help_top_Summary=0x7f060013;
        public static final int help_top_Title=0x7f060012;
        public static final int help_voice_Summary=0x7f06001b;
        public static final int help_voice_Title=0x7f06001a;
        public static final int info_Cancel=0x7f06005f;
        public static final int info_ConnFail=0x7f060062;
        public static final int info_Exit=0x7f060060;
        public static final int info_ExitText=0x7f060061;
        public static final int info_ManyText=0x7f060064;
        public static final int info_NoText=0x7f060063;
        public static final int info_OK=0x7f06005e;
        public static final int info_Title=0x7f06005d;
        public static final int info_Update_Text=0x7f060065;
        public static final int page_set_Explanation=0x7f060042;
        public static final int page_set_Name=0x7f06002a;
        public static final int page_set_autoPlay_Key=0x7f06002c;
        public static final int page_set_autoPlay_Title=0x7f06002d;
        public static final int page_set_autoPlay_entries_Default=0x7f06002e;
        public static final int page_set_autoPlay_entries_Title=0x7f06002f;
        public static final int page_set_backMain_Key=0x7f060043;
        public static final int page_set_backMain_Title=0x7f060044;
        public static final int page_set_checkTts_Info=0x7f060041;
        public static final int page_set_checkTts_Key=0x7f06003f;
        public static final int page_set_checkTts_Title=0x7f060040;
        public static final int page_set_inputLine_Key=0x7f060030;
        public static final int page_set_inputLine_Title=0x7f060031;
        public static final int page_set_inputLine_entries_Default=0x7f060032;
        public static final int page_set_inputLine_entries_Title=0x7f060033;
        public static final int page_set_resultLine_Key=0x7f060034;
        public static final int page_set_resultLine_entries_Default=0x7f060036;
        public static final int page_set_resultLine_entries_Title=0x7f060037;
        public static final int page_set_resulttLine_Title=0x7f060035;
        public static final int page_set_startupSound_Info=0x7f06003e;
        public static final int page_set_startupSound_Key=0x7f06003c;
        public static final int page_set_startupSound_Title=0x7f06003d;
        public static final int page_set_talkTranslation_Info=0x7f06003b;
        public static final int page_set_talkTranslation_Key=0x7f060039;
        public static final int page_set_talkTranslation_Title=0x7f06003a;
        public static final int page_set_title_Translation=0x7f06002b;
        public static final int page_set_title_Voice=0x7f060038;
        public static final int prac_Consonant=0x7f060029;
        public static final int prac_DoubleVowels=0x7f060028;
        public static final int prac_SingleVowels=0x7f060027;
        public static final int prac_Title=0x7f060026;
        public static final int tran_Name=0x7f060045;
        public static final int tran_example_Title=0x7f060055;
        public static final int tran_example_btn_Copy=0x7f060058;
        public static final int tran_example_btn_Last=0x7f060056;
        public static final int tran_example_btn_Next=0x7f060057;
        public static final int tran_input_btn_Send=0x7f060047;
        public static final int tran_input_dialog_IniFailed=0x7f060046;
        public static final int tran_input_edit_InputHint=0x7f060048;
        public static final int tran_lang_SourceLang=0x7f060059;
        public static final int tran_lang_TargetLang=0x7f06005a;
        public static final int tran_result_Title=0x7f060049;
        public static final int tran_result_btn_Clear=0x7f06004f;
        public static final int tran_result_btn_Copy=0x7f06004d;
        public static final int tran_result_btn_LocalPlay=0x7f060053;
        public static final int tran_result_btn_NetPlay=0x7f060050;
        public static final int tran_result_btn_NetPlaySave=0x7f060051;
        public static final int tran_result_btn_Paste=0x7f06004e;
        public static final int tran_result_btn_SwapText=0x7f060052;
        public static final int tran_result_edit_ResultHint=0x7f06004a;
        public static final int tran_result_info_Conn=0x7f06004b;
        public static final int tran_result_info_PlayError=0x7f06004c;
        public static final int tran_word_Title=0x7f060054;
        public static final int tts_download_EngineTitle=0x7f060022;
        public static final int tts_download_InfoText1=0x7f060023;
        public static final int tts_download_InfoText2=0x7f060024;
        public static final int tts_info_GoSetFail=0x7f060025;
        public static final int tts_initial_Failure=0x7f06001e;
        public static final int tts_speak_ErrorInfo=0x7f06001f;
        public static final int tts_speak_Failure=0x7f060020;
        public static final int tts_initial_Success=0x7f060021;
        public static final int umeng_common_action_cancel=0x7f06006e;
        public static final int umeng_common_action_continue=0x7f06006d;
        public static final int umeng_common_action_info_exist=0x7f06006a;
        public static final int umeng_common_action_pause=0x7f06006c;
        public static final int umeng_common_download_failed=0x7f060071;
        public static final int umeng_common_download_notification_prefix=0x7f06006f;
        public static final int umeng_common_info_interrupt=0x7f06006b;
        public static final int umeng_common_network_break_alert=0x7f060070;
    }
    /**
     * Generated style id.
     */
    public static final class style {
        public static final int perference_set_activity=0x7f090000;
    }
    /**
     * Generated id of the settings preference screen.
     */
    public static final class xml {
        public static final int preference_page_set=0x7f040000;
    }
}
