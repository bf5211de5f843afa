package oracle.sysman.assistants.common.util;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventListener;

import oracle.bali.ewt.grid.Grid;

/**
 * Listener interface for clicking on the Dependent Icon
 */
public interface DependentsListener extends EventListener
{

  /**
   * 
   * Handler for the event when the Dependent Icon is clicked.
   *
   *@param event MouseEvent Instance
   *@param grid Grid in which the event occurred.
   *@param col column number.
   *@param row row number.
   */
  public void handleDependents(MouseEvent event, Grid grid, int col, int row);
  
  /**
   * 
   * Handler for the event when the Dependent Icon is activated by a key.
   *
   *@param event KeyEvent Instance
   *@param grid Grid in which the event occurred.
   *@param col column number.
   *@param row row number.
   */
  public void handleDependents(KeyEvent event, Grid grid, int col, int row);
  
}

// EOF
