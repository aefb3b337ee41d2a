/*
 * Supplies the tutorial and game text in English and German from static tables indexed by language
 * code, category and entry: short words, number and colour names, button labels and multi-line
 * lessons. Lookups start in the current language (sprache) and fall back to English when an entry
 * is empty, reporting through p.programmierfehler if the English entry is empty too. Lesson lines
 * that are placeholders ("xxx N", "name N") become game-dependent text in ggfsSetzeAnders, which
 * reads board size, winner, handedness and counts from Demo_J. sSchluss supplies an optional "
 * ..." ending for a shown line. The builders share the buffer Demo_J.sbText and the flag
 * kein_sSchluss_SPEZIAL, so p and sprache must be set before use, and init_0 resets that state.
 */
package de.alderix.tk_0;

/**
 * Every member is static, so the class is used without instances.
 */
public final
class Tut
{
private static final String     className =                 "Tut";

/**
 * File name prefix quoted in the text that replaces the "xxx 6" placeholder.
 */
static
final String         intro_nameExternerFile =            "data";

static
final String         eMailAdresse = "tankdev@mail.example";

static final String             alderix =                     "tankdev";

/**
 * Highest count that sAnzahl spells out as a word; it equals the last index of the number rows in
 * sa_en and sa_de, so larger counts are printed as digits.
 */
static final byte               ziffernNamen_max =          12;

/**
 * Compile-time constants, so the tables below can use them whatever their order;
 * action_Ausrufezeichen is the last button label in both languages and Ok_Ausrufezeichen opens two
 * of the two-player lessons.
 */
static final String             action_Ausrufezeichen =     "Action!",
                                Ok_Ausrufezeichen =         "Ok!";

static
final String
 domain_VOR_at =     "tankdev",
 domain_NACH_at =    "de";

/**
 * Stored at index 15 of both ttt rows and quoted by ggfsSetzeAnders when it resolves a "name N"
 * placeholder.
 */
static
final String
                        nameElementar_beiZWEIapps =      "Chess Reloaded";

/**
 * Closing line of many lessons; it contains no lowercase letter and ends in '-', so sSchluss never
 * adds an ending to it.
 */
static final String             FuenfBindestriche =         "-----";
 /**
  * Separator line inside lessons, and also the ending that sSchluss returns after a space.
  */
 static final String             DreiPuenktchen =            "...";
/**
 * A wraps quoted names in ggfsSetzeAnders and in the last lessons; B separates words in built
 * sentences.
 */
static final char               A =                         (char) 0x22, // "
                                B =                         (char) 0x20, // SPC
                                P =                         (char) 0x2e; //  .

/**
 * Language codes; they double as row indices into ttt and zzz and as the values each switch
 * compares, so row 0 of those tables is only a filler.
 */
static final byte               en =                        1,
                                de =                        2;

static final byte               spracheEntwickler =         de;

/**
 * Figure attribute codes, numbered consecutively: Kurz 1, Lang en+1 = 2, Stark 3, Drueber 4, Dick
 * 5, Gross 6, Klein 7.
 */
static final byte               Kurz =                      1,
                                Lang =                      en+1,
                                Stark =                     Lang+1,
                                Drueber =                   Stark+1,
                                Dick =                      Drueber+1,
                                Gross =                     Dick+1,
                                Klein =                     Gross+1;

/**
 * One code per entry with 0 at both ends; the runs of equal codes (2, 2, 2, 3, 2, 2, 3 entries)
 * match the groups of lines on short gun, long gun, cross bar, back bar, thick hull, big and small
 * in the figure lesson of both languages, counted from the line after its "xxx 2" placeholder.
 */
static final byte[] BesFig_Attribut =
        new byte[]{
                   0, Kurz,  Kurz,  Lang,  Lang, Stark, Stark, Drueber, Drueber, Drueber, Dick,  Dick,  Gross, Gross, Klein, Klein, Klein, 0  };

static final byte               anzahlZeilen_0_BesFig_Attribut = 1;

/**
 * Current language code; after init_0 it is 0, which each switch-based lookup treats as English,
 * while ttt(nr) and the direct ttt[sprache] reads need en or de because row 0 holds only index 0.
 */
static byte sprache;

/**
 * When true, sSchluss returns null for every line; ggfsSetzeAnders sets it after building a quoted
 * "name N" line, and within this class only init_0 sets it back to false.
 */
static boolean kein_sSchluss_SPEZIAL;

/**
 * Helper for length, comparison, character access, capitalising, buffer filling and error reports;
 * it must be assigned before any method here that calls it.
 */
static Programm p;

/**
 * Returns the colour word of player 1 or 2 from category 2, passed through p.macheGross; in German
 * the adjective form gets an extra "e" unless NICHTalsAdjektiv is set, so de, spieler 1, false
 * gives "grün" + "e" before capitalising.
 */
static
String farbeGROSS (byte spieler, boolean NICHTalsAdjektiv)
throws Ausnahme
{
String s=null;
// The first pass uses sprache and every later pass uses English; if the English entry is empty
// too, p.programmierfehler is called.
for (byte spr=sprache; ; spr=en)
{
	switch (spr)
	{
		case de:
		  s=sa_de[2][spieler];
		  if (!NICHTalsAdjektiv)
		    s+="e";
		  break;
		// Any code other than de, including 0 after init_0, reads the English row.
		default:
		  s=sa_en[2][spieler];
	}
	// Emptiness is judged by p.meineLaenge, so a zero-length entry counts as missing and triggers
	// the English pass.
	if (p.meineLaenge(s)!=0)
		break;
	if (spr==en)
		p.programmierfehler("Farbe für en fehlt!");
}
s=p.macheGross(s);
return s; 
}
  
/**
 * Returns the active player's colour when NICHTaktiv is false and the other player's colour when
 * it is true. With Demo_J.spielerAktiv 2: false gives spieler 1, which differs, so colour 2 is
 * returned; true gives spieler 2, which matches, so colour 1. If spielerAktiv is neither 1 nor 2,
 * both cases return colour 2.
 */
static
String farbeAktiv (boolean NICHTaktiv)
throws Ausnahme
{
byte spieler;
if (!NICHTaktiv)
	spieler=1;
else
	spieler=2;
return Demo_J.spielerAktiv==spieler?farbeGROSS((byte)1, false):
								  farbeGROSS((byte)2, false);
}

/**
 * Colour of the player whose turn it is.
 */
static
String farbeAktiv()
throws Ausnahme
{
return farbeAktiv(false);
} 

/**
 * Colour of the player who is not active.
 */
static
String farbeNICHTaktiv()
throws Ausnahme
{
return farbeAktiv(true); 
}
  
/**
 * Spells counts from 1 to ziffernNamen_max as words from category 1, capitalised on request, and
 * prints larger counts as digits: 7 in English gives "seven", 15 gives "15" in either language.
 */
static
String sAnzahl (int anzahl, boolean macheGross)
throws Ausnahme
{
String s;
// Zero passes this test, but index 0 of both number rows is empty, so it ends at the
// programmierfehler call.
if (anzahl<=ziffernNamen_max)
	{
s=null;
for (byte spr=sprache; ; spr=en)
{
	switch (spr)
	{
		case de:
		  s=sa_de[1][anzahl];
		  break;
		default:
		  s=sa_en[1][anzahl];
	}
	if (p.meineLaenge(s)!=0)
		break;
	if (spr==en)
		p.programmierfehler("Ziffer für en fehlt!");
}
// Capitalising applies only to word forms; the digit branch ignores macheGross.
if (macheGross)
	s=p.macheGross(s);
	}
else
	s=""+anzahl;
return s;
}
  
