/*
 * Checks one ID constraint, fixed when the action is made, against those held by the shared ID
 * constraint controller.
 */
package inf.unibz.it.obda.protege3.gui.action;

import inf.unibz.it.obda.api.controller.APIController;
import inf.unibz.it.obda.api.controller.IDConstraintController;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;

import java.text.ParseException;

public class CheckIDConstraintLogicalImplicationAction extends CheckLogicalImplicationAction {

	private static final long serialVersionUID = 1L;
	private final IDConstraint constraint;

	public CheckIDConstraintLogicalImplicationAction(IDConstraint constraint) {
		this.constraint = constraint;
	}

	@Override
	protected boolean isLogicallyImplied() throws ParseException {
		// The cast holds because APIController maps IDConstraint.class to an
		// IDConstraintController. A ParseException from the given text goes up to actionPerformed.
		IDConstraintController controller = (IDConstraintController) APIController.getController().getController(IDConstraint.class);
		return controller.isLogicallyImplied(constraint);
	}
}
