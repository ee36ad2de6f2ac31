/*
 * Holds a bank balance in cents, two open counts and two ElapsedTime values. It moves them between
 * the owning GameProfile's szLines, where each value is a line "Name,value,", and a "#"-joined
 * string. loadProperty reads the lines and creates any that are missing, and toLines writes them
 * back. calcPropertyDelta with add lets GameProfile.write merge one session's change into the
 * stored totals.
 */
package qnext.external.services.poker.com;

import java.util.StringTokenizer;

import qnext.external.services.poker.FrameLayout;

public class GameProperty
{
   private int 	bankCents = 0;
   private int		gameZoneOpenCount = 0;
   ElapsedTime	gameZoneTime = null;
   private int		pokerZoneOpenCount = 0;
   ElapsedTime	pokerZoneTime = null;
   
   private GameProfile profile;
   
  public GameProperty(GameProfile gameProfile)
  {
    profile=gameProfile;
    gameZoneTime = new ElapsedTime();
    pokerZoneTime = new ElapsedTime();
  }
  
  private int indexOfLine(String s)
  {
     // Matches by prefix and stops at the first null slot; none of the five names used is a prefix
     // of another.
     for (int i=0; i<GameProfile.FILE_MAX_LINE; i++)
     {
        if (profile.szLines[i] == null)
           break;
        if (profile.szLines[i].startsWith(s))
           return i;
     }
     return -1;
  }
  
  private String getOrCreateValue(String name, String szDefaultValue)
  {
     int index;
     String strValue = szDefaultValue;
     String strName = name;
     
     if ((index = indexOfLine(strName)) == -1)
     {
        // A missing name is appended as "name,default," in the first null slot, which keeps it
        // inside the range indexOfLine scans.
        for (int i=0; i<GameProfile.FILE_MAX_LINE; i++)
        {
           if (profile.szLines[i] != null)
              continue;    // this line is used, continue to find empty line.
           profile.szLines[i] = strName+",";
           profile.szLines[i] += strValue+",";
           profile.szLines[i] += GameProfile.LINE_END_SYMBOL;
           index = i;
           break;
         }
      }
      if (index == -1)
         return null;   // no free line left
      try
      {
         // The value is the second comma token, e.g. "BankCents,250,\n" gives "250"; a line with
         // no second token returns null.
         StringTokenizer stk = new StringTokenizer(profile.szLines[index], ",");
         stk.nextToken();
         return stk.nextToken();
      }
      catch (Exception ex)
      {
      }
      return null;
   }
   
  public int getBankCents()
  {
     return this.bankCents;
  }

  public void setBankCents(int bankCents)
  {
     this.bankCents = bankCents;
  }
  
  public void calcPropertyDelta(GameProperty savedProperty, GameProperty currentProperty)
  {
     // Open counts are set to 1 whatever their values, so each write adds one to each stored
     // count.
     this.gameZoneOpenCount = 1;
     this.bankCents = currentProperty.bankCents - savedProperty.bankCents;
     currentProperty.gameZoneTime.subtract(savedProperty.gameZoneTime);
     gameZoneTime.copyFrom(currentProperty.gameZoneTime);
     this.pokerZoneOpenCount = 1;
     currentProperty.pokerZoneTime.subtract(savedProperty.pokerZoneTime);
     pokerZoneTime.copyFrom(currentProperty.pokerZoneTime);
  }
  public void add(GameProperty deltaProperty)
  {
     // Adds onto values freshly loaded from the file, e.g. a stored 1100 plus a delta of 250 gives
     // 1350.
     this.bankCents += deltaProperty.bankCents;
     gameZoneTime.add(deltaProperty.gameZoneTime);
     this.gameZoneOpenCount += deltaProperty.gameZoneOpenCount;      
     this.pokerZoneOpenCount += deltaProperty.pokerZoneOpenCount;
     pokerZoneTime.add(deltaProperty.pokerZoneTime);
  }
    
