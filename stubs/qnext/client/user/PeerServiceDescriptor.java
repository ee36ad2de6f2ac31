/* Stand-in for the messenger host (not part of the plug-in): the session as a client sees it: its data. */
package qnext.client.user;

public class PeerServiceDescriptor {
    private final String data;

    public PeerServiceDescriptor(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
