/*
 * Describes one user action as six nullable values: user, session and action ids, a date, an info
 * string and an action name. Gson maps each field to the key in its SERIALIZED_NAME constant.
 * Instances are filled in any order through chaining methods that return this or through plain
 * setters, and no field is required or checked. Value equality and hashing cover all six fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * An action of a user, reported to the server.
 */
public class UserAction {
  /**
   * An Integer, unlike the Long in Textblock, so a JSON number above 2147483647 cannot be read
   * into this field.
   */
  public static final String SERIALIZED_NAME_USER_I_D = "userID";
  @SerializedName(SERIALIZED_NAME_USER_I_D)
  private Integer userID;

  /**
   * Boxed, so an absent key leaves it null rather than 0.
   */
  public static final String SERIALIZED_NAME_SESSION_I_D = "sessionID";
  @SerializedName(SERIALIZED_NAME_SESSION_I_D)
  private Integer sessionID;

  /**
   * actionID and actionName are separate fields, and nothing checks that they agree.
   */
  public static final String SERIALIZED_NAME_ACTION_I_D = "actionID";
  @SerializedName(SERIALIZED_NAME_ACTION_I_D)
  private Integer actionID;

  /**
   * OffsetDateTime.equals compares the offset as well, so the same instant written with two
   * offsets gives unequal actions.
   */
  public static final String SERIALIZED_NAME_ACTION_DATE = "actionDate";
  @SerializedName(SERIALIZED_NAME_ACTION_DATE)
  private OffsetDateTime actionDate;

  /**
   * Free-form text that is carried as is, with no length or format check.
   */
  public static final String SERIALIZED_NAME_INFO = "info";
  @SerializedName(SERIALIZED_NAME_INFO)
  private String info;

  public static final String SERIALIZED_NAME_ACTION_NAME = "actionName";
  @SerializedName(SERIALIZED_NAME_ACTION_NAME)
  private String actionName;

  /**
   * Chaining setter, e.g. new UserAction().userID(3).sessionID(12).actionName("open") sets three
   * fields and leaves the others null.
   */
  public UserAction userID(Integer userID) {
    this.userID = userID;
    return this;
  }

   /**
   * Get userID
   * @return userID
  **/
  @ApiModelProperty(value = "")

  public Integer getUserID() {
    return userID;
  }

  public void setUserID(Integer userID) {
    this.userID = userID;
  }

  public UserAction sessionID(Integer sessionID) {
    this.sessionID = sessionID;
    return this;
  }

   /**
   * Get sessionID
   * @return sessionID
  **/
  @ApiModelProperty(value = "")

  public Integer getSessionID() {
    return sessionID;
  }

  public void setSessionID(Integer sessionID) {
    this.sessionID = sessionID;
  }

  public UserAction actionID(Integer actionID) {
    this.actionID = actionID;
    return this;
  }

   /**
   * Get actionID
   * @return actionID
  **/
  @ApiModelProperty(value = "")

  public Integer getActionID() {
    return actionID;
  }

  public void setActionID(Integer actionID) {
    this.actionID = actionID;
  }

  public UserAction actionDate(OffsetDateTime actionDate) {
    this.actionDate = actionDate;
    return this;
  }

   /**
   * Get actionDate
   * @return actionDate
  **/
  @ApiModelProperty(value = "")

  public OffsetDateTime getActionDate() {
    return actionDate;
  }

  public void setActionDate(OffsetDateTime actionDate) {
    this.actionDate = actionDate;
  }

  public UserAction info(String info) {
    this.info = info;
    return this;
  }

   /**
   * Get info
   * @return info
  **/
  @ApiModelProperty(value = "")

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public UserAction actionName(String actionName) {
    this.actionName = actionName;
    return this;
  }

   /**
   * Get actionName
   * @return actionName
  **/
  @ApiModelProperty(value = "")

  public String getActionName() {
    return actionName;
  }

  public void setActionName(String actionName) {
    this.actionName = actionName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserAction userAction = (UserAction) o;
    // Field-by-field Objects.equals, so two actions with the same ids but different info strings
    // are unequal.
    return Objects.equals(this.userID, userAction.userID) &&
        Objects.equals(this.sessionID, userAction.sessionID) &&
        Objects.equals(this.actionID, userAction.actionID) &&
        Objects.equals(this.actionDate, userAction.actionDate) &&
        Objects.equals(this.info, userAction.info) &&
        Objects.equals(this.actionName, userAction.actionName);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal actions always share a hash code.
    return Objects.hash(userID, sessionID, actionID, actionDate, info, actionName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserAction {\n");
    
    sb.append("    userID: ").append(toIndentedString(userID)).append("\n");
    sb.append("    sessionID: ").append(toIndentedString(sessionID)).append("\n");
    sb.append("    actionID: ").append(toIndentedString(actionID)).append("\n");
    // The date prints through OffsetDateTime.toString in ISO-8601 form with its offset.
    sb.append("    actionDate: ").append(toIndentedString(actionDate)).append("\n");
    sb.append("    info: ").append(toIndentedString(info)).append("\n");
    sb.append("    actionName: ").append(toIndentedString(actionName)).append("\n");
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
    // Indents the later lines of a multi-line value by four spaces so they nest under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
