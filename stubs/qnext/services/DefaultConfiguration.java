/* Stand-in for the messenger host (not part of the plug-in): the base of a service's configuration; data is the
 * session's parameter string that each client gets. */
package qnext.services;

import java.awt.Component;

import qnext.services.api.BaseAPI;

public class DefaultConfiguration {
    public String data = "";
    protected BaseAPI api;
    protected Component layoutComponent;

    public DefaultConfiguration() {
    }

    /** Called by the host before the configuration is used. */
    public void setAPI(BaseAPI api, Component layoutComponent) {
        this.api = api;
        this.layoutComponent = layoutComponent;
    }

    protected void closeConfiguration() {
    }
}
