/*
 * Holds fixed tables of int values as public static arrays, plus int constants that give positions
 * inside some of those arrays. Nothing here runs except static field initialisation: a caller
 * reads an array and picks one entry with a position constant. The two kinds of field are tied
 * only by their numbers. In each ATTRS_n_INDEX_k constant the value is k, and k is below the
 * length of ATTRS_n. Reordering, inserting into or shortening an array therefore shifts later
 * positions, and the existing constants then read different values without any error. Each array
 * lists its values in ascending order, and many values recur across arrays at different positions.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes within them.
 */
public final class ResourceIds {

    /**
     * Every position 0 to 11 of the twelve-entry ATTRS_20 has a constant, but they are spread
     * through this block rather than kept together. Position 3 reads 2130903114, the fourth value
     * of that array.
     */
    public static final int ATTRS_20_INDEX_3 = 3;
    /**
     * ATTRS_29 holds 42 values, so valid positions run 0 to 41. Its first initialiser row fills
     * positions 0 to 8 and the second fills 9 to 16. Position 13 is therefore the fifth value of
     * the second row, 2130903196.
     */
    public static final int ATTRS_29_INDEX_13 = 13;
    /**
     * ATTRS_48 has two entries, so only 0 and 1 are in range. Position 0 reads 2130903121, which
     * is also the single value of ATTRS_50. ATTRS_48_INDEX_0 and ATTRS_50_INDEX_0 thus yield the
     * same number from two separate arrays.
     */
    public static final int ATTRS_48_INDEX_0 = 0;
    /**
     * Position 14 of ATTRS_74 reads 2130903519. The values are not consecutive: 2130903517 at
     * position 13 is followed by 2130903519. A position cannot be worked out from a value's
     * distance to its neighbours, so the constant is the only reliable link.
     */
    public static final int ATTRS_74_INDEX_14 = 14;
    /**
     * ATTRS_114 starts at 2130903309 but has no 2130903314. From position 5 on, each value is one
     * more than the first value plus the position: position 5 reads 2130903315, not 2130903314.
     * Any index into this array has to come from these constants, not from arithmetic on the
     * values.
     */
    public static final int ATTRS_114_INDEX_5 = 5;
    /**
     * Position 24 of the 26-entry ATTRS_127 reads 2130903970. Its third initialiser row skips
     * 2130903966 and 2130903968, so position 22 holds 2130903967 and position 23 holds 2130903969.
     */
    public static final int ATTRS_127_INDEX_24 = 24;
    /**
     * ATTRS_130 has 67 entries, the longest array that any position constant here points into. Its
     * rows hold 9 values, then 8 each, so the fifth row starts at 9 + 3 × 8 = 33. Position 33 is
     * therefore 2130903402, the first value of that row.
     */
    public static final int ATTRS_130_INDEX_33 = 33;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_14 = 14;
    public static final int ATTRS_48_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_15 = 15;
    public static final int ATTRS_114_INDEX_6 = 6;
    public static final int ATTRS_127_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_34 = 34;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_15 = 15;
    public static final int ATTRS_74_INDEX_16 = 16;
    public static final int ATTRS_114_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_35 = 35;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_16 = 16;
    public static final int ATTRS_74_INDEX_19 = 19;
    /**
     * ATTRS_82 is {2130903167, 2130904099}. The value 2130904099 sits at position 1 here, at 0 in
     * ATTRS_125 and at 10 in ATTRS_79. A position only means something together with one specific
     * array: index 1 applied to ATTRS_79 reads 2130903157 instead.
     */
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_8 = 8;
    /**
     * ATTRS_128 has 16 entries, but constants exist only for positions 0 to 10, 12 and 14. Reading
     * position 11, 13 or 15 needs a literal index.
     */
    public static final int ATTRS_128_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_36 = 36;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_17 = 17;
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_20 = 20;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_9 = 9;
    public static final int ATTRS_128_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_37 = 37;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_18 = 18;
    public static final int ATTRS_74_INDEX_21 = 21;
    public static final int ATTRS_128_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_38 = 38;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_29_INDEX_19 = 19;
    /**
     * ATTRS_83 holds the adjacent pair 2130903865, 2130903873. The same pair also appears in
     * ATTRS_74 at positions 17 and 18 and in ATTRS_130 at 57 and 58, and none of those four
     * positions has a constant in this class.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_128_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_39 = 39;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_29_INDEX_20 = 20;
    /**
     * ATTRS_75 has three entries, all reached by constants 0 to 2. Position 0 reads 2130903183.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_40 = 40;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_21 = 21;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_41 = 41;
    public static final int ATTRS_29_INDEX_22 = 22;
    /**
     * ATTRS_54's three positions, 0 to 2, read 16843017, 16843264 and 2130903487 in that order.
     */
    public static final int ATTRS_54_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_2 = 2;
    /**
     * Every position 0 to 9 of the ten-entry ATTRS_118 has a constant. Position 0 reads 16843039
     * and position 9, the last, reads 2130903873.
     */
    public static final int ATTRS_118_INDEX_0 = 0;
    public static final int ATTRS_128_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_42 = 42;
    public static final int ATTRS_29_INDEX_23 = 23;
    public static final int ATTRS_54_INDEX_1 = 1;
    /**
     * ATTRS_85 and ATTRS_86 differ only at position 0, where they hold 16843958 and 16842804. Both
     * hold 16844159 at position 1 and 2130903645 at position 2, so the INDEX_1 and INDEX_2
     * constants of either array read equal values from both.
     */
    public static final int ATTRS_85_INDEX_0 = 0;
    public static final int ATTRS_118_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_43 = 43;
    public static final int ATTRS_29_INDEX_24 = 24;
    public static final int ATTRS_54_INDEX_2 = 2;
    /**
     * The ten-entry ATTRS_76 has constants for positions 1 to 4 and 6 to 9. Position 0 (16843277)
     * and position 5 (2130903784) have none.
     */
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_85_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_128_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_44 = 44;
    public static final int ATTRS_29_INDEX_25 = 25;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_85_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_128_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_45 = 45;
    /**
     * ATTRS_24 has 22 entries and constants for positions 0 to 20. Its last position, 21, holding
     * 2130903873, has none. Position 0 reads 16843039.
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_26 = 26;
    public static final int ATTRS_76_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_128_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_46 = 46;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_27 = 27;
    public static final int ATTRS_76_INDEX_4 = 4;
    /**
     * Position 0 of ATTRS_86 reads 16842804, the value that also starts ATTRS_17, ATTRS_18,
     * ATTRS_29, ATTRS_131 and ATTRS_133. Position 0 of each of those arrays reads the same number.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_128_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_47 = 47;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_28 = 28;
    public static final int ATTRS_76_INDEX_6 = 6;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_128_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_48 = 48;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_29_INDEX_29 = 29;
    public static final int ATTRS_76_INDEX_7 = 7;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_49 = 49;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_30 = 30;
    public static final int ATTRS_76_INDEX_8 = 8;
    public static final int ATTRS_118_INDEX_8 = 8;
    /**
     * ATTRS_129 holds one value, 2130904020, so 0 is its only valid position. Any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_129_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_50 = 50;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_31 = 31;
    public static final int ATTRS_76_INDEX_9 = 9;
    public static final int ATTRS_118_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_51 = 51;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_32 = 32;
    /**
     * The ATTRS_130 constants cover positions 0 to 56 and 59 to 66, but not 57 or 58. Position 0
     * reads 16842766.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_52 = 52;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_33 = 33;
    /**
     * All ten positions of ATTRS_77 have constants. Positions 0 to 3 read the run 16843191 to
     * 16843194, and 4 to 9 read the values from 2130903540 to 2130903565.
     */
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_53 = 53;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_34 = 34;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_54 = 54;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_29_INDEX_35 = 35;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_55 = 55;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_29_INDEX_36 = 36;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_56 = 56;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_37 = 37;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    /**
     * Here the ATTRS_130 constants resume at 59. Position 59 reads 2130903906, which follows the
     * 2130903865, 2130903873 pair at positions 57 and 58.
     */
    public static final int ATTRS_130_INDEX_59 = 59;
    public static final int ATTRS_24_INDEX_12 = 12;
    /**
     * The ATTRS_29 constants jump from 37 to 39 because position 38, which holds 2130903873, has
     * none. Position 37 reads 2130903865 and position 39 reads 2130903881.
     */
    public static final int ATTRS_29_INDEX_39 = 39;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_60 = 60;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_29_INDEX_40 = 40;
    public static final int ATTRS_77_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_61 = 61;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_29_INDEX_41 = 41;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_62 = 62;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_77_INDEX_8 = 8;
    /**
     * All 26 positions of ATTRS_127, 0 to 25, have constants. Position 0 reads 2130903944.
     */
    public static final int ATTRS_127_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_63 = 63;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_127_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_64 = 64;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_127_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_65 = 65;
    public static final int ATTRS_24_INDEX_18 = 18;
    /**
     * ATTRS_32 is {2130903218, 2130903221}, and its two constants cover both entries.
     */
    public static final int ATTRS_32_INDEX_0 = 0;
    /**
     * The six-entry ATTRS_73 is fully covered by constants 0 to 5. Its first value, 16843296, also
     * sits at position 2 of ATTRS_113, where no constant points.
     */
    public static final int ATTRS_73_INDEX_0 = 0;
    /**
     * ATTRS_78 has 13 entries, with constants for positions 0 to 7, 11 and 12. Positions 8 to 10
     * have none.
     */
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_66 = 66;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_73_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_14 = 14;
    /**
     * ATTRS_131 is {16842804, 2130903395, 2130903396}, and constants 0 to 2 reach all three.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    /**
     * 2130903699 is at position 1 of ATTRS_33 and is the only value of ATTRS_107. ATTRS_33_INDEX_1
     * and ATTRS_107_INDEX_0 therefore read the same number from different arrays.
     */
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_33_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_33_INDEX_2 = 2;
    public static final int ATTRS_73_INDEX_5 = 5;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_127_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_17 = 17;
    /**
     * This is the only constant for the 13-entry ATTRS_27. Position 3 reads 2130903170; positions
     * 0 to 2 hold 16843071, 16843072 and 2130903169.
     */
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_127_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_18 = 18;
    /**
     * ATTRS_74 is covered at positions 0 to 16 and 19 to 21. Position 0 reads 16842964 and
     * position 21 reads 2130904064.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_7 = 7;
    /**
     * ATTRS_107 has a single element, so 0 is its only valid position.
     */
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_19 = 19;
    /**
     * ATTRS_13 holds three consecutive values, 2130903639 to 2130903641, at positions 0 to 2.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    /**
     * ATTRS_78's 13 values fill initialiser rows of 8 and 5. Positions 11 and 12 are therefore the
     * fourth and fifth values of the second row: 2130903923 and 2130903924, the last entry.
     */
    public static final int ATTRS_78_INDEX_11 = 11;
    public static final int ATTRS_127_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_13_INDEX_1 = 1;
    /**
     * Position 0 of ATTRS_29 reads 16842804. The ATTRS_29 constants run 0, 1, 3 to 37 and 39 to
     * 41, so positions 2 and 38 can only be reached with a literal index.
     */
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_12 = 12;
    public static final int ATTRS_127_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_29_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    /**
     * ATTRS_79 has 11 entries and constants for positions 0 to 4 and 6 to 10. Position 5, holding
     * 2130903167, has none. Position 0 reads 16843015, which is also the first value of ATTRS_37.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_29_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_29_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_79_INDEX_2 = 2;
    /**
     * ATTRS_112 holds only 2130903128.
     */
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_29_INDEX_6 = 6;
    public static final int ATTRS_74_INDEX_7 = 7;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_26 = 26;
    public static final int ATTRS_29_INDEX_7 = 7;
    public static final int ATTRS_74_INDEX_8 = 8;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_27 = 27;
    public static final int ATTRS_29_INDEX_8 = 8;
    public static final int ATTRS_74_INDEX_9 = 9;
    public static final int ATTRS_79_INDEX_6 = 6;
    /**
     * ATTRS_114 has ten entries and a constant for each position 0 to 9. Position 0 reads
     * 2130903309.
     */
    public static final int ATTRS_114_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_28 = 28;
    public static final int ATTRS_29_INDEX_9 = 9;
    public static final int ATTRS_74_INDEX_10 = 10;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_114_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_29 = 29;
    /**
     * Position 0 of ATTRS_20 reads 2130903101, and its last position, 11, reads 2130904102.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_10 = 10;
    public static final int ATTRS_74_INDEX_11 = 11;
    public static final int ATTRS_79_INDEX_8 = 8;
    public static final int ATTRS_114_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_30 = 30;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_11 = 11;
    public static final int ATTRS_74_INDEX_12 = 12;
    public static final int ATTRS_79_INDEX_9 = 9;
    public static final int ATTRS_114_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_31 = 31;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_12 = 12;
    public static final int ATTRS_74_INDEX_13 = 13;
    public static final int ATTRS_79_INDEX_10 = 10;
    public static final int ATTRS_114_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_23 = 23;
    /**
     * Last position constant in the class. Position 32 of ATTRS_130 reads 2130903401, the final
     * value of its fourth initialiser row, which covers positions 25 to 32.
     */
    public static final int ATTRS_130_INDEX_32 = 32;

