/*
 * Checks that each of QuOntoConstraintsPanel's three tabs adds the text field's contents as an
 * assertion, whether the user clicks Add or presses Enter, and that Delete removes the selected
 * tree rows. It also checks that each tab's tree follows the assertion controller reached through
 * the shared APIController. Setup empties all three controllers before building a fresh panel. The
 * find helpers walk the Swing component hierarchy to reach a tab's field, tree or button. rows
 * turns a tree's visible rows into one string to compare.
 */
package inf.unibz.it.obda.protege3.gui.constraints;

import static org.junit.Assert.assertEquals;

import inf.unibz.it.obda.api.controller.APIController;
import inf.unibz.it.obda.api.controller.AssertionController;
import inf.unibz.it.obda.api.controller.assertion.Assertion;
import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;
import inf.unibz.it.obda.api.controller.assertion.EQLConstraint;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;

import java.awt.Component;
import java.awt.Container;
import java.net.URI;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.Before;
import org.junit.Test;

public class QuOntoConstraintsPanelTest {

	/**
	 * These are tab positions in the panel, and they also index KINDS, so both orders must agree.
	 */
	private static final int ID = 0, DENIAL = 1, EQL = 2;
	private static final Class<?>[] KINDS = { IDConstraint.class, DenialConstraint.class, EQLConstraint.class };

	private QuOntoConstraintsPanel panel;

	@SuppressWarnings("unchecked")
	private static AssertionController<Assertion> controller(int tab) {
		// The tab's constraint class picks its controller from the shared APIController. The
		// unchecked cast lets the test add and remove plain Assertion values.
		return (AssertionController<Assertion>) APIController.getController().getController(KINDS[tab]);
	}

	@Before
	public void openPanelOnEmptyControllers() {
		APIController.getController().setCurrentOntologyURI(URI.create("http://example.org/onto.owl"));
		// The controllers live in a shared singleton and outlast each test. Emptying them first
		// keeps one test's assertions out of the next test's trees and counts.
		for (int tab = ID; tab <= EQL; tab++) {
			for (Assertion assertion : controller(tab).getAssertions()) {
				controller(tab).removeAssertion(assertion);
			}
		}
		panel = new QuOntoConstraintsPanel();
	}

	/** The first component of the type in the tab, with the given text for a button. */
	private <T extends Component> T find(int tab, Class<T> type, String text) {
		// The panel's first JTabbedPane holds the tabs, and the page at index tab is searched.
		JTabbedPane tabs = find(panel, JTabbedPane.class, null);
		return find((Container) tabs.getComponentAt(tab), type, text);
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			// The search is depth-first in component order. Text is compared only when it is
			// given, and then the match is cast to AbstractButton, so a non-null text works only
			// for button types.
			if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private String rows(int tab) {
		JTree tree = find(tab, JTree.class, null);
		StringBuilder rows = new StringBuilder();
		for (int row = 0; row < tree.getRowCount(); row++) {
			// Each visible row's last path component is wrapped in brackets, so rows "a" and "b"
			// give "[a][b]" and an empty tree gives "".
			rows.append('[').append(tree.getPathForRow(row).getLastPathComponent()).append(']');
		}
		return rows.toString();
	}

	@Test
	public void addButtonAddsTheTextAsTypedEachTime() {
		find(ID, JTextField.class, null).setText(" (id Person name) ");
		AbstractButton add = find(ID, AbstractButton.class, "Add");
		add.doClick();
		add.doClick();

		// Clicking twice with the same text adds two assertions, and the surrounding spaces are
		// kept as typed.
		assertEquals(2, controller(ID).getAssertions().size());
		assertEquals(" (id Person name) ", controller(ID).getAssertions().get(0).getText());
		assertEquals("[ (id Person name) ][ (id Person name) ]", rows(ID));
		assertEquals("", rows(DENIAL));
	}

	@Test
	public void enterInTheFieldAdds() {
		JTextField field = find(DENIAL, JTextField.class, null);
		field.setText("Student(x), Professor(x)");
		field.postActionEvent();

		assertEquals("[Student(x), Professor(x)]", rows(DENIAL));
		assertEquals(1, controller(DENIAL).getAssertions().size());
	}

	@Test
	public void deleteRemovesEverySelectedRow() {
		JTextField field = find(EQL, JTextField.class, null);
		for (String text : new String[] { "a", "b", "c" }) {
			field.setText(text);
			field.postActionEvent();
		}
		// Rows follow insertion order, so rows 0 and 2 are "a" and "c", which leaves only "b".
		find(EQL, JTree.class, null).setSelectionRows(new int[] { 0, 2 });
		find(EQL, AbstractButton.class, "Delete").doClick();

		assertEquals("[b]", rows(EQL));
		assertEquals("b", controller(EQL).getAssertions().get(0).getText());
	}

	@Test
	public void deleteWithNothingSelectedKeepsAll() {
		JTextField field = find(ID, JTextField.class, null);
		field.setText("(id A p)");
		field.postActionEvent();
		find(ID, AbstractButton.class, "Delete").doClick();

		assertEquals("[(id A p)]", rows(ID));
		assertEquals(1, controller(ID).getAssertions().size());
	}

	@Test
	public void treesListHeldConstraintsAndFollowTheirControllers() {
		controller(EQL).addAssertion(new EQLConstraint("held", ""));
		// A panel built after an assertion exists lists it at once. The later add and remove on
		// the controller reach the tree without a new panel.
		panel = new QuOntoConstraintsPanel();
		assertEquals("[held]", rows(EQL));

		DenialConstraint added = new DenialConstraint("A(x), B(x)", "");
		controller(DENIAL).addAssertion(added);
		assertEquals("[A(x), B(x)]", rows(DENIAL));
		controller(DENIAL).removeAssertion(added);
		assertEquals("", rows(DENIAL));
	}
}
