/* Stand-in for the messenger host (not part of the plug-in): runs tasks on the event dispatch thread. */
package com.qnext.utility;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class Toolbox {
    /** Runs the task on the event thread and returns when it has run. */
    public static void invokeAndWait(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
