package com.valvanex.flashlight;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int b1=0x7f020000;
        public static final int b2=0x7f020001;
        public static final int b3=0x7f020002;
        public static final int b4=0x7f020003;
        public static final int bar=0x7f020004;
        public static final int bg2=0x7f020005;
        public static final int btn_switch_off=0x7f020006;
        public static final int btn_switch_on=0x7f020007;
        public static final int campe=0x7f020008;
        public static final int circelahap_tc=0x7f020009;
        public static final int dialogcornerbottom=0x7f02000a;
        public static final int dialogcurveup_progressbar=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int nametitle=0x7f02000d;
        public static final int newdot=0x7f02000e;
        public static final int offff=0x7f02000f;
        public static final int onnn=0x7f020010;
        public static final int patt2=0x7f020011;
        public static final int patti=0x7f020012;
        public static final int progress_drawable=0x7f020013;
        public static final int radial_background=0x7f020014;
        public static final int smallbgn=0x7f020015;
        public static final int thumb=0x7f020016;
        public static final int thumb_drawable=0x7f020017;
    }
    public static final class id {
        public static final int adViewtop=0x7f030000;
        public static final int bak=0x7f030001;
        public static final int bkgrnd=0x7f030002;
        public static final int bkgrnd1=0x7f030003;
        public static final int bkgrnd2=0x7f030004;
        public static final int botom=0x7f030005;
        public static final int bpp=0x7f030006;
        public static final int btc=0x7f030007;
        public static final int btnSwitch=0x7f030008;
        public static final int cdp=0x7f030009;
        public static final int changecolor=0x7f03000a;
        public static final int colorbutton=0x7f03000b;
        public static final int cur=0x7f03000c;
        public static final int dergwsetsgdstop_area2=0x7f03000d;
        public static final int eccessbutton=0x7f03000e;
        public static final int exittext=0x7f03000f;
        public static final int flag=0x7f030010;
        public static final int imageView1=0x7f030011;
        public static final int imageView12=0x7f030012;
        public static final int imageVwiew1=0x7f030013;
        public static final int mainlayout2=0x7f030014;
        public static final int marzine=0x7f030015;
        public static final int menu_settings=0x7f030016;
        public static final int multiop=0x7f030017;
        public static final int one=0x7f030018;
        public static final int optionbutton=0x7f030019;
        public static final int policebtn=0x7f03001a;
        public static final int pp=0x7f03001b;
        public static final int relativeLayout1=0x7f03001c;
        public static final int relativeLayout13=0x7f03001d;
        public static final int screenSwitch=0x7f03001e;
        public static final int screenbtn=0x7f03001f;
        public static final int setid=0x7f030020;
        public static final int setid1=0x7f030021;
        public static final int slider=0x7f030022;
        public static final int soundonoff=0x7f030023;
        public static final int stropbutton=0x7f030024;
        public static final int t5747op_area2=0x7f030025;
        public static final int tc=0x7f030026;
        public static final int textView1=0x7f030027;
        public static final int textView2=0x7f030028;
        public static final int textView3=0x7f030029;
        public static final int textView344=0x7f03002a;
        public static final int textViewdown=0x7f03002b;
        public static final int top_area=0x7f03002c;
        public static final int top_area2=0x7f03002d;
        public static final int top_area3=0x7f03002e;
        public static final int top_lefgytr657hjt_area222=0x7f03002f;
        public static final int top_left_area=0x7f030030;
        public static final int top_left_area2=0x7f030031;
        public static final int top_left_area222=0x7f030032;
        public static final int topds_area=0x7f030033;
        public static final int topfwf_area2=0x7f030034;
        public static final int two=0x7f030035;
        public static final int txt=0x7f030036;
        public static final int uperlayou=0x7f030037;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
    }
    public static final class layout {
        public static final int activity_main=0x7f050000;
        public static final int blinking=0x7f050001;
        public static final int breakinalertpermationdialog=0x7f050002;
        public static final int flashlight=0x7f050003;
        public static final int listview_layout=0x7f050004;
        public static final int screenlight=0x7f050005;
        public static final int swipecolor=0x7f050006;
        public static final int terme_and_condation=0x7f050007;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
        public static final int tc=0x7f060001;
    }
    public static final class raw {
        public static final int off=0x7f070000;
        public static final int on=0x7f070001;
    }
    public static final class string {
        public static final int GOTOSETTINGS=0x7f080000;
        public static final int addmoveFullID=0x7f080001;
        public static final int allow=0x7f080002;
        /**  Name of the app 
         */
        public static final int app_name=0x7f080003;
        /**  BANNER ID 
         */
        public static final int banner_ad_unit_id=0x7f080004;
        public static final int common_google_play_services_unknown_issue=0x7f080005;
        public static final int eula=0x7f080006;
        public static final int hello_world=0x7f080007;
        public static final int menu_settings=0x7f080008;
        public static final int p_break_dontask=0x7f080009;
        public static final int p_break_down=0x7f08000a;
        public static final int p_break_up=0x7f08000b;
        public static final int s1=0x7f08000c;
        public static final int s2=0x7f08000d;
        public static final int s3=0x7f08000e;
        public static final int s4=0x7f08000f;
        public static final int s5=0x7f080010;
        public static final int s6=0x7f080011;
        public static final int s7=0x7f080012;
        public static final int updates=0x7f080013;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int Theme_IAPTheme=0x7f090002;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.valvanex.flashlight.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.valvanex.flashlight.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.valvanex.flashlight.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
    };
}
