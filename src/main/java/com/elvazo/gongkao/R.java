package com.elvazo.gongkao;

public final class R {

    public static final class color {
        public static int black = 2131034146;
        public static int purple_200 = 2131034891;
        public static int purple_500 = 2131034892;
        public static int purple_700 = 2131034893;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int white = 2131034918;

        private color() {
        }
    }

    public static final class drawable {
        public static int a = 2131165225;
        public static int answer_type_mark_bg = 2131165305;
        public static int card_status_0 = 2131165462;
        public static int card_status_1 = 2131165463;
        public static int card_status_2 = 2131165464;
        public static int default_btn_bg = 2131165466;
        public static int default_btn_bg2 = 2131165467;
        public static int default_cancel_btn_bg = 2131165468;
        public static int dialog_main_setting = 2131165478;
        public static int ic_launcher_background = 2131165487;
        public static int ic_launcher_foreground = 2131165488;
        public static int item_answer_details_status_1 = 2131165498;
        public static int item_answer_details_status_2 = 2131165499;
        public static int item_answer_details_status_3 = 2131165500;
        public static int item_answer_details_status_4 = 2131165501;
        public static int main_list_tips_mark_icon = 2131165724;
        public static int main_setting_not_select_item = 2131165725;
        public static int main_type_item_bg = 2131165726;
        public static int main_type_item_bg2 = 2131165727;
        public static int progress_bg = 2131165788;
        public static int report_info_back = 2131165789;
        public static int start_theme = 2131165795;
        public static int true_answer_item_score_bg = 2131165799;
        public static int true_answer_list_item_bg = 2131165800;

        private drawable() {
        }
    }

    public static final class id {
        public static int answerContent = 2131296349;
        public static int answerCount = 2131296350;
        public static int answerImage = 2131296351;
        public static int answerInfoLayout = 2131296352;
        public static int answerList = 2131296353;
        public static int answerMaxNumber = 2131296354;
        public static int answerNumber = 2131296355;
        public static int answerTime = 2131296356;
        public static int answerTimeTips = 2131296357;
        public static int answerTrue = 2131296358;
        public static int answerTrueTips = 2131296359;
        public static int back = 2131296391;
        public static int beitiModel = 2131296407;
        public static int bigType = 2131296409;
        public static int blackLayout = 2131296410;
        public static int cailiaoContent = 2131296427;
        public static int cailiaoImage = 2131296428;
        public static int cancel = 2131296429;
        public static int card = 2131296435;
        public static int collect = 2131296464;
        public static int content = 2131296469;
        public static int count = 2131296482;
        public static int delete = 2131296500;
        public static int eHtml = 2131296531;
        public static int error = 2131296548;
        public static int funcLayout = 2131296575;
        public static int gongwuyuan = 2131296580;
        public static int icon = 2131296593;
        public static int img = 2131296603;
        public static int img1 = 2131296604;
        public static int img2 = 2131296605;
        public static int input = 2131296611;
        public static int itemRootLayout = 2131296628;
        public static int jiexi = 2131296635;
        public static int jiexiImage = 2131296636;
        public static int jiexiLayout = 2131296637;
        public static int jubaoBtn = 2131296638;
        public static int last = 2131297256;
        public static int lianxiModel = 2131297266;
        public static int list = 2131297271;
        public static int listName = 2131297273;
        public static int locationMark = 2131297290;
        public static int locationText = 2131297291;
        public static int mainSettingBtn = 2131297302;
        public static int maxNumber = 2131297327;
        public static int maxTime = 2131297328;
        public static int minType1 = 2131297335;
        public static int minType2 = 2131297336;
        public static int minTypeImg1 = 2131297337;
        public static int minTypeImg2 = 2131297338;
        public static int minTypeText1 = 2131297339;
        public static int minTypeText2 = 2131297340;
        public static int myAnswer = 2131297380;
        public static int myAnswerTips = 2131297381;
        public static int name = 2131297382;
        public static int nextAnswerBtn = 2131297391;
        public static int notTrueImage = 2131297397;
        public static int num = 2131297404;
        public static int number = 2131297405;
        public static int numberLayout = 2131297406;
        public static int pdfView = 2131297432;
        public static int progress = 2131297456;
        public static int qHtml = 2131297463;
        public static int reportName = 2131297467;
        public static int reset = 2131297468;
        public static int returnBtn = 2131297470;
        public static int rootLayout = 2131297480;
        public static int score = 2131297489;
        public static int scoreLayout = 2131297490;
        public static int scrollView = 2131297495;
        public static int shiyedanwei = 2131297530;
        public static int submit = 2131297579;
        public static int submitLayout = 2131297581;
        public static int tabList = 2131297584;
        public static int time = 2131297620;
        public static int timeIcon = 2131297621;
        public static int title = 2131297629;
        public static int titleLayout = 2131297632;
        public static int titleText = 2131297633;
        public static int trueAnswerBtn = 2131297656;
        public static int type = 2131297689;
        public static int type1 = 2131297690;
        public static int viewPager = 2131297714;
        public static int whiteLayout = 2131297734;

