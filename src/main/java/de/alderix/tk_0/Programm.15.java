package de.alderix.tk_0;

public final class Programm {

int anzahlAkkordminutenJeAkkordStunde;
byte anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise;
boolean beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden, beiAdminIst_zfTeilbereich_Vorhanden; // Ein Knoten, der in der Admin-Datei als ERSTER Name verwendet wird, muss weiter OBEN schon gesetzt worden sein
boolean eingabeIstFuerTrinkgeldSPEZIAL, istBaumNrFuerArtikelSONDER, mehrfachumbenennung_WAR_imGangSONDER;
int betragAmEnde, knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL, knotenNrFuerMehrfachumbenennung_neu, knotenNrLieferantSONDER, knotenNrLieferant_fuerSonderbaum, knotenNr_Nn;
int knotenNr_Trinkgeld, satzNoFuer_vorgabePer_satzNoInListeVorher;
boolean nachFolgeereignissen_Nn_SPEZIAL;
byte zSpezialZeichenFuerTeilbereich, zSpezialZeichenFuerVeralteteBezeichnung;
int zf, zfCopyPaste, zfVeralteteBezeichnung, zfTeilbereich, zfTmpText, zfVorher;
private String className = "Programm";
boolean anschliessendKeineAusnahmeAusloesenSPEZIAL;
int feldNo, anzahlZweiteNamenBisherEingelesen, feldNoAdminFeld, knotenNrErsterName, knotenNrVorgabe, knotenNrZweiterName, satzNoAktiv, satzNrGemeinsamAnPositionEins;
Sa sasaKnotenNrnFuerSaetze, saSatz, saTeilbereichVon, saTeilbereichBis, saTeilbereichSuper, saEbenenNrnFuerAdminKnoten;
byte zSpezialZeichenFuerTexte;
boolean beimLoeschenSATZsPEZIAL, beimLoeschenFELDsPEZIAL;
boolean anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL, satzKopierenOderWiederherstellen_istImGangSPEZIAL;
boolean[] sondergrossbuchstabeErlaubt;
byte[] modusErlaubtBeiErsteingabeSondergrossbuchstaben, zSondergrossbuchstabe, zZeichenMitSonderbedeutung;
int feldNoMitSonderbedeutung, sonderbedeutung, knotenNrSonderFuerVorgabeMarkiert, sondergrossbuchstabe, feldNoMitSondergrossbuchstabe;
boolean kompletteOeffnungszeitenSPEZIAL, feldWurdeEingefuegtSPEZIAL;
int satzNoInListeVorher, knotenNrVorgabeMarkiertAnStelleEinsALT;
WrapInt wiZahlAusZeifo;
boolean mehrfachumbenennungIstImGangSONDER;
int knotenNrFuerMehrfachumbenennung_alt, feldNoBeiBeginnMehrfachumbenennung, knotenNr_FuerZahlenwert_Ausgabe;
Sa saSatzNrnFuerMehrfachumbenennung, sasaResulsFuerZeilenNormal, saSatz_ZuletztGeloescht;
Sa sa_zwischensumme;
byte prozentTrinkgeld_min;

boolean zulaessig, ausfuehren;

// Prueft die Eingabe in zf beim Enter; ist sie zulaessig und soll ausgefuehrt werden, wird sie als Knoten in Feld und Satz uebernommen
void verarbeiteEnter() throws Ausnahme {
 // Once this is true, no later step sets it back to false. Every later check runs only while it is
 // still false.
 boolean nichtErlaubt = false;
 anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise = 0; // Initialisierung
 beiAdminIst_zfTeilbereich_Vorhanden = false; // Initialisierung
 // After follow-up events, the default node comes from knotenNr_Nn.
 if (nachFolgeereignissen_Nn_SPEZIAL)
  knotenNrVorgabe = knotenNr_Nn;
 int knotenNrVorhandenVorher = 0;
 boolean istStammknotenSPEZIAL = false;
 int satzNoAktivVorher = satzNoAktiv;
 int kategorieStammdaten_fuerPruefenUNDausfuehren = 0;
 int knotenNrVorgabeVorher = knotenNrVorgabe;
 setzeZeifoAusAdresse(zfVorher, zf);
 if (beimLoeschenFELDsPEZIAL == false) {
  if (istFeldFuerDatum(feldNo)) {
   boolean ok = K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte)2, ausfuehren, false);
   // ein Datum vor dem ersten Datum ist nur erlaubt, wenn Monat und Jahr mit eingegeben wurden
   if ((ok == true) && (einlesenIstImGang(0) == false) && (feldNoMitSonderbedeutung(3) > 0)
     && (K.tagNr((byte)2) < K.tagNr((byte)1))
     && ((K.monatStehtInZf == false) || (K.jahrStehtInZf == false)))
    ok = false;
   if (ok)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else if (knotenNrVorgabe == 0) {
   int laengeZf = laengeZeifo(zf);
   // Empty input, or input made only of spaces, is rejected.
   if (((laengeZf > 0) && (anzahlVorkommenInZeifo(zf, Z.zLeer()) == laengeZf)) || (laengeZf == 0))
    nichtErlaubt = true;
   else
    nichtErlaubt = false;
   if ((nichtErlaubt != true) && (einlesenIstImGang(1) != true))
    if (keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(true) == true) {
     nichtErlaubt = true;
    }
  }
 }
 if (nichtErlaubt != true) {
  knotenNrVorhandenVorher = knotenNrVorhanden();
  knotenNrSonderFuerVorgabeMarkiert = 0;
  // If an admin node was swapped for its original, the swapped node is remembered as marked.
  knotenNrVorgabe = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
  if ((knotenNrVorgabe != knotenNrVorgabeVorher) && (istBeiModusDateiAdminKnoten(knotenNrVorgabeVorher))) {
   knotenNrSonderFuerVorgabeMarkiert = knotenNrVorgabeVorher;
  }
  int position_zSpezialZeichenFuerTeilbereich_beiAdmin = 0;
  leereZeifo(zfTeilbereich);
  if (einlesenIstImGangFuerDatenOderAdmin()) {

   boolean warAdminKnotenSPEZIAL = false;
   int baumNr = baumNrDatenOderAdmin();
   boolean zSpezialAnLetzterStelleAdmin = (letztesZeichen(zf) == zSpezialZeichenFuerTexte) ? true : false;
   position_zSpezialZeichenFuerTeilbereich_beiAdmin = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerTeilbereich);
   int position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerVeralteteBezeichnung);

