/*
 * Draws the display through a static off-screen bitmap and passes touches to T. On the first
 * onDraw it stores the view size in Anzeige, creates a square buffer bitmap once, sets font
 * metrics and either initialises Anzeige or redraws the drawing. Every onDraw then copies the
 * buffer to the screen and marks the first draw as done, which lets T accept input. Only touch
 * down and up reach T.verarbeiteTaste, as the touch code with coordinates.
 */
package de.alderix.tk_0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public final class ViewAndroid extends View implements View.OnTouchListener {

    final String DEBUGTAG = "tk_debug";
    private static final String className = "ViewAndroid";
    Paint paint = new Paint();
    boolean initialized;
    Context myContext;
    Paint.FontMetrics fontMetrics;
    static Bitmap bitmap;
    static Canvas bitmapCanvas;
    static int bitmap_width_length;
    static Programm p;
    int density;

    public ViewAndroid(Context context) {
        super(context);

        initialized = false;
        myContext = context;
        setFocusable(true); // key events
        setFocusableInTouchMode(true); // touch events
        setOnTouchListener(this);

        init_0();

        // Base directory for files, ending in a slash so file names can be appended.
        Anzeige.directory_Android = context.getFilesDir().getPath() + "/";

    }

    @Override
    public void onDraw(Canvas canvas) {

        // Setup waits for the first draw because the view size is known only after layout.
        if (!initialized) {


            DisplayMetrics dm = getResources().getDisplayMetrics();
            float fdpi = dm.densityDpi;
            density = (int) (fdpi + 0.1);

            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;

            Anzeige.breiteVerfuegbar = getWidth();
            Anzeige.hoeheVerfuegbar = getHeight();

            Anzeige.folgeberechnungen_breite_hoehe_Verfuegbar();

            if (!Anzeige.p_war_schon_gesetzt) {

                // quadratische Puffer-Bitmap, groß genug für beide Ausrichtungen
                bitmap_width_length = M.max(Anzeige.breiteVerfuegbar, Anzeige.hoeheVerfuegbar);

                // The bitmap is static, so a later view reuses it instead of creating a new one.
                bitmap = Bitmap.createBitmap(bitmap_width_length, bitmap_width_length, Bitmap.Config.RGB_565);

                bitmapCanvas = new Canvas();
                bitmapCanvas.setBitmap(bitmap);

            }

            bitmapCanvas.drawColor(Color.rgb(204, 204, 204)); // grey background

            Anzeige.oberlaengeKleinbuchstabe = 9;
            Anzeige.deltaOberlaengeGrossbuchstabe = 2;
            Anzeige.deltaOberlaengePuenktchen = 1;
            Anzeige.unterlaenge = 3;



            Typeface typ = Typeface.DEFAULT_BOLD;
            paint.setTypeface(typ);

            fontMetrics = paint.getFontMetrics();

            // A first start initialises Anzeige; a later view keeps that state and only redraws
            // via Zei.zeichneZeichnung.
            if (!Anzeige.p_war_schon_gesetzt) {
                Anzeige.init();
            } else {
                try {
                    Zei.zeichneZeichnung();
                } catch (Ausnahme e) {
                    e.printStackTrace();
                }
            }

            initialized = true;
        }

        canvas.drawBitmap(bitmap, 0, 0, paint); // draw buffer bitmap

        // This flag releases input held back by T.erstesZeichnenNochNichtFertig.
        StartAndroid.drawBitmap_fertig = true;

    }

    void setzeFont(int fontsize) {
        paint.setTextSize(fontsize);
    }

    /**
     * Acts only in touch mode; x and y are truncated to whole pixels and the character is 0.
     */
    void verarbeiteTouchGedruecktOderLosgelassen(MotionEvent event, boolean losgelassen) {

        if (p.perTouch()) {

            int taste = T.tastencode_Touch;
            try {
                int x = (int) event.getX();
                int y = (int) event.getY();

                byte zeichen = 0;

                T.verarbeiteTaste(taste, zeichen, x, y, losgelassen);
            } catch (Exception ausnahme) {
                ausnahme.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean released = false;

        int action = event.getAction();

        // Only DOWN and UP are forwarded; moves and other actions are ignored but still consumed
        // by returning true.
        boolean gedrueckt = action == MotionEvent.ACTION_DOWN;

        if (action == MotionEvent.ACTION_DOWN) {
            gedrueckt = true;

        }

        if (action == MotionEvent.ACTION_UP) {
            released = true;
        }

        if(gedrueckt || released) {
            verarbeiteTouchGedruecktOderLosgelassen(event, released);
        }
        return true;
    }

    static void init_0() {
    }

}
