package oracle.sysman.assistants.common.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Utility class with common layout routines.
 * 
 */
public class Layout
{
  /** Constant for controls with text to their left */
  public static final int HALF_CONTROL_SPACE      = 5;

  /** Constant for controls with controls to their left */
  public static final int CONTROL_SPACE           = 10;

  /** Padding constant (left) for controls */
  public static final int LEFT_PADDING            = 10;

  /** Padding constant (right) for controls */
  public static final int RIGHT_PADDING           = 10;

  /**
   * Padding constant (left) for controls with a group box to their left
   */
  public static final int LEFT_GB_PADDING         = 26;

  /**
   * Padding constant (top) for controls at the top of a group box
   */
  public static final int TOP_GB_PADDING          = HALF_CONTROL_SPACE;

  // ===============
  // Static Methods
  // ===============

  /**
   * Private default constructor to prevent instantiation.
   */
  private Layout()
  {
  } // end private constructor

  /**
   * Add the source component to the destination container using the grid bag
   * constraint and insets values provided.
   * 
   * @param src
   *          the component to add to the destination container
   * @param dest
   *          the destination container
   * @param gbl
   *          the grid bag layout
   * @param gbc
   *          the grid bag constraint
   * @param fill
   *          the value of the grid bag fill
   * @param anchor
   *          the anchor value
   * @param x
   *          the value if the grid bag x position
   * @param y
   *          the value if the grid bag y position
   * @param w
   *          the value of the grid bag width
   * @param h
   *          the value of the grid bag height
   * @param weightx
   *          the value for the grid bag weightx
   * @param weighty
   *          the value for the grid bag weighty
   * @param insets
   *          the Insets object to associate the grid bag insets with
   */
  public static void addComponent(final Component src, final Container dest,
      final GridBagLayout gbl, final GridBagConstraints gbc, final int fill,
      final int anchor, final int x, final int y, final int w, final int h,
      final double weightx, final double weighty, final Insets insets)
  {
    // The shared gbc is mutated on every call. Every field listed here is reset, but ipadx and
    // ipady are not, so values left by the overload below carry over when the same gbc is reused.
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.insets = insets;
    // GridBagLayout stores a copy of gbc, so the caller can reuse it for the next component. The
    // constraints apply only if dest uses gbl as its layout.
    gbl.setConstraints(src, gbc);
    dest.add(src);
  } // end addComponent

  /**
   * Add the source component to the destination container using the grid bag
   * constraint and insets values provided.
   * 
   * @param src
   *          the component to add to the destination container
   * @param dest
   *          the destination container
   * @param gbl
   *          the grid bag layout
   * @param gbc
   *          the grid bag constraint
   * @param fill
   *          the value of the grid bag fill
   * @param anchor
   *          the anchor value
   * @param x
   *          the value if the grid bag x position
   * @param y
   *          the value if the grid bag y position
   * @param w
   *          the value of the grid bag width
   * @param h
   *          the value of the grid bag height
   * @param weightx
   *          the value for the grid bag weightx
   * @param weighty
   *          the value for the grid bag weighty
   * @param ipadx
   *          the value of the grid bag ipadx
   * @param ipady
   *          the value of the grid bag ipady
   * @param insets
   *          the Insets object to associate the grid bag insets with
   */
  public static void addComponent(final Component src, final Container dest,
      final GridBagLayout gbl, final GridBagConstraints gbc, final int fill,
      final int anchor, final int x, final int y, final int w, final int h,
      final double weightx, final double weighty, final int ipadx,
      final int ipady, final Insets insets)
  {
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.ipadx = ipadx;
    gbc.ipady = ipady;
    gbc.insets = insets;
    gbl.setConstraints(src, gbc);
    dest.add(src);
  } // end addComponent

  
  /**
   * Used for setting the attributes of the SpreadTable that uses a SpreadTableModel
   *
   * @param table SpreadTable instance.
   */
  public static void setGenericSpreadTableProperties(SpreadTable table)
  {
    short rowHeight = 17;
    short columnWidth = 80;
    table.setDefaultColumnWidth(columnWidth);
    table.setRowHeaderWidth(rowHeight);
    table.setVerticalSeparatorsVisible(true);
    table.setHorizontalSeparatorsVisible(true);

    Header rowHeader = table.getRowHeader();
    if (rowHeader != null)
    {
      rowHeader.setCanMoveItems(false);
      rowHeader.setCanResizeItems(false);
    }

    table.getColumnHeader();

    Grid grid = table.getGrid();
    // set at least 1 row and 1 column so selection row will work properly
    grid.setPreferredColumnsOnScreen(1);
    grid.setPreferredRowsOnScreen(1);

  }


  /**
   * Resizes the last visible column in the spread table to fit the table width.
   *
   */
  public static void resizeSpreadTable(SpreadTable table, int lstColPrfdSize )
  {
    Grid grid = table.getGrid();
    int numCols = grid.getColumnCount();

    int lstColVisiIndex = 0;
    // The scan runs from the right to find the last visible column. If no column is visible, the
    // index stays 0, and the resize below returns without change because column 0 is not visible.
    for (int i = numCols-1; i >= 0; i--)
    {
      if (grid.isColumnVisible(i))
      {
        lstColVisiIndex =  i;
        break;
      }
    }
    resizeColumnToFitTable(table, lstColVisiIndex,lstColPrfdSize);
  }

  /**
   * Resizes the' colIdx 'column in the spread table to fit the table width.
   *
   * @param table SpreadTable to resize the column in.
   * @param colIdx Index of the column that needs to be resized.
   * @param colPrfdSize Preferred size for the colIdx column.
   */
  public static void resizeColumnToFitTable(SpreadTable table, int colIdx, int colPrfdSize )
  {
    Grid grid = table.getGrid();
    int numCols = grid.getColumnCount();

    // Check if the colIdx column is valid or not.
    if (colIdx < 0 || colIdx >= numCols || !grid.isColumnVisible(colIdx))
    {
      return;
    }

    int numVisiCols = grid.getVisibleColumnCount();
    // Two pixels are reserved for each visible column. For example, an inner width of 500 with 4
    // visible columns gives 492.
    int newTotalWidth = grid.getInnerSize().width - numVisiCols*2;

    int oldTotalWidth = 0;
    int oldColWidth = 0;
    // Only visible columns count toward the old total, matching the visible count used above.
    for (int i = 0; i < numCols; i++)
    {
      if (grid.isColumnVisible(i))
      {
        oldTotalWidth += grid.getColumnWidth(i);
        if (i == colIdx)     // save the old column width
        {
           oldColWidth = grid.getColumnWidth(i);
        }
      }
    }
    // When the widths already match, no column is changed.
    if (newTotalWidth!= oldTotalWidth)
    {
      if (newTotalWidth > oldTotalWidth)
      {
        // When growing, the target column absorbs the whole difference. An old total of 400, a new
        // total of 492 and a column width of 100 give 192.
        table.setColumnWidth(colIdx, newTotalWidth - oldTotalWidth + oldColWidth);
      }
      else
      {
        // reduce the table.
        int newColWidth = newTotalWidth - oldTotalWidth + oldColWidth;
        // When shrinking, the column never drops below colPrfdSize. An old total of 600, a new
        // total of 492 and a width of 150 give 42, so a preferred size of 80 sets 80 and the table
        // stays wider than its inner area.
        if (newColWidth  > colPrfdSize )
        {
          table.setColumnWidth( colIdx, newColWidth);
        }
        else
        {
          table.setColumnWidth( colIdx, colPrfdSize);
        }
      }
    }
  }

}

// EOF
