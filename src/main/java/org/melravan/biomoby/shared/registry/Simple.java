/*
 * One typed article of a service's Input or Output: an article_name attribute, an object_type
 * element and repeated namespace elements. The namespace list is created on first access. clone
 * gives the copy its own object type and namespace objects.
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
 * Simple
 */
@XmlRootElement(name = "simple")
public class Simple implements Serializable,Cloneable {

  private String articleName;
  private ObjectType objectType;
  private ArrayList<Namespace> namespaces;

  @XmlAttribute(name = "article_name")
  public String getArticleName() {
    return articleName;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }

  @XmlElement(name = "object_type")
  public ObjectType getObjectType() {
    return objectType;
  }

  public void setObjectType(ObjectType objectType) {
    this.objectType = objectType;
  }

  public void addNamespace(Namespace namespace) {
    getNamespaces().add(namespace);
  }

  @XmlElement(name = "namespace")
  public List<Namespace> getNamespaces() {
    // Lazy creation keeps the getter non-null for addNamespace and for JAXB appending during
    // unmarshal.
    if (namespaces == null) {
      namespaces = new ArrayList<Namespace>();
    }
    return namespaces;
  }

  @Override
  public Simple clone() {
    Simple clone;
    try {
      clone = (Simple)super.clone();
      // A null object type stays null. Otherwise the copy gets its own ObjectType, relationships
      // included.
      if (this.objectType != null) {
        clone.objectType = this.objectType.clone();
      }
      if (this.namespaces != null) {
        // Shallow list copy, then each slot is replaced by a cloned Namespace.
        clone.namespaces = (ArrayList<Namespace>)this.namespaces.clone();
        int n = clone.namespaces.size();
        for (int i=0; i<n; i++) {
          Namespace namespace = clone.namespaces.get(i);
          clone.namespaces.set(i, namespace.clone());
        }
      }
    }
    catch (CloneNotSupportedException ex) {
      // The checked exception must be caught. Null is returned in that case.
      clone = null;
    }
    return clone;
  }
  
}
