/*
 * Binds the generic tree model to the EQL constraint controller. The constructor only narrows the
 * controller's type and passes root, controller and renderer up unchanged.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import inf.unibz.it.obda.api.controller.EQLConstraintController;
import inf.unibz.it.obda.api.controller.assertion.EQLConstraint;

import javax.swing.tree.DefaultMutableTreeNode;

public class EQLConstraintControllerTreeModel extends AssertionControllerTreeModel<EQLConstraint> {

	private static final long serialVersionUID = 1L;

	public EQLConstraintControllerTreeModel(DefaultMutableTreeNode root, EQLConstraintController controller, DefaultAssertionTreeNodeRenderer renderer) {
		super(root, controller, renderer);
	}
}
