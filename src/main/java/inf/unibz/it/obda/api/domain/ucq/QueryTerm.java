/*
 * Base of every term kind. The implication check compares terms by subclass and name.
 */
package inf.unibz.it.obda.api.domain.ucq;

/**
 * A term of a conjunctive query: a variable, a constant or a function term, known by its name.
 */
public abstract class QueryTerm {

	private final String name;

	protected QueryTerm(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
