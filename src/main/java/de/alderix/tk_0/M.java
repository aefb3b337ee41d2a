/*
 * Static helper routines for the rest of the program: min, max and abs overloads, bit tests,
 * rounding, centring, degree-based trigonometry and drawing numbers from a fixed 1000-entry table.
 * The table-based draws share a cursor stored in Demo_J.indexFuerZufallszahlenAusDatei.
 * ggfsSetzeStartwertEtc picks a start index, and setze_indizes_FuerZufallszahlenAusDatei records
 * it. After that, each draw through zufallszahlAusDatei or zufallszahl_aus_max advances the cursor
 * by one. kaufmaennischeRundung builds its step sizes from zehnHoch, which caches powers of ten in
 * zehnerpotenzen. init_0 clears this shared static state through p, so p has to be assigned before
 * init_0 is called.
 */
package de.alderix.tk_0;

public final class M {
  
  /**
   * Passed as the first argument of the Ausnahme thrown in ggfs_ausnahme_ziffernwert.
   */
  private static final String className = "M";  // String muss gleichlautend wie der Klassenname sein

  /**
   * Shared program object; error reporting, the reading check and array initialisation are
   * delegated to it, so it must be set before any method here that uses it runs.
   */
  static Programm p;
  
  static final int int_positiv_max = 0xFFFFFFFF>>>1;  // Ergebnis: int_positiv_max = (int)0x7FFFFFFFL = (int)2147483647L = 2147483647 = (int)+Integer.MAX_VALUE

  static final int maxFuerNormalisierung = 333;
  /**
   * Divisor in bogenmass that turns degrees into a fraction of a full circle.
   */
  static final int winkelFuerVollkreis = 360;
  /**
   * Sizes array6 to seven slots, so indices 1 through 6 are usable alongside index 0.
   */
  static final byte wuerfelzahlMax = 6;
  /**
   * Sizes array720 to 721 slots, so indices up to 720 are valid.
   */
  static final int sechs_Fakultaet = 720;

  /**
   * Like index720 and the flag below, only reset in init_0 among the code shown here.
   */
  static byte index6;
  static int index720;
  static boolean wuerfelzahl_ggfsAusgeglichen_initialisiert;
  static int [] array720 = new int [sechs_Fakultaet + 1];
  static byte [] array6 = new byte [wuerfelzahlMax + 1];

  /**
   * The first start index set after init_0 is stored here, together with the flag below; every
   * later one goes to startwert_Zufaellig.
   */
  static int startwert_Eingegeben;
  static boolean startwert_Eingegeben_ist_definiert;
  static int startwert_Zufaellig;
  static int startwert_indexFuerZufallszahlenAusDatei;

  /**
   * Checks the table's actual length against the declared count; a mismatch is reported through
   * p.programmierfehler.
   */
  static void init () throws Ausnahme {
    if (zufallszahlen.length != anzahl_Zufallszahlen_in_Datei) p.programmierfehler ("Lnge Array zufallszahlen stimmt nicht");
  }

  /**
   * Zero in n1 marks "not yet set" and is skipped, so minSpezial(0, 5) gives 5, minSpezial(3, 5)
   * gives 3 and minSpezial(-2, 5) gives -2. A zero in n2 is compared normally: minSpezial(4, 0)
   * gives 0.
   */
  static byte minSpezial (byte n1, byte n2) { return (n1 == 0) ? n2 : (n1 < n2) ? n1 : n2; }

  static short minSpezial (short n1, short n2) {
    return (n1 == 0) ? n2 : (n1 < n2) ? n1 : n2; 
  }

  static int minSpezial (int n1, int n2) {
    // Spezialfall: n1 kann der Merker für "nicht bearbeitet" sein, also 0, und wird dann nicht berücksichtigt
    return (n1 == 0) ? n2 : (n1 < n2) ? n1 : n2; 
  }

