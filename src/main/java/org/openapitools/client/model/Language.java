/*
 * Holds a language's code and name as a Gson-mapped model whose JSON keys come from the
 * SERIALIZED_NAME constants. Fields are filled either through chaining methods that return this or
 * through plain setters. equals, hashCode and toString all read the same two fields, so equal
 * objects also hash and print alike.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * A language a user speaks.
 */
public class Language {
  /**
   * Gson reads and writes the field under this key, so renaming the Java field leaves the JSON
   * unchanged.
   */
  public static final String SERIALIZED_NAME_CODE = "code";
  @SerializedName(SERIALIZED_NAME_CODE)
  private String code;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Returns this so that calls chain, e.g. new Language().code(c).name(n) sets both fields in one
   * expression.
   */
  public Language code(String code) {
    this.code = code;
    return this;
  }

   /**
   * Get code
   * @return code
  **/
  @ApiModelProperty(value = "")

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public Language name(String name) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a subclass instance is never equal to a plain Language, even when
    // both fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Language language = (Language) o;
    return Objects.equals(this.code, language.code) &&
        Objects.equals(this.name, language.name);
  }

  @Override
  public int hashCode() {
    // Null fields hash as zero, so two instances with both fields unset hash alike and are also
    // equal.
    return Objects.hash(code, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Language {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
    // Indents later lines of a multi-line value, e.g. "a\nb" becomes "a\n    b", so they line up
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
