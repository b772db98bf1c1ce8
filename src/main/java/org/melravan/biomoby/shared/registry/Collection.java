/*
 * Registry form of a collection article: an article_name attribute and a list of simple children.
 * clone makes a deep copy, so that changing the copy's list or its Simples leaves the original as
 * it was.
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
 * Collection, an article that holds Simple articles
 */
@XmlRootElement(name = "collection")
public class Collection implements Serializable, Cloneable {

  private String articleName;
  private ArrayList<Simple> simples;

  @XmlAttribute(name = "article_name")
  public String getArticleName() {
    return articleName;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }

  @XmlElement(name = "simple")
  public List<Simple> getSimples() {
    // The list is created on first access, so JAXB and callers can add to it through the getter;
    // until then the field stays null.
    if (simples == null) {
      simples = new ArrayList<Simple>();
    }
    return simples;
  }

  /**
   * Deep copy, as in Data.clone: the list is copied and then every Simple is cloned.
   */
  @Override
  public Collection clone() {
    Collection clone;
    try {
      clone = (Collection)super.clone();
      // A null list stays null in the clone, rather than becoming an empty one.
      if (this.simples != null) {
        // ArrayList.clone copies only the list, so both lists still point to the same Simples
        // until the loop below replaces each entry with its own clone.
        clone.simples = (ArrayList<Simple>)this.simples.clone();
        int n = clone.simples.size();
        for (int i=0; i<n; i++) {
          clone.simples.set(i, clone.simples.get(i).clone());
        }
      }
    }
    catch (CloneNotSupportedException ex) {
      clone = null;
    }
    return clone;
  }

}
