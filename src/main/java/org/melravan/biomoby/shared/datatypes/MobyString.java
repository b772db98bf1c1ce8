/*
 * Binds the built-in String datatype as an element whose text is the value.
 */
package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in String datatype.
 */
@XmlRootElement(name = "String")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyString extends AbstractMobyObject {

  /**
   * The marshaller escapes characters such as < and &, so text with markup or non-ASCII characters
   * reads back as given.
   */
  @XmlValue
  private String value;

  /**
   * Used only by JAXB when reading.
   */
  MobyString() {
  }

  public MobyString(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
