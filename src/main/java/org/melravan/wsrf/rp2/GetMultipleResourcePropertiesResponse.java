package org.melravan.wsrf.rp2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * Java class for anonymous complex type.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "")
@XmlRootElement(name = "GetMultipleResourcePropertiesResponse")
public class GetMultipleResourcePropertiesResponse {

    /**
     * Null until first read. JAXB fills it through the getter.
     */
    private List<Object> responses;

    /**
     * The live list of the response's children. Lax binding: a GetResourcePropertyResponse
     * becomes its typed object, and the rest stay as DOM elements.
     */
    @XmlAnyElement(lax = true)
    public List<Object> getResponses() {
        // Created on first use, so callers never get null. Children keep their document order.
        if (responses == null) {
            responses = new ArrayList<Object>();
        }
        return this.responses;
    }
}
