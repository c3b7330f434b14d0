/*
 * Checks DIG12Coupler, which turns a mapping axiom or a conjunctive query into DIG XML elements in
 * a given DOM document. It also wraps a retrieve in an asks document and reads expansions, the
 * reasoning flag and bindings back out of response documents. The parse and newDocument helpers
 * are package-visible and are also used by DefaultOBDADIGQueryResponseTest. The names helper
 * reduces an element's children to one space-separated string of node names, so structure is
 * checked one level at a time.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import inf.unibz.it.obda.api.domain.ucq.BinaryQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConceptQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConjunctiveQuery;
import inf.unibz.it.obda.api.domain.ucq.ConstantTerm;
import inf.unibz.it.obda.api.domain.ucq.FunctionTerm;
import inf.unibz.it.obda.api.domain.ucq.QueryAtom;
import inf.unibz.it.obda.api.domain.ucq.QueryTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;
import inf.unibz.it.obda.api.mapping.OBDAMappingAxiom;
import inf.unibz.it.obda.api.mapping.RDBMSSQLQuery;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DIG12CouplerTest {

	static Document parse(String xml) throws Exception {
		// The string is parsed as UTF-8 by a default, non-validating builder, which keeps
		// whitespace text between elements. The bindings test relies on this.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	private static String names(Node parent) {
		StringBuilder names = new StringBuilder();
		// Every child node is listed, text nodes included as "#text", so stray whitespace in
		// generated output would fail the comparison.
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			names.append(child.getNodeName()).append(' ');
		}
		return names.toString().trim();
	}

	private static ConjunctiveQuery query(QueryTerm[] head, QueryAtom... atoms) {
		return new ConjunctiveQuery(new ArrayList<QueryTerm>(Arrays.asList(head)), new ArrayList<QueryAtom>(Arrays.asList(atoms)));
	}

	@Test
	public void mappingAxiomBecomesTargetThenSourceWithNestedFunctions() throws Exception {
		VariableTerm id = new VariableTerm("id");
		VariableTerm dept = new VariableTerm("dept");
		FunctionTerm inner = new FunctionTerm("code", new ArrayList<QueryTerm>(Arrays.<QueryTerm>asList(id)));
		FunctionTerm emp = new FunctionTerm("emp", new ArrayList<QueryTerm>(Arrays.<QueryTerm>asList(inner, dept)));
		ConjunctiveQuery target = query(new QueryTerm[] { id, dept },
				new ConceptQueryAtom("Employee", emp), new BinaryQueryAtom("worksFor", emp, dept));
		OBDAMappingAxiom axiom = new OBDAMappingAxiom("M1", new RDBMSSQLQuery("SELECT id, dept FROM employee"), target);

		// The arguments are the axiom, the data source URI, and the document that owns the new
		// elements.
		Element mapping = DIG12Coupler.getDIG(axiom, "jdbc:hr", newDocument());

		assertEquals("MappingAxiom", mapping.getTagName());
		assertEquals("jdbc:hr", mapping.getAttribute("dataSourceURI"));
		assertEquals("M1", mapping.getAttribute("id"));
		// The target query comes first as a retrieve element, then the source SQL as an SQLQuery
		// element holding the text in its query attribute.
		assertEquals("retrieve SQLQuery", names(mapping));
		assertEquals("SELECT id, dept FROM employee", ((Element) mapping.getLastChild()).getAttribute("query"));

		Element retrieve = (Element) mapping.getFirstChild();
		assertEquals("head body", names(retrieve));
		// The head has one indvar per head term, in order: id, then dept.
		assertEquals("indvar indvar", names(retrieve.getFirstChild()));
		assertEquals("dept", ((Element) retrieve.getFirstChild().getLastChild()).getAttribute("name"));
		Node qand = retrieve.getLastChild().getFirstChild();
		assertEquals("qand", qand.getNodeName());
		assertEquals("cqatom rqatom", names(qand));

		Element cqatom = (Element) qand.getFirstChild();
		// A concept atom writes its term element first and then a catom naming the concept.
		assertEquals("indfunc catom", names(cqatom));
		assertEquals("Employee", ((Element) cqatom.getLastChild()).getAttribute("name"));
		Element function = (Element) cqatom.getFirstChild();
		assertEquals("emp", function.getAttribute("name"));
		// The term emp(code(id), dept) nests: its arguments become an indfunc for code, which
		// holds an indvar for id, and then an indvar for dept.
		assertEquals("indfunc indvar", names(function));
		Element nested = (Element) function.getFirstChild();
		assertEquals("code", nested.getAttribute("name"));
		assertEquals("id", ((Element) nested.getFirstChild()).getAttribute("name"));

		Element rqatom = (Element) qand.getLastChild();
		// A binary atom writes both terms in order and then an ratom naming the role.
		assertEquals("indfunc indvar ratom", names(rqatom));
		assertEquals("worksFor", ((Element) rqatom.getLastChild()).getAttribute("name"));
	}

	@Test
	public void queryDocumentWrapsTheRetrieveInAsks() throws Exception {
		VariableTerm x = new VariableTerm("x");
		Element retrieve = DIG12Coupler.getDIG(query(new QueryTerm[] { x }, new ConceptQueryAtom("Person", x)), newDocument());

		Document document = DIG12Coupler.getQueryDocument(retrieve, "urn:kb");

		Element asks = document.getDocumentElement();
		assertEquals("asks", asks.getTagName());
		assertEquals("urn:kb", asks.getAttribute("uri"));
		// The same retrieve element is placed under asks, not a copy, and it is the only child.
		assertSame(retrieve, asks.getFirstChild());
		assertEquals(1, asks.getChildNodes().getLength());
	}

	@Test
	public void constantTermsBecomeIndividuals() throws Exception {
		VariableTerm x = new VariableTerm("x");
		ConstantTerm sales = new ConstantTerm("sales");
		Element retrieve = DIG12Coupler.getDIG(query(new QueryTerm[] { x }, new ConceptQueryAtom("Department", sales),
				new BinaryQueryAtom("worksFor", x, sales)), newDocument());

		Node qand = retrieve.getLastChild().getFirstChild();
		// A constant term becomes an individual element carrying its name, in both the concept
		// atom and the role atom.
		assertEquals("individual catom", names(qand.getFirstChild()));
		assertEquals("sales", ((Element) qand.getFirstChild().getFirstChild()).getAttribute("name"));
		assertEquals("indvar individual ratom", names(qand.getLastChild()));
	}

	@Test
	public void removesEveryTabLineBreakAndReturn() {
		StringBuilder query = new StringBuilder("SELECT\t*\r\n\tFROM\n\nt \r");
		DIG12Coupler.removeFormattingCharacers(query);
		// The StringBuilder is changed in place: every tab, carriage return and newline goes,
		// while spaces stay. So "SELECT\t*\r\n\tFROM\n\nt \r" becomes "SELECT*FROMt ".
		assertEquals("SELECT*FROMt ", query.toString());
	}

	@Test
	public void readsExpansionsAndReasoningStatusFromAResponse() throws Exception {
		Document response = parse("<responses><SQLExpansion string='SELECT 1'/><ExpandedUCQ string='q(x) :- A(x)'/>"
				+ "<ReasoningEnabled value='TRUE'/></responses>");
		assertEquals("SELECT 1", DIG12Coupler.getSQLExpansionFromQuery(response));
		assertEquals("q(x) :- A(x)", DIG12Coupler.getExpandedUCQ(response));
		// Both expanded-UCQ readers return the same ExpandedUCQ string attribute.
		assertEquals("q(x) :- A(x)", DIG12Coupler.getExpanedUCQFromQuery(response));
		assertTrue(DIG12Coupler.getReasoningStatus(response));
		// Only the value "TRUE" reads true here; "yes" gives false.
		assertFalse(DIG12Coupler.getReasoningStatus(parse("<r><ReasoningEnabled value='yes'/></r>")));
	}

	@Test
	public void bindingsStartWithTheHeaderAndSkipWhitespace() throws Exception {
		Document response = parse("<bindings>\n <head> <indvar name='x'/> <indvar name='y'/> </head>\n"
				+ " <tuple> <individual name='a'/> <individual name='b'/> </tuple>\n"
				+ " <tuple><individual name='c'/><individual name='d'/></tuple>\n</bindings>");

		Vector<Vector<String>> bindings = DIG12Coupler.getBindingsFromRetrieveResponse(response);

		// The head's indvar names form the first row, and each tuple's individual names follow.
		// Whitespace text between elements is skipped, so spaced and compact tuples read the same.
		assertEquals("[[x, y], [a, b], [c, d]]", bindings.toString());
	}
}
