package oracle.sysman.assistants.common.util.ctree;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;
import oracle.bali.ewt.grid.hGrid.HDataObject;
import oracle.bali.ewt.model.TwoDModel;

/**
 * Column 0 holds HDataObject wrappers; other columns hold the user object directly.
 */
public class CompTreeUtils {

	/**
	 * Returns the cell data of the non-expanded stage if it is an HDataObject,
	 * null otherwise.
	 */
	static public HDataObject getCellHData( Grid grid, int column, int row ) {
		// The grid model must be an HArrayTwoDModel, or the cast throws ClassCastException.
		HArrayTwoDModel ds = (HArrayTwoDModel) grid.getModel();
		Object data = ds.getData( column, row );
		if (data instanceof HDataObject) {
			return (HDataObject) data;
		}
		return null;
	}

	/**
	 * Returns the UserData of the grid data in the form of the user specified object 
	 * if column !=0. Gets HDataObject getData otw.
	 */
	static public Object getDataFromHGrid( Grid grid, int column, int row ) {
		Object data = null;

		// Column 0 is unwrapped, and a cell that is not an HDataObject gives null. Other columns
		// return the raw model value.
		if (column == 0) {
			HDataObject hData = getCellHData( grid, column, row ); 
			data = (hData == null) ? null : (hData.getData());
		}
		else {
			TwoDModel ds = grid.getModel();
			data = ds.getData( column, row );
		}
		
		return data;
	}

	/**
	 * Returns the cell data of the expanded stage if it is an HDataObject,
	 * null otherwise.
	 */
	static public HDataObject getExpandedCellHData( Grid grid, int column, int row ) {
		HArrayTwoDModel ds = (HArrayTwoDModel) grid.getModel();
		Object data = ds.getExpandedData(column, row);

		if (data instanceof HDataObject) {
			return (HDataObject) data;
		}
		return null;
	}

	/**
	 * Returns the UserData of the grid data in the form of the user specified object 
	 * if column !=0. Gets HDataObject getData otw. of a expanded stage.
	 */
	static public Object getExpandedDataFromHGrid( Grid grid, int column, int row ) {
		Object data = null;

		// Same rule as getDataFromHGrid, but reads the expanded-state data.
		if (column == 0) {
			HDataObject hData = getExpandedCellHData( grid, column, row ); 
			data = (hData == null) ? null : (hData.getData());
		}
		else {
			HArrayTwoDModel ds = (HArrayTwoDModel) grid.getModel();
			data = ds.getExpandedData(column, row);
		}
		
		return data;
	}
	
}
