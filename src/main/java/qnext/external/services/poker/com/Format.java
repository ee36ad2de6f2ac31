/*
 * Renders a double as a dollar string with at most two decimals, going through BigDecimal's plain
 * form so no exponent notation appears.
 */
package qnext.external.services.poker.com;

import java.math.BigDecimal;
import java.util.StringTokenizer;

public class Format
{
   public Format()
   {
   }

   public String doubleToDollars(double d)
   {
      String save;
      String s1;
      String s2;
         save = "";
         s2 = new BigDecimal(Double.toString(d)).toPlainString();
         if(s2.indexOf('.') < 0)
            s2 += ".0";
         StringTokenizer stokens = new StringTokenizer(s2,".");
         s1 = stokens.nextToken();
         s2 = stokens.nextToken();
         // Extra digits are cut, not rounded: 3.456 gives 3.45, 2.5 gives 2.50, and 4.0 gives 4.
         if(s2.length() > 1)
            save += s1 + "." + s2.charAt(0) + s2.charAt(1);
         else
         if(s2.compareTo("0") == 0)
            save += s1;
         else
            save += s1+"."+s2+"0";         
        
         return save;   
   }
}
