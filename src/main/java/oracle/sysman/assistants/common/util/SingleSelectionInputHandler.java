package oracle.sysman.assistants.common.util;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.TwoDModel;

//------------------------------------------------------------------------------
//--- SingleSelectionInputHandler (CellInputHandler)
//---
//------------------------------------------------------------------------------
public class SingleSelectionInputHandler extends BooleanInputHandler
{
	// cached handler instance

    private static CellInputHandler inputHandler = null;

    //--------------------------------------------------------------------------
    //--- SingleSelectionInputHandler (constructor)
    //---
    //--------------------------------------------------------------------------
    protected SingleSelectionInputHandler()
    {
        super();
    }

    //--------------------------------------------------------------------------
    //--- mousePressed (overridden method)
    //---
    //--------------------------------------------------------------------------
    @Override
    public void mousePressed(MouseEvent mouseEvent, Grid grid, int column, int rowNumber)
    {
        // call the method as implemented by base class
    	
        super.mousePressed(mouseEvent, grid, column, rowNumber);
        
        // The base handler has already handled the press. Only a left-button press clears the
        // rows; other buttons leave the model as the base handler left it.
        if ((mouseEvent.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
        {
        	TwoDModel dataModel = grid.getModel();                           
            int numRows = dataModel.getRowCount();
            for ( int rowNum = 0; rowNum < numRows; rowNum++ )
            {
                // Column 0 of every row must hold a non-null Boolean, or the cast and
                // booleanValue() throw. The change event is fired for the column passed in, not
                // for column 0.
                Boolean cellObj = (Boolean)dataModel.getData(0, rowNum);
                if ( cellObj.booleanValue() )
                {
                	dataModel.setData(0, rowNum, Boolean.FALSE);
                	// 2002: cell data changed event
                	grid.fireCellEvent(column, rowNum, 2002);
                }
            }
        }
    }
    //--------------------------------------------------------------------------
    //--- keyTyped (overridden method)
    //---
    //--------------------------------------------------------------------------
    @Override
    public void keyTyped(KeyEvent keyEvent, Grid grid, int column, int rowNumber) 
    { 
    	// call the method as implemented by base class
    	super.keyTyped(keyEvent, grid, column, rowNumber);
    			
	    // get the key that was pressed

	    char keyPressed = keyEvent.getKeyChar();

	    // if the key was a space, clear every selected row

	    if (keyPressed == ' ')
	    {
	    	 // Same sweep as for a left click: every true cell in column 0 is set to false and
	    	 // reported.
	    	 TwoDModel dataModel = grid.getModel();
             int numRows = dataModel.getRowCount();
             for ( int rowNum = 0; rowNum < numRows; rowNum++ )
             {
                 Boolean cellObj = (Boolean)dataModel.getData(0, rowNum);
                 if ( cellObj.booleanValue() )
                 {
                 	dataModel.setData(0, rowNum, Boolean.FALSE);
                 	// 2002: cell data changed event
                 	grid.fireCellEvent(column, rowNum, 2002);
                 }
             }
	    }
    }
    //--------------------------------------------------------------------------
    //--- getCellInputHandler (static method)
    //---
    //--------------------------------------------------------------------------
    public static CellInputHandler getCellInputHandler()
    {
        // if no instance is cached, hand out a new one

        if (inputHandler == null)
            return (new SingleSelectionInputHandler());

        // return the cached input handler

        return inputHandler;
    }
}
