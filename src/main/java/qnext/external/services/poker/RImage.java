/*
 * Skinned panel that paints a single image stretched to its full width and height at a fixed
 * opacity. setIcon swaps the image and asks the component to refresh.
 */
package qnext.external.services.poker;

import com.qnext.skin.FramePanel;
import com.qnext.skin.InstancePanel;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

import qnext.services.api.ClientAPI;

public class RImage
	extends
		InstancePanel
{

	/**
	 * Opacity for the composite, replaced by the constructor argument. AlphaComposite.getInstance
	 * throws IllegalArgumentException outside 0.0 to 1.0.
	 */
	private float alpha = 0.9f;

	private Image image = null;

	private ImageIcon icon = null;

	public RImage(ClientAPI api, SkinFrame frame,
			ImageIcon icon, float inAlpha)
	{
		super(frame, api.skin.getSkin().findTemplate("Default.Static"),
				new FramePanel(), new Insets(0, 0, 0, 0));

		// Only the image is kept here; the icon field stays null until setIcon. A null icon throws
		// NullPointerException.
		image = icon.getImage();
		alpha = inAlpha;

	}

	public void setIcon(ImageIcon inIcon)
	{
		icon = inIcon;
		image = icon.getImage();
		updateUI();
	}

	/**
	 * Overrides paint without calling the superclass, so only the image is drawn.
	 */
	public void paint(Graphics go)
	{
		Skin.prepareGraphics(go);
		
		Graphics2D g2 = (Graphics2D) go;
		Dimension size = getSize();

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);

		g2.setComposite(AlphaComposite.SrcOver);
		AlphaComposite alphaComposite = AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER, alpha);
		g2.setComposite(alphaComposite);

		// Drawn from the top-left to the current size, so the aspect ratio is not preserved.
		if (image != null)
			g2.drawImage(image, 0, 0, size.width, size.height, null);

	}
}
