package de.alderix.tk_0;

public final class Demo_J
{
	static boolean mindestensEINfzKannDasEigeneCampNochBeschiessen, mindestensEINspeziellesZielfahrzeugWurdeGefunden;
	static byte nrBoard_g;
	static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;
	static Programm p;
	static byte phase;
	static byte spielerAktiv;
	static byte spieler_KI_beiSpielGegenKIgegner;
	static final byte[][] deltaBereiche_INTERN;
	static Sa[] saNrnFelderEroberbar;
	static int[] anzahlFelderEroberbar_array;

	static boolean richtungIstHorizontal(final byte richtung)
	{	// 5 und 1
		return richtung == 5 || richtung == 1;
	}

	static boolean richtungIstVertikal(final byte richtung)
	{	// 7 und 3
		return richtung == 7 || richtung == 3;
	}

	static boolean richtungIstDiagonal(final byte richtung)
	{	// 2 4 6 8
		// Only valid for 1..8, where even numbers are the diagonals.
		return !M.istUngerade(richtung);
	}

	static boolean istSichtbarUndFremd(final J_Feld feld, final byte spieler)
	{
		boolean iReturn = !istUnsichtbar(feld);
		if (iReturn)
			iReturn = feld.besitzer_aktuell() == andererSpieler(spieler);
		return iReturn;
	}

	static void ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(final J_Fahrzeug fz, final J_Feld feld, final Sa saNrnGefunden, final Sa saNrnFelderWennUnsichtbar_1, final boolean ohne_Unsichtbare_bei_KI)
		throws Ausnahme
	{
		if (feld != null)
		{
			if (! ohne_Unsichtbare_bei_KI || feld.ALLGEMEINsichtbarFuer[spieler_KI_beiSpielGegenKIgegner])
			{
				saNrnGefunden.fuegeHinzu(feld.nr);
				// Adds 0 for visible fields, so both collections grow by one entry per field
				// found.
				saNrnFelderWennUnsichtbar_1.fuegeHinzu(! istUnsichtbar(feld) ? 0: feld.nr);
			}
		}
	}

