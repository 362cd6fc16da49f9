/*
 * Defines the three kinds of line event, each paired with the exact string used for it in JSON.
 * The nested Adapter, bound by the JsonAdapter annotation, makes Gson write a constant as that
 * string and read it back through fromValue, so the wire form comes from value and not from the
 * constant name.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SessionDrawLineType
 */
@JsonAdapter(SessionDrawLineType.Adapter.class)
public enum SessionDrawLineType {
  START("Start"),

  ADVANCE("Advance"),

  END("End");

  private String value;

  SessionDrawLineType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionDrawLineType fromValue(String value) {
    for (SessionDrawLineType b : SessionDrawLineType.values()) {
      // Exact, case-sensitive match: "Start" gives START, while "start" or null matches nothing
      // and falls through to the exception.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionDrawLineType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionDrawLineType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionDrawLineType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return SessionDrawLineType.fromValue(value);
    }
  }
}
