/*
 * Reads one DIG response element against a Protégé OWL model. setElement must be called before any
 * getter, since every getter reads that element. Names found in it are resolved to model classes
 * or individuals, and names the model does not know are dropped.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;

import java.util.Collection;
import java.util.HashSet;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DefaultOBDADIGQueryResponse implements OBDADIGQueryResponse {

	private Element element = null;
	private OWLModel kb = null;

	public DefaultOBDADIGQueryResponse(OWLModel kb){
		this.kb = kb;
	}

	public void setElement(Element element){
		this.element = element;
	}

	public String getID() {
		return element.getAttribute("id");
	}


	/**
	 * Adds the named class for every catom under each synonyms element. It also adds OWL Thing
	 * when a synonyms element contains top. The HashSet drops duplicates.
	 */
	public Collection getConcepts() {
		NodeList synonyms = element.getElementsByTagName("synonyms");
		Collection concepts = new HashSet(synonyms.getLength());

		for (int i = 0; i < synonyms.getLength(); i++) {
			NodeList atoms = ((Element)synonyms.item(i)).getElementsByTagName("catom");

			for (int j = 0; j < atoms.getLength(); j++) {
				Element catom = ((Element)atoms.item(j));
				String conceptURI = catom.getAttribute("name");
				OWLNamedClass concept = kb.getOWLNamedClass(conceptURI);
				if(concept != null){
					concepts.add(concept);
				}
			}
			boolean isThing = ((Element)synonyms.item(i)).getElementsByTagName("top").getLength() != 0;
			if(isThing){
				concepts.add(kb.getOWLThingClass());
			}
		}

		return concepts;
	}

	public Collection getIndividuals() {
		Collection individuals = new HashSet();

		// This matches individual elements at any depth, not only direct children.
		NodeList individualList = element.getElementsByTagName("individual");
		for (int i = 0; i < individualList.getLength(); i++) {

			Element individual = (Element)individualList.item(i);
			OWLIndividual individualInstance = kb.getOWLIndividual(individual.getAttribute("name"));
			if(individualInstance != null) {
				individuals.add(individualInstance);
			}

		}
		return individuals;
	}


	/**
	 * Only a response element whose tag is false gives false; any other tag gives true.
	 */
	public boolean getBoolean() {
		String tagname = element.getTagName();

		boolean b = true;

		if (tagname.equals("false")) {
			b = false;
		}
		return b;
	}

	/**
	 * Each call wraps the current element in a new table model, so that model's cached counts
	 * start fresh.
	 */
	public BindingsTableModel getBindingsTableModel() {
		return new BindingsTableModel(element);

	}

	public String getText() {
		return element.getAttribute("string");
	}

}
