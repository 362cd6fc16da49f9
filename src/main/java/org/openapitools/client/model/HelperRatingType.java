/*
 * Gives Gson a string-based mapping for HelperRatingType through the Adapter named in
 * @JsonAdapter. Writing emits each constant's stored value, and reading looks a string up with
 * fromValue, so the JSON carries these values and never the Java constant names.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets HelperRatingType
 */
@JsonAdapter(HelperRatingType.Adapter.class)
public enum HelperRatingType {
  
  ;

  private String value;

  HelperRatingType(String value) {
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
   * Tries each constant's stored value in declaration order with equals, so the first exact,
   * case-sensitive match wins. An unknown string or null throws IllegalArgumentException, and that
   * exception stops the Gson read.
   */
  public static HelperRatingType fromValue(String value) {
    for (HelperRatingType b : HelperRatingType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<HelperRatingType> {
    @Override
    public void write(final JsonWriter jsonWriter, final HelperRatingType enumeration) throws IOException {
      // The written text is getValue(), the string that fromValue matches on.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public HelperRatingType read(final JsonReader jsonReader) throws IOException {
      // nextString accepts a string or number token only, so a JSON null fails here before any
      // lookup.
      String value = jsonReader.nextString();
      return HelperRatingType.fromValue(value);
    }
  }
}
