/*
 * Hosts the program as an Android activity. onCreate goes fullscreen without a title, resets
 * statics, registers itself as Anzeige.start and installs a ViewAndroid, whose bitmap canvas and
 * paint all drawing methods use. Key presses and releases become control or character codes for
 * T.verarbeiteTaste. Redraws, restarts and the timer are posted to Handlers, so they run later on
 * the activity's thread rather than inside the caller. Storage checks rely on sdKarte and statFs,
 * which onCreate sets and init_0 clears.
 */
package de.alderix.tk_0;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.Window;

import java.io.File;

public final class StartAndroid extends Activity {
  private final static String cn="StartAndroid";

  private ViewAndroid mainView;
  final static boolean Demo_J_verfuegbar_quer_hoch_verwenden=false;
  static Programm p;
  static boolean drawBitmap_fertig;
  static File sdKarte;
  static StatFs statFs;

  // Konstanten für KeyEvent-Codes
  final int code_PfeilHoch=19; //KEYCODE_DPAD_UP
  final int code_PfeilTief=20;
  final int code_PfeilLinks=21;
  final int code_PfeilRechts=22;
  final int code_Schuss=23;
  /**
   * Android uses 24 and 25 for the volume up and down keys, so these serve as the right and left
   * soft keys; 26 is the power key.
   */
  final int code_SoftKeyLinks=25;
  final int code_SoftKeyRechts=24;
  final int code_TasteCorrectionKey=26;
  final int code_Enter=66;
  final int code_Korr=67;
  final int code_Taste_Menu=82;
  final int code_Taste_Back=4;
  final int code_Taste_Search=84;
  final int code_Stern=17;  //KEYCODE_STAR
  final int code_Raute=18;  //KEYCODE_POUND

  /**
   * Each Handler is created with the activity, so it runs its posts on the thread that built the
   * activity.
   */
  final Handler mHandler_invalidate=new Handler();
  final Handler mHandler_beendenUndHochfahren=new Handler();
  final Handler mHandler_Zeitgeber=new Handler();

  RectF rect=new RectF();

  final Runnable r_Invalidate=new Runnable() {
        @Override
        public void run() {
          mainView.invalidate();
        }
  };

  final Runnable r_programmBeendenUndGgfsWiederHochfahren=new Runnable() {
      @Override
      public void run() {
          programmBeendenUndGgfsWiederHochfahren_SM();
      }
  };

  private Runnable runnable_Zeitgeber=new Runnable() {
      @Override
      public void run() {ZeitgeberAusfuehrung.run_Zeitgeber();}};

  ///

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 1024 is the fullscreen window flag; the title feature must be requested before
    // setContentView below.
    getWindow().setFlags(1024, 1024);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    init_0();
    Anzeige.init_p__s();
    Anzeige.start=this; //muss an den Anfang.
    mainView=new ViewAndroid(this);
    setContentView(mainView);
    sdKarte=Environment.getExternalStorageDirectory();
    statFs=new StatFs(sdKarte.getPath());
  }

  /**
   * Control keys are checked first and win. Only when none matches is the key's Unicode character
   * turned into a code by Z.z, with negative results set to 0; for example, DPAD right (22) or
   * Enter (66) both give 7. If either code is positive, the event is forwarded and consumed. An
   * Ausnahme is only printed and falls through to the Back check, and other keys return false so
   * the caller hands them to the superclass.
   */
  boolean verarbeiteTasteGedruecktOderLosgelassen(int keyCode, KeyEvent msg, boolean istKeyUp) {
    int keyCodeZeichentaste;
    byte bitCodeZeichentaste=0;
    int bitCodeSteuertaste=0;
    try {
      if (keyCode==code_Schuss           ) bitCodeSteuertaste=18;
      else if (keyCode==code_PfeilRechts || keyCode==code_Enter) bitCodeSteuertaste=7;
      else if (keyCode==code_PfeilHoch   )    bitCodeSteuertaste=1;
      else if (keyCode==code_PfeilTief    )   bitCodeSteuertaste=3;
      else if (keyCode==code_PfeilLinks  )    bitCodeSteuertaste=5;
      else if (keyCode==code_SoftKeyLinks  )    bitCodeSteuertaste=9;
      else if (keyCode==code_SoftKeyRechts )    bitCodeSteuertaste=11;
      else if (keyCode==code_TasteCorrectionKey || keyCode==code_Korr) bitCodeSteuertaste=13;
      if (bitCodeSteuertaste==0) {
           keyCodeZeichentaste=msg.getUnicodeChar();
           char cZeichentaste=(char) keyCodeZeichentaste;
           bitCodeZeichentaste=(cZeichentaste!=0)? Z.z(cZeichentaste) : 0;
           if (bitCodeZeichentaste < 0) bitCodeZeichentaste=0;
      }
      if (bitCodeSteuertaste>0 || bitCodeZeichentaste>0) {
        T.verarbeiteTaste(bitCodeSteuertaste,bitCodeZeichentaste,0,0,istKeyUp);
        return true; //this code was processed by me
      }
    } catch (Ausnahme e) {e.printStackTrace();
    }
    //Zurück-Taste schickt die App in den Hintergrund
    if (keyCode==code_Taste_Back && msg.getRepeatCount()==0) {
      moveTaskToBack(true);
      return true;
    }
    return false;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent msg) {
    return verarbeiteTasteGedruecktOderLosgelassen(keyCode,msg,false)?
        true
        : super.onKeyDown(keyCode, msg)

        ;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent msg) {
    return verarbeiteTasteGedruecktOderLosgelassen(keyCode,msg,true)?
              true
              : super.onKeyUp(keyCode, msg)
                            ;
  }

  ///////////////////////////////////////////

