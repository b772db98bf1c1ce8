/*
 * Describes a registry service. Category, authoritative, url and signature_url are written as
 * attributes. The service type, input, output and secondary parameters are written as child
 * elements. The parameter list is created on first access. clone deep-copies every nested mutable
 * object, so a copied Service can be edited without touching the original.
 */
package org.melravan.biomoby.shared.registry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Service
 */
@XmlRootElement(name = "service")
public class Service extends AbstractEntity<Service>
        implements Serializable, Cloneable {

  public enum CATEGORY {

    /**
     * XmlEnumValue maps hyphenated XML values to underscored constants, for example "moby-async"
     * to moby_async. Constants without it use their own name.
     */
    moby, @XmlEnumValue("moby-async") moby_async, @XmlEnumValue("doc-literal") doc_literal, @XmlEnumValue("doc-literal-async") doc_literal_async, soap, cgi, wsdl, post
  };

  private CATEGORY category;
  private ServiceType serviceType;
  /**
   * A primitive, so it defaults to false and is always written as an attribute.
   */
  private boolean authoritative;
  private String url;
  private String signatureURL;
  private Input input;
  private Output output;
  private String wsdl;
  private ArrayList<Parameter> secondaryArticles;

  /**
   * No-argument constructor for JAXB unmarshalling.
   */
  public Service() {
  }

  public Service(String name, String authURI) {
    super(name, authURI);
  }

  @XmlAttribute
  public CATEGORY getCategory() {
    return category;
  }

  public void setCategory(CATEGORY category) {
    this.category = category;
  }

  @XmlElement(name = "service_type")
  public ServiceType getServiceType() {
    return serviceType;
  }

  public void setServiceType(ServiceType serviceType) {
    this.serviceType = serviceType;
  }

  @XmlAttribute
  public boolean isAuthoritative() {
    return authoritative;
  }

  public void setAuthoritative(boolean authoritative) {
    this.authoritative = authoritative;
  }

  @XmlAttribute
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @XmlAttribute(name = "signature_url")
  public String getSignatureURL() {
    return signatureURL;
  }

  public void setSignatureURL(String signatureURL) {
    this.signatureURL = signatureURL;
  }

  @XmlElement(name = "input")
  public Input getInput() {
    return input;
  }

  public void setInput(Input input) {
    this.input = input;
  }

  @XmlElement(name = "output")
  public Output getOutput() {
    return output;
  }

  public void setOutput(Output output) {
    this.output = output;
  }

  public void addSecondaryArticle(Parameter parameter) {
    getSecondaryArticles().add(parameter);
  }

  /**
   * The Java name is secondaryArticles, but each entry is written as a "parameter" element.
   */
  @XmlElement(name = "parameter")
  public List<Parameter> getSecondaryArticles() {
    if (secondaryArticles == null) {
      secondaryArticles = new ArrayList<Parameter>();
    }
    return secondaryArticles;
  }

  public String getWSDL() {
    return wsdl;
  }

  public void setWSDL(String wsdl) {
    this.wsdl = wsdl;
  }

  @Override
  public Service clone() {
    // super.clone copies fields shallowly. Strings, the enum and the boolean can be shared, but
    // each non-null nested object below is replaced by its own clone.
    Service clone = (Service)super.clone();
    if (this.serviceType != null) {
      clone.serviceType = this.serviceType.clone();
    }
    if (this.input != null) {
      clone.input = this.input.clone();
    }
    if (this.output != null) {
      clone.output = this.output.clone();
    }
    if (this.secondaryArticles != null) {
      // Shallow list copy, then each Parameter slot is replaced by its clone.
      clone.secondaryArticles = (ArrayList<Parameter>)this.secondaryArticles.clone();
      int n = clone.secondaryArticles.size();
      for (int i = 0; i < n; i++) {
        Parameter parameter = clone.secondaryArticles.get(i);
        clone.secondaryArticles.set(i, parameter.clone());
      }
    }
    return clone;
  }

}
