/*
 * Carries the text of one chat message as a one-field Gson model keyed "message". The text is set
 * by chaining or setter, and equals, hashCode and toString all depend on that single string.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Message data for a chat message.
 */
public class SessionChatData {
  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  /**
   * Returns this, so new SessionChatData().message(text) builds the object in one expression.
   */
  public SessionChatData message(String message) {
    this.message = message;
    return this;
  }

   /**
   * Get message
   * @return message
  **/
  @ApiModelProperty(value = "")

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionChatData sessionChatData = (SessionChatData) o;
    // Two instances are equal when their texts match exactly, or when both are null.
    return Objects.equals(this.message, sessionChatData.message);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the single field in an array, so the result is not the bare String hash.
    return Objects.hash(message);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionChatData {\n");
    
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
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
    // A multi-line message prints with four extra spaces after each line break inside the block.
    return o.toString().replace("\n", "\n    ");
  }

}
