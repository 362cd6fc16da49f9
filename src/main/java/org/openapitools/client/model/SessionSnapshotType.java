/*
 * Lists the seven snapshot event types with their JSON strings. Gson goes through the annotated
 * Adapter, writing getValue() and turning read strings into constants with fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionSnapshotType.Adapter.class)
public enum SessionSnapshotType {
  
  TAKE("Take"),
  
  UPLOADED("Uploaded"),
  
  SHOW("Show"),
  
  EXIT("Exit"),
  
  DELETE("Delete"),
  
  DOWNLOADED("Downloaded"),
  
  LABELLING("Labelling");

  private String value;

  SessionSnapshotType(String value) {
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
   * Walks all seven constants and compares exact strings. "Downloaded" returns DOWNLOADED, and
   * anything else, including null or other casing, throws IllegalArgumentException.
   */
  public static SessionSnapshotType fromValue(String input) {
    for (SessionSnapshotType item : SessionSnapshotType.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionSnapshotType> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionSnapshotType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionSnapshotType read(final JsonReader jsonReader) throws IOException {
      // An unknown snapshot type string makes the whole Gson read fail with the exception from
      // fromValue.
      String value =  jsonReader.nextString();
      return SessionSnapshotType.fromValue(value);
    }
  }
}
