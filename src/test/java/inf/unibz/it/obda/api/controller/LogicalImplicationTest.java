/*
 * Tests both implication checks and both parsers. Helpers fill a fresh controller with held texts,
 * and each test asks whether a given text is implied or expects a ParseException.
 */
package inf.unibz.it.obda.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;
import inf.unibz.it.obda.api.domain.ucq.BinaryQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConjunctiveQuery;
import inf.unibz.it.obda.api.domain.ucq.ConstantTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;

import java.text.ParseException;

import org.junit.Test;

public class LogicalImplicationTest {

	/**
	 * Texts are stored unparsed, so held entries that don't parse are accepted here and only
	 * skipped at check time.
	 */
	private static IDConstraintController ids(String... held) {
		IDConstraintController controller = new IDConstraintController();
		for (String text : held) {
			controller.addAssertion(new IDConstraint(text, ""));
		}
		return controller;
	}

	private static DenialConstraintController denials(String... held) {
		DenialConstraintController controller = new DenialConstraintController();
		for (String text : held) {
			controller.addAssertion(new DenialConstraint(text, ""));
		}
		return controller;
	}

	private static boolean implied(IDConstraintController controller, String text) throws ParseException {
		return controller.isLogicallyImplied(new IDConstraint(text, ""));
	}

	private static boolean implied(DenialConstraintController controller, String text) throws ParseException {
		return controller.isLogicallyImplied(new DenialConstraint(text, ""));
	}

	@Test
	public void idImpliedByAHeldSubsetOfPathsOnTheSameConcept() throws ParseException {
		IDConstraintController controller = ids("not a constraint", "(id Person name)");
		// Held [name] lies inside [birthDate, name] for the same concept. Extra whitespace in the
		// second text still matches the syntax.
		assertTrue(implied(controller, "(id Person birthDate, name)"));
		assertTrue(implied(controller, "  ( id  Person  name )"));
		assertFalse(implied(controller, "(id Student name)"));
		// The reverse fails, because held [name, birthDate] is not inside [name].
		assertFalse(implied(ids("(id Person name, birthDate)"), "(id Person name)"));
	}

	@Test
	public void denialParsesIntoABodyOfAtomsOverVariablesAndConstants() throws ParseException {
		ConjunctiveQuery query = new DenialConstraint("Student(x), teaches( x , 'db')", "").getQuery();

		assertTrue(query.getHeadTerms().isEmpty());
		assertEquals(2, query.getAtoms().size());
		assertEquals("Student", query.getAtoms().get(0).getName());
		BinaryQueryAtom teaches = (BinaryQueryAtom) query.getAtoms().get(1);
		assertEquals("teaches", teaches.getName());
		assertTrue(teaches.getTerms().get(0) instanceof VariableTerm);
		assertTrue(teaches.getTerms().get(1) instanceof ConstantTerm);
		assertEquals("db", teaches.getTerms().get(1).getName());
	}

	@Test
	public void denialImpliedThroughAConsistentMapping() throws ParseException {
		DenialConstraintController controller = denials("A(", "Student(x), Professor(x)");
		// Held x goes to y, so Student(y) and Professor(y) are both in the given body, and the
		// extra teaches atom does no harm.
		assertTrue(implied(controller, "Professor(y), teaches(y, z), Student(y)"));
		// Student(x) binds x to x, then Professor(x) would need x to go to z, so no mapping
		// exists.
		assertFalse(implied(controller, "Student(x), Professor(z)"));
		// The given body has no Professor atom for the held Professor(x) to land on.
		assertFalse(implied(controller, "Student(x), teaches(x, y)"));
	}

	@Test
	public void denialConstantsMapOnlyToThemselves() throws ParseException {
		DenialConstraintController controller = denials("teaches(x, 'db')");
		assertTrue(implied(controller, "teaches(p, 'db'), Professor(p)"));
		assertFalse(implied(controller, "teaches(p, 'ai')"));
		// Unquoted db is a variable, and a constant maps only onto an equal constant.
		assertFalse(implied(controller, "teaches(p, db)"));
		// The held teaches constraint finds no teaches atom, and attends fails where the constant
		// 'db' meets the variable s.
		assertFalse(implied(denials("teaches(x, y)", "attends('db', x)"), "attends(s, 'db')"));
	}

	@Test
	public void denialVariableCannotMapToTwoTerms() throws ParseException {
		assertFalse(implied(denials("knows(x, x)"), "knows(a, b)"));
		// Two variables may share an image: x and y both go to a.
		assertTrue(implied(denials("knows(x, y)"), "knows(a, a)"));
	}

	@Test
	public void textsThatDontParseAreRefused() {
		// The cases are empty text, no path, no parentheses and a trailing comma. The controllers
		// are empty, so each exception comes from parsing the given text.
		String[] ids = { "", "(id Person)", "id Person name", "(id Person name,)" };
		for (String text : ids) {
			try {
				implied(ids(), text);
				fail(text);
			} catch (ParseException expected) {
			}
		}
		// The cases are empty text, a missing comma between atoms, a trailing comma, three
		// arguments, an empty argument and an unclosed quote.
		String[] denials = { "", "Student(x) Professor(x)", "Student(x),", "r(x, y, z)", "A()", "A('x)" };
		for (String text : denials) {
			try {
				implied(denials(), text);
				fail(text);
			} catch (ParseException expected) {
			}
		}
	}
}
