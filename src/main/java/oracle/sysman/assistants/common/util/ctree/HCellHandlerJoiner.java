package oracle.sysman.assistants.common.util.ctree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.hGrid.HDataObject;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.sysman.assistants.common.util.DependentsListener;

/**
 * Draws a main painter (such as the checkbox) on the left and a second painter to its right, HGAP
 * pixels apart. Input goes to the second handler through the proxy unless the main handler takes
 * it.
 */
public class HCellHandlerJoiner extends ProxyInputHandler implements Painter
{
  private static final int HGAP = 2;              // the H-Gap used between painters
  protected static  final boolean MAIN_PAINTER   = true;
  protected static  final boolean SECOND_PAINTER = false;

  protected Painter m_secondPainter;		// A drawn item 2
  protected Painter m_mainPainter;		// A drawn item 1
  protected CellInputHandler m_mainInput;
  protected Grid m_grid;
  protected DependentsListener m_caller;

//  ======================================================  METHODS

  public HCellHandlerJoiner(Painter mainP, CellInputHandler mainI,
                            Painter secondP, CellInputHandler secondI,
                            DependentsListener caller)
  {
    // Null main or second painters become NullPainter, and a null main handler becomes
    // NullInputHandler. secondI goes to the proxy unchanged.
    super(secondI);
    if (mainP == null)
      m_mainPainter = NullPainter.getPainter();
    else
      m_mainPainter = mainP;

    if (mainI == null)
      m_mainInput = NullInputHandler.getCellInputHandler();
    else
      m_mainInput = mainI;

    if (secondP == null)
      m_secondPainter = NullPainter.getPainter();
    else
      m_secondPainter = secondP;

    // The caller is told about every mouse press and typed key. This constructor leaves it null,
    // so no one is told.
    m_caller = caller;
  }

  /** Constructs an input handler that joins two painters together.
   */
  public HCellHandlerJoiner(Painter mainP, CellInputHandler mainI,
                            Painter secondP, CellInputHandler secondI)
  {
    super(secondI);
    if (mainP == null)
      m_mainPainter = NullPainter.getPainter();
    else
      m_mainPainter = mainP;

    if (mainI == null)
      m_mainInput = NullInputHandler.getCellInputHandler();
    else
      m_mainInput = mainI;

    if (secondP == null)
      m_secondPainter = NullPainter.getPainter();
    else
      m_secondPainter = secondP;
  }

  /** mousePressed
   *  check for incoming mouse click and send on only if it
      occured within the painted area of the second component.
   */
  public void mousePressed(MouseEvent evt, Grid grid, int col, int row)
  {
    // Check the displayEnabled status before this or any other handler.
    boolean isTwoCompMode = false;

    // The main handler sees the press only when the data's name is enabled. A press it claims by
    // position is kept from the second handler even if not consumed.
    if (displayEnabled(grid, col, row, MAIN_PAINTER))
    {
      // Main gets first crack at the event only if enabled
      if (!evt.isConsumed())
        isTwoCompMode = processMousePressed(evt, grid, col, row);
    }

    if (!evt.isConsumed() && !isTwoCompMode) {
      // pass the event to the secondary handler
      super.mousePressed(evt, grid, col, row);
    }

    // This runs whether or not either handler consumed the event.
    if (m_caller != null)
      m_caller.handleDependents(evt, grid, col, row);
  }

  /** keyTyped
  */
  public void keyTyped(KeyEvent evt, Grid grid, int col, int row)
  {
    // Check the displayEnabled status before this or any other handler.
    if (displayEnabled(grid, col, row, MAIN_PAINTER))
    {
      // Main gets first crack at the event only if enabled
      m_mainInput.keyTyped(evt, grid, col, row);
    }

    // Both handlers get the key unless the main one consumes it, as CheckInputHandler does for
    // space.
    if (!evt.isConsumed())
    {
      // pass the event to the secondary handler
      super.keyTyped(evt, grid, col, row);
    }

    if (m_caller != null)
      m_caller.handleDependents(evt, grid, col, row);
  }

