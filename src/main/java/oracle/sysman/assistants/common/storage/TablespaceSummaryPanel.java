/*
 * Shows every tablespace known to the DAO as one table row with name, type, total size in MB and
 * free space in MB. The constructor builds the table and wraps it in a scroll pane that fills the
 * panel; populateData clears the rows and refills them from the DAO on each call. The panel
 * listens to its own table and refits column widths whenever the table or one of its columns is
 * resized.
 */
package oracle.sysman.assistants.common.storage;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.grid.GridDataToolTipManager;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.sysman.assistants.common.util.Layout;

/**
 * Panel showing a summary table of all tablespaces.
 *
 */
public class TablespaceSummaryPanel extends StorageAttributePanel implements ComponentListener, TableResizeListener
{
	private SpreadTable  m_table;
	private EWTScrollPane m_tablespacePane;
	private ArrayTwoDModel m_model;
	/**
	 * Replaced by a new instance in createTable, which sets the four header labels on it.
	 */
	ArrayOneDModel m_column_model = new ArrayOneDModel(_NUM_COLUMNS);
	
	private static final int _NUM_COLUMNS = 4;
	
	private static final int _FIRST_COLUMN_WIDTH=100;  
	private static final int _SECOND_COLUMN_WIDTH=100;  
    private static final int _THIRD_COLUMN_WIDTH=60;
    private static final int _FOURTH_COLUMN_WIDTH=60;
	
	/**
	 * This constructor creates the Tablespace Summary Panel.
	 * 
	 */
    public TablespaceSummaryPanel(StorageDAO storageDAO)
    {
        super(storageDAO);
    	// setup the layout
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
        
        createTable();
		
        m_tablespacePane = new EWTScrollPane(m_table);

        Layout.addComponent(m_tablespacePane, this, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 
			     0, 1, 1.0, 1.0,  new Insets(10, 10, 10, 10));	
		
    }    
    
    //to create and add attributes to the table
    private void createTable()
    {
		// Starts with four columns and no rows; populateData adds one row per tablespace.
		m_model = new ArrayTwoDModel(_NUM_COLUMNS, 0);
		m_column_model = new ArrayOneDModel(_NUM_COLUMNS);
		
		m_column_model.setData(0, StorageResource.getString("NAME_HEADER"));
		m_column_model.setData(1, StorageResource.getString("TYPE_HEADER"));
		m_column_model.setData(2, StorageResource.getString("SIZEMB_HEADER"));
		m_column_model.setData(3, StorageResource.getString("FREEMB_HEADER"));
			
		//create the spreadtable
		m_table = new SpreadTable(m_model, m_column_model, null);
			
		m_table.setColumnWidth(0, _FIRST_COLUMN_WIDTH);	
		m_table.setColumnWidth(1, _SECOND_COLUMN_WIDTH);
		m_table.setColumnWidth(2, _THIRD_COLUMN_WIDTH);
		m_table.setColumnWidth(3, _FOURTH_COLUMN_WIDTH);
		
		m_table.getGrid().setToolTipManager(new GridDataToolTipManager());
		
		//add table resize listeners
		m_table.addComponentListener(this);    
		// The panel listens for both component and column resize events on the table, handled in
		// componentResized and columnResized.
		m_table.addResizeListener(this);  
    }

 	@Override
 	public void populateData(DTreeItem item) 
 	{
		// Populate the table
 		
 		if (m_model.getRowCount() > 0) { m_model.removeRows(0, m_model.getRowCount()); }
		
		StorageTablespaceBean bean;
		// Rows were cleared just above so repeated calls don't stack; one row is then added per
		// name and filled with setData(column, row, value).
		String[] tablespaces = m_storageDAO.getTablespaceNames();
		//add rows to set the data
		m_model.addRows(0, tablespaces.length);
		for (int i = 0; i < tablespaces.length; i++)
		{
			bean = m_storageDAO.getTablespace(tablespaces[i]);
			m_model.setData(0, i, bean.getTablespaceName());
			// A type of permanent or temporary in any case is upper-cased and used as the resource
			// key, e.g. temporary becomes the string for key TEMPORARY; any other type is shown as
			// stored.
			String type = bean.getType();
			// Localize the known tablespace types.  If the tablespace type
			// is new to us, leave it alone because we don't know how to handle it.
			if (type.equalsIgnoreCase(StorageTablespaceBean.TABLESPACE_PERM)
				|| type.equalsIgnoreCase(StorageTablespaceBean.TABLESPACE_TEMP))
				type = StorageResource.getString(type.toUpperCase());

			m_model.setData(1, i, type);
			// Both totals come from the bean's sums over named datafiles, so blank-named datafile
			// rows add nothing.
			m_model.setData(2, i, bean.getSizeMB());
			m_model.setData(3, i, bean.getFreeSpaceMB());	
		}
		// Revalidate and repaint so the scroll pane reflects the new row count.
		m_tablespacePane.revalidate();
		m_tablespacePane.repaint();
	}
 	
 	 
 	@Override
 	public boolean validatePage()
 	{
 		// The panel takes no input, so it always accepts.
 		return true;
 	}

	/**
	 * Resize the table columns to fit the table
	 *
	 * @param ce  The component event
	 */
	@Override
	public void componentResized(ComponentEvent ce) 
	{
		Component comp = ce.getComponent();

		// Only resize events from the table itself trigger the refit; each column is passed its
		// base width.
		if(comp == m_table)
		{
		   Layout.resizeColumnToFitTable(m_table, 0, _FIRST_COLUMN_WIDTH);
		   Layout.resizeColumnToFitTable(m_table, 1, _SECOND_COLUMN_WIDTH);
		   Layout.resizeColumnToFitTable(m_table, 2, _THIRD_COLUMN_WIDTH);
		   Layout.resizeColumnToFitTable(m_table, 3, _FOURTH_COLUMN_WIDTH);
		}         
	}

	/**
	 * Move, show and hide events, and the row and in-progress resize events below, need no action.
	 */
	@Override
	public void componentMoved(ComponentEvent ce) { }

	@Override
	public void componentShown(ComponentEvent ce) { }

	@Override
	public void componentHidden(ComponentEvent ce) { }  
	
	public void columnResizing(TableEvent event){}

	public void columnResized(TableEvent event)
	{
	   // The whole table is resized first with the third column's width, then all four columns are
	   // refitted as in componentResized.
	   Layout.resizeSpreadTable(m_table, _THIRD_COLUMN_WIDTH); 
	   Layout.resizeColumnToFitTable(m_table, 0, _FIRST_COLUMN_WIDTH);
	   Layout.resizeColumnToFitTable(m_table, 1, _SECOND_COLUMN_WIDTH);
	   Layout.resizeColumnToFitTable(m_table, 2, _THIRD_COLUMN_WIDTH);
	   Layout.resizeColumnToFitTable(m_table, 3, _FOURTH_COLUMN_WIDTH);
	}

	public void rowResizing(TableEvent event){}

	public void rowResized(TableEvent event){}    
}
