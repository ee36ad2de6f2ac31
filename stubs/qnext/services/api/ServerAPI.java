/* Stand-in for the messenger host (not part of the plug-in): what the host offers a session's service: the
 * session's threads (one a player) and sending to one of them. */
package qnext.services.api;

public interface ServerAPI {
    int threadCount();

    /** The id of the thread at that index. */
    int getThread(int index);

    /** Sends the text to the thread's client. */
    void broadcast(String data, int threadId, int flags);

    /** The id of the thread that the node stands for. */
    int getActiveThreadID(BroadcastNode node);

    String getUser(int threadId);
}
