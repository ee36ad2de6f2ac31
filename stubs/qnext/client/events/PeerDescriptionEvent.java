/* Stand-in for the messenger host (not part of the plug-in): a peer's description changed. */
package qnext.client.events;

public class PeerDescriptionEvent extends PeerEvent {
    public PeerDescriptionEvent(int uid) {
        super(uid);
    }
}
