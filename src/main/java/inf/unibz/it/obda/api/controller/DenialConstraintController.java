/*
 * isLogicallyImplied tries the held constraints in turn and stops at the first success. For each
 * one, maps takes the held atoms in order. For every atom it tries each body atom of the same kind
 * and name, and it backtracks when the later atoms fail. sendsTerms binds or checks the terms of
 * one atom pair against the shared variable mapping.
 */
package inf.unibz.it.obda.api.controller;

import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;
import inf.unibz.it.obda.api.domain.ucq.QueryAtom;
import inf.unibz.it.obda.api.domain.ucq.QueryTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DenialConstraintController extends AssertionController<DenialConstraint> {

	/**
	 * True when, for some held constraint, a mapping of its variables to the given one's terms
	 * (constants to themselves) sends each of its atoms onto an atom of the given one: whatever
	 * satisfies the given body then satisfies the held one, which is denied. Held constraints that
	 * don't parse are passed over.
	 */
	public boolean isLogicallyImplied(DenialConstraint constraint) throws ParseException {
		// Parsed outside the try, so a given text that doesn't parse throws to the caller instead
		// of being skipped.
		List<QueryAtom> body = constraint.getQuery().getAtoms();
		for (DenialConstraint held : getAssertions()) {
			try {
				if (maps(held.getQuery().getAtoms(), 0, body, new HashMap<String, QueryTerm>())) {
					return true;
				}
			} catch (ParseException e) {
				// not a denial constraint: it implies nothing
			}
		}
		return false;
	}

	/** Whether atoms from index on can be sent onto the body, extending the mapping. */
	private static boolean maps(List<QueryAtom> atoms, int index, List<QueryAtom> body, Map<String, QueryTerm> mapping) {
		if (index == atoms.size()) {
			return true;
		}
		QueryAtom atom = atoms.get(index);
		for (QueryAtom target : body) {
			// Equal class and name also mean equal arity, one term for a concept atom and two for
			// a binary one. sendsTerms relies on this when it indexes both term lists alike.
			if (atom.getClass() != target.getClass() || !atom.getName().equals(target.getName())) {
				continue;
			}
			// Each candidate works on its own copy, so bindings made on a branch that fails never
			// reach the next candidate.
			Map<String, QueryTerm> extended = new HashMap<String, QueryTerm>(mapping);
			if (sendsTerms(atom.getTerms(), target.getTerms(), extended) && maps(atoms, index + 1, body, extended)) {
				return true;
			}
		}
		return false;
	}

	private static boolean sendsTerms(List<QueryTerm> terms, List<QueryTerm> targets, Map<String, QueryTerm> mapping) {
		for (int i = 0; i < terms.size(); i++) {
			QueryTerm term = terms.get(i);
			QueryTerm target = targets.get(i);
			// putIfAbsent returns null when the variable was free and is now bound to target.
			// Otherwise it returns the earlier image, which must equal target. A constant is its
			// own image. For knows(x, x) onto knows(a, b), x binds to a, then the second position
			// finds a where b stands, so the check fails.
			QueryTerm image = term instanceof VariableTerm ? mapping.putIfAbsent(term.getName(), target) : term;
			if (image != null && (image.getClass() != target.getClass() || !image.getName().equals(target.getName()))) {
				return false;
			}
		}
		return true;
	}
}
