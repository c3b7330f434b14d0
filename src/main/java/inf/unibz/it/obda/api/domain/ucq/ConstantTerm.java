/*
 * A fixed-value term. In implication checks it maps only onto an equal constant.
 */
package inf.unibz.it.obda.api.domain.ucq;

public class ConstantTerm extends QueryTerm {

	public ConstantTerm(String name) {
		super(name);
	}
}
