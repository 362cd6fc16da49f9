/*
 * Holds a manufacturer's numeric id and name as a Gson-mapped model. The fields are set through
 * chaining methods or setters. Value equality, hashing and printing all use both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * A product manufacturer.
 */
public class Manufacturer {
  public static final String SERIALIZED_NAME_ID = "id";
  /**
   * The id is a boxed Long, so an id missing from the JSON stays null rather than becoming 0.
   */
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Returns this for chaining, e.g. new Manufacturer().id(7L).name(n).
   */
  public Manufacturer id(Long id) {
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

  public Manufacturer name(String name) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Manufacturer manufacturer = (Manufacturer) o;
    // Objects.equals compares Long values rather than references, so two separately boxed 7L ids
    // match.
    return Objects.equals(this.id, manufacturer.id) &&
        Objects.equals(this.name, manufacturer.name);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals; a null id or name adds zero to the hash.
    return Objects.hash(id, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Manufacturer {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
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
    // Indents continuation lines by four spaces; a name with no newline prints unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
