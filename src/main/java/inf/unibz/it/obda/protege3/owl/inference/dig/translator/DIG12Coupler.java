/*
 * Translates between OBDA domain objects and DIG XML. The getDIG overloads recurse from a mapping
 * axiom down through queries, atoms and terms, and they create every element in the caller's
 * Document. The static readers pull single attributes, or a grid of bindings, out of reasoner
 * response documents. Each reader takes the first matching element anywhere in the document, and
 * the class keeps no state.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import inf.unibz.it.obda.api.domain.ucq.BinaryQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConceptQueryAtom;
import inf.unibz.it.obda.api.domain.ucq.ConjunctiveQuery;
import inf.unibz.it.obda.api.domain.ucq.ConstantTerm;
import inf.unibz.it.obda.api.domain.ucq.FunctionTerm;
import inf.unibz.it.obda.api.domain.ucq.QueryAtom;
import inf.unibz.it.obda.api.domain.ucq.QueryTerm;
import inf.unibz.it.obda.api.domain.ucq.VariableTerm;
import inf.unibz.it.obda.api.mapping.OBDAMappingAxiom;
import inf.unibz.it.obda.api.mapping.Query;
import inf.unibz.it.obda.api.mapping.RDBMSSQLQuery;
import inf.unibz.it.obda.api.mapping.SourceQuery;
import inf.unibz.it.obda.api.mapping.TargetQuery;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DIG12Coupler {

	public static final String	RESPONSES_BINDINGS_TUPLE					= "tuple";

	/* TELLS Commands and attribute*/

	private static final String	TELLS_MAPPING_SQLQUERY_QUERYATR				= "query";
	private static final String	TELLS_MAPPING_SQLQUERY						= "SQLQuery";
	private static final String	TELLS_MAPPING_DATA_SOURCE_URI				= "dataSourceURI";
	private static final String	TELLS_MAPPING_MAPPING_AXIOM					= "MappingAxiom";
	public static final String	TELLS_MAPPING_ID							= "id";
	public static final String	TELLS_MAPPING_ENABLED						= "enabled";

	private static final String	ASKS_QUERY_FUNCTION							= "indfunc";

	public static final String	ASKS_QUERY_RETRIEVE							= "retrieve";
	public static final String	ASKS_QUERY_ONTOLOGY_URI						= "ontologyURI";
	public static final String	ASKS_QUERY_ID								= "id";
	public static final String	ASKS_QUERY_HEAD								= "head";
	public static final String	ASKS_QUERY_BODY								= "body";
	public static final String	ASKS_QUERY_VARIABLE							= "QueryVariable";
	public static final String	ASKS_QUERY_URI								= "URI";
	public static final String	ASKS_QUERY_QAND								= "qand";
	public static final String	ASKS_QUERY_RATOM							= "ratom";
	public static final String	ASKS_QUERY_RQATOM							= "rqatom";
	public static final String	ASKS_QUERY_INDIVIDUAL						= "individual";
	public static final String	ASKS_QUERY_INDVAR							= "indvar";
	public static final String	ASKS_QUERY_NAME								= "name";
	public static final String	ASKS_QUERY_CATOM							= "catom";
	public static final String	ASKS_QUERY_CQATOM							= "cqatom";
	public static final String	ASKS_QUERY_RDF_TYPE							= "rdf:type";

	


	/**
	 * Wraps the query in an asks element that carries mapID as its uri, and makes that element the
	 * root of the query's owner document. DOM allows only one document element, so the document
	 * must not already have one.
	 */
	public static Document getQueryDocument(Element dig_query, String mapID) {

		// use the query's owner document
		Document doc = dig_query.getOwnerDocument();

		// asks element root
		Element asksElement = doc.createElement("asks");
		asksElement.setAttribute("uri", mapID);
		asksElement.appendChild(dig_query);

		doc.appendChild(asksElement);
		return doc;
	}


	//Deletes all tabs (\t), line breaks (\n) and carriage returns (\r) from a toString of a query.
	public static void removeFormattingCharacers(StringBuilder query){

		/* Following lines get rid of tabs*/
		int keepLooping = 1;
		int indexOfFormatCharacter = -1;
		// keepLooping never changes, so each loop ends only through its break, once indexOf finds
		// no more of its character. Every deletion rescans the builder from the start. Example:
		// "a\tb\r\n" loses the tab in the first loop, then \n in the second and \r in the third,
		// leaving "ab".
		while(keepLooping!=-1){
			indexOfFormatCharacter = query.indexOf("\t");

			if(indexOfFormatCharacter ==-1){
				break;
			}else{
				query.deleteCharAt(indexOfFormatCharacter);
			}
		}


		/*Following lines get rid of breaklines*/
		keepLooping = 1;
		indexOfFormatCharacter = -1;
		while(keepLooping!=-1){
			indexOfFormatCharacter = query.indexOf("\n");

			if(indexOfFormatCharacter ==-1){
				break;
			}else{
				query.deleteCharAt(indexOfFormatCharacter);
			}
		}

		/*Following lines get rid of returns*/
		keepLooping = 1;
		indexOfFormatCharacter = -1;
		while(keepLooping!=-1){
			indexOfFormatCharacter = query.indexOf("\r");

			if(indexOfFormatCharacter ==-1){
				break;
			}else{
				query.deleteCharAt(indexOfFormatCharacter);
			}
		}

		// Shrinks the builder's capacity to its shortened length; the content stays the same.
		query.trimToSize();

	}

	/**
	 * Returns the string attribute of the first SQLExpansion element. If there is no such element,
	 * item(0) is null and the call throws a NullPointerException.
	 */
	public static String getSQLExpansionFromQuery(Document queryResponseDocument) {
		Element sqlExpansion = (Element) queryResponseDocument.getElementsByTagName("SQLExpansion").item(0);

		return sqlExpansion.getAttribute("string");
	}


	public static String getExpandedUCQ(Document queryResponseDocument) {
		Element expandedUCQ = (Element) queryResponseDocument.getElementsByTagName("ExpandedUCQ").item(0);

		return expandedUCQ.getAttribute("string");
	}

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case. A missing value attribute
	 * reads as the empty string and gives false.
	 */
	public static boolean getReasoningStatus(Document queryResponseDocument) {
		Element reasoningEnabled = (Element) queryResponseDocument.getElementsByTagName("ReasoningEnabled").item(0);

		return Boolean.valueOf(reasoningEnabled.getAttribute("value"));
	}


	/**
	 * Reads the same ExpandedUCQ string attribute as getExpandedUCQ.
	 */
	public static String getExpanedUCQFromQuery(Document queryResponseDocument) {
		Element expandedUCQ = (Element) queryResponseDocument.getElementsByTagName("ExpandedUCQ").item(0);

		return expandedUCQ.getAttribute("string");

	}

	/**
	 * Builds a grid whose first row holds the name attributes of the head element's child
	 * elements. Each later row holds the names of one tuple's child elements, in document order.
	 * Example: a head with indvars x and y and three tuples gives four vectors, with the header
	 * first. The instanceof Element checks skip text nodes, such as whitespace between tags.
	 */
	public static Vector<Vector<String>> getBindingsFromRetrieveResponse(Document retrieveResponseDocument) {

		Vector<Vector<String>> bindings = new Vector<Vector<String>>();


		Element columns = (Element) retrieveResponseDocument.getElementsByTagName(ASKS_QUERY_HEAD).item(0);
		NodeList rows = retrieveResponseDocument.getElementsByTagName(RESPONSES_BINDINGS_TUPLE);

		Vector<String> header = new Vector<String>();
		NodeList indVars = columns.getChildNodes();

		for (int i = 0; i < indVars.getLength(); i++) {
			if (indVars.item(i) instanceof Element) {
				header.add(((Element)indVars.item(i)).getAttribute(ASKS_QUERY_NAME));
			}
		}

		bindings.add(header);

		for(int row = 0; row < rows.getLength(); row++){

			Element tuple = (Element) rows.item(row);
			Vector<String> values = new Vector<String>();

			NodeList individuals = tuple.getChildNodes();
			for (int i = 0; i < individuals.getLength(); i++) {
				if (individuals.item(i) instanceof Element) {
					values.add(((Element)individuals.item(i)).getAttribute(ASKS_QUERY_NAME));
				}
			}
			bindings.add(values);
		}


		return bindings;
	}

	/**
	 * Builds a MappingAxiom element tagged with the data source URI and the mapping id. It holds
	 * the translated target query first, followed by the source query.
	 */
	public static Element getDIG(OBDAMappingAxiom mapping,
			String dataSourceUri, Document doc) {

		SourceQuery sourceQ = mapping.getSourceQuery();
		TargetQuery targetQ = mapping.getTargetQuery();

		Element dig_targetQuery = getDIG(targetQ, doc);
		Element dig_sourceQuery = getDIG(sourceQ, doc);

		Element element = doc.createElement(TELLS_MAPPING_MAPPING_AXIOM);
		element.setAttribute(TELLS_MAPPING_DATA_SOURCE_URI, dataSourceUri);
		element.setAttribute(TELLS_MAPPING_ID,mapping.getId() );
		element.appendChild(dig_targetQuery);
		element.appendChild(dig_sourceQuery);

		return element;
	}

	/**
	 * An SQL query becomes an SQLQuery element that holds its toString text. A conjunctive query
	 * becomes retrieve, with a head child (one element per head term) and a body child wrapping
	 * qand (one element per atom, in list order). Any other Query type returns null.
	 */
	public static Element getDIG(Query query, Document doc){
		Element element = null;
		if (query instanceof RDBMSSQLQuery) {
			element = doc.createElement(TELLS_MAPPING_SQLQUERY);
			element.setAttribute(TELLS_MAPPING_SQLQUERY_QUERYATR, query.toString());
		} else if(query instanceof ConjunctiveQuery){
			element = doc.createElement(ASKS_QUERY_RETRIEVE);
			Element elementHead = doc.createElement(ASKS_QUERY_HEAD);
			Element elementBody = doc.createElement(ASKS_QUERY_BODY);
			Element elementQand = doc.createElement(ASKS_QUERY_QAND);

			ConjunctiveQuery conjunctive = (ConjunctiveQuery)query;
			ArrayList<QueryAtom> atoms = conjunctive.getAtoms();
			ArrayList<QueryTerm> headTerms = conjunctive.getHeadTerms();

			for (int i = 0; i < atoms.size(); i++) {
				QueryAtom atom = atoms.get(i);
				elementQand.appendChild(getDIG(atom, doc));
			}
			for(QueryTerm term: headTerms){
				elementHead.appendChild(getDIG(term, doc));
			}

			elementBody.appendChild(elementQand);
			element.appendChild(elementHead);
			element.appendChild(elementBody);
		}

		return element;
	}

	/**
	 * A concept atom gives cqatom and a binary atom gives rqatom. In both, the translated terms
	 * come first and the named catom or ratom element comes last. Any other atom type returns
	 * null.
	 */
	public static Element getDIG(QueryAtom atom, Document doc){
		Element element = null;

		if(atom instanceof ConceptQueryAtom){
			element = doc.createElement(ASKS_QUERY_CQATOM);
			ConceptQueryAtom conceptAtom = (ConceptQueryAtom) atom;
			ArrayList<QueryTerm> terms =  conceptAtom.getTerms();

			for (int i = 0; i < terms.size(); i++) {
				QueryTerm term = terms.get(i);
				element.appendChild(getDIG(term, doc));
			}
			Element catom = doc.createElement(ASKS_QUERY_CATOM);
			catom.setAttribute(ASKS_QUERY_NAME, conceptAtom.getName());
			element.appendChild(catom);
		} else if(atom instanceof BinaryQueryAtom) {
			element = doc.createElement(ASKS_QUERY_RQATOM);
			BinaryQueryAtom roleAtom = (BinaryQueryAtom) atom;
			ArrayList<QueryTerm> terms =  roleAtom.getTerms();

			for (int i = 0; i < terms.size(); i++) {
				QueryTerm term = terms.get(i);
				element.appendChild(getDIG(term, doc));
			}
			Element ratom = doc.createElement(ASKS_QUERY_RATOM);
			ratom.setAttribute(ASKS_QUERY_NAME, roleAtom.getName());
			element.appendChild(ratom);
		}

		return element;
	}


	/**
	 * A variable becomes indvar, and a function becomes indfunc with its name attribute.
	 */
	public static Element getDIG(QueryTerm term, Document doc){
		Element element = null;

		// A constant term becomes an individual element; any other term that is not a variable or
		// function returns null.
		if(term instanceof VariableTerm){
			element = doc.createElement(ASKS_QUERY_INDVAR);
			element.setAttribute(ASKS_QUERY_NAME,term.getName());
		}else if(term instanceof ConstantTerm){
			element = doc.createElement(ASKS_QUERY_INDIVIDUAL);
			element.setAttribute(ASKS_QUERY_NAME,term.getName());
		}else if(term instanceof FunctionTerm){
			element = doc.createElement(ASKS_QUERY_FUNCTION);
			element.setAttribute(ASKS_QUERY_NAME,term.getName());
			FunctionTerm funterm = (FunctionTerm)term;
			ArrayList<QueryTerm> parameters = funterm.getParameters();

			// Each parameter recurses through this same method, so nested functions nest in the
			// XML. Example: f(x, g(c)) yields indfunc f, which holds indvar x and an indfunc g
			// that in turn holds individual c.
			for (int i = 0; i < parameters.size(); i++) {
				QueryTerm t = parameters.get(i);
				element.appendChild(getDIG(t,doc));
			}
		}

		return element;
	}
}
