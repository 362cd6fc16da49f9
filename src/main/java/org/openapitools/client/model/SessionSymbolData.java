/*
 * Carries one symbol in a session for JSON transfer with Gson: its id, a SessionSymbolType, a
 * UserAccountType, a SessionSymbolAction, a SessionPosition and an optional enumeration number.
 * Each field has a chaining method that returns this and a plain setter, and equals, hashCode and
 * toString all cover the same six fields. Only enumerationNumber has a @Nullable getter. The other
 * five are marked required in the API annotations, but nothing in this class rejects null.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

public class SessionSymbolData {
  /**
   * Each public key constant matches the annotation on the field below it, so other code can refer
   * to the same JSON name.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SessionSymbolType type;

  public static final String SERIALIZED_NAME_USER_TYPE = "userType";
  @SerializedName(SERIALIZED_NAME_USER_TYPE)
  private UserAccountType userType;

  public static final String SERIALIZED_NAME_ACTION = "action";
  @SerializedName(SERIALIZED_NAME_ACTION)
  private SessionSymbolAction action;

  public static final String SERIALIZED_NAME_POSITION = "position";
  @SerializedName(SERIALIZED_NAME_POSITION)
  private SessionPosition position;

  public static final String SERIALIZED_NAME_ENUMERATION_NUMBER = "enumerationNumber";
  @SerializedName(SERIALIZED_NAME_ENUMERATION_NUMBER)
  private Integer enumerationNumber;


  public SessionSymbolData id(String id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(required = true, value = "")
  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  public SessionSymbolData type(SessionSymbolType type) {
    
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionSymbolType getType() {
    return type;
  }


  public void setType(SessionSymbolType type) {
    this.type = type;
  }


  public SessionSymbolData userType(UserAccountType userType) {
    
    this.userType = userType;
    return this;
  }

   /**
   * Get userType
   * @return userType
  **/
  @ApiModelProperty(required = true, value = "")
  public UserAccountType getUserType() {
    return userType;
  }


  public void setUserType(UserAccountType userType) {
    this.userType = userType;
  }


  /**
   * For example, new
   * SessionSymbolData().id("a").type(SessionSymbolType.ENUMERATION).action(SessionSymbolAction.ADD).enumerationNumber(3)
   * chains the setters in one expression.
   */
  public SessionSymbolData action(SessionSymbolAction action) {
    
    this.action = action;
    return this;
  }

   /**
   * Get action
   * @return action
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionSymbolAction getAction() {
    return action;
  }


  public void setAction(SessionSymbolAction action) {
    this.action = action;
  }


  public SessionSymbolData position(SessionPosition position) {
    
    this.position = position;
    return this;
  }

   /**
   * Get position
   * @return position
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionPosition getPosition() {
    return position;
  }


  public void setPosition(SessionPosition position) {
    this.position = position;
  }


  public SessionSymbolData enumerationNumber(Integer enumerationNumber) {
    
    this.enumerationNumber = enumerationNumber;
    return this;
  }

   /**
   * Get enumerationNumber
   * @return enumerationNumber
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getEnumerationNumber() {
    return enumerationNumber;
  }


  public void setEnumerationNumber(Integer enumerationNumber) {
    this.enumerationNumber = enumerationNumber;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means a subclass instance never equals a plain SessionSymbolData, even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionSymbolData sessionSymbolData = (SessionSymbolData) o;
    return Objects.equals(this.id, sessionSymbolData.id) &&
        Objects.equals(this.type, sessionSymbolData.type) &&
        Objects.equals(this.userType, sessionSymbolData.userType) &&
        Objects.equals(this.action, sessionSymbolData.action) &&
        Objects.equals(this.position, sessionSymbolData.position) &&
        Objects.equals(this.enumerationNumber, sessionSymbolData.enumerationNumber);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, so objects that are equal produce the same hash.
    return Objects.hash(id, type, userType, action, position, enumerationNumber);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionSymbolData {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Enum fields print their wire strings, e.g. "    type: Arrow" and "    action: Show", and an
    // unset field prints null.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    userType: ").append(toIndentedString(userType)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    // position prints whatever SessionPosition.toString returns, and toIndentedString indents any
    // line breaks in that text.
    sb.append("    position: ").append(toIndentedString(position)).append("\n");
    sb.append("    enumerationNumber: ").append(toIndentedString(enumerationNumber)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
