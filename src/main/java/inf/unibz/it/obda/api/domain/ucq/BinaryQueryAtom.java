/*
 * A two-term atom. DenialConstraint builds one for each atom that has two arguments.
 */
package inf.unibz.it.obda.api.domain.ucq;

/**
 * A role or attribute applied to two terms, such as worksFor(x, y).
 */
public class BinaryQueryAtom extends QueryAtom {

	public BinaryQueryAtom(String name, QueryTerm first, QueryTerm second) {
		super(name, first, second);
	}
}
