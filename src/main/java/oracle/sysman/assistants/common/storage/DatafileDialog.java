/*
 * Shows or edits one datafile bean's storage settings: the storage type (file system, ASM disk
 * group or raw device), name and directory, size with unit, and, for ORACLE or EBR databases, the
 * autoextend increment and maximum size. The constructor builds the widgets in onCreatePage from
 * what the StorageDAO offers, then initializePage copies the bean's values into them, so the DAO
 * and bean must be set before either runs. Item events from the storage type combo, the autoextend
 * checkbox and the max-size radio buttons keep field visibility and enabled states in step. On OK,
 * an existing bean just closes the dialog. Otherwise validatePage checks the input, and only if it
 * passes does actionPerformed write the values back into the same bean and dispose.
 */
package oracle.sysman.assistants.common.storage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.NumberTextField;
import oracle.sysman.assistants.common.util.Layout;
import oracle.sysman.assistants.common.util.MessageHandler;
import oracle.sysman.assistants.common.util.UIMessageHandler;
import oracle.sysman.assistants.common.util.UIUtils;

/**
 * The dialog is its own listener: actionPerformed handles the OK button, and itemStateChanged
 * handles the storage type combo, the autoextend checkbox and the two max-size radio buttons.
 */
public class DatafileDialog extends JEWTDialog implements ActionListener, ItemListener
{
    private static final long serialVersionUID = -768345829455970725L;

    private JCheckBox       m_autoExtend;
    private NumberTextField m_increment;
    private NumberTextField m_maxSize;
    private JTextField      m_name;
    private JTextField      m_directory;
    private NumberTextField m_size;
    private JComboBox       m_maxSizeUnit;
    private JComboBox       m_incrementUnit;
    private JRadioButton    m_unlimited;
    private JRadioButton    m_value;
    /**
     * The bean is both the source of the initial values and, after a valid OK on a non-existing
     * datafile, the target the edited values are written back to.
     */
    private StorageDatafileBean m_bean;
    private StorageTablespaceBean m_tablespaceBean;
    private JComboBox       m_sizeUnit;
    private JComboBox       m_storageType;
    /**
     * Created only for ORACLE or EBR databases, so it stays null for other types;
     * initializeNameFields checks for null before hiding it.
     */
    private JComboBox       m_diskGroups;
    private JLabel          m_diskGroupLabel;
    private JLabel          m_storageTypeLabel;
    private JLabel          m_nameLabel;
    private JLabel		m_directoryLabel;
    private StorageDAO      m_dao;
    private PushButton      m_OKButton;
    /**
     * Only chooses between the add title and the view or edit titles; field behaviour depends on
     * the bean's existing flag instead.
     */
    private boolean         m_addDatafileMode = false;
    private static String   OK_ACTION = "OK";
    private static int      FILE_SYSTEM_INDEX = 0;
    /**
     * Position of ASM in the storage type combo, or -1 when the DAO does not offer it. The combo
     * always holds the file system entry at index 0 and so always has a selection, which means -1
     * never matches getSelectedIndex.
     */
    private int             m_asmIndex = -1;
    /**
     * Same for raw devices: 1 when ASM is absent, 2 when both ASM and raw are offered.
     */
    private int             m_rawIndex = -1;
    /**
     * Byte multipliers for the unit combos: 1024, 1024 squared and 1024 cubed. Being long, they
     * promote the int counts in validatePage to long before multiplying, so 4 GB gives 4294967296
     * instead of overflowing int.
     */
    private final long	    KB = 1024;
    private final long      MB = 1048576;
    private final long      GB = 1073741824;

    public DatafileDialog(StorageDatafileBean bean, StorageTablespaceBean tablespaceBean, StorageDAO dao, boolean addMode)
    {
        m_autoExtend = new JCheckBox();
        m_increment = new NumberTextField(5);
        m_maxSize = new NumberTextField(5);
        m_size = new NumberTextField(10);
        m_bean = bean;
        m_tablespaceBean = tablespaceBean;
        m_dao = dao;
        m_addDatafileMode = addMode;
        // onCreatePage reads m_dao and m_bean and lays out the fields created above, and
        // initializePage fills widgets that onCreatePage creates, so this order is required.
        onCreatePage();
        initializePage();
    }

