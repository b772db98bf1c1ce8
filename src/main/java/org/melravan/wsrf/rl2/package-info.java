/**
 * Maps this package's JAXB types to the rl-2 namespace, qualifying local elements.
 */
@XmlSchema(namespace = "http://docs.oasis-open.org/wsrf/rl-2", elementFormDefault = XmlNsForm.QUALIFIED)
package org.melravan.wsrf.rl2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
