/*
 * Provides a form for editing one tablespace that is picked in a tree. populateData looks the
 * tablespace bean up in the storage DAO and copies it into the name field, the type radio buttons,
 * the block-size combo, the two checkboxes and a three-column datafile table. The add, edit and
 * remove toolbar buttons change the bean's datafile list and the table models together, so that
 * row i always shows list entry i. validatePage checks the name and datafiles, copies the form
 * back into the bean for a new tablespace, and registers the bean in the DAO under its new name.
 * populateData must run before validatePage or any handler, because it sets the bean, the original
 * name and the tree item that they all read.
 */
package oracle.sysman.assistants.common.storage;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeSimpleChild;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.GridDataToolTipManager;
import oracle.bali.ewt.grid.GridSelectionManager;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.bali.ewt.util.WindowUtils;
import oracle.sysman.assistants.common.util.Layout;
import oracle.sysman.assistants.common.util.MessageHandler;
import oracle.sysman.assistants.common.util.UIUtils;
import oracle.sysman.assistants.common.util.UpperCaseField;

/**
 * The panel is its own listener for table resizing, edits to the name document, toolbar actions,
 * table property changes and the bigfile checkbox. Every handler works on the fields that
 * populateData fills in.
 */
public class TablespaceDetailPanel extends StorageAttributePanel implements ComponentListener,
		TableResizeListener, DocumentListener, ActionListener, PropertyChangeListener,
		ItemListener
{
	private static final long serialVersionUID = -7145908290175918624L;
	/**
	 * m_temporary and m_permanent share a ButtonGroup, so at most one is selected. populateData
	 * selects one, and validatePage turns the selection into TABLESPACE_TEMP or TABLESPACE_PERM.
	 */
	private JRadioButton m_temporary;
	private JRadioButton m_permanent; 
	/**
	 * Its selection is stored with setAutomaticSegmentSpaceManagement. While m_bigFile is
	 * selected, itemStateChanged forces it on and disables it.
	 */
	private JCheckBox m_assm;
	private JCheckBox m_bigFile;
	
	/**
	 * Edits to this field are copied into m_treeItem's label by insertUpdate and removeUpdate, so
	 * the tree shows the name as it is typed.
	 */
	private UpperCaseField m_tablespaceName;
	/**
	 * Entry 0 is the localized default entry and the rest are the sizes from the DAO, as strings.
	 * For ORACLE and EBR types the selection is the block size; for any other type it is stored as
	 * the extent size.
	 */
	private JComboBox m_blockSizeList;
    
    /**
     * The tree node shown by this panel; set by populateData and relabelled on every name edit.
     */
    private DTreeSimpleChild m_treeItem;
    
    private SpreadTable m_table;
    private EWTScrollPane m_datafilePane;
    private JButton m_editButton;
    private JButton m_removeButton;
    private JButton m_addButton;
    /**
     * Three columns (image, name, size) with one row per datafile. The handlers use the focus
     * cell's row as an index into getDatafilesList(), so this model and the list must keep the
     * same order and length.
     */
    private ArrayTwoDModel m_model;
    private ArrayOneDModel m_column_model;
    /**
     * Row header model; every add or remove on m_model does the same on this model, so the two row
     * counts stay equal.
     */
    private NullOneDModel m_row_model;

	private StorageTablespaceBean m_tablespaceBean;
    /**
     * The name the tablespace had when populateData ran. validatePage uses it to skip the
     * duplicate check when only the letter case changed, and to remove the old DAO entry.
     */
    private String m_originalName;

    /**
     * Icon shown for datafiles that are not existing ones; existing datafiles get the disabled
     * variant stored in m_existingDatafileImage.
     */
    private Image m_newDatafileImage;
    private Image m_existingDatafileImage;
    
    /**
     * Action commands that actionPerformed compares against to pick the button handler; ADD_ACTION
     * also tells DatafileDialog that it is in add mode.
     */
    private static final String ADD_ACTION = "ADD_ACTION"; //NOT18N
	private static final String EDIT_ACTION = "EDIT_ACTION"; //NOT18N
	private static final String REMOVE_ACTION = "REMOVE_ACTION"; //NOT18N
		
	/**
	 * The three widths go to setColumnWidth in createTable and serve as reference widths for
	 * Layout.resizeColumnToFitTable.
	 */
	private static final int _FIRST_COLUMN_WIDTH  = 2;
    private static final int _SECOND_COLUMN_WIDTH   = 370;
    private static final int _THIRD_COLUMN_WIDTH = 60;
    
    // Table columns
	public static final int _NUM_COLUMNS = 3;
	/**
	 * Column positions in m_model and m_column_model; the image column comes first.
	 */
	public static final int DATAFILE_IMAGE_INDEX = 0;
	public static final int DATAFILE_NAME_INDEX = 1;
	public static final int DATAFILE_SIZE_INDEX = 2;
	
	// Message area
	private static final JTextArea m_messageArea = new JTextArea();
	
	/**
	 * Document that refuses a whole insertion if it would push the length past limit; nothing is
	 * truncated. For example, with limit 30 and 28 characters present, inserting "ABC" is dropped
	 * entirely, while inserting "AB" is accepted.
	 */
	public class JTextFieldLimit extends PlainDocument {
	    private int limit;
	    // optional uppercase  conversion
	    private boolean toUppercase = true;

	    /**
	     * With this constructor toUppercase keeps its default of true.
	     */
	    JTextFieldLimit(int limit) {
	        super();
	        this.limit = limit;
	    }

	    JTextFieldLimit(int limit, boolean upper) {
	        super();
	        this.limit = limit;
	        toUppercase = upper;
	    }

	    public void insertString(int offset, String  str, AttributeSet attr) throws BadLocationException {
	        // A null insertion is ignored rather than passed on to PlainDocument.
	        if (str == null) return;

	        // The bound is inclusive: 28 + 2 = 30 passes when limit is 30.
	        if ((getLength() + str.length()) <= limit) {
	            if (toUppercase) str = str.toUpperCase();
	            super.insertString(offset, str, attr);
	        }
	    }
	}
	
	
	
	/**
	 * The grid rows come from the order of the Layout.addComponent calls, and a REMAINDER width
	 * ends a row. Moving a call therefore shifts every later component. The database type decides
	 * which labels are used and whether the storage-type row and both checkboxes are added.
	 */
	public TablespaceDetailPanel(StorageDAO storageDAO)
	{
		super(storageDAO);
		
		// Use GridBagLayout manager
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setLayout(gbl);
		
		// m_messageArea is static, so all instances of this panel share one area; each
		// construction resets it to three empty read-only rows.
		m_messageArea.setColumns(10);
		m_messageArea.setRows(3);
		m_messageArea.setEditable(false);
		m_messageArea.setText("");//$NON-NLS-1$
		
		JLabel tablespaceNameLabel = new JLabel();
		JLabel messageLabel = new JLabel();
		JLabel dataFilesLabel = new JLabel();
		JLabel tablespaceNameHelp = new JLabel();
		
		
		UIUtils.setMnemonic(tablespaceNameLabel, StorageResource.getString("NAME_LABEL"));
		UIUtils.setMnemonic(messageLabel, StorageResource.getString("MESSAGE_LABEL"));
		// Changing font of datafiles label
        if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR"))
        	UIUtils.setMnemonic(dataFilesLabel, StorageResource.getString("TABLESPACE_DATAFILES"));
		else
			UIUtils.setMnemonic(dataFilesLabel, StorageResource.getString("DB2_TABLESPACE_CONTAINERS"));
		// The datafiles label is enlarged to 14 points and then made bold by OR-ing BOLD into its
		// style, which keeps any style it already had.
		Font currentFont = dataFilesLabel.getFont();
		final float newSize = 14.0f;
		final Font newFont = currentFont.deriveFont(newSize);
		dataFilesLabel.setFont(newFont);
		dataFilesLabel.setFont(newFont.deriveFont(newFont.getStyle() | Font.BOLD));
	    // Changing font ends here
		UIUtils.setMnemonic(tablespaceNameLabel, StorageResource.getString("NAME_LABEL"));
                
		// This label is right-aligned and replaces the empty label created above before being
		// placed under the name field.
		tablespaceNameHelp = new JLabel(StorageResource.getString("TABLESAPCE_NAME_HELP"), JLabel.RIGHT);
        Layout.addComponent(tablespaceNameLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

		m_tablespaceName = new UpperCaseField(20);
		tablespaceNameLabel.setLabelFor(m_tablespaceName);
		m_tablespaceName.getDocument().addDocumentListener(this);
		Layout.addComponent(m_tablespaceName, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
			GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 0, 0, 10));
		Layout.addComponent(tablespaceNameHelp, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
		        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 5, 0, 10));
		
		
		m_temporary = new JRadioButton();
		UIUtils.setMnemonic(m_temporary, StorageResource.getString("TABLESPACE_TYPE_TEMP"));
		m_temporary.setSelected(false);

		m_permanent = new JRadioButton();
		UIUtils.setMnemonic(m_permanent, StorageResource.getString("TABLESPACE_TYPE_PERM"));
        m_permanent.setSelected(false);

		// Neither button starts selected; populateData picks one from the bean.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(m_temporary);
		buttonGroup.add(m_permanent);

		Layout.addComponent(new JLabel(StorageResource.getString("TYPE_LABEL")), this, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 1, 1,
				0.0, 0.0, new Insets(5, 10, 0, 0));

		Layout.addComponent(m_permanent, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				1, 1, 0, 0, new Insets(5, 0, 0, 0));
		
		Layout.addComponent(m_temporary, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 0, 0, 10));
		
		// If the DAO returns no sizes, the combo holds only the default entry.
		String[] blockSizes = storageDAO.getTablespaceBlockSizes();

		m_blockSizeList = new JComboBox();
		
		// validatePage treats index 0 as "no explicit size" and stores -1.
		m_blockSizeList.addItem(StorageResource.getString("DEFAULT_VALUE"));
        for (int i=0; i<blockSizes.length; i++) {
            m_blockSizeList.addItem(blockSizes[i]);
        }
 
        JLabel blockSizelabel = new JLabel();
        if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR"))
        	UIUtils.setMnemonic(blockSizelabel, StorageResource.getString("TABLESPACE_BLOCK_SIZE"));
		else
			UIUtils.setMnemonic(blockSizelabel, StorageResource.getString("DB2_TABLESPACE_PAGE_SIZE"));
		
		// An empty label with width REMAINDER closes the current grid row and works as a vertical
		// spacer.
		Layout.addComponent(new JLabel(""), //$NON-NLS-1$
				this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
				1, 0.0, 0.0, new Insets(0, 0, 0, 0));
		Layout.addComponent(blockSizelabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
		blockSizelabel.setLabelFor(m_blockSizeList);
		Layout.addComponent(m_blockSizeList, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				1, 1, 0.0, 0.0, new Insets(5, 0, 0, 10));

		Layout.addComponent(new JLabel(""), //$NON-NLS-1$
				this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
				1, 0.0, 0.0, new Insets(0, 0, 0, 0));
		
		// IBMDB2 gets one more blank row, because the storage-type row below is not added for it.
		if (m_storageDAO.getDatabaseType().equals("IBMDB2") ) {			
            Layout.addComponent(new JLabel(""), this, gbl, gbc, //$NON-NLS-1$
		    		GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
		    		1, 0.0, 0.0, new Insets(0, 0, 0, 0));
        }
        // Only ORACLE and EBR types show the storage-type label, m_bigFile and m_assm. For other
        // types the two checkboxes are still created and populateData still sets them, but they
        // are never added to the panel.
        if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR"))
	        Layout.addComponent(new JLabel(StorageResource.getString("STORAGE_TYPE")),
	        		this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 1,
	        		1, 0.0, 0.0, new Insets(5, 10, 0, 0));

		m_bigFile = new JCheckBox();
		// Registered before any value is set, so the bigfile-to-segment-space coupling also
		// applies when populateData calls setSelected.
		m_bigFile.addItemListener(this);
		UIUtils.setMnemonic(m_bigFile, StorageResource.getString("TABLESPACE_BIGFILE_LABEL"));
		if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR"))
			Layout.addComponent(m_bigFile, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 10));

		// Blank cell in the label column, so that m_assm lines up under m_bigFile.
		Layout.addComponent(new JLabel(""), this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, //$NON-NLS-1$
				1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));    
		
		m_assm = new JCheckBox();
		UIUtils.setMnemonic(m_assm, StorageResource.getString("TABLESPACE_SEGMENTSPACE_LABEL"));
		if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR"))
			Layout.addComponent(m_assm, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 10));
		
		Layout.addComponent(new JLabel(""), this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, //$NON-NLS-1$
				GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
					   
		Layout.addComponent(dataFilesLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
				GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
		
		// Add toolbar
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.setAlignment(SwingConstants.RIGHT);
		
		// Add button (with ImageSetIcon)
		Image imgAddGif = ImageUtils.getImageResource(getClass(), "images/add_new.gif"); //$NON-NLS-1$
		ImageStrip isetAdd = new ImageStrip(imgAddGif);
		ImageSetIcon imgAddIcon = new ImageSetIcon(isetAdd);
		
		m_addButton = new JButton();
		m_addButton.setActionCommand(ADD_ACTION);
		m_addButton.setToolTipText(StorageResource.getString("ADD_MENUITEM"));
		m_addButton.addActionListener(this);
		m_addButton.setIcon(imgAddIcon);

		
		// Edit button
		Image imgEditGif = ImageUtils.getImageResource(getClass(), "images/edit16.gif"); //$NON-NLS-1$
		ImageStrip isetEdit = new ImageStrip(imgEditGif);
		ImageSetIcon imgEditIcon = new ImageSetIcon(isetEdit);
		
		m_editButton = new JButton();
		m_editButton.setActionCommand(EDIT_ACTION);
		m_editButton.setToolTipText(StorageResource.getString("EDIT_MENUITEM"));
		m_editButton.addActionListener(this);
		m_editButton.setIcon(imgEditIcon);

		 // Remove button (with ImageSetIcon)
		Image imgRemoveGif = ImageUtils.getImageResource(getClass(), "images/delete.gif"); //$NON-NLS-1$
		ImageStrip isetRemove = new ImageStrip(imgRemoveGif);
		ImageSetIcon imgRemoveIcon = new ImageSetIcon(isetRemove);
		
		m_removeButton = new JButton();
		m_removeButton.setActionCommand(REMOVE_ACTION);
		m_removeButton.setToolTipText(StorageResource.getString("REMOVE_MENUITEM"));
		m_removeButton.addActionListener(this);
		m_removeButton.setIcon(imgRemoveIcon);

		buttonBar.add(m_addButton);
		buttonBar.add(m_editButton);
		buttonBar.add(m_removeButton);
	

		// Add table

		createTable();
 

		m_datafilePane = new EWTScrollPane(m_table);
		JPanel datafilePanel = new JPanel();
		datafilePanel.setLayout(new BorderLayout());
		datafilePanel.add(m_datafilePane, BorderLayout.CENTER);
		datafilePanel.add(buttonBar, BorderLayout.NORTH);
		// BOTH, with weights of 1.0 in both directions, gives the datafile area any extra space
		// when the panel grows.
		Layout.addComponent(datafilePanel, this, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1,
				-1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(10, 10, 10, 10));
		

		// Messages area
		Layout.addComponent(messageLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
				GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));
		
		Layout.addComponent(m_messageArea, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1,
				-1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

	}
	
	/**
	 * Builds the models and the SpreadTable with their widths and painters, and registers the
	 * panel for resize, component and property events on it. It only allocates the empty
	 * structure; populateData fills the rows.
	 */
	private void createTable()
	{
		
		m_newDatafileImage = ImageUtils.getImageResource(getClass(), "images/datafile.gif"); //$NON-NLS-1$	
		// Existing datafiles are marked with a greyed copy of the same icon.
		m_existingDatafileImage = ImageUtils.createDisabledImage(m_newDatafileImage);
		
		// Create the way to tell our SpreadTable how to display our data, row headings
        // and column headings by showing the defining classes
        
        m_model = new ArrayTwoDModel(_NUM_COLUMNS, 0);
        m_column_model = new ArrayOneDModel(_NUM_COLUMNS);
		m_row_model = new NullOneDModel(0);
         
		// The image column has no header text; only the name and size columns are labelled.
		m_column_model.setData(DATAFILE_NAME_INDEX, StorageResource.getString("TABLESPACE_DATAFILES_NAME"));
		m_column_model.setData(DATAFILE_SIZE_INDEX, StorageResource.getString("SIZEMB_HEADER"));
		
		m_table = new SpreadTable(m_model, m_column_model, m_row_model);
		m_table.setColumnWidth(DATAFILE_IMAGE_INDEX, _FIRST_COLUMN_WIDTH);
		m_table.setColumnWidth(DATAFILE_NAME_INDEX, _SECOND_COLUMN_WIDTH);
        m_table.setColumnWidth(DATAFILE_SIZE_INDEX, _THIRD_COLUMN_WIDTH);
        m_table.setRowHeaderWidth(20);
        m_table.getGrid().setToolTipManager(new GridDataToolTipManager());
        // These three registrations drive componentResized, columnResized and propertyChange; the
        // last one keeps the button states in step with the selection.
        m_table.addComponentListener(this);
        m_table.addResizeListener(this);
        m_table.addPropertyChangeListener(this);

		// The image column is drawn with an image painter, so the Image objects stored in m_model
		// show as icons.
		m_table.getGrid().setColumnPainter(DATAFILE_IMAGE_INDEX, new FixedAlignmentPainter(new ImagePainter(null, 0)));
        
 		GridSelectionManager gsm = new GeneralGridSelectionManager(0, 1, 2);
        m_table.getGrid().setGridSelectionManager(gsm);
	}
	
	/**
	 * Loads the tablespace named by the tree item's label. It rebuilds the datafile rows, copies
	 * the attributes into the controls, and then enables or disables controls depending on whether
	 * the tablespace is an existing one.
	 */
	public void populateData(DTreeItem item)
	{   	
    	// Set the reference of the data displayed inside the table
		m_treeItem = (DTreeSimpleChild) item;
        // The label is both the original name and the DAO lookup key.
        m_originalName = item.getLabel();
		
        // Retrieve the tablespace bean
        m_tablespaceBean = m_storageDAO.getTablespace(item.getLabel());
        
        // Clean the screen data if necessary
        if (m_model.getRowCount() >  0) 
        {
            
            // Both models are cleared by the same count so that their row numbers stay aligned;
            // the row model is cleared first.
            m_row_model.removeItems(0, m_model.getRowCount());
            m_model.removeRows(0, m_model.getRowCount());    
        }
        
        // Update the datafile list
        List<StorageDatafileBean> datafileList = m_tablespaceBean.getDatafilesList();
        if (datafileList.size() > 0)
        {                     
            // Rows are added in one block and then filled cell by cell below.
            m_model.addRows(0, datafileList.size());
            m_row_model.addItems(0, datafileList.size());
     
            for (int i=0; i<datafileList.size(); i++)
            {
            	
            	// Icon choice: a new datafile gets the plain icon, an existing one the disabled
            	// variant.
            	if (!datafileList.get(i).isExisting())
            		m_model.setData(DATAFILE_IMAGE_INDEX, i, m_newDatafileImage);
		        else
		        	m_model.setData(DATAFILE_IMAGE_INDEX, i, m_existingDatafileImage);
            	
            	m_model.setData(DATAFILE_NAME_INDEX, i, datafileList.get(i).getName());
            	
            	// getDisplaySize decides between fractional and whole megabytes.
            	m_model.setData(DATAFILE_SIZE_INDEX, i, getDisplaySize(datafileList.get(i)));
            }
        }
		
		
		// Update the name part
        m_tablespaceName.getDocument().removeDocumentListener(this);
        
        m_tablespaceName.setText(m_tablespaceBean.getTablespaceName());

        m_tablespaceName.getDocument().addDocumentListener(this);
        
        if (m_tablespaceBean.isTemporary()){
            m_temporary.setSelected(true);}
        else
        	m_permanent.setSelected(true);
        
        // The combo is reset to the default entry first, so a size of -1 keeps the default. For a
        // non-editable combo, setSelectedItem leaves the selection alone when the value is not in
        // the list.
        m_blockSizeList.setSelectedIndex(0);
        
        if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR")) {
             // -1 in the bean means no explicit block size.
             if (m_tablespaceBean.getBlockSize() != -1)
            	 m_blockSizeList.setSelectedItem(String.valueOf(m_tablespaceBean.getBlockSize()));
           
        }
        else {
            // For types other than ORACLE and EBR, the same combo shows the extent size.
            if (m_tablespaceBean.getExtentSize() != -1 )
        		m_blockSizeList.setSelectedItem(String.valueOf(m_tablespaceBean.getExtentSize()));
         }
           
        m_bigFile.setSelected(m_tablespaceBean.isBigfile());  
        m_assm.setSelected(m_tablespaceBean.isAutomaticSegmentSpaceManagement());  
        // The segment-space checkbox is hidden for temporary tablespaces.
        m_assm.setVisible( ! m_tablespaceBean.isTemporary());

        // When tbs is existing, all the attributes will be read only
        m_tablespaceName.setEnabled(!m_tablespaceBean.isExisting());
        m_temporary.setEnabled(!m_tablespaceBean.isExisting());
        m_permanent.setEnabled(!m_tablespaceBean.isExisting());
        m_bigFile.setEnabled(!m_tablespaceBean.isExisting());
        m_blockSizeList.setEnabled(!m_tablespaceBean.isExisting());
        // For a new bigfile tablespace, the segment-space option also stays disabled, matching the
        // lock applied in itemStateChanged.
        m_assm.setEnabled(!m_tablespaceBean.isExisting() && !m_tablespaceBean.isBigfile());
        // An empty name means a fresh entry, so the focus goes to the name field.
        if (m_tablespaceName.getText().trim().equals("")) //$NON-NLS-1$
            m_tablespaceName.requestFocus();

        m_addButton.setEnabled(!m_tablespaceBean.isExisting());
        // Edit and remove stay off until a table cell gets focus; propertyChange then decides
        // their state.
        m_editButton.setEnabled(false);
        m_removeButton.setEnabled(false);
	}
	    
    /**
     * Without a message handler it returns at once, so neither the message area nor a dialog shows
     * anything.
     */
    private final void dispTbsErrMsg(final String msgId)
    {
        if (m_storageDAO.getMessageHandler() == null) return;
    	m_messageArea.setText(""); //$NON-NLS-1$
    	m_messageArea.append(StorageResource.getMessage(msgId));
        m_storageDAO.getMessageHandler().showMessage(StorageResource.getMessage(msgId), MessageHandler.FATAL);
    }
    
	/**
	 * Returns false, and shows one message, on the first failed check: name length, then name
	 * syntax or duplicate, then an empty datafile list. If all pass, the bean is re-registered in
	 * the DAO and true is returned.
	 */
	public boolean validatePage()
	{
		String newName = m_tablespaceName.getText().trim();
        
        // A 30-character name is rejected here with the length message, before the pattern check
        // is reached.
        if (newName.length() > 29) {
        	dispTbsErrMsg("TABLESPACE_LENGTH_ERROR"); //$NON-NLS-1$
            return false;
        }
        
		// The name must start with a letter or underscore followed only by letters, digits or
		// underscores. The duplicate lookup is skipped when the name equals the original ignoring
		// case, so changing "USERS" to "users" does not clash with itself.
		if (newName.equals("") || !newName.matches("[_a-zA-Z][_a-zA-Z0-9]{0,29}")
                || ( ! m_originalName.equalsIgnoreCase(newName) && m_storageDAO.getTablespace(newName) != null) ) { //$NON-NLS-1$
			
        	dispTbsErrMsg("TABLESPACE_NAME_ERROR"); //$NON-NLS-1$
        	return false;
		}
        
        // Make sure some datafiles are provided
        if (m_tablespaceBean.getDatafilesList().size() == 0) 
        {
        	dispTbsErrMsg("NO_DATAFILE_ERROR"); //$NON-NLS-1$
        	return false;
        }
    
        // Only a new tablespace takes the form values; an existing one is re-registered with its
        // bean unchanged.
        if (! m_tablespaceBean.isExisting()) {

            m_tablespaceBean.setTablespaceName(newName);
            m_tablespaceBean.setBigfile(m_bigFile.isSelected());
            m_tablespaceBean.setAutomaticSegmentSpaceManagement(m_assm.isSelected());
            if (m_temporary.isSelected()){
                m_tablespaceBean.setType(StorageTablespaceBean.TABLESPACE_TEMP);
            }else{
                m_tablespaceBean.setType(StorageTablespaceBean.TABLESPACE_PERM);
            } 
            // A real size is parsed from the selected string, for example "8192" becomes 8192. The
            // default entry stores -1 instead.
            if (m_blockSizeList.getSelectedIndex() > 0) {
           		
	        	if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR")) {
	        		m_tablespaceBean.setBlockSize(new Integer((String)m_blockSizeList.getSelectedItem()));
	        	}
	        	else {
	        		m_tablespaceBean.setExtentSize(new Integer((String)m_blockSizeList.getSelectedItem()));
	        	}
	        }
	        else{
	        	if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR")) 
	        		m_tablespaceBean.setBlockSize(-1);
	        	else 
	        		m_tablespaceBean.setExtentSize(-1);
            }

        }
        // The removal must come before the add. When the name is unchanged, adding first and then
        // removing the original name would delete the entry that was just stored.
        m_storageDAO.removeTablespace(m_originalName);
        m_storageDAO.addTablespace(newName, m_tablespaceBean);
        
        // Keep track of the original and the modified name of the tablespace
        if ( m_originalName != null && newName != null)
            m_storageDAO.mapOldNewTablespaceName(m_originalName, newName);
        
        return true;
    }
	
    /**
     * Dispatches on the command strings set on the three toolbar buttons; any other command is
     * ignored.
     */
    public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();
		
		if (ADD_ACTION.equals(actionCommand))
	        onAddButtonPressed();
	    else if (EDIT_ACTION.equals(actionCommand))
	    	onEditButtonPressed();
	    else if (REMOVE_ACTION.equals(actionCommand)) 
	        onRemoveButtonPressed();
	}

    /**
     * The new datafile bean gets the ASM storage type when the DAO reports ASM. Nothing changes
     * unless the dialog is accepted.
     */
    private void onAddButtonPressed() 
	{

		StorageDatafileBean datafileBean = new StorageDatafileBean();
		if(m_storageDAO.isDBUsingASM())
		{
			datafileBean.setStorageType(StorageDAO.ASM);
		}
		if (showDatafileDialog(datafileBean, ADD_ACTION))  {
			// The row count before the add is the new row's index. The bean is appended to the
			// list, so list position and row stay equal; with 2 rows, the new entry becomes row 2
			// and list item 2.
			int datafileIndex = m_model.getRowCount();
			m_tablespaceBean.getDatafilesList().add(datafileBean);
			
            m_model.addRows(datafileIndex, 1);
            m_row_model.addItems(datafileIndex, 1);
            m_model.setData(DATAFILE_IMAGE_INDEX, datafileIndex, m_newDatafileImage);
		
            m_model.setData(DATAFILE_NAME_INDEX, datafileIndex, datafileBean.getName());
			m_model.setData(DATAFILE_SIZE_INDEX, datafileIndex, getDisplaySize(datafileBean));

		}
    }
    
    private void onEditButtonPressed()
	{

    	// Without a focus cell nothing happens. Otherwise the cell's row picks the datafile in the
    	// bean's list.
    	Cell selectedCell = m_table.getGrid().getFocusCell();
		if (selectedCell == null) return;
   
    	int datafileIndex = selectedCell.row;

		List<StorageDatafileBean> datafileList = m_tablespaceBean.getDatafilesList();
	
		// The dialog works on the list's bean itself. After OK, the name and size cells are
		// refreshed from that bean; the icon is left as it was.
		if (showDatafileDialog(datafileList.get(datafileIndex), EDIT_ACTION)) {

			m_model.setData(DATAFILE_NAME_INDEX, datafileIndex, datafileList.get(datafileIndex).getName());
			m_model.setData(DATAFILE_SIZE_INDEX, datafileIndex, getDisplaySize(datafileList.get(datafileIndex)));
		}
		
	}
    
    /** The size shown in the table: megabytes with their fraction for a file sized in KB, whole ones otherwise. */
    private static Object getDisplaySize(StorageDatafileBean datafileBean)
    {
        // KB-sized files show getSizeMBfloat, so small sizes keep their fraction; every other unit
        // shows getSizeMB.
        if (datafileBean.getSizeUnit().equals(StorageDatafileBean.KB))
            return datafileBean.getSizeMBfloat();
        return datafileBean.getSizeMB();
    }

    /**
     * The dialog gets the datafile, its tablespace, the DAO and an add-mode flag from ADD_ACTION.
     * The result of runDialog decides whether the caller updates the table.
     */
    private boolean showDatafileDialog(StorageDatafileBean datafileBean, String mode)
	{
		
		DatafileDialog datafileDialog = new DatafileDialog(datafileBean, m_tablespaceBean, m_storageDAO, ADD_ACTION.equals(mode));
    	if (m_storageDAO.getDatabaseType().equals("ORACLE") || m_storageDAO.getDatabaseType().equals("EBR")) {
    		// ORACLE and EBR types get a taller dialog (350 against 175).
    		datafileDialog.setMaximumInitialSize(510, 350);
    		datafileDialog.setMinimumSize(510, 350);
    	} else {
    		datafileDialog.setMaximumInitialSize(510, 175);
    		datafileDialog.setMinimumSize(510, 175);
    	}
		WindowUtils.centerWindow(datafileDialog);
		datafileDialog.pack();
		return datafileDialog.runDialog();			
	
	}

    private void onRemoveButtonPressed() 
	{

    	Cell selectedCell = m_table.getGrid().getFocusCell();
		if (selectedCell == null) return;

		int datafileIndex = selectedCell.row;

    	// The focus row is removed from the bean's list and from both models, so later rows shift
    	// up by one in all three.
    	m_tablespaceBean.getDatafilesList().remove(datafileIndex);
		m_row_model.removeItems(datafileIndex, 1);
		m_model.removeRows(datafileIndex, 1);

	}

	/**
	 * When bigfile is selected, the segment-space box is forced on and locked. When bigfile is
	 * cleared, the box is unlocked but keeps the forced selection.
	 */
	public void itemStateChanged(ItemEvent evt)
    {
                Object srcOfChange = evt.getItemSelectable();
                if (srcOfChange == m_bigFile) {
                    if ( evt.getStateChange() == ItemEvent.DESELECTED) {
						m_assm.setEnabled(true);
                    }
                    else {
						m_assm.setSelected(true);
						m_assm.setEnabled(false);
                    }
                }
    }
    
    
    /**
     * Recomputes the button states. For focus or selection changes on the table, it sets edit and
     * remove. On every property event it also sets add.
     */
    public void propertyChange(PropertyChangeEvent evt)
	{
		String propertyName = evt.getPropertyName();
	
		int selectedDatafile = -1;
		
		// Only the focusCell and selection properties of m_table affect edit and remove.
		if ( evt.getSource() == m_table && ( propertyName.equals("focusCell") || propertyName.equals("selection"))) { //$NON-NLS-1$//$NON-NLS-2$

	    	Cell cell = m_table.getGrid().getFocusCell();
	    	if (cell != null)
	    		selectedDatafile = cell.row;
    	
	   		// only rows of the datafile list that are not existing datafiles can be removed
	    	if ( selectedDatafile > -1 && selectedDatafile < m_tablespaceBean.getDatafilesList().size() && 
	    			m_tablespaceBean.getDatafilesList().get(selectedDatafile).isExisting() == false) {
	    		// Remove is allowed only for a valid row whose datafile is not an existing one,
	    		// and only while the tablespace itself is new.
	    		m_removeButton.setEnabled(m_tablespaceBean == null || !m_tablespaceBean.isExisting());
	    	} else {
	    		m_removeButton.setEnabled(false);
	    	}
	    	
	    	// Edit depends only on the tablespace being new, so an existing datafile row can still
	    	// be edited.
	    	m_editButton.setEnabled(m_tablespaceBean == null || !m_tablespaceBean.isExisting());     
  		}
  			  	
		// A bigfile tablespace with at least one row cannot get another datafile: with one row and
		// bigfile checked, add is disabled. Otherwise add follows the tablespace's new/existing
		// state.
		if ( m_bigFile.isSelected()  && m_model.getRowCount() > 0 ) {

			m_addButton.setEnabled(false);
			
		} else {
			m_addButton.setEnabled(m_tablespaceBean == null || !m_tablespaceBean.isExisting());
		}
		
  		
	} 
    
	public void componentResized(ComponentEvent e)
	{
    	// Column widths are refitted only when the table itself resizes.
    	if ( e.getComponent() == m_table ) {
    		Layout.resizeColumnToFitTable(m_table, 0, _FIRST_COLUMN_WIDTH);
    		Layout.resizeColumnToFitTable(m_table, 1, _SECOND_COLUMN_WIDTH);
    		Layout.resizeColumnToFitTable(m_table, 2, _THIRD_COLUMN_WIDTH);
    	}
    }
	 

    public void componentMoved(ComponentEvent e ) {}
    public void componentShown(ComponentEvent e ) {}
    public void componentHidden(ComponentEvent e ) {}
    
    public void columnResizing(TableEvent e ) {}

     // it shall be called when user completes the resizing operation
    public void columnResized(TableEvent e ){
        // Once the user finishes a column drag, the table is refitted with the size column as
        // reference, and then each column is refitted to its own reference width.
        Layout.resizeSpreadTable(m_table, _THIRD_COLUMN_WIDTH);
        Layout.resizeColumnToFitTable(m_table, 0, _FIRST_COLUMN_WIDTH);
        Layout.resizeColumnToFitTable(m_table, 1, _SECOND_COLUMN_WIDTH);
        Layout.resizeColumnToFitTable(m_table, 2, _THIRD_COLUMN_WIDTH);
        
    }
     
    public void rowResizing(TableEvent e ) {}
    public void rowResized(TableEvent e ) {}
    
    /**
     * Copies the trimmed text into the tree item's label, so the tree node always matches the
     * field. It relies on populateData having set m_treeItem.
     */
    public void insertUpdate(DocumentEvent e) {
		Object source = e.getDocument();
		
		if (source == m_tablespaceName.getDocument()) {
			
			String name = m_tablespaceName.getText().trim(); 
			m_treeItem.setLabel(name);			
		}
		
	}
    
    /**
     * Deletions use the same relabelling path as insertions.
     */
    public void removeUpdate(DocumentEvent e) {
        insertUpdate(e);
    }
	
	/**
	 * Attribute-only changes do not alter the text, so the label is left alone.
	 */
	public void changedUpdate(DocumentEvent e) {}


	
}
