package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Parameter, a secondary article of a service
 */
@XmlRootElement(name = "parameter")
public class Parameter implements Serializable, Cloneable {

  private String articleName;

  @XmlAttribute(name = "article_name")
  public String getArticleName() {
    return articleName;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }

  /**
   * A shallow copy is enough here because the only field is a String.
   */
  @Override
  public Parameter clone() {
    Parameter clone;
    try {
      // The class implements Cloneable, so this does not throw. The null branch is not reached.
      clone = (Parameter)super.clone();
    }
    catch (CloneNotSupportedException ex) {
      clone = null;
    }
    return clone;
  }

}
