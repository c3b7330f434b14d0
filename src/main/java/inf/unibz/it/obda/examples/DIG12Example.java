/*
 * Runs the DIG 1.2 translator on hand-built input. It builds a mapping axiom and a conjunctive
 * query, then prints the XML that each becomes. Given a file, it reads every response in that file
 * through one DefaultOBDADIGQueryResponse over a small OWL model. One DocumentBuilder both makes
 * the output documents and parses the responses file.
 */
package inf.unibz.it.obda.examples;

import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import inf.unibz.it.obda.api.domain.ucq.BinaryQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConceptQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConjunctiveQuery;
import inf.unibz.it.obda.api.domain.ucq.FunctionTerm;
import inf.unibz.it.obda.api.domain.ucq.QueryAtom;
import inf.unibz.it.obda.api.domain.ucq.QueryTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;
import inf.unibz.it.obda.api.mapping.OBDAMappingAxiom;
import inf.unibz.it.obda.api.mapping.RDBMSSQLQuery;
import inf.unibz.it.obda.protege3.owl.inference.dig.translator.BindingsTableModel;
import inf.unibz.it.obda.protege3.owl.inference.dig.translator.DIG12Coupler;
import inf.unibz.it.obda.protege3.owl.inference.dig.translator.DefaultOBDADIGQueryResponse;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Translates a mapping axiom and a query to DIG 1.2, then reads the DIG responses file named on the
 * command line against a small model.
 */
public class DIG12Example {

	public static void main(String[] args) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

		// Employee(emp(id)), worksFor(emp(id), dept) over the rows of an SQL query
		VariableTerm id = new VariableTerm("id");
		VariableTerm dept = new VariableTerm("dept");
		// One function term is shared by both atoms, so the same emp(id) value appears in the
		// concept atom and in the role atom.
		FunctionTerm emp = new FunctionTerm("emp", new ArrayList<QueryTerm>(Arrays.<QueryTerm>asList(id)));
		// The head terms id and dept match the columns that the SQL query selects.
		ConjunctiveQuery target = new ConjunctiveQuery(new ArrayList<QueryTerm>(Arrays.<QueryTerm>asList(id, dept)),
				new ArrayList<QueryAtom>(Arrays.<QueryAtom>asList(new ConceptQueryAtom("Employee", emp),
						new BinaryQueryAtom("worksFor", emp, dept))));
		OBDAMappingAxiom mapping = new OBDAMappingAxiom("M1", new RDBMSSQLQuery("SELECT id, dept FROM employee"), target);
		// Each translation gets a fresh document from the builder, and print serialises the node
		// that getDIG returns.
		System.out.println(print(DIG12Coupler.getDIG(mapping, "jdbc:example:hr", builder.newDocument())));

		// q(x) :- Employee(x), worksFor(x, y)
		VariableTerm x = new VariableTerm("x");
		ConjunctiveQuery query = new ConjunctiveQuery(new ArrayList<QueryTerm>(Arrays.<QueryTerm>asList(x)),
				new ArrayList<QueryAtom>(Arrays.<QueryAtom>asList(new ConceptQueryAtom("Employee", x),
						new BinaryQueryAtom("worksFor", x, new VariableTerm("y")))));
		Element retrieve = DIG12Coupler.getDIG(query, builder.newDocument());
		// The query's element and a knowledge-base URI go to getQueryDocument, and the node it
		// returns is printed.
		System.out.println(print(DIG12Coupler.getQueryDocument(retrieve, "urn:example:kb")));

		// Without a file argument, only the two translations are printed.
		if (args.length == 0) {
			return;
		}
		// Builds a model with the classes Employee and Department and two Employee individuals,
		// and the response reader is built over it.
		OWLModel kb = new OWLModel();
		OWLNamedClass employee = kb.createOWLNamedClass("Employee");
		kb.createOWLNamedClass("Department");
		employee.createOWLIndividual("alice");
		employee.createOWLIndividual("bob");

		DefaultOBDADIGQueryResponse response = new DefaultOBDADIGQueryResponse(kb);
		NodeList responses = builder.parse(new File(args[0])).getDocumentElement().getChildNodes();
		for (int i = 0; i < responses.getLength(); i++) {
			// Whitespace text and other non-element children of the root are skipped.
			if (!(responses.item(i) instanceof Element)) {
				continue;
			}
			Element element = (Element) responses.item(i);
			// The one reader is pointed at each element before any getter is called on it.
			response.setElement(element);
			String tag = element.getTagName();
			System.out.print(response.getID() + " " + tag + ": ");
			// The tag chooses the getter. conceptSet prints concept names, individualSet prints
			// individual names, true or false prints the boolean, bindings prints the table, and
			// any other tag prints the element's text. The casts expect OWLNamedClass and
			// OWLIndividual objects.
			if (tag.equals("conceptSet")) {
				for (Object concept : response.getConcepts()) {
					System.out.print(((OWLNamedClass) concept).getName() + " ");
				}
			} else if (tag.equals("individualSet")) {
				for (Object individual : response.getIndividuals()) {
					System.out.print(((OWLIndividual) individual).getName() + " ");
				}
			} else if (tag.equals("true") || tag.equals("false")) {
				System.out.print(response.getBoolean());
			} else if (tag.equals("bindings")) {
				BindingsTableModel table = response.getBindingsTableModel();
				// Each row starts a new line, and every cell in it is indented by two spaces.
				for (int row = 0; row < table.getRowCount(); row++) {
					System.out.println();
					for (int column = 0; column < table.getColumnCount(); column++) {
						System.out.print("  " + table.getValueAt(row, column));
					}
				}
			} else {
				System.out.print(response.getText());
			}
			System.out.println();
		}
	}

	/**
	 * Serialises a node with the identity transformer, with no XML declaration and with
	 * indentation, and returns the result as a string.
	 */
	private static String print(Node node) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		StringWriter out = new StringWriter();
		transformer.transform(new DOMSource(node), new StreamResult(out));
		return out.toString();
	}
}
