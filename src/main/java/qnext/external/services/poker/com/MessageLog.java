package qnext.external.services.poker.com;

/**
 * Fixed log of 50 slots; a cleared slot holds null and is skipped by firstEntryIndex.
 */
final class MessageLog
{
    private String [] entries;

    public MessageLog() { entries = new String [50]; }

    public final void clearEntry(int index)     { entries[index] = null; }
    public final String getEntry(int index)     { return entries[index]; }

    public final int firstEntryIndex()
    {
        for(int i = 0; i < 50; ++i)
            if(entries[i] != null)
                return i;

        // Returns -1 when every slot is empty.
        return -1;
    }

    public final void addEntry(String e)
    {
        // find the last occupied slot, scanning down from 49
        int i;
        // Appends after the highest occupied slot; an empty log puts the entry in slot 0, and an
        // occupied slot 49 is an error.
        for(i = 49; i >= 0; --i)
            if (entries[i] != null)
                break;

        if (i < 49) {
            if (i < 0)
                entries[0] = e;
            else
                entries[i+1] = e;
        } else
            System.err.println("Error Message count: ");
    }
}