	static void fuegeZu_saNrnGefunden_hinzu_etc(final J_Fahrzeug fz, final Sa saNrnGefunden, final J_Fahrzeug fzGefunden, final byte kategorie, final boolean ohne_Unsichtbare_bei_KI)
		throws Ausnahme
	{
		if (fzGefunden != null)
		{
			final J_Feld feld = fzGefunden.feld;
			if (feld != null)
			{
				if (! ohne_Unsichtbare_bei_KI || feld.ALLGEMEINsichtbarFuer[spieler_KI_beiSpielGegenKIgegner])
				{
					saNrnGefunden.fuegeHinzu(fzGefunden.nr);
					// Only in throwing mode, and only when the found vehicle stands on the own
					// camp field.
					if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && kategorie == 2/*nur Bewerfen interessant*/ && fzGefunden.feld.nr == nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER)
					{
						mindestensEINfzKannDasEigeneCampNochBeschiessen = true;
						fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen = true;
					}
				}
			}
		}
	}

	static void sammleNrnInUmgebung_KI
	(
		final J_Fahrzeug fz,
		final J_Feld feldMitte_wenn_nicht_NrnMoeglicheZielfelderFuer_KI,
		final byte kategorie,
		final Sa saNrnGefunden,
		final Sa saNrnFelderWennUnsichtbar_1,
		final byte spieler,
		final boolean ohne_Unsichtbare_bei_KI
	)
		throws Ausnahme
	{	// es werden die FELDER bzw. Fz benachbart sein
		byte anzahlTankfuellungen = fz.anzahlTankfuellungen_Anfangs();
		boolean tankX_tmp = fz.tankXanfangs, tankY_tmp = fz.tankYanfangs;
		J_Feld feld_1, feld_2;
		J_Fahrzeug feld_1_fz, feld_2_fz;
		byte r;
		J_Feld feldMitte = feldMitte_wenn_nicht_NrnMoeglicheZielfelderFuer_KI;

		if (kategorie == 1/*Bewegen*/)
		{
			// In the camp check mode, outside phase 1, the search uses the current field and tank.
			// Otherwise it uses the state at the start of the move.
			if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && phase != 1)
			{
				feldMitte = fz.feld;
				anzahlTankfuellungen = fz.anzahlTankfuellungen();
				tankX_tmp = fz.tankX;
				tankY_tmp = fz.tankY;
			}
			else
				feldMitte = fz.feldAnfangs;
			// Without fuel nothing is collected, not even the centre field.
			if (anzahlTankfuellungen == 0)
				return;
			ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feldMitte, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
		}
		// Throwing needs a ball. Moving and conquering do not.
		if (kategorie != 2/*Bewerfen*/ || fz.ballVorhanden)
		{
			{
				byte i9 = 8;
				for (byte i = 1; i <= i9; i++)
				{
					// With fewer than two fills, diagonals are always skipped. A straight
					// direction is only kept when the matching tank flag is false.
					if (kategorie == 1/*Bewegen*/ && anzahlTankfuellungen < 2
						&& ! ((richtungIstHorizontal(i) && ! tankY_tmp) || (richtungIstVertikal(i) && ! tankX_tmp))
					)
						continue;
					feld_1 = feldMitte.feldInRichtung(i);
					if (feld_1 != null)
					{
						feld_1_fz = feld_1.fz;
						if (kategorie == 1/*Bewegen*/)
							ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
						else
						if (istSichtbarUndFremd(feld_1, spieler) && feld_1_fz != null)
						{
							if (kategorie == 2/*Bewerfen*/ || feld_1_fz.richtung == gegenrichtung(i))
								fuegeZu_saNrnGefunden_hinzu_etc(fz, saNrnGefunden, feld_1_fz, kategorie, ohne_Unsichtbare_bei_KI);
						}
						// In the camp check mode one finding is enough, so the search stops early.
						if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen)
							return;
						if (kategorie == 1/*Bewegen*/ && richtungIstDiagonal(i))
						{
							// With three fills a diagonal step can be followed by one turn.
							// Rotating the direction by ±1 reaches the two fields beside the
							// diagonal neighbour.
							if (anzahlTankfuellungen == 3)
							{
								r = veraendereRichtung(i, -1);
								ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1.feldInRichtung(r), saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
								r = veraendereRichtung(i, 1);
								ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1.feldInRichtung(r), saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
							}
						}
						else
						if (kategorie == 1/*Bewegen*/ && (anzahlTankfuellungen == 3 || (anzahlTankfuellungen == 2 && ((richtungIstHorizontal(i) && ! tankY_tmp) || (richtungIstVertikal(i) && ! tankX_tmp))))
							|| kategorie == 2/*Bewerfen*/ && fz.lang && kannDurchworfenBzwUeberworfenWerden(feld_1, fz, true)
							|| kategorie == 3/*Erobern*/ && (feld_1_fz == null || feld_1.besitzer_aktuell() != spielerAktiv)
						)
						{
							// The second field always lies straight on in the same direction i.
							feld_2 = feld_1.feldInRichtung(i);
							if (feld_2 != null)
							{
								feld_2_fz = feld_2.fz;
								if (kategorie == 1/*Bewegen*/)
									ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_2, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
								else
								if (istSichtbarUndFremd(feld_2, spieler) && feld_2_fz != null)
								{
									// At distance 2 a conquering threat must be lang, face back,
									// and have a passable field in between.
									if (kategorie == 2/*Bewerfen*/ || (feld_2_fz.lang && feld_2_fz.richtung == gegenrichtung(i) && kannDurchworfenBzwUeberworfenWerden(feld_1, feld_2_fz, true)))
										fuegeZu_saNrnGefunden_hinzu_etc(fz, saNrnGefunden, feld_2_fz, kategorie, ohne_Unsichtbare_bei_KI);
								}
							}
						}
					}
				}
			}
		}
	}

	static boolean kannDurchzogenWerden_Komplex(final J_Feld feld, final J_Fahrzeug fz, final byte spieler)
	{
		return
			feld.istZugaenglich(fz)
			&&
			! istUnsichtbar(feld)
			&&
			(feld.fz == null || fzIstSELBERAufDiesemFeld(feld, fz) || feld.besitzer_aktuell() == spieler);
	}

	static boolean kannBesetztWerden(final J_Feld feld, final J_Fahrzeug fz)
	{
		return
			feld.istZugaenglich(fz)
			&&
			! istUnsichtbar(feld)
			&&
			(feld.fz == null || fzIstSELBERAufDiesemFeld(feld, fz));
	}

	static boolean istEroberbar_urspruenglich(final J_Feld feld, final J_Fahrzeug fz)
	{
		return kannBesetztWerden(feld, fz) && feld.besitzer != spielerAktiv;
	}

	static boolean istEroberbar_aktuell(final J_Feld feld, final J_Fahrzeug fz)
	{
		return kannBesetztWerden(feld, fz) && feld.besitzer_aktuell() != spielerAktiv;
	}

	static J_Feld ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(final J_Fahrzeug fz, final J_Feld feldVon, J_Feld feldNach, final boolean mitAnpassungTankfuellung)
		throws Ausnahme
	{
		fuegeFeldZuRepaintHinzu(feldNach, 0);
		// Staying on the same field records nothing. The repaint above still happens.
		if (feldVon.nr == feldNach.nr)
			feldNach = null;

		if (feldNach != null)
		{
			fz.saFeldNrnDurchzogen.fuegeHinzu(feldNach.nr);
			feldNach.aendereAnzahlErobert((byte)1);
			if (mitAnpassungTankfuellung)
			{
				final int dx = dPosX(feldVon, feldNach);
				final int dy = dPosY(feldVon, feldNach);
				// The dx check comes first, so a step with both offsets only consumes X. tankXY is
				// used only once the axis tank is empty.
				if (dx != 0)
				{
					if (fz.tankX)
						fz.tankX = false;
					else
						fz.tankXY = false;
				}
				else
				if (dy != 0)
				{
					if (fz.tankY)
						fz.tankY = false;
					else
						fz.tankXY = false;
				}
			}
		}
		return feldNach;
	}

	static void ggfs_Eroberbar_updaten(final J_Fahrzeug fz, final J_Feld feld, final byte anzahlGangbareWege)
		throws Ausnahme
	{
		// The collection uses the original owner, while the counter uses the current owner. The
		// index matches the slots 1..4 cleared in leereVariable_wegeMax.
		if (istEroberbar_urspruenglich(feld, fz))
		{
			saNrnFelderEroberbar[anzahlGangbareWege].fuegeHinzu(feld.nr);
		}
		if (istEroberbar_aktuell(feld, fz))
		{
			anzahlFelderEroberbar_array[anzahlGangbareWege]++;
		}
	}

	static boolean kannAlsWunschfeldVorgemerktWerden(final J_Feld feld, final J_Fahrzeug fz)
	{
		final J_Fahrzeug fz_Wunschfeld = feld.istWunschfeldFuerFz;
		boolean iReturn = istUnsichtbar(feld) && feld.istZugaenglich(fz) && (fz_Wunschfeld == null || fz_Wunschfeld.nr == fz.nr) && ! inAnfangsphase();
		if (iReturn && ! p.einlesenIstImGang(0) && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1() && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2() && feld.fz != null && ! ist_KI(spielerAktiv))
		{	// besetztes Feld wird nicht vorgemerkt, wenn die Fahrzeuge des KI-Spielers sichtbar sind
			iReturn = false;
		}
		return iReturn;
	}

	static byte deltaBereiche(final byte nrBoard, final byte bereich)
	{
		// Stored values above 2 are reduced by one, so stored 2 and 3 both yield 2.
		byte iReturn = deltaBereiche_INTERN[nrBoard][bereich];
		if (iReturn > 2)
			iReturn--;
		return iReturn;
	}

	static int berechne_punktzahlBewerfbar_KI(final J_Fahrzeug fzAktiv, final Sa saNrnFze, final J_Feld feldMitte_fuer_speziellesZielfahrzeug)
		throws Ausnahme
	{
		final int anzahlFze = saNrnFze.laenge();
		if (anzahlFze == 0)
		{
			return 0;
		}
		else
		{
			int anzahlPunkte_max = 0, summePunkte = 0, i9, nrFz, anzahlPunkte, differenz, schritte_fz_max, anzahlSchritte_fz;
			boolean speziellesZielfahrzeugWirftZurueck = false;
			J_Fahrzeug fz;
			J_Feld feld_tmp, feld_fz, feldTmp, feldBenachbart;
			byte spielerTmp;
			{
				int j9;
				i9 = anzahlFze;
				final byte andererSpieler = andererSpieler();
				for (int i = 1; i <= i9; i++)
				{
					nrFz = saNrnFze.wertAn(i);
					fz = fz(nrFz);
					anzahlPunkte = 0;
					// Base value: dick 1, drueber 2, otherwise 3. Each step the target is short of
					// twice the area delta adds one, then everything is scaled by 10. For example,
					// base 3 with 6 allowed and 4 needed steps gives 5 → 50, plus 5 for stark or
					// lang gives 55, and protection halves that to 27.
					if (fz.dick)
						anzahlPunkte = 1;
					else
					if (fz.drueber)
						anzahlPunkte = 2;
					else
						anzahlPunkte = 3;
					schritte_fz_max = 2 * deltaBereiche(nrBoard_g, (byte)2);
					anzahlSchritte_fz = anzahlSchritte_BisZumZielfeld(andererSpieler, fz, fz.feld);
					differenz = schritte_fz_max - anzahlSchritte_fz;
					if (differenz > 0)
						anzahlPunkte += differenz;
					anzahlPunkte *= 10;
					if (fz.stark || fz.lang)
						anzahlPunkte += 5;
					if (fz.feld.fahrzeugWirdGeschuetzt())
						anzahlPunkte /= 2;
					if (feldMitte_fuer_speziellesZielfahrzeug != null)
						if (! fzAktiv.dick || (fzAktiv.dick && fz.dick))
						{	// bewerfbar
							feld_tmp = feldMitte_fuer_speziellesZielfahrzeug;
							{
								final int dxAbs = dPosXabs(feld_tmp, fz.feld), dyAbs = dPosYabs(feld_tmp, fz.feld);
								// Only straight or diagonal distance 2 counts. Offsets like 2x1
								// never qualify.
								if (
									(dxAbs == 0 && dyAbs == 2)
									||
									(dxAbs == 2 && dyAbs == 0)
									||
									(dxAbs == 2 && dyAbs == 2)
								)
								{	// 2x2, 0x2 L. KEINE 2x1- bzw. 1x2-L.
									if (fz.lang)
									{
										feld_fz = fz.feld;
										final int dx = dPosX(feld_fz, feld_tmp), dy = dPosY(feld_fz, feld_tmp);
										final byte gegenrichtung = richtungFuerDxDy(dx, dy);
										if (fz.richtung == gegenrichtung)
										{
											feldTmp = feld_fz.feldInRichtung(gegenrichtung);
											if (feldTmp != null)
												speziellesZielfahrzeugWirftZurueck = kannDurchworfenBzwUeberworfenWerden(feldTmp, fz, true);
										}
									}
									// A target only gets the ×10 bonus if it cannot throw back and
									// no visible opposing vehicle stands next to the centre field.
									if (! speziellesZielfahrzeugWirftZurueck)
									{
										{
											boolean mindestensEINgegnerischesFahrzeugInNachbarschaft = false;
											j9 = 8;
											for (int j = 1; j <= j9; j++)
											{
												feldBenachbart = feld_tmp.feldInRichtung((byte)j);
												if (feldBenachbart != null)
													if (! istUnsichtbar(feldBenachbart) && feldBenachbart.besitzer_aktuell() == andererSpieler && feldBenachbart.fz != null)
													{
														mindestensEINgegnerischesFahrzeugInNachbarschaft = true;
														break;
													}
											}
											if (! mindestensEINgegnerischesFahrzeugInNachbarschaft)
											{
												mindestensEINspeziellesZielfahrzeugWurdeGefunden = true;
												anzahlPunkte *= 10;
											}
										}
									}
								}
							}
						}
					feldTmp = fz.feld;
					spielerTmp = spieler_KI_beiSpielGegenKIgegner;
					// 0 means there is no KI player, so the camp bonus is skipped.
					if (spielerTmp != 0)
					{
						if (feldTmp.nr == camp(spielerTmp).nr)
							if (eigenesCampIstVomGegnerBesetzt(spielerTmp))
							{
								// This +1000 outweighs every other term, so a vehicle sitting on
								// the KI player's occupied camp always ranks first.
								anzahlPunkte += 1000;
							}
					}
					anzahlPunkte_max = M.max(anzahlPunkte_max, anzahlPunkte);
					summePunkte += anzahlPunkte;
				}
			}
			// Caps the total at twice the best single score, so many weak targets cannot outweigh
			// one strong one. For example, scores 30, 20 and 20 sum to 70, which is capped to 60.
			differenz = summePunkte - anzahlPunkte_max;
			differenz -= anzahlPunkte_max;
			if (differenz > 0)
			{
				summePunkte -= differenz;
			}
			// The result is the sum minus half of what lies above the maximum, then halved.
			// Continuing the example: 60 - 30/2 = 45, and 45/2 = 22 after integer division. A
			// stark thrower gets ×1.5 before the halving.
			differenz = summePunkte - anzahlPunkte_max;
			int iReturn = summePunkte - (differenz / 2);
			if (fzAktiv.stark)
				iReturn = (int)(iReturn * 1.5);
			return iReturn / 2;
		}
	}

	static int berechne_benoetigteWuerfelzahl_KI(final J_Fahrzeug fzZiel, final J_Feld feldZiel, final byte spieler)
		throws Ausnahme
	{
		int benoetigteWuerfelzahl;
		final boolean ohne_Unsichtbare_bei_KI = true;
		final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
		// No second collection is needed. Conquering never records hidden fields.
		sammleNrnInUmgebung_KI(fzZiel, feldZiel, (byte)3/*Erobern*/, saNrnFze, null, spieler, ohne_Unsichtbare_bei_KI);
		if (saNrnFze.laenge() > 0)
		{
			benoetigteWuerfelzahl = benoetigteWuerfelzahl(saNrnFze, fzZiel, feldZiel);
		}
		else
		{
			// With no threatening vehicle nearby the default is 7, or 8 when protected. Hidden
			// danger points lower it, but never below 1.
			benoetigteWuerfelzahl = 7;
			if (feldZiel.fahrzeugWirdGeschuetzt())
				benoetigteWuerfelzahl++;
		}
		int ntmp = feldZiel.anzahl_gefahrenpunkte_unsichtbar_fuer_KI;
		if (ntmp > 0)
		{
			benoetigteWuerfelzahl -= ntmp;
			if (benoetigteWuerfelzahl < 1)
				benoetigteWuerfelzahl = 1;
		}
		// The collection taken above must be returned here on every path.
		Sa.gibSammlungDauerFrei(saNrnFze);
		return benoetigteWuerfelzahl;
	}

	static byte istNachSchlenkerWiederAufAnfangspositionUndHatDabei(final J_Fahrzeug fz, final J_Feld feldAktuell)
		throws Ausnahme
	{
		// Returns 0 when the fuel used does not exceed the straight distance. For example, 4 fills
		// used with distance 2 means a detour. The result is then 1 if no field was conquered
		// exclusively on the way, else 2.
		byte iReturn = 0;
		final int deltaTankfuellung_gesamt = fz.anzahlTankfuellungen_Anfangs() - fz.anzahlTankfuellungen();
		J_Feld feldAnfangs = fz.feldAnfangs;
		{
			final int dxAbs_gesamt = dPosXabs(feldAnfangs, feldAktuell), dyAbs_gesamt = dPosYabs(feldAnfangs, feldAktuell);
			final int diskrepanz = deltaTankfuellung_gesamt - (dxAbs_gesamt + dyAbs_gesamt);
			if (diskrepanz > 0)
			{
				boolean esWurdeMindestensEINfeldExklusivErobert = false;
				{
					final Sa sa = fz.saFeldNrnDurchzogen;
					{
						// The last recorded field is not checked.
						final int i9 = sa.laenge()- 1;
						int nrFeld;
						J_Feld feld;
						for (int i = 1; i <= i9; i++)
						{
							nrFeld = sa.wertAn(i);
							feld = feld(nrFeld);
							if (feld.besitzer != spielerAktiv && feld.anzahlErobert_inDerAktuellenPhase == 1)
							{
								esWurdeMindestensEINfeldExklusivErobert = true;
								break;
							}
						}
					}
				}
				if (! esWurdeMindestensEINfeldExklusivErobert)
					iReturn = 1;
				else
					iReturn = 2;
			}
		}
		return iReturn;
	}

	static void leereVariable_wegeMax()
	{
		int i9 = 4;
		for (int i = 1; i <= i9; i++)
		{
			saNrnFelderEroberbar[i].leere();
			anzahlFelderEroberbar_array[i] = 0;
		}
	}

	static boolean feldIstCampVonSpieler_KI(final J_Feld feld)
	{
		byte spieler = spielerAktiv;
		return feld != null && spieler == spieler_KI_beiSpielGegenKIgegner && feld.nr == camp(spieler).nr;
	}
}
