/* Stand-in for the messenger host (not part of the plug-in): the source of a skin action. */
package com.qnext.skin;

public interface InstanceQuery {
}
