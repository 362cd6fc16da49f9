/*
 * Defines the values a text block's attachment kind can take, currently only Snapshot, and how
 * Gson converts them. The @JsonAdapter annotation makes Gson use the nested Adapter, which writes
 * the wire string from getValue and reads it back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * What a text block is attached to.
 */
@JsonAdapter(TBAttachtedType.Adapter.class)
public enum TBAttachtedType {
  
  SNAPSHOT("Snapshot");

  /**
   * Wire string for the constant, set once by the constructor.
   */
  private String value;

  TBAttachtedType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static TBAttachtedType fromValue(String value) {
    for (TBAttachtedType b : TBAttachtedType.values()) {
      // Exact, case-sensitive match: "Snapshot" returns SNAPSHOT, while "snapshot" or any other
      // string falls through to the exception, which then surfaces from Adapter.read while
      // parsing.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<TBAttachtedType> {
    @Override
    public void write(final JsonWriter jsonWriter, final TBAttachtedType enumeration) throws IOException {
      // Writes "Snapshot" rather than the Java name SNAPSHOT.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public TBAttachtedType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return TBAttachtedType.fromValue(value);
    }
  }
}
