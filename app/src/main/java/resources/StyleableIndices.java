/*
 * Keeps two tables of fixed integers: scalar positions named styleableIndex… and integer arrays
 * named styleableAttrs…. Every field is declared as a blank static final and filled once in the
 * single static initializer at the end of the class. Nothing is computed; each value is a literal,
 * so the first read of any field runs the initializer and every later read sees the same numbers.
 * Index values range from 0 to 126, and every array is written in strictly ascending order.
 * Because the fields are not compile-time constants, other classes read them at run time rather
 * than copying the numbers into their own code.
 */
package resources;

public final class StyleableIndices {

  /**
   * Each styleableIndex field is blank here and gets its value only in the static block. Java
   * rejects the class at compile time if any of them is left unassigned there or assigned twice.
   */
  public static final int styleableIndexA;

  public static final int styleableIndexA0;

  public static final int styleableIndexA1;

  public static final int styleableIndexA2;

  public static final int styleableIndexB;

  public static final int styleableIndexB0;

  public static final int styleableIndexB1;

  public static final int styleableIndexB2;

  public static final int styleableIndexB3;

  public static final int styleableIndexC;

  public static final int styleableIndexC0;

  public static final int styleableIndexC1;

  public static final int styleableIndexC2;

  public static final int styleableIndexC3;

  public static final int styleableIndexD;

  public static final int styleableIndexD0;

  public static final int styleableIndexD1;

  public static final int styleableIndexD3;

  public static final int styleableIndexE0;

  public static final int styleableIndexE1;

  public static final int styleableIndexF0;

  public static final int styleableIndexF1;

  public static final int styleableIndexF2;

  public static final int styleableIndexG;

  public static final int styleableIndexG0;

  public static final int styleableIndexG1;

  public static final int styleableIndexG2;

  public static final int styleableIndexH;

  public static final int styleableIndexH0;

  public static final int styleableIndexH1;

  public static final int styleableIndexH2;

  public static final int styleableIndexI;

  public static final int styleableIndexI0;

  public static final int styleableIndexI1;

  public static final int styleableIndexI2;

  public static final int styleableIndexJ;

  public static final int styleableIndexJ0;

  public static final int styleableIndexJ1;

  public static final int styleableIndexJ2;

  public static final int styleableIndexK;

  public static final int styleableIndexK0;

  public static final int styleableIndexK1;

  public static final int styleableIndexK2;

  public static final int styleableIndexL;

  public static final int styleableIndexL0;

  public static final int styleableIndexL1;

  public static final int styleableIndexL2;

  public static final int styleableIndexM;

  public static final int styleableIndexM0;

  public static final int styleableIndexM1;

  public static final int styleableIndexM2;

  /**
   * Suffix sets differ by letter: N has no 0 variant and P appears only as P1, so a missing name
   * means the field does not exist rather than holding zero.
   */
  public static final int styleableIndexN;

  public static final int styleableIndexN1;

  public static final int styleableIndexN2;

  public static final int styleableIndexO0;

  public static final int styleableIndexO1;

  public static final int styleableIndexO2;

  public static final int styleableIndexP1;

  public static final int styleableIndexQ;

  public static final int styleableIndexQ0;

  public static final int styleableIndexQ1;

  public static final int styleableIndexQ2;

  public static final int styleableIndexR;

  public static final int styleableIndexR0;

  public static final int styleableIndexR1;

  public static final int styleableIndexR2;

  public static final int styleableIndexS;

  public static final int styleableIndexS0;

  public static final int styleableIndexS1;

  public static final int styleableIndexS2;

  public static final int styleableIndexT0;

  public static final int styleableIndexT2;

  public static final int styleableIndexU;

  public static final int styleableIndexU1;

  public static final int styleableIndexU2;

  public static final int styleableIndexV;

  public static final int styleableIndexV0;

  public static final int styleableIndexV1;

  public static final int styleableIndexV2;

  public static final int styleableIndexW;

  public static final int styleableIndexW0;

  public static final int styleableIndexW1;

  public static final int styleableIndexW2;

  public static final int styleableIndexX;

  public static final int styleableIndexX0;

  public static final int styleableIndexX1;

  public static final int styleableIndexX2;

  public static final int styleableIndexY0;

  public static final int styleableIndexY2;

  public static final int styleableIndexZ;

