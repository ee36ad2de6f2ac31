/* Stand-in for the messenger host (not part of the plug-in): the skin: string table, templates and images,
 * read from skin files on the class path (the host's own in host.xml beside this file). */
package com.qnext.skin;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Skin {
    private static final Map<String, ImageIcon> images = new HashMap<>();

    public final SkinUtility utility = new SkinUtility(this);
    public final SkinMenu skinMenu = new SkinMenu(this);
    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, SkinTemplate> templates = new HashMap<>();

    public Skin() {
        loadFile(Skin.class.getClassLoader(), "com/qnext/skin/host.xml", "com/qnext/skin");
    }

    /** Returns the entry, or the id itself when the table has none (null for null). */
    public synchronized String findStringTableEntry(String id) {
        return strings.getOrDefault(id, id);
    }

    public synchronized SkinTemplate findTemplate(String id) {
        return templates.get(id);
    }

    public static synchronized ImageIcon findImage(String id) {
        return images.get(id);
    }

    public static void prepareGraphics(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /** Adds a properties file of strings; false when it is not on the class path. */
    public synchronized boolean loadStrings(ClassLoader loader, String resource) {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null)
                return false;
            Properties p = new Properties();
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String key : p.stringPropertyNames())
                strings.put(key, p.getProperty(key));
            return true;
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** Reads a skin file: its strings, frame and menu item templates and images. Null when the
     * file is not on the class path. */
    public synchronized SkinParser loadFile(ClassLoader loader, String resource, String base) {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null)
                return null;
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            SkinParser parser = new SkinParser(resource);
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element))
                    continue;
                SkinTemplate t = new SkinTemplate((Element) n, base, loader);
                if (t.kind.equals("strings")) {
                    loadStrings(loader, base + "/" + t.attr("file"));
                } else {
                    templates.put(t.id, t);
                    parser.templates.add(t);
                    if (t.kind.equals("image"))
                        synchronized (Skin.class) {
                            images.put(t.id, t.icon());
                        }
                }
            }
            return parser;
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }
}
