/*
 * Binds the built-in Boolean datatype as an element whose text is the value, true or false.
 */
package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in Boolean datatype.
 */
@XmlRootElement(name = "Boolean")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyBoolean extends AbstractMobyObject {

  @XmlValue
  private boolean value;

  /**
   * Needed by JAXB to create the object before it fills the field; the value stays false until
   * then.
   */
  MobyBoolean() {
  }

  public MobyBoolean(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }
}
