/*
 * Describes one change to a snapshot label for JSON transfer with Gson: a
 * SessionSnapshotLabellingType naming the change, the label index, and optional new text and new X
 * and Y coordinates. Only type and index are marked required. The other three getters are
 * @Nullable, so a reader must check each of them for null. Values are set through chaining methods
 * that return this or through plain setters, and equals, hashCode and toString all cover the same
 * five fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

public class SessionSnapshotLabellingData {
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SessionSnapshotLabellingType type;

  public static final String SERIALIZED_NAME_INDEX = "index";
  /**
   * The index is a boxed Integer, so an absent index stays null instead of becoming 0.
   */
  @SerializedName(SERIALIZED_NAME_INDEX)
  private Integer index;

  public static final String SERIALIZED_NAME_NEW_TEXT = "newText";
  @SerializedName(SERIALIZED_NAME_NEW_TEXT)
  private String newText;

  /**
   * Both coordinates are boxed Doubles, so a missing coordinate is null rather than 0.0. Gson
   * writes a set value as a JSON number.
   */
  public static final String SERIALIZED_NAME_NEW_POSITION_X = "newPositionX";
  @SerializedName(SERIALIZED_NAME_NEW_POSITION_X)
  private Double newPositionX;

  public static final String SERIALIZED_NAME_NEW_POSITION_Y = "newPositionY";
  @SerializedName(SERIALIZED_NAME_NEW_POSITION_Y)
  private Double newPositionY;


  public SessionSnapshotLabellingData type(SessionSnapshotLabellingType type) {
    
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionSnapshotLabellingType getType() {
    return type;
  }


  public void setType(SessionSnapshotLabellingType type) {
    this.type = type;
  }


  public SessionSnapshotLabellingData index(Integer index) {
    
    this.index = index;
    return this;
  }

   /**
   * Get index
   * @return index
  **/
  @ApiModelProperty(required = true, value = "")
  public Integer getIndex() {
    return index;
  }


  public void setIndex(Integer index) {
    this.index = index;
  }


  public SessionSnapshotLabellingData newText(String newText) {
    
    this.newText = newText;
    return this;
  }

   /**
   * Get newText
   * @return newText
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getNewText() {
    return newText;
  }


  public void setNewText(String newText) {
    this.newText = newText;
  }


  /**
   * For example, new
   * SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.MOVE).index(2).newPositionX(0.5).newPositionY(0.25)
   * fills type, index and both coordinates and leaves newText null.
   */
  public SessionSnapshotLabellingData newPositionX(Double newPositionX) {
    
    this.newPositionX = newPositionX;
    return this;
  }

   /**
   * Get newPositionX
   * @return newPositionX
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Double getNewPositionX() {
    return newPositionX;
  }


  public void setNewPositionX(Double newPositionX) {
    this.newPositionX = newPositionX;
  }


  public SessionSnapshotLabellingData newPositionY(Double newPositionY) {
    
    this.newPositionY = newPositionY;
    return this;
  }

   /**
   * Get newPositionY
   * @return newPositionY
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Double getNewPositionY() {
    return newPositionY;
  }


  public void setNewPositionY(Double newPositionY) {
    this.newPositionY = newPositionY;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionSnapshotLabellingData sessionSnapshotLabellingData = (SessionSnapshotLabellingData) o;
    // The Double fields compare through Double.equals, so NaN equals NaN while 0.0 and -0.0 are
    // unequal.
    return Objects.equals(this.type, sessionSnapshotLabellingData.type) &&
        Objects.equals(this.index, sessionSnapshotLabellingData.index) &&
        Objects.equals(this.newText, sessionSnapshotLabellingData.newText) &&
        Objects.equals(this.newPositionX, sessionSnapshotLabellingData.newPositionX) &&
        Objects.equals(this.newPositionY, sessionSnapshotLabellingData.newPositionY);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects hash alike.
    return Objects.hash(type, index, newText, newPositionX, newPositionY);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionSnapshotLabellingData {\n");
    
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    index: ").append(toIndentedString(index)).append("\n");
    sb.append("    newText: ").append(toIndentedString(newText)).append("\n");
    // Each coordinate prints via Double.toString, e.g. 0.5 appears as "    newPositionX: 0.5", and
    // an unset coordinate prints as null.
    sb.append("    newPositionX: ").append(toIndentedString(newPositionX)).append("\n");
    sb.append("    newPositionY: ").append(toIndentedString(newPositionY)).append("\n");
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
