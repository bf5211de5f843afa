/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a selection of one row at a time, or none.
 */
package oracle.bali.ewt.grid;

public class GeneralGridSelectionManager extends GridSelectionManager
{
  private static final GridSelectionManager NULL_MANAGER = new GridSelectionManager()
  {
    boolean selectsRows()
    {
      return false;
    }
  };

  /** The arguments name the selection's kind; this stand-in selects one row. */
  public GeneralGridSelectionManager(int kind, int rowMode, int columnMode)
  {
  }

  /** A manager that selects nothing. */
  public static GridSelectionManager getNullGridSelectionManager()
  {
    return NULL_MANAGER;
  }

  boolean selectsRows()
  {
    return true;
  }
}
