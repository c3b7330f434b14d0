/*
 * Checks one denial constraint, fixed when the action is made, against those held by the shared
 * denial constraint controller.
 */
package inf.unibz.it.obda.protege3.gui.action;

import inf.unibz.it.obda.api.controller.APIController;
import inf.unibz.it.obda.api.controller.DenialConstraintController;
import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;

import java.text.ParseException;

public class CheckDenialConstraintLogicalImplicationAction extends CheckLogicalImplicationAction {

	private static final long serialVersionUID = 1L;
	private final DenialConstraint constraint;

	public CheckDenialConstraintLogicalImplicationAction(DenialConstraint constraint) {
		this.constraint = constraint;
	}

	@Override
	protected boolean isLogicallyImplied() throws ParseException {
		// The cast holds because APIController maps DenialConstraint.class to a
		// DenialConstraintController. A ParseException from the given text goes up to
		// actionPerformed.
		DenialConstraintController controller = (DenialConstraintController) APIController.getController().getController(DenialConstraint.class);
		return controller.isLogicallyImplied(constraint);
	}
}
