package com.android.matchtrixdemo.build2.mainpackage;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int alphmox1=0x7f020000;
        public static final int alphmox15=0x7f020001;
        public static final int alphmox7=0x7f020002;
        public static final int alphred1=0x7f020003;
        public static final int alphred15=0x7f020004;
        public static final int alphred7=0x7f020005;
        public static final int backzone1=0x7f020006;
        public static final int backzone15=0x7f020007;
        public static final int backzone2=0x7f020008;
        public static final int backzone7=0x7f020009;
        public static final int gamezone1=0x7f02000a;
        public static final int gamezone15=0x7f02000b;
        public static final int gamezone2=0x7f02000c;
        public static final int gamezone7=0x7f02000d;
        public static final int helpscreen1=0x7f02000e;
        public static final int helpscreen15=0x7f02000f;
        public static final int helpscreen7=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int intro1=0x7f020012;
        public static final int intro13=0x7f020013;
        public static final int intro15=0x7f020014;
        public static final int intro2=0x7f020015;
        public static final int intro3=0x7f020016;
        public static final int intro5=0x7f020017;
        public static final int intro7=0x7f020018;
        public static final int krakan1=0x7f020019;
        public static final int krakan15=0x7f02001a;
        public static final int krakan7=0x7f02001b;
        public static final int matchbraun1=0x7f02001c;
        public static final int matchbraun15=0x7f02001d;
        public static final int matchbraun7=0x7f02001e;
        public static final int matches1=0x7f02001f;
        public static final int matches15=0x7f020020;
        public static final int matches7=0x7f020021;
        public static final int matchesgedreht1=0x7f020022;
        public static final int matchesgedreht15=0x7f020023;
        public static final int matchesgedreht7=0x7f020024;
        public static final int menu1=0x7f020025;
        public static final int menu13=0x7f020026;
        public static final int menu15=0x7f020027;
        public static final int menu2=0x7f020028;
        public static final int menu3=0x7f020029;
        public static final int menu5=0x7f02002a;
        public static final int menu7=0x7f02002b;
        public static final int menuzone1=0x7f02002c;
        public static final int menuzone15=0x7f02002d;
        public static final int menuzone2=0x7f02002e;
        public static final int menuzone7=0x7f02002f;
        public static final int ramka1=0x7f020030;
        public static final int ramka15=0x7f020031;
        public static final int ramka7=0x7f020032;
        public static final int ramkag1=0x7f020033;
        public static final int ramkag15=0x7f020034;
        public static final int ramkag7=0x7f020035;
        public static final int screen1=0x7f020036;
        public static final int screen13=0x7f020037;
        public static final int screen15=0x7f020038;
        public static final int screen2=0x7f020039;
        public static final int screen3=0x7f02003a;
        public static final int screen5=0x7f02003b;
        public static final int screen7=0x7f02003c;
        public static final int zahlenmox1=0x7f02003d;
        public static final int zahlenmox15=0x7f02003e;
        public static final int zahlenmox7=0x7f02003f;
        public static final int zahlenred1=0x7f020040;
        public static final int zahlenred15=0x7f020041;
        public static final int zahlenred7=0x7f020042;
    }
    public static final class id {
        public static final int lines=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int choose=0x7f040000;
        public static final int click=0x7f040001;
        public static final int level=0x7f040002;
        public static final int striking=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
