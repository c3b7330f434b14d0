package inf.unibz.it.obda.api.mapping;

/**
 * The side of a mapping axiom that states what the source data means in the ontology.
 */
public interface TargetQuery extends Query {
}
