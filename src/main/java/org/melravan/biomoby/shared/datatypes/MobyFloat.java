/*
 * Binds the built-in Float datatype as an element whose text is a double, such as 2.5.
 */
package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in Float datatype, a double-precision number.
 */
@XmlRootElement(name = "Float")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyFloat extends AbstractMobyObject {

  /**
   * A boxed Double, so a null passed to the constructor is kept as null rather than turned into
   * zero.
   */
  @XmlValue
  private Double value;

  /**
   * Used only by JAXB when reading.
   */
  MobyFloat() {
  }

  public MobyFloat(Double value) {
    this.value = value;
  }

  public Double getValue() {
    return value;
  }
}
