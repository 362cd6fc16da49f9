/*
 * Maps the single PREFERRED constant to the JSON string "Preferred". Gson uses the nested adapter
 * to write and read that string in place of the Java name.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The kind of relationship between two users.
 */
@JsonAdapter(RelationshipType.Adapter.class)
public enum RelationshipType {
  
  /**
   * Writes as "Preferred", so JSON must carry the capitalised form.
   */
  PREFERRED("Preferred");

  private String value;

  RelationshipType(String value) {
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
   * Matching is exact: fromValue("Preferred") returns PREFERRED, while "preferred" or null throws
   * IllegalArgumentException.
   */
  public static RelationshipType fromValue(String value) {
    for (RelationshipType b : RelationshipType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<RelationshipType> {
    @Override
    public void write(final JsonWriter jsonWriter, final RelationshipType enumeration) throws IOException {
      // Writes getValue(), so PREFERRED becomes the JSON string "Preferred".
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public RelationshipType read(final JsonReader jsonReader) throws IOException {
      // The read string goes to fromValue, so a case mismatch fails the parse.
      String value = jsonReader.nextString();
      return RelationshipType.fromValue(value);
    }
  }
}
