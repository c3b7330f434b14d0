package inf.unibz.it.obda.api.domain.ucq;

/**
 * A variable term. In implication checks each name binds to one term only.
 */
public class VariableTerm extends QueryTerm {

	public VariableTerm(String name) {
		super(name);
	}
}
