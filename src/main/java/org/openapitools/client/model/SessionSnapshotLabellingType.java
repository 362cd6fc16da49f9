/*
 * Names the five kinds of label change and binds each to its JSON string. The annotated Adapter
 * lets Gson write getValue() and read strings back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionSnapshotLabellingType.Adapter.class)
public enum SessionSnapshotLabellingType {
  
  ADD("Add"),
  
  REMOVE("Remove"),
  
  MOVE("Move"),
  
  UPDATE("Update"),
  
  /**
   * The wire string keeps its inner capital, "InteractionStart", while the constant name has none,
   * so only the string form is accepted as JSON input.
   */
  INTERACTIONSTART("InteractionStart");

  private String value;

  SessionSnapshotLabellingType(String value) {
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
   * Runs a case-sensitive scan over the five constants. "Move" gives MOVE, while "move" or null
   * throws IllegalArgumentException.
   */
  public static SessionSnapshotLabellingType fromValue(String input) {
    for (SessionSnapshotLabellingType item : SessionSnapshotLabellingType.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionSnapshotLabellingType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionSnapshotLabellingType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionSnapshotLabellingType read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return SessionSnapshotLabellingType.fromValue(value);
    }
  }
}
