/*
 * A tree node for one assertion. It allows no children, and its toString gives the fixed label,
 * which JTree's default renderer shows.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A leaf whose user object is an assertion, shown under the label it was made with.
 */
public class AssertionTreeNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;
	private final String label;

	public AssertionTreeNode(Object assertion, String label) {
		super(assertion, false);
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
