/*
 * A one-term atom, which DenialConstraint builds for each single-argument atom.
 */
package inf.unibz.it.obda.api.domain.ucq;

/**
 * A concept applied to one term, such as Person(x).
 */
public class ConceptQueryAtom extends QueryAtom {

	public ConceptQueryAtom(String name, QueryTerm term) {
		super(name, term);
	}
}
