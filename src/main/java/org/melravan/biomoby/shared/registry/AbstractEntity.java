package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 *
 * AbstractEntity
 */
@XmlTransient
public class AbstractEntity<T extends AbstractEntity> implements Serializable, Cloneable {

  /**
   * Bound on each subclass, as the attributes name and auth_uri.
   */
  @XmlAttribute(name = "name")
  private String name;
  /**
   * Both fields are Strings, so the shallow copy in clone shares nothing that can change.
   */
  @XmlAttribute(name = "auth_uri")
  private String authURI;

  public AbstractEntity() {
  }

  public AbstractEntity(String name) {
    this.name = name;
  }

  public AbstractEntity(String name, String authURI) {
    this.name = name;
    this.authURI = authURI;
  }

  public String getName() {
    return name;
  }

  /**
   * A shallow copy: both fields are Strings. Subclasses copy what they add.
   */
  @Override
  public AbstractEntity<T> clone() {
    AbstractEntity<T> clone;
    try {
      // The class implements Cloneable, so super.clone does not throw here. The null branch is not
      // reached.
      clone = (AbstractEntity<T>)super.clone();
    }
    catch (CloneNotSupportedException ex) {
      clone = null;
    }
    return clone;
  }

}
