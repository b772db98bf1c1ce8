package org.melravan.biomoby.shared.wsrf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;

/**
 * One resource property element, whatever its name (status_q1, result_q1), holding one object:
 * an AnalysisEvent for a status, a MobyMessage for a result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PropertyResponseWrapper {

  /**
   * Lax: an element of a class the context knows becomes that object. Any other element stays a
   * DOM Element.
   */
  @XmlAnyElement(lax = true)
  private Object responseObject;

  PropertyResponseWrapper() {
  }

  public PropertyResponseWrapper(Object responseObject) {
    this.responseObject = responseObject;
  }

  public Object getResponseObject() {
    return responseObject;
  }
}
