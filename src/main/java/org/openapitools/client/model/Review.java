/*
 * Records a review of one user by another: ids of the review, reviewer and reviewee, a type, a
 * session id, a numeric rating, a comment and a creation time. Gson maps every field by its
 * SERIALIZED_NAME key. Any field can be set in any order through chaining methods or setters.
 * equals and hashCode cover all eight fields in the same order, and toString prints them one per
 * line in that order.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * A review of a user.
 */
public class Review {
  /**
   * Boxed Long, so an id missing from the JSON is null rather than 0.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private ReviewType type;

  /**
   * Spelled "reviewerID" in JSON, capital ID included, as is the reviewee key below.
   */
  public static final String SERIALIZED_NAME_REVIEWER_I_D = "reviewerID";
  @SerializedName(SERIALIZED_NAME_REVIEWER_I_D)
  private Long reviewerID;

  public static final String SERIALIZED_NAME_REVIEWEE_I_D = "revieweeID";
  @SerializedName(SERIALIZED_NAME_REVIEWEE_I_D)
  private Long revieweeID;

  /**
   * The session id is a string, unlike the Long user ids.
   */
  public static final String SERIALIZED_NAME_SESSION_I_D = "sessionID";
  @SerializedName(SERIALIZED_NAME_SESSION_I_D)
  private String sessionID;

  /**
   * Boxed Double, so a missing rating stays null; no range is enforced here.
   */
  public static final String SERIALIZED_NAME_RATING = "rating";
  @SerializedName(SERIALIZED_NAME_RATING)
  private Double rating;

  public static final String SERIALIZED_NAME_COMMENT = "comment";
  @SerializedName(SERIALIZED_NAME_COMMENT)
  private String comment;

  public static final String SERIALIZED_NAME_TIME_CREATED = "timeCreated";
  @SerializedName(SERIALIZED_NAME_TIME_CREATED)
  private OffsetDateTime timeCreated;

  /**
   * Returns this so the whole review can be built in one chain, e.g. new
   * Review().reviewerID(1L).revieweeID(2L).rating(4.5).
   */
  public Review id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Review type(ReviewType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(value = "")

  public ReviewType getType() {
    return type;
  }

  public void setType(ReviewType type) {
    this.type = type;
  }

  /**
   * Reviewer and reviewee are separate Long fields, and nothing here stops both from holding the
   * same id.
   */
  public Review reviewerID(Long reviewerID) {
    this.reviewerID = reviewerID;
    return this;
  }

   /**
   * Get reviewerID
   * @return reviewerID
  **/
  @ApiModelProperty(value = "")

  public Long getReviewerID() {
    return reviewerID;
  }

  public void setReviewerID(Long reviewerID) {
    this.reviewerID = reviewerID;
  }

  public Review revieweeID(Long revieweeID) {
    this.revieweeID = revieweeID;
    return this;
  }

   /**
   * Get revieweeID
   * @return revieweeID
  **/
  @ApiModelProperty(value = "")

  public Long getRevieweeID() {
    return revieweeID;
  }

  public void setRevieweeID(Long revieweeID) {
    this.revieweeID = revieweeID;
  }

  public Review sessionID(String sessionID) {
    this.sessionID = sessionID;
    return this;
  }

   /**
   * Get sessionID
   * @return sessionID
  **/
  @ApiModelProperty(value = "")

  public String getSessionID() {
    return sessionID;
  }

  public void setSessionID(String sessionID) {
    this.sessionID = sessionID;
  }

  /**
   * The value is stored as given; any bounds on a rating are not checked in this class.
   */
  public Review rating(Double rating) {
    this.rating = rating;
    return this;
  }

   /**
   * Get rating
   * @return rating
  **/
  @ApiModelProperty(value = "")

  public Double getRating() {
    return rating;
  }

  public void setRating(Double rating) {
    this.rating = rating;
  }

  public Review comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Get comment
   * @return comment
  **/
  @ApiModelProperty(value = "")

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /**
   * Stores the timestamp object as given; OffsetDateTime is immutable, so sharing it is harmless.
   */
  public Review timeCreated(OffsetDateTime timeCreated) {
    this.timeCreated = timeCreated;
    return this;
  }

   /**
   * Get timeCreated
   * @return timeCreated
  **/
  @ApiModelProperty(value = "")

  public OffsetDateTime getTimeCreated() {
    return timeCreated;
  }

  public void setTimeCreated(OffsetDateTime timeCreated) {
    this.timeCreated = timeCreated;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Demands the exact class, so subclasses never compare equal to a Review.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Review review = (Review) o;
    // Double.equals counts NaN as equal to NaN and 0.0 as different from -0.0, so ratings compare
    // by bit pattern rather than by ==.
    return Objects.equals(this.id, review.id) &&
        Objects.equals(this.type, review.type) &&
        Objects.equals(this.reviewerID, review.reviewerID) &&
        Objects.equals(this.revieweeID, review.revieweeID) &&
        Objects.equals(this.sessionID, review.sessionID) &&
        Objects.equals(this.rating, review.rating) &&
        Objects.equals(this.comment, review.comment) &&
        Objects.equals(this.timeCreated, review.timeCreated);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields equals checks, keeping equal reviews at equal hashes.
    return Objects.hash(id, type, reviewerID, revieweeID, sessionID, rating, comment, timeCreated);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Review {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    reviewerID: ").append(toIndentedString(reviewerID)).append("\n");
    sb.append("    revieweeID: ").append(toIndentedString(revieweeID)).append("\n");
    sb.append("    sessionID: ").append(toIndentedString(sessionID)).append("\n");
    // The Double prints in Java's default form, e.g. 4.5 prints as "4.5" and 4.0 as "4.0".
    sb.append("    rating: ").append(toIndentedString(rating)).append("\n");
    // A multi-line comment is indented by toIndentedString so that its later lines stay within the
    // block.
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    timeCreated: ").append(toIndentedString(timeCreated)).append("\n");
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
    // Four spaces after each newline, e.g. "good\nfast" becomes "good\n    fast".
    return o.toString().replace("\n", "\n    ");
  }

}
