/*
 * Keeps one instance, made when the class loads, that every caller reaches through
 * getController(). The constructor fills the map once and nothing changes it afterwards, so each
 * of the three assertion classes always gets back the same controller and the assertions it holds.
 * Any other class, Assertion.class included, gets null. Callers cast the result to the concrete
 * controller type they expect. The ontology URI stays null until someone sets it.
 */
package inf.unibz.it.obda.api.controller;

import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;
import inf.unibz.it.obda.api.controller.assertion.EQLConstraint;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The one entry point that the GUI shares: the current ontology and the controller of each kind
 * of assertion.
 */
public class APIController {

	private static final APIController controller = new APIController();

	private final Map<Class<?>, AssertionController<?>> controllers = new HashMap<Class<?>, AssertionController<?>>();
	private URI currentOntologyURI = null;

	private APIController() {
		controllers.put(DenialConstraint.class, new DenialConstraintController());
		controllers.put(IDConstraint.class, new IDConstraintController());
		controllers.put(EQLConstraint.class, new EQLConstraintController());
	}

	public static APIController getController() {
		return controller;
	}

	/** The controller of the given assertion class, or null for a class that has none. */
	public AssertionController<?> getController(Class<?> assertionClass) {
		return controllers.get(assertionClass);
	}

	public URI getCurrentOntologyURI() {
		return currentOntologyURI;
	}

	public void setCurrentOntologyURI(URI currentOntologyURI) {
		this.currentOntologyURI = currentOntologyURI;
	}
}
