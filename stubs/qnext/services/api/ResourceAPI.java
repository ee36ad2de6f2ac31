/* Stand-in for the messenger host (not part of the plug-in): loads a plug-in's resources. */
package qnext.services.api;

import java.io.FileNotFoundException;
import java.net.URL;

import javax.swing.ImageIcon;

public class ResourceAPI {
    /** The image beside the class. */
    public static ImageIcon getImageIcon(Class<?> owner, String name) throws FileNotFoundException {
        URL url = owner.getResource(name);
        if (url == null)
            throw new FileNotFoundException(name);
        return new ImageIcon(url);
    }
}
