/*
 * Pairs an id with a source query and a target query. DIG12Example builds one from SQL over an
 * employee table and a conjunctive query with function terms.
 */
package inf.unibz.it.obda.api.mapping;

/**
 * Maps the answers of a source query onto the target query over the ontology.
 */
public class OBDAMappingAxiom {

	private final String id;
	private final SourceQuery sourceQuery;
	private final TargetQuery targetQuery;

	public OBDAMappingAxiom(String id, SourceQuery sourceQuery, TargetQuery targetQuery) {
		this.id = id;
		this.sourceQuery = sourceQuery;
		this.targetQuery = targetQuery;
	}

	public String getId() {
		return id;
	}

	public SourceQuery getSourceQuery() {
		return sourceQuery;
	}

	public TargetQuery getTargetQuery() {
		return targetQuery;
	}
}
