/*
 * Carries login or registration credentials (email, password, account type and device ID) as a
 * Gson-mapped model. Each field has a chaining method that returns this and a plain setter, and
 * any of them may be left null. equals and hashCode compare all four fields. toString prints them,
 * password included, one per line.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Credentials for login and registration.
 */
public class LoginData {
  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  public static final String SERIALIZED_NAME_ACCOUNT_TYPE = "accountType";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_TYPE)
  private UserAccountType accountType;

  /**
   * The constant spells the JSON key as "deviceID", which is what Gson uses for the deviceID
   * field.
   */
  public static final String SERIALIZED_NAME_DEVICE_I_D = "deviceID";
  @SerializedName(SERIALIZED_NAME_DEVICE_I_D)
  private String deviceID;

  /**
   * Chaining form, e.g. new LoginData().email(e).password(p).deviceID(d); unset fields stay null
   * and are still written or skipped according to the Gson configuration that serializes them.
   */
  public LoginData email(String email) {
    this.email = email;
    return this;
  }

   /**
   * Get email
   * @return email
  **/
  @ApiModelProperty(value = "")

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public LoginData password(String password) {
    this.password = password;
    return this;
  }

   /**
   * Get password
   * @return password
  **/
  @ApiModelProperty(value = "")

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * The account type is stored as given; how it appears in JSON is decided by UserAccountType's
   * own mapping.
   */
  public LoginData accountType(UserAccountType accountType) {
    this.accountType = accountType;
    return this;
  }

   /**
   * Get accountType
   * @return accountType
  **/
  @ApiModelProperty(value = "")

  public UserAccountType getAccountType() {
    return accountType;
  }

  public void setAccountType(UserAccountType accountType) {
    this.accountType = accountType;
  }

  public LoginData deviceID(String deviceID) {
    this.deviceID = deviceID;
    return this;
  }

   /**
   * Get deviceID
   * @return deviceID
  **/
  @ApiModelProperty(value = "")

  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass with identical fields is not equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginData loginData = (LoginData) o;
    // Objects.equals treats two nulls as equal, so two blank instances compare equal; accountType
    // compares by enum identity.
    return Objects.equals(this.email, loginData.email) &&
        Objects.equals(this.password, loginData.password) &&
        Objects.equals(this.accountType, loginData.accountType) &&
        Objects.equals(this.deviceID, loginData.deviceID);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, keeping equal objects at equal hash codes.
    return Objects.hash(email, password, accountType, deviceID);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginData {\n");
    
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    // The password value is printed as stored, with no masking.
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    accountType: ").append(toIndentedString(accountType)).append("\n");
    sb.append("    deviceID: ").append(toIndentedString(deviceID)).append("\n");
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
    // A value containing "\n" gets four spaces after each break, so continuation lines sit inside
    // the braces.
    return o.toString().replace("\n", "\n    ");
  }

}
