package org.melravan.wsrf.bf2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.melravan.wsrf.r2.ResourceUnavailableFaultType;
import org.melravan.wsrf.r2.ResourceUnknownFaultType;
import org.melravan.wsrf.rl2.ResourceNotDestroyedFaultType;
import org.melravan.wsrf.rp2.InvalidResourcePropertyQNameFaultType;

/**
 * <p>Java class for BaseFaultType complex type.</p>
 * 
 *
 * <pre>&lt;complexType name="BaseFaultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Originator" type="{http://www.w3.org/2005/08/addressing}EndpointReferenceType" minOccurs="0"/>
 *         &lt;element name="ErrorCode" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *                 &lt;attribute name="dialect" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *                 &lt;anyAttribute processContents='lax'/>
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Description" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang"/>
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="FaultCause" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;any processContents="lax"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType></pre>
 *
 */
@XmlType(name = "BaseFaultType")
@XmlSeeAlso({
    // Listing the subclasses here lets a JAXB context built from BaseFaultType alone also know
    // these fault types. Only four are listed, so the other rp2 fault subclasses must be reached
    // some other way for xsi:type resolution.
    InvalidResourcePropertyQNameFaultType.class,
    ResourceUnavailableFaultType.class,
    ResourceUnknownFaultType.class,
    ResourceNotDestroyedFaultType.class
})
public class BaseFaultType {

    // Holds the leading wildcard elements of the sequence. With lax handling, elements whose type
    // JAXB knows unmarshal to bound objects and the rest stay DOM elements.
    protected List<Object> any;
    // Required by the schema, but nothing here enforces it. A fault built without setTimestamp
    // marshals with no Timestamp element.
    protected XMLGregorianCalendar timestamp;
    protected W3CEndpointReference originator;
    protected ErrorCode errorCode;
    // A list because Description may repeat, for example once per xml:lang value.
    protected List<Description> description;
    protected FaultCause faultCause;
    // Created eagerly, unlike the lazy lists, so getOtherAttributes never returns null.
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    @XmlAnyElement(lax = true)
    public List<Object> getAny() {
        // Lazy creation means an untouched list stays null, and "never set" cannot be told apart
        // from "empty" once the getter has been called. Callers always get a live, non-null list.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    @XmlElement(name = "Timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the originator property.
     *
     * @return
     *     possible object is
     *     {@link W3CEndpointReference }
     *
     */
    @XmlElement(name = "Originator")
    public W3CEndpointReference getOriginator() {
        return originator;
    }

    /**
     * Sets the value of the originator property.
     *
     * @param value
     *     allowed object is
     *     {@link W3CEndpointReference }
     *
     */
    public void setOriginator(W3CEndpointReference value) {
        this.originator = value;
    }

    /**
     * Gets the value of the errorCode property.
     *
     * @return
     *     possible object is
     *     {@link ErrorCode }
     *
     */
    @XmlElement(name = "ErrorCode")
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     *
     * @param value
     *     allowed object is
     *     {@link ErrorCode }
     *
     */
    public void setErrorCode(ErrorCode value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the description property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the description property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDescription().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Description }
     *
     *
     */
    @XmlElement(name = "Description")
    public List<Description> getDescription() {
        // Same lazy pattern as getAny: the first call creates the list, and additions go straight
        // into this object.
        if (description == null) {
            description = new ArrayList<Description>();
        }
        return this.description;
    }

    /**
     * Gets the value of the faultCause property.
     *
     * @return
     *     possible object is
     *     {@link FaultCause }
     *
     */
    @XmlElement(name = "FaultCause")
    public FaultCause getFaultCause() {
        return faultCause;
    }

    /**
     * Sets the value of the faultCause property.
     *
     * @param value
     *     allowed object is
     *     {@link FaultCause }
     *
     */
    public void setFaultCause(FaultCause value) {
        this.faultCause = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return
     *     always non-null
     */
    @XmlAnyAttribute
    public Map<QName, String> getOtherAttributes() {
        // The live map is returned, so attributes put here are written on marshal. Keys that clash
        // with bound attributes should be avoided.
        return otherAttributes;
    }

    /**
     * <p>Java class for anonymous complex type.</p>
     * 
     *
     * <pre>&lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang"/>
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType></pre>
     *
     */
    @XmlType(name = "")
    public static class Description {

        protected String value;
        /**
         * Serialized as xml:lang because of the XML namespace on the getter annotation.
         */
        protected String lang;

        /**
         * Gets the value of the value property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        @XmlValue
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the lang property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
        public String getLang() {
            return lang;
        }

        /**
         * Sets the value of the lang property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setLang(String value) {
            this.lang = value;
        }
    }

    /**
     * <p>Java class for anonymous complex type.</p>
     * 
     *
     * <pre>&lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
     *       &lt;attribute name="dialect" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
     *       &lt;anyAttribute processContents='lax'/>
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType></pre>
     *
     */
    @XmlType(name = "")
    public static class ErrorCode {

        protected List<Object> content;
        /**
         * Declared required, yet it may stay null. Marshalling then omits the dialect attribute.
         */
        protected String dialect;
        /**
         * Catches any attributes on ErrorCode other than dialect. It is never null.
         */
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the content property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the content property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContent().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Object }
         * {@link java.lang.String }
         *
         *
         */
        @XmlMixed
        @XmlAnyElement
        public List<Object> getContent() {
            if (content == null) {
                content = new ArrayList<Object>();
            }
            return this.content;
        }

        /**
         * Gets the value of the dialect property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        @XmlAttribute(required = true)
        @XmlSchemaType(name = "anyURI")
        public String getDialect() {
            return dialect;
        }

        /**
         * Sets the value of the dialect property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setDialect(String value) {
            this.dialect = value;
        }

        /**
         * Gets a map that contains attributes that aren't bound to any typed property on this class.
         *
         * <p>
         * the map is keyed by the name of the attribute and
         * the value is the string value of the attribute.
         *
         * the map returned by this method is live, and you can add new attribute
         * by updating the map directly. Because of this design, there's no setter.
         *
         *
         * @return
         *     always non-null
         */
        @XmlAnyAttribute
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }
    }

    /**
     * <p>Java class for anonymous complex type.</p>
     * 
     *
     * <pre>&lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;any processContents="lax"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType></pre>
     *
     */
    @XmlType(name = "")
    public static class FaultCause {

        /**
         * A single wildcard child with lax binding. It holds a JAXB object when the element is
         * known, otherwise a DOM element.
         */
        protected Object any;

        /**
         * Gets the value of the any property.
         *
         * @return
         *     possible object is
         *     {@link Object }
         *
         */
        @XmlAnyElement(lax = true)
        public Object getAny() {
            return any;
        }

        /**
         * Sets the value of the any property.
         *
         * @param value
         *     allowed object is
         *     {@link Object }
         *
         */
        public void setAny(Object value) {
            this.any = value;
        }
    }
}