  /**
   * For floats the test n1 == 0 also matches -0.0f, which is treated as "not set" too.
   */
  static float minSpezial (float n1, float n2) {
    return (n1 == 0 /* steht für "nicht bearbeitet" */) ? n2 : (n1 < n2) ? n1 : n2; 
  }

  /**
   * On a tie n2 is returned, although both values are equal anyway.
   */
  static byte max (byte n1, byte n2) {
    return (n1 <= n2) ? n2 : n1;
  }

  static short max (short s1, short s2) {
    return (s1 <= s2) ? s2 : s1;
  }

  static int max (int s1, int s2) {
    return (s1 <= s2) ? s2 : s1;
  }

  /**
   * The cast wraps, so abs((byte)-128) stays -128. The short, int and long versions behave the
   * same way at their own minimum values.
   */
  static byte abs (byte n) {
    return (byte) ((n < 0) ? -n : n);
  }

  static short abs (short n) {
    return (short) ((n < 0) ? -n : n);
  }

  static int abs (int n) {
    return ((n < 0) ? -n : n);
  }

  static long abs (long wertLong) {
    return wertLong < 0 ? -wertLong : wertLong;
  }

  // minOderMax == 0 steht für "noch nicht gesetzt"
  static byte minOderMax (byte minOderMax, byte wert, boolean berechneMax) {
    // Zero in minOderMax means nothing has been recorded yet, so the new value is taken. For a
    // minimum: (0, 7) gives 7, (7, 3) gives 3 and (7, 9) keeps 7. A result of 0 is treated as
    // unset again on the next call.
    boolean wertIstBesser = berechneMax ? wert > minOderMax : wert < minOderMax;
    return (minOderMax == 0 || wertIstBesser) ? wert : minOderMax;
  }

  static int minOderMax (int minOderMax, int wert, boolean berechneMax) {
    boolean wertIstBesser = berechneMax ? wert > minOderMax : wert < minOderMax;
    return (minOderMax == 0 || wertIstBesser) ? wert : minOderMax;
  }

  /**
   * Read by init to check the table length, and the wrap-around limit for the table cursor.
   */
  static final int anzahl_Zufallszahlen_in_Datei = 1000;