int RGB_565(int r, int g, int b) { return
(((r>>3) <<11) | ((g>>2)<<5) | (b>>3)) ; }

/**
 * Takes a 0xRRGGBB value and keeps the top 5, 6 and 5 bits of red, green and blue: 0xFF0000 gives
 * 31<<11 = 63488, and 0xFFFFFF gives 65535.
 */
int RGB888_to_RGB565(long l) {
return
(int) ( ((l >>19 ) & 0x1F) << 11 | ((l >> 10) & 0x3F)<<5 | ( (l >>3)&0x1F ) );
}

///////////////////////////////////////////


    void setzeFarbe(int colour) {
      // The local Paint p hides the static Programm p; numbers without a case, such as 0 or 17,
      // leave the colour unchanged.
      Paint p = mainView.paint;
      switch (colour) {
        case 1:  p.setColor(Color.rgb(0,0,0)); break;
        case 2:  p.setColor(Color.rgb(255,255,255)); break;
        case 3:  p.setColor(Color.rgb(0,0,204)); break;
        case 4:  p.setColor(Color.rgb(0,0,255)); break;
        case 5:  p.setColor(Color.rgb(0,102,255)); break;
        case 6:  p.setColor(Color.rgb(255,255,0)); break;
        case 7:  p.setColor(Color.rgb(255,204,0)); break;
        case 8:  p.setColor(Color.rgb(255,0,0)); break;
        case 9:  p.setColor(Color.rgb(204,0,0)); break;
        case 10: p.setColor(Color.rgb(0,255,0)); break;
        case 11: p.setColor(Color.rgb(0,153,51)); break;
        case 12: p.setColor(Color.rgb(176,255,160)); break;
        case 13: p.setColor(Color.rgb(224,224,224));  break;
        case 14: p.setColor(Color.rgb(192,192,192));  break;
        case 15: p.setColor(Color.rgb(102,102,102));  break;
        case 16: p.setColor(Color.rgb(255,0,153)); break;
        case 20: p.setColor(Color.rgb(255,128,64)); break;
        case 21: p.setColor(Color.rgb(128,64,0)); break;
        case 22: p.setColor(Color.rgb(176,255,255)); break;
        case 25: p.setColor(Color.rgb(176,255,64)); break;
        case 26: p.setColor(Color.rgb(96,255,255)); break;
        case 28: p.setColor(Color.rgb(255,20,147)); break;//deeppink
        case 30: p.setColor(Color.rgb(255,255,204)); break;
        case 31: p.setColor(Color.rgb(255,51,0)); break;

      }
    }

    void fuelleRechteck(int x, int y, int breite, int hoehe) {
      rect.left=x; rect.right=x+breite;
      // While Button.ermittle_offsetSchrift_SONDER is set nothing is drawn; only x and y are
      // stored as Button offsets, and rect keeps just its new left and right.
      if (Button.ermittle_offsetSchrift_SONDER) {
        Button.offsetSchriftX=x;
        Button.offsetSchriftY=y;
      }
      else {
        rect.top=y; rect.bottom=y+hoehe;
        ViewAndroid.bitmapCanvas.drawRect(rect, mainView.paint);
      }
    }

    public void zeichneNEU_Alles() {
      try {
        Zei.zeichneZeichnung();
      } catch (Ausnahme e) { e.printStackTrace();  }
      // Posted even when drawing threw, so the view still refreshes; the invalidate runs on the
      // handler's thread, not here.
      mHandler_invalidate.post(r_Invalidate);
    }

    public void zeichneNEU(int p0, int p1, int p2, int p3) {
    //es wird immer die ganze Zeichnung neu gezeichnet, kein partielles Invalidate
      zeichneNEU_Alles();
    }

      void zeichneLinie(int x0,int y0,int x1,int y1) {
        ViewAndroid.bitmapCanvas.drawLine(x0,y0,x1,y1,mainView.paint);
      }

      public byte breiteCharacter(char c) {   return (byte)10;  }

      void zeichneChar(char ch, int xl, int yl) {
        Anzeige.charArrayFuerEinzelnenCharacter[0]=ch;
        ViewAndroid.bitmapCanvas.drawText(Anzeige.charArrayFuerEinzelnenCharacter,0,1,
            xl,yl,mainView.paint);
      }


