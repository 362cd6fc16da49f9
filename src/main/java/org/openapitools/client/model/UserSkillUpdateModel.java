/*
 * Pairs a skill name with a SkillsType under the JSON keys "name" and "type"; it is the element
 * type of UserUpdateModel's skills list. Fields are set with chaining methods or setters and are
 * not checked. Equality and hashing cover both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * A skill in a profile update.
 */
public class UserSkillUpdateModel {
  public static final String SERIALIZED_NAME_NAME = "name";
  /**
   * Any string, including empty or null, is accepted.
   */
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_TYPE = "type";
  /**
   * equals and hashCode on this field delegate to SkillsType's own.
   */
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SkillsType type;

  /**
   * Chaining setter, e.g. new UserSkillUpdateModel().name("Welding").type(t) fills both fields in
   * one expression.
   */
  public UserSkillUpdateModel name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public UserSkillUpdateModel type(SkillsType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(value = "")

  public SkillsType getType() {
    return type;
  }

  public void setType(SkillsType type) {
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
    UserSkillUpdateModel userSkillUpdateModel = (UserSkillUpdateModel) o;
    // Two skills match only when both name and type are equal, so the same name with a different
    // type counts as a different skill.
    return Objects.equals(this.name, userSkillUpdateModel.name) &&
        Objects.equals(this.type, userSkillUpdateModel.type);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals.
    return Objects.hash(name, type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserSkillUpdateModel {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // The type prints through SkillsType's own toString.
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
    // Indents the later lines of a multi-line value by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