  private boolean updateLine(String name, String szValue)
  {
     int index;
     if ((index = indexOfLine(name)) == -1)
        return false;
     profile.szLines[index] = name+",";
     profile.szLines[index] += szValue+",";
     profile.szLines[index] += GameProfile.LINE_END_SYMBOL;
     return true;
  }
  
  public void toLines()
  {
     // updateLine only replaces lines that exist and its false result is ignored, so a name
     // missing from szLines is not written.
     updateLine("BankCents", Integer.toString(this.bankCents));
     updateLine("GameZoneOpenCount", Integer.toString(this.gameZoneOpenCount));
     updateLine("GameZoneTime", this.gameZoneTime.toString());
     updateLine("PokerZoneOpenCount", Integer.toString(this.pokerZoneOpenCount));
     updateLine("PokerZoneTime", this.pokerZoneTime.toString());
  }

  public boolean loadProperty()
  {
     ElapsedTime et = new ElapsedTime();
     String szBankCents = getOrCreateValue("BankCents", Integer.toString(0));
     String szZoneOpenCount = getOrCreateValue("GameZoneOpenCount", "0");
     String szZoneTime = getOrCreateValue("GameZoneTime", et.toString());
     String szPokerOpenCount = getOrCreateValue("PokerZoneOpenCount", "0");
     String szPokerTime = getOrCreateValue("PokerZoneTime", et.toString());
     try
     {
        // A null from getOrCreateValue, when no slot was free, makes Integer.valueOf throw so the
        // method returns false, with fields parsed before it already changed.
        this.bankCents = Integer.valueOf(szBankCents).intValue();
        this.gameZoneOpenCount = Integer.valueOf(szZoneOpenCount).intValue();
        gameZoneTime.parse(szZoneTime);
        this.pokerZoneOpenCount = Integer.valueOf(szPokerOpenCount).intValue();
        pokerZoneTime.parse(szPokerTime);
     }
	  catch(Exception e)
	  {
		  return false;
	  }
     return true;
   }
   
   public String getZoneInfoStr( FrameLayout frameLayout, int nPermDebited )
   {
      String sText = "";
      sText += frameLayout.gamePoker.ind.IDS_POKER + " - " + pokerZoneTime.format() + " (" + Integer.toString(pokerZoneOpenCount) + ")\n";
      sText += frameLayout.gamePoker.ind.IDS_GAMES + " - " + gameZoneTime.format() + " (" + Integer.toString(gameZoneOpenCount) + ")\n";
      // The debit is taken off before dividing by 100., so 1250 cents with 50 debited prints $12.0
      // through Double.toString, not through Format.
      sText += frameLayout.gamePoker.ind.IDS_BANK + ": $" + Double.toString( (bankCents - nPermDebited)/100. );
      return sText;  
   }
   
   public void toData(String szData)
   {
      StringTokenizer stk = new StringTokenizer(szData, "#");
      try
      {     
         // Tokens are read in the order toString writes them; on a bad or missing token the error
         // goes to standard error and fields set before it keep their new values.
         bankCents = Integer.valueOf(stk.nextToken()).intValue();
         gameZoneOpenCount = Integer.valueOf(stk.nextToken()).intValue();
         gameZoneTime.parse(stk.nextToken());
         pokerZoneOpenCount = Integer.valueOf(stk.nextToken()).intValue();
         pokerZoneTime.parse(stk.nextToken());
      }
      catch(Exception ex)
      {
         System.err.println(ex.toString());         
      }
   }   
   
   @Override
   public final String toString()
   {
      String s = "";
      // Each value ends with "#", and StringTokenizer in toData skips the empty text after the
      // last one.
      s += Integer.toString(bankCents) + "#";
      s += Integer.toString(gameZoneOpenCount) + "#";
      s += gameZoneTime.toString() + "#";
      s += Integer.toString(pokerZoneOpenCount) + "#";
      s += pokerZoneTime.toString() + "#";
      
      return s;
   }
}
