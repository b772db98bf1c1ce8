package org.melravan.wsrf.rp2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * Java class for anonymous complex type.
 * <p/>
 * <pre>
 * &lt;complexType mixed="true">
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
@XmlRootElement(name = "QueryResourcePropertiesResponse")
public class QueryResourcePropertiesResponse {

    /**
     * Null until first read. JAXB fills it through the getter.
     */
    private List<Object> content;

    /**
     * The live list of what the query selected. Lax binding: an element the context knows becomes
     * its typed object (a Simple becomes a MobySimple), the rest stay as DOM elements or text.
     */
    @XmlMixed
    @XmlAnyElement(lax = true)
    public List<Object> getContent() {
        // Because of @XmlMixed, text between elements, such as whitespace, shows up as String
        // entries. Callers looking for objects must skip them.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }
}
