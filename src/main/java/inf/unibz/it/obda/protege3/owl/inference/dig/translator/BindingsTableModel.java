/*
 * Presents a retrieve response's bindings as a Swing table. Columns are counted from the indvar
 * elements of the first head element, and rows from the tuple elements. Each cell is the name
 * attribute of an individual inside a tuple.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import javax.swing.table.AbstractTableModel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BindingsTableModel extends AbstractTableModel {

	
	// Xml query response document
	private Element dom_binding = null;
	/**
	 * Both counts are computed once and cached. The value -1 marks a count that has not been
	 * computed yet.
	 */
	int columns = -1;
	int rows = -1;

	public BindingsTableModel(Element dom_binding) {
		this.dom_binding = dom_binding;

	}


	public int getColumnCount() {

		if (this.columns != -1) {
			return columns;
		}

	   Element head = (Element) dom_binding.getElementsByTagName("head").item(0);

	   if (head == null) {
		   return 0;
	   }

	   this.columns = head.getElementsByTagName("indvar").getLength();
	   return this.columns;
	}

 public int getRowCount() {

	 if (this.rows != -1) {
		   return this.rows;
	   }


       this.rows = dom_binding.getElementsByTagName("tuple").getLength();
       return this.rows;
 }

	  public Object getValueAt(int rowIndex, int columnIndex) {

       Element bindingset = null;

       NodeList tuples = dom_binding.getElementsByTagName("tuple");
       if (tuples == null || tuples.getLength() < rowIndex) {
    	   return null;
       }


       try {
    	   bindingset = (Element)tuples.item(rowIndex);

       } catch (Exception e) {
    	   return null;
       }

       Element binding = null;
       try {
    	   // The column index picks the nth individual descendant of the tuple. A row index past
    	   // the tuple list makes item return null, and the NullPointerException that follows is
    	   // caught here, so the method returns null.
    	   binding = (Element)bindingset.getElementsByTagName("individual").item(columnIndex);
       } catch (Exception e) {
    	   return null;
       }

       return binding.getAttribute("name");
	  }

}
