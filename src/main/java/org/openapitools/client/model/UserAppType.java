/*
 * Declares an enum with no constants, together with the same string-based Gson adapter the other
 * enums use.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets UserAppType
 */
@JsonAdapter(UserAppType.Adapter.class)
public enum UserAppType {
  
  ;

  private String value;

  /**
   * Never runs, since there are no constants to construct.
   */
  UserAppType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static UserAppType fromValue(String value) {
    for (UserAppType b : UserAppType.values()) {
      // values() is empty, so the loop body never runs and every input, e.g. "Web", reaches the
      // exception; Adapter.read therefore fails on any JSON string.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserAppType> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserAppType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserAppType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return UserAppType.fromValue(value);
    }
  }
}
