/*
 * Keeps the SQL text as given and returns it unchanged from toString.
 */
package inf.unibz.it.obda.api.mapping;

/**
 * An SQL query over a relational data source. Its string form is the SQL text.
 */
public class RDBMSSQLQuery implements SourceQuery {

	private final String sql;

	public RDBMSSQLQuery(String sql) {
		this.sql = sql;
	}

	@Override
	public String toString() {
		return sql;
	}
}