  public static final int styleableIndexZ1;

  public static final int styleableIndexZ2;

  /**
   * Lowercase names are separate fields from uppercase ones, with unrelated values:
   * styleableIndexb is 0 while styleableIndexB is 3, though a0 and A0 both happen to be 1.
   */
  public static final int styleableIndexa0;

  public static final int styleableIndexa2;

  public static final int styleableIndexa3;

  public static final int styleableIndexb;

  public static final int styleableIndexb0;

  public static final int styleableIndexb1;

  public static final int styleableIndexb3;

  public static final int styleableIndexc;

  public static final int styleableIndexc0;

  public static final int styleableIndexc1;

  public static final int styleableIndexc3;

  public static final int styleableIndexd;

  public static final int styleableIndexd0;

  public static final int styleableIndexd1;

  public static final int styleableIndexd2;

  public static final int styleableIndexd3;

  public static final int styleableIndexe;

  public static final int styleableIndexe0;

  public static final int styleableIndexe1;

  public static final int styleableIndexe2;

  public static final int styleableIndexe3;

  public static final int styleableIndexf;

  public static final int styleableIndexf0;

  public static final int styleableIndexf1;

  public static final int styleableIndexf3;

  public static final int styleableIndexg;

  public static final int styleableIndexg1;

  public static final int styleableIndexg2;

  public static final int styleableIndexg3;

  public static final int styleableIndexh;

  public static final int styleableIndexh0;

  public static final int styleableIndexh1;

  public static final int styleableIndexh2;

  public static final int styleableIndexh3;

  public static final int styleableIndexi;

  public static final int styleableIndexi0;

  public static final int styleableIndexi1;

  public static final int styleableIndexi2;

  public static final int styleableIndexi3;

  public static final int styleableIndexj;

  public static final int styleableIndexj0;

  public static final int styleableIndexj1;

  public static final int styleableIndexj2;

  public static final int styleableIndexj3;

  public static final int styleableIndexk;

  public static final int styleableIndexk0;

  public static final int styleableIndexk2;

  public static final int styleableIndexk3;

  public static final int styleableIndexl;

  public static final int styleableIndexl0;

  public static final int styleableIndexl2;

  public static final int styleableIndexl3;

  public static final int styleableIndexm;

  public static final int styleableIndexm0;

  public static final int styleableIndexm1;

  public static final int styleableIndexm2;

  public static final int styleableIndexm3;

  public static final int styleableIndexn;

  public static final int styleableIndexn0;

  public static final int styleableIndexn1;

  public static final int styleableIndexn2;

  public static final int styleableIndexn3;

  public static final int styleableIndexo;

  public static final int styleableIndexo0;

  public static final int styleableIndexo2;

  public static final int styleableIndexo3;

  public static final int styleableIndexp;

  public static final int styleableIndexp0;

  public static final int styleableIndexp1;

  public static final int styleableIndexp2;

  public static final int styleableIndexp3;

  public static final int styleableIndexq;

  public static final int styleableIndexq0;

  public static final int styleableIndexq1;

  public static final int styleableIndexq2;

  public static final int styleableIndexq3;

  public static final int styleableIndexr;

  public static final int styleableIndexr0;

  public static final int styleableIndexr1;

  public static final int styleableIndexr2;

  public static final int styleableIndexr3;

  public static final int styleableIndexs;

  public static final int styleableIndexs0;

  public static final int styleableIndexs1;

  public static final int styleableIndexs2;

  public static final int styleableIndexs3;

  public static final int styleableIndext0;

  public static final int styleableIndext1;

  public static final int styleableIndext2;

  public static final int styleableIndexu;

  public static final int styleableIndexu0;

  public static final int styleableIndexu1;

  public static final int styleableIndexu2;

  public static final int styleableIndexu3;

  public static final int styleableIndexv0;

  public static final int styleableIndexv2;

  public static final int styleableIndexv3;

  public static final int styleableIndexw;

  public static final int styleableIndexw0;

  public static final int styleableIndexw1;

  public static final int styleableIndexw2;

  public static final int styleableIndexx0;

  public static final int styleableIndexx1;

  public static final int styleableIndexx3;

  public static final int styleableIndexy1;

  public static final int styleableIndexy2;

  public static final int styleableIndexy3;

  public static final int styleableIndexz;

