/*
 * Runs the timer-driven step that the display schedules, through a TimerTask whose run only calls
 * the static run_Zeitgeber. Each tick first calls Anzeige.setzeZeitGeberUndAusfuehrungGgfsZurueck,
 * then takes at most one branch in priority order: end-of-game replay, an active message, a
 * pending post-input mode, then a startup mode. Follow-up ticks come from starteZeitGeber, so
 * startup runs as a chain of modes 1, 2 and 3 across separate ticks. All state is shared statics
 * in Demo_J, Protokoll, Sch and p, and an Ausnahme from any branch goes to Anzeige's error
 * handler.
 */
package de.alderix.tk_0;

import java.util.TimerTask;

public final class ZeitgeberAusfuehrung extends TimerTask {

	private static final String className = "ZeitgeberAusfuehrung";

	/**
	 * Shared by all instances; the replay and startup branches call methods on it, so it has to be
	 * assigned before those branches run.
	 */
	static Programm p;

	byte modus = 0;

	static void run_Zeitgeber() {
		try {

			{

				// Only startup mode 1 clears this; it decides whether mode 2 is scheduled on a
				// later tick.
				boolean nochmalPerTimer = true;
				Anzeige.setzeZeitGeberUndAusfuehrungGgfsZurueck();

				if (Demo_J.endeSpiel && Sch.wiederholungAktiv) {
					// Wiederholung am Spielende: weiter per Zeitgeber oder beenden
					boolean aufhoeren = p.sonderzustand((byte) 30)
							|| p.sonderzustand((byte) 31)
							|| Demo_J.aufhoeren_mit_Blinken_SM;

					// When stopping with the toggle flag set, one last replay step still runs
					// before replay is switched off.
					if (!aufhoeren || Demo_J.toggle_FahrzeugeSiegerBlinken)
						Demo_J.aktion_Wiederholung();

					// Continuing replay reschedules the timer with 700, so replay advances one
					// step per tick.
					if (aufhoeren)
						Sch.wiederholungAktiv = false;
					else
						Anzeige.starteZeitGeber(700);

					E.repaintKomplettSPEZIAL = true;
				}

				else if (Sch.meldungIstAktiv()) {
					Sch.setzeMeldungZurueck_UND_setzeVariable();
					if (Demo_J.istTutorial())
						if (Demo_J.nrTut_fallbackSPEZIAL > 0) {
							// Example: fallback 5 sets the reached mark to 4 and starts paragraph
							// 5; the reset to 0 makes this happen only once.
							Demo_J.do_erreicht_bis_nrTut = Demo_J.nrTut_fallbackSPEZIAL - 1;
							Demo_J.beginneAbsatz(Demo_J.nrTut_fallbackSPEZIAL);
							Demo_J.nrTut_fallbackSPEZIAL = 0;
						}
				}

				else if (Demo_J.modusZeitgeber_AnsichtNachEingabe > 0) {
					switch (Demo_J.modusZeitgeber_AnsichtNachEingabe) {
					case 1:

						Demo_J.aktionenNachErmittlungBoard();
						Demo_J.nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
						Zei.berechneZeichnung();
						break;

					case 2:
						Demo_J.status_anfaenglich = 2;
						Demo_J.initSpielfeld();
						Demo_J.berechneVerbindungen_fuerBeideSpieler();
						Demo_J.ggfs_zuege_und_schritte_berechnen_ausser_Kategorien_Verbindung();
						if (Demo_J.istTutorial()) {
							Demo_J.nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
							Demo_J.ggfs_initSonderThema_Extra((byte) 17);
						}
						break;

					case 3:

						// A value of 3 is mapped to 0 before both selection steps use it.
						if (Demo_J.spieler_g == 3)
							Demo_J.spieler_g = 0;

						Demo_J.aktionenNachAuswahlSpieler_1(Demo_J.spieler_g);
						Demo_J.aktionenNachAuswahlSpieler_2(Demo_J.spieler_g);

						Demo_J.amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = true;

						break;

					case 4:

						// zunaechst Sonderzustand zurueck:
						p.setzeSonderzustandZURUECK((byte) 15);

						break;

					case 5:

						Demo_J.veranlasse_programmBeendenUndGgfsWiederHochfahren();
						Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
						break;

					// Any mode above 5 resumes the halted Protokoll file at the entry after the
					// last one read, with the mode, appendix and length saved at the halt.
					default:
						E.taste = 0;
						Protokoll.angehalten = false;

						Protokoll.NAHTLOSfolgendeMerkerUebergehenSONDER = true;

						// laufende Datei weiterlesen / ausfuehren
						Protokoll.modusEinlesenIstImGang = 2;
						Protokoll.fuehreAus (
								Protokoll.modusDatei_beimAnhalten, 
								Protokoll.appendix_beimAnhalten, 
								Protokoll.laenge_beimAnhalten, 
								Protokoll.iEingelesen_beim_Anhalten + 1);

						break;

					}

					Demo_J.nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = true;

					// Cleared before the follow-up events so the next tick does not repeat this
					// mode.
					Demo_J.modusZeitgeber_AnsichtNachEingabe = 0;

					// fuer alle diese Faelle:
					E.repaintKomplettSPEZIAL = true;
					
					Demo_J.ggfsNachALLENfolgeereignissen(
							);
					
					if ( Demo_J.amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL) {
						Demo_J.aendereSpieloberflaecheAktivAuf (true);
						Demo_J.amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = false;
					}
				}

				else if (Demo_J.modusZeitgeber_BeimHochfahren > 0) {
					// dies sind allesamt Aktionen nur fuer den Zeitgeber
					// (nur) beim Hochfahren
					switch (Demo_J.modusZeitgeber_BeimHochfahren) {
					case 1:

						Demo_J.spieloberflaecheAktiv = false;
						Protokoll.leseUndFuehreAus ((byte) 2, '\0');

						Demo_J.hochfahren_mit_Loading = false;

						{
							int laengeDaten;

							// Startup continues only if status_anfaenglich is 3, appendixAktuell
							// is not '\0', and Sp.lese then reports a nonzero length.
							if (Demo_J.status_anfaenglich != 3
									|| p.appendixAktuell() == '\0')
								nochmalPerTimer = false;

							if (nochmalPerTimer) {

								p.appendixAnfangs = p
										.appendixAnfangs();
								
								laengeDaten = Sp.lese(
										(byte) 1,
										p.appendixAnfangs);

								if (laengeDaten == 0)
									nochmalPerTimer = false;
								else {
									if (!Demo_J
											.istTutorial())
										Demo_J.hochfahren_mit_WEITEREN_ZWEI_Zeitgebern = true;

								}
							}

							// Either mode 2 is scheduled, and runs init_Teil_2 there, or
							// init_Teil_2 runs right away.
							if (nochmalPerTimer) {
								Demo_J.modusZeitgeber_BeimHochfahren = 2;
								Anzeige
										.starteZeitGeber(Demo_J.dauer_BeimHochfahren());
								Demo_J.hochfahren_mit_Loading = true;
							} else {
								p.init_Teil_2();

							}
						}

						break;

					case 2:

						p.init_Teil_2();

						// Mode 3 follows only when mode 1 read data outside the tutorial.
						if (Demo_J.hochfahren_mit_WEITEREN_ZWEI_Zeitgebern) {

							Demo_J.modusZeitgeber_BeimHochfahren = 3;
							Anzeige
									.starteZeitGeber(Demo_J.dauer_BeimHochfahren());
						} else
							Demo_J.hochfahren_mit_Loading = false;

						break;

					case 3:
						Protokoll.leseUndFuehreAus (
								(byte) 2,
								p.appendixAktuell());

						Demo_J.hochfahren_mit_Loading = false;

						break;
					}

					Zei
							.berechneZeichnung();

					// fuer alle diese Faelle:
					E.repaintKomplettSPEZIAL = true;

					// Loading false marks the end of the startup chain, so the mode is cleared and
					// no further startup tick follows.
					if (Demo_J.hochfahren_mit_Loading == false) {
						Demo_J.modusZeitgeber_BeimHochfahren = 0;

						if (Demo_J.passcodeeingabeAktiv
								&& Demo_J.phase == 3)
							Demo_J.passcodeeingabeAktiv = false;

					}

					Demo_J.ggfs_AnzeigeSieger_setzen ( ) ;
					Demo_J.zentriereSpielfeldEtc ( ) ;
				}

				// Reached after every branch, and also when none applied.
				Sch.fuehrePaintDurch ( ) ;

			}
		}

		catch (Ausnahme ausnahme) {

			Anzeige.fehlerbehandlung_Ausnahme(ausnahme);
		}
	}

	@Override
	public void run() {
		run_Zeitgeber();
	}

	static void init_0() {
	}

}
