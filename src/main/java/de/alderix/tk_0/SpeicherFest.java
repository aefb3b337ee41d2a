/*
 * Implements Speicher on java.io files, caching one File per mode (0 to 13) and appendix index (0
 * to 2). Reader, writer and current file are shared fields, so oeffne must come before getNoteStr
 * or putNoteStr, and each of those closes what oeffne opened. A failed open for reading returns
 * false, while for writing it throws Ausnahme.
 */
package de.alderix.tk_0;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class SpeicherFest extends Speicher {
  private final static String cn="SpeicherFest";
  static Programm p;
  File[] [] files=new File[14][3];
  File file=null;
  FileWriter fileWriter=null;
  FileReader fileReader=null;

  @Override
  String directory(int modusDatei) {
    return "";
  }

  @Override
  boolean oeffne(byte modusDatei, char appendix, boolean fuerSchreiben,
                   boolean anhaengen, boolean gleichWiederSchliessen) throws Ausnahme {
    boolean ret=true;
    int nrAppendix=Sp.ermittleNrAppendix(appendix);
    // Mode 11 is rebuilt on every call under the external files directory, and mode 2 is also
    // rebuilt each time. Other modes keep the File built at first use, prefixed with
    // Anzeige.directory_Android.
    if (modusDatei==11) {
      files[modusDatei] [nrAppendix]=null;
    }
    if (files[modusDatei] [nrAppendix]==null
        || modusDatei==2
        ){
      String str=Sp.ermittleName(modusDatei,appendix);
      if (modusDatei==11) {
        files[modusDatei] [nrAppendix]=new File(
            Anzeige.start.externesVerzeichnis(),str);
      } else {
        if (modusDatei!=11) {
          str=Anzeige.directory_Android+str;
        }
        files[modusDatei] [nrAppendix]=new File(str);
      }
    }
    try {
      file=files[modusDatei] [nrAppendix];
      if (!fuerSchreiben) {
        fileReader=new FileReader(file) ;
      } else {
        fileWriter=new FileWriter(file,anhaengen);
        if (gleichWiederSchliessen) schliesse(true, false);
      }
    } catch (Exception e ) {
      if (fuerSchreiben) throw new Ausnahme(cn,"vermutlich fehlt Ordner \"spiel\"",(byte) 2);
      ret=false;
    }
    return ret;
  }

  @Override
  boolean ggfsLoescheDannErzeuge(byte modusDatei, char appendix) throws Ausnahme {
    // Only deletes the named file from the app's private storage, and always returns true.
    String str=p.nameDateiKomplett(modusDatei,appendix,true);
    Anzeige.start.deleteFile_SM(str);
    return true;
  }

  /////////////////////////////////////////

  private void schliesse(boolean nachSchreiben, boolean flushe) throws Ausnahme {
    try {
    if (!nachSchreiben) { if (fileReader!=null ) fileReader.close(); }
    else { if (fileWriter!=null ) {
                      if (flushe) fileWriter.flush();
                      fileWriter.close();}
         }
    file=null;
    } catch (Exception e) {
      throw new Ausnahme("SpeicherFest","schliesse",(byte) 2);
    }
  }

  @Override
  public void putNoteStr(String str, boolean flushe, boolean nichtSchliessen) throws Ausnahme {
    try {
      int i,iMax=p.meineLaenge(str);
      char c;
      // p.meinCharAt is 1-based, so i runs from 1 to the length; an empty string writes nothing,
      // but the writer is still closed below unless nichtSchliessen is set.
      for (i=1; i<=iMax; i++) {
        c=p.meinCharAt(str,i);
        fileWriter.write(c);
      }
    } catch (Exception e) {
      throw new Ausnahme(cn,"putNoteStr"+str,(byte) 2);
                              }
    finally {
      // The finally block closes even after a write error, flushing first if asked.
      if (!nichtSchliessen) {schliesse(true,flushe);} }

  }

  @Override
  public String getNoteStr() throws Ausnahme {
    StringBuffer sb=new StringBuffer();
    int i;
    try
    { //Lesefehler werden ignoriert, das bis dahin Gelesene wird geliefert
      for (i=0; (i=fileReader.read()) != -1 ;  sb.append((char)i) );
    } catch (Exception e)
    {

    } catch (Throwable e)
    {

    } finally  {
      schliesse(false,false);
    }
    return sb.toString();
  }

  static void init_0() {
  }

}
