package org.melravan.wsrf.rp2;

import javax.xml.bind.annotation.XmlType;

import org.melravan.wsrf.bf2.BaseFaultType;

/**
 * <p/>
 * Java class for UnknownQueryExpressionDialectFaultType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="UnknownQueryExpressionDialectFaultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://docs.oasis-open.org/wsrf/bf-2}BaseFaultType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "UnknownQueryExpressionDialectFaultType") public class UnknownQueryExpressionDialectFaultType extends BaseFaultType {}
