/*
 * Carries a device's token, platform, info string and id under the JSON keys named by its
 * SERIALIZED_NAME constants. deviceType goes through UserDeviceType's adapter, so the only string
 * it accepts is "Android". The other three fields are plain strings with no format checks.
 * Instances are built with chaining methods or setters, and equals, hashCode and toString use all
 * four fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Push parameters of a user's device.
 */
public class UserDeviceData {
  /**
   * Stored exactly as given; neither the setters nor Gson trim or check it.
   */
  public static final String SERIALIZED_NAME_DEVICE_TOKEN = "deviceToken";
  @SerializedName(SERIALIZED_NAME_DEVICE_TOKEN)
  private String deviceToken;

  public static final String SERIALIZED_NAME_DEVICE_TYPE = "deviceType";
  /**
   * Parsed by UserDeviceType.Adapter, so JSON such as "android" in lower case fails the parse.
   */
  @SerializedName(SERIALIZED_NAME_DEVICE_TYPE)
  private UserDeviceType deviceType;

  public static final String SERIALIZED_NAME_DEVICE_INFO = "deviceInfo";
  @SerializedName(SERIALIZED_NAME_DEVICE_INFO)
  private String deviceInfo;

  /**
   * Held as a String, so ids are compared as exact text: "01" and "1" are different devices to
   * equals.
   */
  public static final String SERIALIZED_NAME_DEVICE_I_D = "deviceID";
  @SerializedName(SERIALIZED_NAME_DEVICE_I_D)
  private String deviceID;

  /**
   * Chaining setter, e.g. new UserDeviceData().deviceType(UserDeviceType.ANDROID).deviceID("abc")
   * sets two fields.
   */
  public UserDeviceData deviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
    return this;
  }

   /**
   * Get deviceToken
   * @return deviceToken
  **/
  @ApiModelProperty(value = "")

  public String getDeviceToken() {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public UserDeviceData deviceType(UserDeviceType deviceType) {
    this.deviceType = deviceType;
    return this;
  }

   /**
   * Get deviceType
   * @return deviceType
  **/
  @ApiModelProperty(value = "")

  public UserDeviceType getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(UserDeviceType deviceType) {
    this.deviceType = deviceType;
  }

  public UserDeviceData deviceInfo(String deviceInfo) {
    this.deviceInfo = deviceInfo;
    return this;
  }

   /**
   * Get deviceInfo
   * @return deviceInfo
  **/
  @ApiModelProperty(value = "")

  public String getDeviceInfo() {
    return deviceInfo;
  }

  public void setDeviceInfo(String deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public UserDeviceData deviceID(String deviceID) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserDeviceData userDeviceData = (UserDeviceData) o;
    // Objects.equals on each field, so null matches null and two empty instances are equal.
    return Objects.equals(this.deviceToken, userDeviceData.deviceToken) &&
        Objects.equals(this.deviceType, userDeviceData.deviceType) &&
        Objects.equals(this.deviceInfo, userDeviceData.deviceInfo) &&
        Objects.equals(this.deviceID, userDeviceData.deviceID);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, keeping equal objects on equal hash codes.
    return Objects.hash(deviceToken, deviceType, deviceInfo, deviceID);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserDeviceData {\n");
    
    sb.append("    deviceToken: ").append(toIndentedString(deviceToken)).append("\n");
    // Prints the enum's toString, which is the wire string "Android" rather than ANDROID.
    sb.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
    sb.append("    deviceInfo: ").append(toIndentedString(deviceInfo)).append("\n");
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
    // Adds four spaces after each line break so multi-line values stay inside the braces.
    return o.toString().replace("\n", "\n    ");
  }

}
