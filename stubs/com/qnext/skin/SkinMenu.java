/* Stand-in for the messenger host (not part of the plug-in): builds popup menus from menu item templates. */
package com.qnext.skin;

import java.awt.event.ActionListener;

public class SkinMenu {
    private final Skin skin;

    SkinMenu(Skin skin) {
        this.skin = skin;
    }

    /** Empties the popup so that it can be filled anew. */
    public void initializePopup(SkinPopupMenu popup) {
        popup.removeAll();
    }

    /** Adds a check-box item whose text, and action command, is the template's text. */
    public InstanceMenuItem constructMenuItem(String templateId, Object icon, ActionListener handler, SkinPopupMenu popup, int flags) {
        String text = skin.findStringTableEntry(skin.findTemplate(templateId).attr("text"));
        InstanceMenuItem item = new InstanceMenuItem(text);
        item.setName(templateId);
        item.setActionCommand(text);
        item.addActionListener(handler);
        popup.add(item);
        return item;
    }

    public void addSeparator(SkinPopupMenu popup) {
        popup.addSeparator();
    }

    public String getMenuItemID(InstanceMenuItem item) {
        return item.getName();
    }
}
