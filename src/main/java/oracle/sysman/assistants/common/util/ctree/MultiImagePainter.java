package oracle.sysman.assistants.common.util.ctree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Class to paint multiple images. Painter returned by this class supports several image states and paints the appropriate image based on currently 
 * set data. It should be used by painters installed on grid, so they can return different representations of the image (painter)
 * based on data returned by <CODE>PaintContext.getPaintData()</CODE>
 *
 */

public class MultiImagePainter extends AbstractPainter
{
   /**
     * Constructs a new <CODE>MultiImagePainter</CODE>.
     * This constructor may be useful when subclassing this class to provide
	 * specific implementation for <CODE>getImgIndex</CODE> method.
     */
	public MultiImagePainter()
	{
		super();
		
        // Starting with an empty array keeps the field non-null. getImgIndex still returns 0 for
        // it, so painters must be supplied before any size, paint or hit-test call.
        m_imgSetPainter = new ImageSetPainter[0];

	}
	
    /**
     * Constructs a new <CODE>MultiImagePainter</CODE> with a specified array of images.
	 * Images are used by <CODE>getImgIndex</CODE> method.
     *
     * @param    images    An image array which represents the multiple images
     *                     to paint
     */
	public MultiImagePainter(Image[] images)
	{
		super();
		setImages(images);
	}

    /**
     * Sets the array of images 
     *
     * @param    images    An image array which represents the multiple images
     *                     to paint
     */
	public void setImages(Image[] images)
	{
		// A null array is treated the same as an empty one.
		int numImages = (images == null ? 0 : images.length);
		m_imgSetPainter = new ImageSetPainter[numImages]; 

		for (int i = 0; i < numImages; i++)
		{
			// A null image still gets a painter, built on a null image set, so every index in the
			// array is filled.
			ImageSet imageSet = (images[i] == null ? null: new SynthesizingImageSet(images[i], 1));
			m_imgSetPainter[i] = new ImageSetPainter(imageSet); 
		}
     }       

	/**
	 * Picks the painter for the current cell from the paint data. Null data, or an index outside
	 * the array, falls back to 0: with three images, data 5 paints image 0. Any non-null data must
	 * be an Integer or the cast fails.
	 */
	protected int getImgIndex(PaintContext context)
	{
		Object data = getData(context);
		if (data == null)
			return 0;

		int index = ((Integer) data).intValue();

		if ((index < 0) || (index >= m_imgSetPainter.length))
			return 0;

		return index;
	}
	
	
    // from Painter
    //
    public Dimension getSize(PaintContext context,
                                 int                  availableWidth,
                                 int                  availableHeight)
    {
		// Every Painter method below resolves the index again on each call, so size, paint and hit
		// testing all agree for the same data.
		int index = getImgIndex(context);
    	return m_imgSetPainter[index].getSize(context, availableWidth, availableHeight);
    }

   /**
     * Returns the minimum size for the image .
     *
     * @param    context     A PaintContext object
     * @return               the minimum <CODE>Dimension</CODE> needed to paint this painter
     */
    public Dimension getMinimumSize(PaintContext context)
    {
		int index = getImgIndex(context);
    	return m_imgSetPainter[index].getMinimumSize(context);
    }

    
   /**
     * Paints the image based on current state.
     *
     * @param    context   A PaintContext object
     * @param    g         A Graphics object
     * @param    x         X coordinate in g at which to paint
     * @param    y         Y coordinate in g at which to paint
     * @param    width     Preferred width within which to paint
     * @param    height    Preferred height within which to paint
     */
    public void  paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
		int index = getImgIndex(context);
		m_imgSetPainter[index].paint(context, g, x, y, width, height);
    }


    // from Painter
    //
    public boolean isTransparent(PaintContext context)
    {
		int index = getImgIndex(context);
		return m_imgSetPainter[index].isTransparent(context);
    }

    /**
     * Returns the repaint flags of the painter for the current image.
     *
     * @param    context   A PaintContext object
     */
    public int   getRepaintFlags(PaintContext context)
    {
		int index = getImgIndex(context);
		return m_imgSetPainter[index].getRepaintFlags(context);
    }

    public Painter getPainterAt(PaintContext context, 
                                    int                  availableWidth, 
                                    int                  availableHeight, 
                                    int                  x, 
                                    int                  y,
                                    Painter              proxyPainter)
	{
		int index = getImgIndex(context);
		return m_imgSetPainter[index].getPainterAt(context, availableWidth, availableHeight, x, y, proxyPainter);
	}
	

	protected ImageSetPainter[] m_imgSetPainter;
}
