package inf.unibz.it.obda.api.mapping;

/**
 * Either side of a mapping axiom.
 */
public interface Query {
}
