/*
 * Maps the "input" element. All content and deep cloning come from Data, and clone only narrows
 * the type.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Input
 */
@XmlRootElement(name = "input")
public class Input extends Data implements Serializable, Cloneable {
  @Override
  public Input clone() {
    return (Input)super.clone();
  }
}