void zeichneString(String str, int x, int y) {
  ViewAndroid.bitmapCanvas.drawText(str,x,y,mainView.paint);
}

    int y0Titel(byte korrektur_Fest) {
          return 0;
    }

/////////////////////////

  void setzeFont(int TextSize) {
  mainView.setzeFont(TextSize);
}

  void setzeSaPixelFallsNichtEinsEins() { ; }

  void programmBeendenUndGgfsWiederHochfahren_SM() {
    String str;
    // Unless the flag is set, the protocol file of mode 2 with appendix 'L' is deleted; the flag
    // is then cleared, so it spares the file for one restart only.
    if (!Anzeige.protokollNICHTloeschenSPEZIAL) {
      str=p.nameDateiKomplett((byte) 2,'L',true);
      deleteFile (str);
    }
    Anzeige.protokollNICHTloeschenSPEZIAL=false;
    Demo_J.zusatzaktionen_programmBeendenUndGgfsWiederHochfahren_1();
    // A fresh ViewAndroid replaces the current view as content.
    mainView=new ViewAndroid(Anzeige.start);
    setContentView(mainView);
  }

  public void programmBeendenUndGgfsWiederHochfahren() {
    // Posting defers the restart until the caller has returned and the handler's thread runs it.
    mHandler_beendenUndHochfahren.post(r_programmBeendenUndGgfsWiederHochfahren);
  }

  public int density() {
    return mainView.density; }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onPause() {
    super.onPause();
    //eine aktive Meldung jetzt abschliessen: ihr Zeitgeber laeuft auf diesem Thread, ein Warten
    //auf ihn endete nie
    if (Sch.meldungIstAktiv()) ZeitgeberAusfuehrung.run_Zeitgeber();
  }

  @Override
  protected void onResume() {
  	super.onResume();
    try {
      Demo_J.ggfsSpracheAktualisieren();
      // Only after a first complete paint are the passcode state, the forced full repaint and the
      // recalculation applied; invalidate runs in every case.
      if (Anzeige.erstesPaintWurdeVollstaendigDurchgefuehrt) {
        Demo_J.ggfsSetze_passcodeeingabeAktiv_etc(true);
        E.repaintKomplettSPEZIAL=true;
         Zei.berechneZeichnung();
      }
    } catch (Ausnahme e) { e.printStackTrace();
     }
    mainView.invalidate();
  }

  static void init_0() {
    drawBitmap_fertig=false;
    sdKarte=null;
    statFs=null;
  }

  /**
   * Requires onCreate to have set sdKarte and statFs. The block size is cast to long before
   * multiplying to avoid int overflow: 4096-byte blocks times 1,000,000 free gives 4,096,000,000,
   * more than an int holds.
   */
  boolean canWriteExternally(long bytesRequired) {
    boolean ret=sdKarte.exists() && sdKarte.canWrite();
    if (ret) {
      long bytesAvailable=(long) statFs.getBlockSize()*statFs.getAvailableBlocks();
      if (bytesRequired>bytesAvailable) ret=false;
    }
    return ret;
  }

  File externesVerzeichnis() {
    File f=getExternalFilesDir(null);
    return f;
  }

  //Sprache aus der Ressource: 2 für "de", sonst 1
  byte spracheAktuell() {
    String sSprache=getResources().getString(R.string.hello_world);
    return p.meinCompareAufGleich(sSprache,"de") ? (byte) 2 : (byte) 1;
  }

  void deleteFile_SM(String name) {
    // Context.deleteFile removes a file by name from the app's private storage, the same call used
    // for the protocol file on restart.
    mainView.myContext.deleteFile(name);
  }

  void starteZeitGeber(int dauer) {
    // Runs ZeitgeberAusfuehrung.run_Zeitgeber once after dauer milliseconds; calling again queues
    // another run rather than replacing the pending one.
    mHandler_Zeitgeber.postDelayed(runnable_Zeitgeber,dauer);
  }

  void setzeZeitGeberUndAusfuehrungGgfsZurueck() {
    // Drops every pending run of the timer runnable; a run already in progress is not affected.
    mHandler_Zeitgeber.removeCallbacks(runnable_Zeitgeber);
  }
}
