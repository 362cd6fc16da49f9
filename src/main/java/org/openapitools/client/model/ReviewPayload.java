/*
 * Holds one review as JSON data: sender and receiver ids, an optional session id, a numeric rating
 * and a comment. Gson reads and writes each field under the key in its SERIALIZED_NAME constant.
 * Each field has a chaining method, a getter and a void setter, and all three touch the same
 * field. equals, hashCode and toString all cover the same five fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Review Payload object.
 */
public class ReviewPayload {
  /**
   * Gson uses this string as the JSON key rather than the Java field name, so renaming the field
   * keeps the wire format, while editing the constant changes it.
   */
  public static final String SERIALIZED_NAME_SENDER_ID = "senderId";
  @SerializedName(SERIALIZED_NAME_SENDER_ID)
  private Long senderId;

  public static final String SERIALIZED_NAME_RECEIVER_ID = "receiverId";
  @SerializedName(SERIALIZED_NAME_RECEIVER_ID)
  private Long receiverId;

  public static final String SERIALIZED_NAME_SESSION_ID = "sessionId";
  @SerializedName(SERIALIZED_NAME_SESSION_ID)
  private String sessionId;

  public static final String SERIALIZED_NAME_RATING = "rating";
  @SerializedName(SERIALIZED_NAME_RATING)
  private Double rating;

  public static final String SERIALIZED_NAME_COMMENT = "comment";
  @SerializedName(SERIALIZED_NAME_COMMENT)
  private String comment;

  /**
   * Stores the value and returns this same instance, so new
   * ReviewPayload().senderId(1L).receiverId(2L) sets both fields on one object; setSenderId writes
   * the same field without returning.
   */
  public ReviewPayload senderId(Long senderId) {
    this.senderId = senderId;
    return this;
  }

   /**
   * Get senderId
   * @return senderId
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getSenderId() {
    // The required flag above is model metadata only: nothing in this class rejects null, so this
    // returns null until a value is set or read from JSON.
    return senderId;
  }

  public void setSenderId(Long senderId) {
    this.senderId = senderId;
  }

  public ReviewPayload receiverId(Long receiverId) {
    this.receiverId = receiverId;
    return this;
  }

   /**
   * Get receiverId
   * @return receiverId
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getReceiverId() {
    return receiverId;
  }

  public void setReceiverId(Long receiverId) {
    this.receiverId = receiverId;
  }

  public ReviewPayload sessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

   /**
   * Get sessionId
   * @return sessionId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public ReviewPayload rating(Double rating) {
    this.rating = rating;
    return this;
  }

   /**
   * Get rating
   * @return rating
  **/
  @ApiModelProperty(required = true, value = "")

  public Double getRating() {
    return rating;
  }

  public void setRating(Double rating) {
    this.rating = rating;
  }

  public ReviewPayload comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Get comment
   * @return comment
  **/
  @ApiModelProperty(required = true, value = "")

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // a plain ReviewPayload, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReviewPayload reviewPayload = (ReviewPayload) o;
    // Two null fields count as equal; rating goes through Double.equals, so NaN matches NaN but
    // 0.0 and -0.0 do not.
    return Objects.equals(this.senderId, reviewPayload.senderId) &&
        Objects.equals(this.receiverId, reviewPayload.receiverId) &&
        Objects.equals(this.sessionId, reviewPayload.sessionId) &&
        Objects.equals(this.rating, reviewPayload.rating) &&
        Objects.equals(this.comment, reviewPayload.comment);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, in a fixed order, so equal payloads give equal
    // hashes; null fields add 0.
    return Objects.hash(senderId, receiverId, sessionId, rating, comment);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReviewPayload {\n");
    
    sb.append("    senderId: ").append(toIndentedString(senderId)).append("\n");
    sb.append("    receiverId: ").append(toIndentedString(receiverId)).append("\n");
    sb.append("    sessionId: ").append(toIndentedString(sessionId)).append("\n");
    sb.append("    rating: ").append(toIndentedString(rating)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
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
    // A nested value printing "a\nb" becomes "a\n    b", so its later lines sit under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