    /**
     * Here final fixes only the array reference; the elements stay writable, so every reader sees
     * whatever has been stored in them. ATTRS_1 holds 29 values and no constant in this class
     * indexes it. Its first two values and its last, 2130903100, 2130903107 and 2130904063, also
     * open and close ATTRS_5.
     */
    public static final int ATTRS_1[] = {2130903100, 2130903107, 2130903108, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296,
            2130903297, 2130903335, 2130903351, 2130903352, 2130903383, 2130903495, 2130903502, 2130903508,
            2130903509, 2130903513, 2130903526, 2130903548, 2130903663, 2130903779, 2130903825, 2130903832,
            2130903833, 2130903931, 2130903935, 2130904049, 2130904063};
    /**
     * Single-value array. 16842931 is also the first value of ATTRS_43, ATTRS_68 and ATTRS_101.
     */
    public static final int ATTRS_2[] = {16842931};
    /**
     * 16843071 is also the first value of ATTRS_27.
     */
    public static final int ATTRS_3[] = {16843071};
    /**
     * Empty array. Its length is 0 and any index, including 0, throws
     * ArrayIndexOutOfBoundsException, so a reader must check the length before indexing. No
     * position constant here refers to it.
     */
    public static final int ATTRS_4[] = {};
    public static final int ATTRS_5[] = {2130903100, 2130903107, 2130903229, 2130903495, 2130903935, 2130904063};
    public static final int ATTRS_6[] = {2130903407, 2130903532};
    public static final int ATTRS_7[] = {16842994, 2130903160, 2130903163, 2130903652, 2130903653, 2130903775, 2130903884, 2130903890};
    /**
     * ATTRS_8 holds the same six values, in the same order, as ATTRS_121. The two are separate
     * array objects, so writing an element of one leaves the other unchanged.
     */
    public static final int ATTRS_8[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here, position 0 in ATTRS_10 and is the only value of ATTRS_122.
     */
    public static final int ATTRS_9[] = {16842960, 16843161};
    public static final int ATTRS_10[] = {16843161, 16843849, 16843850, 16843851};
    public static final int ATTRS_11[] = {16842964, 16843919, 16844096, 2130903383, 2130903408, 2130903642, 2130903643, 2130903921};
    public static final int ATTRS_12[] = {2130903912, 2130903913, 2130903917, 2130903918};
    public static final int ATTRS_13[] = {2130903639, 2130903640, 2130903641};
    /**
     * Second empty array, with the same length-0 behaviour as ATTRS_4.
     */
    public static final int ATTRS_14[] = {};
    public static final int ATTRS_15[] = {16843033, 2130903903, 2130904047, 2130904048};
    public static final int ATTRS_16[] = {16843074, 2130904043, 2130904044, 2130904045};
    public static final int ATTRS_17[] = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Four of ATTRS_18's values, 2130903475, 2130903484, 2130903976 and 2130904025, also end
     * ATTRS_128. There 2130903976 is at position 14, the position given by ATTRS_128_INDEX_14.
     */
    public static final int ATTRS_18[] = {16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903364, 2130903365,
            2130903366, 2130903367, 2130903369, 2130903370, 2130903371, 2130903372, 2130903387, 2130903439,
            2130903475, 2130903484, 2130903574, 2130903645, 2130903976, 2130904025};
    /**
     * ATTRS_19 spans 16 initialiser rows and no position constant points into it. Its values
     * ascend but are not contiguous: 2130903052 is followed by 2130903054.
     */
    public static final int ATTRS_19[] = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
            2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
            2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
            2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
            2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903093,
            2130903133, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903165, 2130903166,
            2130903182, 2130903193, 2130903242, 2130903243, 2130903244, 2130903246, 2130903247, 2130903248,
            2130903249, 2130903267, 2130903269, 2130903280, 2130903307, 2130903348, 2130903349, 2130903350,
            2130903354, 2130903359, 2130903376, 2130903377, 2130903380, 2130903381, 2130903382, 2130903508,
            2130903524, 2130903648, 2130903649, 2130903650, 2130903651, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903803, 2130903804,
            2130903805, 2130903824, 2130903826, 2130903837, 2130903839, 2130903840, 2130903841, 2130903859,
            2130903860, 2130903861, 2130903862, 2130903900, 2130903901, 2130903942, 2130903999, 2130904001,
            2130904002, 2130904003, 2130904005, 2130904006, 2130904007, 2130904008, 2130904014, 2130904015,
            2130904066, 2130904067, 2130904069, 2130904070, 2130904103, 2130904112, 2130904113, 2130904114,
            2130904115, 2130904116, 2130904117, 2130904118, 2130904119, 2130904120, 2130904121};
    /**
     * ATTRS_20: twelve values in rows of 8 and 4. The first row covers positions 0 to 7 and the
     * second covers 8 to 11, all of which have constants above.
     */
    public static final int ATTRS_20[] = {2130903101, 2130903111, 2130903112, 2130903114, 2130903115, 2130903116, 2130903510, 2130903511,
            2130903716, 2130903785, 2130904101, 2130904102};
    public static final int ATTRS_21[] = {16843065, 2130903500, 2130903527, 2130903727, 2130903877, 2130903879, 2130904078, 2130904081,
            2130904086};
    public static final int ATTRS_22[] = {2130903109, 2130903383, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
            2130903431, 2130903503, 2130903724, 2130903778, 2130903796, 2130903798, 2130903799, 2130903847};
    public static final int ATTRS_23[] = {16843072, 2130903542};
    public static final int ATTRS_24[] = {16843039, 16843040, 16843840, 2130903109, 2130903123, 2130903124, 2130903125, 2130903126,
            2130903127, 2130903129, 2130903130, 2130903131, 2130903490, 2130903668, 2130903669, 2130903670,
            2130903796, 2130903798, 2130903799, 2130903802, 2130903865, 2130903873};
    public static final int ATTRS_25[] = {2130903081};
    public static final int ATTRS_26[] = {2130903836, 2130903876};
    public static final int ATTRS_27[] = {16843071, 16843072, 2130903169, 2130903170, 2130903171, 2130903173, 2130903174, 2130903175,
            2130903298, 2130903299, 2130903301, 2130903302, 2130903304};
    public static final int ATTRS_28[] = {16843016, 2130903179, 2130903180, 2130903181};
    /**
     * ATTRS_29 has 42 values in rows of 9, then 8 each. After the first row, row r (counting from
     * 0) starts at 9 + 8 × (r − 1). For example, the fifth row starts at 33 and opens with
     * 2130903501.
     */
    public static final int ATTRS_29[] = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903185, 2130903186,
            2130903190, 2130903191, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200,
            2130903201, 2130903202, 2130903203, 2130903204, 2130903209, 2130903210, 2130903211, 2130903213,
            2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903397,
            2130903501, 2130903514, 2130903518, 2130903849, 2130903865, 2130903873, 2130903881, 2130904016,
            2130904026};
    public static final int ATTRS_30[] = {2130903184, 2130903205, 2130903206, 2130903207, 2130903863, 2130903891, 2130903892};
    public static final int ATTRS_31[] = {2130903528, 2130903530, 2130903531};
    public static final int ATTRS_32[] = {2130903218, 2130903221};
    public static final int ATTRS_33[] = {2130903219, 2130903699, 2130903864};
    public static final int ATTRS_34[] = {2130903233, 2130903234, 2130903235, 2130903305, 2130903410, 2130903411, 2130903412, 2130903413,
            2130903414, 2130903415, 2130903416, 2130903417, 2130903424, 2130903486, 2130903719, 2130903854,
            2130903856, 2130903922, 2130904049, 2130904051, 2130904052, 2130904059, 2130904062, 2130904065};
    public static final int ATTRS_35[] = {2130903583, 2130903584};
    public static final int ATTRS_36[] = {16843173, 16843551, 16844359, 2130903082, 2130903570};
    public static final int ATTRS_37[] = {16843015, 2130903157, 2130903167, 2130903168};
    /**
     * ATTRS_38, ATTRS_39 and ATTRS_41 share long runs of values but not positions. ATTRS_41 adds
     * 16843189 and 16843190 after 16843072, so 16843551 is at position 13 here and at 15 in
     * ATTRS_41.
     */
    public static final int ATTRS_38[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903118,
            2130903119, 2130903120, 2130903178, 2130903287, 2130903288, 2130903363, 2130903455, 2130903456,
            2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464,
            2130903465, 2130903466, 2130903467, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473,
            2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
            2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
            2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
            2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616,
            2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624,
            2130903625, 2130903626, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903769, 2130903770, 2130903811, 2130903818, 2130904090, 2130904092,
            2130904104};
    /**
     * ATTRS_39 places 16842965 to 16842969 right after 16842948. Values shared with ATTRS_38
     * therefore move: 16843039 is at position 7 here and at 9 in ATTRS_38.
     */
    public static final int ATTRS_39[] = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130903118, 2130903119, 2130903120, 2130903178,
            2130903284, 2130903287, 2130903288, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459,
            2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467,
            2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903577, 2130903585, 2130903586,
            2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
            2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
            2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
            2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903638};
    public static final int ATTRS_40[] = {2130903290, 2130903822};
    /**
     * Besides the two extra values near its start, ATTRS_41 also has 2130903347 between 2130903288
     * and 2130903363. It ends at 2130904092, without the 2130904104 that closes ATTRS_38.
     */
    public static final int ATTRS_41[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903085, 2130903118, 2130903119, 2130903120, 2130903178, 2130903287, 2130903288, 2130903347,
            2130903363, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461,
            2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903469, 2130903470,
            2130903471, 2130903472, 2130903473, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
            2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
            2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
            2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
            2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903628, 2130903629, 2130903630,
            2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903769, 2130903770, 2130903811,
            2130903818, 2130904090, 2130904092};
    public static final int ATTRS_42[] = {2130903569, 2130903920};
    public static final int ATTRS_43[] = {16842931, 2130903580, 2130903581, 2130903582, 2130903627, 2130903636, 2130903637};
    public static final int ATTRS_44[] = {2130903092, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903336,
            2130903337};
    public static final int ATTRS_45[] = {2130903090, 2130903091, 2130903117, 2130903241, 2130903368, 2130903489, 2130903899, 2130904028};
    public static final int ATTRS_46[] = {2130903383};
    public static final int ATTRS_47[] = {2130903232, 2130903383, 2130903418, 2130903501, 2130903881, 2130903885};
    /**
     * ATTRS_48 holds two consecutive values, both reachable through ATTRS_48_INDEX_0 and
     * ATTRS_48_INDEX_1.
     */
    public static final int ATTRS_48[] = {2130903121, 2130903122};
    public static final int ATTRS_49[] = {16842766, 2130903109, 2130903110, 2130903132, 2130903383, 2130903397, 2130903432, 2130903433,
            2130903501, 2130903512, 2130903718, 2130903831, 2130903849, 2130903865, 2130903873, 2130903881,
            2130904098};
    public static final int ATTRS_50[] = {2130903121};
    public static final int ATTRS_51[] = {2130903559, 2130903646};
    public static final int ATTRS_52[] = {2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482};
    public static final int ATTRS_53[] = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903474, 2130903483, 2130903484, 2130903485,
            2130904097};
    public static final int ATTRS_54[] = {16843017, 16843264, 2130903487};
    /**
     * ATTRS_56 equals ATTRS_55 without 16842960, so 16842961 is at position 2 in ATTRS_55 and at 1
     * in ATTRS_56.
     */
    public static final int ATTRS_55[] = {16842755, 16842960, 16842961};
    public static final int ATTRS_56[] = {16842755, 16842961};
    public static final int ATTRS_57[] = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int ATTRS_58[] = {16843173, 16844052};
    public static final int ATTRS_59[] = {2130903084, 2130903151, 2130903306, 2130903326, 2130903794, 2130903850, 2130903851, 2130903852,
            2130904106};
    public static final int ATTRS_60[] = {2130903668, 2130903669, 2130903670, 2130903796, 2130903798, 2130903799, 2130903802};
    /**
     * ATTRS_61 has 16843552 and 16843553, which ATTRS_62 lacks. As a result 16843770 is at
     * position 10 here and at 8 in ATTRS_62.
     */
    public static final int ATTRS_61[] = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903328, 2130903488, 2130903769, 2130903771, 2130904090, 2130904092};
    /**
     * ATTRS_62 and ATTRS_64 agree at positions 0 to 15 and then part. 2130904108 is at position 16
     * here but at 17 in ATTRS_64, where 2130904107 comes first.
     */
    public static final int ATTRS_62[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903328, 2130903488, 2130903769, 2130903771, 2130904090, 2130904092, 2130904108,
            2130904109, 2130904110, 2130904111};
    public static final int ATTRS_63[] = {2130903328, 2130903363, 2130903488, 2130903567, 2130903771, 2130903811, 2130903813, 2130903814,
            2130903815, 2130903816, 2130903893, 2130904090};
    public static final int ATTRS_64[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903328, 2130903488, 2130903769, 2130903771, 2130904090, 2130904092, 2130904107,
            2130904108, 2130904109, 2130904110};
    public static final int ATTRS_65[] = {2130903488, 2130903771, 2130903772, 2130903773, 2130903787, 2130903789, 2130903790, 2130904094,
            2130904095, 2130904096};
    public static final int ATTRS_66[] = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903118, 2130903119, 2130903120, 2130903178, 2130903287, 2130903288, 2130903585, 2130903586,
            2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
            2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903617, 2130903618, 2130903619,
            2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903628,
            2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903717,
            2130903721, 2130903726, 2130903730};
    public static final int ATTRS_67[] = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903352, 2130903357, 2130903722, 2130903880};
    public static final int ATTRS_68[] = {16842931, 16842996, 16842997, 16843137};
    public static final int ATTRS_69[] = {2130903525, 2130903529};
    public static final int ATTRS_70[] = {16843436, 16843437};
    public static final int ATTRS_71[] = {2130903102, 2130903103, 2130903104, 2130903105};
    public static final int ATTRS_72[] = {2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676};
    public static final int ATTRS_73[] = {16843296, 16843916, 2130903886, 2130903887, 2130903888, 2130903889};
    /**
     * ATTRS_74's 22 values fill rows of 9, 8 and 5. Positions 17 to 21 are the third row, of which
     * only 19, 20 and 21 have constants.
     */
    public static final int ATTRS_74[] = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109, 2130903110, 2130903314,
            2130903383, 2130903513, 2130903515, 2130903516, 2130903517, 2130903519, 2130903520, 2130903849,
            2130903865, 2130903873, 2130903923, 2130903924, 2130904064};
    public static final int ATTRS_75[] = {2130903183, 2130903863, 2130903892};
    /**
     * ATTRS_76 holds one value from the lower range, 16843277, followed by nine higher ones. Its
     * ten positions are the 0 to 9 range the constants above refer to.
     */
    public static final int ATTRS_76[] = {16843277, 2130903338, 2130903339, 2130903340, 2130903341, 2130903784, 2130903838, 2130904122,
            2130904123, 2130904124};
    public static final int ATTRS_77[] = {16843191, 16843192, 16843193, 16843194, 2130903540, 2130903552, 2130903553, 2130903560,
            2130903561, 2130903565};
    /**
     * ATTRS_78's first value, 16843237, also appears at position 6 in ATTRS_29 and at 5 in
     * ATTRS_74.
     */
    public static final int ATTRS_78[] = {16843237, 2130903172, 2130903185, 2130903187, 2130903188, 2130903189, 2130903190, 2130903849,
            2130903865, 2130903873, 2130903914, 2130903923, 2130903924};
    /**
     * ATTRS_79 holds eleven values ending with 2130904099, the same value that is the whole of
     * ATTRS_125.
     */
    public static final int ATTRS_79[] = {16843015, 2130903157, 2130903159, 2130903161, 2130903162, 2130903167, 2130903177, 2130903192,
            2130903398, 2130903404, 2130904099};
    public static final int ATTRS_80[] = {2130903915, 2130903916};
    public static final int ATTRS_81[] = {2130903353, 2130903355, 2130903356, 2130903358, 2130903575};
    public static final int ATTRS_82[] = {2130903167, 2130904099};
    public static final int ATTRS_83[] = {2130903865, 2130903873};
    public static final int ATTRS_84[] = {2130904031, 2130904032, 2130904033, 2130904082, 2130904083, 2130904084};
    public static final int ATTRS_85[] = {16843958, 16844159, 2130903645};
    public static final int ATTRS_86[] = {16842804, 16844159, 2130903645};
    public static final int ATTRS_87[] = {2130903220, 2130903568};
    /**
     * ATTRS_90 holds five of ATTRS_89's six values, all except 16843232, at shifted positions. For
     * example, 16842766 is at 0 here and at 1 in ATTRS_90.
     */
    public static final int ATTRS_88[] = {2130903664, 2130903666, 2130903778, 2130903932, 2130904050};
    public static final int ATTRS_89[] = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int ATTRS_90[] = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903083, 2130903291,
            2130903519, 2130903520, 2130903786, 2130903878, 2130904072};
    public static final int ATTRS_91[] = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903830, 2130903925};
    public static final int ATTRS_92[] = {2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736};
    public static final int ATTRS_93[] = {2130903085, 2130903363, 2130903768, 2130903770, 2130903811, 2130904090};
    public static final int ATTRS_94[] = {2130903788, 2130903791};
    public static final int ATTRS_95[] = {2130903088, 2130903327, 2130903577, 2130903737, 2130903769, 2130903882};
    public static final int ATTRS_96[] = {2130903342, 2130903578};
    public static final int ATTRS_97[] = {2130903973, 2130903974, 2130903975};
    public static final int ATTRS_98[] = {16843093, 16843097, 16843173, 2130903667, 2130903865};
    public static final int ATTRS_99[] = {2130903109, 2130903383, 2130903538, 2130903539, 2130903544, 2130903545, 2130903549, 2130903550,
            2130903551, 2130903563, 2130903564, 2130903565, 2130903573, 2130903723};
    public static final int ATTRS_100[] = {2130903494, 2130903547, 2130903725, 2130903796, 2130903802};
    /**
     * ATTRS_101 holds 35 values in four rows of 8 and one of 3, and no position constant points
     * into it.
     */
    public static final int ATTRS_101[] = {16842931, 16842964, 16842973, 16843039, 2130903135, 2130903355, 2130903356, 2130903374,
            2130903383, 2130903494, 2130903539, 2130903541, 2130903543, 2130903544, 2130903545, 2130903546,
            2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558,
            2130903562, 2130903565, 2130903566, 2130903723, 2130903865, 2130903873, 2130903926, 2130903927,
            2130903928, 2130903929, 2130904073};
    public static final int ATTRS_102[] = {2130903217, 2130903972};
    public static final int ATTRS_103[] = {2130903360, 2130903361, 2130903362, 2130903644, 2130903713, 2130903720, 2130903774, 2130903782,
            2130903792, 2130904074, 2130904075, 2130904076};
    public static final int ATTRS_104[] = {16843126, 16843465, 2130903793};
    public static final int ATTRS_105[] = {2130903911};
    public static final int ATTRS_106[] = {16842972, 16843551, 2130903616, 2130903769, 2130904104};
    public static final int ATTRS_107[] = {2130903699};
    public static final int ATTRS_108[] = {2130903728, 2130904100};
    public static final int ATTRS_109[] = {2130903795, 2130903801};
    public static final int ATTRS_110[] = {16842948, 16842987, 16842993, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438,
            2130903579, 2130903848, 2130903898, 2130903904};
    public static final int ATTRS_111[] = {2130903533};
    public static final int ATTRS_112[] = {2130903128};
    public static final int ATTRS_113[] = {16842970, 16843039, 16843296, 16843364, 2130903222, 2130903283, 2130903343, 2130903491,
            2130903521, 2130903576, 2130903834, 2130903835, 2130903857, 2130903858, 2130903930, 2130903939,
            2130904105};
    /**
     * ATTRS_114 holds ten values, 2130903309 to 2130903319 without 2130903314, matching the ten
     * constants 0 to 9.
     */
    public static final int ATTRS_114[] = {2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903315, 2130903316, 2130903317,
            2130903318, 2130903319};
    public static final int ATTRS_115[] = {2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903865,
            2130903873, 2130903923, 2130903924};
    public static final int ATTRS_116[] = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903492, 2130903493, 2130903571, 2130903572,
            2130904029, 2130904030, 2130904034, 2130904035, 2130904036, 2130904040, 2130904041, 2130904042,
            2130904046, 2130904078, 2130904079, 2130904080, 2130904085};
    public static final int ATTRS_117[] = {2130903895, 2130903896, 2130903897};
    public static final int ATTRS_118[] = {16843039, 2130903074, 2130903086, 2130903106, 2130903109, 2130903110, 2130903383, 2130903714,
            2130903865, 2130903873};
    public static final int ATTRS_119[] = {16842930, 16843126, 16843131, 16843362, 2130903825};
    public static final int ATTRS_120[] = {16842960, 2130903289};
    /**
     * Same contents as ATTRS_8, in a separate array object.
     */
    public static final int ATTRS_121[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int ATTRS_122[] = {16843161};
    public static final int ATTRS_123[] = {2130903344};
    public static final int ATTRS_124[] = {16843044, 16843045, 16843074, 2130903883, 2130903902, 2130903940, 2130903941, 2130903943,
            2130904037, 2130904038, 2130904039, 2130904077, 2130904087, 2130904088};
    public static final int ATTRS_125[] = {2130904099};
    public static final int ATTRS_126[] = {16842754, 16842994, 16843087};
    /**
     * ATTRS_127 holds 26 values from 2130903944 to 2130903971, without 2130903966 and 2130903968.
     * Its rows hold 8, 8, 8 and 2 values.
     */
    public static final int ATTRS_127[] = {2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951,
            2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903959,
            2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903967, 2130903969,
            2130903970, 2130903971};
    /**
     * ATTRS_128 holds twelve lower values followed by four higher ones. Position 11 is 16844165,
     * the largest of the lower group, and position 12 is the first higher value.
     */
    public static final int ATTRS_128[] = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903475, 2130903484, 2130903976, 2130904025};
    public static final int ATTRS_129[] = {2130904020};
    /**
     * ATTRS_130 holds 67 values in rows of 9, then 8, with two left in the last row. Position 66,
     * its last, reads 2130903938.
     */
    public static final int ATTRS_130[] = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903140, 2130903141,
            2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149,
            2130903150, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903389,
            2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903399, 2130903400, 2130903401,
            2130903402, 2130903403, 2130903405, 2130903406, 2130903409, 2130903496, 2130903497, 2130903498,
            2130903499, 2130903504, 2130903505, 2130903506, 2130903507, 2130903806, 2130903807, 2130903808,
            2130903809, 2130903810, 2130903819, 2130903820, 2130903821, 2130903827, 2130903828, 2130903829,
            2130903865, 2130903873, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903936,
            2130903937, 2130903938};
    /**
     * ATTRS_131's three values are all reachable through ATTRS_131_INDEX_0 to ATTRS_131_INDEX_2.
     */
    public static final int ATTRS_131[] = {16842804, 2130903395, 2130903396};
    public static final int ATTRS_132[] = {16842927, 16843072, 2130903158, 2130903230, 2130903231, 2130903292, 2130903293, 2130903294,
            2130903295, 2130903296, 2130903297, 2130903663, 2130903665, 2130903715, 2130903723, 2130903776,
            2130903777, 2130903825, 2130903931, 2130903933, 2130903934, 2130904049, 2130904053, 2130904054,
            2130904055, 2130904056, 2130904057, 2130904058, 2130904060, 2130904061};
    /**
     * ATTRS_133 holds seven lower values and ends with 2130903109, which also sits at position 3
     * of ATTRS_24.
     */
    public static final int ATTRS_133[] = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903109};
    public static final int ATTRS_134[] = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    public static final int ATTRS_135[] = {16842960, 2130903099, 2130903285, 2130903286, 2130903378, 2130903578, 2130903766, 2130903811,
            2130903905, 2130904089, 2130904091};
    public static final int ATTRS_136[] = {2130903289, 2130903843, 2130903844, 2130903845, 2130903846};
    public static final int ATTRS_137[] = {16842752, 16842970, 2130903797, 2130903800, 2130904027};
    public static final int ATTRS_138[] = {16842964, 2130903109, 2130903110};
    /**
     * Single-value array. 16842948 is also the first value of ATTRS_38, ATTRS_39, ATTRS_41,
     * ATTRS_66 and ATTRS_110.
     */
    public static final int ATTRS_139[] = {16842948};
    /**
     * Last array in the class. Like the others it is reached only by its field name, and no
     * position constant refers to it.
     */
    public static final int ATTRS_140[] = {16842960, 16842994, 16842995};

}
