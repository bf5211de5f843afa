package oracle.sysman.assistants.common.task;

import java.util.ResourceBundle;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.sysman.assistants.common.util.UIUtils;

/**
 * Table model for display in the dialog showing the status of a sequence of tasks.
 */
class TasksModel extends AbstractTwoDModel
{
  /**
   * Index for getting the column and row for the Image of the current task.
   */
  public static final int TASK_IMAGE = 0;

  /**
   * Index for getting the column and row for the Description of the current
   * task.
   */
  public static final int TASK_DESCRIPTION = 1;

  /**
   * Index for getting the column and row for the Status of the current task.
   */
  public static final int TASK_STATUS = 2;

  /**
   * Array of task descriptions in progression order.
   */
  private String[] m_taskNames;

  /**
   * Array of arrows used to show progress of each task.
   */
  private Arrow[] m_taskPointers;

  /**
   * Array of SUCCEEDED and FAILED strings, or elapsed time strings for each
   * task.
   */
  private String[] m_taskStatus;

  /**
   * Array of start time values for current tasks.
   */
  private long[] m_startTime;

  /**
   * Resource bundle for message strings.
   */
  private ResourceBundle m_rbundle;

  /**
   * Total units in all tasks.
   */
  private int m_totalUnits;

  /**
   * Updater for elapsed time in current task status display.
   */
  private ElapsedTimeUpdater m_elapsedTimeUpdater;

  /**
   * Container for this table model.
   */
  private Object m_tmContainer;

  /**
   * Constructor for array of Task objects.
   * 
   * @param tasks
   *          Array of Task objects to monitor.
   * @param rBundle
   *          Resource bundle for display strings.
   * @param container
   *          Container for this table model.
   */
  public TasksModel(Task[] tasks, ResourceBundle rBundle,
      Object container)
  {
    m_rbundle = rBundle;
    m_tmContainer = container;
    // All four arrays are sized from tasks.length, and getRowCount uses m_taskNames, so indexes 0
    // to length-1 are valid in every array. An empty array gives a table with no rows.
    m_taskNames = new String[tasks.length];
    m_taskPointers = new Arrow[tasks.length];
    m_taskStatus = new String[tasks.length];
    m_startTime = new long[tasks.length];
    m_totalUnits = 0;
    for (int i = 0; i < tasks.length; i++)
    {
      m_taskNames[i] = tasks[i].getDisplayName();
      // Each status cell shows "0" until its task is started and timed.
      m_taskStatus[i] = "0";
      // The total is the plain int sum of every task's progress units, counted once at
      // construction.
      m_totalUnits += tasks[i].getProgressUnits();
    }
  }

  /**
   * Sets start time for current task.
   * 
   * @param time
   *          Start time.
   * @param index
   *          Index of current task.
   */
  public void setStartTime(long time, int index)
  {
    m_startTime[index] = time;
  }

  /**
   * Gets the column count.
   * 
   * @return int column count.
   */
  public int getColumnCount()
  {
    return 3;
  }

  /**
   * Gets the row count.
   * 
   * @return int row count.
   */
  public int getRowCount()
  {
    return m_taskNames.length;
  }

  /**
   * Gets the data
   * 
   * @param columnIndex
   *          index of column
   * @param rowIndex
   *          index of row
   * 
   * @return data Object for cell.
   */
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;
    if (columnIndex == TASK_IMAGE)
    {
      // The arrow stays null until initializeImage is called for this row, so rows not yet started
      // show no image.
      Arrow imageData = m_taskPointers[rowIndex];
      if (imageData != null)
      {
        data = imageData.getImage();
      }
    }
    else if (columnIndex == TASK_DESCRIPTION)
    {
      data = m_taskNames[rowIndex];
    }
    else if (columnIndex == TASK_STATUS)
    {
      data = m_taskStatus[rowIndex];
    }
    return data;
  }

  /**
   * Sets the data
   * 
   * @param columnIndex
   *          index of column
   * @param rowIndex
   *          index of row
   * @param data
   *          Object with data for cell.
   */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
    if (columnIndex == TASK_IMAGE)
    {
      m_taskPointers[rowIndex] = (Arrow) data;
    }
    else if (columnIndex == TASK_DESCRIPTION)
    {
      m_taskNames[rowIndex] = (String) data;
    }
    else if (columnIndex == TASK_STATUS)
    {
      m_taskStatus[rowIndex] = (String) data;
    }
  }

  /**
   * Updates display to show previous task status.
   * 
   * @param index
   *          Index of previous task.
   * @param bSkipped
   *          Boolean indicating whether task was SKIPPED(true) or SUCCEEDED(false).
   */
  public void updatePreviousTask(int index, boolean bSkipped)
  {
    // Precondition: initializeImage(index) must already have run. Otherwise the arrow is null and
    // this call throws a NullPointerException.
    m_taskPointers[index].setImage(bSkipped);
    Arrow imageData = m_taskPointers[index];
    setData(TASK_IMAGE, index, imageData);
    if (bSkipped)
    {
      setData(TASK_STATUS, index, m_rbundle.getString("PROGRESS_FAILED"));
    }
    else
    {
      setData(TASK_STATUS, index, m_rbundle.getString("PROGRESS_SUCCEEDED"));
    }

    // This stays null until the first initializeImage call. done() is sent to the updater started
    // for the most recent task.
    if (m_elapsedTimeUpdater != null)
    {
      // Have the elapsed time updater finish with the previous task
      m_elapsedTimeUpdater.done();
    }

    // The time is measured from the start recorded for this index. For example, a start of 1000 ms
    // and a current time of 4500 ms passes 3500 ms to getFormattedTime.
    long time = System.currentTimeMillis() - m_startTime[index];
    m_taskStatus[index] = UIUtils.getFormattedTime(time);
  }

  /**
   * Updates elapsed time for current task and revalidates/repaints container.
   * 
   * @param index
   *          Index of current task.
   */
  public void incrementElapsedTime(int index)
  {
    m_taskStatus[index] = UIUtils
        .getFormattedTime(System.currentTimeMillis() - m_startTime[index]);
    // Only a JEWTDialog container is revalidated and repainted. With any other container the
    // status string changes without a redraw.
    if (m_tmContainer instanceof JEWTDialog)
    {
      ((JEWTDialog) m_tmContainer).validate();
      ((JEWTDialog) m_tmContainer).repaint();
    }
  }

  /**
   * Initializes data for current task.
   * 
   * @param index
   *          Index of current task.
   */
  public void initializeImage(int index)
  {
    // A new Arrow is created on each call, replacing any arrow left in this row.
    m_taskPointers[index] = new Arrow();
    m_taskPointers[index].showImage();
    Arrow imageData = m_taskPointers[index];
    setData(TASK_IMAGE, index, imageData);

    // Get start time for this task

    m_startTime[index] = System.currentTimeMillis();

    // Break out an ElapsedTimeUpdater thread for displaying the elapsed
    // time in the task status area

    m_elapsedTimeUpdater = new ElapsedTimeUpdater(this, index);
    Thread timeUpdaterThread = new Thread(m_elapsedTimeUpdater);
    timeUpdaterThread.start();

  }

  /**
   * Get the total number of progress units in all tasks.
   * 
   * @return The total number of progress units in all tasks.
   */
  public int getTotalUnits()
  {
    return m_totalUnits;
  }

}

// EOF
