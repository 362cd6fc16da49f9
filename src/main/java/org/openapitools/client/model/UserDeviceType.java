/*
 * Names the device platforms the client knows, currently only Android, and binds each to its JSON
 * string. Gson uses the nested Adapter from @JsonAdapter: write emits getValue and read maps the
 * string back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The platform of a user's device.
 */
@JsonAdapter(UserDeviceType.Adapter.class)
public enum UserDeviceType {
  
  ANDROID("Android");

  /**
   * JSON string for the constant, set once by the constructor.
   */
  private String value;

  UserDeviceType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static UserDeviceType fromValue(String value) {
    for (UserDeviceType b : UserDeviceType.values()) {
      if (b.value.equals(value)) {
        // Exact, case-sensitive comparison: only "Android" succeeds, and any other input reaches
        // IllegalArgumentException.
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserDeviceType> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserDeviceType enumeration) throws IOException {
      // Writes "Android", not the constant name ANDROID.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserDeviceType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return UserDeviceType.fromValue(value);
    }
  }
}
