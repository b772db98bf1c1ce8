/*
 * Binds the built-in DateTime datatype as an element whose text is the calendar in xsd:dateTime
 * lexical form.
 */
package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

import org.melravan.biomoby.shared.message.AbstractMobyObject;

/**
 * The built-in DateTime datatype.
 */
@XmlRootElement(name = "DateTime")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyDateTime extends AbstractMobyObject {

  /**
   * Kept as XMLGregorianCalendar so that the timezone is written back in the same text it was read
   * with.
   */
  @XmlValue
  private XMLGregorianCalendar value;

  /**
   * Used only by JAXB when reading.
   */
  MobyDateTime() {
  }

  public MobyDateTime(XMLGregorianCalendar value) {
    this.value = value;
  }

  public XMLGregorianCalendar getValue() {
    return value;
  }
}
