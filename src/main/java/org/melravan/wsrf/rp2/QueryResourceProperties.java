package org.melravan.wsrf.rp2;

import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="QueryExpression" type="{http://docs.oasis-open.org/wsrf/rp-2}QueryExpressionType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlType(name = "")
@XmlRootElement(name = "QueryResourceProperties")
public class QueryResourceProperties {

    /**
     * Query expression and associated query expression dialect.
     */
    private QueryExpressionType queryExpression;

    /**
     * Query expression and associated query expression dialect.
     */
    @XmlElement(name = "QueryExpression", required = true)
    public QueryExpressionType getQueryExpression() {
        // The schema requires this element, but it may be null here, and then no QueryExpression
        // is written.
        return queryExpression;
    }

    /**
     * The reference is stored, not copied, so later changes to the passed object show up in this
     * request.
     */
    public void setQueryExpression(QueryExpressionType queryExpression) {
        this.queryExpression = queryExpression;
    }
}
