package org.melravan.wsrf.rp2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
 *         &lt;element name="ResourceProperty" type="{http://www.w3.org/2001/XMLSchema}QName" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "")
@XmlRootElement(name = "GetMultipleResourceProperties")
public class GetMultipleResourceProperties {

    /**
     * A list of qualified names (QNames) of requested resource properties.
     */
    private List<QName> resourceProperties;

    /**
     * A list of qualified names (QNames) of requested resource properties. Gets the value of the resourceProperties
     * property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the resourceProperties property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceProperties().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link QName }
     */
    @XmlElement(name = "ResourceProperty", required = true)
    public List<QName> getResourceProperties() {
        // The schema requires at least one ResourceProperty. An empty list still marshals, with no
        // elements and no error.
        if (resourceProperties == null) {
            resourceProperties = new ArrayList<QName>();
        }
        return this.resourceProperties;
    }

    /**
     * Convenience wrapper that appends through the lazy getter, so the list is created on first
     * use. Duplicate and null QNames are accepted without checks.
     */
    public void addProperty(QName property) {
        getResourceProperties().add(property);
    }
}
