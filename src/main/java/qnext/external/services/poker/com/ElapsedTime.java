/*
 * Keeps a duration as separate hour, minute and second counters, with arithmetic, ordering and a
 * one-second tick. It has two text forms: an "&"-joined form that toString writes and parse reads
 * back, and a zero-padded display from format.
 */
package qnext.external.services.poker.com;

import java.util.StringTokenizer;

final class ElapsedTime
{
    private int seconds, minutes, hours;

    public ElapsedTime() { seconds = 0; minutes = 0; hours = 0; }

    public final void clear() { seconds = 0; minutes = 0; hours = 0; }

    public final void setInitial(int sec, int min, int hr)
    {
        seconds = sec; minutes = min; hours = hr;
    }

    public final void copyFrom(ElapsedTime other)
    {
        seconds = other.seconds;
        minutes = other.minutes;
        hours = other.hours;
    }

    /**
     * Adds field by field with one carry from seconds into minutes and one from minutes into
     * hours; for example 0:10:45 plus 0:05:30 gives seconds 75, which becomes 15 with a carried
     * minute, so the result is 0:16:15.
     */
    public final void add(ElapsedTime other)
    {
        seconds += other.seconds;
        if(seconds >= 60)
        {
            seconds -= 60;
            ++minutes;
        }

        minutes += other.minutes;
        if(minutes >= 60)
        {
            minutes -= 60;
            ++hours;
        }

        hours += other.hours;
    }

    /**
     * Borrows from the next field when seconds or minutes drop below zero; for example 1:00:10
     * minus 0:00:20 gives 0:59:50.
     */
    public final void subtract(ElapsedTime other)
    {
        hours -= other.hours;
        seconds -= other.seconds;
        if(seconds < 0)
        {
            seconds += 60;
            --minutes;
        }

        minutes -= other.minutes;
        if(minutes < 0)
        {
            minutes += 60;
            --hours;
        }
    }

    /**
     * Orders by hours, then minutes, then seconds, returning 1, -1 or 0.
     */
    public final int compareTo(ElapsedTime other)
    {
        if(hours > other.hours)
            return 1;
        else if(hours < other.hours)
            return -1;
        else if(minutes > other.minutes)
            return 1;
        else if(minutes < other.minutes)
            return -1;
        else if(seconds > other.seconds)
            return 1;
        else if(seconds < other.seconds)
            return -1;
        else
            return 0;
    }

    /**
     * Seconds left of this time once elapsed is taken off it; never below 0.
     */
    public final int getCountLeft(ElapsedTime elapsed)
    {
        // Works in total seconds; for example 0:02:00 less 0:00:45 is 120 minus 45, leaving 75.
        int left = (hours * 3600 + minutes * 60 + seconds) - (elapsed.hours * 3600 + elapsed.minutes * 60 + elapsed.seconds);
        return left > 0 ? left : 0;
    }

    public final void tick()
    {
        // Carries at exactly 60, so 0:59:59 ticks to 1:00:00.
        ++seconds;
        if(seconds == 60)
        {
            seconds = 0;
            ++minutes;
        }

        if(minutes == 60)
        {
            minutes = 0;
            ++hours;
        }
    }

    public final void parse(String string)
    {
        // Reads hours, minutes and seconds in that order, as toString writes them. On a missing or
        // non-numeric token the exception is printed, and any fields assigned before the failure
        // keep their new values.
        StringTokenizer tokenizer = new StringTokenizer(string, "&");

        try
        {
            hours = Integer.valueOf(tokenizer.nextToken()).intValue();
            minutes = Integer.valueOf(tokenizer.nextToken()).intValue();
            seconds = Integer.valueOf(tokenizer.nextToken()).intValue();
        }
        catch(Exception ex)
        {
            System.err.println(ex.toString());
        }
    }

    public final String toString()
    {
        return Integer.toString(hours) + "&" +
                Integer.toString(minutes) + "&" +
                Integer.toString(seconds);
    }

    public final String format()
    {
        // Pads each field below 10 with a leading zero, so 1:5:3 becomes "01:05:03".
        String s;
        if(hours > 9)
            s = Integer.toString(hours) + ":";
        else
            s = "0" + Integer.toString(hours) + ":";

        if(minutes > 9)
            s = s + Integer.toString(minutes) + ":";
        else
            s = s + "0" + Integer.toString(minutes) + ":";

        if(seconds > 9)
            s = s + Integer.toString(seconds);
        else
            s = s + "0" + Integer.toString(seconds);

        return s;
    }
}