    /**
     * Called when the storage type selection changes. ASM shows the disk group combo and hides
     * name and directory; raw hides only the directory and relabels the name field as a raw
     * device; file system shows name and directory. The combo's listener is only added for ORACLE
     * and EBR, where m_diskGroups exists.
     */
    private void showHideASMFields()
    {
        boolean bASM = m_storageType.getSelectedIndex() == m_asmIndex;
        boolean bRAW = m_storageType.getSelectedIndex() == m_rawIndex;
        m_diskGroups.setVisible(bASM);
        m_diskGroupLabel.setVisible(bASM);
        m_nameLabel.setVisible(!bASM);
        m_name.setVisible(!bASM);
	m_directoryLabel.setVisible(!(bASM || bRAW));
	m_directory.setVisible(!(bASM || bRAW));
        if(bRAW)
            UIUtils.setMnemonic(m_nameLabel, StorageResource.getString("RAW_DEVICE_LABEL"));
        else
            UIUtils.setMnemonic(m_nameLabel, StorageResource.getString("FILE_NAME_LABEL"));
    }

    /**
     * For an existing datafile the name is shown read-only under a plain name label, and the
     * directory and disk group are hidden. For a new one the storage type is selected from the
     * bean, then the name, directory or disk group fields are filled.
     */
    private void initializeNameFields() {
            if ( m_bean.isExisting())
            {
                    // m_diskGroups is null for databases other than ORACLE and EBR.
                    if (m_diskGroups != null)
                    {
                        m_diskGroups.setVisible(false);
                        m_diskGroupLabel.setVisible(false);
                    }
		    m_directoryLabel.setVisible(false);
                    m_directory.setVisible(false);
                    UIUtils.setMnemonic(m_nameLabel, StorageResource.getString("NAME_LABEL"));
                    m_name.setText(m_bean.getName());
                    m_name.setEditable(false);
            }
            else {
                if( m_bean.isStorageTypeASM() )
                {
                    // Changing the selection fires itemStateChanged, so the ASM fields become
                    // visible without a separate call.
                    m_storageType.setSelectedIndex(m_asmIndex);
                    if( m_bean.getDiskgroup() != null )
                    {
                        // setSelectedItem on this non-editable combo leaves the selection
                        // unchanged when the name is not one of the DAO's disk groups.
                        m_diskGroups.setSelectedItem(m_bean.getDiskgroup());
                    }
                    else if(  m_dao.getDefaultDatafileLocation().startsWith(StorageDAO.ASM_PREFIX)) {
                        m_diskGroups.setSelectedItem(m_dao.getDefaultDatafileLocation().substring(1));
                    }
                }
                else if(m_bean.isStorageTypeRAW()) {
                    m_storageType.setSelectedIndex(m_rawIndex);
                }
                // File system: an unset directory falls back to the DAO's default datafile
                // location, while an unset file name leaves the field empty.
                if( !m_bean.isStorageTypeASM() && !m_bean.isStorageTypeRAW()) {
                    if( m_bean.getFileName() != null )
                        m_name.setText(m_bean.getFileName());
                    if( m_bean.getDirectory() != null )
                    	m_directory.setText(m_bean.getDirectory());
                    else 
                    	m_directory.setText(m_dao.getDefaultDatafileLocation());
                }
                else // if ASM or RAW
                {
                    // ASM and raw beans keep a single name, with no separate directory.
                    m_name.setText(m_bean.getName());
                }

 	    }
    }


