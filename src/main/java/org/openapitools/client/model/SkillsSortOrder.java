/*
 * Lists the sort orders for skill listings, each paired with the exact text used for it in JSON.
 * The adapter attached by @JsonAdapter writes a constant as that text and reads text back through
 * fromValue. Changing a value string therefore changes what is sent and accepted, while renaming a
 * constant does not.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SkillsSortOrder
 */
@JsonAdapter(SkillsSortOrder.Adapter.class)
public enum SkillsSortOrder {
  
  IGNORE("Ignore"),
  
  ID("ID"),
  
  IDDESC("IDDEsc"),
  
  NAME("Name"),
  
  NAMEDESC("NameDesc"),
  
  TYPE("Type"),
  
  TYPEDESC("TypeDesc");

  private String value;

  SkillsSortOrder(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Exact, case-sensitive lookup of the stored text. "IDDEsc" returns IDDESC, while "IDDesc" or
   * null throws IllegalArgumentException.
   */
  public static SkillsSortOrder fromValue(String value) {
    for (SkillsSortOrder b : SkillsSortOrder.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SkillsSortOrder> {
    @Override
    public void write(final JsonWriter jsonWriter, final SkillsSortOrder enumeration) throws IOException {
      // Writes getValue, so IDDESC goes out as "IDDEsc" and never as the constant name.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SkillsSortOrder read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return SkillsSortOrder.fromValue(value);
    }
  }
}
