/*
 * Converts HelpType values for Gson through the nested Adapter named in @JsonAdapter. A constant
 * is written as its stored string, and a string read from JSON is matched back to a constant by
 * fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets HelpType
 */
@JsonAdapter(HelpType.Adapter.class)
public enum HelpType {
  
  ;

  private String value;

  HelpType(String value) {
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
   * Linear, case-sensitive scan over values(); an unmatched string, including null, raises
   * IllegalArgumentException rather than returning null.
   */
  public static HelpType fromValue(String value) {
    for (HelpType b : HelpType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<HelpType> {
    @Override
    public void write(final JsonWriter jsonWriter, final HelpType enumeration) throws IOException {
      // Emits getValue(), the same string fromValue compares against, so reading what was written
      // gives back the same constant.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public HelpType read(final JsonReader jsonReader) throws IOException {
      // A JSON null or any token other than a string or number makes nextString throw, so
      // fromValue only sees text.
      String value = jsonReader.nextString();
      return HelpType.fromValue(value);
    }
  }
}
