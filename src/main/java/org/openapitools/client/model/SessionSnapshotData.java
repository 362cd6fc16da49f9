/*
 * Carries one snapshot event for Gson-based JSON transfer: an id, an index, a SessionSnapshotType
 * and an optional SessionSnapshotLabellingData that nests the label change. Each field has a
 * chaining method returning this and a plain setter. equals, hashCode and toString all cover the
 * same four fields, so two objects built with the same values compare equal.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

public class SessionSnapshotData {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_INDEX = "index";
  /**
   * The index is a boxed Integer, so an absent index stays null rather than becoming 0.
   * Objects.equals and Objects.hash below handle that null.
   */
  @SerializedName(SERIALIZED_NAME_INDEX)
  private Integer index;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SessionSnapshotType type;

  public static final String SERIALIZED_NAME_LABELLING = "labelling";
  @SerializedName(SERIALIZED_NAME_LABELLING)
  private SessionSnapshotLabellingData labelling;


  public SessionSnapshotData id(String id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(required = true, value = "")
  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  public SessionSnapshotData index(Integer index) {
    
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


  /**
   * The chaining methods can be strung together, e.g. new
   * SessionSnapshotData().id("s1").index(0).type(SessionSnapshotType.TAKE).
   */
  public SessionSnapshotData type(SessionSnapshotType type) {
    
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  public SessionSnapshotType getType() {
    return type;
  }


  public void setType(SessionSnapshotType type) {
    this.type = type;
  }


  public SessionSnapshotData labelling(SessionSnapshotLabellingData labelling) {
    
    this.labelling = labelling;
    return this;
  }

   /**
   * Get labelling
   * @return labelling
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public SessionSnapshotLabellingData getLabelling() {
    return labelling;
  }


  public void setLabelling(SessionSnapshotLabellingData labelling) {
    this.labelling = labelling;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means a subclass instance never equals a plain SessionSnapshotData,
    // even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionSnapshotData sessionSnapshotData = (SessionSnapshotData) o;
    return Objects.equals(this.id, sessionSnapshotData.id) &&
        Objects.equals(this.index, sessionSnapshotData.index) &&
        Objects.equals(this.type, sessionSnapshotData.type) &&
        Objects.equals(this.labelling, sessionSnapshotData.labelling);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, index, type, labelling);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionSnapshotData {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    index: ").append(toIndentedString(index)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // The toString of labelling spans several lines. toIndentedString pushes those lines four
    // spaces right so the nested block sits inside this one, and a missing labelling prints as
    // null.
    sb.append("    labelling: ").append(toIndentedString(labelling)).append("\n");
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
