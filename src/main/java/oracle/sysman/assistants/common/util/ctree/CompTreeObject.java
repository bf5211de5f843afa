package oracle.sysman.assistants.common.util.ctree;

/**
 * A node of the checkbox tree. setParent and setChildren are independent: setting the children
 * does not set their parent link.
 */
public class CompTreeObject {
	private String m_id;
	private String m_name;
	private boolean m_selected;
	private boolean m_partialSelected;
	private boolean m_nameEnabled;
	private int m_paintXCoord;
	private int m_paintWidth;
	private CompTreeObject m_parent;
	private CompTreeObject[] m_children;
	
	public CompTreeObject(String id, String name, boolean selected, boolean nameEnabled) {
		this.m_id = id;
		this.m_name = name;
		this.m_selected = selected;
		this.m_nameEnabled = nameEnabled;
		this.m_paintXCoord = 0;
		this.m_paintWidth = 40;
	}

	/**
	 * Get the Id.
	 */
	public String getId() {
		return m_id;
	}

	/**
	 * Set the id.
	 */
	public void setId(String id) {
		m_id = id;
	}
	
	/**
	 * Is the component selected.
	 */
	public boolean isSelected() {
		return m_selected;
	}
	
	/**
	 * Is the CompTreeObject's Name is Enabled, ie., it can be selectable or not.
	 */
	public boolean isNameEnabled() {
		return m_nameEnabled;
	}
	
	/**
	 * Set the CompTreeObject's selected status.
	 */
	public void setSelected(boolean selected) {
		m_selected = selected;
	}
	
	/**
	 * Set the CompTreeObject's Name enabled status.
	 */
	public void setNameEnabled(boolean flag) {
		m_nameEnabled = flag;
	}

	/**
	 * Is the CompTreeObject is a partially selected one?
	 */
	public boolean isPartialSelected() {
		return m_partialSelected;
	}
	
	/**
	 * Set the CompTreeObject as Partial Selected or not
	 */ 
	public void setPartialSelected(boolean partialSelected) {
		m_partialSelected = partialSelected;
	}
	
	public String toString() { return m_name; }

	/**
	 * Set the UI Coordinates to paint the Checkbox and the Name
	 */
	public void setPaintBounds(int x, int width)
	{
		m_paintXCoord = x;
		m_paintWidth = width;
	} // End of setPaintBounds()
	
	/**
	 * Returns the X Coordinate
	 * @return X Coordinate
	 */
	public int getPaintXCoord()
	{
		return m_paintXCoord;
	}
	
	/**
	 * Returns the Paint Width
	 * @return Paint Width
	 */ 
	public int getPaintWidth()
	{
		return m_paintWidth;
	}

	public void setParent(CompTreeObject parent) {
		this.m_parent = parent;
	}

	public CompTreeObject getParent() {
		return m_parent;
	}

	/**
	 * The array is stored as given, so later changes to it change this node's children.
	 */
	public void setChildren(CompTreeObject[] children) {
		this.m_children = children;
	}

	public CompTreeObject[] getChildren() {
		return m_children;
	}
	
	/**
	 * Returns null for a node without a parent. Otherwise it returns the parent's children, which
	 * include this node.
	 */
	public CompTreeObject[] getSiblings() {
		CompTreeObject siblings[] = null;
		CompTreeObject parent = getParent(); 
		if(parent != null) {
			siblings = parent.getChildren();
		}
		return siblings;
	}
	
	/**
	 * @return True : Returns true if all the intra-node is selected. If parent or sibling is not present, then returns false;
	 * 			False : If one of the siblings is not selected or if parent or sibling does not exist.
	 */
	public boolean isAllSiblingsSelected() {
		// A top-level node returns false, but a parent with an empty children array returns true.
		CompTreeObject siblings[] = getSiblings();
		if(siblings == null) {
			return false;
		}
		for (int i = 0; i < siblings.length; i++) {
				if(!siblings[i].isSelected()) {
					return false;
				}
		}
		return true;
	}
	
	/**
	 * @return True : Returns if no intra-node is selected. If there are no siblings, then returns true;
	 * 			False : If one of the siblings is selected
	 */ 
	public boolean isNoSiblingSelected() {
		// This is not simply the opposite of isAllSiblingsSelected: a top-level node returns true
		// here and false there.
		CompTreeObject siblings[] = getSiblings();
		if(siblings == null) { // It is a Top Level Node, NO other nodes at the same level
			return true;
		}
		for (int i = 0; i < siblings.length; i++) {
			if(siblings[i].isSelected()) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * @return True : Returns true if all the children are selected. If children does not exist, then it returns false too.
	 * 			False : If one of the children is not selected or if children do not exist.
	 */
	public boolean isAllChildrenSelected() {
		// A null children array counts as not all selected; an empty array counts as all selected.
		CompTreeObject children[] = getChildren();
		if(children == null) {
			return false;
		}
		for (int i = 0; i < children.length; i++) {
				if(!children[i].isSelected()) {
					return false;
				}
		}
		return true;
	}
	
	/**
	 * @return True : Returns if no child is selected. If the node is a leaf, then returns true;
	 * 			False : If one of the children is selected
	 */
	public boolean isNoChildSelected() {
		CompTreeObject children[] = getChildren();
		if(children == null) {
			return true;
		}
		for (int i = 0; i < children.length; i++) {
			if(children[i].isSelected()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @return Returns true if anyone of the children is Enabled (though not selected)
	 */
	public boolean isAnyChildEnabled() {
		// Only the name-enabled flag is checked; the selected state is ignored.
		CompTreeObject children[] = getChildren();
		if(children == null) {
			return false;
		}
		for (int i = 0; i < children.length; i++) {
			if(children[i].isNameEnabled() == true) {
				return true;
			}
		}
		return false;
	}
} // End of Class CompTreeObject
