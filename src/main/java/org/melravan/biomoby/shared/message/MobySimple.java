/*
 * Wraps one Moby data object, with an optional article name, as a JAXB "Simple" element. JAXB
 * reads and writes the object only through the package-private getJaxbObject/setJaxbObject pair,
 * because the public accessors are marked transient. An AnyMobyObject is turned into a raw DOM
 * element when writing. A DOM element read back is turned into an AnyMobyObject. The six datatype
 * classes listed in XmlSeeAlso are known to the context, so the lax mapping can bind them as typed
 * objects.
 */
package org.melravan.biomoby.shared.message;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.melravan.biomoby.shared.datatypes.MobyBinary;
import org.melravan.biomoby.shared.datatypes.MobyBoolean;
import org.melravan.biomoby.shared.datatypes.MobyDateTime;
import org.melravan.biomoby.shared.datatypes.MobyFloat;
import org.melravan.biomoby.shared.datatypes.MobyInteger;
import org.melravan.biomoby.shared.datatypes.MobyString;
import org.w3c.dom.Element;

@XmlRootElement(name = "Simple")
@XmlSeeAlso({MobyBinary.class, MobyBoolean.class, MobyDateTime.class,
    MobyFloat.class, MobyInteger.class, MobyString.class})
public class MobySimple extends MobyDataElement implements Serializable {

  private AbstractMobyObject object;

  public MobySimple() {
    super();
  }

  public MobySimple(AbstractMobyObject object) {
    // Delegates with an empty article name, so an object built this way always has a non-null
    // article name.
    this(object, "");
  }

  public MobySimple(AbstractMobyObject object, String articleName) {
    super();
    this.object = object;
    super.setArticleName(articleName);
  }

  /**
   * Unknown object types are exposed to JAXB as a raw DOM element.
   */
  @XmlAnyElement(lax = true)
  Object getJaxbObject() {
    if (object instanceof AnyMobyObject) {
      final AnyMobyObject anyMobyObject = (AnyMobyObject) object;
      return anyMobyObject.marshal();
    }
    return object;
  }

  // With lax mapping JAXB passes either an instance of a known class or a DOM Element. The Element
  // goes through AnyMobyObject.unmarshal, and any other value is cast, which throws
  // ClassCastException if it is not an AbstractMobyObject.
  void setJaxbObject(Object object) {
    if (object instanceof Element) {
      final Element element = (Element) object;
      this.object = AnyMobyObject.unmarshal(element);
    } else {
      this.object = (AbstractMobyObject) object;
    }
  }

  @XmlTransient
  public AbstractMobyObject getMobyObject() {
    return object;
  }

  public void setMobyObject(AbstractMobyObject object) {
    this.object = object;
  }

  @SuppressWarnings("unchecked")
  @XmlTransient
  public <T extends AbstractMobyObject> T getObject() {
    // Unchecked cast: a wrong T only fails at the caller's assignment, not here.
    return (T) object;
  }
  
}
