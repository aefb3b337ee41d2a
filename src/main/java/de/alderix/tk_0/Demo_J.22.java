package de.alderix.tk_0;

public final class Demo_J
{
	// ---------------------------------------------------------------------------------

	static             byte     spieler_g;

	static             J_Feld   feld_Gueltig;

	// ---------------------------------------------------------------------------------

	/**
	 * Aktuell ermittelte Richtung, wird bei Kategorie 11 im Modus 2
	 * (losgelassen) geprüft und gegebenenfalls angepasst.
	 */
	static       byte          richtung_g;

	static       boolean         bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER;

	// ---------------------------------------------------------------------------------

	/**
	 * Abweichende Farbe für eine Meldung; wird in
	 * {@link #fallTrifftZu(byte, byte)} bei Kategorie 10 auf 20 gesetzt.
	 */
	static       int            farbeFuerMeldung_AbweichendSPEZIAL = 0;

	// ---------------------------------------------------------------------------------

	static J_Feld feld_Gedrueckt;
	static J_Feld feld_Losgelassen;
	static J_Feld feld_Gueltig_Gedrueckt;

	// ---------------------------------------------------------------------------------

	static Sa sa_Sonder_Ric_Aen;

	// ---------------------------------------------------------------------------------

	static byte anzahlFelder_ohneEigenesFz;
	static byte anzahlFelder_ohneEigenesFz_und_erreichbar;
	static J_Feld feld_leer_und_erreichbar;

	// ---------------------------------------------------------------------------------

	static byte modusRandzone_fuerWarnung;
	static byte modusRandzone_fuerWarnung_ausgeloestDurchKategorie;

	/**
	 * Zonen (x, y, Position) für Index 1 (gedrückt) und 2 (losgelassen).
	 */
	static int[] zX;
	static int[] zY;
	static byte[] zP;

	// ---------------------------------------------------------------------------------

