/*
 * Base of every constraint kind. It keeps the user's text unchanged, and getText is what
 * subclasses parse and what the tree shows as the label.
 */
package inf.unibz.it.obda.api.controller.assertion;

/**
 * A constraint as the user wrote it, with the second string it was made with.
 */
public abstract class Assertion {

	private final String text;
	private final String comment;

	protected Assertion(String text, String comment) {
		this.text = text;
		this.comment = comment;
	}

	public String getText() {
		return text;
	}
}
