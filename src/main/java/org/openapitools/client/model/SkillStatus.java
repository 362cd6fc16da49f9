/*
 * Lists the states a skill can be in, each paired with the exact text that represents it in JSON.
 * The @JsonAdapter annotation attaches the nested adapter, which writes a constant as that text
 * and reads text back through fromValue. The Java constant names therefore never appear on the
 * wire, and toString also yields the text.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SkillStatus
 */
@JsonAdapter(SkillStatus.Adapter.class)
public enum SkillStatus {
  
  IGNORE("Ignore"),
  
  NEWFROMUSER("NewFromUser"),
  
  FROMUSER("FromUser"),
  
  FROMADMIN("FromAdmin"),
  
  BLOCKED("Blocked"),
  
  DELETED("Deleted");

  private String value;

  SkillStatus(String value) {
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
   * Searches the constants in order using case-sensitive equals. "FromAdmin" returns FROMADMIN,
   * while "fromadmin" or null matches nothing and throws IllegalArgumentException.
   */
  public static SkillStatus fromValue(String value) {
    for (SkillStatus b : SkillStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SkillStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final SkillStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SkillStatus read(final JsonReader jsonReader) throws IOException {
      // nextString also returns a numeric token as its text. That text then fails in fromValue,
      // because every stored value is a word.
      String value =  jsonReader.nextString();
      return SkillStatus.fromValue(value);
    }
  }
}
