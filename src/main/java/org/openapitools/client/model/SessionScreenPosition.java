/*
 * Holds a screen position for JSON transfer with Gson: a screen type plus two SessionPosition
 * values, point and scalePoint, each bound to its JSON key by @SerializedName. Fields are filled
 * either through the chaining methods, which return this so calls can be strung together, or
 * through the plain setters. equals, hashCode and toString all cover the same three fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SessionScreenPosition {
  /**
   * The key constants are public so other code can use the same JSON names that the annotations
   * bind to the fields.
   */
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SessionScreenType type;

  public static final String SERIALIZED_NAME_POINT = "point";
  @SerializedName(SERIALIZED_NAME_POINT)
  private SessionPosition point;

  public static final String SERIALIZED_NAME_SCALE_POINT = "scalePoint";
  @SerializedName(SERIALIZED_NAME_SCALE_POINT)
  private SessionPosition scalePoint;


  /**
   * Sets the field and returns this, so new
   * SessionScreenPosition().type(SessionScreenType.HELPER).point(p) builds an object in one
   * expression.
   */
  public SessionScreenPosition type(SessionScreenType type) {
    
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionScreenType getType() {
    return type;
  }


  public void setType(SessionScreenType type) {
    this.type = type;
  }


  public SessionScreenPosition point(SessionPosition point) {
    
    this.point = point;
    return this;
  }

   /**
   * Get point
   * @return point
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionPosition getPoint() {
    return point;
  }


  public void setPoint(SessionPosition point) {
    this.point = point;
  }


  public SessionScreenPosition scalePoint(SessionPosition scalePoint) {
    
    this.scalePoint = scalePoint;
    return this;
  }

   /**
   * Get scalePoint
   * @return scalePoint
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionPosition getScalePoint() {
    return scalePoint;
  }


  public void setScalePoint(SessionPosition scalePoint) {
    this.scalePoint = scalePoint;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionScreenPosition sessionScreenPosition = (SessionScreenPosition) o;
    return Objects.equals(this.type, sessionScreenPosition.type) &&
        Objects.equals(this.point, sessionScreenPosition.point) &&
        Objects.equals(this.scalePoint, sessionScreenPosition.scalePoint);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes as the
    // hashCode contract requires.
    return Objects.hash(type, point, scalePoint);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionScreenPosition {\n");
    
    // type goes through SessionScreenType.toString, so it prints the wire string, e.g. "    type:
    // Seeker". An unset field prints as null.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    point: ").append(toIndentedString(point)).append("\n");
    sb.append("    scalePoint: ").append(toIndentedString(scalePoint)).append("\n");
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
