/*
 * Checks DefaultOBDADIGQueryResponse, which reads the DIG response element given to setElement. It
 * maps concept and individual names onto objects of the OWLModel it was built with. It also
 * exposes the response id, a boolean, a text and a bindings table model. Each test gets a fresh
 * model and response from the fields.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.w3c.dom.Element;

public class DefaultOBDADIGQueryResponseTest {

	private final OWLModel kb = new OWLModel();
	private final DefaultOBDADIGQueryResponse response = new DefaultOBDADIGQueryResponse(kb);

	private void respond(String xml) throws Exception {
		response.setElement(DIG12CouplerTest.parse(xml).getDocumentElement());
	}

	@Test
	public void conceptsAreTheKnownSynonymsAndTopIsThing() throws Exception {
		OWLNamedClass person = kb.createOWLNamedClass("Person");
		// Person maps to its class, and Unknown, which the model does not hold, is dropped. Each
		// top maps to owl:Thing, and the repeated top gives one set entry.
		respond("<conceptSet id='q1'><synonyms><catom name='Person'/><catom name='Unknown'/></synonyms>"
				+ "<synonyms><top/></synonyms><synonyms><top/></synonyms></conceptSet>");

		assertEquals("q1", response.getID());
		assertEquals(new HashSet<Object>(Arrays.asList(person, kb.getOWLThingClass())), response.getConcepts());
	}

	@Test
	public void individualsAreTheKnownOnesOnce() throws Exception {
		OWLNamedClass person = kb.createOWLNamedClass("Person");
		Object alice = person.createOWLIndividual("alice");
		// The unknown carol is dropped, and alice, named twice, appears once.
		respond("<individualSet><individual name='alice'/><individual name='carol'/><individual name='alice'/></individualSet>");

		assertEquals(new HashSet<Object>(Arrays.asList(alice)), response.getIndividuals());
	}

	@Test
	public void onlyAFalseElementReadsFalse() throws Exception {
		// setElement replaces the previous element, so one response object can read several
		// answers in turn.
		respond("<false id='q3'/>");
		assertFalse(response.getBoolean());
		respond("<true id='q4'/>");
		assertTrue(response.getBoolean());
	}

	@Test
	public void textIsTheStringAttribute() throws Exception {
		respond("<error id='q5' string='Unknown concept'/>");
		assertEquals("Unknown concept", response.getText());
	}

	@Test
	public void bindingsTableHasAColumnPerIndvarAndARowPerTuple() throws Exception {
		respond("<bindings><head><indvar name='x'/><indvar name='y'/></head>"
				+ "<tuple><individual name='a'/><individual name='b'/></tuple>"
				+ "<tuple><individual name='c'/><individual name='d'/></tuple></bindings>");

		BindingsTableModel table = response.getBindingsTableModel();

		assertEquals(2, table.getColumnCount());
		assertEquals(2, table.getRowCount());
		// The table is indexed (row, column), and the head is not a row: row 0 column 1 is "b",
		// and row 1 column 0 is "c".
		assertEquals("b", table.getValueAt(0, 1));
		assertEquals("c", table.getValueAt(1, 0));
	}

	@Test
	public void bindingsTableWithoutHeadHasNoColumns() throws Exception {
		respond("<bindings><tuple><individual name='a'/></tuple></bindings>");
		// Without a head, no columns are defined, even though a tuple is present.
		assertEquals(0, response.getBindingsTableModel().getColumnCount());
	}
}
