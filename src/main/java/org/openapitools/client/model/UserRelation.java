/*
 * Holds one relation from a source user to a destination user, with its type and an optional
 * embedded User, as a Gson-mapped bean in the same fluent-method, setter and getter pattern.
 * equals, hashCode and toString each cover all five fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Only the implicit no-argument constructor exists, so all five fields start null.
 */
public class UserRelation {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_USER_I_D_SRC = "userIDSrc";
  @SerializedName(SERIALIZED_NAME_USER_I_D_SRC)
  private Long userIDSrc;

  public static final String SERIALIZED_NAME_USER_I_D_DEST = "userIDDest";
  @SerializedName(SERIALIZED_NAME_USER_I_D_DEST)
  private Long userIDDest;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private RelationshipType type;

  public static final String SERIALIZED_NAME_USER_RELATED = "userRelated";
  /**
   * Holds a whole User object, not an id; it is the only field not marked required, and the class
   * does not check it against userIDSrc or userIDDest.
   */
  @SerializedName(SERIALIZED_NAME_USER_RELATED)
  private User userRelated;

  public UserRelation id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public UserRelation userIDSrc(Long userIDSrc) {
    this.userIDSrc = userIDSrc;
    return this;
  }

   /**
   * Get userIDSrc
   * @return userIDSrc
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getUserIDSrc() {
    return userIDSrc;
  }

  public void setUserIDSrc(Long userIDSrc) {
    this.userIDSrc = userIDSrc;
  }

  public UserRelation userIDDest(Long userIDDest) {
    this.userIDDest = userIDDest;
    return this;
  }

   /**
   * Get userIDDest
   * @return userIDDest
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getUserIDDest() {
    return userIDDest;
  }

  public void setUserIDDest(Long userIDDest) {
    this.userIDDest = userIDDest;
  }

  public UserRelation type(RelationshipType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")

  public RelationshipType getType() {
    return type;
  }

  public void setType(RelationshipType type) {
    this.type = type;
  }

  /**
   * Stores the reference passed in; changes made to that User afterwards are seen through this
   * relation.
   */
  public UserRelation userRelated(User userRelated) {
    this.userRelated = userRelated;
    return this;
  }

   /**
   * Get userRelated
   * @return userRelated
  **/
  @ApiModelProperty(value = "")
  public @Nullable User getUserRelated() {
    return userRelated;
  }

  public void setUserRelated(User userRelated) {
    this.userRelated = userRelated;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserRelation userRelation = (UserRelation) o;
    // Compares the embedded User through its own equals, so two relations with the same ids and
    // type still differ if their userRelated values are unequal.
    return Objects.equals(this.id, userRelation.id) &&
        Objects.equals(this.userIDSrc, userRelation.userIDSrc) &&
        Objects.equals(this.userIDDest, userRelation.userIDDest) &&
        Objects.equals(this.type, userRelation.type) &&
        Objects.equals(this.userRelated, userRelation.userRelated);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals; the result includes the hash of userRelated, so
    // changing that User while this relation sits in a hash-based collection breaks lookups.
    return Objects.hash(id, userIDSrc, userIDDest, type, userRelated);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserRelation {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    userIDSrc: ").append(toIndentedString(userIDSrc)).append("\n");
    sb.append("    userIDDest: ").append(toIndentedString(userIDDest)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    userRelated: ").append(toIndentedString(userRelated)).append("\n");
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
    // Indents the later lines of a nested User's text by four spaces so they sit under the
    // userRelated label.
    return o.toString().replace("\n", "\n    ");
  }

}