	static boolean fallTrifftZu(byte kategorie, byte modusFall) throws Ausnahme
	{
		feld_Gueltig = null;

		//
		// zonen und positionen
		//
		for (int index = 1; index <= 2; index ++)
		{
			// Index 0 is unused, so the arrays need at least three entries.
			zX[index] = 0;
			zY[index] = 0;
			zP[index] = 0;
		}

		modusRandzone_fuerWarnung = 0;

		if ((modusFall != 2))
		{
			berechneZone ((byte) 1);
		}
		if ((modusFall != 1))
		{
			berechneZone ((byte) 2);
		}

		Sa saUmgebendeFelder = Sa.holeSammlungDauerUndLeere ();
		ermittle_saUmgebendeFelderFuerZone (saUmgebendeFelder, (modusFall != 2 ? (byte) 1 : (byte) 2));

		// Modes 1 and 2 use only one zone; mode 0 treats identical zones as one.
		boolean nurEINEzone_oder_zonenSindGleich = (((modusFall != 0) || ((zX[1] == zX[2]) && (zY[1] == zY[2]) && (zP[1] == zP[2]))));

		int nrFeld_erstesGemeinsames = 0;
		Sa saGemeinsameFelder = Sa.holeSammlungDauerUndLeere ();
		boolean zonenSindBenachbart = false;
		if (!nurEINEzone_oder_zonenSindGleich && (zP[1] != zP[2]))
		{
			//
			// Die Umgebung der zweiten Zone ebenfalls ermitteln und
			// mit der ersten vergleichen:
			//
			Sa saUmgebendeFelder_2 = Sa.holeSammlungDauerUndLeere ();
			ermittle_saUmgebendeFelderFuerZone (saUmgebendeFelder_2, (byte) 2);

			// Merges the second zone's surroundings into the first without duplicates; fields
			// present in both go to saGemeinsameFelder.
			for (int index = 1, anz_ = saUmgebendeFelder_2.laenge(); index <= anz_; index ++)
			{
				int nrFeld = saUmgebendeFelder_2.wertAn (index);
				int pos = saUmgebendeFelder.positionErstesVorkommen (nrFeld);
				if ((pos == 0))
				{
					saUmgebendeFelder.fuegeHinzu (nrFeld);
				}
				else
				{
					//
					// Zweifachzählung vermeiden
					//
					if ((nrFeld_erstesGemeinsames == 0))
					{
						nrFeld_erstesGemeinsames = nrFeld;
					}
					saGemeinsameFelder.fuegeHinzu (nrFeld);
				}
			}

			Sa.gibSammlungDauerFrei (saUmgebendeFelder_2);

			//
			// Benachbart nur dann, wenn beide Zonen mindestens
			// ein gemeinsames Feld haben.
			//
			if ((nrFeld_erstesGemeinsames != 0))
			{
				zonenSindBenachbart = true;
			}
			else
			{
				zonenSindBenachbart = false;
			}
		}

		boolean fertig = false;

		// Separate, non-adjacent zones are never evaluated and the call returns false.
		if ((nurEINEzone_oder_zonenSindGleich || (zonenSindBenachbart == true)))
		{
			byte modusBedingung = modusBedingung (kategorie, modusFall);

			byte anzahlFelder_ok = 0;
			byte spieler_g_alt = 0;
			anzahlFelder_ohneEigenesFz = 0;
			anzahlFelder_ohneEigenesFz_und_erreichbar = 0;
			feld_leer_und_erreichbar = null;

			byte richtung_g_alt = 0;

			byte laenge = (byte) saUmgebendeFelder.laenge ();
			boolean sonderfall_Ric_Aen_NICHT_gueltig = false;
			byte richtung_sonderfall = 0;
			if ((((kategorie == 11) && (modusFall == 2))))
			{
				byte laenge_Gedrueckt = (byte) sa_Sonder_Ric_Aen.laenge ();

				if ((laenge_Gedrueckt > 0))
				{
					//
					// Alle gemerkten Felder müssen in derselben Richtung
					// zu den umgebenden Feldern liegen:
					//
					for (int index = 1; index <= laenge; index ++)
					{
						int nrFeld = saUmgebendeFelder.wertAn (index);
						J_Feld feld;
						feld = Demo_J.feld (nrFeld);

						for (int j = 1; j <= laenge_Gedrueckt; j ++)
						{
							int nrFeld_2 = sa_Sonder_Ric_Aen.wertAn (j);
							J_Feld feld2;
							feld2 = Demo_J.feld (nrFeld_2);

							if ((feld2 == null))
							{
								continue;
							}

							byte richtung = feld2.richtungNachFeld (feld);
							// The first direction found becomes the reference. Any later
							// remembered field pointing another way invalidates the whole special
							// case.
							if ((richtung_sonderfall > 0) && (richtung != richtung_sonderfall))
							{
								sonderfall_Ric_Aen_NICHT_gueltig = true;
								break;
							}
							richtung_sonderfall = richtung;
						}
						if (sonderfall_Ric_Aen_NICHT_gueltig)
						{
							break;
						}
					}

					if (!sonderfall_Ric_Aen_NICHT_gueltig)
					{
						J_Feld fuern_Feld_passend = null;

						search2:
						for (int index = 1; index <= laenge_Gedrueckt; index ++)
						{
							int nrFeld_2 = sa_Sonder_Ric_Aen.wertAn (index);
							J_Feld feld2;
							feld2 = Demo_J.feld (nrFeld_2);

							if ((feld2 == null))
							{
								continue;
							}

							for (int j = 1; j <= laenge_Gedrueckt; j ++)
							{
								if ((index == j))
								{
									continue;
								}

								int nrFeld_3 = sa_Sonder_Ric_Aen.wertAn (j);
								J_Feld feld3;
								feld3 = Demo_J.feld (nrFeld_3);

								if ((feld3 == null))
								{
									continue;
								}

								byte richtung2 = feld2.richtungNachFeld (feld3);

								if ((((richtung2 == richtung_sonderfall)) || ((veraendereRichtung (richtung2, -1) == richtung_sonderfall)) || ((veraendereRichtung (richtung2,  1) == richtung_sonderfall))))
								{
									feld3.anzahlRichtungenPassend ++;
									if (((laenge_Gedrueckt == 2) || (feld3.anzahlRichtungenPassend >= 2)))
									{
										if ((feld3.fz != null))
										{
											fuern_Feld_passend = feld3;
											break search2;
										}

										// A matching field without fz ends only the inner loop, so
										// the search continues with the next feld2.
										break;
									}
								}
							}
						}

						if ((fuern_Feld_passend != null))
						{
							feld_Gueltig = fuern_Feld_passend;
							feld_Gueltig_Gedrueckt = feld_Gueltig;
						}
					}
					else
					{
						// Directions disagree: raise a warning for the pressed zone and skip the
						// normal evaluation, so the call returns false.
						modusRandzone_fuerWarnung = 1;
						modusRandzone_fuerWarnung_ausgeloestDurchKategorie = kategorie;
						fertig = true;
					}
				}
			}
			if ((!fertig))
			{
				// The remembered set is cleared on every normal evaluation, so it survives only
				// into the next call.
				sa_Sonder_Ric_Aen.leere ();

				boolean dxAbs_oder_dyAbs_warNindestensEINMALnull = false;
				int dx_bei_fall_null = 0;
				int dy_bei_fall_null = 0;

				for (int index = 1; index <= laenge; index ++)
				{
					int nrFeld = saUmgebendeFelder.wertAn (index);
					J_Feld feld = Demo_J.feld (nrFeld);

					boolean feldErfuelltBedingung = feldErfuelltBedingung (kategorie, modusFall, feld);
					if ((feldErfuelltBedingung))
					{
						boolean nichtWerten = false;
						if ((kategorie == 45))
						{
							if ((spieler_g_alt == spieler_g))
							{
								nichtWerten = true;
							}
						}
						else
						{
							if ((kategorie != 10))
							{
								if ((kategorie == 11))
								{
									if ((modusFall == 1))
									{
										feld.anzahlRichtungenPassend = 0;
									}
									else
									{
										if (((richtung_g_alt != 0) && (richtung_g_alt != richtung_g)))
										{
											nichtWerten = true;
										}
										else
										{
											nichtWerten = false;
										}
										int dx = feld.posX - feld_Gueltig_Gedrueckt.posX;
										int dy = feld.posY - feld_Gueltig_Gedrueckt.posY;
										int dxAbs = M.abs (dx);
										int dyAbs = M.abs (dy);

										// Records only the first field in the same row or column
										// as the pressed field, and only when there are exactly
										// four surrounding fields.
										if ((!dxAbs_oder_dyAbs_warNindestensEINMALnull && (laenge == 4) && ((dxAbs == 0) || (dyAbs == 0))))
										{
											dxAbs_oder_dyAbs_warNindestensEINMALnull = true;
											dx_bei_fall_null = dx;
											dy_bei_fall_null = dy;
										}

										//
										// Bei abweichender Richtung und zwei Feldern
										// kann die Richtung noch übernommen werden:
										//
										if ((nichtWerten && (laenge == 2)))
										{
											// Example: dx = 2, dy = 1 gives a two-step, which
											// alone lets the new direction be accepted.
											boolean hasStepTwo     = ((dxAbs == 2) || (dyAbs == 2));
											boolean hasUnitStep    = ((dxAbs == 1) || (dyAbs == 1));
											byte richtung_g__evtl_neu = richtung_g;

											// A diagonal current direction is replaced by the
											// previous one.
											if ((richtungIstSchraeg (richtung_g)))
											{
												richtung_g__evtl_neu = richtung_g_alt;
											}

											if ((hasUnitStep))
											{
												J_Feld feld_tmp = feld_Gueltig_Gedrueckt.feldInRichtung (richtung_g__evtl_neu);
												// A unit step is rejected when the field one step
												// beyond in that direction does not exist.
												if (((feld_tmp != null) && (feld_tmp.feldInRichtung (richtung_g__evtl_neu) == null)))
												{
													hasUnitStep = false;
												}
											}

											if ((hasStepTwo || hasUnitStep))
											{
												richtung_g = richtung_g__evtl_neu;
												nichtWerten = false;
											}
										}
									}
								}
							}
						}
						if (!nichtWerten)
						{
							anzahlFelder_ok ++;

							feld_Gueltig = feld;
						}

						// Category 45 does not count a field whose spieler_g equals that of the
						// previous matching field.
						if ((kategorie == 45))
						{
							spieler_g_alt = spieler_g;
						}
						else if (kategorie == 11)
						{
							if ((modusFall == 2))
							{
								richtung_g_alt = richtung_g;
							}
						}
					}
				}

				boolean ok;
				// Mode 1 needs exactly one matching field, or two for category 57. Any other mode
				// needs all surrounding fields to match.
				if ((modusBedingung == 1))
				{
					if ((anzahlFelder_ok == 1) || ((kategorie == 57) && (anzahlFelder_ok == 2)))
					{
						ok = true;
					}
					else
					{
						ok = false;
					}
				}
				else
				{
					if ((anzahlFelder_ok == laenge))
					{
						ok = true;
					}
					else
					{
						ok = false;
					}
				}
				if ((!ok))
				{
					// At least two surrounding fields, none with its own fz, and exactly one
					// reachable: that reachable field is taken.
					if ((kategorie == 10)
						&& (anzahlFelder_ohneEigenesFz == laenge)
						&& (anzahlFelder_ohneEigenesFz_und_erreichbar == 1)
						&& (anzahlFelder_ohneEigenesFz_und_erreichbar < anzahlFelder_ohneEigenesFz))
					{
						feld_Gueltig = feld_leer_und_erreichbar;
						ok = true;
					}
					else if ((kategorie == 11))
					{
						if ((modusFall == 1))
						{
							if ((anzahlFelder_ok >= 2))
							{
								// Two or more candidates on press are remembered for the release
								// check and counted as success.
								sa_Sonder_Ric_Aen.setzeAus (saUmgebendeFelder, false);

								ok = true;
							}
						}
						else
						{
							if ((dxAbs_oder_dyAbs_warNindestensEINMALnull))
							{
								richtung_g = richtung (dx_bei_fall_null, dy_bei_fall_null);

								ok = true;
							}
						}
					}
				}
				if ((!ok))
				{
					if ((kategorie == 10))
					{
						if ((laenge > 1))
						{
							if ((anzahlFelder_ohneEigenesFz == laenge))
							{
								if ((anzahlFelder_ohneEigenesFz_und_erreichbar == 0))
								{
									farbeFuerMeldung_AbweichendSPEZIAL = 20;
								}
							}
						}
					}
					// On failure the result is cleared, so the method returns false even when some
					// fields were counted.
					feld_Gueltig = null;

					boolean randzoneAnzeigen = (anzahlFelder_ok > 0);
					if ((randzoneAnzeigen))
					{
						// For a tap, the warning goes to whichever zone has more possible
						// neighbours; a tie keeps the pressed zone.
						modusRandzone_fuerWarnung = (modusFall != 2 ? (byte) (1) : (byte) (2));
						if (modusFall == 0)
						{
							byte g_max = anzahlFelderInUmgebung_max (zP[1]);
							byte l_max = anzahlFelderInUmgebung_max (zP[2]);
							if ((g_max < l_max))
							{
								modusRandzone_fuerWarnung = 2;
							}
						}
						// Category 19 with a single zone leaves the triggering category unchanged.
						if (!((kategorie == 19) && nurEINEzone_oder_zonenSindGleich))
						{
							modusRandzone_fuerWarnung_ausgeloestDurchKategorie = kategorie;
						}
					}
				}

				// Nothing matched and no warning or pending direction state: align the pressed and
				// released fields.
				if (((sa_Sonder_Ric_Aen.laenge() == 0) && (!dxAbs_oder_dyAbs_warNindestensEINMALnull) && (feld_Gueltig == null) && (modusRandzone_fuerWarnung == 0)))
				{
					if ((nurEINEzone_oder_zonenSindGleich))
					{
						if ((modusFall == 0))
						{
							feld_Losgelassen = feld_Gedrueckt;
						}
					}
					else
					{
						if ((zonenSindBenachbart))
						{
							boolean feld_Gedrueckt_Losgelassen_wurdeZugewiesen = false;

							for (int iModus = 1; iModus <= 2; iModus ++)
							{
								J_Feld feld_Vergleich = null;

								if ((iModus == 1))
								{
									feld_Vergleich = feld_Gedrueckt;
								}
								else
								{
									feld_Vergleich = feld_Losgelassen;
								}

								if ((feld_Vergleich != null))
								{
									for (int index = 1, anz_ = saGemeinsameFelder.laenge(); index <= anz_; index ++)
									{
										int nrFeld = saGemeinsameFelder.wertAn (index);
										J_Feld feld = Demo_J.feld (nrFeld);
										if ((feld != null) && (feld.nr == feld_Vergleich.nr))
										{
											// The pressed field is preferred if it is a shared
											// field; otherwise the released one. Both end up
											// equal.
											feld_Gedrueckt = feld_Vergleich;
											feld_Losgelassen = feld_Gedrueckt;
											feld_Gedrueckt_Losgelassen_wurdeZugewiesen = true;
											break;
										}
									}

									if ((feld_Gedrueckt_Losgelassen_wurdeZugewiesen))
									{
										break;
									}
								}
							}

							//
							// Wenn es noch keinen passenden Vergleichskandidaten
							// gab, ziehen wir einfach nach diesem
							// gemeinsamen Feld mit:
							//
							if (!feld_Gedrueckt_Losgelassen_wurdeZugewiesen)
							{
								// No comparison field was shared, so fall back to the first shared
								// field found.
								J_Feld feld_erstesGemeinsames = Demo_J.feld (nrFeld_erstesGemeinsames);
								feld_Gedrueckt = feld_erstesGemeinsames;
								feld_Losgelassen = feld_erstesGemeinsames;
							}
						}
					}
				}
			}
		}

		Sa.gibSammlungDauerFrei (saGemeinsameFelder);
		Sa.gibSammlungDauerFrei (saUmgebendeFelder);

		return (feld_Gueltig != null);
	}

	// ---------------------------------------------------------------------------------

	static boolean fallTrifftZu_Tap(byte kategorie) throws Ausnahme
	{
		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = true;

		boolean bReturn = Demo_J.fallTrifftZu (kategorie, (byte) 0);

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		return bReturn;
	}

	static boolean fallTrifftZu_Drag(byte kategorie) throws Ausnahme
	{
		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = true;

		boolean bReturn = false;

		if (Demo_J.fallTrifftZu (kategorie, (byte) 1))
		{
			// Saved before the release call, which resets feld_Gueltig and, for category 11, reads
			// this field.
			feld_Gueltig_Gedrueckt = feld_Gueltig;

			if (Demo_J.fallTrifftZu (kategorie, (byte) 2))
			{
				bReturn = true;
			}
		}

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		return bReturn;
	}

	// ---------------------------------------------------------------------------------

} // Klasse
