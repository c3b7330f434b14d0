/*
 * Stand-in for Protégé-OWL's individual: a name registered in an OWLModel.
 */
package edu.stanford.smi.protegex.owl.model;

public class OWLIndividual {

	private final String name;

	OWLIndividual(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
