/*
 * Maps the "output" element. Its content and deep cloning come from Data, and clone only narrows
 * the type.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Output
 */
@XmlRootElement(name = "output")
public class Output extends Data implements Serializable,Cloneable  {
  public Output() {
    super();
  }
  @Override
  public Output clone() {
    return (Output)super.clone();
  }
}
