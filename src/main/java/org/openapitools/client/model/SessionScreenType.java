package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson writes and reads this enum as "Seeker", "Helper" or "Snapshot". toString returns the same
 * string, so logs show the wire form.
 */
@JsonAdapter(SessionScreenType.Adapter.class)
public enum SessionScreenType {
  
  SEEKER("Seeker"),
  
  HELPER("Helper"),
  
  SNAPSHOT("Snapshot");

  private String value;

  SessionScreenType(String value) {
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
   * The lookup is exact and case-sensitive; any other text, including null, throws
   * IllegalArgumentException.
   */
  public static SessionScreenType fromValue(String input) {
    for (SessionScreenType item : SessionScreenType.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionScreenType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionScreenType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionScreenType read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return SessionScreenType.fromValue(value);
    }
  }
}
