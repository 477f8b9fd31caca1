package com.valnelin.sorumhint;

public final class R {
    public static final class array {
        public static final int answer=0x7f040001;
        public static final int hint=0x7f040000;
        public static final int stage=0x7f040002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050006;
        public static final int text_error=0x7f050000;
        public static final int text_lgray=0x7f050004;
        public static final int text_purple=0x7f050003;
        public static final int text_white=0x7f050002;
        public static final int text_yellow=0x7f050001;
        public static final int upload=0x7f050005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int base=0x7f020000;
        public static final int bt_apps=0x7f020001;
        public static final int bt_back=0x7f020002;
        public static final int bt_next=0x7f020003;
        public static final int bt_previous=0x7f020004;
        public static final int bt_seehint=0x7f020005;
        public static final int bt_solution=0x7f020006;
        public static final int bt_stage=0x7f020007;
        public static final int butt_back_down=0x7f020008;
        public static final int butt_back_non=0x7f020009;
        public static final int butt_moreapp_down=0x7f02000a;
        public static final int butt_moreapp_non=0x7f02000b;
        public static final int butt_next_hint_down=0x7f02000c;
        public static final int butt_next_hint_non=0x7f02000d;
        public static final int butt_previous_hint_down=0x7f02000e;
        public static final int butt_previous_hint_non=0x7f02000f;
        public static final int butt_seehints_down=0x7f020010;
        public static final int butt_seehints_non=0x7f020011;
        public static final int butt_seesolution_down=0x7f020012;
        public static final int butt_seesolution_non=0x7f020013;
        public static final int butt_stages_down=0x7f020014;
        public static final int butt_stages_non=0x7f020015;
        public static final int copyright=0x7f020016;
        public static final int ic_launcher=0x7f020017;
        public static final int main_logo=0x7f020018;
        public static final int main_top=0x7f020019;
        public static final int stage01=0x7f02001a;
        public static final int stage02=0x7f02001b;
        public static final int stage03=0x7f02001c;
        public static final int stage04=0x7f02001d;
        public static final int stage05=0x7f02001e;
        public static final int stage06=0x7f02001f;
        public static final int stage07=0x7f020020;
        public static final int stage08=0x7f020021;
        public static final int stage09=0x7f020022;
        public static final int stage10=0x7f020023;
        public static final int stage11=0x7f020024;
        public static final int stage12=0x7f020025;
        public static final int stage13=0x7f020026;
        public static final int stage14=0x7f020027;
        public static final int stage15=0x7f020028;
        public static final int stage16=0x7f020029;
        public static final int stage17=0x7f02002a;
        public static final int stage18=0x7f02002b;
        public static final int stage19=0x7f02002c;
        public static final int stage20=0x7f02002d;
        public static final int stage21=0x7f02002e;
        public static final int stage22=0x7f02002f;
        public static final int stage23=0x7f020030;
        public static final int stage24=0x7f020031;
        public static final int stage25=0x7f020032;
        public static final int stage26=0x7f020033;
        public static final int stage27=0x7f020034;
        public static final int stage28=0x7f020035;
        public static final int stage29=0x7f020036;
        public static final int stage30=0x7f020037;
        public static final int stage31=0x7f020038;
        public static final int stage32=0x7f020039;
        public static final int stage33=0x7f02003a;
        public static final int stage34=0x7f02003b;
        public static final int stage35=0x7f02003c;
        public static final int stage36=0x7f02003d;
        public static final int stage37=0x7f02003e;
        public static final int stage38=0x7f02003f;
        public static final int stage39=0x7f020040;
        public static final int stage40=0x7f020041;
        public static final int stage41=0x7f020042;
        public static final int stage42=0x7f020043;
        public static final int stage43=0x7f020044;
        public static final int stage44=0x7f020045;
        public static final int stage45=0x7f020046;
        public static final int stage46=0x7f020047;
        public static final int stage47=0x7f020048;
        public static final int stage48=0x7f020049;
        public static final int stage49=0x7f02004a;
        public static final int stage50=0x7f02004b;
        public static final int sub_bg=0x7f02004c;
        public static final int sub_top_hints=0x7f02004d;
        public static final int sub_top_solution=0x7f02004e;
        public static final int sub_top_stages=0x7f02004f;
    }
    public static final class id {
        public static final int bt_apps=0x7f09001e;
        public static final int bt_back=0x7f090002;
        public static final int bt_exit=0x7f090010;
        public static final int bt_exit_cancle=0x7f090011;
        public static final int bt_next=0x7f090015;
        public static final int bt_previous=0x7f090014;
        public static final int bt_seehint=0x7f09001d;
        public static final int bt_solution=0x7f090016;
        public static final int bt_stage1=0x7f090017;
        public static final int bt_stage2=0x7f090018;
        public static final int bt_stage3=0x7f090019;
        public static final int bt_stage4=0x7f09001a;
        public static final int check_week=0x7f09000f;
        public static final int frm_apps=0x7f090006;
        public static final int frm_prog=0x7f090008;
        public static final int img_icon=0x7f09000a;
        public static final int imv_copyright=0x7f09001f;
        public static final int imv_main_logo=0x7f09001c;
        public static final int imv_main_top=0x7f09001b;
        public static final int imv_solution=0x7f090001;
        public static final int imv_stage=0x7f090012;
        public static final int lay_ad1=0x7f090000;
        public static final int lay_ad2=0x7f090005;
        public static final int linear_answer=0x7f090003;
        public static final int list_dialog_apps=0x7f09000d;
        public static final int list_stage=0x7f090020;
        public static final int lst_apps=0x7f090007;
        public static final int progcircle=0x7f090009;
        public static final int tv_answer=0x7f090004;
        public static final int tv_hint=0x7f090013;
        public static final int tv_week=0x7f09000e;
        public static final int txt_content=0x7f09000c;
        public static final int txt_title=0x7f09000b;
    }
    public static final class layout {
        public static final int answer=0x7f030000;
        public static final int apps=0x7f030001;
        public static final int apps_list_item=0x7f030002;
        public static final int exit_dialog=0x7f030003;
        public static final int hint=0x7f030004;
        public static final int listitem_stage=0x7f030005;
        public static final int main=0x7f030006;
        public static final int stage=0x7f030007;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int cancle=0x7f070009;
        public static final int error_button=0x7f07000a;
        public static final int error_network=0x7f070005;
        public static final int error_screen=0x7f070006;
        public static final int error_title=0x7f07000b;
        public static final int exit=0x7f070008;
        public static final int exit_week=0x7f070007;
        public static final int hello_world=0x7f070002;
        public static final int lang_cd=0x7f070004;
        public static final int title_dialog_finish=0x7f07000c;
        public static final int title_recommend_apps=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
