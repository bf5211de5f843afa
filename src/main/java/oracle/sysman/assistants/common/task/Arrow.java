/*
 * Lightweight component that draws one image stretched over its whole area, but only after
 * showImage is called. It starts with a process image, and setImage swaps in a checkmark or a
 * skipped checkmark. Its minimum and preferred sizes are both 10 by 10.
 */
package oracle.sysman.assistants.common.task;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.ImageUtils;

class Arrow extends LWComponent
{

    private static final long serialVersionUID = 8996935350407561035L;

    private Image             m_image          = ImageUtils.getImageResource(this.getClass(),
                                                       "/oracle/sysman/assistants/common/task/images/processWind_ena.gif");

    /**
     * Starts false and nothing in this class resets it, so once shown the image stays visible.
     */
    private boolean           m_bShowImage     = false;

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.Component#getMinimumSize()
     */
    @Override
    public Dimension getMinimumSize()
    {
        return new Dimension(10, 10);
    }

    /**
     * Make the image visible
     */
    public void showImage()
    {
        m_bShowImage = true;
    }

    @Override
    public Dimension getPreferredSize()
    {
        return new Dimension(10, 10);
    }

    @Override
    public void paintInterior(Graphics g)
    {
        // Passing this as the observer lets the component repaint once the image finishes loading.
        if (m_bShowImage)
            g.drawImage(m_image, 0, 0, getSize().width, getSize().height, this);
    }

    /**
     * Set the image either checkmark or checkmark with an arrow skipping it.
     * 
     * @param skipped
     *            - true if task is skipped false otherwise
     */
    public void setImage(boolean skipped)
    {
        String imageSrc = "/oracle/sysman/assistants/common/task/images/checkmark.gif";
        if (skipped)
            imageSrc = "/oracle/sysman/assistants/common/task/images/checkskip.gif";
        // No repaint is requested here, so the new image appears on the next paint.
        m_image = ImageUtils.getImageResource(this.getClass(), imageSrc);
    }

    public Image getImage()
    {
        return m_image;
    }
}
