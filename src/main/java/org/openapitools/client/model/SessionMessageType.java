/*
 * Enumerates the seven kinds of session message, each bound to its JSON string. Gson uses the
 * nested Adapter for both directions: write emits getValue(), and read turns the incoming string
 * back into a constant with fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SessionMessageType
 */
@JsonAdapter(SessionMessageType.Adapter.class)
public enum SessionMessageType {
  NEGOTIATION("Negotiation"),

  SETUP("Setup"),

  MUTE("Mute"),

  SHOWEMOJI("ShowEmoji"),

  INTERACTION("Interaction"),

  SNAPSHOT("Snapshot"),

  CHAT("Chat");

  private String value;

  SessionMessageType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionMessageType fromValue(String value) {
    for (SessionMessageType b : SessionMessageType.values()) {
      // Exact, case-sensitive comparison: "ShowEmoji" returns SHOWEMOJI, while "SHOWEMOJI" or
      // "showEmoji" match nothing and lead to the exception.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionMessageType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionMessageType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionMessageType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      // Any string outside the seven values makes fromValue throw IllegalArgumentException out of
      // read.
      return SessionMessageType.fromValue(value);
    }
  }
}
