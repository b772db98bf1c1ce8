package org.melravan.wsrf.rp2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * Java class for QueryExpressionType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="QueryExpressionType" mixed="true">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Dialect" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "QueryExpressionType")
public class QueryExpressionType {

    /**
     * Gets the value of the content property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the content property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    private List<Object> content;
    /**
     * Optional attribute. When it is null, marshalling omits Dialect.
     */
    private String dialect;

    /**
     * Appends to the mixed content. A String becomes a text node, and an element or JAXB object
     * becomes a child element, in list order.
     */
    public void addContent(Object object) {
        getContent().add(object);
    }

    @XmlMixed
    @XmlAnyElement(lax = true)
    public List<Object> getContent() {
        // Lazy creation keeps an unused list null until first access. Callers always get a live
        // list.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Gets the value of the dialect property.
     *
     * @return possible object is {@link String }
     */
    @XmlAttribute(name = "Dialect")
    @XmlSchemaType(name = "anyURI")
    public String getDialect() {
        return dialect;
    }

    /**
     * Sets the value of the dialect property.
     *
     * @param dialect allowed object is {@link String }
     */
    public void setDialect(String dialect) {
        this.dialect = dialect;
    }
}
