/*
 * The constructor copies the controller's current assertions under the root and then registers the
 * model as the controller's listener. Later changes arrive as callbacks that edit the tree through
 * the model's own insert and remove methods, so that views are notified.
 */
package inf.unibz.it.obda.gui.swing.treemodel;

import inf.unibz.it.obda.api.controller.AssertionController;
import inf.unibz.it.obda.api.controller.AssertionControllerListener;
import inf.unibz.it.obda.api.controller.assertion.Assertion;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * One node under the root for each assertion of the controller, kept in step through its
 * listener.
 */
public class AssertionControllerTreeModel<T extends Assertion> extends DefaultTreeModel implements AssertionControllerListener<T> {

	private static final long serialVersionUID = 1L;
	private final DefaultAssertionTreeNodeRenderer renderer;

	public AssertionControllerTreeModel(DefaultMutableTreeNode root, AssertionController<T> controller, DefaultAssertionTreeNodeRenderer renderer) {
		// Asking allowsChildren keeps an empty root from counting as a leaf, so the tree expands
		// the hidden root from the start and shows the first node added at once.
		super(root, true);
		this.renderer = renderer;
		// Nodes for the assertions already held go straight under the root, before any view is
		// listening, so no events are needed.
		for (T assertion : controller.getAssertions()) {
			root.add(new AssertionTreeNode(assertion, renderer.render(assertion)));
		}
		controller.addControllerListener(this);
	}

	public void assertionAdded(T assertion) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		// Appending at the last index keeps the tree in the controller's insertion order. The
		// label is fixed when the node is made.
		insertNodeInto(new AssertionTreeNode(assertion, renderer.render(assertion)), root, root.getChildCount());
	}

	public void assertionRemoved(T assertion) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
			// Identity, not text, picks the node, as in the controller's own removal, so of two
			// equal texts only the removed one's node goes.
			if (node.getUserObject() == assertion) {
				removeNodeFromParent(node);
				return;
			}
		}
	}
}
