/*
 * Binds the built-in Integer datatype as an element whose text is a whole number of any length.
 */
package org.melravan.biomoby.shared.datatypes;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in Integer datatype, any whole number.
 */
@XmlRootElement(name = "Integer")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyInteger extends AbstractMobyObject {

  /**
   * A BigInteger, so a 30-digit value, far past the range of long, reads back exactly.
   */
  @XmlValue
  private BigInteger value;

  /**
   * Used only by JAXB when reading.
   */
  MobyInteger() {
  }

  public MobyInteger(BigInteger value) {
    this.value = value;
  }

  public BigInteger getValue() {
    return value;
  }
}
