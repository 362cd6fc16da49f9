/*
 * Enumerates the six session states with their JSON strings. The annotated Adapter makes Gson
 * write getValue() and parse incoming strings through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionStatus.Adapter.class)
public enum SessionStatus {
  
  INITIAL("Initial"),
  
  /**
   * The constant names drop the inner capitals, but the wire strings keep them: INNEGOTIATION is
   * written and read as "InNegotiation".
   */
  INNEGOTIATION("InNegotiation"),
  
  INPROGRESS("InProgress"),
  
  PAUSED("Paused"),
  
  INTERRUPTED("Interrupted"),
  
  ENDED("Ended");

  private String value;

  SessionStatus(String value) {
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
   * Uses an exact, case-sensitive match. "InProgress" gives INPROGRESS, while "INPROGRESS" or null
   * throws IllegalArgumentException.
   */
  public static SessionStatus fromValue(String input) {
    for (SessionStatus item : SessionStatus.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionStatus read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return SessionStatus.fromValue(value);
    }
  }
}
