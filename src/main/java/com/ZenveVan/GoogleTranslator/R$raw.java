package com.ZenveVan.GoogleTranslator;

/**
 * Generated sound ids; the list is sorted by name, so pt10 comes before pt2, and code must not
 * assume the values follow the number in the name.
 */
public final class R$raw {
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
