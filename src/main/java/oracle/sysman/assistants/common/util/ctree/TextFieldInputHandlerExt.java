package oracle.sysman.assistants.common.util.ctree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Class to handle various stages of cell editing for table components.
 * This class adds the following functionality to Bali's <CODE>TextFieldInputHandler</CODE>:
 * <UL>
 * <LI> support painters wrapped into paint context wrappers
 * <LI> support indicating enabled state, which turns on/off text field editing
 * <LI> on mouse press copies the display data to model. This enables the editing tooltip to pick up the data from model.
 * This field must be installed in the model's grid model.
 * </UL>
 * 
 * @see oracle.sysman.assistants.common.util.ctree.PaintContextWrapper
 *
 */

public class TextFieldInputHandlerExt extends TextFieldInputHandler implements Painter
{  
	  
   /**
     * Constructs a new <CODE>TextFieldInputHandlerExt</CODE>
	 *
     * @param painter       painter to delegate paint to.
     */

	public TextFieldInputHandlerExt(Painter painter)
	{
	   // All sizing, flag and paint calls are delegated to this painter, so it must be set.
	   m_painter = painter; 
	}
	
   /**
    * Reimplemented to handle the mouse-pressed action for this table component.
    *
    * @see oracle.bali.ewt.grid.GridInputHandler#mousePressed
    */
	public void mousePressed(MouseEvent event,
			Grid grid,
			int column,
			int row)
	{
		// A press on a cell holding a disabled CompFieldObject is ignored entirely, so editing
		// never starts there.
		if (displayEnabled(grid, column, row)) {

			Object data = CompTreeUtils.getDataFromHGrid(grid, column, row);

			if (data != null) {

				// Data that is not a CompFieldObject must be a String, or the cast fails.
				String dataStr;
				if (data instanceof CompFieldObject) {
					dataStr = ((CompFieldObject) data).toString();
				} else {
					dataStr = (String) data;
				}

				// copy display data into model - needed by CompFieldCellEditor
				grid.getModel().setData(column, row, dataStr);
			}

			super.mousePressed(event, grid, column, row);

		}
	}
	
	/**
	 * Reimplemented to handle the key typed action for this tree table component.
	 *
	 * @see oracle.bali.ewt.grid.GridInputHandler#keyTyped
	 */
	public void keyTyped(KeyEvent event,
			Grid grid,
			int column,
			int row) 
	{
		// Same gate as mousePressed: typing into a disabled field is ignored.
		if (displayEnabled(grid, column, row)) {
			super.keyTyped(event, grid, column, row);
		}
	}
	
	// from Painter
	//
	/**
	 * Paints this input handler. 
	 * <ul> <li> Disabled text field is displayed based on paint state enabled status. 
	 *      <li> Paint bounds state is set to the location of text field so tooltips can be properly 
	 *      positioned.
	 * </ul>   
	 *
	 * @param context  A paint context
	 * @param g        The graphics object to paint to
	 * @param x        The x location at which to paint
	 * @param y        The y location at which to paint
	 * @param w        The width of the paint area
	 * @param h        The height of the paint area
	 * @see oracle.bali.ewt.painter.Painter#paint
	*/
	public void paint(PaintContext context,
			Graphics g,
			int x,
			int y,
			int w,
			int h)
	{
		// A fresh wrapper is made per paint call, so one cell's disabled flag never carries over
		// to the next.
		PaintContextWrapper pContext = new PaintContextWrapper(context);
		pContext.setDisabled(!displayEnabled(context));
		m_painter.paint(pContext, g, x, y, w, h);     


		// set painter bounds whenever painting is done
		Dimension mainSize = m_painter.getPreferredSize(context);
		PaintBounds pData = getPaintBounds(context);
		pData.x = mainSize.width;
		pData.width = x+mainSize.width;
	}

	// from Painter
	//
	public boolean isTransparent(PaintContext context)
	{
		// Reports transparent regardless of what the delegate says.
		return true;
	}    

	
	protected boolean displayEnabled(Grid grid, int column, int row)
	{
		Object data = CompTreeUtils.getDataFromHGrid(grid, column, row);
		return displayEnabled(data);
	}
	
	protected boolean displayEnabled(PaintContext context)
	{
		Object data = context.getPaintData(null);
		return displayEnabled(data);
	}
	
	/**
	 * Only a CompFieldObject can disable a cell. Any other data, including null, counts as
	 * enabled.
	 */
	protected boolean displayEnabled(Object data)
	{
		if (data instanceof CompFieldObject) {

			if (!((CompFieldObject) data).isFieldEnabled())
				return false;
		}
		
		return true;
	}

	// from Painter
	//
    public int       getInvalidateFlags(PaintContext context) 
    {
    	return m_painter.getInvalidateFlags(context);
    }
    
    public int getRepaintFlags(PaintContext context)
    {
    	return m_painter.getRepaintFlags(context);
    }
 
    public Painter getPainterAt(PaintContext context, 
                                int                  availableWidth, 
                                int                  availableHeight, 
                                int                  x, 
                                int                  y,
                                Painter              proxyPainter) 
    {
    	// The hit area is the whole available rectangle, half-open: x from 0 up to availableWidth
    	// - 1. A hit returns this handler, not the delegate.
    	if ((x >= 0) && (y >= 0) && (x < availableWidth) && (y < availableHeight)) {
    		return this;
    	} 
    	                    
    	return null;
    }

    public boolean contains(PaintContext context, 
                            int                  availableWidth, 
                            int                  availableHeight, 
                            int                  x, 
                            int                  y) {
    	// Defined through getPainterAt so both hit tests always agree.
    	return (getPainterAt(context, availableWidth, availableHeight, x, y, null) != null);
    }
    
    public Dimension getMinimumSize(PaintContext context) 
    {
    	return m_painter.getMinimumSize(context);
    }
    public Dimension getMaximumSize(PaintContext context) 
    {
    	return m_painter.getMaximumSize(context);
    }
    public Dimension getPreferredSize(PaintContext context) 
    {
    	return m_painter.getPreferredSize(context);
    }
    public Dimension getSize(PaintContext context, 
                             int                  availableWidth, 
                             int                  availableHeight) 
    {
    	// Clamps the preferred size to the available area in each dimension. For example,
    	// preferred 120x20 in a 100x30 area gives 100x20.
    	Dimension size = getPreferredSize(context);
    	if (size.width > availableWidth)
    		size.width = availableWidth;
    	if (size.height > availableHeight)
    		size.height = availableHeight;

    	return size;
    }

    /**
     * Private class which is used to store the location of the text field.
     */
    private class PaintBounds extends Rectangle
    {
      
		private static final long serialVersionUID = 1287631980196265915L;
		public Painter painter;

      public PaintBounds(Painter p, int xCoord, int paintWidth)
      {
    	 painter = p;
    	 this.x = xCoord;
    	 this.width = paintWidth;
      }
      
    }

    protected PaintBounds getPaintBounds(Grid grid, int column, int row)
    {
		Object data = CompTreeUtils.getDataFromHGrid(grid, column, row);
		return getPaintBounds(data);
    }

    protected PaintBounds getPaintBounds(PaintContext context)
    {
		Object data = context.getPaintData(null);
		return getPaintBounds(data);
    }

    /**
     * Ignores data. Each call builds a new object with x 800 and width 0.
     */
    protected PaintBounds getPaintBounds(Object data)
    {
    	return (new PaintBounds(this, 800, 0));
    }

    
    protected Grid m_grid;
    protected Painter m_painter;
}
