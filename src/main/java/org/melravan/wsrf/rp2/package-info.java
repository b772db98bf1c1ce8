/**
 * Puts this package in the rp-2 namespace, qualifying elements such as ResourceProperty and
 * QueryExpression.
 */
@XmlSchema(namespace = "http://docs.oasis-open.org/wsrf/rp-2", elementFormDefault = XmlNsForm.QUALIFIED)
package org.melravan.wsrf.rp2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
