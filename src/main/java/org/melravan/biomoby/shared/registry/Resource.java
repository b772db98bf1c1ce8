/*
 * Pairs a kind of registry resource with a URL, both mapped by JAXB defaults. clone is a plain
 * field copy, which is enough because both fields are an enum and a String.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Resource
 */
@XmlRootElement(name = "resource")
public class Resource implements Serializable, Cloneable {

  public enum RESOURCE_NAME {

    /**
     * Written and read as the constant's name, so renaming a constant changes the XML.
     */
    Service, Object, ServiceInstance, Namespace, Full
  };

  private RESOURCE_NAME name;
  private String url;

  public Resource() {
  }

  public Resource(RESOURCE_NAME name) {
    this.name = name;
  }

  public RESOURCE_NAME getName() {
    return name;
  }

  public void setName(RESOURCE_NAME name) {
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public Resource clone() {
    Resource clone;
    try {
      clone = (Resource)super.clone();
    }
    catch (CloneNotSupportedException ex) {
      // The checked exception must be caught. Null is returned in that case.
      clone = null;
    }
    return clone;
  }

}
