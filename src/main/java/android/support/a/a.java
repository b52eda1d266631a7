/*
 * Integer resource constants: view ids, plus attribute arrays paired with index constants. Each
 * index constant gives a position in the array named by its prefix, so code can read an attribute
 * by position.
 */
package android.support.a;

public final class a
{
    /**
     * Each FontFamily_* or FontFamilyFont_* constant indexes into the array of the same prefix.
     * For example, FontFamily_fontProviderFetchTimeout = 3 selects 2130903190 from FontFamily.
     */
    public static final class styleable
    {
        /**
         * The indices follow the array's order, not the order they are declared in: fontWeight is
         * 1 and fontStyle is 2. FontFamilyFont_fontWeight = 5 selects 2130903194.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Six entries, one for each FontFamily_* constant from 0 to 5. Adding or reordering an
         * entry shifts every index after it, so the constants must change with it.
         */
        public static final int[] FontFamily = { 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192 };
        /**
         * FontFamilyFont_font = 3 selects 2130903185. The three android_* constants cover
         * positions 0 to 2.
         */
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130903185, 2130903193, 2130903194 };
    }
    
    /**
     * Each id equals the same-named id in android.support.transition.r.id, so views found through
     * either class agree; edit both together.
     */
    public static final class id
    {
        /**
         * Values rise in declaration order and none repeats, so each view id is unique.
         */
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230750;
        public static final int blocking = 2131230753;
        public static final int chronometer = 2131230775;
        public static final int forever = 2131230810;
        public static final int icon = 2131230814;
        public static final int icon_group = 2131230815;
        public static final int info = 2131230818;
        public static final int italic = 2131230820;
        public static final int line1 = 2131230825;
        public static final int line3 = 2131230826;
        public static final int normal = 2131230841;
        public static final int notification_background = 2131230842;
        public static final int notification_main_column = 2131230843;
        public static final int notification_main_column_container = 2131230844;
        public static final int right_icon = 2131230862;
        public static final int right_side = 2131230863;
        public static final int tag_transition_group = 2131230908;
        public static final int text = 2131230909;
        public static final int text2 = 2131230911;
        public static final int time = 2131230917;
        public static final int title = 2131230918;
    }
}
