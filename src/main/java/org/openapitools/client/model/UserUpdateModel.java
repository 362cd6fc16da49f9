/*
 * Gathers profile changes (first name, surname, location, a list of language strings and a list of
 * UserSkillUpdateModel) for Gson to write under the keys in its SERIALIZED_NAME constants. Every
 * field starts as null, and Gson's default settings leave null fields out of the JSON, so an unset
 * field is not sent at all. The list setters keep the caller's list itself rather than a copy.
 * Equality compares the lists element by element, in order.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Changes to a user's profile.
 */
public class UserUpdateModel {
  public static final String SERIALIZED_NAME_FIRSTNAME = "firstname";
  @SerializedName(SERIALIZED_NAME_FIRSTNAME)
  private String firstname;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private String location;

  public static final String SERIALIZED_NAME_LANGUAGES = "languages";
  /**
   * Starts as null rather than empty: a null list is left out of the JSON by default, while an
   * empty list is written as [].
   */
  @SerializedName(SERIALIZED_NAME_LANGUAGES)
  private List<String> languages = null;

  public static final String SERIALIZED_NAME_SKILLS = "skills";
  /**
   * Follows the same null versus empty rule as languages; each element is written as a nested
   * object with name and type.
   */
  @SerializedName(SERIALIZED_NAME_SKILLS)
  private List<UserSkillUpdateModel> skills = null;

  public UserUpdateModel firstname(String firstname) {
    this.firstname = firstname;
    return this;
  }

   /**
   * Get firstname
   * @return firstname
  **/
  @ApiModelProperty(value = "")

  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public UserUpdateModel surname(String surname) {
    this.surname = surname;
    return this;
  }

   /**
   * Get surname
   * @return surname
  **/
  @ApiModelProperty(value = "")

  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public UserUpdateModel location(String location) {
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  @ApiModelProperty(value = "")

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  /**
   * Keeps a reference to the given list, e.g. adding "fr" to it after this call also changes what
   * this model holds and sends.
   */
  public UserUpdateModel languages(List<String> languages) {
    this.languages = languages;
    return this;
  }

   /**
   * Get languages
   * @return languages
  **/
  @ApiModelProperty(value = "")

  public List<String> getLanguages() {
    return languages;
  }

  public void setLanguages(List<String> languages) {
    this.languages = languages;
  }

  /**
   * Keeps a reference to the given list just as languages does; passing null takes skills back out
   * of the JSON.
   */
  public UserUpdateModel skills(List<UserSkillUpdateModel> skills) {
    this.skills = skills;
    return this;
  }

   /**
   * Get skills
   * @return skills
  **/
  @ApiModelProperty(value = "")

  public List<UserSkillUpdateModel> getSkills() {
    return skills;
  }

  public void setSkills(List<UserSkillUpdateModel> skills) {
    this.skills = skills;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserUpdateModel userUpdateModel = (UserUpdateModel) o;
    return Objects.equals(this.firstname, userUpdateModel.firstname) &&
        Objects.equals(this.surname, userUpdateModel.surname) &&
        Objects.equals(this.location, userUpdateModel.location) &&
        Objects.equals(this.languages, userUpdateModel.languages) &&
        Objects.equals(this.skills, userUpdateModel.skills);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, including the lists' element-wise hash codes.
    return Objects.hash(firstname, surname, location, languages, skills);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserUpdateModel {\n");
    
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    // Prints through the list's toString, e.g. [en, de].
    sb.append("    languages: ").append(toIndentedString(languages)).append("\n");
    // Each skill's multi-line toString is indented by toIndentedString so its lines sit under this
    // label.
    sb.append("    skills: ").append(toIndentedString(skills)).append("\n");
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
    // Indents every line after the first by four spaces, so nested model output stays aligned
    // inside the braces.
    return o.toString().replace("\n", "\n    ");
  }

}
