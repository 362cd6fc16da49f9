/*
 * Maps JSON strings to enum constants and back for Gson. The @JsonAdapter annotation makes Gson
 * use the nested Adapter, so the stored string value is written and read instead of the constant's
 * name. Reading passes through fromValue and writing through getValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets ChangeAllowedType
 */
@JsonAdapter(ChangeAllowedType.Adapter.class)
public enum ChangeAllowedType {
  
  ;

  private String value;

  ChangeAllowedType(String value) {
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
   * Scans values() in order and compares the stored strings with equals, so matching is exact and
   * case-sensitive. Any string that no constant carries, null included, ends in
   * IllegalArgumentException.
   */
  public static ChangeAllowedType fromValue(String value) {
    for (ChangeAllowedType b : ChangeAllowedType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ChangeAllowedType> {
    @Override
    public void write(final JsonWriter jsonWriter, final ChangeAllowedType enumeration) throws IOException {
      // Writes the stored string, not name(), so the JSON holds the value that fromValue expects.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ChangeAllowedType read(final JsonReader jsonReader) throws IOException {
      // nextString takes a JSON string or number token; a JSON null or any other token makes Gson
      // throw before fromValue runs.
      String value = jsonReader.nextString();
      return ChangeAllowedType.fromValue(value);
    }
  }
}
