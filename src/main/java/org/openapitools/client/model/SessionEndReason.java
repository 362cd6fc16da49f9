/*
 * Enumerates the nine reasons a session can end, each with the string that represents it in JSON.
 * The nested Adapter makes Gson serialize a constant as getValue() and parse a string back with
 * fromValue, so renaming a constant leaves the wire format unchanged while editing its string
 * changes it.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets SessionEndReason
 */
@JsonAdapter(SessionEndReason.Adapter.class)
public enum SessionEndReason {
  NONE("None"),

  UNKNOWN("Unknown"),

  SERVERERROR("ServerError"),

  REQUESTREJECTED("RequestRejected"),

  REQUESTCANCELLED("RequestCancelled"),

  SEEKERDISCONNECTED("SeekerDisconnected"),

  HELPERDISCONNECTED("HelperDisconnected"),

  HELPERUNAVAILABLE("HelperUnavailable"),

  COMPLETED("Completed");

  private String value;

  SessionEndReason(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static SessionEndReason fromValue(String value) {
    // values() yields a new array on each call and is scanned in declaration order; since all nine
    // strings differ, at most one constant can match.
    for (SessionEndReason b : SessionEndReason.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SessionEndReason> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionEndReason enumeration) throws IOException {
      // Writes the mapped string, for example SERVERERROR becomes "ServerError", not the constant
      // name.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionEndReason read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return SessionEndReason.fromValue(value);
    }
  }
}
