package org.melravan.biomoby.shared.message;

import org.w3c.dom.Element;

/**
 * An object whose type is not built in, kept as its DOM element and written back unchanged.
 */
public class AnyMobyObject extends AbstractMobyObject {

  /**
   * The element is held as given, not copied. Changes made to it later show in what marshal
   * returns.
   */
  private final Element element;

  public AnyMobyObject(Element element) {
    this.element = element;
  }

  public Element marshal() {
    return element;
  }

  /**
   * Wraps the element as is. It does no parsing or type check.
   */
  public static AnyMobyObject unmarshal(Element element) {
    return new AnyMobyObject(element);
  }
}
