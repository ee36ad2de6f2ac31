/*
 * Cuts one frame out of a skin image that holds several equal frames stacked from top to bottom,
 * and returns it as a new icon built through the skin utility.
 */
package qnext.external.services.poker.com;

import com.qnext.skin.InstanceImage;
import com.qnext.skin.SkinUtility;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import javax.swing.Icon;
import javax.swing.ImageIcon;

final class ImageCropper {
    /** Default constructor.
    */
    public ImageCropper() {
        super();
    }

    //
    // Crops a fragment of icon image and returns it to a caller.
    //
    public static ImageIcon cropIcon( InstanceImage instanceImage, int offset, int frameCount ) {
        int imageHeight = instanceImage.getHeight();
        int imageWidth = instanceImage.getWidth();
        // Frame height uses integer division, so a 120-pixel image with frameCount 4 gives
        // 30-pixel frames, and offset 2 crops rows 60 to 89. Rows left over from uneven division
        // are never cropped. frameCount must be non-zero, and the source icon must be an ImageIcon
        // for the cast below.
        int frameHeight = imageHeight/frameCount;
        int y = frameHeight * offset;

        CropImageFilter imageFilter = new CropImageFilter( 0, y, imageWidth, frameHeight );

        Icon sourceIcon = instanceImage.getIcon();
        FilteredImageSource filteredImage = new FilteredImageSource( ((ImageIcon)sourceIcon).getImage().getSource(), imageFilter );
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image resultImage = toolkit.createImage( filteredImage );
        ImageIcon resultIcon = SkinUtility.createImageIcon( resultImage );
        return resultIcon;
    }
}
