/*
 * Serves as the template for the implication actions. actionPerformed calls the subclass's
 * isLogicallyImplied and turns its result, or its ParseException, into a dialog, so subclasses
 * only supply the controller and the constraint.
 */
package inf.unibz.it.obda.protege3.gui.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Says in a message dialog over the event's source whether a constraint is logically implied by
 * the constraints held for its kind, or shows the form expected when its text doesn't parse.
 */
public abstract class CheckLogicalImplicationAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	protected CheckLogicalImplicationAction() {
		// The name given here becomes the action's label on any button or menu item built from it.
		super("Check Logical Implication");
	}

	/** Asks the controller of the constraint's kind. */
	protected abstract boolean isLogicallyImplied() throws ParseException;

	public void actionPerformed(ActionEvent evt) {
		// A null parent lets JOptionPane centre the dialog on its default frame.
		Component parent = evt.getSource() instanceof Component ? (Component) evt.getSource() : null;
		try {
			String answer = isLogicallyImplied() ? "The constraint is logically implied."
					: "The constraint is not logically implied.";
			JOptionPane.showMessageDialog(parent, answer, "Logical Implication", JOptionPane.INFORMATION_MESSAGE);
		} catch (ParseException e) {
			JOptionPane.showMessageDialog(parent, e.getMessage(), "Logical Implication", JOptionPane.ERROR_MESSAGE);
		}
	}
}
