/*
 * Builds a skinned panel that holds one left-justified template label, with an empty border sized
 * from the shared content-help inset. The label starts blank. Its frame is realized against this
 * panel and the skin only after the label has been added.
 */
package qnext.external.services.poker;

import com.qnext.skin.FrameLabel;
import com.qnext.skin.FramePanel;
import com.qnext.skin.InstanceLabel;
import com.qnext.skin.InstancePanel;
import com.qnext.skin.SkinFrame;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import qnext.client.implement.PeerConfiguration;
import qnext.services.api.ClientAPI;

final class ContentHelpPanel extends InstancePanel
{
	InstanceLabel label;

	public ContentHelpPanel(ClientAPI api, SkinFrame frame)
	{
		super(frame, api.skin.getSkin().findTemplate("Default.Static"),
				new FramePanel(), new Insets(0, 0, 0, 0));
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(PeerConfiguration.CONTENT_HELP_INSET.top,
				PeerConfiguration.CONTENT_HELP_INSET.left,
				PeerConfiguration.CONTENT_HELP_INSET.bottom,
				PeerConfiguration.CONTENT_HELP_INSET.right));
		label = api.skin.
				getSkin().utility.createTemplateLabel();
		label.setText("");
		FrameLabel labelFrame = (FrameLabel) label.getFrameComponent();
		labelFrame.setJustification(SwingConstants.LEFT);
		labelFrame.getBounds().setAdjustZeroHeight(true);
		add(label);
		// Realizing runs after add, so the label already sits in this panel when its frame is tied
		// to it as parent.
		labelFrame.realizeParent(this, label);
		labelFrame.realizeComponent(api.skin.getSkin(), label,
				label.getComponentTemplate());
	}
}
