/*
 * Paints an ImageIcon stretched over the whole panel, blended at a fixed opacity over whatever
 * lies behind it. The panel is non-opaque, so Swing paints the parent first and the picture shows
 * through it. setIcon swaps the image and refreshes the UI.
 */
package qnext.external.services.poker;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ACimages
    extends JPanel
{
    private float alpha = 0.9f;
    private Color background = Color.blue;
    private Image image = null;
    private ImageIcon icon = null;
    /**
     * The icon must be non-null, since its image is read at once. alpha reaches
     * AlphaComposite.getInstance only at paint time, which throws IllegalArgumentException outside
     * 0 to 1.
     */
    public ACimages(ImageIcon icon, float alpha)
    {
        this.icon=icon;
        image = this.icon.getImage();
        this.alpha = alpha;
        this.background = null;
        setOpaque(false);
    }
    public void setIcon(ImageIcon icon) {
        this.icon=icon;
        this.image=icon.getImage();
        updateUI();
    }
    public ImageIcon getIcon() {
        return icon;
    }
    @Override
    public void paint(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        Dimension size = getSize();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
        g2.setComposite(AlphaComposite.SrcOver);
        AlphaComposite alcom = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
        Rectangle2D.Float rec_float = new Rectangle2D.Float(0,0, size.width, size.height);
        if (background != null)
            g2.setColor(background);
        g2.setComposite(alcom);
        if (background != null)
            g2.fill(rec_float);
        // Passing width and height scales the image to the panel's current size on every paint.
        g2.drawImage(image,0,0, size.width, size.height,null);
    }
}
