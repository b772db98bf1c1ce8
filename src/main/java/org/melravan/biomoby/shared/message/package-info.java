/**
 * Puts every JAXB-mapped class in the message package into the moby namespace, under both the
 * "moby" prefix and the default prefix, with elements and attributes namespace-qualified.
 */
@XmlSchema(namespace = "http://www.biomoby.org/moby", xmlns = {@XmlNs(prefix = "moby", namespaceURI = "http://www.biomoby.org/moby"),
        @XmlNs(prefix = "", namespaceURI = "http://www.biomoby.org/moby")}, elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.QUALIFIED)
package org.melravan.biomoby.shared.message;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
