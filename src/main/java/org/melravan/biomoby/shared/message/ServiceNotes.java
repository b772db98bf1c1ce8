/*
 * Holds the free-text notes and the exception list of a "serviceNotes" element. The exception list
 * is created only when first asked for.
 */
package org.melravan.biomoby.shared.message;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * ServiceNotes
 */
@XmlRootElement(name = "serviceNotes")
public class ServiceNotes implements Serializable {

  private String notes;
  private MobyExceptions exceptions;
  
  @XmlElement
  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getNotes() {
    return notes;
  }

  @XmlElementRef
  public MobyExceptions getExceptions() {
    // Created on first access, so getExceptions and addException never see null.
    if (exceptions == null) {
      exceptions = new MobyExceptions();
    }
    return exceptions;
  }

  public void addException(MobyException exception) {
    getExceptions().add(exception);
  }

  public boolean hasExceptions() {
    // Reads the field instead of calling getExceptions, so asking does not create an empty list.
    return exceptions != null && !exceptions.isEmpty();
  }
}
