/*
 * Decides implication between identification constraints with a subset test over the held ones.
 * Each getter call re-parses a constraint's text.
 */
package inf.unibz.it.obda.api.controller;

import inf.unibz.it.obda.api.controller.assertion.IDConstraint;

import java.text.ParseException;
import java.util.List;

public class IDConstraintController extends AssertionController<IDConstraint> {

	/**
	 * True when a held constraint names the same concept and each of its paths is among the given
	 * one's: a superset of an identifying set of paths identifies too. Held constraints that don't
	 * parse are passed over.
	 */
	public boolean isLogicallyImplied(IDConstraint constraint) throws ParseException {
		String concept = constraint.getConcept();
		List<String> paths = constraint.getPaths();
		for (IDConstraint held : getAssertions()) {
			try {
				// Example: given (id Person birthDate, name) and held (id Person name). The
				// concepts are equal and [birthDate, name] contains [name], so the result is true.
				// Concept names compare exactly, case included.
				if (held.getConcept().equals(concept) && paths.containsAll(held.getPaths())) {
					return true;
				}
			} catch (ParseException e) {
				// not an ID constraint: it implies nothing
			}
		}
		return false;
	}
}
