/*
 * Holds a flat table of named integer constants in one nested class, with no methods or runtime
 * logic. The nested class declares 278 public static final int fields whose values run without
 * gaps from 2131296256 to 2131296533. Names are listed in ascending character-code order, capitals
 * first, and the value rises by one with each name, so any field equals the first value plus its
 * zero-based position in the list. Each field is initialized with a constant expression, so Java
 * treats it as a compile-time constant and copies the number into every class that reads it; a
 * changed value reaches those classes only after they are recompiled.
 */
package tfe.mobilesoft.alphabet.tamil;

/**
 * The outer class has no fields or methods of its own and only scopes the nested table; since it
 * declares no constructor, the compiler supplies a public no-argument one.
 */
public final class Resources2 {


    /**
     * Being static, the nested class lets callers read Resources2.Ids.NAME without an instance of
     * either class. Every value is distinct because the values are consecutive, so each number
     * maps back to at most one name. Because they are compile-time constants, they can serve as
     * case labels in a switch without duplicate-label errors. With no gaps, there is no unused
     * value between any two entries.
     */
    public static final class Ids {
        /**
         * Smallest value in the table. Each later constant equals this value plus its zero-based
         * position: CTRL at position 1 is 2131296257, and SYM at position 5 is 2131296261.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * The capitalized names end at SYM with 2131296261, and the lowercase names continue from
         * 2131296262, because capital letters have lower character codes than lowercase ones.
         */
        public static final int action0 = 2131296262;
        /**
         * action0 comes before action_bar because the digit 0 has a lower character code than the
         * underscore, so action_bar gets the next value, 2131296263.
         */
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_menu_divider = 2131296274;
        public static final int action_menu_presenter = 2131296275;
        public static final int action_mode_bar = 2131296276;
        public static final int action_mode_bar_stub = 2131296277;
        public static final int action_mode_close_button = 2131296278;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int activityMain = 2131296281;
        /**
         * activityMain is placed before activity_chooser_view_content because the capital M sorts
         * below the underscore, giving them 2131296281 and 2131296282.
         */
        public static final int activity_chooser_view_content = 2131296282;
        public static final int adView = 2131296283;
        /**
         * adView precedes add because the capital V sorts below the lowercase d, so add takes
         * 2131296284, one more than adView.
         */
        public static final int add = 2131296284;
        public static final int adjust_height = 2131296285;
        public static final int adjust_width = 2131296286;
        public static final int alertTitle = 2131296287;
        public static final int all = 2131296288;
        public static final int always = 2131296289;
        public static final int appbar = 2131296290;
        public static final int async = 2131296291;
        public static final int auto = 2131296292;
        public static final int barrier = 2131296293;
        public static final int baseFab = 2131296294;
        public static final int beginning = 2131296295;
        public static final int blocking = 2131296296;
        public static final int bottom = 2131296297;
        public static final int browser_actions_header_text = 2131296298;
        public static final int browser_actions_menu_item_icon = 2131296299;
        public static final int browser_actions_menu_item_text = 2131296300;
        public static final int browser_actions_menu_items = 2131296301;
        public static final int browser_actions_menu_view = 2131296302;
        /**
         * btnAnswer0 to btnAnswer3 hold 2131296303 to 2131296306, so btnAnswer0 plus k equals the
         * constant ending in k for k from 0 to 3. For example, 2131296303 + 2 = 2131296305, which
         * is btnAnswer2. This only holds while the four stay adjacent with no other name between
         * them.
         */
        public static final int btnAnswer0 = 2131296303;
        public static final int btnAnswer1 = 2131296304;
        public static final int btnAnswer2 = 2131296305;
        public static final int btnAnswer3 = 2131296306;
        public static final int btnExit = 2131296307;
        public static final int btnPlay = 2131296308;
        public static final int btnRetake = 2131296309;
        public static final int buttonGo = 2131296310;
        public static final int buttonPanel = 2131296311;
        public static final int cancel_action = 2131296312;
        /**
         * cardBack and cardFront differ by exactly one, 2131296313 and 2131296314.
         */
        public static final int cardBack = 2131296313;
        public static final int cardFront = 2131296314;
        /**
         * cbConsonant1, cbConsonant2, cbShuffle, cbVowel1 and cbVowel2 take the five consecutive
         * values 2131296315 to 2131296319. Their order comes from character codes, not from any
         * grouping by suffix.
         */
        public static final int cbConsonant1 = 2131296315;
        public static final int cbConsonant2 = 2131296316;
        public static final int cbShuffle = 2131296317;
        public static final int cbVowel1 = 2131296318;
        public static final int cbVowel2 = 2131296319;
        public static final int center = 2131296320;
        public static final int center_horizontal = 2131296321;
        public static final int center_vertical = 2131296322;
        public static final int chains = 2131296323;
        public static final int checkbox = 2131296324;
        public static final int chronometer = 2131296325;
        public static final int clip_horizontal = 2131296326;
        public static final int clip_vertical = 2131296327;
        public static final int collapseActionView = 2131296328;
        public static final int container = 2131296329;
        public static final int content = 2131296330;
        public static final int contentPanel = 2131296331;
        public static final int coordinator = 2131296332;
        public static final int custom = 2131296333;
        public static final int customPanel = 2131296334;
        public static final int dark = 2131296335;
        public static final int decor_content_parent = 2131296336;
        public static final int default_activity_button = 2131296337;
        public static final int design_bottom_sheet = 2131296338;
        public static final int design_menu_item_action_area = 2131296339;
        public static final int design_menu_item_action_area_stub = 2131296340;
        public static final int design_menu_item_text = 2131296341;
        public static final int design_navigation_view = 2131296342;
        public static final int dimensions = 2131296343;
        public static final int direct = 2131296344;
        public static final int disableHome = 2131296345;
        public static final int edit_query = 2131296346;
        public static final int end = 2131296347;
        public static final int end_padder = 2131296348;
        public static final int enterAlways = 2131296349;
        public static final int enterAlwaysCollapsed = 2131296350;
        public static final int exitUntilCollapsed = 2131296351;
        public static final int expand_activities_button = 2131296352;
        public static final int expanded_menu = 2131296353;
        public static final int fabBg = 2131296354;
        public static final int fill = 2131296355;
        public static final int fill_horizontal = 2131296356;
        public static final int fill_vertical = 2131296357;
        public static final int fixed = 2131296358;
        public static final int forever = 2131296359;
        /**
         * The three frameLayout names sit at 2131296360, 2131296361 and 2131296362; the one ending
         * in False comes first because F sorts below T.
         */
        public static final int frameLayoutBtnFalse = 2131296360;
        public static final int frameLayoutBtnTrue = 2131296361;
        public static final int frameLayoutContainer = 2131296362;
        public static final int ghost_view = 2131296363;
        public static final int gone = 2131296364;
        public static final int home = 2131296365;
        public static final int homeAsUp = 2131296366;
        public static final int icon = 2131296367;
        public static final int icon_group = 2131296368;
        public static final int icon_only = 2131296369;
        public static final int ifRoom = 2131296370;
        public static final int image = 2131296371;
        public static final int imageBack = 2131296372;
        public static final int imgSound = 2131296373;
        public static final int img_launcher = 2131296374;
        public static final int info = 2131296375;
        public static final int invisible = 2131296376;
        public static final int italic = 2131296377;
        public static final int item_touch_helper_previous_elevation = 2131296378;
        public static final int largeLabel = 2131296379;
        public static final int left = 2131296380;
        public static final int light = 2131296381;
        /**
         * line1 and line3 have adjacent values, 2131296382 and 2131296383. The numeric suffixes
         * differ by two, but the values differ by one, so a suffix cannot be used to compute a
         * value.
         */
        public static final int line1 = 2131296382;
        public static final int line3 = 2131296383;
        public static final int listMode = 2131296384;
        public static final int list_item = 2131296385;
        /**
         * The ll names with a capital after the prefix run from llAboutUs at 2131296386 to llSound
         * at 2131296392. ll_container_1 follows at 2131296393 because the underscore sorts above
         * every capital letter.
         */
        public static final int llAboutUs = 2131296386;
        public static final int llBackArrow = 2131296387;
        public static final int llContainerIPA = 2131296388;
        public static final int llRateApp = 2131296389;
        public static final int llRemoveAds = 2131296390;
        public static final int llSendMail = 2131296391;
        public static final int llSound = 2131296392;
        public static final int ll_container_1 = 2131296393;
        public static final int masked = 2131296394;
        public static final int media_actions = 2131296395;
        public static final int message = 2131296396;
        public static final int middle = 2131296397;
        public static final int mini = 2131296398;
        public static final int multiply = 2131296399;
        public static final int navigation_header_container = 2131296400;
        public static final int never = 2131296401;
        public static final int none = 2131296402;
        public static final int normal = 2131296403;
        public static final int notification_background = 2131296404;
        public static final int notification_main_column = 2131296405;
        public static final int notification_main_column_container = 2131296406;
        public static final int packed = 2131296407;
        public static final int pager = 2131296408;
        public static final int parallax = 2131296409;
        public static final int parent = 2131296410;
        public static final int parentPanel = 2131296411;
        public static final int parent_matrix = 2131296412;
        public static final int percent = 2131296413;
        public static final int pin = 2131296414;
        public static final int progressBar = 2131296415;
        public static final int progress_circular = 2131296416;
        public static final int progress_horizontal = 2131296417;
        public static final int radio = 2131296418;
        /**
         * The radioButton names take 2131296419 to 2131296424. The two radioGroup names follow at
         * 2131296425 and 2131296426, since the capital B sorts below the capital G.
         */
        public static final int radioButtonEasy = 2131296419;
        public static final int radioButtonFlashcard = 2131296420;
        public static final int radioButtonFreaking = 2131296421;
        public static final int radioButtonMax = 2131296422;
        public static final int radioButtonMedium = 2131296423;
        public static final int radioButtonQuiz = 2131296424;
        public static final int radioGroupDifficulty = 2131296425;
        public static final int radioGroupQuizOrFlashcardOrFreaking = 2131296426;
        public static final int ratingBar = 2131296427;
        public static final int recyclerView = 2131296428;
        public static final int relativeLayout = 2131296429;
        public static final int right = 2131296430;
        public static final int right_icon = 2131296431;
        public static final int right_side = 2131296432;
        /**
         * rlContainer precedes rl_container1 for the same reason as the ll names: a capital letter
         * sorts below the underscore.
         */
        public static final int rlContainer = 2131296433;
        public static final int rl_container1 = 2131296434;
        public static final int save_image_matrix = 2131296435;
        public static final int save_non_transition_alpha = 2131296436;
        public static final int save_scale_type = 2131296437;
        public static final int screen = 2131296438;
        public static final int scroll = 2131296439;
        public static final int scrollIndicatorDown = 2131296440;
        public static final int scrollIndicatorUp = 2131296441;
        public static final int scrollView = 2131296442;
        public static final int scrollable = 2131296443;
        public static final int search_badge = 2131296444;
        public static final int search_bar = 2131296445;
        public static final int search_button = 2131296446;
        public static final int search_close_btn = 2131296447;
        public static final int search_edit_frame = 2131296448;
        public static final int search_go_btn = 2131296449;
        public static final int search_mag_icon = 2131296450;
        public static final int search_plate = 2131296451;
        public static final int search_src_text = 2131296452;
        public static final int search_voice_btn = 2131296453;
        public static final int select_dialog_listview = 2131296454;
        public static final int shortcut = 2131296455;
        public static final int showCustom = 2131296456;
        public static final int showHome = 2131296457;
        public static final int showTitle = 2131296458;
        public static final int smallLabel = 2131296459;
        public static final int snackbar_action = 2131296460;
        public static final int snackbar_text = 2131296461;
        public static final int snap = 2131296462;
        public static final int spacer = 2131296463;
        public static final int split_action_bar = 2131296464;
        public static final int spread = 2131296465;
        public static final int spread_inside = 2131296466;
        public static final int src_atop = 2131296467;
        public static final int src_in = 2131296468;
        public static final int src_over = 2131296469;
        public static final int standard = 2131296470;
        public static final int start = 2131296471;
        public static final int status_bar_latest_event_content = 2131296472;
        public static final int submenuarrow = 2131296473;
        public static final int submit_area = 2131296474;
        public static final int tabMode = 2131296475;
        public static final int tabs = 2131296476;
        public static final int tag_transition_group = 2131296477;
        /**
         * text comes before text2 because a name that is a prefix of another sorts first. Next
         * come the textSpacer names, then text_input_password_toggle, then textinput_counter,
         * since S sorts below the underscore and the underscore sorts below i.
         */
        public static final int text = 2131296478;
        public static final int text2 = 2131296479;
        public static final int textSpacerNoButtons = 2131296480;
        public static final int textSpacerNoTitle = 2131296481;
        public static final int text_input_password_toggle = 2131296482;
        public static final int textinput_counter = 2131296483;
        public static final int textinput_error = 2131296484;
        public static final int time = 2131296485;
        public static final int title = 2131296486;
        public static final int titleDifficulty = 2131296487;
        public static final int titleDividerNoCustom = 2131296488;
        public static final int title_template = 2131296489;
        public static final int toolbar = 2131296490;
        public static final int top = 2131296491;
        public static final int topPanel = 2131296492;
        public static final int touch_outside = 2131296493;
        public static final int transition_current_scene = 2131296494;
        public static final int transition_layout_save = 2131296495;
        public static final int transition_position = 2131296496;
        public static final int transition_scene_layoutid_cache = 2131296497;
        public static final int transition_transform = 2131296498;
        /**
         * The tv names with a capital after the prefix run from tvContent at 2131296499 to tvWrong
         * at 2131296519, which is 21 consecutive values.
         */
        public static final int tvContent = 2131296499;
        public static final int tvIPA = 2131296500;
        public static final int tvIPA2 = 2131296501;
        public static final int tvLetter = 2131296502;
        public static final int tvLetterHandwritting = 2131296503;
        public static final int tvNumeralEng = 2131296504;
        public static final int tvNumeralTamil = 2131296505;
        public static final int tvProgress = 2131296506;
        public static final int tvReference = 2131296507;
        public static final int tvRight = 2131296508;
        public static final int tvScore = 2131296509;
        public static final int tvScoreValue = 2131296510;
        public static final int tvTimeDateEng = 2131296511;
        public static final int tvTimeDateIPA = 2131296512;
        public static final int tvTimeDateTamil = 2131296513;
        public static final int tvWordEng = 2131296514;
        public static final int tvWordTamil = 2131296515;
        public static final int tvWrittenEng = 2131296516;
        public static final int tvWrittenTamil = 2131296517;
        public static final int tvWrittenTamil2 = 2131296518;
        public static final int tvWrong = 2131296519;
        /**
         * tv_app_name, tv_license and tv_version come after every capitalized tv name and take
         * 2131296520 to 2131296522.
         */
        public static final int tv_app_name = 2131296520;
        public static final int tv_license = 2131296521;
        public static final int tv_version = 2131296522;
        public static final int uniform = 2131296523;
        public static final int up = 2131296524;
        public static final int useLogo = 2131296525;
        public static final int viewSeparator = 2131296526;
        public static final int view_offset_helper = 2131296527;
        /**
         * viewSeparator, view_offset_helper and viewpager follow character-code order, capital S,
         * then underscore, then lowercase p, and take 2131296526 to 2131296528.
         */
        public static final int viewpager = 2131296528;
        public static final int visible = 2131296529;
        public static final int wide = 2131296530;
        public static final int withText = 2131296531;
        /**
         * wrap sorts before wrap_content because it is a prefix of that name, so the two take
         * 2131296532 and 2131296533.
         */
        public static final int wrap = 2131296532;
        /**
         * Largest value in the table: 2131296256 + 277 = 2131296533, which gives 278 entries. It
         * is well below the int maximum of 2147483647, so adding a small offset to any constant
         * cannot overflow. 2131296534 is the first integer above the table that no name uses.
         */
        public static final int wrap_content = 2131296533;
    }
}
