/*
 * Stand-in for Protégé-OWL's named class: a name in an OWLModel that individuals can be made of.
 */
package edu.stanford.smi.protegex.owl.model;

public class OWLNamedClass {

	private final OWLModel model;
	private final String name;

	OWLNamedClass(OWLModel model, String name) {
		this.model = model;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Makes an individual of this class and registers it in the model under its name. */
	public OWLIndividual createOWLIndividual(String name) {
		OWLIndividual individual = new OWLIndividual(name);
		model.individuals.put(name, individual);
		return individual;
	}
}
