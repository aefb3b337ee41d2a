package de.alderix.tk_0;

public final class Demo_J {
  static byte anzahlPasscodesWiederholt;
  static final boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen = false;
  static byte breiteGitterlinien;
  static int deltaX_Gesamt;
  static int deltaY_Gesamt;
  static boolean endeSpiel;
  static J_Feld feld_schwierigkeitsgrad;
  static J_Fahrzeug fz_NachrueckenNaechstes;
  static boolean hochfahrenBei_TWOplayer_SONDER;
  static byte innereSeitenlaenge;
  static boolean istSpielGegenKIgegner;
  static byte modusZeitgeber_AnsichtNachEingabe;
  static boolean nichtsMehrZuRepaintHinzufuegenSPEZIAL;
  static int nrSonderthemaAktiv;
  static int nrTut;
  static boolean nurInnerenFleckZeichnenSONDER;
  static Programm p;
  static boolean passcodeeingabeAktiv;
  static byte phase;
  static byte posXmax;
  static boolean randzoneSPEZIAL;
  static boolean sonderbedingung_SM_SPEZIAL;
  static byte spielerAktiv;
  static byte spielerDerALLEINgewonnenHat;
  static byte spieler_NICHT_KI_beiSpielGegenKIgegner;
  static boolean spurGELBzeichnenSPEZIAL;
  static byte status_anfaenglich;
  static byte stelle_fuerStartwert_aktuell;
  static boolean toggle_FahrzeugeSiegerBlinken;
  static int xMitte_fuergerichteteLinie;
  static int yMitte_fuergerichteteLinie;
  static boolean zeichneInnereienDoppeltSoGrossSONDER;
  static boolean zeichne_T_statt_3_SONDER;
  static byte zoomfaktor;
  static Sa saFelderWeiss_AnfPha;
  static boolean toggle_statt_Zuegen_Schritte_zeichnen;
  static Sa saFelder_Dauerhaft;
  static int[] posX;
  static int[] posY;
  static int[] wertFz_beiBerechnungDefizit;

