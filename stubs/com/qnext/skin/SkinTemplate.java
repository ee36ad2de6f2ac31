/* Stand-in for the messenger host (not part of the plug-in): one element of a skin file (a frame, a component,
 * a menu item or a host template) and the component it builds. */
package com.qnext.skin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SkinTemplate {
    final String kind;
    final String id;
    final List<SkinTemplate> children = new ArrayList<>();
    private final Element element;
    private final String base;
    private final ClassLoader loader;

    SkinTemplate(Element element, String base, ClassLoader loader) {
        this.element = element;
        this.base = base;
        this.loader = loader;
        kind = element.getTagName();
        id = element.getAttribute("id");
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                children.add(new SkinTemplate((Element) n, base, loader));
    }

    String attr(String name) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? null : value;
    }

    int number(String name, int fallback) {
        String value = attr(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    Font font() {
        String font = attr("font");
        return font == null ? null : Font.decode(font);
    }

    ImageIcon icon() {
        URL url = loader.getResource(base + "/" + attr("src"));
        return url == null ? null : new ImageIcon(url);
    }

    /** Builds this component; one without a width or height takes its preferred size, and a panel
     * without bounds fills its parent (see TemplateLayout). */
    Component create(SkinFrame frame, Skin skin) {
        JComponent c;
        String text = skin.findStringTableEntry(attr("text"));
        switch (kind) {
            case "panel":
                c = new InstancePanel(frame, this, new FramePanel(), new Insets(0, 0, 0, 0));
                if (attr("width") == null)
                    c.putClientProperty(TemplateLayout.FILL, Boolean.TRUE);
                break;
            case "image":
                InstanceImage image = new InstanceImage();
                image.setIcon(icon());
                c = image;
                break;
            case "label":
                c = new InstanceLabel(text, this);
                break;
            case "combobox":
                c = new InstanceComboBox();
                break;
            case "textfield":
                c = new InstanceTextField();
                break;
            case "button":
                c = new InstanceButton(text);
                break;
            default:
                throw new IllegalArgumentException("unknown skin component " + kind);
        }
        Dimension size = c.getPreferredSize();
        c.setBounds(number("x", 0), number("y", 0), number("width", size.width), number("height", size.height));
        c.setVisible(!"false".equals(attr("visible")));
        return c;
    }
}
