/*
 * Holds a Moby message in the shape JAXB writes: a MOBY root that wraps one mobyContent element.
 * That element holds optional service notes and the list of mobyData queries. Each query has a
 * queryID attribute, and its articles are written under their own classes' root elements. addData
 * appends queries in call order, and getData hands out the live list, so callers may read or
 * change it.
 */
package org.melravan.biomoby.shared.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Moby message: its queries (mobyData, each with its queryID and articles) and, optionally,
 * service notes, both inside mobyContent.
 */
@XmlRootElement(name = "MOBY")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobyMessage implements Serializable {

  /**
   * Created with the message, so addData and getData never meet a null content.
   */
  @XmlElement(name = "mobyContent")
  private Content content = new Content();

  public List<MobyData> getData() {
    return content.data;
  }

  /**
   * With no elements, as in addData("q3"), the query is added with an empty article list.
   */
  public void addData(String queryId, MobyDataElement... elements) {
    content.data.add(new MobyData(queryId, elements));
  }

  /**
   * Null when the message has no service notes.
   */
  public ServiceNotes getServiceNotes() {
    return content.serviceNotes;
  }

  public void setServiceNotes(ServiceNotes serviceNotes) {
    content.serviceNotes = serviceNotes;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  static class Content implements Serializable {
    /**
     * Written under ServiceNotes' own root element name; a null value writes no element.
     */
    @XmlElementRef
    private ServiceNotes serviceNotes;
    @XmlElement(name = "mobyData")
    private List<MobyData> data = new ArrayList<MobyData>();
  }

  /**
   * One query: its queryID and its articles.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  public static class MobyData implements Serializable {
    @XmlAttribute(name = "queryID")
    private String queryId;
    /**
     * Each article is written under the root element of its own class, so one list can hold
     * several article kinds.
     */
    @XmlElementRef
    private List<MobyDataElement> elements = new ArrayList<MobyDataElement>();

    /**
     * Used only by JAXB when reading.
     */
    MobyData() {
    }

    MobyData(String queryId, MobyDataElement... elements) {
      this.queryId = queryId;
      this.elements.addAll(Arrays.asList(elements));
    }

    public String getQueryId() {
      return queryId;
    }

    public List<MobyDataElement> getElements() {
      return elements;
    }
  }
}
