/*
 * Labels a node with the assertion's text as entered. The label is read once, when the node is
 * made.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import inf.unibz.it.obda.api.controller.assertion.Assertion;

/**
 * Gives the label of an assertion's tree node: its text.
 */
public class DefaultAssertionTreeNodeRenderer {

	public String render(Assertion assertion) {
		return assertion.getText();
	}
}
