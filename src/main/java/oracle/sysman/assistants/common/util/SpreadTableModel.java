package oracle.sysman.assistants.common.util;

import java.util.Enumeration;

import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.event.ListenerManager;

/**
 * A two-dimensional model that is used to provide tabular data
 * to a spread table widget.
 *
 * <p>This model does not provide a concrete storage for the table's data.
 * Subclasses keep their own data storage and use this model to represent that
 * data.
 *
 * <p>Modifications to a <code>SpreadTableModel</code> can be made through the
 * various <code>add</code>, <code>remove</code>, and <code>invalidate</code>
 * methods, which notify the registered listeners.
 */
public abstract class SpreadTableModel implements TwoDModel, OneDModel
{
    /**
     * Optional header model kept in step with row additions and removals; when null, only
     * listeners are told.
     */
    private NullOneDModel   m_rowModel;
    /**
     * Separate listener sets for the two-dimensional and one-dimensional views; each is created on
     * the first add, so both stay null until a listener registers.
     */
    private ListenerManager m_twoDManager, m_oneDManager;

    /**
     * Constructor.
     * @param rowModel the model to use to represent a given row's header label,
     *                 or <code>null</code> if there is none
     */
    public SpreadTableModel(NullOneDModel rowModel)
    {
        this.m_rowModel = rowModel;
        // Runs before the subclass constructor body and its field initializers, so an override
        // cannot rely on subclass fields being set yet; m_rowModel is already assigned.
        this.createHeaderArray();
    }

    /**
     * Method for implementors to populate the header arrays. It is called
     * from the constructor.
     */
    protected abstract void createHeaderArray();

    /**   * Adds a <code>TwoDModelListener</code>.
     * @param listener the new <code>TwoDModelListener</code>
     * @see   TwoDModel#addModelListener
     */
    public final void addModelListener(TwoDModelListener listener)
    {
        // Created lazily; removing a listener before any was added does nothing.
        if (m_twoDManager == null)
            m_twoDManager = new ListenerManager();
        m_twoDManager.addListener(listener);
    }

    /**   * Removes a <code>TwoDModelListener</code>.
     * @param listener the <code>TwoDModelListener</code> to remove
     * @see   TwoDModel#removeModelListener
     */
    public final void removeModelListener(TwoDModelListener listener)
    {
        if (m_twoDManager != null)
            m_twoDManager.removeListener(listener);
    }

    /**   * Returns the number of columns in the model.
     * @see   TwoDModel#getColumnCount
     */
    public abstract int getColumnCount();

    /**   * Returns the number of rows in the model.
     * @see   TwoDModel#getRowCount
     */
    @Override
    public abstract int getRowCount();

    /**   * Returns the data for the specified cell.
     * @param column the zero-based column position of the cell
     * @param row the zero-based row position of the cell
     * @see   TwoDModel#getData
     */
    @Override
    public abstract Object getData(int column, int row);

    /**
     * Sets the data for the specified cell.
     * @param column the zero-based column position into which the model should
     * place the object
     * @param row the zero-based row position into which the model should place
     * the object
     * @param data an object representing the data for the specified cell
     * @see   #getData
     * @see   TwoDModel#setData
     */
    @Override
    public abstract void setData(int column, int row, Object data);

    /**   * Adds a block of empty rows to the model.
     * @param startRow the zero-based row position at which to begin adding the rows
     * @param rows the number of rows to add
     * @see   #removeRows
     */
    public final void addRows(int startRow, int rows)
    {
      // return if zero rows added
      if (rows == 0)
        return;

      // notify the row header model as well
      if (m_rowModel != null) m_rowModel.addItems(startRow, rows);

      // return if no one's listening
      if (m_twoDManager == null)
        return;

      // get the listeners
      Enumeration e = m_twoDManager.getListeners();
      // A null enumeration counts as no listeners. The row header model has already been updated
      // by now, so it changes even when nobody is listening; a zero count skips both.
      if (e == null)
        return;

      // send row added notification
      TwoDModelEvent event = new TwoDModelEvent(this, 2004,
                                                startRow, rows);
      // Listeners are called in enumeration order on the caller's thread; an exception from one
      // stops delivery to the ones after it. Negative or out-of-range counts are passed through
      // unchecked.
      while (e.hasMoreElements())
      {
        TwoDModelListener listener = (TwoDModelListener)(e.nextElement());
        listener.rowsAdded(event);
      }
    }

    /**
     * Deletes a range of rows from the model.
     * @param startRow the zero-based row position at which to begin removing the rows
     * @param rows the number of rows to remove
     * @see   #addRows
     */
    public final void removeRows(int startRow, int rows)
    {
      // return if zero rows removed
      if (rows == 0)
        return;

      // notify the row header model as well
      if (m_rowModel != null) m_rowModel.removeItems(startRow, rows);

      // return if no one's listening
      if (m_twoDManager == null)
        return;

      // get the listeners
      Enumeration e = m_twoDManager.getListeners();
      if (e == null)
        return;

      // send row removed notification
      TwoDModelEvent event = new TwoDModelEvent(this, 2005,
                                                startRow, rows);
      // As in addRows, the header model loses the rows before listeners are told, so a listener
      // sees the header already shortened.
      while (e.hasMoreElements())
      {
        TwoDModelListener listener = (TwoDModelListener)(e.nextElement());
        listener.rowsRemoved(event);
      }
    }

