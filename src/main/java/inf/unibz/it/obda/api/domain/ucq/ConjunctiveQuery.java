/*
 * Keeps the head terms and body atoms as the very lists passed in. DenialConstraint gives an empty
 * head, and DIG12Example gives a filled one.
 */
package inf.unibz.it.obda.api.domain.ucq;

import inf.unibz.it.obda.api.mapping.TargetQuery;

import java.util.ArrayList;

/**
 * A conjunctive query: the head terms it answers with and the atoms of its body, in query order.
 */
public class ConjunctiveQuery implements TargetQuery {

	private final ArrayList<QueryTerm> headTerms;
	private final ArrayList<QueryAtom> atoms;

	public ConjunctiveQuery(ArrayList<QueryTerm> headTerms, ArrayList<QueryAtom> atoms) {
		this.headTerms = headTerms;
		this.atoms = atoms;
	}

	public ArrayList<QueryTerm> getHeadTerms() {
		return headTerms;
	}

	public ArrayList<QueryAtom> getAtoms() {
		return atoms;
	}
}
