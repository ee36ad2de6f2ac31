/*
 * Client side of the poker service, built on the host's DefaultClient. It reports fixed identity
 * strings, a version and a 640 by 500 minimum size. On initialization it builds a PokerLayout from
 * the service data, then hands each incoming broadcast's text to that layout's frame layout and
 * tears the layout down on close.
 */
package qnext.external.services.poker;

import com.qnext.skin.InstanceMenuItem;
import com.qnext.skin.SkinFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import qnext.client.user.PeerServiceDescriptor;
import qnext.services.DefaultClient;
import qnext.services.api.BroadcastNode;

public class PokerClient
	extends
		DefaultClient
	implements
		ActionListener
{
	/**
	 * Stays null when initialization fails or gets no service.
	 */
	private PokerLayout layout = null;

	public PokerClient()
	{
		super();
	}

	public String getName()
	{
		return ("Poker Client");
	}

	public String getIdentification()
	{
		return ("PLPOKERCLNT");
	}

	public String getVersion()
	{
		return ("03.00.05.70");
	}

	public boolean requiresConnection()
	{
		return (true);
	}

	public boolean requiresComponent()
	{
		return (true);
	}

	public Dimension getMinimumSize()
	{
		return (new Dimension(640, 500));
	}

	public boolean supportsImpliedInvites()
	{
		return (true);
	}

	public boolean initializeClient(
			BroadcastNode node,
			JPanel panel,
			PeerServiceDescriptor service)
	{
		super.initializeClient(
				node,
				panel,
				service);

		// A null service, or any exception while building the layout, makes initialization report
		// false; the exception is printed first.
		if (service != null) {
			try {
				layout =
						new PokerLayout(
								api,
								(SkinFrame) api.skin.getFrame(2),
								panel,
								api.skin,
								node,
								service.getData());
			} catch (Exception exception) {
				exception.printStackTrace();
				return (false);
			}
		} else {
			return (false);
		}

		return (true);
	}

	public void closeClient()
	{
		// The exit runs before the superclass close. Listener removal, both timers, the profile
		// write and the dialogs follow afterwards.
		layout.frameLayout.playerExitZone();

		super.closeClient();

		layout.frameLayout.removeEventListener();

		layout.frameLayout.tickTimer.stop();
		layout.frameLayout.secondTimer.stop();

		layout.frameLayout.profile.write();

		layout.frameLayout.closeGameDialogs();

		// Remove the client layout from the frame
		api.skin.getUtility().removeChildTemplate(
				(SkinFrame) api.skin.getFrame(2),
				component);
	}

	public void actionPerformed(ActionEvent evt)
	{
		InstanceMenuItem item = (InstanceMenuItem) evt.getSource();

		// The source is cast to InstanceMenuItem, so any other source throws ClassCastException.
		// The item's ID is only logged to standard error.
		System.err.println("Menu item: " + api.skin.getSkin().skinMenu.getMenuItemID(item));
	}

	public boolean parseData(
			BroadcastNode node,
			Object object)
	{
		// Any object is converted with toString and accepted; true is returned whatever the frame
		// layout does with it.
		layout.frameLayout.messageParseData(object.toString());
		return (true);
	}

}
