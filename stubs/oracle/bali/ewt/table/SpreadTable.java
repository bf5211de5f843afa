/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a table of a Grid with a column header and an optional row header. It fires
 * "focusCell" and "selection" property changes from itself when its grid's
 * change. In a scroll pane it fills the width of the view.
 */
package oracle.bali.ewt.table;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;

public class SpreadTable extends JComponent implements Scrollable
{
  private final Grid m_grid;
  private final Header m_columnHeader;
  private final Header m_rowHeader;
  private final EventListenerList m_listeners = new EventListenerList();
  private int m_rowHeaderWidth = 20;
  private boolean m_rowHeaderVisible = true, m_columnHeaderVisible = true;

  public SpreadTable(TwoDModel model, OneDModel columnHeader, OneDModel rowHeader)
  {
    m_grid = new Grid(model);
    add(m_grid);
    m_grid.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        if ("focusCell".equals(e.getPropertyName()) || "selection".equals(e.getPropertyName()))
          firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
      }
    });
    m_columnHeader = columnHeader == null ? null
        : new Header(columnHeader, false, m_grid::getColumnWidth, this::columnDragged);
    m_rowHeader = rowHeader == null ? null
        : new Header(rowHeader, true, m_grid::getRowHeight, (item, size) -> { });
    if (m_columnHeader != null)
      add(m_columnHeader);
    if (m_rowHeader != null)
      add(m_rowHeader);
  }

  private void columnDragged(int column, int width)
  {
    TableEvent event = new TableEvent(this);
    for (TableResizeListener listener : m_listeners.getListeners(TableResizeListener.class))
    {
      if (width < 0)
        listener.columnResized(event);
      else
        listener.columnResizing(event);
    }
    if (width >= 0)
      setColumnWidth(column, width);
  }

  public Grid getGrid()
  {
    return m_grid;
  }

  public void setColumnWidth(int column, int width)
  {
    m_grid.setColumnWidth(column, width);
    revalidate();
    repaint();
  }

  public void setDefaultColumnWidth(int width)
  {
    m_grid.setDefaultColumnWidth(width);
  }

  public void setRowHeaderWidth(int width)
  {
    m_rowHeaderWidth = width;
    revalidate();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    m_rowHeaderVisible = visible;
    revalidate();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    m_columnHeaderVisible = visible;
    revalidate();
  }

  /** The row header, or null when the table has none. */
  public Header getRowHeader()
  {
    return m_rowHeader;
  }

  public Header getColumnHeader()
  {
    return m_columnHeader;
  }

  /** Scrolling moves by whole rows. */
  public void setScrollByRow(boolean byRow)
  {
  }

  private JViewport viewport()
  {
    return getParent() instanceof JViewport ? (JViewport) getParent() : null;
  }

  private int headerHeight()
  {
    return m_columnHeader != null && m_columnHeaderVisible ? 20 : 0;
  }

  /** The number of rows that the view shows whole. */
  public int getOnScreenRowCount()
  {
    int height = viewport() == null ? getHeight() : viewport().getExtentSize().height;
    return Math.max(0, (height - headerHeight()) / m_grid.getRowHeight(0));
  }

  public int getFirstRowOnScreen()
  {
    int y = viewport() == null ? 0 : viewport().getViewPosition().y;
    return y / m_grid.getRowHeight(0);
  }

  public void setFirstRowOnScreen(int row)
  {
    if (viewport() != null)
      scrollRectToVisible(new Rectangle(0, headerHeight() + row * m_grid.getRowHeight(0),
                                        1, getOnScreenRowCount() * m_grid.getRowHeight(0)));
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    m_grid.setVerticalLinesVisible(visible);
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    m_grid.setHorizontalLinesVisible(visible);
  }

  public void addResizeListener(TableResizeListener listener)
  {
    m_listeners.add(TableResizeListener.class, listener);
  }

  private int rowHeaderWidth()
  {
    return m_rowHeader != null && m_rowHeaderVisible ? m_rowHeaderWidth : 0;
  }

  public void doLayout()
  {
    int left = rowHeaderWidth(), top = headerHeight();
    if (m_columnHeader != null)
    {
      m_columnHeader.setVisible(top > 0);
      m_columnHeader.setBounds(left, 0, getWidth() - left, top);
    }
    if (m_rowHeader != null)
    {
      m_rowHeader.setVisible(left > 0);
      m_rowHeader.setBounds(0, top, left, getHeight() - top);
    }
    m_grid.setBounds(left, top, getWidth() - left, getHeight() - top);
  }

  public Dimension getPreferredSize()
  {
    Dimension grid = m_grid.getPreferredSize();
    return new Dimension(rowHeaderWidth() + grid.width, headerHeight() + grid.height);
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    return m_grid.getRowHeight(0);
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return Math.max(m_grid.getRowHeight(0), visible.height - m_grid.getRowHeight(0));
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return true;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
  }
}
