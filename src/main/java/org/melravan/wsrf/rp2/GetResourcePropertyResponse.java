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
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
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
@XmlRootElement(name = "GetResourcePropertyResponse")
public class GetResourcePropertyResponse {

    /**
     * Gets the value of the properties property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the properties property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    private List<Object> properties;

    /**
     * JAXB needs a no-argument constructor to unmarshal.
     */
    public GetResourcePropertyResponse() {}

    /**
     * Starts the response with one property already added. A null argument is stored as a null
     * entry.
     */
    public GetResourcePropertyResponse(Object object) {
        addProperty(object);
    }

    /**
     * Appends through the lazy getter. Insertion order is kept and becomes the element order on
     * marshal.
     */
    public void addProperty(Object object) {
        getProperties().add(object);
    }

    /**
     * Lax binding: known root elements become typed objects, and the rest stay as DOM elements.
     */
    @XmlAnyElement(lax = true)
    public List<Object> getProperties() {
        if (properties == null) {
            properties = new ArrayList<Object>();
        }
        return this.properties;
    }
}
