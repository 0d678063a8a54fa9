/*
 * Table of named int constants for view ids, one public static final field per name.
 */
package unnamed;

/**
 * The values rise in the order of declaration, which follows the names, and no value is repeated.
 */
public final class IdRes
    {
        /**
         * Fields with a literal initializer are compile-time constants. Java copies their values
         * into the classes that use them, so those classes must be recompiled if a value here
         * changes.
         */
        public static final int action_bar = 2131165190;
        public static final int action_bar_activity_content = 2131165191;
        public static final int action_bar_container = 2131165192;
        public static final int action_bar_root = 2131165193;
        public static final int action_bar_spinner = 2131165194;
        public static final int action_bar_subtitle = 2131165195;
        public static final int action_bar_title = 2131165196;
        public static final int action_context_bar = 2131165198;
        public static final int action_divider = 2131165199;
        public static final int action_menu_divider = 2131165202;
        public static final int action_menu_presenter = 2131165203;
        public static final int action_mode_bar = 2131165204;
        public static final int action_mode_bar_stub = 2131165205;
        public static final int action_mode_close_button = 2131165206;
        public static final int activity_chooser_view_content = 2131165209;
        public static final int add = 2131165213;
        public static final int alertTitle = 2131165214;
        public static final int always = 2131165216;
        public static final int beginning = 2131165222;
        /**
         * This field has no initializer and is assigned in the static block, so it is not a
         * compile-time constant. It cannot be a case label, and its value is read when this class
         * is initialized.
         */
        public static final int buttonDefaultNegative;
        public static final int buttonDefaultNeutral;
        public static final int buttonDefaultPositive;
        public static final int buttonPanel = 2131165246;
        public static final int center = 2131165250;
        public static final int checkbox = 2131165254;
        public static final int chronometer = 2131165255;
        public static final int circular = 2131165258;
        public static final int collapseActionView = 2131165261;
        /**
         * content is assigned later too; its value 2131165262 sits between collapseActionView
         * (2131165261) and contentListView (2131165263).
         */
        public static final int content;
        public static final int contentListView;
        public static final int contentListViewFrame = 2131165264;
        public static final int contentPanel = 2131165265;
        public static final int contentScrollView = 2131165266;
        public static final int control;
        public static final int custom = 2131165277;
        public static final int customPanel = 2131165278;
        public static final int customViewFrame;
        public static final int decor_content_parent = 2131165280;
        public static final int default_activity_button = 2131165281;
        public static final int disableHome = 2131165285;
        public static final int edit_query = 2131165288;
        public static final int end = 2131165289;
        public static final int expand_activities_button = 2131165291;
        public static final int expanded_menu = 2131165292;
        /**
         * Values are not contiguous: they jump from 2131165292 to 2131165311 here, so no value can
         * be worked out from its neighbour.
         */
        public static final int home = 2131165311;
        public static final int homeAsUp = 2131165312;
        public static final int horizontal = 2131165313;
        public static final int icon;
        public static final int ifRoom = 2131165316;
        public static final int image = 2131165317;
        public static final int info = 2131165328;
        public static final int item_touch_helper_previous_elevation = 2131165332;
        public static final int label;
        public static final int line1 = 2131165369;
        public static final int line3 = 2131165370;
        public static final int listMode = 2131165371;
        public static final int list_item = 2131165372;
        public static final int middle = 2131165385;
        public static final int minMax;
        public static final int multiply = 2131165387;
        public static final int never = 2131165396;
        public static final int none = 2131165397;
        public static final int normal = 2131165398;
        public static final int parentPanel = 2131165407;
        public static final int progress_circular = 2131165411;
        public static final int progress_horizontal = 2131165412;
        public static final int radio = 2131165413;
        public static final int root;
        public static final int screen = 2131165437;
        public static final int scrollIndicatorDown = 2131165438;
        public static final int scrollIndicatorUp = 2131165439;
        public static final int scrollView = 2131165440;
        public static final int search_badge = 2131165441;
        public static final int search_bar = 2131165442;
        public static final int search_button = 2131165443;
        public static final int search_close_btn = 2131165444;
        public static final int search_edit_frame = 2131165445;
        public static final int search_go_btn = 2131165446;
        public static final int search_mag_icon = 2131165447;
        public static final int search_plate = 2131165448;
        public static final int search_src_text = 2131165449;
        public static final int search_voice_btn = 2131165450;
        public static final int select_dialog_listview = 2131165459;
        public static final int shortcut = 2131165465;
        public static final int showCustom = 2131165466;
        public static final int showHome = 2131165467;
        public static final int showTitle = 2131165468;
        public static final int spacer = 2131165472;
        public static final int split_action_bar = 2131165473;
        public static final int src_atop = 2131165477;
        public static final int src_in = 2131165478;
        public static final int src_over = 2131165479;
        public static final int start = 2131165481;
        public static final int submit_area = 2131165485;
        public static final int tabMode = 2131165486;
        public static final int text = 2131165492;
        public static final int text2 = 2131165493;
        public static final int textSpacerNoButtons = 2131165495;
        public static final int time = 2131165500;
        /**
         * title and titleFrame are assigned in the static block, while title_template, declared
         * between them, has a literal.
         */
        public static final int title;
        public static final int titleFrame;
        public static final int title_template = 2131165504;
        public static final int topPanel = 2131165508;
        public static final int up = 2131165534;
        public static final int useLogo = 2131165535;
        public static final int withText = 2131165540;
        public static final int wrap_content = 2131165542;

        static {
            // These assignments run once, at class initialization. Each value fits the ascending
            // sequence: buttonDefaultNegative 2131165240 lies between beginning (2131165222) and
            // buttonPanel (2131165246).
            buttonDefaultNegative = 2131165240;
            buttonDefaultNeutral = 2131165241;
            buttonDefaultPositive = 2131165242;
            content = 2131165262;
            contentListView = 2131165263;
            control = 2131165267;
            customViewFrame = 2131165279;
            icon = 2131165314;
            label = 2131165334;
            minMax = 2131165386;
            root = 2131165435;
            title = 2131165501;
            titleFrame = 2131165503;
        }
    }