  /**
   * Reads entry nr of the current language directly, with no English fallback; an empty entry is
   * returned as it is.
   */
  static
  String ttt (int nr)
  {
  return ttt[sprache][nr];
  }
    
  /**
   * Short words indexed [language][entry]: entry 1 is the suffix appended to lesson lines that
   * wait for a tap, 3 and 4 are left and right, 5 and 6 frame the figure count, 7 and 10 frame the
   * winner line, 11 and 12 are top and bottom, 13 to 15 serve "name N", 20 to 22 are the player
   * names, and 23 and 24 are quoted into the last lesson. It must stay above sa_en and sa_de,
   * since static fields are initialised in textual order and those tables read from it.
   */
  static
  final String ttt[][] =
	{
	{""},
	{"", " after this ON.", "", "left", "right", "This board size has", "tankies", "the", "neither", "nor", "player", "top", "bottom", "TUTORIALS", "GAME", nameElementar_beiZWEIapps, "Loading", "Board size", "Countryside", "Round", "Green", "Blue", "AI", "A GAME - Tankies in Action", "Google Play BOOKS"},
	{"", " nach diesem WT.", "", "links", "rechts", "Diese Brettgröße hat", "Tankies", "der", "weder", "noch", "Spieler", "oben", "unten", "TUTORIALS", "SPIEL", nameElementar_beiZWEIapps, "Hochfahren", "Brettgröße", "Landschaft", "Runde", "Grün", "Blau", "KI", "EIN SPIEL - Tankies in Aktion", "ebook/weltbild/hugendubel/thalia.de"}
	};
  	
  
  /**
   * Lines shared by several lessons, indexed [language][entry]: entry 3 opens the lessons about
   * the side bar colour and entries 1 and 2 end the drag instructions; like ttt it must precede
   * the tables that copy from it.
   */
  static
  final String zzz[][] =
	{
	{""},
	{"", "or somewhere ELSE on the board", "with similar length and direction.", "The color of the side bar"},
	{"", "oder WOANDERS auf dem Spielfeld", "mit ähnlicher Länge und Richtung.", "Die Farbe des seitlichen Balkens"}
	};

/**
 * English texts indexed [category][entry]: 1 numbers, 2 colours, 3 button labels, and from 6 on
 * one lesson per category with one line per entry. Entry 0 of each category is empty, so real
 * entries start at 1. Lines such as "xxx 4" or "name 1" are placeholders that ggfsSetzeAnders
 * replaces at display time.
 */
static
final String sa_en[][] =
	{
	{""},
	{"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve"},
	{"", "green", "blue"},
	{"", "Yes", "No", "On", "Back", "Fast", "Skip", action_Ausrufezeichen},
	{""},
	{""},
	{"", zzz[1][3], "has changed to LILAC:", "we are in the DICING phase now.",
		   "The dicing is done in GROUPS (red).",
		   "Tankies with a NUMBER inside", "can be HIT.",
		   "A hit HAPPENS", "if the COMING dice number",
		   "is EQUAL the red number", "or HIGHER.",
		   "Memorize the red number(s)!",
		   "Then tap an EMPTY field -"+ttt[1][1]},
	 {"",  "The dice have been thrown.",
			  "If a tankie was NOT hit",
			  "its dice number is shown BLUE.",
			  "If a tankie WAS hit",
			  "its dice number is shown black",
			  "on white background.",
			  DreiPuenktchen,
			  "But even if a tankie WAS hit",
			  "the hit can be a DUD.",
			  "This is decided with the next tap",
			  "on an empty field -"+ttt[1][1]},
	 {"",  "Look at the OLD group.",
			  "If a tankie WAS hit",
			  "but the hit was a DUD",
			  "it is shown GREY.",
			  "Otherwise, it is shown BLACK",
			  "and will drop out",
			  "until it comes back in again.",
			  DreiPuenktchen,
			  "Go through the other groups",
			  "(if there are any)",
			  "by tapping empty fields.",
			  "When you are done with that",
			  "switch to the next phase.",
			  "Start"+ttt[1][1]},
	 {"",  "Meanwhile, your opponent has done",
			  "HIS moving and pointing phase.",
			  "Automatically.",
			  "This is his DICING phase.",
			  "The lilac bar is on HIS side now.",
			  DreiPuenktchen,
			  "After tapping through the groups",
			  "switch to the next phase.",
			  "Start tapping"+ttt[1][1]},
	 {"",  "This is your MOVING phase, again.",
			  "This time, your tankies have",
			  "blue BARS and DOTS in them.",
			  "Bars and dots represent FUEL.",
			  "A HORIZONTAL bar allows to move",
			  "one field horizontally.",
			  "A VERTICAL bar allows to move",
			  "one field vertically.",
			  "A DOT allows to move",
			  "one field in EITHER of those directions.",
			  DreiPuenktchen,
			  "To move the active (red) tankie",
			  "you TAP its destination field.",
			  "Then the next tankie becomes active.",
			  "Or you tap the active tankie ITSELF",
			  "then it stays where it is - for now.",
			  DreiPuenktchen,
			  "There are a couple of other options.",
			  		  "For example, you can aim",
			  		  "at invisible fields!",
			  "Explore the options by playing around.",
			  "When you are done with that",
			  "switch to the next phase.",
			  "(This is the last time we remind you).",
			  "Start playing around"+ttt[1][1]},
	 {"",  "This is your POINTING phase, again.",
			  "From THIS tutorial round on",
			  "you can CHANGE the pointing.",
			  "By DRAGGING.",
			  "Start the drag at the TANKIE",
			  "drag in the desired DIRECTION",
			  "and stop after MAXIMUM two fields.",
			  "Note: if you TAP a tankie",
			  "it returns to its initial direction.",
			  "Try these things -"+ttt[1][1]},
	 {"",  "At least ONE of your tankies",
			  "doesn't have MAXIMUM fuel.",
			  "During automatic refuelling",
			  "its connection to the camp",
			  "ran either through WOOD",
			  "or diagonally between",
			  "OPPOSING fields",
			  "or COUNTRYSIDE fields.",
			  "Or - there is no connection at ALL.",
			  FuenfBindestriche},
	 {"",  "The opponent has occupied your camp.",
			  "You MUST try to HIT him there!",
			  "If you are not able to do so",
			  "the match will end soon after.",
			  FuenfBindestriche},
	 {"",  "You have occupied",
			  "the opponent's camp.",
			  "The opponent must try",
			  "to HIT you there.",
			  "If he is not able to do so",
			  "the match will end soon after.",
			  FuenfBindestriche},
	 {"",  "Background topic #1:",
			  "GOOD/BAD LUCK COMPENSATION",
			  "A player might burst into tears",
			  "if he has TOO much bad luck.",
			  "For this reason, good and bad luck",
			  "balance each other -",
			  "within reasonable limits.",
			  FuenfBindestriche},
	 {"",  "Background topic #2:",
			  "ARTIFICIAL INTELLIGENCE",
			  "This term is used by some people",
			  "if they refer to a program's ability",
			  "to be a HUMAN'S opponent.",
			  "But: this term is MISLEADING.",
			  "A program has NO intelligence at all.",
			  "EVERYTHING a program does",
			  "was programmed by a DEVELOPER.",
			  "And even if a program is able to LEARN:",
			  "The WAYS in which it can do that",
			  "were programmed by a developer.",
			  FuenfBindestriche},
	 {"",  "If you tap the LOWER camp",
			  "you get to know",
			  "the special features",
			  "of SINGLE-player mode.",
			  DreiPuenktchen,
			  "If you tap a red MIDDLE field",
			  "you enter a lesson",
			  "on TWO-player mode.",
			  "Make your choice -"+ttt[1][1]},
	 {"",  "OPTIONAL - LEFT-hand-mode:",
			  "In order to TOGGLE right and left",
			  "make a drag from the LOWER camp",
			  "to the OTHER lower corner.",
			  "Not only the FIELDS are exchanged",
			  "but the green and blue BUTTONS, too!",
			  DreiPuenktchen,
			  "If you WANT, try that"+ttt[1][1]},
	 {"",  "VISIBILITY MODE:",
		 	  "The OPPONENT'S tankies",
			  "are NOT visible.",
			  "You can TOGGLE that by dragging",
			  "from the OPPONENT's camp",
			  "to ANY invisible field.",
			  "Try that"+ttt[1][1]},
	 {"",  "DIFFICULTY LEVEL:",
			  "The difficulty level -",
			  "which is NOT visible momentarily -",
			  "ranges from 1 to 6.",
			  "A value of 3",
			  "means equal chances",
			  "for both players.",
			  "It is the DEFAULT value.",
			  "If you set it LOWER (1 to 3)",
			  "you have MORE duds (easier!)",
			  "and the opponent has less.",
			  "If you set it HIGHER (5 to 6)",
			  "you have LESS duds (harder!)",
			  "and the opponent has more.",
			  DreiPuenktchen,
			  "To CHANGE the difficulty level",
			  "first check if this board size has",
			  "ONE middle ROW",
			  "or ONE middle COLUMN -",
			  "xxx 4",
			  "Then make a drag",
			  "along THAT middle row or column",
			  "from ONE end to the OTHER.",
			  "Try that"+ttt[1][1]},
	 {"",  "To CHANGE the difficulty level",
			  "you tap one of the YELLOW fields.",
			  "To leave it as it IS",
			  "you tap anywhere else.",
			  "Tap"+ttt[1][1]},
	 {"",  "The black number inside your camp",
			  "shows your VALUE POINTS.",
			  "The MORE fields you own (blue)",
			  "the FASTER your points grow.",
			  "If a tankie comes back in again",
			  "4 - 6 of these points are consumed.",
			  DreiPuenktchen,
			  "Sometimes there is a RED digit",
			  "in your camp, too.",
			  "It means that the program tried",
			  "to put a tankie back in",
			  "whose value exceeded your points.",
			  DreiPuenktchen,
			  "This was the last lesson",
			  "of the SINGLE-player part",
			  "of Tutorial #2.",
			  "This app will start anew -",
			  ttt[1][1]},
	 {""},
	 {"",  "Special topic #1:",
			  "REPORTING TO THE DEVELOPER:",
			  "Note: this feature is available",
			  "in SINGLE-player mode only.",
			  DreiPuenktchen,
			  "Sometimes, you might not understand",
			  "what's happening on the board.",
			  "In this case, you can report",
			  "the present situation to the DEVELOPER.",
			  "4 - 6 points are consumed.",
			  DreiPuenktchen,
			  "Firstly, you need to STORE the situation",
			  "in a file on your SD CARD.",
			  "To do this, make a drag",
			  "from the UPPER camp",
			  "to the OTHER upper corner.",
			  "If you HAVE an sd card",
			  	"with a little space on it",
				"the upper row will blink GREEN.",
			  "The stored file goes to the directory",
			  "xxx 5",
			  "The name of the stored file is",
			  "xxx 6",
			  DreiPuenktchen,
			  "Secondly, write an EMAIL",
			  	"with your comments on the situation.",
			  "Attach the stored file",
			  		"and send the mail to "+eMailAdresse+".",
			  DreiPuenktchen,
			  "If you WANT, try that"+ttt[1][1]},
	 			
	 {"",  "Two-player mode - Overview:",
	 		 "The players take TURNS.",
			 "At the beginning of a player's turn",
			 "the other player steps aside.",
			 "The active player",
			 "enters his passcode",
			 "and moves and points his tankies.",
			 "When the dicing phase starts",
			 "the other player joins in again.",
			 "After both players have watched",
			 "the dicing phase TOGETHER",
			 "the other player takes over.",
			 FuenfBindestriche},
	 {"",  "Red SQUARES are in your camp",
	 		 "and in all your countryside fields.",
			 "Tap THREE of them -"+ttt[1][1]},
	 {"",  "THESE fields in THIS sequence",
	 		 "are the green player's passcode.",
			 "In order to better MEMORIZE it",
			 "he has to RE-tap them now.",
			 "Start RE-tapping -"+ttt[1][1]},
	 {"",  		  Ok_Ausrufezeichen+" - In this two-player lesson",
					  "WE do the moving for you.",
					  FuenfBindestriche},
	 {"",  "We also switch to the pointing phase.",
		 	FuenfBindestriche},
	 {"",  "The blue player's tankies",
	 		 "haven't moved to the border yet.",
			 "For this reason",
			 "the DICING phase is omitted",
			 "and we switch directly",
			 "to the blue player's MOVING phase.",
			 FuenfBindestriche},
	 {"",  "Now, the BLUE player",
			"has to define his passcode.",
			"Tap three red squares -"+ttt[1][1]},
	 {"",  "This is the blue player's passcode.",
			"RE-tap it -"+ttt[1][1]},
	 {"",  Ok_Ausrufezeichen+" - WE do the moving, again."},
	 {"",  "AND the switching to the next phase.",
		 	 FuenfBindestriche},
	 {"",  "Meanwhile, BOTH players",
			 "have moved their tankies",
			 "towards the border.",
			 "So we switch to the DICING phase.",
			 FuenfBindestriche},
	 {"",  "This dicing phase looks UNUSUAL.",
			 "In two-player mode",
			 "only THOSE fields are shown",
			 "which belong to a dicing group",
			 "AND are visible for both players.",
			 "This way, the players can watch",
			 "the dicing TOGETHER.",
			 DreiPuenktchen,
			 "We do all the tapping for you.",
			 FuenfBindestriche},
	 {"",  "We also switch to the MOVING phase",
			"of the green player.",
			 FuenfBindestriche},
	 {"",  "The passcode of the green player",
			"is already known to the program.",
			 "Now you have to RE-produce it.",
			 "Do you remember the three squares?",
			 "If not, try various combinations.",
			 "If you DON'T succeed",
			 "you have to start this app anew.",
			 "Start tapping"+ttt[1][1]},
	 {"", "Congratulations!",
			"You have successfully entered",
			"the green player's passcode.",
			DreiPuenktchen,
			 "The two-player part",
			 "of the Tutorial #2 is finished.",
			 "The tutorial app will start anew -",
			 ttt[1][1]},
	 {"",	"This is Tutorial #2.",
			"It is NOT stored -",
			"indicated by light yellow color",
			"surrounding the board.",
			"You must operate this tutorial",
			"like a PURE match.",
			"The tutorial lessons",
			"will come in as required.",
			"The first lesson will show up",
			"immediately -"+ttt[1][1]},
	 {"", "The red or orange fields",
			"stand for the BOARD SIZES",
			 "which are available on THIS device.",
			 "Only the RED fields",
			 		"are used with this app -",
			 "for the TUTORIALS #1 and #2",
			 		"and the TRIAL game (#3).",
			 "As a beginner, start with Tutorial #1.",
			 "Tap a red field -"+ttt[1][1]},
	 {"", "The red-bordered fields",
			 "are the CAMPS of the two players.",
			 "GREEN fields belong to Player 1",
			 "and BLUE fields to Player 2.",
			 		FuenfBindestriche},
	 {"", "The digits you see above",
			 "represent the COUNTRYSIDES",
			 "which are possible with this board size.",
			 "Make your choice -"+ttt[1][1]},
	 {"", "The BLUE fields are LAKES",
			 "the BROWN fields are HILLS",
			 "and the GREEN-BORDERED fields",
			 "are WOODS.",
			 		FuenfBindestriche},
	 {"", "The camp of Player 1  is ORANGE",
			 "and the camp of Player 2  is RED.",
			 "By tapping one of them",
			 "you choose your PLAYER.",
			 "In this tutorial",
			 "you always are Player 2.",
			 "So, tap the LOWER camp -"+ttt[1][1]},
	 {"", "xxx 2",
			"Tankies with a SHORT gun",
			"can shoot only ONE field wide.",
			"Tankies with a LONG gun",
			 "can shoot TWO fields wide.",
			 "If there is a bar ACROSS the gun",
		  "the tankie can shoot STRONGER.",
		  "A bar at the BACK means",
				  "it can shoot OVER wood and hill",
			"as well as over OWN tankies.",
			"Tankies whose hull is THICK",
			"are better PROTECTED.",
			"Tankies which are BIG",
			"CANNOT go into wood or camp.",
			"Tankies which are SMALL",
			"CAN go into wood or camp",
			"and are better protected IN there.",
			FuenfBindestriche},
	 {"", 		"Your tankies are crowding",
					   "round your camp.",
			 "Because the aim of the game is",
			 "to conquer the OPPONENT's camp",
			 "it makes sense to move your tankies",
			"towards the border, initially.",
			"This can be done AUTOMATICALLY",
			"by making a drag",
			   "xxx 8",
			   "xxx 9"},
	 {"", "The bar on the side is RED:",
			"we are in the MOVING phase.",
			"In the GAME app you might move",
			"the tankies somewhere else now.",
			"In this TUTORIAL",
			"we go directly to the next phase.",
			"In other words: we SWITCH to it.",
			FuenfBindestriche},
	 {"", "Switching is a TWO-step process.",
			 "FIRSTLY, make a drag",
			 "xxx 10", 
			 "xxx 11",
			 zzz[1][1],
			 zzz[1][2]
		},
	 {"", "SECONDLY, make a drag",	
			 "in the OPPOSITE direction",
					"xxx 8",
					"xxx 9a",
			 zzz[1][1],
			 zzz[1][2]
				},
	 {"", zzz[1][3], "has changed to ORANGE:",
			"we are in the POINTING phase now.",
			"All the fields around YOUR tankies",
			"have become visible.",
			"In addition to that, your tankies",
			"were automatically pointed",
			"towards opposing tankies.",
			"In this FIRST round of the tutorial",
			"you can't change this.",
			DreiPuenktchen,
			"Switch to the next phase",
			"using the two-step process",
			"you just learnt -"+ttt[1][1] },
	 {"", "This is the END of the match.",
			"The bar on the side is GONE.",			
			  "ALL the fields are visible now.",
			  "The winner's tankies are red.",
			  "And the winner is",
			  "xxx 3",
			  FuenfBindestriche}
	 ,
	 {"", "There are TWO ways",
			"to start this app ANEW:",
			"either by using your DEVICE'S menu",
			"or directly from HERE -",
			"which is nicer AND faster.",
			"If you want to learn HOW",
			"then CONTINUE with this tutorial.",
			"Otherwise: BYE!",
			FuenfBindestriche},
	 {"", "Starting this app anew from HERE",
			"is a THREE-step-process."},
	 {"", "FIRST, you make a drag",
			"from ONE of the camps",
			"to the OTHER camp."},
	 {"", "SECONDLY, you make a drag",
			"from one of the OTHER corners",
			"to the FOURTH corner."},
	 {"", "FINALLY, you tap",
			"one of the red MIDDLE fields."
			},
	 {""},
	 {"",
		  "xxx 12",
		  "Before you can play this game",
		  "you HAVE to get the free app",
		  "name 1",
		  "and do Tutorial #1.",
		  DreiPuenktchen,
		  "The question will be repeated now.",
		  }
     ,
	 {"", 
		  "xxx 12",
		  "Before you can play this game",
		  "you have to read the eBook",
		  	A+ttt[1][23]+A+".",
		  "You can buy it at",
		  	ttt[1][24]+".",
			DreiPuenktchen,
			"The question will be repeated now."}
	};
	  