  /**
   * Only read through zufallszahlAusDatei. Because the cursor moves before each read, the first
   * draw after setting the index to w returns the entry at w + 1, wrapping around after 999.
   */
  static final int [] zufallszahlen = {  // [ 0..999 ] 
       474,      555,      501,      357,      822,       56,      597,      286,      264,       36,      //    0..     9 
        73,      679,        1,      418,      820,      437,      227,       12,       64,       26,      //   10..    19 
       283,      754,      670,      802,      766,      762,      576,      667,      450,      514,      //   20..    29 
        59,      508,      537,      233,      492,      124,      407,      333,      242,      496,      //   30..    39 
       351,      198,       15,       68,      507,      594,      338,      610,      607,       78,      //   40..    49 
       122,      645,      245,      343,      694,      702,      239,      247,      533,      442,      //   50..    59 
        81,      741,      468,      744,      661,      381,      778,      764,      547,      188,      //   60..    69 
       710,      535,      440,      477,      266,      240,      120,      262,       67,        4,      //   70..    79 
       192,      345,      312,      104,      489,      516,      529,      424,      523,      519,      //   80..    89 
       230,      567,      581,      707,      420,      713,      809,      817,      386,      197,      //   90..    99 
       154,      821,      482,      837,      575,      849,      509,      787,      339,      295,      //  100..   109 
       858,      302,      864,      319,       44,      800,      598,      310,      231,      779,      //  110..   119 
       502,      275,       29,      651,      623,      556,      370,       91,      115,      427,      //  120..   129 
       256,       51,      191,      549,      287,      416,      360,      545,      140,      118,      //  130..   139 
       609,      363,       37,      447,      458,      129,      593,       98,      730,       17,      //  140..   149 
       161,      209,      690,       34,      237,      151,        9,      624,      219,      176,      //  150..   159 
       156,      289,      493,      387,      735,      606,      649,      749,      232,       93,      //  160..   169 
       279,      767,      774,      776,      217,      768,      403,      431,       41,      135,      //  170..   179 
       724,      784,      413,       22,      439,      815,      845,      866,       39,      311,      //  180..   189 
       586,      538,       13,      871,      881,      697,      883,      891,      893,      901,      //  190..   199 
       886,      611,      565,      393,      342,       79,      783,      444,      909,      788,      //  200..   209 
       559,      914,      579,      195,      133,      832,      346,      150,      922,      932,      //  210..   219 
        95,      475,      736,      728,      574,      330,      944,      948,      952,      954,      //  220..   229 
       918,      685,      622,      273,      271,      249,       54,       86,       72,      222,      //  230..   239 
       352,      250,      408,      461,      806,      282,      320,      688,      726,      483,      //  240..   249 
       390,      152,      791,      546,      884,       27,       96,      897,      905,      939,      //  250..   259 
       906,      164,      172,      755,      199,      471,      765,      856,      497,      956,      //  260..   269 
       958,      963,      967,      971,      938,      512,      868,      924,      870,      973,      //  270..   279 
       902,      432,      869,      640,      631,      268,      318,      616,      165,      400,      //  280..   289 
       560,       14,      571,       42,      804,      159,      843,      144,      911,      976,      //  290..   299 
       251,      540,      163,      374,      819,      761,      978,      138,      643,      185,      //  300..   309 
       980,      982,      984,      131,      221,      588,      717,      695,      693,      490,      //  310..   319 
       986,      325,      990,      750,      642,      604,       89,      423,      254,      585,      //  320..   329 
       669,      510,      927,      214,      880,      892,      362,      733,       71,      499,      //  330..   339 
       833,      305,      854,      969,      830,      106,      426,      714,      107,      153,      //  340..   349 
       769,      964,      962,      692,      438,      193,      255,      395,      292,      716,      //  350..   359 
        25,      799,      916,      896,      894,      619,      396,      220,      590,      388,      //  360..   369 
       328,      491,      291,      276,      605,      913,      108,      860,      862,       16,      //  370..   379 
       687,      650,      397,        2,      908,      596,      960,      672,      454,       53,      //  380..   389 
       936,      278,      212,       46,      265,      337,      563,      919,      706,      402,      //  390..   399 
       371,      296,      142,      641,      481,      445,      383,      353,      887,      852,      //  400..   409 
       562,       61,       45,      920,      816,      405,      110,      553,      269,      404,      //  410..   419 
       618,      417,      201,      801,      930,      327,      988,      478,      826,      260,      //  420..   429 
       572,      684,      965,      992,      235,      434,      589,      994,      996,      998,      //  430..   439 
       999,      863,      738,       62,      207,      997,      850,      441,      775,      288,      //  440..   449 
       657,      206,      662,      350,      274,      335,       38,      803,      763,      530,      //  450..   459 
       169,      376,      317,      226,      811,      401,      844,      614,      524,      885,      //  460..   469 
       903,      995,      993,      132,      680,      592,      451,      991,      975,      368,      //  470..   479 
       940,      100,      742,       21,      731,      771,      134,      513,      290,      989,      //  480..   489 
       987,      281,      985,      934,      983,      503,      876,      981,      615,      796,      //  490..   499 
       715,      162,       97,      332,      935,      542,      979,      372,      558,      827,      //  500..   509 
        31,      382,      782,      178,      888,      836,      194,      453,      263,      781,      //  510..   519 
       484,      794,      977,      525,      808,      875,      974,      972,      573,      321,      //  520..   529 
       798,      703,      970,      968,      904,      743,       33,      315,      966,      961,      //  530..   539 
       910,      602,      853,      689,      795,      734,      541,      723,      531,      398,      //  540..   549 
       257,      600,      452,      380,       84,      208,      244,      101,      334,      469,      //  550..   559 
       550,      552,      646,      805,      223,      677,      873,      582,       90,      253,      //  560..   569 
       752,      171,      890,      928,      959,      757,      148,      625,      116,      366,      //  570..   579 
       344,      647,      459,      412,      284,      308,      425,      564,      831,      729,      //  580..   589 
       313,      479,      841,        6,      957,      955,      521,      711,      698,      953,      //  590..   599 
       293,      721,      889,      258,       19,      348,      472,      705,      617,      280,      //  600..   609 
       123,      216,      105,      580,      583,      301,      655,      709,      760,      785,      //  610..   619 
       725,      653,       92,      436,      515,      505,      485,      473,      520,      797,      //  620..   629 
       829,      855,      848,      773,      639,      173,      700,      696,       74,      229,      //  630..   639 
       599,      528,      113,      354,       94,      236,      200,      603,      182,      745,      //  640..   649 
       130,      203,      272,      187,      449,      635,      373,       65,       83,      359,      //  650..   659 
       102,       48,      480,      663,      117,      103,      517,      355,      823,      807,      //  660..   669 
       671,      878,      463,      248,      701,      358,      584,      895,      167,      907,      //  670..   679 
       196,      421,       77,      674,      748,      467,       11,      309,      391,      926,      //  680..   689 
       946,      840,      668,      937,      435,       10,      628,      951,       82,      626,      //  690..   699 
       933,      238,      410,      411,      812,      127,      683,      399,       88,      205,      //  700..   709 
       621,      659,      644,      629,       47,       50,      384,      329,      270,        7,      //  710..   719 
        69,      177,        0,      495,       49,      632,      234,      737,      340,      568,      //  720..   729 
       111,      676,      656,      620,      331,      660,      790,      464,      298,      792,      //  730..   739 
       839,       24,      630,      899,      708,      950,      949,       75,      942,      947,      //  740..   749 
       945,      654,      943,      181,      941,      261,      931,      929,      859,      112,      //  750..   759 
       211,       23,      158,      925,      457,      527,      648,      392,      241,      149,      //  760..   769 
       747,      145,      923,      304,      861,      307,      414,      719,      215,      544,      //  770..   779 
       612,      486,      591,      294,      385,      446,      470,      466,      189,      267,      //  780..   789 
       367,       55,      316,      224,       87,      170,      577,      686,      638,      758,      //  790..   799 
       772,      921,      125,      917,      511,      857,      299,      179,      675,       18,      //  800..   809 
       915,      429,      147,       40,      912,      155,      202,      900,      898,      456,      //  810..   819 
       180,      882,      678,      518,      184,      428,      608,       43,      879,      759,      //  820..   829 
       570,       66,      877,      810,      157,      175,      532,      874,      793,      500,      //  830..   839 
       872,      673,      636,      379,      847,      751,      867,      681,      285,      652,      //  840..   849 
       168,        5,      818,      814,      720,      704,      303,        3,      324,        8,      //  850..   859 
       218,      186,      389,      443,      487,      691,      419,      522,      543,      243,      //  860..   869 
       139,      551,      297,      349,      534,      455,      323,      114,       57,      377,      //  870..   879 
       252,      548,      566,      722,      835,      865,      664,      569,      842,      578,      //  880..   889 
       834,      777,      665,      712,      595,       85,       20,      770,      740,      126,      //  890..   899 
       228,      190,      361,      369,      415,      143,      365,      225,      587,      141,      //  900..   909 
       166,      109,      634,       58,      347,       35,      666,      536,       52,       99,      //  910..   919 
       356,      506,      136,      300,      462,      364,      210,      277,      306,      174,      //  920..   929 
       160,      146,      554,       76,      448,      326,      465,      504,      460,      561,      //  930..   939 
       601,       63,      498,      119,      314,      539,      637,      682,      786,      476,      //  940..   949 
       213,      494,       60,      259,      780,      526,      204,      718,      813,      430,      //  950..   959 
       756,      732,      336,      121,      433,      375,       30,       28,      422,      699,      //  960..   969 
       825,      246,      137,      658,      627,      727,      851,      746,      846,      409,      //  970..   979 
       838,      828,       70,      824,      789,      183,      128,      613,      378,      753,      //  980..   989 
        32,      557,      394,      406,      739,      633,      341,       80,      488,      322,      //  990..   999 
  }; 

