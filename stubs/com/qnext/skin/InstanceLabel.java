/* Stand-in for the messenger host (not part of the plug-in): a skin label. */
package com.qnext.skin;

import javax.swing.JLabel;

public class InstanceLabel extends JLabel {
    private final FrameLabel frameComponent = new FrameLabel();
    private final SkinTemplate template;

    InstanceLabel(String text, SkinTemplate template) {
        super(text);
        this.template = template;
        if (template != null && template.font() != null)
            setFont(template.font());
    }

    public FrameLabel getFrameComponent() {
        return frameComponent;
    }

    public SkinTemplate getComponentTemplate() {
        return template;
    }
}
