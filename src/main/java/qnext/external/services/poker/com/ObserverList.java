package qnext.external.services.poker.com;

/**
 * Class ObserverList is used to maintain
 * observers list with unique UIDs.
 */

public class ObserverList {
	
	/**
	 * Contains observers nicknames
	 */
	private String[] names;
	/**
	 * Contains users identifiaction numbers
	 */
	private String[] uids;
	
	/**
	 * The default constructor provides uids and names arrays instantiation
	 *
	 */
	public ObserverList() {
		// Fixed capacity of 100. Once every slot is taken, add ignores new observers.
		this.names = new String[100];
		this.uids = new String[100];
	}
	
	/**
	 * Helper method reset all list of observers nicknames and observers IDs
	 *
	 */
	public void clear()
	{
	    for(int i = 0; i < 100; i++)
	    {
	        names[i] = null;
	        uids[i] = null;
	    }
	}

	/**
	 * Helper method will delete uid and its respective name from the uids and names arrays 
	 * If there is a hole in the arrays. that is, if uids[i] == null && uids[i + 1] != null, 
	 * then uids[i] = uids[i + 1] && uids[i + 1] = null - as do in names
	 *
	 */
	public void delete( String uid )
	{
	    for(int i = 0; i < 100; i++)
	    {
	        // Only the first match is removed. Add keeps UIDs unique, so there is at most one.
	        if(uids[i] != null && uids[i].compareTo(uid) == 0)
	        {
	            names[i] = null;
	            uids[i] = null;
	            break;
	        }
	    }
	    
	    // One forward pass closes the single hole, because each shift moves the null one slot
	    // right, where the next iteration meets it. For example, [a, null, c, d] becomes [a, c, d,
	    // null].
	    for(int i = 0; i < 99; i++)
	    {
	        if(uids[i] == null && uids[i + 1] != null)
	        {
	            names[i] = names[i + 1];
	            uids[i] = uids[i + 1];
	            names[i + 1] = null;
	            uids[i + 1] = null;
	        }
	    }
	}

	
	/**
	 * Returns the observer nickname stored at the given index.
	 * @return the nickname, or null if the slot is empty
	 */
	public String getName( int i )
	{
	    // i must be 0 to 99, or this throws ArrayIndexOutOfBoundsException.
	    return names[i];
	}

	/**
	 * Returns the observer identification number stored at the given index.
	 * @return the UID, or null if the slot is empty
	 */
	public String getUID( int i )
	{
	    return uids[i];
	}

	/**
	 * Helper method returns quantity of observers (size of list)
	 * @return integer value of the list of observers length.
	 */
	public int getSize()
	{
	    int i = 0;
	    for(int j = 0; j < 100; j++)
	        if(uids[j] != null)
	            i++;

	    // Because delete keeps entries packed from index 0, indices 0 to getSize()-1 are the
	    // filled slots.
	    return i;
	}
	
	/**
	 * Helper method add observer by identification number and nickname to the respective lists 
	 * Firstly pass through uids array (from start to end) to ensure this ID is unique - if ID somewhere found
	 * then it`s not unique and method returns. Secondly, if ID is unique information saves
	 * to the first free slot of the uids and names arrays
	 */
	public void add( String uid, String name )
	{
	    boolean bFound = false;
	    for(int i = 0; i < 100; i++)
	        if(uids[i] != null && uids[i].compareTo(uid) == 0)
	        {
	            bFound = true;
	            break;
	        }

	    // A duplicate UID is ignored, and the stored name is not updated.
	    if(bFound)
	        return;
	    for(int j = 0; j < 100; j++)
	        if(uids[j] == null)
	        {
	            uids[j] = uid;
	            names[j] = name;
	            return;
	        }

	}

}
