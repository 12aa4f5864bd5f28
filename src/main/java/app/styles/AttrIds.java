/*
 * Holds constant tables: int arrays of ids, plus int constants from 0 to 66 that are sized to be
 * positions into those arrays. There are no methods and no logic. A reader pairs one array with
 * one position and reads array[position]; nothing here ties a constant to a particular array, so
 * each pairing lives only in the code that uses it. Ids fall in two numeric bands, a lower one
 * near 16.8 million and an upper one near 2.13 billion, and the largest shown, 2130969725, still
 * fits below Integer.MAX_VALUE. Declaring each array final fixes its reference but not its
 * elements, so a write by any caller is seen by every other reader.
 */
package app.styles;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public final class AttrIds {

    /**
     * Twenty-nine upper-band entries in ascending order, so valid positions are 0 through 28.
     * Position 12 holds 2130968948, which is also position 3 of styleableIdsk and position 0 of
     * styleableIdsz1. A position only has meaning next to its own array.
     */
    public static final int[] styleableIdsa = {
            2130968645, 2130968652, 2130968653, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968895, 2130968916, 2130968917, 2130968948, 2130969057, 2130969064, 2130969070, 2130969071, 2130969075, 2130969094, 2130969115, 2130969238, 2130969342, 2130969397, 2130969405, 2130969406, 2130969516, 2130969520, 2130969647, 2130969660
    };
    /**
     * A single entry, so only position 0 is readable; the same value opens styleableIdsw1,
     * styleableIdsd2 and styleableIdsR3.
     */
    public static final int[] styleableIdsb = {
            16842931
    };
    /**
     * Single entry at position 0; the same value is also the first entry of styleableIdse0.
     */
    public static final int[] styleableIdsc = {
            16843071
    };
    /**
     * Empty array with length zero. Any indexed read, even at position 0, throws
     * ArrayIndexOutOfBoundsException, while a loop over it runs zero times, so code holding this
     * reference has to check the length before reading.
     */
    public static final int[] styleableIdsd = {
    };
    /**
     * Six entries; five of them, all but 2130968789, also occur in styleableIdsa but at other
     * positions. For example, 2130969660 is position 5 here and position 28 there.
     */
    public static final int[] styleableIdse = {
            2130968645, 2130968652, 2130968789, 2130969057, 2130969520, 2130969660
    };
    public static final int[] styleableIdsf = {
            2130968972, 2130969100
    };
    /**
     * Eight entries: one lower-band value at position 0, followed by seven upper-band values in
     * ascending order.
     */
    public static final int[] styleableIdsg = {
            16842994, 2130968706, 2130968707, 2130969227, 2130969228, 2130969337, 2130969464, 2130969468
    };
    /**
     * Holds the same six values, in the same order, as styleableIdsa5, but as a separate array
     * object, so overwriting an element of one leaves the other unchanged.
     */
    public static final int[] styleableIdsh = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two entries; 16843161 sits at position 1 here but at position 0 in styleableIdsj and
     * styleableIdsb5.
     */
    public static final int[] styleableIdsi = {
            16842960, 16843161
    };
    /**
     * Four entries; it opens with the value that ends styleableIdsi and is the only entry of
     * styleableIdsb5.
     */
    public static final int[] styleableIdsj = {
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * Eight entries: three lower-band values then five upper-band ones, so position 3 holds the
     * first upper-band entry, 2130968948.
     */
    public static final int[] styleableIdsk = {
            16842964, 16843919, 16844096, 2130968948, 2130968973, 2130969217, 2130969218, 2130969506
    };
    /**
     * Four entries in two consecutive pairs; 2130969502, which falls between the pairs, is absent
     * here but appears in styleableIdse3.
     */
    public static final int[] styleableIdsl = {
            2130969500, 2130969501, 2130969503, 2130969504
    };
    /**
     * Three consecutive values, so position p holds 2130969213 plus p; position 2 gives
     * 2130969215.
     */
    public static final int[] styleableIdsm = {
            2130969213, 2130969214, 2130969215
    };
    /**
     * Four entries: one lower-band value, then three upper-band ones, of which positions 2 and 3
     * are consecutive.
     */
    public static final int[] styleableIdsq = {
            16843033, 2130969490, 2130969645, 2130969646
    };
    /**
     * Four entries; positions 1 to 3 hold the consecutive run 2130969641 to 2130969643.
     */
    public static final int[] styleableIdsr = {
            16843074, 2130969641, 2130969642, 2130969643
    };
    /**
     * Seven entries, all lower-band; its first value, 16842804, also opens styleableIdst,
     * styleableIdsf0, styleableIdsL6, styleableIdsQ6 and styleableIdsu3.
     */
    public static final int[] styleableIdss = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Twenty-two entries, one lower-band then twenty-one upper-band, so 21 is the last valid
     * position. It contains 2130969035, 2130969044, 2130969562 and 2130969617, which are also the
     * last four entries of styleableIdsh5.
     */
    public static final int[] styleableIdst = {
            16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936, 2130968937, 2130968952, 2130969004, 2130969035, 2130969044, 2130969141, 2130969220, 2130969562, 2130969617
    };
    /**
     * Long array that begins with two lower-band values. Inserting or removing one entry shifts
     * every later position by one, so any position constant read against it past that point would
     * then reach a different value.
     */
    public static final int[] styleableIdsu = {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968638, 2130968681, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968709, 2130968710, 2130968736, 2130968746, 2130968802, 2130968803, 2130968804, 2130968806, 2130968807, 2130968808, 2130968809, 2130968826, 2130968828, 2130968839, 2130968867, 2130968913, 2130968914, 2130968915, 2130968919, 2130968924, 2130968941, 2130968942, 2130968945, 2130968946, 2130968947, 2130969070, 2130969088, 2130969223, 2130969224, 2130969225, 2130969226, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969368, 2130969369, 2130969370, 2130969396, 2130969398, 2130969413, 2130969415, 2130969416, 2130969417, 2130969442, 2130969445, 2130969446, 2130969447, 2130969478, 2130969479, 2130969527, 2130969585, 2130969587, 2130969588, 2130969589, 2130969591, 2130969592, 2130969593, 2130969594, 2130969605, 2130969606, 2130969662, 2130969663, 2130969665, 2130969666, 2130969699, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722
    };
    /**
     * Twelve entries, positions 0 to 11; positions 3 to 5 hold the consecutive values 2130968659
     * to 2130968661.
     */
    public static final int[] styleableIdsv = {
            2130968646, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969072, 2130969073, 2130969286, 2130969349, 2130969697, 2130969698
    };
    /**
     * Nine entries: one lower-band value at position 0, then eight upper-band ones.
     */
    public static final int[] styleableIdsw = {
            16843065, 2130969062, 2130969095, 2130969298, 2130969457, 2130969459, 2130969674, 2130969677, 2130969679
    };
    /**
     * Twelve entries; positions 2 to 6 form the consecutive run 2130968990 to 2130968994, so
     * position 4 holds 2130968992.
     */
    public static final int[] styleableIdsF = {
            2130968654, 2130968948, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969065, 2130969341, 2130969361, 2130969363, 2130969364
    };
    /**
     * Two entries; its lower-band first value is also position 1 of styleableIdse0 and of
     * styleableIdsP6.
     */
    public static final int[] styleableIdsG = {
            16843072, 2130969109
    };
    /**
     * Twenty-two entries. All seven values of styleableIdsV1 appear here in the same order at
     * positions 13 to 19, and positions 20 and 21 hold the pair 2130969451, 2130969454.
     */
    public static final int[] styleableIdsH = {
            16843039, 16843040, 16843840, 2130968654, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969050, 2130969243, 2130969244, 2130969245, 2130969361, 2130969363, 2130969364, 2130969367, 2130969451, 2130969454
    };
    /**
     * Single entry; only position 0 is readable.
     */
    public static final int[] styleableIdsd0 = {
            2130968622
    };
    /**
     * Thirteen entries: two lower-band values, then the runs 2130968713 to 2130968715 and
     * 2130968717 to 2130968719, then five values that all also occur in styleableIdsr4.
     */
    public static final int[] styleableIdse0 = {
            16843071, 16843072, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130968858, 2130968859, 2130968861, 2130968862, 2130968864
    };
    /**
     * Forty-two entries, so 41 is the last valid position. Seven lower-band values come first, and
     * positions 37 and 38 hold the pair 2130969451, 2130969454 that styleableIdsn3 holds at
     * positions 0 and 1.
     */
    public static final int[] styleableIdsf0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968762, 2130968763, 2130968764, 2130968766, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968962, 2130969063, 2130969076, 2130969080, 2130969429, 2130969451, 2130969454, 2130969461, 2130969607, 2130969622
    };
    /**
     * Seven entries; it shares 2130969448 and 2130969470 with styleableIdsG2, at positions 4 and 6
     * here against 1 and 2 there.
     */
    public static final int[] styleableIdsU0 = {
            2130968738, 2130968758, 2130968759, 2130968760, 2130969448, 2130969469, 2130969470
    };
    public static final int[] styleableIdsc1 = {
            2130969096, 2130969098, 2130969099
    };
    public static final int[] styleableIdsg1 = {
            2130968778, 2130968781
    };
    /**
     * Three entries; position 1 holds 2130969274, the sole entry of styleableIdsX3.
     */
    public static final int[] styleableIdsj1 = {
            2130968779, 2130969274, 2130969449
    };
    /**
     * Twenty-three upper-band entries; positions 4 to 11 form the consecutive run 2130968975 to
     * 2130968982, so position 7 holds 2130968978.
     */
    public static final int[] styleableIdsn1 = {
            2130968793, 2130968794, 2130968795, 2130968865, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968989, 2130969046, 2130969289, 2130969437, 2130969439, 2130969507, 2130969647, 2130969649, 2130969650, 2130969657, 2130969661
    };
    /**
     * Two consecutive values, 2130969151 and 2130969152.
     */
    public static final int[] styleableIdso1 = {
            2130969151, 2130969152
    };
    /**
     * Five entries; 16843173 at position 0 also opens styleableIdsT1 and sits at position 2 of
     * styleableIdsO3.
     */
    public static final int[] styleableIdsp1 = {
            16843173, 16843551, 16844359, 2130968623, 2130969137
    };
    /**
     * Four entries; 2130968711 at position 2 is also the first entry of styleableIdsf3 and
     * styleableIdsk3.
     */
    public static final int[] styleableIdsq1 = {
            16843015, 2130968704, 2130968711, 2130968712
    };
    /**
     * One of three long arrays, with styleableIdss1 and styleableIdsu1, that share a run of values
     * from 2130969153 upward. They differ before and inside that run; styleableIdsu1, for one,
     * lacks 2130969171 and 2130969194. As a result, equal values sit at unequal positions, and a
     * position that is right for one of these arrays is not right for another.
     */
    public static final int[] styleableIdsr1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968663, 2130968664, 2130968665, 2130968732, 2130968847, 2130968848, 2130968928, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969053, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969216, 2130969331, 2130969332, 2130969376, 2130969383, 2130969389, 2130969407, 2130969408, 2130969409, 2130969682, 2130969684, 2130969686, 2130969704
    };
    /**
     * Opens with 16842948, as styleableIdsr1, styleableIdsu1, styleableIdsb2 and styleableIdse7
     * do, but its second entry is 16842965, so from position 1 on its layout departs from those
     * arrays.
     */
    public static final int[] styleableIdss1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968663, 2130968664, 2130968665, 2130968732, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968844, 2130968847, 2130968848, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969053, 2130969145, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969212, 2130969216
    };
    public static final int[] styleableIdst1 = {
            2130968850, 2130969388
    };
    /**
     * Close to styleableIdsr1 in content, but it adds 16843189 and 16843190 right after 16843072
     * and leaves out values such as 2130969171, so the position of any shared value has to be
     * found in this array itself.
     */
    public static final int[] styleableIdsu1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968663, 2130968664, 2130968665, 2130968732, 2130968843, 2130968847, 2130968848, 2130968911, 2130968928, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969053, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969216, 2130969331, 2130969332, 2130969376, 2130969383, 2130969389, 2130969409, 2130969684, 2130969686
    };
    public static final int[] styleableIdsv1 = {
            2130969136, 2130969505
    };
    /**
     * Seven entries; position 0 holds 16842931, the only entry of styleableIdsb.
     */
    public static final int[] styleableIdsw1 = {
            16842931, 2130969148, 2130969149, 2130969150, 2130969199, 2130969209, 2130969210
    };
    /**
     * Eleven entries; positions 1 to 6 form the run 2130968889 to 2130968894 and positions 7 to 9
     * the run 2130968896 to 2130968898. 2130968895 is absent here, though styleableIdsa contains
     * it.
     */
    public static final int[] styleableIdsx1 = {
            2130968636, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130969295
    };
    public static final int[] styleableIdsy1 = {
            2130968634, 2130968635, 2130968662, 2130968801, 2130968933, 2130969049, 2130969477, 2130969629
    };
    /**
     * Single entry, 2130968948, a value repeated across many arrays at different positions, such
     * as 12 in styleableIdsa and 3 in styleableIdsk.
     */
    public static final int[] styleableIdsz1 = {
            2130968948
    };
    /**
     * Six entries; position 1 holds 2130968948, the only entry of styleableIdsz1.
     */
    public static final int[] styleableIdsA1 = {
            2130968792, 2130968948, 2130968983, 2130969063, 2130969461, 2130969465
    };
    /**
     * Two entries; position 0 holds the same value that is the sole entry of styleableIdsF1.
     */
    public static final int[] styleableIdsB1 = {
            2130968666, 2130968667
    };
    /**
     * Seventeen entries, so 16 is the last valid position: one lower-band value at position 0,
     * then sixteen upper-band values.
     */
    public static final int[] styleableIdsE1 = {
            16842766, 2130968654, 2130968655, 2130968680, 2130968948, 2130968962, 2130968995, 2130968996, 2130969063, 2130969074, 2130969288, 2130969403, 2130969429, 2130969451, 2130969454, 2130969461, 2130969694
    };
    public static final int[] styleableIdsF1 = {
            2130968666
    };
    public static final int[] styleableIdsH1 = {
            2130969126, 2130969221
    };
    /**
     * Seven consecutive values, so position p holds 2130969036 plus p; position 4 gives 2130969040
     * and position 6, the last, gives 2130969042.
     */
    public static final int[] styleableIdsK1 = {
            2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042
    };
    /**
     * Ten entries: five lower-band values at positions 0 to 4, then five upper-band values at
     * positions 5 to 9.
     */
    public static final int[] styleableIdsL1 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969034, 2130969043, 2130969044, 2130969045, 2130969691
    };
    /**
     * Three entries: two lower-band then one upper-band, so position 2 is its only upper-band
     * slot.
     */
    public static final int[] styleableIdsM1 = {
            16843017, 16843264, 2130969047
    };
    /**
     * Three lower-band entries. styleableIdsR1 is this array without its middle value, so 16842961
     * is position 2 here but position 1 there.
     */
    public static final int[] styleableIdsQ1 = {
            16842755, 16842960, 16842961
    };
    /**
     * Two entries matching the first and last entries of styleableIdsQ1; a position valid for that
     * array is not valid for this one beyond 1.
     */
    public static final int[] styleableIdsR1 = {
            16842755, 16842961
    };
    /**
     * Twelve entries, all lower-band; valid positions run 0 to 11.
     */
    public static final int[] styleableIdsS1 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static final int[] styleableIdsT1 = {
            16843173, 16844052
    };
    /**
     * Fourteen upper-band entries; valid positions run 0 to 13.
     */
    public static final int[] styleableIdsU1 = {
            2130968625, 2130968677, 2130968698, 2130968866, 2130968886, 2130969089, 2130969090, 2130969091, 2130969092, 2130969359, 2130969431, 2130969432, 2130969434, 2130969706
    };
    /**
     * Seven entries, all also found in styleableIdsH at positions 13 to 19. For example,
     * 2130969243 is position 0 here and position 13 there.
     */
    public static final int[] styleableIdsV1 = {
            2130969243, 2130969244, 2130969245, 2130969361, 2130969363, 2130969364, 2130969367
    };
    /**
     * Nineteen entries. Unlike styleableIdsX1 and styleableIdsZ1, it keeps 16843552 and 16843553
     * after 16843551, so 16843554 is position 3 here but position 1 in those arrays.
     */
    public static final int[] styleableIdsW1 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969048, 2130969331, 2130969333, 2130969682, 2130969684, 2130969686
    };
    /**
     * Twenty-one entries whose first sixteen match styleableIdsZ1 exactly. The last five run
     * 2130969708 to 2130969712 here but 2130969707 to 2130969711 there, so 2130969708 is position
     * 16 here and position 17 in styleableIdsZ1.
     */
    public static final int[] styleableIdsX1 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969048, 2130969331, 2130969333, 2130969684, 2130969686, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712
    };
    public static final int[] styleableIdsY1 = {
            2130968888, 2130968928, 2130969048, 2130969134, 2130969333, 2130969376, 2130969378, 2130969379, 2130969380, 2130969381, 2130969471, 2130969684
    };
    /**
     * Shares its first sixteen entries with styleableIdsX1 and ends with 2130969707 to 2130969711,
     * one lower than the tail of that array.
     */
    public static final int[] styleableIdsZ1 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969048, 2130969331, 2130969333, 2130969684, 2130969686, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711
    };
    public static final int[] styleableIdsa2 = {
            2130969048, 2130969333, 2130969334, 2130969335, 2130969351, 2130969353, 2130969354, 2130969688, 2130969689, 2130969690, 2130969701, 2130969702, 2130969703
    };
    /**
     * Shares the long run of styleableIdsr1 but has no 2130969187, which that array,
     * styleableIdss1 and styleableIdsu1 all contain.
     */
    public static final int[] styleableIdsb2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968663, 2130968664, 2130968665, 2130968732, 2130968847, 2130968848, 2130969053, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969216, 2130969287, 2130969291, 2130969297, 2130969301
    };
    public static final int[] styleableIdsc2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968917, 2130968922, 2130969292, 2130969460
    };
    /**
     * Four lower-band entries; it opens with 16842931, the sole entry of styleableIdsb.
     */
    public static final int[] styleableIdsd2 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] styleableIdse2 = {
            2130969093, 2130969097
    };
    /**
     * Two consecutive lower-band values, 16843436 and 16843437.
     */
    public static final int[] styleableIdsf2 = {
            16843436, 16843437
    };
    /**
     * Four consecutive values, so position p holds 2130968647 plus p; position 3 gives 2130968650.
     */
    public static final int[] styleableIdsg2 = {
            2130968647, 2130968648, 2130968649, 2130968650
    };
    /**
     * Six consecutive values, so position p holds 2130969246 plus p; position 5 gives 2130969251.
     */
    public static final int[] styleableIdsh2 = {
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251
    };
    public static final int[] styleableIdsi2 = {
            16843296, 2130969466, 2130969467
    };
    /**
     * Twenty-one entries, six lower-band then fifteen upper-band. Position 8 holds 2130968874, the
     * value styleableIdsg4 skips, and positions 1 to 4 hold the four values that open
     * styleableIdsT2.
     */
    public static final int[] styleableIdsm2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968874, 2130968948, 2130969075, 2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969429, 2130969451, 2130969454, 2130969508, 2130969509
    };
    public static final int[] styleableIdsG2 = {
            2130968737, 2130969448, 2130969470
    };
    /**
     * Ten entries; positions 7 to 9 hold 2130969723 to 2130969725, the highest values in any of
     * these arrays.
     */
    public static final int[] styleableIdsK2 = {
            16843277, 2130968901, 2130968902, 2130968903, 2130968904, 2130969347, 2130969414, 2130969723, 2130969724, 2130969725
    };
    /**
     * Ten entries; positions 0 to 3 are the same four lower-band values that fill positions 1 to 4
     * of styleableIdsm2.
     */
    public static final int[] styleableIdsT2 = {
            16843191, 16843192, 16843193, 16843194, 2130969107, 2130969119, 2130969120, 2130969127, 2130969128, 2130969132
    };
    /**
     * Thirteen entries; it holds 2130969502, which styleableIdsl leaves out.
     */
    public static final int[] styleableIdse3 = {
            16843237, 2130968716, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130969429, 2130969451, 2130969454, 2130969502, 2130969508, 2130969509
    };
    /**
     * Three entries. styleableIdsk3 is this array without its middle value, and styleableIdse5
     * holds only its last value, so 2130969695 is position 2 here, position 1 in styleableIdsk3
     * and position 0 in styleableIdse5.
     */
    public static final int[] styleableIdsf3 = {
            2130968711, 2130968731, 2130969695
    };
    public static final int[] styleableIdsj3 = {
            2130968918, 2130968920, 2130968921, 2130968923, 2130969142
    };
    public static final int[] styleableIdsk3 = {
            2130968711, 2130969695
    };
    /**
     * The pair 2130969451, 2130969454, which also sits inside many longer arrays, such as
     * positions 37 and 38 of styleableIdsf0.
     */
    public static final int[] styleableIdsn3 = {
            2130969451, 2130969454
    };
    /**
     * Three entries; it matches styleableIdsu3 except at position 0.
     */
    public static final int[] styleableIdsq3 = {
            16843958, 16844159, 2130969220
    };
    public static final int[] styleableIdsu3 = {
            16842804, 16844159, 2130969220
    };
    public static final int[] styleableIdsy3 = {
            2130968780, 2130969135
    };
    public static final int[] styleableIdsz3 = {
            2130969239, 2130969241, 2130969341, 2130969517, 2130969648
    };
    /**
     * Six lower-band entries; all but the last, 16843232, also appear in styleableIdsG3, where
     * 16843233 follows 16843231 instead.
     */
    public static final int[] styleableIdsF3 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] styleableIdsG3 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968851, 2130969081, 2130969082, 2130969350, 2130969458, 2130969668
    };
    /**
     * Nine entries; positions 1 to 6 form the consecutive lower-band run 16843052 to 16843057,
     * bracketed by one lower-band and two upper-band values.
     */
    public static final int[] styleableIdsH3 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969402, 2130969510
    };
    /**
     * Six consecutive values, so position p holds 2130969302 plus p; position 5 gives 2130969307.
     */
    public static final int[] styleableIdsI3 = {
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307
    };
    public static final int[] styleableIdsJ3 = {
            2130968627, 2130968628, 2130968928, 2130969330, 2130969332, 2130969376, 2130969407, 2130969408, 2130969409, 2130969684
    };
    public static final int[] styleableIdsK3 = {
            2130969352, 2130969355
    };
    public static final int[] styleableIdsL3 = {
            2130968631, 2130968887, 2130969145, 2130969308, 2130969331, 2130969462
    };
    public static final int[] styleableIdsM3 = {
            2130968905, 2130969146
    };
    /**
     * Three consecutive values, 2130969559 to 2130969561, at positions 0 to 2.
     */
    public static final int[] styleableIdsN3 = {
            2130969559, 2130969560, 2130969561
    };
    public static final int[] styleableIdsO3 = {
            16843093, 16843097, 16843173, 2130969242, 2130969451
    };
    public static final int[] styleableIdsP3 = {
            2130968654, 2130968948, 2130969105, 2130969106, 2130969111, 2130969112, 2130969116, 2130969117, 2130969118, 2130969130, 2130969131, 2130969132, 2130969140, 2130969293
    };
    public static final int[] styleableIdsQ3 = {
            2130969056, 2130969114, 2130969294, 2130969361, 2130969367
    };
    public static final int[] styleableIdsR3 = {
            16842931, 16842964, 16842973, 16843039, 2130968683, 2130968920, 2130968921, 2130968939, 2130968948, 2130969056, 2130969106, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969129, 2130969132, 2130969133, 2130969293, 2130969451, 2130969454, 2130969511, 2130969512, 2130969513, 2130969514, 2130969669
    };
    public static final int[] styleableIdsS3 = {
            2130968777, 2130969557
    };
    /**
     * Nineteen upper-band entries, so 18 is the last valid position; positions 11 to 15 form the
     * run 2130969485 to 2130969489.
     */
    public static final int[] styleableIdsT3 = {
            2130968637, 2130968925, 2130968926, 2130968927, 2130969219, 2130969283, 2130969290, 2130969336, 2130969345, 2130969357, 2130969430, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969670, 2130969671, 2130969672
    };
    public static final int[] styleableIdsU3 = {
            16843126, 16843465, 2130969358
    };
    /**
     * Single entry; only position 0 is readable.
     */
    public static final int[] styleableIdsV3 = {
            2130969499
    };
    public static final int[] styleableIdsW3 = {
            16842972, 16843551, 2130969187, 2130969331, 2130969704
    };
    /**
     * Single entry, also found at position 1 of styleableIdsj1.
     */
    public static final int[] styleableIdsX3 = {
            2130969274
    };
    public static final int[] styleableIdsZ3 = {
            2130969299, 2130969696
    };
    public static final int[] styleableIdsa4 = {
            2130969360, 2130969366
    };
    public static final int[] styleableIdsb4 = {
            16842948, 16842987, 16842993, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969147, 2130969428, 2130969476, 2130969491
    };
    public static final int[] styleableIdsc4 = {
            2130969101
    };
    public static final int[] styleableIdsd4 = {
            2130968673
    };
    public static final int[] styleableIdsf4 = {
            16842970, 16843039, 16843296, 16843364, 2130968782, 2130968842, 2130968907, 2130969051, 2130969083, 2130969144, 2130969410, 2130969411, 2130969440, 2130969441, 2130969515, 2130969524, 2130969705
    };
    /**
     * Ten entries from 2130968869 to 2130968879 with 2130968874 left out. Positions 0 to 4 hold
     * 2130968869 plus the position, and positions 5 to 9 hold 2130968870 plus the position;
     * position 5 gives 2130968875.
     */
    public static final int[] styleableIdsg4 = {
            2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879
    };
    /**
     * Eleven entries; positions 0 to 6 form the unbroken run 2130968858 to 2130968864, which
     * includes 2130968860 and 2130968863 that styleableIdse0 leaves out.
     */
    public static final int[] styleableIdsr4 = {
            2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969451, 2130969454, 2130969508, 2130969509
    };
    /**
     * Twenty-two entries: five lower-band values, then seventeen upper-band ones, so 21 is the
     * last valid position.
     */
    public static final int[] styleableIdss4 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969054, 2130969055, 2130969138, 2130969139, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969638, 2130969639, 2130969640, 2130969644, 2130969674, 2130969675, 2130969676, 2130969678
    };
    /**
     * Three consecutive values, 2130969473 to 2130969475.
     */
    public static final int[] styleableIdsO4 = {
            2130969473, 2130969474, 2130969475
    };
    /**
     * Eight entries; 2130968654 and 2130968655 sit at positions 4 and 5 here but at positions 1
     * and 2 of styleableIdsd7.
     */
    public static final int[] styleableIdsP4 = {
            16843039, 2130968613, 2130968629, 2130968651, 2130968654, 2130968655, 2130968948, 2130969284
    };
    public static final int[] styleableIdsY4 = {
            16842930, 16843126, 16843131, 16843362, 2130969397
    };
    /**
     * Two entries; its second value, 2130968849, is also the first entry of styleableIdsb7.
     */
    public static final int[] styleableIdsZ4 = {
            16842960, 2130968849
    };
    /**
     * Holds the same six values, in the same order, as styleableIdsh, as a distinct array object.
     */
    public static final int[] styleableIdsa5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] styleableIdsb5 = {
            16843161
    };
    public static final int[] styleableIdsc5 = {
            2130968908
    };
    public static final int[] styleableIdsd5 = {
            16843044, 16843045, 16843074, 2130969463, 2130969484, 2130969525, 2130969526, 2130969528, 2130969635, 2130969636, 2130969637, 2130969673, 2130969680, 2130969681
    };
    /**
     * Single entry, 2130969695, which is also the last entry of styleableIdsf3 and styleableIdsk3.
     */
    public static final int[] styleableIdse5 = {
            2130969695
    };
    /**
     * Three lower-band entries; 16842994 at position 1 is also position 1 of styleableIdsf7 and
     * position 0 of styleableIdsg.
     */
    public static final int[] styleableIdsf5 = {
            16842754, 16842994, 16843087
    };
    /**
     * Twenty-six entries. Positions 0 to 21 hold 2130969529 plus the position; then 2130969552,
     * 2130969554, 2130969555 and 2130969556 fill positions 22 to 25, so that offset rule stops
     * after position 21.
     */
    public static final int[] styleableIdsg5 = {
            2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969552, 2130969554, 2130969555, 2130969556
    };
    /**
     * Sixteen entries: twelve lower-band values, then four upper-band values that are also in
     * styleableIdst.
     */
    public static final int[] styleableIdsh5 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969035, 2130969044, 2130969562, 2130969617
    };
    public static final int[] styleableIdsv5 = {
            2130969612
    };
    /**
     * Sixty-seven entries, so 66 is the last valid position, holding 2130969523. Positions 57 and
     * 58 hold the pair 2130969451, 2130969454, and positions 59 to 63 form the run 2130969494 to
     * 2130969498.
     */
    public static final int[] styleableIdsx5 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968974, 2130969058, 2130969059, 2130969060, 2130969061, 2130969066, 2130969067, 2130969068, 2130969069, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969385, 2130969386, 2130969387, 2130969399, 2130969400, 2130969401, 2130969451, 2130969454, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969521, 2130969522, 2130969523
    };
    public static final int[] styleableIdsL6 = {
            16842804, 2130968960, 2130968961
    };
    /**
     * Thirty entries; positions 5 to 10 hold 2130968852 to 2130968857, the same run found at
     * positions 3 to 8 of styleableIdsa.
     */
    public static final int[] styleableIdsP6 = {
            16842927, 16843072, 2130968705, 2130968790, 2130968791, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130969238, 2130969240, 2130969285, 2130969293, 2130969339, 2130969340, 2130969397, 2130969516, 2130969518, 2130969519, 2130969647, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969658, 2130969659
    };
    /**
     * Eight entries: seven lower-band values, then 2130968654 at position 7.
     */
    public static final int[] styleableIdsQ6 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654
    };
    /**
     * Twelve entries; positions 0 to 8 form the consecutive lower-band run 16843552 to 16843560.
     */
    public static final int[] styleableIdsZ6 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969682
    };
    public static final int[] styleableIdsa7 = {
            16842960, 2130968644, 2130968845, 2130968846, 2130968943, 2130969146, 2130969328, 2130969376, 2130969492, 2130969683, 2130969685
    };
    public static final int[] styleableIdsb7 = {
            2130968849, 2130969423, 2130969424, 2130969425, 2130969426
    };
    public static final int[] styleableIdsc7 = {
            16842752, 16842970, 2130969362, 2130969365, 2130969627
    };
    /**
     * Three entries; 2130968654 and 2130968655 at positions 1 and 2 are also positions 6 and 7 of
     * styleableIdsm2.
     */
    public static final int[] styleableIdsd7 = {
            16842964, 2130968654, 2130968655
    };
    /**
     * Single entry, 16842948, the value that also opens styleableIdsr1, styleableIdss1,
     * styleableIdsu1 and styleableIdsb2.
     */
    public static final int[] styleableIdse7 = {
            16842948
    };
    /**
     * Three lower-band entries; 16842994 and 16842995 at positions 1 and 2 are consecutive.
     */
    public static final int[] styleableIdsf7 = {
            16842960, 16842994, 16842995
    };

    /**
     * The constants from here on are compile-time int constants, so the compiler copies their
     * values into every class that reads them. Such a class keeps the old value until it is
     * recompiled, and the constants are also usable as switch case labels. Each must stay below
     * the length of the array it is read against, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexA = 4;
    public static final int attrIndexB = 5;
    public static final int attrIndexC = 6;
    public static final int attrIndexD = 7;
    public static final int attrIndexE = 8;
    /**
     * Read against styleableIdsa, position 20 gives 2130969238.
     */
    public static final int attrIndexF2 = 20;
    public static final int attrIndexG1 = 0;
    /**
     * Twenty-eight is the last valid position of styleableIdsa, which has 29 entries, giving
     * 2130969660. Read against a short array such as styleableIdse, it would throw.
     */
    public static final int attrIndexH0 = 28;
    /**
     * attrIndexI through attrIndexS step from 0 to 10, with other names in between. Declarations
     * follow the names, not the values, so neighbours in the file can differ widely, as with
     * attrIndexR at 9 next to attrIndexQ0 at 37.
     */
    public static final int attrIndexI = 0;
    public static final int attrIndexJ = 1;
    public static final int attrIndexK = 2;
    public static final int attrIndexL = 3;
    public static final int attrIndexM = 4;
    public static final int attrIndexM2 = 2;
    public static final int attrIndexN = 5;
    public static final int attrIndexO = 6;
    public static final int attrIndexP = 7;
    public static final int attrIndexQ = 8;
    public static final int attrIndexR = 9;
    /**
     * Read against styleableIdsf0, which has 42 entries, the values 37, 39, 40 and 41 of
     * attrIndexQ0, attrIndexR0, attrIndexS0 and attrIndexT0 give 2130969451, 2130969461,
     * 2130969607 and 2130969622.
     */
    public static final int attrIndexQ0 = 37;
    public static final int attrIndexR0 = 39;
    public static final int attrIndexS = 10;
    public static final int attrIndexT0 = 41;
    /**
     * Many constants share the value 0, such as attrIndexG1, attrIndexI, attrIndexU2 and
     * attrIndexV0. Equal values say nothing about equal ids, because each reaches whatever sits at
     * that position of its own array.
     */
    public static final int attrIndexU2 = 0;
    public static final int attrIndexV0 = 0;
    public static final int attrIndexV2 = 1;
    public static final int attrIndexW0 = 1;
    public static final int attrIndexW2 = 2;
    public static final int attrIndexX0 = 2;
    public static final int attrIndexX2 = 3;
    public static final int attrIndexY2 = 4;
    public static final int attrIndexZ2 = 5;
    public static final int attrIndexa0 = 18;
    public static final int attrIndexb0 = 19;
    public static final int attrIndexc0 = 20;
    public static final int attrIndexd1 = 0;
    public static final int attrIndexe1 = 1;
    public static final int attrIndexf1 = 2;
    /**
     * attrIndexg0 is 0 and attrIndexh0 is 1; from attrIndexi0 at 3, the suffix-0 lowercase names
     * mostly step by one up to attrIndexz0 at 20.
     */
    public static final int attrIndexg0 = 0;
    public static final int attrIndexh0 = 1;
    public static final int attrIndexi0 = 3;
    public static final int attrIndexi1 = 1;
    public static final int attrIndexj0 = 4;
    public static final int attrIndexk0 = 5;
    public static final int attrIndexl0 = 6;
    public static final int attrIndexm0 = 7;
    public static final int attrIndexn = 0;
    public static final int attrIndexo = 1;
    public static final int attrIndexo0 = 9;
    public static final int attrIndexp = 2;
    public static final int attrIndexq0 = 11;
    public static final int attrIndexr0 = 12;
    public static final int attrIndexs0 = 13;
    public static final int attrIndext0 = 14;
    public static final int attrIndexu0 = 15;
    public static final int attrIndexv0 = 16;
    public static final int attrIndexw0 = 17;
    public static final int attrIndexx0 = 18;
    public static final int attrIndexy0 = 19;
    public static final int attrIndexz0 = 20;
    public static final int attrIndexA0 = 21;
    public static final int attrIndexA2 = 13;
    public static final int attrIndexB0 = 22;
    public static final int attrIndexB2 = 14;
    public static final int attrIndexC0 = 23;
    public static final int attrIndexC1 = 0;
    public static final int attrIndexC2 = 15;
    public static final int attrIndexD0 = 24;
    public static final int attrIndexD1 = 1;
    public static final int attrIndexD2 = 16;
    public static final int attrIndexE0 = 25;
    public static final int attrIndexE2 = 19;
    /**
     * attrIndexE3 is 4, which is also the value of attrIndexA, attrIndexM and attrIndexj0; only
     * the array each is used with tells them apart.
     */
    public static final int attrIndexE3 = 4;
    public static final int attrIndexF0 = 26;
    public static final int attrIndexG0 = 27;
    public static final int attrIndexH2 = 0;
    public static final int attrIndexI0 = 29;
    public static final int attrIndexI1 = 0;
    public static final int attrIndexI2 = 1;
    public static final int attrIndexJ0 = 30;
    public static final int attrIndexJ1 = 1;
    public static final int attrIndexJ2 = 2;
    public static final int attrIndexK0 = 31;
    public static final int attrIndexL0 = 32;
    public static final int attrIndexL2 = 1;
    public static final int attrIndexM0 = 33;
    public static final int attrIndexN0 = 34;
    public static final int attrIndexN1 = 0;
    public static final int attrIndexN2 = 3;
    public static final int attrIndexO0 = 35;
    public static final int attrIndexO1 = 1;
    public static final int attrIndexO2 = 4;
    public static final int attrIndexP0 = 36;
    public static final int attrIndexP1 = 2;
    public static final int attrIndexP2 = 6;
    public static final int attrIndexQ2 = 7;
    public static final int attrIndexR2 = 8;
    public static final int attrIndexS0 = 40;
    public static final int attrIndexS2 = 9;
    public static final int attrIndexT = 11;
    public static final int attrIndexU = 12;
    public static final int attrIndexV = 13;
    public static final int attrIndexW = 14;
    public static final int attrIndexX = 15;
    public static final int attrIndexY = 16;
    public static final int attrIndexY0 = 3;
    public static final int attrIndexZ = 17;
    public static final int attrIndexZ0 = 4;
    public static final int attrIndexa1 = 5;
    public static final int attrIndexb1 = 6;
    public static final int attrIndexc3 = 8;
    public static final int attrIndexd3 = 9;
    public static final int attrIndexe4 = 0;
    /**
     * Read against styleableIdsf0, position 33 gives 2130969063.
     */
    public static final int attrIndexf6 = 33;
    public static final int attrIndexg3 = 0;
    public static final int attrIndexh1 = 0;
    public static final int attrIndexh3 = 1;
    public static final int attrIndexh4 = 0;
    public static final int attrIndexi3 = 2;
    public static final int attrIndexi4 = 1;
    public static final int attrIndexj4 = 2;
    public static final int attrIndexk1 = 0;
    public static final int attrIndexk2 = 1;
    public static final int attrIndexk4 = 3;
    public static final int attrIndexl1 = 1;
    public static final int attrIndexl2 = 2;
    public static final int attrIndexl3 = 0;
    public static final int attrIndexl4 = 4;
    public static final int attrIndexm1 = 2;
    public static final int attrIndexm3 = 1;
    public static final int attrIndexm4 = 5;
    public static final int attrIndexn0 = 8;
    public static final int attrIndexn2 = 0;
    public static final int attrIndexn4 = 6;
    public static final int attrIndexo3 = 0;
    public static final int attrIndexo4 = 7;
    public static final int attrIndexp0 = 10;
    public static final int attrIndexp2 = 2;
    public static final int attrIndexp3 = 1;
    public static final int attrIndexp4 = 8;
    public static final int attrIndexq2 = 3;
    public static final int attrIndexq4 = 9;
    public static final int attrIndexr2 = 4;
    public static final int attrIndexr3 = 0;
    public static final int attrIndexs2 = 5;
    public static final int attrIndexs3 = 1;
    public static final int attrIndext2 = 6;
    public static final int attrIndext3 = 2;
    public static final int attrIndext4 = 0;
    public static final int attrIndexu2 = 7;
    public static final int attrIndexu4 = 2;
    public static final int attrIndexv2 = 8;
    public static final int attrIndexv3 = 0;
    public static final int attrIndexv4 = 3;
    public static final int attrIndexw2 = 9;
    public static final int attrIndexw3 = 1;
    public static final int attrIndexw4 = 4;
    public static final int attrIndexx2 = 10;
    public static final int attrIndexx3 = 2;
    public static final int attrIndexx4 = 5;
    public static final int attrIndexy = 2;
    public static final int attrIndexy2 = 11;
    public static final int attrIndexY3 = 0;
    public static final int attrIndexy4 = 6;
    public static final int attrIndexy5 = 0;
    /**
     * Position 52 is readable only in an array with at least 53 entries; in styleableIdsx5 it
     * gives 2130969386.
     */
    public static final int attrIndexy6 = 52;
    public static final int attrIndexz = 3;
    public static final int attrIndexz2 = 12;
    public static final int attrIndexz4 = 7;
    public static final int attrIndexA3 = 0;
    public static final int attrIndexA4 = 8;
    public static final int attrIndexA5 = 2;
    /**
     * Read against styleableIdsx5, positions 54 to 56 give the consecutive values 2130969399 to
     * 2130969401.
     */
    public static final int attrIndexA6 = 54;
    public static final int attrIndexB3 = 1;
    public static final int attrIndexB4 = 9;
    public static final int attrIndexB5 = 3;
    public static final int attrIndexB6 = 55;
    public static final int attrIndexC3 = 2;
    public static final int attrIndexC4 = 10;
    public static final int attrIndexC5 = 4;
    public static final int attrIndexC6 = 56;
    public static final int attrIndexD3 = 3;
    public static final int attrIndexD4 = 11;
    public static final int attrIndexD5 = 5;
    /**
     * The value jumps from 56 for attrIndexC6 to 59 here; in styleableIdsx5, position 59 starts
     * the run 2130969494 to 2130969498 that positions 60 to 63 continue.
     */
    public static final int attrIndexD6 = 59;
    public static final int attrIndexE4 = 12;
    public static final int attrIndexE5 = 6;
    public static final int attrIndexE6 = 60;
    public static final int attrIndexF4 = 13;
    public static final int attrIndexF5 = 7;
    public static final int attrIndexF6 = 61;
    public static final int attrIndexG4 = 14;
    public static final int attrIndexG5 = 8;
    public static final int attrIndexG6 = 62;
    public static final int attrIndexH4 = 15;
    public static final int attrIndexH5 = 9;
    public static final int attrIndexH6 = 63;
    public static final int attrIndexI4 = 16;
    public static final int attrIndexI5 = 10;
    public static final int attrIndexI6 = 64;
    public static final int attrIndexJ4 = 17;
    public static final int attrIndexJ5 = 11;
    public static final int attrIndexJ6 = 65;
    public static final int attrIndexK4 = 18;
    public static final int attrIndexK5 = 12;
    /**
     * Sixty-six is the largest value among these constants and the last valid position of
     * styleableIdsx5, where it gives 2130969523; against any array with fewer than 67 entries it
     * would throw.
     */
    public static final int attrIndexK6 = 66;
    public static final int attrIndexL4 = 19;
    public static final int attrIndexL5 = 13;
    public static final int attrIndexM4 = 20;
    public static final int attrIndexM5 = 14;
    /**
     * attrIndexM6 through attrIndexY6 take 0 to 7 in name order, interleaved with unrelated
     * constants of other ranges.
     */
    public static final int attrIndexM6 = 0;
    public static final int attrIndexN4 = 21;
    public static final int attrIndexN5 = 15;
    public static final int attrIndexN6 = 1;
    public static final int attrIndexO5 = 16;
    public static final int attrIndexO6 = 2;
    public static final int attrIndexP5 = 17;
    public static final int attrIndexQ4 = 0;
    public static final int attrIndexQ5 = 18;
    public static final int attrIndexR4 = 1;
    public static final int attrIndexR5 = 19;
    public static final int attrIndexR6 = 0;
    public static final int attrIndexS4 = 2;
    public static final int attrIndexS5 = 20;
    public static final int attrIndexS6 = 1;
    public static final int attrIndexT4 = 3;
    public static final int attrIndexT5 = 21;
    public static final int attrIndexT6 = 2;
    public static final int attrIndexU4 = 4;
    public static final int attrIndexU5 = 22;
    public static final int attrIndexU6 = 3;
    public static final int attrIndexV4 = 5;
    public static final int attrIndexV5 = 23;
    public static final int attrIndexV6 = 4;
    public static final int attrIndexW4 = 6;
    public static final int attrIndexW5 = 24;
    public static final int attrIndexW6 = 5;
    public static final int attrIndexX4 = 7;
    public static final int attrIndexX5 = 25;
    public static final int attrIndexX6 = 6;
    public static final int attrIndexY5 = 26;
    public static final int attrIndexY6 = 7;
    public static final int attrIndexZ5 = 27;
    public static final int attrIndexa3 = 6;
    public static final int attrIndexa6 = 28;
    public static final int attrIndexb3 = 7;
    public static final int attrIndexb6 = 29;
    public static final int attrIndexc6 = 30;
    public static final int attrIndexd6 = 31;
    public static final int attrIndexe6 = 32;
    public static final int attrIndexg6 = 34;
    public static final int attrIndexh6 = 35;
    public static final int attrIndexi5 = 0;
    public static final int attrIndexi6 = 36;
    public static final int attrIndexj2 = 0;
    public static final int attrIndexj5 = 1;
    public static final int attrIndexj6 = 37;
    public static final int attrIndexk5 = 2;
    public static final int attrIndexk6 = 38;
    public static final int attrIndexl5 = 3;
    public static final int attrIndexl6 = 39;
    public static final int attrIndexm5 = 4;
    public static final int attrIndexm6 = 40;
    public static final int attrIndexn5 = 5;
    public static final int attrIndexn6 = 41;
    public static final int attrIndexo2 = 1;
    public static final int attrIndexo5 = 6;
    public static final int attrIndexo6 = 42;
    public static final int attrIndexp5 = 7;
    public static final int attrIndexp6 = 43;
    public static final int attrIndexq5 = 8;
    public static final int attrIndexq6 = 44;
    public static final int attrIndexr5 = 9;
    public static final int attrIndexr6 = 45;
    public static final int attrIndexs5 = 10;
    public static final int attrIndexs6 = 46;
    public static final int attrIndext5 = 12;
    public static final int attrIndext6 = 47;
    public static final int attrIndexu5 = 14;
    public static final int attrIndexu6 = 48;
    public static final int attrIndexv6 = 49;
    public static final int attrIndexw5 = 0;
    public static final int attrIndexw6 = 50;
    /**
     * attrIndexx at 1 and attrIndexx6 at 51 differ only by suffix but point fifty positions apart.
     */
    public static final int attrIndexx = 1;
    public static final int attrIndexx6 = 51;
    public static final int attrIndexz5 = 1;
    /**
     * Read against styleableIdsx5, position 53 gives 2130969387, the end of the run 2130969385 to
     * 2130969387 at positions 51 to 53.
     */
    public static final int attrIndexz6 = 53;
}
