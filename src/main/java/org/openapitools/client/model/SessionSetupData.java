/*
 * Wraps one SessionScreenSize under the JSON key "deviceScreenSize", so Gson nests the width and
 * height object inside this setup message. The chaining method and the setter store the given
 * object by reference, so later changes to that SessionScreenSize show through here. Equality and
 * hashing delegate to SessionScreenSize's own equals and hashCode.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Message data for the session setup.
 */
public class SessionSetupData {
  public static final String SERIALIZED_NAME_DEVICE_SCREEN_SIZE = "deviceScreenSize";
  @SerializedName(SERIALIZED_NAME_DEVICE_SCREEN_SIZE)
  private SessionScreenSize deviceScreenSize;

  public SessionSetupData deviceScreenSize(SessionScreenSize deviceScreenSize) {
    this.deviceScreenSize = deviceScreenSize;
    return this;
  }

   /**
   * Get deviceScreenSize
   * @return deviceScreenSize
  **/
  @ApiModelProperty(value = "")

  public SessionScreenSize getDeviceScreenSize() {
    return deviceScreenSize;
  }

  public void setDeviceScreenSize(SessionScreenSize deviceScreenSize) {
    this.deviceScreenSize = deviceScreenSize;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionSetupData sessionSetupData = (SessionSetupData) o;
    // Two setup messages are equal when both screen sizes are null or their widths and heights
    // match.
    return Objects.equals(this.deviceScreenSize, sessionSetupData.deviceScreenSize);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceScreenSize);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionSetupData {\n");
    
    sb.append("    deviceScreenSize: ").append(toIndentedString(deviceScreenSize)).append("\n");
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
    // SessionScreenSize.toString spans several lines; its inner lines get four more spaces so they
    // nest under the deviceScreenSize label.
    return o.toString().replace("\n", "\n    ");
  }

}
