/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the cells of a SpreadTable. It reads its TwoDModel on each paint and paints
 * each cell with its column's painter; a click moves the focus cell and, as
 * its selection manager allows, selects the row. The mouse and keys reach the
 * cell input handler of the cell's column, which may start an edit in its
 * edit control; the edit is committed to the model on Enter or when the
 * control loses the focus.
 */
package oracle.bali.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.grid.hGrid.HDataObject;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.selection.Cell;

public class Grid extends JComponent
{
  private static final Painter DEFAULT_PAINTER = new TextPainter();

  private final TwoDModel m_model;
  private final Map<Integer, Integer> m_widths = new HashMap<Integer, Integer>();
  private final Map<Integer, Painter> m_painters = new HashMap<Integer, Painter>();
  private final Map<Integer, CellInputHandler> m_handlers = new HashMap<Integer, CellInputHandler>();
  private Cell m_editCell;
  private Component m_editControl;
  private int m_defaultWidth = 80;
  private int m_rowHeight = 20;
  private int m_preferredColumns = 1, m_preferredRows = 1;
  private GridSelectionManager m_selectionManager = new GeneralGridSelectionManager(0, 1, 2);
  private Cell m_focusCell;
  private int m_selectedRow = -1;
  private boolean m_drawFocusHighlite = true;
  private boolean m_verticalLines = true, m_horizontalLines = true;

  /** A grid over a model (its table's); focus and selection changes fire as property changes. */
  public Grid(TwoDModel model)
  {
    m_model = model;
    setLayout(null);
    setFocusable(true);
    setBackground(Color.white);
    setOpaque(true);
    model.addModelListener(new TwoDModelListener()
    {
      public void rowsAdded(TwoDModelEvent event) { changed(); }
      public void rowsRemoved(TwoDModelEvent event) { changed(); }
      public void invalidateCells(TwoDModelEvent event) { repaint(); }
      public void invalidateColumns(TwoDModelEvent event) { changed(); }
      public void invalidateRows(TwoDModelEvent event) { changed(); }
    });
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        requestFocusInWindow();
        Cell cell = cellAt(e.getX(), e.getY());
        if (cell == null)
          return;
        boolean moved = !cell.equals(m_focusCell);
        moveFocus(cell);
        CellInputHandler handler = m_handlers.get(cell.column);
        if (handler != null)
        {
          if (moved)
            handler.focusGained(e, Grid.this, cell.column, cell.row);
          e.translatePoint(-columnLeft(cell.column), -cell.row * m_rowHeight);
          handler.mousePressed(e, Grid.this, cell.column, cell.row);
        }
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        int step = e.getKeyCode() == KeyEvent.VK_DOWN ? 1 : e.getKeyCode() == KeyEvent.VK_UP ? -1 : 0;
        if (step != 0 && getRowCount() > 0)
        {
          int row = m_focusCell == null ? 0 : Math.max(0, Math.min(getRowCount() - 1, m_focusCell.row + step));
          moveFocus(new Cell(m_focusCell == null ? 0 : m_focusCell.column, row));
        }
      }

