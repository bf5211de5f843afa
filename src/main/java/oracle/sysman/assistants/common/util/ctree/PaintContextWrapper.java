package oracle.sysman.assistants.common.util.ctree;

import oracle.bali.ewt.grid.hGrid.HDataObject;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;

/**
 * Forwards to a wrapped PaintContext, adding a disabled flag and unwrapping grid data objects.
 */
public class PaintContextWrapper extends PaintContextProxy
{
    /**
     * Creates an instance of the <code>PaintContextWrapper</code> with the specified 
     * <code>PaintContext</code>.
     * 
     * @param context The <code>PaintContext</code> for which this instance should act
     * as a proxy.
     */
	public PaintContextWrapper(PaintContext context)
	{
		super();
		setPaintContext(context);
	}
	
    /**
     * Sets the paint context source for this instance to act as a proxy.
     * 
     * @param context The <code>PaintContext</code> for which this instance should act
     * as a proxy.
     */
	public void setPaintContext(PaintContext context)
	{
		m_context = context;
	}
	
    /**
     * Gets the paint context source for this instance to act as a proxy.
     * 
     * @return The specified <code>PaintContext</code>.
     */
	protected PaintContext getPaintContext()
	{
		return m_context;
	}
    
    /**
     * Sets the disabled state
     * 
     * @param disabled The disabled state
     */
	public void setDisabled(boolean disabled)
	{
		m_disabled = disabled;
	}

    /**
     * Gets the paint context's state. Adds the disabled state flag if necessary.
     * 
     * @return The paint state (see <code>PaintContext</code> for valid flags).
     */
	public int getPaintState()
	{
		// Keeps all of the source's state bits and only ORs in the disabled bit, so this never
		// clears a flag the source already set.
		int state =  getPaintContext().getPaintState();
		
		// flag value 1 marks the disabled state
		if (m_disabled)
			state |= 1;
		
		return state;
	}    

    /**
     * Gets the paint context's paint data. Does not pass <code>HDataObject</code> of the grid, but the data it holds instead.
     * 
     * @return The paint context's paint data.
     */

	public Object getPaintData(Object object)
	{
		// Painters behind this wrapper see the value an HDataObject holds, not the holder. Any
		// other data, including null, passes through unchanged.
		Object data = super.getPaintData(object);

		if (data instanceof HDataObject) {
			data = ((HDataObject) data).getData();
		}

		return data;
	}
	
	private PaintContext m_context;
	private boolean m_disabled;
}