  public static final int styleableIndexz0;

  public static final int styleableIndexz1;

  public static final int styleableIndexz2;

  public static final int styleableIndexz3;

  /**
   * Array fields are blank finals too, each given one array literal in the static block. Their
   * lengths range from 0 to 127, and the same value can appear in several arrays, as 0x010100b3
   * opens both styleableAttrst and styleableAttrsk1.
   */
  public static final int[] styleableAttrsa;

  public static final int[] styleableAttrst;

  public static final int[] styleableAttrsv;

  public static final int[] styleableAttrsx;

  public static final int[] styleableAttrsy;

  public static final int[] styleableAttrsE;

  public static final int[] styleableAttrsF;

  public static final int[] styleableAttrsO;

  public static final int[] styleableAttrsP;

  public static final int[] styleableAttrsT;

  public static final int[] styleableAttrsY;

  public static final int[] styleableAttrsg0;

  public static final int[] styleableAttrsy0;

  public static final int[] styleableAttrsN0;

  public static final int[] styleableAttrsP0;

  public static final int[] styleableAttrsU0;

  public static final int[] styleableAttrsZ0;

  public static final int[] styleableAttrsa1;

  public static final int[] styleableAttrsk1;

  public static final int[] styleableAttrsl1;

  public static final int[] styleableAttrso1;

  public static final int[] styleableAttrsv1;

  public static final int[] styleableAttrsT1;

  public static final int[] styleableAttrsY1;

  public static final int[] styleableAttrsb2;

  public static final int[] styleableAttrsc2;

  public static final int[] styleableAttrsf2;

  public static final int[] styleableAttrsx2;

  public static final int[] styleableAttrsD2;

  public static final int[] styleableAttrsE2;

  public static final int[] styleableAttrsP2;

  public static final int[] styleableAttrst3;

  public static final int[] styleableAttrsw3;

  public static final int[] styleableAttrsA3;

