package org.melravan.lsae;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An LSAE analysis event: the state of a job changed from one state to another.
 */
@XmlRootElement(name = "analysis_event")
@XmlAccessorType(XmlAccessType.FIELD)
public class AnalysisEvent {

  public enum STATE {

    /**
     * The constant names are the values of the state attributes. Renaming one changes what is
     * written and what can be read.
     */
    created, running, completed, terminated_by_request, terminated_by_error
  };

  /**
   * The state pair sits in this one child element.
   */
  @XmlElement(name = "state_changed")
  private StateChanged stateChanged;

  AnalysisEvent() {
  }

  public AnalysisEvent(STATE previousState, STATE newState) {
    stateChanged = new StateChanged();
    stateChanged.previousState = previousState;
    stateChanged.newState = newState;
  }

  /**
   * The state the job is in now.
   */
  public STATE getNewState() {
    // Throws NullPointerException if the event was read without a state_changed element.
    return stateChanged.newState;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  static class StateChanged {
    /**
     * Written as the enum constant's name, for example new_state="completed".
     */
    @XmlAttribute(name = "previous_state")
    private STATE previousState;
    @XmlAttribute(name = "new_state")
    private STATE newState;
  }
}
