package oracle.sysman.assistants.common.util.ctree;

/**
 * Holds a display string and an enabled flag; toString() returns the field text.
 */
public class CompFieldObject {
	private String m_id;
	private String m_field;
	private boolean m_fieldEnabled;
	private int m_paintXCoord;
	private int m_paintWidth;
	
	public CompFieldObject(String id, String field, boolean fieldEnabled) {
		this.m_id = id;
		this.m_field = field;
		this.m_fieldEnabled = fieldEnabled;
		// The bounds are x 0 and width 40 until setPaintBounds is called.
		m_paintXCoord = 0;
		m_paintWidth = 40;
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
	
	public String toString() { return m_field; }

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
	
	public boolean isFieldEnabled(){
		return m_fieldEnabled;
	}
	
	public void setFieldEnabled(boolean fieldEnabled){
		m_fieldEnabled = fieldEnabled;
	}
}//End of Class definition