  static {
    // Runs once, on first use of the class, assigning fields in the order written. No assignment
    // reads another field, so reordering these lines changes no value, but each blank final still
    // needs exactly one assignment.
    styleableIndexA = 2;
    styleableIndexA0 = 1;
    // A1 through S1 form a gapless run from 4 at A1 to 22 at S1, nineteen values for nineteen
    // letters.
    styleableIndexA1 = 4;
    styleableIndexA2 = 2;
    styleableIndexB = 3;
    // Apart from B0 and C0 to M0, no index here exceeds 29. Of the arrays below, only
    // styleableAttrsy0, with 127 entries at positions 0 to 126, is long enough to contain 86 or
    // anything from 116 up.
    styleableIndexB0 = 86;
    styleableIndexB1 = 5;
    styleableIndexB2 = 3;
    styleableIndexB3 = 0;
    styleableIndexC = 4;
    // C0 to M0 rise by one from 116 to 126, eleven values in all; 126 is exactly the last position
    // of the 127-entry styleableAttrsy0.
    styleableIndexC0 = 116;
    styleableIndexC1 = 6;
    styleableIndexC2 = 4;
    styleableIndexC3 = 1;
    styleableIndexD = 5;
    styleableIndexD0 = 117;
    styleableIndexD1 = 7;
    styleableIndexD3 = 2;
    styleableIndexE0 = 118;
    styleableIndexE1 = 8;
    styleableIndexF0 = 119;
    styleableIndexF1 = 9;
    styleableIndexF2 = 0;
    // Plain uppercase entries restart repeatedly: A to D hold 2 to 5, G to N count 0 to 7, Q to S
    // hold 1 to 3, U to X count 0 to 3 and Z is 0, so equal values under different names are
    // expected.
    styleableIndexG = 0;
    styleableIndexG0 = 120;
    styleableIndexG1 = 10;
    styleableIndexG2 = 1;
    styleableIndexH = 1;
    styleableIndexH0 = 121;
    styleableIndexH1 = 11;
    styleableIndexH2 = 2;
    styleableIndexI = 2;
    styleableIndexI0 = 122;
    styleableIndexI1 = 12;
    styleableIndexI2 = 3;
    styleableIndexJ = 3;
    styleableIndexJ0 = 123;
    styleableIndexJ1 = 13;
    // J2 jumps from I2's 3 to 10, and J2 to O2 then run 10 to 15. Every value is a literal, so
    // editing one leaves its neighbours unchanged.
    styleableIndexJ2 = 10;
    styleableIndexK = 4;
    styleableIndexK0 = 124;
    styleableIndexK1 = 14;
    styleableIndexK2 = 11;
    styleableIndexL = 5;
    styleableIndexL0 = 125;
    styleableIndexL1 = 15;
    styleableIndexL2 = 12;
    styleableIndexM = 6;
    styleableIndexM0 = 126;
    styleableIndexM1 = 16;
    styleableIndexM2 = 13;
    styleableIndexN = 7;
    styleableIndexN1 = 17;
    styleableIndexN2 = 14;
    styleableIndexO0 = 0;
    styleableIndexO1 = 18;
    styleableIndexO2 = 15;
    styleableIndexP1 = 19;
    styleableIndexQ = 1;
    styleableIndexQ0 = 0;
    styleableIndexQ1 = 20;
    styleableIndexQ2 = 0;
    styleableIndexR = 2;
    styleableIndexR0 = 1;
    styleableIndexR1 = 21;
    styleableIndexR2 = 2;
    styleableIndexS = 3;
    styleableIndexS0 = 2;
    styleableIndexS1 = 22;
    styleableIndexS2 = 3;
    styleableIndexT0 = 3;
    styleableIndexT2 = 4;
    styleableIndexU = 0;
    styleableIndexU1 = 1;
    styleableIndexU2 = 5;
    styleableIndexV = 1;
    styleableIndexV0 = 0;
    styleableIndexV1 = 5;
    styleableIndexV2 = 6;
    styleableIndexW = 2;
    styleableIndexW0 = 1;
    styleableIndexW1 = 7;
    styleableIndexW2 = 7;
    styleableIndexX = 3;
    styleableIndexX0 = 2;
    styleableIndexX1 = 8;
    styleableIndexX2 = 8;
    styleableIndexY0 = 3;
    styleableIndexY2 = 9;
    styleableIndexZ = 0;
    styleableIndexZ1 = 0;
    styleableIndexZ2 = 10;
    styleableIndexa0 = 1;
    styleableIndexa2 = 2;
    // The 3-suffixed lowercase entries a3 to s3 climb by one from 11 to 29. 29 is the last
    // position of the 30-entry styleableAttrsP2 and lies beyond the end of every other array
    // except styleableAttrsy0.
    styleableIndexa3 = 11;
    // Plain lowercase entries b to s only increase, with gaps: b to e hold 0 to 3, then 7, 9, 10,
    // 12 and onward to 28 at s. u and w later drop back to 0.
    styleableIndexb = 0;
    styleableIndexb0 = 2;
    styleableIndexb1 = 0;
    styleableIndexb3 = 12;
    styleableIndexc = 1;
    styleableIndexc0 = 3;
    styleableIndexc1 = 1;
    styleableIndexc3 = 13;
    styleableIndexd = 2;
    styleableIndexd0 = 4;
    styleableIndexd1 = 2;
    styleableIndexd2 = 0;
    styleableIndexd3 = 14;
    styleableIndexe = 3;
    styleableIndexe0 = 5;
    styleableIndexe1 = 3;
    styleableIndexe2 = 1;
    styleableIndexe3 = 15;
    styleableIndexf = 7;
    styleableIndexf0 = 6;
    styleableIndexf1 = 4;
    styleableIndexf3 = 16;
    styleableIndexg = 9;
    styleableIndexg1 = 5;
    styleableIndexg2 = 0;
    styleableIndexg3 = 17;
    styleableIndexh = 10;
    // The 0-suffixed lowercase entries run 1 to 6 from a0 to f0, start over at h0 with 1 and climb
    // to 15 at v0. They continue with 18 and 19 at w0 and x0, and z0 is 0.
    styleableIndexh0 = 1;
    styleableIndexh1 = 6;
    styleableIndexh2 = 1;
    styleableIndexh3 = 18;
    styleableIndexi = 12;
    styleableIndexi0 = 2;
    styleableIndexi1 = 7;
    styleableIndexi2 = 2;
    styleableIndexi3 = 19;
    styleableIndexj = 13;
    styleableIndexj0 = 3;
    styleableIndexj1 = 8;
    styleableIndexj2 = 3;
    styleableIndexj3 = 20;
    styleableIndexk = 14;
    styleableIndexk0 = 4;
    styleableIndexk2 = 4;
    styleableIndexk3 = 21;
    styleableIndexl = 15;
    styleableIndexl0 = 5;
    styleableIndexl2 = 5;
    styleableIndexl3 = 22;
    styleableIndexm = 17;
    styleableIndexm0 = 6;
    // Lowercase 1-suffixed entries restart several times: b1 to j1 count 0 to 8, m1 and n1 hold 0
    // and 1, p1 to u1 count 0 to 5, and w1 and x1 hold 0 and 1.
    styleableIndexm1 = 0;
    styleableIndexm2 = 6;
    styleableIndexm3 = 23;
    styleableIndexn = 20;
    styleableIndexn0 = 7;
    styleableIndexn1 = 1;
    styleableIndexn2 = 7;
    styleableIndexn3 = 24;
    styleableIndexo = 22;
    styleableIndexo0 = 8;
    styleableIndexo2 = 8;
    styleableIndexo3 = 25;
    styleableIndexp = 25;
    styleableIndexp0 = 9;
    styleableIndexp1 = 0;
    styleableIndexp2 = 9;
    styleableIndexp3 = 26;
    styleableIndexq = 26;
    styleableIndexq0 = 10;
    styleableIndexq1 = 1;
    styleableIndexq2 = 10;
    styleableIndexq3 = 27;
    styleableIndexr = 27;
    styleableIndexr0 = 11;
    styleableIndexr1 = 2;
    styleableIndexr2 = 11;
    styleableIndexr3 = 28;
    styleableIndexs = 28;
    styleableIndexs0 = 12;
    styleableIndexs1 = 3;
    styleableIndexs2 = 12;
    styleableIndexs3 = 29;
    styleableIndext0 = 13;
    styleableIndext1 = 4;
    styleableIndext2 = 13;
    styleableIndexu = 0;
    styleableIndexu0 = 14;
    styleableIndexu1 = 5;
    styleableIndexu2 = 14;
    // u3 drops to 0 right after s3's 29, and the remaining 3-suffixed entries v3, x3, y3 and z3
    // hold 4, 0, 1 and 2.
    styleableIndexu3 = 0;
    styleableIndexv0 = 15;
    styleableIndexv2 = 15;
    styleableIndexv3 = 4;
    styleableIndexw = 0;
    styleableIndexw0 = 18;
    styleableIndexw1 = 0;
    styleableIndexw2 = 16;
    styleableIndexx0 = 19;
    styleableIndexx1 = 1;
    styleableIndexx3 = 0;
    styleableIndexy1 = 2;
    styleableIndexy2 = 0;
    styleableIndexy3 = 1;
    styleableIndexz = 0;
    styleableIndexz0 = 0;
    styleableIndexz1 = 3;
    styleableIndexz2 = 1;
    styleableIndexz3 = 2;
    // Twenty-nine entries at positions 0 to 28, in strictly ascending order like every non-empty
    // array here. Inserting or removing one value shifts the position of each value after it.
    styleableAttrsa = new int[] {
      0x7f03003c, 0x7f030043, 0x7f030044, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030100,
      0x7f030101, 0x7f030127, 0x7f030137, 0x7f030138, 0x7f030157, 0x7f0301c7, 0x7f0301ce, 0x7f0301d4,
      0x7f0301d5, 0x7f0301d9, 0x7f0301e6, 0x7f0301fc, 0x7f03026f, 0x7f0302e3, 0x7f030311, 0x7f030318,
      0x7f030319, 0x7f03037b, 0x7f03037f, 0x7f0303f1, 0x7f0303ff
    };
    // A single entry, so 0 is its only valid position; styleableAttrsv, styleableAttrsN0 and
    // styleableAttrsb2 are also one entry long.
    styleableAttrst = new int[] {
      0x010100b3
    };
    styleableAttrsv = new int[] {
      0x0101013f
    };
    // Empty array of length 0, so any read by position throws ArrayIndexOutOfBoundsException; the
    // same holds for styleableAttrsO.
    styleableAttrsx = new int[] {
    };
    // Five of these six values also occur in styleableAttrsa, but at other positions. 0x7f0301c7
    // is at 3 here and at 13 there, so a position valid for one array says nothing about the
    // other.
    styleableAttrsy = new int[] {
      0x7f03003c, 0x7f030043, 0x7f0300bd, 0x7f0301c7, 0x7f03037f, 0x7f0303ff
    };
    styleableAttrsE = new int[] {
      0x7f03016f, 0x7f0301ec
    };
    // Eight entries; its first value, 0x010100f2, also appears at position 1 of styleableAttrsA3.
    styleableAttrsF = new int[] {
      0x010100f2, 0x7f030078, 0x7f03007b, 0x7f030264, 0x7f030265, 0x7f0302df, 0x7f03034c, 0x7f030352
    };
    styleableAttrsO = new int[] {
    };
    styleableAttrsP = new int[] {
      0x01010119, 0x7f03035f, 0x7f0303ef, 0x7f0303f0
    };
    styleableAttrsT = new int[] {
      0x01010142, 0x7f0303eb, 0x7f0303ec, 0x7f0303ed
    };
    // Seven entries; its first value, 0x01010034, also opens styleableAttrsg0.
    styleableAttrsY = new int[] {
      0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };
    // Twenty-two entries. Its last four values, 0x7f0301b3 through 0x7f0303d9, are also the last
    // four of styleableAttrsE2, at positions 18 to 21 here and 12 to 15 there.
    styleableAttrsg0 = new int[] {
      0x01010034, 0x7f030036, 0x7f030037, 0x7f030038, 0x7f030039, 0x7f03003a, 0x7f030144, 0x7f030145,
      0x7f030146, 0x7f030147, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03015b, 0x7f03018f,
      0x7f0301b3, 0x7f0301bc, 0x7f030216, 0x7f03025d, 0x7f0303a8, 0x7f0303d9
    };
    // 127 entries, fifteen full rows of eight plus a last row of seven, at positions 0 to 126.
    styleableAttrsy0 = new int[] {
      0x01010057, 0x010100ae, 0x7f030000, 0x7f030001, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
      0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e,
      0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
      0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
      0x7f03001f, 0x7f030020, 0x7f030024, 0x7f030025, 0x7f030026, 0x7f030027, 0x7f030028, 0x7f030035,
      0x7f03005d, 0x7f030070, 0x7f030071, 0x7f030072, 0x7f030073, 0x7f030074, 0x7f03007d, 0x7f03007e,
      0x7f03008e, 0x7f030099, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0,
      0x7f0300d1, 0x7f0300e3, 0x7f0300e5, 0x7f0300f0, 0x7f03010b, 0x7f030134, 0x7f030135, 0x7f030136,
      0x7f03013a, 0x7f03013f, 0x7f030150, 0x7f030151, 0x7f030154, 0x7f030155, 0x7f030156, 0x7f0301d4,
      0x7f0301e4, 0x7f030260, 0x7f030261, 0x7f030262, 0x7f030263, 0x7f030266, 0x7f030267, 0x7f030268,
      0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e, 0x7f0302fb, 0x7f0302fc,
      0x7f0302fd, 0x7f030310, 0x7f030312, 0x7f03031d, 0x7f03031f, 0x7f030320, 0x7f030321, 0x7f030333,
      0x7f030334, 0x7f030335, 0x7f030336, 0x7f03035c, 0x7f03035d, 0x7f030386, 0x7f0303bf, 0x7f0303c1,
      0x7f0303c2, 0x7f0303c3, 0x7f0303c5, 0x7f0303c6, 0x7f0303c7, 0x7f0303c8, 0x7f0303ce, 0x7f0303cf,
      0x7f030402, 0x7f030403, 0x7f030405, 0x7f030406, 0x7f030427, 0x7f030430, 0x7f030431, 0x7f030432,
      0x7f030433, 0x7f030434, 0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438, 0x7f030439
    };
    styleableAttrsN0 = new int[] {
      0x7f030029
    };
    // This array and styleableAttrsU0 each hold four entries, at positions 0 to 3.
    styleableAttrsP0 = new int[] {
      0x01010108, 0x7f03008b, 0x7f03008c, 0x7f03008d
    };
    styleableAttrsU0 = new int[] {
      0x01010107, 0x7f030075, 0x7f03007f, 0x7f030080
    };
    styleableAttrsZ0 = new int[] {
      0x7f030032, 0x7f030033, 0x7f03004d, 0x7f0300c9, 0x7f030148, 0x7f0301c1, 0x7f03035b, 0x7f0303dc
    };
    // Nine entries; 0x7f030138 sits at position 5 here and at position 11 of styleableAttrsa.
    styleableAttrsa1 = new int[] {
      0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f030138, 0x7f03013d, 0x7f0302aa,
      0x7f030348
    };
    styleableAttrsk1 = new int[] {
      0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    styleableAttrsl1 = new int[] {
      0x010102ac, 0x010102ad
    };
    // Six entries, five of which also appear in styleableAttrsv1; only the last value, 0x010101e0,
    // does not.
    styleableAttrso1 = new int[] {
      0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };
    // Twenty-three entries, three rows of eight less one, at positions 0 to 22.
    styleableAttrsv1 = new int[] {
      0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1,
      0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f03000d, 0x7f030021, 0x7f030023,
      0x7f03002b, 0x7f0300fb, 0x7f0301df, 0x7f0301e0, 0x7f0302ea, 0x7f030346, 0x7f030408
    };
    // Nine entries; its first value, 0x010100ae, is also at position 1 of styleableAttrsy0.
    styleableAttrsT1 = new int[] {
      0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f030316,
      0x7f030375
    };
    styleableAttrsY1 = new int[] {
      0x01010176, 0x010102c9, 0x7f0302f1
    };
    styleableAttrsb2 = new int[] {
      0x7f030367
    };
    styleableAttrsc2 = new int[] {
      0x7f0302f3, 0x7f0302f9
    };
    // Seventeen entries, at positions 0 to 16.
    styleableAttrsf2 = new int[] {
      0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300b6, 0x7f0300f3, 0x7f03012f, 0x7f0301c3,
      0x7f0301e1, 0x7f030218, 0x7f03031a, 0x7f03031b, 0x7f030331, 0x7f030332, 0x7f03037a, 0x7f030383,
      0x7f030429
    };
    // Five entries. 0x01010176 at position 1 is also the first value of styleableAttrsY1, and
    // 0x7f030311 at position 4 also appears in styleableAttrsa and styleableAttrsP2.
    styleableAttrsx2 = new int[] {
      0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f030311
    };
    // Fourteen entries; 0x01010142 at position 2 is also the first value of styleableAttrsT.
    styleableAttrsD2 = new int[] {
      0x01010124, 0x01010125, 0x01010142, 0x7f03034b, 0x7f03035e, 0x7f030384, 0x7f030385, 0x7f030387,
      0x7f0303e5, 0x7f0303e6, 0x7f0303e7, 0x7f03040d, 0x7f030417, 0x7f030418
    };
    // Sixteen entries, two full rows, at positions 0 to 15.
    styleableAttrsE2 = new int[] {
      0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
      0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0301b3, 0x7f0301bc, 0x7f0303a8, 0x7f0303d9
    };
    // Thirty entries at positions 0 to 29. Its run 0x7f0300fc to 0x7f030101 sits at positions 5 to
    // 10 here and 3 to 8 in styleableAttrsa.
    styleableAttrsP2 = new int[] {
      0x010100af, 0x01010140, 0x7f030076, 0x7f0300be, 0x7f0300bf, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe,
      0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f03026f, 0x7f030271, 0x7f0302a3, 0x7f0302ab, 0x7f0302e0,
      0x7f0302e1, 0x7f030311, 0x7f03037b, 0x7f03037d, 0x7f03037e, 0x7f0303f1, 0x7f0303f5, 0x7f0303f6,
      0x7f0303f7, 0x7f0303f8, 0x7f0303f9, 0x7f0303fa, 0x7f0303fc, 0x7f0303fd
    };
    // Five entries; 0x010100da at position 1 also opens styleableAttrsf2.
    styleableAttrst3 = new int[] {
      0x01010000, 0x010100da, 0x7f0302f5, 0x7f0302f8, 0x7f0303db
    };
    // Three entries at positions 0 to 2, so any index above 2 falls outside it.
    styleableAttrsw3 = new int[] {
      0x010100d4, 0x7f030045, 0x7f030046
    };
    // The last assignment in the block; once it runs, class initialization ends and every field
    // above holds its final value.
    styleableAttrsA3 = new int[] {
      0x010100d0, 0x010100f2, 0x010100f3
    };
  }
}
