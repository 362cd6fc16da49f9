/*
 * Lists the three symbol types and their JSON strings. The annotated Adapter has Gson write
 * getValue() and parse strings back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionSymbolType.Adapter.class)
public enum SessionSymbolType {
  
  ARROW("Arrow"),
  
  WARNING("Warning"),
  
  ENUMERATION("Enumeration");

  private String value;

  SessionSymbolType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // toString returns the wire string, so string concatenation shows "Arrow" rather than the
    // constant name ARROW.
    return String.valueOf(value);
  }

  /**
   * Accepts an exact match only. "Warning" gives WARNING, while "warning" or null throws
   * IllegalArgumentException.
   */
  public static SessionSymbolType fromValue(String input) {
    for (SessionSymbolType item : SessionSymbolType.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionSymbolType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionSymbolType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionSymbolType read(final JsonReader jsonReader) throws IOException {
      // Any string besides "Arrow", "Warning" and "Enumeration" makes fromValue throw, and the
      // read fails.
      String value =  jsonReader.nextString();
      return SessionSymbolType.fromValue(value);
    }
  }
}
