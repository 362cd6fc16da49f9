/*
 * Holds one entry of a token campaign's skills list as a Gson-mapped bean with three nullable
 * fields bound to the JSON keys id, skill and keyword. Each field has a chaining fluent method, a
 * getter and a setter over the same value, and none of them checks its input. equals and hashCode
 * use all three fields together, and toString nests the Skill value's text through
 * toIndentedString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * TokenCampaignSkills
 */
public class TokenCampaignSkills {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_SKILL = "skill";
  @SerializedName(SERIALIZED_NAME_SKILL)
  private Skill skill;

  public static final String SERIALIZED_NAME_KEYWORD = "keyword";
  @SerializedName(SERIALIZED_NAME_KEYWORD)
  private String keyword;


  public TokenCampaignSkills id(Integer id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Integer getId() {
    return id;
  }


  public void setId(Integer id) {
    this.id = id;
  }


  public TokenCampaignSkills skill(Skill skill) {
    
    this.skill = skill;
    return this;
  }

   /**
   * Get skill
   * @return skill
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Skill getSkill() {
    return skill;
  }


  public void setSkill(Skill skill) {
    this.skill = skill;
  }


  public TokenCampaignSkills keyword(String keyword) {
    
    this.keyword = keyword;
    return this;
  }

   /**
   * Get keyword
   * @return keyword
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public String getKeyword() {
    return keyword;
  }


  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Matches only when the other object's class is exactly TokenCampaignSkills and id, skill and
    // keyword all match under Objects.equals, with nulls counting as equal. TokenCampaign.equals
    // relies on this when it compares skills lists element by element.
    TokenCampaignSkills tokenCampaignSkills = (TokenCampaignSkills) o;
    return Objects.equals(this.id, tokenCampaignSkills.id) &&
        Objects.equals(this.skill, tokenCampaignSkills.skill) &&
        Objects.equals(this.keyword, tokenCampaignSkills.keyword);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields as equals, so equal entries share a hash and can be found in
    // hash-based collections.
    return Objects.hash(id, skill, keyword);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TokenCampaignSkills {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    skill: ").append(toIndentedString(skill)).append("\n");
    sb.append("    keyword: ").append(toIndentedString(keyword)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by 4 spaces, so a multi-line Skill text nests under the skill
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
