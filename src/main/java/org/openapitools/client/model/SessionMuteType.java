/*
 * Names the three streams a mute change can target, each tied to its JSON string. The nested
 * Adapter makes Gson write getValue() and read the string back through fromValue, so the wire form
 * comes from value, not from the constant name.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Which stream to mute / unmute.
 */
@JsonAdapter(SessionMuteType.Adapter.class)
public enum SessionMuteType {
  VIDEO("Video"),

  MIC("Mic"),

  AUDIO("Audio");

  private String value;

  SessionMuteType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionMuteType fromValue(String value) {
    // Linear scan with exact matching: "Mic" returns MIC, while "mic" or null finds nothing and
    // falls through to the exception.
    for (SessionMuteType b : SessionMuteType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionMuteType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionMuteType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionMuteType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return SessionMuteType.fromValue(value);
    }
  }
}
