/*
 * Maps each string name used by the program to a fixed int identifier, one public static final int
 * field per name. The class has no methods and no mutable state, so its fields can only be read as
 * constants. Values start at 2131165184 and rise by one per field in declaration order, ending at
 * 2131165563. That gives 380 fields with 380 distinct values, and a field's value minus 2131165184
 * equals its zero-based position in the list.
 */
package dj.com.hzpartyconstruction;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but no instance is needed because every member is static. Every field is
 * a compile-time constant, so the Java compiler copies the literal value into each class that
 * reads it. Changing a number here does not reach classes already compiled against the old value
 * until those classes are rebuilt.
 */
public final class R$string {
    /**
     * This first field holds the lowest value. Each later field's value is 2131165184 plus its
     * zero-based position. For example, abc_action_mode_done is the sixth field, at position 5,
     * and 2131165184 + 5 = 2131165189, which is exactly the value it holds.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * This closes the opening run of nineteen abc_ fields plus this one. Those twenty fields take
     * 2131165184 through 2131165203 and sit ahead of the alphabetical sequence that follows. This
     * field drops the abc_ prefix without breaking the step-of-one numbering.
     */
    public static final int status_bar_notification_info_overflow = 2131165203;
    /**
     * From here to the end, names are in alphabetical order and values keep rising by one from
     * 2131165204. Each value is a literal, so moving or inserting a field changes no other field's
     * value. The position rule stated for the first field holds only while values stay in step
     * with the declaration order.
     */
    public static final int action_settings = 2131165204;
    public static final int actionbar_cancel = 2131165205;
    public static final int actionbar_determine = 2131165206;
    public static final int add_new_task = 2131165207;
    public static final int add_schedule = 2131165208;
    public static final int add_to_schedule = 2131165209;
    public static final int administration_data = 2131165210;
    public static final int agree = 2131165211;
    public static final int album = 2131165212;
    public static final int already_appeal = 2131165213;
    public static final int already_evaluated = 2131165214;
    public static final int annual_ranking = 2131165215;
    /**
     * app_name is at position 32, giving 2131165184 + 32 = 2131165216. Like every field here it is
     * public, so any class can read it directly as R$string.app_name without creating an instance.
     */
    public static final int app_name = 2131165216;
    public static final int appbar_scrolling_view_behavior = 2131165217;
    /**
     * The six appeal_ fields, appeal_application through appeal_task, take the consecutive values
     * 2131165218 to 2131165223. They are adjacent only because alphabetical order places them side
     * by side; the shared prefix guarantees nothing else about their values.
     */
    public static final int appeal_application = 2131165218;
    public static final int appeal_apply = 2131165219;
    public static final int appeal_approval = 2131165220;
    public static final int appeal_man = 2131165221;
    public static final int appeal_reasons = 2131165222;
    public static final int appeal_task = 2131165223;
    public static final int approval_pending = 2131165224;
    public static final int approved = 2131165225;
    public static final int article_link = 2131165226;
    public static final int article_recommendation = 2131165227;
    public static final int assign_task = 2131165228;
    public static final int audit = 2131165229;
    public static final int authentication = 2131165230;
    public static final int authentication_failure = 2131165231;
    public static final int back = 2131165232;
    public static final int bottom_sheet_behavior = 2131165233;
    public static final int camera = 2131165234;
    public static final int camera_cancel = 2131165235;
    public static final int cancel = 2131165236;
    public static final int card_number = 2131165237;
    public static final int character_counter_pattern = 2131165238;
    public static final int check_message = 2131165239;
    public static final int check_updates = 2131165240;
    public static final int choose_job = 2131165241;
    public static final int comfirm_new_password = 2131165242;
    public static final int comment_desk = 2131165243;
    public static final int commit_appeal = 2131165244;
    public static final int commit_appeal_success = 2131165245;
    public static final int committee = 2131165246;
    public static final int confirm = 2131165247;
    public static final int connection_error = 2131165248;
    public static final int connection_time_out = 2131165249;
    public static final int content_evaluation = 2131165250;
    public static final int create_mission = 2131165251;
    public static final int data_analysis = 2131165252;
    public static final int day = 2131165253;
    public static final int debriefing = 2131165254;
    public static final int debriefing_detail = 2131165255;
    public static final int description_details = 2131165256;
    public static final int determine_add = 2131165257;
    public static final int determine_creation = 2131165258;
    public static final int determine_password = 2131165259;
    public static final int disagree = 2131165260;
    public static final int edit_data = 2131165261;
    /**
     * The field named empty still holds a nonzero value, 2131165262. No field here is 0, and the
     * smallest is 2131165184. An int field or variable that was never assigned defaults to 0, so a
     * check against 0 tells it apart from any of these identifiers.
     */
    public static final int empty = 2131165262;
    public static final int end_time = 2131165263;
    public static final int evaluation = 2131165264;
    public static final int evaluation_detail = 2131165265;
    public static final int evaluation_of_stars = 2131165266;
    public static final int executive_officer = 2131165267;
    public static final int exit_account = 2131165268;
    public static final int exit_message = 2131165269;
    public static final int finish = 2131165270;
    public static final int forget_password = 2131165271;
    public static final int forget_password_prompt = 2131165272;
    public static final int group = 2131165273;
    public static final int gtasks = 2131165274;
    public static final int head_Prompt = 2131165275;
    public static final int help = 2131165276;
    public static final int help_answer = 2131165277;
    public static final int help_question = 2131165278;
    public static final int history_tasks = 2131165279;
    public static final int identity_authentication = 2131165280;
    public static final int image_exhibition = 2131165281;
    public static final int info = 2131165282;
    public static final int input_id = 2131165283;
    public static final int input_name = 2131165284;
    public static final int input_number = 2131165285;
    public static final int input_right_id = 2131165286;
    public static final int invalidSD = 2131165287;
    public static final int job_name = 2131165288;
    public static final int job_responsibility = 2131165289;
    public static final int keywords_example = 2131165290;
    public static final int last = 2131165291;
    public static final int last_days = 2131165292;
    public static final int leave = 2131165293;
    public static final int list_of_responsibilities = 2131165294;
    /**
     * No two fields share a value, because the sequence strictly increases. Comparing two of these
     * ints therefore always tells their names apart. Because the fields are constants, several can
     * also serve as case labels in one switch without triggering the compiler's duplicate-label
     * error.
     */
    public static final int login = 2131165295;
    public static final int login_out = 2131165296;
    public static final int mission_assign_by_me = 2131165297;
    public static final int mission_evaluate = 2131165298;
    public static final int modify_password = 2131165299;
    public static final int must_input = 2131165300;
    public static final int my_mission = 2131165301;
    public static final int my_read = 2131165302;
    public static final int my_read_tips = 2131165303;
    public static final int my_report_card = 2131165304;
    public static final int my_schedule = 2131165305;
    public static final int my_score_sheet = 2131165306;
    public static final int my_share = 2131165307;
    public static final int my_task = 2131165308;
    public static final int mytask_appeal = 2131165309;
    public static final int mytask_overdue = 2131165310;
    public static final int name = 2131165311;
    public static final int name_id = 2131165312;
    public static final int network_has_disconnected = 2131165313;
    public static final int network_unstable = 2131165314;
    public static final int new_password = 2131165315;
    public static final int next = 2131165316;
    public static final int no_complete = 2131165317;
    public static final int no_more_data = 2131165318;
    public static final int no_photo = 2131165319;
    public static final int no_remind = 2131165320;
    public static final int no_schedule_relax = 2131165321;
    public static final int not_certified = 2131165322;
    public static final int ok = 2131165323;
    public static final int old_password = 2131165324;
    public static final int only_choose_num = 2131165325;
    public static final int operate_error = 2131165326;
    public static final int optional = 2131165327;
    public static final int or_prompt = 2131165328;
    public static final int organization = 2131165329;
    public static final int organization_data = 2131165330;
    public static final int organization_information = 2131165331;
    public static final int organization_name = 2131165332;
    public static final int organization_number = 2131165333;
    public static final int other_task = 2131165334;
    public static final int overdue = 2131165335;
    public static final int own = 2131165336;
    public static final int party_class = 2131165337;
    public static final int party_congress = 2131165338;
    public static final int party_performance = 2131165339;
    public static final int party_response = 2131165340;
    /**
     * The fields are int, not String. The name password holds the number 2131165341, and the
     * readable text is not stored in this class at all. Code that needs the text has to pass the
     * number to an Android resource lookup such as Resources.getString(int).
     */
    public static final int password = 2131165341;
    public static final int password_format_not_correct = 2131165342;
    public static final int password_ok = 2131165343;
    public static final int performance_manual = 2131165344;
    public static final int personal = 2131165345;
    public static final int personal_achievement = 2131165346;
    public static final int personal_data = 2131165347;
    public static final int personal_month = 2131165348;
    public static final int personal_position = 2131165349;
    public static final int personal_year = 2131165350;
    public static final int phone = 2131165351;
    public static final int phone_format_not_correct = 2131165352;
    public static final int photo = 2131165353;
    public static final int photo_title = 2131165354;
    /**
     * Eight pickerview_ fields follow, 2131165355 through 2131165362. They run alphabetically by
     * suffix (cancel, day, hours, minutes, month, seconds, submit, year), not in any order of time
     * units, because the whole list is sorted by name.
     */
    public static final int pickerview_cancel = 2131165355;
    public static final int pickerview_day = 2131165356;
    public static final int pickerview_hours = 2131165357;
    public static final int pickerview_minutes = 2131165358;
    public static final int pickerview_month = 2131165359;
    public static final int pickerview_seconds = 2131165360;
    public static final int pickerview_submit = 2131165361;
    public static final int pickerview_year = 2131165362;
    public static final int plan_task = 2131165363;
    public static final int please_comfirm_new_password = 2131165364;
    public static final int please_input_new_password = 2131165365;
    public static final int please_input_old_password = 2131165366;
    public static final int please_input_password = 2131165367;
    public static final int please_input_phone = 2131165368;
    public static final int please_modify_task_status = 2131165369;
    public static final int preview = 2131165370;
    public static final int prompt = 2131165371;
    /**
     * Four pull_to_refresh_ fields take 2131165372 to 2131165375. Their order, pull, refreshing,
     * release, tap, comes from the same alphabetical sorting, not from any sequence of states.
     */
    public static final int pull_to_refresh_pull_label = 2131165372;
    public static final int pull_to_refresh_refreshing_label = 2131165373;
    public static final int pull_to_refresh_release_label = 2131165374;
    public static final int pull_to_refresh_tap_label = 2131165375;
    public static final int real_name = 2131165376;
    public static final int real_name_information = 2131165377;
    public static final int real_name_prompt = 2131165378;
    public static final int real_organization_prompt = 2131165379;
    public static final int recommended_title = 2131165380;
    public static final int region = 2131165381;
    /**
     * The seventeen register fields occupy 2131165382 through 2131165398. The bare name register
     * sorts first at 2131165382, because a name that is a prefix of another comes before it in
     * this ordering.
     */
    public static final int register = 2131165382;
    public static final int register_agreement = 2131165383;
    public static final int register_enter_password_again = 2131165384;
    public static final int register_enter_phone_number = 2131165385;
    public static final int register_enter_verification_code = 2131165386;
    public static final int register_get_verification_code = 2131165387;
    /**
     * register_i_agree and register_i_agree_right are adjacent at 2131165388 and 2131165389
     * because one name extends the other, so nothing else sorts between them.
     */
    public static final int register_i_agree = 2131165388;
    public static final int register_i_agree_right = 2131165389;
    public static final int register_ok = 2131165390;
    public static final int register_please_enter_the_verification_code = 2131165391;
    public static final int register_please_set_the_login_password = 2131165392;
    public static final int register_prompt = 2131165393;
    public static final int register_regist = 2131165394;
    public static final int register_set_login_password = 2131165395;
    public static final int register_user_registration_protocol = 2131165396;
    public static final int register_verification = 2131165397;
    public static final int register_verify_phone = 2131165398;
    /**
     * request_seventy and request_twenty_eight hold 2131165401 and 2131165403. The words in these
     * names are just text sorted alphabetically and match neither the field values nor any offset
     * within them.
     */
    public static final int request_end_time = 2131165399;
    public static final int request_object = 2131165400;
    public static final int request_seventy = 2131165401;
    public static final int request_time = 2131165402;
    public static final int request_twenty_eight = 2131165403;
    public static final int reset_login_password = 2131165404;
    public static final int responsibility_list = 2131165405;
    public static final int responsibility_object = 2131165406;
    public static final int responsibility_task = 2131165407;
    public static final int responsible_person_organization = 2131165408;
    public static final int retrieve_password = 2131165409;
    /**
     * At position 226, search gets 2131165184 + 226 = 2131165410. That agrees with the literal,
     * which confirms the step-of-one pattern this far down the list.
     */
    public static final int search = 2131165410;
    public static final int send = 2131165411;
    public static final int service_temporarily_unavailable = 2131165412;
    public static final int set_the_login_password = 2131165413;
    public static final int set_time_and_reminder = 2131165414;
    public static final int set_up_reminder = 2131165415;
    public static final int set_up_time_reminder = 2131165416;
    public static final int seventy_words = 2131165417;
    public static final int share_content = 2131165418;
    public static final int share_detail = 2131165419;
    public static final int share_image = 2131165420;
    public static final int share_score = 2131165421;
    public static final int share_title = 2131165422;
    public static final int share_type = 2131165423;
    public static final int shared_location = 2131165424;
    public static final int shock_reminder = 2131165425;
    public static final int start_time = 2131165426;
    public static final int stop_sharing = 2131165427;
    public static final int submit = 2131165428;
    public static final int subordinate = 2131165429;
    public static final int superior = 2131165430;
    public static final int surrounding_tissue = 2131165431;
    public static final int system_data_error = 2131165432;
    public static final int take_photo = 2131165433;
    /**
     * The task_ group spans twenty-eight fields, from task_appeal_evaluate at 2131165434 to
     * task_whole at 2131165461. It is the largest block sharing one prefix apart from the umeng_
     * entries further down.
     */
    public static final int task_appeal_evaluate = 2131165434;
    public static final int task_appeal_evaluate_hint = 2131165435;
    public static final int task_appeal_grounds = 2131165436;
    public static final int task_appeal_review = 2131165437;
    public static final int task_comment = 2131165438;
    public static final int task_detail = 2131165439;
    public static final int task_evaluation = 2131165440;
    public static final int task_execution_log = 2131165441;
    public static final int task_finish = 2131165442;
    public static final int task_marker = 2131165443;
    public static final int task_name = 2131165444;
    public static final int task_number = 2131165445;
    public static final int task_on_behalf_of_the_party = 2131165446;
    public static final int task_on_behalf_of_the_party_evaluate = 2131165447;
    public static final int task_picture_exhibition = 2131165448;
    public static final int task_picture_upload = 2131165449;
    public static final int task_praise = 2131165450;
    public static final int task_request = 2131165451;
    public static final int task_scores = 2131165452;
    public static final int task_self_evaluate = 2131165453;
    public static final int task_self_rating = 2131165454;
    public static final int task_source = 2131165455;
    public static final int task_state = 2131165456;
    public static final int task_states = 2131165457;
    public static final int task_superior_assessment = 2131165458;
    public static final int task_superior_assessment_evaluate = 2131165459;
    public static final int task_type = 2131165460;
    public static final int task_whole = 2131165461;
    public static final int tel_phone = 2131165462;
    public static final int theme_party_day = 2131165463;
    public static final int three_lessons = 2131165464;
    public static final int three_lessons_type = 2131165465;
    public static final int time_remind = 2131165466;
    public static final int to_be_completed = 2131165467;
    public static final int to_be_evaluated = 2131165468;
    public static final int try_again = 2131165469;
    public static final int two_learn_to_do = 2131165470;
    public static final int two_my_task = 2131165471;
    /**
     * umeng_example_home_btn_plus opens the umeng_ block at 2131165472. Eighty fields carry the
     * umeng_ prefix, ending with umeng_socialize_ucenter_login_title_platform at 2131165551. The
     * block falls between two_my_task and under_way purely by alphabetical position.
     */
    public static final int umeng_example_home_btn_plus = 2131165472;
    public static final int umeng_socialize_back = 2131165473;
    public static final int umeng_socialize_cancel_btn_str = 2131165474;
    public static final int umeng_socialize_comment = 2131165475;
    public static final int umeng_socialize_comment_detail = 2131165476;
    public static final int umeng_socialize_content_hint = 2131165477;
    public static final int umeng_socialize_friends = 2131165478;
    public static final int umeng_socialize_img_des = 2131165479;
    public static final int umeng_socialize_login = 2131165480;
    public static final int umeng_socialize_login_qq = 2131165481;
    public static final int umeng_socialize_mail = 2131165482;
    public static final int umeng_socialize_msg_hor = 2131165483;
    public static final int umeng_socialize_msg_min = 2131165484;
    public static final int umeng_socialize_msg_sec = 2131165485;
    public static final int umeng_socialize_near_At = 2131165486;
    public static final int umeng_socialize_network_break_alert = 2131165487;
    public static final int umeng_socialize_send = 2131165488;
    public static final int umeng_socialize_send_btn_str = 2131165489;
    public static final int umeng_socialize_share = 2131165490;
    public static final int umeng_socialize_share_content = 2131165491;
    public static final int umeng_socialize_sina = 2131165492;
    public static final int umeng_socialize_sms = 2131165493;
    public static final int umeng_socialize_text_add_custom_platform = 2131165494;
    /**
     * Many fields in this block end in _key, such as this one at 2131165495. Like every field
     * here, the value is an identifier for a string resource and not the text of any key, so the
     * suffix tells nothing about what the int contains.
     */
    public static final int umeng_socialize_text_alipay_key = 2131165495;
    public static final int umeng_socialize_text_authorize = 2131165496;
    public static final int umeng_socialize_text_choose_account = 2131165497;
    public static final int umeng_socialize_text_comment_hint = 2131165498;
    public static final int umeng_socialize_text_douban_key = 2131165499;
    public static final int umeng_socialize_text_evernote_key = 2131165500;
    public static final int umeng_socialize_text_facebook_key = 2131165501;
    public static final int umeng_socialize_text_flickr_key = 2131165502;
    public static final int umeng_socialize_text_foursquare_key = 2131165503;
    public static final int umeng_socialize_text_friend_list = 2131165504;
    public static final int umeng_socialize_text_googleplus_key = 2131165505;
    public static final int umeng_socialize_text_instagram_key = 2131165506;
    public static final int umeng_socialize_text_kakao_key = 2131165507;
    public static final int umeng_socialize_text_laiwangdynamic_key = 2131165508;
    public static final int umeng_socialize_text_line_key = 2131165509;
    public static final int umeng_socialize_text_linkedin_key = 2131165510;
    public static final int umeng_socialize_text_loading_message = 2131165511;
    public static final int umeng_socialize_text_login_fail = 2131165512;
    public static final int umeng_socialize_text_more_key = 2131165513;
    public static final int umeng_socialize_text_pinterest_key = 2131165514;
    public static final int umeng_socialize_text_pocket_key = 2131165515;
    public static final int umeng_socialize_text_qq_key = 2131165516;
    public static final int umeng_socialize_text_qq_zone_key = 2131165517;
    public static final int umeng_socialize_text_renren_key = 2131165518;
    public static final int umeng_socialize_text_sina_key = 2131165519;
    public static final int umeng_socialize_text_tencent_key = 2131165520;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165521;
    public static final int umeng_socialize_text_tencent_no_install = 2131165522;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165523;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165524;
    public static final int umeng_socialize_text_tumblr_key = 2131165525;
    public static final int umeng_socialize_text_twitter_key = 2131165526;
    public static final int umeng_socialize_text_ucenter = 2131165527;
    public static final int umeng_socialize_text_unauthorize = 2131165528;
    public static final int umeng_socialize_text_visitor = 2131165529;
    /**
     * The waitting fields, from umeng_socialize_text_waitting through
     * umeng_socialize_text_waitting_yixin_circle, take ten consecutive values, 2131165530 to
     * 2131165539. The bare name comes first because it is a prefix of the other nine.
     */
    public static final int umeng_socialize_text_waitting = 2131165530;
    public static final int umeng_socialize_text_waitting_message = 2131165531;
    public static final int umeng_socialize_text_waitting_qq = 2131165532;
    public static final int umeng_socialize_text_waitting_qzone = 2131165533;
    public static final int umeng_socialize_text_waitting_redirect = 2131165534;
    public static final int umeng_socialize_text_waitting_share = 2131165535;
    public static final int umeng_socialize_text_waitting_weixin = 2131165536;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165537;
    public static final int umeng_socialize_text_waitting_yixin = 2131165538;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165539;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165540;
    public static final int umeng_socialize_text_weixin_fav_key = 2131165541;
    public static final int umeng_socialize_text_weixin_key = 2131165542;
    public static final int umeng_socialize_text_wenxin_fav = 2131165543;
    public static final int umeng_socialize_text_whatsapp_key = 2131165544;
    public static final int umeng_socialize_text_ydnote_key = 2131165545;
    public static final int umeng_socialize_text_yixin_key = 2131165546;
    public static final int umeng_socialize_text_yixincircle_key = 2131165547;
    /**
     * The umeng_socialize_tip_ fields come after the umeng_socialize_text_ fields because tip
     * sorts after text, and ucenter then sorts after tip. The alphabetical rule holds across
     * sub-prefixes as well as across whole names.
     */
    public static final int umeng_socialize_tip_blacklist = 2131165548;
    public static final int umeng_socialize_tip_loginfailed = 2131165549;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165550;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165551;
    /**
     * Entries without the umeng_ prefix resume here. under_way is 368 positions after the first
     * field, so its value is 2131165184 + 368 = 2131165552.
     */
    public static final int under_way = 2131165552;
    public static final int unfinished = 2131165553;
    public static final int update_later = 2131165554;
    public static final int update_now = 2131165555;
    public static final int update_text = 2131165556;
    public static final int upload_image = 2131165557;
    public static final int upload_man = 2131165558;
    public static final int upload_time = 2131165559;
    /**
     * The trailing digit belongs to the name only; no other numbered version_update_remind field
     * exists in this class. The value 2131165560 follows from position 376, not from the digit.
     */
    public static final int version_update_remind1 = 2131165560;
    public static final int wait = 2131165561;
    public static final int whole = 2131165562;
    /**
     * This is the last field and the highest value, 2131165563, at position 379, so 380 fields in
     * all. 2131165184 equals 0x7F070000, so the values run from 0x7F070000 to 0x7F07017B, with 379
     * equal to 0x17B. A field appended after this one would continue the step-of-one pattern only
     * if given 2131165564.
     */
    public static final int work_calendar = 2131165563;
}
