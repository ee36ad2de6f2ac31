/* Stand-in for the messenger host (not part of the plug-in): a peer known to this client. */
package qnext.services.api;

public class PeerNode {
    private final String statusMessage;

    PeerNode(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