    /**
     * Invalidates a particular cell.
     * @param columnIndex the column position to be invalidated
     * @param rowIndex the row position to be invalidated
     * @see   #invalidateColumns
     * @see   #invalidateRows
     */
    public final void invalidateCell(int columnIndex, int rowIndex)
    {
      // return if no one's listening
      if (m_twoDManager == null)
        return;

      // get the listeners
      Enumeration e = m_twoDManager.getListeners();
      if (e == null)
        return;

      // send invalidate cells notification
      TwoDModelEvent event = new TwoDModelEvent(this, 2007,
                                                columnIndex, 1, rowIndex, 1);
      // Always a 1 by 1 block at the given column and row; unlike the other invalidate methods
      // there is no empty-range return, and the header model is not touched.
      while (e.hasMoreElements())
      {
        TwoDModelListener listener = (TwoDModelListener)(e.nextElement());
        listener.invalidateCells(event);
      }
    }

    /**
     * Invalidates a block of columns.
     * @param startColumn the zero-based column position at which to begin invalidating
     * @param columns the number of columns to invalidate
     * @see   #invalidateCell
     * @see   #invalidateRows
     */
    public final void invalidateColumns(int startColumn, int columns)
    {
        // return if zero columns invalidated
        if (columns == 0)
            return;

        // return if no one's listening
        if (m_twoDManager == null)
            return;

        // get the listeners
        Enumeration e = m_twoDManager.getListeners();
        if (e == null)
            return;

        // send invalidate columns notification
        TwoDModelEvent event = new TwoDModelEvent(this, 2003,
                                                  startColumn, columns);
        // Column invalidation goes to two-dimensional listeners only; the row header model is not
        // involved.
        while (e.hasMoreElements())
        {
            TwoDModelListener listener = (TwoDModelListener)(e.nextElement());
            listener.invalidateColumns(event);
        }
    }

    /**
     * Invalidates a block of rows.
     * @param startRow the zero-based row position at which to begin invalidating
     * @param rows the number of rows to invalidate
     * @see   #invalidateCell
     * @see   #invalidateColumns
     */
    public final void invalidateRows(int startRow, int rows)
    {
      // return if zero rows invalidated
      if (rows == 0)
        return;

      // return if no one's listening
      if (m_twoDManager == null)
        return;

      // get the listeners
      Enumeration e = m_twoDManager.getListeners();
      if (e == null)
        return;

      // fire invalidate rows notification
      TwoDModelEvent event = new TwoDModelEvent(this, 2006,
                                                startRow, rows);
      while (e.hasMoreElements())
      {
        TwoDModelListener listener = (TwoDModelListener)(e.nextElement());
        listener.invalidateRows(event);
      }
    }

    /**
     * Invalidates all the rows in the model.
     * @see   #invalidateCell
     * @see   #invalidateColumns
     */
    public final void invalidateRows()
    {
      // The count is read once, now; with an empty model it is 0, so invalidateRows returns
      // without notifying anyone.
      this.invalidateRows(0, this.getRowCount());
    }

    /**   * Adds a <code>OneDModelListener</code>.
     * @param listener the new <code>OneDModelListener</code>
     * @see   #removeModelListener
     */
    public final void addModelListener(OneDModelListener listener)
    {
      if (m_oneDManager == null)
        m_oneDManager = new ListenerManager();
      // These listeners receive only invalidateItem events; none of the row or column methods
      // above notify them.
      m_oneDManager.addListener(listener);
    }

    /**   * Removes a <code>OneDModelListener</code>.
     * @param listener the <code>OneDModelListener</code> to remove
     * @see   #addModelListener
     */
    public final void removeModelListener(OneDModelListener listener)
    {
      if (m_oneDManager != null)
        m_oneDManager.removeListener(listener);
    }

    /**
     * Invalidates a particular item.
     * @see   #invalidateColumns
     * @see   #invalidateRows
     */
    public final void invalidateItem(int index)
    {
      // return if no one's listening
      if (m_oneDManager == null)
        return;

      // get the listeners
      Enumeration e = m_oneDManager.getListeners();
      if (e == null)
        return;

      // fire an invalidate items event
      OneDModelEvent event = new OneDModelEvent(this, 2003, index, 1);
      // Always a single-item range starting at index; the index is not checked against
      // getItemCount.
      while (e.hasMoreElements())
      {
        OneDModelListener listener = (OneDModelListener)(e.nextElement());
        listener.invalidateItems(event);
      }
    }

    /**   * Returns the number of items of the one-dimensional model.
     * @see   TwoDModel#getColumnCount
     * @see   TwoDModel#getRowCount
     */
    public abstract int getItemCount();

    /**   * Returns the data of the one-dimensional model for a specified row.
     * @see   OneDModel#getData
     */
    public abstract Object getData(int row);

    /**   * Sets the data of the one-dimensional model for a specified row.
     * @see   OneDModel#setData
     */
    public abstract void setData(int row, Object data);
}
