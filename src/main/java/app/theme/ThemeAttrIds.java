/*
 * Holds 37 constant int arrays of attribute ids and nothing else. In every array the ids are
 * strictly ascending with no repeats, and values near 16.8 million always come before values above
 * 2.13 billion. Each array is built separately, so two arrays with equal contents are still
 * distinct objects.
 */
package app.theme;

/**
 * Sets of attribute ids used when reading styled attributes.
 */
public final class ThemeAttrIds {

    /**
     * Eight ids; the three in the lower range lead, as in every array that mixes both ranges.
     */
    public static final int[] appBarAttrs = new int[]{16842964, 16843919, 16844096, 2130968954, 2130968979,
            2130969235, 2130969236, 2130969521};

    public static final int[] autoCompleteAttrs = new int[]{2130969230, 2130969231, 2130969232};

    public static final int[] bottomSheetAttrs = new int[]{16843072, 2130969117};

    /**
     * Nineteen ids, ending with the 2130969465 and 2130969468 pair that menuItemAttrs holds alone.
     */
    public static final int[] bottomAppBarAttrs = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968673,
            2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130969058, 2130969375,
            2130969377, 2130969378, 2130969381, 2130969465, 2130969468};

    public static final int[] chipGroupAttrs = new int[]{16843071, 16843072, 2130968718, 2130968719, 2130968720,
            2130968722, 2130968723, 2130968724, 2130968861, 2130968862, 2130968864, 2130968865, 2130968867};

    /**
     * Forty-two ids, the first seven in the lower range. An added id goes where it keeps the order
     * ascending, which moves each later id up one index.
     */
    public static final int[] badgeAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968743, 2130968744, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968754,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968765, 2130968766, 2130968767,
            2130968769, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968968,
            2130969071, 2130969084, 2130969088, 2130969443, 2130969465, 2130969468, 2130969478, 2130969622,
            2130969637};

    public static final int[] buttonAttrs = new int[]{2130968742, 2130968761, 2130968762, 2130968763, 2130969462,
            2130969484, 2130969485};

    public static final int[] cameraXPreviewViewAttrs = new int[]{2130968781, 2130968784};

    /**
     * Its middle id, 2130969287, is also the only id of progressBarAttrs.
     */
    public static final int[] checkBoxAttrs = new int[]{2130968782, 2130969287, 2130969463};

    /**
     * Its first id, 2130968671, is also the only id of collapsingToolbarAttrs.
     */
    public static final int[] cardViewAttrs = new int[]{2130968671, 2130968672};

    /**
     * Seventeen ids; only the first, 16842766, is in the lower range, and it also leads
     * searchBarAttrs.
     */
    public static final int[] circularAttrs = new int[]{16842766, 2130968659, 2130968660, 2130968685, 2130968954,
            2130968968, 2130969001, 2130969002, 2130969071, 2130969082, 2130969301, 2130969417, 2130969443, 2130969465,
            2130969468, 2130969478, 2130969709};

    public static final int[] collapsingToolbarAttrs = new int[]{2130968671};

    public static final int[] coordinatorAttrs = new int[]{2130969134, 2130969239};

    public static final int[] compoundButtonAttrs = new int[]{16843017, 16843264, 2130969055};

    public static final int[] constraintLayoutAttrs = new int[]{16843296};

    /**
     * Twenty-one ids, six in the lower range; four of them, 16843191 to 16843194, are also the
     * first four of floatingActionButtonAttrs.
     */
    public static final int[] dialogAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968659, 2130968660, 2130968877, 2130968954, 2130969083, 2130969085, 2130969086, 2130969087, 2130969089,
            2130969090, 2130969443, 2130969465, 2130969468, 2130969523, 2130969524};

    /**
     * Shares 2130969462 and 2130969485 with buttonAttrs.
     */
    public static final int[] dividerAttrs = new int[]{2130968741, 2130969462, 2130969485};

    public static final int[] expandableAttrs = new int[]{16843277, 2130968904, 2130968905, 2130968906, 2130968907,
            2130969361, 2130969428, 2130969738, 2130969739, 2130969740};

    public static final int[] floatingActionButtonAttrs = new int[]{16843191, 16843192, 16843193, 16843194,
            2130969115, 2130969127, 2130969128, 2130969135, 2130969136, 2130969140};

    public static final int[] imageViewAttrs = new int[]{16843237, 2130968721, 2130968743, 2130968745, 2130968746,
            2130968747, 2130969443, 2130969465, 2130969468, 2130969517, 2130969523, 2130969524};

    /**
     * Equal element for element to mockViewAttrs, but a separate array, so a change to one leaves
     * the other as it is.
     */
    public static final int[] indicatorAttrs = new int[]{2130968716, 2130969710};

    public static final int[] mockViewAttrs = new int[]{2130968716, 2130969710};

    /**
     * This pair also appears, in the same order, in bottomAppBarAttrs, badgeAttrs, circularAttrs,
     * dialogAttrs, imageViewAttrs and searchBarAttrs.
     */
    public static final int[] menuItemAttrs = new int[]{2130969465, 2130969468};

    /**
     * Differs from materialCardViewAttrs only in its first id.
     */
    public static final int[] materialButtonAttrs = new int[]{16843958, 16844159, 2130969238};

    public static final int[] materialCardViewAttrs = new int[]{16842804, 16844159, 2130969238};

    public static final int[] navigationBarViewAttrs = new int[]{2130969355, 2130969532, 2130969663};

    public static final int[] navigationRailViewAttrs = new int[]{16843093, 16843097, 16843173, 2130969258,
            2130969465};

    public static final int[] navigationViewAttrs = new int[]{2130968659, 2130968954, 2130969113, 2130969114,
            2130969119, 2130969120, 2130969124, 2130969125, 2130969126, 2130969138, 2130969139, 2130969140, 2130969149,
            2130969307};

    public static final int[] progressBarAttrs = new int[]{2130969287};

    public static final int[] progressIndicatorAttrs = new int[]{2130968678};

    /**
     * Ten ids from 2130968872 to 2130968882; 2130968877 is absent here, and dialogAttrs holds it.
     */
    public static final int[] radioButtonAttrs = new int[]{2130968872, 2130968873, 2130968874, 2130968875,
            2130968876, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882};

    public static final int[] radioGroupAttrs = new int[]{16843039, 2130968613, 2130968634, 2130968656, 2130968659,
            2130968660, 2130968954, 2130969297};

    /**
     * Its single id is also the last of indicatorAttrs and mockViewAttrs.
     */
    public static final int[] rangeSliderAttrs = new int[]{2130969710};

    /**
     * Sixteen ids: twelve in the lower range, then four above 2.13 billion.
     */
    public static final int[] ratingBarAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969043, 2130969052, 2130969577,
            2130969632};

    public static final int[] scrimInsetsAttrs = new int[]{2130969627};

    /**
     * Sixty-five ids, the largest array: five in the lower range, then sixty, mostly in runs of
     * consecutive values such as 2130968692 to 2130968702.
     */
    public static final int[] searchBarAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088,
            2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968702, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968960,
            2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968976, 2130968980, 2130969066, 2130969067, 2130969068, 2130969069, 2130969074,
            2130969075, 2130969076, 2130969077, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969399,
            2130969400, 2130969401, 2130969413, 2130969414, 2130969415, 2130969465, 2130969468, 2130969509, 2130969510,
            2130969511, 2130969512, 2130969513, 2130969536, 2130969537, 2130969538};

    /**
     * Its first id, 16842804, also leads badgeAttrs and materialCardViewAttrs.
     */
    public static final int[] searchViewAttrs = new int[]{16842804, 2130968966, 2130968967};
}
