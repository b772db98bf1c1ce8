/*
 * Registry service type with a list of relationships to other ServiceTypes. The list is created on
 * first access and written under the default element name. clone deep-copies each relationship,
 * and through it the target ServiceTypes.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * ServiceType
 */
@XmlRootElement(name = "service_type")
public class ServiceType extends AbstractTypeEntity<ServiceType>
        implements Serializable, Cloneable {

  private ArrayList<Relationship<ServiceType>> relationships;

  public ServiceType() {
    super();
  }

  public ServiceType(String name) {
    super(name);
  }

  public ServiceType(String name, String authURI) {
    super(name, authURI);
  }

  /**
   * Appends through the getter, so the list is created if missing.
   */
  public void addRelationship(Relationship<ServiceType> relationship) {
    getRelationships().add(relationship);
  }

  /**
   * Unlike ObjectType, it maps under the default element name, relationships.
   */
  @XmlElement
  public List<Relationship<ServiceType>> getRelationships() {
    if (relationships == null) {
      relationships = new ArrayList<Relationship<ServiceType>>();
    }
    return relationships;
  }

  @Override
  public ServiceType clone() {
    ServiceType clone = (ServiceType)super.clone();
    if (relationships != null) {
      // Shallow list copy first. Each Relationship clone then copies its own target ServiceTypes,
      // so the copy shares no relationship objects with the original.
      clone.relationships = (ArrayList<Relationship<ServiceType>>)this.relationships.clone();
      int n = clone.relationships.size();
      for (int i = 0; i < n; i++) {
        Relationship<ServiceType> relationship = clone.relationships.get(i);
        clone.relationships.set(i, relationship.clone());
      }
    }
    return clone;
  }
  
}
