/*
 * Stand-in for Protégé-OWL's OWL model, which no registry reachable here serves. It holds named
 * classes and individuals by name, and nothing else of the host's model.
 */
package edu.stanford.smi.protegex.owl.model;

import java.util.HashMap;
import java.util.Map;

public class OWLModel {

	private final Map<String, OWLNamedClass> classes = new HashMap<String, OWLNamedClass>();
	final Map<String, OWLIndividual> individuals = new HashMap<String, OWLIndividual>();
	private final OWLNamedClass thing = createOWLNamedClass("owl:Thing");

	public OWLNamedClass createOWLNamedClass(String name) {
		OWLNamedClass namedClass = new OWLNamedClass(this, name);
		classes.put(name, namedClass);
		return namedClass;
	}

	/** The class of that name, or null for a name the model doesn't hold. */
	public OWLNamedClass getOWLNamedClass(String name) {
		return classes.get(name);
	}

	public OWLNamedClass getOWLThingClass() {
		return thing;
	}

	/** The individual of that name, or null for a name the model doesn't hold. */
	public OWLIndividual getOWLIndividual(String name) {
		return individuals.get(name);
	}
}
