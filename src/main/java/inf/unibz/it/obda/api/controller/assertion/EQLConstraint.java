/*
 * Keeps EQL constraint text as written. Nothing here parses or checks it.
 */
package inf.unibz.it.obda.api.controller.assertion;

/**
 * A constraint written as an EQL query.
 */
public class EQLConstraint extends Assertion {

	public EQLConstraint(String text, String comment) {
		super(text, comment);
	}
}