    /**
     * Copies the autoextend settings from the bean. A maximum size of -1 means unlimited, matching
     * what actionPerformed stores when Unlimited is chosen.
     */
    private void initializeAutoExtendFields() {
            
            m_autoExtend.setSelected(m_bean.isAutoExtend());
            m_increment.setNumber(new Integer(m_bean.getIncrement()));
            m_incrementUnit.setSelectedItem(m_bean.getIncrementUnit());
            if (m_bean.getMaxSize() != -1)
            {
                m_value.setSelected(true);
                m_maxSize.setNumber(new Integer(m_bean.getMaxSize()));
                m_maxSizeUnit.setSelectedItem(m_bean.getMaxSizeUnit());
            }
            else
            {
                m_unlimited.setSelected(true);
            }
            // Needed last: the radio button listener branch enables the max-size fields from the
            // Value button alone, so this call reapplies the rule that they also need autoextend
            // on.
            enableDisableAutoExtendFields();
    }

    /**
     * Autoextend off disables the increment fields and both radio buttons; the max-size fields are
     * then settled by enableDisableMaxSizeFields.
     */
    private void enableDisableAutoExtendFields()
    {
        if (m_autoExtend.isSelected())
        {
            m_increment.setEnabled(true);
            m_incrementUnit.setEnabled(true);
            m_value.setEnabled(true);
            m_unlimited.setEnabled(true);
        }
        else
        {
            m_increment.setEnabled(false);
            m_incrementUnit.setEnabled(false);
            m_value.setEnabled(false);
            m_unlimited.setEnabled(false);
        }
        enableDisableMaxSizeFields();
    }
    
    /**
     * The max-size field and unit are usable only when autoextend is on and Value is chosen; for
     * example, autoextend on with Unlimited selected disables both.
     */
    private void enableDisableMaxSizeFields()
    {
        boolean enable = m_autoExtend.isSelected() && m_value.isSelected();
        m_maxSize.setEnabled(enable);
        m_maxSizeUnit.setEnabled(enable);
    }

