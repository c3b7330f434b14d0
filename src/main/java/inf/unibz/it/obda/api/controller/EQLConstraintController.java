/*
 * Holds EQL constraints and adds nothing to the generic list and listeners.
 */
package inf.unibz.it.obda.api.controller;

import inf.unibz.it.obda.api.controller.assertion.EQLConstraint;

public class EQLConstraintController extends AssertionController<EQLConstraint> {
}
