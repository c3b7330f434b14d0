/*
 * Binds the generic tree model to the denial constraint controller. The constructor only narrows
 * the controller's type and passes root, controller and renderer up unchanged.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import inf.unibz.it.obda.api.controller.DenialConstraintController;
import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;

import javax.swing.tree.DefaultMutableTreeNode;

public class DenialConstraintControllerTreeModel extends AssertionControllerTreeModel<DenialConstraint> {

	private static final long serialVersionUID = 1L;

	public DenialConstraintControllerTreeModel(DefaultMutableTreeNode root, DenialConstraintController controller, DefaultAssertionTreeNodeRenderer renderer) {
		super(root, controller, renderer);
	}
}
