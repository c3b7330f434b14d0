/*
 * One reader is reused over many elements. setElement chooses the response, then the caller calls
 * the getter that fits the element's tag. Collections come back untyped, and callers cast their
 * elements.
 */
package inf.unibz.it.obda.protege3.owl.inference.dig.translator;

import java.util.Collection;

import org.w3c.dom.Element;

/**
 * One response of a DIG responses document, read as the kind of answer its ask expects.
 */
public interface OBDADIGQueryResponse {

	public void setElement(Element element);

	public String getID();

	public Collection getConcepts();

	public Collection getIndividuals();

	public boolean getBoolean();

	public BindingsTableModel getBindingsTableModel();

	public String getText();
}
