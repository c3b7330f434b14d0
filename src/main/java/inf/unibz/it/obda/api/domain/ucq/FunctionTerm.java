/*
 * Keeps the parameter list as passed in, without copying, so later changes to that list show
 * through getParameters.
 */
package inf.unibz.it.obda.api.domain.ucq;

import java.util.ArrayList;

/**
 * A function symbol applied to parameters, which may be function terms again.
 */
public class FunctionTerm extends QueryTerm {

	private final ArrayList<QueryTerm> parameters;

	public FunctionTerm(String name, ArrayList<QueryTerm> parameters) {
		super(name);
		this.parameters = parameters;
	}

	public ArrayList<QueryTerm> getParameters() {
		return parameters;
	}
}