  /**
   * Math.random returns a value in [0, 1), and the cast truncates it, so a positive anzahl gives 0
   * through anzahl - 1. This source does not touch the table cursor.
   */
  static int zufallszahlZwischenNullUndN_per_random_erzeugt (int anzahl) throws Ausnahme {
    return (int)(anzahl * Math.random ());
  }

  /**
   * One subtraction wraps the index. It ends up inside 0..999 only while index plus betrag stays
   * below 2000; for example, 998 + 5 = 1003 wraps to 3.
   */
  static void erhoehe_indexFuerZufallszahlenAusDatei (int betrag) {
    Demo_J.indexFuerZufallszahlenAusDatei += betrag;
    if (Demo_J.indexFuerZufallszahlenAusDatei >= anzahl_Zufallszahlen_in_Datei) {  // zyklisch weiterzählen
      Demo_J.indexFuerZufallszahlenAusDatei -= anzahl_Zufallszahlen_in_Datei;
    }
  }

  /**
   * The index is advanced before the read, so a cursor at 999 moves to 0 and entry 0 is returned.
   */
  static int zufallszahlAusDatei () throws Ausnahme {
    erhoehe_indexFuerZufallszahlenAusDatei (1);
    return zufallszahlen [Demo_J.indexFuerZufallszahlenAusDatei];
  }

