package inf.unibz.it.obda.api.mapping;

/**
 * The side of a mapping axiom that reads the data source.
 */
public interface SourceQuery extends Query {
}
