/* Stand-in for the messenger host (not part of the plug-in): a peer came or went. */
package qnext.client.events;

public class FriendEvent extends PeerEvent {
    public FriendEvent(int uid) {
        super(uid);
    }
}
