/*
 * Holds the emoji type for an emoji message as a one-field Gson model keyed "type". The type is
 * set by chaining or setter, and equality, hashing and printing all follow that single enum field.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Message data for showing an emoji.
 */
public class SessionEmojiData {
  public static final String SERIALIZED_NAME_TYPE = "type";
  /**
   * The enum's own JSON mapping decides how the type appears under this key.
   */
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SessionEmojiType type;

  /**
   * Returns this, so the type can be set in the same expression that creates the object.
   */
  public SessionEmojiData type(SessionEmojiType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(value = "")

  public SessionEmojiType getType() {
    return type;
  }

  public void setType(SessionEmojiType type) {
    this.type = type;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionEmojiData sessionEmojiData = (SessionEmojiData) o;
    // Enum values compare by identity, so equal types mean the same constant; two null types also
    // compare equal.
    return Objects.equals(this.type, sessionEmojiData.type);
  }

  @Override
  public int hashCode() {
    // Hashing a one-element array means a null type still gives a fixed hash instead of throwing.
    return Objects.hash(type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionEmojiData {\n");
    
    // Prints the enum's toString output, or "null" when the type is unset.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
