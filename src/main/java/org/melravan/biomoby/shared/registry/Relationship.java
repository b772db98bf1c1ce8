/*
 * Typed link from a registry type entity to a list of target entities, with its kind and an LSID.
 * XmlElementRefs lets the list hold ObjectType and ServiceType elements, each written under its
 * own root element name. The list is created on first access. clone deep-copies the targets.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Relationship
 */
@XmlRootElement(name = "relationship")
public class Relationship<T extends AbstractTypeEntity> implements Serializable,Cloneable {

  /**
   * Kinds of relationship. ObjectType.getRelationship matches on these by identity.
   */
  public enum RELATIONSHIP_TYPE {

    ISA, HAS, HASA
  };

  public enum DIRECTION_TYPE {

    root, leaves
  };

  private RELATIONSHIP_TYPE relationshipType;
  private ArrayList<T> entityTypeList;
  private String lsid;

  @XmlElement(name = "relationship_type")
  public RELATIONSHIP_TYPE getRelationshipType() {
    return relationshipType;
  }

  public void setRelationshipType(RELATIONSHIP_TYPE relationshipType) {
    this.relationshipType = relationshipType;
  }

  public void addEntityType(T entityType) {
    getEntityTypeList().add(entityType);
  }

  /**
   * Targets are written as object_type or service_type elements, depending on their class.
   */
  @XmlElementRefs({@XmlElementRef(type = ObjectType.class), @XmlElementRef(type = ServiceType.class)})
  public List<T> getEntityTypeList() {
    if (entityTypeList == null) {
      entityTypeList = new ArrayList<T>();
    }
    return entityTypeList;
  }

  /**
   * Not annotated, so JAXB maps lsid through the default handling of public getter/setter pairs.
   */
  public String getLsid() {
    return lsid;
  }

  public void setLsid(String lsid) {
    this.lsid = lsid;
  }

  @Override
  public Relationship<T> clone() {
    Relationship<T> clone;
    try {
      clone = (Relationship<T>)super.clone();
      if (this.entityTypeList != null) {
        clone.entityTypeList = (ArrayList<T>)this.entityTypeList.clone();
        int n = clone.entityTypeList.size();
        for (int i = 0; i < n; i++) {
          T entity = clone.entityTypeList.get(i);
          // AbstractTypeEntity.clone returns AbstractTypeEntity<T>, so the result is cast back to
          // T unchecked. Every target is replaced, so the copy shares no entity objects with the
          // original.
          clone.entityTypeList.set(i, (T)entity.clone());
        }
      }
    }
    catch (CloneNotSupportedException ex) {
      clone = null;
    }
    return clone;
  }

}
