package com.ZenveVan.GoogleTranslator;

/**
 * Generated drawable ids, including the welcome image and button state images.
 */
public final class R$drawable {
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
