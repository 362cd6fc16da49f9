/*
 * Lists the five emoji kinds, each tied to the string used for it in JSON. Gson goes through the
 * nested Adapter in both directions: write emits getValue(), and read looks the string up with
 * fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SessionEmojiType
 */
@JsonAdapter(SessionEmojiType.Adapter.class)
public enum SessionEmojiType {
  SMILE("Smile"),

  WINK("Wink"),

  SURPRISE("Surprise"),

  SAD("Sad"),

  ANGRY("Angry");

  private String value;

  SessionEmojiType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionEmojiType fromValue(String value) {
    for (SessionEmojiType b : SessionEmojiType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // Reached when no constant's value equals the input, including null and any difference in
    // letter case.
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionEmojiType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionEmojiType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionEmojiType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      // An unknown string from JSON makes fromValue throw IllegalArgumentException, which
      // propagates out of read instead of producing null.
      return SessionEmojiType.fromValue(value);
    }
  }
}
