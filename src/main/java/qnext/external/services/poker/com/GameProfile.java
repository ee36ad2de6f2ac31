/*
 * Keeps the text of profile_services.dat, found under the given path prefix, as up to 100
 * newline-terminated lines in szLines. Three GameProperty objects read and rewrite these lines.
 * The constructor loads the file, then saved, current and delta each parse the same lines. Callers
 * change current, and write adds the change since load onto the file's latest contents before
 * saving.
 */
package qnext.external.services.poker.com;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

public class GameProfile
{
   public static final String LINE_END_SYMBOL = "\n";
   public static final int FILE_MAX_LINE = 100;

   public String[] szLines;
   private GameProperty savedProperty = null;
   GameProperty currentProperty = null;
   private GameProperty deltaProperty = null;
   private String dataPath = null;
   
   // Constructor
   public GameProfile(String path)
   {
      this.dataPath = path;
      this.szLines = new String[FILE_MAX_LINE];
      int i;
      for (i=0; i<FILE_MAX_LINE; i++)
      {
         szLines[i] = null;
      }
      this.savedProperty = new GameProperty(this);
      this.currentProperty = new GameProperty(this);
      this.deltaProperty = new GameProperty(this);
      // Must run before the loadProperty calls, which look names up in szLines and append default
      // lines for any that are missing.
      readFile();
      savedProperty.loadProperty();
      currentProperty.loadProperty();
      deltaProperty.loadProperty();
   }
   
   private boolean readFile()
   {
      try
      {
         byte szBuf[] = new byte[1000];
         int nBufRead;
      
         FileInputStream in = new FileInputStream(this.dataPath+"profile_services.dat");
      
         nBufRead = in.read(szBuf);
         in.close();
         if (nBufRead < 0)
            return false;
         String s = new String(szBuf);
         // Only one read of at most 1000 bytes is made, and the substring drops the last byte
         // read; slots past the lines found keep their earlier contents.
         s = s.substring(0, nBufRead-1);
         int i = 0;
         StringTokenizer stk = new StringTokenizer(s, LINE_END_SYMBOL);
         while (stk.hasMoreTokens())
         {
            String s2 = stk.nextToken();
            if (s2.length() == 0) 
               continue;  // ignore empty line
            this.szLines[i] = s2 + LINE_END_SYMBOL;
            i++;
         }
      }
      catch(Exception ex)
      {
         return false;
      }
      return true;
   }
   
   public boolean write()
   {
      // Order matters: the delta is taken before readFile replaces szLines, and saved is then
      // reloaded so the delta lands on the file's latest values, e.g. file 1100, saved 1000 and
      // current 1250 cents give 1350.
      this.deltaProperty.calcPropertyDelta(savedProperty, currentProperty);
      readFile();
      this.savedProperty.loadProperty();
      this.savedProperty.add(this.deltaProperty);
      this.savedProperty.toLines();
      try
      {
         FileOutputStream fout = new FileOutputStream(this.dataPath+"profile_services.dat");
      
         int i;
         for (i=0; i<FILE_MAX_LINE; i++)
         {
            if (szLines[i] == null)
               break;
            fout.write(szLines[i].getBytes());
         }
         fout.close();
      }
      catch(Exception ex)
      {
         return false;
      }
      return true;
   }
} // class
