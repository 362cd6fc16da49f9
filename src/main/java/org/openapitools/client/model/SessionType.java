/*
 * Names the three session types with their JSON strings. Gson uses the annotated Adapter to write
 * getValue() and to map read strings back with fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionType.Adapter.class)
public enum SessionType {
  
  CAMERA("Camera"),
  
  AR("AR"),
  
  /**
   * The wire string "ScreenShare" is mixed case while "AR" is all capitals, and fromValue matches
   * each only in exactly that form.
   */
  SCREENSHARE("ScreenShare");

  private String value;

  SessionType(String value) {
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
   * "Camera" returns CAMERA, while "camera", "Ar" or null finds no match and throws
   * IllegalArgumentException.
   */
  public static SessionType fromValue(String input) {
    for (SessionType item : SessionType.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionType read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return SessionType.fromValue(value);
    }
  }
}