        private id() {
        }
    }

    public static final class layout {
        public static int a = 2131492864;
        public static int activity_answer = 2131492893;
        public static int activity_answer2 = 2131492894;
        public static int activity_answer_report = 2131492895;
        public static int activity_error_answer = 2131492896;
        public static int activity_main = 2131492897;
        public static int activity_my_collect = 2131492898;
        public static int activity_my_report = 2131492899;
        public static int activity_pdf = 2131492900;
        public static int activity_true_answer = 2131492902;
        public static int dialog_card = 2131493004;
        public static int dialog_main_setting = 2131493005;
        public static int dialog_stop = 2131493007;
        public static int dialog_sure_jiao_1 = 2131493008;
        public static int fragment_answer_details = 2131493009;
        public static int fragment_answer_details2 = 2131493010;
        public static int fragment_answer_history = 2131493011;
        public static int fragment_main = 2131493012;
        public static int item_answer_card_dialog = 2131493013;
        public static int item_answer_details = 2131493014;
        public static int item_main_list = 2131493015;
        public static int item_main_settings = 2131493016;
        public static int item_main_tab = 2131493017;
        public static int item_main_type_pop = 2131493018;
        public static int item_my_collect = 2131493019;
        public static int item_report_history_list = 2131493020;
        public static int item_true_answer = 2131493021;
        public static int pop_main_type1 = 2131493253;
        public static int pop_main_type2 = 2131493254;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int activity_return_btn = 2131623936;
        public static int answer_page_answer_card = 2131623937;
        public static int answer_page_back = 2131623938;
        public static int answer_page_collect = 2131623939;
        public static int answer_page_collect2 = 2131623940;
        public static int answer_page_time = 2131623941;
        public static int answer_report_page_bg = 2131623942;
        public static int check_box_selected = 2131624093;
        public static int delete_icon = 2131624097;
        public static int history_item_status_icon = 2131624098;
        public static int history_item_time_icon = 2131624099;
        public static int ic_launcher = 2131624100;
        public static int ic_launcher_round = 2131624101;
        public static int icon = 2131624102;
        public static int icon_r = 2131624103;
        public static int item_answer_details_status_3 = 2131624104;
        public static int jubao = 2131624105;
        public static int main_banner_1 = 2131624109;
        public static int main_banner_2 = 2131624110;
        public static int main_banner_3 = 2131624111;
        public static int main_big_banner = 2131624112;
        public static int main_item_goto = 2131624113;
        public static int main_list_item_mark = 2131624114;
        public static int main_list_settings = 2131624115;
        public static int main_min_type_selected_mark_icon = 2131624116;
        public static int main_setting_dialog_mark_1 = 2131624117;
        public static int main_setting_select_item = 2131624118;
        public static int main_tab_no_select_1 = 2131624119;
        public static int main_tab_no_select_2 = 2131624120;
        public static int main_tab_no_select_3 = 2131624121;
        public static int main_tab_select_1 = 2131624122;
        public static int main_tab_select_2 = 2131624123;
        public static int main_tab_select_3 = 2131624124;
        public static int main_type_pull_mark_icon1 = 2131624125;
        public static int mine_vip_banner_icon = 2131624126;
        public static int my_collect_item_goto_icon = 2131624127;
        public static int my_collect_item_mark = 2131624128;
        public static int nandu_star = 2131624129;
        public static int not_true_img = 2131624130;
        public static int pay_3_item_bg = 2131624131;
        public static int pay_3_item_bg_se = 2131624132;
        public static int report_info_max_time = 2131624135;
        public static int report_info_name = 2131624136;
        public static int report_info_time = 2131624137;
        public static int report_progress_back = 2131624138;
        public static int setting_dialog_close = 2131624139;
        public static int start_back = 2131624140;
        public static int start_icon = 2131624141;
        public static int stop_dialog_mark = 2131624142;
        public static int true_answer_list_item_bg = 2131624144;
        public static int user_default_icon = 2131624145;
        public static int user_info_top = 2131624146;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131886383;
        public static int Theme_GongKao = 2131886652;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017160;

        private xml() {
        }
    }

    private R() {
    }
}
