package com.valvorix.yingyin;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f060021;
    public static int white = 0x7f0602d8;

    private color() {}
  }

  public static final class drawable {
    public static int aixin = 0x7f080078;
    public static int baiyang = 0x7f08007b;
    public static int baseline_ac_yinsi = 0x7f08007c;
    public static int baseline_arrow_back_white = 0x7f08007d;
    public static int baseline_beach_qingshaonian = 0x7f08007e;
    public static int baseline_chair_jingxuan = 0x7f08007f;
    public static int baseline_family_qingshaonian = 0x7f080080;
    public static int baseline_filter_vintage_mm = 0x7f080081;
    public static int baseline_girl_pic = 0x7f080082;
    public static int baseline_girls_24 = 0x7f080083;
    public static int baseline_hotel_shouye = 0x7f080084;
    public static int baseline_live_tv_shipin = 0x7f080085;
    public static int baseline_local_fire = 0x7f080086;
    public static int baseline_music_yinyue = 0x7f080087;
    public static int baseline_newsxinwen = 0x7f080088;
    public static int baseline_person_wode = 0x7f080089;
    public static int baseline_settings_fankui = 0x7f08008a;
    public static int caipu = 0x7f0800e6;
    public static int caipu_icon = 0x7f0800e7;
    public static int cbd1 = 0x7f0800e8;
    public static int chunv = 0x7f0800e9;
    public static int dongman = 0x7f0800ef;
    public static int error_pic = 0x7f0800f0;
    public static int fengmian = 0x7f080140;
    public static int huangguan = 0x7f080143;
    public static int ic_launcher_background = 0x7f080148;
    public static int ic_launcher_foreground = 0x7f080149;
    public static int jingqu = 0x7f080153;
    public static int jingqu_icon2 = 0x7f080154;
    public static int jinniu = 0x7f080155;
    public static int juxie = 0x7f080156;
    public static int kefu1 = 0x7f08015a;
    public static int meinv_icon = 0x7f080339;
    public static int moxie = 0x7f08033a;
    public static int music = 0x7f080360;
    public static int qidong_yingyin = 0x7f08036e;
    public static int qidongbottom = 0x7f08036f;
    public static int qidongye = 0x7f080370;
    public static int rewupindao = 0x7f080371;
    public static int sheshou = 0x7f080372;
    public static int shipin = 0x7f080373;
    public static int shiyou = 0x7f080374;
    public static int shizi = 0x7f080375;
    public static int shuangyu = 0x7f080376;
    public static int shuangzi = 0x7f080377;
    public static int shuiping = 0x7f080378;
    public static int shuipingicon = 0x7f080379;
    public static int sucai1 = 0x7f08037a;
    public static int tianping = 0x7f08037c;
    public static int tianxie = 0x7f08037d;
    public static int video1 = 0x7f080392;
    public static int xingzuo3 = 0x7f080393;
    public static int xingzuo5 = 0x7f080394;
    public static int xuehua = 0x7f080395;
    public static int youjia_icon = 0x7f080396;
    public static int yuanjiao = 0x7f080397;
    public static int yuanjiao_dialog = 0x7f080398;
    public static int yuanjiao_white = 0x7f080399;

    private drawable() {}
  }

  public static final class id {
    public static int ad_jili = 0x7f0a0048;
    public static int aiqing = 0x7f0a004a;
    public static int back = 0x7f0a005d;
    public static int baiyang = 0x7f0a005e;
    public static int banner2_container = 0x7f0a005f;
    public static int banner_container = 0x7f0a0060;
    public static int bottomMenu = 0x7f0a006a;
    public static int button = 0x7f0a0070;
    public static int caipu = 0x7f0a0076;
    public static int caipu222 = 0x7f0a0077;
    public static int caiyou = 0x7f0a0078;
    public static int caiyun = 0x7f0a0079;
    public static int channel = 0x7f0a0087;
    public static int chaxun = 0x7f0a0088;
    public static int chunv = 0x7f0a008c;
    public static int container = 0x7f0a0099;
    public static int didian = 0x7f0a00b9;
    public static int dingxiang = 0x7f0a00bb;
    public static int diqu = 0x7f0a00bc;
    public static int dj_music = 0x7f0a00c3;
    public static int dj_yinyue = 0x7f0a00c4;
    public static int fangqi = 0x7f0a010f;
    public static int fankui = 0x7f0a0110;
    public static int fenleivideo = 0x7f0a0111;
    public static int fenleivideo_container = 0x7f0a0112;
    public static int gaishu = 0x7f0a0126;
    public static int gongzuo = 0x7f0a012b;
    public static int guanbi = 0x7f0a0138;
    public static int guiren = 0x7f0a0139;
    public static int head = 0x7f0a013a;
    public static int huanyingye = 0x7f0a0142;
    public static int icon1 = 0x7f0a0144;
    public static int icon2 = 0x7f0a0145;
    public static int icon3 = 0x7f0a0146;
    public static int icon4 = 0x7f0a0147;
    public static int icon5 = 0x7f0a0148;
    public static int jiankang = 0x7f0a015a;
    public static int jieshao = 0x7f0a015b;
    public static int jingcai = 0x7f0a015c;
    public static int jingcaiContainer = 0x7f0a015d;
    public static int jingqu = 0x7f0a015e;
    public static int jingxuan = 0x7f0a015f;
    public static int jinniu = 0x7f0a0160;
    public static int juxie = 0x7f0a0163;
    public static int kaiqi = 0x7f0a0164;
    public static int media3 = 0x7f0a05eb;
    public static int meinv = 0x7f0a05ee;
    public static int meishi_webview = 0x7f0a05ef;
    public static int menu1 = 0x7f0a05f0;
    public static int menu2 = 0x7f0a05f1;
    public static int menu3 = 0x7f0a05f2;
    public static int menu4 = 0x7f0a05f3;
    public static int menu5 = 0x7f0a05f4;
    public static int mima_text = 0x7f0a05f8;
    public static int mimashuru = 0x7f0a05f9;
    public static int mingcheng = 0x7f0a05fa;
    public static int moxie = 0x7f0a0604;
    public static int music = 0x7f0a061d;
    public static int name = 0x7f0a061e;
    public static int native_container = 0x7f0a061f;
    public static int neirong = 0x7f0a0627;
    public static int newsTab = 0x7f0a062b;
    public static int next = 0x7f0a062e;
    public static int no = 0x7f0a062f;
    public static int no_yunxu = 0x7f0a0632;
    public static int parent_block = 0x7f0a0647;
    public static int pic = 0x7f0a064f;
    public static int pic_container = 0x7f0a0650;
    public static int playerview = 0x7f0a0652;
    public static int qingshaonian = 0x7f0a065d;
    public static int qingshaonianvideo_container = 0x7f0a065e;
    public static int qiyou92 = 0x7f0a065f;
    public static int qiyou95 = 0x7f0a0660;
    public static int qiyou98 = 0x7f0a0661;
    public static int queren = 0x7f0a0662;
    public static int rewu = 0x7f0a0667;
    public static int sheshou = 0x7f0a0698;
    public static int shizi = 0x7f0a0699;
    public static int shoufen = 0x7f0a069b;
    public static int shouye = 0x7f0a069c;
    public static int shuangyu = 0x7f0a06a0;
    public static int shuangzi = 0x7f0a06a1;
    public static int shuiping = 0x7f0a06a2;
    public static int shuru = 0x7f0a06a3;
    public static int shuzhi = 0x7f0a06a4;
    public static int splash_container = 0x7f0a06b1;
    public static int tabVideo = 0x7f0a06ce;
    public static int tab_remen = 0x7f0a06cf;
    public static int textViewDirectedPush = 0x7f0a06e4;
    public static int tianping = 0x7f0a06ef;
    public static int tianxie = 0x7f0a06f0;
    public static int tiaoliao = 0x7f0a06f1;
    public static int time = 0x7f0a06f2;
    public static int title_youjia = 0x7f0a06f7;
    public static int video = 0x7f0a0720;
    public static int webview_music = 0x7f0a072d;
    public static int webview_news = 0x7f0a072e;
    public static int webview_weather = 0x7f0a072f;
    public static int widget41_copy = 0x7f0a0732;
    public static int widget49 = 0x7f0a0733;
    public static int widget55 = 0x7f0a0734;
    public static int wode = 0x7f0a0738;
    public static int xingzuo = 0x7f0a073e;
    public static int xinwen = 0x7f0a073f;
    public static int xinwenContainer = 0x7f0a0740;
    public static int yanse = 0x7f0a0741;
    public static int yes = 0x7f0a0742;
    public static int yinsi = 0x7f0a0743;
    public static int yinsizhengce = 0x7f0a0744;
    public static int youjia = 0x7f0a0745;
    public static int yuanliao = 0x7f0a0746;
    public static int yunxu = 0x7f0a0747;
    public static int zonghe = 0x7f0a0748;
    public static int zuofa = 0x7f0a074a;

    private id() {}
  }

  public static final class layout {
    public static int activity_ad_splash = 0x7f0d001c;
    public static int activity_bai_yang = 0x7f0d001d;
    public static int activity_cai_pu = 0x7f0d001e;
    public static int activity_chu_nv = 0x7f0d001f;
    public static int activity_fankui = 0x7f0d0020;
    public static int activity_jin_niu = 0x7f0d0021;
    public static int activity_jing_cai_shi_pin = 0x7f0d0022;
    public static int activity_jing_qu = 0x7f0d0023;
    public static int activity_ju_xie = 0x7f0d0024;
    public static int activity_main = 0x7f0d0025;
    public static int activity_mei_shi = 0x7f0d0026;
    public static int activity_mo_xie = 0x7f0d0027;
    public static int activity_music = 0x7f0d0028;
    public static int activity_pic = 0x7f0d0029;
    public static int activity_re_wu = 0x7f0d002a;
    public static int activity_she_shou = 0x7f0d002b;
    public static int activity_shi_zi = 0x7f0d002c;
    public static int activity_shuang_yu = 0x7f0d002d;
    public static int activity_shuang_zi = 0x7f0d002e;
    public static int activity_shui_ping = 0x7f0d002f;
    public static int activity_tian_ping = 0x7f0d0030;
    public static int activity_tian_xie = 0x7f0d0031;
    public static int activity_xin_wen = 0x7f0d0032;
    public static int activity_xing_zuo = 0x7f0d0033;
    public static int activity_yinsi = 0x7f0d0034;
    public static int activity_you_jia = 0x7f0d0035;
    public static int cpu = 0x7f0d0037;
    public static int custom_dialog = 0x7f0d0038;
    public static int fragment_exo_player = 0x7f0d0052;
    public static int fragment_fen_lei_video = 0x7f0d0053;
    public static int fragment_music = 0x7f0d0054;
    public static int fragment_news = 0x7f0d0055;
    public static int fragment_qing_shao_nian_video = 0x7f0d0056;
    public static int fragment_weather = 0x7f0d0057;
    public static int fragment_wode = 0x7f0d0058;
    public static int qingshaonian_dialog = 0x7f0d01c4;
    public static int quanxian_dialog = 0x7f0d01c5;
    public static int querenguanbi_qingshaonian_dialog = 0x7f0d01c6;
    public static int rewu_jili_dialog = 0x7f0d01c7;

    private layout() {}
  }

  public static final class mipmap {
    public static int back = 0x7f0f0000;
    public static int ic_launcher = 0x7f0f0001;
    public static int ic_launcher_round = 0x7f0f0002;
    public static int tubiao = 0x7f0f0005;
    public static int tubiao2 = 0x7f0f0006;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f120021;
    public static int hello_blank_fragment = 0x7f12007b;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Yingyin = 0x7f130073;
    public static int Theme_Yingyin = 0x7f13029c;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int bd_file_paths = 0x7f150001;
    public static int data_extraction_rules = 0x7f150002;
    public static int file_paths = 0x7f150003;
    public static int gdt_file_path = 0x7f150004;

    private xml() {}
  }
}
