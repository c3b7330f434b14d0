/*
 * Starts the constraint manager on its own. It sets the ontology URI on the shared controller
 * first, then builds the panel in a window.
 */
package inf.unibz.it.obda.examples;

import inf.unibz.it.obda.api.controller.APIController;
import inf.unibz.it.obda.protege3.gui.constraints.QuOntoConstraintsPanel;

import java.net.URI;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the host's part for the constraint manager: sets the current ontology, then shows the
 * panel in a window.
 */
public class ConstraintsPanelExample {

	public static void main(String[] args) {
		APIController.getController().setCurrentOntologyURI(URI.create("http://example.org/university.owl"));
		// Swing components are made on the event dispatch thread, and the URI set above is already
		// visible there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Constraint Manager");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(new QuOntoConstraintsPanel());
				frame.setSize(760, 420);
				frame.setVisible(true);
			}
		});
	}
}