  /** getEditControlBounds()
      @param grid
      @param col
      @param row
      @return
  */
  public Rectangle getEditControlBounds(Grid grid, int col, int row)
  {
    Rectangle bounds = super.getEditControlBounds(grid, col, row);

    // With no bounds from the proxy, the whole cell is used.
    if (bounds == null)
    {
      int rowHeight = grid.getRowHeight(row);
      int columnWidth = grid.getColumnWidth(col);
      bounds = new Rectangle(0, 0, columnWidth, rowHeight);
    }

    PaintBounds pData = getPaintBounds(grid, col, row);   // protected internal class
    // bounds currently covers the entire cell
    // fix the "size"
    int altWidth = grid.getColumnWidth(col) - pData.x;

    bounds.x =  pData.x;
    bounds.width = Math.min(pData.width, altWidth);
    return bounds;
  } // End of getEditControlBounds()

  /** startEdit()
   *  Unpack the HDataObject here
   *
   * @param grid
   * @param column
   * @param row
   * @param data
   *
   * @see oracle.bali.ewt.grid.ProxyInputHandler#startEdit(Grid, int, int, Object)
   */
  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // The wrapper is removed so the second handler's editor receives the user object.
    if (data instanceof HDataObject)
      data = ((HDataObject) data).getData();
    super.startEdit(grid, column, row, data);
  }



