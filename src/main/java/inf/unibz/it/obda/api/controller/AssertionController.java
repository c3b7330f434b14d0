/*
 * Keeps one kind of assertion in insertion order and pushes each change to the registered
 * listeners, which is how the tree models stay in step. The list changes first and the listeners
 * are then called in the order they registered, so a listener that reads getAssertions already
 * sees the change.
 */
package inf.unibz.it.obda.api.controller;

import inf.unibz.it.obda.api.controller.assertion.Assertion;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the assertions of one kind in the order they were added and tells its listeners of each
 * change.
 */
public class AssertionController<T extends Assertion> {

	private final List<T> assertions = new ArrayList<T>();
	private final List<AssertionControllerListener<T>> listeners = new ArrayList<AssertionControllerListener<T>>();

	public void addAssertion(T assertion) {
		assertions.add(assertion);
		for (AssertionControllerListener<T> listener : listeners) {
			listener.assertionAdded(assertion);
		}
	}

	/** Removes this very assertion; another one with the same text stays. */
	public void removeAssertion(T assertion) {
		if (assertions.remove(assertion)) {
			for (AssertionControllerListener<T> listener : listeners) {
				listener.assertionRemoved(assertion);
			}
		}
	}

	public List<T> getAssertions() {
		// A copy, so a caller may loop over it while assertions are being added or removed.
		return new ArrayList<T>(assertions);
	}

	public void addControllerListener(AssertionControllerListener<T> listener) {
		listeners.add(listener);
	}
}
