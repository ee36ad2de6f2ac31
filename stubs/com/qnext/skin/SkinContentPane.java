/* Stand-in for the messenger host (not part of the plug-in): the named components of a skin window. */
package com.qnext.skin;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class SkinContentPane {
    final Map<String, Component> components = new HashMap<>();
    final Map<String, SkinParser> loaders = new HashMap<>();

    /** Returns the component of that name when it is of the expected class, else null. */
    public synchronized Component findComponent(String name, Class<?> expected) {
        Component c = components.get(name);
        return expected.isInstance(c) ? c : null;
    }

    /** Records the skin file that a frame template was loaded from. */
    public synchronized void addLoader(String frameId, SkinParser parser) {
        loaders.put(frameId, parser);
    }

    synchronized void register(String name, Component component) {
        components.put(name, component);
    }

    synchronized void unregister(Component component) {
        components.values().remove(component);
    }
}
