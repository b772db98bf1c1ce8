package org.melravan.biomoby.shared.message;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 * What a Simple wraps: a built-in datatype or an AnyMobyObject.
 */
@XmlTransient
public abstract class AbstractMobyObject implements Serializable {
}
