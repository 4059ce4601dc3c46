/*
 * Holds a flat table of named int constants, each set to a literal value, with no methods and no
 * state that changes at run time. Other code reads the names and compares or passes the values, so
 * each name is the only handle on a number that only this table spells out. Each field is static,
 * final and set from a literal, so the Java compiler treats it as a constant expression and copies
 * the value into every class that uses it. An edit here therefore reaches those callers only after
 * they are recompiled as well. No order of calls is needed.
 */
package defpackage;

/**
 * The class is final, so it cannot be subclassed. Its fields are read through the class name, for
 * example ResourceIds.title, and no instance is needed. Because the fields are compile-time
 * constants, they may also appear as case labels in a switch over an int.
 */
public final class ResourceIds {
    /**
     * From here through wrap_content the values rise strictly line by line, starting at
     * 2131361821. The names follow plain character-code string order, in which digits and
     * uppercase letters sort before the underscore and lowercase letters. A new entry placed here
     * by name keeps both orders only if its value also falls between those of its neighbours.
     */
    public static final int accelerate = 2131361821;
    public static final int accessibility_action_clickable_span = 2131361822;
    /**
     * The numbered names sort as strings, so _10 follows _1, and _2 comes only after _19. Worked
     * through: _0 is 2131361823, but _2 is 2131361835, twelve higher, not 2131361825. The number
     * inside a name therefore cannot be added to _0 to reach the matching constant; each one has
     * to be read by name.
     */
    public static final int accessibility_custom_action_0 = 2131361823;
    public static final int accessibility_custom_action_1 = 2131361824;
    public static final int accessibility_custom_action_10 = 2131361825;
    public static final int accessibility_custom_action_11 = 2131361826;
    public static final int accessibility_custom_action_12 = 2131361827;
    public static final int accessibility_custom_action_13 = 2131361828;
    public static final int accessibility_custom_action_14 = 2131361829;
    public static final int accessibility_custom_action_15 = 2131361830;
    public static final int accessibility_custom_action_16 = 2131361831;
    public static final int accessibility_custom_action_17 = 2131361832;
    public static final int accessibility_custom_action_18 = 2131361833;
    public static final int accessibility_custom_action_19 = 2131361834;
    public static final int accessibility_custom_action_2 = 2131361835;
    public static final int accessibility_custom_action_20 = 2131361836;
    public static final int accessibility_custom_action_21 = 2131361837;
    public static final int accessibility_custom_action_22 = 2131361838;
    public static final int accessibility_custom_action_23 = 2131361839;
    public static final int accessibility_custom_action_24 = 2131361840;
    public static final int accessibility_custom_action_25 = 2131361841;
    public static final int accessibility_custom_action_26 = 2131361842;
    public static final int accessibility_custom_action_27 = 2131361843;
    public static final int accessibility_custom_action_28 = 2131361844;
    public static final int accessibility_custom_action_29 = 2131361845;
    public static final int accessibility_custom_action_3 = 2131361846;
    public static final int accessibility_custom_action_30 = 2131361847;
    public static final int accessibility_custom_action_31 = 2131361848;
    public static final int accessibility_custom_action_4 = 2131361849;
    public static final int accessibility_custom_action_5 = 2131361850;
    public static final int accessibility_custom_action_6 = 2131361851;
    public static final int accessibility_custom_action_7 = 2131361852;
    public static final int accessibility_custom_action_8 = 2131361853;
    public static final int accessibility_custom_action_9 = 2131361854;
    public static final int action0 = 2131361855;
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361863;
    public static final int action_context_bar = 2131361864;
    public static final int action_divider = 2131361865;
    public static final int action_image = 2131361866;
    /**
     * The values are not contiguous even where the names are neighbours. action_image is
     * 2131361866 but action_menu_divider is 2131361868, and action_mode_close_button at 2131361872
     * is followed by action_text at 2131361874. Code must not step from one constant to the next
     * by adding one.
     */
    public static final int action_menu_divider = 2131361868;
    public static final int action_menu_presenter = 2131361869;
    public static final int action_mode_bar = 2131361870;
    public static final int action_mode_bar_stub = 2131361871;
    public static final int action_mode_close_button = 2131361872;
    public static final int action_text = 2131361874;
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    public static final int ad_advertiser = 2131361878;
    public static final int ad_app_icon = 2131361879;
    public static final int ad_body = 2131361881;
    public static final int ad_call_to_action = 2131361882;
    public static final int ad_choices_container = 2131361883;
    public static final int ad_headline = 2131361884;
    public static final int ad_image = 2131361885;
    public static final int ad_media = 2131361886;
    public static final int ad_price = 2131361888;
    public static final int ad_stars = 2131361889;
    public static final int ad_stick = 2131361890;
    public static final int ad_store = 2131361891;
    public static final int ad_unit = 2131361892;
    public static final int ad_unit_content = 2131361893;
    public static final int ad_view_container = 2131361894;
    public static final int ad_view_container_dialog = 2131361895;
    public static final int add = 2131361896;
    public static final int adinfotext = 2131361898;
    public static final int adjust_height = 2131361899;
    public static final int adjust_width = 2131361900;
    public static final int alertTitle = 2131361901;
    public static final int aligned = 2131361902;
    public static final int animateToEnd = 2131361906;
    public static final int animateToStart = 2131361907;
    public static final int asConfigured = 2131361909;
    public static final int async = 2131361911;
    public static final int auto = 2131361912;
    public static final int autoComplete = 2131361913;
    public static final int autoCompleteToEnd = 2131361914;
    public static final int autoCompleteToStart = 2131361915;
    public static final int background = 2131361917;
    public static final int baseline = 2131361920;
    public static final int blocking = 2131361924;
    public static final int bottom = 2131361926;
    public static final int bottom_container = 2131361927;
    public static final int bounce = 2131361928;
    public static final int browser_actions_header_text = 2131361929;
    public static final int browser_actions_menu_item_icon = 2131361930;
    public static final int browser_actions_menu_item_text = 2131361931;
    public static final int browser_actions_menu_items = 2131361932;
    public static final int browser_actions_menu_view = 2131361933;
    public static final int btExit = 2131361934;
    public static final int btNever = 2131361935;
    public static final int btRate = 2131361936;
    public static final int bt_container = 2131361937;
    /**
     * This gap is wider: bt_container is 2131361937 and btn_one is 2131361967, thirty apart. No
     * name in this table holds any value between them.
     */
    public static final int btn_one = 2131361967;
    public static final int btn_two = 2131361978;
    public static final int buttonPanel = 2131361981;
    public static final int cancel_action = 2131361989;
    public static final int card_barrty = 2131361993;
    public static final int center = 2131361994;
    public static final int chain = 2131361997;
    public static final int checkbox = 2131362000;
    public static final int checked = 2131362001;
    public static final int chronometer = 2131362005;
    public static final int container = 2131362013;
    public static final int content = 2131362014;
    public static final int contentPanel = 2131362015;
    public static final int cos = 2131362017;
    public static final int custom = 2131362021;
    public static final int customPanel = 2131362022;
    public static final int dark = 2131362024;
    public static final int decelerate = 2131362026;
    public static final int decelerateAndComplete = 2131362027;
    public static final int decor_content_parent = 2131362028;
    public static final int default_activity_button = 2131362029;
    public static final int deltaRelative = 2131362030;
    public static final int details_label = 2131362038;
    public static final int dialog_button = 2131362039;
    public static final int dialog_container = 2131362040;
    public static final int dialog_image = 2131362041;
    public static final int dialog_title = 2131362042;
    public static final int dialog_wait_message = 2131362043;
    public static final int dragDown = 2131362050;
    public static final int dragEnd = 2131362051;
    public static final int dragLeft = 2131362052;
    public static final int dragRight = 2131362053;
    public static final int dragStart = 2131362054;
    public static final int dragUp = 2131362055;
    public static final int easeIn = 2131362057;
    public static final int easeInOut = 2131362058;
    public static final int easeOut = 2131362059;
    public static final int edit_query = 2131362060;
    public static final int end = 2131362063;
    public static final int end_padder = 2131362064;
    public static final int expand_activities_button = 2131362069;
    public static final int expanded_menu = 2131362070;
    public static final int flip = 2131362079;
    public static final int forever = 2131362080;
    public static final int fragment_container_view_tag = 2131362081;
    public static final int give_us_a_review_landmine_button = 2131362085;
    public static final int give_us_a_review_landmine_main_layout = 2131362086;
    public static final int give_us_a_review_landmine_text_1 = 2131362087;
    public static final int give_us_a_review_landmine_text_2 = 2131362088;
    public static final int gone = 2131362090;
    public static final int group_divider = 2131362093;
    public static final int home = 2131362105;
    public static final int honorRequest = 2131362107;
    public static final int icon = 2131362115;
    public static final int icon_group = 2131362116;
    public static final int icon_only = 2131362117;
    public static final int ignore = 2131362119;
    public static final int ignoreRequest = 2131362120;
    public static final int image = 2131362121;
    public static final int info = 2131362127;
    public static final int invisible = 2131362128;
    public static final int italic = 2131362129;
    public static final int item_touch_helper_previous_elevation = 2131362131;
    public static final int iv_action_sponsored = 2131362132;
    public static final int iv_ads_image = 2131362134;
    public static final int iv_fb_advertiser = 2131362140;
    public static final int iv_icon_action_bar = 2131362141;
    public static final int iv_icon_ly = 2131362142;
    /**
     * The five star constants happen to be consecutive, from 2131362145 to 2131362149, and
     * iv_star_container follows at 2131362150. While the values stay as written, iv_star_1 + (n -
     * 1) equals the constant for star n, for n from 1 to 5. For example, n = 3 gives 2131362147,
     * the value of iv_star_3.
     */
    public static final int iv_star_1 = 2131362145;
    public static final int iv_star_2 = 2131362146;
    public static final int iv_star_3 = 2131362147;
    public static final int iv_star_4 = 2131362148;
    public static final int iv_star_5 = 2131362149;
    public static final int iv_star_container = 2131362150;
    public static final int iv_toolbar = 2131362151;
    public static final int jumpToEnd = 2131362154;
    public static final int jumpToStart = 2131362155;
    public static final int label = 2131362156;
    public static final int layout = 2131362159;
    public static final int left = 2131362160;
    public static final int light = 2131362161;
    public static final int line1 = 2131362162;
    public static final int line3 = 2131362163;
    public static final int linear = 2131362164;
    public static final int listMode = 2131362165;
    public static final int list_item = 2131362166;
    public static final int media_actions = 2131362170;
    public static final int message = 2131362172;
    public static final int middle = 2131362173;
    public static final int motion_base = 2131362181;
    public static final int multiply = 2131362202;
    public static final int native_ad_media_container = 2131362207;
    public static final int none = 2131362217;
    public static final int normal = 2131362218;
    public static final int notification_background = 2131362219;
    public static final int notification_main_column = 2131362220;
    public static final int notification_main_column_container = 2131362221;
    public static final int off = 2131362224;
    public static final int on = 2131362226;
    public static final int os_bgimage_notif_bgimage = 2131362227;
    public static final int os_bgimage_notif_bgimage_align_layout = 2131362228;
    public static final int os_bgimage_notif_bgimage_right_aligned = 2131362229;
    public static final int os_bgimage_notif_body = 2131362230;
    public static final int os_bgimage_notif_title = 2131362231;
    public static final int packed = 2131362234;
    public static final int parent = 2131362236;
    public static final int parentPanel = 2131362237;
    public static final int parentRelative = 2131362238;
    public static final int path = 2131362241;
    public static final int pathRelative = 2131362242;
    public static final int percent = 2131362246;
    public static final int position = 2131362250;
    public static final int postLayout = 2131362251;
    public static final int progress_circular = 2131362254;
    public static final int progress_horizontal = 2131362255;
    public static final int radio = 2131362257;
    public static final int rectangles = 2131362267;
    public static final int reverseSawtooth = 2131362271;
    public static final int reward_text = 2131362272;
    public static final int right = 2131362274;
    public static final int right_icon = 2131362275;
    public static final int right_side = 2131362276;
    public static final int rl_b_horizontal = 2131362277;
    public static final int sawtooth = 2131362290;
    public static final int screen = 2131362292;
    public static final int scrollIndicatorDown = 2131362294;
    public static final int scrollIndicatorUp = 2131362295;
    public static final int scrollView = 2131362296;
    public static final int search_badge = 2131362298;
    public static final int search_bar = 2131362299;
    public static final int search_button = 2131362300;
    public static final int search_close_btn = 2131362301;
    public static final int search_edit_frame = 2131362302;
    public static final int search_go_btn = 2131362303;
    public static final int search_mag_icon = 2131362304;
    public static final int search_plate = 2131362305;
    public static final int search_src_text = 2131362306;
    public static final int search_voice_btn = 2131362307;
    public static final int select_dialog_listview = 2131362309;
    public static final int shortcut = 2131362314;
    public static final int sin = 2131362320;
    public static final int spacer = 2131362329;
    public static final int spline = 2131362331;
    public static final int split_action_bar = 2131362332;
    public static final int spread = 2131362333;
    public static final int spread_inside = 2131362334;
    public static final int square = 2131362335;
    public static final int src_atop = 2131362336;
    public static final int src_in = 2131362337;
    public static final int src_over = 2131362338;
    public static final int standard = 2131362339;
    public static final int start = 2131362340;
    public static final int startHorizontal = 2131362341;
    public static final int startVertical = 2131362342;
    public static final int staticLayout = 2131362343;
    public static final int staticPostLayout = 2131362344;
    public static final int status_bar_latest_event_content = 2131362345;
    public static final int stop = 2131362346;
    public static final int submenuarrow = 2131362348;
    public static final int submit_area = 2131362349;
    public static final int tabMode = 2131362350;
    /**
     * The eight tag_ names also take consecutive values, from 2131362351 to 2131362358. They match
     * neither text at 2131362362 nor any other name here.
     */
    public static final int tag_accessibility_actions = 2131362351;
    public static final int tag_accessibility_clickable_spans = 2131362352;
    public static final int tag_accessibility_heading = 2131362353;
    public static final int tag_accessibility_pane_title = 2131362354;
    public static final int tag_screen_reader_focusable = 2131362355;
    public static final int tag_transition_group = 2131362356;
    public static final int tag_unhandled_key_event_manager = 2131362357;
    public static final int tag_unhandled_key_listeners = 2131362358;
    public static final int text = 2131362362;
    public static final int text2 = 2131362363;
    public static final int textSpacerNoButtons = 2131362368;
    public static final int textSpacerNoTitle = 2131362369;
    public static final int time = 2131362386;
    public static final int title = 2131362387;
    public static final int titleDividerNoCustom = 2131362388;
    public static final int title_container = 2131362389;
    public static final int title_template = 2131362390;
    public static final int top = 2131362395;
    public static final int topPanel = 2131362396;
    public static final int triangle = 2131362406;
    public static final int txt_app_name = 2131362409;
    public static final int unchecked = 2131362429;
    public static final int uniform = 2131362431;
    public static final int up = 2131362433;
    public static final int visible = 2131362439;
    public static final int visible_removing_fragment_view_tag = 2131362440;
    public static final int wide = 2131362442;
    public static final int wrap = 2131362444;
    /**
     * wrap_content holds the largest value in the table. Integer.MAX_VALUE is 2147483647, so
     * adding more than 16121202 to this value wraps to a negative int. Every value here is
     * positive. The smallest is ChasingDots at 2131361796, so the whole table spans 649.
     */
    public static final int wrap_content = 2131362445;
    /**
     * From here to the end, the entries follow neither value order nor name order. RotatingPlane
     * at 2131361810 is lower than every value in the sorted run above. Any lookup that assumes the
     * declarations are sorted, such as a binary search over the values in the order written, would
     * have to leave this tail out.
     */
    public static final int RotatingPlane = 2131361810;
    /**
     * These iv_ values fill integers that the sorted run skips. The run has iv_action_sponsored at
     * 2131362132, iv_ads_image at 2131362134 and iv_fb_advertiser at 2131362140. The lines here
     * take 2131362133, 2131362135, 2131362136, 2131362138 and 2131362139, so 2131362137 is the
     * only value in that stretch that no name holds.
     */
    public static final int iv_btn_download = 2131362136;
    public static final int iv_ads_app_discrption = 2131362133;
    public static final int iv_app_name = 2131362135;
    public static final int iv_close_btn = 2131362138;
    public static final int iv_count_down_timer = 2131362139;
    public static final int iv_more = 2131362143;
    /**
     * These fourteen names, together with RotatingPlane, take fifteen of the twenty-five values
     * from 2131361796 to 2131361820. All of them lie below accelerate, the first entry of the
     * sorted run. Wave at 2131361820 sits directly beneath accelerate's 2131361821.
     */
    public static final int MultiplePulse = 2131361804;
    public static final int ThreeBounce = 2131361818;
    public static final int CubeGrid = 2131361798;
    public static final int Pulse = 2131361807;
    public static final int WanderingCubes = 2131361819;
    public static final int RotatingCircle = 2131361809;
    public static final int PulseRing = 2131361808;
    public static final int DoubleBounce = 2131361799;
    public static final int FoldingCube = 2131361802;
    public static final int FadingCircle = 2131361801;
    public static final int ChasingDots = 2131361796;
    public static final int Circle = 2131361797;
    public static final int MultiplePulseRing = 2131361805;
    public static final int Wave = 2131361820;
    /**
     * imgclose at 2131362125 falls between image at 2131362121 and info at 2131362127 in the
     * sorted run.
     */
    public static final int imgclose = 2131362125;
    /**
     * These seven native_ad_ values sit around native_ad_media_container at 2131362207 from the
     * sorted run. With it, the eight native_ad_ names take every value from 2131362203 to
     * 2131362210. multiply at 2131362202 lies just below that range.
     */
    public static final int native_ad_call_to_action = 2131362204;
    public static final int native_ad_icon = 2131362205;
    public static final int native_ad_media = 2131362206;
    public static final int native_ad_title = 2131362210;
    public static final int native_ad_body = 2131362203;
    public static final int native_ad_social_context = 2131362208;
    public static final int native_ad_sponsored_label = 2131362209;
    /**
     * pb at 2131362244 lies between pathRelative at 2131362242 and percent at 2131362246.
     */
    public static final int pb = 2131362244;
    /**
     * These four names are plain consecutive integers, not separate bits, so OR-ing two of them
     * does not give a meaningful combination. For example, SHOW_PATH | SHOW_PROGRESS, that is
     * 2131361813 | 2131361814, gives 2131361815, which no name here holds. With the fifteen names
     * above, these four bring the count of used values between 2131361796 and 2131361820 to
     * nineteen.
     */
    public static final int NO_DEBUG = 2131361806;
    public static final int SHOW_PATH = 2131361813;
    public static final int SHOW_PROGRESS = 2131361814;
    public static final int SHOW_ALL = 2131361812;
    /**
     * spin_kit at 2131362330 lies between spacer at 2131362329 and spline at 2131362331, so those
     * three names hold consecutive values.
     */
    public static final int spin_kit = 2131362330;
    /**
     * txt_charging_status at 2131362410 comes directly after txt_app_name at 2131362409 in the
     * sorted run. txt_dialog, txt_fast and txt_full take 2131362416 to 2131362418, and txt_trickle
     * takes 2131362424.
     */
    public static final int txt_trickle = 2131362424;
    public static final int txt_full = 2131362418;
    public static final int txt_fast = 2131362417;
    public static final int txt_dialog = 2131362416;
    public static final int txt_charging_status = 2131362410;
    /**
     * These three are declared in falling order, at 2131362428, 2131362427 and 2131362426. All
     * three sit just below unchecked at 2131362429.
     */
    public static final int txtvoltage = 2131362428;
    public static final int txttemp = 2131362427;
    public static final int txthealth = 2131362426;
    /**
     * enable at 2131362061 lies between edit_query at 2131362060 and end at 2131362063.
     */
    public static final int enable = 2131362061;
    /**
     * charging at 2131361999 falls between chain at 2131361997 and checkbox at 2131362000. The
     * compiler does not reject two names that hold the same int. A new entry added to this tail
     * should therefore be checked against every value above, or a comparison meant for one name
     * would also match the other.
     */
    public static final int charging = 2131361999;
}
