/*
 * Lists the kinds a skill can have, each paired with the exact text that represents it in JSON.
 * The nested adapter, attached through @JsonAdapter, writes a constant as that text and reads text
 * back through fromValue. The Java constant names therefore stay off the wire, and toString also
 * returns the text.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SkillsType
 */
@JsonAdapter(SkillsType.Adapter.class)
public enum SkillsType {
  
  IGNORE("Ignore"),
  
  TAG("Tag"),
  
  PRODUCT("Product"),
  
  CATEGORY("Category"),
  
  MANUFACTURER("Manufacturer"),
  
  ISSUE("Issue"),
  
  CERTIFICATE("Certificate");

  private String value;

  SkillsType(String value) {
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
   * Searches the constants with case-sensitive equals. "Manufacturer" returns MANUFACTURER, while
   * "manufacturer" or null matches nothing and throws IllegalArgumentException.
   */
  public static SkillsType fromValue(String value) {
    for (SkillsType b : SkillsType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SkillsType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SkillsType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SkillsType read(final JsonReader jsonReader) throws IOException {
      // Reads the token as a string and hands it to fromValue, so any unknown text stops the
      // surrounding read with that method's exception.
      String value =  jsonReader.nextString();
      return SkillsType.fromValue(value);
    }
  }
}
