/* Stand-in for the messenger host (not part of the plug-in): a session member's end of the connection. */
package qnext.services.api;

public interface BroadcastNode {
    /** Sends the text to the session's service. */
    void broadcast(String data);
}
