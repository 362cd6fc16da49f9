/*
 * Enum of three review kinds, each carrying its exact JSON string; @JsonAdapter makes Gson use the
 * nested Adapter, which writes getValue and reads through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(ReviewType.Adapter.class)
public enum ReviewType {
  
  HELPERREVIEW("HelperReview"),
  
  SEEKERREVIEW("SeekerReview"),
  
  SESSIONREVIEW("SessionReview");

  private String value;

  ReviewType(String value) {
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
   * Linear, case-sensitive scan over values(): "helperreview" or null matches nothing and throws
   * IllegalArgumentException.
   */
  public static ReviewType fromValue(String value) {
    for (ReviewType b : ReviewType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ReviewType> {
    @Override
    public void write(final JsonWriter jsonWriter, final ReviewType enumeration) throws IOException {
      // enumeration must be non-null, since getValue is called on it directly.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ReviewType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return ReviewType.fromValue(value);
    }
  }
}
