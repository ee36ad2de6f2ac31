/* Stand-in for the messenger host (not part of the plug-in): the base of a session's service. */
package qnext.services;

import qnext.services.api.ServerAPI;

public class DefaultServer {
    protected ServerAPI api;

    public DefaultServer() {
    }

    /** Called by the host before initializeService. */
    public void setAPI(ServerAPI api) {
        this.api = api;
    }

    protected boolean initializeService(String moduleType, String callback) {
        return api != null;
    }
}
