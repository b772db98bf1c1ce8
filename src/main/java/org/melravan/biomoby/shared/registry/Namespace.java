/*
 * Registry namespace entry, an AbstractEntity with a name and an optional authority URI, mapped to
 * a "namespace" element. clone narrows the inherited result to Namespace.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Namespace
 */
@XmlRootElement(name = "namespace")
public class Namespace extends AbstractEntity<Namespace>
        implements Serializable, Cloneable {

  public Namespace() {
    super();
  }
  
  public Namespace(String name) {
    super(name);
  }
  
  public Namespace(String name, String authURI) {
    super(name, authURI);
  }

  @Override
  public Namespace clone() {
    return (Namespace)super.clone();
  }

}
