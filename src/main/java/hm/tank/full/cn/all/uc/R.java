package hm.tank.full.cn.all.uc;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int trans_black=0x7f040000;
    }
    public static final class drawable {
        public static final int btn_close=0x7f020000;
        public static final int dotline=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int iconuc=0x7f020003;
        public static final int uc=0x7f020004;
        public static final int ui_ad=0x7f020005;
    }
    public static final class id {
        public static final int back=0x7f060013;
        public static final int backgame=0x7f060002;
        public static final int btnAbout=0x7f060009;
        public static final int btnEnterPay=0x7f060004;
        public static final int btnEnterUserCenter=0x7f060006;
        public static final int btnExitSDK=0x7f060008;
        public static final int btnLogout=0x7f060007;
        public static final int btnwaEnterPay=0x7f060005;
        public static final int gameLoginBtn=0x7f06000a;
        public static final int image_ad=0x7f060014;
        public static final int image_close=0x7f060015;
        public static final int layoutGameContainer=0x7f060003;
        public static final int password=0x7f060018;
        public static final int pwa=0x7f060012;
        public static final int radio10=0x7f06000d;
        public static final int radio100=0x7f060011;
        public static final int radio20=0x7f06000e;
        public static final int radio30=0x7f06000f;
        public static final int radio50=0x7f060010;
        public static final int radio6=0x7f06000c;
        public static final int radioGroup1=0x7f06000b;
        public static final int textView1=0x7f060000;
        public static final int textView2=0x7f060001;
        public static final int tips=0x7f06001a;
        public static final int txt_password=0x7f060019;
        public static final int txt_username=0x7f060017;
        public static final int username=0x7f060016;
    }
    public static final class layout {
        public static final int aboutdemo=0x7f030000;
        public static final int game=0x7f030001;
        public static final int login=0x7f030002;
        public static final int paywithamount=0x7f030003;
        public static final int plugin_ads=0x7f030004;
        public static final int plugin_login=0x7f030005;
        public static final int splashscreen=0x7f030006;
    }
    public static final class string {
        public static final int UploadFailed=0x7f05003b;
        public static final int UploadSuccess=0x7f05003a;
        public static final int app_name=0x7f050015;
        public static final int cancel=0x7f05001b;
        public static final int cancel_login=0x7f05001f;
        public static final int cancel_quit=0x7f05001c;
        public static final int confirm=0x7f050031;
        public static final int crash=0x7f05002e;
        public static final int crashUploading=0x7f050039;
        public static final int crystal=0x7f050017;
        public static final int downing=0x7f050041;
        public static final int downlaodTip=0x7f050036;
        public static final int downlaodTip1=0x7f050037;
        public static final int downloadApkErr=0x7f05003f;
        public static final int enter_is_fail=0x7f050026;
        public static final int enterfail=0x7f050025;
        public static final int error=0x7f05001e;
        public static final int exit=0x7f050035;
        public static final int exitGame=0x7f050029;
        public static final int handleing=0x7f050024;
        public static final int login_cancel=0x7f050027;
        public static final int login_fail=0x7f050021;
        public static final int netDisconnect=0x7f05002f;
        public static final int netTimeout=0x7f05003c;
        public static final int newVersionTip=0x7f05002a;
        public static final int new_login=0x7f050020;
        public static final int no=0x7f05002d;
        public static final int noHdRes=0x7f050032;
        public static final int pay_error=0x7f050023;
        public static final int phoneOutDate=0x7f050028;
        public static final int plugin_accountSwitch=0x7f050011;
        public static final int plugin_achievement=0x7f050008;
        public static final int plugin_antiAddictionQuery=0x7f05000d;
        public static final int plugin_cancel=0x7f050004;
        public static final int plugin_center=0x7f050009;
        public static final int plugin_exit=0x7f05000e;
        public static final int plugin_hideTool=0x7f05000b;
        public static final int plugin_login=0x7f050003;
        public static final int plugin_login_account=0x7f050001;
        public static final int plugin_login_password=0x7f050002;
        public static final int plugin_login_title=0x7f050000;
        public static final int plugin_logout=0x7f050012;
        public static final int plugin_pause=0x7f05000f;
        public static final int plugin_pay=0x7f050006;
        public static final int plugin_pay_content=0x7f050005;
        public static final int plugin_rank=0x7f050007;
        public static final int plugin_realNameRegister=0x7f05000c;
        public static final int plugin_showTool=0x7f05000a;
        public static final int plugin_submitLoginGameRole=0x7f050013;
        public static final int plugin_sure=0x7f050010;
        public static final int plugin_tips=0x7f050014;
        public static final int restart=0x7f050022;
        public static final int retry=0x7f050034;
        public static final int setting=0x7f050030;
        public static final int show_code=0x7f050016;
        public static final int sure=0x7f050019;
        public static final int sure_quit=0x7f05001a;
        public static final int tishi=0x7f05002b;
        public static final int updateFailed=0x7f05003d;
        public static final int updateFailed1=0x7f05003e;
        public static final int updateResErr=0x7f050033;
        public static final int wait=0x7f050038;
        public static final int waiting=0x7f050040;
        public static final int warning=0x7f050018;
        public static final int word_long=0x7f05001d;
        public static final int yes=0x7f05002c;
    }
}
