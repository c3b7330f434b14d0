/*
 * getQuery parses the text afresh on each call into a query with an empty head and one atom per
 * comma-separated part. Each part becomes a concept atom or a binary atom. A quoted argument
 * becomes a constant and a bare one a variable. Any text outside that form throws a ParseException
 * whose message includes FORM.
 */
package inf.unibz.it.obda.api.controller.assertion;

import inf.unibz.it.obda.api.domain.ucq.BinaryQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConceptQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConjunctiveQuery;
import inf.unibz.it.obda.api.domain.ucq.ConstantTerm;
import inf.unibz.it.obda.api.domain.ucq.QueryAtom;
import inf.unibz.it.obda.api.domain.ucq.QueryTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A denial constraint: a conjunction of atoms that no data may satisfy.
 */
public class DenialConstraint extends Assertion {

	public static final String FORM = "Concept(t), role(t1, t2), ... with 'c' for a constant";

	/**
	 * An atom name has no whitespace, parentheses, comma or quote, and the argument list has no
	 * parentheses. Whitespace around an atom is taken in, so spaces around the commas between
	 * atoms are allowed.
	 */
	private static final Pattern ATOM = Pattern.compile("\\s*([^\\s(),']+)\\s*\\(([^()]*)\\)\\s*");
	/**
	 * A quoted argument names a constant by what lies between the quotes. Otherwise, a run without
	 * whitespace, quote or comma names a variable.
	 */
	private static final Pattern TERM = Pattern.compile("'([^']*)'|([^\\s',]+)");

	public DenialConstraint(String text, String comment) {
		super(text, comment);
	}

	/** The body as a conjunctive query with no head terms. */
	public ConjunctiveQuery getQuery() throws ParseException {
		String text = getText();
		ArrayList<QueryAtom> atoms = new ArrayList<QueryAtom>();
		Matcher atom = ATOM.matcher(text);
		int position = 0;
		while (true) {
			atom.region(position, text.length());
			if (!atom.lookingAt()) {
				throw error(position);
			}
			// The limit -1 keeps empty pieces, so A() and A(x,) yield an empty argument that term
			// rejects.
			String[] arguments = atom.group(2).split(",", -1);
			QueryTerm first = term(arguments[0], atom.start(2));
			if (arguments.length == 1) {
				atoms.add(new ConceptQueryAtom(atom.group(1), first));
			} else if (arguments.length == 2) {
				atoms.add(new BinaryQueryAtom(atom.group(1), first, term(arguments[1], atom.start(2))));
			} else {
				throw error(atom.start(2));
			}
			position = atom.end();
			// At least one atom is needed. Empty text fails the first lookingAt, and a trailing
			// comma leaves an empty region that fails on the next pass.
			if (position == text.length()) {
				return new ConjunctiveQuery(new ArrayList<QueryTerm>(), atoms);
			}
			if (text.charAt(position) != ',') {
				throw error(position);
			}
			position++;
		}
	}

	private static QueryTerm term(String argument, int offset) throws ParseException {
		Matcher term = TERM.matcher(argument.trim());
		if (!term.matches()) {
			throw error(offset);
		}
		return term.group(1) != null ? new ConstantTerm(term.group(1)) : new VariableTerm(term.group(2));
	}

	private static ParseException error(int offset) {
		return new ParseException("Not a denial constraint: expected " + FORM, offset);
	}
}
