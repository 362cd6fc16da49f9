/*
 * Carries one text block: a user id, the kind and id of the item it is attached to, an attach
 * time, its text and an attributes string. Gson maps each field to the JSON key held in its
 * SERIALIZED_NAME constant. attachedType goes through TBAttachtedType's adapter, so any string
 * other than "Snapshot" makes the whole parse fail. Every field is nullable and unchecked; equals,
 * hashCode and toString cover all six.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * A text label attached to an item such as a snapshot.
 */
public class Textblock {
  /**
   * A boxed Long, so an absent JSON key leaves it null rather than 0.
   */
  public static final String SERIALIZED_NAME_USER_I_D = "userID";
  @SerializedName(SERIALIZED_NAME_USER_I_D)
  private Long userID;

  /**
   * Gson converts this field with TBAttachtedType.Adapter, so the JSON string must be exactly
   * "Snapshot".
   */
  public static final String SERIALIZED_NAME_ATTACHED_TYPE = "attachedType";
  @SerializedName(SERIALIZED_NAME_ATTACHED_TYPE)
  private TBAttachtedType attachedType;

  /**
   * Id of the item named by attachedType; nothing ties the two together, so either may be set
   * without the other.
   */
  public static final String SERIALIZED_NAME_ATTACHED_I_D = "attachedID";
  @SerializedName(SERIALIZED_NAME_ATTACHED_I_D)
  private Long attachedID;

  /**
   * OffsetDateTime keeps the UTC offset along with the instant, and its equals compares both, so
   * the same instant at two offsets makes two Textblocks unequal.
   */
  public static final String SERIALIZED_NAME_ATTACHED_TIME = "attachedTime";
  @SerializedName(SERIALIZED_NAME_ATTACHED_TIME)
  private OffsetDateTime attachedTime;

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  /**
   * Kept as a plain string; any structure inside it is not parsed by this class.
   */
  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private String attributes;

  /**
   * Chaining setter, e.g. new
   * Textblock().userID(7L).attachedType(TBAttachtedType.SNAPSHOT).text("hi") fills three fields
   * and leaves the rest null.
   */
  public Textblock userID(Long userID) {
    this.userID = userID;
    return this;
  }

   /**
   * Get userID
   * @return userID
  **/
  @ApiModelProperty(value = "")

  public Long getUserID() {
    return userID;
  }

  public void setUserID(Long userID) {
    this.userID = userID;
  }

  public Textblock attachedType(TBAttachtedType attachedType) {
    this.attachedType = attachedType;
    return this;
  }

   /**
   * Get attachedType
   * @return attachedType
  **/
  @ApiModelProperty(value = "")

  public TBAttachtedType getAttachedType() {
    return attachedType;
  }

  public void setAttachedType(TBAttachtedType attachedType) {
    this.attachedType = attachedType;
  }

  public Textblock attachedID(Long attachedID) {
    this.attachedID = attachedID;
    return this;
  }

   /**
   * Get attachedID
   * @return attachedID
  **/
  @ApiModelProperty(value = "")

  public Long getAttachedID() {
    return attachedID;
  }

  public void setAttachedID(Long attachedID) {
    this.attachedID = attachedID;
  }

  public Textblock attachedTime(OffsetDateTime attachedTime) {
    this.attachedTime = attachedTime;
    return this;
  }

   /**
   * Get attachedTime
   * @return attachedTime
  **/
  @ApiModelProperty(value = "")

  public OffsetDateTime getAttachedTime() {
    return attachedTime;
  }

  public void setAttachedTime(OffsetDateTime attachedTime) {
    this.attachedTime = attachedTime;
  }

  public Textblock text(String text) {
    this.text = text;
    return this;
  }

   /**
   * Get text
   * @return text
  **/
  @ApiModelProperty(value = "")

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Textblock attributes(String attributes) {
    this.attributes = attributes;
    return this;
  }

   /**
   * Get attributes
   * @return attributes
  **/
  @ApiModelProperty(value = "")

  public String getAttributes() {
    return attributes;
  }

  public void setAttributes(String attributes) {
    this.attributes = attributes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Textblock textblock = (Textblock) o;
    // Compares all six fields with Objects.equals, with null matching null; the time check follows
    // OffsetDateTime.equals.
    return Objects.equals(this.userID, textblock.userID) &&
        Objects.equals(this.attachedType, textblock.attachedType) &&
        Objects.equals(this.attachedID, textblock.attachedID) &&
        Objects.equals(this.attachedTime, textblock.attachedTime) &&
        Objects.equals(this.text, textblock.text) &&
        Objects.equals(this.attributes, textblock.attributes);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal text blocks always get equal hash
    // codes.
    return Objects.hash(userID, attachedType, attachedID, attachedTime, text, attributes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Textblock {\n");
    
    sb.append("    userID: ").append(toIndentedString(userID)).append("\n");
    sb.append("    attachedType: ").append(toIndentedString(attachedType)).append("\n");
    sb.append("    attachedID: ").append(toIndentedString(attachedID)).append("\n");
    // OffsetDateTime.toString prints ISO-8601 form including the offset.
    sb.append("    attachedTime: ").append(toIndentedString(attachedTime)).append("\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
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
    // Nested multi-line values get four extra spaces after each line break, so they stay aligned
    // inside the braces.
    return o.toString().replace("\n", "\n    ");
  }

}
