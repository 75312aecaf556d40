package com.tds.android.demo;

public final class R {
  private R() {}

  public static final class anim {
    public static int find=2130771993;

    public static int slide_in=2130771995;

    public static int slide_out=2130771996;

    public static int synt=2130771997;

    private anim() {}
  }

  public static final class color {
    public static int black=2131034150;

    public static int colorPrimary=2131034159;

    public static int purple_200=2131034202;

    public static int purple_500=2131034203;

    public static int purple_700=2131034204;

    public static int red=2131034205;

    public static int teal_200=2131034232;

    public static int teal_700=2131034233;

    public static int white=2131034241;

    private color() {}
  }

  public static final class drawable {
    public static int alert_main_bg=2131165264;

    public static int btn_bg=2131165284;

    public static int button_shape=2131165293;

    public static int default_01=2131165296;

    public static int default_02=2131165297;

    public static int dialog_title_shap=2131165298;

    public static int dialog_view_box_shap=2131165299;

    public static int fenshu_bg=2131165301;

    public static int gameover=2131165302;

    public static int home=2131165303;

    public static int ic_launcher_background=2131165334;

    public static int ic_launcher_foreground=2131165335;

    public static int main_alert_positive=2131165352;

    public static int main_bg=2131165353;

    public static int main_btn1=2131165354;

    public static int main_btn2=2131165355;

    public static int my_score_box_shape=2131165356;

    public static int progressbar_refresh=2131165370;

    public static int rediobutton_select=2131165371;

    public static int refresh=2131165372;

    public static int restart=2131165373;

    public static int role_shape=2131165374;

    public static int shap_box=2131165381;

    public static int text_1024=2131165491;

    public static int text_128=2131165492;

    public static int text_16=2131165493;

    public static int text_2=2131165494;

    public static int text_2048=2131165495;

    public static int text_256=2131165496;

    public static int text_32=2131165497;

    public static int text_4=2131165498;

    public static int text_512=2131165499;

    public static int text_64=2131165500;

    public static int text_8=2131165501;

    public static int text_bg=2131165502;

    public static int type=2131165524;

    public static int zym=2131165525;

    private drawable() {}
  }

  public static final class font {
    public static int ziti=2131230720;

    public static int ziti01=2131230721;

    private font() {}
  }

  public static final class id {
    public static int achievement_icon=2131296301;

    public static int achievement_layout=2131296302;

    public static int agree=2131296331;

    public static int agreement=2131296332;

    public static int alert_close=2131296334;

    public static int and=2131296338;

    public static int anti=2131296344;

    public static int best_score=2131296378;

    public static int best_score_icon=2131296379;

    public static int best_score_layout=2131296380;

    public static int best_score_title=2131296381;

    public static int billboard_icon=2131296382;

    public static int billboard_layout=2131296383;

    public static int billboard_tip=2131296384;

    public static int checkbox=2131296436;

    public static int close=2131296440;

    public static int close_button=2131296443;

    public static int content=2131296455;

    public static int day_tab=2131296464;

    public static int dialog_box=2131296472;

    public static int feedback=2131296514;

    public static int fragment_container=2131296526;

    public static int frame_layout=2131296528;

    public static int game_view=2131296530;

    public static int icon=2131296548;

    public static int id_00=2131296550;

    public static int id_01=2131296551;

    public static int id_02=2131296552;

    public static int id_03=2131296553;

    public static int id_10=2131296554;

    public static int id_11=2131296555;

    public static int id_12=2131296556;

    public static int id_13=2131296557;

    public static int id_20=2131296558;

    public static int id_21=2131296559;

    public static int id_22=2131296560;

    public static int id_23=2131296561;

    public static int id_30=2131296562;

    public static int id_31=2131296563;

    public static int id_32=2131296564;

    public static int id_33=2131296565;

    public static int line_view=2131296646;

    public static int ll_end=2131296653;

    public static int login_btn=2131296666;

    public static int login_layout=2131296667;

    public static int logout=2131296668;

    public static int moment_icon=2131296676;

    public static int moment_layout=2131296677;

    public static int moment_tip=2131296678;

    public static int moon_tab=2131296679;

    public static int my_icon=2131296683;

    public static int my_nickname=2131296684;

    public static int my_rank=2131296685;

    public static int my_rank_num=2131296686;

    public static int my_score=2131296687;

    public static int nickname=2131296694;

    public static int no_agree=2131296696;

    public static int now_score=2131296703;

    public static int now_score_icon=2131296704;

    public static int now_score_layout=2131296705;

    public static int now_score_title=2131296706;

    public static int pb_loading=2131296719;

    public static int place_view=2131296727;

    public static int play=2131296728;

    public static int privacy=2131296759;

    public static int rank_icon=2131296767;

    public static int rank_layout=2131296768;

    public static int rank_num=2131296769;

    public static int recycle_tab=2131296772;

    public static int recycle_view=2131296773;

    public static int redio_group=2131296774;

    public static int reset=2131296781;

    public static int restart_alert=2131296782;

    public static int retrun_alert=2131296784;

    public static int score=2131296817;

    public static int setting=2131296835;

    public static int setting_title=2131296836;

    public static int swipe_refresh_layout=2131296880;

    public static int tool_layout=2131296918;

    public static int top_bar=2131296921;

    public static int total_tab=2131296922;

    public static int tv_loading=2131296950;

    public static int txt_int=2131296971;

    public static int update_version=2131296975;

    public static int view_bg=2131296982;

    public static int webview=2131296996;

    public static int webview_title=2131296998;

    public static int week_tab=2131296999;

    public static int zym_btn=2131297011;

    private id() {}
  }

  public static final class layout {
    public static int activity_game=2131492892;

    public static int activity_main=2131492893;

    public static int activity_public=2131492894;

    public static int activity_splash=2131492895;

    public static int antiaddiction_fragment=2131492897;

    public static int game_alert=2131492914;

    public static int item_load_ranking=2131492915;

    public static int item_ranking=2131492916;

    public static int main_alert=2131492918;

    public static int privacy_fragment=2131492925;

    public static int rank_fragment=2131492926;

    public static int setting_fragment=2131492931;

    public static int webview_fragment=2131492995;

    private layout() {}
  }

  public static final class mipmap {
    public static int achievement=2131558400;

    public static int back=2131558401;

    public static int billboard=2131558402;

    public static int click=2131558403;

    public static int close=2131558404;

    public static int game_bg=2131558405;

    public static int home_bg=2131558406;

    public static int ic_launcher=2131558407;

    public static int ic_launcher_round=2131558408;

    public static int login_icon=2131558409;

    public static int logo=2131558410;

    public static int moment=2131558411;

    public static int my=2131558412;

    public static int occupy=2131558413;

    public static int play=2131558414;

    public static int rank=2131558415;

    public static int red_dox=2131558416;

    public static int setting=2131558417;

    public static int splash=2131558418;

    public static int star=2131558419;

    public static int tap_button_bg=2131558420;

    public static int zhuanshi=2131558421;

    private mipmap() {}
  }

  public static final class raw {
    public static int hecheng=2131623936;

    public static int yidong2=2131623937;

    private raw() {}
  }

  public static final class string {
    public static int app_name=2131689519;

    private string() {}
  }

  public static final class style {
    public static int FullscreenTheme=2131755178;

    public static int dialogFull=2131755377;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2131886081;

    public static int data_extraction_rules=2131886082;

    private xml() {}
  }
}