  /**
   * German counterpart with the same category numbering; a category left as {""} has no German
   * lines, and an empty German entry makes text() and the other lookups use the English entry
   * instead.
   */
  static
  final String sa_de[][] =
  {
  {""},
  {"", "ein", "zwei", "drei", "vier", "fünf", "sechs", "sieben", "acht", "neun", "zehn", "elf", "zwölf"},
  {"", "grün", "blau"},
  {"", "Ja", "Nein", "Wt", "Zurü", "Schn", "Über", action_Ausrufezeichen},
  {""},
  {""},
  {"", zzz[2][3], "hat auf LILA gewechselt:", "wir sind jetzt in der Phase WÜRFELN.",
		   "Es wird in GRUPPEN gewürfelt (rot).",
		   "Tankies mit einer ZIFFER drin", "können GETROFFEN werden.",
		   "Ein Treffer passiert DANN", "wenn die KOMMENDE Würfelzahl",
		   "GLEICH ist wie die rote Ziffer", "oder HÖHER.",
		   "Merken Sie sich die rote(n) Ziffer(n)!",
		   "Tippen Sie dann auf ein LEERES Feld -",
		   ttt[2][1]},
  {"",  "Es wurde gewürfelt.",
		  "Wurde ein Tankie NICHT getroffen",
		  "ist die gewürfelte Zahl BLAU.",
		  "Bei einem GETROFFENEN Tankie",
		  "ist die gewürfelte Zahl schwarz",
		  "auf weißem Hintergrund.",
		  DreiPuenktchen,
		  "WURDE ein Tankie getroffen",
		  "kann das ein BLINDGÄNGER sein.",
		  "Das entscheidet sich",
		  "beim nächsten Tippen",
		  "auf ein leeres Feld -"+ttt[2][1]},
  {"",  "Schauen Sie sich die ALTE Gruppe an.",
		  "Wurde ein Tankie zwar GETROFFEN",
		  "aber es war ein BLINDGÄNGER",
		  "ist es innen GRAU.",
		  "Andernfalls ist es innen SCHWARZ",
		  "und scheidet aus",
		  "bis es wieder nachgerückt wird.",
		  DreiPuenktchen,
		  "Gehen Sie durch die anderen Gruppen",
		  "(falls es welche gibt)",
		  "durch Tippen auf leere Felder.",
		  "Wenn Sie damit fertig sind",
		  "wechseln Sie zur nächsten Phase.",
		  "Beginnen Sie"+ttt[2][1]},
  {"",  "Inzwischen hat ihr Gegner",
		  "SEINE Ziehen- und Richten-Phase",
		  "durchgeführt - automatisch.",
		  "Dies ist nun seine Phase WÜRFELN.",
		  "Der lilane Balken ist auf SEINER Seite.",
		  DreiPuenktchen,
		  "Nach dem Tippen durch die Gruppen",
		  "wechseln Sie zur nächsten Phase.",
		  "Beginnen Sie"+ttt[2][1]},
  {"",  "Das ist wieder Ihre Phase ZIEHEN.",
		  "Diesmal haben Ihre Tankies",
		  "blaue BALKEN und PUNKTE drin.",
		  "Diese bedeuten TREIBSTOFF.",
		  "Mit einem HORIZONTALEN Balken",
		  "zieht man ein Feld horizontal.",
		  "Mit einem VERTIKALEN Balken",
		  "zieht man ein Feld vertikal.",
		  "Mit einem PUNKT zieht man",
		  "ein Feld in EINER dieser Richtungen.",
		  DreiPuenktchen,
		  "Das aktive (rote) Tankie wird bewegt",
		  "indem Sie auf sein Zielfeld TIPPEN.",
		  "Danach wird das nächste Tankie aktiv.",
		  "Ein Tipp auf's aktive Tankie SELBER",
		  "lässt es dort, wo es ist - vorerst.",
		  DreiPuenktchen,
		  "Es gibt noch weitere Möglichkeiten.",
		  "Zum Beispiel können Sie",
		  "unsichtbare Felder anpeilen!",
		  "Um all das herauszufinden",
		  "spielen Sie eine Weile herum.",
		  "Wenn Sie damit fertig sind",
		  "wechseln Sie zur nächsten Phase.",
		  "(Wir erinnern Sie zum letzten Mal).",
		  "Fangen Sie an herumzuspielen -",
		  ttt[2][1]},
  {"",  "Das ist wieder Ihre Phase RICHTEN.",
		  "Von DIESER Tutorial-Runde an",
		  "können Sie das Richten ÄNDERN.",
		  "Durch eine ZIEH-Bewegung.",
		  "Starten Sie das Ziehen beim TANKIE",
		  "ziehen Sie Richtung ZIEL",
		  "und stoppen Sie",
		  "nach HÖCHSTENS zwei Feldern.",
		  "Tipp: wenn Sie auf ein Tankie TIPPEN",
		  "dann springt es",
		  "in die Ursprungs-Richtung zurück.",
		  "Probieren Sie all das aus -",
		  ttt[2][1]},
  {"",  "Mindestens EINES Ihrer Tankies",
		  "hat nicht die MAXIMALE Tankfüllung.",
		  "Beim automatischen Auftanken",
		  "verlief seine Verbindung zum Camp",
		  "entweder durch WALD",
		  "oder diagonal zwischen",
		  "GEGNERISCHEN Feldern",
		  "oder LANDSCHAFTS-Feldern.",
		  "Oder - es hat GAR keine Verbindung.",
		  FuenfBindestriche},
  {"",  "Der Gegner hat Ihr Camp besetzt.",
		  "Sie müssen UNBEDINGT versuchen",
		  "ihn dort zu TREFFEN!",
		  "Wann Sie dazu nicht in der Lage sind",
		  "hört das Spiel kurz danach auf.",
		  FuenfBindestriche},
  {"",  "Sie haben es besetzt -",
		  "das gegnerische Camp.",
		  "Der Gegner muss versuchen",
		  "Sie dort zu TREFFEN.",
		  "Wann er dazu nicht in der Lage ist",
		  "hört das Spiel kurz danach auf.",
		  FuenfBindestriche},
  {"",  "Hintergrund-Thema Nr. 1:",
		  "GLÜCK/PECH-AUSGLEICH",
		  "Wenn ein Spieler ZU viel Pech hat",
		  "könnte er in Tränen ausbrechen.",
		  "Aus diesem Grund gleichen sich",
		  "Glück und Pech gegenseitig aus -",
		  "innerhalb vernünftiger Grenzen.",
		  FuenfBindestriche},
  {"",  "Hintergrund-Thema Nr. 2:",
		  "KÜNSTLICHE INTELLIGENZ",
		  "Diese Bezeichnung wird verwendet",
		  "für Programme mit der Fähigkeit ",
		  "Gegner eines MENSCHEN zu sein.",
		  "Aber sie ist IRREFÜHREND.",
		  "Ein Programm HAT keine Intelligenz.",
		  "Alles, was ein Programm kann",
		  "hat es von einem ENTWICKLER.",
		  "Selbst wenn es fähig ist zu LERNEN:",
		  "die WEGE, auf denen das geschieht",
		  "programmierte ein Entwickler.",
		  FuenfBindestriche},
  {"",  "Wenn Sie auf's UNTERE Camp tippen",
		  "lernen Sie die speziellen Features",
		  "des EINZEL-Spieler-Modus kennen.",
		  DreiPuenktchen,
		  "Tippen Sie auf ein rotes MITTEL-Feld",
		  "dann beginnen Sie ein Kapitel",
		  "über den ZWEI-Spieler-Modus.",
		  "Wählen Sie -"+ttt[2][1]},
  {"",  "OPTIONAL - LINKS-Händer-Modus:",
		  "Um zwischen rechts und links",
		  "HIN- und HERzuschalten",
		  "machen Sie eine Ziehbewegung",
		  "vom UNTEREN Camp",
		  "zur ANDEREN unteren Ecke.",
		  "Nicht nur die FELDER, sondern auch",
		  "die grünen und blauen BUTTONS",
		  "werden vertauscht!",
		  DreiPuenktchen,
		  "Wenn Sie WOLLEN, probieren Sie's -",
		  ttt[2][1]},
  {"",  "SICHTBARKEITS-MODUS:",
		  "Die GEGNERISCHEN Tankies",
		  "sind NICHT sichtbar.",
		  "Um das HIN und HER zu schalten",
		  "machen Sie eine Ziehbewegung",
		  "vom GEGNERISCHEN Camp",
		  "zu IRGENDEINEM unsichtbaren Feld.",
		  "Versuchen Sie's -"+ttt[2][1]},
  {"",  "SCHWIERIGKEITSGRAD:",
		  "Der Schwierigkeitsgrad -",
		  "der im Moment NICHT sichtbar ist -",
		  "läuft von 1 bis 6.",
		  "Ein Wert von 3",
		  "bedeutet gleiche Chancen",
		  "für beide Spieler.",
		  "Dieser Wert ist VOREINGESTELLT.",
		  "Wenn Sie ihn TIEFER setzen (1-3)",
		  "haben Sie MEHR Blindgänger",
		  "und Ihr Gegner hat weniger.",
		  "Wenn Sie ihn HÖHER setzen (5-6)",
		  "haben Sie WENIGER Blindgänger",
		  "und Ihr Gegner hat mehr.",
		  DreiPuenktchen,
		  "Zum ÄNDERN des Schw-Grads",
		  "finden Sie zuerst heraus",
		  "ob die obige Brettgröße",
		  "EINE mittlere ZEILE besitzt",
		  "oder EINE mittlere SPALTE -",
		  "xxx 4",
		  "Dann machen Sie eine Ziehbewegung",
		  "ENTLANG dieser Zeile oder Spalte",
		  "vom EINEN Ende zum ANDERN.",
		  "Versuchen Sie's -"+ttt[2][1]},
  {"",  "Zur ÄNDERUNG des Schw-Grades",
		  "tippen Sie auf ein GELBES Feld.",
		  "Um ihn so zu LASSEN",
		  "tippen Sie woanders hin.",
		  "Tippen Sie"+ttt[2][1]},
  {"",  "Die schwarze Zahl in Ihrem Camp",
		  "zeigt Ihre WERTPUNKTE an.",
		  "Je MEHR Felder Sie besitzen (blau)",
		  "umso SCHNELLER wachsen ihre Punkte.",
		  "Wird ein Tankie nachgerückt",
		  "werden 4 - 6 Punkte abgezogen.",
		  DreiPuenktchen,
		  "Manchmal ist auch eine ROTE Ziffer",
		  "in Ihrem Camp.",
		  "Dann hat das Programm versucht",
		  "ein Tankie nachzurücken",
		  "dessen Wert Ihre Punkte überstieg.",
		  DreiPuenktchen,
		  "Das war das letzte Kapitel",
		  "des EINZEL-Spieler-Teils",
		  "von Tutorial #2.",
		  "Diese App wird neu gestartet -",
		  ttt[2][1]},
  {""},
  {""},
  {"",  "Zwei-Spieler-Modus - Übersicht:",
		  "Die Spieler wechseln sich ab.",
		  "Wenn der eine Spieler drankommt",
		  "geht der andere Spieler zur Seite.",
		  "Der aktive Spieler",
		  "gibt seinen Passcode ein",
		  "und bewegt und richtet seine Tankies.",
		  "Wenn die Phase Würfeln beginnt",
		  "kommt der andere Spieler wieder dazu.",
		  "Nachdem beide Spieler",
		  "die Phase Würfeln",
		  "GEMEINSAM verfolgt haben",
		  "übernimmt der andere Spieler.",
		  FuenfBindestriche},
  {"",  "Rote QUADRATE sind in Ihrem Camp",
		  "und in all Ihren Landschafts-Feldern.",
		  "Tippen Sie auf DREI davon -",
		  ttt[2][1]},
  {"",  "DIESE Felder in DIESER Reihenfolge",
		  "sind der Passcode des grünen Spielers.",
		  "Damit er ihn besser behalten kann",
		  "muss er sie jetzt ERNEUT tippen.",
		  "Tippen Sie ERNEUT -"+ttt[2][1]},
  {"",  Ok_Ausrufezeichen+" - In dieser ZWEI-Spieler-Lektion",
		  "übernehmen WIR das Ziehen.",
		  FuenfBindestriche},
  {"",  "Wir schalten auch zum Phase Richten.",
		  FuenfBindestriche},
  {"",  "Die Tankies des blauen Spielers",
		  "sind noch nicht an der Grenze.",
		  "Aus diesem Grund",
		  "fällt die Phase WÜRFELN aus",
		  "und wir schalten direkt",
		  "zur Phase ZIEHEN des blauen Spielers.",
		  FuenfBindestriche},
  {"",  "Jetzt muss der BLAUE Spieler",
		  "seinen Passcode festlegen.",
		  "Tippen Sie auf drei rote Quadrate -",
		  ttt[2][1]},
  {"",  "Das ist der Passcode von Spieler 2.",
		  "Tippen Sie ihn erneut -"+ttt[2][1]},
  {"",  Ok_Ausrufezeichen+" - WIR machen wieder das Ziehen.",
		  FuenfBindestriche},
  {"",  "UND das Schalten zur nächsten Phase.",
		  FuenfBindestriche},
  {"",  "Mittlerweile haben BEIDE Spieler",
		  "ihre Tankies zur Grenze bewegt.",
		  "Also schalten wir zur Phase WÜRFELN.",
		  FuenfBindestriche},
  {"",  "Diese Würfeln-Phase ",
		  "sieht UNGEWÖHNLICH aus.",
		  "Beim Zwei-Spieler-Modus",
		  "werden nur DIE Felder gezeigt",
		  "die zu einer Würfel-Gruppe gehören",
		  "UND für beide Spieler sichtbar sind.",
		  "Auf diese Weise können die Spieler",
		  "das Würfeln GEMEINSAM beobachten.",
		  DreiPuenktchen,
		  "Wir übernehmen das gesamte Tippen.",
		  FuenfBindestriche},
  {"",  "Wir schalten auch zur Phase Ziehen",
		  "des grünen Spielers.",
		  FuenfBindestriche},
  {"",  "Der Passcode des grünen Spielers",
		  "ist dem Programm bereits bekannt.",
		  "Jetzt müssen Sie ihn RE-produzieren.",
		  "Wissen Sie die drei Quadrate noch?",
		  "Wenn nicht, probieren Sie herum.",
		  "Wenn Sie es NICHT schaffen",
		  "müssen Sie die App neu starten.",
		  "Beginnen Sie mit Tippen -",
		  ttt[2][1]},
  {"",  "Gratulation!",
		  "Sie haben den Passcode",
		  "des grünen Spielers",
		  "erfolgreich eingegeben.",
		  "Der ZWEI-Spieler-Teil",
		  "des Tutorials #2 ist fertig.",
		  "Die Tutorial-App wird neu gestartet -",
		  ttt[2][1]},
  {"",  "Dies ist Tutorial #2.",
		  "Es wird NICHT gespeichert -",
		  "zu sehen an der hellgelben Farbe",
		  "die das Spielfeld umgibt.",
		  "Sie müssen dieses Tutorial",
		  "wie ein REINES Spiel bedienen.",
		  "Die Tutorial-Lektionen",
		  "werden bei Bedarf eingeblendet.",
		  "Die erste Lektion kommt sofort -",
		  "direkt"+ttt[2][1]},
  {"",  "Die roten oder orangenen Felder",
		  "stehen für die BRETTGRÖSSEN",
		  "die auf DIESEM Gerät möglich sind.",
		  "Nur die ROTEN Felder",
		  "finden bei dieser App Verwendung -",
		  "für die TUTORIALS #1 und #2",
		  "und das Probespiel (#3).",
		  "Wenn Sie zum ersten Mal hier sind",
		  "wählen Sie das Tutorial #1.",
		  "Tippen Sie auf ein rotes Feld -",
		  ttt[2][1]},
  {"",  "Die rot umrandeten Felder ",
		  "sind die CAMPS der beiden Spieler.",
		  "GRÜNE Felder gehören Spieler 1",
		  "und BLAUE Felder Spieler 2.",
		  FuenfBindestriche},
  {"",  "Die Ziffern, die Sie oben sehen",
		  "stehen für die LANDSCHAFTEN",
		  "die es für diese Brettgröße gibt.",
		  "Wählen Sie aus -"+ttt[2][1]},
  {"",  "Die BLAUEN Felder sind SEEN",
		  "die BRAUNEN Felder sind BERGE",
		  "und die GRÜN UMRANDETEN Felder",
		  "sind WÄLDER.",
		  FuenfBindestriche},
  {"",  "Das Camp von Spieler 1  ist ORANGE",
		  "und das Camp von Spieler 2  ist ROT.",
		  "Indem Sie auf eins davon tippen ",
		  "wählen Sie ihren SPIELER.",
		  "In diesem Tutorial",
		  "sind Sie immer Spieler 2.",
		  "Tippen Sie also auf das UNTERE Camp -",
		  ttt[2][1]},
  {"",  "xxx 2",
		  "Tankies mit einem KURZEN Rohr",
		  "können nur EIN Feld weit schießen.",
		  "Tankies mit einem LANGEN Rohr",
		  "können ZWEI Felder weit schießen.",
		  "Ein Balken QUER zum Rohr bedeutet",
		  "dass sie STÄRKER schießen können.",
		  "Mit einem Balken HINTEN können sie",
		  "ÜBER Wald und Berg weg schießen",
		  "genauso wie über EIGENE Tankies.",
		  "Tankies, deren Hülle DICK ist",
		  "sind besser GESCHÜTZT.",
		  "Tankies, die GROSS sind ",
		  "können NICHT in Wald oder Camp.",
		  "Tankies, die KLEIN sind",
		  "KÖNNEN in Wald oder Camp hinein",
		  "und sind dort DRIN besser geschützt.",
		  FuenfBindestriche},
  {"",  "Ihre Tankies drängen sich",
		  "um Ihr Camp herum.",
		  "Weil es das Ziel des Spiels ist",
		  "das Camp des GEGNERS zu besetzen",
		  "macht es Sinn, Ihre Tankies",
		  "anfangs zur Grenze hin zu ziehen.",
		  "Das kann AUTOMATISCH geschehen",
		  "und zwar durch eine Ziehbewegung",
		  "xxx 8",
		  "xxx 9"},
  {"",  "Der seitliche Balken ist ROT:",
		  "wir sind in der Phase ZIEHEN.",
		  "In der SPIEL-App könnten Sie",
		  "die Tankies jetzt noch verschieben.",
		  "In diesem TUTORIAL",
		  "gehen wir direkt zur nächsten Phase.",
		  "Anders gesagt: wir SCHALTEN dorthin.",
		  FuenfBindestriche},
  {"",  "Schalten ist ein ZWEI-stufiger Vorgang.",
		  "Als ERSTES ziehen Sie",
		  "xxx 10",
		  "xxx 11",
		  zzz[2][1],
		  zzz[2][2]},
  {"",  "Als ZWEITES ziehen Sie",
		  "in der ENTGEGENGESETZTEN Richtung",
		  "xxx 8",
		  "xxx 9a",
		  zzz[2][1],
		  zzz[2][2]},
  {"",  zzz[2][3], "hat auf ORANGE gewechselt:",
		  "wir sind jetzt in der Phase RICHTEN.",
		  "Alle Felder um IHRE Tankies herum",
		  "sind sichtbar geworden.",
		  "Außerdem wurden Ihre Tankies ",
		  "automatisch ausgerichtet",
		  "auf gegnerische Tankies.",
		  "In dieser ERSTEN Runde des Tutorials",
		  "können Sie daran nichts ändern.",
		  DreiPuenktchen,
		  "Schalten Sie zur nächsten Phase",
		  "mit dem zweistufigen Vorgang",
		  "den Sie gerade kennengelernt haben -",
		  ttt[2][1]},
  {"",  "Das Spiel ist zu ENDE.",
		  "Der seitliche Balken ist WEG.",
		  "ALLE Felder sind nun sichtbar.",
		  "Die Tankies des Siegers sind rot.",
		  "Und der Gewinner ist",
		  "xxx 3",
		  FuenfBindestriche},
  {"",  "Es gibt ZWEI Wege",
		  "diese App neu zu starten:",
		  "entweder über Ihr GERÄTE-Menu",
		  "oder direkt von HIER aus -",
		  "das ist schöner UND schneller.",
		  "Wenn Sie lernen wollen WIE",
		  "dann setzen Sie dieses Tutorial FORT.",
		  "Andernfalls: TSCHÜSS!",
		  FuenfBindestriche},
  {"",  "Die App von HIER aus neu zu starten",
		  "ist ein DREI-stufiger Vorgang."},
  {"",  "Als ERSTES ziehen Sie",
		  "von EINEM der Camps",
		  "zum ANDEREN Camp."},
  {"",  "Als ZWEITES ziehen Sie",
		  "von einer der ANDEREN Ecken",
		  "zur VIERTEN Ecke."},
  {"",  "Und zu guter LETZT tippen Sie",
		  "auf eins der roten MITTEL-Felder."},
  {""},
  {"",
		  "xxx 12",
		  "Bevor Sie anfangen können zu spielen",
		  "MÜSSEN Sie die kostenlose App",
		  "name 1",
		  "herunterladen",
		  "und dann Tutorial #1 durchgehen.",
		  DreiPuenktchen,
		  "Die Frage wird jetzt wiederholt."},
  {"",
		  "xxx 12",
		  "Bevor Sie anfangen können zu spielen",
		  "müssen Sie folgendes eBook lesen:",
		  A+ttt[2][23]+A+".",
		  "Sie können es kaufen bei",
		  ttt[2][24]+".",
		  DreiPuenktchen,
		  "Die Frage wird jetzt wiederholt."}
  };
  
/**
 * Returns s unchanged unless it is one of the placeholders "name 1" to "name 3" or "xxx 1" to "xxx
 * 12", in which case the returned text is built from the current language and game state; null
 * stays null, and "xxx 5" and "xxx 7" are recognised but returned as they are.
 */
static 
String ggfsSetzeAnders (String s)
throws Ausnahme
{
// Set only in the "xxx 4" branch.
boolean oneMiddleROW=false;
if (s!=null)
{
 byte iName=0;
 if 
	(p.meinCompareAufGleich(s, "name 1"))
	iName=1;
 else if
	  (p.meinCompareAufGleich(s, "name 2"))
	iName=2;
  else if
		 (p.meinCompareAufGleich(s, "name 3"))
	   iName=3;
   // Builds quote, ttt entry 15, space, the digit, space, the name, quote; for "name 2" the name
   // is entry 2+13-1 = 14, so only 1 to 3 map onto the names.
   if (iName>0)
	  {
	   // The shared buffer is refilled here and converted to a new String before returning, so
	   // later users of Demo_J.sbText cannot change this result.
	   StringBuffer sb=Demo_J.sbText;
	   String
		stmp=""+A+ttt[sprache][15] ;
	   p.setzeStringBufferAusString(sb, stmp, false);
	   p.setzeStringBufferAusString(sb, " ", true);
	   // the names start at index 13 of ttt
	   stmp=(int)iName+" "+ttt[sprache][iName+13-1];
	   stmp+=A;
	   p.setzeStringBufferAusString(sb, stmp, true);
	   // A quoted name line must not get the " ..." ending from sSchluss; the flag stays set for
	   // all later lines.
	   kein_sSchluss_SPEZIAL=true;
	   s=sb.toString();
	  }
// The fixed placeholders are checked only when no name matched.
if (iName==0)
	{
	if      (p.meinCompareAufGleich(s, "xxx 1"))
		{
		StringBuffer sb=Demo_J.sbText;
		// Board count from Demo_J.nrBoard(Demo_J.posXmax), spelled out and capitalised when it is
		// at most 12.
		String
		stmp=sAnzahl(Demo_J.nrBoard(Demo_J.posXmax), true);
		p.setzeStringBufferAusString(sb, stmp, false);
		p.setzeStringBufferAusString(sb, " ", true);
		p.setzeStringBufferAusString(sb, ttt[sprache][2], true);
		s=sb.toString();
		}
	else if (p.meinCompareAufGleich(s, "xxx 2"))
		{
		  // Yields "This board size has <count> tankies." from the per-player vehicle count.
		  s=erzeugeErsteZeileFuer_BesFig();
		}
	else if (p.meinCompareAufGleich(s, "xxx 3"))
		{
		// Winner line: in English, player 0 gives "NONE of the two" + space + "player" + "s" + "!"
		// = "NONE of the two players!", and player 1 gives "the", space, the capitalised colour,
		// space, "player!".
		byte spielerGewonnen=Demo_J.spielerDerALLEINgewonnenHat;
		if (spielerGewonnen>0)
			s=ttt[sprache][7]+" "+farbeGROSS(spielerGewonnen, false);
		else
			if (sprache==en)
				s="NONE of the two";
			else
				s="KEINER der beiden";
		  s+=B;
		  s+=ttt[sprache][10];
		  // The plural s is added only in English; the German "KEINER der beiden Spieler" needs
		  // none.
		  if (sprache==en&&spielerGewonnen==0)
			  s+="s";
		  s+="!";
		}
	else if (p.meinCompareAufGleich(s, "xxx 4"))
		{
		  // An even posXmax means one middle row, an odd one one middle column; English with even
		  // posXmax gives "THIS one has ONE middle ROW.".
		  if (!Demo_J.posXmax_ist_ungerade)
		  	oneMiddleROW=true;
		  String
		  stmp, stmp1;
		  if (sprache==en)
			{
			if (oneMiddleROW)
				stmp="ROW";
			else
				stmp="COLUMN";
			stmp1="THIS one has ONE middle";
			}
		  else
			{
			if (oneMiddleROW)
				stmp="ZEILE";
			else
				stmp="SPALTE";
			stmp1="DIESE hier hat EINE mittlere";
			}
		  s=stmp1+B+stmp+".";
		}
	else if (p.meinCompareAufGleich(s, "xxx 5"))
		{
		  // stays unchanged
		}
	else if (p.meinCompareAufGleich(s, "xxx 6"))
		{
		  // This file description is English in both languages.
		  s="\""+intro_nameExternerFile+"\" followed by date and time.";
		}
	else if   (p.meinCompareAufGleich(s, "xxx 7"))
		{
		  // stays unchanged
		}
	 else if     (p.meinCompareAufGleich(s, "xxx 8"))
			{
			  String stmp;
			  if (sprache==en)
				stmp="from the WHITE field";
			  else
				stmp="vom WEISSEN Feld";
			  // Start of the border drag: right top for right-handers, left top when
			  // Demo_J.istLinkshaender() is true.
			  s=stmp+" ("+sRightLeft()+B+ttt[sprache][11]+")";
			}
		else if  (p.meinCompareAufGleich(s, "xxx 9")
			  ||  p.meinCompareAufGleich(s, "xxx 9a"))
		  {
		   String
		   s_compare=s;
		   String
		   stmp;
		   if (sprache==en)
			 stmp="to the LIGHT grey field";
		   else
			 stmp="zum HELL-grauen Feld";
		   // End of the same drag, mirrored: left bottom for right-handers, right bottom in
		   // left-hand mode.
		   s=stmp+" ("+sLeftRight()+B+ttt[sprache][12]+")";
		   // "xxx 9" ends its sentence with a period; "xxx 9a" is followed by the zzz lines that
		   // continue the sentence, so it gets none.
		   if (p.meinCompareAufGleich(s_compare, "xxx 9"))
			   s+='.';
		  }
			else if (p.meinCompareAufGleich(s, "xxx 10"))
			{
			  String stmp;
			  if (sprache==en)
				 stmp="from the WHITE field";
			  else
			 	stmp="vom WEISSEN Feld";
			  // The first switching drag starts left bottom for right-handers and "xxx 11" ends
			  // right top, the reverse of the "xxx 8"/"xxx 9" drag.
			  s=stmp+" ("+sLeftRight()+B+ttt[sprache][12]+")";
			}
			else if (p.meinCompareAufGleich(s, "xxx 11"))
		{
		  String stmp;
		  if (sprache==en)
		   	stmp="to the LIGHT grey field";
		  else
			stmp="zum HELL-grauen Feld";
		  s=stmp+" ("+sRightLeft()+B+ttt[sprache][11]+")";
		}
			else if (p.meinCompareAufGleich(s, "xxx 12"))
			 {
			  // Question line shown at the top of the last two lessons of each language.
			  s=((sprache==en)?
			  "Are you able to operate this game":
				"Können Sie dieses Spiel bedienen")+"?";
			 }
	}
	
  }
  return s;
}

/**
 * Word for left, or for right in left-hand mode, so drag descriptions follow the mirrored board;
 * sRightLeft returns the opposite word.
 */
static
String sLeftRight()
{
return !Demo_J.istLinkshaender()?
			ttt[sprache][3]: // left
			ttt[sprache][4];
}

static
String sRightLeft()
{
return !Demo_J.istLinkshaender()?
			ttt[sprache][4]: // right
			ttt[sprache][3];
}


/**
 * Button labels are category 3; nr 7 gives action_Ausrufezeichen in either language.
 */
static
String textButton (byte sp, int nr)
throws Ausnahme
{
return text((byte)3, sp, nr);
}

/**
 * Returns entry nr of category kat in language sp, falling back to English when that entry is
 * empty; any sp other than de reads the English row at once.
 */
static
String text (byte kat, byte sp, int nr)
throws Ausnahme
{
String s=null;
// sp is set to en after the first pass, so the second pass reads the English row and an empty
// English entry reaches programmierfehler.
for (; ; sp=en)
{
	switch (sp)
	{
		case de:
		  s=sa_de[kat][nr];
		  break;
		default:
		  s=sa_en[kat][nr];
	}
	if (p.meineLaenge(s)!=0)
		break;
	if (sp==en)
		p.programmierfehler("Buttontext für en fehlt!");
}
return s;
}
  
  
/**
 * Uses the current language from sprache.
 */
static
String textButton (int nr)
throws Ausnahme
{
return textButton(sprache, nr);
}

/**
 * Returns the ending " ..." for a line that has a lowercase character and does not end in '.',
 * ':', '?', '!' or '-', otherwise null; it never returns s itself. "can be HIT." gives null,
 * "Tankies with a SHORT gun" gives " ...", and every line gives null while kein_sSchluss_SPEZIAL
 * is set.
 */
static
String sSchluss (String s)
throws Ausnahme
{
String sr=null;
if (s!=null)
{
int
n, l=p.meineLaenge(s);
boolean
mKl=false;
if (!kein_sSchluss_SPEZIAL)
{
	// Positions run from 1 to l, so l addresses the last character; an empty s skips the loop,
	// leaves mKl false and returns null.
	for (n=1; n<=l; n++)
	{
	char c=p.meinCharAt(s, n);
	// Case is judged by Z.istKlein on the code from Z.z, not by Character methods.
	byte b=Z.z(c);

	if (Z.istKlein(b))
		{
		mKl=true;
		break;
		}
	}
}
if (  !kein_sSchluss_SPEZIAL
	&&  mKl
	)
	{
	// A line such as "Tippen Sie auf ein rotes Feld -" ends in '-' and gets null, while "und zwar
	// durch eine Ziehbewegung" gets " ...".
	char c=p.meinCharAt(s, l);
	if (   
		   c!='.'
		&& c!=':'
		&& c!='?'
		&& c!='!'
		&& c!='-'
		)
		sr=B+DreiPuenktchen;
	}
  
}
return sr;
}

/**
 * Player name: the AI word when spieler equals Demo_J.spieler_KI_beiSpielGegenKIgegner, else entry
 * 20 for 1 and entry 21 for any other value; with the AI on side 2, name(2) is "AI" in English.
 */
static
String name (byte spieler)
{
return spieler==Demo_J.spieler_KI_beiSpielGegenKIgegner?
			ttt(22):
			ttt(spieler==1?20:21);
}

/**
 * Returns both player names around " ./. " with an extra space on each side, for example "Green
 * ./.  Blue" in English, followed by Demo_J.sZusatzinfoBeimHochfahren(false); the AI word replaces
 * a name as in name().
 */
static
String sAnzeigeSieger()
throws Ausnahme
{
StringBuffer sb = Demo_J.sbText;
String
stmp=name((byte)1);
p.setzeStringBufferAusString(sb, stmp, false);
p.setzeStringBufferAusString(sb, " ", true);
stmp=" ./. ";
p.setzeStringBufferAusString(sb, stmp, true);
p.setzeStringBufferAusString(sb, " ", true);
stmp=name((byte)2);
p.setzeStringBufferAusString(sb, stmp, true);
stmp=sb.toString();
p.setzeStringBufferAusString(sb, " ", true);
return stmp+Demo_J.sZusatzinfoBeimHochfahren(false);
}

/**
 * Builds the line that replaces "xxx 2": for 7 vehicles in English, "This board size has" + " " +
 * capitalised "seven" + " " + "tankies" + "."; counts above 12 appear as digits.
 */
static
String erzeugeErsteZeileFuer_BesFig()
throws Ausnahme
{
StringBuffer sb = Demo_J.sbText;
p.setzeStringBufferAusString(sb, ttt[sprache][5], false);
p.setzeStringBufferAusString(sb, " ", true);
String
stmp=sAnzahl(Demo_J.anzahlFahrzeugeJeSpieler, true);
p.setzeStringBufferAusString(sb, stmp, true);
p.setzeStringBufferAusString(sb, " ", true);
p.setzeStringBufferAusString(sb, ttt[sprache][6], true); // "Tankies"
p.setzeStringBufferAusString(sb, ".", true);
return sb.toString();
}

/**
 * Resets the language to 0 and re-enables the ending from sSchluss; text lookups then read
 * English, but ttt(nr) and ggfsSetzeAnders need sprache set to en or de before they are called.
 */
static
void init_0()
	{
    kein_sSchluss_SPEZIAL=false;
    sprache=0;
	}
  
}
