/*
 * Maps the four negotiation actions to the exact strings used in JSON. The annotated Adapter makes
 * Gson write getValue() and read back through fromValue, so the wire form is "Accept" rather than
 * "ACCEPT".
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionNegotiationAction.Adapter.class)
public enum SessionNegotiationAction {
  
  ACCEPT("Accept"),
  
  REJECT("Reject"),
  
  END("End"),
  
  IGNORE("Ignore");

  private String value;

  SessionNegotiationAction(String value) {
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
   * Runs a linear, case-sensitive match on the wire string. "Reject" gives REJECT, while "reject",
   * null or any unknown text finds no match and throws IllegalArgumentException.
   */
  public static SessionNegotiationAction fromValue(String input) {
    for (SessionNegotiationAction item : SessionNegotiationAction.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionNegotiationAction> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionNegotiationAction enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionNegotiationAction read(final JsonReader jsonReader) throws IOException {
      // An unrecognised string makes fromValue throw, and that exception leaves the Gson read.
      String value =  jsonReader.nextString();
      return SessionNegotiationAction.fromValue(value);
    }
  }
}
