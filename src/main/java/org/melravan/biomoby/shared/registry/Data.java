/*
 * Abstract base of Input and Output. It holds the "simple" and "collection" entries of a service's
 * data, in lists created on first access. clone makes a deep copy: the copy gets its own lists and
 * its own cloned entries.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 *
 * Data
 */
@XmlTransient
public abstract class Data implements Serializable, Cloneable {

  private ArrayList<Simple> simples;
  private ArrayList<Collection> collections;

  public Data() {
  }

  public void addSimple(Simple simple) {
    getSimples().add(simple);
  }

  public void addCollection(Collection collection) {
    getCollections().add(collection);
  }

  @XmlElement(name = "simple")
  public List<Simple> getSimples() {
    // Lazy creation keeps the getter non-null, so JAXB and addSimple can append directly.
    if (simples == null) {
      simples = new ArrayList<Simple>();
    }
    return simples;
  }

  @XmlElement(name = "collection")
  public List<Collection> getCollections() {
    if (collections == null) {
      collections = new ArrayList<Collection>();
    }
    return collections;
  }

  @Override
  public Data clone() {
    Data clone;
    try {
      clone = (Data)super.clone();
      // A list that was never created stays null in the copy instead of becoming an empty list.
      if (this.simples != null) {
        // ArrayList.clone copies only references. Each slot is then replaced by the entry's own
        // clone, so changing a copied Simple leaves the original untouched.
        clone.simples = (ArrayList<Simple>)this.simples.clone();
        int n = clone.simples.size();
        for (int i=0; i<n; i++) {
          Simple simple = clone.simples.get(i);
          clone.simples.set(i, simple.clone());
        }        
      }
      if (this.collections != null) {
        clone.collections = (ArrayList<Collection>)this.collections.clone();
        int n = clone.collections.size();
        for (int i=0; i<n; i++) {
          Collection collection = clone.collections.get(i);
          clone.collections.set(i, collection.clone());
        }        
      }
    }
    catch (CloneNotSupportedException ex) {
      // The checked exception has to be caught here. Callers get null in that case.
      clone = null;
    }
    return clone;
  }
  
}
