/*
 * The pair of callbacks an AssertionController makes after each addition and after each actual
 * removal.
 */
package inf.unibz.it.obda.api.controller;

/**
 * Told of each assertion that an AssertionController gains or loses.
 */
public interface AssertionControllerListener<T> {

	public void assertionAdded(T assertion);

	public void assertionRemoved(T assertion);
}
