package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SessionInteractionType
 */
@JsonAdapter(SessionInteractionType.Adapter.class)
public enum SessionInteractionType {
  DRAWLINE("DrawLine"),

  SYMBOL("Symbol");

  private String value;

  SessionInteractionType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionInteractionType fromValue(String value) {
    for (SessionInteractionType b : SessionInteractionType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionInteractionType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionInteractionType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionInteractionType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return SessionInteractionType.fromValue(value);
    }
  }
}
