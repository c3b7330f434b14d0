/*
 * Base of both atom kinds. The varargs constructor copies the given terms into the atom's own
 * list, and the size of that list is the atom's arity.
 */
package inf.unibz.it.obda.api.domain.ucq;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A predicate name applied to terms, in argument order.
 */
public abstract class QueryAtom {

	private final String name;
	private final ArrayList<QueryTerm> terms;

	protected QueryAtom(String name, QueryTerm... terms) {
		this.name = name;
		this.terms = new ArrayList<QueryTerm>(Arrays.asList(terms));
	}

	public String getName() {
		return name;
	}

	public ArrayList<QueryTerm> getTerms() {
		return terms;
	}
}
