/*
 * Shared base for registry type entities, such as ObjectType and ServiceType, that Relationship
 * lists can hold. It is transient to JAXB, so its inherited properties are mapped into each
 * subclass. Constructors forward to AbstractEntity, and clone only narrows the return type.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 *
 * AbstractTypeEntity
 */
@XmlTransient
public class AbstractTypeEntity<T extends AbstractTypeEntity> extends AbstractEntity<T>
        implements Serializable, Cloneable {

  public AbstractTypeEntity() {
    super();
  }

  public AbstractTypeEntity(String name) {
    super(name);
  }
  
  public AbstractTypeEntity(String name, String authURI) {
    super(name, authURI);
  }

  @Override
  public AbstractTypeEntity<T> clone() {
    return (AbstractTypeEntity<T>) super.clone();
  }
}
