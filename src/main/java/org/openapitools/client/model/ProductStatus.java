/*
 * Links each constant to the string that stands for it in JSON. Through @JsonAdapter, Gson writes
 * that string with getValue and turns it back into a constant with fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets ProductStatus
 */
@JsonAdapter(ProductStatus.Adapter.class)
public enum ProductStatus {
  
  ;

  private String value;

  ProductStatus(String value) {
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
   * Walks the constants in declaration order and returns the first whose value equals the input,
   * case-sensitive; no match, or a null input, ends in IllegalArgumentException.
   */
  public static ProductStatus fromValue(String value) {
    for (ProductStatus b : ProductStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ProductStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final ProductStatus enumeration) throws IOException {
      // Emits the mapped value rather than the Java name of the constant.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ProductStatus read(final JsonReader jsonReader) throws IOException {
      // An unknown string goes to fromValue and fails the read with IllegalArgumentException.
      String value = jsonReader.nextString();
      return ProductStatus.fromValue(value);
    }
  }
}
