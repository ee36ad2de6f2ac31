/* Stand-in for the messenger host (not part of the plug-in): something about a peer changed. */
package qnext.client.events;

public class PeerEvent {
    private final int uid;

    public PeerEvent(int uid) {
        this.uid = uid;
    }

    public int getUID() {
        return uid;
    }
}
