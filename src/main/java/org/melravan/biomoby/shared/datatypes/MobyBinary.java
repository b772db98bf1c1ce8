package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in Binary datatype, written as base64 (an MTOM call may carry it as an attachment).
 */
@XmlRootElement(name = "Binary")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyBinary extends AbstractMobyObject {

  /**
   * JAXB writes a byte[] value as base64 text of the Binary element. For example, 0, 1, 2, 255
   * becomes AAEC/w==.
   */
  @XmlValue
  private byte[] value;

  /**
   * For JAXB. Callers must supply a value.
   */
  MobyBinary() {
  }

  public MobyBinary(byte[] value) {
    this.value = value;
  }

  public byte[] getValue() {
    return value;
  }
}