  /**
   * Sets the recorded start index and the live cursor together. The flag decides which start field
   * receives the value: the first call after init_0 fills startwert_Eingegeben, and later calls
   * overwrite startwert_Zufaellig.
   */
  static void setze_indizes_FuerZufallszahlenAusDatei (int wert) {
    startwert_indexFuerZufallszahlenAusDatei = wert;
    Demo_J.indexFuerZufallszahlenAusDatei = wert;
    if (!startwert_Eingegeben_ist_definiert) {  // der erste gesetzte Wert gilt als eingegebener Startwert
      startwert_Eingegeben_ist_definiert = true;
      startwert_Eingegeben = wert;
    } else {
      startwert_Zufaellig = wert;
    }
  }

  /**
   * Does nothing while p.einlesenIstImGang(0) is true. Otherwise a non-negative argument is used
   * as the start index unchanged, and a negative one makes the index come from the clock.
   */
  final static void ggfsSetzeStartwertEtc (int startwertVorgegeben_oder_Negativ) throws Ausnahme {
    if (!p.einlesenIstImGang (0)) {
      int wert;
      if (startwertVorgegeben_oder_Negativ >= 0) {  // negative Werte stehen dabei stellvertretend für "zufällig"
        wert = startwertVorgegeben_oder_Negativ;
      } else {
        // Minutes since midnight, modulo 1000. For example, 14:35 gives (14 * 60 + 35) % 1000 =
        // 875.
        if (Demo_J.cheatAktiv() && K.stundeAktuell < 18) {  // Startwert aus der Uhrzeit
          wert = (K.stundeAktuell * 60 + K.minuteAktuell) % 1000;
        } else {
          // The millisecond reading reduced to the table's index range.
          wert = (int)(K.msec () % 1000); 
        }
      }
      setze_indizes_FuerZufallszahlenAusDatei (wert);
      // Called after the index has been set, with the fixed code 'I'.
      p.setze_cinfotypZumSchreiben ('I');
    } 
  }
  
