/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the column or row header of a SpreadTable, painting the items of its
 * OneDModel. A column header's borders can be dragged to resize columns.
 */
package oracle.bali.ewt.header;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.BiConsumer;
import java.util.function.IntUnaryOperator;

import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;

public class Header extends JComponent
{
  private final OneDModel m_model;
  private final boolean m_vertical;
  private final IntUnaryOperator m_itemSize;
  private boolean m_canResize = true;
  private int m_dragItem = -1;

  /**
   * A header (its table's) over a model; itemSize gives each item's width or
   * height, and resized is told of a dragged column border (column, new width).
   */
  public Header(OneDModel model, boolean vertical, IntUnaryOperator itemSize,
                final BiConsumer<Integer, Integer> resized)
  {
    m_model = model;
    m_vertical = vertical;
    m_itemSize = itemSize;
    model.addModelListener(new OneDModelListener()
    {
      public void invalidateItems(OneDModelEvent event)
      {
        revalidate();
        repaint();
      }
    });
    MouseAdapter drag = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        m_dragItem = -1;
        int edge = 0;
        for (int i = 0; !m_vertical && m_canResize && i < m_model.getItemCount(); i++)
        {
          edge += m_itemSize.applyAsInt(i);
          if (Math.abs(e.getX() - edge) <= 3)
            m_dragItem = i;
        }
      }

      public void mouseDragged(MouseEvent e)
      {
        if (m_dragItem < 0)
          return;
        int left = 0;
        for (int i = 0; i < m_dragItem; i++)
          left += m_itemSize.applyAsInt(i);
        resized.accept(m_dragItem, Math.max(4, e.getX() - left));
      }

      public void mouseReleased(MouseEvent e)
      {
        if (m_dragItem >= 0)
          resized.accept(m_dragItem, -1);
        m_dragItem = -1;
      }
    };
    addMouseListener(drag);
    addMouseMotionListener(drag);
  }

  public void setCanMoveItems(boolean canMove)
  {
  }

  public void setCanResizeItems(boolean canResize)
  {
    m_canResize = canResize;
  }

  public Dimension getPreferredSize()
  {
    int length = 0;
    for (int i = 0; i < m_model.getItemCount(); i++)
      length += m_itemSize.applyAsInt(i);
    return m_vertical ? new Dimension(20, length) : new Dimension(length, 20);
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(UIManager.getColor("TableHeader.background"));
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setFont(UIManager.getFont("TableHeader.font"));
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0, at = 0; i < m_model.getItemCount(); at += m_itemSize.applyAsInt(i), i++)
    {
      int size = m_itemSize.applyAsInt(i);
      int x = m_vertical ? 0 : at, y = m_vertical ? at : 0;
      int w = m_vertical ? getWidth() : size, h = m_vertical ? size : getHeight();
      g.setColor(Color.gray);
      g.drawRect(x, y, w - 1, h - 1);
      Object data = m_model.getData(i);
      if (data != null && size > 0)
      {
        g.setColor(UIManager.getColor("TableHeader.foreground"));
        Graphics clip = g.create(x, y, w, h);
        clip.drawString(data.toString(), 3, (h - fm.getHeight()) / 2 + fm.getAscent());
        clip.dispose();
      }
    }
  }
}
