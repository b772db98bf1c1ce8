/**
 * The built-in datatypes are elements of the Moby message namespace.
 */
@XmlSchema(namespace = "http://www.biomoby.org/moby", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.QUALIFIED)
package org.melravan.biomoby.shared.datatypes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
