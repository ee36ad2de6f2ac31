/*
 * Server side of the poker service. It identifies itself, its client and its configuration by id
 * and version, and loads three icons from resources beside the class. Each non-blank string
 * message is relayed to every thread. Whenever a thread is added or removed, the active thread is
 * told its user name and id, and then every thread receives a leader notice.
 */
package qnext.external.services.poker;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import qnext.services.DefaultServer;
import qnext.services.api.BroadcastNode;
import qnext.services.api.ResourceAPI;

/**
 * This class defines the unique functionality required to be instantiated as a
 * service.
 */
public class PokerService extends DefaultServer
{
    private ImageIcon configurationIcon = null;
    private ImageIcon wizardIcon;
    private ImageIcon contactIcon;

    public PokerService()
    {
    	try {
    		// Load the configuration icon.
    		this.configurationIcon =
    				ResourceAPI.getImageIcon(getClass(), "service.png");
    		
    		// Load the wizard icon.
    		this.wizardIcon =
    				ResourceAPI.getImageIcon(getClass(), "wizard.png");

    		this.contactIcon =
    				ResourceAPI.getImageIcon(getClass(), "contact.png");
    	} catch (Exception exception) {
    		exception.printStackTrace();
    	}
    }
    
    public String getName() {
        return "Poker";
    }

    public String getIdentification() {
        return "PLPOKERSRV";
    }

    public String getVersion() {
        return "03.00.05.70";
    }

    public String getClientIdentification() {
        return "PLPOKERCLNT";
    }

    public String getClientVersion() {
        return "03.00.05.70";
    }

    public String getConfigurationIdentification() {
        return "PLPOKERCFG";
    }

    public String getConfigurationVersion() {
        return "03.00.05.70";
    }

	public Icon getConfigurationIcon()
	{
		return configurationIcon;
	}
	
	public Icon getWizardIcon()
	{
		return wizardIcon;
	}
	
	public Icon getContactIcon()
	{
		return contactIcon;
	}

    public boolean initializeService(String moduleType, String callback)
    {
        super.initializeService(moduleType, callback);
        return (true);
    }

    public void threadAdded(BroadcastNode node, int id)
    {
      // Send out the current managed state...
      broadcastLeaderState(node);
    }

    public void threadRemoved(BroadcastNode node, int id)
    {
      // Send out the current managed state...
      broadcastLeaderState(node);
    }

    public boolean parseData(BroadcastNode node, Object object)
    {
        // Only strings are handled; any other object is refused with false.
        if (!(object instanceof String)) {
            return (false);
        }

        String data = ((String)object).trim();
        // Input that is blank after trimming is accepted but not sent.
        if (data.length() == 0) {
            return (true);
        }

        // The trimmed text goes to every thread the api lists, in index order.
        for (int index = 0; index < api.threadCount(); index++) {
            int id = api.getThread(index);
			api.broadcast(data, id, 0);
        }

        return (true);
    }

    private void broadcastLeaderState(BroadcastNode node)
    {
      // Identify the active thread
      int leader = api.getActiveThreadID(node);
      // The leader is the node's active thread. Only it gets "MyNameUID_" plus user and id; for
      // example, user u on thread 5 gets "MyNameUID_u,5".
      String user = api.getUser(leader);

      // Send to current client
      api.broadcast("MyNameUID_" + user + "," + Integer.toString(leader), leader, 0);

      // Send to all clients
      for (int index = 0; index < api.threadCount(); index++) {
        int id = api.getThread(index);
        // The same bare "SetLeader_" goes to every thread, the leader included, carrying no id.
        api.broadcast("SetLeader_", id, 0);
      }

    }
}
