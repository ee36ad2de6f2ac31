/* Stand-in for the messenger host (not part of the plug-in): told of peer events. */
package qnext.client.events;

public interface PeerEventListener {
    void updateEvent(PeerEvent event);
}
