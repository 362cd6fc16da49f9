/*
 * Describes one skill record exchanged as JSON through Gson. It carries a numeric id and a name, a
 * type and a status taken from the SkillsType and SkillStatus enums, a help text, a numeric
 * addedFrom, a change timestamp, and text names for the type, status and addedFrom. Each field
 * maps to a JSON key through its public name constant. Each field can be set with a chaining
 * method that returns this or with a void setter, and neither checks its input. equals, hashCode
 * and toString use all ten fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Skill
 */

public class Skill {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_TYPE = "type";
  /**
   * The enum's own Gson adapter converts this key's text. An unrecognised string makes reading
   * fail with the exception thrown by SkillsType.fromValue, rather than leaving the field null.
   */
  @SerializedName(SERIALIZED_NAME_TYPE)
  private SkillsType type;

  public static final String SERIALIZED_NAME_HELP_DESCRIPTION = "helpDescription";
  @SerializedName(SERIALIZED_NAME_HELP_DESCRIPTION)
  private String helpDescription;

  public static final String SERIALIZED_NAME_ADDED_FROM = "addedFrom";
  @SerializedName(SERIALIZED_NAME_ADDED_FROM)
  private Long addedFrom;

  public static final String SERIALIZED_NAME_DATE_CHANGED = "dateChanged";
  @SerializedName(SERIALIZED_NAME_DATE_CHANGED)
  private OffsetDateTime dateChanged;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private SkillStatus status;

  /**
   * Each of these text name fields is stored independently of its coded counterpart: skillTypeName
   * of type, addedFromName of addedFrom, statusName of status. Setting one never updates the
   * other, so the two can disagree.
   */
  public static final String SERIALIZED_NAME_SKILL_TYPE_NAME = "skillTypeName";
  @SerializedName(SERIALIZED_NAME_SKILL_TYPE_NAME)
  private String skillTypeName;

  public static final String SERIALIZED_NAME_ADDED_FROM_NAME = "addedFromName";
  @SerializedName(SERIALIZED_NAME_ADDED_FROM_NAME)
  private String addedFromName;

  public static final String SERIALIZED_NAME_STATUS_NAME = "statusName";
  @SerializedName(SERIALIZED_NAME_STATUS_NAME)
  private String statusName;

  /**
   * Leaves all fields null, including id and name.
   */
  public Skill() {
  }

  /**
   * id and name are marked required only in the ApiModelProperty annotation on their getters.
   * Nothing in this class enforces that, so a Skill built empty, or read from JSON that lacks
   * these keys, holds null for both.
   */
  public Skill id(Long id) {
    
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


  public Skill name(String name) {
    
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(required = true, value = "")

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  /**
   * Like the other chaining methods, this assigns the field and returns this so calls can be
   * strung together, as in new Skill().id(1L).type(t).
   */
  public Skill type(SkillsType type) {
    
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public SkillsType getType() {
    return type;
  }


  public void setType(SkillsType type) {
    this.type = type;
  }


  public Skill helpDescription(String helpDescription) {
    
    this.helpDescription = helpDescription;
    return this;
  }

   /**
   * Get helpDescription
   * @return helpDescription
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getHelpDescription() {
    return helpDescription;
  }


  public void setHelpDescription(String helpDescription) {
    this.helpDescription = helpDescription;
  }


  public Skill addedFrom(Long addedFrom) {
    
    this.addedFrom = addedFrom;
    return this;
  }

   /**
   * Get addedFrom
   * @return addedFrom
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public Long getAddedFrom() {
    return addedFrom;
  }


  public void setAddedFrom(Long addedFrom) {
    this.addedFrom = addedFrom;
  }


  /**
   * The timestamp is kept exactly as given, offset included. Equality below depends on that
   * offset, not only on the instant.
   */
  public Skill dateChanged(OffsetDateTime dateChanged) {
    
    this.dateChanged = dateChanged;
    return this;
  }

   /**
   * Get dateChanged
   * @return dateChanged
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public OffsetDateTime getDateChanged() {
    return dateChanged;
  }


  public void setDateChanged(OffsetDateTime dateChanged) {
    this.dateChanged = dateChanged;
  }


  public Skill status(SkillStatus status) {
    
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public SkillStatus getStatus() {
    return status;
  }


  public void setStatus(SkillStatus status) {
    this.status = status;
  }


  public Skill skillTypeName(String skillTypeName) {
    
    this.skillTypeName = skillTypeName;
    return this;
  }

   /**
   * Get skillTypeName
   * @return skillTypeName
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getSkillTypeName() {
    return skillTypeName;
  }


  public void setSkillTypeName(String skillTypeName) {
    this.skillTypeName = skillTypeName;
  }


  public Skill addedFromName(String addedFromName) {
    
    this.addedFromName = addedFromName;
    return this;
  }

   /**
   * Get addedFromName
   * @return addedFromName
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getAddedFromName() {
    return addedFromName;
  }


  public void setAddedFromName(String addedFromName) {
    this.addedFromName = addedFromName;
  }


  public Skill statusName(String statusName) {
    
    this.statusName = statusName;
    return this;
  }

   /**
   * Get statusName
   * @return statusName
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getStatusName() {
    return statusName;
  }


  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance is never equal to a plain Skill.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Skill skill = (Skill) o;
    // OffsetDateTime.equals compares both local time and offset. 10:00+01:00 and 09:00Z are the
    // same instant, yet they make two skills unequal here.
    return Objects.equals(this.id, skill.id) &&
        Objects.equals(this.name, skill.name) &&
        Objects.equals(this.type, skill.type) &&
        Objects.equals(this.helpDescription, skill.helpDescription) &&
        Objects.equals(this.addedFrom, skill.addedFrom) &&
        Objects.equals(this.dateChanged, skill.dateChanged) &&
        Objects.equals(this.status, skill.status) &&
        Objects.equals(this.skillTypeName, skill.skillTypeName) &&
        Objects.equals(this.addedFromName, skill.addedFromName) &&
        Objects.equals(this.statusName, skill.statusName);
  }

  @Override
  public int hashCode() {
    // Uses the same ten fields as equals, so equal skills hash alike. Changing any field changes
    // the hash code.
    return Objects.hash(id, name, type, helpDescription, addedFrom, dateChanged, status, skillTypeName, addedFromName, statusName);
  }


  @Override
  public String toString() {
    // Builds a header, one four-space-indented line per field, and a closing brace. Each value
    // passes through toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class Skill {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    helpDescription: ").append(toIndentedString(helpDescription)).append("\n");
    sb.append("    addedFrom: ").append(toIndentedString(addedFrom)).append("\n");
    sb.append("    dateChanged: ").append(toIndentedString(dateChanged)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    skillTypeName: ").append(toIndentedString(skillTypeName)).append("\n");
    sb.append("    addedFromName: ").append(toIndentedString(addedFromName)).append("\n");
    sb.append("    statusName: ").append(toIndentedString(statusName)).append("\n");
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
    // Indents each line after the first by four spaces, so "x\ny" becomes "x\n    y". A null value
    // prints as null.
    return o.toString().replace("\n", "\n    ");
  }
}
