/* Stand-in for the messenger host (not part of the plug-in): loads language files (lang/<name>.properties). */
package com.qnext.skin;

public class SkinRegistry {
    private final Skin skin;

    public SkinRegistry(Skin skin) {
        this.skin = skin;
    }

    public void loadLanguage(String name) {
        skin.loadStrings(SkinRegistry.class.getClassLoader(), "lang/" + name + ".properties");
    }
}
