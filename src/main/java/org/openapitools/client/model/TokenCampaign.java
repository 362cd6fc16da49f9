/*
 * Holds one token campaign as a mutable bean that Gson fills from JSON and writes back to JSON.
 * Each private field is bound to the JSON key held in its SERIALIZED_NAME_ constant. Every field
 * has a fluent method that assigns the value and returns this, plus a getter and a void setter
 * over the same field. None of these methods checks a value, so any field may be null. The skills
 * list starts null and is created on demand by addSkillsItem. equals, hashCode and toString each
 * walk all 23 fields, and toString uses toIndentedString so nested values print indented under
 * their labels.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

/**
 * TokenCampaign
 */
public class TokenCampaign {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  /**
   * Gson matches keys case-sensitively, so only the exact text customerID fills this field. A key
   * spelled customerId would be ignored on reading.
   */
  public static final String SERIALIZED_NAME_CUSTOMER_I_D = "customerID";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_I_D)
  private Long customerID;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_CODE = "code";
  @SerializedName(SERIALIZED_NAME_CODE)
  private String code;

  public static final String SERIALIZED_NAME_COST_CENTRE = "costCentre";
  @SerializedName(SERIALIZED_NAME_COST_CENTRE)
  private String costCentre;

  /**
   * validFrom and validUntil are stored independently. Nothing here checks that one comes before
   * the other or that either is set.
   */
  public static final String SERIALIZED_NAME_VALID_FROM = "validFrom";
  @SerializedName(SERIALIZED_NAME_VALID_FROM)
  private OffsetDateTime validFrom;

  public static final String SERIALIZED_NAME_VALID_UNTIL = "validUntil";
  @SerializedName(SERIALIZED_NAME_VALID_UNTIL)
  private OffsetDateTime validUntil;

  /**
   * validForTime, helptypes and locationScope are plain boxed Integers with no range or unit
   * check. Any value read from JSON is stored unchanged, including null when the key is absent.
   */
  public static final String SERIALIZED_NAME_VALID_FOR_TIME = "validForTime";
  @SerializedName(SERIALIZED_NAME_VALID_FOR_TIME)
  private Integer validForTime;

  public static final String SERIALIZED_NAME_HELPTYPES = "helptypes";
  @SerializedName(SERIALIZED_NAME_HELPTYPES)
  private Integer helptypes;

  public static final String SERIALIZED_NAME_LOC_TYPE = "locType";
  @SerializedName(SERIALIZED_NAME_LOC_TYPE)
  private LocationType locType;

  public static final String SERIALIZED_NAME_LOCATION_NAME = "locationName";
  @SerializedName(SERIALIZED_NAME_LOCATION_NAME)
  private String locationName;

  public static final String SERIALIZED_NAME_LOCATION_SCOPE = "locationScope";
  @SerializedName(SERIALIZED_NAME_LOCATION_SCOPE)
  private Integer locationScope;

  public static final String SERIALIZED_NAME_RATING_TYPE = "ratingType";
  @SerializedName(SERIALIZED_NAME_RATING_TYPE)
  private HelperRatingType ratingType;

  /**
   * helperRating, seconds, value and budget are boxed Doubles stored exactly as given. Zero,
   * negative and null values are all accepted.
   */
  public static final String SERIALIZED_NAME_HELPER_RATING = "helperRating";
  @SerializedName(SERIALIZED_NAME_HELPER_RATING)
  private Double helperRating;

  public static final String SERIALIZED_NAME_SECONDS = "seconds";
  @SerializedName(SERIALIZED_NAME_SECONDS)
  private Double seconds;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private Double value;

  /**
   * maxCopies and budgetPeriod are boxed Integers, and no relation to budget or any other field is
   * enforced by this class.
   */
  public static final String SERIALIZED_NAME_MAX_COPIES = "maxCopies";
  @SerializedName(SERIALIZED_NAME_MAX_COPIES)
  private Integer maxCopies;

  public static final String SERIALIZED_NAME_BUDGET = "budget";
  @SerializedName(SERIALIZED_NAME_BUDGET)
  private Double budget;

  public static final String SERIALIZED_NAME_BUDGET_PERIOD = "budgetPeriod";
  @SerializedName(SERIALIZED_NAME_BUDGET_PERIOD)
  private Integer budgetPeriod;

  public static final String SERIALIZED_NAME_DATE_CHANGED = "dateChanged";
  @SerializedName(SERIALIZED_NAME_DATE_CHANGED)
  private OffsetDateTime dateChanged;

  /**
   * Gson reads and writes this field through TokenCampaignStatus.Adapter, so the JSON carries text
   * such as Active rather than the constant name. A status string that matches no constant makes
   * deserialization of the whole campaign fail with IllegalArgumentException.
   */
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private TokenCampaignStatus status;

  /**
   * Starts as null rather than an empty list. A campaign built in code, or read from JSON without
   * a skills key, therefore reports null from getSkills until skills, setSkills or addSkillsItem
   * sets it.
   */
  public static final String SERIALIZED_NAME_SKILLS = "skills";
  @SerializedName(SERIALIZED_NAME_SKILLS)
  private List<TokenCampaignSkills> skills = null;

  public static final String SERIALIZED_NAME_EXTERNAL_LINK = "externalLink";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_LINK)
  private String externalLink;


  /**
   * Assigns the field and returns this, so calls chain, e.g. new TokenCampaign().id(7L).name("x")
   * sets two fields in one expression. The fluent method of every other field follows the same
   * pattern, while the matching setter returns nothing.
   */
  public TokenCampaign id(Long id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Long getId() {
    return id;
  }


  public void setId(Long id) {
    this.id = id;
  }


  public TokenCampaign customerID(Long customerID) {
    
    this.customerID = customerID;
    return this;
  }

   /**
   * Get customerID
   * @return customerID
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Long getCustomerID() {
    return customerID;
  }


  public void setCustomerID(Long customerID) {
    this.customerID = customerID;
  }


  public TokenCampaign name(String name) {
    
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public TokenCampaign code(String code) {
    
    this.code = code;
    return this;
  }

   /**
   * Get code
   * @return code
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getCode() {
    return code;
  }


  public void setCode(String code) {
    this.code = code;
  }


  public TokenCampaign costCentre(String costCentre) {
    
    this.costCentre = costCentre;
    return this;
  }

   /**
   * Get costCentre
   * @return costCentre
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getCostCentre() {
    return costCentre;
  }


  public void setCostCentre(String costCentre) {
    this.costCentre = costCentre;
  }


  public TokenCampaign validFrom(OffsetDateTime validFrom) {
    
    this.validFrom = validFrom;
    return this;
  }

   /**
   * Get validFrom
   * @return validFrom
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public OffsetDateTime getValidFrom() {
    return validFrom;
  }


  public void setValidFrom(OffsetDateTime validFrom) {
    this.validFrom = validFrom;
  }


  public TokenCampaign validUntil(OffsetDateTime validUntil) {
    
    this.validUntil = validUntil;
    return this;
  }

   /**
   * Get validUntil
   * @return validUntil
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public OffsetDateTime getValidUntil() {
    return validUntil;
  }


  public void setValidUntil(OffsetDateTime validUntil) {
    this.validUntil = validUntil;
  }


  public TokenCampaign validForTime(Integer validForTime) {
    
    this.validForTime = validForTime;
    return this;
  }

   /**
   * Get validForTime
   * @return validForTime
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getValidForTime() {
    return validForTime;
  }


  public void setValidForTime(Integer validForTime) {
    this.validForTime = validForTime;
  }


  public TokenCampaign helptypes(Integer helptypes) {
    
    this.helptypes = helptypes;
    return this;
  }

   /**
   * Get helptypes
   * @return helptypes
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getHelptypes() {
    return helptypes;
  }


  public void setHelptypes(Integer helptypes) {
    this.helptypes = helptypes;
  }


  public TokenCampaign locType(LocationType locType) {
    
    this.locType = locType;
    return this;
  }

   /**
   * Get locType
   * @return locType
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public LocationType getLocType() {
    return locType;
  }


  public void setLocType(LocationType locType) {
    this.locType = locType;
  }


  public TokenCampaign locationName(String locationName) {
    
    this.locationName = locationName;
    return this;
  }

   /**
   * Get locationName
   * @return locationName
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getLocationName() {
    return locationName;
  }


  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }


  public TokenCampaign locationScope(Integer locationScope) {
    
    this.locationScope = locationScope;
    return this;
  }

   /**
   * Get locationScope
   * @return locationScope
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getLocationScope() {
    return locationScope;
  }


  public void setLocationScope(Integer locationScope) {
    this.locationScope = locationScope;
  }


  public TokenCampaign ratingType(HelperRatingType ratingType) {
    
    this.ratingType = ratingType;
    return this;
  }

   /**
   * Get ratingType
   * @return ratingType
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public HelperRatingType getRatingType() {
    return ratingType;
  }


  public void setRatingType(HelperRatingType ratingType) {
    this.ratingType = ratingType;
  }


  public TokenCampaign helperRating(Double helperRating) {
    
    this.helperRating = helperRating;
    return this;
  }

   /**
   * Get helperRating
   * @return helperRating
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Double getHelperRating() {
    return helperRating;
  }


  public void setHelperRating(Double helperRating) {
    this.helperRating = helperRating;
  }


  public TokenCampaign seconds(Double seconds) {
    
    this.seconds = seconds;
    return this;
  }

   /**
   * Get seconds
   * @return seconds
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Double getSeconds() {
    return seconds;
  }


  public void setSeconds(Double seconds) {
    this.seconds = seconds;
  }


  public TokenCampaign value(Double value) {
    
    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Double getValue() {
    return value;
  }


  public void setValue(Double value) {
    this.value = value;
  }


  public TokenCampaign maxCopies(Integer maxCopies) {
    
    this.maxCopies = maxCopies;
    return this;
  }

   /**
   * Get maxCopies
   * @return maxCopies
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getMaxCopies() {
    return maxCopies;
  }


  public void setMaxCopies(Integer maxCopies) {
    this.maxCopies = maxCopies;
  }


  public TokenCampaign budget(Double budget) {
    
    this.budget = budget;
    return this;
  }

   /**
   * Get budget
   * @return budget
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Double getBudget() {
    return budget;
  }


  public void setBudget(Double budget) {
    this.budget = budget;
  }


  public TokenCampaign budgetPeriod(Integer budgetPeriod) {
    
    this.budgetPeriod = budgetPeriod;
    return this;
  }

   /**
   * Get budgetPeriod
   * @return budgetPeriod
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getBudgetPeriod() {
    return budgetPeriod;
  }


  public void setBudgetPeriod(Integer budgetPeriod) {
    this.budgetPeriod = budgetPeriod;
  }


  public TokenCampaign dateChanged(OffsetDateTime dateChanged) {
    
    this.dateChanged = dateChanged;
    return this;
  }

   /**
   * Get dateChanged
   * @return dateChanged
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public OffsetDateTime getDateChanged() {
    return dateChanged;
  }


  public void setDateChanged(OffsetDateTime dateChanged) {
    this.dateChanged = dateChanged;
  }


  public TokenCampaign status(TokenCampaignStatus status) {
    
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public TokenCampaignStatus getStatus() {
    return status;
  }


  public void setStatus(TokenCampaignStatus status) {
    this.status = status;
  }


  /**
   * Stores the caller's list reference itself, not a copy, so later changes to that list show
   * through this campaign. A later addSkillsItem adds into the caller's list, and throws
   * UnsupportedOperationException if that list is unmodifiable.
   */
  public TokenCampaign skills(List<TokenCampaignSkills> skills) {
    
    this.skills = skills;
    return this;
  }

  public TokenCampaign addSkillsItem(TokenCampaignSkills skillsItem) {
    // Creates the list lazily on the first add, so two calls on a fresh campaign leave an
    // ArrayList of size 2. A null skillsItem is still appended, since ArrayList accepts null.
    if (this.skills == null) {
      this.skills = new ArrayList<TokenCampaignSkills>();
    }
    this.skills.add(skillsItem);
    return this;
  }

   /**
   * Get skills
   * @return skills
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public List<TokenCampaignSkills> getSkills() {
    // Returns the live list rather than a copy, so callers can change the campaign's skills
    // through it.
    return skills;
  }


  public void setSkills(List<TokenCampaignSkills> skills) {
    this.skills = skills;
  }


  public TokenCampaign externalLink(String externalLink) {
    
    this.externalLink = externalLink;
    return this;
  }

   /**
   * Get externalLink
   * @return externalLink
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getExternalLink() {
    return externalLink;
  }


  public void setExternalLink(String externalLink) {
    this.externalLink = externalLink;
  }


  /**
   * An object is equal only when its runtime class is exactly TokenCampaign, so a subclass
   * instance never compares equal. Past that check, every one of the 23 fields must match under
   * Objects.equals, where two nulls count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TokenCampaign tokenCampaign = (TokenCampaign) o;
    // Doubles compare with Double.equals, so NaN matches NaN but 0.0 and -0.0 differ.
    // OffsetDateTime fields also need the same offset, so the same instant in two zones is
    // unequal. skills compares element by element in order, and a null list differs from an empty
    // one.
    return Objects.equals(this.id, tokenCampaign.id) &&
        Objects.equals(this.customerID, tokenCampaign.customerID) &&
        Objects.equals(this.name, tokenCampaign.name) &&
        Objects.equals(this.code, tokenCampaign.code) &&
        Objects.equals(this.costCentre, tokenCampaign.costCentre) &&
        Objects.equals(this.validFrom, tokenCampaign.validFrom) &&
        Objects.equals(this.validUntil, tokenCampaign.validUntil) &&
        Objects.equals(this.validForTime, tokenCampaign.validForTime) &&
        Objects.equals(this.helptypes, tokenCampaign.helptypes) &&
        Objects.equals(this.locType, tokenCampaign.locType) &&
        Objects.equals(this.locationName, tokenCampaign.locationName) &&
        Objects.equals(this.locationScope, tokenCampaign.locationScope) &&
        Objects.equals(this.ratingType, tokenCampaign.ratingType) &&
        Objects.equals(this.helperRating, tokenCampaign.helperRating) &&
        Objects.equals(this.seconds, tokenCampaign.seconds) &&
        Objects.equals(this.value, tokenCampaign.value) &&
        Objects.equals(this.maxCopies, tokenCampaign.maxCopies) &&
        Objects.equals(this.budget, tokenCampaign.budget) &&
        Objects.equals(this.budgetPeriod, tokenCampaign.budgetPeriod) &&
        Objects.equals(this.dateChanged, tokenCampaign.dateChanged) &&
        Objects.equals(this.status, tokenCampaign.status) &&
        Objects.equals(this.skills, tokenCampaign.skills) &&
        Objects.equals(this.externalLink, tokenCampaign.externalLink);
  }

  /**
   * Hashes the same fields that equals compares, so equal campaigns hash alike. Every field is
   * mutable, so changing one after the campaign is stored as a HashMap key or HashSet element
   * changes its hash and the collection can no longer find it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, customerID, name, code, costCentre, validFrom, validUntil, validForTime, helptypes, locType, locationName, locationScope, ratingType, helperRating, seconds, value, maxCopies, budget, budgetPeriod, dateChanged, status, skills, externalLink);
  }


  /**
   * Builds one labelled line per field inside a class TokenCampaign { } block, with null fields
   * printed as the text null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TokenCampaign {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    customerID: ").append(toIndentedString(customerID)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    costCentre: ").append(toIndentedString(costCentre)).append("\n");
    sb.append("    validFrom: ").append(toIndentedString(validFrom)).append("\n");
    sb.append("    validUntil: ").append(toIndentedString(validUntil)).append("\n");
    sb.append("    validForTime: ").append(toIndentedString(validForTime)).append("\n");
    sb.append("    helptypes: ").append(toIndentedString(helptypes)).append("\n");
    sb.append("    locType: ").append(toIndentedString(locType)).append("\n");
    sb.append("    locationName: ").append(toIndentedString(locationName)).append("\n");
    sb.append("    locationScope: ").append(toIndentedString(locationScope)).append("\n");
    sb.append("    ratingType: ").append(toIndentedString(ratingType)).append("\n");
    sb.append("    helperRating: ").append(toIndentedString(helperRating)).append("\n");
    sb.append("    seconds: ").append(toIndentedString(seconds)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    maxCopies: ").append(toIndentedString(maxCopies)).append("\n");
    sb.append("    budget: ").append(toIndentedString(budget)).append("\n");
    sb.append("    budgetPeriod: ").append(toIndentedString(budgetPeriod)).append("\n");
    sb.append("    dateChanged: ").append(toIndentedString(dateChanged)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    // The list prints as [a, b]. Each element's multi-line text has its inner lines shifted by
    // toIndentedString so it nests under the skills label.
    sb.append("    skills: ").append(toIndentedString(skills)).append("\n");
    sb.append("    externalLink: ").append(toIndentedString(externalLink)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null is spelled out here, since calling toString on null would throw NullPointerException.
    if (o == null) {
      return "null";
    }
    // Each newline becomes a newline plus 4 spaces, so only continuation lines gain indent. For
    // example, a nested three-line text class X {, then a: 1 at 4 spaces, then } comes back with
    // the middle line at 8 spaces and the closing brace at 4, lined up under the outer label.
    return o.toString().replace("\n", "\n    ");
  }

}