// -------------------------------------------------------------------------
// private/protected Methods
// -------------------------------------------------------------------------


  /** translateMouseEvent()
      Maps between the coordinates of the two internal handlers to the
      coordinates of the HCellHandlerJoiner
  */
  protected void translateMouseEvent(MouseEvent evt,
                                     Grid grid,
                                     int col, int row,
                                     boolean mapToWrapped)
  {
    int xOffset  = 0;
    PaintBounds pData = this.getPaintBounds(grid, col, row);

    // Mapping into the second handler moves x left by pData.x; mapping back moves it right. With
    // pData.x 400, a click at 410 becomes 10.
    if (mapToWrapped == true)
    {
      xOffset = -pData.x;
    }
    else
    {
      xOffset = pData.x;
    }
    evt.translatePoint(xOffset, 0);
  }

  /** getSize()
   *  This method returns the size of the internal painter
   *
   * @param context
   * @param inWidth
   * @param inHeight
   * @return  Dimension
   */
  public Dimension getSize(PaintContext context, int inWidth, int inHeight)
  {
    Dimension aVal = getPreferredSize(context);

    // Each dimension is capped separately at the space available.
    if (aVal.width > inWidth)
      aVal.width = inWidth;
    if (aVal.height > inHeight)
      aVal.height = inHeight;

    return aVal;
  }


  /**
     Returns the preferred size of this painter. These are the minimum
     dimensions required to display the painter's contents and don't
     include padding.

     @param context
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    Dimension p1 = m_mainPainter.getPreferredSize(context);
    Dimension p2 = m_secondPainter.getPreferredSize(context);
    // Widths add up plus HGAP, and the height is the taller of the two. For example, 16x16 and
    // 80x14 give 98x16.
    return(new Dimension(p1.width + p2.width + HGAP,
                         Math.max(p1.height, p2.height)));
  }

  /**
     Returns the minimum size of this painter.

     @param context
   */
  public Dimension getMinimumSize(PaintContext context){
    // Same rule as getPreferredSize, applied to the minimum sizes.
    Dimension p1 = m_secondPainter.getMinimumSize(context);
    Dimension p2 = m_mainPainter.getMinimumSize(context);

    return(new Dimension(p1.width + p2.width+HGAP,Math.max(p1.height,p2.height)));
  }

  /**
     Returns the maximum size of this painter.

     @param context
   */
  public Dimension getMaximumSize(PaintContext context){
    // Same rule as getPreferredSize, applied to the maximum sizes.
    Dimension p1 = m_secondPainter.getMaximumSize(context);
    Dimension p2 = m_mainPainter.getMaximumSize(context);

    return(new Dimension(p1.width + p2.width+HGAP,Math.max(p1.height,p2.height)));
  }

  /**
     Paints the component.

     @param context The paint context
     @param g       Graphics object to paint with
     @param x       Top left corner of the painter
     @param y       Top right corner of the painter
     @param width   Width of the painter
     @param height  Height of the painter
   */
  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    int mainX       = x;
    int mainY       = 0;
    int mainWid     = 0;
    int secondX     = 0;
    int secondWid   = 0;
    int secondCellY = 0;
    int mainWidth   = 0;
    int mainHeigh   = 0;

    Dimension p1 = null;

    // Each painter gets its own wrapper so the disabled state set for one does not carry into the
    // other.
    PaintContext childContext = new PaintContextWrapper(context);

    /* Make the child component inactive */
    ((PaintContextWrapper) childContext).setDisabled(!displayEnabled(context, MAIN_PAINTER));
    // Draw the main painter
    p1 = m_mainPainter.getPreferredSize(context);
    mainWid = p1.width;
    // The painter is centered vertically. For example, a row height of 20 and a painter height of
    // 16 give an offset of 2.
    mainY   = y + (height - p1.height)/2;
    mainWidth = p1.width;
    mainHeigh = p1.height;

    m_mainPainter.paint(childContext, g, mainX, mainY, mainWidth, mainHeigh);

    childContext = new PaintContextWrapper(context);
    /*  Code added for setting the tree component Icons disabled */
    ((PaintContextWrapper)childContext).setDisabled(!displayEnabled(context, SECOND_PAINTER));

    // Draw the second painter
    p1 = m_secondPainter.getPreferredSize(context);
    secondCellY = y + (height - p1.height)/2;
    // The second painter starts after the main width plus HGAP and takes all the remaining width.
    secondX = x + mainWid + HGAP;
    secondWid = width - mainWid - HGAP;

    m_secondPainter.paint(childContext, g, secondX, secondCellY, secondWid, p1.height);

    // reset the width to cover only the second painter
    PaintBounds pData = this.getPaintBounds(context);

    // Example: main width 16 gives x 18. With x 0, a second painter width of 60 and a cell width
    // of 200, the width is min(4 + 60 + 4, 182) = 68.
    pData.x = mainWidth + HGAP;
    int secondPRWidth = 4 + p1.width + 4; // 4 --> 4Margin; For the paintRect;
    int wantWid = secondPRWidth;
    int availWid = (width - pData.x);
    pData.width = x + (Math.min(wantWid, availWid));
  }

  /**
   * Returns true if this painter contains coordinate (x,y) given
   * this painter's size. This is used by the UI toolkit to determine
   * the appropriate cursor.
   * @param context The paint context
   * @param width The amount of space available for this painter
   * @param height
   * @param x The x coordinate to check
   * @param y The y coordinate to check
   */
  public boolean contains(PaintContext context, int width, int height, int x, int y)
  {
    // True for any point inside the given width and height.
    return( getPainterAt(context, width, height, x, y, null) != null);
  }

  /**
   * Returns the painter to handle any events that occur at coordinate (x,y)
   * in a parent painter. Returns this painter if (x,y) lies within the
   * given size, null otherwise.
   * @param context The paint context
   * @param width The amount of space available
   * @param height
   * @param x The x coordinate
   * @param y The y coordinate
   * @param basePainter The painter that was called to perform this operation
   */
  public Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter basePainter)
  {
    Painter painter = null;
    if( x>=0 && y >=0 && x<width && y<height)
    {
      // The joiner itself, never one of its two painters, is returned for any point inside the
      // area. basePainter is not used.
      return this;
    }
    return painter;
  }


  /**  isTransparent()
   * @param context
   * @return
   */
  public boolean isTransparent(PaintContext context)
  {
    return true;
  }


  /** getRepaintFlags()
      Repaint if our secondPainter indicates a repaint is needed
      @param context
      @return int
  */
  public int getRepaintFlags(PaintContext context)
  {
    // Only the second painter's flags count; the main painter's flags are not combined in.
    return
      (m_secondPainter.getRepaintFlags(context));
  }

  /** getInvalidateFlags()
   * @param context
   * @return
   */
  public int getInvalidateFlags(PaintContext context)
  {
    return 
        (m_secondPainter.getInvalidateFlags(context));
  }

  /** processMousePressed()
      @param evt
      @param grid
      @param col
      @param row
      @return
  */
  protected boolean processMousePressed(MouseEvent evt,
                                        Grid grid,
                                        int col, int row)
  {
    boolean twoComponentsMode = false;
    Object paintData = CompTreeUtils.getDataFromHGrid(grid, col, row);
    if (paintData != null)
    {
      int cellHeight = grid.getRowHeight(row);
      int columnWid = grid.getColumnWidth(col);
      PaintBounds pData = this.getPaintBounds(grid, col, row);

      // A press at or left of pData.x goes to the main handler, and the true result stops
      // mousePressed from forwarding it. Null cell data returns false.
      if (evt.getX() <= pData.x)
      {
        // Cursor is inside the first painter
        twoComponentsMode = true;
        m_mainInput.mousePressed(evt, grid, col, row);
      }
    }
    return twoComponentsMode;
  }


  /** displayEnabled(PaintContext,)
   * @param context
   * @param mainPainter
   * @return
   */
  protected boolean displayEnabled(PaintContext context, boolean mainPainter)
  {
      Object paintObject = context.getPaintData(null);
      return this.displayEnabled(paintObject, mainPainter);
  }

  /** displayEnabled(Grid,,)
   * @param grid
   * @param column
   * @param row
   * @param mainPainter
   * @return
   */
  protected boolean displayEnabled(Grid grid, int column, int row, boolean mainPainter)
  {
    Object paintObject = CompTreeUtils.getDataFromHGrid(grid, column, row);
    return this.displayEnabled(paintObject, mainPainter);
  }

  /** displayEnabled()
   *  protected method for displayEnabled that delegates off of Grid and TwoDModel-
   *    specific methods for obtaining data values
   *
   * @param object
   * @param mainPainter
   * @return
   *
   * @see HCellHandlerJoiner#displayEnabled(oracle.bali.ewt.painter.PaintContext, boolean)
   * @see HCellHandlerJoiner#displayEnabled(oracle.bali.ewt.grid.Grid, int, int, boolean)
   */
  protected boolean displayEnabled(Object object, boolean mainPainter)
 {
   boolean retValue = true;
   // Handling for disabled components as per their enabled flag.
   // Using the same flag for Names also, for now.

   if(object instanceof CompTreeObject)
   {
     if (((CompTreeObject) object).isNameEnabled() == false)
     {
       retValue = false;
     }
   } // End of if()

   return retValue;
 } //End of displayEnabled()

  /**
   * getPaintBounds()
   *
   * @param context
   * @return
   */
  protected PaintBounds getPaintBounds(PaintContext context)
  {
    Object paintObject = context.getPaintData(null);
    return getPaintBounds(paintObject);
  }

  /** getPaintBounds()
      Get the paint bounds for the Grid Cell.
      @param grid
      @param column
      @param row
      @return Painter Bounds
  */
  protected PaintBounds getPaintBounds(Grid grid, int column, int row)
  {
    PaintBounds retObject = null;

    Object paintObject = CompTreeUtils.getDataFromHGrid(grid, column, row);
    retObject = this.getPaintBounds(paintObject);

    return retObject;
  }

  /** getPaintBounds()
      @param object
      @return
  */
  protected PaintBounds getPaintBounds(Object object)
  {
    PaintBounds retObject = null;

    // A new PaintBounds with x 400 and width 0 is returned on every call, whatever the object.
    // Changes to one instance are not seen by later calls.
    retObject = new PaintBounds(this, 400, 0);

    return retObject;
  }

  // -------------------------------------------------------------------------
  // private classes
  // -------------------------------------------------------------------------
  private class PaintBounds extends Rectangle
  {
	private static final long serialVersionUID = 1287631980196265915L;
	/**
	 * Only x and width are used; y and height keep the Rectangle defaults.
	 */
	public Painter painter;
    // note this class subclasses java.awt.Rectangle. However, it ignores
    // the "y" and "height" variables and only deals with the "x" and "width".


    public PaintBounds(Painter p, int inXCoord, int inPaintWidth)
    {
      painter = p;
      x = inXCoord;
      width = inPaintWidth;
    } // End of constructor

  } // End of inner class PaintBounds

}
