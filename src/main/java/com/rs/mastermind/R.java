package com.rs.mastermind;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int ic_WeChat_Pay=0x7f020001;
        public static final int ic_lotus=0x7f020002;
        public static final int ic_lotus1=0x7f020003;
        public static final int ic_lotus_splash=0x7f020004;
        public static final int ic_menu_Refurbish=0x7f020005;
        public static final int ic_menu_about=0x7f020006;
        public static final int ic_menu_help=0x7f020007;
        public static final int ic_true=0x7f020008;
        public static final int round_blue=0x7f020009;
        public static final int round_cyan=0x7f02000a;
        public static final int round_gray=0x7f02000b;
        public static final int round_green=0x7f02000c;
        public static final int round_orange=0x7f02000d;
        public static final int round_purple=0x7f02000e;
        public static final int round_red=0x7f02000f;
        public static final int round_white=0x7f020010;
        public static final int round_yellow=0x7f020011;
    }
    public static final class id {
        public static final int colorButton1=0x7f050001;
        public static final int colorButton2=0x7f050002;
        public static final int colorButton3=0x7f050003;
        public static final int colorButton4=0x7f050004;
        public static final int imageView=0x7f050000;
        public static final int mainButtonS1=0x7f050006;
        public static final int mainButtonS10=0x7f050011;
        public static final int mainButtonS11=0x7f050012;
        public static final int mainButtonS12=0x7f050013;
        public static final int mainButtonS13=0x7f050015;
        public static final int mainButtonS14=0x7f050016;
        public static final int mainButtonS15=0x7f050017;
        public static final int mainButtonS16=0x7f050018;
        public static final int mainButtonS17=0x7f05001a;
        public static final int mainButtonS18=0x7f05001b;
        public static final int mainButtonS19=0x7f05001c;
        public static final int mainButtonS2=0x7f050007;
        public static final int mainButtonS20=0x7f05001d;
        public static final int mainButtonS21=0x7f05001f;
        public static final int mainButtonS22=0x7f050020;
        public static final int mainButtonS23=0x7f050021;
        public static final int mainButtonS24=0x7f050022;
        public static final int mainButtonS25=0x7f050024;
        public static final int mainButtonS26=0x7f050025;
        public static final int mainButtonS27=0x7f050026;
        public static final int mainButtonS28=0x7f050027;
        public static final int mainButtonS29=0x7f050029;
        public static final int mainButtonS3=0x7f050008;
        public static final int mainButtonS30=0x7f05002a;
        public static final int mainButtonS31=0x7f05002b;
        public static final int mainButtonS32=0x7f05002c;
        public static final int mainButtonS33=0x7f05002e;
        public static final int mainButtonS34=0x7f05002f;
        public static final int mainButtonS35=0x7f050030;
        public static final int mainButtonS36=0x7f050031;
        public static final int mainButtonS4=0x7f050009;
        public static final int mainButtonS5=0x7f05000b;
        public static final int mainButtonS6=0x7f05000c;
        public static final int mainButtonS7=0x7f05000d;
        public static final int mainButtonS8=0x7f05000e;
        public static final int mainButtonS9=0x7f050010;
        public static final int mainButtonTrue=0x7f05000a;
        public static final int mainTextViewT1=0x7f05000f;
        public static final int mainTextViewT2=0x7f050014;
        public static final int mainTextViewT3=0x7f050019;
        public static final int mainTextViewT4=0x7f05001e;
        public static final int mainTextViewT5=0x7f050023;
        public static final int mainTextViewT6=0x7f050028;
        public static final int mainTextViewT7=0x7f05002d;
        public static final int mainTextViewT8=0x7f050032;
        public static final int txttime=0x7f050005;
    }
    public static final class layout {
        public static final int WeChat_Pay=0x7f030000;
        public static final int color=0x7f030001;
        public static final int main=0x7f030002;
        public static final int splash=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
    }
    public static final class style {
        public static final int AppTheme=0x7f070004;
        public static final int layout_full=0x7f070000;
        public static final int layout_horizontal=0x7f070002;
        public static final int layout_vertical=0x7f070003;
        public static final int layout_wrap=0x7f070001;
    }
}
