/**
 * Maps this package to the r-2 namespace; without elementFormDefault, local elements stay
 * unqualified.
 */
@XmlSchema(namespace = "http://docs.oasis-open.org/wsrf/r-2")
package org.melravan.wsrf.r2;

import javax.xml.bind.annotation.XmlSchema;
