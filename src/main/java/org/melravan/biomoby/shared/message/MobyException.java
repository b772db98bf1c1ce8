package org.melravan.biomoby.shared.message;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A query that failed, as reported in the service notes: its code, its message and the queryID
 * it refers to.
 */
@XmlRootElement(name = "mobyException")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyException implements Serializable {

  /**
   * Names the query the exception is about. That query need not have a mobyData in the same
   * message.
   */
  @XmlAttribute(name = "refQueryID")
  private String queryId;
  /**
   * A primitive int, so an exception read without exceptionCode has code 0.
   */
  @XmlElement(name = "exceptionCode")
  private int code;
  @XmlElement(name = "exceptionMessage")
  private String message;

  /**
   * For JAXB. Callers must supply query, code and message.
   */
  MobyException() {
  }

  public MobyException(String queryId, int code, String message) {
    this.queryId = queryId;
    this.code = code;
    this.message = message;
  }

  public String getQueryId() {
    return queryId;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
