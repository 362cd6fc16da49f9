/*
 * Holds a screen's width and height as nullable Integers that Gson maps to the JSON keys "width"
 * and "height". Values come either from the chaining methods, which return this, or from the plain
 * setters. Nothing checks the range, so null, zero or negative sizes pass through. equals and
 * hashCode compare both fields by value, and toString prints each one on its own indented line.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The size of a device screen.
 */
public class SessionScreenSize {
  /**
   * Public, so other code can use the same JSON key; the annotation below makes Gson read and
   * write the field under this key.
   */
  public static final String SERIALIZED_NAME_WIDTH = "width";
  @SerializedName(SERIALIZED_NAME_WIDTH)
  private Integer width;

  public static final String SERIALIZED_NAME_HEIGHT = "height";
  @SerializedName(SERIALIZED_NAME_HEIGHT)
  private Integer height;

  /**
   * Sets width and returns this same object so calls chain, e.g. new
   * SessionScreenSize().width(1080).height(1920).
   */
  public SessionScreenSize width(Integer width) {
    this.width = width;
    return this;
  }

   /**
   * Get width
   * @return width
  **/
  @ApiModelProperty(value = "")

  public Integer getWidth() {
    return width;
  }

  public void setWidth(Integer width) {
    this.width = width;
  }

  public SessionScreenSize height(Integer height) {
    this.height = height;
    return this;
  }

   /**
   * Get height
   * @return height
  **/
  @ApiModelProperty(value = "")

  public Integer getHeight() {
    return height;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a SessionScreenSize, even with matching fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionScreenSize sessionScreenSize = (SessionScreenSize) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with neither size set are
    // equal.
    return Objects.equals(this.width, sessionScreenSize.width) &&
        Objects.equals(this.height, sessionScreenSize.height);
  }

  @Override
  public int hashCode() {
    return Objects.hash(width, height);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionScreenSize {\n");
    
    sb.append("    width: ").append(toIndentedString(width)).append("\n");
    sb.append("    height: ").append(toIndentedString(height)).append("\n");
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
    // A nested value such as "a\nb" becomes "a\n    b", so its later lines line up under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
