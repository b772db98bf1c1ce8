/*
 * Registry object type with an optional article_name attribute and a list of relationships, each
 * of kind ISA, HAS or HASA, pointing to other ObjectTypes. The list is created on first access and
 * written as repeated "relationship" elements. clone deep-copies the relationships, and each one
 * clones its own targets.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * ObjectType
 */
@XmlRootElement(name = "object_type")
public class ObjectType extends AbstractTypeEntity<ObjectType>
        implements Serializable, Cloneable {

  private String articleName;
  private ArrayList<Relationship<ObjectType>> relationships;

  public ObjectType() {
    super();
  }

  public ObjectType(String name) {
    super(name);
  }

  public ObjectType(String name, String authURI) {
    super(name, authURI);
  }

  @XmlAttribute(name = "article_name")
  public String getArticleName() {
    return articleName;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }

  public void addRelationship(Relationship<ObjectType> relationship) {
    getRelationships().add(relationship);
  }

  /**
   * Returns the first relationship of the given kind, found by a linear scan, or null if there is
   * none. For example, with [HAS, ISA] and ISA it returns the second entry. Going through
   * getRelationships creates the list if it is still missing.
   */
  public Relationship<ObjectType> getRelationship(Relationship.RELATIONSHIP_TYPE relationshipType) {
    for (Relationship<ObjectType> relationship : getRelationships()) {
      
      if (relationship.getRelationshipType() == relationshipType) {
        return relationship;
      }
    }
    return null;
  }

  @XmlElement(name = "relationship")
  public List<Relationship<ObjectType>> getRelationships() {
    if (relationships == null) {
      relationships = new ArrayList<Relationship<ObjectType>>();
    }
    return relationships;
  }

  @Override
  public ObjectType clone() {
    ObjectType clone = (ObjectType)super.clone();
    if (relationships != null) {
      // Shallow list copy first. Each Relationship is then replaced by its clone, and that clone
      // copies its target ObjectTypes in turn.
      clone.relationships = (ArrayList<Relationship<ObjectType>>)this.relationships.clone();
      int n = clone.relationships.size();
      for (int i=0; i<n; i++) {
        Relationship<ObjectType> relationship = clone.relationships.get(i);
        clone.relationships.set(i, relationship.clone());
      }
    }
    return clone;
  }
  
}
