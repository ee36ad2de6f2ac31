/*
 * Sets up one poker table inside a skin frame. It loads the poker skin extension if the frame type
 * is not yet known and adds a child template with a fresh frame id. It then starts a messaging
 * thread on the broadcast node, builds the FrameLayout with the service data, and runs the
 * room-creation task through Toolbox.invokeAndWait.
 */
package qnext.external.services.poker;

import com.qnext.skin.SkinFrame;
import com.qnext.skin.SkinParser;
import com.qnext.utility.Toolbox;

import javax.swing.JPanel;

import qnext.services.api.BroadcastNode;
import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;

public class PokerLayout {

	BroadcastNode node;

	/**
	 * Static counter shared by every layout, so the first gets frame id 100 and the second 101.
	 */
	private static int nextFrameId = 100;

	public FrameLayout frameLayout = null;

	JPanel panel = null;

	SkinFrame frame = null;

	int frameId = 0;

	boolean pending = true;

	public PokerLayout(ClientAPI api, SkinFrame frame, JPanel panel,
			SkinAPI skin, BroadcastNode node, String sData) {
		this.panel = panel;
		this.frame = frame;
		this.node = node;
		SkinParser customParser = null;
		// The extension is loaded only when no "PLPOKERCLNT" frame exists yet. Otherwise
		// customParser stays null when it is handed to addLoader.
		if (!skin.getUtility().frameExists("PLPOKERCLNT")) {
			customParser = skin.loadSkinExtension(this,
					"qnext/external/services/poker/framePoker.xml",
					"qnext/external/services/poker");
			// A failed load ends the constructor early, with no frame id, messaging thread or
			// frameLayout set up.
			if (customParser == null)
				return;
		}
		frameId = nextFrameId++;

		skin.getUtility().addChildTemplate(this.frame, null, "PLPOKERCLNT",
				this.panel, frameId);
		this.frame.getSkinContentPane().addLoader("PLPOKERCLNT", customParser);

		MessageRunnble runnableMessaging = new MessageRunnble(node);
		runnableMessaging.start();

		frameLayout = new FrameLayout(api, skin, this.frame, frameId, sData,
				runnableMessaging);

		RoomCreationTask task = new RoomCreationTask(this);
		// Runs after frameLayout is assigned, because the task receives this layout.
		Toolbox.invokeAndWait(task);

	}

}
