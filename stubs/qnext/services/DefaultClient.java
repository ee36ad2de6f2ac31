/* Stand-in for the messenger host (not part of the plug-in): the base of a player's client. */
package qnext.services;

import java.awt.Component;

import javax.swing.JPanel;

import qnext.client.user.PeerServiceDescriptor;
import qnext.services.api.BroadcastNode;
import qnext.services.api.ClientAPI;

public class DefaultClient {
    protected ClientAPI api;
    protected Component component;

    public DefaultClient() {
    }

    /** Called by the host before initializeClient. */
    public void setAPI(ClientAPI api) {
        this.api = api;
    }

    protected boolean initializeClient(BroadcastNode node, JPanel panel, PeerServiceDescriptor service) {
        component = panel;
        return true;
    }

    protected void closeClient() {
    }
}