      public void keyTyped(KeyEvent e)
      {
        CellInputHandler handler = m_focusCell == null ? null : m_handlers.get(m_focusCell.column);
        if (handler != null)
          handler.keyTyped(e, Grid.this, m_focusCell.column, m_focusCell.row);
      }
    });
  }

  private void changed()
  {
    if (m_focusCell != null && m_focusCell.row >= getRowCount())
    {
      Cell old = m_focusCell;
      m_focusCell = null;
      m_selectedRow = -1;
      firePropertyChange("focusCell", old, null);
      firePropertyChange("selection", old, null);
    }
    revalidate();
    if (getParent() != null)
      getParent().revalidate();
    repaint();
  }

  void moveFocus(Cell cell)
  {
    Cell old = m_focusCell;
    m_focusCell = cell;
    firePropertyChange("focusCell", old, cell);
    if (m_selectionManager.selectsRows())
    {
      m_selectedRow = cell.row;
      firePropertyChange("selection", old, cell);
    }
    repaint();
  }

  private int columnLeft(int column)
  {
    int left = 0;
    for (int i = 0; i < column; i++)
      left += getColumnWidth(i);
    return left;
  }

  /** The cell at a point of the grid, or null. */
  Cell cellAt(int x, int y)
  {
    int row = y / m_rowHeight;
    if (row < 0 || row >= getRowCount())
      return null;
    for (int column = 0, left = 0; column < getColumnCount(); column++)
    {
      left += getColumnWidth(column);
      if (x < left)
        return new Cell(column, row);
    }
    return null;
  }

  public TwoDModel getModel()
  {
    return m_model;
  }

  public int getRowCount()
  {
    return m_model.getRowCount();
  }

  public int getColumnCount()
  {
    return m_model.getColumnCount();
  }

  public boolean isColumnVisible(int column)
  {
    return getColumnWidth(column) > 0;
  }

  public int getVisibleColumnCount()
  {
    int count = 0;
    for (int column = 0; column < getColumnCount(); column++)
      count += isColumnVisible(column) ? 1 : 0;
    return count;
  }

  /** The size of the area that shows the cells. */
  public Dimension getInnerSize()
  {
    return getSize();
  }

  public int getColumnWidth(int column)
  {
    Integer width = m_widths.get(column);
    return width == null ? m_defaultWidth : width;
  }

  public int getRowHeight(int row)
  {
    return m_rowHeight;
  }

  /** Sets a column's width (the table's). */
  public void setColumnWidth(int column, int width)
  {
    m_widths.put(column, width);
    changed();
  }

  /** Sets the width of the columns not set one by one (the table's). */
  public void setDefaultColumnWidth(int width)
  {
    m_defaultWidth = width;
    changed();
  }

  /** Shows or hides the lines between columns (the table's). */
  public void setVerticalLinesVisible(boolean visible)
  {
    m_verticalLines = visible;
    repaint();
  }

  /** Shows or hides the lines between rows (the table's). */
  public void setHorizontalLinesVisible(boolean visible)
  {
    m_horizontalLines = visible;
    repaint();
  }

  public void setToolTipManager(GridDataToolTipManager manager)
  {
    setToolTipText(manager == null ? null : "");
  }

  public String getToolTipText(MouseEvent e)
  {
    Cell cell = cellAt(e.getX(), e.getY());
    Object data = cell == null ? null : m_model.getData(cell.column, cell.row);
    return data == null || data instanceof java.awt.Image ? null : data.toString();
  }

  /** The handler of the mouse, keys and edits of a column's cells. */
  public void setColumnInputHandler(int column, CellInputHandler handler)
  {
    m_handlers.put(column, handler);
  }

  /** Starts editing a cell in its handler's edit control, after committing any edit under way. */
  public void startCellEdit(int column, int row)
  {
    stopCellEdit();
    CellInputHandler handler = m_handlers.get(column);
    Component control = handler == null ? null : handler.getEditControl(this, column, row);
    if (control == null)
      return;
    handler.startEdit(this, column, row, m_model.getData(column, row));
    Rectangle bounds = handler.getEditControlBounds(this, column, row);
    if (bounds == null)
      bounds = new Rectangle(0, 0, getColumnWidth(column), m_rowHeight);
    bounds.translate(columnLeft(column), row * m_rowHeight);
    m_editCell = new Cell(column, row);
    m_editControl = control;
    if (!(control.getParent() == this))
    {
      control.addFocusListener(new FocusAdapter()
      {
        public void focusLost(FocusEvent e)
        {
          if (m_editControl == e.getComponent())
            stopCellEdit();
        }
      });
      control.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER && m_editControl == e.getComponent())
            stopCellEdit();
        }
      });
      add(control);
    }
    control.setBounds(bounds);
    control.setVisible(true);
    control.requestFocusInWindow();
    repaint();
  }

  /** Commits the edit under way, if its handler says it changed, and ends it. */
  private void stopCellEdit()
  {
    if (m_editCell == null)
      return;
    Cell cell = m_editCell;
    m_editCell = null;
    CellInputHandler handler = m_handlers.get(cell.column);
    if (handler.isDirty(this, cell.column, cell.row))
    {
      m_model.setData(cell.column, cell.row, handler.commitEdit(this, cell.column, cell.row));
      fireCellEvent(cell.column, cell.row, 2002);
    }
    m_editControl.setVisible(false);
    m_editControl = null;
    repaint();
  }

  /** Tells of a change of a cell (2002: its value changed); the cell is painted again. */
  public void fireCellEvent(int column, int row, int id)
  {
    repaint(columnLeft(column), row * m_rowHeight, getColumnWidth(column), m_rowHeight);
  }

  /**
   * Offers a change of a cell (2001: its value is about to change) to be
   * vetoed; this grid has no cell listeners, so none is.
   *
   * @return true when the change was vetoed
   */
  public boolean fireCancelableCellEvent(int column, int row, int id)
  {
    return false;
  }

  public void setColumnPainter(int column, Painter painter)
  {
    m_painters.put(column, painter);
    repaint();
  }

  public void setGridSelectionManager(GridSelectionManager manager)
  {
    m_selectionManager = manager;
    if (!manager.selectsRows())
      m_selectedRow = -1;
    repaint();
  }

  public void setPreferredColumnsOnScreen(int columns)
  {
    m_preferredColumns = columns;
    revalidate();
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    m_preferredRows = rows;
    revalidate();
  }

  public void setDrawFocusCellHighlite(boolean draw)
  {
    m_drawFocusHighlite = draw;
    repaint();
  }

  /** The focus cell, or null. */
  public Cell getFocusCell()
  {
    return m_focusCell;
  }

  public Dimension getPreferredSize()
  {
    int width = 0;
    for (int column = 0; column < getColumnCount(); column++)
      width += getColumnWidth(column);
    width = Math.max(width, m_preferredColumns * m_defaultWidth);
    return new Dimension(width, Math.max(getRowCount(), m_preferredRows) * m_rowHeight);
  }

  /** The paint context of a cell. */
  PaintContext context(final int column, final int row)
  {
    return new PaintContext()
    {
      public int getPaintState()
      {
        return (isEnabled() ? 0 : 1) | (row == m_selectedRow ? 0x20 : 0);
      }

      public UIDefaults getPaintUIDefaults()
      {
        return UIManager.getLookAndFeelDefaults();
      }

      public Color getPaintForeground()
      {
        return row == m_selectedRow ? UIManager.getColor("Table.selectionForeground") : getForeground();
      }

      public Object getPaintData(Object key)
      {
        Object data = key == null ? m_model.getData(column, row) : null;
        return data instanceof HDataObject ? ((HDataObject) data).getData() : data;  // a hierarchical cell's own data
      }
    };
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    for (int row = 0; row < getRowCount(); row++)
    {
      int y = row * m_rowHeight;
      if (row == m_selectedRow)
      {
        g.setColor(UIManager.getColor("Table.selectionBackground"));
        g.fillRect(0, y, getWidth(), m_rowHeight);
      }
      for (int column = 0, x = 0; column < getColumnCount(); x += getColumnWidth(column), column++)
      {
        int width = getColumnWidth(column);
        if (width <= 0)
          continue;
        Painter painter = m_painters.containsKey(column) ? m_painters.get(column) : DEFAULT_PAINTER;
        Graphics cell = g.create(x, y, width, m_rowHeight);
        painter.paint(context(column, row), cell, 0, 0, width, m_rowHeight);
        cell.dispose();
        g.setColor(Color.lightGray);
        if (m_verticalLines)
          g.drawLine(x + width - 1, y, x + width - 1, y + m_rowHeight - 1);
        if (m_horizontalLines)
          g.drawLine(x, y + m_rowHeight - 1, x + width - 1, y + m_rowHeight - 1);
      }
    }
    if (m_drawFocusHighlite && m_focusCell != null && hasFocus())
    {
      int x = columnLeft(m_focusCell.column);
      g.setColor(Color.darkGray);
      g.drawRect(x, m_focusCell.row * m_rowHeight, getColumnWidth(m_focusCell.column) - 1, m_rowHeight - 1);
    }
  }
}