  /**
   * Draws one field: the grid lines above and to the left, a fill chosen by status_anfaenglich,
   * then overlays for ownership, visibility, borders, digits, vehicles and icons.
   */
  static void zeichneFeld(J_Feld feld, J_Feld feld_fuer_xMitte, int x0, int y0) throws Ausnahme {
    Anzeige.setzeFarbe(1);
    int x1 = x0 - breiteGitterlinien;
    int y1 = y0 - breiteGitterlinien;
    // The grid line spans both neighboring lines plus the interior: width 1 and inner length 10
    // give 12.
    int laengeGitterlinie = breiteGitterlinien + innereSeitenlaenge + breiteGitterlinien;
    //Gitterlinien links bzw. oben, ausser am Rand:
    if(feld.posX > 1) {
      int xh = x1;
      int bh = breiteGitterlinien;
      fuelleRechteck_ggfsMitZoom(xh, y1, bh, laengeGitterlinie);
      Anzeige.setzeFarbe(1);
    }
    if(feld.posY > 1) {
      fuelleRechteck_ggfsMitZoom(x1, y1, laengeGitterlinie, breiteGitterlinien);
    }
    // This sets the static line center as a side effect; it is overwritten with this field's own
    // center when a number or icon is drawn below.
    xMitte_fuergerichteteLinie = feld_fuer_xMitte.xMitte;
    yMitte_fuergerichteteLinie = feld_fuer_xMitte.yMitte;
    int farbe = 0;
    if(status_anfaenglich == 0) {
      if(Sch.meldungIstAktiv() && !randzoneSPEZIAL) {
        farbe = Sch.farbeMeldung;
      } else {
        farbe = Zei.farbeBildschirmHinterGrund_Normal();
      }
      feld.fuelle(farbe);
    } else {
      boolean fuelle_Breit_und_Dauerhaft = false;
      if(p.sonderzustand((byte) 14) || istSonderzustandMitGgfsFolgenderSpurGelb() || spurGELBzeichnenSPEZIAL
          || nichtsMehrZuRepaintHinzufuegenSPEZIAL) {
        // saFelder_Dauerhaft is read 1-based; when it is empty the loop does not run and the field
        // gets the normal fill.
        int k9 = saFelder_Dauerhaft.laenge();
        for(int k = 1; k <= k9; k++) {
          int nr = saFelder_Dauerhaft.wertAn(k);
          if(nr == feld.nr) {
            fuelle_Breit_und_Dauerhaft = true;
            break;
          }
        }
      }
      if(!fuelle_Breit_und_Dauerhaft && (!sonderbedingung_SM_SPEZIAL || randzoneSPEZIAL)
          && !spurGELBzeichnenSPEZIAL) {
        if(feld.landschaftstyp > 0) {
          farbe = feld.farbe();
          Anzeige.setzeFarbe(farbe);
          if(feld.anzahlLinienUmrandung() > 0) {
            feld.zeichneInnereRaender(farbe, (byte) 0);
          } else {
            feld.fuelle(farbe);
          }
        }
        boolean feldNichtSichtbar;
        // Fields are hidden only in status 3, before the end of the game, and not while
        // hochfahrenBei_TWOplayer_SONDER is set.
        if(!endeSpiel_ERWEITERT() && !feld.sichtbar_aufSpielfeld() && status_anfaenglich == 3
            && !hochfahrenBei_TWOplayer_SONDER) {
          feldNichtSichtbar = true;
        } else {
          feldNichtSichtbar = false;
        }
        byte besitzer_aktuell = feld.besitzer_aktuell();
        if((!feldNichtSichtbar || fahrzeugeDesAnderenSpielersZeichnen() || farbeFelderAlsUmrandungSichtbar()
            || zeichneAlles()) && !feld.unzugaenglich()) {
          if(besitzer_aktuell == 1) {
            farbe = 12;
          } else {
            farbe = 22;
          }
          boolean b1;
          if(besitzer_aktuell != feld.besitzer) {
            b1 = true;
          } else {
            b1 = false;
          }
          boolean b2 = false;
          if(!b1 && !endeSpiel && (feld.besitzer == spielerAktiv || p.sonderzustand((byte) 24))) {
            // besitzer_aktuell is used as an array index here and in stufeVerbindung, so it must
            // lie within those arrays.
            int nr_Fz = feld.beimLetztenBewegenErobertDurch_Fz[besitzer_aktuell];
            if(nr_Fz > 0) {
              b2 = true;
            }
          }
          // The highlight colors 25/26 appear only in phase 1 on the human's turn, or in phase 3
          // on the KI's turn for its own fields. In any other phase bedingung stays false.
          if(b1 || b2) {
            boolean bedingung = false;
            if(phase == 1) {
              if(istSpielGegenKIgegner && spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner) {
                bedingung = false;
              } else {
                bedingung = true;
              }
            } else if(phase == 3) {
              if(istSpielGegenKIgegner && spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner
                  && besitzer_aktuell == spielerAktiv) {
                bedingung = true;
              } else {
                bedingung = false;
              }
            }
            if(besitzer_aktuell == 1) {
              if(bedingung) {
                farbe = 25;
              } else {
                farbe = 12;
              }
            } else if(bedingung) {
              farbe = 26;
            } else {
              farbe = 22;
            }
          }
          if(feld.nr == camp().nr) {
            J_Fahrzeug fz = feld.fz;
            if(fz != null && (ist_NurVoruebergehendInEigenerCamp(spielerAktiv, fz)
                || phase == 1 && fz_NachrueckenNaechstes != null)) {
              farbe = 6;
            }
          }
          // This is checked last, so an active key lock overrides every other ownership color.
          if(Sch.tastensperreIst_vorlaeufig_bzw_endgueltig_aktiv()) {
            farbe = 6;
          }
        }
        int farbe_felderWeiss_UND_nurFleck = 0;
        // farbe is still 0 when neither the landscape nor the ownership step set it, and then the
        // fill is skipped.
        if(farbe > 0) {
          if(bedingung_felderWeiss_AnfPha()) {
            // Position 1 in the list gets color 2, later positions get 13, and 0 means the field
            // is not listed.
            int pos = saFelderWeiss_AnfPha.positionErstesVorkommen(feld.nr);
            if(pos > 0) {
              if(pos == 1) {
                farbe_felderWeiss_UND_nurFleck = 2;
              } else {
                farbe_felderWeiss_UND_nurFleck = 13;
              }
            }
          }
          if(passcodeeingabeAktiv && !feld.unzugaenglich()) {
            if(feld.besitzer_urspruenglich == 1) {
              farbe = 12;
            } else {
              farbe = 22;
            }
          }
          feld.fuelle(farbe, true, true, false);
          if(farbe_felderWeiss_UND_nurFleck > 0) {
            Anzeige.setzeFarbe(farbe_felderWeiss_UND_nurFleck);
            feld.zeichneFleck(0);
          }
        }
        if(feldNichtSichtbar && !zeichneAlles()) {
          byte spielerFuer_AnzeigeUnsichtbar = spielerFuer_AnzeigeUnsichtbar();
          if(zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar() && bedingungFuer_AnzeigeUnsichtbar()
              && feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[spielerFuer_AnzeigeUnsichtbar]) {
            farbe = 7;
          } else {
            farbe = 14;
          }
          feld.fuelle(farbe, true, true, false);
          if(zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar() && bedingungFuer_AnzeigeUnsichtbar()
              && feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[spielerFuer_AnzeigeUnsichtbar]) {
            farbe = 7;
            // The flag holds only for this one fill, so later fills draw the whole field again.
            nurInnerenFleckZeichnenSONDER = true;
            feld.fuelle(farbe, true, true, false);
            nurInnerenFleckZeichnenSONDER = false;
          }
        }
        if(feld.besitzer_urspruenglich == spielerAktiv && (phase != 3 || istSpielGegenKIgegner)
            && (!passcodeeingabeAktiv || feld.landschaftstyp == 1) && status_anfaenglich >= 1
            && feld.anzahlLinienUmrandung() != 1 && !feld.unzugaenglich()) {
          //Grenzlinie zu jedem zweiten Nachbarn (Richtungen 1, 3, 5, 7):
          byte iRichtung9 = 8;
          byte iStep = 2;
          for(byte iRichtung = 1; iRichtung <= iRichtung9; iRichtung += iStep) {
            J_Feld feldBenachbart = feld.feldInRichtung(iRichtung);
            if(feldBenachbart != null && !feldBenachbart.unzugaenglich()) {
              boolean b1 = feld.istRelevantFuerGrenzlinie();
              boolean b2 = feldBenachbart.istRelevantFuerGrenzlinie();
              // A border is drawn only where exactly one of the two fields is relevant, so no line
              // appears between two relevant or two irrelevant fields.
              if(b1 ^ b2) {
                feld.zeichneInnereRaender(8, iRichtung);
              }
            }
          }
        }
        if(zeige_stufe_Verbindung(feld)) {
          if(!feld.unzugaenglich()) {
            if(bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen()) {
              int anzahlZuege = zuege(feld, kategorie_Zuege_fuer_Zeichnen(), null, spielerAktiv == 1);
              if(!toggle_statt_Zuegen_Schritte_zeichnen) {
                // Only the last digit is shown: 23 moves display as 3.
                byte z = Z.ziffernzeichen((byte) (anzahlZuege % 10));
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 0, false);
              } else {
                int schritteX = schritteX(feld, kategorie_Zuege_fuer_Zeichnen(), spielerAktiv == 1);
                schritteX %= 10;
                byte z = Z.ziffernzeichen((byte) schritteX);
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 1, true);
                int schritteY = schritteY(feld, kategorie_Zuege_fuer_Zeichnen(), spielerAktiv == 1);
                schritteY %= 10;
                z = Z.ziffernzeichen((byte) schritteY);
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 2, true);
              }
            } else {
              byte z = Z.ziffernzeichen(feld.stufeVerbindung[besitzer_aktuell]);
              feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 0, false);
            }
          }
        } else if(status_anfaenglich == 3) {
          J_Fahrzeug istWunschfeldFuerFz = feld.istWunschfeldFuerFz;
          if(istWunschfeldFuerFz != null && !endeSpiel && modus_Info() != 1 && !passcodeeingabeAktiv) {
            feld.zeichneWunschfeldarm(istWunschfeldFuerFz, 1);
          }
          boolean DOCHsichtbar = false;
          if(modusPublishing() == 2 && !p.mittendrinBeimEinlesen()) {
            // In publishing mode 2 only fields 19 and 20 are drawn even when hidden.
            if(feld.nr != 19 && feld.nr != 20) {
              DOCHsichtbar = false;
            } else {
              DOCHsichtbar = true;
            }
          }
          if(!feldNichtSichtbar || DOCHsichtbar || fahrzeugeDesAnderenSpielersZeichnen()) {
            J_Fahrzeug fz = feld.fz;
            if(!fz_ist_null_oder_sonderbedingung(fz)) {
              // The winner's vehicles are skipped while the toggle is on, so alternating redraws
              // make them blink.
              if(!siegerBlinkenAktiv() || fz.feld.besitzer_aktuell() != spielerDerALLEINgewonnenHat
                  || !toggle_FahrzeugeSiegerBlinken) {
                bereiteVorUndZeichneFz(fz, false);
              }
            } else if(!inAnfangsphase() && feld.nr == camp(spielerAktiv).nr
                && (phase == 1 && besitzer_aktuell == spielerAktiv || endeSpiel)) {
              if((!p.sonderzustand((byte) 24) || !feld.enthaelt_fzGetroffen) && !passcodeeingabeAktiv
                  && wertpunkte_im_Camp_anzeigen()) {
                //Wertpunkte im leeren Camp: bis zu zwei Ziffern, darueber Sterne:
                int anzahl = anzahlWertpunkte_mal_100_VERWENDET(spielerAktiv) / 100;
                boolean defizitAnzeigen = defizitAnzeigen();
                byte zLinks = 0;
                byte zMitteOderRechts;
                if(anzahl <= 99) {
                  byte zifferMitteOderRechts;
                  if(anzahl < 10) {
                    zifferMitteOderRechts = (byte) anzahl;
                  } else {
                    zifferMitteOderRechts = (byte) (anzahl % 10);
                    zLinks = Z.ziffernzeichen((byte) (anzahl / 10));
                  }
                  zMitteOderRechts = Z.ziffernzeichen(zifferMitteOderRechts);
                  if(defizitAnzeigen) {
                    // In deficit mode the left character always shows the vehicle value, even when
                    // anzahl is below 10.
                    zLinks = Z.ziffernzeichen((byte) wertFz_beiBerechnungDefizit[spielerAktiv]);
                  }
                } else {
                  zMitteOderRechts = Z.zStern();
                  zLinks = zMitteOderRechts;
                }
                farbe = 1;
                byte position_zMitteOderRechts;
                // zLinks stays 0 to mean "no left character"; that decides both the position of
                // the other character and whether a second one is drawn.
                if(zLinks == 0) {
                  position_zMitteOderRechts = 0;
                } else {
                  position_zMitteOderRechts = 2;
                }
                feld.zeichneZeichen_eigendefiniert(zMitteOderRechts, farbe, position_zMitteOderRechts,
                    defizitAnzeigen);
                if(zLinks > 0) {
                  if(defizitAnzeigen) {
                    farbe = 8;
                  }
                  feld.zeichneZeichen_eigendefiniert(zLinks, farbe, (byte) 1, defizitAnzeigen);
                }
              }
            }
          }
        }
      } else {
        if(sonderbedingung_SM_SPEZIAL) {
          farbe = Sch.farbeMeldung;
        } else if(!spurGELBzeichnenSPEZIAL && !nichtsMehrZuRepaintHinzufuegenSPEZIAL) {
          farbe = 20;
          if(p.sonderzustand((byte) 30)) {
            farbe = 8;
          }
          // State 31 is checked after 30, so when both are active 31 decides the color.
          if(p.sonderzustand((byte) 31)) {
            farbe = 20;
            if(feld.bedingung_Loeschen_3() || modusZeitgeber_AnsichtNachEingabe == 5) {
              farbe = 8;
            }
          }
        } else {
          farbe = Sch.farbeMeldung;
        }
        feld.fuelle(farbe);
      }
      int nrFeld = 0;
      // In publishing mode 2 the icon goes to field 63 unless this field has its own promotional
      // character.
      if(!passcodeeingabeAktiv && modusPublishing() == 2) {
        nrFeld = 63;
        if(feld.c_fuer_PromotionalIcon != '\0') {
          nrFeld = feld.nr;
        }
      }
      byte farbeHintergrund = 0;
      byte farbe_Ziffer = 1;
      byte ziffer;
      if(nrFeld > 0) {
        ziffer = ziffer_fuer_Icon_im_Feld();
        farbeHintergrund = 6;
      } else {
        ziffer = feld.zifferFallsPasscodeFELD;
        if(ziffer > 0) {
          nrFeld = feld.nr;
          // The next passcode digit to be repeated is highlighted: after 2 repetitions, digit 3
          // gets background 6.
          if(wiederholungPasscode() && ziffer == anzahlPasscodesWiederholt + 1 && nrSonderthemaAktiv <= 0
              && istErsteingabePasswort()) {
            farbeHintergrund = 6;
          } else {
            farbeHintergrund = 2;
          }
        }
        // Difficulty digits override any passcode digit. -1 is shown only while
        // modusZeitgeber_AnsichtNachEingabe is 0, and the chosen difficulty is drawn with
        // background 20.
        if(p.sonderzustand((byte) 15)) {
          ziffer = feld.zifferSchwierigkeitsgrad;
          if(ziffer > 0 || ziffer == -1 && modusZeitgeber_AnsichtNachEingabe == 0) {
            nrFeld = feld.nr;
            if(ziffer != feld_schwierigkeitsgrad.zifferSchwierigkeitsgrad) {
              if(ziffer > 0) {
                farbeHintergrund = 6;
              } else {
                farbeHintergrund = 2;
              }
            } else {
              farbeHintergrund = 20;
            }
          }
        }
        if(status_anfaenglich == 1 && !p.sonderzustand((byte) 30) && !p.sonderzustand((byte) 31)
            && !p.sonderzustand((byte) 15) && (!istTutorial() || isTutBasis() && nrTut >= 43
            || isTutExtras() && nrSonderthemaAktiv == 0) && !Sch.meldungIstAktiv()) {
          boolean ausgewaehlt_fuerStartwert = feld.ausgewaehlt_fuerStartwert;
          // Start-value digits are shown for the current and later positions, and for any already
          // selected field. Positions beyond the current one are drawn in color 15.
          if(feld.stelle_fuerStartwert >= stelle_fuerStartwert_aktuell
              || ausgewaehlt_fuerStartwert) {
            int nr = feld.nr;
            ziffer = feld.ziffer_fuerStartwert;
            nrFeld = feld.nr;
            if(!ausgewaehlt_fuerStartwert) {
              farbeHintergrund = 2;
            } else {
              farbeHintergrund = 20;
            }
            if(feld.stelle_fuerStartwert > stelle_fuerStartwert_aktuell) {
              farbe_Ziffer = 15;
            }
          }
        }
      }
      // This runs after every assignment to nrFeld above, so special states 30 and 31 always
      // suppress the digit or icon.
      if(p.sonderzustand((byte) 30) || p.sonderzustand((byte) 31)) {
        nrFeld = 0;
      }
      // nrFeld stays 0 when nothing is to be drawn; otherwise only the field whose nr equals it
      // gets the number or icon.
      if(feld.nr == nrFeld) {
        xMitte_fuergerichteteLinie = feld.xMitte;
        yMitte_fuergerichteteLinie = feld.yMitte;
        boolean icon_etc;
        if(p.sonderzustand((byte) 15) && feld.zifferSchwierigkeitsgrad != 0) {
          icon_etc = false;
        } else {
          icon_etc = true;
        }
        modusPublishing();
        feld.fuelle(farbeHintergrund, false, false, icon_etc);
        // The double-size flag is set only while this field's number or icon is drawn and is
        // cleared at the end of the block.
        zeichneInnereienDoppeltSoGrossSONDER = true;
        char c3 = feld.c_fuer_PromotionalIcon;
        if(c3 != '\0') {
          //Buchstabe im gespiegelten Feld, je nach Zeichen etwas verschoben:
          int posX = feld.posX;
          int posY = feld.posY;
          // The letter is drawn at the horizontally mirrored field, using 1-based columns: with
          // posXmax 9 and posX 2 it goes to column 8.
          J_Feld feld_tmp = feld(posXmax - posX + 1, posY);
          int grenze_1 = Z.anzahlFontZeichen_a_la_Z();
          byte delta_pixel = zoomfaktor;
          // The zoomed center is shifted by fixed pixel offsets (korrY here, korrX below). These
          // are added after multiplying by zoomfaktor, so they do not scale with the zoom.
          int yText = deltaY_Gesamt + feld_tmp.yMitte * zoomfaktor;
          int korrY = -28;
          yText += korrY;
          // The switch below tests the character after Z.ggfsMacheGross, so its cases must match
          // that converted form, not the raw c_fuer_PromotionalIcon.
          byte z = Z.z(c3);
          z = Z.ggfsMacheGross(z);
          c3 = Z.character(z);
          int br_Zeichen = Button.breite_ZeichenAusBitmap(grenze_1, z, c3);
          int i = br_Zeichen * zoomfaktor;
          int xText = deltaX_Gesamt + feld_tmp.xMitte * zoomfaktor;
          modusPublishing();
          int korrX = 0;
          switch(c3) {
            case 'A':
              korrX = -3;
              break;
            case 'D':
              korrX = 1;
              break;
            case 'E':
              korrX = 6;
              break;
            case 'L':
              korrX = 6;
              break;
            case 'O':
              korrX = -4;
              break;
            case 'R':
              korrX = 0;
              break;
            case 'S':
              korrX = 3;
              break;
            default:
              break;
          }
          xText += korrX;
          Anzeige.setzeFarbe(1);
          Button.zeichneZeichenAusBitmap(grenze_1, delta_pixel, z, c3, xText, yText);
        } else {
          if(!p.sonderzustand((byte) 15) || ziffer > 0) {
            if(modusPublishing() == 2) {
              ziffer = 0;
            }
            byte z = Z.ziffernzeichen(ziffer);
            J_Fahrzeug.zeichne_zeichenFuerAnzeige(feld, z, farbe_Ziffer);
            zeichne_T_statt_3_SONDER = false;
          }
        }
        zeichneInnereienDoppeltSoGrossSONDER = false;
      }
    }
  }

  //Letzte Pixelzeile innerhalb des Feldes:
  static int y9(int y0) {
    return innereSeitenlaenge + y0 - 1;
  }
}