  /**
   * Maps a table draw onto 1..max instead of 0..max-1 by turning a remainder of 0 into max. For
   * example, a draw of 47 with max 6 gives 5, and a draw of 30 with max 30 gives max. When max is
   * 1, or the Demo_J flag is set, the result is 1 and no table entry is consumed, so the cursor
   * does not move.
   */
  static int zufallszahl_aus_max (int max) throws Ausnahme {
    int ergebnis = 1;
    if (max == 0) {
      p.programmierfehler ("max darf nicht 0 sein");
    }
    if (max != 1) {
      if (!Demo_J.bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER) {
        ergebnis = zufallszahlAusDatei () % max;
        if (ergebnis == 0) {  // 30 % 30 = Ergebnis 0
          ergebnis = max;
        }
      }
    }
    return ergebnis;
  }
  
  /**
   * Offset that centres a piece inside a total length, with the extra position going to the left:
   * (12 - 5 + 1) / 2 = 4, where zentriert gives (12 - 5) / 2 = 3.
   */
  static int positionZentriert (int laengeGesamt, int laengeTeilstueck) {
    return (laengeGesamt - laengeTeilstueck + 1) / 2;
  }

  static final byte nachBerechnungGespeicherteZehnerpotenzenMax = 20;
  /**
   * Cache indexed by exponent. An entry of 0 means not yet computed, which works because no power
   * of ten is 0.
   */
  static int [] zehnerpotenzen = new int [nachBerechnungGespeicherteZehnerpotenzenMax + 1];
  /**
   * On a cache miss the loop fills every missing entry from 0 to n, so later calls for any smaller
   * exponent are answered from the cache. For example, zehnHoch(3) stores 1, 10, 100 and 1000 and
   * returns 1000.
   */
  static int zehnHoch (int n) throws Ausnahme {
    if (n < 0) {  // negativer Exponent
      p.programmierfehler ("Fall zehnHoch < 0 noch nicht programmiert");
    }
    // The bound check comes first, so the array is read only for exponents within its size.
    if (n <= nachBerechnungGespeicherteZehnerpotenzenMax  &&  zehnerpotenzen [n] > 0) {
      return zehnerpotenzen [n];
    }
    // noch nicht berechnet: Potenzen bis n ermitteln und speichern
    int potenz = 1;
    for (int i = 0; i <= n; i++) {
      // Entries that are already filled are left as they are, and the range check keeps the writes
      // inside the array.
      if (zehnerpotenzen [i] == 0    &&  i <= M.nachBerechnungGespeicherteZehnerpotenzenMax) {
        zehnerpotenzen [i] = potenz;
      }
      potenz *= 10;
    }
    return zehnerpotenzen [n];
  }

  static double umfangImBogenmass () {
    return 2.0 * Math.PI;
  }
  /**
   * Scales degrees by 2π / 360, so 90 gives π / 2 and 180 gives π.
   */
  static double bogenmass (int gradwinkel) {
    return gradwinkel * umfangImBogenmass () / winkelFuerVollkreis;
  }
  static double sinus (int gradwinkel) {
    return Math.sin (bogenmass (gradwinkel));
  }
  static double cosinus (int gradwinkel) {
    return Math.cos (bogenmass (gradwinkel));
  }
  
  /**
   * Named byte constants used by zahl, toggle and the minimum in kaufmaennischeRundung.
   */
  final static byte Null = (byte)0;
  final static byte Eins = (byte)1;
  final static byte Zwei = (byte)2;
  final static byte Drei = (byte)3;
  final static byte Vier = (byte)4;
  final static byte MinusEins = (byte)-1;
  final static byte MinusZwei = (byte)-2;
  
  /**
   * Bit values for bit numbers 0 through 15. The bit helpers index this array directly, so a bit
   * number outside 0..15 throws ArrayIndexOutOfBoundsException.
   */
  static int [] zahlenWertFuerBit = new int [] {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768 };

  static byte zahl (boolean b) {
    return (b ? Eins : Null); 
  }
  
