/*
 * Reads an identification constraint from its text each time getConcept or getPaths is called. The
 * whole trimmed text must match SYNTAX. Any other text throws a ParseException at offset 0 with
 * FORM in its message, so (id Person) and a trailing comma are both refused.
 */
package inf.unibz.it.obda.api.controller.assertion;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An identification constraint: the paths that together identify each instance of a concept.
 */
public class IDConstraint extends Assertion {

	public static final String FORM = "(id Concept path1, ..., pathN)";

	private static final Pattern SYNTAX = Pattern.compile(
			"\\(\\s*id\\s+([^\\s,()]+)\\s+([^\\s,()]+(?:\\s*,\\s*[^\\s,()]+)*)\\s*\\)");

	public IDConstraint(String text, String comment) {
		super(text, comment);
	}

	public String getConcept() throws ParseException {
		return parse().group(1);
	}

	public List<String> getPaths() throws ParseException {
		// Splitting on commas with any spaces around them turns "name ,birthDate" into [name,
		// birthDate].
		return Arrays.asList(parse().group(2).split("\\s*,\\s*"));
	}

	private Matcher parse() throws ParseException {
		Matcher matcher = SYNTAX.matcher(getText().trim());
		if (!matcher.matches()) {
			throw new ParseException("Not an ID constraint: expected " + FORM, 0);
		}
		return matcher;
	}
}
