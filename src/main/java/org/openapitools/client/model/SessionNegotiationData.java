/*
 * Wraps a single negotiation action as a Gson model keyed "action". The action is set by chaining
 * or setter, and equals, hashCode and toString all depend on that one enum field.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Message data for the session negotiation.
 */
public class SessionNegotiationData {
  public static final String SERIALIZED_NAME_ACTION = "action";
  /**
   * Gson writes this field under "action", using whatever JSON form SessionNegotiationAction
   * defines.
   */
  @SerializedName(SERIALIZED_NAME_ACTION)
  private SessionNegotiationAction action;

  /**
   * Chaining setter that returns this, e.g. new SessionNegotiationData().action(a).
   */
  public SessionNegotiationData action(SessionNegotiationAction action) {
    this.action = action;
    return this;
  }

   /**
   * Get action
   * @return action
  **/
  @ApiModelProperty(value = "")

  public SessionNegotiationAction getAction() {
    // Returns null when no action was set or the key was missing from the JSON.
    return action;
  }

  public void setAction(SessionNegotiationAction action) {
    this.action = action;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionNegotiationData sessionNegotiationData = (SessionNegotiationData) o;
    // Equal when both hold the same enum constant, or when both are null.
    return Objects.equals(this.action, sessionNegotiationData.action);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal objects hash alike.
    return Objects.hash(action);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionNegotiationData {\n");
    
    // Prints the action through its toString, or "null" if unset.
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Enum output rarely contains newlines, so this usually returns the string unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