  static boolean wahr (int zahl) { 
    return (zahl != 0); 
  } 
  
  /**
   * Switches between 1 and 2; any input other than 1, including 0, gives 1.
   */
  static byte toggle (byte wert) {
    return (wert == Eins ? Zwei : Eins);
  }
   
  /**
   * True exactly when p and q differ, which is the same as p != q.
   */
  static boolean xor (boolean p, boolean q) {
    return (p && !q) || (!p && q);
  }
  
  /**
   * The byte is sign-extended when cast to int, so for a negative byte such as (byte)-128 bit 7
   * reads as set.
   */
  static boolean bitGesetzt (byte bitNr, byte bitSet) {
    return (zahlenWertFuerBit [bitNr] & (int)bitSet) != 0; 
  }
  
  static boolean bitGesetzt (short bitNr, short bitSet) {
    return (zahlenWertFuerBit [bitNr] & bitSet) != 0; 
  }

  /**
   * Uses a sign-and-magnitude convention: the bit is set on the absolute value and the sign is put
   * back afterwards. For example, bit 1 on -5 gives -(5 | 2) = -7.
   */
  static short setzeBit (short bitNr, short bitSet) {
    boolean negativ = bitSet < 0;  // Vorzeichen bleibt erhalten, das Bit wird im Betrag gesetzt
    if (negativ) {
      bitSet = (short)-bitSet;
    }
    bitSet = (short)(zahlenWertFuerBit [bitNr] | bitSet); 
    return negativ ? (short)-bitSet : bitSet;
  }
  
  /**
   * Unlike setzeBit, this clears the bit in the raw two's-complement value. For example, removing
   * bit 1 from 7 gives 5.
   */
  static short entferneBit (byte bitNr, short set) {
    return (short)(set & ~zahlenWertFuerBit [bitNr]); 
  }
  
  /**
   * Comparing with != 0 also catches negative odd numbers, since -3 % 2 is -1 in Java.
   */
  static boolean istUngerade (int zahl) { 
    return (zahl % 2 != 0); 
  }
  
