/*
 * Models the answer to a login or registration: a token string, the user's view model and the
 * device's online status. Gson maps each field through the SERIALIZED_NAME keys. Chaining methods
 * and setters fill the fields. equals, hashCode and toString cover all three fields, and nested
 * objects are compared and printed through their own methods.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Answer to a login or registration.
 */
public class LoginReturn {
  public static final String SERIALIZED_NAME_TOKEN = "token";
  @SerializedName(SERIALIZED_NAME_TOKEN)
  private String token;

  /**
   * The user is a nested model; Gson fills it from the JSON object under "user".
   */
  public static final String SERIALIZED_NAME_USER = "user";
  @SerializedName(SERIALIZED_NAME_USER)
  private UserViewModel user;

  public static final String SERIALIZED_NAME_DEVICE_STATUS = "deviceStatus";
  @SerializedName(SERIALIZED_NAME_DEVICE_STATUS)
  private UserOnlineStatus deviceStatus;

  public LoginReturn token(String token) {
    this.token = token;
    return this;
  }

   /**
   * Get token
   * @return token
  **/
  @ApiModelProperty(value = "")

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Stores the reference as given without copying, so later changes to that UserViewModel show
   * through this object.
   */
  public LoginReturn user(UserViewModel user) {
    this.user = user;
    return this;
  }

   /**
   * Get user
   * @return user
  **/
  @ApiModelProperty(value = "")

  public UserViewModel getUser() {
    return user;
  }

  public void setUser(UserViewModel user) {
    this.user = user;
  }

  public LoginReturn deviceStatus(UserOnlineStatus deviceStatus) {
    this.deviceStatus = deviceStatus;
    return this;
  }

   /**
   * Get deviceStatus
   * @return deviceStatus
  **/
  @ApiModelProperty(value = "")

  public UserOnlineStatus getDeviceStatus() {
    return deviceStatus;
  }

  public void setDeviceStatus(UserOnlineStatus deviceStatus) {
    this.deviceStatus = deviceStatus;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginReturn loginReturn = (LoginReturn) o;
    // User equality delegates to UserViewModel.equals through Objects.equals, which also accepts
    // two nulls as equal.
    return Objects.equals(this.token, loginReturn.token) &&
        Objects.equals(this.user, loginReturn.user) &&
        Objects.equals(this.deviceStatus, loginReturn.deviceStatus);
  }

  @Override
  public int hashCode() {
    // Hash codes of the nested user and status feed in, matching the fields equals compares.
    return Objects.hash(token, user, deviceStatus);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginReturn {\n");
    
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
    // The nested user's toString usually spans several lines; toIndentedString shifts its inner
    // lines four spaces to the right.
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    deviceStatus: ").append(toIndentedString(deviceStatus)).append("\n");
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
    // Null prints as the word "null"; otherwise each newline gains four spaces of indent, e.g.
    // "x\n}" becomes "x\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
