package org.melravan.wsrf.r2;

import javax.xml.bind.annotation.XmlType;

import org.melravan.wsrf.bf2.BaseFaultType;

/**
 * <p/>
 * Java class for ResourceUnavailableFaultType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ResourceUnavailableFaultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://docs.oasis-open.org/wsrf/bf-2}BaseFaultType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "ResourceUnavailableFaultType")
public class ResourceUnavailableFaultType extends BaseFaultType {}