  /**
   * Rounds betrag to a step of 1, 2 or 5 times a power of ten. First it finds the band that betrag
   * lies in, then it rounds one power lower; unless STARKrunden is set, it also moves one step
   * down. The result never uses a step below the given minimum step and power.
   */
  static int kaufmaennischeRundung (int betrag, byte mindestGrenzstufeRundung, byte mindestPotenzRundung, 
                                     boolean STARKrunden, boolean trinkgeldServiergeldErhoeht) 
    throws Ausnahme 
  {
    int ergebnis;
  
    if (trinkgeldServiergeldErhoeht) {
      // Forces step 5 whenever the power is clamped to mindestPotenzRundung, and selects strong
      // rounding.
      mindestGrenzstufeRundung = 3;  // mindestens auf die Grenzstufe 5 runden
      STARKrunden = true;
    }
    
    byte [] grenze = new byte [] {0,        1,      2,   5,       }; // Grenzstufen 1, 2, 5 (Index 0 wird nicht verwendet)
    
    // Zehnerpotenz ermitteln, bei der der Betrag die Grenze 5 nicht mehr übersteigt
    int grenzstufeBetrag = 3;
    int betragFuerVergleich = grenze [grenzstufeBetrag];
    int potenzBetrag = 0;
    // Finds the smallest power p of at least 1 with betrag <= 5 * 10^p. For 137: 50 is exceeded,
    // 500 is not, so p = 2. For betrag <= 50, including zero and negative values, p = 1.
    do {
      potenzBetrag++;
      betragFuerVergleich *= 10;
    } while (betrag > betragFuerVergleich);

    // kleinste Grenzstufe innerhalb dieser Potenz suchen
    for (int i = 1; i <= grenzstufeBetrag - 1; i++) {
      betragFuerVergleich = grenze [i] * zehnHoch (potenzBetrag);
      if (betrag <= betragFuerVergleich) {
        grenzstufeBetrag = i;
        break;
      }
    }
    
    int potenzRundung = potenzBetrag - 1;
    int grenzstufeRundung = grenzstufeBetrag;

    // Stepping below 1 continues at 5 one power lower, so 1 * 10^1 becomes 5 * 10^0.
    if (!STARKrunden) {
      grenzstufeRundung--;  // nächstkleinere Grenze, ggfs. in der nächstkleineren Potenz
      if (grenzstufeRundung == 0) {
        potenzRundung--;
        grenzstufeRundung = 3;
      }
    }
    
    // When the power is raised to the minimum, the step is reset to at least 1. Step 0 would give
    // deltaRundung 0, and the division below would then throw ArithmeticException.
    if (potenzRundung < mindestPotenzRundung) {
      potenzRundung = mindestPotenzRundung;
      grenzstufeRundung = M.max (mindestGrenzstufeRundung, Eins);
    } else if (potenzRundung == mindestPotenzRundung) {
      grenzstufeRundung = M.max (grenzstufeRundung, mindestGrenzstufeRundung);
    }
    
    // For 137 without strong rounding: power 1 and step 1 give delta 10, and the result is 140.
    // With strong rounding: step 2 gives delta 20, and (10 + 137) / 20 * 20 is also 140.
    int deltaRundung = grenze [grenzstufeRundung] * M.zehnHoch (potenzRundung);
    // Adding half a step before the integer division rounds halves up: with delta 10, 145 becomes
    // 150 and 144 becomes 140.
    int runden = deltaRundung / 2 + betrag;  // ab der Hälfte wird aufgerundet
    ergebnis = (runden / deltaRundung) * deltaRundung; 

    // Rounding may have gone down; in that case one more step is added so the rounded total is not
    // below betrag. For example, 121 with delta 20 first rounds to 120 and is then raised to 140.
    if (trinkgeldServiergeldErhoeht  &&  ergebnis < betrag) {  
      ergebnis += deltaRundung;
    }
    
    return ergebnis;
  }

  /**
   * Same as positionZentriert but without the +1, so for an odd difference the extra position goes
   * to the right.
   */
  static int zentriert (int laenge, int laengeMax) {
    return (laengeMax - laenge) / 2; 
  }
  
  /**
   * Int counterpart of zahl.
   */
  static int wert (boolean b) { return b ? 1 : 0; }
  
  /**
   * Accepts only single decimal digits from 0 through 9; anything else throws Ausnahme with this
   * class's name and the level byte 2.
   */
  static void ggfs_ausnahme_ziffernwert (byte ziffernwert)
  throws Ausnahme {
    if (ziffernwert < 0 || ziffernwert > 9)
      throw new Ausnahme (className, "Ziffernwert unzul\u00e4ssig", (byte)2);
  }

  /**
   * Integer division that rounds halves up for positive operands: (7, 2) gives 4, (5, 3) gives 2
   * and (6, 4) gives 2. A p2 of 0 throws ArithmeticException.
   */
  static int dividierenUndGgfsAufrunden (int p1, int p2) {
    return (p2 / 2 + p1) / p2;
  }
  
  /**
   * Clears the start-value bookkeeping so that the next call to
   * setze_indizes_FuerZufallszahlenAusDatei counts as the entered start value again. It also
   * reinitialises the power cache and both index arrays through p.
   */
  static void init_0 () {
    startwert_indexFuerZufallszahlenAusDatei = 0;
    index720 = 0;
    index6 = 0;
    wuerfelzahl_ggfsAusgeglichen_initialisiert = false;
    startwert_Eingegeben = 0;
    startwert_Zufaellig = 0;
    startwert_Eingegeben_ist_definiert = false;

    M.p.initArray (M.zehnerpotenzen);
    M.p.initArray (array720);
    M.p.initArray (array6);
  }  
  
};  // Ende M
