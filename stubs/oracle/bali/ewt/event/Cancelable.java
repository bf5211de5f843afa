/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * an event whose action a listener can cancel.
 */
package oracle.bali.ewt.event;

public interface Cancelable
{
  void cancel();
}
