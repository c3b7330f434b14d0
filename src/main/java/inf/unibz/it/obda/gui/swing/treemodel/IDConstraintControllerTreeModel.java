/*
 * Binds the generic tree model to the ID constraint controller. The constructor only narrows the
 * controller's type and passes root, controller and renderer up unchanged.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import inf.unibz.it.obda.api.controller.IDConstraintController;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;

import javax.swing.tree.DefaultMutableTreeNode;

public class IDConstraintControllerTreeModel extends AssertionControllerTreeModel<IDConstraint> {

	private static final long serialVersionUID = 1L;

	public IDConstraintControllerTreeModel(DefaultMutableTreeNode root, IDConstraintController controller, DefaultAssertionTreeNodeRenderer renderer) {
		super(root, controller, renderer);
	}
}
