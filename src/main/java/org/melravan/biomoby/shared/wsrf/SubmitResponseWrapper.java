package org.melravan.biomoby.shared.wsrf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

/**
 * The body element of an async submit reply, whatever its name: it holds the WS-Addressing
 * endpoint reference of the job.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SubmitResponseWrapper {

  /**
   * Bound by the wsa EndpointReference's own element name. The wrapper itself has no root name, so
   * the outer body element may be called anything.
   */
  @XmlElementRef
  private W3CEndpointReference endpointReference;

  SubmitResponseWrapper() {
  }

  public SubmitResponseWrapper(W3CEndpointReference endpointReference) {
    this.endpointReference = endpointReference;
  }

  public W3CEndpointReference getEndpointReference() {
    return endpointReference;
  }
}