    /**
     * Runs after onCreatePage. Name fields come first, then size and unit; autoextend fields are
     * filled only for ORACLE or EBR because the radio buttons exist only there.
     */
    private void initializePage() {
        initializeNameFields();
        m_size.setNumber( new Integer(m_bean.getSize()));
        // If the bean's unit is not one of KB, MB or GB, the non-editable combo keeps its current
        // choice.
        m_sizeUnit.setSelectedItem( m_bean.getSizeUnit());
        if( m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
            initializeAutoExtendFields();
    }

    /**
     * Builds all widgets and lays them out. The storage type row, the disk group row and the
     * autoextend section are added only for ORACLE or EBR databases, while the name, directory and
     * size rows are always added. It ends by setting up the OK button and the title.
     */
    protected void onCreatePage()
    {
        String[] units = { "KB", "MB", "GB"};
        ArrayList<String> storageTypes = new ArrayList<String>();
        // File system is always first, at index 0; ASM and raw take the next free positions. With
        // both offered the list is file system, ASM, raw at indexes 0, 1, 2; with raw alone, raw
        // gets 1.
        storageTypes.add(StorageResource.getString("FILE_SYSTEM"));
        if( m_dao.isDBUsingASM() )
        {
            m_asmIndex = storageTypes.size();
            storageTypes.add(StorageResource.getString("ASM"));
        }
        if( m_dao.isRawFeasible() )
        {
            m_rawIndex = storageTypes.size();
            storageTypes.add(StorageResource.getString("RAW"));
        }
 
        m_incrementUnit = new JComboBox(units);
        m_maxSizeUnit = new JComboBox(units);
        m_sizeUnit = new JComboBox(units);
        // The combo is created for every database type, though it is only placed in the panel for
        // ORACLE or EBR.
        m_storageType = new JComboBox(storageTypes.toArray());

        // This one GridBagLayout and its constraints object are reused for the content panel, the
        // autoextend and max-size panels and the dialog's content pane.
        GridBagLayout gbl = new GridBagLayout();

        GridBagConstraints gbc = new GridBagConstraints();

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(gbl);


        if( m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
        {

            m_storageTypeLabel = new JLabel();
            UIUtils.setMnemonic( m_storageTypeLabel, StorageResource.getString("STORAGE_TYPE_LABEL") );
            Layout.addComponent(
                m_storageTypeLabel,
                contentPanel,
                gbl,
                gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                -1,
                -1,
                1,
                1,
                0.0D,
                0.0D,
                new Insets(5, 10, 0, 0));
            
            m_storageTypeLabel.setLabelFor(m_storageType);

            
            Layout.addComponent(
                m_storageType,
                contentPanel,
                gbl,
                gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                -1,
                -1,
                0,
                1,
                1.0D,
                0.0D,
                new Insets(5, 10, 0, 10));
            // Shown only when there is a choice to make and the datafile is new. When hidden,
            // validatePage and actionPerformed treat the entry as file system whatever is
            // selected.
            m_storageType.setVisible((storageTypes.size() > 1) && !m_bean.isExisting());
            m_storageTypeLabel.setVisible((storageTypes.size() > 1) && !m_bean.isExisting());
            // Registered before initializePage, so selecting the bean's storage type there already
            // runs showHideASMFields.
            m_storageType.addItemListener(this);

            m_diskGroupLabel = new JLabel();
            UIUtils.setMnemonic(m_diskGroupLabel, StorageResource.getString("DISKGROUP_LABEL"));
            Layout.addComponent(
                m_diskGroupLabel,
                contentPanel,
                gbl,
                gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                -1,
                -1,
                1,
                1,
                0.0D,
                0.0D,
                new Insets(5, 10, 0, 0));


            // With no disk groups from the DAO the combo starts empty, which validatePage reports
            // as an error when ASM is chosen.
            if(m_dao.getASMDiskgroups() != null ) {
                m_diskGroups = new JComboBox(m_dao.getASMDiskgroups());
            }
            else {
                m_diskGroups = new JComboBox();
            }
            m_diskGroupLabel.setLabelFor(m_diskGroups);
            Layout.addComponent(
                m_diskGroups,
                contentPanel,
                gbl,
                gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                -1,
                -1,
                0,
                1,
                1.0D,
                0.0D,
                new Insets(5, 10, 0, 10));
            
            // Hidden at first because file system, at index 0, is the initial selection.
            m_diskGroups.setVisible(false);
            m_diskGroupLabel.setVisible(false);
        }
        m_nameLabel = new JLabel();
        UIUtils.setMnemonic( m_nameLabel, StorageResource.getString("FILE_NAME_LABEL"));
        m_name = new JTextField();
	m_nameLabel.setLabelFor(m_name);
	
	m_directoryLabel = new JLabel();
	UIUtils.setMnemonic( m_directoryLabel, StorageResource.getString("FILE_DIRECTORY_LABEL"));
        m_directory = new JTextField();
	m_directoryLabel.setLabelFor(m_directory);
	// For IBMDB2 the directory field gets a minimum width of 450 pixels, keeping its own minimum
	// height.
	if(m_dao.getDatabaseType().equals("IBMDB2"))
           m_directory.setMinimumSize(new Dimension(450, m_directory.getMinimumSize().height));
        Layout.addComponent(
            m_nameLabel,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            1,
            1,
            0.0D,
            0.0D,
            new Insets(5, 10, 0, 0));
        
        Layout.addComponent(
            m_name,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            0,
            1,
            1.0D,
            0.0D,
            new Insets(5, 10, 0, 10));
        
        Layout.addComponent(
            m_directoryLabel,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            1,
            1,
            0.0D,
            0.0D,
            new Insets(5, 10, 0, 0));
                    
	Layout.addComponent(
			m_directory,
			contentPanel,
			gbl,
			gbc,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.NORTHWEST,
			-1,
			-1,
			0,
			1,
			1.0D,
			0.0D,
			new Insets(5, 10, 0, 10));

        JLabel sizeLabel = new JLabel();
        UIUtils.setMnemonic(sizeLabel, StorageResource.getString("SIZE_LABEL"));
        Layout.addComponent(
            sizeLabel,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            1,
            1,
            0.0D,
            0.0D,
            new Insets(10, 10, 0, 0));
                    
        sizeLabel.setLabelFor(m_size);
        
        Layout.addComponent(
            m_size,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            1,
            1,
            1.0D,
            0.0D,
            new Insets(5, 10, 0, 0));
        
        Layout.addComponent(
            m_sizeUnit,
            contentPanel,
            gbl,
            gbc,
            GridBagConstraints.NONE,
            GridBagConstraints.NORTHWEST,
            -1,
            -1,
            0,
            1,
            2D,
            0.0D,
            new Insets(5, 10, 0, 10));
		
		// The autoextend section is a TitledPane headed by the autoextend checkbox, holding the
		// increment row and a bordered max-size panel with the Unlimited and Value radio buttons.
		if (m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
		{
			JPanel autoExtendPanel = new JPanel();
                                    
			Border grayline = BorderFactory.createLineBorder (Color.gray);
			TitledBorder autoExtendBorder = BorderFactory.createTitledBorder (grayline, 
				StorageResource.getString("MAXIMUM_SIZE"));
			autoExtendPanel.setLayout(gbl);

			JLabel incrementLabel = new JLabel();
			UIUtils.setMnemonic(incrementLabel, StorageResource.getString("INCREMENT"));
			Layout.addComponent(
                            incrementLabel,
                            autoExtendPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0D,
                            0.0D,
                            new Insets(5, 5, 0, 0));
                            
                            incrementLabel.setLabelFor(m_increment);
                            
			Layout.addComponent(
                            m_increment,
                            autoExtendPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            1.0D,
                            0.0D,
                            new Insets(5, 5, 0, 5));
                            
			Layout.addComponent(
				m_incrementUnit,
				autoExtendPanel,
				gbl,
				gbc,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				-1,
				-1,
				0,
				1,
				5D,
				0.0D,
				new Insets(5, 5, 0, 10));
			
			JPanel maxSizePanel = new JPanel();
			maxSizePanel.setLayout(gbl);
                                
			maxSizePanel.setBorder(autoExtendBorder);

			m_unlimited = new JRadioButton();
			UIUtils.setMnemonic(m_unlimited, StorageResource.getString("UNLIMITED"));
                        m_unlimited.addItemListener(this);
			
			m_value = new JRadioButton();
			UIUtils.setMnemonic(m_value, StorageResource.getString("VALUE"));
			m_value.addItemListener(this);
			
			// The group makes Unlimited and Value mutually exclusive; both send item events, so
			// switching between them updates the max-size fields.
			ButtonGroup buttonGroup = new ButtonGroup();
			buttonGroup.add(m_unlimited);
			buttonGroup.add(m_value);
                        
			Layout.addComponent(
				m_unlimited,
				maxSizePanel,
				gbl,
				gbc,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				-1,
				-1,
				0,
				1,
				0.0D,
				0.0D,
				new Insets(5, 5, 0, 0));

			Layout.addComponent(
                            new JLabel(""),
			    maxSizePanel,
			    gbl,
			    gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1,
			    -1,
			    0,
			    1,
			    1.0D,
			    0.0D,
			    new Insets(0, 0, 0, 0));
                            
			Layout.addComponent(
				m_value,
				maxSizePanel,
				gbl,
				gbc,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				-1,
				-1,
				1,
				1,
				0.0D,
				0.0D,
				new Insets(5, 5, 0, 0));

			Layout.addComponent(
				m_maxSize,
				maxSizePanel,
				gbl,
				gbc,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST,
				-1,
				-1,
				1,
				1,
                            1.0D,
                            0.0D,
                            new Insets(5, 5, 0, 0));

			Layout.addComponent(
                            m_maxSizeUnit,
                            maxSizePanel,
                            gbl,
                            gbc,
                            GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            5D,
                            0.0D,
                            new Insets(5, 5, 0, 0));
                            
			Layout.addComponent(
				maxSizePanel,
				autoExtendPanel,
				gbl,
				gbc,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST,
				-1,
				-1,
				0,
				1,
				1.0D,
				0.0D,
				new Insets(5, 5, 0, 0));
                                
			UIUtils.setMnemonic(m_autoExtend, StorageResource.getString("AUTOEXTEND_ON"));
			m_autoExtend.addItemListener(this);
			
			TitledPane titledPane = new TitledPane(m_autoExtend, autoExtendPanel);
			Layout.addComponent(
                            titledPane,
                            contentPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0D,
                            1.0D,
                            new Insets(0, 0, 0, 0));
            
			// These input flags are set only in this branch, so for other database types m_size
			// keeps the field's default settings.
			m_maxSize.setDecimal(false);
			m_maxSize.setSigned(false);
			m_size.setDecimal(false);
			m_size.setSigned(false);
			m_increment.setSigned(false);
			m_increment.setDecimal(false);
			
			// Start disabled; initializePage later sets the real state from the bean through
			// initializeAutoExtendFields.
			m_increment.setEnabled(false);
			m_maxSize.setEnabled(false);
			m_incrementUnit.setEnabled(false);
			m_maxSizeUnit.setEnabled(false);
        }

        m_OKButton = new PushButton();
        UIUtils.setMnemonic(m_OKButton, StorageResource.getString("OK_BUTTON"));
        // actionPerformed compares the event's command with OK_ACTION to recognise this button.
        m_OKButton.setActionCommand(OK_ACTION);
        m_OKButton.addActionListener(this);
        addCustomButton(m_OKButton);
        setButtonMask(2);
        setCancelButtonText(StorageResource.getString("CANCEL_BUTTON"));


        getContentPane().setLayout(gbl);
        setContent(contentPanel);

        // Add mode wins, then an existing bean gives the view title, otherwise the edit title.
        // ORACLE and EBR use datafile wording, other databases container wording, and validatePage
        // repeats this choice for its error box.
        if( m_addDatafileMode ) {
            if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
            {
                setTitle(StorageResource.getString("ADD_DATAFILE_DIALOG_TITLE"));
            }
            else
            {
                setTitle(StorageResource.getString("ADD_CONTAINER_DIALOG_TITLE"));
            }
        }
        else if ( m_bean.isExisting() ) {
        	if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
        	{
        	    setTitle(StorageResource.getString("VIEW_DATAFILE_DIALOG_TITLE"));
        	}
        	else
        	{
        	    setTitle(StorageResource.getString("VIEW_CONTAINER_DIALOG_TITLE"));
        	}
        }
        else
        {
        	if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
        	{
        	    setTitle(StorageResource.getString("EDIT_DATAFILE_DIALOG_TITLE"));
        	}
        	else 
        	{
        	    setTitle(StorageResource.getString("EDIT_CONTAINER_DIALOG_TITLE"));
        	}
        }
    }
    
    /**
     * Returns true without checks for an existing datafile, which is read-only here. For a new one
     * it collects every error message into one buffer; if there are any, it shows them in a single
     * fatal message box and returns false, so the dialog stays open.
     */
    public boolean validatePage()
    {
        StringBuffer errString = new StringBuffer();
        
        if( !m_bean.isExisting() ) {
                // The type checks apply only while the combo is visible; a hidden combo means file
                // system.
                if( m_storageType.isVisible() && m_storageType.getSelectedIndex() == m_asmIndex )
                {
                    if( m_diskGroups.getItemCount() == 0)
                        errString.append(StorageResource.getMessage("NO_DISKGROUP_ERROR"));
                }
                else if( m_storageType.isVisible() && m_storageType.getSelectedIndex() == m_rawIndex )
                {
                    if( m_name.getText() == null || m_name.getText().trim().equals(""))
                        errString.append(StorageResource.getMessage("RAW_DEVICE_ERROR"));
                }
                else  // File system
                {
                    // The name may start with one optional plus sign, then needs a letter or
                    // underscore followed by at most 29 letters, digits, underscores or dots. For
                    // example, users01.dbf passes, 1users fails on the digit and data-1 fails on
                    // the hyphen. The directory is checked only when the name passes.
                    if( m_name.getText() == null || m_name.getText().trim().equals("") || !m_name.getText().matches("[+]{0,1}[_a-zA-Z][_a-zA-Z0-9\\.]{0,29}"))
                        errString.append(StorageResource.getMessage("FILE_NAME_ERROR"));
			else if(m_directory.getText() == null || m_directory.getText().trim().equals(""))
        			errString.append(StorageResource.getMessage("DIRECTORY_ERROR"));
                }
                // A zero or missing size is rejected. An increment of zero is accepted, since only
                // its presence is checked below.
                if( m_size.getNumber() == null || m_size.getNumber().intValue() <= 0 )
                    errString.append(StorageResource.getMessage("SIZE_ERROR"));
				if( m_autoExtend.isSelected())
				{
					if( m_increment.getNumber() == null )
						errString.append(StorageResource.getMessage("INCREMENT_ERROR"));
					// Max size is required only when Value is chosen; Unlimited needs no number.
					if( m_value.isSelected() && m_maxSize.getNumber() == null )
						errString.append(StorageResource.getMessage("MAX_SIZE_ERROR"));
				}
        }
        
        // Size comparisons need all numbers present, so only run them when the checks above passed
        if(!m_bean.isExisting() && errString.length() == 0)
        {
            // Each amount is converted to bytes by its unit, and any unit other than KB or MB
            // counts as GB; for example, 100 MB gives 100 * 1048576 = 104857600.
            int size = m_size.getNumber().intValue();
			String sizeUnit = (String)m_sizeUnit.getSelectedItem();
            long sizeUnitMapper = 0;
            if(sizeUnit.equals("KB"))
                sizeUnitMapper = size * KB;
			else if(sizeUnit.equals("MB"))
                sizeUnitMapper = size * MB;
			else
                sizeUnitMapper = size * GB;
			
			if( m_autoExtend.isSelected())
			{
				int increment = m_increment.getNumber().intValue();
				String incUnit = (String) m_incrementUnit.getSelectedItem();
                long incUnitMapper = 0;
                if(incUnit.equals("KB"))
                    incUnitMapper = increment * KB;
				else if(incUnit.equals("MB"))
                    incUnitMapper = increment * MB;
				else
                    incUnitMapper = increment * GB;
				if(m_value.isSelected())
				{
					int maxSize = m_maxSize.getNumber().intValue();
					String maxUnit = (String)m_maxSizeUnit.getSelectedItem();
                    long maxUnitMapper = 0;
                    if(maxUnit.equals("KB"))
                        maxUnitMapper = maxSize * KB;
                    else if(maxUnit.equals("MB"))
                        maxUnitMapper = maxSize * MB;
                    else
                        maxUnitMapper = maxSize * GB;
					// Comparisons are strict, so equal values pass. Example: max 1 GB (1073741824)
					// with size 2 GB (2147483648) fails the second check, while increment 512 MB
					// with max 1 GB passes the first. The increment is never compared with the
					// initial size.
					if(maxUnitMapper < incUnitMapper )
					{
						errString.append(StorageResource.getMessage("INVALID_INC_ERROR"));
						errString.append("\n");
					}
					if(maxUnitMapper < sizeUnitMapper )
					{
						errString.append(StorageResource.getMessage("INVALID_MAX_ERROR"));
					}
				}
			}
        }

        if( errString.length() != 0 )
        {
            String title = "";
            if( m_addDatafileMode )
            {
                if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
                {
                    title = StorageResource.getString("ADD_DATAFILE_DIALOG_TITLE");
                }
                else
                {
                    title = StorageResource.getString("ADD_CONTAINER_DIALOG_TITLE"); 
                }
            }
            else if ( m_bean.isExisting() ) {
            	if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
            	{
            	    title = StorageResource.getString("VIEW_DATAFILE_DIALOG_TITLE");
            	}
            	else 
            	{
            	    title = StorageResource.getString("VIEW_CONTAINER_DIALOG_TITLE");
            	}
            }
            else
            {
            	if(m_dao.getDatabaseType().equals("ORACLE") || m_dao.getDatabaseType().equals("EBR"))
            	{
            	    title = StorageResource.getString("EDIT_DATAFILE_DIALOG_TITLE");
            	}
            	else 
            	{
            	    title = StorageResource.getString("EDIT_CONTAINER_DIALOG_TITLE");
            	}
            }
            UIMessageHandler handler = new UIMessageHandler( null, title );
            handler.showMessage(errString.toString(), MessageHandler.FATAL);
            return false;
        }
        return true;
    }   
    
    @Override
    public void actionPerformed(ActionEvent evt)
    {
	   // An existing datafile is read-only here, so OK just closes the dialog without validation
	   // and without touching the bean.
	   if ( evt.getActionCommand().equals(OK_ACTION) && m_bean.isExisting() ) {
                    dispose();
            }
    	// Because of short-circuit order, validatePage runs only for OK on a new datafile. On
    	// failure nothing is written and the dialog stays open.
    	if ( evt.getActionCommand().equals(OK_ACTION) && !m_bean.isExisting() && validatePage() )
    	{
            m_bean.setSize( m_size.getNumber().intValue() );
            m_bean.setSizeUnit((String)m_sizeUnit.getSelectedItem());
            // When autoextend is off, the increment and max-size values on the bean are left as
            // they were.
            m_bean.setAutoExtend( m_autoExtend.isSelected() );
            if ( m_autoExtend.isSelected() )
            {
                m_bean.setIncrement(m_increment.getNumber().intValue() );
                m_bean.setIncrementUnit((String)m_incrementUnit.getSelectedItem() );
                if ( m_unlimited.isSelected() )
                {
                    // -1 is the unlimited marker that initializeAutoExtendFields reads back.
                    m_bean.setMaxSize(-1);
                }
                else
                {
                    m_bean.setMaxSize(m_maxSize.getNumber().intValue());
                    m_bean.setMaxSizeUnit((String)m_maxSizeUnit.getSelectedItem());
                }
            }
            // Same storage type rule as validatePage: a hidden combo falls through to file system.
            if(m_storageType.isVisible() && m_storageType.getSelectedIndex() == m_asmIndex)
            {
                m_bean.setStorageType(StorageDAO.ASM);
                // For ASM only the disk group is stored; the name field is not written.
                m_bean.setDiskgroup((String)m_diskGroups.getSelectedItem());
            }
            else if( m_storageType.isVisible() && m_storageType.getSelectedIndex() == m_rawIndex)
            {
                m_bean.setStorageType(StorageDAO.RAW);
                m_bean.setName(m_name.getText());
                // Raw devices store just the name, with reuse set on.
                m_bean.setReuse(true);
            }
            else {
                // The two-argument setName hands over name and directory separately.
                m_bean.setName(m_name.getText(),m_directory.getText());
                m_bean.setStorageType(StorageDAO.FILE_SYSTEM);
            }
            dispose();
    	}
    }


	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Item events arrive for both selection and deselection, so switching between Unlimited
		// and Value fires one event per button. The handlers only recompute states, so the result
		// is the same either way.
		if( e.getSource() == m_storageType)
            showHideASMFields();
        else if(e.getSource() == m_value || e.getSource() == m_unlimited) {
            // Here the enabled state follows Value alone. Users can only click the radio buttons
            // while autoextend is on, since they are disabled otherwise.
            m_maxSize.setEnabled(m_value.isSelected());
            m_maxSizeUnit.setEnabled(m_value.isSelected());
        }
		else if(e.getSource() == m_autoExtend)
		{
			// Turning autoextend on or off updates the increment fields and the radio buttons,
			// then the max-size fields.
			enableDisableAutoExtendFields();
		}
		else if(e.getSource() == m_value)
		{
			enableDisableMaxSizeFields();
		}
	}
}
