package oracle.sysman.assistants.common.util.ctree;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;

/**
 * Toggles the selected state of a CompTreeObject cell on a left mouse press or a typed space, then
 * updates the parent and direct children to match.
 */
public class CheckInputHandler extends CellInputHandler
{
	// ------------------------------------------------------- STATIC MEMBERS

	private static CheckInputHandler m_sInputHandler;

	private static final int SPACE = ' ';

	// --------------------------------------------------------------- METHODS

	/* (non-Javadoc)
	 * Used for checkbox handler for mouse handling.
	 */
	public void mousePressed(MouseEvent evt, Grid grid, int col, int row)
	{
    // Only respond to the left mouse button.
    if ((evt.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
    {
      // The value is toggled before the base handler sees the press.
      toggleValue(grid, col, row);
		  super.mousePressed(evt, grid, col, row);
    }
	}

	/* (non-Javadoc)
	 * Used for keyboard for checkboxes.
	 * If space is pressed, toggle the current boolean data item
	 */
	public void keyTyped(KeyEvent evt, Grid grid, int column, int row)
	{
		if (evt.getKeyChar() == SPACE)
		{
			toggleValue(grid, column, row);
			// Consuming the space keeps a wrapping handler from passing it on. Other keys are left
			// unconsumed.
			evt.consume();
		}
	}

 /* Toggles the value of the boolean data item */
  protected void toggleValue(Grid grid, int col, int row)
  {
    // run the input veto event (2001) before toggling the boolean value
    if (grid.fireCancelableCellEvent(col, row, 2001) == true)
    {
      // input was vetoed
      return;
    }

    // If the 2001 veto is not raised and the cell has no data, nothing changes and neither the
    // invalidate nor the 2002 event is sent. Data that is not a CompTreeObject skips the tree
    // update but still sends both.
    Object current = CompTreeUtils.getDataFromHGrid(grid, col, row);
    if (current == null)
      return;

    Object cObj = CompTreeUtils.getDataFromHGrid(grid, col, row);
    if(cObj instanceof CompTreeObject)
    {
      boolean isSel = (((CompTreeObject) cObj).isSelected());

      // Toggling this node's selected status
      ((CompTreeObject) cObj).setSelected(!isSel);
      ((CompTreeObject) cObj).setPartialSelected(false);

      CompTreeObject parent = ((CompTreeObject) cObj).getParent();
      CompTreeObject children[] = ((CompTreeObject) cObj).getChildren();


      // The siblings are the parent's children, so they include this node. They are read after the
      // toggle so the node's new value counts.
      boolean allSiblingsSelected = ((CompTreeObject) cObj).isAllSiblingsSelected();
      boolean noSiblingSelected = ((CompTreeObject) cObj).isNoSiblingSelected();


      // The no-sibling-selected check runs last and overrides the partial state set just before
      // it. With every sibling clear, the parent ends up neither selected nor partial.
      if(parent != null)  // Child Node perhaps ...
      {
        if(allSiblingsSelected)
        {
          parent.setPartialSelected(false);
          parent.setSelected(true);
        }
        else
        {
          parent.setPartialSelected(true);
          parent.setSelected(false);
        }
        // Unselecting the parent node if no children is in selected state
        if(noSiblingSelected)
        {
          parent.setPartialSelected(false);
          parent.setSelected(false);
        }
      }
      else
      {
        // Top Level Node (no parent).
        // Top Level nodes (Root nodes) partial state will have to be 'false' for always
        // irrespectively of the state of children
        if(isSel && (children == null))
        {
          // This is reached only when a childless top-level node was selected and is now cleared.
          // It resets the partial flag on every row of this column.
          int iRows = grid.getRowCount();
          for(int iRow = 0; iRow < iRows; iRow++)
          {
            Object cObj1 = CompTreeUtils.getDataFromHGrid(grid, col, iRow);
            ((CompTreeObject) cObj1).setPartialSelected(false);
          }
        }
      }


      // Direct children take this node's new value; grandchildren are not visited. Children whose
      // name is disabled keep their state.
      if(children != null)
      {
        for(int iLoop = 0; iLoop < children.length; iLoop++)
        {
          if ( children[iLoop].isNameEnabled() == true)
            children[iLoop].setSelected(!isSel);
        }
      }

    }

    // Sending the message to the UI Now ...
    ((CompTreeTwoDModel)grid.getModel()).sendCellInvalidateEvent(col, row);

    // Allow caller to listen for checkbox state changes (input accepted event 2002)
    grid.fireCellEvent(col, row, 2002);
  }


	/**
	 * Return the shared instance of the CellInputHandler for this class,
	 * creating it on first use.
	 */
	public static CellInputHandler getCellInputHandler()
	{
    // The instance is created on the first call and shared by every grid after that.
    if (m_sInputHandler == null)
    {
      m_sInputHandler = new CheckInputHandler();
    }
    return m_sInputHandler;
	}

  /**
   * Protected so that subclasses can extend it; callers use getCellInputHandler().
   */
  protected CheckInputHandler()
  {
  }
}
