/*
 * Wraps a registration request: the nested login data and a flag for whether registration is
 * completed. Gson maps both through the SERIALIZED_NAME keys, and the fields are filled by
 * chaining methods or setters. equals and hashCode compare both fields, with the nested login data
 * compared through its own equals. toString nests the login data's output with extra indentation.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Registration request.
 */
public class RegistrationData {
  public static final String SERIALIZED_NAME_LOGIN_USERDATA = "loginUserdata";
  @SerializedName(SERIALIZED_NAME_LOGIN_USERDATA)
  private LoginData loginUserdata;

  /**
   * A boxed Boolean, so it has three states: true, false, or null when the key is absent.
   */
  public static final String SERIALIZED_NAME_REGISTRATION_COMPLETED = "registrationCompleted";
  @SerializedName(SERIALIZED_NAME_REGISTRATION_COMPLETED)
  private Boolean registrationCompleted;

  /**
   * Keeps the given LoginData reference as is, so later changes to it show up here.
   */
  public RegistrationData loginUserdata(LoginData loginUserdata) {
    this.loginUserdata = loginUserdata;
    return this;
  }

   /**
   * Get loginUserdata
   * @return loginUserdata
  **/
  @ApiModelProperty(value = "")

  public LoginData getLoginUserdata() {
    return loginUserdata;
  }

  public void setLoginUserdata(LoginData loginUserdata) {
    this.loginUserdata = loginUserdata;
  }

  public RegistrationData registrationCompleted(Boolean registrationCompleted) {
    this.registrationCompleted = registrationCompleted;
    return this;
  }

   /**
   * Get registrationCompleted
   * @return registrationCompleted
  **/
  @ApiModelProperty(value = "")

  public Boolean getRegistrationCompleted() {
    // Can return null; unboxing it straight into a boolean would throw NullPointerException.
    return registrationCompleted;
  }

  public void setRegistrationCompleted(Boolean registrationCompleted) {
    this.registrationCompleted = registrationCompleted;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistrationData registrationData = (RegistrationData) o;
    // Compares the nested login data with LoginData.equals, which checks all four of its fields.
    return Objects.equals(this.loginUserdata, registrationData.loginUserdata) &&
        Objects.equals(this.registrationCompleted, registrationData.registrationCompleted);
  }

  @Override
  public int hashCode() {
    // Combines the nested object's hash with the flag, in line with equals.
    return Objects.hash(loginUserdata, registrationCompleted);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegistrationData {\n");
    
    // Nested output is indented, e.g. "    loginUserdata: class LoginData {\n        email: ...",
    // with inner lines shifted four spaces further.
    sb.append("    loginUserdata: ").append(toIndentedString(loginUserdata)).append("\n");
    sb.append("    registrationCompleted: ").append(toIndentedString(registrationCompleted)).append("\n");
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
    // Each newline gets four spaces after it; applied at every nesting level, the indentation
    // builds up.
    return o.toString().replace("\n", "\n    ");
  }

}
