/*
 * Maps each constant to the string used for it in JSON. The @JsonAdapter annotation makes Gson
 * write and read that string rather than the constant's name, and reading goes through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets LocationType
 */
@JsonAdapter(LocationType.Adapter.class)
public enum LocationType {
  
  ;

  private String value;

  LocationType(String value) {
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
   * Scans the constants in declaration order and returns the first whose value equals the input
   * exactly, case included; a null or unmatched input throws IllegalArgumentException.
   */
  public static LocationType fromValue(String value) {
    for (LocationType b : LocationType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<LocationType> {
    @Override
    public void write(final JsonWriter jsonWriter, final LocationType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public LocationType read(final JsonReader jsonReader) throws IOException {
      // Takes the token as a string and hands it to fromValue, so an unknown value fails the whole
      // parse with IllegalArgumentException.
      String value = jsonReader.nextString();
      return LocationType.fromValue(value);
    }
  }
}
