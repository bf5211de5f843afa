package oracle.sysman.assistants.common.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;

/**
 * Test helper: drives windows on the event thread (under Xvfb, which .ci/run
 * starts) the way a user would, and reads what they show.
 */
public class SwingDriver
{
  /** Runs code on the event thread and returns its result. */
  public static <T> T onEdt(Callable<T> code) throws Exception
  {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    // Swing's invokeAndWait throws an Error when called from the event thread, so callers must be
    // on another thread.
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        result.set(code.call());
      }
      catch (Exception e)
      {
        // The exception is carried back and rethrown unwrapped on the caller's thread. An Error
        // thrown by the code is not caught here.
        failure.set(e);
      }
    });
    if (failure.get() != null)
      throw failure.get();
    return result.get();
  }

  /** Runs code on the event thread without waiting: for what opens a modal dialog. */
  public static void later(Runnable code)
  {
    SwingUtilities.invokeLater(code);
  }

  /** Waits up to ten seconds for a showing window of a type. */
  public static <W extends Window> W window(Class<W> type) throws Exception
  {
    return window(type, w -> true);
  }

  /** Waits up to ten seconds for a showing window of a type that matches. */
  public static <W extends Window> W window(Class<W> type, Predicate<W> test) throws Exception
  {
    // Two hundred polls of 50 ms make the ten seconds.
    for (int i = 0; i < 200; i++)
    {
      for (Window window : onEdt(Window::getWindows))
      {
        if (type.isInstance(window) && window.isShowing() && test.test(type.cast(window)))
          return type.cast(window);
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " is showing");
  }

  /** Waits up to ten seconds until a window is closed. */
  public static void closed(Window window) throws Exception
  {
    // Uses the same ten-second bound, and the check after the loop decides the outcome.
    for (int i = 0; i < 200 && onEdt(window::isShowing); i++)
      Thread.sleep(50);
    if (onEdt(window::isShowing))
      throw new AssertionError(window + " is still showing");
  }

  /** The first component under a container of a type that matches. */
  public static <C extends Component> C find(Container root, Class<C> type, Predicate<C> test)
  {
    // Searches depth first in child order. The root itself is never tested, and null is returned
    // when nothing matches.
    for (Component child : root.getComponents())
    {
      if (type.isInstance(child) && test.test(type.cast(child)))
        return type.cast(child);
      if (child instanceof Container)
      {
        C found = find((Container) child, type, test);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** The button showing a text. */
  public static AbstractButton button(Container root, String text)
  {
    // Hidden buttons with the same text are skipped. If none shows, the result is null.
    return find(root, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing());
  }

  /** Presses the left mouse button at x in a row of a grid. */
  public static void press(Grid grid, int x, int row) throws Exception
  {
    onEdt(() -> {
      // The y position is the row index times that row's height, plus 5. With 20-pixel rows, row 2
      // gives y = 45, which assumes all rows are the same height.
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
          InputEvent.BUTTON1_MASK, x, row * grid.getRowHeight(row) + 5, 1, false, MouseEvent.BUTTON1));
      return null;
    });
  }

  /** A private field's value. */
  @SuppressWarnings("unchecked")
  public static <T> T field(Object owner, String name) throws Exception
  {
    // getDeclaredField looks only in the owner's own class, not in its superclasses.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(owner);
  }
}
