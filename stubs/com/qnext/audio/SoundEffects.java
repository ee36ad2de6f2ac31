/* Stand-in for the messenger host (not part of the plug-in): sound effects; it plays none and writes each key to
 * standard error instead. */
package com.qnext.audio;

public class SoundEffects {
    public static void play(String key) {
        System.err.println("sound: " + key);
    }
}
