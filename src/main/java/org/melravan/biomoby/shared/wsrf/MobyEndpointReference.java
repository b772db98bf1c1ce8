/*
 * Reads the job's address and its ServiceInvocationId out of a WS-Addressing endpoint reference.
 * It writes the reference into a DOM and takes the text of the first element with each name.
 */
package org.melravan.biomoby.shared.wsrf;

import javax.xml.transform.dom.DOMResult;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.melravan.biomoby.client.MobyDispatch;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The address of an async job and its ServiceInvocationId reference parameter.
 */
public class MobyEndpointReference {
  private static final String WSA = "http://www.w3.org/2005/08/addressing";

  public final String url;
  public final String invocationId;

  public MobyEndpointReference(W3CEndpointReference reference) {
    // An empty DOMResult gets a new Document as its node, which is why the cast below holds.
    DOMResult result = new DOMResult();
    reference.writeTo(result);
    Element element = ((Document) result.getNode()).getDocumentElement();
    // item(0) is null when the reference has no Address element, and the call then throws
    // NullPointerException.
    url = element.getElementsByTagNameNS(WSA, "Address").item(0).getTextContent();
    invocationId = element.getElementsByTagNameNS(MobyDispatch.NAMESPACE, "ServiceInvocationId").item(0).getTextContent();
  }
}
