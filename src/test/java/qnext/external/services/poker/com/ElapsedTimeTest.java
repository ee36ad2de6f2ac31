/*
 * Checks the "h&m&s" string form of ElapsedTime and getCountLeft, which gives how many seconds the
 * receiver exceeds its argument, floored at zero. It also checks that subtract borrows across the
 * fields.
 */
package qnext.external.services.poker.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElapsedTimeTest {
    private static ElapsedTime time(String s) {
        ElapsedTime t = new ElapsedTime();
        t.parse(s);
        return t;
    }

    @Test
    public void countLeftIsSecondsOfTheLimitNeverBelowZeroAndTimesSurviveTheirString() {
        ElapsedTime limit = time("0&10&0");
        // 10 minutes against a zero time is 600 seconds.
        assertEquals(600, limit.getCountLeft(new ElapsedTime()));
        // 600 − (9·60 + 30 = 570) = 30.
        assertEquals(30, limit.getCountLeft(time("0&9&30")));
        assertEquals(0, limit.getCountLeft(time("0&10&0")));
        // 3605 seconds exceeds the 600-second limit, so the result is 0 rather than negative.
        assertEquals(0, limit.getCountLeft(time("1&0&5")));
        assertEquals(3600 + 2 * 60 + 3 - 61, time("1&2&3").getCountLeft(time("0&1&1")));
        assertEquals("12&5&9", time("12&5&9").toString());
        assertEquals("0&0&0", new ElapsedTime().toString());
        ElapsedTime hour = time("1&0&0");
        // 3600 − 1 = 3599 seconds, which borrows down to 0&59&59.
        hour.subtract(time("0&0&1"));
        assertEquals("0&59&59", hour.toString());
    }
}