   if (einlesenIstImGang(1)) {
    if (zSpezialAnLetzterStelleAdmin == true) {
     if (Ein.beiDatenAuchAdminKnoten == false) {
      throw new Ausnahme(className,
       "NOT beiDatenAuchAdminKnoten: zSpezialZeichenFuerTexte nicht zulässig", (byte)2);
     }
     baumNr = 1;
     warAdminKnotenSPEZIAL = true;
    }

   } else {
    leereZeifo(zfVeralteteBezeichnung);
    if (position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin > 0) {
     int posStart = position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin + 1;
     int posEnde = 0;
     if (position_zSpezialZeichenFuerTeilbereich_beiAdmin > 0)
      posEnde = position_zSpezialZeichenFuerTeilbereich_beiAdmin - 1;
     setzeZeifoAusAdresse(zfVeralteteBezeichnung, zf, posStart, posEnde);
    }

    if (position_zSpezialZeichenFuerTeilbereich_beiAdmin > 0) {
     beiAdminIst_zfTeilbereich_Vorhanden = true;
     setzeZeifoAusAdresse(zfTeilbereich, zf, position_zSpezialZeichenFuerTeilbereich_beiAdmin+1, 0);
     erstesZeichen(zfTeilbereich);
     int ende = laengeZeifo(zfTeilbereich) + 1; // +1 wegen zSpezialZeichenFuerTeilbereich
     for (int i=1; i<=ende; i++)
      verkuerzeZeifoUmEins(zf, 0);
    }

    if (position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin > 0) {
     // The part range was already cut off above, so the outdated name and its marker are now the
     // tail of zf. Reversing the two cuts would remove the wrong characters.
     int ende = laengeZeifo(zfVeralteteBezeichnung) + 1; // +1 wegen zSpezialZeichenFuerVeralteteBezeichnung
     for (int i=1; i<=ende; i++)
      verkuerzeZeifoUmEins(zf, 0);
    }

    // Checked again after the cuts, because the text marker must be the last character of the
    // remaining name.
    zSpezialAnLetzterStelleAdmin = (letztesZeichen(zf) == zSpezialZeichenFuerTexte) ? true : false;
    if (zSpezialAnLetzterStelleAdmin == true)
     istStammknotenSPEZIAL = true;
   }
   if (zSpezialAnLetzterStelleAdmin == true)
    verkuerzeZeifoUmEins(zf, 0);
   knotenNrVorgabe = Ba.finde(baumNr, zf);
   if ((knotenNrVorgabe == 0) && (warAdminKnotenSPEZIAL))
    throw new Ausnahme(className, "modusDATEI: ADMIN-Knoten nicht gefunden", (byte)2);
  }
  // Only names in earlier fields count as duplicates, and not for input that has a part range.
  if ((einlesenIstImGang(4)) && (knotenNrVorgabe > 0) && (position_zSpezialZeichenFuerTeilbereich_beiAdmin == 0)) {
   int positionWennSchonVorhanden = saSatz.positionErstesVorkommen(knotenNrVorgabe);
   if ((positionWennSchonVorhanden > 0) && (positionWennSchonVorhanden < feldNo))
    throw new Ausnahme(className, "Name im gleichen Satz DOPPELT", (byte)2);
  }
  if (knotenNrVorgabe == 0) {
   ggfsEntferneAnhaengendeLeerstellen(zf);
   knotenNrVorgabe = findeKnotenNrZuZf();
  }
  // Rejects the input if changing the field would make the active sentence contained in, or
  // identical to, any sentence that uses the chosen node. It stops at the first hit and frees each
  // list it fetched.
  if ((knotenNrVorgabe > 0) && (satzNoAktiv > 0) && (einlesenIstImGang(1) != true)) {
   Sa saSatzNrn = Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten, knotenNrVorgabe);
   int ende = saSatzNrn.laenge();
   for (int i = 1; i <= ende; i++) {
    int satzNr = saSatzNrn.wertAn(i);
    Sa saKnotenNrn = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
    nichtErlaubt = geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saKnotenNrn, knotenNrVorgabe, beimLoeschenFELDsPEZIAL, true);
    Sa.ggfsSetzeDannGibFrei(saKnotenNrn);
    if (nichtErlaubt == true)
     break;
   }
   Sa.ggfsSetzeDannGibFrei(saSatzNrn);
  }
  if (nichtErlaubt != true) {
   int zeifo;
   if (laengeMarkiert() == 0)
    zeifo = zf;
   else
    zeifo = adrVorgabe();
   // Input of exactly two characters, a point followed by a capital letter. Only the first of
   // slots 1 to 8 that matches the letter, is allowed and has no field with that meaning yet is
   // checked. With no matching slot the input is rejected; a non-capital letter skips this check.
   if ((laengeZeifo(zeifo) == 2) && (zErstes(zeifo) == Z.zPunkt())) {

    byte zZweites = z(zeifo, 2);
    boolean sonderGrossbuchstabeErlaubt = false;
    if (Z.istGross(zZweites)) {
     final int ende = 8;
     for (int i = 1; i <= ende; i++) {
      if ((zZweites == zSondergrossbuchstabe[i]) &&
       (sondergrossbuchstabeErlaubt[i] == true) &&
       (feldNoMitSonderbedeutung(i) == 0)) {
       byte modusErlaubt = modusErlaubtBeiErsteingabeSondergrossbuchstaben[i];
       if (modusErlaubt == 1) { // nur bei feldNo == 1 erlaubt
        if (feldNo == 1)
         sonderGrossbuchstabeErlaubt = true;
        else
         sonderGrossbuchstabeErlaubt = false;
       } else if (modusErlaubt == 2) { // nur bei feldNo == 2 erlaubt
        if (feldNo == 2)
         sonderGrossbuchstabeErlaubt = true;
        else
         sonderGrossbuchstabeErlaubt = false;
       } else if (modusErlaubt == 3) { // nur in der freien Zeile nach dem Satz erlaubt
         if (feldNo == feldNoFreieZeileNachSatz())
          sonderGrossbuchstabeErlaubt = true;
         else
          sonderGrossbuchstabeErlaubt = false;
       } else {
        sonderGrossbuchstabeErlaubt = true;
       }

       // Even when allowed by field, the pattern of type 4 is only accepted in the supplier or
       // article overview.
       if ((sonderGrossbuchstabeErlaubt == true) &&
        (zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(zeifo, (byte)4) == true)) {
        if ((fuerUebersichtLieferanten(true) == true) || (fuerUebersichtArtikel(true) == true)) {
         sonderGrossbuchstabeErlaubt = true;
        } else
         sonderGrossbuchstabeErlaubt = false;
       }
       break;
      }
     }
     if (sonderGrossbuchstabeErlaubt == true)
      nichtErlaubt = false;
     else {
      nichtErlaubt = true;
     }
    }
   }
  }
  // Entering the node that is already in this field counts as no change and is rejected.
  if ((nichtErlaubt != true) && (knotenNrVorhandenVorher > 0) && (knotenNrVorhandenVorher == knotenNrVorgabe))
   nichtErlaubt = true;
 }
 if ((nichtErlaubt != true) && (satzNoAktiv > 0)) {
  if ((knotenNrVorhandenVorher > 0) && (beimLoeschenSATZsPEZIAL != true)) {
   nichtErlaubt = geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saSatz, knotenNrVorhanden(), beimLoeschenFELDsPEZIAL, false);
  }
  if (nichtErlaubt != true) {
   int adrVorhanden = Ba.wertImKnoten(knotenNrVorhandenVorher);
   // A point-letter entry of type 2, either new or replaced, is refused when the supplier in field
   // 1 already has a master data sentence.
   if ((zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(zf, (byte)2)) ||
     (zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adrVorhanden, (byte)2))) {
    int knotenNrLieferant = saSatz.wertAn(1);
    if (Ba.satzNrStammdaten(knotenNrLieferant) > 0)
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
   if ((nichtErlaubt != true) && (sondergrossbuchstabeAktiv(2, 0))) {
    if (knotenNrVorgabe > 0) {
     if (knotenEnthaeltNurZeichenMitSonderbedeutung(knotenNrVorgabe) != true) {
      int satzNrStammdaten = ermittleErsteSatzNrMit_Sondergrossbuchstabe(knotenNrVorgabe, 2);
      if (satzNrStammdaten > 0)
       nichtErlaubt = true;
      else
       nichtErlaubt = false;
     }
    }
   }
  }
  if ((nichtErlaubt != true) && (knotenNrVorgabe == 0) && (sondergrossbuchstabeAktiv(2, 0)))
   nichtErlaubt = pruefen_dass_Artikel_nicht_schon_OHNE_Preis_etc_in_Stammdaten_vorhanden_ist(zf, knotenNrVorhandenVorher, 0);
 }

 if ((nichtErlaubt != true) && (mehrfachumbenennungIstImGangSONDER)) {
  // A multiple rename is refused when the new node is the old one, or when the old node has an
  // article.
  if ((knotenNrVorgabe != knotenNrFuerMehrfachumbenennung_alt) &&
    (Ba.knotenNrArtikel(knotenNrFuerMehrfachumbenennung_alt) <= 0)) {
   nichtErlaubt = false;
  } else
   nichtErlaubt = true;
  if (nichtErlaubt != true) {
   int knotenNrGefunden, adr = knotenNrVorgabe > 0 ? Ba.wertImKnoten(knotenNrVorgabe) : zf;
   knotenNrGefunden = findeIn_baumNrStammdaten_WennNochGueltig(adr);
   if (knotenNrGefunden > 0) {
    if ((Ba.knotenNrLieferant(knotenNrFuerMehrfachumbenennung_alt) > 0) &&
      (Ba.knotenHatSaetze(knotenNrGefunden)))
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
   if (nichtErlaubt != true)
    nichtErlaubt = pruefen_dass_Artikel_nicht_schon_OHNE_Preis_etc_in_Stammdaten_vorhanden_ist(adr, 0, knotenNrFuerMehrfachumbenennung_alt);
  }
  // Category and amount must stay the same. Category 3 carries no amount, so its amount compares
  // as 0. A new category of 0 means it could not be computed, and the input is rejected.
  if ((nichtErlaubt != true) &&
   (Ba.knotenNrLieferant(knotenNrFuerMehrfachumbenennung_alt) > 0)) { // Kategorie und Betrag duerfen sich beim Umbenennen nicht aendern
   byte kategorie_alt;
   int kategorie_neu;
   int betrag_alt = 0, betrag_neu = 0;
   kategorie_alt = Ba.kategorieStammdaten(knotenNrFuerMehrfachumbenennung_alt);
   if (kategorie_alt != 3)
    betrag_alt = Ba.betragAmEnde(knotenNrFuerMehrfachumbenennung_alt);
   kategorie_neu = berechneKategorieStammdaten_sowie_ggfs_betragAmEnde();
   if (kategorie_neu == 0)
    nichtErlaubt = true;
   else {
    nichtErlaubt = false;
    if (kategorie_neu != 3)
     betrag_neu = betragAmEnde;
    if ((kategorie_neu != kategorie_alt) || (betrag_alt != betrag_neu)) {
     nichtErlaubt = true;
    }
   }
  }
 }

 if (nichtErlaubt != true) {
  byte zErstes = zErstes(zf);
  if (Z.istSonderZeichen(zErstes)) {
   if (fuehrendesSonderzeichenErlaubt(zErstes, feldNo))
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  }
 }
 if (nichtErlaubt != true) {
  if (Demo_J.status_anfaenglich == 0) {
   if (Demo_J.pruefeUndErmittle_Konfigurationsdaten())
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else if (Demo_J.status_anfaenglich <= 2) {
   if (Demo_J.pruefeUndSetzeSpieler() == true)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else {
   if (Demo_J.speichere_bzw_pruefePasswort() == true)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  }
 }
 if ((nichtErlaubt != true) && (sondergrossbuchstabeAktiv(2, feldNo))) {
  int knotenNr, adr;
  // The supplier is set only for the category computation and cleared right after it. The number
  // from field 2 goes into anzahlAkkordminutenJeAkkordStunde first.
  knotenNrLieferantSONDER = saSatz.wertAn(1);
  knotenNr = saSatz.wertAn(2);
  adr = Ba.wertImKnoten(knotenNr);
  zahlAbStelle(adr, 1);
  anzahlAkkordminutenJeAkkordStunde = wiZahlAusZeifo.n;
  kategorieStammdaten_fuerPruefenUNDausfuehren = berechneKategorieStammdaten_sowie_ggfs_betragAmEnde();
  knotenNrLieferantSONDER = 0; // reset
  if (kategorieStammdaten_fuerPruefenUNDausfuehren == 0)
   nichtErlaubt = true;
  else
   nichtErlaubt = false;
 }
 int knotenNrlieferant_Ausgaben = 0;
 if ((nichtErlaubt != true) && (istBeimEditieren_Ausgaben())) {
  int knotenNrArtikel;
  if ((knotenNrVorhandenVorher == 0) && ((einlesenIstImGang(0) != true) || (knotenNrVorgabe > 0)))
   knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNrVorgabe, true);
  else
   knotenNrArtikel = knotenNrArtikel_Stammdaten();
  knotenNrlieferant_Ausgaben = Ba.knotenNrLieferant(knotenNrArtikel);
  int laenge_ArtikelBz = laenge_ArtikelBz(knotenNrArtikel);
  int adr_Ausgaben = laengeMarkiert() > 0 ? Ba.wertImKnoten(knotenNrVorgabe) : zf;
  int laenge = laengeZeifo(adr_Ausgaben);
  // Only the characters after the article name, from position laenge_ArtikelBz + 1, are checked.
  if (laenge > laenge_ArtikelBz) {
   byte kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
   nichtErlaubt = nichtErlaubt_bei_Enter_Ausgaben(adr_Ausgaben, laenge_ArtikelBz +1, laenge, kategorieStammdaten);
  }
 }
 if ((nichtErlaubt != true) && (einlesenIstImGang(1) == true) && (sondergrossbuchstabe == 3) && (feldNoMitSondergrossbuchstabe > 0) && (feldNo > 3)) {
  if (knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL == 0) // also kein gueltiger Artikel
   nichtErlaubt = true;
 }
 if ((nichtErlaubt != true) && (sondergrossbuchstabe == 3) && (feldNoMitSondergrossbuchstabe > 0)) {
  if (feldNo == 3) {
   if (beimLoeschenFELDsPEZIAL != true) {
    if (berechneKategorieStammdaten_sowie_ggfs_betragAmEnde(true) != 1)
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
  }
 }
 if ((nichtErlaubt != true) && (istBeimEditieren_Ausgaben() != true)) {
  byte zLetztes = letztesZeichen(zf);
  if (Z.istZiffer(zLetztes)) {
   // Tries every prefix of zf in tree 8. The last hit, which is the longest article name, wins.
   // Example: for "Brot12" the prefix "Brot" ends at 4, which is before 6, so the input is
   // rejected if that article has events. A match over the whole input is not checked.
   if (Z.istZiffer(zErstes(zf)) != true) {
    // Beginnt die Eingabe mit einem Artikel, dem noch Ziffern folgen, ist sie nur erlaubt, wenn der Artikel keine Vorgaenge hat
    int anzahlVorgaenge;
    int knotenNrArtikel, knotenNrArtikelGueltig = 0, i_mitGueltigerKnotenNrArtikel = 0;
    knotenNrArtikel = 0;
    leereZeifo(zfTmpText);
    int laengeZf = laengeZeifo(zf);
    final int ende= laengeZf;
    for (int i=1; i<=ende; i++) {
     byte zeichen = z(zf, i);
     fuegeZuZeifoHinzu(zfTmpText, zeichen, 0);
     knotenNrArtikel = Ba.finde(8, zfTmpText);
     if (knotenNrArtikel > 0) {
      i_mitGueltigerKnotenNrArtikel = i;
      knotenNrArtikelGueltig = knotenNrArtikel;
     }
    }
    if ((i_mitGueltigerKnotenNrArtikel > 0) && (i_mitGueltigerKnotenNrArtikel < laengeZf)) {
     anzahlVorgaenge = Ba.zusatzInfo(knotenNrArtikelGueltig, (byte)2);
     if (anzahlVorgaenge > 0)
      nichtErlaubt = true;
     else
      nichtErlaubt = false;
    }
   }
  }
 }

 if ((ausfuehren != true) || (nichtErlaubt == true)) {
  knotenNrVorgabe = knotenNrVorgabeVorher;
  setzeZeifoAusAdresse(zf, zfVorher);
 }
 zulaessig = nichtErlaubt ? false : true;
 // Demo_J can let an input count as allowed without carrying it out.
 if ((ausfuehren == true) && (zulaessig == true) && (Demo_J.enterErlaubenAberNichtAusfuehrenSPEZIAL == false)) {
  if ((beimLoeschenSATZsPEZIAL != true) && (satzNoAktiv > 0))
   if (saSatz_ZuletztGeloescht.laenge() > 0) {
    saSatz_ZuletztGeloescht.leere();
   }
  if (sonderzustand((byte)20)) {
   satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;
  }
  // Example: prozentTrinkgeld_min 10 and a subtotal of 2000 give 110 * 2000 / 100 = 2200 before
  // rounding, so the tip is 2200 minus 2000 after rounding. The division truncates, and the
  // product must fit in an int. Without a subtotal position, both values stay 0.
  if ((knotenNrVorgabe > 0) && (sondergrossbuchstabe == 3) && (knotenNrVorgabe == knotenNr_Trinkgeld)) { // Trinkgeld aus der Zwischensumme berechnen und an die Bezeichnung anhaengen
   int gesamtbetragVORrundung = 0, zwischensumme_pos = 0,  trinkgeld;
   int gesamtbetrag, adr, pos_fuer_Zwischensumme;
   pos_fuer_Zwischensumme = pos_fuer_Zwischensumme(feldNo -1);
   if (pos_fuer_Zwischensumme > 0) {
    zwischensumme_pos = sa_zwischensumme.wertAn(pos_fuer_Zwischensumme);
    gesamtbetragVORrundung = ((prozentTrinkgeld_min + 100) * zwischensumme_pos) / 100;
   }
   gesamtbetrag = M.kaufmaennischeRundung(gesamtbetragVORrundung, (byte)1, (byte)1, false, true);
   trinkgeld = gesamtbetrag -zwischensumme_pos;
   adr = Ba.wertImKnoten(knotenNrVorgabe);
   knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = knotenNrVorgabe;
   knotenNrVorgabe = 0;
   setzeZeifoAusAdresse(zf, adr);
   fuegeZuZeifoHinzu(zf, Z.zLeer(), 0);
   Sa saTmp2 = Sa.holeSammlungDauerUndLeere();
   uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(trinkgeld, 2, saTmp2, false, false, (byte)0);
   final int ende = saTmp2.laenge();
   for (int i = 1; i <= ende; i++) {
    byte zZeichen = (byte)saTmp2.wertAn(i);
    fuegeZuZeifoHinzu(zf, zZeichen, 0);
   }
   Sa.gibSammlungDauerFrei(saTmp2);
   eingabeIstFuerTrinkgeldSPEZIAL = true;
  }
  if (istFeldFuerDatum(feldNo)) {
   leereZeifo(K.zf_Uhrzeit);
   K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte)2, true, false);
  }
  if ((einlesenIstImGang(4) != true) &&
      (istBeiModusDateiAdminKnoten(knotenNrVorgabe))) {
   int adresse = Ba.wertImKnoten(knotenNrVorgabe);
   if (adresseIstPlz(adresse)) {
    int knotenNrName = Ba.zusatzInfo(knotenNrVorgabe, (byte)17); // Super = Name
    knotenNrVorgabe = knotenNrName;
   }
  }
  kompletteOeffnungszeitenSPEZIAL = false;
  if ((einlesenIstImGangFuerDatenOderAdmin() != true) && (knotenNrVorgabe == 0)) {
    kompletteOeffnungszeitenSPEZIAL = (berechneUndVerarbeiteOeffnungszeiten(true) == 2);
   if (kompletteOeffnungszeitenSPEZIAL == true) {
    // Wochentagsziffern 1-7 vor dem ersten Leerzeichen durch die ersten zwei Buchstaben der Wochentagsbezeichnung ersetzen
    boolean zeichenNichtMehrVeraendern = false, urspruenglichesZeichenNichtHinzufuegen;
    Sa saTmp = Sa.holeSammlungDauerUndLeere();
    // Starts at character 2, so the first character is never replaced. Only digits before the
    // first space change, and only 1 to 7; 0, 8 and 9 stay. Each replaced digit becomes two
    // characters, so zf gets longer.
    int start = 2, ende;
    ende = laengeZeifo(zf);
    for (int i=start; i<=ende; i++) {
     byte zeichen = z(zf, i);
     urspruenglichesZeichenNichtHinzufuegen = false;
     if (zeichenNichtMehrVeraendern != true) {
      if (zeichen == Z.zLeer())
       zeichenNichtMehrVeraendern = true;
      else if (Z.istZiffer(zeichen)) {
       byte ziffer = Z.ziffernwert(zeichen);
       if ((ziffer > 0) && (ziffer <= 7)) {
        urspruenglichesZeichenNichtHinzufuegen = true;
        String s = K.wochentagsbezeichnung[ziffer];
        final int endeJ = 2;
        for (int j=1; j<=endeJ; j++) {
         char c = meinCharAt(s, j);
         byte zNeu = Z.z(c);
         saTmp.fuegeHinzu(zNeu);
        }
       }
      }
     }
     if (urspruenglichesZeichenNichtHinzufuegen != true)
      saTmp.fuegeHinzu(zeichen);
    }
    setzeZeifoAusSammlung(zf, saTmp, false, false);
    Sa.gibSammlungDauerFrei(saTmp);
   }
  }
  feldWurdeEingefuegtSPEZIAL = false;
  if ((beimLoeschenFELDsPEZIAL != true) && (knotenNrVorgabe == 0)) {
   einlesenIstImGangFuerDatenOderAdmin();
  }
  // The old node's link to this sentence is removed before the new node is booked.
  if (knotenNrVorhandenVorher > 0) {
   ggfsEntferneSatzAusKnoten(knotenNrVorhandenVorher, satzNoAktiv);
   if ((feldNo == feldNoAdminFeld) && (istBeiModusDateiAdminKnoten(knotenNrVorhanden())))
    ggfsFuegeHinzuOderEntferneSupers(true);
  }
  boolean neuerKnoten = false;
  int knotenNo = 0;
  if (knotenNrVorgabe == 0)
   knotenNrVorgabe = findeKnotenNrZuZf();
  int baumNr;
  if (einlesenIstImGang(4))
   baumNr = 1;
  else
   baumNr = 2;
  if (beimLoeschenFELDsPEZIAL != true) {
   int knotenNrArtikel = knotenNrArtikel_Stammdaten();
   if ((istBeimEditieren_Ausgaben()) && (knotenNrLieferant_fuerSonderbaum > 0)
     && (knotenNrlieferant_Ausgaben != knotenNrLieferant_fuerSonderbaum)
     && (knotenNrArtikel != knotenNr_Trinkgeld))
    knotenNrLieferant_fuerSonderbaum = 0;
   if (knotenNrVorgabe == 0) { // neuen Knoten anlegen
    int adrFix = 0;
    if (istBeimEditieren_Ausgaben()) {
     if (knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL > 0) {
      int laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL);
      if (laengeZeifo(zf) == laenge_ArtikelBz)
       knotenNo = knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL;
     }
     if (knotenNo == 0) {
      int laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
      adrFix = ggfsErzeugeAusZf(laenge_ArtikelBz, false);
      baumNr = Ba.baumNrArtikel(knotenNrArtikel);
      istBaumNrFuerArtikelSONDER = true;
     }
    } else
     adrFix = ggfsErzeugeAusZf(0, false);
    if (adrFix > 0) {
     knotenNo = Ba.fuegeEin(baumNr, adrFix, false);
     if (einlesenIstImGang(4)) {
      int laengeVeralteteBezeichnung = laengeZeifo(zfVeralteteBezeichnung);
      if (laengeVeralteteBezeichnung > 0) { // zusaetzlicher Knoten fuer die veraltete Bezeichnung, verweist auf den neuen Knoten
       int adrVeralteteBezeichnung = holeBereichUndSetzeLaengeAufNull(laengeVeralteteBezeichnung);
       setzeZeifoAusAdresse(adrVeralteteBezeichnung, zfVeralteteBezeichnung);
       int knotenNr = Ba.fuegeEin(1, adrVeralteteBezeichnung, false);
       // The extra node for the outdated name points to the new node through info 1.
       Ba.setzeZusatzInfo(knotenNr, (byte)1, knotenNo);
       ggfsErzeuge_knotenNrUmgestellt(adrVeralteteBezeichnung, knotenNo);
       anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise++;
      }
     }
     if (istBeimEditieren_Ausgaben()) {
      Ba.setzeZusatzInfo(knotenNo, (byte)6, knotenNrArtikel);
      istBaumNrFuerArtikelSONDER = false;
     }
     ggfsErzeuge_knotenNrUmgestellt(adrFix, knotenNo);
     neuerKnoten = true;
    }
   } else
    knotenNo = knotenNrVorgabe;
   knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = 0;
   // Marks the node as a stem node when its admin name ended with the text marker.
   if (istStammknotenSPEZIAL)
    Ba.setzeZusatzInfo(knotenNo, (byte)16, pendant(true));
  }
  if ((beimLoeschenFELDsPEZIAL != true) && (sondergrossbuchstabeAktiv(2, 0))) {
   int knotenNrLieferant = saSatz.wertAn(1);
   Ba.setzeZusatzInfo(knotenNo, (byte)5, knotenNrLieferant);
   Ba.setzeZusatzInfo(knotenNo, (byte)8, kategorieStammdaten_fuerPruefenUNDausfuehren);
   if (kategorieStammdaten_fuerPruefenUNDausfuehren != 3)
    Ba.setzeZusatzInfo(knotenNo, (byte)9, betragAmEnde);
  }

  boolean eingabeFertig = false;
  // Every sentence in saSatzNrnFuerMehrfachumbenennung gets the new node in place of the old one.
  // After that, input ends for this Enter.
  if (mehrfachumbenennungIstImGangSONDER) { // alten Knoten in allen betroffenen Saetzen durch den neuen ersetzen
   int knotenNrNeu = knotenNo, knotenNrAlt = knotenNrFuerMehrfachumbenennung_alt;
   knotenNrFuerMehrfachumbenennung_neu = knotenNrNeu;
   Ba.wertImKnoten(knotenNrAlt);
   boolean warInStammdaten = ((Ba.knotenNrLieferant(knotenNrAlt) > 0)
     || (Ba.satzNrStammdaten(knotenNrAlt) > 0));
   final int ende = saSatzNrnFuerMehrfachumbenennung.laenge();
   int satzNr, i, j, knotenNr, adr, adrNeu, knotenNr_FuerStammdaten, posAlt, posNeu;
   Sa saKnotenNrn;
   for (i=1; i<=ende; i++) {
    satzNr = saSatzNrnFuerMehrfachumbenennung.wertAn(i);
    saKnotenNrn = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
    posAlt = saKnotenNrn.positionErstesVorkommen(knotenNrAlt);
    if (posAlt == 1) {
     fuegeEinInSonderbaum(4, knotenNrNeu);
    }
    posNeu = saKnotenNrn.positionErstesVorkommen(knotenNrNeu);
    // Sentences that already contain the new node are left as they are. If the old node was in the
    // master data, all its occurrences are replaced; otherwise only the first one is.
    if (posNeu == 0) {
     ggfsEntferneSatzAusKnoten(knotenNrAlt, satzNr);
     fuegeInSasaZuSaAnStelleDenWertHinzu(Ba.sasaSatzNrnFuerKnoten, knotenNrNeu, satzNr);
     while ((posAlt = saKnotenNrn.positionErstesVorkommen(knotenNrAlt)) != 0) {
      saKnotenNrn.setzeAnStelle(posAlt, knotenNrNeu, false);
      if (warInStammdaten == false)
       break;
     }
    }
    // Recomputed for each sentence after the replacement. Only the values of the last sentence
    // remain after the loop.
    sonderbedeutung = feldNoMitSonderbedeutung = sondergrossbuchstabe =
     feldNoMitSondergrossbuchstabe = 0;
    final int endeJ = saKnotenNrn.laenge();
    for (j=1; j<=endeJ; j++) {
     knotenNr = saKnotenNrn.wertAn(j);
     if (knotenEnthaeltNurDIESeineZeichen(knotenNr, zZeichenMitSonderbedeutung[1])) {
      sonderbedeutung = 1;
      feldNoMitSonderbedeutung = j;
     } else if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr,
      (byte)2)) {
      sondergrossbuchstabe = 2;
      feldNoMitSondergrossbuchstabe = j;
     }
    }
    // Sorted again because the replaced node may belong at another position.
    ggfsSortiereSatz(saKnotenNrn);
    Sa.ggfsSetzeDannGibFrei(saKnotenNrn);
   }
   if (Ba.knotenNrLieferant(knotenNrAlt) > 0) {
    fuegeEinInSonderbaum(8, knotenNrNeu);
    adr = Ba.wertImKnoten(knotenNrAlt);
    knotenNr_FuerStammdaten = Ba.finde(8, adr);
    Ba.setzeZusatzInfo(knotenNr_FuerStammdaten, (byte)1, 0);
   }
   if (warInStammdaten) {
    Ba.uebertrage_Zusatzinfos_von_alt_nach_neu(knotenNrAlt, knotenNrNeu);
    final int endeJ = Ba.sasaZusatzinfo_Arten.laenge();
    // Every node whose article info points to the old node is moved to point to the new one.
    for (j=1; j<=endeJ; j++) {
     knotenNr_FuerStammdaten = Ba.knotenNrArtikel(j);
     if (knotenNr_FuerStammdaten == knotenNrAlt) {
      Ba.setzeZusatzInfo(j, (byte)6, knotenNrNeu);
     }
    }
   }
   ggfsSetzeVorgabeMarkiertFuerFeldNo(feldNo -1, knotenNrNeu);
   adrNeu = Ba.wertImKnoten(knotenNrNeu);
   copyZeifo(adrNeu, false);
   mehrfachumbenennungIstImGangSONDER = false;
   E.setzeNaechsteTaste(5);
   E.setzeNaechsteTaste(5);
   final int ende2 = feldNoBeiBeginnMehrfachumbenennung;
   for (i=1; i<=ende2; i++) {
    E.setzeNaechsteTaste(7);
   }
   anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL = true;
   mehrfachumbenennung_WAR_imGangSONDER = true;
   eingabeFertig = true;
  }

  if (eingabeFertig == false) {

   if (einlesenIstImGang(4)) {
    if (feldNo == 1) {
     knotenNrErsterName = knotenNo;
     // A first name inserted just now has the highest number, Ba.anzahlKnoten. That is rejected on
     // every line except the very first one.
     if ((beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden == true) &&
       (knotenNo == Ba.anzahlKnoten)) {
      throw new Ausnahme(className, "Datei Admin *** " + erzeugeStringAusKnotenNr(knotenNo)
       + " ***: ein Knoten, der als ERSTER Name verwendet wird, muss weiter OBEN schon gesetzt worden sein!",
       (byte)2);
     }
     beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden = true;
    } else if (feldNo == 2) {
     // A second name must be new, unless a part range is given. Its number plus the extra nodes
     // inserted for the outdated name must reach Ba.anzahlKnoten. Example: new node 50 and one
     // extra node 51 give 1 + 50 = 51, which is not below 51, so it passes.
     if ((anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise + knotenNo < Ba.anzahlKnoten) && (beiAdminIst_zfTeilbereich_Vorhanden != true)) {
      throw new Ausnahme(className, "Datei Admin *** " + erzeugeStringAusKnotenNr(knotenNo)
       + " ***: ein Knoten, der als ZWEITER Name verwendet wird, darf weiter OBEN noch NICHT gesetzt worden sein!",
       (byte)2);
     }
     knotenNrZweiterName = knotenNo;
     // The list of second names is stored under info 12 of the first name. The address is written
     // back after the append because saTmp.adr is stored again.
     int adr = Ba.zusatzInfo(knotenNrErsterName, (byte)12);
     Sa saTmp = Sa.holeTemporaerUndSetzeAdresseAuf(adr);
     saTmp.fuegeHinzu(knotenNrZweiterName);
     Ba.setzeZusatzInfo(knotenNrErsterName, (byte)12, saTmp.adr);
     Sa.gibFreiTemporaer(saTmp);
     anzahlZweiteNamenBisherEingelesen++;
     int laengeZfTeilbereich = laengeZeifo(zfTeilbereich);
     if (laengeZfTeilbereich != 0) { // Teilbereich "von-bis" auswerten
      int zahlVon = 0, zahlBis = 0, zahl;
      byte ziffer, zeichen;
      boolean bindestrichWarDa = false;
      zahl = 0;
      int ende = laengeZfTeilbereich;
      // Parses "von-bis": "10-25" gives 10 and 25, "25" gives 0 and 25, "-" gives 0 and 0. More
      // than one hyphen, or any character other than a digit or a hyphen, throws.
      for (int i=1; i<=ende; i++) {
       zeichen = z(zfTeilbereich, i);
       if (zeichen == Z.zBindestrich()) {
        if (bindestrichWarDa == true)
         throw new Ausnahme(className, "In zfTeilbereich nur EIN Bindestrich erlaubt", (byte)2);
        zahlVon = zahl;
        zahl = 0;
        bindestrichWarDa = true;
       } else {
        if (Z.istZiffer(zeichen) != true)
         throw new Ausnahme(className, "Unzulässiges Zeichen in zfTeilbereich", (byte)2);
        ziffer = Z.ziffernwert(zeichen);
        if (zahl > 0)
         zahl *= 10;
        zahl += ziffer;
       }
      }
      zahlBis = zahl;
      int adrTmp = Ba.zusatzInfo(knotenNrZweiterName, (byte)13);
      Sa sa = Sa.holeTemporaerUndSetzeAdresseAuf(adrTmp);
      final int endeJ = sa.laenge();
      // Once this second name has the range (0,0), any further range for it throws. So (0,0) has
      // to be the last range given in the admin file.
      for (int j = 1; j <= endeJ; j++) {
       int nrBereich = sa.wertAn(j);
       if ((saTeilbereichVon.wertAn(nrBereich) == 0) && (saTeilbereichBis.wertAn(nrBereich) == 0))
        throw new Ausnahme(className, "Der Bereich (0,0) muss in Admin als LETZTER kommen", (byte)2);
      }
      saTeilbereichVon.fuegeHinzu(zahlVon, 0);
      saTeilbereichBis.fuegeHinzu(zahlBis, 0);
      saTeilbereichSuper.fuegeHinzu(knotenNrErsterName, 0);
      // saTeilbereichVon, saTeilbereichBis and saTeilbereichSuper are filled in step. The new
      // range number is their common length after the append, counted from 1.
      int nrBereich = saTeilbereichVon.laenge();
      sa.fuegeHinzu(nrBereich, 0);
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)13, sa.adr);
      Sa.gibFreiTemporaer(sa);
     } else {
      int knotenNrSuper = Ba.zusatzInfo(knotenNrZweiterName, (byte)17);
      if (knotenNrSuper > 0)
       throw new Ausnahme(className, "bei zweiter Name: nur EIN Super erlaubt", (byte)2);
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)17, knotenNrErsterName);
      // A second name without a range sits one level below its first name.
      final int ebeneErsterName = saEbenenNrnFuerAdminKnoten.wertAn(knotenNrErsterName);
      final int ebeneZweiterName = ebeneErsterName + 1;
      saEbenenNrnFuerAdminKnoten.setzeAnStelle(knotenNrZweiterName, ebeneZweiterName, true);
     }
    } else { // feldNo > 2: Plz (typ 1) bzw. typ 2 dem zweiten Namen zuordnen
     int adr = Ba.wertImKnoten(knotenNo);
     byte typ = typReinNumerisch(adr);
     if (typ == 1) {
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)14, knotenNo);
      int knotenNrSuper = Ba.zusatzInfo(knotenNo, (byte)17);
      if (knotenNrSuper > 0)
       throw new Ausnahme(className, "bei Plz: nur EIN Super erlaubt", (byte)2);
      Ba.setzeZusatzInfo(knotenNo, (byte)17, knotenNrZweiterName);
     } else if (typ == 2) {
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)15, knotenNo);
     }
    }
    setzeFeldeintragAnStelle(feldNo, knotenNo, true);
    feldNo++;

    setzeZustand((byte)0);

   } else {
    // If the marked default for this field differs from the chosen node, the marked defaults are
    // cut back to this field.
    int knotenNrInSaVorgabe = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo);
    if ((knotenNrInSaVorgabe > 0) && (knotenNo != knotenNrInSaVorgabe)) {
     verkuerzeSaVorgabeMarkiertBisFeld(feldNo);
    }

    if (knotenNo > 0) {
     setzeFeldeintragAnStelle(feldNo, knotenNo, true);
     if (istBeiModusDateiAdminKnoten(knotenNo)) {
      feldNoAdminFeld = feldNo;
      ggfsFuegeHinzuOderEntferneSupers(false);
     }
    } else {
     entferneFeldeintragAnStelle(feldNo);
    }
    if (satzNoAktiv == 0) {
     boolean neuerSatz = false;
     if (neuerKnoten) {
      neuerSatz = true;
      int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
      ermittleGemeinsameSaetze(feldNoKorrigiert, knotenNo, false, null);
     } else if (beimLoeschenFELDsPEZIAL != true) {
      boolean ermittelnObNeuerSatz_Vereinfacht = false;
      int anzahlSatzNrnFuerFeldNr = 0;
      if (ermittelnObNeuerSatz_Vereinfacht != true) {
       int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
       anzahlSatzNrnFuerFeldNr = ermittleGemeinsameSaetze(feldNoKorrigiert, knotenNo, false, null);
      }
      // Exactly one shared sentence, of the same length as the current field number, becomes the
      // active sentence, and input ends here.
      if (anzahlSatzNrnFuerFeldNr == 1) { // genau ein gemeinsamer Satz: ggfs. diesen Satz aktivieren
       int satzNrEINgemeinsamerSatzNichtAusAdmin = satzNrGemeinsamAnPositionEins;
       if ((satzNrEINgemeinsamerSatzNichtAusAdmin > 0) &&
         (laengeSatz(satzNrEINgemeinsamerSatzNichtAusAdmin) == feldNo) &&
         (satzKopierenOderWiederherstellen_istImGangSPEZIAL != true)) {
        satzNoAktiv = satzNrEINgemeinsamerSatzNichtAusAdmin;
        aktiviereSatzUndSetzeEingabeFort();
        eingabeFertig = true;
       }
      } else if (anzahlSatzNrnFuerFeldNr == 0) {
       // With no shared sentence, a new one is only started if at least one node is not an admin
       // node.
       int anzahlKnotenNichtAusAdmin = 0;
       if (ermittelnObNeuerSatz_Vereinfacht != true) {
        final int ende = saSatz.laenge();
        for (int i=1; i<=ende; i++) {
         int knotenNr = saSatz.wertAn(i);
         if (istBeiModusDateiAdminKnoten(knotenNr) != true)
          anzahlKnotenNichtAusAdmin++;
        }
       }
       if ((ermittelnObNeuerSatz_Vereinfacht == true) || (anzahlKnotenNichtAusAdmin > 0)) {
        neuerSatz = true;
       }
      }
     }
     if (eingabeFertig != true) {
      int knotenNrFeldNoEins = knotenNrVorhanden(1);
      // No new sentence for the overview, or when field 1 holds only the special character of
      // meaning 3.
      if ((neuerSatz == true) &&
        (((feldNo == 1) && (knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoEins, zZeichenMitSonderbedeutung[3]))) ||
        (fuerUebersicht()))) {
       neuerSatz = false;
      }
      if (neuerSatz) {
       // A new sentence gets the next number after all existing sentences.
       satzNoAktiv = sasaKnotenNrnFuerSaetze.laenge() + 1;
       saSatz_ZuletztGeloescht.leere();
       final int ende = saSatz.laenge() - 1; // das aktuelle Feld wird weiter unten gebucht
       for (int i=1; i<=ende; i++) {
        int knotenNr = saSatz.wertAn(i);
        ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNr);
        bucheEinOderAUS(knotenNr, knotenNr, false, baumNr, i);
        ggfsSetzeInfosFuer_Stammdaten(knotenNr);
       }
       if (D.demoW_aktiv_AusserAmEnde())
        Demo_W.ggfsSpeichereBei(satzNoAktiv);
      }
     }
    }
    if (eingabeFertig != true) {
     if (knotenNo > 0)
      ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNo);
     knotenNr_FuerZahlenwert_Ausgabe = 0;
     // Filling the last field of a sentence that was already active books only this field. Every
     // other case recomputes the sentence below.
     if ((sondergrossbuchstabe != 3) &&
       (satzNoAktivVorher > 0) &&
       (knotenNrVorhandenVorher == 0) &&
       (feldNo == letzteFeldNoImSatz()) && (feldNo != feldNoAdminFeld)) {
      bucheFeldEIN(saSatz, feldNo, true, false);
     } else {
      boolean nichtDurchrechnen = false;
      if (istAusgabenfeld()) {
       int knotenNrAusgaben = knotenNo;
       int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNrAusgaben);
       byte kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
       // A new expense entry that is the article itself, is not of category 1 and is not the tip
       // is not recomputed; its result row is only emptied.
       nichtDurchrechnen = ((knotenNrVorhandenVorher == 0) &&
        (kategorieStammdaten != 1) &&
        (knotenNrArtikel != knotenNr_Trinkgeld) &&
        (knotenNrAusgaben == knotenNrArtikel)) ? true : false;
      }
      if (nichtDurchrechnen != true)
       rechneSatzVonAnfangAnDurch(saSatz, false);
      else {
       Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, feldNo);
       sa.leere();
       Sa.ggfsSetzeDannGibFrei(sa);
      }
     }
     if (satzNoAktiv > 0) {
      // The old node is booked out before the new one is booked in.
      if (knotenNrVorhandenVorher > 0)
       bucheEinOderAUS(knotenNrVorhandenVorher, knotenNrVorhandenVorher, true, 0, 0);
      if (beimLoeschenFELDsPEZIAL != true) {
       int knotenNr = saSatz.wertAn(feldNo);
       bucheEinOderAUS(knotenNr, knotenNrVorhandenVorher, false, baumNr, feldNo);
      }
      if (sondergrossbuchstabeAktiv(2, feldNo)) {
       knotenNrLieferant_fuerSonderbaum = 0; // reset
       ggfs_berechneSonderbaumFuer_knotenNrLieferant(0, true);
      }
     }
     if (E.ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL == true && laengeZeifo(K.zf_Uhrzeit) > 0)
      copyZeifo(K.zf_Uhrzeit, false);
     else if ((istFeldFuerDatum(feldNo) != true) &&
       (satzNoAktiv > 0) &&
       (knotenNrVorgabe == 0)) {
      int adr = 0;
      if (beimLoeschenFELDsPEZIAL != true)
       adr = zf;
      else
       adr = Ba.wertImKnoten(knotenNrVorhandenVorher);
      copyZeifo(adr, false);
     }

     if (feldNo == 1)
      if (istFeldFuerRauteDatumUhrzeit(feldNo))
       if (Ein.mitCopyPaste)
        if (laengeZeifo(zfCopyPaste) == 0) {
         int adr = Ba.wertImKnoten(knotenNrVorgabeMarkiertAnStelleEinsALT);
         copyZeifo(adr, false);
        }

     if (beimLoeschenFELDsPEZIAL != true)
      feldNo += deltaZumNaechstesFeld();
     // When deleting has emptied the sentence, the state is reset and key 5 is queued.
     if ((beimLoeschenFELDsPEZIAL == true) && (saSatz.laenge() <= 0)) {
      setzeZustand((byte)0);
      E.setzeNaechsteTaste(5);
     } else {
      int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNo);
      // The supplier is set only while the field is prepared and cleared afterwards.
      knotenNrLieferantSONDER = Ba.knotenNrLieferant(knotenNrArtikel);
      bereiteEingabeFeldVor();
      knotenNrLieferantSONDER = 0; // reset
      if ((einlesenIstImGangFuerDatenOderAdmin() != true) &&
        (satzNoAktiv == 0) &&
        (D.demoW_aktiv_AusserAmEnde() != true) &&
        (((E.istFolgeereignis() != true || anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL)
        && wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo) == 0) || istFeldFuerDatum(feldNo))) {
       loeseListeAutomatischAus();
       anschliessendKeineAusnahmeAusloesenSPEZIAL = true;
      }
     }
    }
   }
  }
  if (satzNoAktiv > 0) {
   ggfsSetzeInfosFuer_Stammdaten(knotenNo);
  }
 }
 kompletteOeffnungszeitenSPEZIAL = false;
}

}
