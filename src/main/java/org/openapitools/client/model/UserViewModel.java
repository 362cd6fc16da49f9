/*
 * Holds one user as the server's JSON delivers it, for Gson to fill and read: each field is paired
 * with a public constant naming its JSON key, and its @SerializedName annotation reads that
 * constant. Every field is a boxed type or a reference, so a key missing from the JSON leaves null
 * rather than 0 or an empty list. Each field has a getter, a setter and a fluent method that sets
 * it and returns this for chaining. equals, hashCode and toString all cover the same nine fields,
 * and toString sends each value through toIndentedString so nested multi-line output stays
 * indented under its key.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * A user as the server shows it.
 */
public class UserViewModel {
  /**
   * Public so callers can name the JSON key without repeating the literal; the annotation below
   * reads this same constant, so changing its value changes the key on the wire.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_FIRSTNAME = "firstname";
  @SerializedName(SERIALIZED_NAME_FIRSTNAME)
  private String firstname;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private String location;

  /**
   * Starts as null, not an empty list: a response without this key keeps null, and equals then
   * treats it as different from a user whose list is empty.
   */
  public static final String SERIALIZED_NAME_LANGUAGES = "languages";
  @SerializedName(SERIALIZED_NAME_LANGUAGES)
  private List<Language> languages = null;

  public static final String SERIALIZED_NAME_SKILLS = "skills";
  @SerializedName(SERIALIZED_NAME_SKILLS)
  private List<Skill> skills = null;

  public static final String SERIALIZED_NAME_RATING = "rating";
  @SerializedName(SERIALIZED_NAME_RATING)
  private Double rating;

  public static final String SERIALIZED_NAME_RATING_COUNT = "ratingCount";
  @SerializedName(SERIALIZED_NAME_RATING_COUNT)
  private Integer ratingCount;

  public static final String SERIALIZED_NAME_ACCOUNT_STATUS = "accountStatus";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_STATUS)
  private UserAccountStatus accountStatus;

  /**
   * Assigns and returns this, so a value can be built in one chain, e.g. new
   * UserViewModel().id(7L).firstname("Ada").
   */
  public UserViewModel id(Long id) {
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

  public UserViewModel firstname(String firstname) {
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

  public UserViewModel surname(String surname) {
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

  public UserViewModel location(String location) {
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

  public UserViewModel languages(List<Language> languages) {
    // Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
    // show in this object, its equals and its hashCode.
    this.languages = languages;
    return this;
  }

   /**
   * Get languages
   * @return languages
  **/
  @ApiModelProperty(value = "")

  public List<Language> getLanguages() {
    // Returns the stored list itself, so adding to it changes this object; null comes back when no
    // list was set or received.
    return languages;
  }

  public void setLanguages(List<Language> languages) {
    this.languages = languages;
  }

  public UserViewModel skills(List<Skill> skills) {
    this.skills = skills;
    return this;
  }

   /**
   * Get skills
   * @return skills
  **/
  @ApiModelProperty(value = "")

  public List<Skill> getSkills() {
    return skills;
  }

  public void setSkills(List<Skill> skills) {
    this.skills = skills;
  }

  public UserViewModel rating(Double rating) {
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

  public UserViewModel ratingCount(Integer ratingCount) {
    this.ratingCount = ratingCount;
    return this;
  }

   /**
   * Get ratingCount
   * @return ratingCount
  **/
  @ApiModelProperty(value = "")

  public Integer getRatingCount() {
    return ratingCount;
  }

  public void setRatingCount(Integer ratingCount) {
    this.ratingCount = ratingCount;
  }

  public UserViewModel accountStatus(UserAccountStatus accountStatus) {
    this.accountStatus = accountStatus;
    return this;
  }

   /**
   * Get accountStatus
   * @return accountStatus
  **/
  @ApiModelProperty(value = "")

  public UserAccountStatus getAccountStatus() {
    return accountStatus;
  }

  public void setAccountStatus(UserAccountStatus accountStatus) {
    this.accountStatus = accountStatus;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass never equals a plain UserViewModel,
    // even with all nine fields the same.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserViewModel userViewModel = (UserViewModel) o;
    // Objects.equals counts two nulls as equal and a null against a value as unequal; the lists
    // compare element by element in order, so the same skills in another order make two users
    // unequal.
    return Objects.equals(this.id, userViewModel.id) &&
        Objects.equals(this.firstname, userViewModel.firstname) &&
        Objects.equals(this.surname, userViewModel.surname) &&
        Objects.equals(this.location, userViewModel.location) &&
        Objects.equals(this.languages, userViewModel.languages) &&
        Objects.equals(this.skills, userViewModel.skills) &&
        Objects.equals(this.rating, userViewModel.rating) &&
        Objects.equals(this.ratingCount, userViewModel.ratingCount) &&
        Objects.equals(this.accountStatus, userViewModel.accountStatus);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal objects share a hash; since every
    // field is mutable, changing one after the object is put in a HashSet or used as a HashMap key
    // loses it there.
    return Objects.hash(id, firstname, surname, location, languages, skills, rating, ratingCount, accountStatus);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserViewModel {\n");
    
    // Each value goes through toIndentedString, so a nested object's own multi-line toString keeps
    // its later lines indented under this key.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    languages: ").append(toIndentedString(languages)).append("\n");
    sb.append("    skills: ").append(toIndentedString(skills)).append("\n");
    sb.append("    rating: ").append(toIndentedString(rating)).append("\n");
    sb.append("    ratingCount: ").append(toIndentedString(ratingCount)).append("\n");
    sb.append("    accountStatus: ").append(toIndentedString(accountStatus)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break, e.g. "a\nb" becomes "a\n    b"; the first line gets
    // none because the caller already placed it after the key.
    return o.toString().replace("\n", "\n    ");
  }

}
