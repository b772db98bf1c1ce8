package org.melravan.biomoby.shared.message;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The base of a query's articles, each named by its articleName.
 */
public abstract class MobyDataElement implements Serializable {

  private String articleName;

  public MobyDataElement() {
  }

  /**
   * Mapped on the getter, so every subclass carries this attribute. An unset name is left out of
   * the XML.
   */
  @XmlAttribute(name = "articleName")
  public String getArticleName() {
    return articleName;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }
}
